package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Rotation and two flip flags, each with a presence flag, plus offset and extent child objects
 * that are null until set.
 */
public abstract class CT_Transform2D implements Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/
    private int _rot;

    /**
     * keeps track of state for field: _rot
     */
    private boolean _has_rot;

    /**
     * This primitive boolean cannot show absence; hasFlipH is what tells an explicit false from
     * unset.
     */
    private boolean _flipH;

    /**
     * keeps track of state for field: _flipH
     */
    private boolean _has_flipH;

    private boolean _flipV;

    /**
     * keeps track of state for field: _flipV
     */
    private boolean _has_flipV;

    /**
     * The child objects have no presence flags; null means absent.
     */
    private CT_Transform2DOff _CT_Transform2DOff;

    private CT_Transform2DExt _CT_Transform2DExt;

    // ----------------/
    // - Constructors -/
    // ----------------/
    public CT_Transform2D() {
        super();
        // Starting values only: getRot returns 0 and both flips false while the has flags are
        // still false.
        _rot = 0;
        _flipH = false;
        _flipV = false;
    }
    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method deleteFlipH.
     */
    public void deleteFlipH() {
        // Clears the flag only; the flip value stays.
        this._has_flipH= false;
    }//-- void deleteFlipH() 

    /**
     * Method deleteFlipV.
     */
    public void deleteFlipV() {
        // Clears the flag only; the flip value stays.
        this._has_flipV= false;
    }//-- void deleteFlipV() 

    /**
     * Method deleteRot.
     */
    public void deleteRot() {
        // Clears the flag only; the rotation stays.
        this._has_rot= false;
    }//-- void deleteRot() 

    /**
     * Returns the value of field 'CT_Transform2DExt'.
     * 
     * @return the value of field 'CT_Transform2DExt'.
     */
    public CT_Transform2DExt getCT_Transform2DExt() {
        // Returns null when no extent was set.
        return this._CT_Transform2DExt;
    }//-- CT_Transform2DExt getCT_Transform2DExt() 

    /**
     * Returns the value of field 'CT_Transform2DOff'.
     * 
     * @return the value of field 'CT_Transform2DOff'.
     */
    public CT_Transform2DOff getCT_Transform2DOff() {
        // Returns null when no offset was set.
        return this._CT_Transform2DOff;
    }//-- CT_Transform2DOff getCT_Transform2DOff() 

    /**
     * Returns the value of field 'flipH'.
     * 
     * @return the value of field 'FlipH'.
     */
    public boolean getFlipH() {
        // Returns the same field as isFlipH; both read one value.
        return this._flipH;
    }//-- boolean getFlipH() 

    /**
     * Returns the value of field 'flipV'.
     * 
     * @return the value of field 'FlipV'.
     */
    public boolean getFlipV() {
        // Returns the same field as isFlipV.
        return this._flipV;
    }//-- boolean getFlipV() 

    /**
     * Returns the value of field 'rot'.
     * 
     * @return the value of field 'Rot'.
     */
    public int getRot() {
        // Zero when never set; check hasRot.
        return this._rot;
    }//-- int getRot() 

    /**
     * Method hasFlipH.
     * 
     * @return true if FlipH has been set
     */
    public boolean hasFlipH() {
        return this._has_flipH;
    }//-- boolean hasFlipH() 

    /**
     * Method hasFlipV.
     * 
     * @return true if FlipV has been set
     */
    public boolean hasFlipV() {
        return this._has_flipV;
    }//-- boolean hasFlipV() 

    /**
     * Method hasRot.
     * 
     * @return true if Rot has been set
     */
    public boolean hasRot() {
        return this._has_rot;
    }//-- boolean hasRot() 

    /**
     * Returns the value of field 'flipH'.
     * 
     * @return the value of field 'FlipH'.
     */
    public boolean isFlipH() {
        // Same result as getFlipH.
        return this._flipH;
    }//-- boolean isFlipH() 

    /**
     * Returns the value of field 'flipV'.
     * 
     * @return the value of field 'FlipV'.
     */
    public boolean isFlipV() {
        // Same result as getFlipV.
        return this._flipV;
    }//-- boolean isFlipV() 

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
     * Method setCT_Transform2DExt.
     * 
     * @param CT_Transform2DExt the value of field
     * 'CT_Transform2DExt'.
     */
    public void setCT_Transform2DExt(final CT_Transform2DExt CT_Transform2DExt) {
        // The object is stored by reference, so later changes to it show up here; null removes the
        // extent.
        this._CT_Transform2DExt = CT_Transform2DExt;
    }//-- void setCT_Transform2DExt(CT_Transform2DExt) 

    /**
     * Method setCT_Transform2DOff.
     * 
     * @param CT_Transform2DOff the value of field
     * 'CT_Transform2DOff'.
     */
    public void setCT_Transform2DOff(final CT_Transform2DOff CT_Transform2DOff) {
        // Stored by reference; null removes the offset.
        this._CT_Transform2DOff = CT_Transform2DOff;
    }//-- void setCT_Transform2DOff(CT_Transform2DOff) 

    /**
     * Method setFlipH.
     * 
     * @param flipH the value of field 'flipH'.
     */
    public void setFlipH(final boolean flipH) {
        this._flipH = flipH;
        // Marks the flag present even for false, so an explicit false counts as given.
        this._has_flipH = true;
    }//-- void setFlipH(boolean) 

    /**
     * Method setFlipV.
     * 
     * @param flipV the value of field 'flipV'.
     */
    public void setFlipV(final boolean flipV) {
        this._flipV = flipV;
        // Marks the flag present even for false.
        this._has_flipV = true;
    }//-- void setFlipV(boolean) 

    /**
     * Method setRot.
     * 
     * @param rot the value of field 'rot'.
     */
    public void setRot(final int rot) {
        this._rot = rot;
        // Marks the rotation present even for zero.
        this._has_rot = true;
    }//-- void setRot(int) 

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
