package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Class EG_ColorChoice.
 */
public class EG_ColorChoice implements Serializable {
	
	/**
	 * Holds the most recently set alternative. Each setter updates both its own field and this
	 * one, but never clears the other fields, so several typed fields can be non-null while only
	 * this reflects the last set.
	 */
	private Object _choiceValue;
	
	private HslClr _hslClr;

	private PrstClr _prstClr;

	private SchemeClr _schemeClr;

	private ScrgbClr _scrgbClr;

	private SrgbClr _srgbClr;

	private SysClr _sysClr;

	
	//-----------/
	//- Methods -/
	//-----------/

	/**
	* Returns the value of field 'choiceValue'. 
	* 
	* @return the value of field 'choiceValue'.
	*/
	public java.lang.Object getChoiceValue()
	{
		// Returns whichever alternative was set last, or null if none was set or the last setter
		// got null.
		return this._choiceValue;
	}
	
	
	/**
	* Returns the value of field 'hslClr'.
	* 
	* @return the value of field 'hslClr'.
	*/
	public HslClr getHslClr()
	{
		return this._hslClr;
	}
	
	/**
	* Returns the value of field 'prstClr'.
	* 
	* @return the value of field 'prstClr'.
	*/
	public PrstClr getPrstClr()
	{
		return this._prstClr;
	}
	
	/**
	* Returns the value of field 'schemeClr'.
	* 
	* @return the value of field 'schemeClr'.
	*/
	public SchemeClr getSchemeClr()
	{
		return this._schemeClr;
	}
	
	/**
	* Returns the value of field 'scrgbClr'.
	* 
	* @return the value of field 'scrgbClr'.
	*/
	public ScrgbClr getScrgbClr()
	{
		return this._scrgbClr;
	}
	
	/**
	* Returns the value of field 'srgbClr'.
	* 
	* @return the value of field 'srgbClr'.
	*/
	public SrgbClr getSrgbClr()
	{
		return this._srgbClr;
	}
	
	
	/**
	* Returns the value of field 'sysClr'.
	* 
	* @return the value of field 'sysClr'.
	*/
	public SysClr getSysClr()
	{
		return this._sysClr;
	}
	
	/**
	* 
	* 
	* @return true if this object is valid according
	* to the schema
	*/
	public boolean isValid()
	{
		// Turns a ValidationException into false; other exceptions are not caught.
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
		// Castor writes this class's mapping; which alternative appears depends on the field
		// values as Castor reads them.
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
	* Sets the value of field 'hslClr'.
	* 
	* @param hslClr the value of field 'hslClr'.
	*/
	public void setHslClr(final HslClr hslClr)
	{
		// The typed field and the choice value are always assigned together; setting one without
		// the other would let them disagree.
		this._hslClr = hslClr;
		// Passing null here clears the choice value even if another alternative was set earlier.
		this._choiceValue = hslClr;
	
	}
	
	/**
	* Sets the value of field 'prstClr'.
	* 
	* @param prstClr the value of field 'prstClr'.
	*/
	public void setPrstClr(final PrstClr prstClr)
	{
		this._prstClr = prstClr;
		this._choiceValue = prstClr;
	
	}
	
	/**
	* Sets the value of field 'schemeClr'.
	* 
	* @param schemeClr the value of field 'schemeClr'.
	*/
	public void setSchemeClr(final SchemeClr schemeClr)
	{
		this._schemeClr = schemeClr;
		this._choiceValue = schemeClr;
	
	}
	
	/**
	* Sets the value of field 'scrgbClr'.
	* 
	* @param scrgbClr the value of field 'scrgbClr'.
	*/
	public void setScrgbClr(final ScrgbClr scrgbClr)
	{
		this._scrgbClr = scrgbClr;
		this._choiceValue = scrgbClr;
	}
	
	/**
	* Sets the value of field 'srgbClr'.
	* 
	* @param srgbClr the value of field 'srgbClr'.
	*/
	public void setSrgbClr(final SrgbClr srgbClr)
	{
		this._srgbClr = srgbClr;
		this._choiceValue = srgbClr;
	
	}
	
	/**
	* Sets the value of field 'sysClr'.
	* 
	* @param sysClr the value of field 'sysClr'.
	*/
	public void setSysClr(final SysClr sysClr)
	{
		this._sysClr = sysClr;
		this._choiceValue = sysClr;
	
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
	public static EG_ColorChoice unmarshal(final java.io.Reader reader)
	throws MarshalException, ValidationException
	{
		// The target class is EG_ColorChoice itself, so the cast matches the returned type.
		return (EG_ColorChoice) Unmarshaller.unmarshal(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice.class, reader);
	}
	
	/**
	* 
	* 
	* @throws ValidationException if this object
	* is an invalid instance according to the schema
	*/
	public void validate()
	throws ValidationException
	{
		// A new Validator per call keeps no state between validations.
		Validator validator = new Validator();
		validator.validate(this);
	}
	
}
