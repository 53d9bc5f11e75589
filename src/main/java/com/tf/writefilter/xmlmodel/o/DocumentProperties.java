/*
 * Holds the fixed set of document summary fields and writes them as one o:DocumentProperties
 * element with a child per field, in the fixed order set by write. Text fields are written as
 * given, counts through String.valueOf, and dates through DateTimeValue.formatDate. The count
 * setters take an int and only log out-of-range input, so whatever is set is emitted.
 */
package com.tf.writefilter.xmlmodel.o;

import com.tf.common.debug.DebugLog;
import com.tf.common.debug.LogCategory;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlPart;
import com.tf.writefilter.xmlmodel.dt.DateTimeValue;
import com.tf.writefilter.xmlmodel.word.XmlWriteContext;

import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Representa un conjunto de propiedades del documento
 * (No sabe escribir las propiedades custom)
 */

public class DocumentProperties implements XmlPart {

    /**
     * A null field means its element is left out. The exceptions are Revision, TotalTime, Created
     * and LastSaved, which write always emits, using a default when unset.
     */
    private String title=null;
    private String subject=null;
    private String author=null;
    private String keywords=null;
    private String description=null;
    private String lastAuthor=null;
    /**
     * Counts are boxed so that null can mean unset. Their setters take an int and always store a
     * value, so no setter clears a count back to null.
     */
    private Integer revision=null;
    private Integer totalTime=null;
    /**
     * Dates are held as Date; the Calendar overloads below convert to Date when they are called.
     */
    private Date lastPrinted=null;
    private Date created=null;
    private Date lastSaved=null;
    private Integer pages=null;
    private Integer words=null;
    private Integer characters=null;
    private String category=null;
    private String presentationFormat=null;
    private String manager=null;
    private String company=null;
    private String hyperlinkBase=null;
    private Integer bytes=null;
    private Integer lines=null;
    private Integer paragraphs=null;
    private Integer charactersWithSpaces=null;
    private String version=null;
    /**
     * Starts empty and is read only through getCustomProperties and getCustomPropertyCount; no
     * method in this class adds to it.
     */
    private Hashtable customProperties;

    public DocumentProperties() {
        // With nothing set, write emits Revision 1, TotalTime 0, and Created and LastSaved with
        // the current time.
        this.customProperties=new Hashtable();
	}

/***************METODOS DE ESCRITURA DEL XML*****************************/

