package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 *  Scenario
 *
 */
public abstract class CT_Scenario implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Scenario Name
     */
    private java.lang.String _name;

    /**
     * Scenario Locked
     */
    private boolean _locked = false;

    /**
     * keeps track of state for field: _locked
     */
    private boolean _has_locked;

    /**
     * Scenario Hidden
     */
    private boolean _hidden = false;

    /**
     * keeps track of state for field: _hidden
     */
    private boolean _has_hidden;

    /**
     * Count of Input Values
     */
    private long _count;

    /**
     * keeps track of state for field: _count
     */
    private boolean _has_count;

    /**
     * Scenario User
     */
    private java.lang.String _user;

    /**
     * Scenario Comment
     */
    private java.lang.String _comment;

    /**
     * Input Range Collection
     */
    private java.util.List _inputCellsList;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_Scenario() {
        super();
        // Locked and hidden are set to false without touching their has-flags, so hasLocked() and
        // hasHidden() stay false until a setter runs. Count is not set here, and name, user and
        // comment start as null.
        this._locked = false;
        this._hidden = false;
        this._inputCellsList = new java.util.ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vInputCells
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addInputCells(final InputCells vInputCells)
    throws java.lang.IndexOutOfBoundsException {
        // The list is unchecked, so null and duplicate entries are accepted.
        this._inputCellsList.add(vInputCells);
    }

    /**
     * 
     * 
     * @param index
     * @param vInputCells
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addInputCells(final int index, final InputCells vInputCells)
    throws java.lang.IndexOutOfBoundsException {
        // The index may equal the size, which appends; any other out-of-range index throws from
        // ArrayList.
        this._inputCellsList.add(index, vInputCells);
    }

    /**
     * Method deleteCount
     * 
     */
    public void deleteCount() {
        // Only the presence flag is cleared; getCount() still returns the last value set.
        this._has_count= false;
    }

    /**
     * Method deleteHidden
     * 
     */
    public void deleteHidden() {
        // After this call getHidden() and isHidden() still return the old value; only hasHidden()
        // changes.
        this._has_hidden= false;
    }

    /**
     * Method deleteLocked
     * 
     */
    public void deleteLocked() {
        // After this call getLocked() and isLocked() still return the old value; only hasLocked()
        // changes.
        this._has_locked= false;
    }

    /**
     * Method enumerateInputCells
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateInputCells() {
        // The enumeration is a live view of the list, so modifying the list while iterating can
        // fail.
        return java.util.Collections.enumeration(this._inputCellsList);
    }

    /**
     * Returns the value of field 'comment'. The field 'comment'
     * has the following description: Scenario Comment
     * 
     * @return String
     */
    public java.lang.String getComment() {
        return this._comment;
    }

    /**
     * Returns the value of field 'count'. The field 'count' has the
     * following description: Count of Input Values
     * 
     * @return long
     */
    public long getCount() {
        // This is independent of getInputCellsCount(); nothing keeps the two equal.
        return this._count;
    }

    /**
     * Returns the value of field 'hidden'. The field 'hidden' has
     * the following description: Scenario Hidden
     * 
     * @return boolean
     */
    public boolean getHidden() {
        // This returns the same field as isHidden(); check hasHidden() to tell an explicit false
        // from the default.
        return this._hidden;
    }

    /**
     * Method getInputCells
     * 
     * 
     * 
     * @param index
     * @return InputCells
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public InputCells getInputCells(final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._inputCellsList.size())) {
            // With no entries the message shows the range [0..-1].
            throw new IndexOutOfBoundsException("getInputCells: Index value '" + index + "' not in range [0.." + (this._inputCellsList.size() - 1) + "]");
        }
        
        return (InputCells) _inputCellsList.get(index);
    }

    /**
     * Method getInputCells
     * 
     * 
     * 
     * @return InputCells[]
     */
    public InputCells[] getInputCells() {
        InputCells[] array = new InputCells[0];
        // A zero-length array makes toArray allocate a new one, so the caller gets a copy.
        return (InputCells[]) this._inputCellsList.toArray(array);
    }

    /**
     * Method getInputCellsCount
     * 
     * 
     * 
     * @return int
     */
    public int getInputCellsCount() {
        return this._inputCellsList.size();
    }

    /**
     * Returns the value of field 'locked'. The field 'locked' has
     * the following description: Scenario Locked
     * 
     * @return boolean
     */
    public boolean getLocked() {
        // This returns the same field as isLocked(); check hasLocked() to tell an explicit false
        // from the default.
        return this._locked;
    }

    /**
     * Returns the value of field 'name'. The field 'name' has the
     * following description: Scenario Name
     * 
     * @return String
     */
    public java.lang.String getName() {
        return this._name;
    }

    /**
     * Returns the value of field 'user'. The field 'user' has the
     * following description: Scenario User
     * 
     * @return String
     */
    public java.lang.String getUser() {
        return this._user;
    }

    /**
     * Method hasCount
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasCount() {
        return this._has_count;
    }

    /**
     * Method hasHidden
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasHidden() {
        return this._has_hidden;
    }

    /**
     * Method hasLocked
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasLocked() {
        return this._has_locked;
    }

    /**
     * Returns the value of field 'hidden'. The field 'hidden' has
     * the following description: Scenario Hidden
     * 
     * @return boolean
     */
    public boolean isHidden() {
        return this._hidden;
    }

    /**
     * Returns the value of field 'locked'. The field 'locked' has
     * the following description: Scenario Locked
     * 
     * @return boolean
     */
    public boolean isLocked() {
        return this._locked;
    }

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid() {
        // A ValidationException becomes false here, and the reason is lost.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateInputCells
     * 
     * 
     * 
     * @return Iterator
     */
    public java.util.Iterator iterateInputCells() {
        return this._inputCellsList.iterator();
    }

    /**
     * Method removeAllInputCells
     */
    public void removeAllInputCells() {
        this._inputCellsList.clear();
    }

    /**
     * Method removeInputCells
     * 
     * 
     * 
     * @param vInputCells
     * @return boolean
     */
    public boolean removeInputCells(final InputCells vInputCells) {
        // Removal uses equals() and takes out only the first match.
        boolean removed = _inputCellsList.remove(vInputCells);
        return removed;
    }

    /**
     * Method removeInputCellsAt
     * 
     * 
     * 
     * @param index
     * @return InputCells
     */
    public InputCells removeInputCellsAt(final int index) {
        // There is no range check of its own; ArrayList throws on a bad index.
        Object obj = this._inputCellsList.remove(index);
        return (InputCells) obj;
    }

    /**
     * Sets the value of field 'comment'. The field 'comment' has
     * the following description: Scenario Comment
     * 
     * @param comment the value of field 'comment'.
     */
    public void setComment(final java.lang.String comment) {
        // Name, user and comment have no has-flag, so null is the only way to mark them absent.
        this._comment = comment;
    }

    /**
     * Sets the value of field 'count'. The field 'count' has the
     * following description: Count of Input Values
     * 
     * @param count the value of field 'count'.
     */
    public void setCount(final long count) {
        this._count = count;
        // Any value, including 0, marks count as present.
        this._has_count = true;
    }

    /**
     * Sets the value of field 'hidden'. The field 'hidden' has the
     * following description: Scenario Hidden
     * 
     * @param hidden the value of field 'hidden'.
     */
    public void setHidden(final boolean hidden) {
        this._hidden = hidden;
        // Setting false still marks hidden as present, which is not the same as the default state.
        this._has_hidden = true;
    }

    /**
     * 
     * 
     * @param index
     * @param vInputCells
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setInputCells(final int index, final InputCells vInputCells)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._inputCellsList.size())) {
            throw new IndexOutOfBoundsException("setInputCells: Index value '" + index + "' not in range [0.." + (this._inputCellsList.size() - 1) + "]");
        }
        
        this._inputCellsList.set(index, vInputCells);
    }

    /**
     * 
     * 
     * @param vInputCellsArray
     */
    public void setInputCells(final InputCells[] vInputCellsArray) {
        //-- copy array
        _inputCellsList.clear();
        
        // A null array throws after clear(), so the old entries are already lost.
        for (int i = 0; i < vInputCellsArray.length; i++) {
                this._inputCellsList.add(vInputCellsArray[i]);
        }
    }

    /**
     * Sets the value of field 'locked'. The field 'locked' has the
     * following description: Scenario Locked
     * 
     * @param locked the value of field 'locked'.
     */
    public void setLocked(final boolean locked) {
        this._locked = locked;
        // Setting false still marks locked as present.
        this._has_locked = true;
    }

    /**
     * Sets the value of field 'name'. The field 'name' has the
     * following description: Scenario Name
     * 
     * @param name the value of field 'name'.
     */
    public void setName(final java.lang.String name) {
        this._name = name;
    }

    /**
     * Sets the value of field 'user'. The field 'user' has the
     * following description: Scenario User
     * 
     * @param user the value of field 'user'.
     */
    public void setUser(final java.lang.String user) {
        this._user = user;
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // Each call creates its own Validator.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
