package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Polar Adjust Handle Location
 * 
 */
public abstract class CT_PolarAdjustHandle
implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PolarAdjustHandle() {
        super();
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_PolarAdjustHandle()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'CT_PolarAdjustHandlePos'.
     * 
     * @return the value of field 'CT_PolarAdjustHandlePos'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.CT_PolarAdjustHandlePos getCT_PolarAdjustHandlePos()
    {
        // Returns the stored reference, or null if no position was set.
        return this._CT_PolarAdjustHandlePos;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_PolarAdjustHandlePos getCT_PolarAdjustHandlePos() 

    /**
     * Returns the value of field 'gdRefAng'.
     * 
     * @return the value of field 'gdRefAng'.
     */
    public java.lang.String getGdRefAng()
    {
        // All six attributes are kept as raw strings. Nothing here parses them or checks minimum
        // against maximum, so the values come back exactly as stored.
        return this._gdRefAng;
    } //-- java.lang.String getGdRefAng() 

    /**
     * Returns the value of field 'gdRefR'.
     * 
     * @return the value of field 'gdRefR'.
     */
    public java.lang.String getGdRefR()
    {
        // Unlike the boolean and numeric classes, these string fields have no _has_ marker. null
        // is the only way to tell that a value is absent.
        return this._gdRefR;
    } //-- java.lang.String getGdRefR() 

    /**
     * Returns the value of field 'maxAng'.
     * 
     * @return the value of field 'maxAng'.
     */
    public java.lang.String getMaxAng()
    {
        return this._maxAng;
    } //-- java.lang.String getMaxAng() 

    /**
     * Returns the value of field 'maxR'.
     * 
     * @return the value of field 'maxR'.
     */
    public java.lang.String getMaxR()
    {
        return this._maxR;
    } //-- java.lang.String getMaxR() 

    /**
     * Returns the value of field 'minAng'.
     * 
     * @return the value of field 'minAng'.
     */
    public java.lang.String getMinAng()
    {
        return this._minAng;
    } //-- java.lang.String getMinAng() 

    /**
     * Returns the value of field 'minR'.
     * 
     * @return the value of field 'minR'.
     */
    public java.lang.String getMinR()
    {
        return this._minR;
    } //-- java.lang.String getMinR() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            // validate is the only check applied to the string attributes. The setters accept any
            // string, including null and the empty string.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Sets the value of field 'CT_PolarAdjustHandlePos'.
     * 
     * @param CT_PolarAdjustHandlePos the value of field
     * 'CT_PolarAdjustHandlePos'.
     */
    public void setCT_PolarAdjustHandlePos(org.openxmlformats.schemas.drawingml._2006.main.CT_PolarAdjustHandlePos CT_PolarAdjustHandlePos)
    {
        // Stores the reference without copying, and null is accepted.
        this._CT_PolarAdjustHandlePos = CT_PolarAdjustHandlePos;
    } //-- void setCT_PolarAdjustHandlePos(org.openxmlformats.schemas.drawingml._2006.main.CT_PolarAdjustHandlePos) 

    /**
     * Sets the value of field 'gdRefAng'.
     * 
     * @param gdRefAng the value of field 'gdRefAng'.
     */
    public void setGdRefAng(java.lang.String gdRefAng)
    {
        // null clears the attribute. Any other string, including an empty one, counts as present.
        this._gdRefAng = gdRefAng;
    } //-- void setGdRefAng(java.lang.String) 

    /**
     * Sets the value of field 'gdRefR'.
     * 
     * @param gdRefR the value of field 'gdRefR'.
     */
    public void setGdRefR(java.lang.String gdRefR)
    {
        this._gdRefR = gdRefR;
    } //-- void setGdRefR(java.lang.String) 

    /**
     * Sets the value of field 'maxAng'.
     * 
     * @param maxAng the value of field 'maxAng'.
     */
    public void setMaxAng(java.lang.String maxAng)
    {
        // Not compared with minAng. Any ordering between the two values is left to validation.
        this._maxAng = maxAng;
    } //-- void setMaxAng(java.lang.String) 

    /**
     * Sets the value of field 'maxR'.
     * 
     * @param maxR the value of field 'maxR'.
     */
    public void setMaxR(java.lang.String maxR)
    {
        this._maxR = maxR;
    } //-- void setMaxR(java.lang.String) 

    /**
     * Sets the value of field 'minAng'.
     * 
     * @param minAng the value of field 'minAng'.
     */
    public void setMinAng(java.lang.String minAng)
    {
        this._minAng = minAng;
    } //-- void setMinAng(java.lang.String) 

    /**
     * Sets the value of field 'minR'.
     * 
     * @param minR the value of field 'minR'.
     */
    public void setMinR(java.lang.String minR)
    {
        this._minR = minR;
    } //-- void setMinR(java.lang.String) 

    /**
     * Method validate
     * 
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

    /**
     * Guide Name that Controls the Radius of The Adjust Handle
     */
    private java.lang.String _gdRefR;

    /**
     * Minimum Adjust Value Radius
     */
    private java.lang.String _minR;

    /**
     * Maximum Adjust Value Radius
     */
    private java.lang.String _maxR;

    /**
     * Guide Name that Controls the Angle of The Adjust Handle
     */
    private java.lang.String _gdRefAng;

    /**
     * Minimum Adjust Value Angle
     */
    private java.lang.String _minAng;

    /**
     * Maximum Adjust Value Angle
     */
    private java.lang.String _maxAng;

    /**
     * Optional child that is null until set.
     */
    private org.openxmlformats.schemas.drawingml._2006.main.CT_PolarAdjustHandlePos _CT_PolarAdjustHandlePos;

}
