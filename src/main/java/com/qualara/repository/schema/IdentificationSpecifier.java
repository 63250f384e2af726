/*
 * Wraps a JAXB IdentificationSpecifier and exposes its identifier, version and encryption key as
 * wrapper types, converting them through Convert on every get and set. The show-expired flag is
 * read straight from the JAXB object. The class has no superclass here, so it repeats the
 * equality, validation and marshalling members itself. Equality and hashing follow the wrapped
 * JAXB object, and isValid reports the outcome of validate without throwing.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Names a resource by its identifier, with an optional version and encryption key.
 */
public class IdentificationSpecifier implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is the only state, and every accessor reads and writes through it, so two wrappers
     * built on one JAXB object see each other's changes.
     */
    private final com.qualara.repository.schema.jaxb.IdentificationSpecifier _jaxb;

    protected com.qualara.repository.schema.jaxb.IdentificationSpecifier getJaxb() {
        return _jaxb;
    }

    @Override
    public int hashCode() {
        return _jaxb.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof IdentificationSpecifier)
            return _jaxb.equals(((IdentificationSpecifier) o)._jaxb);
        else
            return false;
    }

    public IdentificationSpecifier() {
        this(new com.qualara.repository.schema.jaxb.IdentificationSpecifier());
    }

    /**
     * No superclass constructor inspects the argument first, so this check is the one that rejects
     * a null reference.
     */
    protected IdentificationSpecifier(com.qualara.repository.schema.jaxb.IdentificationSpecifier jaxb) {
        _jaxb = jaxb;
        if (_jaxb == null)
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + IdentificationSpecifier.class.getName());
    }

    /**
     * Converts the stored JAXB identifier on each call, so nothing is cached in this wrapper.
     */
    public Identifier getIdentifier() {
        return Convert.convert(_jaxb.getIdentifier());
    }

    public void setIdentifier(Identifier identifier) {
        _jaxb.setIdentifier(Convert.convert(identifier));
    }

    public Version getVersion() {
        return Convert.convert(_jaxb.getVersion());
    }

    public void setVersion(Version version) {
        _jaxb.setVersion(Convert.convert(version));
    }

    public EncryptionKey getEncryptionKey() {
        return Convert.convert(_jaxb.getEncryptionKey());
    }

    public void setEncryptionKey(EncryptionKey encryptionKey) {
        _jaxb.setEncryptionKey(Convert.convert(encryptionKey));
    }

    /**
     * Gives the same result as isShowexpired, since both read the primitive flag from the JAXB
     * object.
     */
    public boolean getShowexpired() {
        return _jaxb.isShowexpired();
    }

    public boolean isShowexpired() {
        return _jaxb.isShowexpired();
    }

    public void setShowexpired(boolean showexpired) {
        _jaxb.setShowexpired(showexpired);
    }

    /**
     * Only a ValidationException becomes false; any other exception thrown during validation still
     * propagates.
     */
    public boolean isValid() {
        try {
            validate();
        }
        catch (ValidationException ex) {
            return false;
        }
        return true;
    }

    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void validate() throws ValidationException {
        new org.exolab.castor.xml.Validator().validate(this);
    }

    public static IdentificationSpecifier unmarshalIdentificationSpecifier(java.io.Reader reader) throws MarshalException, ValidationException {
        return (IdentificationSpecifier) Unmarshaller.unmarshal(IdentificationSpecifier.class, reader);
    }
}
