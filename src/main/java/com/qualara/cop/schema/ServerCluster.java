/*
 * Castor binding for a server cluster whose fields come from ServerClusterBase. marshal writes the
 * object as XML, and unmarshalServerCluster reads one from a Reader. The overridden validate runs
 * a fresh Castor Validator, and isValid maps its ValidationException to false.
 */
package com.qualara.cop.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * A cluster of services that share work by an algorithm.
 */
public class ServerCluster extends com.qualara.cop.schema.ServerClusterBase implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    public ServerCluster() {
        super();
    }

    /**
     * Other exceptions thrown by validate are not caught here.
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

    /**
     * Writes to a character stream; the ContentHandler overload feeds SAX events instead.
     */
    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Parses a single cluster from the Reader and casts the result to ServerCluster.
     */
    public static ServerCluster unmarshalServerCluster(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (ServerCluster) Unmarshaller.unmarshal(ServerCluster.class, reader);
    }

    @Override
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
