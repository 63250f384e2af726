package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * OLE Object
 */
public abstract class CT_OleObject implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Program Identifier
     */
    private java.lang.String _progId;

    /**
     * Display Aspect
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_DvAspect _dvAspect;

    /**
     * Link
     */
    private java.lang.String _link;

    /**
     * Automatic Or Manual Update
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_OleUpdate _oleUpdate;

    /**
     * Automatic Load
     */
    private boolean _autoLoad = false;

    /**
     * keeps track of state for field: _autoLoad
     */
    private boolean _has_autoLoad;

    /**
     * Shape Identifier
     */
    private long _shapeId;

    /**
     * keeps track of state for field: _shapeId
     */
    private boolean _has_shapeId;

    /**
     * Relationship Id
     */
    private java.lang.String _id;


    //----------------/
    //- Constructors -/
    //----------------/

    public CT_OleObject() {
        super();
        // dvAspect always starts as DVASPECT_CONTENT, so getDvAspect is not null on a new object
        // unless setDvAspect(null) is called later.
        setDvAspect(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_DvAspect.valueOf("DVASPECT_CONTENT"));

	}


    //-----------/
    //- Methods -/
    //-----------/

    public void deleteAutoLoad()
    {
        // Only the presence flag is cleared. getAutoLoad keeps returning the last value set, or
        // false if none was.
        this._has_autoLoad= false;
    }

    public void deleteShapeId()
    {
        // The last shapeId stays in the field. Check hasShapeId before using getShapeId.
        this._has_shapeId= false;
    }

    /**
     * Returns the value of field 'autoLoad'. The field 'autoLoad'
     * has the following description: Automatic Load
     * 
     * @return the value of field 'AutoLoad'.
     */
    public boolean getAutoLoad()
    {
        // Returns false when the value was never set. Only hasAutoLoad shows whether false was
        // given explicitly.
        return this._autoLoad;
    }

    /**
     * Returns the value of field 'dvAspect'. The field 'dvAspect'
     * has the following description: Display Aspect
     * 
     * @return the value of field 'DvAspect'.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_DvAspect getDvAspect()
    {
        return this._dvAspect;
    }

    /**
     * Returns the value of field 'id'. The field 'id' has the
     * following description: Relationship Id
     * 
     * @return the value of field 'Id'.
     */
    public java.lang.String getId()
    {
        return this._id;
    }

    /**
     * Returns the value of field 'link'. The field 'link' has the
     * following description: Link
     * 
     * @return the value of field 'Link'.
     */
    public java.lang.String getLink()
    {
        return this._link;
    }

    /**
     * Returns the value of field 'oleUpdate'. The field
     * 'oleUpdate' has the following description: Automatic Or
     * Manual Update
     * 
     * @return the value of field 'OleUpdate'.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_OleUpdate getOleUpdate()
    {
        return this._oleUpdate;
    }

    /**
     * Returns the value of field 'progId'. The field 'progId' has
     * the following description: Program Identifier
     * 
     * @return the value of field 'ProgId'.
     */
    public java.lang.String getProgId()
    {
        return this._progId;
    }

    /**
     * Returns the value of field 'shapeId'. The field 'shapeId'
     * has the following description: Shape Identifier
     * 
     * @return the value of field 'ShapeId'.
     */
    public long getShapeId()
    {
        // Returns 0 when the value was never set. Use hasShapeId to tell that apart from a real id
        // of 0.
        return this._shapeId;
    }

    /**
     * Method hasAutoLoad.
     * 
     * @return true if field 'autoLoad' has been set
     */
    public boolean hasAutoLoad()
    {
        return this._has_autoLoad;
    }

    /**
     * Method hasShapeId.
     * 
     * @return true if field 'shapeId' has been set
     */
    public boolean hasShapeId()
    {
        return this._has_shapeId;
    }

    /**
     * Returns the value of field 'autoLoad'. The field 'autoLoad'
     * has the following description: Automatic Load
     * 
     * @return the value of field 'AutoLoad'.
     */
    public boolean isAutoLoad()
    {
        return this._autoLoad;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            // A validation failure turns into false, and its message is lost.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Sets the value of field 'autoLoad'. The field 'autoLoad' has
     * the following description: Automatic Load
     * 
     * @param autoLoad the value of field 'autoLoad'.
     */
    public void setAutoLoad(boolean autoLoad)
    {
        this._autoLoad = autoLoad;
        // Marks the field present even when the value set is the default false.
        this._has_autoLoad = true;
    }

    /**
     * Sets the value of field 'dvAspect'. The field 'dvAspect' has
     * the following description: Display Aspect
     * 
     * @param dvAspect the value of field 'dvAspect'.
     */
    public void setDvAspect(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_DvAspect dvAspect)
    {
        // Null is accepted. There is no presence flag, so a null value is the only way to tell
        // that dvAspect is absent.
        this._dvAspect = dvAspect;
    }

    /**
     * Sets the value of field 'id'. The field 'id' has the
     * following description: Relationship Id
     * 
     * @param id the value of field 'id'.
     */
    public void setId(java.lang.String id)
    {
        this._id = id;
    }

    /**
     * Sets the value of field 'link'. The field 'link' has the
     * following description: Link
     * 
     * @param link the value of field 'link'.
     */
    public void setLink(java.lang.String link)
    {
        this._link = link;
    }

    /**
     * Sets the value of field 'oleUpdate'. The field 'oleUpdate'
     * has the following description: Automatic Or Manual Update
     * 
     * @param oleUpdate the value of field 'oleUpdate'.
     */
    public void setOleUpdate(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_OleUpdate oleUpdate)
    {
        this._oleUpdate = oleUpdate;
    }

    /**
     * Sets the value of field 'progId'. The field 'progId' has the
     * following description: Program Identifier
     * 
     * @param progId the value of field 'progId'.
     */
    public void setProgId(java.lang.String progId)
    {
        this._progId = progId;
    }

    /**
     * Sets the value of field 'shapeId'. The field 'shapeId' has
     * the following description: Shape Identifier
     * 
     * @param shapeId the value of field 'shapeId'.
     */
    public void setShapeId(long shapeId)
    {
        this._shapeId = shapeId;
        // 0 is accepted like any other value. It then counts as present because the flag is set.
        this._has_shapeId = true;
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Castor checks the object's fields against its schema descriptor and throws on the first
        // violation.
        validator.validate(this);
    }

}
