/*
 * Wraps a JAXB ContentSize whose value is a nullable Integer and exposes it as a primitive int.
 * Reads map an unset value to 0 and writes box the int, so a stored 0 and an unset value look the
 * same to callers. The class extends ImmutableMetadata and marshals with Castor.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * ContentSize metadata: the content length in bytes.
 */
public class ContentSize extends ImmutableMetadata implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final com.qualara.repository.schema.jaxb.ContentSize _jaxb;

    @Override
    protected com.qualara.repository.schema.jaxb.ContentSize getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof ContentSize)
            return _jaxb.equals(((ContentSize) o)._jaxb);
        else
            return false;
    }

    public ContentSize() {
        this(new com.qualara.repository.schema.jaxb.ContentSize());
    }

    protected ContentSize(com.qualara.repository.schema.jaxb.ContentSize jaxb) {
        super(jaxb);
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + ContentSize.class.getName());
    }

    /**
     * An absent value reads as 0.
     */
    public int getValue() {
        // Holding the boxed value first keeps a null from being auto-unboxed, which would throw
        // NullPointerException. For example, an unset size gives v == null and the method returns
        // 0, while a stored 2048 returns 2048.
        Integer v = _jaxb.getValue();
        return v == null ? 0 : v;
    }

    public void setValue(int value) {
        _jaxb.setValue(value);
    }

    @Override
    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * The parsed object comes back typed as MetadataBase, so callers cast it to ContentSize to
     * call getValue.
     */
    public static MetadataBase unmarshalContentSize(java.io.Reader reader) throws MarshalException, ValidationException {
        return (MetadataBase) Unmarshaller.unmarshal(ContentSize.class, reader);
    }
}
