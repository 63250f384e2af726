package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_PivotFilter Class.
 * 
 */
public abstract class CT_PivotFilter implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Index of the field this filter applies to.
     */
    private long _fld;

    /**
     * keeps track of state for field: _fld
     */
    private boolean _has_fld;

    /**
     * Member property field index.
     */
    private long _mpFld;

    /**
     * keeps track of state for field: _mpFld
     */
    private boolean _has_mpFld;

    /**
     * Filter type.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PivotFilterType _type;

    /**
     * evaluationOrder
     */
    private int _evalOrder = 0;

    /**
     * keeps track of state for field: _evalOrder
     */
    private boolean _has_evalOrder;

    /**
     * Identifier of the filter.
     */
    private long _id;

    /**
     * keeps track of state for field: _id
     */
    private boolean _has_id;

    /**
     * Measure hierarchy index.
     */
    private long _iMeasureHier;

    /**
     * keeps track of state for field: _iMeasureHier
     */
    private boolean _has_iMeasureHier;

    /**
     * Measure field index.
     */
    private long _iMeasureFld;

    /**
     * keeps track of state for field: _iMeasureFld
     */
    private boolean _has_iMeasureFld;

    /**
     * The optional user-specified name of this filter.
     */
    private java.lang.String _name;

    /**
     * The optional user-specified description of this filter.
     */
    private java.lang.String _description;

    /**
     * Optional string value for use with the filter.
     */
    private java.lang.String _stringValue1;

    /**
     * Optional second string value for use with the filter.
     */
    private java.lang.String _stringValue2;

    /**
     * Nested autoFilter child; it may be null, and no has-flag tracks it.
     */
    private AutoFilter _autoFilter;

    /**
     * Extension list child; it may be null when there are no extensions.
     */
    private CT_PivotFilterExtLst _CT_PivotFilterExtLst;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotFilter() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteEvalOrder() {
        // Resets only the flag; _evalOrder keeps its last value, or 0 if never set.
        this._has_evalOrder= false;
    }

    public void deleteFld() {
        // Only the flag changes; getFld() still returns the old value.
        this._has_fld= false;
    }

    public void deleteIMeasureFld() {
        // Only the flag changes, and getIMeasureFld() still returns the old value.
        this._has_iMeasureFld= false;
    }

    public void deleteIMeasureHier() {
        // Only the flag changes, and getIMeasureHier() still returns the old value.
        this._has_iMeasureHier= false;
    }

    public void deleteId() {
        // Only the flag changes, and getId() still returns the old value.
        this._has_id= false;
    }

    public void deleteMpFld() {
        // Only the flag changes, and getMpFld() still returns the old value.
        this._has_mpFld= false;
    }

    /**
     * Returns the value of field 'autoFilter'.
     * 
     * @return the value of field 'AutoFilter'.
     */
    public AutoFilter getAutoFilter() {
        return this._autoFilter;
    }

    /**
     * Returns the value of field 'CT_PivotFilterExtLst'.
     * 
     * @return the value of field 'CT_PivotFilterExtLst'.
     */
    public CT_PivotFilterExtLst getCT_PivotFilterExtLst() {
        return this._CT_PivotFilterExtLst;
    }

    /**
     * Returns the value of field 'description'. The field
     * 'description' has the following description: The optional
     * user-specified description of this filter.
     * 
     * @return the value of field 'Description'.
     */
    public java.lang.String getDescription() {
        return this._description;
    }

    /**
     * Returns the value of field 'evalOrder'. The field
     * 'evalOrder' has the following description:
     * evaluationOrder
     * 
     * @return the value of field 'EvalOrder'.
     */
    public int getEvalOrder() {
        // Returns 0 when never set; hasEvalOrder() tells a default 0 from an explicit one.
        return this._evalOrder;
    }

    /**
     * Returns the value of field 'fld'. The field 'fld' has the
     * following description: Index of the field this filter
     * applies to.
     * 
     * @return the value of field 'Fld'.
     */
    public long getFld() {
        // Returns 0 when unset, which is also a valid index, so check hasFld() first.
        return this._fld;
    }

    /**
     * Returns the value of field 'iMeasureFld'. The field
     * 'iMeasureFld' has the following description: Measure field
     * index.
     * 
     * @return the value of field 'IMeasureFld'.
     */
    public long getIMeasureFld() {
        // A value of 0 here is ambiguous without hasIMeasureFld().
        return this._iMeasureFld;
    }

    /**
     * Returns the value of field 'iMeasureHier'. The field
     * 'iMeasureHier' has the following description: Measure
     * hierarchy index.
     * 
     * @return the value of field 'IMeasureHier'.
     */
    public long getIMeasureHier() {
        // A value of 0 here is ambiguous without hasIMeasureHier().
        return this._iMeasureHier;
    }

    /**
     * Returns the value of field 'id'. The field 'id' has the
     * following description: Identifier of the filter.
     * 
     * @return the value of field 'Id'.
     */
    public long getId() {
        // A value of 0 here is ambiguous without hasId().
        return this._id;
    }

    /**
     * Returns the value of field 'mpFld'. The field 'mpFld' has
     * the following description: Member property field index.
     * 
     * @return the value of field 'MpFld'.
     */
    public long getMpFld() {
        // A value of 0 here is ambiguous without hasMpFld().
        return this._mpFld;
    }

    /**
     * Returns the value of field 'name'. The field 'name' has the
     * following description: The optional user-specified name of
     * this filter.
     * 
     * @return the value of field 'Name'.
     */
    public java.lang.String getName() {
        return this._name;
    }

    /**
     * Returns the value of field 'stringValue1'. The field
     * 'stringValue1' has the following description: Optional
     * string value for use with the filter.
     * 
     * @return the value of field 'StringValue1'.
     */
    public java.lang.String getStringValue1() {
        return this._stringValue1;
    }

    /**
     * Returns the value of field 'stringValue2'. The field
     * 'stringValue2' has the following description: Optional
     * second string value for use with the filter.
     * 
     * @return the value of field 'StringValue2'.
     */
    public java.lang.String getStringValue2() {
        return this._stringValue2;
    }

    /**
     * Returns the value of field 'type'. The field 'type' has the
     * following description: Filter type.
     * 
     * @return the value of field 'Type'.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PivotFilterType getType() {
        // It may be null when no type has been set; no has-flag exists for object fields.
        return this._type;
    }

    /**
     * Method hasEvalOrder.
     * 
     * @return true if EvalOrder has been set
     */
    public boolean hasEvalOrder() {
        return this._has_evalOrder;
    }

    /**
     * Method hasFld.
     * 
     * @return true if Fld has been set
     */
    public boolean hasFld() {
        return this._has_fld;
    }

    /**
     * Method hasIMeasureFld.
     * 
     * @return true if IMeasureFld has been set
     */
    public boolean hasIMeasureFld() {
        return this._has_iMeasureFld;
    }

    /**
     * Method hasIMeasureHier.
     * 
     * @return true if IMeasureHier has been set
     */
    public boolean hasIMeasureHier() {
        return this._has_iMeasureHier;
    }

    /**
     * Method hasId.
     * 
     * @return true if Id has been set
     */
    public boolean hasId() {
        return this._has_id;
    }

    /**
     * Method hasMpFld.
     * 
     * @return true if MpFld has been set
     */
    public boolean hasMpFld() {
        return this._has_mpFld;
    }

    /**
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        // Any ValidationException is reduced to false, so the reason is lost.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Sets the value of field 'autoFilter'.
     * 
     * @param autoFilter the value of field 'autoFilter'.
     */
    public void setAutoFilter(final AutoFilter autoFilter) {
        this._autoFilter = autoFilter;
    }

    /**
     * Sets the value of field 'CT_PivotFilterExtLst'.
     * 
     * @param CT_PivotFilterExtLst the value of field
     * 'CT_PivotFilterExtLst'.
     */
    public void setCT_PivotFilterExtLst(final CT_PivotFilterExtLst CT_PivotFilterExtLst) {
        this._CT_PivotFilterExtLst = CT_PivotFilterExtLst;
    }

    /**
     * Sets the value of field 'description'. The field
     * 'description' has the following description: The optional
     * user-specified description of this filter.
     * 
     * @param description the value of field 'description'.
     */
    public void setDescription(final java.lang.String description) {
        this._description = description;
    }

    /**
     * Sets the value of field 'evalOrder'. The field 'evalOrder'
     * has the following description: evaluationOrder
     * 
     * @param evalOrder the value of field 'evalOrder'.
     */
    public void setEvalOrder(final int evalOrder) {
        this._evalOrder = evalOrder;
        // The flag is set together with the value so the attribute counts as present.
        this._has_evalOrder = true;
    }

    /**
     * Sets the value of field 'fld'. The field 'fld' has the
     * following description: Index of the field this filter
     * applies to.
     * 
     * @param fld the value of field 'fld'.
     */
    public void setFld(final long fld) {
        this._fld = fld;
        // The flag marks fld present even when the value is 0.
        this._has_fld = true;
    }

    /**
     * Sets the value of field 'iMeasureFld'. The field
     * 'iMeasureFld' has the following description: Measure field
     * index.
     * 
     * @param iMeasureFld the value of field 'iMeasureFld'.
     */
    public void setIMeasureFld(final long iMeasureFld) {
        this._iMeasureFld = iMeasureFld;
        this._has_iMeasureFld = true;
    }

    /**
     * Sets the value of field 'iMeasureHier'. The field
     * 'iMeasureHier' has the following description: Measure
     * hierarchy index.
     * 
     * @param iMeasureHier the value of field 'iMeasureHier'.
     */
    public void setIMeasureHier(final long iMeasureHier) {
        this._iMeasureHier = iMeasureHier;
        this._has_iMeasureHier = true;
    }

    /**
     * Sets the value of field 'id'. The field 'id' has the
     * following description: Identifier of the filter.
     * 
     * @param id the value of field 'id'.
     */
    public void setId(final long id) {
        this._id = id;
        // Uniqueness of the id among filters is not checked here.
        this._has_id = true;
    }

    /**
     * Sets the value of field 'mpFld'. The field 'mpFld' has the
     * following description: Member property field index.
     * 
     * @param mpFld the value of field 'mpFld'.
     */
    public void setMpFld(final long mpFld) {
        this._mpFld = mpFld;
        this._has_mpFld = true;
    }

    /**
     * Sets the value of field 'name'. The field 'name' has the
     * following description: The optional user-specified name of
     * this filter.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(final java.lang.String name) {
        // Null clears the name, since object fields use null instead of a has-flag.
        this._name = name;
    }

    /**
     * Sets the value of field 'stringValue1'. The field
     * 'stringValue1' has the following description: Optional
     * string value for use with the filter.
     * 
     * @param stringValue1 the value of field 'stringValue1'.
     */
    public void setStringValue1(final java.lang.String stringValue1) {
        this._stringValue1 = stringValue1;
    }

    /**
     * Sets the value of field 'stringValue2'. The field
     * 'stringValue2' has the following description: Optional
     * second string value for use with the filter.
     * 
     * @param stringValue2 the value of field 'stringValue2'.
     */
    public void setStringValue2(final java.lang.String stringValue2) {
        this._stringValue2 = stringValue2;
    }

    /**
     * Sets the value of field 'type'. The field 'type' has the
     * following description: Filter type.
     * 
     * @param type the value of field 'type'.
     */
    public void setType(final org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PivotFilterType type) {
        // Null is accepted here; any required check happens in validate().
        this._type = type;
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Validates this object against its Castor descriptor and throws on the first violation.
        validator.validate(this);
    }

}
