/*
 * Represents a single-valued parameter with a text value, a default, a type string and a float
 * range, and converts it to and from XML with Castor. The accessors store and return fields as
 * given and make no checks of their own. Checking happens only when validate hands the object to a
 * Castor Validator; isValid wraps that call so it returns false instead of throwing
 * ValidationException.
 */
package com.qualara.execution.xml;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Simple parameter element: a single text value with its default and bounds.
 */
public class Simple extends com.qualara.execution.xml.BaseparameterType implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _value;

    private String _default;

    private String _type;

    /**
     * This is a primitive, so an unset bound reads 0.0f rather than null; a value given no
     * explicit range looks like min 0 and max 0.
     */
    private float _min;

    private float _max;

    public Simple() {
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

    public String getType() {
        return _type;
    }

    public void setType(final String type) {
        this._type = type;
    }

    public float getMin() {
        return _min;
    }

    public void setMin(final float min) {
        this._min = min;
    }

    public float getMax() {
        return _max;
    }

    public void setMax(final float max) {
        this._max = max;
    }

    @Override
    public boolean isValid() {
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

    public static com.qualara.execution.xml.BaseparameterType unmarshalSimple(final java.io.Reader reader) throws MarshalException, ValidationException {
        // Returns the base parameter type; cast it to Simple to read the value, the type or the
        // bounds.
        return (com.qualara.execution.xml.BaseparameterType) Unmarshaller.unmarshal(Simple.class, reader);
    }

    @Override
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
