package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Abstract base for one custom filter criterion, an operator plus a comparison string.
 */
public abstract class CT_CustomFilter implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Comparison operator
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_FilterOperator _operator;

    /**
     * Filter comparison value
     */
    private java.lang.String _val;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_CustomFilter() 
     {
        super();
        // The operator starts as "equal" so a filter with no explicit operator still has one; val
        // stays null until set.
        setOperator(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_FilterOperator.valueOf("equal"));
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomFilter() 


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'operator'. The field 'operator' has
     * the following description: Comparison operator
     * 
     * @return the value of field 'operator'.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_FilterOperator getOperator()
    {
        return this._operator;
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_FilterOperator getOperator() 

    /**
     * Returns the value of field 'val'. The field 'val' has the
     * following description: Filter comparison value
     * 
     * @return the value of field 'val'.
     */
    public java.lang.String getVal()
    {
        return this._val;
    } //-- java.lang.String getVal() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException is caught; other runtime errors from validation still
            // propagate.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Sets the value of field 'operator'. The field 'operator' has
     * the following description: Comparison operator
     * 
     * @param operator the value of field 'operator'.
     */
    public void setOperator(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_FilterOperator operator)
    {
        this._operator = operator;
    } //-- void setOperator(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_FilterOperator) 

    /**
     * Sets the value of field 'val'. The field 'val' has the
     * following description: Filter comparison value
     * 
     * @param val the value of field 'val'.
     */
    public void setVal(java.lang.String val)
    {
        this._val = val;
    } //-- void setVal(java.lang.String) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
