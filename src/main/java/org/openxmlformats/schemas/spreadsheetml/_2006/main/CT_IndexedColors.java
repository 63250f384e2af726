/*
 * Holds an ordered, growable list of RgbColor entries and gives indexed, bulk and iterator access
 * to it, all working on the one private ArrayList. The get and set methods check the index
 * themselves, while the indexed add and remove rely on ArrayList's own checks. isValid and
 * validate hand the whole object to Castor's Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_IndexedColors (Castor binding).
 */
public class CT_IndexedColors implements java.io.Serializable {

    public CT_IndexedColors() {
        super();
    }

    /**
     * Starts empty, never null, and is shared by every accessor below, so changes through one
     * method are seen by all others.
     */
    private java.util.List<RgbColor> _rgbColorList = new java.util.ArrayList<RgbColor>();

    public void addRgbColor(RgbColor vRgbColor) throws IndexOutOfBoundsException {
        this._rgbColorList.add(vRgbColor);
    }

    /**
     * Inserts and shifts later entries right; index may equal the size to append, and anything
     * outside 0..size makes ArrayList throw IndexOutOfBoundsException.
     */
    public void addRgbColor(int index, RgbColor vRgbColor) throws IndexOutOfBoundsException {
        this._rgbColorList.add(index, vRgbColor);
    }

    public java.util.Enumeration<? extends RgbColor> enumerateRgbColor() {
        return java.util.Collections.enumeration(this._rgbColorList);
    }

    /**
     * Checks the range before reading so the exception names the valid span; with three colours
     * and index 5 the message says "not in range [0..2]", and an empty list reports "[0..-1]".
     */
    public RgbColor getRgbColor(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._rgbColorList.size()) {
            throw new IndexOutOfBoundsException("getRgbColor: Index value '" + index + "' not in range [0.." + (this._rgbColorList.size() - 1) + "]");
        }
        return this._rgbColorList.get(index);
    }

    /**
     * toArray builds a new array, so writing into the result does not change the stored list.
     */
    public RgbColor[] getRgbColor() {
        return this._rgbColorList.toArray(new RgbColor[0]);
    }

    public int getRgbColorCount() {
        return this._rgbColorList.size();
    }

    /**
     * The iterator runs over the live list; adding or removing through other methods while
     * iterating makes ArrayList throw ConcurrentModificationException.
     */
    public java.util.Iterator<? extends RgbColor> iterateRgbColor() {
        return this._rgbColorList.iterator();
    }

    public void removeAllRgbColor() {
        this._rgbColorList.clear();
    }

    /**
     * Removes only the first entry that equals the argument and reports whether one was found.
     */
    public boolean removeRgbColor(RgbColor vRgbColor) {
        return this._rgbColorList.remove(vRgbColor);
    }

    /**
     * Has no range check of its own; a bad index gets ArrayList's IndexOutOfBoundsException and
     * its plain message.
     */
    public RgbColor removeRgbColorAt(int index) {
        return this._rgbColorList.remove(index);
    }

    public void setRgbColor(int index, RgbColor vRgbColor) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._rgbColorList.size()) {
            throw new IndexOutOfBoundsException("setRgbColor: Index value '" + index + "' not in range [0.." + (this._rgbColorList.size() - 1) + "]");
        }
        this._rgbColorList.set(index, vRgbColor);
    }

    /**
     * Clears first and then copies element by element, so a null array throws NullPointerException
     * after the old entries are gone, and null elements are kept as entries.
     */
    public void setRgbColor(RgbColor[] vRgbColorArray) {
        this._rgbColorList.clear();
        for (int i = 0; i < vRgbColorArray.length; i++) {
            this._rgbColorList.add(vRgbColorArray[i]);
        }
    }

    /**
     * Turns only a ValidationException from validate into false; any other exception still
     * propagates.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
