/*
 * Checks how the o: parts write. Each test fills a DocumentProperties, CustomProperties or
 * OleObject, writes it inside a root through XmlTestSupport, and inspects the parsed DOM for
 * element names, attributes and text.
 */
package com.tf.writefilter.xmlmodel.o;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.tf.writefilter.xmlmodel.XmlTestSupport;
import com.tf.writefilter.xmlmodel.dt.DateTimeValue;
import com.tf.writefilter.xmlmodel.dt.StringValue;

class PropertiesTest {

    @Test
    void documentPropertiesWriteSetFieldsInOrder() throws Exception {
        DocumentProperties properties = new DocumentProperties();
        properties.setCompany("ACME");
        properties.setPages(3);
        properties.setAuthor("Kim");
        properties.setTitle("Plan");
        // The expected date text comes from DateTimeValue.formatDate, so the test does not depend
        // on the date format.
        Date created = new Date(0);
        properties.setCreated(created);

        NodeList children = XmlTestSupport.first(XmlTestSupport.write(properties), "o:DocumentProperties").getChildNodes();
        // Element order is fixed by the writer, not by the setter calls: Company is set first yet
        // expected last, and Revision, TotalTime and LastSaved are expected even though they are
        // never set.
        String[] names = {"o:Title", "o:Author", "o:Revision", "o:TotalTime", "o:Created", "o:LastSaved", "o:Pages", "o:Company"};
        // A null entry skips the text check, here for LastSaved.
        String[] texts = {"Plan", "Kim", "1", "0", DateTimeValue.formatDate(created), null, "3", "ACME"};
        // Comparing the count also shows that no other child is written.
        assertEquals(names.length, children.getLength());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], children.item(i).getNodeName());
            if (texts[i] != null) {
                assertEquals(texts[i], children.item(i).getTextContent());
            }
        }
    }

    @Test
    void customPropertiesWriteTypedEscapedValues() throws Exception {
        CustomProperties properties = new CustomProperties();
        properties.addProperty(new StringValue("Client Name", "A & B"));
        Date due = new Date(86400000L);
        properties.addProperty(new DateTimeValue("Due", due));

        Element custom = XmlTestSupport.first(XmlTestSupport.write(properties), "o:CustomDocumentProperties");
        // The space in "Client Name" is expected in the element name as _x0020_.
        Element client = XmlTestSupport.first(custom, "o:Client_x0020_Name");
        assertEquals("string", client.getAttribute("dt:dt"));
        // The text parses back as "A & B", so the ampersand must have been escaped when written.
        assertEquals("A & B", client.getTextContent());
        Element dueElement = XmlTestSupport.first(custom, "o:Due");
        assertEquals("dateTime.tz", dueElement.getAttribute("dt:dt"));
        assertEquals(DateTimeValue.formatDate(due), dueElement.getTextContent());
    }

    @Test
    void customPropertiesSkipEmptyAndKeepFirstOfName() throws Exception {
        CustomProperties properties = new CustomProperties();
        // With no properties the root has no children at all, not even an empty
        // o:CustomDocumentProperties.
        assertFalse(XmlTestSupport.write(properties).hasChildNodes());
        properties.addProperty(new StringValue("Owner", "first"));
        properties.addProperty(new StringValue("Owner", "second"));
        NodeList owners = XmlTestSupport.write(properties).getElementsByTagName("o:Owner");
        // Of the two properties named Owner, only one element is expected, holding the first
        // value.
        assertEquals(1, owners.getLength());
        assertEquals("first", owners.item(0).getTextContent());
    }

    @Test
    void oleObjectWritesAttributesAndFieldCodes() throws Exception {
        OleObject object = new OleObject();
        object.setProgId("Excel.Sheet.8");
        object.setShapeId("_x0000_i1025");
        object.setDrawAspect("Content");
        object.setObjectId("_1234");
        object.setWordFieldCodes("\\s");

        Element ole = XmlTestSupport.first(XmlTestSupport.write(object), "o:OLEObject");
        // Type is never set here, so Embed comes from OleObject itself.
        assertEquals("Embed", ole.getAttribute("Type"));
        assertEquals("Excel.Sheet.8", ole.getAttribute("ProgId"));
        assertEquals("_x0000_i1025", ole.getAttribute("ShapeID"));
        assertEquals("Content", ole.getAttribute("DrawAspect"));
        assertEquals("_1234", ole.getAttribute("ObjectID"));
        assertEquals("\\s", XmlTestSupport.first(ole, "o:WordFieldCodes").getTextContent());
    }
}
