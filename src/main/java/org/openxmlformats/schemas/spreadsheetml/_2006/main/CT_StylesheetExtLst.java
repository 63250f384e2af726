package org.openxmlformats.schemas.spreadsheetml._2006.main;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class CT_StylesheetExtLst.
 */
public class CT_StylesheetExtLst extends org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList implements java.io.Serializable
{
	// ----------------/
	// - Constructors -/
	// ----------------/
	public CT_StylesheetExtLst()
	{
		// Adds no fields of its own; all state and accessors come from CT_ExtensionList.
		super();
	}
	// -----------/
	// - Methods -/
	// -----------/
	/**
	 * Method isValid.
	 * 
	 * @return boolean
	 */
	@Override
	public boolean isValid()
	{
		try
		{
			// Only ValidationException turns into false. Other exceptions from validate propagate.
			validate();
		}
		catch (org.exolab.castor.xml.ValidationException vex)
		{
			return false;
		}
		return true;
	}
	/**
	 * 
	 * 
	 * @param out
	 * @throws org.exolab.castor.xml.MarshalException
	 *             if object is null or if any SAXException is thrown
	 *             during marshaling
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according
	 * to the schema.
	 */
	public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		// Writes this object as XML to out. The writer is not closed here, so the caller still
		// owns it.
		Marshaller.marshal(this, out);
	}
	/**
	 * 
	 * 
	 * @param handler
	 * @throws java.io.IOException
	 *             if an IOException occurs during marshaling
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according
	 * to the schema.
	 * @throws org.exolab.castor.xml.MarshalException
	 *             if object is null or if any SAXException is thrown
	 *             during marshaling
	 */
	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		// Sends the same content as SAX events to handler instead of a character stream.
		Marshaller.marshal(this, handler);
	}
	/**
	 * 
	 * 
	 * @param reader
	 * @throws org.exolab.castor.xml.MarshalException
	 *             if object is null or if any SAXException is thrown
	 *             during marshaling
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according
	 * to the schema.
	 * @return CT_ExtensionList
	 */
	public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		// The declared return type is CT_ExtensionList, but the instance is built as
		// CT_StylesheetExtLst, so callers may cast it back to that type.
		return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList) Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_StylesheetExtLst.class, reader);
	}
	/**
	 * 
	 * 
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according
	 * to the schema.
	 */
	@Override
	public void validate() throws org.exolab.castor.xml.ValidationException
	{
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		// Overrides CT_ExtensionList's validate so the check runs on this subclass. A fresh
		// Validator is made on every call.
		validator.validate(this);
	}
}
