package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Three long components, each with a presence flag; all start at zero with flags false.
 */
public abstract class CT_Vector3D implements Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/
    private long _dx;

    /**
     * keeps track of state for field: _dx
     */
    private boolean _has_dx;

    private long _dy;

    /**
     * keeps track of state for field: _dy
     */
    private boolean _has_dy;

    private long _dz;

    /**
     * keeps track of state for field: _dz
     */
    private boolean _has_dz;

    // ----------------/
    // - Constructors -/
    // ----------------/
    public CT_Vector3D() {
        // No starting values are set, so unset components read as zero.
        super();
    }
    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method deleteDx.
     */
    public void deleteDx() {
        // Clears the flag only; the component value stays.
        this._has_dx= false;
    }//-- void deleteDx() 

    /**
     * Method deleteDy.
     */
    public void deleteDy() {
        // Clears the flag only; the component value stays.
        this._has_dy= false;
    }//-- void deleteDy() 

    /**
     * Method deleteDz.
     */
    public void deleteDz() {
        // Clears the flag only; the component value stays.
        this._has_dz= false;
    }//-- void deleteDz() 

    /**
     * Returns the value of field 'dx'.
     * 
     * @return the value of field 'Dx'.
     */
    public long getDx() {
        // Zero when never set; check hasDx.
        return this._dx;
    }//-- long getDx() 

    /**
     * Returns the value of field 'dy'.
     * 
     * @return the value of field 'Dy'.
     */
    public long getDy() {
        return this._dy;
    }//-- long getDy() 

    /**
     * Returns the value of field 'dz'.
     * 
     * @return the value of field 'Dz'.
     */
    public long getDz() {
        return this._dz;
    }//-- long getDz() 

    /**
     * Method hasDx.
     * 
     * @return true if Dx has been set
     */
    public boolean hasDx() {
        return this._has_dx;
    }//-- boolean hasDx() 

    /**
     * Method hasDy.
     * 
     * @return true if Dy has been set
     */
    public boolean hasDy() {
        return this._has_dy;
    }//-- boolean hasDy() 

    /**
     * Method hasDz.
     * 
     * @return true if Dz has been set
     */
    public boolean hasDz() {
        return this._has_dz;
    }//-- boolean hasDz() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        // Any schema failure becomes false.
        try {
            this.validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }//-- boolean isValid() 

    /**
     * Method setDx.
     * 
     * @param dx the value of field 'dx'.
     */
    public void setDx(final long dx) {
        this._dx = dx;
        // Marks the component present even when it is zero.
        this._has_dx = true;
    }//-- void setDx(long) 

    /**
     * Method setDy.
     * 
     * @param dy the value of field 'dy'.
     */
    public void setDy(final long dy) {
        this._dy = dy;
        // Marks the component present even when it is zero.
        this._has_dy = true;
    }//-- void setDy(long) 

    /**
     * Method setDz.
     * 
     * @param dz the value of field 'dz'.
     */
    public void setDz(final long dz) {
        this._dz = dz;
        // Marks the component present even when it is zero.
        this._has_dz = true;
    }//-- void setDz(long) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
            throws ValidationException {
        // Builds a new Validator on each call.
        Validator validator = new Validator();
        validator.validate(this);
    }//-- void validate() 

}
