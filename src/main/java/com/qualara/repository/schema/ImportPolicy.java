/*
 * Holds one flag, whether invalid versions are imported, in a plain field rather than in a JAXB
 * object. Castor is used to validate the policy and to read and write it as XML.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Base of the import policies of a transfer: whether invalid versions are imported.
 */
public class ImportPolicy extends TransferPolicy implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Defaults to false until setInvalidVersions is called.
     */
    private boolean _invalidVersions;

    public ImportPolicy() {
        super();
    }

    public boolean isInvalidVersions() {
        return _invalidVersions;
    }

    public void setInvalidVersions(final boolean invalidVersions) {
        this._invalidVersions = invalidVersions;
    }

    @Override
    public boolean isValid() {
        // Only a ValidationException from validate maps to false; other exceptions still
        // propagate.
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    @Override
    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    @Override
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public static TransferPolicy unmarshalImportPolicy(final java.io.Reader reader) throws MarshalException, ValidationException {
        // Castor creates an ImportPolicy from the reader, and it is returned under its
        // TransferPolicy base type.
        return (TransferPolicy) Unmarshaller.unmarshal(ImportPolicy.class, reader);
    }

    @Override
    public void validate() throws ValidationException {
        // A new Castor Validator is built on every call, so no validator state is shared between
        // calls.
        Validator validator = new Validator();
        validator.validate(this);
    }
}
