package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.xmlmodel.XmlPart;

/**
 * Handed in by the library's caller, which writes its content.
 */
public interface TextBox extends XmlPart {
}
