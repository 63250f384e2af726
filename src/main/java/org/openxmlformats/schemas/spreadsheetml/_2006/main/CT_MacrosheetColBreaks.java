/*
 * Adds XML reading, writing and validation through Castor to the column page-break data that
 * CT_PageBreak holds, keyed to this class so that unmarshalling yields this type.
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

public class CT_MacrosheetColBreaks extends CT_PageBreak implements Serializable {
    /**
     * Calls validate and maps ValidationException to false; other exceptions still escape.
     */
    public boolean isValid() {
        try {
            validate();
            return true;
        } catch (ValidationException e) {
            return false;
        }
    }

    /**
     * Writes this object's XML as text to the given Writer through Castor's static marshaller.
     */
    public void marshal(Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * The result is declared as CT_PageBreak even though Castor is asked to build a
     * CT_MacrosheetColBreaks, so a cast is needed to get the subclass back.
     */
    public static CT_PageBreak unmarshal(Reader reader) throws MarshalException, ValidationException {
        return (CT_PageBreak) Unmarshaller.unmarshal(CT_MacrosheetColBreaks.class, reader);
    }

    public void validate() throws ValidationException {
        new Validator().validate(this);
    }
}
