/*
 * Describes a query with a scope that defaults to file, an ordered list of terms, optional
 * selected metadata and MIME type, and a showexpired flag. Whether that flag was set is tracked
 * separately from its value. Terms are managed through the list methods, and the flag through
 * setShowexpired, hasShowexpired and deleteShowexpired. The object is checked with validate or
 * isValid and converted to and from XML through Castor's Marshaller and Unmarshaller.
 */
package com.qualara.repository.schema;

import com.qualara.repository.schema.types.QueryType;

@Deprecated
public class QuerySpecification implements java.io.Serializable 
{
    private SelectedMetadata _selectedMetadata;
    private QueryType _scope = com.qualara.repository.schema.types.QueryType.valueOf("file");
    private java.util.List _termList;
    private String _mimeType;
    /**
     * Starts false and keeps its last value even after deleteShowexpired.
     */
    private boolean _showexpired = false;
    /**
     * Records whether showexpired was set explicitly. Only setShowexpired turns it on, and only
     * deleteShowexpired turns it off.
     */
    private boolean _has_showexpired;
    public QuerySpecification() 
    {
        super();
        // Repeats the field's default, so a new object always starts with the file scope.
        setScope(com.qualara.repository.schema.types.QueryType.valueOf("file"));
        _termList = (java.util.List) new java.util.ArrayList();
    }
    public void addTerm ( com.qualara.repository.schema.Term vTerm ) throws IndexOutOfBoundsException 
    {
        _termList.add(vTerm);
    }
    public void addTerm( int index, com.qualara.repository.schema.Term vTerm ) throws IndexOutOfBoundsException 
    {
        _termList.add(index, vTerm);
    }
    /**
     * Clears the presence flag only, so getShowexpired and isShowexpired still return the last
     * value set. Callers must check hasShowexpired to tell an explicit false from an absent flag.
     * Example: after setShowexpired(true) then deleteShowexpired(), hasShowexpired is false but
     * isShowexpired is true.
     */
    public void deleteShowexpired() 
    {
        this._has_showexpired= false;
    }
    public java.util.Enumeration enumerateTerm() 
    {
        return java.util.Collections.enumeration(_termList);
    }
    public java.lang.String getMimeType() 
    {
        return this._mimeType;
    }
    public QueryType getScope() 
    {
        return this._scope;
    }
    public com.qualara.repository.schema.SelectedMetadata getSelectedMetadata() 
    {
        return this._selectedMetadata;
    }
    public boolean getShowexpired() 
    {
        return this._showexpired;
    }
    public com.qualara.repository.schema.Term getTerm( int index ) throws IndexOutOfBoundsException 
    {
        // Checked before the list call so the message names the valid range, which is "[0..-1]"
        // for an empty list.
        if ( (index < 0) || (index >= _termList.size()) ) 
        {
            throw new IndexOutOfBoundsException("getTerm: Index value '"+ index+"' not in range [0.."+ (_termList.size() - 1)+"]");
        }
        return (com.qualara.repository.schema.Term) _termList.get(index);
    }
    public com.qualara.repository.schema.Term[] getTerm() 
    {
        // The zero-length array passes the element type; the returned array is new, so editing it
        // leaves the terms unchanged.
        com.qualara.repository.schema.Term[] array = new com.qualara.repository.schema.Term[0];
        return  (com.qualara.repository.schema.Term[]) _termList.toArray(array);
    }
    public int getTermCount() 
    {
        return _termList.size();
    }
    public boolean hasShowexpired() 
    {
        return this._has_showexpired;
    }
    public boolean isShowexpired() 
    {
        return this._showexpired;
    }
    public boolean isValid() 
    {
        try 
        {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) 
        {
            return false;
        }
        return true;
    }
    public java.util.Iterator iterateTerm() 
    {
        return _termList.iterator();
    }
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
    {   
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }
    public void marshal(final org.xml.sax.ContentHandler handler) 
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
    {   	
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }
    public void removeAllTerm() 
    {
        _termList.clear();
    }
    /**
     * Removes the first term equal to vTerm by equals; false means none matched.
     */
    public boolean removeTerm( com.qualara.repository.schema.Term vTerm ) 
    {
        final boolean removed = _termList.remove(vTerm);
        return removed;
    }
    /**
     * No explicit check: a bad index gets ArrayList's own IndexOutOfBoundsException.
     */
    public com.qualara.repository.schema.Term removeTermAt( int index ) 
    {
        final java.lang.Object obj = _termList.remove(index);
        return (com.qualara.repository.schema.Term) obj;
    }
    public void setMimeType( java.lang.String _mimeType ) 
    {
        this._mimeType = _mimeType;
    }
    public void setScope( com.qualara.repository.schema.types.QueryType _queryType) 
    {
        this._scope = _queryType;
    }
    public void setSelectedMetadata( com.qualara.repository.schema.SelectedMetadata _selectedMetadata) 
    {
        this._selectedMetadata = _selectedMetadata;
    }
    /**
     * Setting either value, false included, marks the flag as present.
     */
    public void setShowexpired( boolean _showexpired ) 
    {
        this._showexpired = _showexpired;
        this._has_showexpired = true;
    }
    public void setTerm( int index, com.qualara.repository.schema.Term vTerm ) throws IndexOutOfBoundsException 
    {
        if ( (index < 0) || (index >= _termList.size()) ) 
        {
            throw new IndexOutOfBoundsException("setTerm: Index value '"+ index+"' not in range [0.."+ (_termList.size() - 1)+"]");
        }
        _termList.set(index, vTerm);
    }
    /**
     * Clears the list, then copies the array in order, so the array itself is not kept.
     */
    public void setTerm( com.qualara.repository.schema.Term[] vTermArray ) 
    {
        _termList.clear();
        for (int i = 0; i < vTermArray.length; i++) 
        {
            _termList.add(vTermArray[i]);
        }
    }
    /**
     * Builds a new instance from XML read from the Reader; parse and validation failures come back
     * as MarshalException or ValidationException.
     */
    public static com.qualara.repository.schema.QuerySpecification unmarshalQuerySpecification( final java.io.Reader reader) 
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
    {
        return (com.qualara.repository.schema.QuerySpecification)org.exolab.castor.xml.Unmarshaller.unmarshal(com.qualara.repository.schema.QuerySpecification.class, reader);
    }
    public void validate() throws org.exolab.castor.xml.ValidationException 
    {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
