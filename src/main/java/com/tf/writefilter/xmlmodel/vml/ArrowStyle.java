package com.tf.writefilter.xmlmodel.vml;

import com.tf.common.debug.Debug;
import com.tf.common.debug.DebugPhase;
import com.tf.writefilter.xmlmodel.XmlModelException;
import com.tf.writefilter.xmlmodel.XmlPart;
import com.tf.writefilter.xmlmodel.word.XmlWriteContext;

import java.util.Hashtable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * <p>화살표 속성을 다루기 위한 클래스</p>
 */
public class ArrowStyle implements XmlPart, Cloneable {
    
    /** 화살표 없음*/
    final public static int ARROW_NONE = 0;
    /** 블록 화살표*/
    final public static int ARROW_BLOCK = 1;
    /** 열려있는 화살표*/
    final public static int ARROW_OPEN = 2;
    /** 클래식 화살표*/
    final public static int ARROW_CLASSIC = 3;
    /** 다이아몬드 화살표 */
    final public static int ARROW_DIAMOND = 4;
    /** 타원형 화살표 */
    final public static int ARROW_OVAL = 5;
    
    /** 화살표 길이 : 짧음*/
    final public static int LENGTH_SHORT = 0;
    /** 화살표 길이 : 중간*/
    final public static int LENGTH_MEDIUM = 1;
    /** 화살표 길이 : 김*/
    final public static int LENGTH_LONG = 2;
    
    /** 화살표 폭 : 좁음*/
    final public static int WIDTH_NARROW = 0;
    /** 화살표 폭 : 중간*/
    final public static int WIDTH_MEDIUM = 1;
    /** 화살표 폭 : 넓음*/
    final public static int WIDTH_WIDE = 2;
    
    /** 속성값 저장 공간 */
    private Hashtable attributes = new Hashtable();
    
    /**
     * <p>디폴트 생성자</p>
     */
    public ArrowStyle() {
    }
    


    /**
     * Same as the default constructor followed by setAll, so all six items are present afterwards.
     * Invalid arguments are still stored after being reported.
     */
    public ArrowStyle(int startArrowType, int startArrowLen, int startArrowWidth,
                           int endArrowType, int endArrowLen, int endArrowWidth)
    {
        setAll( startArrowType, startArrowLen, startArrowWidth,
            endArrowType, endArrowLen, endArrowWidth );
    }
    
    
    /**
     * Writes only attributes, onto whichever element the caller has just started (v:stroke in
     * ShapeLine); it never opens or closes an element. Missing items are reported and then
     * skipped, not given defaults, so an incomplete style simply writes fewer attributes.
     */
    public void write(XmlWriteContext context, XMLStreamWriter writer) throws XmlModelException, XMLStreamException {
        // assert code
        if( !isComplete() ) 
            Debug.report( DebugPhase.WRITE, "설정되지 않은 속성들이 있음..." );

        // ARROW_NONE writes no startarrow attribute, so write never emits "none". A type outside
        // 0 to 5 that the setter stored after reporting maps to null here, and is reported again
        // instead of being written.
        if( getStartArrow() != null && getStartArrow().intValue() != ARROW_NONE ){
            String startArrowStyle = arrowName( getStartArrow() );
            if( startArrowStyle != null ) {
                writer.writeAttribute("startarrow", startArrowStyle);
            } else {
                Debug.report( DebugPhase.WRITE, "start arrow style has invalid value..." );
            }
        }

        if( getStartArrowLength() != null ){
            switch( getStartArrowLength().intValue() ){
                case LENGTH_SHORT  :
                    writer.writeAttribute("startarrowlength", "short");
                    break;

                case LENGTH_MEDIUM :
                    // medium이 default이므로, 굳이 medium으로 설정할 필요는 없다.
                    break;
                    
                case LENGTH_LONG  :
                    writer.writeAttribute("startarrowlength", "long");
                    break;
                    
                // Values outside 0 to 2 reach this point only after the setter has already
                // reported them. They are reported again and write nothing, the same as the medium
                // case.
                default :
                    Debug.report( DebugPhase.WRITE, "start arrow length is invalid..." );
            }
        }

        if( getStartArrowWidth() != null ){
            switch( getStartArrowWidth().intValue() ){
                case WIDTH_NARROW :
                    writer.writeAttribute("startarrowwidth", "narrow");
                    break;

                case WIDTH_MEDIUM :
                    // medium이 default이므로, 굳이 medium으로 설정할 필요는 없다.
                    break;

                case WIDTH_WIDE :
                    writer.writeAttribute("startarrowwidth", "wide");
                    break;

                default :
                    Debug.report( DebugPhase.WRITE, "start arrow width is invalid..." );
            }
        }

        if( getEndArrow() != null && getEndArrow().intValue() != ARROW_NONE ){ // none일 경우 쓰지 않음
            String endArrowStyle = arrowName( getEndArrow() );
            if( endArrowStyle != null ) {
                writer.writeAttribute("endarrow", endArrowStyle);
            } else {
                Debug.report( DebugPhase.WRITE, "end arrow style has invalid value..." );
            }
        }

        if( getEndArrowLength() != null ){
            switch( getEndArrowLength().intValue() ){
                case LENGTH_SHORT:
                    writer.writeAttribute("endarrowlength", "short");
                    break;

                case LENGTH_MEDIUM :
                    // medium이 default이므로, 굳이 medium으로 설정할 필요는 없다.
                    break;

                case LENGTH_LONG :
                    writer.writeAttribute("endarrowlength", "long");
                    break;
                    
                default :
                    Debug.report( DebugPhase.WRITE, "end arrow length is invalid..." );
            }
        }

        if( getEndArrowWidth() != null ){
            switch( getEndArrowWidth().intValue() ){
                case WIDTH_NARROW :
                    writer.writeAttribute("endarrowwidth", "narrow");
                    break;

                case WIDTH_MEDIUM :
                    // medium이 default이므로, 굳이 medium으로 설정할 필요는 없다.
                    break;

                case WIDTH_WIDE :
                    writer.writeAttribute("endarrowwidth", "wide");
                    break;

                default :
                    Debug.report( DebugPhase.WRITE, "end arrow width is invalid..." );
            }
        }
    }
    
