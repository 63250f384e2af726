package org.openxmlformats.schemas.drawingml._2006.main;

import org.openxmlformats.schemas.drawingml._2006.main.types.ST_SchemeColorVal;

/**
 * Class CT_SchemeColor.
 * 
 */
public abstract class CT_SchemeColor implements java.io.Serializable {
    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    /**
     * The specific scheme color to use.
     * 
     */
    private ST_SchemeColorVal _val;

    /**
     * Internal choice holder object
     */
    private java.util.ArrayList _EG_ColorTransformList;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public CT_SchemeColor() {
        super();
        // The list is created up front, so the count is 0 and the enumerate and iterate methods
        // work on a new object before anything is added.
        this._EG_ColorTransformList = new java.util.ArrayList();
    } // -- org.openxmlformats.schemas.drawingml._2006.main.CT_SchemeColor()

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method addEG_ColorTransform
     * 
     * 
     * @param vEG_ColorTransform
     * @throws IndexOutOfBoundsException
     */
    public void addEG_ColorTransform(
            final EG_ColorTransform vEG_ColorTransform)
            throws IndexOutOfBoundsException {
        // Nulls and duplicates are not checked here; a value added twice is stored twice and
        // counted twice.
        this._EG_ColorTransformList.add(vEG_ColorTransform);
    } // -- void addEG_ColorTransform(EG_ColorTransform)

    /**
     * Method addEG_ColorTransform
     * 
     * 
     * @param index
     * @param vEG_ColorTransform
     * @throws IndexOutOfBoundsException
     */
    public void addEG_ColorTransform(final int index,
            final EG_ColorTransform vEG_ColorTransform)
            throws IndexOutOfBoundsException {
        // Inserting at index shifts later entries right; index may equal the size to append, but
        // anything above that or below 0 throws.
        this._EG_ColorTransformList.add(index, vEG_ColorTransform);
    } // -- void addEG_ColorTransform(int, EG_ColorTransform)

