package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Class CT_Break.
 */
public abstract class CT_Break implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _id
     */
    private long _id = 0;

    /**
     * keeps track of state for field: _id
     */
    private boolean _has_id;

    /**
     * Field _min
     */
    private long _min = 0;

    /**
     * keeps track of state for field: _min
     */
    private boolean _has_min;

    /**
     * Field _max
     */
    private long _max = 0;

    /**
     * keeps track of state for field: _max
     */
    private boolean _has_max;

    /**
     * Field _man
     */
    private boolean _man = false;

    /**
     * keeps track of state for field: _man
     */
    private boolean _has_man;

    /**
     * Field _pt
     */
    private boolean _pt = false;

    /**
     * keeps track of state for field: _pt
     */
    private boolean _has_pt;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_Break() {
        // These setters run so id, min and max report hasX() true with value 0 from construction;
        // deleting them later only clears the flags.
        super();
        // Setting 0 through the setter, rather than relying on the field initialiser, is what
        // marks the value as present.
        setId(0);
        setMin(0);
        setMax(0);
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteId(
    ) {
        // Only the flag changes; getId keeps returning the stored value.
        this._has_id= false;
    } //-- void deleteId() 

    public void deleteMan(
    ) {
        this._has_man= false;
    } //-- void deleteMan() 

    public void deleteMax(
    ) {
        this._has_max= false;
    } //-- void deleteMax() 

    public void deleteMin(
    ) {
        this._has_min= false;
    } //-- void deleteMin() 

    public void deletePt(
    ) {
        this._has_pt= false;
    } //-- void deletePt() 

    /**
     * Returns the value of field 'id'.
     * 
     * @return the value of field 'Id'.
     */
    public long getId(
    ) {
        return this._id;
    } //-- long getId() 

    /**
     * Returns the value of field 'man'.
     * 
     * @return the value of field 'Man'.
     */
    public boolean getMan(
    ) {
        return this._man;
    } //-- boolean getMan() 

    /**
     * Returns the value of field 'max'.
     * 
     * @return the value of field 'Max'.
     */
    public long getMax(
    ) {
        return this._max;
    } //-- long getMax() 

    /**
     * Returns the value of field 'min'.
     * 
     * @return the value of field 'Min'.
     */
    public long getMin(
    ) {
        return this._min;
    } //-- long getMin() 

    /**
     * Returns the value of field 'pt'.
     * 
     * @return the value of field 'Pt'.
     */
    public boolean getPt(
    ) {
        return this._pt;
    } //-- boolean getPt() 

    /**
     * Method hasId.
     * 
     * @return true if the value of field 'id' has been set
     */
    public boolean hasId(
    ) {
        return this._has_id;
    } //-- boolean hasId() 

    /**
     * Method hasMan.
     * 
     * @return true if the value of field 'man' has been set
     */
    public boolean hasMan(
    ) {
        return this._has_man;
    } //-- boolean hasMan() 

    /**
     * Method hasMax.
     * 
     * @return true if the value of field 'max' has been set
     */
    public boolean hasMax(
    ) {
        return this._has_max;
    } //-- boolean hasMax() 

    /**
     * Method hasMin.
     * 
     * @return true if the value of field 'min' has been set
     */
    public boolean hasMin(
    ) {
        return this._has_min;
    } //-- boolean hasMin() 

    /**
     * Method hasPt.
     * 
     * @return true if the value of field 'pt' has been set
     */
    public boolean hasPt(
    ) {
        return this._has_pt;
    } //-- boolean hasPt() 

    /**
     * Returns the value of field 'man'.
     * 
     * @return the value of field 'Man'.
     */
    public boolean isMan(
    ) {
        // Same value as getMan; both accessors exist so bean-style tools see the boolean property
        // either way.
        return this._man;
    } //-- boolean isMan() 

    /**
     * Returns the value of field 'pt'.
     * 
     * @return the value of field 'Pt'.
     */
    public boolean isPt(
    ) {
        // Same value as getPt.
        return this._pt;
    } //-- boolean isPt() 

    /**
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Sets the value of field 'id'.
     * 
     * @param id the value of field 'id'.
     */
    public void setId(
            final long id) {
        this._id = id;
        // The flag is set even for 0, so an explicit zero counts as present.
        this._has_id = true;
    } //-- void setId(long) 

    /**
     * Sets the value of field 'man'.
     * 
     * @param man the value of field 'man'.
     */
    public void setMan(
            final boolean man) {
        this._man = man;
        this._has_man = true;
    } //-- void setMan(boolean) 

    /**
     * Sets the value of field 'max'.
     * 
     * @param max the value of field 'max'.
     */
    public void setMax(
            final long max) {
        this._max = max;
        this._has_max = true;
    } //-- void setMax(long) 

    /**
     * Sets the value of field 'min'.
     * 
     * @param min the value of field 'min'.
     */
    public void setMin(
            final long min) {
        this._min = min;
        this._has_min = true;
    } //-- void setMin(long) 

    /**
     * Sets the value of field 'pt'.
     * 
     * @param pt the value of field 'pt'.
     */
    public void setPt(
            final boolean pt) {
        this._pt = pt;
        this._has_pt = true;
    } //-- void setPt(boolean) 

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Validation is delegated to Castor, which checks this object against its schema
        // descriptors.
        validator.validate(this);
    } //-- void validate() 

}
