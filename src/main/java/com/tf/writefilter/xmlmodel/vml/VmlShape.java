/*
 * Builds a VML v:shape element that shows a picture and writes it through an XMLStreamWriter. A
 * caller sets position, fill, client data and image data, and loadPicture stores the bytes in the
 * context's BinaryData, keeping a PictureData only when the store reports the path as not yet
 * referenced. write emits that picture first, if one is held, and then the v:shape with its
 * attributes, a v:imagedata child, an optional w10:wrap, an optional w10:anchorlock and optional
 * client data. Most attributes and children depend on the integer wrap type from getWrapType, and
 * types 0 and 7 leave out the wrap element, the anchor lock and the overlap and cell flags. The
 * checks on settings report through DebugLog instead of throwing.
 */
package com.tf.writefilter.xmlmodel.vml;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.writefilter.UnitConverter;
import com.tf.writefilter.xmlmodel.XmlEscaper;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlPart;
import com.tf.writefilter.xmlmodel.word.XmlWriteContext;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * vml shape를 만들기 위한 객체.
 */
public class VmlShape extends VmlElement implements PositionedShape, FilledShape, PictureShape {
    //================= 속성 =======================

    /** 그림의 위치 */
    private ShapePosition position =null;
    
    /** 그림 삽입 명령에서 지정한 그림의 이름(c:/test/test.bmp등의 full path가 아니라 test.bmp등...*/
    private String pictureName = null;
    
    /** picture store에서 가져온 Picture 객체가 저장된 곳 */
    private PictureData picture =null;
    
    /** 
     * v:shape 하위의 clientdata(o:ClientData)객체
     */
    private XmlPart clientData=null;
    

    /** 
     * v:shape의 하위 item imagedata를 가지고 있을 객체이다.
     */
    private VmlImageData imageData = new VmlImageData();
    
    private Fill fill =null;

    @Override
    public int getShapeType() {
        return 75;
    }

    public void setPosition(ShapePosition position){
        this.position = position;
    }
    
    public ShapePosition getPosition(){
        return this.position;
    }
    

    public void setFill(Fill fill) {
        this.fill = fill;
    }
    
    public Fill getFill() {
        return this.fill;
    }
    
    /** Picture 객체를 반환한다 */
    public PictureData getPicture() {
        // Null until loadPicture finds the path unreferenced in the store; write emits the picture
        // only when this is non-null.
        return this.picture;
    }

   /**
    * 그림 데이터를 context의 picture store에 저장하고, 처음 추가된 그림이면 picture 객체를 가져온다.
    */
    public void loadPicture(String filePath, byte[] pictureData, XmlWriteContext context) {
        // These checks only log; they neither return nor throw.
        if (filePath == null) {
            DebugLog.log(DebugCategory.WRITE, "invalid parameter");
        }
        if (pictureData == null) {
            DebugLog.log(DebugCategory.WRITE, "invalid parameter");
        }
        if (filePath.indexOf(".") < 0) {
            DebugLog.log(DebugCategory.WRITE, "extension\uc774 \uc788\uc5b4\uc57c \ud55c\ub2e4.");
        }

        /** picture의 이름을 pictureName field에 저장해둔다.(v:shape에서 사용) */
        this.pictureName = filePath;
        // The lower-cased copy is used only for the two checks below; pictureName keeps the
        // caller's casing, and that is the value write later passes to the image data as src.
        String imagePath = getPictureName().toLowerCase();

        if (imagePath.indexOf("wordml://", 0) != -1) {
            DebugLog.log(DebugCategory.WRITE, "");
        }
        if (imagePath.indexOf(".", 0) < 0) {
            DebugLog.log(DebugCategory.WRITE, "");
        }

       
        //context에서 BinaryData객체를 얻는다.
        BinaryData pictureStore = context.getBinaryData();
        
        //pictureStore에 그림을 저장한다.
        try {
			// A PictureStoreException is logged and swallowed, so the lookup below still runs and
			// picture is set only if the store holds the path anyway.
			pictureStore.addPicture(filePath, pictureData);
		} catch (PictureStoreException e) {
			DebugLog.logError(DebugCategory.WRITE, e.getMessage(), e);
		}
        
        //picture store에서 picture를 가져온다
        if (pictureStore.containsPicture(filePath)) {
            // Picture is assigned only for a path the store reports as not yet referenced;
            // otherwise the field keeps its previous value, which is null on a fresh shape, and
            // write then emits no picture data for this shape.
            if (!pictureStore.isPictureReferenced(filePath)) { // 그림을 처음 추가한다면...
                this.picture = pictureStore.getPicture(filePath);
                DebugLog.log(DebugCategory.WRITE, "picture " + filePath + " added to a HPicture object....");
            }
        }
    }

