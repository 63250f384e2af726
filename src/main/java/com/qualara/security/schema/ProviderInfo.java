/*
 * Castor-bound description of a security provider that travels as XML. Marshal writes it to a
 * writer or SAX handler, unmarshalProviderInfo builds one from a reader, and validate or isValid
 * run Castor's Validator over it. The four string fields are independent and start null.
 */
package com.qualara.security.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Describes a security provider: its identifier, key, display name and domain.
 */
public class ProviderInfo implements java.io.Serializable {

    /**
     * Kept fixed so that serialized instances stay readable across rebuilds while the fields are
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String _providerID;

    private String _providerKey;

    private String _providerName;

    private String _providerDomain;

    /**
     * Castor creates instances through this no-argument constructor when unmarshalling.
     */
    public ProviderInfo() {
        super();
    }

    public String getProviderID() {
        return _providerID;
    }

    public void setProviderID(final String providerID) {
        this._providerID = providerID;
    }

    public String getProviderKey() {
        return _providerKey;
    }

    public void setProviderKey(final String providerKey) {
        this._providerKey = providerKey;
    }

    public String getProviderName() {
        return _providerName;
    }

    public void setProviderName(final String providerName) {
        this._providerName = providerName;
    }

    public String getProviderDomain() {
        return _providerDomain;
    }

    public void setProviderDomain(final String providerDomain) {
        this._providerDomain = providerDomain;
    }

    /**
     * Runs the same check as validate but answers any ValidationException as false, so callers can
     * test without a try block.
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
     * Casts Castor's result to this type; malformed input surfaces as a MarshalException or
     * ValidationException.
     */
    public static ProviderInfo unmarshalProviderInfo(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (ProviderInfo) Unmarshaller.unmarshal(ProviderInfo.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
