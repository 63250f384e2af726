package com.qualara.repository.schema;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class SelectValue.
 */
public class SelectValue implements java.io.Serializable
{
      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 1L;

    /**
     * JAXB representation of this type.
     */
    private final com.qualara.repository.schema.jaxb.SelectValue _jaxb;

    /*
     * Returns the JAXB representation
     */
    protected com.qualara.repository.schema.jaxb.SelectValue getJaxb()
    {
        // Returns the live backing object; other wrappers use it to put this value into their own
        // lists without copying it.
        return _jaxb;
    } //-- com.qualara.repository.schema.jaxb.SelectValue getJaxb() 

    /*
     * hashCode override
     */
    public int hashCode()
    {
        // Delegates to the backing object so that equals and hashCode stay consistent with each
        // other.
        return _jaxb.hashCode();
    } //-- int hashCode() 

    /**
     * Equals override
     */
    public boolean equals(java.lang.Object o)
    {
        // -- Object must not be null, and must be of the correct class
        if ( ( o == null ) || ( ! (o instanceof SelectValue) ) )
            return false;
        
        // -- Delegate equivalence to JAXB representation
        return _jaxb.equals(((SelectValue)o)._jaxb);
    } //-- boolean equals(java.lang.Object) 


    // ----------------/
    // - Constructors -/
    // ----------------/

    /**
     * Create an empty, and mutable SelectValue
     */
    public SelectValue()
    {
        // Gives each new instance its own empty backing object.
        this(new com.qualara.repository.schema.jaxb.SelectValue());
    } //-- com.qualara.repository.schema.SelectValue 

    /**
     * Create a thin wrapper around a JAXB SelectValue
     */
    protected SelectValue(final com.qualara.repository.schema.jaxb.SelectValue jaxb)
    {
        _jaxb = jaxb;

        // Fails at construction so that no wrapper can exist with a missing backing object.
        if ( _jaxb == null ) {
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing "+SelectValue.class.getName());
        }
    }


// -----------/
    // - Methods -/
    // -----------/

    /**
     * Method addSelectionValue.
     * 
     * @param vSelectionValue
     */
    public void addSelectionValue(final SelectionValue vSelectionValue)
        throws java.lang.IndexOutOfBoundsException
    {
        // Stores the argument's backing object, not a copy, so later changes through the argument
        // are seen here; a null argument throws NullPointerException.
        _jaxb.getSelectionValue().add(vSelectionValue.getJaxb());
    } //-- void addSelectionValue(SelectionValue) 

    /**
     * Method addSelectionValue.
     * 
     * @param index
     * @param vSelectionValue
     */
    public void addSelectionValue(final int index, final SelectionValue vSelectionValue)
        throws java.lang.IndexOutOfBoundsException
    {
        // Index may be 0 through size inclusive; the shared backing object is stored, as in the
        // single-argument form.
        _jaxb.getSelectionValue().add(index, vSelectionValue.getJaxb());
    } //-- void addSelectionValue(int, SelectionValue) 

    /**
     */
    public void deleteMultipleSelect()
    {
        // After this, hasMultipleSelect still reports true, and what the getters return depends on
        // how the JAXB getter handles null.
        _jaxb.setMultipleSelect(null);
    } //-- void deleteMultipleSelect()

    /**
     * Method enumerateSelectionValue.
     * 
     * @return an Enumeration over all SelectionValue
     * elements
     */
    public java.util.Enumeration<SelectionValue> enumerateSelectionValue()
    {
        // convertList builds a new list of wrappers, so the enumeration works on a snapshot and
        // never sees later changes to this object.
        java.util.List<SelectionValue> shellList = SelectionValue.convertList( _jaxb.getSelectionValue() );
        return java.util.Collections.enumeration( shellList );
    } //-- java.util.Enumeration enumerateSelectionValue() 

    /**
     * Returns the value of field 'multipleSelect'. The field
     * 'multipleSelect' has the following description: Attribute
     * indicating whether multiple options are selectable.
     * 
     * @return the value of field 'multipleSelect'.
     */
    public boolean getMultipleSelect()
    {
        // Same value as isMultipleSelect; both forms are kept for getter naming.
        return _jaxb.isMultipleSelect();
    } //-- boolean getMultipleSelect()

    /**
     * Method getSelectionValue.
     * 
     * @param index
     * @return the value of the SelectionValue at the given index
     */
    public SelectionValue getSelectionValue(final int index)
        throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        java.util.List<com.qualara.repository.schema.jaxb.SelectionValue> jaxbList = _jaxb.getSelectionValue();
        // Checks the range first so that an empty list gives a message with the range "[0..-1]"
        // instead of the list's own error.
        if (index < 0 || index >= jaxbList.size()) {
            throw new IndexOutOfBoundsException("getSelectionValue: Index value '" + index + "' not in range [0.." + (jaxbList.size() - 1) + "]");
        }
        