    /** picture의 이름을 return한다.(v:shape에서 사용) */
    public String getPictureName() {
        return this.pictureName;
    }

    public void setClientData(XmlPart clientData){
        this.clientData = clientData;
    }
    /**
     * v:shape element 하위 imagedata element 구성을 위한 imagedata를 set한다.
     */
    public void setImageData(VmlImageData imagedata) {
        // Replaces the default instance; writeShape later overwrites its src with the picture
        // name, so a src set on the passed object does not survive a write.
        this.imageData = imagedata;
    }
    
    /**
     * v:shape element 하위에 저장된 clientdata를 get한다.
     */
    public XmlPart getClientData(){
        return this.clientData;
    }
    
    /**
     * v:shape element 하위 imagedata element 구성을 위해서 저장된 imagedata를 get한다.
     */
    public VmlImageData getImageData() {
        return this.imageData;
    }

    /** 
     * v:imagedata에 사용될 그림의 이름을 지정한다(그림 전체의 path가 아닌 이름만...e.g) 그림이름.bmp등)
     * @param src 기 저장된 그림의 이름
     */
    public void setImageSrc(String src) {
        if (src == null) {
            DebugLog.log(DebugCategory.WRITE, "");
        }
        // A null src reaches VmlImageData.setSrc, which removes the src key, so writeShape then
        // skips v:imagedata.
        this.imageData.setSrc(src);
    }

    //================= Write =======================//
    public void write(XmlWriteContext context, XMLStreamWriter writer) throws XmlModelException, XMLStreamException{
        /** v:shape가 가지는 picture의 이름을 얻는다 */
        String imagePath = getPictureName();
        // A missing name is only logged; writeShape still runs and, with a null name, writes no
        // v:imagedata.
        if (imagePath == null) {
            DebugLog.log(DebugCategory.WRITE, "you have to assign the picture's name.");
        } else {
            imagePath = getPictureName().toLowerCase();
            if (imagePath.indexOf("wordml://", 0) != -1) {
                DebugLog.log(DebugCategory.WRITE, "");
            }
            if (imagePath.indexOf(".", 0) < 0) {
                DebugLog.log(DebugCategory.WRITE, "");
            }
        }

        //picture가 존재한다면 이에 대한 wordml doc을 생성한다.
        if (picture != null) {
             // The picture's own output is written before the v:shape start tag.
             picture.write(context,writer);
        }

        //v:shape wordml을 생성한다.
        writeShape(context,writer, getPictureName());
    }

    //shape
    private void writeShape(XmlWriteContext context, XMLStreamWriter writer, String path) throws XMLStreamException,XmlModelException {
        //저장한 imagedata에 그림의 이름을 지정한다.
        setImageSrc(path);
        // Every attribute must be written between this start tag and the first child element,
        // which is why writeAttributes runs before imagedata, wrap, anchorlock and client data.
        writer.writeStartElement("v:shape");
        //속성 id, type, href, style, allowoverlap, allowincell 등을 지정한다.
        writeAttributes(writer);
        //v:shape하위의 v:imagedata를 생성한다. 
        if (imageData.getSrc() != null) {
            imageData.write(context,writer);
        }
		
		//w10:wrap을 생성한다.
        writeWrap(writer);

        //w10:anchorlock을 생성한다.
        writeAnchorLock(writer);
        
        // Client data goes last, after wrap and anchorlock.
        if(clientData != null) {
            //o:clientData를 생성한다.
            clientData.write(context,writer);
        }
        
        writer.writeEndElement();
    }
    
