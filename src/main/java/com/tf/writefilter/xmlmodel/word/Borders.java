/*
 * Models the four edge borders of an element, each held as a Border that is built lazily on first
 * access and written to XML only if present. Getters create a side on demand, peek methods read
 * the field without side effects, setters install a given Border and clear methods drop one. A
 * byte of flag bits shared by all of these tells the getters whether a side still needs creating.
 * The setAll methods pass one value to the sides that exist at the call, so initAll must come
 * first when every side should receive it. write and equals read the side fields directly, so
 * neither creates a side.
 */
package com.tf.writefilter.xmlmodel.word;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.tf.writefilter.xmlmodel.Color;
import com.tf.writefilter.xmlmodel.XmlPart;

/**
 * Borders
 */
public abstract class Borders implements XmlPart, Bordered {
    /**
     * Bits in flags record which sides a getter has created or a setter has set, so a getter
     * creates its Border only while the side is unset or cleared.
     */
    protected static final byte FLAG_TOP = 0x01;
    protected static final byte FLAG_BOTTOM = 0x02;
    protected static final byte FLAG_LEFT = 0x04;
    protected static final byte FLAG_RIGHT = 0x08;

// attribute ///////////////////////////////////////////////////////////////////////////////////////
    protected byte flags = 0x00;
    /**
     * Null until a getter, setter or initAll gives this side a value; the same holds for bottom,
     * left and right.
     */
    protected Border top = null;
    protected Border bottom = null;
    protected Border left = null;
    protected Border right = null;

    /**
     * Creates this side on the first call, unless setTop gave it, and again after clearTop.
     * peekTop returns the field without creating anything.
     */
    public Border getTop() {
        if ((flags & FLAG_TOP) == 0) {
            flags |= FLAG_TOP;
            top = new Border("top");
        }
        return top;
    }

    /**
     * Same lazy pattern as getTop, with the FLAG_BOTTOM bit and the side name "bottom"; getLeft
     * and getRight follow it too.
     */
    public Border getBottom() {
        if ((flags & FLAG_BOTTOM) == 0) {
            flags |= FLAG_BOTTOM;
            bottom = new Border("bottom");
        }
        return bottom;
    }

    public Border getLeft() {
        if ((flags & FLAG_LEFT) == 0) {
            flags |= FLAG_LEFT;
            left = new Border("left");
        }
        return left;
    }

    public Border getRight() {
        if ((flags & FLAG_RIGHT) == 0) {
            flags |= FLAG_RIGHT;
            right = new Border("right");
        }
        return right;
    }

// Set/Get /////////////////////////////////////////////////////////////////////////////////////////
    public void initAll() {
        // Forces all four sides to exist; a side already flagged keeps its current Border, even
        // when a setter set it to null.
        getTop();
        getBottom();
        getLeft();
        getRight();
    }

    /**
     * Returns null for a side never created, unlike getTop, so callers can test presence without
     * creating anything.
     */
    public Border peekTop() {
        return top;
    }

    public Border peekBottom() {
        return bottom;
    }

    public Border peekLeft() {
        return left;
    }

    public Border peekRight() {
        return right;
    }

    public void clearTop() {
        // Clearing the bit as well as the field lets the next getTop build a fresh Border instead
        // of returning null.
        flags &= ~FLAG_TOP;
        top = null;
    }

    public void clearBottom() {
        flags &= ~FLAG_BOTTOM;
        bottom = null;
    }

    public void clearLeft() {
        flags &= ~FLAG_LEFT;
        left = null;
    }

    public void clearRight() {
        flags &= ~FLAG_RIGHT;
        right = null;
    }

    public void clearAll() {
        clearTop();
        clearBottom();
        clearLeft();
        clearRight();
    }

    /**
     * Sides that are still null are skipped, not created; calling initAll first extends the size
     * to all four. The other setAll methods below work the same way.
     */
    public void setAllSizes(int sz) {
        if (top != null) {
            top.setSize(sz);
        }
        if (bottom != null) {
            bottom.setSize(sz);
        }
        if (left != null) {
            left.setSize(sz);
        }
        if (right != null) {
            right.setSize(sz);
        }
    }

