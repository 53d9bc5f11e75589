package com.tf.writefilter.xmlmodel.o;

import com.tf.writefilter.xmlmodel.EmbeddedObject;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.word.XmlWriteContext;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes one o:OLEObject element. Non-null fields become attributes and wordFieldCodes becomes a
 * child element; null fields are left out entirely.
 */
public class OleObject implements EmbeddedObject {

    public static final String EMBED = "Embed";

    /**
     * An alternative value for type. The constructor only ever sets EMBED, so it is used only
     * through setType.
     */
    public static final String CONTENT = "Content";

    private String type;

    private String progId;

    private String shapeId;

    private String drawAspect;

    private String objectId;

    private String wordFieldCodes;

    public OleObject() {
        // Type defaults to EMBED, so the Type attribute appears unless setType(null) is called.
        type = EMBED;
    }


    public void write(XmlWriteContext context, XMLStreamWriter writer)
            throws XmlModelException, XMLStreamException {

        writer.writeStartElement("o:OLEObject");
        
        // All attributes must be written before the o:WordFieldCodes child is started, because
        // XMLStreamWriter accepts attributes only directly after a start element.
        if( this.type!=null ) writer.writeAttribute("Type",this.type);
        if( this.progId!=null ) writer.writeAttribute("ProgId",this.progId);
        // The output names are ShapeID and ObjectID, with uppercase "ID", unlike the field names.
        if( this.shapeId!=null ) writer.writeAttribute("ShapeID",this.shapeId);
        if( this.drawAspect!=null ) writer.writeAttribute("DrawAspect",this.drawAspect);
        if( this.objectId!=null ) writer.writeAttribute("ObjectID",this.objectId);

        if( this.wordFieldCodes!=null ) {
            writer.writeStartElement("o:WordFieldCodes");
            writer.writeCharacters(this.wordFieldCodes);
            writer.writeEndElement();
        }

        writer.writeEndElement();

    }


    /**
     * @return Returns the drawAspect.
     */
    public String getDrawAspect() {
        return drawAspect;
    }

    /**
     * @param drawAspect
     *            The drawAspect to set.
     */
    public void setDrawAspect(String drawAspect) {
        this.drawAspect = drawAspect;
    }

    /**
     * @return Returns the objectId.
     */
    public String getObjectId() {
        return objectId;
    }

    /**
     * @param objectId
     *            The objectId to set.
     */
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * @return Returns the progId.
     */
    public String getProgId() {
        return progId;
    }

    /**
     * @param progId
     *            The progId to set.
     */
    public void setProgId(String progId) {
        this.progId = progId;
    }

    /**
     * @return Returns the shapeId.
     */
    public String getShapeId() {
        return shapeId;
    }

    /**
     * @param shapeId
     *            The shapeId to set.
     */
    public void setShapeId(String shapeId) {
        this.shapeId = shapeId;
    }

    /**
     * @return Returns the type.
     */
    public String getType() {
        return type;
    }

    /**
     * @param type
     *            The type to set.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return Returns the wordFieldCodes.
     */
    public String getWordFieldCodes() {
        return wordFieldCodes;
    }

    /**
     * @param wordFieldCodes
     *            The wordFieldCodes to set.
     */
    public void setWordFieldCodes(String wordFieldCodes) {
        this.wordFieldCodes = wordFieldCodes;
    }
}
