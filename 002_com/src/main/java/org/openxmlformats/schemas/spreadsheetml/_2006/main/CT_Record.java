package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.util.ArrayList;

/**
 * An ordered list of CT_RecordItem. Order is kept as inserted, and nulls and duplicates are
 * allowed.
 */
public abstract class CT_Record 
implements java.io.Serializable 
{
  
    private java.util.List _items = new ArrayList();
  
  
      public CT_Record() {
          super();
      }
  

    public void addCT_RecordItem(final org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordItem vCT_RecordItem)
    throws java.lang.IndexOutOfBoundsException
    {
        this._items.add(vCT_RecordItem);
    }

    /**
     * 
     * 
     * @param index
     * @param vCT_RecordItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCT_RecordItem(final int index, final org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordItem vCT_RecordItem)
    throws java.lang.IndexOutOfBoundsException
    {
        // An index equal to size appends. Anything outside 0 to size throws from the list.
        this._items.add(index, vCT_RecordItem);
    }

    public java.util.Enumeration enumerateCT_RecordItem()
    {
        return java.util.Collections.enumeration(this._items);
    }

    /**
     * 
     * 
     * @param index
     * @return CT_RecordItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordItem getCT_RecordItem(final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //check bounds for index
        if (index < 0 || index >= this._items.size()) {
            // On an empty list the message shows the range as [0..-1].
            throw new IndexOutOfBoundsException("getCT_RecordItem: Index value '" + index + "' not in range [0.." + (this._items.size() - 1) + "]");
        }
      
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordItem) _items.get(index);
    }

    /**
     * Returns the contents of the collection in an Array.
     * 
     * @return CT_RecordItem
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordItem[] getCT_RecordItem()
    {
        // An empty list gives an empty array, not null. The returned array is separate from the
        // list.
        org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordItem[] array = new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordItem[0];
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordItem[]) this._items.toArray(array);
    }

    public int getCT_RecordItemCount()
    {
        return this._items.size();
    }

    public boolean isValid()
    {
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public java.util.Iterator iterateCT_RecordItem()
    {
        // Iterates the live list. Structural changes during iteration cause the iterator to fail.
        return this._items.iterator();
    }

    public void removeAllCT_RecordItem()
    {
        this._items.clear();
    }

    /**
     * Removes only the first element equal to the argument. Returns false if none matches.
     */
    public boolean removeCT_RecordItem(final org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordItem vCT_RecordItem)
    {
        boolean removed = _items.remove(vCT_RecordItem);
        return removed;
    }

    /**
     * No explicit bounds check. An invalid index throws from the list.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordItem removeCT_RecordItemAt(final int index)
    {
        java.lang.Object obj = this._items.remove(index);
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordItem) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vCT_RecordItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setCT_RecordItem(final int index, final org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordItem vCT_RecordItem)
    throws java.lang.IndexOutOfBoundsException
    {
        //check bounds for index
        if (index < 0 || index >= this._items.size()) {
            // Unlike add, this accepts only 0 <= index < size.
            throw new IndexOutOfBoundsException("setCT_RecordItem: Index value '" + index + "' not in range [0.." + (this._items.size() - 1) + "]");
        }
      
        this._items.set(index, vCT_RecordItem);
    }

    /**
     * Clears the list first, so a null array leaves it empty and then throws.
     */
    public void setCT_RecordItem(final org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordItem[] vCT_RecordItemArray)
    {
        //-- copy array
        _items.clear();
      
        for (int i = 0; i < vCT_RecordItemArray.length; i++) {
                this._items.add(vCT_RecordItemArray[i]);
        }
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this object
     * is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
  
}