    /**
     * 엔드 화살표 타입을 돌려줌
     * 
     * @return  엔드 화살표 타입, <br>
     *          설정되지 않았으면 null
     */
    public Integer getEndArrow(){
        // Values are kept in a Hashtable keyed by the VML attribute names, and get returns null
        // for a key that was never put. This is how every getter signals an unset item.
        return (Integer)attributes.get( "endarrow" );
    }

    /**
     * 엔드 화살표 길이를 돌려줌
     * 
     * @return  엔드 화살표 길이, <br>
     *          설정되지 않았으면 null
     */
    public Integer getEndArrowLength(){
        return (Integer)attributes.get( "endarrowlength" );
    }
    
    /**
     * 엔드 화살표 너비를 돌려줌
     * 
     * @return  엔드 화살표 너비, <br>
     *          설정되지 않았으면 null
     */
    public Integer getEndArrowWidth(){
        return (Integer)attributes.get( "endarrowwidth" );
    }
    
    /**
     * 시작 화살표 타입을 돌려줌
     * 
     * @return  시작 화살표 타입, <br>
     *          설정되지 않았으면 null
     */
    public Integer getStartArrow(){
        return (Integer)attributes.get( "startarrow" );
    }
    
    /**
     * 시작 화살표 길이를 돌려줌
     * 
     * @return  시작 화살표 길이, <br>
     *          설정되지 않았으면 null
     */
    public Integer getStartArrowLength(){
        return (Integer)attributes.get( "startarrowlength" );
    }
    
    /**
     * 시작 화살표 너비를 돌려줌
     * 
     * @return  시작 화살표 너비, <br>
     *          설정되지 않았으면 null
     */
    public Integer getStartArrowWidth(){
        return (Integer)attributes.get( "startarrowwidth" );
    }
    
    /**
     * 엔드 화살표 타입을 설정한다.
     *
     * @param endArrow  엔드 화살표 타입
     */
    public void setEndArrow( int endArrow ){
        // The same holds for all six setters: an invalid value is reported but still stored. A
        // getter can therefore return values outside the ranges the constants define, for example
        // 9 for an arrow type.
        if( !isValidArrow(endArrow) )
            Debug.report( DebugPhase.WRITE, "Invalid end arrow style..." );

        attributes.put("endarrow", new Integer(endArrow) );
    }
    
    /**
     * 엔드 화살표 길이를 설정한다.
     *
     * @param arrowLenght  엔드 화살표 길이
     */
    public void setEndArrowLength( int arrowLenght ){
        if( !isValidArrowLength(arrowLenght) )
            Debug.report( DebugPhase.WRITE, "Invalid end arrow length..." );

        attributes.put("endarrowlength", new Integer(arrowLenght) );
    }
    
    /**
     * 엔드 화살표 너비를 설정한다.
     *
     * @param arrowWidth  엔드 화살표 너비
     */
    public void setEndArrowWidth( int arrowWidth ){
        if( !isValidArrowWidth(arrowWidth) )
            Debug.report( DebugPhase.WRITE, "Invalid end arrow width..." );

        attributes.put("endarrowwidth", new Integer(arrowWidth) );
    }
    
    /**
     * 시작 화살표 타입을 설정한다.
     *
     * @param startArrow  시작 화살표 타입
     */
    public void setStartArrow( int startArrow ){
        if( !isValidArrow(startArrow) )
            Debug.report( DebugPhase.WRITE, "Invalid start arrow style..." );

        attributes.put("startarrow", new Integer(startArrow) );
    }
    
