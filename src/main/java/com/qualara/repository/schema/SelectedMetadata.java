package com.qualara.repository.schema;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class SelectedMetadata.
 */
public class SelectedMetadata implements java.io.Serializable
{
      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 1L;

    /**
     * JAXB representation of this type.
     */
    private final com.qualara.repository.schema.jaxb.SelectedMetadata _jaxb;

    /*
     * Returns the JAXB representation
     */
    protected com.qualara.repository.schema.jaxb.SelectedMetadata getJaxb()
    {
        // Returns the shared backing object, so changes through it change this instance.
        return _jaxb;
    } //-- com.qualara.repository.schema.jaxb.SelectedMetadata getJaxb() 

    /*
     * hashCode override
     */
    public int hashCode()
    {
        // Equality and hashing follow the backing object, so mutating a wrapper while it sits in a
        // hash set breaks lookups.
        return _jaxb.hashCode();
    } //-- int hashCode() 

    /**
     * Equals override
     */
    public boolean equals(java.lang.Object o)
    {
        // -- Object must not be null, and must be of the correct class
        if ( ( o == null ) || ( ! (o instanceof SelectedMetadata) ) )
            return false;
        
        // -- Delegate equivalence to JAXB representation
        return _jaxb.equals(((SelectedMetadata)o)._jaxb);
    } //-- boolean equals(java.lang.Object) 


      //----------------/
     //- Constructors -/
    //----------------/

    public SelectedMetadata()
    {
        // Each no-arg instance wraps its own new backing object.
        this(new com.qualara.repository.schema.jaxb.SelectedMetadata());
    } //-- com.qualara.repository.schema.SelectedMetadata 

    /**
     * Create a thin wrapper around a JAXB SelectedMetadata
     */
    protected SelectedMetadata(final com.qualara.repository.schema.jaxb.SelectedMetadata jaxb)
    {
        _jaxb = jaxb;

        // Rejects a null backing object so that every method can use _jaxb without checking it.
        if ( _jaxb == null ) {
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing "+SelectedMetadata.class.getName());
        }
    }


// -----------/
    // - Methods -/
    // -----------/

    /**
     * Method addMetadataBase.
     * 
     * @param vMetadataBase
     */
    public void addMetadataBase(final MetadataBase vMetadataBase)
        throws java.lang.IndexOutOfBoundsException
    {
        // Stores the argument's backing object itself, so the list entry and the caller's wrapper
        // share their state.
        _jaxb.getMetadataBase().add(vMetadataBase.getJaxb());
    } //-- void addMetadataBase(MetadataBase) 

    /**
     * Method addMetadataBase.
     * 
     * @param index
     * @param vMetadataBase
     */
    public void addMetadataBase(final int index, final MetadataBase vMetadataBase)
        throws java.lang.IndexOutOfBoundsException
    {
        // Index may be from 0 to size inclusive; later entries move up by one.
        _jaxb.getMetadataBase().add(index, vMetadataBase.getJaxb());
    } //-- void addMetadataBase(int, MetadataBase) 

    /**
     */
    public void deleteNullResource()
    {
        // Clears the flag to null, but hasNullResource still returns true afterwards.
        _jaxb.setNullResource(null);
    } //-- void deleteNullResource()

    /**
     * Method enumerateMetadataBase.
     * 
     * @return an Enumeration over all MetadataBase elements
     */
    public java.util.Enumeration<MetadataBase> enumerateMetadataBase()
    {
        // Makes a converted snapshot list, so the enumeration does not reflect later additions or
        // removals.
        java.util.List<MetadataBase> shellList = MetadataBase.convertList( _jaxb.getMetadataBase() );
        return java.util.Collections.enumeration( shellList );
    } //-- java.util.Enumeration enumerateMetadataBase() 

    /**
     * Returns the value of field 'dummy'.
     * 
     * @return the value of field 'dummy'.
     */
    public java.lang.String getDummy()
    {
        return _jaxb.getDummy();
    } //-- java.lang.String getDummy()

    /**
     * Method getMetadataBase.
     * 
     * @param index
     * @return the value of the MetadataBase at the given index
     */
    public MetadataBase getMetadataBase(final int index)
        throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        java.util.List<com.qualara.repository.schema.jaxb.MetadataBase> jaxbList = _jaxb.getMetadataBase();
        // A bounds check ahead of the get gives a message naming the valid range; for an empty
        // list it shows "[0..-1]".
        if (index < 0 || index >= jaxbList.size()) {
            throw new IndexOutOfBoundsException("getMetadataBase: Index value '" + index + "' not in range [0.." + (jaxbList.size() - 1) + "]");
        }
        
