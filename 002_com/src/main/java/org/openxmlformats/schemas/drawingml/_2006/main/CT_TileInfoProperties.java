package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.openxmlformats.schemas.drawingml._2006.main.types.ST_RectAlignment;
import org.openxmlformats.schemas.drawingml._2006.main.types.ST_TileFlipMode;

/**
 * Tile settings: two long offsets and two int scales, each with a presence flag, plus flip and
 * alignment enums that are null when unset.
 */
public abstract class CT_TileInfoProperties implements Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/
    private long _tx;

    /**
     * keeps track of state for field: _tx
     */
    private boolean _has_tx;

    /**
     * This is a long, like the first offset, while the two scale fields are int.
     */
    private long _ty;

    /**
     * keeps track of state for field: _ty
     */
    private boolean _has_ty;

    private int _sx;

    /**
     * keeps track of state for field: _sx
     */
    private boolean _has_sx;

    private int _sy;

    /**
     * keeps track of state for field: _sy
     */
    private boolean _has_sy;

    /**
     * The flip and alignment fields have no presence flags; null means unset.
     */
    private ST_TileFlipMode _flip;

    private ST_RectAlignment _algn;

    // ----------------/
    // - Constructors -/
    // ----------------/
    public CT_TileInfoProperties() {
        super();
    }
    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method deleteSx.
     */
    public void deleteSx() {
        // Clears the flag only; getSx still returns the last value.
        this._has_sx= false;
    }//-- void deleteSx() 

    /**
     * Method deleteSy.
     */
    public void deleteSy() {
        // Clears the flag only; the stored value stays.
        this._has_sy= false;
    }//-- void deleteSy() 

    /**
     * Method deleteTx.
     */
    public void deleteTx() {
        // Clears the flag only; the stored value stays.
        this._has_tx= false;
    }//-- void deleteTx() 

    /**
     * Method deleteTy.
     */
    public void deleteTy() {
        // Clears the flag only; the stored value stays.
        this._has_ty= false;
    }//-- void deleteTy() 

    /**
     * Returns the value of field 'algn'.
     * 
     * @return the value of field 'Algn'.
     */
    public ST_RectAlignment getAlgn() {
        // Returns null when no alignment was set.
        return this._algn;
    }//-- ST_RectAlignment getAlgn() 

    /**
     * Returns the value of field 'flip'.
     * 
     * @return the value of field 'Flip'.
     */
    public ST_TileFlipMode getFlip() {
        // Returns null when no flip mode was set.
        return this._flip;
    }//-- ST_TileFlipMode getFlip() 

    /**
     * Returns the value of field 'sx'.
     * 
     * @return the value of field 'Sx'.
     */
    public int getSx() {
        // Zero when never set; check hasSx.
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
     * Method setAlgn.
     * 
     * @param algn the value of field 'algn'.
     */
    public void setAlgn(final ST_RectAlignment algn) {
        // Null clears the alignment.
        this._algn = algn;
    }//-- void setAlgn(ST_RectAlignment) 

    /**
     * Method setFlip.
     * 
     * @param flip the value of field 'flip'.
     */
    public void setFlip(final ST_TileFlipMode flip) {
        // Null clears the flip mode.
        this._flip = flip;
    }//-- void setFlip(ST_TileFlipMode) 

    /**
     * Method setSx.
     * 
     * @param sx the value of field 'sx'.
     */
    public void setSx(final int sx) {
        this._sx = sx;
        // Set even for zero, so zero counts as given.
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
        // Set even for zero, so zero counts as given.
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
