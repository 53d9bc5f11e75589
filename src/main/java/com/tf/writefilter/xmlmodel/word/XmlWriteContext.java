/*
 * Holds the document-wide state of a WordprocessingML 2003 export and writes the finished
 * document. Callers build it up during conversion by adding fields, numbering levels, list
 * definitions, overrides and aux hints, which the context forwards to its own collection objects,
 * and by setting drawing, background and metadata values. writeDocument then emits the XML
 * declaration, the Word processing instruction and the w:wordDocument root with its namespaces,
 * and has each collection write itself. The same instance is passed as context to every part, so
 * each part receives this shared state while writing.
 */
package com.tf.writefilter.xmlmodel.word;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.common.debug.DebugLog;
import com.tf.common.debug.LogLevel;
import com.tf.writefilter.xmlmodel.ExtraData;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlPart;
import com.tf.writefilter.xmlmodel.o.CustomProperties;
import com.tf.writefilter.xmlmodel.o.DocumentProperties;
import com.tf.writefilter.xmlmodel.vml.BinaryData;
import com.tf.writefilter.xmlmodel.vml.VmlBackground;
import com.tf.writefilter.xmlmodel.vml.VmlDrawing;
import com.tf.writefilter.xmlmodel.wx.AuxHint;

/**
 * Write context
 */
public class XmlWriteContext implements XmlPart {

    /**
     * Every collection except the drawing and background starts as an empty instance, so
     * writeDocument writes them without null checks.
     */
    private DocumentProperties documentProperties = new DocumentProperties();
    private CustomProperties customProperties = new CustomProperties();
    private Numbering numbering = new Numbering();
    private Lists lists = new Lists();
    private FieldList bookmarks = new FieldList();
    private SectionProperties sectionProperties = new SectionProperties();
    private AuxHints auxHints = new AuxHints();
    /**
     * Optional, unlike the other parts: null by default and written only when set. vmlBackground
     * works the same way.
     */
    private VmlDrawing vmlDrawing = null;
    private VmlBackground vmlBackground = null;
    private BinaryData binaryData = new BinaryData();
    private boolean locked = false;
    private String title = null;
    private String subject = null;
    private String company = null;
    /**
     * -1 means unset, and isValid rejects it.
     */
    private int documentType = -1;
    private ExtraData extraData = null;
    
    public BinaryData getBinaryData() {
        return binaryData;
    }

    /**
     * Fields are stored in the bookmarks list, which getFieldCount and getField(name) also read.
     */
    public void addField(Field f) {
        bookmarks.add(f);
    }

    public int getFieldCount() {
        return bookmarks.count();
    }

    public Field getField(String name) {
        return bookmarks.get(name);
    }

    /**
     * Levels go into the numbering part, which is written before the lists.
     */
    public void addNumbering(NumberingLevel aLevel) {
        numbering.add(aLevel);
    }

    public void addList(ListDefinition aList) {
        lists.addList(aList);
    }

    public void addListOverride(ListOverride aListOverride) {
        lists.addListOverride(aListOverride);
    }

    public void addAuxHint(AuxHint hint) {
        auxHints.add(hint);
    }

    /**
     * Replaces the default instance. Passing null makes writeDocument throw NullPointerException;
     * the same holds for setDocumentProperties and setCustomProperties.
     */
    public void setSectionProperties(SectionProperties p) {
        sectionProperties = p;
    }

    public SectionProperties getSectionProperties() {
        return sectionProperties;
    }

    /**
     * Delegates to auxHints; which hint counts as current is decided there.
     */
    public AuxHint getCurrentAuxHint() {
        return auxHints.getCurrent();
    }

    public FieldList getBookmarks() {
        return bookmarks;
    }

    public VmlDrawing getVmlDrawing() {
        return vmlDrawing;
    }

    public void setVmlDrawing(VmlDrawing aDrawing) {
        vmlDrawing = aDrawing;
    }

