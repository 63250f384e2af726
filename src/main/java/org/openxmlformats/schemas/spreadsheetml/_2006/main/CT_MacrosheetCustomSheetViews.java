/*
 * Adds Castor-based validation and XML input and output to the custom sheet views data from
 * CT_CustomSheetViews, tied to this class so that reading XML gives back this type.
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

public class CT_MacrosheetCustomSheetViews extends CT_CustomSheetViews implements Serializable {
    /**
     * Runs the full validation and answers false when it throws ValidationException.
     */
    public boolean isValid() {
        try {
            validate();
            return true;
        } catch (ValidationException e) {
            return false;
        }
    }

    public void marshal(Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    /**
     * Writes through a SAX ContentHandler instead of a character stream.
     */
    public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * The declared return is the parent CT_CustomSheetViews while Castor builds a
     * CT_MacrosheetCustomSheetViews from the reader, so a cast is required for subclass access.
     */
    public static CT_CustomSheetViews unmarshal(Reader reader) throws MarshalException, ValidationException {
        return (CT_CustomSheetViews) Unmarshaller.unmarshal(CT_MacrosheetCustomSheetViews.class, reader);
    }

    public void validate() throws ValidationException {
        new Validator().validate(this);
    }
}
