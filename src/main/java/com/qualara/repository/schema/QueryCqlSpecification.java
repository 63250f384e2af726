/*
 * Carries a CQL string, a row set type and an ordered list of parameter marker values, and
 * converts itself to and from XML through Castor. The row set type starts as SERIALIZE, the CQL
 * string stays null until setCql is called, and the marker list is created empty in the
 * constructor, so it is never null. validate and isValid check the whole object with Castor's
 * validator. marshal writes the object out, and the static unmarshal method reads a new one from a
 * Reader.
 */
package com.qualara.repository.schema;

 @Deprecated
 
public class QueryCqlSpecification implements java.io.Serializable 
{
    private java.lang.String _cql;
    /**
     * The constructor sets the same value again, so a new object always starts with SERIALIZE.
     * setRowSetType can replace it later with any value, null included.
     */
    private com.qualara.repository.schema.types.RowSetType _rowSetType = com.qualara.repository.schema.types.RowSetType.valueOf("SERIALIZE");
    private java.util.List _parameterMarkerValueList;
    public QueryCqlSpecification() 
    {
        super();
        setRowSetType(com.qualara.repository.schema.types.RowSetType.valueOf("SERIALIZE"));
        _parameterMarkerValueList = (java.util.List) new java.util.ArrayList();
    }
    public void addParameterMarkerValue( ParameterMarkerValue vParameterMarkerValue ) throws IndexOutOfBoundsException 
    {
        _parameterMarkerValueList.add(vParameterMarkerValue);
    }
    public void addParameterMarkerValue( int index, ParameterMarkerValue vParameterMarkerValue ) throws IndexOutOfBoundsException 
    {
        // index may range from 0 to the current size. The size itself appends, and any other value
        // makes the ArrayList throw IndexOutOfBoundsException.
        _parameterMarkerValueList.add(index,vParameterMarkerValue);
    }
    public java.util.Enumeration enumerateParameterMarkerValue() 
    {
        return java.util.Collections.enumeration(_parameterMarkerValueList);
    }
    public java.lang.String getCql() 
    {
        return this._cql;
    }
    public ParameterMarkerValue getParameterMarkerValue( int index ) throws IndexOutOfBoundsException 
    {
        // For an empty list the message reports the range as "[0..-1]".
        if ( (index < 0) || (index >= _parameterMarkerValueList.size()) ) 
        {
            throw new IndexOutOfBoundsException("getParameterMarkerValue: Index value '"+ index+"' not in range [0.."+(_parameterMarkerValueList.size() - 1)+"]");
        }
        return (ParameterMarkerValue) _parameterMarkerValueList.get(index);
    }
    public ParameterMarkerValue[] getParameterMarkerValue() 
    {
        // The zero-length array only supplies the element type; toArray returns a new array sized
        // to the list and separate from it.
        ParameterMarkerValue[] array = new ParameterMarkerValue[0];
        return (ParameterMarkerValue[]) _parameterMarkerValueList.toArray(array);
    }
    public int getParameterMarkerValueCount() 
    {
        return _parameterMarkerValueList.size();
    }
    public com.qualara.repository.schema.types.RowSetType getRowSetType() 
    {
        return this._rowSetType;
    }
    /**
     * Turns a ValidationException from validate into false.
     */
    public boolean isValid() 
    {
        try 
        {
            validate();
        } 
        catch (org.exolab.castor.xml.ValidationException vex) 
        {
            return false;
        }
        return true;
    }
    /**
     * Iterator over the live list; changing the list structurally while it is in use makes the
     * next call throw ConcurrentModificationException.
     */
    public java.util.Iterator iterateParameterMarkerValue() 
    {
        return _parameterMarkerValueList.iterator();
    }
    public void marshal(final java.io.Writer out) 
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }
    public void removeAllParameterMarkerValue() 
    {
        _parameterMarkerValueList.clear();
    }
    /**
     * Uses equals and drops only the first match.
     */
    public boolean removeParameterMarkerValue( ParameterMarkerValue vParameterMarkerValue ) 
    {
        final boolean removed = _parameterMarkerValueList.remove(vParameterMarkerValue);
        return removed;
    }
    /**
     * Relies on ArrayList's own bounds check, so a bad index throws without the range message used
     * by the get and set methods.
     */
    public ParameterMarkerValue removeParameterMarkerValueAt( int index ) 
    {
        final java.lang.Object obj = _parameterMarkerValueList.remove(index);
        return (ParameterMarkerValue) obj;
    }
    public void setCql( java.lang.String cql ) 
    {
        this._cql = cql;
    }
    public void setParameterMarkerValue( int index, ParameterMarkerValue vParameterMarkerValue ) throws IndexOutOfBoundsException 
    {
        if ( (index < 0) || (index >= _parameterMarkerValueList.size()) ) 
        {
            throw new IndexOutOfBoundsException("setParameterMarkerValue: Index value '"+ index+"' not in range [0.."+(_parameterMarkerValueList.size() - 1)+"]");
        }
        _parameterMarkerValueList.set(index, vParameterMarkerValue);
    }
    /**
     * Clears the list, then copies the array element by element in order; the list never shares
     * the caller's array.
     */
    public void setParameterMarkerValue( ParameterMarkerValue[] vParameterMarkerValueArray ) 
    {
        _parameterMarkerValueList.clear();
        for (int i = 0; i < vParameterMarkerValueArray.length; i++) 
        {
            _parameterMarkerValueList.add(vParameterMarkerValueArray[i]);
        }
    }
    public void setRowSetType( com.qualara.repository.schema.types.RowSetType _rowSetType ) 
    {
        this._rowSetType = _rowSetType;
    }
    public static com.qualara.repository.schema.QueryCqlSpecification unmarshalQueryCqlSpecification(final java.io.Reader reader) 
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
    {
        return (com.qualara.repository.schema.QueryCqlSpecification) org.exolab.castor.xml.Unmarshaller.unmarshal(com.qualara.repository.schema.QueryCqlSpecification.class, reader);
    }
    public void validate() throws org.exolab.castor.xml.ValidationException {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
