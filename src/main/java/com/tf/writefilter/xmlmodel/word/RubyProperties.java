/*
 * Collects the settings of a ruby annotation and writes them as a w:rubyPr element. Setters store
 * boxed values in one table under string keys, getters return null for anything never set, and
 * write emits a child element for each value present in a fixed order: rubyAlign, hps, hpsRaise,
 * hpsBaseText, lid. A missing value is only logged, so the element can be written with none of its
 * children.
 */
package com.tf.writefilter.xmlmodel.word;

import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.common.debug.DebugLog;
import com.tf.common.debug.LogLevel;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlPart;

public class RubyProperties implements XmlPart {

    /**
     * Codes accepted by setRubyAlign; write maps each one to its attribute text.
     */
    public static final int ALIGN_CENTER                = 0;
    public static final int ALIGN_DISTRIBUTE_LETTER      = 1;
    public static final int ALIGN_DISTRIBUTE_SPACE        = 2;
    public static final int ALIGN_LEFT                    = 3;
    public static final int ALIGN_RIGHT                    = 4;
    public static final int ALIGN_RIGHT_VERTICAL        = 5;

    /**
     * Keys are the element names without prefix; each getter casts the stored object back to the
     * type its setter put in.
     */
    private Hashtable properties = new Hashtable();

    /**
     * Writes this object to parent stream
     */
    public void write(XmlWriteContext context, XMLStreamWriter writer) throws XmlModelException, XMLStreamException {
        writer.writeStartElement("w:rubyPr");
        
//        ruby align
        if (getRubyAlign() != null) {
            String value = null;
            // Maps the stored code to its attribute text; for example, ALIGN_DISTRIBUTE_SPACE
            // becomes "distributeSpace".
            switch (getRubyAlign().intValue()) {
                case ALIGN_CENTER:                 value = "center"; break;
                case ALIGN_DISTRIBUTE_LETTER:     value = "distributeLetter"; break;
                case ALIGN_DISTRIBUTE_SPACE:    value = "distributeSpace"; break;
                case ALIGN_LEFT:                 value = "left"; break;
                case ALIGN_RIGHT:                 value = "right"; break;
                case ALIGN_RIGHT_VERTICAL:         value = "rightVertical"; break;
                default: DebugLog.log(LogLevel.WRITE, "Invalid rubyAlign...");
            }

            // An unknown code is left out like a missing value.
            if (value != null) {
                writer.writeStartElement("w:rubyAlign");
                writer.writeAttribute("w:val", value);
                writer.writeEndElement();
            }
        } else {
            DebugLog.log(LogLevel.WRITE, "rubyAlign must be assigned...");
        }
        
//        hps
        if (getHps() != null) {
            writer.writeStartElement("w:hps");
            // Point sizes are doubled and truncated toward zero to give half-points: 10.5 becomes
            // 21 and 10.3 becomes 20. The next two elements use the same conversion.
            writer.writeAttribute("w:val", Integer.toString((int) (getHps().floatValue() * 2)));
            writer.writeEndElement();
        } else {
            DebugLog.log(LogLevel.WRITE, "hps must be assigned...");
        }
        
//        hpsRaise
        if (getHpsRaise() != null) {
            writer.writeStartElement("w:hpsRaise");
            writer.writeAttribute("w:val", Integer.toString((int) (getHpsRaise().floatValue() * 2)));
            writer.writeEndElement();
        } else {
            DebugLog.log(LogLevel.WRITE, "hpsRaise must be assigned...");
        }
        
//        hpsBaseText
        if (getHpsBaseText() != null) {
            writer.writeStartElement("w:hpsBaseText");
            writer.writeAttribute("w:val", Integer.toString((int) (getHpsBaseText().floatValue() * 2)));
            writer.writeEndElement();
        } else {
            DebugLog.log(LogLevel.WRITE, "hpsBaseText must be assigned...");
        }
        
//        lid
        if (getLid() != null) {
            writer.writeStartElement("w:lid");
            // Writes the code string that setLid obtained from LanguageIds.
            writer.writeAttribute("w:val", getLid());
            writer.writeEndElement();
        } else {
            DebugLog.log(LogLevel.WRITE, "lid must be assigned...");
        }
        writer.writeEndElement();
    }
    
// Accesing /////////////////////////////////////////////////////////////////////////////////////////
// hps
    public Float getHps() {
        return (Float) properties.get("hps");
    }

// hpsBaseText
    public Float getHpsBaseText() {
        return (Float) properties.get("hpsBaseText");
    }

// hpsRaise
    public Float getHpsRaise() {
        return (Float) properties.get("hpsRaise");
    }

// lid
    public String getLid() {
        return (String) properties.get("lid");
    }
    
// rubyAlign
    public Integer getRubyAlign() {
        return (Integer) properties.get("rubyAlign");
    }
    
    
    /**
     * Values are taken as points; doubling to half-points happens only when writing.
     */
    public void setHps(float hps) {
        properties.put("hps", new Float(hps));
    }
    
    public void setHpsBaseText(float hpsBaseText) {
        properties.put("hpsBaseText", new Float(hpsBaseText));
    }
    
    public void setHpsRaise(float hpsRaise) {
        properties.put("hpsRaise", new Float(hpsRaise));
    }
    
    public void setLid(int lid) {
        // An unsupported id stores nothing, so any earlier lid stays in place, and write omits lid
        // if none was ever stored.
        if (!LanguageIds.isUnsupported(lid)) {
            properties.put("lid", LanguageIds.getCode(lid));
        }
    }
    
    public void setRubyAlign(int textAlign) {
        // An invalid code is logged yet still stored; write then finds no matching case and leaves
        // out w:rubyAlign.
        if (!isValidAlign(textAlign)) {
            DebugLog.log(LogLevel.WRITE, "Invalid rubyAlign value...");
        }
        properties.put("rubyAlign", new Integer(textAlign));
    }
    
    /**
     * Accepts exactly the six ALIGN_ codes, the same ones the switch in write maps to text.
     */
    private boolean isValidAlign(int align) {
        switch (align) {
            case ALIGN_CENTER:
            case ALIGN_DISTRIBUTE_LETTER:
            case ALIGN_DISTRIBUTE_SPACE:
            case ALIGN_LEFT:
            case ALIGN_RIGHT:
            case ALIGN_RIGHT_VERTICAL:
                return true;
            default:
                return false;
        }
    }
}
