/*
 * Describes a line end through three independent enumerated settings: type, width and length. Each
 * is an object reference, so null marks an unset value and the setters accept null to clear it.
 * Validation goes through Castor, and isValid turns a ValidationException into false.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * CT_LineEndProperties (Castor binding).
 */
public class CT_LineEndProperties implements java.io.Serializable {

    public CT_LineEndProperties() {
        super();
    }

    private org.openxmlformats.schemas.drawingml._2006.main.types.ST_LineEndType _type;

    public org.openxmlformats.schemas.drawingml._2006.main.types.ST_LineEndType getType() {
        return this._type;
    }

    public void setType(org.openxmlformats.schemas.drawingml._2006.main.types.ST_LineEndType type) {
        this._type = type;
    }

    /**
     * Holds an ST_LineEndWidth value, which is separate from the int width in CT_LineProperties
     * and is not converted to it.
     */
    private org.openxmlformats.schemas.drawingml._2006.main.types.ST_LineEndWidth _w;

    public org.openxmlformats.schemas.drawingml._2006.main.types.ST_LineEndWidth getW() {
        return this._w;
    }

    public void setW(org.openxmlformats.schemas.drawingml._2006.main.types.ST_LineEndWidth w) {
        this._w = w;
    }

    private org.openxmlformats.schemas.drawingml._2006.main.types.ST_LineEndLength _len;

    public org.openxmlformats.schemas.drawingml._2006.main.types.ST_LineEndLength getLen() {
        return this._len;
    }

    public void setLen(org.openxmlformats.schemas.drawingml._2006.main.types.ST_LineEndLength len) {
        this._len = len;
    }

    public boolean isValid() {
        // Any other runtime exception from validate is not caught here.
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
