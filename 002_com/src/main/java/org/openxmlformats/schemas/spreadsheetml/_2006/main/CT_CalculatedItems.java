package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Bean for a list of calculated items plus a separate count attribute. The list and the count are
 * independent.
 */
public abstract class CT_CalculatedItems implements java.io.Serializable
{

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Collection attribute
     */
    private long _count;

    /**
     * keeps track of state for field: _count
     */
    private boolean _has_count;

    /**
     * This is a raw List that is filled only through the typed methods. Any other type added to it
     * would fail at the CalculatedItem casts.
     */
    private java.util.List _calculatedItemList;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_CalculatedItems()
    {
        super();
        // The list is created here, so it is never null. Getters return an empty result before any
        // add.
        this._calculatedItemList = new java.util.ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vCalculatedItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCalculatedItem(
            CalculatedItem vCalculatedItem)
    throws java.lang.IndexOutOfBoundsException {
        // Adding never updates the count attribute, so getCount can differ from
        // getCalculatedItemCount. Keep both in step when writing.
        this._calculatedItemList.add(vCalculatedItem);
    } //-- void addCalculatedItem(CalculatedItem) 

    /**
     * 
     * 
     * @param index
     * @param vCalculatedItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCalculatedItem(
            int index,
            CalculatedItem vCalculatedItem)
    throws java.lang.IndexOutOfBoundsException {
        // The index may equal the size to append. Beyond that, ArrayList throws
        // IndexOutOfBoundsException.
        this._calculatedItemList.add(index, vCalculatedItem);
    } //-- void addCalculatedItem(int, CalculatedItem) 

    public void deleteCount()
    {
        this._has_count= false;
    }

    /**
     * Method enumerateCalculatedItem
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateCalculatedItem(
    ) {
        return java.util.Collections.enumeration(this._calculatedItemList);
    } //-- java.util.Enumeration enumerateCalculatedItem() 

    /**
     * Method getCalculatedItem
     * 
     * 
     * 
     * @param index
     * @return CalculatedItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public CalculatedItem getCalculatedItem(
            int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._calculatedItemList.size())) {
            // For an empty list the message reads "[0..-1]", because the upper bound is size - 1.
            throw new java.lang.IndexOutOfBoundsException("getCalculatedItem: Index value '" + index + "' not in range [0.." + (this._calculatedItemList.size() - 1) + "]");
        }

        return (CalculatedItem) _calculatedItemList.get(index);
    } //-- CalculatedItem getCalculatedItem(int) 

    /**
     * Method getCalculatedItem
     * 
     * 
     * 
     * @return CalculatedItem
     */
    public CalculatedItem[] getCalculatedItem(
    ) {
        CalculatedItem[] array = new CalculatedItem[0];
        // This returns a new array, so changes to it do not reach the list. The elements
        // themselves are shared.
        return (CalculatedItem[]) this._calculatedItemList.toArray(array);
    } //-- CalculatedItem[] getCalculatedItem() 

    /**
     * Method getCalculatedItemCount
     * 
     * 
     * 
     * @return int
     */
    public int getCalculatedItemCount(
    ) {
        return this._calculatedItemList.size();
    } //-- int getCalculatedItemCount() 

    public long getCount()
    {
        return this._count;
    }

    public boolean hasCount()
    {
        return this._has_count;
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

    /**
     * Method iterateCalculatedItem
     * 
     * 
     * 
     * @return Iterator
     */
    public java.util.Iterator iterateCalculatedItem(
    ) {
        // Removing through this iterator changes the list directly, and other changes made while
        // iterating cause ArrayList's fail-fast exception.
        return this._calculatedItemList.iterator();
    } //-- java.util.Iterator iterateCalculatedItem() 

    public void removeAllCalculatedItem(
    ) {
        this._calculatedItemList.clear();
    } //-- void removeAllCalculatedItem() 

    /**
     * Method removeCalculatedItem
     * 
     * 
     * 
     * @param vCalculatedItem
     * @return boolean
     */
    public boolean removeCalculatedItem(
            CalculatedItem vCalculatedItem) {
        // This removes only the first element equal to the argument. It returns false when there
        // is no match, and a duplicate stays in the list.
        boolean removed = _calculatedItemList.remove(vCalculatedItem);
        return removed;
    } //-- boolean removeCalculatedItem(CalculatedItem) 

    /**
     * Method removeCalculatedItemAt
     * 
     * 
     * 
     * @param index
     * @return CalculatedItem
     */
    public CalculatedItem removeCalculatedItemAt(
            int index) {
        // This has no explicit bounds check, unlike the get and set methods, so an out-of-range
        // index gets ArrayList's own exception and message.
        java.lang.Object obj = this._calculatedItemList.remove(index);
        return (CalculatedItem) obj;
    } //-- CalculatedItem removeCalculatedItemAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vCalculatedItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setCalculatedItem(
            int index,
            CalculatedItem vCalculatedItem)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._calculatedItemList.size())) {
            throw new java.lang.IndexOutOfBoundsException("setCalculatedItem: Index value '" + index + "' not in range [0.." + (this._calculatedItemList.size() - 1) + "]");
        }

        // Replacement is limited to existing positions, and an index equal to the size is
        // rejected. Use addCalculatedItem to grow the list.
        this._calculatedItemList.set(index, vCalculatedItem);
    } //-- void setCalculatedItem(int, CalculatedItem) 

    /**
     * 
     * 
     * @param vCalculatedItemArray
     */
    public void setCalculatedItem(
            CalculatedItem[] vCalculatedItemArray) {
        //-- copy array
        _calculatedItemList.clear();

        // A null array throws NullPointerException after the list was already cleared, leaving it
        // empty. Null elements are copied in as they are.
        for (int i = 0; i < vCalculatedItemArray.length; i++) {
                this._calculatedItemList.add(vCalculatedItemArray[i]);
        }
    } //-- void setCalculatedItem(CalculatedItem[]) 

    public void setCount(
            long count) {
        this._count = count;
        this._has_count = true;
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
