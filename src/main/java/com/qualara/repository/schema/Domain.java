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

/**
 * Adds no fields of its own; the narrower field below only retypes the object already given to the
 * superclass.
 */
public class Domain extends Folder implements Serializable {
	/**
	 * Fixed at 1 so that serialized forms stay compatible as long as this number is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Same object as passed to the superclass, kept with its exact type to avoid casts.
	 */
	private final com.qualara.repository.schema.jaxb.Domain _jaxb;

    /**
     * Returns a reference to the JAXB type representing the same content as this shell type. This reference is used directly in
     * constructing other schema shell types. Modifying the underlying type directly is not recommended unless you are working with
     * extended metadata that allows for custom instances. <br/>
     * If shell type instances A and B share the same JAXB instance, modifications to the A will be reflected in B and vice versa.
     * 
     * @return reference to the JAXB type underlying this shell type.
     */
    @Override
    protected com.qualara.repository.schema.jaxb.Domain getJaxb() {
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
     * Provides a <code>true</code> response if <code>o</code> is an instance of {@link Domain} and the underlying JAXB instance
     * matches that of this instance.
     * 
     * @see java.lang.Object#equals(Object)
     */
    @Override
    public boolean equals(Object o) {
        boolean retval = false;
        if (o != null && o instanceof Domain) {
            // Equality depends only on the wrapped JAXB objects, not on shell identity.
            retval = _jaxb.equals(((Domain) o)._jaxb);
        }
        return retval;
    }

    /**
     * Constructs a new shell type for marshalling to XML.
     */
    public Domain() {
        // Starts from an empty JAXB object.
        this(new com.qualara.repository.schema.jaxb.Domain());
    }

    /**
     * Constructs a new shell type based on the <code>jaxb</code> data model structure.
     * 
     * @param jaxb
     *            data model instance backing this shell type.
     * @throws IllegalArgumentException
     *             If <code>jaxb</code> is <code>null</code>.
     */
    protected Domain(com.qualara.repository.schema.jaxb.Domain jaxb) {
        // The superclass receives the reference before the null check, so it must tolerate null
        // until this constructor throws.
        super(jaxb);
        _jaxb = jaxb;
        if (_jaxb == null) {
            // Rejects null even if the superclass constructor accepted it.
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + Domain.class.getName());
        }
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
     * Reads a Domain from the Reader stream.
     * 
     * @param reader
     * @throws MarshalException
     * @throws ValidationException
     */
    public static Resource unmarshalDomain(Reader reader) throws MarshalException, ValidationException {
        // Returns the base type; callers cast to Domain for subclass access, and other content
        // fails with ClassCastException.
        return (Resource) Unmarshaller.unmarshal(Domain.class, reader);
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
