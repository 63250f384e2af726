/*
 * Keeps an ordered list of PropertyValue entries on top of the name and type code inherited from
 * PropertyBase, and converts the object to and from XML through Castor. The list is filled and
 * read through the add, get, set and remove methods. marshal writes the object to a writer or SAX
 * handler, and the static unmarshal reads one back. validate runs a Castor Validator, and isValid
 * reports its outcome as a boolean.
 */
package com.qualara.cop.schema;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * GroupProperty holding an array of PropertValues
 */
@Deprecated
public class PropertyValueArray extends com.qualara.cop.schema.PropertyBase 
implements java.io.Serializable {

	  //--------------------------/
	 //- Class/Member Variables -/
	//--------------------------/

	/**
	 * List of PropertyValues
	 *          
	 */
	private java.util.List _propertyValueList;


	  //----------------/
	 //- Constructors -/
	//----------------/

	public PropertyValueArray() 
	{
		super();
		// This list is assigned only here, so every accessor shares it; it accepts nulls and
		// duplicate entries.
		_propertyValueList = new ArrayList();
	}


	public void addPropertyValue(com.qualara.cop.schema.PropertyValue vPropertyValue) throws java.lang.IndexOutOfBoundsException 
	{
		_propertyValueList.add(vPropertyValue);
	}


	public void addPropertyValue(int index, com.qualara.cop.schema.PropertyValue vPropertyValue) throws java.lang.IndexOutOfBoundsException 
	{
		// Relies on the list's own bounds check, where the index may equal size. With 2 values,
		// index 2 appends while index 3 throws IndexOutOfBoundsException.
		_propertyValueList.add(index, vPropertyValue);
	}


	public java.util.Enumeration enumeratePropertyValue()
	{
		return java.util.Collections.enumeration(_propertyValueList);
	}


	/**
	 * Returns the value at the given index
	 *          
	 */
	public com.qualara.cop.schema.PropertyValue getPropertyValue(int index) throws java.lang.IndexOutOfBoundsException 
	{
		//-- check bounds for index
		if ((index < 0) || (index >= _propertyValueList.size()))
		{
			// The message prints size minus one as the upper bound, so an empty list reports
			// [0..-1].
			throw new IndexOutOfBoundsException("getPropertyValue: Index value '" + index + "' not in range [0.." + (_propertyValueList.size() - 1) + "]");
		}


		return (com.qualara.cop.schema.PropertyValue) _propertyValueList.get(index);
	}


	public com.qualara.cop.schema.PropertyValue[] getPropertyValue()
	{
		int size = _propertyValueList.size();
		// The array is built anew on each call, so changing the returned array leaves the list as
		// it was; the PropertyValue objects themselves are shared, not copied.
		com.qualara.cop.schema.PropertyValue[] mArray = new com.qualara.cop.schema.PropertyValue[size];
		for (int index = 0; index < size; index++)
		{
			mArray[index] = (com.qualara.cop.schema.PropertyValue) _propertyValueList.get(index);
		}
		return mArray;
	}


	public int getPropertyValueCount()
	{
		return _propertyValueList.size();
	}


	public boolean isValid()
	{
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}


	public java.util.Iterator iteratePropertyValue()
	{
		return _propertyValueList.iterator();
	}


	public void marshal(java.io.Writer out)
		throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		Marshaller.marshal(this, out);
	}


	public void marshal(org.xml.sax.ContentHandler handler)
		throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		Marshaller.marshal(this, handler);
	}


	public void removeAllPropertyValue()
	{
		_propertyValueList.clear();
	}


	public boolean removePropertyValue(com.qualara.cop.schema.PropertyValue vPropertyValue)
	{
		// Removes only the first entry that is equal to the argument by equals, and returns false
		// when none matches.
		boolean removed = _propertyValueList.remove(vPropertyValue);
		return removed;
	}


	/**
	 * Removes and returns the element at the given index
	 *          
	 */
	public com.qualara.cop.schema.PropertyValue removePropertyValueAt(int index )
	{
		Object obj = _propertyValueList.remove(index);
		return (com.qualara.cop.schema.PropertyValue) obj;
	}


	public void setPropertyValue(int index, com.qualara.cop.schema.PropertyValue vPropertyValue) throws java.lang.IndexOutOfBoundsException 
	{
		//-- check bounds for index
		if ((index < 0) || (index >= _propertyValueList.size()))
		{
			throw new IndexOutOfBoundsException("setPropertyValue: Index value '" + index + "' not in range [0.." + (_propertyValueList.size() - 1) + "]");
		}


		// Replaces an existing slot only. The check above rejects an index equal to size, so
		// appending needs addPropertyValue.
		_propertyValueList.set(index, vPropertyValue);
	}


	/**
	 * Set the arrays entry
	 *          
	 */
	public void setPropertyValue(com.qualara.cop.schema.PropertyValue[] vPropertyValueArray)
	{
		//-- init list
		_propertyValueList.clear();
		// Clearing happens first, so a null array leaves the list empty as NullPointerException is
		// thrown.
		for (int i = 0; i < vPropertyValueArray.length; i++) {
			_propertyValueList.add(vPropertyValueArray[i]);
		}
	}


	public static com.qualara.cop.schema.CopElement unmarshal(java.io.Reader reader)
		throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		// The result is declared as CopElement, so callers that need the list methods must cast it
		// to PropertyValueArray, the class passed to the unmarshaller.
		return (com.qualara.cop.schema.CopElement) Unmarshaller.unmarshal(com.qualara.cop.schema.PropertyValueArray.class, reader);
	}


	public void validate()
		throws org.exolab.castor.xml.ValidationException
	{
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}


}
