/*
 * Keeps an ordered list of CT_IgnoredError entries for Castor binding, with add, indexed get and
 * set, removal, bulk array access, iteration and validation all working on that one list; it
 * carries no other data.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_IgnoredErrors (Castor binding).
 */
public class CT_IgnoredErrors implements java.io.Serializable {

    public CT_IgnoredErrors() {
        super();
    }

    private java.util.List<CT_IgnoredError> _ignoredErrorList = new java.util.ArrayList<CT_IgnoredError>();

    public void addIgnoredError(CT_IgnoredError vIgnoredError) throws IndexOutOfBoundsException {
        this._ignoredErrorList.add(vIgnoredError);
    }

    /**
     * An index equal to the current size appends; one beyond it, or a negative one, makes
     * ArrayList throw IndexOutOfBoundsException.
     */
    public void addIgnoredError(int index, CT_IgnoredError vIgnoredError) throws IndexOutOfBoundsException {
        this._ignoredErrorList.add(index, vIgnoredError);
    }

    public java.util.Enumeration<? extends CT_IgnoredError> enumerateIgnoredError() {
        return java.util.Collections.enumeration(this._ignoredErrorList);
    }

    public CT_IgnoredError getIgnoredError(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._ignoredErrorList.size()) {
            // Example: with two entries, index 2 fails as "Index value '2' not in range [0..1]".
            throw new IndexOutOfBoundsException("getIgnoredError: Index value '" + index + "' not in range [0.." + (this._ignoredErrorList.size() - 1) + "]");
        }
        return this._ignoredErrorList.get(index);
    }

    /**
     * A fresh array on each call; an empty list yields a zero-length array, never null.
     */
    public CT_IgnoredError[] getIgnoredError() {
        return this._ignoredErrorList.toArray(new CT_IgnoredError[0]);
    }

    public int getIgnoredErrorCount() {
        return this._ignoredErrorList.size();
    }

    public java.util.Iterator<? extends CT_IgnoredError> iterateIgnoredError() {
        return this._ignoredErrorList.iterator();
    }

    public void removeAllIgnoredError() {
        this._ignoredErrorList.clear();
    }

    /**
     * Removes only the first entry equal to the argument and returns false when none matches; an
     * entry added twice needs two calls.
     */
    public boolean removeIgnoredError(CT_IgnoredError vIgnoredError) {
        return this._ignoredErrorList.remove(vIgnoredError);
    }

    /**
     * Relies on ArrayList's own range check, unlike the indexed getter and setter.
     */
    public CT_IgnoredError removeIgnoredErrorAt(int index) {
        return this._ignoredErrorList.remove(index);
    }

    public void setIgnoredError(int index, CT_IgnoredError vIgnoredError) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._ignoredErrorList.size()) {
            throw new IndexOutOfBoundsException("setIgnoredError: Index value '" + index + "' not in range [0.." + (this._ignoredErrorList.size() - 1) + "]");
        }
        this._ignoredErrorList.set(index, vIgnoredError);
    }

    /**
     * Clears before copying, so the list ends up holding exactly the array's entries in order; a
     * null array empties the list and then throws NullPointerException.
     */
    public void setIgnoredError(CT_IgnoredError[] vIgnoredErrorArray) {
        this._ignoredErrorList.clear();
        for (int i = 0; i < vIgnoredErrorArray.length; i++) {
            this._ignoredErrorList.add(vIgnoredErrorArray[i]);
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