    public VmlBackground getVmlBackground() {
        return vmlBackground;
    }

    public void setVmlBackground(VmlBackground aBackground) {
        vmlBackground = aBackground;
    }

    public void write(XmlWriteContext context, XMLStreamWriter writer) throws XMLStreamException, XmlModelException {
        // Only logs; whole-document output goes through writeDocument, which needs no outer
        // context.
        DebugLog.log(LogLevel.WRITE, "not used");
    }

    public void writeDocument(XMLStreamWriter writer) throws XMLStreamException, XmlModelException {
        // Only declares UTF-8; the writer's actual output encoding must match this declaration.
        writer.writeStartDocument("UTF-8", "1.0");

        // This processing instruction marks the file for opening as a Word document.
        writer.writeProcessingInstruction("mso-application", "progid=\"Word.Document\"");
        writer.writeStartElement("w:wordDocument");
        // write namespaces
        writer.writeNamespace("w", "http://schemas.microsoft.com/office/word/2003/wordml");
        writer.writeNamespace("v", "urn:schemas-microsoft-com:vml");
        writer.writeNamespace("w10", "urn:schemas-microsoft-com:office:word");
        writer.writeNamespace("sl", "http://schemas.microsoft.com/schemaLibrary/2003/core");
        writer.writeNamespace("aml", "http://schemas.microsoft.com/aml/2001/core");
        writer.writeNamespace("wx", "http://schemas.microsoft.com/office/word/2003/auxHint");
        writer.writeNamespace("o", "urn:schemas-microsoft-com:office:office");
        writer.writeNamespace("dt", "uuid:C2F41010-65B3-11d1-A29F-00AA00C14882");
        // preserve-space
        writer.writeAttribute("xml:space", "preserve");

        // Child order: document and custom properties, numbering, lists, bookmarks, the optional
        // background and drawing, section properties, then aux hints.
        documentProperties.write(this, writer);
        customProperties.write(this, writer);
        numbering.write(this, writer);
        lists.write(this, writer);
        bookmarks.write(this, writer);

        // The background is written before the drawing.
        if (getVmlBackground() != null) {
            getVmlBackground().write(this, writer);
        }

        if (getVmlDrawing() != null) {
            getVmlDrawing().write(this, writer);
        }

        sectionProperties.write(this, writer);
        auxHints.write(this, writer);

        writer.writeEndElement();

        // The check runs after the root element closes and only logs, so unreferenced binary data
        // never stops the write.
        if (!binaryData.isAllReferenced()) {
            DebugLog.log(LogLevel.WRITE, "There is(are) binary data without referencing...");
        }
        writer.writeEndDocument();
    }

    public Numbering getNumbering() {
        return numbering;
    }

    public Lists getLists() {
        return lists;
    }

    public DocumentProperties getDocumentProperties() {
        return documentProperties;
    }
    
    public void setDocumentProperties(DocumentProperties documentProperties) {
        this.documentProperties = documentProperties;
    }

    public CustomProperties getCustomProperties() {
        return customProperties;
    }
    
    public void setCustomProperties(CustomProperties customProperties) {
        this.customProperties = customProperties;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getDocumentType() {
        return documentType;
    }

    public void setDocumentType(int dt) {
        this.documentType = dt;
    }

    public boolean isValid() {
        // Requires a title and a document type other than -1 (unset) and 1; for example, a titled
        // context with type 0 is valid.
        if (title == null || lists == null || documentType == 1 || documentType == -1) {
            return false;
        }

        return true;
    }

    public ExtraData getExtraData() {
        // Created lazily on the first call and kept, so later calls return the same object.
        if (extraData == null) {
            extraData = new ExtraData();
        }

        return extraData;
    }
    
    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
    
    public AuxHints getAuxHints() {
        return auxHints;
    }
    
    public boolean isLocked() {
        return locked;
    }
    
    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
