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
 * ResourceURI is a data structure containing a URI to a resource to identify a particular resource.
 */
public class ResourceURI extends com.qualara.repository.schema.Identifier implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * This is the same object handed to the Identifier superclass, typed for this subclass.
	 */
	private final com.qualara.repository.schema.jaxb.ResourceURI _jaxb;
	
	protected com.qualara.repository.schema.jaxb.ResourceURI getJaxb()
	{
		return _jaxb;
	}
	
	
	/**
	 * Maps to hashCode() for the equivalent JAXB object
	 */
	public int hashCode()
	{
		// Hash and equality come from the JAXB object only.
		return _jaxb.hashCode();
	}
	
	
	/**
	 * Maps to equals() for the equivalent JAXB object
	 */
	public boolean equals(Object obj)
	{
		// The instanceof test admits subclasses, so equality with a subclass can be asymmetric.
		if( obj == null || ! (obj instanceof ResourceURI) )
			return false;
		
		return _jaxb.equals(((ResourceURI)obj)._jaxb);
	}
	
	
	/**
	 * Constructs a new ResourceURI with a new internal JAXB object
	 */
	public ResourceURI()
	{
		this(new com.qualara.repository.schema.jaxb.ResourceURI());
	}
	
	
	/**
	 * Constructs a new ResourceURI with a borrowed reference from the parent.
	 * The parent takes responsibility for the underlying JAXB object lifecycle.
	 */
	protected ResourceURI(com.qualara.repository.schema.jaxb.ResourceURI jaxb)
	{
		// The superclass gets the reference before the null check, so Identifier sees a null
		// argument first.
		super(jaxb);
		_jaxb = jaxb;
		
		if( _jaxb == null )
			throw new IllegalArgumentException("JAXB reference cannot be null when constructing "+ResourceURI.class.getName());
	}
	
	
	
	
	/**
	 * Is the object valid according to the schema.
	 * 
	 * @return true if object is valid, false otherwise
	 */
	public boolean isValid()
	{
		try {
			// Failure is turned into false, which hides the reason.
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
	 * Constructs a new ResourceURI object from marshalled XML provided by the Reader
	 * 
	 * @param reader The Reader providing the marshalled XML 
	 * @return The new ResourceURI object
	 */
	public static MetadataBase unmarshalResourceURI(Reader reader)
	throws MarshalException, ValidationException
	{
		// Declared as MetadataBase, so callers must cast back to ResourceURI.
		return (MetadataBase) Unmarshaller.unmarshal(ResourceURI.class, reader);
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
		// A fresh Validator is used for each call.
		v.validate(this);
	}
	
}
