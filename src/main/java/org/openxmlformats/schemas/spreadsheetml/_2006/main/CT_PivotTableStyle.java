package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Pivot Table Style Information
**/
public abstract class CT_PivotTableStyle implements java.io.Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * PivotTable Style Name
     *
    **/
    private java.lang.String _name;

    /**
     * Show Header Column Formatting Indicator
     *
    **/
    private boolean _showRowHeaders;

    /**
     * keeps track of state for field: _showRowHeaders
     */
    private boolean _has_showRowHeaders;

    /**
     * Show Column Header Column Formatting Indicator
     *
    **/
    private boolean _showColHeaders;

    /**
     * keeps track of state for field: _showColHeaders
     */
    private boolean _has_showColHeaders;

    /**
     * Show Row Stripe Column Formatting Indicator
     *
    **/
    private boolean _showRowStripes;

    /**
     * keeps track of state for field: _showRowStripes
     */
    private boolean _has_showRowStripes;

    /**
     * Show Column Stripe Column Formatting Indicator
     *
    **/
    private boolean _showColStripes;

    /**
     * keeps track of state for field: _showColStripes
     */
    private boolean _has_showColStripes;

    /**
     * Show Last Column Column Formatting Indicator
     *
    **/
    private boolean _showLastColumn;

    /**
     * keeps track of state for field: _showLastColumn
     */
    private boolean _has_showLastColumn;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotTableStyle() {
        // No defaults are set here, so every flag starts false and every presence flag starts
        // unset.
        super();
    }

      //-----------/
     //- Methods -/
    //-----------/

    public void deleteShowColHeaders()
    {
        // Only the presence flag is cleared; the stored value stays, so getShowColHeaders still
        // returns the last value set.
        this._has_showColHeaders= false;
    } //-- void deleteShowColHeaders() 

    public void deleteShowColStripes()
    {
        this._has_showColStripes= false;
    } //-- void deleteShowColStripes() 

    public void deleteShowLastColumn()
    {
        this._has_showLastColumn= false;
    } //-- void deleteShowLastColumn() 

    public void deleteShowRowHeaders()
    {
        // After a delete the stored value remains; only the presence flag changes.
        this._has_showRowHeaders= false;
    } //-- void deleteShowRowHeaders() 

    public void deleteShowRowStripes()
    {
        this._has_showRowStripes= false;
    } //-- void deleteShowRowStripes() 

    /**
     * Returns the value of field 'name'. The field 'name' has the
     * following description: PivotTable Style Name
     * 
     * @return the value of field 'name'.
     */
    public java.lang.String getName()
    {
        // Null until setName is called.
        return this._name;
    } //-- java.lang.String getName() 

    /**
     * Returns the value of field 'showColHeaders'. The field
     * 'showColHeaders' has the following description: Show Column
     * Header Column Formatting Indicator
     * 
     * @return the value of field 'showColHeaders'.
     */
    public boolean getShowColHeaders()
    {
        return this._showColHeaders;
    } //-- boolean getShowColHeaders() 

    /**
     * Returns the value of field 'showColStripes'. The field
     * 'showColStripes' has the following description: Show Column
     * Stripe Column Formatting Indicator
     * 
     * @return the value of field 'showColStripes'.
     */
    public boolean getShowColStripes()
    {
        return this._showColStripes;
    } //-- boolean getShowColStripes() 

    /**
     * Returns the value of field 'showLastColumn'. The field
     * 'showLastColumn' has the following description: Show Last
     * Column Column Formatting Indicator
     * 
     * @return the value of field 'showLastColumn'.
     */
    public boolean getShowLastColumn()
    {
        return this._showLastColumn;
    } //-- boolean getShowLastColumn() 

    /**
     * Returns the value of field 'showRowHeaders'. The field
     * 'showRowHeaders' has the following description: Show Header
     * Column Formatting Indicator
     * 
     * @return the value of field 'showRowHeaders'.
     */
    public boolean getShowRowHeaders()
    {
        // Returns false when the value was never set; use hasShowRowHeaders to tell absent from
        // explicit false.
        return this._showRowHeaders;
    } //-- boolean getShowRowHeaders() 

    /**
     * Returns the value of field 'showRowStripes'. The field
     * 'showRowStripes' has the following description: Show Row
     * Stripe Column Formatting Indicator
     * 
     * @return the value of field 'showRowStripes'.
     */
    public boolean getShowRowStripes()
    {
        return this._showRowStripes;
    } //-- boolean getShowRowStripes() 

    /**
     * Method hasShowColHeaders
     * 
     * @return true if at least one ShowColHeaders has been added
     */
    public boolean hasShowColHeaders()
    {
        // False until setShowColHeaders is called, even though the value reads as false.
        return this._has_showColHeaders;
    } //-- boolean hasShowColHeaders() 

    /**
     * Method hasShowColStripes
     * 
     * @return true if at least one ShowColStripes has been added
     */
    public boolean hasShowColStripes()
    {
        return this._has_showColStripes;
    } //-- boolean hasShowColStripes() 

    /**
     * Method hasShowLastColumn
     * 
     * @return true if at least one ShowLastColumn has been added
     */
    public boolean hasShowLastColumn()
    {
        return this._has_showLastColumn;
    } //-- boolean hasShowLastColumn() 

    /**
     * Method hasShowRowHeaders
     * 
     * @return true if at least one ShowRowHeaders has been added
     */
    public boolean hasShowRowHeaders()
    {
        return this._has_showRowHeaders;
    } //-- boolean hasShowRowHeaders() 

    /**
     * Method hasShowRowStripes
     * 
     * @return true if at least one ShowRowStripes has been added
     */
    public boolean hasShowRowStripes()
    {
        return this._has_showRowStripes;
    } //-- boolean hasShowRowStripes() 

    /**
     * Returns the value of field 'showColHeaders'. The field
     * 'showColHeaders' has the following description: Show Column
     * Header Column Formatting Indicator
     * 
     * @return the value of field 'showColHeaders'.
     */
    public boolean isShowColHeaders()
    {
        return this._showColHeaders;
    } //-- boolean isShowColHeaders() 

    /**
     * Returns the value of field 'showColStripes'. The field
     * 'showColStripes' has the following description: Show Column
     * Stripe Column Formatting Indicator
     * 
     * @return the value of field 'showColStripes'.
     */
    public boolean isShowColStripes()
    {
        return this._showColStripes;
    } //-- boolean isShowColStripes() 

    /**
     * Returns the value of field 'showLastColumn'. The field
     * 'showLastColumn' has the following description: Show Last
     * Column Column Formatting Indicator
     * 
     * @return the value of field 'showLastColumn'.
     */
    public boolean isShowLastColumn()
    {
        return this._showLastColumn;
    } //-- boolean isShowLastColumn() 

    /**
     * Returns the value of field 'showRowHeaders'. The field
     * 'showRowHeaders' has the following description: Show Header
     * Column Formatting Indicator
     * 
     * @return the value of field 'showRowHeaders'.
     */
    public boolean isShowRowHeaders()
    {
        return this._showRowHeaders;
    } //-- boolean isShowRowHeaders() 

    /**
     * Returns the value of field 'showRowStripes'. The field
     * 'showRowStripes' has the following description: Show Row
     * Stripe Column Formatting Indicator
     * 
     * @return the value of field 'showRowStripes'.
     */
    public boolean isShowRowStripes()
    {
        return this._showRowStripes;
    } //-- boolean isShowRowStripes() 

    /**
     * Method isValid
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid()
    {
        try {
            // A validation failure becomes false; other exceptions still reach the caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Sets the value of field 'name'. The field 'name' has the
     * following description: PivotTable Style Name
     * 
     * @param name the value of field 'name'.
     */
    public void setName(java.lang.String name)
    {
        this._name = name;
    } //-- void setName(java.lang.String) 

    /**
     * Sets the value of field 'showColHeaders'. The field
     * 'showColHeaders' has the following description: Show Column
     * Header Column Formatting Indicator
     * 
     * @param showColHeaders the value of field 'showColHeaders'.
     */
    public void setShowColHeaders(boolean showColHeaders)
    {
        this._showColHeaders = showColHeaders;
        // Setting false still marks the attribute as present.
        this._has_showColHeaders = true;
    } //-- void setShowColHeaders(boolean) 

    /**
     * Sets the value of field 'showColStripes'. The field
     * 'showColStripes' has the following description: Show Column
     * Stripe Column Formatting Indicator
     * 
     * @param showColStripes the value of field 'showColStripes'.
     */
    public void setShowColStripes(boolean showColStripes)
    {
        this._showColStripes = showColStripes;
        this._has_showColStripes = true;
    } //-- void setShowColStripes(boolean) 

    /**
     * Sets the value of field 'showLastColumn'. The field
     * 'showLastColumn' has the following description: Show Last
     * Column Column Formatting Indicator
     * 
     * @param showLastColumn the value of field 'showLastColumn'.
     */
    public void setShowLastColumn(boolean showLastColumn)
    {
        this._showLastColumn = showLastColumn;
        this._has_showLastColumn = true;
    } //-- void setShowLastColumn(boolean) 

    /**
     * Sets the value of field 'showRowHeaders'. The field
     * 'showRowHeaders' has the following description: Show Header
     * Column Formatting Indicator
     * 
     * @param showRowHeaders the value of field 'showRowHeaders'.
     */
    public void setShowRowHeaders(boolean showRowHeaders)
    {
        this._showRowHeaders = showRowHeaders;
        // Any value, including false, marks the attribute as present; only deleteShowRowHeaders
        // clears it.
        this._has_showRowHeaders = true;
    } //-- void setShowRowHeaders(boolean) 

    /**
     * Sets the value of field 'showRowStripes'. The field
     * 'showRowStripes' has the following description: Show Row
     * Stripe Column Formatting Indicator
     * 
     * @param showRowStripes the value of field 'showRowStripes'.
     */
    public void setShowRowStripes(boolean showRowStripes)
    {
        this._showRowStripes = showRowStripes;
        this._has_showRowStripes = true;
    } //-- void setShowRowStripes(boolean) 

    /**
     * Method validate
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A fresh Validator is used on every call.
        validator.validate(this);
    } //-- void validate() 

}
