/*
 * Holds a cluster-creation request as a type string plus an ordered list of ManagedServers, and
 * moves it to and from XML through Castor's Marshaller, Unmarshaller and Validator. The add, get,
 * set and remove methods edit the list by position or by element. The iterate and enumerate
 * methods walk the live list rather than a snapshot. isValid wraps validate so callers can test an
 * object without catching ValidationException.
 */
package com.qualara.cop.schema;

@Deprecated
public class ClusterCreateRequest implements java.io.Serializable {
    private java.lang.String _type;
    /**
     * Created here and never reassigned, only cleared, so it is never null.
     */
    private java.util.List _managedServersList = new java.util.ArrayList();
    
    public ClusterCreateRequest() {
        super();
    }
    public void addManagedServers(
            final com.qualara.cop.schema.ManagedServers vManagedServers)
    throws java.lang.IndexOutOfBoundsException {
            // Appends with no checks; nulls and repeated entries are kept as given.
            _managedServersList.add(vManagedServers);
    }
    public void addManagedServers(
            final int index,
            final com.qualara.cop.schema.ManagedServers vManagedServers)
    throws java.lang.IndexOutOfBoundsException {
            // The index may range from 0 to the current size, and an index equal to the size
            // appends. Outside that range ArrayList throws IndexOutOfBoundsException.
            _managedServersList.add(index, vManagedServers);
    }
    public java.util.Enumeration enumerateManagedServers() {
        // Wraps the live list, so changing the list while this is in use may throw
        // ConcurrentModificationException.
        return java.util.Collections.enumeration(_managedServersList);
    }
    public com.qualara.cop.schema.ManagedServers getManagedServers(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _managedServersList.size()) {
            // The message shows the allowed range; with an empty list it reads [0..-1].
            throw new IndexOutOfBoundsException(
                "getManagedServers: Index value '" + index + "' not in range [0.." + //$NON-NLS-1$ //$NON-NLS-2$
                (_managedServersList.size() - 1) + "]");   //$NON-NLS-1$
        }
        
        return (com.qualara.cop.schema.ManagedServers) _managedServersList.get(index);
    }
    public com.qualara.cop.schema.ManagedServers[] getManagedServers() {
        com.qualara.cop.schema.ManagedServers[] array = new com.qualara.cop.schema.ManagedServers[0];
        // Because the array passed in has length zero, toArray allocates a new array of the list's
        // size, so changes to the result do not reach the list.
        return (com.qualara.cop.schema.ManagedServers[]) _managedServersList.toArray(array);
    }
    public int getManagedServersCount()
    {
        return _managedServersList.size();
    }
    public java.lang.String getType()
    {
        return this._type;
    }
    public boolean isValid()
    {
        try {
            // Only ValidationException turns into false; other runtime exceptions still propagate.
            validate();
        }  catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }
    public java.util.Iterator iterateManagedServers()
    {
        // This is the list's own iterator, so its remove call edits this object.
        return _managedServersList.iterator();
    }
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Writes this object as XML to out, and failures surface as the declared Castor
        // exceptions.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }
    public void removeAllManagedServers()
    {
        _managedServersList.clear();
    }
    public boolean removeManagedServers(
            final com.qualara.cop.schema.ManagedServers vManagedServers)
    {
        // Removes only the first element that is equal by equals, and returns false when none
        // matches.
        boolean removed = _managedServersList.remove(vManagedServers);
        return removed;
    }
    public com.qualara.cop.schema.ManagedServers removeManagedServersAt(
            final int index)
    {
        // Unlike the index getter and setter, this has no range check of its own; a bad index gets
        // ArrayList's IndexOutOfBoundsException.
        java.lang.Object obj = _managedServersList.remove(index);
        return (com.qualara.cop.schema.ManagedServers) obj;
    }
    public void setManagedServers(
            final int index,
            final com.qualara.cop.schema.ManagedServers vManagedServers)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _managedServersList.size()) {
            throw new IndexOutOfBoundsException(
                "setManagedServers: Index value '" + index + "' not in range [0.." + //$NON-NLS-1$ //$NON-NLS-2$
                (_managedServersList.size() - 1) + "]");   //$NON-NLS-1$
        }
        
        // Only replaces an existing slot and cannot grow the list; use addManagedServers for that.
        _managedServersList.set(index, vManagedServers);
    }
    public void setManagedServers(
            final com.qualara.cop.schema.ManagedServers[] vManagedServersArray) {
        //-- copy array
        _managedServersList.clear();
        // The list is already cleared at this point, so a null array throws NullPointerException
        // after the old contents are gone. Only the references are copied, so later changes to the
        // array itself do not affect the list.
        for (int i = 0; i < vManagedServersArray.length; i++) {
                _managedServersList.add(vManagedServersArray[i]);
        }
    }
    public void setType(
            final java.lang.String type)
    {
        this._type = type;
    }
    public static com.qualara.cop.schema.ClusterCreateRequest unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast relies on Castor building an instance of the class that is passed in.
        return (com.qualara.cop.schema.ClusterCreateRequest) org.exolab.castor.xml.Unmarshaller.unmarshal(com.qualara.cop.schema.ClusterCreateRequest.class, reader);
    }
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Reports problems by throwing rather than by returning a result; isValid converts that
        // into a boolean.
        validator.validate(this);
    }
    
}
