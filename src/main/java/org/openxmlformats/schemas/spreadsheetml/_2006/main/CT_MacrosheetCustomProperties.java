/*
 * Binds the custom properties part of a macro sheet to XML: the data comes from
 * CT_CustomProperties, and this class adds Castor validation, marshalling to a Writer or SAX
 * handler, and unmarshalling from a Reader.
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

public class CT_MacrosheetCustomProperties extends CT_CustomProperties implements Serializable {
    /**
     * Swallows only ValidationException and reports it as false.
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
     * Feeds the XML as SAX events to the handler and declares IOException as well.
     */
    public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Declared as CT_CustomProperties, yet Castor is given CT_MacrosheetCustomProperties to build,
     * so a caller casts to use the subclass.
     */
    public static CT_CustomProperties unmarshal(Reader reader) throws MarshalException, ValidationException {
        return (CT_CustomProperties) Unmarshaller.unmarshal(CT_MacrosheetCustomProperties.class, reader);
    }

    public void validate() throws ValidationException {
        new Validator().validate(this);
    }
}
