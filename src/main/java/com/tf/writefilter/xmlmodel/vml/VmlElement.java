/*
 * Holds the placement, size and text-wrap settings that every VML shape and group shares, for
 * subclasses to read back when they write themselves. Each setting is a field with its own setter
 * and getter, and no setter checks its range. Protected helpers turn stored position and relative
 * codes into names through fixed lookup arrays, and tell whether a wrap type takes a side.
 * Subclasses supply only the shape type number.
 */
package com.tf.writefilter.xmlmodel.vml;

import com.tf.writefilter.xmlmodel.XmlPart;

/**
 * Base of every VML shape and group. Any of them can be a group's child or the document's
 * drawing. A value is null until it is set.
 * <p>
 * Wrap types: 0 inline, 1 square, 2 tight, 3 through, 4 top and bottom, 5, 6, and 7 none (the
 * shape is in a group). Lengths are in twips.
 */
public abstract class VmlElement implements XmlPart, ShapeChild, VmlDrawing {
    /**
     * The id and href are stored as given; setting either to null clears it again.
     */
    private String id = null;
    private String href = null;
    /**
     * Numbers and flags are boxed so that an unset value, null, stays distinct from a set 0 or
     * false.
     */
    private Integer wrapType = null;
    private Integer left = null;
    private Integer top = null;
    private Integer width = null;
    private Integer height = null;
    private Integer marginLeft = null;
    private Integer marginTop = null;
    private Integer zIndex = null;
    private Integer horizontalPosition = null;
    private Integer verticalPosition = null;
    private Integer horizontalRelative = null;
    private Integer verticalRelative = null;
    private Integer wrapDistanceLeft = null;
    private Integer wrapDistanceRight = null;
    private Integer wrapDistanceTop = null;
    private Integer wrapDistanceBottom = null;
    private Integer wrapSide = null;
    private Boolean anchorLock = null;
    private Boolean allowOverlap = null;
    private Boolean allowInCell = null;

    /**
     * The index of each name is its code, so reordering an array changes the name given for every
     * stored code.
     */
    private static final String[] HORIZONTAL_POSITIONS = {"left", "center", "right", "inside", "outside"};
    private static final String[] VERTICAL_POSITIONS = {"top", "center", "bottom", "inside", "outside"};
    /**
     * The relative arrays hold four names while the position arrays hold five, so code 4 names a
     * position but gives null as a relative.
     */
    private static final String[] HORIZONTAL_RELATIVES = {"margin", "page", "text", "char"};
    private static final String[] VERTICAL_RELATIVES = {"margin", "page", "text", "line"};

    /**
     * The number in the shape's type reference "#_x0000_tN".
     */
    public abstract int getShapeType();

    /**
     * Name of a horizontal position code: 0 left, 1 center, 2 right, 3 inside, 4 outside; other
     * codes give null.
     */
    protected String toHorizontalPosition(Integer position) {
        return toName(position, HORIZONTAL_POSITIONS);
    }

    /**
     * Name of a vertical position code: 0 top, 1 center, 2 bottom, 3 inside, 4 outside; other codes
     * give null.
     */
    protected String toVerticalPosition(Integer position) {
        return toName(position, VERTICAL_POSITIONS);
    }

    /**
     * Name of a horizontal relative code: 0 margin, 1 page, 2 text, 3 char; other codes give null.
     */
    protected String toHorizontalRelative(Integer relative) {
        return toName(relative, HORIZONTAL_RELATIVES);
    }

    /**
     * Name of a vertical relative code: 0 margin, 1 page, 2 text, 3 line; other codes give null.
     */
    protected String toVerticalRelative(Integer relative) {
        return toName(relative, VERTICAL_RELATIVES);
    }

    /**
     * Returns the name at index code, or null for a null, negative or too large code. For example,
     * code 3 in HORIZONTAL_RELATIVES gives "char", while code 4 there gives null because that
     * array has four entries.
     */
    private String toName(Integer code, String[] names) {
        // The null test comes first so that intValue is never called on null.
        if (code == null || code.intValue() < 0 || code.intValue() >= names.length) {
            return null;
        }
        return names[code.intValue()];
    }

