/*
 * Keeps numbering levels in a vector and writes them by calling each level's own write with the
 * same context and writer, adding no wrapping element; with no levels, nothing is written.
 */
package com.tf.writefilter.xmlmodel.word;

import java.util.Vector;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlPart;

/**
 * The document's numbering levels, written in the order they were added.
 */
public class Numbering implements XmlPart {
    private Vector levels = new Vector();

    public void add(NumberingLevel level) {
        levels.addElement(level);
    }

    public void write(XmlWriteContext context, XMLStreamWriter writer) throws XMLStreamException, XmlModelException {
        for (int i = 0; i < levels.size(); ++i) {
            ((NumberingLevel) levels.elementAt(i)).write(context, writer);
        }
    }
}
