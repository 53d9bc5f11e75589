package com.tf.writefilter.xmlmodel.vml;

/**
 * Marks a shape's kind; it declares nothing.
 */
public interface DrawObject {
}
