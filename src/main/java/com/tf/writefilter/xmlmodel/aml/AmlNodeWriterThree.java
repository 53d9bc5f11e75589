/*
 * Makes an AmlElement built with 3 usable as a NodeWriter: writeNode hands the context and writer
 * to the inherited writeXml, and isEnabled always returns true.
 */
package com.tf.writefilter.xmlmodel.aml;

import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.word.XmlWriteContext;
import com.tf.writefilter.xmlmodel.word.NodeWriter;
import com.tf.writefilter.xmlmodel.word.XmlWriteOptions;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class AmlNodeWriterThree extends AmlElement implements NodeWriter {

    public AmlNodeWriterThree() {
        // AmlAttrWriterThree passes the same 3 but implements AttributeWriter; among the node
        // writers, only this argument differs.
        super(3);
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
