/*
 * Wraps a JAXB Constraint and exposes its two alternatives, a Select list and a Freeform value, as
 * typed properties converted through Convert on each get and set. Nothing is cached, so every call
 * reads or writes the wrapped JAXB object. Castor handles XML output, input and validation, and
 * isValid turns the validation result into a boolean.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * The constraint on a custom property: a selection list or a free-form value.
 */
public class Constraint implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final com.qualara.repository.schema.jaxb.Constraint _jaxb;

    protected com.qualara.repository.schema.jaxb.Constraint getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof Constraint)
            return _jaxb.equals(((Constraint) o)._jaxb);
        else
            return false;
    }

    public Constraint() {
        this(new com.qualara.repository.schema.jaxb.Constraint());
    }

    /**
     * With no superclass constructor to run, the null check comes first and throws
     * IllegalArgumentException before any accessor can meet a null reference.
     */
    protected Constraint(com.qualara.repository.schema.jaxb.Constraint jaxb) {
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + Constraint.class.getName());
    }

    public Select getSelect() {
        return Convert.convert(_jaxb.getSelect());
    }

    public void setSelect(Select select) {
        _jaxb.setSelect(Convert.convert(select));
    }

    public Freeform getFreeform() {
        return Convert.convert(_jaxb.getFreeform());
    }

    public void setFreeform(Freeform freeform) {
        _jaxb.setFreeform(Convert.convert(freeform));
    }

    /**
     * Only a ValidationException maps to false, and any other exception thrown during validation
     * still reaches the caller.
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

    /**
     * Emits the XML as SAX events into the handler instead of writing text, and declares
     * IOException besides the Castor exceptions.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void validate() throws ValidationException {
        new org.exolab.castor.xml.Validator().validate(this);
    }

    public static Constraint unmarshalConstraint(java.io.Reader reader) throws MarshalException, ValidationException {
        return (Constraint) Unmarshaller.unmarshal(Constraint.class, reader);
    }
}
