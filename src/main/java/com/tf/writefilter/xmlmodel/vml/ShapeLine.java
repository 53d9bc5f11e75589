/*
 * Writes a line shape as a v:line element through an XMLStreamWriter. The arrow stroke, image
 * data, fill, shadow and rotation are held here, while position, size, wrap and anchor values come
 * from getters such as getWrapType and getMarginLeft that this class does not define. write runs a
 * fixed sequence: first every attribute (id, a style string built in a StringWriter, from and to,
 * image data attributes, allowoverlap, allowincell), then an optional v:stroke child, an optional
 * w10:wrap child and an optional w10:anchorlock, then the end tag. Many steps branch on the wrap
 * type: 0 and 7 skip most positioning, wrap and anchor output, 1 to 4 are named wrap kinds, and
 * other values fall to defaults. Missing or out-of-range values go to Debug.report, and writing
 * continues with what can still be written.
 */
package com.tf.writefilter.xmlmodel.vml;

import com.tf.common.debug.Debug;
import com.tf.common.debug.DebugPhase;
import com.tf.writefilter.UnitConverter;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.word.XmlWriteContext;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * <p><code>v:line</code> 태그 관련 정보를 처리한다.</p>
 */

public class ShapeLine extends VmlElement implements DrawObject, StrokeHolder, FillHolder, ShadowHolder, RotationHolder {
    
    /** 텍스트 래핑을 하지 않는다.*/
    final static public int WRAP_INLINE = 0;
    /**
     * The wrap type values used in this class run from 0 to 7. Only 0 to 3 have names; 4 to 7
     * appear as bare literals in the switch statements below.
     */
    final static public int WRAP_SQUARE = 1;
    final static public int WRAP_TIGHT = 2;
    final static public int WRAP_THROUGH = 3;
    
    /** stroke 객체를 저장한다.*/
    private ArrowStyle stroke = null;
    /** imageData객체를 저장한다.*/
    private VmlImageData imageData = null;
    /** fill객체를 저장한다.*/
    private Fill fill = null;
    /** shadow객체를 저장한다.*/
    private Shadow shadow = null;
    /** rotation 정보를 저장한다.*/
    private Integer rotation = null;
    /** zindex 값을 저장한다.*/
    private Integer zIndex = null;
    
    public ShapeLine()  {
    }
    
    @Override
    public int getShapeType() {
        return 20;
    }
    
    /**
     * <p>stroke 객체를 설정한다.</p>
     *
     * @param stroke ArrowStyle 객체
     */
    public void setStroke(ArrowStyle stroke) {
        // Only the reference is kept. When it is null, writeStroke emits no arrow attributes, and
        // it opens no v:stroke at all unless the image data has a src or title.
        this.stroke = stroke;
    }
    
    /**
     * 설정되어 있는 stroke 객체를 가져온다.
     *
     * @return ArrowStyle stroke 객체
     */
    public ArrowStyle getStroke() {
        return stroke;
    }
    
    /**
     * <p>VmlImageData 객체를 설정한다.</p>
     *
     * @param imageData VmlImageData 객체
     */
    public void setImageData(VmlImageData imageData) {
        // The image data is read twice during write: writeCoreAttributes adds its attributes to
        // v:line, and writeStroke adds its stroke attributes when it has a src or title.
        this.imageData = imageData;
    }
    
    /**
     * <p>설정되어 있는 VmlImageData 객체를 가져온다.</p>
     *
     * @return VmlImageData 객체
     */
    public VmlImageData getImageData() {
        return imageData;
    }
    
    /**
     * <p>Fill 객체를 설정한다.</p>
     *
     * @param fill Fill 객체
     */
    public void setFill(Fill fill) {
        this.fill = fill;
    }
    
    /**
     * <p>설정되어 있는 Fill 객체를 가져온다.</p>
     *
     * @return Fill 객체
     */
    public Fill getFill() {
        return fill;
    }
    
