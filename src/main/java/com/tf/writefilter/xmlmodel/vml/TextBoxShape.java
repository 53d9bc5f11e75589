/*
 * Serializes a text-box shape as a VML 'v:shape' element through a StAX XMLStreamWriter. write is
 * the entry point and hands off to writeShapeElement. That method writes the attributes first: id,
 * type, one composed style string, stroke and fill attributes, and the overlap and in-cell flags.
 * It then writes child elements in a fixed order: v:stroke, the fill, the text box, w10:wrap and
 * w10:anchorlock. Most choices depend on the inherited wrap type and on the horizontal and
 * vertical relative values. A required value that is missing is reported through DebugLog rather
 * than thrown, so output goes on with whatever has been set.
 */
package com.tf.writefilter.xmlmodel.vml;

import com.tf.common.debug.DebugLog;
import com.tf.common.debug.LogLevel;
import com.tf.writefilter.UnitConverter;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.word.XmlWriteContext;
import com.tf.writefilter.xmlmodel.Color;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Shape
 */
public class TextBoxShape extends VmlElement
    implements VmlWritable, VmlAnchored, VmlWrapped, VmlStyled {

  /**
   * Text box written as the shape's inner content; when it is null, write only logs a message and
   * the shape is still emitted without it.
   */
  private TextBox textBox = null;

  /**
   * Fill used in two places: it writes its own child output, and when it is a SolidFill with a
   * color it also supplies the fillcolor attribute; null makes the shape write filled="f".
   */
  private Fill fill = null;

  /**
   * Stroke that contributes attributes on v:shape and, when a dash or line style is set, a nested
   * v:stroke element.
   */
  private Stroke stroke = null;

  /**
   * Return the shape's type
   * @return
   */
  @Override
  public int getShapeType() {
    // The number is appended to "#_x0000_t" in writeAttributes, so this shape's type attribute
    // comes out as "#_x0000_t202".
    return 202;
  }

  /**
   * Set TextBox
   * 
   * @param textBox the text box in this shape
   */
  public void setTextBox(TextBox textBox) {
    this.textBox = textBox;
  }

  /**
   * get TextBox
   * 
   * @return the text box in this shape
   */
  public TextBox getTextBox() {
    return textBox;
  }

  /**
   * Set Stroke
   * 
   * @param stroke stroke information about this shape.
   */
  public void setStroke(Stroke stroke) {
    this.stroke = stroke;
  }

  /**
   * get Stroke
   * 
   * @return stroke information about this shape.
   */
  public Stroke getStroke() {
    return stroke;
  }

  /**
   * Set Fill
   * 
   * {@link SolidFill fill} information about this shape.
   */
  public void setFill(Fill fill) {
    this.fill = fill;
  }

  /**
   * get Fill
   * 
   * {@link SolidFill fill} information about this shape.
   */
  public Fill getFill() {
    return fill;
  }

  /**
   * Write this shape as a 'v:shape' element.
   */
  public void write(XmlWriteContext context, XMLStreamWriter writer) throws XmlModelException,
      XMLStreamException {

    // A missing text box is only logged; the element is still written, just without text box
    // content.
    if (textBox == null) {
      DebugLog.log(LogLevel.WRITE, "Shape TextBox must include SBIncTextBox object...");
    }
    writeShapeElement(context, writer);
  }

  /**
   * Write the 'v:shape' element
   * 
   * @param writer
   * @throws XMLStreamException
   * @throws XmlModelException
   */
  private void writeShapeElement(XmlWriteContext context, XMLStreamWriter writer) throws XMLStreamException,
      XmlModelException {

    writer.writeStartElement("v:shape");
    // Attributes have to be written before any child element starts, because XMLStreamWriter only
    // accepts attributes directly after writeStartElement; writeStroke is the first call that
    // opens a child.
    writeAttributes(writer);
    writeStroke(writer);
    if (getFill() != null) {
      // The fill receives the write context and writes its own element inside v:shape.
      getFill().write(context, writer);
    }
    if (textBox != null) {
      textBox.write(context, writer);
    }
    // Wrap and anchor-lock children come last; each one decides from the wrap type whether it
    // writes anything.
    writeWrapElement(writer);
    writeAnchorLock(writer);
    writer.writeEndElement();
  }

  /**
   * Write this shape's attributes
   * 
   * @param writer
   * @throws XMLStreamException
   */
  private void writeAttributes(XMLStreamWriter writer) throws XMLStreamException {

    if (getId() != null) {
      writer.writeAttribute("id", getId());
    } else {
      DebugLog.log(LogLevel.WRITE, "id must be assigned...");
    }
    // In this class getShapeType returns a fixed non-negative value, so this branch only matters
    // for overriding subclasses, and it only logs.
    if (getShapeType() < 0) {
      DebugLog.log(LogLevel.WRITE, "");
    }
    writer.writeAttribute("type", "#_x0000_t" + getShapeType());

    writeStyle(writer);

    // Stroke attributes go on v:shape itself; writeStroke later handles the nested element
    // separately.
    if (getStroke() != null) {
      getStroke().writeShapeAttributes(writer);
    }
    writeFillAttributes(writer);
    writeAllowOverlap(writer);
    writeAllowInCell(writer);
  }

  /**
   * Write the attributes related to Fill
   * 
   * @param writer
   * @throws XMLStreamException
   */
  private void writeFillAttributes(XMLStreamWriter writer) throws XMLStreamException {

    if (getFill() != null) {
      // Only a SolidFill adds a fillcolor attribute; other Fill types add nothing here and rely on
      // their own write output.
      if (getFill() instanceof SolidFill) {
        Color color = ((SolidFill) getFill()).getColor();
        if (color != null) {
          writer.writeAttribute("fillcolor", color.toString());
        }
      }
    } else {
      // With no fill at all the shape is marked unfilled, rather than being left to a default
      // fill.
      writer.writeAttribute("filled", "f");
    }
  }

  /**
   * Write the 'v:stroke' element.
   * 
   * @param writer
   * @throws XMLStreamException
   */
  private void writeStroke(XMLStreamWriter writer) throws XMLStreamException {

    // Returns early when there is no stroke or neither a dash style nor a line style is set, so an
    // empty v:stroke element is never produced.
    if (getStroke() == null || (getStroke().getDashStyle() == null && getStroke().getLineStyle() == null)) {
      return;
    }

    writer.writeStartElement("v:stroke");

    if (getStroke().getDashStyle() != null || getStroke().getLineStyle() != null) {
      getStroke().writeStrokeAttributes(writer);
    }

    writer.writeEndElement();
  }

  /**
   * attribute 'style' write
   * 
   * @param writer
   * @throws XMLStreamException
   */
  private void writeStyle(XMLStreamWriter writer) throws XMLStreamException {

    try {
      // Each style declaration is appended here and ends with ';', in this order: position, size,
      // z-index, relative anchors, wrap distances. Example: wrap type 1 with both margins set
      // gives "position:absolute;margin-left:…pt;margin-top:…pt;width:…pt;height:…pt;" followed by
      // any remaining parts.
      StringWriter styleWriter = new StringWriter();

      // position:absolute
      if (getWrapType() != null) {
        // Every wrap type except 0 gets position:absolute, including 7, which is positioned with
        // left and top.
        if (getWrapType().intValue() != 0) {
          styleWriter.write("position:absolute;");
        }
      } else {
        DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");
      }
      // position style
      writePositionStyle(styleWriter);

      // size
      writeSize(styleWriter);

      // z index
      writeZIndex(styleWriter);

      // Relative 'left', Relative Top
      writeRelativePosition(styleWriter);

      // mso-wrap...
      writeWrapDistances(styleWriter);

      styleWriter.flush();
      writer.writeAttribute("style", styleWriter.toString());

    } catch (IOException e) {
      // An IOException from the StringWriter is rethrown as an XMLStreamException with the
      // original as its cause, so callers handle a single exception type.
      XMLStreamException thrown = new XMLStreamException(e.getMessage());
      thrown.initCause(e);
      throw thrown;
    }
  }

  /**
   * Write 'left', 'top', or 'margin-left', 'margin-top' attibutes
   * 
   * @param writer
   * @throws IOException
   */
  private void writePositionStyle(Writer writer) throws IOException {

    if (getWrapType() != null) {

      // Wrap types 1 to 6 use margins or named alignment, and 7 uses left/top; 0 or any other
      // value writes no position declaration at all.
      switch (getWrapType()) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:

          // An explicit margin wins over a named horizontal alignment; the converted value is a
          // float, so it prints with a decimal point, such as "margin-left:12.0pt;".
          if (getMarginLeft() != null) {
            float pt = UnitConverter.convert(0, getMarginLeft().intValue(), 2);
            writer.write("margin-left:" + pt + "pt;");
          } else if (getHorizontalPosition() != null) {
            // When the mapping returns null, no horizontal alignment declaration is written.
            String horizontalPosition = toHorizontalPosition(getHorizontalPosition());
            if (horizontalPosition != null) {
              writer.write("mso-position-horizontal:" + horizontalPosition + ";");
            }
          } else {
            DebugLog.log(LogLevel.WRITE, "");
          }

          // The vertical axis follows the same precedence as the horizontal one: margin-top first,
          // then the mapped vertical position.
          if (getMarginTop() != null) {
            float pt = UnitConverter.convert(0, getMarginTop().intValue(), 2);
            writer.write("margin-top:" + pt + "pt;");
          } else if (getVerticalPosition() != null) {
            String verticalPosition = toVerticalPosition(getVerticalPosition());
            if (verticalPosition != null) {
              writer.write("mso-position-vertical:" + verticalPosition + ";");
            }
          } else {
            DebugLog.log(LogLevel.WRITE, "");
          }
          break;

        case 7:

          if (getLeft() == null || getTop() == null) {
            DebugLog.log(LogLevel.WRITE,
                "left & top must be assigned while the text wrapping style is none...");
          }
          // For wrap type 7, left and top are written as raw integers with no unit conversion and
          // no pt suffix, unlike the margins above.
          writer.write("left:" + getLeft().intValue() + ";");
          writer.write("top:" + getTop().intValue() + ";");
          break;
      }

    } else {
      DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");
    }
  }

  /**
   * Write the 'z-index' attribute
   * 
   * @param writer
   * @throws IOException
   */
  private void writeZIndex(Writer writer) throws IOException {

    if (getZIndex() != null) {
      // z-index is written unconverted and only when set; it does not depend on the wrap type.
      writer.write("z-index:" + getZIndex().intValue() + ";");
    }
  }

  /**
   * Write ‘width’, 'height' attributes
   * 
   * @param writer
   * @throws IOException
   */
  private void writeSize(Writer writer) throws IOException {

    if (getWrapType() != null && getWidth() != null && getHeight() != null) {

      // The size follows the same split as position: wrap type 7 writes raw integers, for example
      // width 100 and height 50 give "width:100;height:50;", while every other type converts both
      // values and adds pt.
      if (getWrapType().intValue() == 7) { // None wrap
        writer.write("width:" + getWidth().intValue() + ";height:" + getHeight().intValue() + ";");
      } else {
        float width = UnitConverter.convert(0, getWidth().intValue(), 2);
        float height = UnitConverter.convert(0, getHeight().intValue(), 2);
        writer.write("width:" + width + "pt;height:" + height + "pt;");
      }
    } else {
      // Both messages are logged together when any of wrap type, width or height is missing, and
      // no size declaration is written.
      DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");
      DebugLog.log(LogLevel.WRITE, "width & height must be assigned...");
    }
  }

  /**
   * Write "mso-position-horizontal-relative:" and "mso-position-vertical-relative:" attributes
   * 
   * @param writer
   * @throws IOException
   */
  private void writeRelativePosition(Writer writer) throws IOException {

    if (getWrapType() != null) {

      int textWrap = getWrapType();
      // Wrap types 7 and 0 never carry relative-position declarations.
      if (textWrap == 7 || textWrap == 0) {
        return;
      }

      // Both relatives must be set before either one is written; a value of 2 on either axis is
      // skipped, and any other value goes through the mapping, which may return null and so write
      // nothing.
      if (getHorizontalRelative() != null && getVerticalRelative() != null) {

        if (getHorizontalRelative().intValue() != 2) {
          String posHRelVal = toHorizontalRelative(getHorizontalRelative());
          if (posHRelVal != null) {
            writer.write("mso-position-horizontal-relative:" + posHRelVal + ";");
          }
        }
        if (getVerticalRelative().intValue() != 2) {
          String posVRelVal = toVerticalRelative(getVerticalRelative());
          if (posVRelVal != null) {
            writer.write("mso-position-vertical-relative:" + posVRelVal + ";");
          }
        }
      } else {
        DebugLog.log(LogLevel.WRITE, "");
      }
    } else {
      DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");
    }
  }

  /**
   * Write the 'mso-wrap-...' attributes
   * 
   * @param writer
   * @throws IOException
   */
  private void writeWrapDistances(Writer writer) throws IOException {

    if (getWrapType() != null) {

      // Square writes all four distances, Tight and Through write only left and right,
      // TopAndBottom writes only top and bottom; 0, 5, 6 and 7 write none, and anything else is
      // logged.
      switch (getWrapType()) {
        case 1: // Square
          writeWrapDistanceLeft(writer);
          writeWrapDistanceRight(writer);
          writeWrapDistanceTop(writer);
          writeWrapDistanceBottom(writer);
          break;

        case 2: // Tight
        case 3: // Through
          writeWrapDistanceLeft(writer);
          writeWrapDistanceRight(writer);
          break;

        case 4: // TopAndBottom
          writeWrapDistanceTop(writer);
          writeWrapDistanceBottom(writer);
          break;

        case 0:
        case 5:
        case 6:
        case 7: // None
          break;

        default:
          DebugLog.log(LogLevel.WRITE, "Invalid text wrapping value");
      }

    } else {
      DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");
    }
  }

  /**
   * Write the "mso-wrap-ditance-left" attribute
   * 
   * @param writer
   * @throws IOException
   */
  private void writeWrapDistanceLeft(Writer writer) throws IOException {

    if (getWrapDistanceLeft() != null) {
      float pt = UnitConverter.convert(0, getWrapDistanceLeft().intValue(), 2);
      // A distance that converts to exactly 0 is omitted, so only non-zero distances appear in the
      // style string.
      if (pt != 0) {
        writer.write("mso-wrap-distance-left:" + pt + "pt;");
      }
    } else {
      DebugLog.log(LogLevel.WRITE, "wrap distance left must be assigned...");
    }
  }

  /**
   * Write the 'mso-wrap-ditance-right' attribute
   * 
   * @param writer
   * @throws IOException
   */
  private void writeWrapDistanceRight(Writer writer) throws IOException {

    if (getWrapDistanceRight() != null) {
      float pt = UnitConverter.convert(0, getWrapDistanceRight().intValue(), 2);
      if (pt != 0) {
        writer.write("mso-wrap-distance-right:" + pt + "pt;");
      }
    } else {
      DebugLog.log(LogLevel.WRITE, "wrap distance right must be assigned...");
    }
  }

  /**
   * Write the 'mso-wrap-ditance-top' attribute
   * 
   * @param writer
   * @throws IOException
   */
  private void writeWrapDistanceTop(Writer writer) throws IOException {

    if (getWrapDistanceTop() != null) {
      float pt = UnitConverter.convert(0, getWrapDistanceTop().intValue(), 2);
      if (pt != 0) {
        writer.write("mso-wrap-distance-top:" + pt + "pt;");
      }
    } else {
      DebugLog.log(LogLevel.WRITE, "wrap distance top must be assigned...");
    }
  }

  /**
   * Write the 'mso-wrap-ditance-bottom' attribute
   * 
   * @param writer
   * @throws IOException
   */
  private void writeWrapDistanceBottom(Writer writer) throws IOException {

    if (getWrapDistanceBottom() != null) {
      float pt = UnitConverter.convert(0, getWrapDistanceBottom().intValue(), 2);
      if (pt != 0) {
        writer.write("mso-wrap-distance-bottom:" + pt + "pt;");
      }
    } else {
      DebugLog.log(LogLevel.WRITE, "wrap distance bottom must be assigned...");
    }
  }

  /**
   * Write the 'w10:wrap' element
   * 
   * @param writer
   * @throws XMLStreamException
   */
  private void writeWrapElement(XMLStreamWriter writer) throws XMLStreamException {

    // hasWrap decides from the wrap type, and for some types from the relatives, whether the
    // w10:wrap element appears at all.
    if (hasWrap() == false) {
      return;
    }
    // The type, side and anchors attributes are written in that order on the same element.
    writer.writeStartElement("w10:wrap");
    writeWrapType(writer);
    writeWrapSide(writer);
    writeAnchors(writer);
    writer.writeEndElement();
  }

  /**
   * Write the attribute "anchors"
   * 
   * @param writer
   * @throws XMLStreamException
   */
  private void writeAnchors(XMLStreamWriter writer) throws XMLStreamException {

    if (getHorizontalRelative() != null) {

      // Only horizontal relative values 0 and 1 produce anchorx; other values add nothing. Because
      // hasWrap accepts types 5 and 6 through these same relatives, such a w10:wrap element may
      // carry only anchor attributes.
      switch (getHorizontalRelative()) {

        case 0: // Horizontal alignment is relative to the text margin of the page.
          writer.writeAttribute("anchorx", "margin");
          break;

        case 1: // Horizontal alignment is relative to the edge of the page.
          writer.writeAttribute("anchorx", "page");
          break;

        default:
          break;
      }
    } else {
      DebugLog.log(LogLevel.WRITE, "");
    }

    if (getVerticalRelative() != null) {

      // The vertical relative maps the same way to anchory; a null value here writes nothing and
      // is not logged.
      switch (getVerticalRelative()) {

        case 0: // Vertical alignment is relative to the text margin of the page.
          writer.writeAttribute("anchory", "margin");
          break;

        case 1: // Vertical alignment is relative to the edge of the page.
          writer.writeAttribute("anchory", "page");
          break;

        default:
          break;
      }
    }
  }

  /**
   * Write the 'side' attribute.
   * 
   * @param writer
   * @throws XMLStreamException
   */
  private void writeWrapSide(XMLStreamWriter writer) throws XMLStreamException {

    if (getWrapType() != null) {

      // needsWrapSide controls whether the side attribute applies to this wrap type at all; when
      // it does not, nothing is written and nothing is logged.
      if (needsWrapSide(getWrapType()) == false) {
        return;
      }

      if (getWrapSide() != null) {

        // Side 0 writes no attribute and values 1 to 3 map to named sides; anything else is only
        // logged.
        switch (getWrapSide()) {

          case 1:
            writer.writeAttribute("side", "left");
            break;

          case 2:
            writer.writeAttribute("side", "right");
            break;

          case 3:
            writer.writeAttribute("side", "largest");
            break;

          case 0:
            break;

          default:
            DebugLog.log(LogLevel.WRITE, "Invalid text wrapping style value");
        }

      } else {
        DebugLog.log(LogLevel.WRITE, "wrap side must be assigned...");
      }

    } else {
      DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");
    }
  }

  /**
   * Write the 'type' attribute
   * 
   * @param writer
   * @throws XMLStreamException
   */
  private void writeWrapType(XMLStreamWriter writer) throws XMLStreamException {

    if (getWrapType() != null) {
      // Types 1 to 4 map to named wrap types; other types that still reach here through hasWrap,
      // such as 5 and 6, get no type attribute.
      switch (getWrapType()) {

        case 1: // Square
          writer.writeAttribute("type", "square");
          break;

        case 2: // Tight
          writer.writeAttribute("type", "tight");
          break;

        case 3: // Through
          writer.writeAttribute("type", "through");
          break;

        case 4: // TopAndBottom
          writer.writeAttribute("type", "topAndBottom");
          break;

        default:
          break;
      }
    } else {
      DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");
    }
  }

  /**
   * Check if the 'w10:wrap' element has to be written.
   * 
   * @return
   */
  private boolean hasWrap() {

    // A switch on the boxed Integer unboxes it; the surrounding null check is what keeps this from
    // throwing.
    if (getWrapType() != null) {

      switch (getWrapType()) {

        case 0:
        case 7: // None
          return false;
        case 1:
        case 2:
        case 3:
        case 4:
          return true;
      }
    } else {
      DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");
      return false;
    }

    // Other wrap types, such as 5 and 6, reach this point. They wrap when either relative is 0
    // or 1; an unset relative is neither.
    if (getHorizontalRelative() != null && (getHorizontalRelative().intValue() == 0
        || getHorizontalRelative().intValue() == 1)) {

      return true;
    } else if (getVerticalRelative() != null && (getVerticalRelative().intValue() == 0
        || getVerticalRelative().intValue() == 1)) {

      return true;
    }
    return false;
  }

  /**
   * Write "w10:anchorlock" element
   * 
   * @param writer
   * @throws XMLStreamException
   */
  private void writeAnchorLock(XMLStreamWriter writer) throws XMLStreamException {

    if (getWrapType() != null) {

      // The anchor lock is written only for wrap types other than 0 and 7 and only when the flag
      // is true; false writes nothing.
      if (getWrapType().intValue() == 7
          || getWrapType().intValue() == 0) {
        return;
      } else {

        if (getAnchorLock() != null) {
          if (getAnchorLock()) {
            writer.writeEmptyElement("w10:anchorlock");
          }
        } else {
          DebugLog.log(LogLevel.WRITE, "anchorlock must be assigned...");
        }
      }
    } else {
      DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");
    }
  }

  /**
   * Write the attribute "o:allowoverlap"
   * 
   * @param writer
   * @throws XMLStreamException
   */
  private void writeAllowOverlap(XMLStreamWriter writer) throws XMLStreamException {

    if (getWrapType() != null) {

      // Same wrap-type exclusion as the anchor lock; the attribute is written only when overlap is
      // disallowed, as "f".
      if (getWrapType().intValue() == 7
          || getWrapType().intValue() == 0) {
        return;
      } else {

        if (getAllowOverlap() != null) {
          if (getAllowOverlap() == false) {
            writer.writeAttribute("o:allowoverlap", "f");
          }
        } else {
          DebugLog.log(LogLevel.WRITE, "anchorlock must be assigned...");
        }
      }

    } else {
      DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");
    }
  }

  /**
   * Write the attribute "o:allowincell"
   * 
   * @param writer
   * @throws XMLStreamException
   */
  private void writeAllowInCell(XMLStreamWriter writer) throws XMLStreamException {

    // A null wrap type or a null vertical relative both take the else branch below and log the
    // wrap-type message.
    if (getWrapType() != null && getVerticalRelative() != null) {

      if (getWrapType().intValue() == 7
          || getWrapType().intValue() == 0) {
        return;
      } else {
        if (getVerticalRelative() != null) {
          // allowincell is considered only when the vertical relative is 3; it is then written as
          // "f" only when in-cell placement is disallowed.
          if (getVerticalRelative().intValue() != 3) {
            return;
          }

          if (getAllowInCell() != null) {
            if (getAllowInCell() == false) {
              writer.writeAttribute("o:allowincell", "f");
            }

          } else {
            DebugLog.log(LogLevel.WRITE, "allowincell must be assigned...");
          }
        } else {
          DebugLog.log(LogLevel.WRITE, "vertical relative must be assigned in advance.");
        }
      }
    } else {
      DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");
    }
  }
}
