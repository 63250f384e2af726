package com.qualara.repository.schema;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Kept only for compatibility; the raw, untyped list accepts any object, and a wrong type surfaces
 * only as a ClassCastException on read.
 */
@Deprecated
public class CustomPropertyValueSet implements Serializable {
	/**
	 * Never null: created in the constructor and afterwards only cleared or modified, never
	 * reassigned.
	 */
	private List _customPropertyValueList;
    
    /**
     * Constructs a new CustomPropertyValueSet
     * 
     */
    public CustomPropertyValueSet() {
        _customPropertyValueList = new ArrayList();
    }

    /**
     * Adds the CustomPropertyValue to this CustomPropertyValueSet
     * 
     * @param vCustomPropertyValue
     *            new CustomPropertyValue to add.
     */
    public void addCustomPropertyValue(CustomPropertyValue vCustomPropertyValue)
    throws java.lang.IndexOutOfBoundsException {
        // Null and duplicate entries are accepted; no uniqueness is enforced despite the class
        // name.
        _customPropertyValueList.add(vCustomPropertyValue);
    }

    /**
     * Adds the CustomPropertyValue to this CustomPropertyValueSet
     * 
     * @param index
     *            location to insert the new CustomPropertyValue
     * @param vCustomPropertyValue
     *            new CustomPropertyValue to add
     * @throws IndexOutOfBoundsException
     *             if the index argument is out of range
     */
    public void addCustomPropertyValue(
            int index,
            CustomPropertyValue vCustomPropertyValue)
    throws java.lang.IndexOutOfBoundsException {
        // Valid indexes run from 0 to the current size inclusive; inserting at size appends.
        _customPropertyValueList.add(index, vCustomPropertyValue);
    }

    /**
     * Method enumerateCustomPropertyValue.
     * 
     * @return an Enumeration over all possible elements of this CustomPropertyValueSet
     */
    public Enumeration enumerateCustomPropertyValue(
    ) {
        // Enumerates the live list, so changing the set while enumerating gives undefined results.
        return Collections.enumeration(_customPropertyValueList);
    }

    /**
     * Method getCustomPropertyValue.
     * 
     * @param index
     * @throws IndexOutOfBoundsException
     *             if the index argument is out of range
     * @return the CustomPropertyValue at the index location
     */
    public CustomPropertyValue getCustomPropertyValue(int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _customPropertyValueList.size()) {
            // For an empty set the message reports the range as [0..-1].
            throw new IndexOutOfBoundsException("getCustomPropertyValue: Index value '" + index + "' not in range [0.." + (_customPropertyValueList.size() - 1) + "]");
        }
        
