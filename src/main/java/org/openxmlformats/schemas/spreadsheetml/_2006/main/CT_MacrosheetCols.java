/*
 * Wraps CT_Cols so that a macro sheet's column group can be read from and written to XML by
 * Castor, and checked with a Validator, as its own type.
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

public class CT_MacrosheetCols extends CT_Cols implements Serializable {
    /**
     * Returns true only when validate completes without a ValidationException.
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
     * Sends SAX events rather than text, for callers that process the XML further.
     */
    public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * The declared type is CT_Cols, but the class handed to Castor is CT_MacrosheetCols, so
     * callers cast when they need the subclass.
     */
    public static CT_Cols unmarshal(Reader reader) throws MarshalException, ValidationException {
        return (CT_Cols) Unmarshaller.unmarshal(CT_MacrosheetCols.class, reader);
    }

    public void validate() throws ValidationException {
        new Validator().validate(this);
    }
}
