/*
 * Adds a Value to the name and type code held in PropertyBase and moves the whole to and from XML
 * with Castor. The mapping comes from PropertyValueDescriptor, which writes the name and type code
 * as attributes and the value as an element. marshal writes, unmarshalPropertyValue reads, and
 * validate with isValid checks the object.
 */
package com.qualara.cop.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * A named, typed property of a service with its value.
 */
public class PropertyValue extends com.qualara.cop.schema.PropertyBase implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set, and then written as a child element rather than an attribute.
     */
    private Value _value;

    public PropertyValue() {
        super();
    }

    public Value getValue() {
        return _value;
    }

    public void setValue(final Value value) {
        this._value = value;
    }

    /**
     * False only when validate throws ValidationException.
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

    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public static PropertyValue unmarshalPropertyValue(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (PropertyValue) Unmarshaller.unmarshal(PropertyValue.class, reader);
    }

    @Override
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
