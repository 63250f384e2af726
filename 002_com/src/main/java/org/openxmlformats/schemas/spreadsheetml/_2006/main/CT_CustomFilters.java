package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.util.ArrayList;

/**
 * Abstract holder of up to two custom filter criteria and the flag that joins them.
 */
public abstract class CT_CustomFilters implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Flag indicating whether multiple criteria should be
     * combined with logical AND or logical OR. Logical AND is
     * true.
     */
    private boolean _and;

    /**
     * keeps track of state for field: _and
     */
    private boolean _has_and;

    /**
     * Specifies a single custom filter.
     */
    private java.util.List _customFilterList;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_CustomFilters() 
     {
        super();
        // _and defaults to false (logical OR), but _has_and stays false until setAnd is called, so
        // the default counts as unset.
        this._and = false;
        this._customFilterList = new ArrayList();
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomFilters() 


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vCustomFilter
     * @throws java.lang.IndexOutOfBoundsException if the list
     * already holds two filters
     */
    public void addCustomFilter(org.openxmlformats.schemas.spreadsheetml._2006.main.CustomFilter vCustomFilter)
        throws java.lang.IndexOutOfBoundsException
    {
                //-- at most two custom filters
        if (_customFilterList.size() >= 2) {
            // The check runs before insertion, so a third add fails with the list left unchanged
            // at two entries.
            throw new IndexOutOfBoundsException("addCustomFilter has a maximum of 2");
        }
        
        _customFilterList.add(vCustomFilter);
    } //-- void addCustomFilter(org.openxmlformats.schemas.spreadsheetml._2006.main.CustomFilter) 

    /**
     * 
     * 
     * @param index
     * @param vCustomFilter
     * @throws java.lang.IndexOutOfBoundsException if the list
     * already holds two filters or the index is out of range
     */
    public void addCustomFilter(int index, org.openxmlformats.schemas.spreadsheetml._2006.main.CustomFilter vCustomFilter)
        throws java.lang.IndexOutOfBoundsException
    {
                //-- at most two custom filters
        if (_customFilterList.size() >= 2) {
            // The size limit is checked before the index, so a full list throws the size message
            // even for a bad index; otherwise List.add reports the bad index.
            throw new IndexOutOfBoundsException("addCustomFilter has a maximum of 2");
        }
        
        // Valid indexes run from 0 to size inclusive; inserting shifts later filters right.
        _customFilterList.add(index, vCustomFilter);
    } //-- void addCustomFilter(int, org.openxmlformats.schemas.spreadsheetml._2006.main.CustomFilter) 

    /**
     * Method deleteAnd
     * 
     */
    public void deleteAnd()
    {
        // Only the presence flag is cleared; getAnd keeps returning the last value set.
        this._has_and= false;
    } //-- void deleteAnd() 

    /**
     * Method enumerateCustomFilter
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateCustomFilter()
    {
        // The enumeration reads the live list, so changing the list while enumerating it is
        // unsafe.
        return java.util.Collections.enumeration(_customFilterList);
    } //-- java.util.Enumeration enumerateCustomFilter() 

    /**
     * Returns the value of field 'and'. The field 'and' has the
     * following description: Flag indicating whether multiple
     * criteria should be combined with logical AND or logical OR.
     *  Logical AND is true.
     * 
     * @return the value of field 'and'.
     */
    public boolean getAnd()
    {
        return this._and;
    } //-- boolean getAnd() 

    /**
     * Method getCustomFilter
     * 
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return CustomFilter
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CustomFilter getCustomFilter(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _customFilterList.size()) {
            // On an empty list the message range reads [0..-1].
            throw new IndexOutOfBoundsException("getCustomFilter: Index value '" + index + "' not in range [0.." + (_customFilterList.size() - 1) + "]");
        }
        
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CustomFilter) _customFilterList.get(index);
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CustomFilter getCustomFilter(int) 

    /**
     * Method getCustomFilter
     * 
     * 
     * 
     * @return CustomFilter[]
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CustomFilter[] getCustomFilter()
    {
        org.openxmlformats.schemas.spreadsheetml._2006.main.CustomFilter[] array = new org.openxmlformats.schemas.spreadsheetml._2006.main.CustomFilter[0];
        // A zero-length array lets toArray allocate one of the right runtime type; the result is a
        // copy, so editing it leaves the list unchanged.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CustomFilter[]) _customFilterList.toArray(array);
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CustomFilter[] getCustomFilter() 

    /**
     * Method getCustomFilterCount
     * 
     * 
     * 
     * @return int
     */
    public int getCustomFilterCount()
    {
        return _customFilterList.size();
    } //-- int getCustomFilterCount() 

    /**
     * Method hasAnd
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasAnd()
    {
        return this._has_and;
    } //-- boolean hasAnd() 

    /**
     * Returns the value of field 'and'. The field 'and' has the
     * following description: Flag indicating whether multiple
     * criteria should be combined with logical AND or logical OR.
     *  Logical AND is true.
     * 
     * @return the value of field 'and'.
     */
    public boolean isAnd()
    {
        return this._and;
    } //-- boolean isAnd() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateCustomFilter
     * 
     * 
     * 
     * @return Iterator
     */
    public java.util.Iterator iterateCustomFilter()
    {
        // The iterator is fail-fast and supports remove, which changes this list directly.
        return _customFilterList.iterator();
    } //-- java.util.Iterator iterateCustomFilter() 

    /**
     * Method removeAllCustomFilter
     * 
     */
    public void removeAllCustomFilter()
    {
        _customFilterList.clear();
    } //-- void removeAllCustomFilter() 

    /**
     * Method removeCustomFilter
     * 
     * 
     * 
     * @param vCustomFilter
     * @return boolean
     */
    public boolean removeCustomFilter(org.openxmlformats.schemas.spreadsheetml._2006.main.CustomFilter vCustomFilter)
    {
        // Removal uses equals and drops only the first match; the result is false when nothing
        // matched.
        boolean removed = _customFilterList.remove(vCustomFilter);
        return removed;
    } //-- boolean removeCustomFilter(org.openxmlformats.schemas.spreadsheetml._2006.main.CustomFilter) 

    /**
     * Method removeCustomFilterAt
     * 
     * 
     * 
     * @param index
     * @return CustomFilter
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CustomFilter removeCustomFilterAt(int index)
    {
        // There is no bounds check of its own here; a bad index throws from List.remove.
        java.lang.Object obj = _customFilterList.remove(index);
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CustomFilter) obj;
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CustomFilter removeCustomFilterAt(int) 

    /**
     * Sets the value of field 'and'. The field 'and' has the
     * following description: Flag indicating whether multiple
     * criteria should be combined with logical AND or logical OR.
     *  Logical AND is true.
     * 
     * @param and the value of field 'and'.
     */
    public void setAnd(boolean and)
    {
        this._and = and;
        // Setting a value also marks it present, even when the value equals the default.
        this._has_and = true;
    } //-- void setAnd(boolean) 

    /**
     * 
     * 
     * @param index
     * @param vCustomFilter
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setCustomFilter(int index, org.openxmlformats.schemas.spreadsheetml._2006.main.CustomFilter vCustomFilter)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _customFilterList.size()) {
            throw new IndexOutOfBoundsException("setCustomFilter: Index value '" + index + "' not in range [0.." + (_customFilterList.size() - 1) + "]");
        }
        
        // Replaces an existing slot only; the list size never changes here, so the two-filter
        // limit cannot be exceeded.
        _customFilterList.set(index, vCustomFilter);
    } //-- void setCustomFilter(int, org.openxmlformats.schemas.spreadsheetml._2006.main.CustomFilter) 

    /**
     * 
     * 
     * @param customFilterArray
     */
    public void setCustomFilter(org.openxmlformats.schemas.spreadsheetml._2006.main.CustomFilter[] customFilterArray)
    {
        //-- copy array
        _customFilterList.clear();
        
        // The two-filter limit is not enforced here, so an array longer than two is taken in full;
        // a null array throws after the list is already cleared.
        for (int i = 0; i < customFilterArray.length; i++) {
            _customFilterList.add(customFilterArray[i]);
        }
    } //-- void setCustomFilter(org.openxmlformats.schemas.spreadsheetml._2006.main.CustomFilter[]) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