    /** v:Shape 속성 **/
    private void writeAttributes(XMLStreamWriter writer) throws XMLStreamException {
        /* id */
        if (getId() != null) {
            // Without an id the attribute is left out and only a log entry records it.
            writer.writeAttribute("id", getId());
        } else {
            DebugLog.log(DebugCategory.WRITE, "id must be assigned...");
        }
        
        /* type------># _x0000_t* (*부분에 해당하는 token값...) */
        if (getShapeType() < 0) {
            DebugLog.log(DebugCategory.WRITE, "");
        }
        //type 속성의 token값을 생성한다.(id는 '_x0000_t' 에 이어서 생기도록 한다.)
        // Built from getShapeType, so for this class the value is "#_x0000_t75". A negative id
        // is only logged and is still written.
        writer.writeAttribute("type", "#_x0000_t" + getShapeType());
        
        /* href(hyperlink)   */
        writeHyperlink(writer);
        /* style */
        writeStyle(writer);
        /* o:allowoverlap */
        writeAllowOverlap(writer);
        /* o:allowincell */
        writeAllowInCell(writer);
    }
    
    /** v:shape 속성 - href(hyperlink) */
    private void writeHyperlink(XMLStreamWriter writer) throws XMLStreamException {
        if (getHref() != null) {
            if (getWrapType() == null) {
                DebugLog.log(DebugCategory.WRITE, "wrap type must be assigned...");
            }
            if (getWrapType() != null && getWrapType().intValue() == 0) {
                DebugLog.log(DebugCategory.WRITE, "use HHyperLink class when in line with text...");
            }
            
            if (getWrapType() != null && getWrapType().intValue() != 0) {
                
                String URL = getHref().toLowerCase();
                    
                if (!URL.startsWith("http://")) {
                    DebugLog.log(DebugCategory.WRITE, "Invalid Address Type...");
                }
                if(URL.startsWith("http://")) {
                	try {
						// The href is escaped into a string buffer first so that an IOException
						// from XmlEscaper can be rewrapped as the XMLStreamException this method
						// declares.
						StringWriter w = new StringWriter();
						XmlEscaper.escape(w, getHref());
						w.flush();
	                    writer.writeAttribute("href", w.toString());
					} catch (IOException e) {
						XMLStreamException streamException = new XMLStreamException(e.getMessage());
						streamException.initCause(e);
						throw streamException;
					}
                }
            }
        }
    }
    
    /** v:shape 속성 - style */
    private void writeStyle(XMLStreamWriter writer) throws XMLStreamException {
        
        // The whole style value is assembled in one StringWriter and written as a single
        // attribute, since an element can carry style only once; the Writer-based helpers declare
        // IOException, which is rewrapped below.
        try {
        	StringWriter sw =new StringWriter();
        	
            if (getWrapType() != null) {
                if (getWrapType().intValue() != 0) {
                    // Any wrap type other than 0 starts the style with position:absolute, so for
                    // type 0 the style holds only size and z-index.
                    sw.write("position:absolute;");
                }
            } else {
                DebugLog.log(DebugCategory.WRITE, "wrap type must be assigned...");
            }
            
            writePositionStyle(sw);
            writeSizeStyle(sw);
            writeZIndex(sw);
            writeRelativePositionStyle(sw);
            writeWrapDistanceStyle(sw);
            sw.flush();
            // Example: wrap type 7 with left 10, top 20, width 100, height 50 and no z-index gives
            // position:absolute;left:10;top:20;width:100;height:50; because relative and distance
            // parts are skipped for type 7.
            writer.writeAttribute("style", sw.toString());
            
		} catch (IOException e) {
			XMLStreamException streamException = new XMLStreamException(e.getMessage());
			streamException.initCause(e);
			throw streamException;			
		}
    }

