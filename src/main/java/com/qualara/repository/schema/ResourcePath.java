package com.qualara.repository.schema;

import com.qualara.repository.schema.types.HierarchyType;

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
 * ResourcePath is a data structure containing a path to a resource to identify a particular resource
 */
public class ResourcePath extends com.qualara.repository.schema.Identifier implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * This subclass keeps its own typed reference to the same JAXB object that was passed to the
	 * Identifier constructor, so both views always refer to one object.
	 */
	private final com.qualara.repository.schema.jaxb.ResourcePath _jaxb;
	
	protected com.qualara.repository.schema.jaxb.ResourcePath getJaxb()
	{
		return _jaxb;
	}
	
	
	/**
	 * Maps to hashCode() for the equivalent JAXB object
	 */
	public int hashCode()
	{
		// Hash and equality follow the JAXB object only, so identical paths in separate wrappers
		// compare equal.
		return _jaxb.hashCode();
	}
	
	
	/**
	 * Maps to equals() for the equivalent JAXB object
	 */
	public boolean equals(Object obj)
	{
		// Subclass instances pass this check, so equality with a subclass is asymmetric unless
		// that subclass overrides equals.
		if( obj == null || ! (obj instanceof ResourcePath) )
			return false;
		
		return _jaxb.equals(((ResourcePath)obj)._jaxb);
	}
	
	
	/**
	 * Constructs a new ResourcePath with a new internal JAXB object
	 */
	public ResourcePath()
	{
		this(new com.qualara.repository.schema.jaxb.ResourcePath());
	}
	
	
	/**
	 * Constructs a new ResourcePath with a borrowed reference from the parent.
	 * The parent takes responsibility for the underlying JAXB object lifecycle.
	 */
	protected ResourcePath(com.qualara.repository.schema.jaxb.ResourcePath jaxb)
	{
		// The superclass receives the reference before the null check below, so Identifier must
		// tolerate or reject a null argument on its own.
		super(jaxb);
		_jaxb = jaxb;
		
		if( _jaxb == null )
			throw new IllegalArgumentException("JAXB reference cannot be null when constructing "+ResourcePath.class.getName());
	}
	
	
	
	
	/** 
	 * Getter for hierarchyType property
	 *
	 * @return the property value
	 */
	public HierarchyType getHierarchyType()
	{
		// Hierarchy type is converted from the JAXB enum form on every read.
		return Convert.convert(_jaxb.getHierarchyType());
	}
	
	
	/**
	 * Is the object valid according to the schema.
	 * 
	 * @return true if object is valid, false otherwise
	 */
	public boolean isValid()
	{
		try {
			// Any schema violation is reported as false without detail.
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
	 * Setter for hierarchyType property
	 * <p/>
	 * Hierarchy type of the resource path
	 *
	 * @param hierarchyType - The property value to set
	 */
	public void setHierarchyType(HierarchyType hierarchyType)
	{
		// Writes go into the shared JAXB object, so a parent holding the same reference sees the
		// change at once.
		_jaxb.setHierarchyType(Convert.convert(hierarchyType));
	}
	

	/**
	 * Constructs a new ResourcePath object from marshalled XML provided by the Reader
	 * 
	 * @param reader The Reader providing the marshalled XML 
	 * @return The new ResourcePath object
	 */
	public static MetadataBase unmarshalResourcePath(Reader reader)
	throws MarshalException, ValidationException
	{
		// Declared as MetadataBase rather than ResourcePath, so callers must cast to reach the
		// hierarchyType accessors.
		return (MetadataBase) Unmarshaller.unmarshal(ResourcePath.class, reader);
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
