package com.tf.writefilter.xmlmodel;

/**
 * Holder the write context hands out for data beyond the model; it holds nothing yet.
 */
public class ExtraData {
}
