/*
 * Holds one byte array for a Castor-bound element, which reads as null until setRgb runs; isValid
 * reports the outcome of validate as a boolean.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_RgbColor: the fields its Castor descriptor binds.
 */
public class CT_RgbColor implements java.io.Serializable {

    public CT_RgbColor() {
        super();
    }

    /**
     * Kept by reference: getRgb returns the very array setRgb received, so edits made through
     * either reference change this object.
     */
    private byte[] _rgb;

    public byte[] getRgb() {
        return this._rgb;
    }

    public void setRgb(byte[] rgb) {
        this._rgb = rgb;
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
