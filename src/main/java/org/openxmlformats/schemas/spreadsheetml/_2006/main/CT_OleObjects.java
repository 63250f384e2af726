package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * OLE Objects
 */
public abstract class CT_OleObjects implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _oleObjectList
     */
    private java.util.List _oleObjectList;


    //----------------/
    //- Constructors -/
    //----------------/

    public CT_OleObjects() {
        super();
        // The list starts empty rather than null, so count, iterate and array access are safe
        // before any add.
        _oleObjectList = new java.util.ArrayList<java.lang.Object>();

	}


    //-----------/
    //- Methods -/
    //-----------/

    public void addOleObject(org.openxmlformats.schemas.spreadsheetml._2006.main.OleObject vOleObject)
    throws java.lang.IndexOutOfBoundsException {
        // Appends. getOleObject casts each element to OleObject, so only that type belongs in this
        // list.
        _oleObjectList.add(vOleObject);
    }

    /**
     * 
     * 
     * @param index
     * @param vOleObject
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addOleObject(int index, org.openxmlformats.schemas.spreadsheetml._2006.main.OleObject vOleObject)
    throws java.lang.IndexOutOfBoundsException {
        // An index from 0 to the current size is allowed. Anything else is rejected by the list.
        _oleObjectList.add(index, vOleObject);
    }

    /**
     * Method enumerateOleObject.
     * 
     * @return an Enumeration over all java.lang.Object elements
     */
    public java.util.Enumeration enumerateOleObject()
    {
        // The enumeration is a live view over the list, not a copy.
        return java.util.Collections.enumeration(_oleObjectList);
    }

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * org.openxmlformats.schemas.spreadsheetml._2006.main.OleObject
     * at the given index
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.OleObject getOleObject(int index)
    throws java.lang.IndexOutOfBoundsException {
        if (index < 0 || index >= _oleObjectList.size()) {
            // For an empty list the message reads [0..-1]. Every index fails there.
            throw new IndexOutOfBoundsException("getOleObject: Index value '" + index + "' not in range [0.." + (_oleObjectList.size() - 1) + "]");
        }

        return (org.openxmlformats.schemas.spreadsheetml._2006.main.OleObject) _oleObjectList.get(index);
    }

    /**
     * Method getOleObject.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.OleObject[] getOleObject()
    {
        org.openxmlformats.schemas.spreadsheetml._2006.main.OleObject[] array = new org.openxmlformats.schemas.spreadsheetml._2006.main.OleObject[0];
        // A zero-length array lets toArray size the result itself. An empty list gives an empty
        // array.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.OleObject[]) this._oleObjectList.toArray(array);
    }

    /**
     * Method getOleObjectCount.
     * 
     * @return the size of this collection
     */
    public int getOleObjectCount()
    {
        return this._oleObjectList.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // The failure detail is discarded and reported only as false.
            return false;
        }
        return true;
    }

    /**
     * Method iterateOleObject.
     * 
     * @return an Iterator over all possible elements in this
     * collection
     */
    public java.util.Iterator iterateOleObject()
    {
        // The iterator fails fast if the list is changed outside of it during iteration.
        return _oleObjectList.iterator();
    }

    public void removeAllOleObject()
    {
        _oleObjectList.clear();
    }

    /**
     * Method removeOleObject.
     * 
     * @param vOleObject
     * @return true if the object was removed from the collection.
     */
    public boolean removeOleObject(org.openxmlformats.schemas.spreadsheetml._2006.main.OleObject vOleObject)
    {
        // Only the first equal element is removed. Returns false if there is no match.
        boolean removed = _oleObjectList.remove(vOleObject);
        return removed;
    }

    /**
     * Method removeOleObjectAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.OleObject removeOleObjectAt(int index)
    {
        // The list bounds-checks the index itself. The removed element is cast back to OleObject.
        java.lang.Object obj = _oleObjectList.remove(index);
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.OleObject) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vOleObject
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setOleObject(int index, org.openxmlformats.schemas.spreadsheetml._2006.main.OleObject vOleObject)
    throws java.lang.IndexOutOfBoundsException {
        if (index < 0 || index >= _oleObjectList.size()) {
            // Replacement needs an existing slot. An index equal to the size is rejected here,
            // although add would accept it.
            throw new IndexOutOfBoundsException("setOleObject: Index value '" + index + "' not in range [0.." + (_oleObjectList.size() - 1) + "]");
        }

        _oleObjectList.set(index, vOleObject);
    }

    public void setOleObject(org.openxmlformats.schemas.spreadsheetml._2006.main.OleObject[] OleObjectArray)
    {
        //-- copy array
        _oleObjectList.clear();

        for (int i = 0; i < OleObjectArray.length; i++) {
                this._oleObjectList.add(OleObjectArray[i]);
        }
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Castor Validator is made on each call.
        validator.validate(this);
    }

}