  /** margin, position-horizontal, position-vertical, left, top */
    private void writePositionStyle(Writer sw) throws IOException {
        if (getWrapType() != null) {
            switch (getWrapType().intValue()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // For wrap types 1 to 6 a margin wins over a named position on each axis:
                // margin-left is converted with UnitConverter.convert(0, value, 2) and written in
                // pt, and mso-position-horizontal is written only when no margin is set and
                // toHorizontalPosition returns non-null.
                if (getMarginLeft() == null && getHorizontalPosition() == null) {                    
                    DebugLog.log(DebugCategory.WRITE, "");
                }
                if (getMarginLeft() != null) {
                    float f = UnitConverter.convert(0, getMarginLeft().intValue(), 2);
                    sw.write("margin-left:" + f + "pt;");
                } else if(getHorizontalPosition() != null){
                    String left = toHorizontalPosition(getHorizontalPosition());
                    if(left != null)
                    sw.write("mso-position-horizontal:"+left+";");
                }
                // The vertical axis follows the same rule with margin-top and
                // mso-position-vertical.
                if (getMarginTop() == null && getVerticalPosition() == null) {
                    DebugLog.log(DebugCategory.WRITE, "");
                }
                if (getMarginTop() != null) {
                    float f = UnitConverter.convert(0, getMarginTop().intValue(), 2);
                    sw.write("margin-top:" + f + "pt;");
                }else if(getVerticalPosition() != null){
                    String top = toVerticalPosition(getVerticalPosition());
                    if(top !=null){
                        sw.write("mso-position-vertical:"+top+";");
                    }
                }
                break;
            case 7:
              // Type 7 writes the raw left and top values with no unit conversion and no unit
              // suffix.
              if (getLeft() == null || getTop() == null) { 
                  DebugLog.log(DebugCategory.WRITE, "left & top must be assigned while the text wrapping style is none...");
              }
              sw.write("left:" + getLeft().intValue() + ";");
              sw.write("top:" + getTop().intValue() + ";");
              break;
            default:
            	break;
            }
        } else {
            DebugLog.log(DebugCategory.WRITE, "wrap type must be assigned...");
        }
    }

    /** width, height */
    private void writeSizeStyle(Writer sw) throws IOException {
        if (getWrapType() == null) {
            DebugLog.log(DebugCategory.WRITE, "wrap type must be assigned...");
        }
        if (getWidth() == null || getHeight() == null) {
            DebugLog.log(DebugCategory.WRITE, "width & height must be assigned...");
        }
        // Size is written only when wrap type, width and height are all set; type 7 keeps raw
        // integers without a unit, and every other type converts both to pt.
        if (getWrapType() != null && getWidth() != null&&getHeight() !=null) {
            if (getWrapType().intValue() == 7) {
                /** width, height - 변환 없이 int 값으로 쓴다. */
                sw.write("width:" + getWidth().intValue() + ";" + "height:" + getHeight().intValue() + ";");
            } else {
                /** width, height - pt 단위로 변환해서 쓴다. */
                float w = UnitConverter.convert(0, getWidth().intValue(), 2);
                float h = UnitConverter.convert(0, getHeight().intValue(), 2);
                sw.write("width:" + w + "pt;height:" + h + "pt;");
            }
        }
    }

    /** z-index */
    private void writeZIndex(Writer sw) throws IOException {
        // z-index does not depend on the wrap type and is written whenever it is set.
        if(getZIndex() != null){
            sw.write("z-index:"+getZIndex().intValue()+";");
        }
    }

