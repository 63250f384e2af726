/*
 * Keeps two optional page setup flags: autoPageBreaks, which defaults to true, and fitToPage,
 * which defaults to false. Each has a presence flag that only its setter raises.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_PageSetUpPr implements Serializable {
    /**
     * getAutoPageBreaks returns this default of true even while hasAutoPageBreaks is false.
     */
    private boolean _autoPageBreaks = true;
    private boolean _has_autoPageBreaks;
    private boolean _fitToPage = false;
    private boolean _has_fitToPage;

    public void deleteAutoPageBreaks() {
        this._has_autoPageBreaks = false;
    }

    public void deleteFitToPage() {
        this._has_fitToPage = false;
    }

    public boolean getAutoPageBreaks() {
        return this._autoPageBreaks;
    }

    public boolean getFitToPage() {
        return this._fitToPage;
    }

    public boolean hasAutoPageBreaks() {
        return this._has_autoPageBreaks;
    }

    public boolean hasFitToPage() {
        return this._has_fitToPage;
    }

    /**
     * Reads the same field as getAutoPageBreaks, so both accessor forms always return the same
     * value.
     */
    public boolean isAutoPageBreaks() {
        return this._autoPageBreaks;
    }

    public boolean isFitToPage() {
        return this._fitToPage;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    public void setAutoPageBreaks(boolean autoPageBreaks) {
        this._autoPageBreaks = autoPageBreaks;
        this._has_autoPageBreaks = true;
    }

    /**
     * Setting false still marks the attribute as present, so hasFitToPage tells an explicit false
     * apart from the default.
     */
    public void setFitToPage(boolean fitToPage) {
        this._fitToPage = fitToPage;
        this._has_fitToPage = true;
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
