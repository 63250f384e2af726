/*
 * Wraps a JAXB GenericMetadata and adds a name string to the MetadataBase part, passed through
 * unchanged. Besides the usual Castor marshal and unmarshal, a static helper turns a list of JAXB
 * GenericMetadata objects into wrappers one by one through Convert.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Generic metadata: a named value whose type the schema does not fix.
 */
public class GenericMetadata extends MetadataBase implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This object is also given to the MetadataBase constructor, and it is kept typed so getName
     * and setName reach the JAXB accessors directly.
     */
    private final com.qualara.repository.schema.jaxb.GenericMetadata _jaxb;

    @Override
    protected com.qualara.repository.schema.jaxb.GenericMetadata getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof GenericMetadata)
            return _jaxb.equals(((GenericMetadata) o)._jaxb);
        else
            return false;
    }

    public GenericMetadata() {
        this(new com.qualara.repository.schema.jaxb.GenericMetadata());
    }

    protected GenericMetadata(com.qualara.repository.schema.jaxb.GenericMetadata jaxb) {
        super(jaxb);
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + GenericMetadata.class.getName());
    }

    public String getName() {
        return _jaxb.getName();
    }

    public void setName(String name) {
        _jaxb.setName(name);
    }

    @Override
    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Converts each JAXB GenericMetadata to its wrapper, keeping the order; subtypes keep their own wrappers.
     */
    public static java.util.List<GenericMetadata> convertGenericMetadataList(java.util.List<com.qualara.repository.schema.jaxb.GenericMetadata> jaxbList) {
        // The list is sized to the input up front. A null jaxbList fails here with
        // NullPointerException, and an empty list yields an empty ArrayList.
        java.util.List<GenericMetadata> list = new java.util.ArrayList<GenericMetadata>(jaxbList.size());
        for (com.qualara.repository.schema.jaxb.GenericMetadata jaxb : jaxbList)
            list.add(Convert.convert(jaxb));
        // A new list is built on each call, so adding or removing entries in it leaves jaxbList
        // unchanged.
        return list;
    }

    /**
     * The parsed object comes back typed as MetadataBase, so callers cast it to GenericMetadata to
     * call getName.
     */
    public static MetadataBase unmarshalGenericMetadata(java.io.Reader reader) throws MarshalException, ValidationException {
        return (MetadataBase) Unmarshaller.unmarshal(GenericMetadata.class, reader);
    }
}
