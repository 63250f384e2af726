package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Holds a numeric cache id with a presence flag and a string id with no flag.
 */
public abstract class CT_PivotCache implements java.io.Serializable
{
    /**
     * Reads as 0 until it is set; use hasCacheId to tell an unset id from a real 0.
     */
    private long _cacheId;

    private boolean _has_cacheId;

    /**
     * Has no presence flag, so null stands for unset.
     */
    private java.lang.String _id;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotCache() 
     {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteCacheId()
    {
        // Only clears the flag and keeps the stored cacheId.
        this._has_cacheId= false;
    }

    /**
     * Returns the value of field 'cacheId'.
     * 
     * @return long
     * @return the value of field 'cacheId'.
     */
    public long getCacheId()
    {
        return this._cacheId;
    }

    /**
     * Returns the value of field 'id'.
     * 
     * @return String
     * @return the value of field 'id'.
     */
    public java.lang.String getId()
    {
        return this._id;
    }

    /**
     * Method hasCacheId.
     * 
     * @return boolean
     * @return true if field 'cacheId' has been set
     */
    public boolean hasCacheId()
    {
        return this._has_cacheId;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Sets the value of field 'cacheId'.
     * 
     * @param cacheId the value of field 'cacheId'.
     */
    public void setCacheId(long cacheId)
    {
        this._cacheId = cacheId;
        this._has_cacheId = true;
    }

    /**
     * Sets the value of field 'id'.
     * 
     * @param id the value of field 'id'.
     */
    public void setId(java.lang.String id)
    {
        // Stores the value as given, null included, and sets no presence flag.
        this._id = id;
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
