/*
 * Carries a service's identifier, name, integer error code and message to and from XML with
 * Castor. marshal writes the four values to a Writer or SAX handler, and unmarshalStatusResponse
 * reads them back. validate runs Castor's Validator, and isValid turns the result into a boolean.
 */
package com.qualara.cop.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * The status of a service: its identifier, name, error code and message.
 */
public class StatusResponse implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The three string fields stay null until their setters or unmarshalling assign them.
     */
    private String _id;

    private String _name;

    /**
     * A primitive int, so an unset error code reads 0 and cannot be told apart from a code of 0.
     */
    private int _errorCode;

    private String _errorMsg;

    public StatusResponse() {
        super();
    }

    public String getId() {
        return _id;
    }

    public void setId(final String id) {
        this._id = id;
    }

    public String getName() {
        return _name;
    }

    public void setName(final String name) {
        this._name = name;
    }

    public int getErrorCode() {
        return _errorCode;
    }

    public void setErrorCode(final int errorCode) {
        this._errorCode = errorCode;
    }

    public String getErrorMsg() {
        return _errorMsg;
    }

    public void setErrorMsg(final String errorMsg) {
        this._errorMsg = errorMsg;
    }

    /**
     * Only ValidationException is turned into false; anything else thrown by validate reaches the
     * caller.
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
     * The result is cast to StatusResponse, the class named to the unmarshaller.
     */
    public static StatusResponse unmarshalStatusResponse(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (StatusResponse) Unmarshaller.unmarshal(StatusResponse.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
