package com.tf.writefilter.xmlmodel;

/**
 * Thrown when the model holds too little to be written, e.g. a list override without its ids.
 */
public class XmlModelException extends Exception {
    public XmlModelException() {
    }
}
