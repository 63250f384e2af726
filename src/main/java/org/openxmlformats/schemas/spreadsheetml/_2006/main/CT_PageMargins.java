/*
 * Stores six page margins as doubles: left, right, top, bottom, header and footer. Each has its
 * own presence flag, so an unset margin can be told apart from one set to 0.0. Setters write the
 * value and raise the flag, delete methods lower only the flag, and getters return the stored
 * value whatever the flag says. Validation goes to Castor's Validator, and isValid reports the
 * result as a boolean.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_PageMargins implements Serializable {
    /**
     * Until setLeft runs, getLeft returns 0.0 and hasLeft returns false. The same holds for every
     * margin pair below.
     */
    private double _left;
    private boolean _has_left;
    private double _right;
    private boolean _has_right;
    private double _top;
    private boolean _has_top;
    private double _bottom;
    private boolean _has_bottom;
    private double _header;
    private boolean _has_header;
    private double _footer;
    private boolean _has_footer;

    /**
     * The old bottom value is kept. A later setBottom overwrites it and raises the flag again.
     */
    public void deleteBottom() {
        this._has_bottom = false;
    }

    public void deleteFooter() {
        this._has_footer = false;
    }

    public void deleteHeader() {
        this._has_header = false;
    }

    public void deleteLeft() {
        this._has_left = false;
    }

    public void deleteRight() {
        this._has_right = false;
    }

    public void deleteTop() {
        this._has_top = false;
    }

    public double getBottom() {
        return this._bottom;
    }

    public double getFooter() {
        return this._footer;
    }

    public double getHeader() {
        return this._header;
    }

    public double getLeft() {
        return this._left;
    }

    public double getRight() {
        return this._right;
    }

    public double getTop() {
        return this._top;
    }

    public boolean hasBottom() {
        return this._has_bottom;
    }

    public boolean hasFooter() {
        return this._has_footer;
    }

    public boolean hasHeader() {
        return this._has_header;
    }

    public boolean hasLeft() {
        return this._has_left;
    }

    public boolean hasRight() {
        return this._has_right;
    }

    public boolean hasTop() {
        return this._has_top;
    }

    /**
     * Any ValidationException becomes false and its detail is dropped. Call validate directly to
     * see why a check failed.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    public void setBottom(double bottom) {
        this._bottom = bottom;
        this._has_bottom = true;
    }

    public void setFooter(double footer) {
        this._footer = footer;
        this._has_footer = true;
    }

    public void setHeader(double header) {
        this._header = header;
        this._has_header = true;
    }

    public void setLeft(double left) {
        this._left = left;
        this._has_left = true;
    }

    public void setRight(double right) {
        this._right = right;
        this._has_right = true;
    }

    public void setTop(double top) {
        this._top = top;
        this._has_top = true;
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
