package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.xmlmodel.XmlPart;

/**
 * A shape's fill, written as its v:fill child.
 */
public interface Fill extends XmlPart {
}
