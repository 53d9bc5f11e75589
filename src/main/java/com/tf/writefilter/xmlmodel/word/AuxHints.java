package com.tf.writefilter.xmlmodel.word;

import java.util.Vector;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlPart;
import com.tf.writefilter.xmlmodel.wx.AuxHint;

/**
 * The document's wx: hints, written in the order they were added.
 */
public class AuxHints implements XmlPart {
    private Vector hints = new Vector();

    public void add(AuxHint hint) {
        hints.addElement(hint);
    }

    /**
     * The hint added last, or null when there is none.
     */
    public AuxHint getCurrent() {
        if (hints.isEmpty()) {
            return null;
        }
        return (AuxHint) hints.lastElement();
    }

    public void write(XmlWriteContext context, XMLStreamWriter writer) throws XMLStreamException, XmlModelException {
        for (int i = 0; i < hints.size(); ++i) {
            ((AuxHint) hints.elementAt(i)).write(context, writer);
        }
    }
}
