/*
 * Wraps a JAXB CreatedBy and passes its single string value through getValue and setValue
 * unchanged. The class extends ImmutableMetadata, and its setter still writes the wrapped JAXB
 * value directly. Castor handles XML in both directions.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * CreatedBy metadata: the user name the server recorded.
 */
public class CreatedBy extends ImmutableMetadata implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final com.qualara.repository.schema.jaxb.CreatedBy _jaxb;

    @Override
    protected com.qualara.repository.schema.jaxb.CreatedBy getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof CreatedBy)
            return _jaxb.equals(((CreatedBy) o)._jaxb);
        else
            return false;
    }

    public CreatedBy() {
        this(new com.qualara.repository.schema.jaxb.CreatedBy());
    }

    /**
     * super(jaxb) must run first, so the null check happens only after ImmutableMetadata's
     * constructor has received the argument.
     */
    protected CreatedBy(com.qualara.repository.schema.jaxb.CreatedBy jaxb) {
        super(jaxb);
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + CreatedBy.class.getName());
    }

    public String getValue() {
        return _jaxb.getValue();
    }

    /**
     * Writes straight into the JAXB object, so any other wrapper built around that same object
     * sees the change.
     */
    public void setValue(String value) {
        _jaxb.setValue(value);
    }

    @Override
    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * The parsed object comes back typed as MetadataBase, so callers cast it to CreatedBy to read
     * the value.
     */
    public static MetadataBase unmarshalCreatedBy(java.io.Reader reader) throws MarshalException, ValidationException {
        return (MetadataBase) Unmarshaller.unmarshal(CreatedBy.class, reader);
    }
}
