package com.tf.writefilter.xmlmodel;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import com.tf.writefilter.xmlmodel.word.XmlWriteContext;

/**
 * Writes parts through the JDK's StAX writer and reads the text back with the JDK's DOM (without
 * namespaces, so names keep their prefixes).
 */
public class XmlTestSupport {

    /** Writes the part inside a root element and returns that root. */
    public static Element write(XmlWriteContext context, XmlPart part) throws Exception {
        StringWriter out = new StringWriter();
        XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
        writer.writeStartElement("root");
        part.write(context, writer);
        writer.writeEndElement();
        writer.close();
        return parse(out.toString()).getDocumentElement();
    }

    public static Element write(XmlPart part) throws Exception {
        return write(new XmlWriteContext(), part);
    }

    public static Document parse(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml)));
    }

    /** The first element of this name below the node. */
    public static Element first(Element parent, String name) {
        return (Element) parent.getElementsByTagName(name).item(0);
    }
}
