/*
 * Wraps one request string and converts it to and from XML with Castor. marshal writes to a Writer
 * or SAX ContentHandler, and unmarshalRequest parses from a Reader. validate runs a Castor
 * Validator, and isValid reports the result as a boolean.
 */
package com.qualara.cop.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * A request the coordinator passes on to a service.
 */
public class Request implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until setReq or unmarshalling assigns it.
     */
    private String _req;

    public Request() {
        super();
    }

    public String getReq() {
        return _req;
    }

    public void setReq(final String req) {
        this._req = req;
    }

    /**
     * Any exception other than ValidationException escapes instead of giving false.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public static Request unmarshalRequest(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (Request) Unmarshaller.unmarshal(Request.class, reader);
    }

    /**
     * Builds a new Validator per call and throws ValidationException when the object breaks its
     * descriptor's rules.
     */
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
