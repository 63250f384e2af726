/*
 * Describes a pivot area through an int, a long, a string offset, two enum-typed fields and seven
 * boolean flags. Every primitive field has a _has_ companion that its setter raises and its delete
 * method lowers, leaving the stored value in place; each boolean also has both a get and an is
 * accessor returning the same field. Reference fields use null for absence. Validation goes
 * through Castor's Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_PivotArea (Castor binding).
 */
public class CT_PivotArea implements java.io.Serializable {

    public CT_PivotArea() {
        super();
    }

    /**
     * An int that reads 0 before any set; hasField distinguishes an explicit 0.
     */
    private int _field;

    private boolean _has_field;

    public int getField() {
        return this._field;
    }

    public boolean hasField() {
        return this._has_field;
    }

    public void setField(int field) {
        this._field = field;
        this._has_field = true;
    }

    /**
     * Only the flag is cleared; getField keeps returning the previous value.
     */
    public void deleteField() {
        this._has_field = false;
    }

    /**
     * Null when no area type was set.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PivotAreaType _type;

    public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PivotAreaType getType() {
        return this._type;
    }

    public void setType(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PivotAreaType type) {
        this._type = type;
    }

    /**
     * Reads false until set; hasDataOnly is the only way to tell an explicit false.
     */
    private boolean _dataOnly;

    private boolean _has_dataOnly;

    public boolean getDataOnly() {
        return this._dataOnly;
    }

    public boolean hasDataOnly() {
        return this._has_dataOnly;
    }

    public void setDataOnly(boolean dataOnly) {
        this._dataOnly = dataOnly;
        this._has_dataOnly = true;
    }

    public void deleteDataOnly() {
        this._has_dataOnly = false;
    }

    /**
     * Same field as getDataOnly, offered under the is prefix.
     */
    public boolean isDataOnly() {
        return this._dataOnly;
    }

    /**
     * Nothing here stops both this and _dataOnly being true; they are stored independently.
     */
    private boolean _labelOnly;

    private boolean _has_labelOnly;

    public boolean getLabelOnly() {
        return this._labelOnly;
    }

    public boolean hasLabelOnly() {
        return this._has_labelOnly;
    }

    public void setLabelOnly(boolean labelOnly) {
        this._labelOnly = labelOnly;
        this._has_labelOnly = true;
    }

    public void deleteLabelOnly() {
        this._has_labelOnly = false;
    }

    public boolean isLabelOnly() {
        return this._labelOnly;
    }

    /**
     * Independent of _grandCol; each has its own flag.
     */
    private boolean _grandRow;

    private boolean _has_grandRow;

    public boolean getGrandRow() {
        return this._grandRow;
    }

    public boolean hasGrandRow() {
        return this._has_grandRow;
    }

    public void setGrandRow(boolean grandRow) {
        this._grandRow = grandRow;
        this._has_grandRow = true;
    }

    public void deleteGrandRow() {
        this._has_grandRow = false;
    }

    public boolean isGrandRow() {
        return this._grandRow;
    }

    private boolean _grandCol;

    private boolean _has_grandCol;

    public boolean getGrandCol() {
        return this._grandCol;
    }

    public boolean hasGrandCol() {
        return this._has_grandCol;
    }

    public void setGrandCol(boolean grandCol) {
        this._grandCol = grandCol;
        this._has_grandCol = true;
    }

    public void deleteGrandCol() {
        this._has_grandCol = false;
    }

    public boolean isGrandCol() {
        return this._grandCol;
    }

    /**
     * Despite the name this is a boolean, defaulting to false.
     */
    private boolean _cacheIndex;

    private boolean _has_cacheIndex;

    public boolean getCacheIndex() {
        return this._cacheIndex;
    }

    public boolean hasCacheIndex() {
        return this._has_cacheIndex;
    }

    public void setCacheIndex(boolean cacheIndex) {
        this._cacheIndex = cacheIndex;
        this._has_cacheIndex = true;
    }

    public void deleteCacheIndex() {
        this._has_cacheIndex = false;
    }

    public boolean isCacheIndex() {
        return this._cacheIndex;
    }

    private boolean _outline;

    private boolean _has_outline;

    public boolean getOutline() {
        return this._outline;
    }

    public boolean hasOutline() {
        return this._has_outline;
    }

    public void setOutline(boolean outline) {
        this._outline = outline;
        this._has_outline = true;
    }

    /**
     * Lowers only the flag; isOutline still reports the last value.
     */
    public void deleteOutline() {
        this._has_outline = false;
    }

    public boolean isOutline() {
        return this._outline;
    }

    /**
     * A plain string with no parsing here; null means absent.
     */
    private String _offset;

    public String getOffset() {
        return this._offset;
    }

    public void setOffset(String offset) {
        this._offset = offset;
    }

    private boolean _collapsedLevelsAreSubtotals;

    private boolean _has_collapsedLevelsAreSubtotals;

    public boolean getCollapsedLevelsAreSubtotals() {
        return this._collapsedLevelsAreSubtotals;
    }

    public boolean hasCollapsedLevelsAreSubtotals() {
        return this._has_collapsedLevelsAreSubtotals;
    }

    public void setCollapsedLevelsAreSubtotals(boolean collapsedLevelsAreSubtotals) {
        this._collapsedLevelsAreSubtotals = collapsedLevelsAreSubtotals;
        this._has_collapsedLevelsAreSubtotals = true;
    }

    /**
     * The boolean stays as it was; hasCollapsedLevelsAreSubtotals turns false.
     */
    public void deleteCollapsedLevelsAreSubtotals() {
        this._has_collapsedLevelsAreSubtotals = false;
    }

    public boolean isCollapsedLevelsAreSubtotals() {
        return this._collapsedLevelsAreSubtotals;
    }

    /**
     * Null when no axis was given.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Axis _axis;

    public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Axis getAxis() {
        return this._axis;
    }

    public void setAxis(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Axis axis) {
        this._axis = axis;
    }

    /**
     * A long, unlike the int _field, and defaults to 0 until set.
     */
    private long _fieldPosition;

    private boolean _has_fieldPosition;

    public long getFieldPosition() {
        return this._fieldPosition;
    }

    public boolean hasFieldPosition() {
        return this._has_fieldPosition;
    }

    public void setFieldPosition(long fieldPosition) {
        this._fieldPosition = fieldPosition;
        this._has_fieldPosition = true;
    }

    public void deleteFieldPosition() {
        this._has_fieldPosition = false;
    }

    /**
     * Catches only ValidationException and reports it as false.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
