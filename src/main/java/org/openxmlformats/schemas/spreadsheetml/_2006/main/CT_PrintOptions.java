/*
 * Holds five optional boolean print settings for a Castor-bound element, each stored as a value
 * field paired with a presence flag. A setter writes the value and raises its flag, a delete
 * method lowers only the flag, and the get and is methods read the value whatever the flag says.
 * isValid turns the outcome of validate, which passes the whole object to a Castor Validator, into
 * a boolean.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_PrintOptions (Castor binding).
 */
public class CT_PrintOptions implements java.io.Serializable {

    public CT_PrintOptions() {
        super();
    }

    /**
     * Starts as false, as does its flag, so a false read here can mean either an explicit false or
     * no value at all; only _has_horizontalCentered tells the two apart.
     */
    private boolean _horizontalCentered;

    private boolean _has_horizontalCentered;

    public boolean getHorizontalCentered() {
        return this._horizontalCentered;
    }

    public boolean hasHorizontalCentered() {
        return this._has_horizontalCentered;
    }

    /**
     * Value and flag change together, so after setHorizontalCentered(false) hasHorizontalCentered
     * returns true even though the value read back is false.
     */
    public void setHorizontalCentered(boolean horizontalCentered) {
        this._horizontalCentered = horizontalCentered;
        this._has_horizontalCentered = true;
    }

    /**
     * Only the flag is lowered: getHorizontalCentered and isHorizontalCentered keep returning the
     * last value set, so callers must test hasHorizontalCentered before trusting them.
     */
    public void deleteHorizontalCentered() {
        this._has_horizontalCentered = false;
    }

    public boolean isHorizontalCentered() {
        return this._horizontalCentered;
    }

    /**
     * Follows the same value-plus-flag rule; deleteVerticalCentered leaves this value in place.
     */
    private boolean _verticalCentered;

    private boolean _has_verticalCentered;

    public boolean getVerticalCentered() {
        return this._verticalCentered;
    }

    public boolean hasVerticalCentered() {
        return this._has_verticalCentered;
    }

    public void setVerticalCentered(boolean verticalCentered) {
        this._verticalCentered = verticalCentered;
        this._has_verticalCentered = true;
    }

    public void deleteVerticalCentered() {
        this._has_verticalCentered = false;
    }

    public boolean isVerticalCentered() {
        return this._verticalCentered;
    }

    private boolean _headings;

    private boolean _has_headings;

    public boolean getHeadings() {
        return this._headings;
    }

    public boolean hasHeadings() {
        return this._has_headings;
    }

    public void setHeadings(boolean headings) {
        this._headings = headings;
        this._has_headings = true;
    }

    public void deleteHeadings() {
        this._has_headings = false;
    }

    public boolean isHeadings() {
        return this._headings;
    }

    private boolean _gridLines;

    private boolean _has_gridLines;

    public boolean getGridLines() {
        return this._gridLines;
    }

    public boolean hasGridLines() {
        return this._has_gridLines;
    }

    public void setGridLines(boolean gridLines) {
        this._gridLines = gridLines;
        this._has_gridLines = true;
    }

    public void deleteGridLines() {
        this._has_gridLines = false;
    }

    public boolean isGridLines() {
        return this._gridLines;
    }

    /**
     * Separate from _gridLines, with its own flag, so setting or deleting one never marks or
     * clears the other.
     */
    private boolean _gridLinesSet;

    private boolean _has_gridLinesSet;

    public boolean getGridLinesSet() {
        return this._gridLinesSet;
    }

    public boolean hasGridLinesSet() {
        return this._has_gridLinesSet;
    }

    public void setGridLinesSet(boolean gridLinesSet) {
        this._gridLinesSet = gridLinesSet;
        this._has_gridLinesSet = true;
    }

    public void deleteGridLinesSet() {
        this._has_gridLinesSet = false;
    }

    public boolean isGridLinesSet() {
        return this._gridLinesSet;
    }

    /**
     * Only ValidationException is caught and mapped to false; any other exception thrown while
     * validating still reaches the caller.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * A fresh Validator is built on each call, so no state carries over between validations, and
     * failure is reported only by the thrown exception.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
