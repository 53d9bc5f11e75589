/*
 * Base for named, typed values: subclasses supply the name, value and type. write emits them as
 * one o: element whose tag is the escaped name, with a dt:dt attribute holding the type and the
 * value as text.
 */
package com.tf.writefilter.xmlmodel.o;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlPart;
import com.tf.writefilter.xmlmodel.word.XmlWriteContext;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public abstract class Property implements XmlPart {

    public abstract String getName();

    public abstract String getValue();

    public abstract String getType();

    @Override
    public void write(XmlWriteContext context, XMLStreamWriter writer)
            throws XmlModelException, XMLStreamException {
        writer.writeStartElement("o:" + escapeName(getName()));
        writer.writeAttribute("dt:dt", getType());
        writer.writeCharacters(getValue());
        writer.writeEndElement();
    }

   /**
     * escapar caracteres especiales...
     */
    static public String escapeName(String propertyName) {
        // Letters A-Z and a-z pass through unchanged. Every other character, digits included,
        // becomes _x, four uppercase hex digits and _, so a space (0x20) becomes _x0020_ and 1
        // becomes _x0031_.
        if (propertyName == null) {
            return null;
        }
        StringBuffer string = new StringBuffer();
        for (int i = 0; i < propertyName.length(); i++) {
            char ch = propertyName.charAt(i);
            if (((ch >= 'a') && (ch <= 'z')) || ((ch >= 'A') && (ch <= 'Z'))) {
                string.append(ch);
            }
            else {
                StringBuffer hexValue = new StringBuffer(Integer
                        .toHexString(ch).toUpperCase());
                // Left-pads the hex to four digits; a char is 16 bits, so the hex never runs past
                // four digits.
                for (int j = hexValue.length(); j < 4; j++) {
                    hexValue.insert(0, '0');
                }
                string.append("_x" + hexValue.toString() + '_');
            }
        }

        return string.toString();
    }

}