    /** position-horizontal-relative, position-vertical-relative */
    private void writeRelativePositionStyle(Writer sw) throws IOException {
         if (getWrapType() != null) {
            int wrap = getWrapType().intValue();
            // Types 7 and 0 carry no relative positioning, so the method returns before looking at
            // the relative values.
            if (wrap == 7 || wrap == 0) {
                return;
              }

            // Both relative values must be set, or neither is written; a value of 2 on either axis
            // is left out, as is any value the to*Relative helpers map to null.
            if (getHorizontalRelative() != null && getVerticalRelative() != null) {
                if(getHorizontalRelative().intValue() != 2){
                    String left = toHorizontalRelative(getHorizontalRelative());
                    if(left !=null){
                        sw.write("mso-position-horizontal-relative:"+left+";");
                    }
                }

                if(getVerticalRelative().intValue() != 2){
                    String top = toVerticalRelative(getVerticalRelative());
                    if(top != null){
                        sw.write("mso-position-vertical-relative:"+top+";");   
                    }
                }
            } else {
                DebugLog.log(DebugCategory.WRITE, "");
            }

        } else {
            DebugLog.log(DebugCategory.WRITE, "wrap type must be assigned...");
        }
    }

    /** mso-wrap-distance-left, right, top, bottom */
    private void writeWrapDistanceStyle(Writer sw) throws IOException {
        if (getWrapType() != null) {
            int wrap = getWrapType().intValue();
            // The wrap type picks which distances go out: 1 writes all four, 2 and 3 left and
            // right, 4 top and bottom, and 0, 5, 6 and 7 none; other values are logged.
            switch (wrap) {
            case 0:
            case 5:
            case 6:
            case 7:
                break;
            case 1:
                writeWrapDistanceLeft(sw);
                writeWrapDistanceRight(sw);
                writeWrapDistanceTop(sw);
                writeWrapDistanceBottom(sw);
                break;
            case 2:
                writeWrapDistanceLeft(sw);
                writeWrapDistanceRight(sw);
                break;
            case 3:
                writeWrapDistanceLeft(sw);
                writeWrapDistanceRight(sw);
                break;
            case 4:
                writeWrapDistanceTop(sw);
                writeWrapDistanceBottom(sw);
                break;
            default:
                DebugLog.log(DebugCategory.WRITE, "Invalid text wrapping value");
                break;
            }
        } else {
            DebugLog.log(DebugCategory.WRITE, "wrap type must be assigned...");
        }

    }

    /** mso-wrap-distance-left */
    private void writeWrapDistanceLeft(Writer sw)throws IOException {
        // An unset distance is only logged, and the other sides are still written.
        if (getWrapDistanceLeft() != null) {
            float f = UnitConverter.convert(0, getWrapDistanceLeft().intValue(), 2);
            if (f != 0) {/** zero인 경우는 세팅되지 않는다. 즉, zero값이 default인 셈*/
                sw.write("mso-wrap-distance-left:" + f + "pt;");
            }
        } else {
            DebugLog.log(DebugCategory.WRITE, "wrap distance left must be assigned...");
        }
    }

    /** mso-wrap-distance-right */
    private void writeWrapDistanceRight(Writer sw) throws IOException {
        if (getWrapDistanceRight() != null) {
            float f = UnitConverter.convert(0, getWrapDistanceRight().intValue(), 2);
            if (f != 0) {/** zero인 경우는 세팅되지 않는다. 즉, zero값이 default인 셈*/
                sw.write("mso-wrap-distance-right:" + f + "pt;");
            }
        } else {
            DebugLog.log(DebugCategory.WRITE, "wrap distance left must be assigned...");
        }

    }

    /** mso-wrap-distance-top*/
    private void writeWrapDistanceTop(Writer sw) throws IOException  {
        if (getWrapDistanceTop() != null) {
            float f = UnitConverter.convert(0, getWrapDistanceTop().intValue(), 2);
            if (f != 0) {/** zero인 경우는 세팅되지 않는다. 즉, zero값이 default인 셈*/
                sw.write("mso-wrap-distance-top:" + f + "pt;");
            }
        } else {
            DebugLog.log(DebugCategory.WRITE, "wrap distance left must be assigned...");
        }
    }

