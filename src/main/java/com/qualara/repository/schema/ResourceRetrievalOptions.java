/*
 * Carries the options of a resource retrieval and converts them to and from XML through Castor.
 * The options are a show-expired flag and a key and algorithm name, both given as strings. The
 * class only stores these values and does no encryption or decryption itself. validate runs
 * Castor's Validator, and isValid wraps it as a boolean. marshal and
 * unmarshalResourceRetrievalOptions write and read the XML form, with every field included.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Options of a resource retrieval: whether expired versions show, and the key that decrypts content.
 */
public class ResourceRetrievalOptions implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * False until setShowExpired is called. A primitive boolean cannot be null.
     */
    private boolean _showExpired;

    /**
     * Paired with _encryptAlgorithm. Neither value is checked against the other here, and either
     * may be null.
     */
    private String _encryptKey;

    private String _encryptAlgorithm;

    public ResourceRetrievalOptions() {
        super();
    }

    public boolean isShowExpired() {
        return _showExpired;
    }

    public void setShowExpired(final boolean showExpired) {
        this._showExpired = showExpired;
    }

    public String getEncryptKey() {
        return _encryptKey;
    }

    public void setEncryptKey(final String encryptKey) {
        this._encryptKey = encryptKey;
    }

    public String getEncryptAlgorithm() {
        return _encryptAlgorithm;
    }

    public void setEncryptAlgorithm(final String encryptAlgorithm) {
        this._encryptAlgorithm = encryptAlgorithm;
    }

    /**
     * Returns false instead of throwing when validate raises a ValidationException.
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

    public static ResourceRetrievalOptions unmarshalResourceRetrievalOptions(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (ResourceRetrievalOptions) Unmarshaller.unmarshal(ResourceRetrievalOptions.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
