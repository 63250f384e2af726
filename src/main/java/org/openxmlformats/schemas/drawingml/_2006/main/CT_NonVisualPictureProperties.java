/*
 * Pairs an optional boolean resize preference, tracked with a separate presence flag, with a
 * picture-locks child object. The boolean has both get and is accessors over the same field, and
 * deleting it clears only the flag. Validation is delegated to Castor.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * CT_NonVisualPictureProperties (Castor binding).
 */
public class CT_NonVisualPictureProperties implements java.io.Serializable {

    public CT_NonVisualPictureProperties() {
        super();
    }

    private boolean _preferRelativeResize;

    /**
     * Needed because the primitive boolean defaults to false, which would otherwise look the same
     * as an explicit false.
     */
    private boolean _has_preferRelativeResize;

    public boolean getPreferRelativeResize() {
        return this._preferRelativeResize;
    }

    public boolean hasPreferRelativeResize() {
        return this._has_preferRelativeResize;
    }

    public void setPreferRelativeResize(boolean preferRelativeResize) {
        this._preferRelativeResize = preferRelativeResize;
        this._has_preferRelativeResize = true;
    }

    public void deletePreferRelativeResize() {
        this._has_preferRelativeResize = false;
    }

    public boolean isPreferRelativeResize() {
        return this._preferRelativeResize;
    }

    /**
     * Stored by reference as passed; null means there is no locks child.
     */
    private PicLocks _picLocks;

    public PicLocks getPicLocks() {
        return this._picLocks;
    }

    public void setPicLocks(PicLocks picLocks) {
        this._picLocks = picLocks;
    }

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
