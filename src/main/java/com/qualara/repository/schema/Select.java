package com.qualara.repository.schema;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class Select.
 */
public class Select implements java.io.Serializable
{
      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 1L;

    /**
     * JAXB representation of this type.
     */
    private final com.qualara.repository.schema.jaxb.Select _jaxb;

    /*
     * Returns the JAXB representation
     */
    protected com.qualara.repository.schema.jaxb.Select getJaxb()
    {
        // Returns the live backing object rather than a copy, so changes made through it show up
        // in this wrapper.
        return _jaxb;
    } //-- com.qualara.repository.schema.jaxb.Select getJaxb() 

    /*
     * hashCode override
     */
    public int hashCode()
    {
        // Hash and equality both delegate to the backing object, so two wrappers around equal JAXB
        // objects count as equal and share a hash.
        return _jaxb.hashCode();
    } //-- int hashCode() 

    /**
     * Equals override
     */
    public boolean equals(java.lang.Object o)
    {
        // -- Object must not be null, and must be of the correct class
        if ( ( o == null ) || ( ! (o instanceof Select) ) )
            return false;
        
        // -- Delegate equivalence to JAXB representation
        return _jaxb.equals(((Select)o)._jaxb);
    } //-- boolean equals(java.lang.Object) 


    // ----------------/
    // - Constructors -/
    // ----------------/

    /**
     * Create an empty, and mutable Select
     */
    public Select()
    {
        // Each default-built wrapper gets its own new backing object, so separate instances never
        // share state.
        this(new com.qualara.repository.schema.jaxb.Select());
    } //-- com.qualara.repository.schema.Select 

    /**
     * Create a thin wrapper around a JAXB Select
     */
    protected Select(final com.qualara.repository.schema.jaxb.Select jaxb)
    {
        _jaxb = jaxb;

        // The null check comes after the final field is assigned, but it still throws before a
        // wrapper with no backing object can be used.
        if ( _jaxb == null ) {
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing "+Select.class.getName());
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
    public void addSelectionValue(final java.lang.String vSelectionValue)
        throws java.lang.IndexOutOfBoundsException
    {
        // Writes straight into the backing object's live list; this adds to the end, and a null
        // value is accepted if that list allows it.
        _jaxb.getSelectionValue().add(vSelectionValue);
    } //-- void addSelectionValue() 

    /**
     * Method addSelectionValue.
     * 
     * @param index
     * @param vSelectionValue
     */
    public void addSelectionValue(final int index, final java.lang.String vSelectionValue)
        throws java.lang.IndexOutOfBoundsException
    {
        // Uses list insert rules: index may be anywhere from 0 to size inclusive, and later
        // entries move up by one.
        _jaxb.getSelectionValue().add(index, vSelectionValue);
    } //-- void addSelectionValue() 

    /**
     */
    public void deleteMultipleSelect()
    {
        // Clearing the attribute to null means getMultipleSelect and isMultipleSelect then depend
        // on how the JAXB getter handles a missing value, yet hasMultipleSelect still returns
        // true.
        _jaxb.setMultipleSelect(null);
    } //-- void deleteMultipleSelect()

    /**
     * Method enumerateSelectionValue.
     * 
     * @return an Enumeration over all java.lang.String
     * elements
     */
    public java.util.Enumeration<String> enumerateSelectionValue()
    {
        java.util.List<String> shellList = _jaxb.getSelectionValue();
        // The enumeration reads the live list, so changing the list while enumerating can cause
        // errors.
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
        return _jaxb.isMultipleSelect();
    } //-- boolean getMultipleSelect()

    /**
     * Method getSelectionValue.
     * 
     * @param index
     * @return the value of the java.lang.String at the given
     * index
     */
    public java.lang.String getSelectionValue(final int index)
        throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        java.util.List<String> jaxbList = _jaxb.getSelectionValue();
        // The range check lets the error name the valid span; for an empty list the message reads
        // "[0..-1]".
        if (index < 0 || index >= jaxbList.size()) {
            throw new IndexOutOfBoundsException("getSelectionValue: Index value '" + index + "' not in range [0.." + (jaxbList.size() - 1) + "]");
        }
        
        return (String) jaxbList.get(index);
    } //-- java.lang.String getSelectionValue(int) 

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
    public java.lang.String[] getSelectionValue()
    {
        java.lang.String[] array = new java.lang.String[0];
        // A zero-length typed array makes toArray allocate one of exactly the current size; the
        // result is a copy, so editing it does not change this object.
        return (java.lang.String[]) _jaxb.getSelectionValue().toArray( array );
    } //-- java.lang.String[] getSelectionValue() 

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
        // Always true because of the 'delete' method above, so it cannot be used to tell whether
        // multipleSelect was set.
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
     * @return an Iterator over all java.lang.String
     * elements
     */
    public java.util.Iterator<String> iterateSelectionValue()
    {
        java.util.List<String> shellList = _jaxb.getSelectionValue();
        // This iterator runs over the live list, so its remove() takes entries out of this object.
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
    public boolean removeSelectionValue(final java.lang.String vSelectionValue)
    {
        // Removes only the first entry equal to the argument; any duplicates after it stay.
        boolean removed = _jaxb.getSelectionValue().remove(vSelectionValue);
        return removed;
    } //-- boolean removeSelectionValue(java.lang.String) 

    /**
     * Method removeSelectionValueAt.
     * 
     * @param index
     * @return the java.lang.String that was removed.
     */
    public java.lang.String removeSelectionValueAt(final int index)
    {
        // No range check of its own, so a bad index throws the list's IndexOutOfBoundsException
        // with the list's message.
        java.lang.Object obj = _jaxb.getSelectionValue().remove(index);
        return (java.lang.String) obj;
    } //-- java.lang.String removeSelectionValueAt(int) 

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
    public void setSelectionValue(final int index, final java.lang.String vSelectionValue)
        throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        java.util.List<String> jaxbList = _jaxb.getSelectionValue();
        // Replacing an entry needs an existing index, so size itself is rejected here even though
        // addSelectionValue(int, ...) accepts it.
        if (index < 0 || index >= jaxbList.size()) {
            throw new IndexOutOfBoundsException("setSelectionValue: Index value '" + index + "' not in range [0.." + (jaxbList.size() - 1) + "]");
        }
        
        jaxbList.set(index, vSelectionValue);
    } //-- void setSelectionValue(int, java.lang.String) 

    /**
     * Method setSelectionValue.
     * 
     * @param vSelectionValueArray
     */
    public void setSelectionValue(final java.lang.String[] vSelectionValueArray)
    {
        //-- copy array
        java.util.List<String> jaxbList = _jaxb.getSelectionValue();
        
        // The list is cleared before copying, so a null array throws after the old values are
        // already gone, leaving the list empty.
        jaxbList.clear();
        
        for (int i = 0; i < vSelectionValueArray.length; i++) {
                jaxbList.add( vSelectionValueArray[i] );
        }
    } //-- void setSelectionValue(java.lang.String[]) 

    /**
     * Method unmarshalSelect.
     * 
     * @param reader
     * @return the unmarshaled com.qualara.repository.schema.Select
     */
    public static com.qualara.repository.schema.Select unmarshalSelect(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds the object through the public no-arg constructor, so the result always has
        // its own new backing object.
        return (com.qualara.repository.schema.Select) Unmarshaller.unmarshal(com.qualara.repository.schema.Select.class, reader);
    } //-- com.qualara.repository.schema.Select unmarshalSelect(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
