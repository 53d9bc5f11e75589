/*
 * Collects Property objects keyed by name and writes them as children of one
 * o:CustomDocumentProperties element, each through its own write. An empty collection produces no
 * output at all, not even the wrapper element.
 */
package com.tf.writefilter.xmlmodel.o;

import com.tf.common.debug.DebugLog;
import com.tf.common.debug.LogCategory;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlPart;
import com.tf.writefilter.xmlmodel.word.XmlWriteContext;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class CustomProperties implements XmlPart {
    /**
     * Keyed by Property.getName(). Hashtable rejects null keys, so adding a property whose name is
     * null throws in addProperty.
     */
    private Hashtable properties;

    public CustomProperties() {
        this.properties = new Hashtable();
	}

    public void write(XmlWriteContext context, XMLStreamWriter writer)
            throws XmlModelException, XMLStreamException {

        if (properties.isEmpty()) {
            return;
        }

        writer.writeStartElement("o:CustomDocumentProperties");

		// Element reading
		Enumeration values = properties.elements();
        // Hashtable enumeration order is not insertion order, so the children can come out in any
        // order.
        while (values.hasMoreElements()) {
            Property property = (Property) values.nextElement();
            property.write(context, writer);
        }
        writer.writeEndElement();

	}

    /**
     * Adds an entity to the collection
     * @param property The property to be add
     */

    public void addProperty(Property property) {

        // A second property with the same name is logged and dropped; the first one added is kept.
        if (!properties.containsKey(property.getName())) {
            properties.put(property.getName(), property);
        }
        else {
            DebugLog.printLineLog(LogCategory.WRITE,"The property already exists...");
        }

    }

    public Iterator getPropertyIterator() {
        return properties.values().iterator();
    }

}
