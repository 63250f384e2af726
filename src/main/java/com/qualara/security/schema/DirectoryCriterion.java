/*
 * Castor-bound criterion for finding directory principals by a partial name within one provider.
 * Instances travel as XML through marshal and unmarshalDirectoryCriterion, and validate or isValid
 * check them with Castor's Validator.
 */
package com.qualara.security.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Selects directory principals: by a part of their name, within one provider.
 */
public class DirectoryCriterion implements java.io.Serializable {

    /**
     * Kept fixed so that serialized instances stay readable across rebuilds while the fields are
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String _partialName;

    private String _providerKey;

    /**
     * Castor creates instances through this no-argument constructor when unmarshalling, and both
     * fields start null.
     */
    public DirectoryCriterion() {
        super();
    }

    public String getPartialName() {
        return _partialName;
    }

    public void setPartialName(final String partialName) {
        this._partialName = partialName;
    }

    public String getProviderKey() {
        return _providerKey;
    }

    public void setProviderKey(final String providerKey) {
        this._providerKey = providerKey;
    }

    /**
     * Runs validate and turns a ValidationException into false instead of throwing it.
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
     * Reads one XML document from the reader and casts Castor's result to this type.
     */
    public static DirectoryCriterion unmarshalDirectoryCriterion(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (DirectoryCriterion) Unmarshaller.unmarshal(DirectoryCriterion.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
