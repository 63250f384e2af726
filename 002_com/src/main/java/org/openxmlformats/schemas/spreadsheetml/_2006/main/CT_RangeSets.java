package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.util.ArrayList;

/**
 * count is a separate stored attribute. Adding or removing range sets never updates it, so it can
 * differ from getRangeSetCount.
 */
public abstract class CT_RangeSets 
implements java.io.Serializable 
{
  
    private long _count;
    private boolean _has_count;
    private java.util.List _rangeSetList = new ArrayList();
  
  
      public CT_RangeSets() {
          super();
      }


    /**
     * Appends without any checks. Nulls and duplicates are accepted.
     */
    public void addRangeSet(final org.openxmlformats.schemas.spreadsheetml._2006.main.RangeSet vRangeSet)
    throws java.lang.IndexOutOfBoundsException
    {
        this._rangeSetList.add(vRangeSet);
    }

    /**
     * 
     * 
     * @param index
     * @param vRangeSet
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addRangeSet(final int index, final org.openxmlformats.schemas.spreadsheetml._2006.main.RangeSet vRangeSet)
    throws java.lang.IndexOutOfBoundsException
    {
        // The list throws IndexOutOfBoundsException unless 0 <= index <= size. An index equal to
        // size appends.
        this._rangeSetList.add(index, vRangeSet);
    }

    public void deleteCount()
    {
        this._has_count= false;
    }

    public java.util.Enumeration enumerateRangeSet()
    {
        return java.util.Collections.enumeration(this._rangeSetList);
    }

    /**
     * Returns the value of field 'count'.
     * 
     * @return long
     */
    public long getCount()
    {
        return this._count;
    }

    /**
     * 
     * 
     * @param index
     * @return RangeSet
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.RangeSet getRangeSet(final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //check bounds for index
        if (index < 0 || index >= this._rangeSetList.size()) {
            // On an empty list the message shows the range as [0..-1].
            throw new IndexOutOfBoundsException("getRangeSet: Index value '" + index + "' not in range [0.." + (this._rangeSetList.size() - 1) + "]");
        }
      
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.RangeSet) _rangeSetList.get(index);
    }

    /**
     * Returns the contents of the collection in an Array.
     * 
     * @return RangeSet
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.RangeSet[] getRangeSet()
    {
        // Passing a zero-length array makes toArray allocate a new array of the right runtime
        // type. An empty list gives an empty array, not null.
        org.openxmlformats.schemas.spreadsheetml._2006.main.RangeSet[] array = new org.openxmlformats.schemas.spreadsheetml._2006.main.RangeSet[0];
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.RangeSet[]) this._rangeSetList.toArray(array);
    }

    public int getRangeSetCount()
    {
        return this._rangeSetList.size();
    }

    public boolean hasCount()
    {
        return this._has_count;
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

    /**
     * Iterates the live list. Changing the list during iteration makes the iterator fail on its
     * next step.
     */
    public java.util.Iterator iterateRangeSet()
    {
        return this._rangeSetList.iterator();
    }

    public void removeAllRangeSet()
    {
        this._rangeSetList.clear();
    }

    /**
     * Removes only the first element equal to the argument. Returns false if none matches.
     */
    public boolean removeRangeSet(final org.openxmlformats.schemas.spreadsheetml._2006.main.RangeSet vRangeSet)
    {
        boolean removed = _rangeSetList.remove(vRangeSet);
        return removed;
    }

    /**
     * Has no explicit bounds check. An invalid index throws from the list itself, with its own
     * message.
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.RangeSet removeRangeSetAt(final int index)
    {
        java.lang.Object obj = this._rangeSetList.remove(index);
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.RangeSet) obj;
    }

    /**
     * Sets the value of field 'count'.
     * 
     * @param count the value of field 'count'.
     */
    public void setCount(final long count)
    {
        this._count = count;
        this._has_count = true;
    }

    /**
     * 
     * 
     * @param index
     * @param vRangeSet
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setRangeSet(final int index, final org.openxmlformats.schemas.spreadsheetml._2006.main.RangeSet vRangeSet)
    throws java.lang.IndexOutOfBoundsException
    {
        //check bounds for index
        if (index < 0 || index >= this._rangeSetList.size()) {
            // Unlike add, this accepts only 0 <= index < size, so it cannot append.
            throw new IndexOutOfBoundsException("setRangeSet: Index value '" + index + "' not in range [0.." + (this._rangeSetList.size() - 1) + "]");
        }
      
        this._rangeSetList.set(index, vRangeSet);
    }

    /**
     * Clears the list before copying, so a null array leaves it empty and then throws. The array's
     * own elements are not copied.
     */
    public void setRangeSet(final org.openxmlformats.schemas.spreadsheetml._2006.main.RangeSet[] vRangeSetArray)
    {
        //-- copy array
        _rangeSetList.clear();
      
        for (int i = 0; i < vRangeSetArray.length; i++) {
                this._rangeSetList.add(vRangeSetArray[i]);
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
