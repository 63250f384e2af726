/*
 * Wraps a JAXB ObjectCreationDate and presents its value as a java.util.Date. DateUtil.convertDate
 * runs on the way in and on the way out, and this wrapper keeps no Date field. The same JAXB
 * object is handed through ImmutableMetadata to MetadataBase, and equality and hashing follow it.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * ObjectCreationDate metadata: a date the server recorded.
 */
public class ObjectCreationDate extends ImmutableMetadata implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final com.qualara.repository.schema.jaxb.ObjectCreationDate _jaxb;

    @Override
    protected com.qualara.repository.schema.jaxb.ObjectCreationDate getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof ObjectCreationDate)
            return _jaxb.equals(((ObjectCreationDate) o)._jaxb);
        else
            return false;
    }

    public ObjectCreationDate() {
        this(new com.qualara.repository.schema.jaxb.ObjectCreationDate());
    }

    /**
     * Null is refused earlier, with an IllegalArgumentException, by the MetadataBase constructor
     * reached through super.
     */
    protected ObjectCreationDate(com.qualara.repository.schema.jaxb.ObjectCreationDate jaxb) {
        super(jaxb);
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + ObjectCreationDate.class.getName());
    }

    /**
     * Converted from the JAXB calendar on every read.
     */
    public java.util.Date getValue() {
        return DateUtil.convertDate(_jaxb.getValue());
    }

    /**
     * Converts with DateUtil before storing. Because this wrapper keeps no Date field, every read
     * comes back through getValue's own conversion.
     */
    public void setValue(java.util.Date value) {
        _jaxb.setValue(DateUtil.convertDate(value));
    }

    @Override
    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public static MetadataBase unmarshalObjectCreationDate(java.io.Reader reader) throws MarshalException, ValidationException {
        // Returned under the MetadataBase type.
        return (MetadataBase) Unmarshaller.unmarshal(ObjectCreationDate.class, reader);
    }
}
