package com.qualara.repository.schema;

import java.io.Serializable;

import org.exolab.castor.xml.Validator;

/**
 * Base for wrappers of a JAXB object holding the inheritable flag; equality and hashing follow the
 * wrapped object.
 */
public abstract class VersionApplicable implements Serializable {
    private static final long serialVersionUID = 1L;
    private final com.qualara.repository.schema.jaxb.VersionApplicable _jaxb;
    
    protected com.qualara.repository.schema.jaxb.VersionApplicable getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof VersionApplicable) {
            return _jaxb.equals(((VersionApplicable)o)._jaxb);
        }
        return false;
    }

    /**
     * A null reference is refused at construction, so every later method can use _jaxb without a
     * null check.
     */
    protected VersionApplicable(com.qualara.repository.schema.jaxb.VersionApplicable jaxb) {
        _jaxb = jaxb;
        if (_jaxb == null) {
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing "+VersionApplicable.class.getName());
        }
    }

    public void deleteInheritable() {
        // Null marks the value as absent; after this the primitive getters may fail when unboxing.
        _jaxb.setInheritable(null);
    }
    
    /**
     * Returns the value of field 'inheritable'.
     * 
     * @return boolean
     */
    public boolean getInheritable() {
        return _jaxb.isInheritable();
    }

    /**
     * Always true regardless of deleteInheritable, so it does not report presence.
     */
    public boolean hasInheritable() {
        return true;
    }

    /**
     * Returns the value of field 'inheritable'.
     * 
     * @return boolean
     */
    public boolean isInheritable() {
        return _jaxb.isInheritable();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Sets the value of field 'inheritable'.
     * 
     * @param inheritable the value of field 'inheritable'.
     */
    public void setInheritable(final boolean inheritable) {
        _jaxb.setInheritable(inheritable);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     *             object is an invalid instance according to the schema
     */
    public void validate()
            throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
    
}
