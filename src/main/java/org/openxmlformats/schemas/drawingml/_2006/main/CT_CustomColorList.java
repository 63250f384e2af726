package org.openxmlformats.schemas.drawingml._2006.main;

import java.util.ArrayList;

/**
 * Class CT_CustomColorList.
 * 
 */
public abstract class CT_CustomColorList implements java.io.Serializable {
    
    
      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/
    
    /**
     * Custom Color List
     */
    private java.util.List _custClrList;
    
    
      //----------------/
     //- Constructors -/
    //----------------/
    
    public CT_CustomColorList() {
        super();
        // The list starts empty and is never null.
        this._custClrList = new ArrayList();
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_CustomColorList()
    
    
      //-----------/
     //- Methods -/
    //-----------/
    
    /**
     * 
     * 
     * @param vCustClr
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCustClr(CustClr vCustClr)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end; null and duplicate entries are accepted and there is no maximum.
        _custClrList.add(vCustClr);
    } //-- void addCustClr(org.openxmlformats.schemas.drawingml._2006.main.CustClr) 
    
    /**
     * 
     * 
     * @param index
     * @param vCustClr
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCustClr(int index, CustClr vCustClr)
        throws java.lang.IndexOutOfBoundsException
    {
        // The list itself throws for an index below zero or above the size, and an index equal to
        // the size appends.
        _custClrList.add(index, vCustClr);
    } //-- void addCustClr(int, org.openxmlformats.schemas.drawingml._2006.main.CustClr) 
    
    /**
     * Method enumerateCustClr.
     * 
     * @return an Enumeration over all
     * org.openxmlformats.schemas.drawingml._2006.main.CustClr
     * elements
     */
    public java.util.Enumeration enumerateCustClr()
    {
        // The enumeration reads the live list, so do not modify the list while enumerating.
        return java.util.Collections.enumeration(_custClrList);
    } //-- java.util.Enumeration enumerateCustClr() 
    
    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public CustClr getCustClr(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _custClrList.size()) {
            // With an empty list the message reads [0..-1].
            throw new IndexOutOfBoundsException("getCustClr: Index value '" + index + "' not in range [0.." + (_custClrList.size() - 1) + "]");
        }
        
        return (CustClr) _custClrList.get(index);
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CustClr getCustClr(int) 
    
    /**
     * Method getCustClr.Returns the contents of the collection in
     * an Array.
     * 
     * @return this collection as an Array
     */
    public CustClr[] getCustClr()
    {
        CustClr[] array = new CustClr[0];
        // toArray returns a new array sized to the list, so changes to it do not reach the list.
        return (CustClr[]) _custClrList.toArray(array);
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CustClr[] getCustClr() 
    
    /**
     * Method getCustClrCount.
     * 
     * @return the size of this collection
     */
    public int getCustClrCount()
    {
        return _custClrList.size();
    } //-- int getCustClrCount() 
    
    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            // A ValidationException from validate is turned into false.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 
    
    /**
     * Method iterateCustClr.
     * 
     * @return an Iterator over all
     * org.openxmlformats.schemas.drawingml._2006.main.CustClr
     * elements
     */
    public java.util.Iterator iterateCustClr()
    {
        return _custClrList.iterator();
    } //-- java.util.Iterator iterateCustClr() 
    
    public void removeAllCustClr()
    {
        _custClrList.clear();
    } //-- void removeAllCustClr() 
    
    /**
     * Method removeCustClr.
     * 
     * @param vCustClr
     * @return true if the object was removed from the collection.
     */
    public boolean removeCustClr(CustClr vCustClr)
    {
        // Removes only the first entry equal to the argument.
        boolean removed = _custClrList.remove(vCustClr);
        return removed;
    } //-- boolean removeCustClr(org.openxmlformats.schemas.drawingml._2006.main.CustClr) 
    
    /**
     * Method removeCustClrAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public CustClr removeCustClrAt(int index)
    {
        // There is no explicit bounds check; the list's own exception covers an invalid index.
        java.lang.Object obj = _custClrList.remove(index);
        return (CustClr) obj;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CustClr removeCustClrAt(int) 
    
    /**
     * 
     * 
     * @param index
     * @param vCustClr
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setCustClr(int index, CustClr vCustClr)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _custClrList.size()) {
            // Only existing slots can be replaced, so an index equal to the size is rejected.
            throw new IndexOutOfBoundsException("setCustClr: Index value '" + index + "' not in range [0.." + (_custClrList.size() - 1) + "]");
        }
        
        _custClrList.set(index, vCustClr);
    } //-- void setCustClr(int, org.openxmlformats.schemas.drawingml._2006.main.CustClr) 
    
    /**
     * 
     * 
     * @param vCustClrArray
     */
    public void setCustClr(CustClr[] vCustClrArray)
    {
        //-- copy array
        _custClrList.clear();
        
        // The old contents are cleared first, so a null array leaves the list empty before the
        // exception is thrown.
        for (int i = 0; i < vCustClrArray.length; i++) {
                _custClrList.add(vCustClrArray[i]);
        }
    } //-- void setCustClr(org.openxmlformats.schemas.drawingml._2006.main.CustClr[]) 
    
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
        // Runs the Castor validator on this instance.
        validator.validate(this);
    } //-- void validate() 
    
}
