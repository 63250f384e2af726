package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.util.ArrayList;

/**
 * Abstract holder of an unbounded list of custom properties.
 */
public abstract class CT_CustomProperties implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * A custom property on this object.
     */
    private java.util.List _customPrList;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_CustomProperties() 
     {
        super();
        this._customPrList = new ArrayList();
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CustomProperties() 


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vCustomPr
     */
    public void addCustomPr(org.openxmlformats.schemas.spreadsheetml._2006.main.CustomPr vCustomPr)
        throws java.lang.IndexOutOfBoundsException
    {
        // The list has no size limit, so this add never throws despite its declared exception.
        _customPrList.add(vCustomPr);
    } //-- void addCustomPr(org.openxmlformats.schemas.spreadsheetml._2006.main.CustomPr) 

    /**
     * 
     * 
     * @param index
     * @param vCustomPr
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCustomPr(int index, org.openxmlformats.schemas.spreadsheetml._2006.main.CustomPr vCustomPr)
        throws java.lang.IndexOutOfBoundsException
    {
        // Index may equal the current size to append; anything outside 0..size throws from
        // List.add.
        _customPrList.add(index, vCustomPr);
    } //-- void addCustomPr(int, org.openxmlformats.schemas.spreadsheetml._2006.main.CustomPr) 

    /**
     * Method enumerateCustomPr
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateCustomPr()
    {
        // This enumeration reads the live list, so it is affected by later changes.
        return java.util.Collections.enumeration(_customPrList);
    } //-- java.util.Enumeration enumerateCustomPr() 

    /**
     * Method getCustomPr
     * 
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return CustomPr
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CustomPr getCustomPr(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _customPrList.size()) {
            // On an empty list the message range reads [0..-1].
            throw new IndexOutOfBoundsException("getCustomPr: Index value '" + index + "' not in range [0.." + (_customPrList.size() - 1) + "]");
        }
        
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CustomPr) _customPrList.get(index);
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CustomPr getCustomPr(int) 

    /**
     * Method getCustomPr
     * 
     * 
     * 
     * @return CustomPr[]
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CustomPr[] getCustomPr()
    {
        org.openxmlformats.schemas.spreadsheetml._2006.main.CustomPr[] array = new org.openxmlformats.schemas.spreadsheetml._2006.main.CustomPr[0];
        // Returns a new array; changes to it are not seen in the list.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CustomPr[]) _customPrList.toArray(array);
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CustomPr[] getCustomPr() 

    /**
     * Method getCustomPrCount
     * 
     * 
     * 
     * @return int
     */
    public int getCustomPrCount()
    {
        return _customPrList.size();
    } //-- int getCustomPrCount() 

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
     * Method iterateCustomPr
     * 
     * 
     * 
     * @return Iterator
     */
    public java.util.Iterator iterateCustomPr()
    {
        return _customPrList.iterator();
    } //-- java.util.Iterator iterateCustomPr() 

    /**
     * Method removeAllCustomPr
     * 
     */
    public void removeAllCustomPr()
    {
        _customPrList.clear();
    } //-- void removeAllCustomPr() 

    /**
     * Method removeCustomPr
     * 
     * 
     * 
     * @param vCustomPr
     * @return boolean
     */
    public boolean removeCustomPr(org.openxmlformats.schemas.spreadsheetml._2006.main.CustomPr vCustomPr)
    {
        // Matches by equals and removes only the first occurrence.
        boolean removed = _customPrList.remove(vCustomPr);
        return removed;
    } //-- boolean removeCustomPr(org.openxmlformats.schemas.spreadsheetml._2006.main.CustomPr) 

    /**
     * Method removeCustomPrAt
     * 
     * 
     * 
     * @param index
     * @return CustomPr
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CustomPr removeCustomPrAt(int index)
    {
        // Bounds are left to List.remove, which throws IndexOutOfBoundsException.
        java.lang.Object obj = _customPrList.remove(index);
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CustomPr) obj;
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CustomPr removeCustomPrAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vCustomPr
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setCustomPr(int index, org.openxmlformats.schemas.spreadsheetml._2006.main.CustomPr vCustomPr)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _customPrList.size()) {
            throw new IndexOutOfBoundsException("setCustomPr: Index value '" + index + "' not in range [0.." + (_customPrList.size() - 1) + "]");
        }
        
        // Only overwrites an existing position; the size is unchanged.
        _customPrList.set(index, vCustomPr);
    } //-- void setCustomPr(int, org.openxmlformats.schemas.spreadsheetml._2006.main.CustomPr) 

    /**
     * 
     * 
     * @param customPrArray
     */
    public void setCustomPr(org.openxmlformats.schemas.spreadsheetml._2006.main.CustomPr[] customPrArray)
    {
        //-- copy array
        _customPrList.clear();
        
        // Clearing happens first, so a null array leaves the list empty before the
        // NullPointerException; null elements are copied as given.
        for (int i = 0; i < customPrArray.length; i++) {
            _customPrList.add(customPrArray[i]);
        }
    } //-- void setCustomPr(org.openxmlformats.schemas.spreadsheetml._2006.main.CustomPr[]) 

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
