/*
 * Holds the width and spacing of one section column and writes them as a w:col element, leaving
 * out any value still at the unset marker.
 */
package com.tf.writefilter.xmlmodel.word;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.common.debug.DebugLog;
import com.tf.common.debug.LogLevel;
import com.tf.writefilter.xmlmodel.XmlPart;

/**
 * Column
 */
public class Column implements XmlPart, Cloneable {
    
    /**
     * Marks a value as unset; setting -1 explicitly cannot be told apart from never setting it.
     */
    private static final int NOT_SET = -1;
    
    private int width;    // w
    private int space;    // space

    public Column() {
        width = NOT_SET;
        space = NOT_SET;
    }

    public Column(int w, int space) {
        setWidth(w);
        setSpace(space);
    }

    /**
     * Write object to parent stream
     */
    public void write(XmlWriteContext context, XMLStreamWriter writer) throws XMLStreamException {
        // With both values unset no element is written; with Column(1440, -1) the output is a
        // w:col carrying only w:w="1440".
        if (width == NOT_SET && space == NOT_SET) {
            return;
        }
        
        writer.writeStartElement("w:col");
        
        if (width != NOT_SET) {
            writer.writeAttribute("w:w", Integer.toString(getWidth()));
        }
        
        if (space != NOT_SET) {
            writer.writeAttribute("w:space", Integer.toString(getSpace()));
        }

        writer.writeEndElement();
    }

// Set/Get /////////////////////////////////////////////////////////////////////////////////////////
    public void setWidth(int w) {
        // A negative width is logged but still stored; setSpace below does the same.
        if (0 > w) {
            DebugLog.log(LogLevel.WRITE, "out of bounds : w(" + w + ")");
        }
        width = w;
    }

    public void setSpace(int space) {
        if (0 > space) {
            DebugLog.log(LogLevel.WRITE, "out of bounds : space(" + space + ")");
        }
        this.space = space;
    }

    public int getWidth() {
        return width;
    }

    public int getSpace() {
        return space;
    }

    @Override
    public Object clone() {
        // Builds the copy through the two-argument constructor, so negative values are logged
        // again.
        return new Column(getWidth(), getSpace());
    }
}
