package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Scale, skew and translate values, each with a presence flag; the constructor sets the starting
 * values without marking any as present.
 */
public abstract class CT_TransformEffect implements Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/
    private int _sx;

    /**
     * keeps track of state for field: _sx
     */
    private boolean _has_sx;

    /**
     * The scales and skews are int, while the two translate fields are long.
     */
    private int _sy;

    /**
     * keeps track of state for field: _sy
     */
    private boolean _has_sy;

    private int _kx;

    /**
     * keeps track of state for field: _kx
     */
    private boolean _has_kx;

    private int _ky;

    /**
     * keeps track of state for field: _ky
     */
    private boolean _has_ky;

    private long _tx;

    /**
     * keeps track of state for field: _tx
     */
    private boolean _has_tx;

    private long _ty;

    /**
     * keeps track of state for field: _ty
     */
    private boolean _has_ty;

    // ----------------/
    // - Constructors -/
    // ----------------/
    public CT_TransformEffect() {
        super();
        // The scale fields start at 100000 while the others start at zero, so an unset scale reads
        // 100000, not zero.
        _sx = 100000;
        _sy = 100000;
        // Skew and translate start at zero with their flags false.
        _kx = 0;
        _ky = 0;
        _tx = 0L;
        _ty = 0L;
    }
    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method deleteKx.
     */
    public void deleteKx() {
        // Clears the flag only; the last value stays, not reset to its starting value.
        this._has_kx= false;
    }//-- void deleteKx() 

    /**
     * Method deleteKy.
     */
    public void deleteKy() {
        this._has_ky= false;
    }//-- void deleteKy() 

    /**
     * Method deleteSx.
     */
    public void deleteSx() {
        // Clears the flag only; getSx keeps the last value, which may differ from 100000.
        this._has_sx= false;
    }//-- void deleteSx() 

    /**
     * Method deleteSy.
     */
    public void deleteSy() {
        this._has_sy= false;
    }//-- void deleteSy() 

    /**
     * Method deleteTx.
     */
    public void deleteTx() {
        this._has_tx= false;
    }//-- void deleteTx() 

    /**
     * Method deleteTy.
     */
    public void deleteTy() {
        this._has_ty= false;
    }//-- void deleteTy() 

    /**
     * Returns the value of field 'kx'.
     * 
     * @return the value of field 'Kx'.
     */
    public int getKx() {
        return this._kx;
    }//-- int getKx() 

    /**
     * Returns the value of field 'ky'.
     * 
     * @return the value of field 'Ky'.
     */
    public int getKy() {
        return this._ky;
    }//-- int getKy() 

    /**
     * Returns the value of field 'sx'.
     * 
     * @return the value of field 'Sx'.
     */
    public int getSx() {
        // Returns 100000 until set, but only hasSx tells whether that came from the caller.
        return this._sx;
    }//-- int getSx() 

    /**
     * Returns the value of field 'sy'.
     * 
     * @return the value of field 'Sy'.
     */
    public int getSy() {
        return this._sy;
    }//-- int getSy() 

    /**
     * Returns the value of field 'tx'.
     * 
     * @return the value of field 'Tx'.
     */
    public long getTx() {
        // Zero when never set; check hasTx.
        return this._tx;
    }//-- long getTx() 

    /**
     * Returns the value of field 'ty'.
     * 
     * @return the value of field 'Ty'.
     */
    public long getTy() {
        return this._ty;
    }//-- long getTy() 

    /**
     * Method hasKx.
     * 
     * @return true if Kx has been set
     */
    public boolean hasKx() {
        return this._has_kx;
    }//-- boolean hasKx() 

    /**
     * Method hasKy.
     * 
     * @return true if Ky has been set
     */
    public boolean hasKy() {
        return this._has_ky;
    }//-- boolean hasKy() 

    /**
     * Method hasSx.
     * 
     * @return true if Sx has been set
     */
    public boolean hasSx() {
        return this._has_sx;
    }//-- boolean hasSx() 

    /**
     * Method hasSy.
     * 
     * @return true if Sy has been set
     */
    public boolean hasSy() {
        return this._has_sy;
    }//-- boolean hasSy() 

    /**
     * Method hasTx.
     * 
     * @return true if Tx has been set
     */
    public boolean hasTx() {
        return this._has_tx;
    }//-- boolean hasTx() 

    /**
     * Method hasTy.
     * 
     * @return true if Ty has been set
     */
    public boolean hasTy() {
        return this._has_ty;
    }//-- boolean hasTy() 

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
     * Method setKx.
     * 
     * @param kx the value of field 'kx'.
     */
    public void setKx(final int kx) {
        this._kx = kx;
        this._has_kx = true;
    }//-- void setKx(int) 

    /**
     * Method setKy.
     * 
     * @param ky the value of field 'ky'.
     */
    public void setKy(final int ky) {
        this._ky = ky;
        this._has_ky = true;
    }//-- void setKy(int) 

    /**
     * Method setSx.
     * 
     * @param sx the value of field 'sx'.
     */
    public void setSx(final int sx) {
        this._sx = sx;
        // Marks the value present even when it equals 100000.
        this._has_sx = true;
    }//-- void setSx(int) 

    /**
     * Method setSy.
     * 
     * @param sy the value of field 'sy'.
     */
    public void setSy(final int sy) {
        this._sy = sy;
        this._has_sy = true;
    }//-- void setSy(int) 

    /**
     * Method setTx.
     * 
     * @param tx the value of field 'tx'.
     */
    public void setTx(final long tx) {
        this._tx = tx;
        // Marks the value present even when it is zero.
        this._has_tx = true;
    }//-- void setTx(long) 

    /**
     * Method setTy.
     * 
     * @param ty the value of field 'ty'.
     */
    public void setTy(final long ty) {
        this._ty = ty;
        this._has_ty = true;
    }//-- void setTy(long) 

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
