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
 * Identification of an implementation of a resource
 */
public class ResourceImplementationId implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Every property read and write goes straight through to this JAXB object, so this wrapper
	 * holds no state of its own.
	 */
	private final com.qualara.repository.schema.jaxb.ResourceImplementationId _jaxb;
	
	protected com.qualara.repository.schema.jaxb.ResourceImplementationId getJaxb()
	{
		return _jaxb;
	}
	
	
	/**
	 * Maps to hashCode() for the equivalent JAXB object
	 */
	public int hashCode()
	{
		// Equality and hash both come from the JAXB object, so two wrappers around equal JAXB
		// objects act as the same key in hash collections.
		return _jaxb.hashCode();
	}
	
	
	/**
	 * Maps to equals() for the equivalent JAXB object
	 */
	public boolean equals(Object obj)
	{
		// The instanceof test also accepts subclasses, so a subclass that adds state must override
		// equals to keep the comparison symmetric.
		if( obj == null || ! (obj instanceof ResourceImplementationId) )
			return false;
		
		return _jaxb.equals(((ResourceImplementationId)obj)._jaxb);
	}
	
	
	/**
	 * Constructs a new ResourceImplementationId with a new internal JAXB object
	 */
	public ResourceImplementationId()
	{
		// The public constructor gives the wrapper its own JAXB object; only the protected
		// constructor shares one with a parent.
		this(new com.qualara.repository.schema.jaxb.ResourceImplementationId());
	}
	
	
	/**
	 * Constructs a new ResourceImplementationId with a borrowed reference from the parent.
	 * The parent takes responsibility for the underlying JAXB object lifecycle.
	 */
	protected ResourceImplementationId(com.qualara.repository.schema.jaxb.ResourceImplementationId jaxb)
	{
		// The field is assigned before the null check, but the exception still stops any instance
		// with a null JAXB reference from escaping the constructor.
		_jaxb = jaxb;
		
		if( _jaxb == null )
			throw new IllegalArgumentException("JAXB reference cannot be null when constructing "+ResourceImplementationId.class.getName());
	}
	
	
	
	
	/** 
	 * Getter for id property
	 *
	 * @return the property value
	 */
	public ResourceID getId()
	{
		// Each getter converts on every call, so changes to the result affect the JAXB object only
		// if Convert returns a view rather than a copy.
		return Convert.convert(_jaxb.getId());
	}
	
	
	/** 
	 * Getter for resourceId property
	 *
	 * @return the property value
	 */
	public IdentificationSpecifier getResourceId()
	{
		return Convert.convert(_jaxb.getResourceId());
	}
	
	
	/** 
	 * Getter for version property
	 *
	 * @return the property value
	 */
	public Version getVersion()
	{
		return Convert.convert(_jaxb.getVersion());
	}
	
	
	/**
	 * Is the object valid according to the schema.
	 * 
	 * @return true if object is valid, false otherwise
	 */
	public boolean isValid()
	{
		try {
			// Validation failure becomes false here; the exception detail is lost, so call
			// validate() directly when the reason is needed.
			validate();
			return true;
		}
		catch( ValidationException vex )
		{
			return false;
		}
	}
	
	
	
	
	/**
	 * Marshal the object and send the resulting XML to the specified Writer.
	 */
	public void marshal(Writer writer)
	throws MarshalException, ValidationException
	{
		// Castor marshals this wrapper through its own mapping of the bean properties, not the
		// JAXB object directly.
		Marshaller.marshal(this, writer);
	}
	
	
	/**
	 * Marshal the object and send the resulting SAX events to the specified ContentHandler.
	 */
	public void marshal(ContentHandler contentHandler)
	throws IOException, MarshalException, ValidationException
	{
		Marshaller.marshal(this, contentHandler);
	}
	
	
	/**
	 * Setter for id property
	 *
	 * @param id - The property value to set
	 */
	public void setId(ResourceID id)
	{
		_jaxb.setId(Convert.convert(id));
	}
	
	
	/**
	 * Setter for resourceId property
	 *
	 * @param resourceId - The property value to set
	 */
	public void setResourceId(IdentificationSpecifier resourceId)
	{
		_jaxb.setResourceId(Convert.convert(resourceId));
	}
	
	
	/**
	 * Setter for version property
	 *
	 * @param version - The property value to set
	 */
	public void setVersion(Version version)
	{
		_jaxb.setVersion(Convert.convert(version));
	}
	

	/**
	 * Constructs a new ResourceImplementationId object from marshalled XML provided by the Reader
	 * 
	 * @param reader The Reader providing the marshalled XML 
	 * @return The new ResourceImplementationId object
	 */
	public static ResourceImplementationId unmarshalResourceImplementationId(Reader reader)
	throws MarshalException, ValidationException
	{
		// The cast assumes Castor builds this exact class for the given type; a mismatch fails
		// with ClassCastException rather than MarshalException.
		return (ResourceImplementationId) Unmarshaller.unmarshal(ResourceImplementationId.class, reader);
	}
	
	
	/**
	 * Validate the state of the object according to the schema.
	 * 
	 * @throws ValidationException Thrown if the object is not valid according to the schema.
	 */
	public void validate()
	throws ValidationException
	{
		Validator v = new Validator();
		// A new Validator is made per call, so validation keeps no state between calls.
		v.validate(this);
	}
	
}