    public void write(XmlWriteContext context, XMLStreamWriter writer)
            throws XmlModelException, XMLStreamException {
        // Fields are read through the getters rather than directly, so a subclass that overrides a
        // getter changes what is written. The order of the blocks below is the order of the
        // children in the output.
        writer.writeStartElement("o:DocumentProperties");

        // writeCharacters escapes markup characters such as < and &, so text values need no
        // escaping here; an empty string still produces an empty element.
        if (this.getTitle()!=null) {
            writer.writeStartElement("o:Title");
            writer.writeCharacters(this.getTitle());
            writer.writeEndElement();
        }

        if (this.getSubject()!=null) {
            writer.writeStartElement("o:Subject");
            writer.writeCharacters(this.getSubject());
            writer.writeEndElement();
        }

        if (this.getAuthor()!=null) {
            writer.writeStartElement("o:Author");
            writer.writeCharacters(this.getAuthor());
            writer.writeEndElement();
        }

        if (this.getKeywords()!=null) {
            writer.writeStartElement("o:Keywords");
            writer.writeCharacters(this.getKeywords());
            writer.writeEndElement();
        }

        if (this.getDescription()!=null) {
            writer.writeStartElement("o:Description");
            writer.writeCharacters(this.getDescription());
            writer.writeEndElement();
        }

        if (this.getLastAuthor()!=null) {
            writer.writeStartElement("o:LastAuthor");
            writer.writeCharacters(this.getLastAuthor());
            writer.writeEndElement();
        }

        // When the revision is unset, 1 is written in its place.
        writer.writeStartElement("o:Revision");
        if (this.getRevision()!=null) {
            writer.writeCharacters(String.valueOf(this.getRevision()));
        }
        else {
            writer.writeCharacters(String.valueOf(1));
        }
        writer.writeEndElement();

        // An unset total time is written as 0.
        writer.writeStartElement("o:TotalTime");
        if (this.getTotalTime()!=null) {
            writer.writeCharacters(String.valueOf(this.getTotalTime()));
        }
        else {
            writer.writeCharacters(String.valueOf(0));
        }
        writer.writeEndElement();

        // Unlike Created and LastSaved, LastPrinted is left out entirely when it is unset.
        if (this.getLastPrinted()!=null) {
            writer.writeStartElement("o:LastPrinted");
            writer.writeCharacters(DateTimeValue.formatDate(this.getLastPrinted()));
            writer.writeEndElement();
        }

        // An unset creation time is taken from the clock at the moment write runs, so two writes
        // of the same object can differ.
        writer.writeStartElement("o:Created");
        if (this.getCreated()!=null) {
            writer.writeCharacters(DateTimeValue.formatDate(this.getCreated()));
        }
        else {
            writer.writeCharacters(DateTimeValue.formatDate(new Date()));
        }
        writer.writeEndElement();

        // The clock is read separately from Created, so when both are unset the two values can
        // differ by a second if the call crosses a second boundary.
        writer.writeStartElement("o:LastSaved");
        if (this.getLastSaved()!=null) {
            writer.writeCharacters(DateTimeValue.formatDate(this.getLastSaved()));
        }
        else {
            writer.writeCharacters(DateTimeValue.formatDate(new Date()));
        }
        writer.writeEndElement();

        // Counts are written as plain decimal text; a negative count stored by its setter is
        // written with its minus sign.
        if (this.getPages()!=null) {
            writer.writeStartElement("o:Pages");
            writer.writeCharacters(String.valueOf(this.getPages()));
            writer.writeEndElement();
        }

        if (this.getWords()!=null) {
            writer.writeStartElement("o:Words");
            writer.writeCharacters(String.valueOf(this.getWords()));
            writer.writeEndElement();
        }

        if (this.getCharacters()!=null) {
            writer.writeStartElement("o:Characters");
            writer.writeCharacters(String.valueOf(this.getCharacters()));
            writer.writeEndElement();
        }

        if (this.getCategory()!=null) {
            writer.writeStartElement("o:Category");
            writer.writeCharacters(this.getCategory());
            writer.writeEndElement();
        }

        if (this.getPresentationFormat()!=null) {
            writer.writeStartElement("o:PresentationFormat");
            writer.writeCharacters(this.getPresentationFormat());
            writer.writeEndElement();
        }


        if (this.getManager()!=null) {
            writer.writeStartElement("o:Manager");
            writer.writeCharacters(this.getManager());
            writer.writeEndElement();
        }


        if (this.getCompany()!=null) {
            writer.writeStartElement("o:Company");
            writer.writeCharacters(this.getCompany());
            writer.writeEndElement();
        }


        // The hyperlink base is written as plain text, with no check that it forms a URL.
        if (this.getHyperlinkBase()!=null) {
            writer.writeStartElement("o:HyperlinkBase");
            writer.writeCharacters(this.getHyperlinkBase());
            writer.writeEndElement();
        }

        // Bytes through CharactersWithSpaces are further counts, each written only when it has
        // been set.
        if (this.getBytes()!=null) {
            writer.writeStartElement("o:Bytes");
            writer.writeCharacters(String.valueOf(this.getBytes()));
            writer.writeEndElement();
        }

        if (this.getLines()!=null) {
            writer.writeStartElement("o:Lines");
            writer.writeCharacters(String.valueOf(this.getLines()));
            writer.writeEndElement();
        }

        if (this.getParagraphs()!=null) {
            writer.writeStartElement("o:Paragraphs");
            writer.writeCharacters(String.valueOf(this.getParagraphs()));
            writer.writeEndElement();
        }

        if (this.getCharactersWithSpaces()!=null) {
            writer.writeStartElement("o:CharactersWithSpaces");
            writer.writeCharacters(String.valueOf(this.getCharactersWithSpaces()));
            writer.writeEndElement();
        }

        // Version is a String here and is written as given, with no numeric formatting.
        if (this.getVersion()!=null) {
            writer.writeStartElement("o:Version");
            writer.writeCharacters(this.getVersion());
            writer.writeEndElement();
        }


		// Closes o:DocumentProperties. Each optional block above opens and closes its own child,
		// so the nesting stays balanced whichever fields are set.
		writer.writeEndElement();

	}


	/**
	 * The getters return the stored value or null, and write treats null as either leave the
	 * element out or use the default.
	 */
	public String getAuthor() {
		return author;
	}

	public String getCategory() {
		return category;
	}

	public Integer getCharacters() {
		return characters;
	}

	public Integer getCharactersWithSpaces() {
		return charactersWithSpaces;
	}

	public String getCompany() {
		return company;
	}

	public Date getCreated() {
		return created;
	}

	public String getDescription() {
		return description;
	}

	public String getHyperlinkBase() {
		return hyperlinkBase;
	}

	public String getKeywords() {
		return keywords;
	}

	public String getLastAuthor() {
		return lastAuthor;
	}

	public Date getLastPrinted() {
		return lastPrinted;
	}

	public Date getLastSaved() {
		return lastSaved;
	}

	public Integer getLines() {
		return lines;
	}

	public String getManager() {
		return manager;
	}

	public Integer getPages() {
		return pages;
	}

	public Integer getParagraphs() {
		return paragraphs;
	}

	public Integer getRevision() {
		return revision;
	}

	public String getSubject() {
		return subject;
	}

	public String getTitle() {
		return title;
	}

	public Integer getTotalTime() {
		return totalTime;
	}

