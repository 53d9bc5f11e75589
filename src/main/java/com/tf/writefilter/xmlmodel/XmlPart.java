package com.tf.writefilter.xmlmodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.word.XmlWriteContext;

/**
 * A part of the document model that writes itself to a StAX stream.
 */
public interface XmlPart {
    void write(XmlWriteContext context, XMLStreamWriter writer)
            throws XMLStreamException, XmlModelException;
}
