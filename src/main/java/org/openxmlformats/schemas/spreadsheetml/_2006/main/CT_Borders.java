package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.util.ArrayList;

/**
 * Class CT_Borders.
 */
public abstract class CT_Borders implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _CT_BordersBorderList.
     */
    private java.util.List _CT_BordersBorderList;

    /**
     * Field _count.
     */
    private long _count;

    /**
     * keeps track of state for field: _count
     */
    private boolean _has_count;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_Borders() {
        // The border list starts empty rather than null, so counts, iteration and the array getter
        // work on a fresh object; every border accessor relies on this.
        super();
        this._CT_BordersBorderList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vCT_BordersBorder
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCT_BordersBorder(
            final CT_BordersBorder vCT_BordersBorder)
    throws java.lang.IndexOutOfBoundsException
    {
        // No null or duplicate check; the same border may appear several times and a null is
        // stored as given.
        this._CT_BordersBorderList.add(vCT_BordersBorder);
    } //-- void addCT_BordersBorder(CT_BordersBorder) 

    /**
     * 
     * 
     * @param index
     * @param vCT_BordersBorder
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCT_BordersBorder(
            final int index,
            final CT_BordersBorder vCT_BordersBorder)
    throws java.lang.IndexOutOfBoundsException
    {
        // Index may equal the current size to append; the List throws IndexOutOfBoundsException
        // outside 0..size.
        this._CT_BordersBorderList.add(index, vCT_BordersBorder);
    } //-- void addCT_BordersBorder(int, CT_BordersBorder) 

    /**
     * Only clears the presence flag; getCount still returns the last value set until setCount is
     * called again.
     */
    public void deleteCount(
    ) {
        this._has_count= false;
    } //-- void deleteCount() 

    /**
     * Method enumerateCT_BordersBorder.
     * 
     * @return an Enumeration over all CT_BordersBorder elements
     */
    public java.util.Enumeration enumerateCT_BordersBorder(
    ) {
        // The Enumeration is a live view over the list, so adding or removing borders while
        // enumerating is not supported.
        return java.util.Collections.enumeration(this._CT_BordersBorderList);
    } //-- java.util.Enumeration enumerateCT_BordersBorder() 

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the CT_BordersBorder at the given
     * index
     */
    public CT_BordersBorder getCT_BordersBorder(
            final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this._CT_BordersBorderList.size()) {
            // The message range is computed from size, so an empty list reports "[0..-1]".
            throw new IndexOutOfBoundsException("getCT_BordersBorder: Index value '" + index + "' not in range [0.." + (this._CT_BordersBorderList.size() - 1) + "]");
        }

        return (CT_BordersBorder) _CT_BordersBorderList.get(index);
    } //-- CT_BordersBorder getCT_BordersBorder(int) 

    /**
     * Method getCT_BordersBorder. Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public CT_BordersBorder[] getCT_BordersBorder(
    ) {
        // A zero-length typed array makes toArray allocate one of the exact size, so the result is
        // never null and is empty when there are no borders.
        CT_BordersBorder[] array = new CT_BordersBorder[0];
        return (CT_BordersBorder[]) this._CT_BordersBorderList.toArray(array);
    } //-- CT_BordersBorder[] getCT_BordersBorder() 

    /**
     * Method getCT_BordersBorderCount.
     * 
     * @return the size of this collection
     */
    public int getCT_BordersBorderCount(
    ) {
        return this._CT_BordersBorderList.size();
    } //-- int getCT_BordersBorderCount() 

    /**
     * Returns the value of field 'count'.
     * 
     * @return the value of field 'Count'.
     */
    public long getCount(
    ) {
        // Returns 0 when count was never set; check hasCount to tell unset from an explicit zero.
        return this._count;
    } //-- long getCount() 

    /**
     * Method hasCount.
     * 
     * @return true if the value of field 'count' has been set
     */
    public boolean hasCount(
    ) {
        return this._has_count;
    } //-- boolean hasCount() 

    /**
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Any ValidationException is turned into false, so the reason for failure is lost;
            // call validate to get it.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateCT_BordersBorder.
     * 
     * @return an Iterator over all CT_BordersBorder elements
     */
    public java.util.Iterator iterateCT_BordersBorder(
    ) {
        // The iterator is backed by the list; structural changes outside iterator.remove fail the
        // iteration.
        return this._CT_BordersBorderList.iterator();
    } //-- java.util.Iterator iterateCT_BordersBorder() 

    public void removeAllCT_BordersBorder(
    ) {
        this._CT_BordersBorderList.clear();
    } //-- void removeAllCT_BordersBorder() 

    /**
     * Method removeCT_BordersBorder.
     * 
     * @param vCT_BordersBorder
     * @return true if the object was removed from the collection.
     */
    public boolean removeCT_BordersBorder(
            final CT_BordersBorder vCT_BordersBorder) {
        // Removes only the first element equal to the argument, using equals.
        boolean removed = _CT_BordersBorderList.remove(vCT_BordersBorder);
        return removed;
    } //-- boolean removeCT_BordersBorder(CT_BordersBorder) 

    /**
     * Method removeCT_BordersBorderAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public CT_BordersBorder removeCT_BordersBorderAt(
            final int index) {
        // Unlike the indexed getter there is no explicit bounds check here; the List itself throws
        // for a bad index.
        java.lang.Object obj = this._CT_BordersBorderList.remove(index);
        return (CT_BordersBorder) obj;
    } //-- CT_BordersBorder removeCT_BordersBorderAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vCT_BordersBorder
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setCT_BordersBorder(
            final int index,
            final CT_BordersBorder vCT_BordersBorder)
    throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this._CT_BordersBorderList.size()) {
            throw new IndexOutOfBoundsException("setCT_BordersBorder: Index value '" + index + "' not in range [0.." + (this._CT_BordersBorderList.size() - 1) + "]");
        }

        this._CT_BordersBorderList.set(index, vCT_BordersBorder);
    } //-- void setCT_BordersBorder(int, CT_BordersBorder) 

    /**
     * 
     * 
     * @param vCT_BordersBorderArray
     */
    public void setCT_BordersBorder(
            final CT_BordersBorder[] vCT_BordersBorderArray) {
        //-- copy array
        _CT_BordersBorderList.clear();

        // The list is cleared before copying, so a null array leaves the object with no borders;
        // null entries are copied through.
        for (int i = 0; i < vCT_BordersBorderArray.length; i++) {
                this._CT_BordersBorderList.add(vCT_BordersBorderArray[i]);
        }
    } //-- void setCT_BordersBorder(CT_BordersBorder[]) 

    /**
     * Sets the value of field 'count'.
     * 
     * @param count the value of field 'count'.
     */
    public void setCount(
            final long count) {
        this._count = count;
        // The flag is set even for 0, so an explicit zero counts as present.
        this._has_count = true;
    } //-- void setCount(long) 

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Validation is delegated to Castor, which checks this object against its schema
        // descriptors.
        validator.validate(this);
    } //-- void validate() 

}
