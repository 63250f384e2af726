package org.openxmlformats.schemas.drawingml._2006.main;

import java.util.ArrayList;

/**
 * Class CT_ConnectionSiteList.
 * 
 */
public abstract class CT_ConnectionSiteList implements java.io.Serializable {
    
    
      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/
    
    /**
     * Connection Site List
     */
    private java.util.List _cxnList;
    
    
      //----------------/
     //- Constructors -/
    //----------------/
    
    public CT_ConnectionSiteList() {
        super();
        // The list starts empty and is never null, so a new instance reports a count of zero and
        // an empty array.
        this._cxnList = new ArrayList();
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_ConnectionSiteList()
    
    
      //-----------/
     //- Methods -/
    //-----------/
    
    /**
     * 
     * 
     * @param vCxn
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCxn(org.openxmlformats.schemas.drawingml._2006.main.Cxn vCxn)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end and accepts null or duplicate entries; no bound is checked here.
        _cxnList.add(vCxn);
    } //-- void addCxn(org.openxmlformats.schemas.drawingml._2006.main.Cxn) 
    
    /**
     * 
     * 
     * @param index
     * @param vCxn
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCxn(int index, org.openxmlformats.schemas.drawingml._2006.main.Cxn vCxn)
        throws java.lang.IndexOutOfBoundsException
    {
        // The list itself rejects an index below zero or above the current size, and inserting at
        // size appends at the end.
        _cxnList.add(index, vCxn);
    } //-- void addCxn(int, org.openxmlformats.schemas.drawingml._2006.main.Cxn) 
    
    /**
     * Method enumerateCxn.
     * 
     * @return an Enumeration over all
     * org.openxmlformats.schemas.drawingml._2006.main.Cxn
     * elements
     */
    public java.util.Enumeration enumerateCxn()
    {
        // The enumeration reads the live list, so changing the list while enumerating gives
        // undefined results.
        return java.util.Collections.enumeration(_cxnList);
    } //-- java.util.Enumeration enumerateCxn() 
    
    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public org.openxmlformats.schemas.drawingml._2006.main.Cxn getCxn(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _cxnList.size()) {
            // On an empty list the message shows the range as [0..-1].
            throw new IndexOutOfBoundsException("getCxn: Index value '" + index + "' not in range [0.." + (_cxnList.size() - 1) + "]");
        }
        
        return (org.openxmlformats.schemas.drawingml._2006.main.Cxn) _cxnList.get(index);
    } //-- org.openxmlformats.schemas.drawingml._2006.main.Cxn getCxn(int) 
    
    /**
     * Method getCxn.Returns the contents of the collection in an Array.
     * 
     * @return this collection as an Array
     */
    public org.openxmlformats.schemas.drawingml._2006.main.Cxn[] getCxn()
    {
        org.openxmlformats.schemas.drawingml._2006.main.Cxn[] array = new org.openxmlformats.schemas.drawingml._2006.main.Cxn[0];
        // Passing a zero-length array makes toArray allocate a new array of the exact size, so the
        // caller gets a separate array and writing into it leaves the list unchanged.
        return (org.openxmlformats.schemas.drawingml._2006.main.Cxn[]) _cxnList.toArray(array);
    } //-- org.openxmlformats.schemas.drawingml._2006.main.Cxn[] getCxn() 
    
    /**
     * Method getCxnCount.
     * 
     * @return the size of this collection
     */
    public int getCxnCount()
    {
        return _cxnList.size();
    } //-- int getCxnCount() 
    
    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            // Validation failure becomes false; any other exception from the validator still
            // propagates.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 
    
    /**
     * Method iterateCxn.
     * 
     * @return an Iterator over all
     * org.openxmlformats.schemas.drawingml._2006.main.Cxn
     * elements
     */
    public java.util.Iterator iterateCxn()
    {
        return _cxnList.iterator();
    } //-- java.util.Iterator iterateCxn() 
    
    public void removeAllCxn()
    {
        _cxnList.clear();
    } //-- void removeAllCxn() 
    
    /**
     * Method removeCxn.
     * 
     * @param vCxn
     * @return true if the object was removed from the collection.
     */
    public boolean removeCxn(org.openxmlformats.schemas.drawingml._2006.main.Cxn vCxn)
    {
        // Removes only the first entry equal to the argument and returns false when none matches.
        boolean removed = _cxnList.remove(vCxn);
        return removed;
    } //-- boolean removeCxn(org.openxmlformats.schemas.drawingml._2006.main.Cxn) 
    
    /**
     * Method removeCxnAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public org.openxmlformats.schemas.drawingml._2006.main.Cxn removeCxnAt(int index)
    {
        // There is no range check here, so a bad index throws the list's own
        // IndexOutOfBoundsException.
        java.lang.Object obj = _cxnList.remove(index);
        return (org.openxmlformats.schemas.drawingml._2006.main.Cxn) obj;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.Cxn removeCxnAt(int) 
    
    /**
     * 
     * 
     * @param index
     * @param vCxn
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setCxn(int index, org.openxmlformats.schemas.drawingml._2006.main.Cxn vCxn)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _cxnList.size()) {
            // set only replaces an existing slot, so index equal to size is rejected here, unlike
            // addCxn.
            throw new IndexOutOfBoundsException("setCxn: Index value '" + index + "' not in range [0.." + (_cxnList.size() - 1) + "]");
        }
        
        _cxnList.set(index, vCxn);
    } //-- void setCxn(int, org.openxmlformats.schemas.drawingml._2006.main.Cxn) 
    
    /**
     * 
     * 
     * @param vCxnArray
     */
    public void setCxn(org.openxmlformats.schemas.drawingml._2006.main.Cxn[] vCxnArray)
    {
        //-- copy array
        _cxnList.clear();
        
        // The list is cleared before copying, so a null array throws after the old contents are
        // already gone.
        for (int i = 0; i < vCxnArray.length; i++) {
                _cxnList.add(vCxnArray[i]);
        }
    } //-- void setCxn(org.openxmlformats.schemas.drawingml._2006.main.Cxn[]) 
    
    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Validation runs through the Castor validator against this object's class descriptor.
        validator.validate(this);
    } //-- void validate() 
    
}
