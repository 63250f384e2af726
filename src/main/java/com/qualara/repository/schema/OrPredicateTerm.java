/*
 * Wraps a JAXB OrPredicateTerm so that the schema-level term and its JAXB object act as one. The
 * constructor passes the same JAXB instance to PredicateTerm and keeps it in _jaxb, and equals and
 * hashCode both delegate to it. Castor marshals this wrapper, and unmarshalOrPredicateTerm builds
 * one from a Reader.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * The predicate that joins its terms with OR.
 */
public class OrPredicateTerm extends PredicateTerm implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Never null once the constructor returns, so hashCode and equals can dereference it without a
     * check.
     */
    private final com.qualara.repository.schema.jaxb.OrPredicateTerm _jaxb;

    @Override
    protected com.qualara.repository.schema.jaxb.OrPredicateTerm getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Two wrappers are equal when their JAXB objects are equal. The instanceof test already
        // rejects null.
        if (o != null && o instanceof OrPredicateTerm)
            return _jaxb.equals(((OrPredicateTerm) o)._jaxb);
        else
            return false;
    }

    public OrPredicateTerm() {
        this(new com.qualara.repository.schema.jaxb.OrPredicateTerm());
    }

    /**
     * The null check comes after super(jaxb) because Java requires the super call first. A null
     * argument ends in an IllegalArgumentException.
     */
    protected OrPredicateTerm(com.qualara.repository.schema.jaxb.OrPredicateTerm jaxb) {
        super(jaxb);
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + OrPredicateTerm.class.getName());
    }

    @Override
    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * The result is typed as Term, so callers must cast it to reach OrPredicateTerm members.
     */
    public static Term unmarshalOrPredicateTerm(java.io.Reader reader) throws MarshalException, ValidationException {
        return (Term) Unmarshaller.unmarshal(OrPredicateTerm.class, reader);
    }
}