        // The cast fails if an element of another type got into the raw list.
        return (CustomPropertyValue) _customPropertyValueList.get(index);
    }

    /**
     * Method getCustomPropertyValue.Returns the contents of the collection in an Array.  <p>Note:  Just in case the collection contents are changing in another thread, we pass a 0-length Array of the correct type into the API call.  This way we <i>know</i> that the Array returned is of exactly the correct length.</p>
     * 
     * @return this collection as an Array
     */
    public CustomPropertyValue[] getCustomPropertyValue(
    ) {
        // A zero-length array lets toArray allocate one of exactly the current size and of the
        // right component type.
        CustomPropertyValue[] array = new CustomPropertyValue[0];
        return (CustomPropertyValue[]) _customPropertyValueList.toArray(array);
    }

    /**
     * Method getCustomPropertyValueCount.
     * 
     * @return the size of this collection
     */
    public int getCustomPropertyValueCount(
    ) {
        // Counts every entry, nulls and duplicates included.
        return _customPropertyValueList.size();
    }

    /**
     * Provides a quick way to check whether or not the internal data structures are valid based on validation rules defined in the
     * XML schema.
     * 
     * @return a <code>true</code> result if the data model is valid; <code>false</code> otherwise.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vEx) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateCustomPropertyValue.
     * 
     * @return an Iterator over all possible elements in this CustomPropertyValueSet
     */
    public Iterator iterateCustomPropertyValue(
    ) {
        // The iterator supports remove, which changes this set directly.
        return _customPropertyValueList.iterator();
    }

    /**
     * Marshals the shell/JAXB to the given Writer export location.
     * 
     * @param out
     *            location to marshal this shell type.
     * @throws MarshalException
     * @throws ValidationException
     */
    public void marshal(Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    /**
     * Marshals the shell/JAXB to the given ContentHandler export location.
     * 
     * @param handler
     *            SAX2 ContentHandler to marshal this shell type.
     * @throws IOException
     * @throws MarshalException
     * @throws ValidationException
     */
    public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Method removeAllCustomPropertyValue.
     * 
     */
    public void removeAllCustomPropertyValue(
    ) {
        // Empties the list in place; it stays usable for further adds.
        _customPropertyValueList.clear();
    }

    /**
     * Method removeCustomPropertyValue.
     * 
     * @param vCustomPropertyValue
     * @return true if the object was removed from the collection.
     */
    public boolean removeCustomPropertyValue(
            CustomPropertyValue vCustomPropertyValue) {
        // Removes only the first entry equal to the argument, using the equals of the value class,
        // which compares wrapped JAXB objects.
        boolean removed = _customPropertyValueList.remove(vCustomPropertyValue);
        return removed;
    }

    /**
     * Method removeCustomPropertyValueAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public CustomPropertyValue removeCustomPropertyValueAt(
            int index) {
        // Unlike get and set, no explicit bounds check: the list itself throws
        // IndexOutOfBoundsException for a bad index.
        Object obj = _customPropertyValueList.remove(index);
        return (CustomPropertyValue) obj;
    }

    /**
     * Replaces the CustomPropertyValue at the given location.
     * 
     * @param index
     * @param vCustomPropertyValue
     * @throws IndexOutOfBoundsException
     *             if the index argument is out of range
     */
    public void setCustomPropertyValue(
            int index,
            CustomPropertyValue vCustomPropertyValue)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _customPropertyValueList.size()) {
            // Replacing is allowed only at an existing index, from 0 to size - 1; use add to
            // append.
            throw new IndexOutOfBoundsException("setCustomPropertyValue: Index value '" + index + "' not in range [0.." + (_customPropertyValueList.size() - 1) + "]");
        }
        
        _customPropertyValueList.set(index, vCustomPropertyValue);
    }

    /**
     * Replaces the contents of this set with the given array.
     * 
     * @param vCustomPropertyValueArray
     */
    public void setCustomPropertyValue(
            CustomPropertyValue[] vCustomPropertyValueArray) {
        //-- copy array
        _customPropertyValueList.clear();
        
        // A null array throws NullPointerException after the clear, leaving the set empty instead
        // of unchanged.
        for (int i = 0; i < vCustomPropertyValueArray.length; i++) {
                _customPropertyValueList.add(vCustomPropertyValueArray[i]);
        }
    }

    /**
     * Reads a CustomPropertyValueSet from the Reader stream.
     * 
     * @param reader
     * @throws MarshalException
     * @throws ValidationException
     */
    @SuppressWarnings("unchecked")
	public static CustomPropertyValueSet unmarshalCustomPropertyValueSet(Reader reader) throws MarshalException, ValidationException {
        // The cast assumes Castor returns this exact class; other content fails with
        // ClassCastException.
        return (CustomPropertyValueSet) Unmarshaller.unmarshal(CustomPropertyValueSet.class, reader);
    }
    
    /**
     * Provides a way to explicitly throw a {@link ValidationException} if the internal data structures are invalid based on
     * validation rules defined in the XML schema.
     * 
     * @throws ValidationException
     *             If the internal data structures are not valid based on validation rules specified in the XML schema.
     */
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
