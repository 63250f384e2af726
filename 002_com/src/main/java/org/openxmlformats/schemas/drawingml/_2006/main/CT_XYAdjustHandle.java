package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Six string attributes and a position child, none with a presence flag; null is the only sign of
 * an absent value.
 */
public abstract class CT_XYAdjustHandle implements Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/
    private String _gdRefX;

    /**
     * The min and max values are kept as strings; nothing in this class parses or compares them.
     */
    private String _minX;

    private String _maxX;

    private String _gdRefY;

    private String _minY;

    private String _maxY;

    /**
     * Null until set.
     */
    private CT_XYAdjustHandlePos _CT_XYAdjustHandlePos;

    // ----------------/
    // - Constructors -/
    // ----------------/
    public CT_XYAdjustHandle() {
        super();
    }
    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Returns the value of field 'CT_XYAdjustHandlePos'.
     * 
     * @return the value of field 'CT_XYAdjustHandlePos'.
     */
    public CT_XYAdjustHandlePos getCT_XYAdjustHandlePos() {
        // Returns null when no position was set.
        return this._CT_XYAdjustHandlePos;
    }//-- CT_XYAdjustHandlePos getCT_XYAdjustHandlePos() 

    /**
     * Returns the value of field 'gdRefX'.
     * 
     * @return the value of field 'GdRefX'.
     */
    public String getGdRefX() {
        // Returns null when never set.
        return this._gdRefX;
    }//-- String getGdRefX() 

    /**
     * Returns the value of field 'gdRefY'.
     * 
     * @return the value of field 'GdRefY'.
     */
    public String getGdRefY() {
        return this._gdRefY;
    }//-- String getGdRefY() 

    /**
     * Returns the value of field 'maxX'.
     * 
     * @return the value of field 'MaxX'.
     */
    public String getMaxX() {
        return this._maxX;
    }//-- String getMaxX() 

    /**
     * Returns the value of field 'maxY'.
     * 
     * @return the value of field 'MaxY'.
     */
    public String getMaxY() {
        return this._maxY;
    }//-- String getMaxY() 

    /**
     * Returns the value of field 'minX'.
     * 
     * @return the value of field 'MinX'.
     */
    public String getMinX() {
        return this._minX;
    }//-- String getMinX() 

    /**
     * Returns the value of field 'minY'.
     * 
     * @return the value of field 'MinY'.
     */
    public String getMinY() {
        return this._minY;
    }//-- String getMinY() 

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
     * Method setCT_XYAdjustHandlePos.
     * 
     * @param CT_XYAdjustHandlePos the value of field
     * 'CT_XYAdjustHandlePos'.
     */
    public void setCT_XYAdjustHandlePos(final CT_XYAdjustHandlePos CT_XYAdjustHandlePos) {
        // Stored by reference; null removes the position.
        this._CT_XYAdjustHandlePos = CT_XYAdjustHandlePos;
    }//-- void setCT_XYAdjustHandlePos(CT_XYAdjustHandlePos) 

    /**
     * Method setGdRefX.
     * 
     * @param gdRefX the value of field 'gdRefX'.
     */
    public void setGdRefX(final String gdRefX) {
        // Stored as given; no format check happens until validate runs, and null clears the value.
        this._gdRefX = gdRefX;
    }//-- void setGdRefX(String) 

    /**
     * Method setGdRefY.
     * 
     * @param gdRefY the value of field 'gdRefY'.
     */
    public void setGdRefY(final String gdRefY) {
        this._gdRefY = gdRefY;
    }//-- void setGdRefY(String) 

    /**
     * Method setMaxX.
     * 
     * @param maxX the value of field 'maxX'.
     */
    public void setMaxX(final String maxX) {
        // No check against the matching min value is made here.
        this._maxX = maxX;
    }//-- void setMaxX(String) 

    /**
     * Method setMaxY.
     * 
     * @param maxY the value of field 'maxY'.
     */
    public void setMaxY(final String maxY) {
        this._maxY = maxY;
    }//-- void setMaxY(String) 

    /**
     * Method setMinX.
     * 
     * @param minX the value of field 'minX'.
     */
    public void setMinX(final String minX) {
        // No check against the matching max value is made here.
        this._minX = minX;
    }//-- void setMinX(String) 

    /**
     * Method setMinY.
     * 
     * @param minY the value of field 'minY'.
     */
    public void setMinY(final String minY) {
        this._minY = minY;
    }//-- void setMinY(String) 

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
