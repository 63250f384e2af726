/*
 * Holds a marker position as a column and a row, each an int, plus column and row offsets as
 * longs, with a has-flag per field. Setters store the value and mark it present. Delete methods
 * clear only the flag and leave the old number in place, so the getters alone cannot tell an unset
 * field from one set to 0.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing;

/**
 * CT_Marker (Castor binding).
 */
public class CT_Marker implements java.io.Serializable {

    public CT_Marker() {
        super();
    }

    private int _col;

    /**
     * Example: setCol(3) followed by deleteCol() leaves getCol() at 3 while hasCol() turns false.
     */
    private boolean _has_col;

    public int getCol() {
        return this._col;
    }

    public boolean hasCol() {
        return this._has_col;
    }

    public void setCol(int col) {
        this._col = col;
        this._has_col = true;
    }

    public void deleteCol() {
        this._has_col = false;
    }

    private long _colOff;

    private boolean _has_colOff;

    public long getColOff() {
        return this._colOff;
    }

    public boolean hasColOff() {
        return this._has_colOff;
    }

    public void setColOff(long colOff) {
        this._colOff = colOff;
        this._has_colOff = true;
    }

    public void deleteColOff() {
        this._has_colOff = false;
    }

    private int _row;

    private boolean _has_row;

    public int getRow() {
        return this._row;
    }

    public boolean hasRow() {
        return this._has_row;
    }

    public void setRow(int row) {
        this._row = row;
        this._has_row = true;
    }

    public void deleteRow() {
        this._has_row = false;
    }

    private long _rowOff;

    private boolean _has_rowOff;

    public long getRowOff() {
        return this._rowOff;
    }

    public boolean hasRowOff() {
        return this._has_rowOff;
    }

    public void setRowOff(long rowOff) {
        this._rowOff = rowOff;
        this._has_rowOff = true;
    }

    public void deleteRowOff() {
        this._has_rowOff = false;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Builds a new Castor Validator per call; isValid above maps its ValidationException to false.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