        // Wraps the JAXB element again; the result shares its state with the stored element, so
        // changes through it are visible here.
        return (SelectionValue)Convert.convert( (com.qualara.repository.schema.jaxb.SelectionValue) jaxbList.get(index) );
    } //-- SelectionValue getSelectionValue(int) 

    /**
     * Method getSelectionValue.Returns the contents of the
     * collection in an Array.  <p>Note:  Just in case the
     * collection contents are changing in another thread, we
     * pass a 0-length Array of the correct type into the API.
     * This way we <i>know</i> that the Array returned is of
     * exactly the correct length.
     * 
     * @return this collection as an Array
     */
    public SelectionValue[] getSelectionValue()
    {
        SelectionValue[] array = new SelectionValue [0];
        // Builds a converted snapshot and turns it into an array of exactly the right size; the
        // array is new, but its wrappers share the stored elements.
        return SelectionValue.convertList( _jaxb.getSelectionValue() ).toArray( array );
    } //-- SelectionValue[] getSelectionValue() 

    /**
     * Method getSelectionValueCount.
     * 
     * @return the size of this collection
     */
    public int getSelectionValueCount()
    {
        return _jaxb.getSelectionValue().size();
    } //-- int getSelectionValueCount() 

    /**
     * Method hasMultipleSelect.
     * 
     * @return always true
     */
    public boolean hasMultipleSelect()
    {
        // Always true; this does not follow the multipleSelect attribute or deleteMultipleSelect.
        return true;
    } //-- boolean hasMultipleSelect()

    /**
     * Returns the value of field 'multipleSelect'. The field
     * 'multipleSelect' has the following description: Attribute
     * indicating whether multiple options are selectable.
     * 
     * @return the value of field 'multipleSelect'.
     */
    public boolean isMultipleSelect()
    {
        return _jaxb.isMultipleSelect();
    } //-- boolean isMultipleSelect()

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
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateSelectionValue.
     * 
     * @return an Iterator over all SelectionValue
     * elements
     */
    public java.util.Iterator<SelectionValue> iterateSelectionValue()
    {
        java.util.List<SelectionValue> shellList = SelectionValue.convertList( _jaxb.getSelectionValue() );
        // The iterator runs over a converted copy, so its remove() leaves the stored list
        // unchanged.
        return shellList.iterator();
    } //-- java.util.Iterator iterateSelectionValue() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     */
    public void removeAllSelectionValue()
    {
        _jaxb.getSelectionValue().clear();
    } //-- void removeAllSelectionValue()

    /**
     * Method removeSelectionValue.
     * 
     * @param vSelectionValue
     * @return true if the object was removed from the collection.
     */
    public boolean removeSelectionValue(final SelectionValue vSelectionValue)
    {
        // Found by equals on the backing JAXB object; only the first match is removed, and a null
        // argument throws NullPointerException.
        boolean removed = _jaxb.getSelectionValue().remove(vSelectionValue.getJaxb());
        return removed;
    } //-- boolean removeSelectionValue(SelectionValue) 

    /**
     * Method removeSelectionValueAt.
     * 
     * @param index
     * @return the SelectionValue that was removed.
     */
    public SelectionValue removeSelectionValueAt(final int index)
    {
        // An out-of-range index fails inside the list; the removed element is wrapped again before
        // it is returned.
        java.lang.Object obj = _jaxb.getSelectionValue().remove(index);
        return (SelectionValue)Convert.convert( (com.qualara.repository.schema.jaxb.SelectionValue) obj );
    } //-- SelectionValue removeSelectionValueAt(int) 

    /**
     * Sets the value of field 'multipleSelect'. The field
     * 'multipleSelect' has the following description: Attribute
     * indicating whether multiple options are selectable.
     * 
     * @param multipleSelect the value of field 'multipleSelect'.
     */
    public void setMultipleSelect(final boolean multipleSelect)
    {
        _jaxb.setMultipleSelect(multipleSelect);
    } //-- void setMultipleSelect(boolean)

    /**
     * Method setSelectionValue.
     * 
     * @param index
     * @param vSelectionValue
     */
    public void setSelectionValue(final int index, final SelectionValue vSelectionValue)
        throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        java.util.List<com.qualara.repository.schema.jaxb.SelectionValue> jaxbList = _jaxb.getSelectionValue();
        // Only an existing position may be replaced; size is not accepted here.
        if (index < 0 || index >= jaxbList.size()) {
            throw new IndexOutOfBoundsException("setSelectionValue: Index value '" + index + "' not in range [0.." + (jaxbList.size() - 1) + "]");
        }
        
        // Convert turns the wrapper into its JAXB form for storage; how a null argument is handled
        // depends on Convert.
        jaxbList.set(index, Convert.convert( vSelectionValue ));
    } //-- void setSelectionValue(int, SelectionValue) 

    /**
     * Method setSelectionValue.
     * 
     * @param vSelectionValueArray
     */
    public void setSelectionValue(final SelectionValue[] vSelectionValueArray)
    {
        //-- copy array
        java.util.List<com.qualara.repository.schema.jaxb.SelectionValue> jaxbList = _jaxb.getSelectionValue();
        
        // The old entries are removed before the copy loop, so a null array, or a failure on any
        // entry, leaves the list empty or only partly filled.
        jaxbList.clear();
        
        for (int i = 0; i < vSelectionValueArray.length; i++) {
                jaxbList.add( Convert.convert(vSelectionValueArray[i]) );
        }
    } //-- void setSelectionValue(SelectionValue[]) 

    /**
     * Method unmarshalSelectValue.
     * 
     * @param reader
     * @return the unmarshaled
     * com.qualara.repository.schema.SelectValue
     */
    public static com.qualara.repository.schema.SelectValue unmarshalSelectValue(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast can only fail if Castor returns a different type for this class.
        return (com.qualara.repository.schema.SelectValue) Unmarshaller.unmarshal(com.qualara.repository.schema.SelectValue.class, reader);
    } //-- com.qualara.repository.schema.SelectValue unmarshalSelectValue(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // Castor validates by reflecting over this wrapper's accessors, not over the JAXB object.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
