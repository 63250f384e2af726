/*
 * Wraps a JAXB ConditionalTerm and exposes its metadata, condition and MIME type through getters
 * and setters that read or write the wrapped object directly. The only state the wrapper keeps is
 * that reference. Metadata and condition pass through Convert in both directions, while the MIME
 * type string passes unchanged.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * A query term that compares one metadata value by a condition.
 */
public class ConditionalTerm extends Term implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The same object is handed to the Term constructor and kept here with its concrete JAXB type,
     * so the accessors reach ConditionalTerm fields without a cast.
     */
    private final com.qualara.repository.schema.jaxb.ConditionalTerm _jaxb;

    @Override
    protected com.qualara.repository.schema.jaxb.ConditionalTerm getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    /**
     * Any ConditionalTerm passes the test, subclasses included, and the answer then rests on the
     * wrapped JAXB objects' equals, in line with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof ConditionalTerm)
            return _jaxb.equals(((ConditionalTerm) o)._jaxb);
        else
            return false;
    }

    public ConditionalTerm() {
        this(new com.qualara.repository.schema.jaxb.ConditionalTerm());
    }

    /**
     * Java requires super(jaxb) to run first, so a null argument reaches Term's constructor before
     * the null check below rejects it.
     */
    protected ConditionalTerm(com.qualara.repository.schema.jaxb.ConditionalTerm jaxb) {
        super(jaxb);
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + ConditionalTerm.class.getName());
    }

    public MetadataBase getMetadata() {
        return Convert.convert(_jaxb.getMetadata());
    }

    public void setMetadata(MetadataBase metadata) {
        _jaxb.setMetadata(Convert.convert(metadata));
    }

    public com.qualara.repository.schema.types.QueryCondition getCondition() {
        return Convert.convert(_jaxb.getCondition());
    }

    public void setCondition(com.qualara.repository.schema.types.QueryCondition condition) {
        _jaxb.setCondition(Convert.convert(condition));
    }

    public String getMimeType() {
        return _jaxb.getMimeType();
    }

    public void setMimeType(String mimeType) {
        _jaxb.setMimeType(mimeType);
    }

    @Override
    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * The parsed object comes back typed as Term, so a caller must cast it to ConditionalTerm
     * before calling getCondition or getMimeType.
     */
    public static Term unmarshalConditionalTerm(java.io.Reader reader) throws MarshalException, ValidationException {
        return (Term) Unmarshaller.unmarshal(ConditionalTerm.class, reader);
    }
}
