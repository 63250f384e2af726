/*
 * Describes an embedded control: a shapeId number with a presence flag and two optional strings,
 * id and name, where null means unset. Castor validation checks the object as a whole.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_Control (Castor binding).
 */
public class CT_Control implements java.io.Serializable {

    public CT_Control() {
        super();
    }

    private long _shapeId;

    /**
     * shapeId is a primitive long, so this flag is the only record of whether it was set;
     * deleteShapeId clears it but leaves the old number in _shapeId.
     */
    private boolean _has_shapeId;

    public long getShapeId() {
        return this._shapeId;
    }

    public boolean hasShapeId() {
        return this._has_shapeId;
    }

    public void setShapeId(long shapeId) {
        this._shapeId = shapeId;
        this._has_shapeId = true;
    }

    public void deleteShapeId() {
        this._has_shapeId = false;
    }

    private String _id;

    public String getId() {
        return this._id;
    }

    public void setId(String id) {
        this._id = id;
    }

    private String _name;

    public String getName() {
        return this._name;
    }

    public void setName(String name) {
        this._name = name;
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
