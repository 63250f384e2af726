package com.qualara.repository.schema;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class EncryptedIdentificationSpecifier extends IdentificationSpecifier implements Serializable {
	/**
	 * Fixed at 1 so that serialized forms stay compatible as long as this number is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Same object as given to the superclass, retyped so the algorithm and key accessors need no
	 * cast.
	 */
	private final com.qualara.repository.schema.jaxb.EncryptedIdentificationSpecifier _jaxb;
    /**
     * Returns a reference to the JAXB type representing the same content as this shell type. This reference is used directly in
     * constructing other schema shell types. Modifying the underlying type directly is not recommended unless you are working with
     * extended metadata that allows for custom instances. <br/>
     * If shell type instances A and B share the same JAXB instance, modifications to the A will be reflected in B and vice versa.
     * 
     * @return reference to the JAXB type underlying this shell type.
     */
    @Override
    protected com.qualara.repository.schema.jaxb.EncryptedIdentificationSpecifier getJaxb() {
        // Narrows the inherited return type; the object is the one the superclass holds.
        return _jaxb;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Delegates to the wrapped instance so equal JAXB objects hash alike, matching equals.
        return _jaxb.hashCode();
    }

    /**
     * Provides a <code>true</code> response if <code>o</code> is an instance of {@link EncryptedIdentificationSpecifier} and the
     * underlying JAXB instance matches that of this instance.
     * 
     * @see java.lang.Object#equals(Object)
     */
    @Override
    public boolean equals(Object o) {
        boolean retval = false;
        if (o != null && o instanceof EncryptedIdentificationSpecifier) {
            // Equality depends only on the wrapped objects; two shells over the same instance are
            // equal.
            retval = _jaxb.equals(((EncryptedIdentificationSpecifier) o)._jaxb);
        }
        return retval;
    }

    /**
     * Constructs a new shell type for marshalling to XML.
     */
    public EncryptedIdentificationSpecifier() {
        // Starts from an empty JAXB object, so algorithm and key are unset until set.
        this(new com.qualara.repository.schema.jaxb.EncryptedIdentificationSpecifier());
    }

    /**
     * Constructs a new shell type based on the <code>jaxb</code> data model structure.
     * 
     * @param jaxb
     *            data model instance backing this shell type.
     * @throws IllegalArgumentException
     *             If <code>jaxb</code> is <code>null</code>.
     */
    protected EncryptedIdentificationSpecifier(com.qualara.repository.schema.jaxb.EncryptedIdentificationSpecifier jaxb) {
        // The superclass receives the reference before the null check, so it must tolerate null
        // until this constructor throws.
        super(jaxb);
        _jaxb = jaxb;
        if (_jaxb == null) {
            // Rejects null even if the superclass constructor accepted it.
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + EncryptedIdentificationSpecifier.class.getName());
        }
    }

    /**
     * Returns the algorithm used to encrypt the Repository object identifier; the value must be something recognized by the
     * service.
     * 
     * @return algorithm used to encrypt the Repository object identifier.
     */
    public String getAlgorithm() {
        // Returned exactly as stored; no check here that the service recognizes it.
        return _jaxb.getAlgorithm();
    }

    /**
     * Returns the key used to perform (with the specified algorithm) the object identifier encryption; the value must be
     * recognizable by the service
     * 
     * @return key used to encrypt this object identifier.
     */
    public String getKey() {
        // Returned exactly as stored; nothing here validates or transforms the key.
        return _jaxb.getKey();
    }

    /**
     * Provides a quick way to check whether or not the internal data structures are valid based on validation rules defined in the
     * XML schema.
     * 
     * @return a <code>true</code> result if the data model is valid; <code>false</code> otherwise.
     */
    @Override
	public boolean isValid() {
        try {
            // Any ValidationException becomes false and its message is dropped.
            validate();
        } catch (ValidationException vEx) {
            return false;
        }
        return true;
    }

    /**
     * Marshals the shell/JAXB to the given Writer export location.
     * 
     * @param out
     *            location to marshal this shell type.
     * @throws MarshalException
     * @throws ValidationException
     */
    @Override
	public void marshal(Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    /**
     * Marshals the shell/JAXB to the given ContentHandler export location.
     * 
     * @param handler
     *            SAX2 ContentHandler to marshal this shell type.
     * @throws IOException
     * @throws MarshalException
     * @throws ValidationException
     */
    @Override
	public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the algorithm used to encrypt the Repository object identifier; the value must be something recognized by the service.
     * 
     * @param algorithm
     *            algorithm used to encrypt the Repository object identifier.
     */
    public void setAlgorithm(String algorithm) {
        // Stored without any check; an unrecognized value surfaces only when the service uses it.
        _jaxb.setAlgorithm(algorithm);
    }

    /**
     * Sets the key used to perform (with the specified algorithm) the object identifier encryption; the value must be recognizable
     * by the service
     * 
     * @param key
     *            key used to encrypt this object identifier.
     */
    public void setKey(String key) {
        // Stored as given; nothing here checks that it matches the algorithm.
        _jaxb.setKey(key);
    }

    /**
     * Reads a EncryptedIdentificationSpecifier from the Reader stream.
     * 
     * @param reader
     * @throws MarshalException
     * @throws ValidationException
     */
    public static IdentificationSpecifier unmarshalEncryptedIdentificationSpecifier(Reader reader) throws MarshalException,
            ValidationException {
        // Returns the base type; callers cast to reach the algorithm and key accessors.
        return (IdentificationSpecifier) Unmarshaller.unmarshal(EncryptedIdentificationSpecifier.class, reader);
    }

    /**
     * Provides a way to explicitly throw a {@link ValidationException} if the internal data structures are invalid based on
     * validation rules defined in the XML schema.
     * 
     * @throws ValidationException
     *             If the internal data structures are not valid based on validation rules specified in the XML schema.
     */
    @Override
	public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
