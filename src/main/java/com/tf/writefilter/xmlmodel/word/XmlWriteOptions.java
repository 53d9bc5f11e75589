/*
 * Delegates every operation to a Vector and casts entries back to Integer on read, so indexes
 * follow Vector rules.
 */
package com.tf.writefilter.xmlmodel.word;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Growable list of Integer values.
 */
public class XmlWriteOptions {
    private Vector items = null;

    public XmlWriteOptions() {
        items = new Vector();
    }

    public XmlWriteOptions(int capacity) {
        items = new Vector(capacity);
    }

    public void setSize(int s) {
        // Growing pads with null entries, so get can then return null; shrinking drops the
        // trailing items.
        items.setSize(s);
    }

    public int count() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void add(Integer i) {
        items.addElement(i);
    }

    public void insert(Integer i, int index) {
        items.insertElementAt(i, index);
    }

    public void set(Integer i, int index) {
        items.setElementAt(i, index);
    }

    public Integer get(int index) {
        // An index outside 0 to count-1 throws ArrayIndexOutOfBoundsException, as in the Vector
        // methods underneath.
        return (Integer) items.elementAt(index);
    }

    public void removeAt(int index) {
        items.removeElementAt(index);
    }

    public void clear() {
        items.removeAllElements();
    }

    public Enumeration enumerate() {
        return items.elements();
    }
}
