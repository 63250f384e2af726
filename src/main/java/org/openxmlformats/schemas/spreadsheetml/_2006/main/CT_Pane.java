/*
 * Holds the split positions, top-left cell reference, active pane and state. The two splits are
 * doubles paired with presence flags, because a primitive cannot be null, while the string and the
 * two enum-typed fields use null for absence. Validation goes through Castor's Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_Pane (Castor binding).
 */
public class CT_Pane implements java.io.Serializable {

    public CT_Pane() {
        super();
    }

    /**
     * A double, so fractional positions are kept; it reads 0.0 until set.
     */
    private double _xSplit;

    private boolean _has_xSplit;

    public double getXSplit() {
        return this._xSplit;
    }

    public boolean hasXSplit() {
        return this._has_xSplit;
    }

    public void setXSplit(double xSplit) {
        this._xSplit = xSplit;
        this._has_xSplit = true;
    }

    /**
     * Lowers only the flag; getXSplit still returns the old position.
     */
    public void deleteXSplit() {
        this._has_xSplit = false;
    }

    private double _ySplit;

    private boolean _has_ySplit;

    public double getYSplit() {
        return this._ySplit;
    }

    public boolean hasYSplit() {
        return this._has_ySplit;
    }

    public void setYSplit(double ySplit) {
        this._ySplit = ySplit;
        this._has_ySplit = true;
    }

    /**
     * Same rule as deleteXSplit: the value survives, only hasYSplit changes.
     */
    public void deleteYSplit() {
        this._has_ySplit = false;
    }

    /**
     * Null until set.
     */
    private String _topLeftCell;

    public String getTopLeftCell() {
        return this._topLeftCell;
    }

    public void setTopLeftCell(String topLeftCell) {
        this._topLeftCell = topLeftCell;
    }

    /**
     * Enum-typed; null means no active pane was given.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Pane _activePane;

    public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Pane getActivePane() {
        return this._activePane;
    }

    public void setActivePane(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Pane activePane) {
        this._activePane = activePane;
    }

    /**
     * Null means no state was given; nothing here ties it to the split values.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PaneState _state;

    public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PaneState getState() {
        return this._state;
    }

    public void setState(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PaneState state) {
        this._state = state;
    }

    /**
     * Returns false instead of throwing on a ValidationException.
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
