package com.tf.writefilter.xmlmodel.vml;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.writefilter.UnitConverter;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.word.XmlWriteContext;

import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * vml의 imagedata를 만들기 위한 객체
 */
public class VmlImageData {
    /** grayscale속성 - Automatic */
    public static final int COLOR_AUTOMATIC = 0;

    /** grayscale속성 - Grayscale */
    public static final int COLOR_GRAYSCALE = 1;

    /** grayscale속성 - Black&White */
    public static final int COLOR_BILEVEL = 2;

    /** grayscale속성 - Washout */
    public static final int COLOR_WASHOUT = 3;

    /** 최소 값을 가지고 있는 상수 */
    public static final int MIN_LEVEL = 0;

    /** 기본 값을 가지고 있는 상수 */
    public static final int DEFAULT_LEVEL = 50;

    /** 최대 값을 가지고 있는 상수 */
    public static final int MAX_LEVEL = 100;

    /** gain, blacklevel의 낮은 기준 값을 가지고 있는 상수 */
    public static final int LOW_THRESHOLD = 15;

    /** gain, blacklevel의 높은 기준 값을 가지고 있는 상수 */
    public static final int HIGH_THRESHOLD = 85;

    /** key value를 저장하고 있는 hash 테이블 */
    Hashtable properties = new Hashtable();

    //========================== Write =========================

    /** v:imagedata 태그를 writer에 쓴다. */
    public void write(XmlWriteContext context, XMLStreamWriter writer) throws
        XMLStreamException, XmlModelException {
        writer.writeStartElement("v:imagedata");

        // Every helper here only adds attributes, so they all have to run between the start and
        // end element calls.
        writeSource(writer);
        writeTitle(writer);
        writeCrop(writer);
        writeEffects(writer);

        writer.writeEndElement();
    }

    /** Writes the attributes of v:imagedata onto the element the caller has just started. */
    public void writeAttributes(XMLStreamWriter writer) throws XMLStreamException {
        writeSource(writer);
        writeTitle(writer);
        writeCrop(writer);
        writeEffects(writer);
    }

    /** Writes src and o:title onto the v:stroke the caller has just started. */
    public void writeStrokeAttributes(XMLStreamWriter writer) throws XMLStreamException {
        writeSource(writer);
        writeTitle(writer);
    }

    /** Source(src) */
    private void writeSource(XMLStreamWriter writer) throws XMLStreamException {
        if (getSrc() != null) {
            writer.writeAttribute("src", "wordml://" + getSrc());
        } else {
            DebugLog.log(DebugCategory.WRITE, "src must be assigned...");
        }
    }
	
	/** Title(title) */
    private void writeTitle(XMLStreamWriter writer) throws XMLStreamException {
        if (getTitle() != null) {
            writer.writeAttribute("o:title", getTitle());
        } else {
            // o:title is always present, and a missing title is written as an empty value.
            writer.writeAttribute("o:title", "");
        }
    }

    /** Crop Setting */
    private void writeCrop(XMLStreamWriter writer) throws XMLStreamException {
        if (getCropLeft() != null && getCropLeft().intValue() != 0) {
            // A crop edge that is unset or 0 is omitted. Any other edge is converted and written
            // with the f suffix. The same rule applies to all four edges.
            writer.writeAttribute("cropleft", UnitConverter.convert(0, getCropLeft().intValue(), 8) + "f");
        }

        if (getCropRight() != null && getCropRight().intValue() != 0) {
            writer.writeAttribute("cropright", UnitConverter.convert(0, getCropRight().intValue(), 8) + "f");
        }

        if (getCropTop() != null && getCropTop().intValue() != 0) {
            writer.writeAttribute("croptop", UnitConverter.convert(0, getCropTop().intValue(), 8) + "f");
        }

        if (getCropBottom() != null && getCropBottom().intValue() != 0) {
            writer.writeAttribute("cropbottom", UnitConverter.convert(0, getCropBottom().intValue(), 8) + "f");
        }
    }

