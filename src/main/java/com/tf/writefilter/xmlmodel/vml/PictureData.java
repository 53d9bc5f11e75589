package com.tf.writefilter.xmlmodel.vml;

import java.util.Base64;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlPart;
import com.tf.writefilter.xmlmodel.word.XmlWriteContext;

/**
 * A stored picture, written as w:binData named "wordml://NAME" (the name v:imagedata's src
 * refers to), holding the bytes in base64.
 */
public class PictureData implements XmlPart {
    private String name;
    private byte[] data;

    public PictureData(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    public void write(XmlWriteContext context, XMLStreamWriter writer) throws XMLStreamException {
        writer.writeStartElement("w:binData");
        writer.writeAttribute("w:name", "wordml://" + name);
        writer.writeCharacters(Base64.getEncoder().encodeToString(data));
        writer.writeEndElement();
    }
}
