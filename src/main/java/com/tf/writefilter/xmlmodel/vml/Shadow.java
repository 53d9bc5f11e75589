package com.tf.writefilter.xmlmodel.vml;

/**
 * Stored on a shape but not written; it holds nothing yet.
 */
public class Shadow {
}
