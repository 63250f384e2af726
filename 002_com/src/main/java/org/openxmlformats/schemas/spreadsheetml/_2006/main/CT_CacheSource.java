/*
 * Holds a cache source: a type, a connection id with a presence flag, and child objects, the most
 * recently assigned of which is also kept as a choice value. Unlike most flagged fields here, the
 * connection id starts out present because the constructor sets it. validate hands the whole
 * object to Castor's validator, and isValid reports the outcome as a boolean.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SourceType;

public abstract class CT_CacheSource implements java.io.Serializable
{

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Source Type
     */
    private ST_SourceType _type;

    /**
     * the value of connection reference in
     *  Connections part
     */
    private long _connectionId = 0L;

    /**
     * keeps track of state for field: _connectionId
     */
    private boolean _has_connectionId;

    private java.lang.Object _choiceValue;

    /**
     * Worksheet Source
     */
    private WorksheetSource _worksheetSource;

    /**
     * Consolidation Sources
     */
    private Consolidation _consolidation;

    /**
     * Extension List
     */
    private ExtLst _extLst;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_CacheSource()
    {
        super();
        // Going through the setter instead of relying on the 0L initializer raises
        // _has_connectionId. A new object therefore reports hasConnectionId() true with value 0
        // until deleteConnectionId runs.
        setConnectionId(0L);
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteConnectionId()
    {
        // Clears the flag only, so getConnectionId still returns the stored id.
        this._has_connectionId= false;
    }

    public java.lang.Object getChoiceValue()
    {
        // Returns the object stored by the most recent choice setter, or null if none ran. It is
        // typed Object, so callers must test its class.
        return this._choiceValue;
    }

    public long getConnectionId()
    {
        return this._connectionId;
    }

    public Consolidation getConsolidation()
    {
        return this._consolidation;
    }

    public ExtLst getExtLst()
    {
        return this._extLst;
    }

    public ST_SourceType getType()
    {
        return this._type;
    }

    public WorksheetSource getWorksheetSource()
    {
        return this._worksheetSource;
    }

    public boolean hasConnectionId()
    {
        return this._has_connectionId;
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
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    public void setConnectionId(
            long connectionId) {
        this._connectionId = connectionId;
        this._has_connectionId = true;
    }

    public void setConsolidation(
            Consolidation consolidation) {
        this._consolidation = consolidation;
        // Records the consolidation as the current choice but leaves _worksheetSource untouched.
        // Both getters can then return non-null while getChoiceValue returns only the one stored
        // last.
        this._choiceValue = consolidation;
    }

    public void setExtLst(
            ExtLst extLst) {
        this._extLst = extLst;
        this._choiceValue = extLst;
    }

    public void setType(
            ST_SourceType type) {
        this._type = type;
    }

    public void setWorksheetSource(
            WorksheetSource worksheetSource) {
        this._worksheetSource = worksheetSource;
        this._choiceValue = worksheetSource;
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Throws ValidationException if Castor rejects the current state; isValid relies on this
        // to return false.
        validator.validate(this);
    } //-- void validate() 

}
