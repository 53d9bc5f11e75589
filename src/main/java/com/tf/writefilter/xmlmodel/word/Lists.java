/*
 * Collects list definitions and list overrides in two separate vectors, so the order in which the
 * two kinds are mixed when adding does not matter. write hands each item the same context and
 * writer inside a single w:lists element.
 */
package com.tf.writefilter.xmlmodel.word;

import java.util.Vector;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlPart;

/**
 * Writes w:lists: the list definitions, then the list overrides, each in the order added. With
 * neither, nothing is written.
 */
public class Lists implements XmlPart {
    private Vector definitions = new Vector();
    private Vector overrides = new Vector();

    public void addList(ListDefinition list) {
        definitions.addElement(list);
    }

    public void addListOverride(ListOverride override) {
        overrides.addElement(override);
    }

    public void write(XmlWriteContext context, XMLStreamWriter writer) throws XMLStreamException, XmlModelException {
        // Returning here keeps an empty w:lists element out of the output when nothing was added.
        if (definitions.isEmpty() && overrides.isEmpty()) {
            return;
        }
        writer.writeStartElement("w:lists");
        for (int i = 0; i < definitions.size(); ++i) {
            ((ListDefinition) definitions.elementAt(i)).write(context, writer);
        }
        // Overrides follow every definition.
        for (int i = 0; i < overrides.size(); ++i) {
            ((ListOverride) overrides.elementAt(i)).write(context, writer);
        }
        writer.writeEndElement();
    }
}
