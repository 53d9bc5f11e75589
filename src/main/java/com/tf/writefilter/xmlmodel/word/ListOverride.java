/*
 * Writes one list instance as a w:list element holding its ilfo attribute, a w:ilst child and its
 * levels in the order they were added. The ilfo and ilst numbers live in a table under those
 * string keys, so each getter returns null until its setter has run.
 */
package com.tf.writefilter.xmlmodel.word;

import java.util.Hashtable;
import java.util.Vector;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.common.debug.DebugLog;
import com.tf.common.debug.LogLevel;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlPart;

public class ListOverride implements XmlPart {
    private Hashtable options = new Hashtable();
    private Vector levels = new Vector();

    /**
     * Writes this object to parent stream
     */
    public void write(XmlWriteContext context, XMLStreamWriter writer) throws XmlModelException, XMLStreamException {
        // Both numbers are required: a missing one throws XmlModelException before anything is
        // written. A negative ilfo is only logged.
        if (getIlfo() == null) {
            DebugLog.log(LogLevel.WRITE, "");
            throw new XmlModelException();
        }
        if (getIlst() == null) {
            DebugLog.log(LogLevel.WRITE, "");
            throw new XmlModelException();
        }
        if (getIlfo().intValue() < 0) {
            DebugLog.log(LogLevel.WRITE, "");
        }

        writer.writeStartElement("w:list");
        writer.writeAttribute("w:ilfo", "" + getIlfo());

        if (getIlst() != null) {
            writer.writeStartElement("w:ilst");
            writer.writeAttribute("w:val", "" + getIlst().intValue());
            writer.writeEndElement();
        } else {
            DebugLog.log(LogLevel.WRITE, "");
        }

        // More than nine levels are only logged; every level is still written.
        if (levels.size() > 9) {
            DebugLog.log(LogLevel.WRITE, "");
        }

        for (int i = 0; i < levels.size(); ++i) {
            ((ListLevel) levels.elementAt(i)).write(context, writer);
        }

        writer.writeEndElement();
    }

// access //////////////////////////////////////////////////////////////////////////////////////////
// ilfo
    public Integer getIlfo() {
        return (Integer) options.get("ilfo");
    }

    public void setIlfo(int ilfo) {
        if (ilfo < 0) {
            DebugLog.log(LogLevel.WRITE, "");
        }
        // The value is stored even when negative.
        options.put("ilfo", new Integer(ilfo));
    }

// ilst
    public Integer getIlst() {
        return (Integer) options.get("ilst");
    }

    public void setIlst(int ilst) {
        options.put("ilst", new Integer(ilst));
    }

// level
    public void addLevel(ListLevel level) {
        levels.addElement(level);

        if (levels.size() > 9) {
            DebugLog.log(LogLevel.WRITE, "");
        }
    }

    public ListLevel getLevel(int idx) {
        // An index at or beyond the count of levels gives null rather than an exception; for
        // example, with three levels getLevel(3) returns null.
        if (levels.size() < idx + 1) {
            return null;
        }
        return (ListLevel) levels.get(idx);
    }

}
