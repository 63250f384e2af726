/*
 * Wraps a JAXB CustomProperty and exposes four parts of a property definition. AppliesTo and
 * Constraint are converted through Convert on each get and set, and the label and identifier
 * strings pass through unchanged. The wrapper stores only the JAXB reference, so all state lives
 * in that object. Castor marshals it to a Writer or SAX handler, reads it back and validates it,
 * and isValid turns a validation failure into false.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * The definition of a custom property: what it applies to, its constraint, label and identifier.
 */
public class CustomProperty implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final com.qualara.repository.schema.jaxb.CustomProperty _jaxb;

    protected com.qualara.repository.schema.jaxb.CustomProperty getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof CustomProperty)
            return _jaxb.equals(((CustomProperty) o)._jaxb);
        else
            return false;
    }

    public CustomProperty() {
        this(new com.qualara.repository.schema.jaxb.CustomProperty());
    }

    /**
     * With no superclass constructor to run, the null check comes first and throws
     * IllegalArgumentException before any accessor can meet a null reference.
     */
    protected CustomProperty(com.qualara.repository.schema.jaxb.CustomProperty jaxb) {
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + CustomProperty.class.getName());
    }

    public AppliesTo getAppliesTo() {
        return Convert.convert(_jaxb.getAppliesTo());
    }

    public void setAppliesTo(AppliesTo appliesTo) {
        _jaxb.setAppliesTo(Convert.convert(appliesTo));
    }

    /**
     * The returned Constraint itself holds a Select or a Freeform, so reaching a free-form value
     * type takes getConstraint().getFreeform().getType().
     */
    public Constraint getConstraint() {
        return Convert.convert(_jaxb.getConstraint());
    }

    public void setConstraint(Constraint constraint) {
        _jaxb.setConstraint(Convert.convert(constraint));
    }

    public String getLabel() {
        return _jaxb.getLabel();
    }

    public void setLabel(String label) {
        _jaxb.setLabel(label);
    }

    public String getIdentifier() {
        return _jaxb.getIdentifier();
    }

    public void setIdentifier(String identifier) {
        _jaxb.setIdentifier(identifier);
    }

    /**
     * Only a ValidationException becomes false, and any other exception from the validator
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
     * Unlike the Resource and metadata subclasses, this returns CustomProperty directly, because
     * the class has no schema superclass to upcast to.
     */
    public static CustomProperty unmarshalCustomProperty(java.io.Reader reader) throws MarshalException, ValidationException {
        return (CustomProperty) Unmarshaller.unmarshal(CustomProperty.class, reader);
    }
}
