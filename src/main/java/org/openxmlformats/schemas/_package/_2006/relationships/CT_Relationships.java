/*
 * Keeps an ordered, growable list of Relationship objects. It offers append, insert, indexed get
 * and set, removal, bulk replacement, copying to an array, and live iteration. Most index-taking
 * methods accept positions 0 to size-1. Insert also accepts size, and removeRelationshipAt leaves
 * the range check to the list. Validation mirrors CT_Relationship: isValid wraps validate and
 * reports false on a ValidationException.
 */
package org.openxmlformats.schemas._package._2006.relationships;

/**
 * CT_Relationships (Castor binding).
 */
public class CT_Relationships implements java.io.Serializable {

    public CT_Relationships() {
        super();
    }

    /**
     * Starts empty and is never replaced; null and duplicate entries are accepted.
     */
    private java.util.List<Relationship> _relationshipList = new java.util.ArrayList<Relationship>();

    public void addRelationship(Relationship vRelationship) throws IndexOutOfBoundsException {
        this._relationshipList.add(vRelationship);
    }

    /**
     * The index may equal the size: with two entries, index 2 appends and index 3 throws
     * IndexOutOfBoundsException.
     */
    public void addRelationship(int index, Relationship vRelationship) throws IndexOutOfBoundsException {
        this._relationshipList.add(index, vRelationship);
    }

    public java.util.Enumeration<? extends Relationship> enumerateRelationship() {
        return java.util.Collections.enumeration(this._relationshipList);
    }

    public Relationship getRelationship(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._relationshipList.size()) {
            // For an empty list the message reports the range as [0..-1].
            throw new IndexOutOfBoundsException("getRelationship: Index value '" + index + "' not in range [0.." + (this._relationshipList.size() - 1) + "]");
        }
        return this._relationshipList.get(index);
    }

    public Relationship[] getRelationship() {
        // Returns a new array on each call; writing into its slots does not change the list.
        return this._relationshipList.toArray(new Relationship[0]);
    }

    public int getRelationshipCount() {
        return this._relationshipList.size();
    }

    public java.util.Iterator<? extends Relationship> iterateRelationship() {
        // Live iterator: adding or removing entries through this object while iterating makes the
        // iterator fail.
        return this._relationshipList.iterator();
    }

    public void removeAllRelationship() {
        this._relationshipList.clear();
    }

    public boolean removeRelationship(Relationship vRelationship) {
        // Removes the first entry equal to the argument and reports whether one was found.
        return this._relationshipList.remove(vRelationship);
    }

    /**
     * Has no range check of its own, so an out-of-range index throws from the list itself.
     */
    public Relationship removeRelationshipAt(int index) {
        return this._relationshipList.remove(index);
    }

    public void setRelationship(int index, Relationship vRelationship) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._relationshipList.size()) {
            throw new IndexOutOfBoundsException("setRelationship: Index value '" + index + "' not in range [0.." + (this._relationshipList.size() - 1) + "]");
        }
        this._relationshipList.set(index, vRelationship);
    }

    public void setRelationship(Relationship[] vRelationshipArray) {
        // Clears before copying, so the list ends up holding exactly the array's entries in order;
        // a null array throws NullPointerException after the list is already emptied.
        this._relationshipList.clear();
        for (int i = 0; i < vRelationshipArray.length; i++) {
            this._relationshipList.add(vRelationshipArray[i]);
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
