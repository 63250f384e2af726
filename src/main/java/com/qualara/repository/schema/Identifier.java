/*
 * Wraps a JAXB Identifier and reads and writes its value, version and label strings straight
 * through it. Equality and hashing follow that same object. The constructor passes the object up
 * through ImmutableMetadata to MetadataBase, which keeps it for base-level validation and
 * marshalling. convertIdentifierList turns a JAXB list into wrappers via Convert.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Identifier metadata: the value that names a resource, with its optional version and label.
 */
public class Identifier extends ImmutableMetadata implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final com.qualara.repository.schema.jaxb.Identifier _jaxb;

    @Override
    protected com.qualara.repository.schema.jaxb.Identifier getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof Identifier)
            return _jaxb.equals(((Identifier) o)._jaxb);
        else
            return false;
    }

    public Identifier() {
        this(new com.qualara.repository.schema.jaxb.Identifier());
    }

    /**
     * A null jaxb is rejected first, with an IllegalArgumentException, by the MetadataBase
     * constructor reached through super.
     */
    protected Identifier(com.qualara.repository.schema.jaxb.Identifier jaxb) {
        super(jaxb);
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + Identifier.class.getName());
    }

    public String getValue() {
        return _jaxb.getValue();
    }

    public void setValue(String value) {
        _jaxb.setValue(value);
    }

    public String getVersion() {
        return _jaxb.getVersion();
    }

    public void setVersion(String version) {
        _jaxb.setVersion(version);
    }

    public String getLabel() {
        return _jaxb.getLabel();
    }

    public void setLabel(String label) {
        _jaxb.setLabel(label);
    }

    @Override
    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Converts each JAXB Identifier to its wrapper, keeping the order; subtypes keep their own wrappers.
     */
    public static java.util.List<Identifier> convertIdentifierList(java.util.List<com.qualara.repository.schema.jaxb.Identifier> jaxbList) {
        // The result is presized to the input length. A null list fails here with a
        // NullPointerException, and an empty list gives an empty result.
        java.util.List<Identifier> list = new java.util.ArrayList<Identifier>(jaxbList.size());
        // Order is kept, so element i of the result comes from element i of the input.
        for (com.qualara.repository.schema.jaxb.Identifier jaxb : jaxbList)
            list.add(Convert.convert(jaxb));
        return list;
    }

    public static MetadataBase unmarshalIdentifier(java.io.Reader reader) throws MarshalException, ValidationException {
        // Castor builds an Identifier from the reader, and it is returned under its MetadataBase
        // type.
        return (MetadataBase) Unmarshaller.unmarshal(Identifier.class, reader);
    }
}
