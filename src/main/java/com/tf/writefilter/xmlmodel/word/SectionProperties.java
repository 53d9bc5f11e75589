/*
 * Holds no state and ignores the context: each write emits one empty w:sectPr element.
 */
package com.tf.writefilter.xmlmodel.word;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlPart;

/**
 * Section properties, written as w:sectPr.
 */
public class SectionProperties implements XmlPart {
    public void write(XmlWriteContext context, XMLStreamWriter writer) throws XMLStreamException {
        writer.writeEmptyElement("w:sectPr");
    }
}
