package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.util.ArrayList;

/**
 * Class CT_ChartFormats.
 */
public abstract class CT_ChartFormats implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_ChartFormats() {
        // Calling setCount marks count present from the start, so a new object reports hasCount
        // true with count 0.
        super();
        setCount((long) 0);
        // The list starts empty, never null, so every accessor can use it without a check.
        _chartFormatList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vChartFormat
     */
    public void addChartFormat(
            final ChartFormat vChartFormat)
    throws java.lang.IndexOutOfBoundsException {
        // No size limit and no null check; unlike the formula list, any number of entries is
        // accepted.
        _chartFormatList.add(vChartFormat);
    } //-- void addChartFormat(ChartFormat) 

    /**
     * 
     * 
     * @param vChartFormat
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addChartFormat(
            final int index,
            final ChartFormat vChartFormat)
    throws java.lang.IndexOutOfBoundsException {
        // The list checks the index: it must lie between 0 and the size inclusive.
        _chartFormatList.add(index, vChartFormat);
    } //-- void addChartFormat(int, ChartFormat) 

    /**
     * Method deleteCount.
     */
    public void deleteCount(
    ) {
        // Count keeps its value after the delete; only hasCount changes to false.
        this._has_count= false;
    } //-- void deleteCount() 

    /**
     * Method enumerateChartFormat.
     * 
     * @return an Enumeration over all possible elements of this
     * collection
     */
    public java.util.Enumeration enumerateChartFormat(
    ) {
        // The enumeration reads the live list; changing the list while enumerating gives undefined
        // results.
        return java.util.Collections.enumeration(_chartFormatList);
    } //-- java.util.Enumeration enumerateChartFormat() 

    /**
     * Returns the value of field 'chartFormat'.
     * 
     * @param vIndex
     * @return the value of field 'ChartFormat'.
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public ChartFormat getChartFormat(
            final int vIndex)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (vIndex < 0 || vIndex >= _chartFormatList.size()) {
            // For an empty list the message shows the range as [0..-1].
            throw new IndexOutOfBoundsException("getChartFormat: Index value '" + vIndex + "' not in range [0.." + (_chartFormatList.size() - 1) + "]");
        }

        return (ChartFormat) _chartFormatList.get(vIndex);
    } //-- ChartFormat getChartFormat(int) 

    /**
     * Returns the value of field 'chartFormat'.
     * 
     * @return the value of field 'ChartFormat'.
     */
    public ChartFormat[] getChartFormat(
    ) {
        ChartFormat[] array = new ChartFormat[0];
        // Returns a new array, so changing it leaves the list alone.
        return (ChartFormat[]) _chartFormatList.toArray(array);
    } //-- ChartFormat[] getChartFormat() 

    /**
     * Method getChartFormatCount.
     * 
     * @return the size of this collection
     */
    public int getChartFormatCount(
    ) {
        // This is the real number of entries; it is not kept in step with count.
        return this._chartFormatList.size();
    } //-- int getChartFormatCount() 

    /**
     * Returns the value of field 'count'.
     * 
     * @return the value of field 'Count'.
     */
    public long getCount(
    ) {
        // The count field is separate from the list and is never updated by add or remove, so it
        // can differ from getChartFormatCount.
        return this._count;
    } //-- long getCount() 

    /**
     * Method hasCount.
     * 
     * @return true if field 'count' has been set
     */
    public boolean hasCount(
    ) {
        return this._has_count;
    } //-- boolean hasCount() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateChartFormat.
     * 
     * @return an Iterator over all possible elements in this
     * collection
     */
    public java.util.Iterator iterateChartFormat(
    ) {
        // The iterator is backed by the live list; its remove call changes this object.
        return _chartFormatList.iterator();
    } //-- java.util.Iterator iterateChartFormat() 

    public void removeAllChartFormat(
    ) {
        _chartFormatList.clear();
    } //-- void removeAllChartFormat() 

    /**
     * Method removeChartFormat.
     * 
     * @param vChartFormat
     * @return true if the object was removed from the collection.
     */
    public boolean removeChartFormat(
            final ChartFormat vChartFormat) {
        // Removes only the first entry equal by equals; later duplicates stay.
        boolean removed = _chartFormatList.remove(vChartFormat);
        return removed;
    } //-- boolean removeChartFormat(ChartFormat) 

    /**
     * Method removeChartFormatAt.
     * 
     * @param vIndex
     * @return the element removed from the collection
     */
    public ChartFormat removeChartFormatAt(
            final int vIndex) {
        // No bounds check here; the list throws on an invalid index.
        java.lang.Object obj = _chartFormatList.remove(vIndex);
        return (ChartFormat) obj;
    } //-- ChartFormat removeChartFormatAt(int) 

    /**
     * 
     * 
     * @param vIndex
     * @param vChartFormat
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setChartFormat(
            final int vIndex,
            final ChartFormat vChartFormat)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (vIndex < 0 || vIndex >= _chartFormatList.size()) {
            throw new IndexOutOfBoundsException("setChartFormat: Index value '" + vIndex + "' not in range [0.." + (_chartFormatList.size() - 1) + "]");
        }

        // Replacing an entry keeps the list size the same.
        _chartFormatList.set(vIndex, vChartFormat);
    } //-- void setChartFormat(int, ChartFormat) 

    /**
     * 
     * 
     * @param vChartFormatArray
     */
    public void setChartFormat(
            final ChartFormat[] vChartFormatArray) {
        //-- copy array
        _chartFormatList.clear();

        // Because the list is cleared first, a null array leaves it empty and then throws
        // NullPointerException.
        for (int i = 0; i < vChartFormatArray.length; i++) {
                _chartFormatList.add(vChartFormatArray[i]);
        }
    } //-- void setChartFormat(ChartFormat[]) 

    /**
     * Sets the value of field 'count'.
     * 
     * @param count the value of field 'count'.
     */
    public void setCount(
            final long count) {
        // Sets the stored count only; the list is not changed and nothing checks that the two
        // agree.
        this._count = count;
        this._has_count = true;
    } //-- void setCount(long) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is made for each call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 


      //-----------/
     //- Members -/
    //-----------/

    /**
     * Field _count
     */
    private long _count = 0;

    /**
     * keeps track of state for field: _count
     */
    private boolean _has_count;

    /**
     * Field _chartFormatList
     */
    private java.util.List _chartFormatList;

}