    /**
     * <p>Shadow객체를 설정한다.</p>
     *
     * @param shadow Shadow 객체
     */
    public void setShadow(Shadow shadow) {
        this.shadow = shadow;
    }
    
    /**
     * <p>설정되어 있는 Shadow 객체를 가져온다.</p>
     *
     * @return Shadow 객체
     */
    public Shadow getShadow() {
        return shadow;
    }
    
    /**
     * <p>도형의 회전값을 설정한다.회전의 시작위치는 12시 방향이며 시계방향으로 회전한다. <br>
     * 제대로 된 값이 들어가지 않으면 assert를 통해 처리한다. </p>
     *
     * @param rotation 시계방향으로 양의 방향을 가지는 회전값
     */
    public void setRotation( int rotation ) {
        // The accepted range is 0 to 359 inclusive, so 360 counts as out of range even though it
        // is a full turn.
        if( rotation < 0 || rotation > 359 )
            Debug.report( DebugPhase.WRITE, "Invalid rotation..." );
        
        // The value is stored even after a report. For example, setRotation(400) logs "Invalid
        // rotation..." and getRotation then returns 400.
        this.rotation = new Integer( rotation );
    }
    
    /**
     * <p>설정되어 있는 회전값을 가져온다.</p>
     *
     * @return rotation 시계방향으로 양의 방향을 가지는 회전값
     */
    public Integer getRotation() {
        return rotation;
    }

    /**
     * <p>Z 인덱스 값은 저장하지 않는다.</p>
     *
     * @param idx Z 인덱스 값
     */
    public void setZIndex(int idx) {}
    
    /**
     * <p>설정되어 있는 Z 인덱스 값을 가져온다.</p>
     *
     * @return Z 인덱스 값
     */
    public Integer getZIndex() {
        return zIndex;
    }
    
    
    public void write(XmlWriteContext context, XMLStreamWriter writer)
    throws XmlModelException, XMLStreamException{
        writer.writeStartElement("v:line");
        // StAX only accepts writeAttribute while the start tag is still open. Every v:line
        // attribute must therefore be written here, before writeStroke starts the first child
        // element.
        writeCoreAttributes(writer);
        // The children come in this order: stroke, then wrap, then anchorlock. Each child decides
        // for itself whether to write anything.
        writeStroke(context, writer);
        writeWrap(writer);
        writeAnchorLock(writer);        
        writer.writeEndElement();
        
    }
    
