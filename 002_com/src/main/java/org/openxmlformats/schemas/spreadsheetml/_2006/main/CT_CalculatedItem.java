/*
 * Holds one calculated item: a field number with a presence flag, a formula string, a pivot area
 * and an extension list. Setters store values as given, and the field number's flag follows the
 * same set, delete and has pattern as the other generated types. validate passes the object to
 * Castor's validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

public abstract class CT_CalculatedItem implements java.io.Serializable
{

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field in the cache pivot table definition file
     */
    private long _field;

    /**
     * keeps track of state for field: _field
     */
    private boolean _has_field;

    /**
     * Formula for the Calculated Item
     */
    private java.lang.String _formula;

    /**
     * Pivot area
     */
    private PivotArea _pivotArea;

    /**
     * Extension List
     */
    private ExtLst _extLst;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_CalculatedItem()
    {
        // Only the superclass constructor runs, so _has_field starts false and getField returns 0
        // until setField is called.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteField()
    {
        // Lowers the flag but keeps the stored number, which getField still returns.
        this._has_field= false;
    }

    public ExtLst getExtLst()
    {
        return this._extLst;
    }

    public long getField()
    {
        return this._field;
    }

    public java.lang.String getFormula()
    {
        return this._formula;
    }

    public PivotArea getPivotArea()
    {
        return this._pivotArea;
    }

    /**
     * The only way to tell an explicit field 0 from an unset one.
     */
    public boolean hasField()
    {
        return this._has_field;
    }

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid(
    ) {
        try {
            // Any ValidationException from validate becomes false; other exceptions pass through
            // to the caller.
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    public void setExtLst(
            ExtLst extLst) {
        this._extLst = extLst;
    }

    public void setField(
            long field) {
        this._field = field;
        // Any long is accepted and flagged, since no range is checked here.
        this._has_field = true;
    }

    public void setFormula(
            java.lang.String formula) {
        this._formula = formula;
    }

    public void setPivotArea(
            PivotArea pivotArea) {
        this._pivotArea = pivotArea;
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
