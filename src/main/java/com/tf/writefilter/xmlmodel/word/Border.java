package com.tf.writefilter.xmlmodel.word;

import java.util.Objects;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.Color;
import com.tf.writefilter.xmlmodel.XmlPart;

/**
 * One side of a border, written as w:top, w:left, w:bottom or w:right. Each value is null until
 * set, and an unset value is left out.
 */
public class Border implements XmlPart {
    private String side;
    private Integer size = null;
    private Double width = null;
    private Integer space = null;
    private Color color = null;
    private Boolean flag = null;

    /**
     * @param side the element's name without prefix, e.g. "top"
     */
    public Border(String side) {
        this.side = side;
    }

    public void setSize(int size) {
        this.size = new Integer(size);
    }

    public void setWidth(double width) {
        this.width = new Double(width);
    }

    public void setSpace(int space) {
        this.space = new Integer(space);
    }

    public void setColor(Color color) {
        this.color = color;
    }

    /**
     * The shadow flag, written as w:shadow "on" or "off".
     */
    public void setFlag(boolean flag) {
        this.flag = Boolean.valueOf(flag);
    }

    /**
     * Writes w:sz, wx:bdrwidth (rounded to whole twips), w:space, w:color (six hex digits) and
     * w:shadow, each only when set.
     */
    public void write(XmlWriteContext context, XMLStreamWriter writer) throws XMLStreamException {
        writer.writeEmptyElement("w:" + side);
        if (size != null) {
            writer.writeAttribute("w:sz", size.toString());
        }
        if (width != null) {
            writer.writeAttribute("wx:bdrwidth", Long.toString(Math.round(width.doubleValue())));
        }
        if (space != null) {
            writer.writeAttribute("w:space", space.toString());
        }
        if (color != null) {
            writer.writeAttribute("w:color", color.toString().substring(1));
        }
        if (flag != null) {
            writer.writeAttribute("w:shadow", flag.booleanValue() ? "on" : "off");
        }
    }

    /**
     * Equal when size, width, space, colour and shadow flag are equal or unset in both.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Border)) {
            return false;
        }
        Border target = (Border) obj;
        return Objects.equals(size, target.size) && Objects.equals(width, target.width)
                && Objects.equals(space, target.space) && Objects.equals(color, target.color)
                && Objects.equals(flag, target.flag);
    }
}
