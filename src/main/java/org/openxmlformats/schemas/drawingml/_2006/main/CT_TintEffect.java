package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Hue and amount as ints, each with a presence flag; both start at zero with their flags false.
 */
public abstract class CT_TintEffect implements Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/
    private int _hue;

    /**
     * keeps track of state for field: _hue
     */
    private boolean _has_hue;

    private int _amt;

    /**
     * keeps track of state for field: _amt
     */
    private boolean _has_amt;

    // ----------------/
    // - Constructors -/
    // ----------------/
    public CT_TintEffect() {
        super();
        // These zeros are only the starting values; hasHue and hasAmt stay false until a setter
        // runs.
        _hue = 0;
        _amt = 0;
    }
    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method deleteAmt.
     */
    public void deleteAmt() {
        // Clears the flag only; the amount stays as it was, not reset to zero.
        this._has_amt= false;
    }//-- void deleteAmt() 

    /**
     * Method deleteHue.
     */
    public void deleteHue() {
        // Clears the flag only; the hue stays as it was.
        this._has_hue= false;
    }//-- void deleteHue() 

    /**
     * Returns the value of field 'amt'.
     * 
     * @return the value of field 'Amt'.
     */
    public int getAmt() {
        // Returns zero until set, and the last value after deleteAmt.
        return this._amt;
    }//-- int getAmt() 

    /**
     * Returns the value of field 'hue'.
     * 
     * @return the value of field 'Hue'.
     */
    public int getHue() {
        return this._hue;
    }//-- int getHue() 

    /**
     * Method hasAmt.
     * 
     * @return true if Amt has been set
     */
    public boolean hasAmt() {
        return this._has_amt;
    }//-- boolean hasAmt() 

    /**
     * Method hasHue.
     * 
     * @return true if Hue has been set
     */
    public boolean hasHue() {
        return this._has_hue;
    }//-- boolean hasHue() 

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
     * Method setAmt.
     * 
     * @param amt the value of field 'amt'.
     */
    public void setAmt(final int amt) {
        this._amt = amt;
        // Marks the amount present even when it equals the zero default.
        this._has_amt = true;
    }//-- void setAmt(int) 

    /**
     * Method setHue.
     * 
     * @param hue the value of field 'hue'.
     */
    public void setHue(final int hue) {
        this._hue = hue;
        // Marks the hue present even when it equals the zero default.
        this._has_hue = true;
    }//-- void setHue(int) 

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
