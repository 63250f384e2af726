/*
 * Identifies a transfer by three strings: its content, engine version and service end point. It
 * converts them to and from XML through Castor. The setters store their values unchanged and apply
 * no format check. validate runs Castor's Validator, and isValid turns its failure into false.
 * marshal writes the current values, and unmarshalTransferIdentifier builds a new instance from a
 * Reader.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Identifies a transfer: its content, engine version and service end point.
 */
public class TransferIdentifier implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * These three strings make up the whole identity. The class does not override equals, so two
     * instances holding the same strings still compare unequal.
     */
    private String _content;

    private String _engineVersion;

    private String _serviceEndpoint;

    public TransferIdentifier() {
        super();
    }

    public String getContent() {
        return _content;
    }

    public void setContent(final String content) {
        this._content = content;
    }

    public String getEngineVersion() {
        return _engineVersion;
    }

    public void setEngineVersion(final String engineVersion) {
        this._engineVersion = engineVersion;
    }

    public String getServiceEndpoint() {
        return _serviceEndpoint;
    }

    public void setServiceEndpoint(final String serviceEndpoint) {
        this._serviceEndpoint = serviceEndpoint;
    }

    /**
     * Returns false when validate throws a ValidationException; other exceptions still propagate.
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

    public static TransferIdentifier unmarshalTransferIdentifier(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (TransferIdentifier) Unmarshaller.unmarshal(TransferIdentifier.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
