/*
 * Holds the criteria for choosing a cluster: a type, a description, a ClusterId, an optional
 * priority and an ordered list of PropertyValue entries, which Castor reads and writes as XML. The
 * priority uses two fields, the value itself, starting at 5, and a flag saying whether a value was
 * set; only setPriority and deletePriority change the flag. The PropertyValue list follows the
 * same index rules as the other list holders: add accepts an index equal to the size, get and set
 * check 0 to size-1 themselves, and remove-at leaves the check to ArrayList.
 */
package com.qualara.cop.schema;

@Deprecated
public class ClusterCriteria implements java.io.Serializable {
    /**
     * Returned by getPriority when no value was set; deletePriority does not reset it to 5.
     */
    private int _priority = 5;
    /**
     * Stays false until setPriority is called, so callers can tell an explicit priority from the
     * default.
     */
    private boolean _has_priority;
    private java.lang.String _type;
    private java.lang.String _description;
    private com.qualara.cop.schema.ClusterId _clusterId;
    /**
     * Created here and never reassigned, only cleared, so it is never null.
     */
    private java.util.List _propertyValueList = new java.util.ArrayList();
    public ClusterCriteria()
    {
        super();
    }
    public void addPropertyValue(
            final com.qualara.cop.schema.PropertyValue vPropertyValue)
    throws java.lang.IndexOutOfBoundsException {
        // Appends with no checks; nulls and duplicates are kept.
        _propertyValueList.add(vPropertyValue);
    }
    public void addPropertyValue(
            final int index,
            final com.qualara.cop.schema.PropertyValue vPropertyValue)
    throws java.lang.IndexOutOfBoundsException {
        // Valid indexes run from 0 to the size, and an index equal to the size appends.
        _propertyValueList.add(index, vPropertyValue);
    }
    public void deletePriority()
    {
        // Only the flag is cleared, and the value stays. For example, after setPriority(8) and
        // then deletePriority(), getPriority still returns 8 while hasPriority returns false.
        this._has_priority= false;
    }
    public java.util.Enumeration enumeratePropertyValue()
    {
        // Wraps the live list, so editing the list while it is being enumerated may throw
        // ConcurrentModificationException.
        return java.util.Collections.enumeration(_propertyValueList);
    }
    public com.qualara.cop.schema.ClusterId getClusterId()
    {
        return this._clusterId;
    }
    public java.lang.String getDescription()
    {
        return this._description;
    }
    public int getPriority()
    {
        return this._priority;
    }
    public com.qualara.cop.schema.PropertyValue getPropertyValue(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _propertyValueList.size()) {
            // For a list of three entries and index 3, the message ends with "not in range
            // [0..2]".
            throw new IndexOutOfBoundsException(
                "getPropertyValue: Index value '" + index + "' not in range [0.." + //$NON-NLS-1$ //$NON-NLS-2$
                (_propertyValueList.size() - 1) + "]");   //$NON-NLS-1$
        }
        
        return (com.qualara.cop.schema.PropertyValue) _propertyValueList.get(index);
    }
    public com.qualara.cop.schema.PropertyValue[] getPropertyValue()
    {
        com.qualara.cop.schema.PropertyValue[] array = new com.qualara.cop.schema.PropertyValue[0];
        // The zero-length array makes toArray allocate a new array, so the caller gets a copy.
        return (com.qualara.cop.schema.PropertyValue[]) _propertyValueList.toArray(array);
    }
    public int getPropertyValueCount()
    {
        return _propertyValueList.size();
    }
    public java.lang.String getType()
    {
        return this._type;
    }
    public boolean hasPriority()
    {
        return this._has_priority;
    }
    public boolean isValid()
    {
        try {
            // Only ValidationException becomes false; other exceptions propagate.
            validate();
        }  catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }
    public java.util.Iterator iteratePropertyValue()
    {
        return _propertyValueList.iterator();
    }
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }
    public void removeAllPropertyValue()
    {
        _propertyValueList.clear();
    }
    public boolean removePropertyValue(
            final com.qualara.cop.schema.PropertyValue vPropertyValue)
    {
        // Matches by equals and removes only the first hit; returns false if nothing matched.
        boolean removed = _propertyValueList.remove(vPropertyValue);
        return removed;
    }
    public com.qualara.cop.schema.PropertyValue removePropertyValueAt(
            final int index)
    {
        // No range check here, so a bad index raises ArrayList's own IndexOutOfBoundsException.
        java.lang.Object obj = _propertyValueList.remove(index);
        return (com.qualara.cop.schema.PropertyValue) obj;
    }
    public void setClusterId(
            final com.qualara.cop.schema.ClusterId clusterId)
    {
        this._clusterId = clusterId;
    }
    public void setDescription(
            final java.lang.String description)
    {
        this._description = description;
    }
    public void setPriority(
            final int priority)
    {
        // Both fields change together, so hasPriority becomes true even when the priority passed
        // in equals the default 5.
        this._priority = priority;
        this._has_priority = true;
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
        
        // Replaces an existing slot only; the check above rejects an index equal to the size.
        _propertyValueList.set(index, vPropertyValue);
    }
    public void setPropertyValue(
            final com.qualara.cop.schema.PropertyValue[] vPropertyValueArray) {
        //-- copy array
        _propertyValueList.clear();
        // The old entries are cleared before this loop, so a null array throws
        // NullPointerException with the list already emptied.
        for (int i = 0; i < vPropertyValueArray.length; i++) {
                _propertyValueList.add(vPropertyValueArray[i]);
        }
    }
    public void setType(
            final java.lang.String type)
    {
        this._type = type;
    }
    public static com.qualara.cop.schema.ClusterCriteria unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast relies on Castor building an instance of the class that is passed in.
        return (com.qualara.cop.schema.ClusterCriteria) org.exolab.castor.xml.Unmarshaller.unmarshal(com.qualara.cop.schema.ClusterCriteria.class, reader);
    }
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Throws on the first problem found; isValid converts that into false.
        validator.validate(this);
    }
    
}
