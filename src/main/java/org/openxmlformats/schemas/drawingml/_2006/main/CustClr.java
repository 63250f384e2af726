package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Class CustClr.
 */
public class CustClr extends CT_CustomColor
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
		// Schema failures become false; unchecked exceptions are not caught.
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
		// Castor writes using the mapping for CustClr, the runtime class, not the base
		// CT_CustomColor.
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
	public static CT_CustomColor unmarshal(final java.io.Reader reader)
	throws MarshalException, ValidationException
	{
		// Binding to CustClr.class makes the cast to CT_CustomColor safe whenever unmarshalling
		// succeeds.
		return (CT_CustomColor) Unmarshaller.unmarshal(org.openxmlformats.schemas.drawingml._2006.main.CustClr.class, reader);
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
		// A new Validator per call keeps each validation independent.
		Validator validator = new Validator();
		validator.validate(this);
	}
	
}
