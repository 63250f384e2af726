package org.openxmlformats.schemas.drawingml._2006.main;

import java.util.ArrayList;

/**
 * Class CT_DashStopList.
 * 
 */
public abstract class CT_DashStopList implements java.io.Serializable {
    
    
      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/
    
    /**
     * Dash Stop List
     */
    private java.util.List _dsList;
    
    
      //----------------/
     //- Constructors -/
    //----------------/
    
    public CT_DashStopList() {
        super();
        // The list starts empty and is never null.
        this._dsList = new ArrayList();
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_DashStopList()
    
    
      //-----------/
     //- Methods -/
    //-----------/
    
    /**
     * 
     * 
     * @param vDs
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addDs(Ds vDs)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends with no upper bound; null and duplicate entries are accepted.
        _dsList.add(vDs);
    } //-- void addDs(org.openxmlformats.schemas.drawingml._2006.main.Ds) 
    
    /**
     * 
     * 
     * @param index
     * @param vDs
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addDs(int index, Ds vDs)
        throws java.lang.IndexOutOfBoundsException
    {
        // The list itself throws for an index outside 0 to size, and an index equal to the size
        // appends.
        _dsList.add(index, vDs);
    } //-- void addDs(int, org.openxmlformats.schemas.drawingml._2006.main.Ds) 
    
    /**
     * Method enumerateDs.
     * 
     * @return an Enumeration over all
     * org.openxmlformats.schemas.drawingml._2006.main.Ds elements
     */
    public java.util.Enumeration enumerateDs()
    {
        // The enumeration reads the live list, so do not modify the list while enumerating.
        return java.util.Collections.enumeration(_dsList);
    } //-- java.util.Enumeration enumerateDs() 
    
    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public Ds getDs(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _dsList.size()) {
            // With an empty list the message reads [0..-1].
            throw new IndexOutOfBoundsException("getDs: Index value '" + index + "' not in range [0.." + (_dsList.size() - 1) + "]");
        }
        
        return (Ds) _dsList.get(index);
    } //-- org.openxmlformats.schemas.drawingml._2006.main.Ds getDs(int) 
    
    /**
     * Method getDs.Returns the contents of the collection in an
     * Array.
     * 
     * @return this collection as an Array
     */
    public Ds[] getDs()
    {
        Ds[] array = new Ds[0];
        // The returned array is newly allocated, so changes to it do not reach the list.
        return (Ds[]) _dsList.toArray(array);
    } //-- org.openxmlformats.schemas.drawingml._2006.main.Ds[] getDs() 
    
    /**
     * Method getDsCount.
     * 
     * @return the size of this collection
     */
    public int getDsCount()
    {
        return _dsList.size();
    } //-- int getDsCount() 
    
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
     * Method iterateDs.
     * 
     * @return an Iterator over all
     * org.openxmlformats.schemas.drawingml._2006.main.Ds elements
     */
    public java.util.Iterator iterateDs()
    {
        return _dsList.iterator();
    } //-- java.util.Iterator iterateDs() 
    
    public void removeAllDs()
    {
        _dsList.clear();
    } //-- void removeAllDs() 
    
    /**
     * Method removeDs.
     * 
     * @param vDs
     * @return true if the object was removed from the collection.
     */
    public boolean removeDs(Ds vDs)
    {
        // Removes only the first entry equal to the argument.
        boolean removed = _dsList.remove(vDs);
        return removed;
    } //-- boolean removeDs(org.openxmlformats.schemas.drawingml._2006.main.Ds) 
    
    /**
     * Method removeDsAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public Ds removeDsAt(int index)
    {
        // There is no explicit bounds check; the list's own exception covers an invalid index.
        java.lang.Object obj = _dsList.remove(index);
        return (Ds) obj;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.Ds removeDsAt(int) 
    
    /**
     * 
     * 
     * @param index
     * @param vDs
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setDs(int index, Ds vDs)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _dsList.size()) {
            // Only existing slots can be replaced, so an index equal to the size is rejected.
            throw new IndexOutOfBoundsException("setDs: Index value '" + index + "' not in range [0.." + (_dsList.size() - 1) + "]");
        }
        
        _dsList.set(index, vDs);
    } //-- void setDs(int, org.openxmlformats.schemas.drawingml._2006.main.Ds) 
    
    /**
     * 
     * 
     * @param vDsArray
     */
    public void setDs(Ds[] vDsArray)
    {
        //-- copy array
        _dsList.clear();
        
        // The old contents are cleared first, so a null array leaves the list empty before the
        // exception is thrown.
        for (int i = 0; i < vDsArray.length; i++) {
                _dsList.add(vDsArray[i]);
        }
    } //-- void setDs(org.openxmlformats.schemas.drawingml._2006.main.Ds[]) 
    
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