    /** Color Effects(gain, blacklevel, color) */
    private void writeEffects(XMLStreamWriter writer) throws XMLStreamException {
        //gain
        if (getGain() != null && getGain().intValue() != DEFAULT_LEVEL) {
            //fixed point form으로 변환한다.
            // A gain of 50 is skipped because it maps to 65536, the neutral 1.0. Every other
            // value, including 0, is written with the f suffix.
            writer.writeAttribute("gain", toFixedGain(getGain().intValue()) + "f");
        }
        //black level
        if (getBlackLevel() != null && getBlackLevel().intValue() != DEFAULT_LEVEL) {
            //fixed point form으로 변환한다.
            // A black level of 50 is skipped because it maps to an offset of 0.
            writer.writeAttribute("blacklevel", toFixedBlackLevel(getBlackLevel().intValue()) + "f");
        }
        //color
        if (getColor() != null) {
            switch (getColor().intValue()) {
            case COLOR_AUTOMATIC:
                /** default value */
                break;
            case COLOR_GRAYSCALE:
                /** 회색조 */
                writer.writeAttribute("grayscale", "t");
                break;

            // Black-and-white needs both flags, so bilevel is written alongside grayscale rather
            // than instead of it.
            case COLOR_BILEVEL:
                /** 흑백 처리 */
                writer.writeAttribute("grayscale", "t");
                writer.writeAttribute("bilevel", "t");
                break;
            // Washout passes isValidColor and is stored, but it produces no attribute here.
            case COLOR_WASHOUT:
                /** 채도를 낮춘 색조 - 별도로 쓰지 않는다. */
                break;
            // A value outside COLOR_* is only logged, and nothing is written for it.
            default:
                DebugLog.log(DebugCategory.WRITE, "Invalid color effect value");
                break;
            }
        } else {
            DebugLog.log(DebugCategory.WRITE, "color must be assigned...");
        }
    }

    /**
     * @param g - 정수형(0 - 100)으로 표현된 contrast(사용자의 입력값)
     * @return fixed point form으로 변환된 값을 return한다.
     */
    private int toFixedGain(int g) {
        // Converts a 0–100 percentage to 16.16 fixed point, where 65536 is 1.0, so the result runs
        // from 0 to 2.0. For example 50 gives 65536, 25 gives 32768 and 100 gives 131072.
        return (int)((g / (double)MAX_LEVEL) * 2 * 65536);
    }

    /**
     * @param b - 정수형(0 - 100)으로 표현된 brightness(사용자의 입력값)
     * @return fixed point form으로 변환된 값을 return한다.
     */
    private int toFixedBlackLevel(int b) {
        // Centres the percentage on 50 and scales it to an offset of −0.5 to +0.5 in 16.16 fixed
        // point. For example 50 gives 0, 100 gives 32768 and 0 gives −32768.
        return (int)(((b - DEFAULT_LEVEL) / (double)MAX_LEVEL) * 65536);
    }

    //===================== Getting Methods =======================

    /** get method of blackLevel */
    public Integer getBlackLevel() {
        // Keys match the attribute names written above. An unset key returns null, which each
        // writer treats as absent.
        return (Integer)properties.get("blacklevel");
    }

    /** get method of color */
    public Integer getColor() {
        return (Integer)properties.get("color");
    }

    /** get method of cropBottom */
    public Integer getCropBottom() {
        return (Integer)properties.get("cropbottom");
    }

    /** get method of cropLeft */
    public Integer getCropLeft() {
        return (Integer)properties.get("cropleft");
    }

    /** get method of cropRight */
    public Integer getCropRight() {
        return (Integer)properties.get("cropright");
    }

    /** get method of cropTop */
    public Integer getCropTop() {
        return (Integer)properties.get("croptop");
    }

    /** get method of gain */
    public Integer getGain() {
        return (Integer)properties.get("gain");
    }

    /** get method of src */
    public String getSrc() {
        return (String)properties.get("src");
    }
	
	/** get method of title */
    public String getTitle() {
        return (String)properties.get("title");
    }

    //================= Setting Methods =====================/

