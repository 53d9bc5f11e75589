package com.tf.writefilter.xmlmodel.word;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;

/**
 * Writes one node of the document when it is enabled.
 */
public interface NodeWriter {
    void writeNode(XmlWriteContext context, XMLStreamWriter writer, XmlWriteOptions options)
            throws XMLStreamException, XmlModelException;

    boolean isEnabled();
}
