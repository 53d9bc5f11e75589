package com.tf.writefilter.xmlmodel.word;

import java.util.Vector;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlPart;

/**
 * The document's fields and bookmarks, written in the order they were added.
 */
public class FieldList implements XmlPart {
    private Vector fields = new Vector();

    public void add(Field field) {
        fields.addElement(field);
    }

    public int count() {
        return fields.size();
    }

    /**
     * The first field with this name, or null when there is none.
     */
    public Field get(String name) {
        for (int i = 0; i < fields.size(); ++i) {
            Field field = (Field) fields.elementAt(i);
            if (name.equals(field.getName())) {
                return field;
            }
        }
        return null;
    }

    public void write(XmlWriteContext context, XMLStreamWriter writer) throws XMLStreamException, XmlModelException {
        for (int i = 0; i < fields.size(); ++i) {
            ((Field) fields.elementAt(i)).write(context, writer);
        }
    }
}
