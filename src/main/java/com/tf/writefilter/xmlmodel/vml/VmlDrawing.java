package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.xmlmodel.XmlPart;

/**
 * The document's drawing; every VmlElement can be one.
 */
public interface VmlDrawing extends XmlPart {
}