    /**
     * Attribute order is id, style, from, to, image data attributes, allowoverlap, allowincell. A
     * missing id is reported, and the element is written without one.
     */
    private void writeCoreAttributes(XMLStreamWriter writer)
    throws XMLStreamException{
        
        // id
        if( getId() != null )
            writer.writeAttribute( "id", getId() );
        else
            Debug.report( DebugPhase.WRITE, "id must be assigned..." );
        
        // style
        writeStyle(writer);
                
        // from, to
        writeFromTo(writer);

        // Image data attributes go on v:line itself here. The separate writeStrokeAttributes call
        // in writeStroke puts attributes on the v:stroke child instead.
        if( getImageData() != null )
            getImageData().writeAttributes(writer);

        // allowoverlap        
        writeAllowOverlap(writer);
               
        // allowincell
        writeAllowInCell(writer);
    }
    
    

    
    private void writeStyle(XMLStreamWriter writer)
    throws XMLStreamException{
        // style
        try{
            // The style declarations are collected in this buffer first, so that all of them end
            // up in one style attribute.
            StringWriter buf = new StringWriter();
            if (getWrapType() != null) {
                // Any wrap type other than 0 starts the style with "position:absolute;", and that
                // includes 7 and unknown values.
                if ( getWrapType() != WRAP_INLINE )
                    buf.write("position:absolute;");
            } else {
                Debug.report( DebugPhase.WRITE, "wrap type must be assigned...");
            }
            writeStrokeCheck(buf);
            // The order of the declarations in the style string is: position, absolute position,
            // relative position, then wrap distances.
            writePositionAbsolute( buf );
            writePositionRelative( buf );
            writeWrapStyle( buf );
            // The attribute is written even when the buffer is empty. For wrap type 0, every
            // helper adds nothing, so the result is style="".
            writer.writeAttribute("style", buf.toString());
        }catch(IOException e){
            // Writer.write declares IOException even for a StringWriter. It is rewrapped with its
            // cause kept, so callers only deal with XMLStreamException.
            XMLStreamException ex = new XMLStreamException(e.getMessage());
            ex.initCause(e);
            throw ex;
        }
    }
    
    
    private void writeStrokeCheck( Writer w ) throws IOException{
        if( getRotation() != null ){
            
        }
    }
    
    
    /**
     * Which distances are written depends on the wrap type: 1 writes all four, 2 and 3 write left
     * and right, 4 writes top and bottom, 0 and 5 to 7 write none, and any other value is
     * reported.
     */
    private void writeWrapStyle( Writer w ) throws IOException {
        if( getWrapType() != null ){
            switch( getWrapType() ){
                case WRAP_INLINE:
                    break;
                    
                case WRAP_SQUARE:
                    writeWrapDistanceLeft(w);                
                    writeWrapDistanceRight(w);
                    writeWrapDistanceTop(w);
                    writeWrapDistanceBottom(w);
                    break;
                    
                case WRAP_TIGHT:
                    writeWrapDistanceLeft(w);
                    writeWrapDistanceRight(w);
                    break;
                    
                case WRAP_THROUGH:
                    writeWrapDistanceLeft(w);
                    writeWrapDistanceRight(w);
                    break;
                    
                case 4:
                    writeWrapDistanceTop(w);
                    writeWrapDistanceBottom(w);
                    break;
                    
                case 5:
                case 6:
                case 7:
                    break;
                    
                default :
                    Debug.report( DebugPhase.WRITE, "Invalid text wrapping value");
            }
        }else{
            Debug.report( DebugPhase.WRITE, "wrap type must be assigned...");
        }
    }
    
    private void writeWrapDistanceLeft( Writer w ) throws IOException{
        if( getWrapDistanceLeft() != null ){
            // The stored value is converted with UnitConverter and appended with a pt suffix. If
            // the conversion gives 9.0f, the style gets "mso-wrap-distance-left:9.0pt;". A result
            // of 0 appends nothing.
            float wrapDistanceLeft = UnitConverter.convert( 0, getWrapDistanceLeft().intValue(), 2 );
            
            if( wrapDistanceLeft != 0 )
                w.write( "mso-wrap-distance-left:" + wrapDistanceLeft + "pt;" );
        }else{
            Debug.report( DebugPhase.WRITE, "wrap distance left must be assigned..." );
        }
    }
    
    private void writeWrapDistanceRight( Writer w ) throws IOException{
        if( getWrapDistanceRight() != null ){
            // The same rule as for the left distance: the value is converted, 0 is omitted, and an
            // unset value is reported.
            float wrapDistanceRight = UnitConverter.convert( 0, getWrapDistanceRight().intValue(), 2 );
            
            if( wrapDistanceRight != 0 )
                w.write( "mso-wrap-distance-right:" + wrapDistanceRight + "pt;" );
        }else{
            Debug.report( DebugPhase.WRITE, "wrap distance right must be assigned..." );
        }
    }
    
    private void writeWrapDistanceTop( Writer w ) throws IOException{
        if( getWrapDistanceTop() != null ){
            // The same conversion and zero rule as for left and right, used for wrap types 1 and
            // 4.
            float wrapDistanceTop = UnitConverter.convert( 0, getWrapDistanceTop().intValue(), 2 );
            
            if( wrapDistanceTop != 0 )
                w.write( "mso-wrap-distance-top:" + wrapDistanceTop + "pt;" );
        }else{
            Debug.report( DebugPhase.WRITE, "wrap distance top must be assigned..." );
        }
    }
    
