package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.openxmlformats.schemas.drawingml._2006.main.types.ST_TextTabAlignType;

/**
 * A tab stop: an int position with its own presence flag and an alignment that is null when unset.
 */
public abstract class CT_TextTabStop implements Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/
    private int _pos;

    /**
     * keeps track of state for field: _pos
     */
    private boolean _has_pos;

    /**
     * This field has no presence flag; null is the only sign that the alignment was never given.
     */
    private ST_TextTabAlignType _algn;

    // ----------------/
    // - Constructors -/
    // ----------------/
    public CT_TextTabStop() {
        super();
    }
    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method deletePos.
     */
    public void deletePos() {
        // Clears the flag only; getPos keeps returning the old position afterwards.
        this._has_pos= false;
    }//-- void deletePos() 

    /**
     * Returns the value of field 'algn'.
     * 
     * @return the value of field 'Algn'.
     */
    public ST_TextTabAlignType getAlgn() {
        // Returns null when no alignment was set.
        return this._algn;
    }//-- ST_TextTabAlignType getAlgn() 

    /**
     * Returns the value of field 'pos'.
     * 
     * @return the value of field 'Pos'.
     */
    public int getPos() {
        // Returns zero both when unset and after deletePos; use hasPos to tell these apart.
        return this._pos;
    }//-- int getPos() 

    /**
     * Method hasPos.
     * 
     * @return true if Pos has been set
     */
    public boolean hasPos() {
        return this._has_pos;
    }//-- boolean hasPos() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        // Turns a validation failure into false and drops the message.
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
    public void setAlgn(final ST_TextTabAlignType algn) {
        // Passing null clears the alignment, since no separate delete method exists for it.
        this._algn = algn;
    }//-- void setAlgn(ST_TextTabAlignType) 

    /**
     * Method setPos.
     * 
     * @param pos the value of field 'pos'.
     */
    public void setPos(final int pos) {
        this._pos = pos;
        // Marks the position present even when it is zero.
        this._has_pos = true;
    }//-- void setPos(int) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
            throws ValidationException {
        // Each call builds a fresh Validator and checks this whole object.
        Validator validator = new Validator();
        validator.validate(this);
    }//-- void validate() 

}
