/*
 * Carries a response text and an integer error code to and from XML with Castor. marshal writes
 * both through the static Marshaller, and unmarshalResponse reads them back from a Reader.
 * validate and isValid check the object against Castor's rules.
 */
package com.qualara.cop.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * The coordinator's answer: its text and error code.
 */
public class Response implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set.
     */
    private String _resp;

    /**
     * A primitive int, so it reads 0 until setErrorCode is called, and a missing code cannot be
     * represented as null.
     */
    private int _errorCode;

    public Response() {
        super();
    }

    public String getResp() {
        return _resp;
    }

    public void setResp(final String resp) {
        this._resp = resp;
    }

    public int getErrorCode() {
        return _errorCode;
    }

    public void setErrorCode(final int errorCode) {
        this._errorCode = errorCode;
    }

    /**
     * Returns false for a ValidationException; other failures propagate.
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

    /**
     * The result is cast to Response, the class passed to the unmarshaller.
     */
    public static Response unmarshalResponse(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (Response) Unmarshaller.unmarshal(Response.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