    private void writeWrapDistanceBottom( Writer w ) throws IOException{
        if( getWrapDistanceBottom() != null){
            // The same conversion and zero rule as for the top distance.
            float wrapDistanceBottom = UnitConverter.convert( 0, getWrapDistanceBottom().intValue(), 2 );

            if( wrapDistanceBottom != 0 )
                w.write( "mso-wrap-distance-bottom:" + wrapDistanceBottom + "pt;" );
        }else{
            Debug.report( DebugPhase.WRITE, "wrap distance bottom must be assigned..." );
        }
    }
    
   
    /**
     * <p>shape가 상대적 위치를 가진 도형이면 상대 위치 정보를 쓴다.</p>
     * 
     * @param w 위치 정보를 쓰기 위한 Writer.
     * @throws java.io.IOException
     */
    private void writePositionRelative( Writer w ) throws IOException {
        if( getWrapType() != null){
            int wrapType = getWrapType().intValue();
            
            // wrap type -> inline, none
            if ( (wrapType == WRAP_INLINE) || (wrapType == 7) ) {
                return;
            }
            
            // Both relatives must be set. If either one is null, neither declaration is written
            // and an empty report is made.
            if ( (getHorizontalRelative() != null) && (getVerticalRelative() != null) ) {
                // A relative value of 2 writes nothing for that axis. Other values depend on
                // toHorizontalRelative or toVerticalRelative, and a null result is skipped.
                if ( getHorizontalRelative().intValue() != 2 ) {
                    String horizRel = toHorizontalRelative(getHorizontalRelative());
                    if (horizRel != null) {
                        w.write("mso-position-horizontal-relative:" + horizRel + ";");
                    }
                }

                if ( getVerticalRelative().intValue() != 2 ) {
                    String vertRel = toVerticalRelative(getVerticalRelative());
                    if (vertRel != null) {
                        w.write("mso-position-vertical-relative:" + vertRel + ";");
                    }
                }
            } else {
                Debug.report( DebugPhase.WRITE, "" );
            }
        } else {
            Debug.report( DebugPhase.WRITE,"wrap type must be assigned...");
        }
    }
    
    
    
    private void writeFromTo(XMLStreamWriter writer)
    throws XMLStreamException{

        if( getWrapType() != null ){
            if( getWrapType().intValue() == 7 ){ // shape들이 그룹에 속할 때
                if( getLeft() != null && getTop() != null ){
                    // For wrap type 7 the raw left and top are joined without unit conversion or a
                    // pt suffix. For example, left 100 and top 50 give from="100,50".
                    writer.writeAttribute( "from", Integer.toString(getLeft().intValue())+ ',' +
                            Integer.toString(getTop().intValue()) );
                }else{
                    Debug.report( DebugPhase.WRITE, "wrap type이 none일 때, 즉 shape이 그룹에 속할 때는 left와 top을 설정해 주어야 한다.");
                }

            }else if( getWrapType().intValue() == WRAP_INLINE ){
                // Wrap type 0 always gets the fixed origin "0,0", whatever margins are set.
                writer.writeAttribute( "from", "0,0" );

            }else{
                StringWriter buf = new StringWriter();                
                if( getMarginLeft() != null  ){
                    // The converted margin is cast to int, which truncates toward zero. A
                    // conversion result of 36.6 becomes "36pt,", and anything that truncates to 0
                    // is written as plain "0,".
                    int xFrom = (int)UnitConverter.convert( 0, getMarginLeft().floatValue(), 2 );  // 절대 좌표 위치
                    if( xFrom != 0 ){
                        buf.write( Integer.toString( xFrom ) + "pt," );
                    }else
                        buf.write( "0," );

                }else if( getHorizontalPosition() != null ){
                    buf.write( "0," );

                }else{
                    Debug.report( DebugPhase.WRITE, "상대 좌표나 절대 좌표 중 하나만 설정되어 있어야 한다." );
                }

                if( getMarginTop() != null ){
                    int yFrom = (int)UnitConverter.convert( 0, getMarginTop().floatValue(), 2 );  // 절대 좌표 위치
                    if( yFrom != 0 ){
                        buf.write( Integer.toString( yFrom ) + "pt" );
                    }else
                        buf.write( "0" );

                }else if( getVerticalPosition() != null ){
                    buf.write( "0" );

                }else{
                    Debug.report( DebugPhase.WRITE, "상대 좌표나 절대 좌표 중 하나만 설정되어 있어야 한다." );
                }

                buf.flush();
                writer.writeAttribute( "from", buf.toString() );
            }
        }else{
            Debug.report( DebugPhase.WRITE, "wrap type must be assigned...");
        }

        // The "to" attribute is decided separately from "from". It needs the wrap type, the width
        // and the height, and any missing one is reported as a width and height problem.
        if( getWrapType() != null && getWidth() != null && getHeight() != null ){
            StringWriter buf = new StringWriter();

            if( getWrapType().intValue() == 7 ){ // shape들이 그룹에 속할 때
                    // For wrap type 7 the raw width and height are used, so 200 and 100 give
                    // to="200,100".
                    buf.write( Integer.toString( getWidth().intValue() ) + ',' + Integer.toString( getHeight().intValue() ) );

            }else{
                // For every other wrap type, each size is converted and truncated. For example,
                // 72.9 and 0.4 would give to="72pt,0".
                int wt = (int)UnitConverter.convert( 0, getWidth().intValue(), 2 );
                int ht = (int)UnitConverter.convert( 0, getHeight().intValue(), 2 );

                if( wt != 0 ){
                    buf.write( Integer.toString( wt ) + "pt," );
                }else
                    buf.write( "0," );

                if( ht != 0 )
                    buf.write( Integer.toString( ht ) + "pt" );
                else
                    buf.write( "0" );
            }

            buf.flush();
            writer.writeAttribute( "to", buf.toString() );

        }else{
            Debug.report( DebugPhase.WRITE, "width & height must be assigned..." );
        }
    }
        
