/*
 * Wraps a JAXB FreeformValue holding a value type together with two separate string slots, a
 * string value and a person value. The strings pass straight through, while the type converts
 * through Convert on each get and set. Castor marshals it to a Writer or SAX handler, unmarshals
 * it and validates it, and isValid reduces validation to a boolean.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * A free-form custom property value.
 */
public class FreeformValue implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final com.qualara.repository.schema.jaxb.FreeformValue _jaxb;

    protected com.qualara.repository.schema.jaxb.FreeformValue getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof FreeformValue)
            return _jaxb.equals(((FreeformValue) o)._jaxb);
        else
            return false;
    }

    public FreeformValue() {
        this(new com.qualara.repository.schema.jaxb.FreeformValue());
    }

    protected FreeformValue(com.qualara.repository.schema.jaxb.FreeformValue jaxb) {
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + FreeformValue.class.getName());
    }

    /**
     * This slot is independent of personValue in this wrapper, so setting one does not clear the
     * other.
     */
    public String getStringValue() {
        return _jaxb.getStringValue();
    }

    public void setStringValue(String stringValue) {
        _jaxb.setStringValue(stringValue);
    }

    public String getPersonValue() {
        return _jaxb.getPersonValue();
    }

    public void setPersonValue(String personValue) {
        _jaxb.setPersonValue(personValue);
    }

    /**
     * Uses the same CustomPropertyValueType as Freeform, so a value's type can be compared with
     * the type of its Freeform constraint.
     */
    public com.qualara.repository.schema.types.CustomPropertyValueType getType() {
        return Convert.convert(_jaxb.getType());
    }

    public void setType(com.qualara.repository.schema.types.CustomPropertyValueType type) {
        _jaxb.setType(Convert.convert(type));
    }

    /**
     * Returns false only for a ValidationException, and any other exception from validate
     * propagates.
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

    public void validate() throws ValidationException {
        new org.exolab.castor.xml.Validator().validate(this);
    }

    /**
     * Returns the parsed FreeformValue directly, without an upcast, because the class has no
     * schema superclass.
     */
    public static FreeformValue unmarshalFreeformValue(java.io.Reader reader) throws MarshalException, ValidationException {
        return (FreeformValue) Unmarshaller.unmarshal(FreeformValue.class, reader);
    }
}
