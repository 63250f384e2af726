/*
 * Castor XML binding for a registered service whose data lives in ManagedServerBase. marshal
 * writes the object to a Writer or SAX handler, and unmarshalManagedServer reads one from a
 * Reader. The overridden validate and isValid check it with Castor's Validator.
 */
package com.qualara.cop.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * A service registered with the coordinator: its name, type, state and properties.
 */
public class ManagedServer extends com.qualara.cop.schema.ManagedServerBase implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    public ManagedServer() {
        super();
    }

    /**
     * Turns a thrown ValidationException into false; runtime exceptions from validate pass through
     * to the caller.
     */
    @Override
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
     * Static, so a caller needs no instance to parse; the result is cast to ManagedServer, the
     * class given to the unmarshaller.
     */
    public static ManagedServer unmarshalManagedServer(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (ManagedServer) Unmarshaller.unmarshal(ManagedServer.class, reader);
    }

    @Override
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
