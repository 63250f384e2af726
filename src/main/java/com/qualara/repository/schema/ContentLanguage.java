/*
 * Wraps a JAXB ContentLanguage and exposes its single string value. getValue and setValue pass the
 * string straight through with no conversion or checks. The class extends MutableMetadata and
 * marshals itself to XML with Castor.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * ContentLanguage metadata: a single text value.
 */
public class ContentLanguage extends MutableMetadata implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This object is also handed to the MutableMetadata constructor, and it is kept here typed as
     * the JAXB ContentLanguage so getValue and setValue need no cast.
     */
    private final com.qualara.repository.schema.jaxb.ContentLanguage _jaxb;

    @Override
    protected com.qualara.repository.schema.jaxb.ContentLanguage getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof ContentLanguage)
            return _jaxb.equals(((ContentLanguage) o)._jaxb);
        else
            return false;
    }

    public ContentLanguage() {
        this(new com.qualara.repository.schema.jaxb.ContentLanguage());
    }

    protected ContentLanguage(com.qualara.repository.schema.jaxb.ContentLanguage jaxb) {
        super(jaxb);
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + ContentLanguage.class.getName());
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
     * The parsed object comes back typed as MetadataBase, so callers cast it to ContentLanguage to
     * read the value.
     */
    public static MetadataBase unmarshalContentLanguage(java.io.Reader reader) throws MarshalException, ValidationException {
        return (MetadataBase) Unmarshaller.unmarshal(ContentLanguage.class, reader);
    }
}