    /**
     * Method enumerateEG_ColorTransform
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateEG_ColorTransform() {
        // The enumeration reads the live list, so changing the list while it is in use gives
        // undefined results.
        return java.util.Collections.enumeration(this._EG_ColorTransformList);
    } // -- java.util.Enumeration enumerateEG_ColorTransform()

    /**
     * Returns the value of field 'EG_ColorTransform'. The field
     * 'EG_ColorTransform' has the following description: Internal choice
     * holder object
     * 
     * @param index
     * @return EG_ColorTransform
     * @throws IndexOutOfBoundsException
     */
    public EG_ColorTransform getEG_ColorTransform(final int index)
            throws IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index >= this._EG_ColorTransformList.size())) {
            // The message shows the range as [0..size-1]; for an empty list that reads as [0..-1],
            // since no index is valid.
            throw new IndexOutOfBoundsException("getEG_ColorTransform: Index value '"
                    + index
                    + "' not in range [0.."
                    + (this._EG_ColorTransformList.size() - 1) + "]");
        }

        return (EG_ColorTransform) _EG_ColorTransformList.get(index);
    } // -- EG_ColorTransform getEG_ColorTransform(int)

    /**
     * Returns the value of field 'EG_ColorTransform'. The field
     * 'EG_ColorTransform' has the following description: Internal choice
     * holder object
     * 
     * @return EG_ColorTransform
     */
    public EG_ColorTransform[] getEG_ColorTransform() {
        // The zero-length array only supplies the element type; toArray returns a new array of the
        // full size, so changes to it do not reach the list.
        final EG_ColorTransform[] array = new EG_ColorTransform[0];
        return (EG_ColorTransform[]) this._EG_ColorTransformList.toArray(array);
    } // -- EG_ColorTransform[] getEG_ColorTransform()

    /**
     * Method getEG_ColorTransformCount
     * 
     * 
     * 
     * @return int
     */
    public int getEG_ColorTransformCount() {
        return this._EG_ColorTransformList.size();
    } // -- int getEG_ColorTransformCount()

    /**
     * Returns the value of field 'val'. The field 'val' has the following
     * description: The specific scheme color to use.
     * 
     * @return ST_SchemeColorVal
     */
    public ST_SchemeColorVal getVal() {
        return this._val;
    } // -- ST_SchemeColorVal getVal()

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid() {
        try {
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } // -- boolean isValid()

    /**
     * Method iterateEG_ColorTransform
     * 
     * 
     * 
     * @return Iterator
     */
    public java.util.Iterator iterateEG_ColorTransform() {
        // The iterator is backed by the live list; removing entries through anything but this
        // iterator while iterating throws ConcurrentModificationException.
        return this._EG_ColorTransformList.iterator();
    } // -- java.util.Iterator iterateEG_ColorTransform()

    /**
     * Method removeAllEG_ColorTransform
     * 
     */
    public void removeAllEG_ColorTransform() {
        this._EG_ColorTransformList.clear();
    } // -- void removeAllEG_ColorTransform()

    /**
     * Method removeEG_ColorTransform
     * 
     * 
     * @param vEG_ColorTransform
     * @return boolean
     */
    public boolean removeEG_ColorTransform(
            final EG_ColorTransform vEG_ColorTransform) {
        // Removes only the first entry that equals the argument and returns false when none
        // matches.
        final boolean removed = _EG_ColorTransformList.remove(vEG_ColorTransform);
        return removed;
    } // -- boolean removeEG_ColorTransform(EG_ColorTransform)

    /**
     * Method removeEG_ColorTransformAt
     * 
     * 
     * @param index
     * @return EG_ColorTransform
     */
    public EG_ColorTransform removeEG_ColorTransformAt(final int index) {
        // Unlike the getter and setter there is no bounds check here; an index out of range gets
        // the list's own IndexOutOfBoundsException.
        final java.lang.Object obj = this._EG_ColorTransformList.remove(index);
        return (EG_ColorTransform) obj;
    } // -- EG_ColorTransform removeEG_ColorTransformAt(int)

    /**
     * Sets the value of field 'EG_ColorTransform'. The field
     * 'EG_ColorTransform' has the following description: Internal choice
     * holder object
     * 
     * @param index
     * @param vEG_ColorTransform
     * @throws IndexOutOfBoundsException
     */
    public void setEG_ColorTransform(final int index,
            final EG_ColorTransform vEG_ColorTransform)
            throws IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index >= this._EG_ColorTransformList.size())) {
            throw new IndexOutOfBoundsException("setEG_ColorTransform: Index value '"
                    + index
                    + "' not in range [0.."
                    + (this._EG_ColorTransformList.size() - 1) + "]");
        }

        this._EG_ColorTransformList.set(index, vEG_ColorTransform);
    } // -- void setEG_ColorTransform(int, EG_ColorTransform)

    /**
     * Sets the value of field 'EG_ColorTransform'. The field
     * 'EG_ColorTransform' has the following description: Internal choice
     * holder object
     * 
     * @param EG_ColorTransformArray
     */
    public void setEG_ColorTransform(
            final EG_ColorTransform[] EG_ColorTransformArray) {
        // -- copy array
        _EG_ColorTransformList.clear();

        // The old entries are cleared before copying, so a null array throws after the list is
        // already emptied.
        for (int i = 0; i < EG_ColorTransformArray.length; i++) {
            this._EG_ColorTransformList.add(EG_ColorTransformArray[i]);
        }
    } // -- void setEG_ColorTransform(EG_ColorTransform[])

    /**
     * Sets the value of field 'val'. The field 'val' has the following
     * description: The specific scheme color to use.
     * 
     * @param val
     *            the value of field 'val'.
     */
    public void setVal(final ST_SchemeColorVal val) {
        this._val = val;
    } // -- void setVal(ST_SchemeColorVal)

    /**
     * Method validate
     * 
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } // -- void validate()

}
