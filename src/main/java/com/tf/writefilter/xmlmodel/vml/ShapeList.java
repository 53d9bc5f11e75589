package com.tf.writefilter.xmlmodel.vml;

import java.util.Vector;

/**
 * A group's children, in the order they were added.
 */
public class ShapeList {
    private Vector shapes = new Vector();

    public void add(ShapeChild shape) {
        shapes.addElement(shape);
    }

    public int size() {
        return shapes.size();
    }

    public ShapeChild get(int index) {
        return (ShapeChild) shapes.elementAt(index);
    }
}
