/*
 * Abstract base for a managed server: it adds a service type, a service type name, a State, a name
 * and an ordered list of PropertyValue entries to the description and identifier held by
 * CopElement. The scalar setters store values as given. The list methods follow the same index
 * rules as the other list holders: add accepts an index equal to the size, get and set check 0 to
 * size-1 themselves, and remove-at relies on ArrayList. Castor validation comes through validate
 * and isValid.
 */
package com.qualara.cop.schema;

public abstract class ManagedServerBase
extends com.qualara.cop.schema.CopElement
implements java.io.Serializable {
    private java.lang.String _serviceType;
    private java.lang.String _serviceTypeName;
    private com.qualara.cop.schema.types.State _state;
    private java.lang.String _name;
    /**
     * Created here and never reassigned, only cleared, so it is never null.
     */
    private java.util.List _propertyValueList = new java.util.ArrayList();
    public ManagedServerBase() {
        super();
    }
    public void addPropertyValue(
            final com.qualara.cop.schema.PropertyValue vPropertyValue)
    throws java.lang.IndexOutOfBoundsException {
        // Appends with no checks; null and repeated entries are kept.
        _propertyValueList.add(vPropertyValue);
    }
    public void addPropertyValue(
            final int index,
            final com.qualara.cop.schema.PropertyValue vPropertyValue)
    throws java.lang.IndexOutOfBoundsException {
        // Valid indexes run from 0 to the size, and an index equal to the size appends.
        _propertyValueList.add(index, vPropertyValue);
    }
    public java.util.Enumeration enumeratePropertyValue()
    {
        // Wraps the live list; editing the list during enumeration may throw
        // ConcurrentModificationException.
        return java.util.Collections.enumeration(_propertyValueList);
    }
    public java.lang.String getName()
    {
        return this._name;
    }
    public com.qualara.cop.schema.PropertyValue getPropertyValue(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _propertyValueList.size()) {
            // For a list of two entries and index 5, the message ends with "not in range [0..1]".
            throw new IndexOutOfBoundsException(
                "getPropertyValue: Index value '" + index + "' not in range [0.." + //$NON-NLS-1$ //$NON-NLS-2$
                (_propertyValueList.size() - 1) + "]");   //$NON-NLS-1$
        }
        
        return (com.qualara.cop.schema.PropertyValue) _propertyValueList.get(index);
    }
    public com.qualara.cop.schema.PropertyValue[] getPropertyValue()
    {
        com.qualara.cop.schema.PropertyValue[] array = new com.qualara.cop.schema.PropertyValue[0];
        // The zero-length array makes toArray allocate a new one, so the caller receives a copy.
        return (com.qualara.cop.schema.PropertyValue[]) _propertyValueList.toArray(array);
    }
    public int getPropertyValueCount()
    {
        return _propertyValueList.size();
    }
    public java.lang.String getServiceType()
    {
        return this._serviceType;
    }
    public java.lang.String getServiceTypeName()
    {
        return this._serviceTypeName;
    }
    public com.qualara.cop.schema.types.State getState()
    {
        return this._state;
    }
    public boolean isValid()
    {
        try {
            // Only ValidationException becomes false; any other exception propagates.
            validate();
        }  catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }
    public java.util.Iterator iteratePropertyValue()
    {
        // This is the list's own iterator, so removing through it edits this object.
        return _propertyValueList.iterator();
    }
    public void removeAllPropertyValue()
    {
        _propertyValueList.clear();
    }
    public boolean removePropertyValue(
            final com.qualara.cop.schema.PropertyValue vPropertyValue)
    {
        // Removes only the first entry equal by equals, and returns false when none matches.
        boolean removed = _propertyValueList.remove(vPropertyValue);
        return removed;
    }
    public com.qualara.cop.schema.PropertyValue removePropertyValueAt(
            final int index)
    {
        // No range check of its own, so a bad index raises ArrayList's IndexOutOfBoundsException.
        java.lang.Object obj = _propertyValueList.remove(index);
        return (com.qualara.cop.schema.PropertyValue) obj;
    }
    public void setName(
            final java.lang.String name)
    {
        this._name = name;
    }
    public void setPropertyValue(
            final int index,
            final com.qualara.cop.schema.PropertyValue vPropertyValue)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _propertyValueList.size()) {
            throw new IndexOutOfBoundsException(
                "setPropertyValue: Index value '" + index + "' not in range [0.." + //$NON-NLS-1$ //$NON-NLS-2$
                (_propertyValueList.size() - 1) + "]");   //$NON-NLS-1$
        }
        
        // Only replaces an existing slot, because the check above rejects an index equal to the
        // size.
        _propertyValueList.set(index, vPropertyValue);
    }
    public void setPropertyValue(
            final com.qualara.cop.schema.PropertyValue[] vPropertyValueArray) {
        //-- copy array
        _propertyValueList.clear();
        // The list is cleared first, so a null array throws NullPointerException with the old
        // entries already gone; only the references are copied.
        for (int i = 0; i < vPropertyValueArray.length; i++) {
                _propertyValueList.add(vPropertyValueArray[i]);
        }
    }
    public void setServiceType(
            final java.lang.String serviceType)
    {
        this._serviceType = serviceType;
    }
    public void setServiceTypeName(
            final java.lang.String serviceTypeName)
    {
        this._serviceTypeName = serviceTypeName;
    }
    public void setState(
            final com.qualara.cop.schema.types.State state)
    {
        // Stored as given; null is accepted and returned unchanged by getState.
        this._state = state;
    }
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A fresh Castor Validator is made for each call, and problems are reported by exception.
        validator.validate(this);
    }
    
}
