/*
 * Pairs a URI string with an ordered list of arbitrary objects. The list supports adding,
 * replacing, removing, counting, copying out and iterating. Single-index reads and replacements
 * check bounds here and name the valid range. Insertions and positional removals rely on
 * ArrayList's own checks. validate runs a Castor Validator over the object, and isValid turns the
 * outcome into a boolean.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_GraphicalObjectData implements java.io.Serializable {
    private java.lang.String _uri;
    /**
     * A raw list of Object, so elements of any type, null included, can be stored; callers must
     * cast what they read back.
     */
    private java.util.List _anyObject = new java.util.ArrayList();

    public CT_GraphicalObjectData() {
    }

    public void addAnyObject(java.lang.Object vAnyObject)
            throws java.lang.IndexOutOfBoundsException {
        _anyObject.add(vAnyObject);
    }

    public void addAnyObject(int index, java.lang.Object vAnyObject)
            throws java.lang.IndexOutOfBoundsException {
        _anyObject.add(index, vAnyObject);
    }

    public java.util.Enumeration enumerateAnyObject() {
        return java.util.Collections.enumeration(_anyObject);
    }

    public java.lang.Object getAnyObject(int index)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index >= _anyObject.size())) {
            // With two elements and index 2 the message reads "getAnyObject: Index value '2' not
            // in range [0..1]".
            throw new IndexOutOfBoundsException("getAnyObject: Index value '" +
                index + "' not in range [0.." + (_anyObject.size() - 1) + "]");
        }

        return _anyObject.get(index);
    }

    public java.lang.Object[] getAnyObject() {
        java.lang.Object[] array = new java.lang.Object[0];

        // toArray fills a newly allocated Object[] of the list's size, so the caller gets a
        // separate array whose changes do not reach the list.
        return (java.lang.Object[]) _anyObject.toArray(array);
    }

    public int getAnyObjectCount() {
        return _anyObject.size();
    }

    public java.lang.String getUri() {
        return this._uri;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }

        return true;
    }

    public java.util.Iterator iterateAnyObject() {
        return _anyObject.iterator();
    }

    public void removeAllAnyObject() {
        _anyObject.clear();
    }

    public boolean removeAnyObject(java.lang.Object vAnyObject) {
        // Matching uses equals, and only the first equal element is removed; the result is false
        // when nothing matched.
        boolean removed = _anyObject.remove(vAnyObject);

        return removed;
    }

    public java.lang.Object removeAnyObjectAt(int index) {
        // An index outside 0..size-1 makes ArrayList throw IndexOutOfBoundsException; on success
        // later elements move down one place.
        java.lang.Object obj = _anyObject.remove(index);

        return obj;
    }

    public void setAnyObject(int index, java.lang.Object vAnyObject)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index >= _anyObject.size())) {
            throw new IndexOutOfBoundsException("setAnyObject: Index value '" +
                index + "' not in range [0.." + (_anyObject.size() - 1) + "]");
        }

        _anyObject.set(index, vAnyObject);
    }

    public void setAnyObject(java.lang.Object[] vAnyObjectArray) {
        //-- copy array
        _anyObject.clear();

        // The old contents are already cleared at this point, so a null array leaves the list
        // empty before the NullPointerException is thrown.
        for (int i = 0; i < vAnyObjectArray.length; i++) {
            _anyObject.add(vAnyObjectArray[i]);
        }
    }

    public void setUri(java.lang.String uri) {
        this._uri = uri;
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
