package com.tf.writefilter.xmlmodel.wx;

import com.tf.writefilter.xmlmodel.XmlPart;

/**
 * A wx: hint, handed in by the library's caller, which writes its content.
 */
public interface AuxHint extends XmlPart {
}
