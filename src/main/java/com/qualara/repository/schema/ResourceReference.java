package com.qualara.repository.schema;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * A reference from one resource to another
 */
@Deprecated
public class ResourceReference implements Serializable {
	
	private String /* TYPE_MimeType */ _contentType;
	
	/**
	 * A false value here cannot tell "set to false" from "never set"; _has_dangling records which
	 * one applies.
	 */
	private boolean _dangling = false;
	
	/**
	 * keeps track of state for field: _dangling
	 */
	private boolean _has_dangling;
	
	private String _uri;
	
	private IdentificationSpecifier _identificationSpecifier;
	
	private ResourceID _resourceID;
	
	private ResourcePath _resourcePath;
	
	
	
	/**
	 * Method deleteDangling.
	 */
	public void deleteDangling() {
		// Only the presence flag is cleared; _dangling keeps its old value, so getDangling() may
		// still return true after this call.
		this._has_dangling= false;
	} //-- void deleteDangling()
	
	
	/** 
	 * Getter for contentType property
	 *
	 * @return the property value, returns null if the property has not been set
	 */
	public String /* TYPE_MimeType */ getContentType() {
		return this._contentType;
	} //-- String /* TYPE_MimeType */ getContentType() 
	
	
	/** 
	 * Getter for dangling property
	 *
	 * @return the property value
	 */
	public boolean getDangling() {
		// getDangling and isDangling return the same field; both exist so either bean naming style
		// finds the property.
		return this._dangling;
	} //-- boolean getDangling()
	
	
	/** 
	 * Getter for identificationSpecifier property
	 *
	 * @return the property value, returns null if the property has not been set
	 */
	public IdentificationSpecifier getIdentificationSpecifier()
	{
		return this._identificationSpecifier;
	}
	
	
	/** 
	 * Getter for resourceID property
	 *
	 * @return the property value, returns null if the property has not been set
	 */
	public ResourceID getResourceID()
	{
		return this._resourceID;
	}
	
	
	/** 
	 * Getter for resourcePath property
	 *
	 * @return the property value, returns null if the property has not been set
	 */
	public ResourcePath getResourcePath()
	{
		return this._resourcePath;
	}
	
	
	/** 
	 * Getter for uri property
	 *
	 * @return the property value, returns null if the property has not been set
	 */
	public String /* TYPE_ResourceURI.Encoded */ getUri() {
		return this._uri;
	} //-- String /* TYPE_ResourceURI.Encoded */ getUri() 
	
	
	/**
	 * Method hasDangling
	 */
	public boolean hasDangling() {
		// Returns whether setDangling has been called since construction or the last
		// deleteDangling.
		return this._has_dangling;
	} //-- boolean hasDangling()
	
	
	/** 
	 * Returns the value of field 'dangling'.
	 * 
	 * @return the value of field 'dangling'.
	 */
	public boolean isDangling() {
		return this._dangling;
	} //-- boolean isDangling()
	
	
	/**
	 * Method isValid
	 */
	public boolean isValid() {
		try {
			// The instance is judged valid only when validate() throws nothing.
			validate();
		}
		catch (ValidationException vex) {
			return false;
		}
		return true;
	} //-- boolean isValid()
	
	
	/**
	 * Method marshal
	 */
	public void marshal(Writer out)
	throws MarshalException, ValidationException {
		// Castor marshals the fields as they stand; an unset dangling flag is told apart by
		// hasDangling, not by the boolean value.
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
	 * Setter for contentType property
	 * <p/>
	 * This is the mime type of the resource
	 *
	 * @param contentType - The property value to set
	 */
	public void setContentType(String /* set_TYPE_MimeType */ contentType) {
		this._contentType = contentType;
	} //-- void setContentType(String /* set_TYPE_MimeType */)
	
	
	/** 
	 * Setter for dangling property
	 * <p/>
	 * An indicator of whether or not this is a "dangling" reference.
	 *
	 * @param dangling - The property value to set
	 */
	public void setDangling(boolean dangling) {
		this._dangling = dangling;
		// Setting any value, false included, marks the field as present.
		this._has_dangling = true;
	} //-- void setDangling(boolean)
	
	
	/** 
	 * Setter for identificationSpecifier property
	 *
	 * @param identificationSpecifier - The property value to set
	 */
	public void setIdentificationSpecifier(IdentificationSpecifier identificationSpecifier)
	{
		this._identificationSpecifier = identificationSpecifier;
	}
	
	
	/** 
	 * Setter for resourceID property
	 *
	 * @param resourceID - The property value to set
	 */
	public void setResourceID(ResourceID resourceID)
	{
		this._resourceID = resourceID;
	}
	
	
	/** 
	 * Setter for resourcePath property
	 *
	 * @param resourcePath - The property value to set
	 */
	public void setResourcePath(ResourcePath resourcePath)
	{
		// The reference is stored as given, so later changes to the passed ResourcePath show
		// through here.
		this._resourcePath = resourcePath;
	}
	
	
	/** 
	 * Setter for uri property
	 *
	 * @param uri - The property value to set
	 */
	public void setUri(String /* set_TYPE_ResourceURI.Encoded */ uri) {
		this._uri = uri;
	} //-- void setUri(String /* set_TYPE_ResourceURI.Encoded */)
	
	
	/**
	 * Constructs a new ResourceReference object from marshalled XML provided by the Reader
	 * 
	 * @param reader The Reader providing the marshalled XML 
	 * @return The new ResourceReference object
	 */
	public static ResourceReference unmarshalResourceReference(Reader reader)
	throws MarshalException, ValidationException
	{
		// The cast assumes Castor returns this exact class for the given type.
		return (ResourceReference) Unmarshaller.unmarshal(ResourceReference.class, reader);
	}
	
	
	/**
	 * Method validate
	 */
	public void validate()
	throws ValidationException {
		Validator validator = new Validator();
		// A new Validator is made for each call.
		validator.validate(this);
	} //-- void validate()
	
} //-- com.qualara.repository.schema.ResourceReference
