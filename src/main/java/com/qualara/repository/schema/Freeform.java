/*
 * Wraps a JAXB Freeform constraint that holds one value type, converted by Convert between the
 * JAXB form and the public CustomPropertyValueType on each get and set. Nothing else is stored.
 * Castor marshals it to a Writer or SAX handler, unmarshals it and validates it, and isValid
 * reports the validation outcome as a boolean.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * A free-form custom property constraint of one value type.
 */
public class Freeform implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final com.qualara.repository.schema.jaxb.Freeform _jaxb;

    protected com.qualara.repository.schema.jaxb.Freeform getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof Freeform)
            return _jaxb.equals(((Freeform) o)._jaxb);
        else
            return false;
    }

    public Freeform() {
        this(new com.qualara.repository.schema.jaxb.Freeform());
    }

    /**
     * Rejects a null JAXB object with IllegalArgumentException, and there is no superclass
     * constructor to run first.
     */
    protected Freeform(com.qualara.repository.schema.jaxb.Freeform jaxb) {
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + Freeform.class.getName());
    }

    /**
     * Returns com.qualara.repository.schema.types.CustomPropertyValueType, the same type
     * FreeformValue uses, so a constraint's type and a value's type can be compared directly.
     */
    public com.qualara.repository.schema.types.CustomPropertyValueType getType() {
        return Convert.convert(_jaxb.getType());
    }

    public void setType(com.qualara.repository.schema.types.CustomPropertyValueType type) {
        _jaxb.setType(Convert.convert(type));
    }

    /**
     * Catches only ValidationException and returns false for it, so any other exception thrown by
     * validate escapes.
     */
    public boolean isValid() {
        try {
            validate();
        }
        catch (ValidationException ex) {
            return false;
        }
        return true;
    }

    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Builds a new Castor Validator on each call and validates this wrapper as a whole.
     */
    public void validate() throws ValidationException {
        new org.exolab.castor.xml.Validator().validate(this);
    }

    public static Freeform unmarshalFreeform(java.io.Reader reader) throws MarshalException, ValidationException {
        return (Freeform) Unmarshaller.unmarshal(Freeform.class, reader);
    }
}
