package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Page Items
 */
public abstract class CT_PCDSCPage implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Item Count
     */
    private long _count;

    /**
     * keeps track of state for field: _count
     */
    private boolean _has_count;

    /**
     * Field _pageItemList
     */
    private java.util.List _pageItemList;


    //----------------/
    //- Constructors -/
    //----------------/

    public CT_PCDSCPage() {
        super();
        // The list starts empty rather than null. The list and count are set separately, and
        // nothing here keeps count equal to the list size.
        _pageItemList = new java.util.ArrayList<java.lang.Object>();

	}


    //-----------/
    //- Methods -/
    //-----------/

    public void addPageItem(org.openxmlformats.schemas.spreadsheetml._2006.main.PageItem vPageItem)
    throws java.lang.IndexOutOfBoundsException {
        // Adding an item does not update count. Callers that need them to match must call setCount
        // too.
        _pageItemList.add(vPageItem);
    }

    /**
     * 
     * 
     * @param index
     * @param vPageItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addPageItem(int index, org.openxmlformats.schemas.spreadsheetml._2006.main.PageItem vPageItem)
    throws java.lang.IndexOutOfBoundsException {
        // The index may range from 0 up to the current size. Other values are rejected by the
        // list.
        _pageItemList.add(index, vPageItem);
    }

    public void deleteCount()
    {
        // Clears presence only. getCount keeps returning the last value set.
        this._has_count= false;
    }

    /**
     * Method enumeratePageItem.
     * 
     * @return an Enumeration over all java.lang.Object elements
     */
    public java.util.Enumeration enumeratePageItem()
    {
        return java.util.Collections.enumeration(_pageItemList);
    }

    /**
     * Returns the value of field 'count'. The field 'count' has
     * the following description: Item Count
     * 
     * @return the value of field 'Count'.
     */
    public long getCount()
    {
        // Returns 0 when the value was never set. This is a stored attribute, not the list size,
        // which comes from getPageItemCount.
        return this._count;
    }

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * org.openxmlformats.schemas.spreadsheetml._2006.main.PageItem
     * at the given index
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.PageItem getPageItem(int index)
    throws java.lang.IndexOutOfBoundsException {
        if (index < 0 || index >= _pageItemList.size()) {
            // An empty list reports the range [0..-1], so any index is rejected.
            throw new IndexOutOfBoundsException("getPageItem: Index value '" + index + "' not in range [0.." + (_pageItemList.size() - 1) + "]");
        }

        return (org.openxmlformats.schemas.spreadsheetml._2006.main.PageItem) _pageItemList.get(index);
    }

    /**
     * Method getPageItem.Returns the contents of the collection in
     * an Array.
     * 
     * @return this collection as an Array
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.PageItem[] getPageItem()
    {
        org.openxmlformats.schemas.spreadsheetml._2006.main.PageItem[] array = new org.openxmlformats.schemas.spreadsheetml._2006.main.PageItem[0];
        // Returns a new typed array on each call. An empty list gives a zero-length array.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.PageItem[]) this._pageItemList.toArray(array);
    }

    /**
     * Method getPageItemCount.
     * 
     * @return the size of this collection
     */
    public int getPageItemCount()
    {
        // This is the live number of items in the list. It can differ from getCount.
        return this._pageItemList.size();
    }

    /**
     * Method hasCount.
     * 
     * @return true if field 'count' has been set
     */
    public boolean hasCount()
    {
        return this._has_count;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            // A validation failure becomes false, and the exception is dropped.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iteratePageItem.
     * 
     * @return an Iterator over all possible elements in this
     * collection
     */
    public java.util.Iterator iteratePageItem()
    {
        return _pageItemList.iterator();
    }

    public void removeAllPageItem()
    {
        // Empties the list. count is left unchanged.
        _pageItemList.clear();
    }

    /**
     * Method removePageItem.
     * 
     * @param vPageItem
     * @return true if the object was removed from the collection.
     */
    public boolean removePageItem(org.openxmlformats.schemas.spreadsheetml._2006.main.PageItem vPageItem)
    {
        // Removes the first equal item only. Returns false if there is no match.
        boolean removed = _pageItemList.remove(vPageItem);
        return removed;
    }

    /**
     * Method removePageItemAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.PageItem removePageItemAt(int index)
    {
        // The list rejects an out-of-range index. The removed element is cast to PageItem.
        java.lang.Object obj = _pageItemList.remove(index);
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.PageItem) obj;
    }

    /**
     * Sets the value of field 'count'. The field 'count' has the
     * following description: Item Count
     * 
     * @param count the value of field 'count'.
     */
    public void setCount(long count)
    {
        this._count = count;
        // Any long is accepted, including negatives and values that do not match the list size.
        // validate is where any range rule is applied.
        this._has_count = true;
    }

    /**
     * 
     * 
     * @param index
     * @param vPageItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setPageItem(int index, org.openxmlformats.schemas.spreadsheetml._2006.main.PageItem vPageItem)
    throws java.lang.IndexOutOfBoundsException {
        if (index < 0 || index >= _pageItemList.size()) {
            // Only existing slots can be replaced. An index equal to the size fails here.
            throw new IndexOutOfBoundsException("setPageItem: Index value '" + index + "' not in range [0.." + (_pageItemList.size() - 1) + "]");
        }

        _pageItemList.set(index, vPageItem);
    }

    public void setPageItem(org.openxmlformats.schemas.spreadsheetml._2006.main.PageItem[] PageItemArray)
    {
        //-- copy array
        _pageItemList.clear();

        for (int i = 0; i < PageItemArray.length; i++) {
                this._pageItemList.add(PageItemArray[i]);
        }
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Castor validates this instance against its schema descriptor and throws on the first
        // failure.
        validator.validate(this);
    }

}
