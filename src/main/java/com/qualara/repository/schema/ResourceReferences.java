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
 * A structure that supports resource identities.
 */
@Deprecated
public class ResourceReferences implements Serializable {
	
	private String _referentIdentifier;
	
	private String _referentModel;
	
	private String _reserved;
	
	
	/**
	 * Raw list of ResourceReference elements; nothing checks the element type at insert, so a
	 * wrong type fails only at the casts in the getters.
	 */
	private List _resourceReferenceList;
	
	
	
	/**
	 * Constructs an empty ResourceReferences object
	 */
	public ResourceReferences() {
		// The list starts empty, so the count is 0 and the array getter returns a zero-length
		// array rather than null.
		_resourceReferenceList = new ArrayList();
	}
	
	
	/**
	 * Method addResourceReference
	 *
	 * @exception IndexOutOfBoundsException
	 */
	public void addResourceReference(ResourceReference vResourceReference)
	throws IndexOutOfBoundsException {
		// Appends at the end; a null reference or a duplicate is accepted and stored as given.
		_resourceReferenceList.add(vResourceReference);
	} //-- void addResourceReference(ResourceReference)
	
	
	/**
	 * Method addResourceReference
	 *
	 * @exception IndexOutOfBoundsException
	 */
	public void addResourceReference(int index, ResourceReference vResourceReference)
	throws IndexOutOfBoundsException {
		// Valid positions run from 0 to size inclusive, so index == size appends; anything outside
		// throws IndexOutOfBoundsException from the list itself.
		_resourceReferenceList.add(index, vResourceReference);
	} //-- void addResourceReference(int, ResourceReference)
	
	
	/**
	 * Method enumerateResourceReference
	 */
	public Enumeration enumerateResourceReference() {
		// The enumeration reads the live list, so changing the list while enumerating gives
		// undefined results.
		return Collections.enumeration(_resourceReferenceList);
	} //-- Enumeration enumerateResourceReference()
	
	
	/** 
	 * Getter for referentIdentifier property
	 *
	 * @return the property value, returns null if the property has not been set
	 */
	public String /* TYPE_ResourceURI.Encoded */ getReferentIdentifier() {
		return this._referentIdentifier;
	} //-- String /* TYPE_ResourceURI.Encoded */ getReferentIdentifier()
	
	
	/** 
	 * Getter for referentModel property
	 *
	 * @return the property value, returns null if the property has not been set
	 */
	public String /* TYPE_ResourceModel.NamespaceIdentifier */ getReferentModel() {
		return this._referentModel;
	} //-- String /* TYPE_ResourceModel.NamespaceIdentifier */ getReferentModel()
	
	
	/** 
	 * Getter for reserved property
	 *
	 * @return the property value, returns null if the property has not been set
	 */
	public String getReserved() {
		return this._reserved;
	} //-- String getReserved()
	
	
	/**
	 * Method getResourceReference
	 *
	 * @exception IndexOutOfBoundsException
	 */
	public ResourceReference getResourceReference(int index)
	throws IndexOutOfBoundsException {
		//-- check bounds for index
		if (index < 0 || index >= _resourceReferenceList.size()) {
			// For an empty list the message shows the range as [0..-1], since size - 1 is -1.
			throw new IndexOutOfBoundsException("getResourceReference: Index value '" + index + "' not in range [0.."
												+ (_resourceReferenceList.size() - 1) + "]");
								}
		
		// The explicit bounds check above gives a message naming this method instead of the list's
		// own.
		return (ResourceReference) _resourceReferenceList.get(index);
	} //-- ResourceReference getResourceReference(int)
	
	
	/**
	 * Method getResourceReference
	 */
	public ResourceReference[] getResourceReference() {
		int size = _resourceReferenceList.size();
		ResourceReference[] mArray = new ResourceReference[size];
		// The array is presized so toArray fills it in place; for an empty list the result is a
		// zero-length array.
		return (ResourceReference[]) _resourceReferenceList.toArray(mArray);
	} //-- ResourceReference[] getResourceReference()
	
	
	/**
	 * Method getResourceReferenceCount
	 */
	public int getResourceReferenceCount() {
		return _resourceReferenceList.size();
	} //-- int getResourceReferenceCount()
	
	
	/**
	 * Method isValid
	 */
	public boolean isValid() {
		try {
			validate();
		}
		catch (ValidationException vex) {
			return false;
		}
		return true;
	} //-- boolean isValid()
	
	
	/**
	 * Method iterateResourceReference
	 */
	public Iterator iterateResourceReference() {
		// The iterator is over the live list, so removal through it changes this object.
		return _resourceReferenceList.iterator();
	} //-- Iterator iterateResourceReference()
	
	
	/**
	 * Method marshal
	 */
	public void marshal(Writer out)
	throws MarshalException, ValidationException {
		Marshaller.marshal(this, out);
	} //-- void marshal(Writer)
	
	
	/**
	 * Method marshal
	 */
	public void marshal(ContentHandler handler)
	throws IOException, MarshalException, ValidationException {
		Marshaller.marshal(this, handler);
	} //-- void marshal(ContentHandler)
	
	
	/**
	 * Method removeAllResourceReference
	 */
	public void removeAllResourceReference() {
		_resourceReferenceList.clear();
	} //-- void removeAllResourceReference()
	
	
	/**
	 * Method removeResourceReference
	 */
	public boolean removeResourceReference(ResourceReference vResourceReference) {
		// Removes only the first element equal to the argument, so one duplicate stays behind each
		// time.
		boolean removed = _resourceReferenceList.remove(vResourceReference);
		return removed;
	} //-- boolean removeResourceReference(ResourceReference)
	
	
	/**
	 * Method removeResourceReferenceAt
	 */
	public ResourceReference removeResourceReferenceAt(int index) {
		// No bounds check of its own: an out-of-range index throws the list's
		// IndexOutOfBoundsException.
		Object obj = _resourceReferenceList.remove(index);
		return (ResourceReference) obj;
	} //-- ResourceReference removeResourceReferenceAt(int)
	
	
	/** 
	 * Setter for referentIdentifier property
	 *
	 * @param referentIdentifier - The property value to set
	 */
	public void setReferentIdentifier(String /* set_TYPE_ResourceURI.Encoded */ referentIdentifier) {
		this._referentIdentifier = referentIdentifier;
	} //-- void setReferentIdentifier(String /* set_TYPE_ResourceURI.Encoded */)
	
	
	/** 
	 * Setter for referentModel property
	 *
	 * @param referentModel - The property value to set
	 */
	public void setReferentModel(String /* set_TYPE_ResourceModel.NamespaceIdentifier */ referentModel) {
		this._referentModel = referentModel;
	} //-- void setReferentModel(String /* set_TYPE_ResourceModel.NamespaceIdentifier */)
	
	
	/** 
	 * Setter for reserved property
	 *
	 * @param reserved - The property value to set
	 */
	public void setReserved(String reserved) {
		this._reserved = reserved;
	} //-- void setReserved(String)
	
	
	/**
	 * Method setResourceReference
	 *
	 * @exception IndexOutOfBoundsException
	 */
	public void setResourceReference(int index, ResourceReference vResourceReference)
	throws IndexOutOfBoundsException {
		//-- check bounds for index
		if (index < 0 || index >= _resourceReferenceList.size()) {
			// Unlike add, set refuses index == size, so it can replace an element but never append
			// one.
			throw new IndexOutOfBoundsException("setResourceReference: Index value '" + index + "' not in range [0.."
												+ (_resourceReferenceList.size() - 1) + "]");
								}
		
		_resourceReferenceList.set(index, vResourceReference);
	} //-- void setResourceReference(int, ResourceReference)
	
	
	/**
	 * Method setResourceReference
	 */
	public void setResourceReference(ResourceReference[] vResourceReferenceArray) {
		//-- copy array
		_resourceReferenceList.clear();
		
		// A null array throws NullPointerException only after the list has been cleared, which
		// leaves the object empty; the elements are copied, so later changes to the array do not
		// show here.
		for (int i = 0; i < vResourceReferenceArray.length; i++) {
			_resourceReferenceList.add(vResourceReferenceArray[i]);
		}
	} //-- void setResourceReference(ResourceReference[])
	
	
	/**
	 * Constructs a new ResourceReferences object from marshalled XML provided by the Reader
	 * 
	 * @param reader The Reader providing the marshalled XML 
	 * @return The new ResourceReferences object
	 */
	public static ResourceReferences unmarshalResourceReferences(Reader reader)
	throws MarshalException, ValidationException
	{
		return (ResourceReferences) Unmarshaller.unmarshal(ResourceReferences.class, reader);
	}
	
	
	/**
	 * Method validate
	 */
	public void validate()
	throws ValidationException {
		Validator validator = new Validator();
		// A new Validator is used for each call.
		validator.validate(this);
	} //-- void validate()
	
} //-- com.qualara.repository.schema.ResourceReferences
