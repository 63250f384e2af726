package com.qualara.repository.schema;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Castor-bound holder of an ordered, mutable list of custom property values, together with
 * optional identification and resource specifiers.
 */
@Deprecated
public class QualifiedCustomPropertyValuesSpecifier  implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private IdentificationSpecifier _identificationSpecifier;

    private ResourceSpecifier _resourceSpecifier;

    private java.util.List _customPropertyValueList;


      //----------------/
     //- Constructors -/
    //----------------/

    public QualifiedCustomPropertyValuesSpecifier() {
        super();
        // The list is never null, so counts and iteration work before any value has been added.
        _customPropertyValueList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vCustomPropertyValue
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCustomPropertyValue(CustomPropertyValue vCustomPropertyValue)
        throws java.lang.IndexOutOfBoundsException
    {
        _customPropertyValueList.add(vCustomPropertyValue);
    } //-- void addCustomPropertyValue(CustomPropertyValue) 

    /**
     * 
     * 
     * @param index
     * @param vCustomPropertyValue
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCustomPropertyValue(int index, CustomPropertyValue vCustomPropertyValue)
        throws java.lang.IndexOutOfBoundsException
    {
        // ArrayList itself throws for index < 0 or index > size; index == size appends at the end.
        _customPropertyValueList.add(index, vCustomPropertyValue);
    } //-- void addCustomPropertyValue(int, CustomPropertyValue) 

    /**
     * Method enumerateCustomPropertyValue
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateCustomPropertyValue()
    {
        // The enumeration reads the live list, so changing the list while enumerating can throw.
        return Collections.enumeration(_customPropertyValueList);
    } //-- java.util.Enumeration enumerateCustomPropertyValue() 

    /**
     * Method getCustomPropertyValue
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public CustomPropertyValue getCustomPropertyValue(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _customPropertyValueList.size())) {
            // For an empty list the message shows the range as [0..-1].
            throw new IndexOutOfBoundsException("getCustomPropertyValue: Index value '" + index + "' not in range [0.." + (_customPropertyValueList.size() - 1) + "]");
        }

        return (CustomPropertyValue) _customPropertyValueList.get(index);
    } //-- CustomPropertyValue getCustomPropertyValue(int) 

    /**
     * Method getCustomPropertyValue
     * 
     * @return CustomPropertyValue
     */
    public CustomPropertyValue[] getCustomPropertyValue()
    {
        int size = _customPropertyValueList.size();
        // The array is a snapshot; later changes to the list do not reach it, although its
        // elements are the same objects.
        CustomPropertyValue[] mArray = new CustomPropertyValue[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (CustomPropertyValue) _customPropertyValueList.get(index);
        }
        return mArray;
    } //-- CustomPropertyValue[] getCustomPropertyValue() 

    /**
     * Method getCustomPropertyValueCount
     * 
     * @return int
     */
    public int getCustomPropertyValueCount()
    {
        return _customPropertyValueList.size();
    } //-- int getCustomPropertyValueCount() 

    /**
     * Returns the value of field 'identificationSpecifier'.
     * 
     * @return the value of field 'IdentificationSpecifier'.
     */
    public IdentificationSpecifier getIdentificationSpecifier()
    {
        return this._identificationSpecifier;
    } //-- IdentificationSpecifier getIdentificationSpecifier() 

    /**
     * Returns the value of field 'resourceSpecifier'.
     * 
     * @return the value of field 'ResourceSpecifier'.
     */
    public ResourceSpecifier getResourceSpecifier()
    {
        return this._resourceSpecifier;
    } //-- ResourceSpecifier getResourceSpecifier() 

    /**
     * Method isValid
     * 
     * @return true if this object is valid according to the
     * schema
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
     * Method iterateCustomPropertyValue
     * 
     * @return Iterator
     */
    public java.util.Iterator iterateCustomPropertyValue()
    {
        // The iterator is live, so it supports remove() and fails fast if the list changes during
        // iteration.
        return _customPropertyValueList.iterator();
    } //-- java.util.Iterator iterateCustomPropertyValue() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeAllCustomPropertyValue
     * 
     */
    public void removeAllCustomPropertyValue()
    {
        _customPropertyValueList.clear();
    } //-- void removeAllCustomPropertyValue() 

    /**
     * Method removeCustomPropertyValue
     * 
     * @param vCustomPropertyValue
     * @return boolean
     */
    public boolean removeCustomPropertyValue(CustomPropertyValue vCustomPropertyValue)
    {
        // This removes only the first element that equals the argument, and returns false when
        // none does.
        boolean removed = _customPropertyValueList.remove(vCustomPropertyValue);
        return removed;
    } //-- boolean removeCustomPropertyValue(CustomPropertyValue) 

    /**
     * Method removeCustomPropertyValueAt
     * 
     * @param index
     * @return CustomPropertyValue
     */
    public CustomPropertyValue removeCustomPropertyValueAt(int index)
    {
        // There is no explicit bounds check here, so ArrayList throws for an index outside
        // 0..size-1.
        java.lang.Object obj = _customPropertyValueList.remove(index);
        return (CustomPropertyValue) obj;
    } //-- CustomPropertyValue removeCustomPropertyValueAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vCustomPropertyValue
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setCustomPropertyValue(int index, CustomPropertyValue vCustomPropertyValue)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _customPropertyValueList.size())) {
            throw new IndexOutOfBoundsException("setCustomPropertyValue: Index value '" + index + "' not in range [0.." + (_customPropertyValueList.size() - 1) + "]");
        }

        // Only existing slots can be replaced; set cannot be used to append, so use add for that.
        _customPropertyValueList.set(index, vCustomPropertyValue);
    } //-- void setCustomPropertyValue(int, CustomPropertyValue) 

    /**
     * 
     * 
     * @param vCustomPropertyValueArray
     */
    public void setCustomPropertyValue(CustomPropertyValue[] vCustomPropertyValueArray)
    {
        //-- copy array
        _customPropertyValueList.clear();

        // A null array throws NullPointerException only after the list has already been cleared,
        // which leaves it empty.
        for (int i = 0; i < vCustomPropertyValueArray.length; i++) {
                _customPropertyValueList.add(vCustomPropertyValueArray[i]);
        }
    } //-- void setCustomPropertyValue(CustomPropertyValue[]) 

    /**
     * Sets the value of field 'identificationSpecifier'.
     * 
     * @param identificationSpecifier the value of field
     * 'identificationSpecifier'.
     */
    public void setIdentificationSpecifier(IdentificationSpecifier identificationSpecifier)
    {
        this._identificationSpecifier = identificationSpecifier;
    } //-- void setIdentificationSpecifier(IdentificationSpecifier) 

    /**
     * Sets the value of field 'resourceSpecifier'.
     * 
     * @param resourceSpecifier the value of field
     * 'resourceSpecifier'.
     */
    public void setResourceSpecifier(ResourceSpecifier resourceSpecifier)
    {
        this._resourceSpecifier = resourceSpecifier;
    } //-- void setResourceSpecifier(ResourceSpecifier) 

    /**
     * Method unmarshalQualifiedCustomPropertyValuesSpecifier
     * 
     * @param reader
     */
    public static QualifiedCustomPropertyValuesSpecifier unmarshalQualifiedCustomPropertyValuesSpecifier(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (QualifiedCustomPropertyValuesSpecifier) org.exolab.castor.xml.Unmarshaller.unmarshal(com.qualara.repository.schema.QualifiedCustomPropertyValuesSpecifier.class, reader);
    } //-- QualifiedCustomPropertyValuesSpecifier unmarshalQualifiedCustomPropertyValuesSpecifier(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
