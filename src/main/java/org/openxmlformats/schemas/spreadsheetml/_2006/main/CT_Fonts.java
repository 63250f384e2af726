/*
 * Holds a list of CT_FontsFont entries and an optional count attribute for Castor binding. The
 * list is reached by index, in bulk as an array, or through an Iterator or Enumeration; the count
 * is kept apart with its own presence flag.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_Fonts: the fields its Castor descriptor binds.
 */
public class CT_Fonts implements java.io.Serializable {

    public CT_Fonts() {
        super();
    }

    /**
     * Stored independently of the list: adding or removing fonts never changes it, so getCount()
     * can differ from getCT_FontsFontCount().
     */
    private long _count;

    private boolean _has_count;

    public long getCount() {
        return this._count;
    }

    public boolean hasCount() {
        return this._has_count;
    }

    public void setCount(long count) {
        this._count = count;
        this._has_count = true;
    }

    public void deleteCount() {
        this._has_count = false;
    }

    private java.util.List<CT_FontsFont> _CT_FontsFontList = new java.util.ArrayList<CT_FontsFont>();

    public void addCT_FontsFont(CT_FontsFont vCT_FontsFont) throws IndexOutOfBoundsException {
        this._CT_FontsFontList.add(vCT_FontsFont);
    }

    /**
     * ArrayList accepts an index from 0 to size inclusive, so index equal to size appends;
     * anything else throws IndexOutOfBoundsException.
     */
    public void addCT_FontsFont(int index, CT_FontsFont vCT_FontsFont) throws IndexOutOfBoundsException {
        this._CT_FontsFontList.add(index, vCT_FontsFont);
    }

    public java.util.Enumeration<? extends CT_FontsFont> enumerateCT_FontsFont() {
        return java.util.Collections.enumeration(this._CT_FontsFontList);
    }

    public CT_FontsFont getCT_FontsFont(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._CT_FontsFontList.size()) {
            // Example: with three fonts, index 5 gives "Index value '5' not in range [0..2]"; an
            // empty list reports the range as [0..-1].
            throw new IndexOutOfBoundsException("getCT_FontsFont: Index value '" + index + "' not in range [0.." + (this._CT_FontsFontList.size() - 1) + "]");
        }
        return this._CT_FontsFontList.get(index);
    }

    /**
     * Returns a new array, so changing its slots leaves the list as it was, though the font
     * objects themselves are shared.
     */
    public CT_FontsFont[] getCT_FontsFont() {
        return this._CT_FontsFontList.toArray(new CT_FontsFont[0]);
    }

    public int getCT_FontsFontCount() {
        return this._CT_FontsFontList.size();
    }

    /**
     * This Iterator and the Enumeration above both read the live list; changing the list while
     * walking it makes the next step throw ConcurrentModificationException.
     */
    public java.util.Iterator<? extends CT_FontsFont> iterateCT_FontsFont() {
        return this._CT_FontsFontList.iterator();
    }

    public void removeAllCT_FontsFont() {
        this._CT_FontsFontList.clear();
    }

    public boolean removeCT_FontsFont(CT_FontsFont vCT_FontsFont) {
        return this._CT_FontsFontList.remove(vCT_FontsFont);
    }

    /**
     * No range check of its own; ArrayList throws IndexOutOfBoundsException for a bad index.
     */
    public CT_FontsFont removeCT_FontsFontAt(int index) {
        return this._CT_FontsFontList.remove(index);
    }

    public void setCT_FontsFont(int index, CT_FontsFont vCT_FontsFont) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._CT_FontsFontList.size()) {
            throw new IndexOutOfBoundsException("setCT_FontsFont: Index value '" + index + "' not in range [0.." + (this._CT_FontsFontList.size() - 1) + "]");
        }
        this._CT_FontsFontList.set(index, vCT_FontsFont);
    }

    /**
     * Replaces the whole list in array order; the list is cleared before the array is read, so a
     * null array leaves it empty and then throws NullPointerException.
     */
    public void setCT_FontsFont(CT_FontsFont[] vCT_FontsFontArray) {
        this._CT_FontsFontList.clear();
        for (int i = 0; i < vCT_FontsFontArray.length; i++) {
            this._CT_FontsFontList.add(vCT_FontsFontArray[i]);
        }
    }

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
