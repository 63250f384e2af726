/*
 * Wraps a JAXB JobVersionApplicable and adds no accessors of its own. The object goes up to
 * VersionApplicable through super and is also kept here with its exact type for getJaxb, equality
 * and hashing. Castor marshals the wrapper to XML and unmarshals one from a reader.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Applies a custom property to job versions.
 */
public class JobVersionApplicable extends VersionApplicable implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final com.qualara.repository.schema.jaxb.JobVersionApplicable _jaxb;

    @Override
    protected com.qualara.repository.schema.jaxb.JobVersionApplicable getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof JobVersionApplicable)
            return _jaxb.equals(((JobVersionApplicable) o)._jaxb);
        else
            return false;
    }

    public JobVersionApplicable() {
        this(new com.qualara.repository.schema.jaxb.JobVersionApplicable());
    }

    /**
     * The public constructor always supplies a fresh JAXB object, so this check matters only for
     * callers of this protected constructor.
     */
    protected JobVersionApplicable(com.qualara.repository.schema.jaxb.JobVersionApplicable jaxb) {
        super(jaxb);
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + JobVersionApplicable.class.getName());
    }

    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public static VersionApplicable unmarshalJobVersionApplicable(java.io.Reader reader) throws MarshalException, ValidationException {
        // The unmarshalled object is returned under its VersionApplicable base type.
        return (VersionApplicable) Unmarshaller.unmarshal(JobVersionApplicable.class, reader);
    }
}
