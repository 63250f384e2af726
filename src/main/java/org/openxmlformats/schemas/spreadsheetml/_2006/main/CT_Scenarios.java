package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 *  Scenarios
 *
 */
public abstract class CT_Scenarios implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Current Scenario
     */
    private long _current;

    /**
     * keeps track of state for field: _current
     */
    private boolean _has_current;

    /**
     * Shown Scenario
     */
    private long _show;

    /**
     * keeps track of state for field: _show
     */
    private boolean _has_show;

    /**
     * Input Cell Range Collection
     */
    private java.util.List _sqrefList;

    /**
     * Scenarios Collection
     */
    private java.util.List _scenarioList;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_Scenarios() {
        super();
        // Both lists start empty, never null. Current and show start at 0 with their has-flags
        // false.
        this._sqrefList = new java.util.ArrayList();
        this._scenarioList = new java.util.ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vScenario
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addScenario(final Scenario vScenario)
    throws java.lang.IndexOutOfBoundsException {
        // The list is unchecked, so null and duplicate entries are accepted.
        this._scenarioList.add(vScenario);
    }

    /**
     * 
     * 
     * @param index
     * @param vScenario
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addScenario(final int index, final Scenario vScenario)
    throws java.lang.IndexOutOfBoundsException {
        // The index may equal the size, which appends; any other out-of-range index throws.
        this._scenarioList.add(index, vScenario);
    }

    /**
     * 
     * 
     * @param vSqref
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addSqref(final java.lang.String vSqref)
    throws java.lang.IndexOutOfBoundsException {
        // The sqref strings are stored unparsed, and null or duplicate strings are accepted.
        this._sqrefList.add(vSqref);
    }

    /**
     * 
     * 
     * @param index
     * @param vSqref
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addSqref(final int index, final java.lang.String vSqref)
    throws java.lang.IndexOutOfBoundsException {
        // The index may equal the size, which appends; any other out-of-range index throws.
        this._sqrefList.add(index, vSqref);
    }

    /**
     * Method deleteCurrent
     * 
     */
    public void deleteCurrent() {
        // Only the flag is cleared; getCurrent() keeps returning the old value.
        this._has_current= false;
    }

    /**
     * Method deleteShow
     * 
     */
    public void deleteShow() {
        // Only the flag is cleared; getShow() keeps returning the old value.
        this._has_show= false;
    }

    /**
     * Method enumerateScenario
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateScenario() {
        // The enumeration is a live view of the scenario list.
        return java.util.Collections.enumeration(this._scenarioList);
    }

    /**
     * Method enumerateSqref
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateSqref() {
        // The enumeration is a live view of the sqref list.
        return java.util.Collections.enumeration(this._sqrefList);
    }

    /**
     * Returns the value of field 'current'. The field 'current'
     * has the following description: Current Scenario
     * 
     * @return long
     */
    public long getCurrent() {
        // Nothing here checks this value against getScenarioCount().
        return this._current;
    }

    /**
     * Method getScenario
     * 
     * 
     * 
     * @param index
     * @return Scenario
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public Scenario getScenario(final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._scenarioList.size())) {
            // With no scenarios the message reads [0..-1].
            throw new IndexOutOfBoundsException("getScenario: Index value '" + index + "' not in range [0.." + (this._scenarioList.size() - 1) + "]");
        }
        
        return (Scenario) _scenarioList.get(index);
    }

    /**
     * Method getScenario
     * 
     * 
     * 
     * @return Scenario[]
     */
    public Scenario[] getScenario() {
        Scenario[] array = new Scenario[0];
        // The caller gets a new array, not the backing list.
        return (Scenario[]) this._scenarioList.toArray(array);
    }

    /**
     * Method getScenarioCount
     * 
     * 
     * 
     * @return int
     */
    public int getScenarioCount() {
        return this._scenarioList.size();
    }

    /**
     * Returns the value of field 'show'. The field 'show' has the
     * following description: Shown Scenario
     * 
     * @return long
     */
    public long getShow() {
        // Like current, this is not range-checked against the scenario list.
        return this._show;
    }

    /**
     * Method getSqref
     * 
     * 
     * 
     * @param index
     * @return String
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public java.lang.String getSqref(final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._sqrefList.size())) {
            // With no entries the message reads [0..-1].
            throw new IndexOutOfBoundsException("getSqref: Index value '" + index + "' not in range [0.." + (this._sqrefList.size() - 1) + "]");
        }
        
        return (java.lang.String) _sqrefList.get(index);
    }

    /**
     * Method getSqref
     * 
     * 
     * 
     * @return String[]
     */
    public java.lang.String[] getSqref() {
        java.lang.String[] array = new java.lang.String[0];
        // The caller gets a new array, so changes to it do not reach the list.
        return (java.lang.String[]) this._sqrefList.toArray(array);
    }

    /**
     * Method getSqrefCount
     * 
     * 
     * 
     * @return int
     */
    public int getSqrefCount() {
        return this._sqrefList.size();
    }

    /**
     * Method hasCurrent
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasCurrent() {
        return this._has_current;
    }

    /**
     * Method hasShow
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasShow() {
        return this._has_show;
    }

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid() {
        // Validation errors become false here, and the reason is dropped.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateScenario
     * 
     * 
     * 
     * @return Iterator
     */
    public java.util.Iterator iterateScenario() {
        return this._scenarioList.iterator();
    }

    /**
     * Method iterateSqref
     * 
     * 
     * 
     * @return Iterator
     */
    public java.util.Iterator iterateSqref() {
        return this._sqrefList.iterator();
    }

    /**
     * Method removeAllScenario
     */
    public void removeAllScenario() {
        this._scenarioList.clear();
    }

    /**
     * Method removeAllSqref
     */
    public void removeAllSqref() {
        this._sqrefList.clear();
    }

    /**
     * Method removeScenario
     * 
     * 
     * 
     * @param vScenario
     * @return boolean
     */
    public boolean removeScenario(final Scenario vScenario) {
        // Removal uses equals() and takes out only the first match.
        boolean removed = _scenarioList.remove(vScenario);
        return removed;
    }

    /**
     * Method removeScenarioAt
     * 
     * 
     * 
     * @param index
     * @return Scenario
     */
    public Scenario removeScenarioAt(final int index) {
        // No explicit range check; ArrayList throws on a bad index.
        Object obj = this._scenarioList.remove(index);
        return (Scenario) obj;
    }

    /**
     * Method removeSqref
     * 
     * 
     * 
     * @param vSqref
     * @return boolean
     */
    public boolean removeSqref(final java.lang.String vSqref) {
        // String equality decides the match, and only the first equal entry is removed.
        boolean removed = _sqrefList.remove(vSqref);
        return removed;
    }

    /**
     * Method removeSqrefAt
     * 
     * 
     * 
     * @param index
     * @return String
     */
    public java.lang.String removeSqrefAt(final int index) {
        // No explicit range check; ArrayList throws on a bad index.
        Object obj = this._sqrefList.remove(index);
        return (java.lang.String) obj;
    }

    /**
     * Sets the value of field 'current'. The field 'current' has
     * the following description: Current Scenario
     * 
     * @param current the value of field 'current'.
     */
    public void setCurrent(final long current) {
        this._current = current;
        // Any value, including 0, marks current as present.
        this._has_current = true;
    }

    /**
     * 
     * 
     * @param index
     * @param vScenario
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setScenario(final int index, final Scenario vScenario)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._scenarioList.size())) {
            throw new IndexOutOfBoundsException("setScenario: Index value '" + index + "' not in range [0.." + (this._scenarioList.size() - 1) + "]");
        }
        
        this._scenarioList.set(index, vScenario);
    }

    /**
     * 
     * 
     * @param vScenarioArray
     */
    public void setScenario(final Scenario[] vScenarioArray) {
        //-- copy array
        _scenarioList.clear();
        
        // A null array throws after clear(), so the old scenarios are already gone.
        for (int i = 0; i < vScenarioArray.length; i++) {
                this._scenarioList.add(vScenarioArray[i]);
        }
    }

    /**
     * Sets the value of field 'show'. The field 'show' has the
     * following description: Shown Scenario
     * 
     * @param show the value of field 'show'.
     */
    public void setShow(final long show) {
        this._show = show;
        // Any value, including 0, marks show as present.
        this._has_show = true;
    }

    /**
     * 
     * 
     * @param index
     * @param vSqref
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setSqref(final int index, final java.lang.String vSqref)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._sqrefList.size())) {
            throw new IndexOutOfBoundsException("setSqref: Index value '" + index + "' not in range [0.." + (this._sqrefList.size() - 1) + "]");
        }
        
        this._sqrefList.set(index, vSqref);
    }

    /**
     * 
     * 
     * @param vSqrefArray
     */
    public void setSqref(final java.lang.String[] vSqrefArray) {
        //-- copy array
        _sqrefList.clear();
        
        // A null array throws after clear(), so the old sqref entries are already gone.
        for (int i = 0; i < vSqrefArray.length; i++) {
                this._sqrefList.add(vSqrefArray[i]);
        }
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created on each call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