    /**
     * <p>position absolute 형식으로 처리한다.</p>
     *
     * @param w 위치 정보를 쓰기 위한 Writer.
     */    
    private void writePositionAbsolute( Writer w ) throws IOException{
        // Only wrap types 1 to 6 write absolute position declarations. Types 0, 7 and any unknown
        // value add nothing here.
        if( getWrapType() != null )
            switch(getWrapType()){
                case WRAP_SQUARE:
                case WRAP_TIGHT:
                case WRAP_THROUGH:
                case 4:
                case 5:
                case 6:{

                    if( (getMarginLeft() != null) || (getHorizontalPosition() != null) ){ 

                    }else{
                        Debug.report( DebugPhase.WRITE, "" );
                    }

                    // Only named positions are written. A null result from toHorizontalPosition is
                    // skipped, and so is an unset position, because the margin is then written
                    // through "from".
                    if( getHorizontalPosition() != null ){ 
                        String absoluteHorizontalPosition = toHorizontalPosition(getHorizontalPosition());
                        if( absoluteHorizontalPosition != null )
                            w.write( "mso-position-horizontal:" + absoluteHorizontalPosition + ';' );
                    }

                    if( (getMarginTop() != null) || (getVerticalPosition() != null) ){ 

                    }else{
                        Debug.report( DebugPhase.WRITE, "" );
                    }

                    if( getVerticalPosition() != null ){ 
                        String absoluteVerticalPosition = toVerticalPosition(getVerticalPosition());
                        if( absoluteVerticalPosition != null )
                            w.write( "mso-position-vertical:" + absoluteVerticalPosition + ';' );
                    }
                    break;
                }
                default:
                    break;
            }else{
                Debug.report( DebugPhase.WRITE, "wrap type must be assigned..." );
            }
    }
    

    
    /**
     * v:stroke is written only when it has content: image data with a source or title, or an
     * ArrowStyle. ArrowStyle.write adds only attributes, so it must run while v:stroke is still
     * the current element, before its end tag.
     */
    private void writeStroke(XmlWriteContext context, XMLStreamWriter writer)
    throws XMLStreamException, XmlModelException{
        // The v:stroke element opens only when it will receive content, either image data with a
        // src or title, or an ArrowStyle.
        if( (getImageData() != null && ((getImageData().getSrc() != null) ||
                (getImageData().getTitle() != null)) ) ||
                getStroke() != null )   {
            writer.writeStartElement("v:stroke");
            if( (getImageData() != null) &&
                    ( (getImageData().getSrc() != null) ||
                    (getImageData().getTitle() != null) )  )
                getImageData().writeStrokeAttributes(writer);
            if( getStroke() != null )
                getStroke().write(context, writer);
            
            writer.writeEndElement();
        }
    }
    
