package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Class Comp.
 */
public class Comp extends CT_ComplementTransform
 implements Serializable {
	
	
	//-----------/
	//- Methods -/
	//-----------/

	/**
	* 
	* 
	* @return true if this object is valid according
	* to the schema
	*/
	@Override
	public boolean isValid()
	{
		// Only ValidationException maps to false; unchecked exceptions from validation are not
		// caught here.
		try {
			validate();
		}
		catch (final ValidationException vex) {
			return false;
		}
		return true;
	}
	
	/**
	* 
	* 
	* @param out
	* @throws MarshalException if object is
	* null or if any SAXException is thrown during marshaling
	* @throws ValidationException if this
	* object is an invalid instance according to the schema
	*/
	public void marshal(final java.io.Writer out)
	throws MarshalException, ValidationException
	{
		// The runtime class, Comp, decides which mapping Castor uses when writing, not the
		// declared base CT_ComplementTransform.
		Marshaller.marshal(this, out);
	}
	
	/**
	* 
	* 
	* @param handler
	* @throws IOException if an IOException occurs during
	* marshaling
	* @throws ValidationException if this
	* object is an invalid instance according to the schema
	* @throws MarshalException if object is
	* null or if any SAXException is thrown during marshaling
	*/
	public void marshal(final org.xml.sax.ContentHandler handler)
	throws java.io.IOException, MarshalException, ValidationException
	{
		Marshaller.marshal(this, handler);
	}
	
	/**
	* 
	* 
	* @param reader
	* @throws MarshalException if object is
	* null or if any SAXException is thrown during marshaling
	* @throws ValidationException if this
	* object is an invalid instance according to the schema
	*/
	public static CT_ComplementTransform unmarshal(final java.io.Reader reader)
	throws MarshalException, ValidationException
	{
		// The target class is Comp, so a successful read yields a Comp and the downcast to
		// CT_ComplementTransform cannot fail.
		return (CT_ComplementTransform) Unmarshaller.unmarshal(org.openxmlformats.schemas.drawingml._2006.main.Comp.class, reader);
	}
	
	/**
	* 
	* 
	* @throws ValidationException if this object
	* is an invalid instance according to the schema
	*/
	@Override
	public void validate()
	throws ValidationException
	{
		// Validation runs on this whole object through Castor's descriptors and throws on the
		// first violation found.
		Validator validator = new Validator();
		validator.validate(this);
	}
	
}
