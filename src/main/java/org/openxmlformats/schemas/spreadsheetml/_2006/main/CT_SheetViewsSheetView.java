package org.openxmlformats.schemas.spreadsheetml._2006.main;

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
Class CT_SheetViewsSheetView.
*/

public class CT_SheetViewsSheetView extends CT_SheetView implements Serializable {


	/**
	 * Method isValid.
	 *
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		// Validation failure becomes false here; the ValidationException is dropped, so callers
		// who need the reason must call validate directly.
		try {
			validate();
		}
		catch (ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * 
	 * 
	 * @param out
	 * @throws MarshalException	 if object is null or if any SAXException is thrown during marshaling
	 * @throws ValidationException	 if this object is an invalid instance according to the schema
	 */
	public void marshal(Writer out)
	throws MarshalException, ValidationException {
		// Castor maps this object to XML through its class mapping; a null writer or a SAX error
		// surfaces as MarshalException.
		Marshaller.marshal(this, out);
	}

	/**
	 * 
	 * 
	 * @param handler
	 * @throws IOException	 if an IOException occurs during marshaling
	 * @throws ValidationException	 if this object is an invalid instance according to the schema
	 * @throws MarshalException	 if object is null or if any SAXException is thrown during marshaling
	 */
	public void marshal(ContentHandler handler)
	throws IOException, MarshalException, ValidationException {
		Marshaller.marshal(this, handler);
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @throws MarshalException	 if object is null or if any SAXException is thrown during marshaling
	 * @throws ValidationException	 if this object is an invalid instance according to the schema
	 * @return the unmarshaled CT_SheetViewsSheetView
	 */
	public static CT_SheetView unmarshal(Reader reader)
	throws MarshalException, ValidationException {
		// The result is typed as the base CT_SheetView, although the instance is created as
		// CT_SheetViewsSheetView.
		return (CT_SheetView) Unmarshaller.unmarshal(CT_SheetViewsSheetView.class, reader);
	}

	/**
	 * 
	 * 
	 * @throws ValidationException	 if this object is an invalid instance according to the schema
	 */
	public void validate()
	throws ValidationException {
		// A new Validator is made per call, so validation keeps no state between calls.
		Validator validator = new Validator();
		validator.validate(this);
	}

}
