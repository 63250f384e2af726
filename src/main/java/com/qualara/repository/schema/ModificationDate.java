/*
 * Wraps a JAXB ModificationDate and exposes its value as a java.util.Date. The value is converted
 * through DateUtil on every set as well as every get, so no Date is held in this wrapper. The JAXB
 * object is shared with ImmutableMetadata and MetadataBase through super, and equality and hashing
 * follow it.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * ModificationDate metadata: a date the server recorded.
 */
public class ModificationDate extends ImmutableMetadata implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final com.qualara.repository.schema.jaxb.ModificationDate _jaxb;

    @Override
    protected com.qualara.repository.schema.jaxb.ModificationDate getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof ModificationDate)
            return _jaxb.equals(((ModificationDate) o)._jaxb);
        else
            return false;
    }

    public ModificationDate() {
        this(new com.qualara.repository.schema.jaxb.ModificationDate());
    }

    /**
     * A null jaxb is refused by the MetadataBase constructor, reached through super, before this
     * check.
     */
    protected ModificationDate(com.qualara.repository.schema.jaxb.ModificationDate jaxb) {
        super(jaxb);
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + ModificationDate.class.getName());
    }

    /**
     * Converted from the JAXB calendar on every read.
     */
    public java.util.Date getValue() {
        return DateUtil.convertDate(_jaxb.getValue());
    }

    /**
     * Only the result of DateUtil.convertDate reaches the JAXB object; this wrapper keeps no field
     * for the Date.
     */
    public void setValue(java.util.Date value) {
        _jaxb.setValue(DateUtil.convertDate(value));
    }

    @Override
    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public static MetadataBase unmarshalModificationDate(java.io.Reader reader) throws MarshalException, ValidationException {
        // The unmarshalled ModificationDate is returned under its MetadataBase type.
        return (MetadataBase) Unmarshaller.unmarshal(ModificationDate.class, reader);
    }
}
