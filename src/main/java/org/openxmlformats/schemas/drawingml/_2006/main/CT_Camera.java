/*
 * Holds a camera preset and two int settings, field of view and zoom. The preset is an object that
 * is null when unset, and each int has its own presence flag. Setters raise the flag, and delete
 * methods lower it but keep the stored number. validate and isValid run Castor's Validator.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * CT_Camera (Castor binding).
 */
public class CT_Camera implements java.io.Serializable {

    public CT_Camera() {
        super();
    }

    private org.openxmlformats.schemas.drawingml._2006.main.types.ST_PresetCameraType _prst;

    public org.openxmlformats.schemas.drawingml._2006.main.types.ST_PresetCameraType getPrst() {
        return this._prst;
    }

    public void setPrst(org.openxmlformats.schemas.drawingml._2006.main.types.ST_PresetCameraType prst) {
        this._prst = prst;
    }

    private int _fov;

    private boolean _has_fov;

    public int getFov() {
        return this._fov;
    }

    public boolean hasFov() {
        return this._has_fov;
    }

    public void setFov(int fov) {
        this._fov = fov;
        // The flag lets a fov of 0 count as set.
        this._has_fov = true;
    }

    public void deleteFov() {
        this._has_fov = false;
    }

    private int _zoom;

    private boolean _has_zoom;

    public int getZoom() {
        return this._zoom;
    }

    public boolean hasZoom() {
        return this._has_zoom;
    }

    public void setZoom(int zoom) {
        this._zoom = zoom;
        this._has_zoom = true;
    }

    public void deleteZoom() {
        // getZoom still returns the old number after delete; hasZoom is the only presence test.
        this._has_zoom = false;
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
