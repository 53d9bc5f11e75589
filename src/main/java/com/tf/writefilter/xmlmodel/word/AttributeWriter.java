package com.tf.writefilter.xmlmodel.word;

/**
 * A NodeWriter that writes attribute-like content; it declares nothing of its own.
 */
public interface AttributeWriter extends NodeWriter {
}
