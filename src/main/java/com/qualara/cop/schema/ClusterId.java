/*
 * Holds one cluster identifier string and moves it to and from XML with Castor. marshal writes it
 * through Castor's static Marshaller to a Writer or SAX handler, and unmarshalClusterId reads one
 * back. validate checks it with a Castor Validator, and isValid reduces that check to true or
 * false.
 */
package com.qualara.cop.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Identifies a server cluster.
 */
public class ClusterId implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until setId is called or unmarshalling fills it.
     */
    private String _id;

    public ClusterId() {
        super();
    }

    public String getId() {
        return _id;
    }

    public void setId(final String id) {
        this._id = id;
    }

    /**
     * Catches only ValidationException, so any other exception from validate still propagates.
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

    public static ClusterId unmarshalClusterId(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (ClusterId) Unmarshaller.unmarshal(ClusterId.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
