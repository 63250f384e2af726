/*
 * Holds one message a transfer reported and the name of the process it came from, and converts the
 * pair to and from XML through Castor. Both strings start null, and the setters store them
 * unchanged. validate runs Castor's Validator, and isValid reports its outcome as a boolean.
 * marshal and unmarshalTransferMessage write and read the XML form.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * A message a transfer reported for one of its processes.
 */
public class TransferMessage implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Names the process the message belongs to; no check ties it to a known process.
     */
    private String _process;

    private String _message;

    public TransferMessage() {
        super();
    }

    public String getProcess() {
        return _process;
    }

    public void setProcess(final String process) {
        this._process = process;
    }

    public String getMessage() {
        return _message;
    }

    public void setMessage(final String message) {
        this._message = message;
    }

    /**
     * Converts a ValidationException from validate into false.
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

    public static TransferMessage unmarshalTransferMessage(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (TransferMessage) Unmarshaller.unmarshal(TransferMessage.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
