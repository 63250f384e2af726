package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Class ClrScheme.
 */
public class ClrScheme extends CT_ColorScheme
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
		// validate() reports problems only by throwing, so this turns a schema failure into false;
		// any other runtime exception still propagates.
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
		// Castor maps this object by its runtime class, so the element written is the one mapped
		// to ClrScheme rather than to the base CT_ColorScheme.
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
	public static CT_ColorScheme unmarshal(final java.io.Reader reader)
	throws MarshalException, ValidationException
	{
		// Binding to ClrScheme.class makes the returned object a ClrScheme, so the cast to the
		// base type always holds on success.
		return (CT_ColorScheme) Unmarshaller.unmarshal(org.openxmlformats.schemas.drawingml._2006.main.ClrScheme.class, reader);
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
		// A new Validator per call keeps no state between validations.
		Validator validator = new Validator();
		validator.validate(this);
	}
	
}
