/*
 * Extension list for a cell that takes its content from CT_ExtensionList and adds Castor
 * marshalling to a Writer or SAX handler, unmarshalling from a Reader, and validation.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * <p>
 * Cell Extension List
 * </p>
 * 
 */

public class CT_CellExtLst
extends org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList
implements java.io.Serializable
{
	public CT_CellExtLst() {
		super();
	}

	public boolean isValid(
			)
	{
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			// False means Castor rejected the object's content; other exceptions still propagate.
			return false;
		}
		return true;
	}

	public void marshal(
			final java.io.Writer out)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}

	public void marshal(
			final org.xml.sax.ContentHandler handler)
	throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}

	public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList unmarshal(
			final java.io.Reader in)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// Castor is told to build a CT_CellExtLst, but the result is typed as the superclass, so a
		// caller needs a cast to use it as this type.
		return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellExtLst.class, in);
	}

	public void validate(
			)
			throws org.exolab.castor.xml.ValidationException
	{
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
