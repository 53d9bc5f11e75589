/*
 * Tests that XmlWriteContext gathers document-level parts and writes them as one XML document
 * rooted at w:wordDocument. The test fills a context with a title, a list override, a VML shape
 * holding a picture, two named fields and an auxiliary hint. It writes the context through a StAX
 * writer into a string, parses that string back into a DOM and checks each part. It then checks
 * the context's field and hint lookups and its validity rule.
 */
package com.tf.writefilter.xmlmodel.word;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringWriter;
import java.util.Base64;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.tf.writefilter.xmlmodel.XmlTestSupport;
import com.tf.writefilter.xmlmodel.vml.VmlShape;
import com.tf.writefilter.xmlmodel.wx.AuxHint;

class XmlWriteContextTest {

    /** A bookmark as a caller would hand one in. */
    static class Bookmark implements Field {
        private final String name;

        Bookmark(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Writes an annotation carrying the name, so the whole-document test can count one
         * annotation per added field.
         */
        public void write(XmlWriteContext context, XMLStreamWriter writer) throws javax.xml.stream.XMLStreamException {
            writer.writeEmptyElement("aml:annotation");
            writer.writeAttribute("w:name", name);
        }
    }

    @Test
    void writesWholeDocument() throws Exception {
        XmlWriteContext context = new XmlWriteContext();
        context.getDocumentProperties().setTitle("Quarterly report");
        ListOverride override = new ListOverride();
        override.setIlfo(1);
        override.setIlst(0);
        context.addListOverride(override);
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2};
        VmlShape shape = new VmlShape();
        shape.setId("_x0000_s1025");
        shape.setWrapType(1);
        shape.setWidth(1440);
        shape.setHeight(720);
        shape.setMarginLeft(200);
        shape.setMarginTop(100);
        // loadPicture also takes the context; the written document is expected to hold the bytes
        // once, base64-encoded in a binData element whose name the imagedata src refers to.
        shape.loadPicture("chart.png", bytes, context);
        context.setVmlDrawing(shape);
        Bookmark first = new Bookmark("intro");
        // Fields are kept by name; this first one is fetched back by identity further down.
        context.addField(first);
        context.addField(new Bookmark("summary"));
        AuxHint hint = (c, w) -> w.writeEmptyElement("wx:sect");
        // The hint's element is expected as the root's last child, after every other part.
        context.addAuxHint(hint);

        StringWriter out = new StringWriter();
        XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
        context.writeDocument(writer);
        writer.close();
        Element root = XmlTestSupport.parse(out.toString()).getDocumentElement();

        assertEquals("w:wordDocument", root.getTagName());
        assertEquals("Quarterly report", XmlTestSupport.first(root, "o:Title").getTextContent());
        assertEquals("1", XmlTestSupport.first(XmlTestSupport.first(root, "w:lists"), "w:list").getAttribute("w:ilfo"));
        NodeList binData = root.getElementsByTagName("w:binData");
        assertEquals(1, binData.getLength());
        Element data = (Element) binData.item(0);
        // The picture bytes must survive the base64 round trip unchanged.
        assertArrayEquals(bytes, Base64.getDecoder().decode(data.getTextContent()));
        assertEquals(data.getAttribute("w:name"), XmlTestSupport.first(root, "v:imagedata").getAttribute("src"));
        // Both fields appear, each as exactly one annotation.
        assertEquals(2, root.getElementsByTagName("aml:annotation").getLength());
        assertEquals("wx:sect", root.getLastChild().getNodeName());

        assertSame(first, context.getField("intro"));
        // An unknown field name returns null instead of throwing.
        assertNull(context.getField("missing"));
        // With a single hint added, that hint is the current one.
        assertSame(hint, context.getCurrentAuxHint());
        context.setTitle("Quarterly report");
        // With the title set, validity depends on the document type: type 0 is valid and type 1 is
        // not.
        context.setDocumentType(0);
        assertTrue(context.isValid());
        context.setDocumentType(1);
        assertFalse(context.isValid());
    }
}
