package com.tf.writefilter.xmlmodel.vml;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.Color;
import com.tf.writefilter.xmlmodel.word.XmlWriteContext;

/**
 * A fill of one colour. The shape writes the colour as its fillcolor; this writes v:fill.
 */
public class SolidFill implements Fill {
    private Color color;

    public SolidFill(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }

    public void write(XmlWriteContext context, XMLStreamWriter writer) throws XMLStreamException {
        writer.writeEmptyElement("v:fill");
        writer.writeAttribute("type", "solid");
    }
}
