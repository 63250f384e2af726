package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Class EG_ColorTransformTint.
 */
public class EG_ColorTransformTint extends CT_PositiveFixedPercentage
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
		// Only ValidationException becomes false; the reason is lost, so call validate() to see
		// it.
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
		// The mapping used is that of EG_ColorTransformTint, the runtime class, not
		// CT_PositiveFixedPercentage.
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
	public static CT_PositiveFixedPercentage unmarshal(final java.io.Reader reader)
	throws MarshalException, ValidationException
	{
		// Reading into EG_ColorTransformTint.class makes the cast to CT_PositiveFixedPercentage
		// always hold on success.
		return (CT_PositiveFixedPercentage) Unmarshaller.unmarshal(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransformTint.class, reader);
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
		Validator validator = new Validator();
		// Validation checks this object against its Castor descriptors and throws on the first
		// failure.
		validator.validate(this);
	}
	
}
