/*
 * Keeps an ordered, untyped list of CT_MRUColorsColor entries and exposes it through add, indexed
 * get and set, removal, an array copy, and Enumeration and Iterator views. Duplicates and
 * insertion order are kept as given, since everything delegates to an ArrayList. The enumeration
 * and iterator read the live list, so changing the list while walking one of them can fail; the
 * array form is a separate copy.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public abstract class CT_MRUColors implements Serializable {
    private List _CT_MRUColorsColorList = new ArrayList();

    public void addCT_MRUColorsColor(final CT_MRUColorsColor vCT_MRUColorsColor) throws IndexOutOfBoundsException {
        this._CT_MRUColorsColorList.add(vCT_MRUColorsColor);
    }

    /**
     * The index may equal the current size to append; anything below 0 or above the size makes the
     * ArrayList throw IndexOutOfBoundsException.
     */
    public void addCT_MRUColorsColor(final int index, final CT_MRUColorsColor vCT_MRUColorsColor) throws IndexOutOfBoundsException {
        this._CT_MRUColorsColorList.add(index, vCT_MRUColorsColor);
    }

    public Enumeration enumerateCT_MRUColorsColor() {
        return Collections.enumeration(this._CT_MRUColorsColorList);
    }

    public CT_MRUColorsColor getCT_MRUColorsColor(final int index) throws IndexOutOfBoundsException {
        // Checked here so the message names the valid range; on an empty list the range prints as
        // [0..-1].
        if (index < 0 || index >= this._CT_MRUColorsColorList.size()) {
            throw new IndexOutOfBoundsException(
                    "getCT_MRUColorsColor: Index value '" + index + "' not in range [0.." + (this._CT_MRUColorsColorList.size() - 1) + "]");
        }
        return (CT_MRUColorsColor) _CT_MRUColorsColorList.get(index);
    }

    public CT_MRUColorsColor[] getCT_MRUColorsColor() {
        // The zero-length array only supplies the element type; toArray allocates a new array
        // sized to the list.
        final CT_MRUColorsColor[] array = new CT_MRUColorsColor[0];
        return (CT_MRUColorsColor[]) this._CT_MRUColorsColorList.toArray(array);
    }

    public int getCT_MRUColorsColorCount() {
        return this._CT_MRUColorsColorList.size();
    }

    public boolean isValid() {
        try {
            this.validate();
            return true;
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
    }

    public Iterator iterateCT_MRUColorsColor() {
        return this._CT_MRUColorsColorList.iterator();
    }

    public void removeAllCT_MRUColorsColor() {
        this._CT_MRUColorsColorList.clear();
    }

    public boolean removeCT_MRUColorsColor(final CT_MRUColorsColor vCT_MRUColorsColor) {
        // Matching uses equals and removes just the first equal entry, returning whether one was
        // found.
        return this._CT_MRUColorsColorList.remove(vCT_MRUColorsColor);
    }

    public CT_MRUColorsColor removeCT_MRUColorsColorAt(final int index) {
        return (CT_MRUColorsColor) this._CT_MRUColorsColorList.remove(index);
    }

    public void setCT_MRUColorsColor(final int index, final CT_MRUColorsColor vCT_MRUColorsColor) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._CT_MRUColorsColorList.size()) {
            throw new IndexOutOfBoundsException(
                    "setCT_MRUColorsColor: Index value '" + index + "' not in range [0.." + (this._CT_MRUColorsColorList.size() - 1) + "]");
        }
        this._CT_MRUColorsColorList.set(index, vCT_MRUColorsColor);
    }

    public void setCT_MRUColorsColor(final CT_MRUColorsColor[] CT_MRUColorsColorArray) {
        // Replaces the whole contents. The list is cleared before the array is read, so a null
        // array throws NullPointerException with the list already empty.
        this._CT_MRUColorsColorList.clear();
        for (int i = 0; i < CT_MRUColorsColorArray.length; ++i) {
            this._CT_MRUColorsColorList.add(CT_MRUColorsColorArray[i]);
        }
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