    /**
     * 자를 부분의 아래끝을 지정한다.
     */
    public void setCropBottom(int size) {
        properties.put("cropbottom", new Integer(size));
    }

    /**
     * 자를 부분의 왼쪽끝을 지정한다.
     */
    public void setCropLeft(int size) {
        properties.put("cropleft", new Integer(size));
    }

    /**
     * 자를 부분의 오른쪽끝을 지정한다.
     */
    public void setCropRight(int size) {
        properties.put("cropright", new Integer(size));
    }

    /**
     * 자를 부분의 위쪽끝을 지정한다.
     */
    public void setCropTop(int size) {
        properties.put("croptop", new Integer(size));
    }

    /**
     * 대비 정도를 정수형 퍼센트 값으로 지정한다.<p>
     * <p>
     * 이 속성을 사용하기 위해서 반드시 color effect를 미리 할당해 놔야 한다.(0~100)
     */
    public void setGain(int g) {
        // None of the checks below stop the put; they only log, so gain is stored even under
        // washout or outside 0–100.
        if (getColor() == null) {
            DebugLog.log(DebugCategory.WRITE, "The color effect(using set_color()) must be assigned in advance.");
        }
        if (getColor() != null && getColor().intValue() == COLOR_WASHOUT) {
            DebugLog.log(DebugCategory.WRITE, "It can't be assigned while the color effect is washout.");
        }
        if (!isValidGain(g)) {
            DebugLog.log(DebugCategory.WRITE, "Invalid contrast(gain) value");
        }

        properties.put("gain", new Integer(g));
    }

    /**
     * 밝은 정도를 정수형 퍼센트 값으로 지정한다.<br>
     * 이 속성을 사용하기 위해서 반드시 color effect를 미리 할당해 놔야 한다.(0~100)
     */
    public void setBlackLevel(int b) {
        if (getColor() == null) {       
            DebugLog.log(DebugCategory.WRITE, "The color effect(using set_color()) must be assigned in advance.");
        }
        if (getColor() != null && getColor().intValue() == COLOR_WASHOUT) {
            DebugLog.log(DebugCategory.WRITE, "It can't be assigned while the color effect is washout.");
        }
        // The same inclusive 0–100 check used for gain also serves brightness.
        if (!isValidGain(b)) {
            DebugLog.log(DebugCategory.WRITE, "Invalid brightness(blacklevel) value");
        }

        properties.put("blacklevel", new Integer(b));
    }

    /**
     * 그림의 색 효과(COLOR_*) 속성 설정
     *
     * @param color 색상
     */
    public void setColor(int color) {
        // An unknown color is logged but still stored. writeEffects then logs it again and writes
        // nothing for it.
        if (!isValidColor(color)) {
            DebugLog.log(DebugCategory.WRITE, "Invalid Color Effect Value");
        }

        properties.put("color", new Integer(color));
    }

    /**
     * v:shape element에서 참조할 그림 이름 지정 
     * e.g) h.setSrc("건너갈_png.png")
     */
    public void setSrc(String image) {
        // Hashtable refuses null values, so a null image clears src instead.
        if (image == null) {
            properties.remove("src");
        } else {
            properties.put("src", image);
        }
    }
	
	/**
     * 개체에 대한 <br>
     * Title을 지정한다.
     */
    public void setTitle(String title) {
        properties.put("title", title);
    }
	

    //============== Validation Methods ===============//

    /** 색상이 유효한지 확인한다 (setColor method 안에서 사용 ) */
    private boolean isValidColor(int color) {
        switch (color) {
        case COLOR_AUTOMATIC:
        case COLOR_BILEVEL:
        case COLOR_GRAYSCALE:
        case COLOR_WASHOUT:
            
            return true;
        default:
            return false;
        }
    }

    /** brightness, contrast 값이 0~100 범위인지 확인한다. */
    private boolean isValidGain(int gain) {
        // Both ends are inclusive: 0 and 100 pass, −1 and 101 fail.
        if (gain < MIN_LEVEL || gain > MAX_LEVEL) {
            return false;
        }

        return true;
    }
}
