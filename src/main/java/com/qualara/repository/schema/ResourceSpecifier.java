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
 * A resource specification for a resource in the Repository
 */
public class ResourceSpecifier implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Every property reads and writes through this JAXB object; the wrapper keeps no copy.
	 */
	private final com.qualara.repository.schema.jaxb.ResourceSpecifier _jaxb;
	
	protected com.qualara.repository.schema.jaxb.ResourceSpecifier getJaxb()
	{
		return _jaxb;
	}
	
	
	/**
	 * Maps to hashCode() for the equivalent JAXB object
	 */
	public int hashCode()
	{
		// Hash and equality depend only on the wrapped JAXB object.
		return _jaxb.hashCode();
	}
	
	
	/**
	 * Maps to equals() for the equivalent JAXB object
	 */
	public boolean equals(Object obj)
	{
		// Subclasses pass this check, so equality with a subclass can be asymmetric.
		if( obj == null || ! (obj instanceof ResourceSpecifier) )
			return false;
		
		return _jaxb.equals(((ResourceSpecifier)obj)._jaxb);
	}
	
	
	/**
	 * Constructs a new ResourceSpecifier with a new internal JAXB object
	 */
	public ResourceSpecifier()
	{
		// The public constructor creates its own JAXB object rather than sharing a parent's.
		this(new com.qualara.repository.schema.jaxb.ResourceSpecifier());
	}
	
	
	/**
	 * Constructs a new ResourceSpecifier with a borrowed reference from the parent.
	 * The parent takes responsibility for the underlying JAXB object lifecycle.
	 */
	protected ResourceSpecifier(com.qualara.repository.schema.jaxb.ResourceSpecifier jaxb)
	{
		// The null check after the assignment still keeps a null reference from reaching a usable
		// instance.
		_jaxb = jaxb;
		
		if( _jaxb == null )
			throw new IllegalArgumentException("JAXB reference cannot be null when constructing "+ResourceSpecifier.class.getName());
	}
	
	
	
	
	/** 
	 * Getter for resource property
	 *
	 * @return the property value
	 */
	public Resource getResource()
	{
		// The resource is converted from JAXB form on every read.
		return Convert.convert(_jaxb.getResource());
	}
	
	
	/**
	 * Is the object valid according to the schema.
	 * 
	 * @return true if object is valid, false otherwise
	 */
	public boolean isValid()
	{
		try {
			// Any validation failure is reported as false with no detail.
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
	 * Setter for resource property
	 * <p/>
	 * The resource referenced.
	 *
	 * @param resource - The property value to set
	 */
	public void setResource(Resource resource)
	{
		// The converted resource replaces the one in the shared JAXB object, so a parent holding
		// the same object sees the new value.
		_jaxb.setResource(Convert.convert(resource));
	}
	

	/**
	 * Constructs a new ResourceSpecifier object from marshalled XML provided by the Reader
	 * 
	 * @param reader The Reader providing the marshalled XML 
	 * @return The new ResourceSpecifier object
	 */
	public static ResourceSpecifier unmarshalResourceSpecifier(Reader reader)
	throws MarshalException, ValidationException
	{
		// The cast assumes Castor builds this exact class.
		return (ResourceSpecifier) Unmarshaller.unmarshal(ResourceSpecifier.class, reader);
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
		v.validate(this);
	}
	
}
