/*
 * Carries a topic parameter as a value string and a default string, converted to and from XML by
 * Castor's static Marshaller and Unmarshaller. validate runs a new Castor Validator on each call,
 * and isValid turns a ValidationException into false.
 */
package com.qualara.execution.xml;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Topic parameter element: the topic and its default.
 */
public class Topic extends com.qualara.execution.xml.BaseparameterType implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null until setValue is called; the setters also accept null and simply overwrite the
     * field.
     */
    private String _value;

    private String _default;

    public Topic() {
        super();
    }

    public String getValue() {
        return _value;
    }

    public void setValue(final String value) {
        this._value = value;
    }

    public String getDefault() {
        return _default;
    }

    public void setDefault(final String _default) {
        this._default = _default;
    }

    @Override
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            // Only a ValidationException is caught; any other exception from validation still
            // reaches the caller.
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

    public static com.qualara.execution.xml.BaseparameterType unmarshalTopic(final java.io.Reader reader) throws MarshalException, ValidationException {
        // The object Castor builds for Topic.class comes back as the base type, so callers cast it
        // down before calling getValue.
        return (com.qualara.execution.xml.BaseparameterType) Unmarshaller.unmarshal(Topic.class, reader);
    }

    @Override
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