    /**
     * 시작 화살표 길이 설정한다.
     *
     * @param startArrowLength 시작 화살표 길이
     */
    public void setStartArrowLength( int startArrowLength ){
        if( !isValidArrowLength(startArrowLength) )
            Debug.report( DebugPhase.WRITE, "Invalid start arrow length..." );

        attributes.put("startarrowlength", new Integer(startArrowLength) );
    }
    
    /**
     * 시작 화살표 너비를 설정한다.
     *
     * @param startArrowWidth 시작 화살표 너비
     */
    public void setStartArrowWidth( int startArrowWidth ){
        if( !isValidArrowWidth(startArrowWidth) )
            Debug.report( DebugPhase.WRITE, "Invalid start arrow width..." );
        
        
        attributes.put("startarrowwidth", new Integer(startArrowWidth) );
    }
    
    /**
     * hash에 모든 항목을 한번에 설정한다.
     * 
     * @param startArrowType    시작 화살표 타입
     * @param startArrowLen     시작 화살표 길이
     * @param startArrowWidth   시작 화살표 너비
     * @param endArrowType      엔드 화살표 타입
     * @param endArrowLen       엔드 화살표 길이
     * @param endArrowWidth     엔드 화살표 너비
     */
    public void setAll( int startArrowType, int startArrowLen, int startArrowWidth,
                           int endArrowType, int endArrowLen, int endArrowWidth )
    {
        // Start values are set before end values. Each setter reports only its own invalid value,
        // and one failure does not stop the others from being stored.
        setStartArrow( startArrowType );
        setStartArrowLength( startArrowLen );
        setStartArrowWidth( startArrowWidth );
        
        setEndArrow( endArrowType );
        setEndArrowLength( endArrowLen );
        setEndArrowWidth( endArrowWidth );                           
    }
    
    
    /**
     * 화살표 타입이 제대로 설정되었는지 체크한다.
     *
     * @param arrow 화살표 타입
     *
     * @return 올바른 값인 경우 true를 돌려줌.
     */
    private boolean isValidArrow( int arrow ){
        switch( arrow ){
            case ARROW_NONE :
            case ARROW_BLOCK :
            case ARROW_OPEN :
            case ARROW_CLASSIC :
            case ARROW_DIAMOND :
            case ARROW_OVAL :
                return true;

            default :   // 위의 값들 중 하나가 아닌 경우 잘못된 입력값임
                return false;
        }
    }

    /**
     * 화살표 길이가 제대로 설정되었는지 체크한다.
     *
     * @param arrowLen 화살표 길이
     *
     * @return 올바른 값인 경우 true를 돌려줌.
     */
    private boolean isValidArrowLength( int arrowLen ){
        switch( arrowLen ){
            case LENGTH_SHORT :
            case LENGTH_MEDIUM :
            case LENGTH_LONG :
                return true;

            default :   // 위의 값들 중 하나가 아닌 경우 잘못된 입력값임
                return false;
        }
    }

    /**
     * 화살표 너비가 제대로 설정되었는지 체크한다.
     * 
     * @param arrowWidth 화살표 너비
     * 
     * @return 올바른 값인 경우 true를 돌려줌.
     */
    private boolean isValidArrowWidth( int arrowWidth ){
        switch( arrowWidth ){
            case WIDTH_NARROW :
            case WIDTH_MEDIUM :
            case WIDTH_WIDE :
                return true;

            default :   // 위의 값들 중 하나가 아닌 경우 잘못된 입력값임
                return false;
        }
    }

    /**
     * 화살표 타입에 맞는 문자열을 생성한다.
     *
     * @param arrowStyle 화살표 타입
     * 
     * @return 화살표 타입에 맞는 문자열
     */
    private String arrowName( int arrowStyle ){
        // Maps the same six values that isValidArrow accepts; anything else gives null, which
        // write reports instead of writing.
        switch( arrowStyle ){
            case ARROW_NONE :
                return "none";

            case ARROW_BLOCK :
                return "block";

            case ARROW_OPEN :
                return "open";

            case ARROW_CLASSIC :
                return "classic";

            case ARROW_DIAMOND :
                return "diamond";

            case ARROW_OVAL :
                return "oval";

            default :
                return null;
        }
    }

    /**
     * 화살표 관련 속성이 제대로 설정되었는지 체크한다.
     * 
     * @return 설정되지 않은 속성이 없으면 true를 돌려줌.
     */
    private boolean isComplete(){
        // True only when all six keys have been put, for example after the six-argument
        // constructor or setAll. A false result makes write report, but writing still goes
        // ahead.
        return  getStartArrow() != null && getStartArrowLength() != null && getStartArrowWidth() != null &&
                getEndArrow() != null && getEndArrowLength() != null && getEndArrowWidth() != null;
    }
}
