package com.tf.writefilter.xmlmodel.vml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A shape's line, handed in by the library's caller. The shape asks it for attributes of its own
 * start tag and of its v:stroke child.
 */
public interface Stroke {
    String getDashStyle();

    String getLineStyle();

    void writeShapeAttributes(XMLStreamWriter writer) throws XMLStreamException;

    void writeStrokeAttributes(XMLStreamWriter writer) throws XMLStreamException;
}
