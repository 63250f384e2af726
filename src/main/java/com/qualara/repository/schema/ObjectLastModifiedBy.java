/*
 * Wraps a JAXB ObjectLastModifiedBy whose one string value is read and written straight through
 * it. The JAXB object is passed up through ImmutableMetadata to MetadataBase, where validation and
 * Castor marshalling use the wrapper. Equality and hashing follow that object.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * ObjectLastModifiedBy metadata: the user name the server recorded.
 */
public class ObjectLastModifiedBy extends ImmutableMetadata implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is the same object MetadataBase holds, typed here so getValue and setValue need no
     * cast.
     */
    private final com.qualara.repository.schema.jaxb.ObjectLastModifiedBy _jaxb;

    @Override
    protected com.qualara.repository.schema.jaxb.ObjectLastModifiedBy getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof ObjectLastModifiedBy)
            return _jaxb.equals(((ObjectLastModifiedBy) o)._jaxb);
        else
            return false;
    }

    public ObjectLastModifiedBy() {
        this(new com.qualara.repository.schema.jaxb.ObjectLastModifiedBy());
    }

    /**
     * A null jaxb is rejected by the MetadataBase constructor, reached through super, before this
     * check.
     */
    protected ObjectLastModifiedBy(com.qualara.repository.schema.jaxb.ObjectLastModifiedBy jaxb) {
        super(jaxb);
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + ObjectLastModifiedBy.class.getName());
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

    public static MetadataBase unmarshalObjectLastModifiedBy(java.io.Reader reader) throws MarshalException, ValidationException {
        // Castor builds the wrapper from the reader, and callers get it as MetadataBase.
        return (MetadataBase) Unmarshaller.unmarshal(ObjectLastModifiedBy.class, reader);
    }
}