    /** mso-wrap-distance-bottom*/
    private void writeWrapDistanceBottom(Writer sw)throws IOException {
        if (getWrapDistanceBottom() != null) {
            float f = UnitConverter.convert(0, getWrapDistanceBottom().intValue(), 2);
            if (f != 0) {/** zero인 경우는 세팅되지 않는다. 즉, zero값이 default인 셈*/
                sw.write("mso-wrap-distance-bottom:" + f + "pt;");
            }
        } else {
            DebugLog.log(DebugCategory.WRITE, "wrap distance left must be assigned...");
        }
    }

    /** v:Shape 하위 w10:wrap (element) */
    private void writeWrap(XMLStreamWriter writer) throws XMLStreamException {
            // needsWrapElement decides first, so wrap types 0 and 7 never produce w10:wrap.
            if (!needsWrapElement()){
                return;
            }

            writer.writeStartElement("w10:wrap");
           
            // Inside w10:wrap the attributes come in the order type, side, anchorx/anchory; a wrap
            // element chosen by anchors alone gets no type attribute.
            writeWrapType(writer);
            writeWrapSide(writer);
            writeAnchor(writer);

            writer.writeEndElement();

    }
    
    /******************* w10:wrap *********************/
    private void writeAnchor(XMLStreamWriter writer) throws XMLStreamException {
        if (getHorizontalRelative() == null || getVerticalRelative() == null) {
            DebugLog.log(DebugCategory.WRITE, "");
        }

        // Anchors 0 and 1 map to margin and page; any other value writes nothing for that axis.
        if (getHorizontalRelative() != null) {
            switch (getHorizontalRelative().intValue()) {
            case 0:
                writer.writeAttribute("anchorx", "margin");
                break;
            case 1:
                writer.writeAttribute("anchorx", "page");
                break;
            default:
            	break;
            }
        }
        if (getVerticalRelative() != null) {
            switch (getVerticalRelative().intValue()) {
            case 0:
                writer.writeAttribute("anchory", "margin");
                break;
            case 1:
                writer.writeAttribute("anchory", "page");
                break;
            default:
            	break;
            }
        }
    }

    /******************* w10:wrap *********************/
    private void writeWrapSide(XMLStreamWriter writer) throws XMLStreamException {
        if (getWrapType() != null) {
            if (!needsWrapSide(getWrapType())) {
                /** 특별히 side text wrapping을 지정할 필요가 없는 경우 */
                return;
            }

            // Side 0 writes no attribute, and 1–3 map to left, right and largest. Wrap types that
            // needsWrapSide rejects never get a side.
            if (getWrapSide() != null) {
                switch (getWrapSide().intValue()) {
                case 0:
                    break;
                case 1:
                    writer.writeAttribute("side", "left");
                    break;
                case 2:
                    writer.writeAttribute("side", "right");
                    break;
                case 3:
                    writer.writeAttribute("side", "largest");
                    break;
                default:
                    DebugLog.log(DebugCategory.WRITE, "Invalid text wrapping style value");
                    break;
                }
            } else {
                DebugLog.log(DebugCategory.WRITE, "wrap side left must be assigned...");
            }
        } else {
            DebugLog.log(DebugCategory.WRITE, "wrap type left must be assigned...");
        }
    }

    /******************* w10:wrap *********************/
    private void writeWrapType(XMLStreamWriter writer) throws XMLStreamException {
        if (getWrapType() != null) {
            // Only types 1 to 4 have a type token; any other type that reaches here through the
            // anchors gets no type attribute.
            switch (getWrapType().intValue()) {
            case 1:
                writer.writeAttribute("type", "square");
                break;
            case 2:
                writer.writeAttribute("type", "tight");
                break;
            case 3:
                writer.writeAttribute("type", "through");
                break;
            case 4:
                writer.writeAttribute("type", "topAndBottom");
                break;
            default:
            	break;
            }
        } else {
            DebugLog.log(DebugCategory.WRITE, "wrap type must be assigned...");
        }
    }

