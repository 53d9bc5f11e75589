/*
 * Writes an empty aml:annotation element whose one attribute, aml:id, is the number given to the
 * constructor; the context is not used.
 */
package com.tf.writefilter.xmlmodel.aml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.word.XmlWriteContext;

/**
 * An aml:annotation element whose aml:id is the number given.
 */
public class AmlElement {
    private int id;

    public AmlElement(int id) {
        this.id = id;
    }

    public void writeXml(XmlWriteContext context, XMLStreamWriter writer) throws XMLStreamException {
        writer.writeEmptyElement("aml:annotation");
        // writeAttribute is accepted here because the empty element's tag is still open.
        writer.writeAttribute("aml:id", Integer.toString(id));
    }
}