        // The returned wrapper shares state with the stored element, so changes through it show up
        // in this object.
        return (MetadataBase)Convert.convert( (com.qualara.repository.schema.jaxb.MetadataBase) jaxbList.get(index) );
    } //-- MetadataBase getMetadataBase(int) 

    /**
     * Method getMetadataBase.Returns the contents of the
     * collection in an Array.  <p>Note:  Just in case the
     * collection contents are changing in another thread, we
     * pass a 0-length Array of the correct type into the API.
     * This way we <i>know</i> that the Array returned is of
     * exactly the correct length.
     * 
     * @return this collection as an Array
     */
    public MetadataBase[] getMetadataBase()
    {
        MetadataBase[] array = new MetadataBase [0];
        // The array holds new wrappers over the stored elements; only the array and the list
        // behind it are new.
        return MetadataBase.convertList( _jaxb.getMetadataBase() ).toArray( array );
    } //-- MetadataBase[] getMetadataBase() 

    /**
     * Method getMetadataBaseCount.
     * 
     * @return the size of this collection
     */
    public int getMetadataBaseCount()
    {
        return _jaxb.getMetadataBase().size();
    } //-- int getMetadataBaseCount() 

    /**
     * Returns the value of field 'nullResource'. The field
     * 'nullResource' has the following description: Flag
     * indicating this configuration corresponds to an explict
     * SQL NULL being
     * returned for a DUserMetadataBase column.
     * 
     * @return the value of field 'nullResource'.
     */
    public boolean getNullResource()
    {
        // Reads the same attribute as isNullResource; the two exist for getter-name variants.
        return _jaxb.isNullResource();
    } //-- boolean getNullResource()

    /**
     * Method hasNullResource.
     * 
     * @return always true
     */
    public boolean hasNullResource()
    {
        // Always true and unrelated to whether nullResource holds a value.
        return true;
    } //-- boolean hasNullResource()

    /**
     * Returns the value of field 'nullResource'. The field
     * 'nullResource' has the following description: Flag
     * indicating this configuration corresponds to an explict
     * SQL NULL being
     * returned for a DUserMetadataBase column.
     * 
     * @return the value of field 'nullResource'.
     */
    public boolean isNullResource()
    {
        return _jaxb.isNullResource();
    } //-- boolean isNullResource()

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
     * Method iterateMetadataBase.
     * 
     * @return an Iterator over all MetadataBase elements
     */
    public java.util.Iterator<MetadataBase> iterateMetadataBase()
    {
        java.util.List<MetadataBase> shellList = MetadataBase.convertList( _jaxb.getMetadataBase() );
        // The iterator is over a copy made by convertList, so its remove() has no effect on this
        // object.
        return shellList.iterator();
    } //-- java.util.Iterator iterateMetadataBase() 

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
    public void removeAllMetadataBase()
    {
        _jaxb.getMetadataBase().clear();
    } //-- void removeAllMetadataBase()

    /**
     * Method removeMetadataBase.
     * 
     * @param vMetadataBase
     * @return true if the object was removed from the collection.
     */
    public boolean removeMetadataBase(final MetadataBase vMetadataBase)
    {
        // Matches by equals on the backing JAXB object and removes only the first match.
        boolean removed = _jaxb.getMetadataBase().remove(vMetadataBase.getJaxb());
        return removed;
    } //-- boolean removeMetadataBase(MetadataBase) 

    /**
     * Method removeMetadataBaseAt.
     * 
     * @param index
     * @return the MetadataBase that was removed.
     */
    public MetadataBase removeMetadataBaseAt(final int index)
    {
        // No bounds check here, so a bad index fails with the list's own
        // IndexOutOfBoundsException.
        java.lang.Object obj = _jaxb.getMetadataBase().remove(index);
        return (MetadataBase)Convert.convert( (com.qualara.repository.schema.jaxb.MetadataBase) obj );
    } //-- MetadataBase removeMetadataBaseAt(int) 

    /**
     * Sets the value of field 'dummy'.
     * 
     * @param dummy the value of field 'dummy'.
     */
    public void setDummy(final java.lang.String dummy)
    {
        _jaxb.setDummy(dummy);
    } //-- void setDummy(java.lang.String)

    /**
     * Method setMetadataBase.
     * 
     * @param index
     * @param vMetadataBase
     */
    public void setMetadataBase(final int index, final MetadataBase vMetadataBase)
        throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        java.util.List<com.qualara.repository.schema.jaxb.MetadataBase> jaxbList = _jaxb.getMetadataBase();
        // Replacing needs an existing position, so index equal to size is rejected.
        if (index < 0 || index >= jaxbList.size()) {
            throw new IndexOutOfBoundsException("setMetadataBase: Index value '" + index + "' not in range [0.." + (jaxbList.size() - 1) + "]");
        }
        
        // The JAXB form from Convert is what gets stored; null handling depends on Convert.
        jaxbList.set(index, Convert.convert( vMetadataBase ));
    } //-- void setMetadataBase(int, MetadataBase) 

    /**
     * Method setMetadataBase.
     * 
     * @param vMetadataBaseArray
     */
    public void setMetadataBase(final MetadataBase[] vMetadataBaseArray)
    {
        //-- copy array
        java.util.List<com.qualara.repository.schema.jaxb.MetadataBase> jaxbList = _jaxb.getMetadataBase();
        
        // Cleared before copying, so a null array leaves the list empty and then throws.
        jaxbList.clear();
        
        for (int i = 0; i < vMetadataBaseArray.length; i++) {
                jaxbList.add( Convert.convert(vMetadataBaseArray[i]) );
        }
    } //-- void setMetadataBase(MetadataBase[]) 

    /**
     * Sets the value of field 'nullResource'. The field
     * 'nullResource' has the following description: Flag
     * indicating this configuration corresponds to an explict
     * SQL NULL being
     * returned for a DUserMetadataBase column.
     * 
     * @param nullResource the value of field 'nullResource'.
     */
    public void setNullResource(final boolean nullResource)
    {
        _jaxb.setNullResource(nullResource);
    } //-- void setNullResource(boolean)

    /**
     * Method unmarshalSelectedMetadata.
     * 
     * @param reader
     * @return the unmarshaled
     * com.qualara.repository.schema.SelectedMetadata
     */
    public static com.qualara.repository.schema.SelectedMetadata unmarshalSelectedMetadata(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds the result through the public constructor, so it gets a new backing object
        // of its own.
        return (com.qualara.repository.schema.SelectedMetadata) Unmarshaller.unmarshal(com.qualara.repository.schema.SelectedMetadata.class, reader);
    } //-- com.qualara.repository.schema.SelectedMetadata unmarshalSelectedMetadata(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // Castor validates against the shell accessors, not the JAXB fields directly.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
