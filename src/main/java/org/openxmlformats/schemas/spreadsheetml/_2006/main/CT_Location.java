/*
 * Stores the placement of a table-like area: a reference string plus five long row, column and
 * page-count values, each paired with a flag that tells whether it was explicitly set. Setters
 * write the value and raise its flag, and delete methods lower the flag only. Getters return the
 * stored value whatever the flag says. validate hands the object to Castor's Validator, and
 * isValid wraps that in a true or false answer.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

public abstract class CT_Location implements Serializable {
    private String _ref;
    private long _firstHeaderRow;
    private boolean _has_firstHeaderRow;
    private long _firstDataRow;
    private boolean _has_firstDataRow;
    private long _firstDataCol;
    private boolean _has_firstDataCol;
    private long _rowPageCount = 0;
    private boolean _has_rowPageCount;
    private long _colPageCount = 0;
    private boolean _has_colPageCount;

    /**
     * Going through the setters rather than relying on the zero initialisers marks both page
     * counts as present. A new object therefore reports hasRowPageCount and hasColPageCount as
     * true with value 0, while the other three flags start false.
     */
    public CT_Location() {
        this.setRowPageCount(0);
        this.setColPageCount(0);
    }

    public void deleteColPageCount() {
        this._has_colPageCount = false;
    }

    public void deleteFirstDataCol() {
        this._has_firstDataCol = false;
    }

    public void deleteFirstDataRow() {
        this._has_firstDataRow = false;
    }

    public void deleteFirstHeaderRow() {
        this._has_firstHeaderRow = false;
    }

    /**
     * Clearing the flag does not reset the number: after setRowPageCount(5) then
     * deleteRowPageCount, getRowPageCount still returns 5 while hasRowPageCount is false.
     */
    public void deleteRowPageCount() {
        this._has_rowPageCount = false;
    }

    public long getColPageCount() {
        return this._colPageCount;
    }

    public long getFirstDataCol() {
        return this._firstDataCol;
    }

    public long getFirstDataRow() {
        return this._firstDataRow;
    }

    public long getFirstHeaderRow() {
        return this._firstHeaderRow;
    }

    public String getRef() {
        return this._ref;
    }

    public long getRowPageCount() {
        return this._rowPageCount;
    }

    public boolean hasColPageCount() {
        return this._has_colPageCount;
    }

    public boolean hasFirstDataCol() {
        return this._has_firstDataCol;
    }

    public boolean hasFirstDataRow() {
        return this._has_firstDataRow;
    }

    public boolean hasFirstHeaderRow() {
        return this._has_firstHeaderRow;
    }

    public boolean hasRowPageCount() {
        return this._has_rowPageCount;
    }

    /**
     * Returns false only for a ValidationException; other runtime exceptions from validation are
     * not caught here.
     */
    public boolean isValid() {
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void setColPageCount(final long colPageCount) {
        this._colPageCount = colPageCount;
        this._has_colPageCount = true;
    }

    public void setFirstDataCol(final long firstDataCol) {
        this._firstDataCol = firstDataCol;
        this._has_firstDataCol = true;
    }

    public void setFirstDataRow(final long firstDataRow) {
        this._firstDataRow = firstDataRow;
        this._has_firstDataRow = true;
    }

    public void setFirstHeaderRow(final long firstHeaderRow) {
        this._firstHeaderRow = firstHeaderRow;
        this._has_firstHeaderRow = true;
    }

    public void setRef(final String ref) {
        this._ref = ref;
    }

    public void setRowPageCount(final long rowPageCount) {
        this._rowPageCount = rowPageCount;
        this._has_rowPageCount = true;
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
