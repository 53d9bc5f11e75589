package com.tf.writefilter.xmlmodel.word;

import com.tf.writefilter.xmlmodel.XmlPart;

/**
 * Handed in by the library's caller, which writes its content.
 */
public interface ListLevel extends XmlPart {
}
