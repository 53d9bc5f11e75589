/*
 * Makes an AmlElement built with 4 usable as an AttributeWriter: writeNode hands the context and
 * writer to the inherited writeXml, and isEnabled always returns true.
 */
package com.tf.writefilter.xmlmodel.aml;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.word.XmlWriteContext;
import com.tf.writefilter.xmlmodel.word.AttributeWriter;
import com.tf.writefilter.xmlmodel.word.XmlWriteOptions;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class AmlAttrWriterFour extends AmlElement implements AttributeWriter {

    public AmlAttrWriterFour() {
        // This argument is the only thing that sets this class apart from AmlAttrWriterOne, Two
        // and Three.
        super(4);
    }

    @Override
    public void writeNode(XmlWriteContext context, XMLStreamWriter writer,
            XmlWriteOptions options) throws XMLStreamException, XmlModelException {
        super.writeXml(context, writer);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
