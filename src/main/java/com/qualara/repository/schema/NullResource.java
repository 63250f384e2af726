/*
 * Wraps a JAXB NullResource and carries no values of its own. The object goes up to Resource
 * through super and is also kept here with its exact type for getJaxb, equality and hashing.
 * Castor writes the wrapper as XML and reads one back from a reader.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * The resource answered where none exists.
 */
public class NullResource extends Resource implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final com.qualara.repository.schema.jaxb.NullResource _jaxb;

    @Override
    protected com.qualara.repository.schema.jaxb.NullResource getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof NullResource)
            return _jaxb.equals(((NullResource) o)._jaxb);
        else
            return false;
    }

    public NullResource() {
        this(new com.qualara.repository.schema.jaxb.NullResource());
    }

    /**
     * The public constructor always supplies a new JAXB object, so this check only guards callers
     * that pass their own.
     */
    protected NullResource(com.qualara.repository.schema.jaxb.NullResource jaxb) {
        super(jaxb);
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + NullResource.class.getName());
    }

    @Override
    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public static Resource unmarshalNullResource(java.io.Reader reader) throws MarshalException, ValidationException {
        // The result is returned as Resource, its base type.
        return (Resource) Unmarshaller.unmarshal(NullResource.class, reader);
    }
}
