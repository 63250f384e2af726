/*
 * Castor-bound name and value pair that travels as XML through marshal and unmarshalProperty.
 * Validate checks it with Castor's Validator, and isValid reports the same check as a boolean.
 */
package com.qualara.security.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * A name and value pair of a provider configuration.
 */
public class Property implements java.io.Serializable {

    /**
     * Kept fixed so that serialized pairs stay readable while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String _name;

    private String _value;

    /**
     * Castor creates instances through this constructor when unmarshalling, and the name and value
     * start null.
     */
    public Property() {
        super();
    }

    public String getName() {
        return _name;
    }

    public void setName(final String name) {
        this._name = name;
    }

    public String getValue() {
        return _value;
    }

    public void setValue(final String value) {
        this._value = value;
    }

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

    /**
     * Streams the XML to the handler as SAX events rather than writing it as text.
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public static Property unmarshalProperty(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (Property) Unmarshaller.unmarshal(Property.class, reader);
    }

    /**
     * Each call uses a fresh Validator, and a failure comes back as a ValidationException.
     */
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
