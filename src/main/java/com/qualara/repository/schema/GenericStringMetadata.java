/*
 * Wraps a JAXB GenericStringMetadata object so that callers read and write a single string value
 * through it. Equality, hashing and XML output all follow that same underlying object. The
 * constructor passes the object up to GenericMetadata and also keeps a reference of the exact
 * type, so both levels share one state.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Generic metadata holding a string value.
 */
public class GenericStringMetadata extends GenericMetadata implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is the same object handed to super, kept here with its exact type so getValue and
     * setValue need no cast.
     */
    private final com.qualara.repository.schema.jaxb.GenericStringMetadata _jaxb;

    @Override
    protected com.qualara.repository.schema.jaxb.GenericStringMetadata getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof GenericStringMetadata)
            return _jaxb.equals(((GenericStringMetadata) o)._jaxb);
        else
            return false;
    }

    public GenericStringMetadata() {
        this(new com.qualara.repository.schema.jaxb.GenericStringMetadata());
    }

    protected GenericStringMetadata(com.qualara.repository.schema.jaxb.GenericStringMetadata jaxb) {
        super(jaxb);
        _jaxb = jaxb;
        // The public constructor always passes a fresh JAXB object, so this check only guards the
        // protected path that takes an existing one.
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + GenericStringMetadata.class.getName());
    }

    public String getValue() {
        return _jaxb.getValue();
    }

    public void setValue(String value) {
        _jaxb.setValue(value);
    }

    @Override
    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public static MetadataBase unmarshalGenericStringMetadata(java.io.Reader reader) throws MarshalException, ValidationException {
        return (MetadataBase) Unmarshaller.unmarshal(GenericStringMetadata.class, reader);
    }
}
