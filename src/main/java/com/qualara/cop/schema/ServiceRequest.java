/*
 * Carries a service identifier, a type and an integer priority to and from XML with Castor.
 * marshal writes them, and unmarshalServiceRequest reads them from a Reader. validate with isValid
 * checks the object through Castor's Validator.
 */
package com.qualara.cop.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Asks the coordinator to route a request to a service of a type.
 */
public class ServiceRequest implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both strings are null until set.
     */
    private String _id;

    private String _type;

    /**
     * A primitive int, so an unset priority reads 0; the code sets no range on it.
     */
    private int _priority;

    public ServiceRequest() {
        super();
    }

    public String getId() {
        return _id;
    }

    public void setId(final String id) {
        this._id = id;
    }

    public String getType() {
        return _type;
    }

    public void setType(final String type) {
        this._type = type;
    }

    public int getPriority() {
        return _priority;
    }

    public void setPriority(final int priority) {
        this._priority = priority;
    }

    /**
     * True when validate completes, false when it throws ValidationException.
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
     * Static parser; the cast holds because the unmarshaller is given ServiceRequest.class.
     */
    public static ServiceRequest unmarshalServiceRequest(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (ServiceRequest) Unmarshaller.unmarshal(ServiceRequest.class, reader);
    }

    /**
     * Nothing is cached between calls: each call makes its own Validator.
     */
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