    private void writeWrap(XMLStreamWriter writer)
    throws XMLStreamException{
        // When isWrapping is false, no w10:wrap element is written at all, so writeWrapType,
        // writeSide and writeAnchors never run for wrap types 0 and 7.
        if( !isWrapping() ) return;
            
        writer.writeStartElement("w10:wrap");
        // These three calls only add attributes to w10:wrap, so they must run before its end tag.
        writeWrapType(writer);
        writeSide(writer);
        writeAnchors(writer);
        writer.writeEndElement();
    }
        
    /**
     * <p>anchor가 page기준인지 margin기준인지 나타낸다.</p>
     */
    private void writeAnchors(XMLStreamWriter writer)
    throws XMLStreamException{        
        if( getHorizontalRelative() != null )
            switch( getHorizontalRelative().intValue() ){
                // Relative 0 maps to margin and 1 maps to page. Any other value writes no anchorx
                // and is not reported.
                case 0:
                    writer.writeAttribute( "anchorx", "margin" );
                    break;
                    
                case 1:
                    writer.writeAttribute( "anchorx", "page" );
                    break;
                    
                default:    
            }
        else
            Debug.report( DebugPhase.WRITE, "" );

        // An unset vertical relative writes no anchory, and nothing is reported for it.
        if( getVerticalRelative() != null )
            switch( getVerticalRelative().intValue() ){
                case 0:
                    writer.writeAttribute( "anchory", "margin" );
                    break;
                    
                case 1:
                    writer.writeAttribute( "anchory", "page" );
                    break;
                    
                default:
            }

    }
    
    /**
     * side is written only when needsWrapSide accepts the wrap type. Side 0 writes nothing, 1 to 3
     * write left, right and largest, and other values are reported.
     */
    private void writeSide(XMLStreamWriter writer)
    throws XMLStreamException{
        if( getWrapType() != null ){
            if(needsWrapSide(getWrapType()) ){
                // Once needsWrapSide accepts the wrap type, an unset side is reported and no side
                // attribute is written.
                if( getWrapSide() != null )
                    switch(getWrapSide().intValue() ){
                        case 0 :
                            break;

                        case 1 :    writer.writeAttribute("side", "left");
                            break;                            
                        case 2 :    writer.writeAttribute("side", "right");
                            break;                            
                        case 3 :    writer.writeAttribute("side", "largest");
                            break;

                        default :
                            Debug.report( DebugPhase.WRITE, "Invalid text wrapping style value" );
                    }
                else
                    Debug.report( DebugPhase.WRITE, "wrap side must be assigned..." );
            }
        }
        else 
            Debug.report( DebugPhase.WRITE, "wrap type must be assigned..." );
    }
    
    private void writeWrapType(XMLStreamWriter writer)
    throws XMLStreamException{
        if( getWrapType() != null )
            switch(getWrapType().intValue()){
                case WRAP_SQUARE:
                    writer.writeAttribute( "type", "square");    
                    break;
                case WRAP_TIGHT:
                    writer.writeAttribute( "type", "tight");  
                    break;
                case WRAP_THROUGH:
                    writer.writeAttribute( "type", "through");   
                    break;        
                case 4:
                    writer.writeAttribute( "type", "topAndBottom");
                    break;
                // Wrap types 5, 6 or others can reach this point through the isWrapping relatives
                // rule. For those, w10:wrap is written without a type attribute.
                default:
                    break;
            }
        else 
            Debug.report( DebugPhase.WRITE, "wrap type must be assigned..." );
        
    }
    
