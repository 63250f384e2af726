package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Class CT_DashStop.
 * 
 */
public abstract class CT_DashStop implements java.io.Serializable {
    
    
      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/
    
    /**
     * Length
     */
    private int _d;
    
    /**
     * keeps track of state for field: _d
     */
    private boolean _has_d;
    
    /**
     * Spacing
     */
    private int _sp;
    
    /**
     * keeps track of state for field: _sp
     */
    private boolean _has_sp;
    
    
      //----------------/
     //- Constructors -/
    //----------------/
    
    public CT_DashStop() {
        // Both values start at 0 and unset, so getD and getSp return 0 whether or not a value was
        // supplied.
        super();
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_DashStop()
    
    
      //-----------/
     //- Methods -/
    //-----------/
    
    public void deleteD()
    {
        // Only the marker is cleared; getD still returns the last stored length.
        this._has_d= false;
    } //-- void deleteD() 
    
    public void deleteSp()
    {
        this._has_sp= false;
    } //-- void deleteSp() 
    
    /**
     * Returns the value of field 'd'. The field 'd' has the
     * following description: Length
     * 
     * @return the value of field 'd'.
     */
    public int getD()
    {
        return this._d;
    } //-- int getD() 
    
    /**
     * Returns the value of field 'sp'. The field 'sp' has the
     * following description: Spacing
     * 
     * @return the value of field 'sp'.
     */
    public int getSp()
    {
        return this._sp;
    } //-- int getSp() 
    
    /**
     * Method hasD.
     * 
     * @return true if D has been set
     */
    public boolean hasD()
    {
        // Lets a stored 0 be told apart from an absent length.
        return this._has_d;
    } //-- boolean hasD() 
    
    /**
     * Method hasSp.
     * 
     * @return true if Sp has been set
     */
    public boolean hasSp()
    {
        return this._has_sp;
    } //-- boolean hasSp() 
    
    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            // A ValidationException from validate is turned into false.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 
    
    /**
     * Sets the value of field 'd'. The field 'd' has the following
     * description: Length
     * 
     * @param d the value of field 'd'.
     */
    public void setD(int d)
    {
        this._d = d;
        // Marks the length present, even when the value is 0.
        this._has_d = true;
    } //-- void setD(int) 
    
    /**
     * Sets the value of field 'sp'. The field 'sp' has the
     * following description: Spacing
     * 
     * @param sp the value of field 'sp'.
     */
    public void setSp(int sp)
    {
        this._sp = sp;
        // Marks the spacing present, even when the value is 0.
        this._has_sp = true;
    } //-- void setSp(int) 
    
    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Runs the Castor validator on this instance.
        validator.validate(this);
    } //-- void validate() 
    
}
