package com.tf.writefilter.xmlmodel.word;

/**
 * Marks a part that carries borders.
 */
public interface Bordered {
}
