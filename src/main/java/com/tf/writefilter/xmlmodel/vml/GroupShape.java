/*
 * Serializes a group of VML child shapes as a v:group element through a StAX XMLStreamWriter. It
 * takes the group's position, size, wrapping and anchoring from state inherited from VmlElement.
 * write emits the start tag and its attributes. The style attribute is assembled in a StringWriter
 * from the wrap type, margins or named positions, size, z-index, relative anchors and wrap
 * distances. Each child in the ShapeList then writes itself, followed by an optional w10:wrap
 * element and w10:anchorlock. Nearly every helper branches on the wrap type, so it should be set
 * before write, and many missing values are only logged through DebugLog.
 */
package com.tf.writefilter.xmlmodel.vml;

import com.tf.common.debug.DebugLog;
import com.tf.common.debug.LogLevel;
import com.tf.writefilter.UnitConverter;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.word.XmlWriteContext;

import java.awt.Point;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class GroupShape extends VmlElement {
 
  /**
   * Children are kept in insertion order; a group with none writes nothing at all.
   */
  private ShapeList shapes = new ShapeList();
  /**
   * Both points stay null until their setters run, and a null point leaves its coord attribute out
   * of the output.
   */
  private Point coordOrigin; 
  private Point coordSize;
  
  /**
   * Groups report a constant 0, whatever their children are.
   */
  @Override
  public int getShapeType() {
    return 0;
  } 
  
  /**
   * A null child is only logged; it is still stored and counted by getChildCount.
   */
  public void addChild(ShapeChild shape){
    if(shape == null){      
      DebugLog.log(LogLevel.WRITE, "null을 설정하였습니다.");
    }  
    shapes.add(shape);
  }
  
  public int getChildCount(){
    return shapes.size();
  }
  
  /**
   * Only a non-empty group produces output. Attributes come before the child loop because an
   * XMLStreamWriter accepts attributes only until the first child content is written. The wrap and
   * anchorlock elements follow the children as the last content of v:group.
   */
  public void write(XmlWriteContext context, XMLStreamWriter writer) throws XmlModelException, XMLStreamException{
    if(shapes.size() > 0){    
      writer.writeStartElement("v:group");
        writeShapeAttributes(writer);    
        for(int i = 0; i < shapes.size(); ++i){
          shapes.get(i).write(context, writer);
        }
        writeWrap(writer);
        writeAnchorLock(writer);
      writer.writeEndElement();
    } else
      DebugLog.log(LogLevel.WRITE, "");
  }

  public Point getCoordOrigin(){
    return coordOrigin;
  }
  
  public Point getCoordSize(){
    return coordSize;
  }
  
  /**
   * Each call replaces the stored point, so the last call wins.
   */
  public void setCoordOrigin(int x, int y){
    coordOrigin = new Point(x, y);
  }
  
  public void setCoordSize(int x, int y){
    coordSize = new Point(x, y);
  }
  
  /**
   * Every attribute here must be written before any child content; id is skipped, with a log
   * entry, when unset.
   */
  private void writeShapeAttributes(XMLStreamWriter writer) throws XMLStreamException{
    if(getId() != null)
      writer.writeAttribute("id", getId());
    else
      DebugLog.log(LogLevel.WRITE, "id must be assigned...");
    writeStyleAttribute(writer);
    writeAllowOverlap(writer);
    writeAllowInCell(writer);
    writeCoordAttributes(writer);
  }
  
  /**
   * Each point is written as x,y; for example setCoordSize(21600, 10800) gives
   * coordsize="21600,10800".
   */
  private void writeCoordAttributes(XMLStreamWriter writer) throws XMLStreamException{
    if(getCoordSize() != null)
      writer.writeAttribute("coordsize",getCoordSize().x + "," + getCoordSize().y);
    if(getCoordOrigin() != null)
      writer.writeAttribute("coordorigin",getCoordOrigin().x + "," + getCoordOrigin().y);
  }
  
  /**
   * Builds the whole style value in memory first, since an attribute is written in one call. An
   * IOException from the StringWriter is rewrapped as XMLStreamException, keeping the original as
   * its cause.
   */
  private void writeStyleAttribute(XMLStreamWriter writer) throws XMLStreamException{
    try{
      StringWriter styleWriter = new StringWriter();
      // Any non-zero wrap type starts the style with position:absolute; type 0 and an unset type
      // add no position declaration.
      if(getWrapType() != null){
        if(getWrapType() != 0){
          styleWriter.write("position:absolute;");
        }
      } else  
        DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");      
      writeStyleProperties(styleWriter);
      writeSize(styleWriter);
      writeZIndex(styleWriter);
      writePositionRelative(styleWriter);
      writeWrapDistances(styleWriter);    
      styleWriter.flush();
      writer.writeAttribute("style", styleWriter.toString());
    
    } catch(IOException e){
      XMLStreamException exception = new XMLStreamException(e.getMessage());
      exception.initCause(e);
      throw exception;
    }
  }
  
  /**
   * For wrap type 7, the raw left and top values are written without a unit. For types 1 to 6,
   * each axis independently prefers a margin in points and falls back to the named mso-position
   * value. Other types, including 0, add nothing here.
   */
  private void writeStyleProperties(Writer writer) throws IOException{  

    if(getWrapType() != null){
      switch(getWrapType()){
        // none: absolute left and top
        case 7 :
          if(getLeft() == null || getTop() == null)
            DebugLog.log(LogLevel.WRITE, "left & top must be assigned while the text wrapping style is none...");
          writer.write("left:" + getLeft().intValue() + ";");
          writer.write("top:" + getTop().intValue() + ";");
          break;
        case 1 :
        case 4 :
        case 2 :
        case 3 :
        case 5 :
        case 6 :
          if(getMarginLeft() != null){
            // When a margin is set, the horizontal named position is ignored, so only one of the
            // two declarations appears per axis.
            float marginLeft = UnitConverter.convert(0, getMarginLeft(), 2);
            writer.write("margin-left:" + marginLeft + "pt;");
          } else if(getHorizontalPosition()!= null){
            String position = toHorizontalPosition(getHorizontalPosition());
            // A position that maps to null writes nothing for this axis.
            if(position != null)
              writer.write("mso-position-horizontal:" + position + ";");
          } else 
            DebugLog.log(LogLevel.WRITE, "");                           
          if(getMarginTop() != null){
            float marginTop = UnitConverter.convert(0, getMarginTop(), 2);
            writer.write("margin-top:" + marginTop + "pt;");
          } else if(getVerticalPosition() != null){
              String position = toVerticalPosition(getVerticalPosition());
              if(position != null)
                writer.write("mso-position-vertical:" + position + ";");
          } else
            DebugLog.log(LogLevel.WRITE, "");
          break;
        default :
        }        
    } else 
      DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");    
  }
  
  /**
   * Skipped when unset; otherwise the value is written as is, with no unit.
   */
  private void writeZIndex(Writer writer) throws IOException{
    if(getZIndex() == null)
      return;    
      writer.write("z-index:" + getZIndex() + ";");
  }
  
  /**
   * If the wrap type, width or height is missing, both log lines are emitted whichever is absent,
   * and no size is written.
   */
  private void writeSize(Writer writer) throws IOException{
    float width, height;
    if(getWrapType() == null || getWidth() == null || getHeight() == null){
      DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");
      DebugLog.log(LogLevel.WRITE, "width & height must be assigned...");
    } else {
      // Type 7 writes raw values without a unit, matching the raw left and top from
      // writeStyleProperties; other types convert both through UnitConverter and append pt.
      if(getWrapType() == 7){
        writer.write("width:" + getWidth() + ";" +
            "height:" + getHeight() + ";");
      } else {
        width = UnitConverter.convert(0, getWidth(), 2);
        height = UnitConverter.convert(0, getHeight(), 2);      
        writer.write("width:" + width + "pt;" + "height:" + height + "pt;");
      }
    }
  }
     
  /**
   * Types 7 and 0 return early. Every other type writes relative declarations only when both
   * relatives are set. A relative equal to 2, or one that maps to null, is left out on its own
   * axis only.
   */
  private void writePositionRelative(Writer writer) throws IOException{
    if(getWrapType() != null){    
    switch(getWrapType()){
      case 7 :
        // NONE
        return;
      case 0 :
        return;
    }
    if(getHorizontalRelative() != null && getVerticalRelative() != null){
      if(getHorizontalRelative() != 2){
        String position = toHorizontalRelative(getHorizontalRelative());
        if(position != null)
          writer.write("mso-position-horizontal-relative:" + position + ";");
      }
      if(getVerticalRelative() != 2){
        String position = toVerticalRelative(getVerticalRelative());
        if(position != null)
          writer.write("mso-position-vertical-relative:" + position + ";");
      }
    } else 
      DebugLog.log(LogLevel.WRITE, "");
    } else
      DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");
  }
     
  /**
   * Which sides get a distance depends on the wrap type. Square writes all four, top and bottom
   * writes only top and bottom, and tight and through write only left and right. Types 0, 5, 6 and
   * 7 write none, and any other value is logged.
   */
  private void writeWrapDistances(Writer writer) throws IOException{
    if(getWrapType() != null){    
    switch (getWrapType()) {
    case 0 : 
      break;
    case 1 : // square
      writeWrapDistanceLeft(writer);
      writeWrapDistanceRight(writer);
      writeWrapDistanceTop(writer);
      writeWrapDistanceBottom(writer);
      break;
    case 4 : // top and bottom
      writeWrapDistanceTop(writer);
      writeWrapDistanceBottom(writer);
      break;
    case 2 : // tight
    case 3 : // through
      writeWrapDistanceLeft(writer);
      writeWrapDistanceRight(writer);
      break;
    case 5 :
    case 6 :
    case 7 :
      break;
    default:
      DebugLog.log(LogLevel.WRITE, "Invalid text wrapping value");
      }
    } else 
      DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");
  }
  
  /**
   * A distance that converts to exactly 0 is omitted, so a zero distance adds nothing to style;
   * the right, top and bottom helpers follow the same pattern.
   */
  private void writeWrapDistanceLeft(Writer writer) throws IOException{
    float wrapDistance;
    if(getWrapDistanceLeft() != null){
      wrapDistance = UnitConverter.convert(0, getWrapDistanceLeft(), 2);
      if(wrapDistance == 0)
        return;
      
      writer.write("mso-wrap-distance-left:" + wrapDistance + "pt;");
    } else
      DebugLog.log(LogLevel.WRITE, "wrap distance left must be assigned...");
  }
  
  private void writeWrapDistanceRight(Writer writer) throws IOException{
    float wrapDistance;
    if(getWrapDistanceRight() != null){
      wrapDistance = UnitConverter.convert(0, getWrapDistanceRight(), 2);
      if(wrapDistance == 0)
        return;
      writer.write("mso-wrap-distance-right:" + wrapDistance + "pt;");
    } else
      DebugLog.log(LogLevel.WRITE, "wrap distance right must be assigned...");
  }
  
  private void writeWrapDistanceTop(Writer writer) throws IOException{
    float wrapDistance;
    if(getWrapDistanceTop() != null){
      wrapDistance = UnitConverter.convert(0, getWrapDistanceTop(), 2);
      if(wrapDistance == 0)
        return;
      writer.write("mso-wrap-distance-top:" + wrapDistance + "pt;");
    } else
      DebugLog.log(LogLevel.WRITE, "wrap distance top must be assigned...");
  }
  
  private void writeWrapDistanceBottom(Writer writer) throws IOException{
    float wrapDistance;
    if(getWrapDistanceBottom() != null){
      wrapDistance = UnitConverter.convert(0, getWrapDistanceBottom(), 2);
      if(wrapDistance == 0)
        return;
      writer.write("mso-wrap-distance-bottom:" + wrapDistance + "pt;");
    } else
      DebugLog.log(LogLevel.WRITE, "wrap distance bottom must be assigned...");
  }
  
  /**
   * Runs after the children, so w10:wrap becomes a child element of v:group. Its type, side and
   * anchor attributes must all be written before writeEndElement closes it.
   */
  private void writeWrap(XMLStreamWriter writer) throws XMLStreamException{
    if(!isWrapping())
      return;
  
  writer.writeStartElement("w10:wrap");
    writeWrapType(writer); // type
    writeWrapSide(writer); // side
    writeAnchor(writer);
  writer.writeEndElement();
  }
  
  /**
   * Relative values 0 and 1 map to margin and page, and any other value writes no attribute. These
   * are the same two values that isWrapping accepts for uncommon wrap types.
   */
  private void writeAnchor(XMLStreamWriter writer) throws XMLStreamException{
    if(getHorizontalRelative() != null){
      switch (getHorizontalRelative()) {
      case 0 : 
        writer.writeAttribute("anchorx", "margin");
        break;
      case 1 :
        writer.writeAttribute("anchorx", "page");
        break;
      default :
      }
    } else {
      DebugLog.log(LogLevel.WRITE, "");
    }
    if(getVerticalRelative() != null){
      switch (getVerticalRelative()) {
      case 0 : 
        writer.writeAttribute("anchory", "margin");
        break;
      case 1 :
        writer.writeAttribute("anchory", "page");
        break;
      default :
      }
    } else {
      DebugLog.log(LogLevel.WRITE, "");
    }
  }
  
  /**
   * needsWrapSide decides by wrap type whether a side applies. Side 0 writes nothing, and 1 to 3
   * map to left, right and largest.
   */
  private void writeWrapSide(XMLStreamWriter writer) throws XMLStreamException{
    if(getWrapType() != null){
      if(!needsWrapSide(getWrapType()))
        return;
        
      if(getWrapSide() == null)
        DebugLog.log(LogLevel.WRITE, "wrap side must be assigned...");
      else {
        switch (getWrapSide()) {
        case 0 :
          break;
        case 1 :
          writer.writeAttribute("side", "left");
          break;
        case 2 :
          writer.writeAttribute("side", "right");
          break;
        case 3 :
          writer.writeAttribute("side", "largest");
          break;
        default:
          DebugLog.log(LogLevel.WRITE, "Invalid text wrapping style value");
        }
      }    
    } else 
      DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");
  }
  
  /**
   * Only types 1 to 4 name a type. A group that wraps only through isWrapping's relative check,
   * such as type 5 with horizontal relative 1, gets w10:wrap with anchorx page and no type
   * attribute.
   */
  private void writeWrapType(XMLStreamWriter writer) throws XMLStreamException{
    if(getWrapType() != null){
      switch (getWrapType()) {
      case 1 :
        writer.writeAttribute("type", "square");
        break;
      case 2 :
        writer.writeAttribute("type", "tight");
        break;
      case 3 :
        writer.writeAttribute("type", "through");
        break;
      case 4 :
        writer.writeAttribute("type","topAndBottom");
        break;
      default :
      }      
    } else 
      DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");
  }
  
  /**
   * Wrap types 1 to 4 always wrap and 0 and 7 never do. Any other value wraps only when either
   * relative is 0 or 1; an unset relative is neither.
   */
  private boolean isWrapping(){
    if(getWrapType() == null){
      DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");
      return false;
    }
    switch (getWrapType()) {
    case 1 : // square
    case 2 : // tight
    case 3 : // through
    case 4 : // top and bottom
      return true;
     case 0 :
     case 7 : // none
      return false;
    default:
      if((getHorizontalRelative() != null && (getHorizontalRelative() == 0 || getHorizontalRelative() == 1)) ||
          (getVerticalRelative() != null && (getVerticalRelative() == 0 || getVerticalRelative() == 1))){
        return true;
      } else {
        return false;
      }
    }
  }
  
  /**
   * Written as an empty element after w10:wrap, and only when the lock is true; types 7 and 0
   * never get one.
   */
  private void writeAnchorLock(XMLStreamWriter writer) throws XMLStreamException{
    if(getWrapType() != null){
      if(getWrapType() == 7 || getWrapType() == 0)
        return;
      
      if(getAnchorLock() != null){
        if(getAnchorLock() == true){
          writer.writeEmptyElement("w10:anchorlock");
        }
      } else 
        DebugLog.log(LogLevel.WRITE, "anchorlock must be assigned...");
    } else 
      DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");    
  }
  
  /**
   * Only false is written, as f; true is left out of the output, and types 7 and 0 skip the
   * attribute entirely.
   */
  private void writeAllowOverlap(XMLStreamWriter writer) throws XMLStreamException{
    if(getWrapType() != null){
      if(getWrapType() == 7 || getWrapType() == 0)
        return;
      if(getAllowOverlap() != null){
        if(getAllowOverlap() == false){
          writer.writeAttribute("o:allowoverlap", "f");
        }
      } else 
        DebugLog.log(LogLevel.WRITE, "allowoverlap must be assigned...");
    } else 
      DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");
  }
  
  /**
   * Needs both the wrap type and the vertical relative. A missing vertical relative reaches the
   * outer else and logs the wrap type message. Only vertical relative 3 goes on to the allowincell
   * check, and only false is written.
   */
  private void writeAllowInCell(XMLStreamWriter writer) throws XMLStreamException{
    if(getWrapType() != null && getVerticalRelative() != null){
    if(getWrapType() == 7 || getWrapType() == 0)
      return;
    
      if(getVerticalRelative() != null){
        if(getVerticalRelative() != 3)
          return;    
        if(getAllowInCell() != null){
          if(getAllowInCell() == false)
            writer.writeAttribute("o:allowincell", "f");
        } else
          DebugLog.log(LogLevel.WRITE, "allowincell must be assigned...");    
      } else 
        DebugLog.log(LogLevel.WRITE, "vertical relative must be assigned in advance.");
    } else 
      DebugLog.log(LogLevel.WRITE, "wrap type must be assigned...");
  }
}
