package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Class CT_CustomColor.
 * 
 */
public abstract class CT_CustomColor implements java.io.Serializable {
    
    
      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/
    
    /**
     * Custom Color
     */
    private String _name = "";
    
    private EG_ColorChoice _EG_ColorChoice;
    
    
      //----------------/
     //- Constructors -/
    //----------------/
    
    public CT_CustomColor() {
        super();
        // The name starts as an empty string rather than null, so getName never returns null
        // unless setName(null) is called.
        setName("");
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_CustomColor()
    
    
      //-----------/
     //- Methods -/
    //-----------/
    
    /**
     * Returns the value of field 'EG_ColorChoice'.
     * 
     * @return the value of field 'EG_ColorChoice'.
     */
    public EG_ColorChoice getEG_ColorChoice()
    {
        // Null until a colour choice is set.
        return this._EG_ColorChoice;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice getEG_ColorChoice() 
    
    /**
     * Returns the value of field 'name'. The field 'name' has the
     * following description: Custom Color
     * 
     * @return the value of field 'name'.
     */
    public String getName()
    {
        return this._name;
    } //-- java.lang.String getName() 
    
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
     * Sets the value of field 'EG_ColorChoice'.
     * 
     * @param _EG_ColorChoice the value of field 'EG_ColorChoice'.
     */
    public void setEG_ColorChoice(EG_ColorChoice _EG_ColorChoice)
    {
        this._EG_ColorChoice = _EG_ColorChoice;
    } //-- void setEG_ColorChoice(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice) 
    
    /**
     * Sets the value of field 'name'. The field 'name' has the
     * following description: Custom Color
     * 
     * @param name the value of field 'name'.
     */
    public void setName(String name)
    {
        // Stores the value as given, with no check for null or empty.
        this._name = name;
    } //-- void setName(java.lang.String) 
    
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