    private boolean isWrapping(){
        // w10:wrap을 쓸지 판단하는 기준
        if (getWrapType() != null){
	        switch( getWrapType().intValue() )
	        {
	            case WRAP_SQUARE :
	            case WRAP_TIGHT :
	            case WRAP_THROUGH :
	            case 4 :
	                return true;
	
	            case WRAP_INLINE :
	            case 7 :
	                return false;
	                
	            // For example, type 5 with horizontal relative 1 returns true, while type 6 with
	            // both relatives at 2 falls through to false.
	            default :
	                // An unset relative counts as neither 0 nor 1. The vertical relative is looked
	                // at only when the horizontal one is neither 0 nor 1.
	                if ( getHorizontalRelative() != null && ((getHorizontalRelative().intValue() == 0) || (getHorizontalRelative().intValue() == 1)) )
	                    return true;
	                else if ( getVerticalRelative() != null && ((getVerticalRelative().intValue() == 0) || (getVerticalRelative().intValue() == 1)) )
	                    return true;
	        }
        } else {
            Debug.report( DebugPhase.WRITE, "wrap type must be assigned..." );
        }

        return false;
    }
    
    
    private void writeAnchorLock(XMLStreamWriter writer) 
    throws XMLStreamException{
        // Wrap types 7 and 0 skip the anchorlock entirely. For other types, an unset value is
        // reported.
        if( getWrapType() != null )
            if( getWrapType().intValue() == 7 ||
                    getWrapType().intValue() == WRAP_INLINE )
                return;
            else if( getAnchorLock() != null ){
                 // Only true writes output. The empty w10:anchorlock element becomes the last
                 // child of v:line, after any wrap element, and false writes nothing.
                 if( getAnchorLock() ){
                    writer.writeEmptyElement("w10:anchorlock");
                }
            }else{
                Debug.report( DebugPhase.WRITE, "anchorlock must be assigned..." );
            }
        else
            Debug.report( DebugPhase.WRITE, "wrap type must be assigned..." );
    }
    
    private void writeAllowOverlap(XMLStreamWriter writer) 
    throws XMLStreamException{
        // As with the anchorlock, wrap types 7 and 0 return before the value is read.
        if( getWrapType() != null )
            if( getWrapType().intValue() == 7 ||
                    getWrapType().intValue() == WRAP_INLINE )
                return;
            else if( getAllowOverlap() != null ){
                 // Only false is written, as o:allowoverlap="f". True writes no attribute.
                 if( !getAllowOverlap() ){
                    writer.writeAttribute("o:allowoverlap", "f");
                }            
            }else{
                Debug.report( DebugPhase.WRITE, "allowoverlap must be assigned..." );
            }
         else
            Debug.report( DebugPhase.WRITE, "wrap type must be assigned..." );
    }
    
    private void writeAllowInCell(XMLStreamWriter writer)
    throws XMLStreamException{
        // The method needs both the wrap type and the vertical relative. If either is null, the
        // outer else reports "wrap type must be assigned...".
        if( getWrapType() != null && getVerticalRelative() != null )
            if( getWrapType().intValue() == 7 ||
                    getWrapType().intValue() == WRAP_INLINE )
                return;
            else if( getVerticalRelative() != null ){
                // Allowincell is considered only when the vertical relative is 3. Then only false
                // is written, as o:allowincell="f", and an unset value is reported.
                if( getVerticalRelative().intValue() != 3 )
                    return;
                else if( getAllowInCell() != null ){
                     if( !getAllowInCell() ){
                        writer.writeAttribute("o:allowincell", "f");
                    }
                }else{
                    Debug.report( DebugPhase.WRITE, "allowincell must be assigned..."  );
                }
            }else{
                Debug.report( DebugPhase.WRITE,
                "vertical relative must be assigned in advance.");
            }
        else
            Debug.report( DebugPhase.WRITE, "wrap type must be assigned..." );
    }
}
