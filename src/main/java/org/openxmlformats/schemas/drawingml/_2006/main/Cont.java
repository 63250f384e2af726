package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Class Cont.
 */
public class Cont extends CT_EffectContainer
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
		// A schema failure becomes false here; callers that need the reason should call validate()
		// directly.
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
		// Writing goes through the mapping for Cont, the runtime class, so the subclass element is
		// emitted.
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
	public static CT_EffectContainer unmarshal(final java.io.Reader reader)
	throws MarshalException, ValidationException
	{
		// Unmarshalling targets Cont.class, so the cast to CT_EffectContainer is always satisfied
		// when no exception is thrown.
		return (CT_EffectContainer) Unmarshaller.unmarshal(org.openxmlformats.schemas.drawingml._2006.main.Cont.class, reader);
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
		// Each call builds its own Validator, so validation holds no shared state between calls.
		Validator validator = new Validator();
		validator.validate(this);
	}
	
}
