package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.xmlmodel.XmlPart;

/**
 * A part that can be a child of a GroupShape; every VmlElement is one.
 */
public interface ShapeChild extends XmlPart {
}
