package com.tf.writefilter.xmlmodel;

/**
 * An object embedded in the document, such as an OLE object.
 */
public interface EmbeddedObject extends XmlPart {
}
