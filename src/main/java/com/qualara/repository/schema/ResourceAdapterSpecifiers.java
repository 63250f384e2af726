package com.qualara.repository.schema;

import java.util.ArrayList;
import java.util.List;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Unlike the JAXB-backed classes, this one keeps its own fields and list directly.
 */
@Deprecated
public class ResourceAdapterSpecifiers implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public ResourceAdapterSpecifiers() 
     {
        super();
        // The list is created once here and never replaced, so it is never null; setReserved is
        // the only way to change the reserved field.
        _resourceAdapterSpecifierList = new ArrayList();
    }

      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vResourceAdapterSpecifier
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addResourceAdapterSpecifier(
            final com.qualara.repository.schema.ResourceAdapterSpecifier vResourceAdapterSpecifier)
    throws java.lang.IndexOutOfBoundsException
    {
        // Accepts any object, null included, since the raw list does no type or null checks.
        _resourceAdapterSpecifierList.add(vResourceAdapterSpecifier);
    } //-- void addResourceAdapterSpecifier(com.qualara.repository.schema.ResourceAdapterSpecifier) 

    /**
     * 
     * 
     * @param index
     * @param vResourceAdapterSpecifier
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addResourceAdapterSpecifier(
            final int index,
            final com.qualara.repository.schema.ResourceAdapterSpecifier vResourceAdapterSpecifier)
    throws java.lang.IndexOutOfBoundsException
    {
        // Index may range from 0 to size inclusive; outside that the list throws.
        _resourceAdapterSpecifierList.add(index, vResourceAdapterSpecifier);
    } //-- void addResourceAdapterSpecifier(int, com.qualara.repository.schema.ResourceAdapterSpecifier) 

    /**
     * Method enumerateResourceAdapterSpecifier.
     * 
     * @return an Enumeration over all
     * com.qualara.repository.schema.ResourceAdapterSpecifier elements
     */
    public java.util.Enumeration enumerateResourceAdapterSpecifier()
    {
        // The enumeration is backed by the live list; changing the list while enumerating may
        // fail.
        return java.util.Collections.enumeration(_resourceAdapterSpecifierList);
    } //-- java.util.Enumeration enumerateResourceAdapterSpecifier() 

    /**
     * Returns the value of field 'Reserved'.
     * 
     * @return String
     * @return the value of field 'Reserved'.
     */
    public String getReserved()
    {
        return this._reserved;
    } //-- String getReserved() 

    /**
     * Method getResourceAdapterSpecifier.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * com.qualara.repository.schema.ResourceAdapterSpecifier at the
     * given index
     */
    public com.qualara.repository.schema.ResourceAdapterSpecifier getResourceAdapterSpecifier(
            final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if ( (index < 0) || (index >= _resourceAdapterSpecifierList.size()) )
        {
            throw new IndexOutOfBoundsException(
                    "getResourceAdapterSpecifier: Index value '" + index + 
                    "' not in range [0.." + (this._resourceAdapterSpecifierList.size()- 1) + "]");
        }
        
        // The cast holds because every add and set method only accepts this element type.
        return (com.qualara.repository.schema.ResourceAdapterSpecifier) _resourceAdapterSpecifierList.get(index);
    } //-- com.qualara.repository.schema.ResourceAdapterSpecifier getResourceAdapterSpecifier(int) 

    /**
     * Method getResourceAdapterSpecifier.Returns the contents of
     * the collection in an Array.  <p>Note:  Just in case the
     * collection contents are changing in another thread, we pass
     * a 0-length Array of the correct type into the API call. 
     * This way we <i>know</i> that the Array returned is of
     * exactly the correct length.
     * 
     * @return this collection as an Array
     */
    public com.qualara.repository.schema.ResourceAdapterSpecifier[] getResourceAdapterSpecifier()
    {
        com.qualara.repository.schema.ResourceAdapterSpecifier[] array = new com.qualara.repository.schema.ResourceAdapterSpecifier[0];
        // The zero-length typed array makes toArray return an array of exact size and element
        // type, so the cast cannot fail.
        return (com.qualara.repository.schema.ResourceAdapterSpecifier[]) this._resourceAdapterSpecifierList.toArray(array);
    } //-- com.qualara.repository.schema.ResourceAdapterSpecifier[] getResourceAdapterSpecifier() 

    /**
     * Method getResourceAdapterSpecifierCount.
     * 
     * @return the size of this collection
     */
    public int getResourceAdapterSpecifierCount()
    {
        return this._resourceAdapterSpecifierList.size();
    } //-- int getResourceAdapterSpecifierCount() 

    /**
     * Method isValid.
     * 
     * @return true if this object is schema valid according to
     * the embedded schema, false otherwise.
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
     * Method iterateResourceAdapterSpecifier.
     * 
     * @return an Iterator over all
     * com.qualara.repository.schema.ResourceAdapterSpecifier
     * elements
     */
    public java.util.Iterator iterateResourceAdapterSpecifier()
    {
        // The live list iterator; its remove changes this object's contents.
        return _resourceAdapterSpecifierList.iterator();
    } //-- java.util.Iterator iterateResourceAdapterSpecifier() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeAllResourceAdapterSpecifier.
     */
    public void removeAllResourceAdapterSpecifier()
    {
        this._resourceAdapterSpecifierList.clear();
    } //-- void removeAllResourceAdapterSpecifier() 

    /**
     * Method removeResourceAdapterSpecifier.
     * 
     * @param vResourceAdapterSpecifier
     * @return true if the object was removed from the collection.
     */
    public boolean removeResourceAdapterSpecifier(
            final com.qualara.repository.schema.ResourceAdapterSpecifier vResourceAdapterSpecifier)
    {
        // Removes the first element equal to the argument under ResourceAdapterSpecifier's equals.
        boolean removed = _resourceAdapterSpecifierList.remove(vResourceAdapterSpecifier);
        return removed;
    } //-- boolean removeResourceAdapterSpecifier(com.qualara.repository.schema.ResourceAdapterSpecifier) 

    /**
     * Method removeResourceAdapterSpecifierAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public com.qualara.repository.schema.ResourceAdapterSpecifier removeResourceAdapterSpecifierAt(
            final int index)
    {
        // No explicit bounds check; out-of-range indexes raise the list's own exception.
        java.lang.Object obj = _resourceAdapterSpecifierList.remove(index);
        return (com.qualara.repository.schema.ResourceAdapterSpecifier) obj;
    } //-- com.qualara.repository.schema.ResourceAdapterSpecifier removeResourceAdapterSpecifierAt(int) 

    /**
     * Sets the value of field 'Reserved'.
     * 
     * @param Reserved the value of field 'Reserved'.
     */
    public void setReserved(
            final String reserved)
    {
        this._reserved = reserved;
    } //-- void setReserved(String) 

    /**
     * Method setResourceAdapterSpecifier.
     * 
     * @param index
     * @param vResourceAdapterSpecifier
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setResourceAdapterSpecifier(
            final int index,
            final com.qualara.repository.schema.ResourceAdapterSpecifier vResourceAdapterSpecifier)
    throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if ( (index < 0) || (index >= _resourceAdapterSpecifierList.size()) )
        {
            throw new IndexOutOfBoundsException(
                    "setResourceAdapterSpecifier: Index value '" + index + 
                    "' not in range [0.." + (this._resourceAdapterSpecifierList.size()- 1) + "]");
        }
        
        _resourceAdapterSpecifierList.set(index, vResourceAdapterSpecifier);
    } //-- void setResourceAdapterSpecifier(int, com.qualara.repository.schema.ResourceAdapterSpecifier) 

    /**
     * Method setResourceAdapterSpecifier.
     * 
     * @param vResourceAdapterSpecifierArray
     */
    public void setResourceAdapterSpecifier(
            final com.qualara.repository.schema.ResourceAdapterSpecifier[] vResourceAdapterSpecifierArray)
    {
        //-- copy array
        _resourceAdapterSpecifierList.clear();
        // The list is cleared before copying, so a null array leaves it empty and then throws.
        for (int i = 0; i < vResourceAdapterSpecifierArray.length; i++) {
                this._resourceAdapterSpecifierList.add(vResourceAdapterSpecifierArray[i]);
        }
    } //-- void setResourceAdapterSpecifier(com.qualara.repository.schema.ResourceAdapterSpecifier[]) 

    /**
     * Method unmarshalResourceAdapterSpecifiers.
     * 
     * @param reader
     * @return the unmarshaled
     * com.qualara.repository.schema.ResourceAdapterSpecifiers
     */
    public static com.qualara.repository.schema.ResourceAdapterSpecifiers unmarshalResourceAdapterSpecifiers(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.qualara.repository.schema.ResourceAdapterSpecifiers) Unmarshaller.unmarshal(com.qualara.repository.schema.ResourceAdapterSpecifiers.class, reader);
    } //-- com.qualara.repository.schema.ResourceAdapterSpecifiers unmarshalResourceAdapterSpecifiers(java.io.Reader) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

      //-----------/
     //- Members -/
    //-----------/

    private String _reserved;

    /**
     * Field _resourceAdapterSpecifierList
     */
    private List _resourceAdapterSpecifierList;


}
