/*
 * Wraps a JAXB Keyword whose single string value is read and written straight through it. The same
 * object goes through MutableMetadata to MetadataBase, which keep it for validation and
 * marshalling. Equality and hashing follow that object, and convertKeywordList builds wrappers for
 * a whole JAXB list.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Keyword metadata: a single text value.
 */
public class Keyword extends MutableMetadata implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final com.qualara.repository.schema.jaxb.Keyword _jaxb;

    @Override
    protected com.qualara.repository.schema.jaxb.Keyword getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof Keyword)
            return _jaxb.equals(((Keyword) o)._jaxb);
        else
            return false;
    }

    public Keyword() {
        this(new com.qualara.repository.schema.jaxb.Keyword());
    }

    /**
     * A null jaxb is rejected first, with an IllegalArgumentException, by the MetadataBase
     * constructor reached through super.
     */
    protected Keyword(com.qualara.repository.schema.jaxb.Keyword jaxb) {
        super(jaxb);
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + Keyword.class.getName());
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

    /**
     * Wraps each JAXB keyword in a new wrapper, keeping the order.
     */
    public static java.util.List<Keyword> convertKeywordList(java.util.List<com.qualara.repository.schema.jaxb.Keyword> jaxbList) {
        // The result is presized to the input size. A null list throws a NullPointerException
        // here, and an empty list yields an empty result.
        java.util.List<Keyword> list = new java.util.ArrayList<Keyword>(jaxbList.size());
        // Each element goes straight to the constructor, so a null element makes that constructor
        // throw an IllegalArgumentException.
        for (com.qualara.repository.schema.jaxb.Keyword jaxb : jaxbList)
            list.add(new Keyword(jaxb));
        return list;
    }

    public static MetadataBase unmarshalKeyword(java.io.Reader reader) throws MarshalException, ValidationException {
        return (MetadataBase) Unmarshaller.unmarshal(Keyword.class, reader);
    }
}
