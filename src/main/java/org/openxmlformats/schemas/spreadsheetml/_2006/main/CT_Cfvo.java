package org.openxmlformats.schemas.spreadsheetml._2006.main;

import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CfvoType;

/**
 * Class CT_Cfvo.
 */
public abstract class CT_Cfvo implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_Cfvo() {
        // No fields are set here; gte keeps its initial true and stays marked absent until setGte
        // is called.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteGte.
     */
    public void deleteGte(
    ) {
        // Clears only the presence flag; getGte keeps returning the last stored value.
        this._has_gte= false;
    } //-- void deleteGte() 

    /**
     * Returns the value of field 'CT_CfvoExtLst'.
     * 
     * @return the value of field 'CT_CfvoExtLst'.
     */
    public CT_CfvoExtLst getCT_CfvoExtLst(
    ) {
        return this._CT_CfvoExtLst;
    } //-- CT_CfvoExtLst getCT_CfvoExtLst() 

    /**
     * Returns the value of field 'gte'.
     * 
     * @return the value of field 'Gte'.
     */
    public boolean getGte(
    ) {
        // When gte has never been set this returns true, the field's initial value, while hasGte
        // returns false.
        return this._gte;
    } //-- boolean getGte() 

    /**
     * Returns the value of field 'type'.
     * 
     * @return the value of field 'Type'.
     */
    public ST_CfvoType getType(
    ) {
        return this._type;
    } //-- ST_CfvoType getType() 

    /**
     * Returns the value of field 'val'.
     * 
     * @return the value of field 'Val'.
     */
    public java.lang.String getVal(
    ) {
        return this._val;
    } //-- java.lang.String getVal() 

    /**
     * Method hasGte.
     * 
     * @return true if field 'gte' has been set
     */
    public boolean hasGte(
    ) {
        return this._has_gte;
    } //-- boolean hasGte() 

    /**
     * Returns the value of field 'gte'.
     * 
     * @return the value of field 'Gte'.
     */
    public boolean isGte(
    ) {
        return this._gte;
    } //-- boolean isGte() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // A failed validation gives false instead of an exception; other exceptions are not
        // caught.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Sets the value of field 'CT_CfvoExtLst'.
     * 
     * @param CT_CfvoExtLst the value of field 'CT_CfvoExtLst'.
     */
    public void setCT_CfvoExtLst(
            final CT_CfvoExtLst CT_CfvoExtLst) {
        this._CT_CfvoExtLst = CT_CfvoExtLst;
    } //-- void setCT_CfvoExtLst(CT_CfvoExtLst) 

    /**
     * Sets the value of field 'gte'.
     * 
     * @param gte the value of field 'gte'.
     */
    public void setGte(
            final boolean gte) {
        // Storing false still sets the presence flag, so an explicit false can be told apart from
        // never set.
        this._gte = gte;
        this._has_gte = true;
    } //-- void setGte(boolean) 

    /**
     * Sets the value of field 'type'.
     * 
     * @param type the value of field 'type'.
     */
    public void setType(
            final ST_CfvoType type) {
        this._type = type;
    } //-- void setType(ST_CfvoType) 

    /**
     * Sets the value of field 'val'.
     * 
     * @param val the value of field 'val'.
     */
    public void setVal(
            final java.lang.String val) {
        this._val = val;
    } //-- void setVal(java.lang.String) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is made for each call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 


      //-----------/
     //- Members -/
    //-----------/

    /**
     * Field _type
     */
    private ST_CfvoType _type;

    /**
     * Field _val
     */
    private java.lang.String _val;

    /**
     * Field _gte
     */
    private boolean _gte = true;

    /**
     * keeps track of state for field: _gte
     */
    private boolean _has_gte;

    /**
     * Field _CT_CfvoExtLst
     */
    private CT_CfvoExtLst _CT_CfvoExtLst;

}
