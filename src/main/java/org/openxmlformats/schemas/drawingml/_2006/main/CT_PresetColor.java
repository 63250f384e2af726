package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Preset color choices
 * 
 */
public abstract class CT_PresetColor
implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PresetColor() {
        super();
        // The list is created here and never replaced, so the collection methods can always rely
        // on it being non-null. It is a raw ArrayList, so element types are enforced only by the
        // method signatures.
        this._EG_ColorTransformList = new java.util.ArrayList();
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_PresetColor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vEG_ColorTransform
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addEG_ColorTransform(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform vEG_ColorTransform)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end. null and duplicate entries are accepted.
        this._EG_ColorTransformList.add(vEG_ColorTransform);
    } //-- void addEG_ColorTransform(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) 

    /**
     * 
     * 
     * @param index
     * @param vEG_ColorTransform
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addEG_ColorTransform(int index, org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform vEG_ColorTransform)
        throws java.lang.IndexOutOfBoundsException
    {
        // index may equal the current size, which appends. Any index below 0 or above the size
        // makes the list throw IndexOutOfBoundsException.
        this._EG_ColorTransformList.add(index, vEG_ColorTransform);
    } //-- void addEG_ColorTransform(int, org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) 

    /**
     * Method enumerateEG_ColorTransform
     * 
     * 
     * 
     * @return an Enumeration over all EG_ColorTransform elements
     */
    public java.util.Enumeration enumerateEG_ColorTransform()
    {
        // The enumeration reads the live list, so changes made while enumerating show through.
        return java.util.Collections.enumeration(this._EG_ColorTransformList);
    } //-- java.util.Enumeration enumerateEG_ColorTransform() 

    /**
     * Method getEG_ColorTransform
     * 
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTran
     * sform at the given index
     */
    public org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform getEG_ColorTransform(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._EG_ColorTransformList.size())) {
            // The message gives the valid range from the current size. With 3 entries, index 3
            // reports "[0..2]"; an empty list reports "[0..-1]".
            throw new IndexOutOfBoundsException("getEG_ColorTransform: Index value '" + index + "' not in range [0.." + (this._EG_ColorTransformList.size() - 1) + "]");
        }

        return (org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) _EG_ColorTransformList.get(index);
    } //-- org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform getEG_ColorTransform(int) 

    /**
     * Method getEG_ColorTransform
     * 
     * 
     * 
     * @return this collection as an Array
     */
    public org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform[] getEG_ColorTransform()
    {
        org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform[] array = new org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform[0];
        // The zero-length array only fixes the element type, and toArray allocates one of the
        // right size. The result is a separate array, so writing to it does not change the list.
        return (org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform[]) this._EG_ColorTransformList.toArray(array);
    } //-- org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform[] getEG_ColorTransform() 

    /**
     * Method getEG_ColorTransformCount
     * 
     * 
     * 
     * @return the size of this collection
     */
    public int getEG_ColorTransformCount()
    {
        // Counts null entries too.
        return this._EG_ColorTransformList.size();
    } //-- int getEG_ColorTransformCount() 

    /**
     * Returns the value of field 'val'.
     * 
     * @return the value of field 'val'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.types.ST_PresetColorVal getVal()
    {
        // Returns null when no preset value was set, because this field has no presence marker.
        return this._val;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.types.ST_PresetColorVal getVal() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return true if this object is valid according to the schema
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
     * Method iterateEG_ColorTransform
     * 
     * 
     * 
     * @return an Iterator over all EG_ColorTransform elements
     */
    public java.util.Iterator iterateEG_ColorTransform()
    {
        // A live iterator over the list. Changing the list through other methods while iterating
        // makes the iterator throw ConcurrentModificationException.
        return this._EG_ColorTransformList.iterator();
    } //-- java.util.Iterator iterateEG_ColorTransform() 

    public void removeAllEG_ColorTransform()
    {
        // Afterwards the count is 0. getEG_ColorTransform(int) then rejects every index, and the
        // array getter returns a zero-length array.
        this._EG_ColorTransformList.clear();
    } //-- void removeAllEG_ColorTransform() 

    /**
     * Method removeEG_ColorTransform
     * 
     * 
     * 
     * @param vEG_ColorTransform
     * @return true if the object was removed from the collection.
     */
    public boolean removeEG_ColorTransform(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform vEG_ColorTransform)
    {
        // Removes only the first entry equal to the argument. It returns false and leaves the list
        // unchanged when there is no match.
        boolean removed = _EG_ColorTransformList.remove(vEG_ColorTransform);
        return removed;
    } //-- boolean removeEG_ColorTransform(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) 

    /**
     * Method removeEG_ColorTransformAt
     * 
     * 
     * 
     * @param index
     * @return the element removed from the collection
     */
    public org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform removeEG_ColorTransformAt(int index)
    {
        // There is no bounds check of its own, so a bad index surfaces as the list's
        // IndexOutOfBoundsException without the range message. Later entries shift down by one.
        java.lang.Object obj = this._EG_ColorTransformList.remove(index);
        return (org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) obj;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform removeEG_ColorTransformAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vEG_ColorTransform
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setEG_ColorTransform(int index, org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform vEG_ColorTransform)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._EG_ColorTransformList.size())) {
            // The check runs before set, so an out-of-range index fails with a message and leaves
            // the list unchanged. Unlike the add-at-index method, index == size is rejected here.
            throw new IndexOutOfBoundsException("setEG_ColorTransform: Index value '" + index + "' not in range [0.." + (this._EG_ColorTransformList.size() - 1) + "]");
        }

        // Replaces the entry in place, and the list size does not change.
        this._EG_ColorTransformList.set(index, vEG_ColorTransform);
    } //-- void setEG_ColorTransform(int, org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) 

    /**
     * 
     * 
     * @param vEG_ColorTransformArray
     */
    public void setEG_ColorTransform(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform[] vEG_ColorTransformArray)
    {
        //-- copy array
        _EG_ColorTransformList.clear();

        // The list is cleared before this loop runs. A null array therefore throws
        // NullPointerException and leaves the list empty, and a zero-length array simply empties
        // it. Entries are copied in array order, nulls and duplicates included.
        for (int i = 0; i < vEG_ColorTransformArray.length; i++) {
                this._EG_ColorTransformList.add(vEG_ColorTransformArray[i]);
        }
    } //-- void setEG_ColorTransform(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform[]) 

    /**
     * Sets the value of field 'val'.
     * 
     * @param val the value of field 'val'.
     */
    public void setVal(org.openxmlformats.schemas.drawingml._2006.main.types.ST_PresetColorVal val)
    {
        // Stores the value as given. null marks the preset as absent.
        this._val = val;
    } //-- void setVal(org.openxmlformats.schemas.drawingml._2006.main.types.ST_PresetColorVal) 

    /**
     * Method validate
     * 
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

    /**
     * Has no presence marker, so null means absent.
     */
    private org.openxmlformats.schemas.drawingml._2006.main.types.ST_PresetColorVal _val;

    /**
     * Color Transform Types
     */
    private java.util.List _EG_ColorTransformList;

}
