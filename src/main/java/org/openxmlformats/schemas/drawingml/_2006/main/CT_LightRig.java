/*
 * Holds two enumerated-type settings, a rig type and a direction, each stored by reference and
 * null until set; validate runs Castor validation and isValid reports the result as a boolean.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * CT_LightRig (Castor binding).
 */
public class CT_LightRig implements java.io.Serializable {

    public CT_LightRig() {
        super();
    }

    /**
     * Null means no rig type has been assigned; because the reference itself can be null, no
     * separate presence flag is needed, unlike the primitive fields elsewhere in this package.
     */
    private org.openxmlformats.schemas.drawingml._2006.main.types.ST_LightRigType _rig;

    public org.openxmlformats.schemas.drawingml._2006.main.types.ST_LightRigType getRig() {
        return this._rig;
    }

    public void setRig(org.openxmlformats.schemas.drawingml._2006.main.types.ST_LightRigType rig) {
        this._rig = rig;
    }

    private org.openxmlformats.schemas.drawingml._2006.main.types.ST_LightRigDirection _dir;

    public org.openxmlformats.schemas.drawingml._2006.main.types.ST_LightRigDirection getDir() {
        return this._dir;
    }

    public void setDir(org.openxmlformats.schemas.drawingml._2006.main.types.ST_LightRigDirection dir) {
        this._dir = dir;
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