    /** v:shape 태그 안에서 w10:wrap 태그가 필요한지를 return한다 */
    private boolean needsWrapElement()  {
        // Types 1–4 always need w10:wrap and types 0 and 7 never do. Any other type needs it only
        // when either anchor is 0 or 1; an unset anchor is neither.
        if (getWrapType() != null) {
            switch (getWrapType().intValue()) {
            case 0:
            case 7:                /** 위의 wrap type은 wrap element가 필요하지 않다. */
                return false;
            case 1:
            case 2:
            case 3:
            case 4:
                return true;    /** 위의 wrap type은 반드시 wrap element가 필요하다. */
            default:
                /** anchor가 margin(0)이나 page(1)를 기준으로할때는 wrap element가 필요하다. */
                if (getHorizontalRelative() != null && (getHorizontalRelative().intValue() == 0 ||
                        getHorizontalRelative().intValue() == 1)) {
                    // Example: wrap type 5 with horizontal relative 2 and vertical relative 1
                    // fails the first test and passes the second, so w10:wrap is written with
                    // anchory page and no type attribute.
                    return true;
                } else if (getVerticalRelative() != null && (getVerticalRelative().intValue() == 0 ||
                        getVerticalRelative().intValue() == 1)) {
                    return true;
                }

                return false;
            }
        }
        // A null wrap type also gives false, so no w10:wrap is written.
        DebugLog.log(DebugCategory.WRITE, "wrap type must be assigned...");
        return false;
    }

    /******************* w10:anchorlock *********************/
    private void writeAnchorLock(XMLStreamWriter writer)throws XMLStreamException {
        if (getWrapType() != null) {
            // Types 0 and 7 return before the lock is read.
            if (getWrapType().intValue() == 7 ||
                getWrapType().intValue() == 0) {
                return;
            }

            // The element is written empty and only for a true lock; false writes nothing, and
            // null only logs.
            if (getAnchorLock()!=null) {
                /** 
                 * anchorlock이 true인 경우에만 tag를 선언한다.
                 */
                if (getAnchorLock()) {
                    writer.writeEmptyElement("w10:anchorlock");
                }
            } else {
                DebugLog.log(DebugCategory.WRITE, "anchorlock must be assigned...");
            }
        } else {
            DebugLog.log(DebugCategory.WRITE, "wrap type must be assigned...");
        }
    }

    /******************* o:allowoverlap *********************/
    private void writeAllowOverlap(XMLStreamWriter writer) throws XMLStreamException {
        if (getWrapType() != null) {
            if (getWrapType().intValue() == 7 ||
                getWrapType().intValue() == 0) {
                return;
            }

            if (getAllowOverlap()!=null) {
                // Only false is written, as o:allowoverlap f; true writes nothing.
                if (!getAllowOverlap()) {
                    writer.writeAttribute("o:allowoverlap", "f");
                }
            } else {
                DebugLog.log(DebugCategory.WRITE, "anchorlock must be assigned...");
            }
        } else {
            DebugLog.log(DebugCategory.WRITE, "wrap type must be assigned...");
        }
    }

    /***************** o:allowincell **************************/
    private void writeAllowInCell(XMLStreamWriter writer) throws XMLStreamException {
        // o:allowincell f is written only when the wrap type is set and is not 0 or 7, the
        // vertical relative is 3 and allowincell is false; every other combination writes nothing.
        if (getWrapType() != null && getVerticalRelative() != null) {
            if (getWrapType().intValue() == 7 ||
                getWrapType().intValue() == 0) {
                return;
            }

            if (getVerticalRelative() != null) {
                if (getVerticalRelative().intValue() != 3) {
                    /** cell에 정렬하지 않은 경우 */
                    return;
                }
                /** cell에 정렬한 경우이면서 allowincell설정이 false인 경우에만 "f"로 설정한다 */
                if (getAllowInCell()!=null) {
                    if (!getAllowInCell()) {
                        writer.writeAttribute("o:allowincell", "f");
                    }
                } else {
                    DebugLog.log(DebugCategory.WRITE, "allowincell must be assigned...");
                }
            } else {
                DebugLog.log(DebugCategory.WRITE, "vertical relative must be assigned in advance.");
            }
        } else {
            DebugLog.log(DebugCategory.WRITE, "wrap type must be assigned...");
        }
    }
}
