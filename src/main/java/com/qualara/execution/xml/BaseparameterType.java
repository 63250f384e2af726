/*
 * Holds the settings shared by the parameter elements: name, description, object type and the
 * required and hidden flags, read and written through plain getters and setters. Castor turns
 * instances to and from XML: marshal writes this object out, unmarshalBaseparameterType builds one
 * from a reader, and validate checks it, with isValid giving the same check as a boolean. The
 * subclasses repeat these methods so that each one unmarshals into its own class.
 */
package com.qualara.execution.xml;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Base of the parameter elements: name, description, object type and whether the parameter is required or hidden.
 */
public class BaseparameterType implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _name;

    private String _description;

    private String _objectType;

    /**
     * Both flags start false until a setter or unmarshalling sets them.
     */
    private boolean _required;

    private boolean _hidden;

    public BaseparameterType() {
        super();
    }

    public String getName() {
        return _name;
    }

    public void setName(final String name) {
        this._name = name;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(final String description) {
        this._description = description;
    }

    public String getObjectType() {
        return _objectType;
    }

    public void setObjectType(final String objectType) {
        this._objectType = objectType;
    }

    public boolean isRequired() {
        return _required;
    }

    public void setRequired(final boolean required) {
        this._required = required;
    }

    public boolean isHidden() {
        return _hidden;
    }

    public void setHidden(final boolean hidden) {
        this._hidden = hidden;
    }

    /**
     * Only a ValidationException becomes false; any other exception from validate still reaches
     * the caller.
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

    public static BaseparameterType unmarshalBaseparameterType(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (BaseparameterType) Unmarshaller.unmarshal(BaseparameterType.class, reader);
    }

    /**
     * A new Validator is made on each call, so no validation state is kept between calls.
     */
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
