/*
 * Gives the auto filter part of a macro sheet its own XML entry points. Its data comes from
 * CT_AutoFilter, and this class adds validation plus Castor marshal and unmarshal methods bound to
 * this exact type.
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

public class CT_MacrosheetAutoFilter extends CT_AutoFilter implements Serializable {
    /**
     * Reports failure as false instead of throwing, because it catches validate's
     * ValidationException.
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
     * Emits SAX events to the handler instead of text, so the result can feed another XML
     * pipeline.
     */
    public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * This method is static and its declared return is the parent type, so callers cast to reach
     * this subclass. Castor builds the object for CT_MacrosheetAutoFilter from the reader.
     */
    public static CT_AutoFilter unmarshal(Reader reader) throws MarshalException, ValidationException {
        return (CT_AutoFilter) Unmarshaller.unmarshal(CT_MacrosheetAutoFilter.class, reader);
    }

    public void validate() throws ValidationException {
        new Validator().validate(this);
    }
}