    /**
     * Only square, tight and through wrapping take a wrap side.
     */
    protected boolean needsWrapSide(int wrapType) {
        // Wrap types 0 and 4 to 7 give false; for example, 4, top and bottom, takes no side.
        return wrapType == 1 || wrapType == 2 || wrapType == 3;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    /**
     * Getters return the boxed value, which is null when unset, so callers must test it before
     * unboxing.
     */
    public Integer getWrapType() {
        return wrapType;
    }

    /**
     * The numeric and boolean setters take primitives, so once one of these values is set it
     * cannot be made null again.
     */
    public void setWrapType(int wrapType) {
        this.wrapType = new Integer(wrapType);
    }

    public Integer getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = new Integer(left);
    }

    public Integer getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = new Integer(top);
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = new Integer(width);
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = new Integer(height);
    }

    public Integer getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = new Integer(marginLeft);
    }

    public Integer getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = new Integer(marginTop);
    }

    public Integer getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = new Integer(zIndex);
    }

    public Integer getHorizontalPosition() {
        return horizontalPosition;
    }

    public void setHorizontalPosition(int horizontalPosition) {
        this.horizontalPosition = new Integer(horizontalPosition);
    }

    public Integer getVerticalPosition() {
        return verticalPosition;
    }

    public void setVerticalPosition(int verticalPosition) {
        this.verticalPosition = new Integer(verticalPosition);
    }

    public Integer getHorizontalRelative() {
        return horizontalRelative;
    }

    /**
     * This setter stores any int; a code is checked only when toHorizontalRelative reads it.
     */
    public void setHorizontalRelative(int horizontalRelative) {
        this.horizontalRelative = new Integer(horizontalRelative);
    }

    public Integer getVerticalRelative() {
        return verticalRelative;
    }

    public void setVerticalRelative(int verticalRelative) {
        this.verticalRelative = new Integer(verticalRelative);
    }

    public Integer getWrapDistanceLeft() {
        return wrapDistanceLeft;
    }

    public void setWrapDistanceLeft(int wrapDistanceLeft) {
        this.wrapDistanceLeft = new Integer(wrapDistanceLeft);
    }

    public Integer getWrapDistanceRight() {
        return wrapDistanceRight;
    }

    public void setWrapDistanceRight(int wrapDistanceRight) {
        this.wrapDistanceRight = new Integer(wrapDistanceRight);
    }

    public Integer getWrapDistanceTop() {
        return wrapDistanceTop;
    }

    public void setWrapDistanceTop(int wrapDistanceTop) {
        this.wrapDistanceTop = new Integer(wrapDistanceTop);
    }

    public Integer getWrapDistanceBottom() {
        return wrapDistanceBottom;
    }

    public void setWrapDistanceBottom(int wrapDistanceBottom) {
        this.wrapDistanceBottom = new Integer(wrapDistanceBottom);
    }

    /**
     * 0 both sides, 1 left, 2 right, 3 largest.
     */
    public Integer getWrapSide() {
        return wrapSide;
    }

    /**
     * The side is stored as given; codes outside 0 to 3 are not rejected.
     */
    public void setWrapSide(int wrapSide) {
        this.wrapSide = new Integer(wrapSide);
    }

    public Boolean getAnchorLock() {
        return anchorLock;
    }

    /**
     * Boolean.valueOf stores one of the two shared Boolean instances.
     */
    public void setAnchorLock(boolean anchorLock) {
        this.anchorLock = Boolean.valueOf(anchorLock);
    }

    public Boolean getAllowOverlap() {
        return allowOverlap;
    }

    public void setAllowOverlap(boolean allowOverlap) {
        this.allowOverlap = Boolean.valueOf(allowOverlap);
    }

    public Boolean getAllowInCell() {
        return allowInCell;
    }

    public void setAllowInCell(boolean allowInCell) {
        this.allowInCell = Boolean.valueOf(allowInCell);
    }
}
