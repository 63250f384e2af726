package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Pivot Dimension Item<br>
 *  Information defining pivot dimension in the source data.
 */

public abstract class CT_PivotDimension implements java.io.Serializable {
    
    // ---------------------------/
    // - Members variables -/
    
    /** Indicates if this dimension represents a measure
     */
    private boolean _measure = false;
    /**
     * measure defaults to false, and only hasMeasure shows whether it was given explicitly.
     */
    private boolean _has_measure;
    
    /** Name of this dimension.
     */
    private java.lang.String _name;
    
    /** Unique name of this dimension.
     */
    private java.lang.String _uniqueName;
    
    /** Caption of this dimension.
     */
    private java.lang.String _caption;
    
    
      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotDimension() {
        super();
    }
    
    
      //-----------/
     //- Methods -/
    //-----------/

    public void deleteMeasure()
    {
        // The value is kept; only the presence flag is cleared.
        this._has_measure= false;
    } //-- void deleteMeasure() 

    /**
     * Returns the value of field 'caption'. The field 'caption'
     * has the following description: Caption of this dimension.
     * 
     * @return the value of field 'Caption'.
     */
    public java.lang.String getCaption()
    {
        return this._caption;
    } //-- java.lang.String getCaption() 

    /**
     * Returns the value of field 'measure'. The field 'measure'
     * has the following description: Indicates if this dimension
     * represents a measure
     * 
     * @return the value of field 'Measure'.
     */
    public boolean getMeasure()
    {
        return this._measure;
    } //-- boolean getMeasure() 

    /**
     * Returns the value of field 'name'. The field 'name' has the
     * following description: Name of this dimension.
     * 
     * @return the value of field 'Name'.
     */
    public java.lang.String getName()
    {
        return this._name;
    } //-- java.lang.String getName() 

    /**
     * Returns the value of field 'uniqueName'. The field
     * 'uniqueName' has the following description: Unique name of
     * this dimension.
     * 
     * @return the value of field 'UniqueName'.
     */
    public java.lang.String getUniqueName()
    {
        return this._uniqueName;
    } //-- java.lang.String getUniqueName() 

    /**
     * Method hasMeasure
     * 
     * 
     * 
     * @return true if at least one Measure has been added
     */
    public boolean hasMeasure()
    {
        // This reports whether measure was set, not its value; setMeasure(false) makes it return
        // true.
        return this._has_measure;
    } //-- boolean hasMeasure() 

    /**
     * Returns the value of field 'measure'. The field 'measure'
     * has the following description: Indicates if this dimension
     * represents a measure
     * 
     * @return the value of field 'Measure'.
     */
    public boolean isMeasure()
    {
        return this._measure;
    } //-- boolean isMeasure() 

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
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Sets the value of field 'caption'. The field 'caption' has
     * the following description: Caption of this dimension.
     * 
     * @param caption the value of field 'caption'.
     */
    public void setCaption(java.lang.String caption)
    {
        this._caption = caption;
    } //-- void setCaption(java.lang.String) 

    /**
     * Sets the value of field 'measure'. The field 'measure' has
     * the following description: Indicates if this dimension
     * represents a measure
     * 
     * @param measure the value of field 'measure'.
     */
    public void setMeasure(boolean measure)
    {
        this._measure = measure;
        this._has_measure = true;
    } //-- void setMeasure(boolean) 

    /**
     * Sets the value of field 'name'. The field 'name' has the
     * following description: Name of this dimension.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(java.lang.String name)
    {
        // The name attributes have no presence flags; null means absent, and uniqueness of
        // uniqueName is not checked here.
        this._name = name;
    } //-- void setName(java.lang.String) 

    /**
     * Sets the value of field 'uniqueName'. The field 'uniqueName'
     * has the following description: Unique name of this
     * dimension.
     * 
     * @param uniqueName the value of field 'uniqueName'.
     */
    public void setUniqueName(java.lang.String uniqueName)
    {
        this._uniqueName = uniqueName;
    } //-- void setUniqueName(java.lang.String) 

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

}