	public String getVersion() {
		return version;
	}

	public Integer getWords() {
		return words;
	}


	public Integer getBytes() {
		return bytes;
	}

	public String getPresentationFormat() {
		return presentationFormat;
	}

	/**
	 * The String setters store any value, including null, which removes the element from the next
	 * write.
	 */
	public void setAuthor(String string) {
		author = string;
	}

	public void setCategory(String string) {
		category = string;
	}

	/**
	 * Like the other int setters, a value below 0 is reported but kept, and a new Integer is
	 * stored on every call.
	 */
	public void setCharacters(int characters) {
        if (characters < 0) {
            DebugLog.printLineLog(LogCategory.WRITE,"Invalid characters....");
        }
        this.characters = new Integer(characters);
	}

	/**
	 * Holds a count separate from setCharacters; neither setter checks one value against the
	 * other.
	 */
	public void setCharactersWithSpaces(int charactersWithSpaces) {
        if (charactersWithSpaces < 0) {
            DebugLog.printLineLog(LogCategory.WRITE,"Invalid charactersWithSpaces...");
        }
        this.charactersWithSpaces = new Integer(charactersWithSpaces);
    }

	public void setCompany(String string) {
		company = string;
	}

	/**
	 * Stores the caller's Date object itself, so changing that Date later changes what write
	 * emits.
	 */
	public void setCreated(Date date) {
		created = date;
	}
    /**
     * Calendar.getTime returns a new Date for the calendar's current instant, so later changes to
     * the calendar do not reach this field; a null calendar throws NullPointerException.
     */
    public void setCreated(Calendar cal){
        created = cal.getTime();
    }

	public void setDescription(String string) {
		description = string;
	}

	public void setHyperlinkBase(String string) {
		hyperlinkBase = string;
	}

	public void setKeywords(String string) {
		keywords = string;
	}

	public void setLastAuthor(String string) {
		lastAuthor = string;
	}

	public void setLastPrinted(Date date) {
		lastPrinted = date;
	}
	/**
	 * Uses the same conversion as setCreated(Calendar): a snapshot of the calendar's instant.
	 */
	public void setLastPrinted(Calendar cal){
	    lastPrinted = cal.getTime();
	}


	public void setLastSaved(Date date) {
		lastSaved = date;
	}
    /**
     * Takes a snapshot through getTime, as the other Calendar overloads do.
     */
    public void setLastSaved(Calendar cal){
        lastSaved = cal.getTime();
    }

	public void setLines(int lines) {
        if (lines < 0) {
            DebugLog.printLineLog(LogCategory.WRITE,"Invalid lines...");
        }
        this.lines = new Integer(lines);
    }

	public void setManager(String string) {
		manager = string;
	}

	/**
	 * Zero pages is accepted without a log; only values below 0 are reported.
	 */
	public void setPages(int pages) {
        if (pages < 0) {
            DebugLog.printLineLog(LogCategory.WRITE,"Invalid pages...");
        }
        this.pages = new Integer(pages);
    }

	public void setParagraphs(int paragraphs) {
        if (paragraphs < 0) {
            DebugLog.printLineLog(LogCategory.WRITE,"Invalid paragraphs...");
        }
        this.paragraphs = new Integer(paragraphs);
    }

	/**
	 * A value below 1 is logged, not rejected, and write emits whatever is stored, including 0
	 * or negatives.
	 */
	public void setRevision(int revision) {
        if (revision < 1) {
            DebugLog.printLineLog(LogCategory.WRITE,"Invalid revision...");
        }
        this.revision = new Integer(revision);
    }

	public void setSubject(String string) {
		subject = string;
	}

	public void setTitle(String string) {
		title = string;
	}

	/**
	 * Total time uses the same below-zero check, and 0 is also the value write uses when this
	 * setter is never called.
	 */
	public void setTotalTime(int totalTime) {
        if (totalTime < 0) {
            DebugLog.printLineLog(LogCategory.WRITE,"Invalid totalTime...");
        }
        this.totalTime = new Integer(totalTime);
	}

	public void setVersion(String string) {
		version = string;
	}

	public void setWords(int words) {
        if (words < 0) {
            DebugLog.printLineLog(LogCategory.WRITE,"Invalid words...");
        }
        this.words = new Integer(words);
	}

	public void setBytes(int bytes) {
        if (bytes < 0) {
            DebugLog.printLineLog(LogCategory.WRITE,"Invalid bytes...");
        }
        this.bytes = new Integer(bytes);
	}

	public void setPresentationFormat(String string) {
		presentationFormat = string;
	}

   /**
    * Returns an Enumeration over the custom property values, in Hashtable order rather than
    * insertion order.
    */
   public Enumeration getCustomProperties(){
      return this.customProperties.elements();
   }

   /**
    * Returns the number of entries in the custom property table.
    */
   public int getCustomPropertyCount(){
   	return this.customProperties.size();

   }

}
