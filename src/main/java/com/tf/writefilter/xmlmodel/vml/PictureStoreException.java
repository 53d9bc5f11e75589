package com.tf.writefilter.xmlmodel.vml;

/**
 * Thrown when a picture cannot be stored.
 */
public class PictureStoreException extends Exception {
    public PictureStoreException(String message) {
        super(message);
    }
}
