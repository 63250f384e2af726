/*
 * Holds an ordered list of ServerCluster entries and converts the list to and from XML through
 * Castor. The add, set and remove methods change the single backing list. The get methods,
 * iterator and enumeration read from it. marshal writes the object to a writer or a SAX content
 * handler, and the static unmarshal builds a new instance from a reader. validate runs a Castor
 * Validator over the object, and isValid wraps that call to give a boolean.
 */
package com.qualara.cop.schema;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * List of clusters to which the server can be assigned
 */
@Deprecated
public class ServerClusters implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    /**
     * List of clusters
     * 
     */
    private java.util.List _serverClusterList;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public ServerClusters()
    {
        super();
        // The list is assigned only here and never replaced, so every method shares this one
        // ArrayList, which allows nulls and duplicates.
        _serverClusterList = new ArrayList();
    }

    public void addServerCluster(
            com.qualara.cop.schema.ServerCluster vServerCluster)
            throws java.lang.IndexOutOfBoundsException
    {
        _serverClusterList.add(vServerCluster);
    }

    public void addServerCluster(
            int index,
            com.qualara.cop.schema.ServerCluster vServerCluster)
            throws java.lang.IndexOutOfBoundsException
    {
        // No check of its own: the list accepts any index from 0 to size. With 2 clusters, index 2
        // appends at the end, while 3 or -1 throws IndexOutOfBoundsException.
        _serverClusterList.add(index, vServerCluster);
    }

    public java.util.Enumeration enumerateServerCluster()
    {
        return java.util.Collections.enumeration(_serverClusterList);
    }

    /**
     * Returns the value at the given index
     * 
     */
    public com.qualara.cop.schema.ServerCluster getServerCluster(int index)
            throws java.lang.IndexOutOfBoundsException
    {
        // -- check bounds for index
        if ((index < 0) || (index >= _serverClusterList.size())) {
            // Computed from the current size, so on an empty list the message shows the range
            // [0..-1].
            throw new IndexOutOfBoundsException("getServerCluster: Index value '"
                    + index + "' not in range [0.."
                    + (_serverClusterList.size() - 1) + "]");
        }

        return (com.qualara.cop.schema.ServerCluster) _serverClusterList.get(index);
    }

    public com.qualara.cop.schema.ServerCluster[] getServerCluster()
    {
        int size = _serverClusterList.size();
        // A new array is sized to the list on each call; replacing its slots does not change the
        // list, but the ServerCluster objects are the same ones.
        com.qualara.cop.schema.ServerCluster[] mArray = new com.qualara.cop.schema.ServerCluster[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.qualara.cop.schema.ServerCluster) _serverClusterList.get(index);
        }
        return mArray;
    }

    public int getServerClusterCount()
    {
        return _serverClusterList.size();
    }

    public boolean isValid()
    {
        try {
            // Only ValidationException is caught here, so any other runtime exception from
            // validate still reaches the caller.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public java.util.Iterator iterateServerCluster()
    {
        // The iterator walks the live list, so changing the list through this class during
        // iteration makes the next step throw ConcurrentModificationException.
        return _serverClusterList.iterator();
    }

    public void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException,
            org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    public void removeAllServerCluster()
    {
        _serverClusterList.clear();
    }

    public boolean removeServerCluster(
            com.qualara.cop.schema.ServerCluster vServerCluster)
    {
        // Matches by equals and removes only the first equal entry; it returns false and leaves
        // the list untouched when nothing matches.
        boolean removed = _serverClusterList.remove(vServerCluster);
        return removed;
    }

    /**
     * Removes and returns the element at the given index
     * 
     */
    public com.qualara.cop.schema.ServerCluster removeServerClusterAt(int index)
    {
        // The int parameter binds to List.remove(int), so the element at that position is removed;
        // an out-of-range index throws IndexOutOfBoundsException from the list.
        Object obj = _serverClusterList.remove(index);
        return (com.qualara.cop.schema.ServerCluster) obj;
    }

    public void setServerCluster(
            int index,
            com.qualara.cop.schema.ServerCluster vServerCluster)
            throws java.lang.IndexOutOfBoundsException
    {
        // -- check bounds for index
        if ((index < 0) || (index >= _serverClusterList.size())) {
            // Because set may only replace an existing slot, index equal to size is rejected here;
            // use addServerCluster to grow the list.
            throw new IndexOutOfBoundsException("setServerCluster: Index value '"
                    + index + "' not in range [0.."
                    + (_serverClusterList.size() - 1) + "]");
        }

        // Replaces the entry in place, so the positions of the other clusters stay the same.
        _serverClusterList.set(index, vServerCluster);
    }

    /**
     * Set the arrays entry
     * 
     */
    public void setServerCluster(
            com.qualara.cop.schema.ServerCluster[] vServerClusterArray)
    {
        // -- init list
        _serverClusterList.clear();
        // The old contents are cleared before the array length is read, so a null array throws
        // NullPointerException with the list left empty.
        for (int i = 0; i < vServerClusterArray.length; i++) {
            _serverClusterList.add(vServerClusterArray[i]);
        }
    }

    public static com.qualara.cop.schema.ServerClusters unmarshal(
            java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        // The object built is of the class passed in, which makes the cast match. The checked
        // Castor exceptions declared above reach the caller unchanged.
        return (com.qualara.cop.schema.ServerClusters) Unmarshaller.unmarshal(
                com.qualara.cop.schema.ServerClusters.class,
                reader);
    }

    public void validate()
            throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made for each call. It checks this object and throws
        // ValidationException when the check fails.
        Validator validator = new Validator();
        validator.validate(this);
    }

}
