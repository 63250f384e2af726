/*
 * Holds an ordered, growable list of CT_ExternalReference entries with no count attribute. Entries
 * can be appended, inserted, replaced, or removed by index or by equality, and read by index, as
 * an array copy, or through an Iterator or Enumeration. Reads and writes by index check bounds
 * themselves and name the valid range in the error, while insertion and removal by index leave
 * that check to ArrayList.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_ExternalReferences (Castor binding).
 */
public class CT_ExternalReferences implements java.io.Serializable {

    public CT_ExternalReferences() {
        super();
    }

    private java.util.List<CT_ExternalReference> _externalReferenceList = new java.util.ArrayList<CT_ExternalReference>();

    public void addExternalReference(CT_ExternalReference vExternalReference) throws IndexOutOfBoundsException {
        this._externalReferenceList.add(vExternalReference);
    }

    /**
     * Inserting at an index equal to the size appends; a negative index or one larger than the
     * size fails inside ArrayList.
     */
    public void addExternalReference(int index, CT_ExternalReference vExternalReference) throws IndexOutOfBoundsException {
        this._externalReferenceList.add(index, vExternalReference);
    }

    /**
     * Collections.enumeration wraps a live iterator over the list, so changing the list while
     * enumerating can throw ConcurrentModificationException.
     */
    public java.util.Enumeration<? extends CT_ExternalReference> enumerateExternalReference() {
        return java.util.Collections.enumeration(this._externalReferenceList);
    }

    public CT_ExternalReference getExternalReference(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._externalReferenceList.size()) {
            throw new IndexOutOfBoundsException("getExternalReference: Index value '" + index + "' not in range [0.." + (this._externalReferenceList.size() - 1) + "]");
        }
        return this._externalReferenceList.get(index);
    }

    public CT_ExternalReference[] getExternalReference() {
        return this._externalReferenceList.toArray(new CT_ExternalReference[0]);
    }

    public int getExternalReferenceCount() {
        return this._externalReferenceList.size();
    }

    /**
     * Returns the list's own iterator, so calling remove on it deletes the entry from this object.
     */
    public java.util.Iterator<? extends CT_ExternalReference> iterateExternalReference() {
        return this._externalReferenceList.iterator();
    }

    public void removeAllExternalReference() {
        this._externalReferenceList.clear();
    }

    /**
     * Removes only the first entry that equals the argument, and returns false when none matches.
     */
    public boolean removeExternalReference(CT_ExternalReference vExternalReference) {
        return this._externalReferenceList.remove(vExternalReference);
    }

    public CT_ExternalReference removeExternalReferenceAt(int index) {
        return this._externalReferenceList.remove(index);
    }

    /**
     * Unlike the insert form, this rejects an index equal to the size: with two entries, index 2
     * throws citing [0..1].
     */
    public void setExternalReference(int index, CT_ExternalReference vExternalReference) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._externalReferenceList.size()) {
            throw new IndexOutOfBoundsException("setExternalReference: Index value '" + index + "' not in range [0.." + (this._externalReferenceList.size() - 1) + "]");
        }
        this._externalReferenceList.set(index, vExternalReference);
    }

    public void setExternalReference(CT_ExternalReference[] vExternalReferenceArray) {
        this._externalReferenceList.clear();
        for (int i = 0; i < vExternalReferenceArray.length; i++) {
            this._externalReferenceList.add(vExternalReferenceArray[i]);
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
