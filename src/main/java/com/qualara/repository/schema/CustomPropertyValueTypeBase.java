package com.qualara.repository.schema;

import com.qualara.repository.schema.jaxb.CustomPropertyValueType;

/**
 * ValueType used to model metadata common to all property values.
 */
public abstract class CustomPropertyValueTypeBase {
    /**
     * Protected and final so subclasses read the same wrapped object; unlike the other shells this
     * constructor does not reject null.
     */
    protected final CustomPropertyValueType _jaxb;

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Throws NullPointerException when built with a null JAXB object.
        return _jaxb.hashCode();
    }

    /**
     * Provides a <code>true</code> response if <code>o</code> is an instance of {@link CustomPropertyValueTypeBase} and the underlying
     * JAXB instance matches that of this instance.
     * 
     * @see java.lang.Object#equals(Object)
     */
    @Override
    public boolean equals(Object o) {
        boolean retval = false;
        // Any subclass instance qualifies, so two different subclasses over equal JAXB values
        // compare equal.
        if (o != null && o instanceof CustomPropertyValueTypeBase) {
            retval = _jaxb.equals(((CustomPropertyValueTypeBase) o)._jaxb);
        }
        return retval;
    }

    /**
     * Constructs a new shell type based on the <code>jaxb</code> data model structure.
     */
    protected CustomPropertyValueTypeBase(CustomPropertyValueType jaxb) {
        // No null check here; a null argument is stored and fails later in hashCode, equals or
        // subclass accessors.
        _jaxb = jaxb;
    }

    /**
     * Returns a reference to the JAXB type representing the same content as this shell type. This reference is used directly in
     * constructing other schema shell types. Modifying the underlying type directly is not recommended unless you are working with
     * extended metadata that allows for custom instances. <br/>
     * If shell type instances A and B share the same JAXB instance, modifications to the A will be reflected in B and vice versa.
     * 
     * @return reference to the JAXB type underlying this shell type.
     */
    protected CustomPropertyValueType getJaxb() {
        return _jaxb;
    }
}
