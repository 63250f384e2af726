/*
 * Extension list for a page field that adds Castor marshalling, unmarshalling and validation to
 * CT_ExtensionList. marshal writes this object to a Writer, or as SAX events to a ContentHandler,
 * through the static Marshaller. unmarshal builds a CT_PageFieldExtLst from a Reader.
 */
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

public class CT_PageFieldExtLst extends CT_ExtensionList implements Serializable {
	public boolean isValid() {
		try {
			validate();
		} catch (ValidationException e) {
			return false;
		}
		return true;
	}

	public void marshal(Writer arg0) throws MarshalException, ValidationException {
		Marshaller.marshal(this, arg0);
	}

	public void marshal(ContentHandler arg0) throws IOException, MarshalException, ValidationException {
		Marshaller.marshal(this, arg0);
	}

	public static CT_ExtensionList unmarshal(Reader arg0) throws MarshalException, ValidationException {
		// Reads the input into the CT_PageFieldExtLst class but returns it typed as
		// CT_ExtensionList, so callers must cast to reach subclass methods.
		return (CT_ExtensionList) Unmarshaller.unmarshal(CT_PageFieldExtLst.class, arg0);
	}

	public void validate() throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}
}
