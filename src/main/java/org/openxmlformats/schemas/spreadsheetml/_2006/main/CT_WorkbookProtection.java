package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Workbook protection settings. The two byte-array fields are null when absent. The lock booleans
 * use _has_ flags to tell explicit values from the false default.
 */
public abstract class CT_WorkbookProtection implements java.io.Serializable
{
    /**
     * Held as the exact array passed to the setter. Neither the setter nor the getter copies it,
     * so changes made by the caller through either reference show up here.
     */
    private byte[] _workbookPassword;

    private byte[] _revisionsPassword;

    /**
     * False by default with the flag unset. Check hasLockStructure before treating false as
     * stated.
     */
    private boolean _lockStructure = false;

    /**
     * keeps track of state for field: _lockStructure
     */
    private boolean _has_lockStructure;

    private boolean _lockWindows = false;

    /**
     * keeps track of state for field: _lockWindows
     */
    private boolean _has_lockWindows;

    private boolean _lockRevision = false;

    /**
     * keeps track of state for field: _lockRevision
     */
    private boolean _has_lockRevision;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_WorkbookProtection()
    {
        super();
    }

    /**
     * Only the flag is cleared. getLockRevision keeps returning the last value set.
     */
    public void deleteLockRevision()
    {
        this._has_lockRevision= false;
    }

    public void deleteLockStructure()
    {
        this._has_lockStructure= false;
    }

    public void deleteLockWindows()
    {
        this._has_lockWindows= false;
    }

    public boolean getLockRevision()
    {
        return this._lockRevision;
    }

    public boolean getLockStructure()
    {
        return this._lockStructure;
    }

    public boolean getLockWindows()
    {
        return this._lockWindows;
    }

    /**
     * Returns the stored array itself, or null if none was set. Writing into the result changes
     * this object.
     */
    public byte[] getRevisionsPassword()
    {
        return this._revisionsPassword;
    }

    public byte[] getWorkbookPassword()
    {
        return this._workbookPassword;
    }

    public boolean hasLockRevision()
    {
        return this._has_lockRevision;
    }

    public boolean hasLockStructure()
    {
        return this._has_lockStructure;
    }

    public boolean hasLockWindows()
    {
        return this._has_lockWindows;
    }

    public boolean isLockRevision()
    {
        return this._lockRevision;
    }

    public boolean isLockStructure()
    {
        return this._lockStructure;
    }

    public boolean isLockWindows()
    {
        return this._lockWindows;
    }

    /**
     * False only on ValidationException.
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
     * Sets the value of field 'lockRevision'.
     *
     * @param lockRevision the value of field 'lockRevision'.
     */
    public void setLockRevision(
            final boolean lockRevision)
    {
        // Value first, then the flag, as in the other setters.
        this._lockRevision = lockRevision;
        this._has_lockRevision = true;
    }

    /**
     * Sets the value of field 'lockStructure'.
     *
     * @param lockStructure the value of field 'lockStructure'.
     */
    public void setLockStructure(
            final boolean lockStructure)
    {
        this._lockStructure = lockStructure;
        this._has_lockStructure = true;
    }

    /**
     * Sets the value of field 'lockWindows'.
     *
     * @param lockWindows the value of field 'lockWindows'.
     */
    public void setLockWindows(
            final boolean lockWindows)
    {
        this._lockWindows = lockWindows;
        this._has_lockWindows = true;
    }

    /**
     * Sets the value of field 'revisionsPassword'.
     *
     * @param revisionsPassword the value of field
     * 'revisionsPassword'.
     */
    public void setRevisionsPassword(
            final byte[] revisionsPassword)
    {
        // Keeps the caller's array reference. Null removes the value.
        this._revisionsPassword = revisionsPassword;
    }

    /**
     * Sets the value of field 'workbookPassword'.
     *
     * @param workbookPassword the value of field 'workbookPassword'
     */
    public void setWorkbookPassword(
            final byte[] workbookPassword)
    {
        // Keeps the caller's array reference. Null removes the value.
        this._workbookPassword = workbookPassword;
    }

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
        // New Validator per call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
