package com.tf.writefilter.xmlmodel.word;

import com.tf.writefilter.xmlmodel.XmlPart;

/**
 * A named field or bookmark, handed in by the library's caller, which writes its content.
 */
public interface Field extends XmlPart {
    String getName();
}