    public void setAllWidths(double w) {
        if (top != null) {
            top.setWidth(w);
        }
        if (bottom != null) {
            bottom.setWidth(w);
        }
        if (left != null) {
            left.setWidth(w);
        }
        if (right != null) {
            right.setWidth(w);
        }
    }

    public void setAllSpaces(int sp) {
        if (top != null) {
            top.setSpace(sp);
        }
        if (bottom != null) {
            bottom.setSpace(sp);
        }
        if (left != null) {
            left.setSpace(sp);
        }
        if (right != null) {
            right.setSpace(sp);
        }
    }

    public void setAllColors(Color color) {
        if (top != null) {
            top.setColor(color);
        }
        if (bottom != null) {
            bottom.setColor(color);
        }
        if (left != null) {
            left.setColor(color);
        }
        if (right != null) {
            right.setColor(color);
        }
    }

    public void setAllFlags(boolean f) {
        if (top != null) {
            top.setFlag(f);
        }
        if (bottom != null) {
            bottom.setFlag(f);
        }
        if (left != null) {
            left.setFlag(f);
        }
        if (right != null) {
            right.setFlag(f);
        }
    }

    /**
     * Writes this object to parent stream.
     */
    public void write(XmlWriteContext context, XMLStreamWriter writer) throws XMLStreamException {
        // Sides are written in the order top, left, bottom, right, and an absent side produces no
        // output at all.
        if (peekTop() != null) {
            peekTop().write(context, writer);
        }

        if (peekLeft() != null) {
            peekLeft().write(context, writer);
        }

        if (peekBottom() != null) {
            peekBottom().write(context, writer);
        }

        if (peekRight() != null) {
            peekRight().write(context, writer);
        }

    }

    public void setTop(Border top) {
        // The flag is set even for a null argument, so a following getTop returns that null
        // instead of creating a Border.
        flags |= FLAG_TOP;
        this.top = top;
    }

    public void setBottom(Border bottom) {
        flags |= FLAG_BOTTOM;
        this.bottom = bottom;
    }

    public void setLeft(Border left) {
        flags |= FLAG_LEFT;
        this.left = left;
    }

    public void setRight(Border right) {
        flags |= FLAG_RIGHT;
        this.right = right;
    }
    
    @Override
    public boolean equals(Object obj) {
        
        // Compares only the four side fields, not the flag bits, so a side that was flagged and
        // then set to null matches a side never touched.
        if (!(obj instanceof Borders)) {
            return false;
        }
        Borders target = (Borders) obj;
        boolean topEqual = false;
        if(this.top == null) {
            
            if(target.top == null) {
                
                topEqual = true;
            } else {
                
                topEqual = false;   
            }
        } else {
            
            // Delegates to Border.equals, which receives null when the target lacks this side.
            topEqual = this.top.equals(target.top);
        }
        
        boolean bottomEqual = false;
        if(this.bottom == null) {
            
            if(target.bottom == null) {
                
                bottomEqual = true;
            } else {
                
                bottomEqual = false;   
            }
        } else {
            
            bottomEqual = this.bottom.equals(target.bottom);
        }
        
        boolean leftEqual = false;
        if(this.left == null) {
            
            if(target.left == null) {
                
                leftEqual = true;
            } else {
                
                leftEqual = false;   
            }
        } else {
            
            leftEqual = this.left.equals(target.left);
        }
        
        boolean rightEqual = false;
        if(this.right == null) {
            
            if(target.right == null) {
                
                rightEqual = true;
            } else {
                
                rightEqual = false;   
            }
        } else {
            
            rightEqual = this.right.equals(target.right);
        }
        
        // All four sides must match; for example, equal tops and bottoms with a left side present
        // on only one object gives false.
        if (topEqual && bottomEqual && leftEqual && rightEqual) {
            
            return true;
        } else {
            
            return false;
        }
    }
}
