/*
 * Makes an AmlElement built with 1 usable as an AttributeWriter: writeNode hands the context and
 * writer to the inherited writeXml, and isEnabled always returns true.
 */
package com.tf.writefilter.xmlmodel.aml;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.word.XmlWriteContext;
import com.tf.writefilter.xmlmodel.word.AttributeWriter;
import com.tf.writefilter.xmlmodel.word.XmlWriteOptions;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class AmlAttrWriterOne extends AmlElement implements AttributeWriter {

    public AmlAttrWriterOne() {
        // This argument is the only thing that sets this class apart from AmlAttrWriterTwo, Three
        // and Four.
        super(1);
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
