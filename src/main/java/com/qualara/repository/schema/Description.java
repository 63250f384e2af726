package com.qualara.repository.schema;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * ValueType used to model the ability for localized description of this resource
 */
public class Description extends MutableMetadata implements Serializable {
	/**
	 * Fixed at 1 so that serialized forms stay compatible as long as this number is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Holds the same object passed to the superclass, typed as the narrower JAXB class so no cast
	 * is needed in accessors.
	 */
	private final com.qualara.repository.schema.jaxb.Description _jaxb;
    /**
     * Returns a reference to the JAXB type representing the same content as this shell type. This reference is used directly in
     * constructing other schema shell types. Modifying the underlying type directly is not recommended unless you are working with
     * extended metadata that allows for custom instances. <br/>
     * If shell type instances A and B share the same JAXB instance, modifications to the A will be reflected in B and vice versa.
     * 
     * @return reference to the JAXB type underlying this shell type.
     */
    @Override
    protected com.qualara.repository.schema.jaxb.Description getJaxb() {
        // Overrides the superclass getter with the narrower return type; callers get the same
        // object the superclass holds.
        return _jaxb;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Delegates to the wrapped instance so equal JAXB objects give equal hashes, matching
        // equals.
        return _jaxb.hashCode();
    }

    /**
     * Provides a <code>true</code> response if <code>o</code> is an instance of {@link Description} and the underlying JAXB instance
     * matches that of this instance.
     * 
     * @see java.lang.Object#equals(Object)
     */
    @Override
    public boolean equals(Object o) {
        boolean retval = false;
        // The instanceof test already excludes null; subclasses of this type also pass.
        if (o != null && o instanceof Description) {
            // Compares wrapped objects only; inherited state is not compared beyond what the JAXB
            // equals covers.
            retval = _jaxb.equals(((Description) o)._jaxb);
        }
        return retval;
    }

    /**
     * Convenience method allowing simple conversion from a list type without having to iterate over the list to create a list of the
     * other type in higher level code.
     * 
     * @param jaxbList
     *            list containing JAXB instances to be converted to shell instances.
     * @return a shell instance list representing all the elements in <code>jaxbList</code>.
     */
    protected static List<Description> convertDescriptionList(List<com.qualara.repository.schema.jaxb.Description> jaxbList) {
        // A null list throws NullPointerException; order is preserved, one shell per element.
        List<Description> shellList = new ArrayList<Description>(jaxbList.size());
        for (com.qualara.repository.schema.jaxb.Description jaxEntry : jaxbList) {
            shellList.add(Convert.convert(jaxEntry));
        }
        return shellList;
    }

    /**
     * Constructs a new shell type for marshalling to XML.
     */
    public Description() {
        // Starts from an empty JAXB object, so language and value are unset until set.
        this(new com.qualara.repository.schema.jaxb.Description());
    }

    /**
     * Constructs a new shell type based on the <code>jaxb</code> data model structure.
     * 
     * @param jaxb
     *            data model instance backing this shell type.
     * @throws IllegalArgumentException
     *             If <code>jaxb</code> is <code>null</code>.
     */
    protected Description(com.qualara.repository.schema.jaxb.Description jaxb) {
        // The superclass gets the reference before the null check below, so it must itself cope
        // with a null argument.
        super(jaxb);
        _jaxb = jaxb;
        if (_jaxb == null) {
            // Throwing after super means a null argument is rejected even if the superclass
            // accepted it.
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + Description.class.getName());
        }
    }

    /**
     * Returns the language representation of the localized description
     * 
     * @return the language representation of the localized description
     */
    public String getLanguage() {
        return _jaxb.getLanguage();
    }

    /**
     * Returns the actual textual description in the specified language
     * 
     * @return the actual textual description in the specified language
     */
    public String getValue() {
        return _jaxb.getValue();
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
        // Castor marshals this shell, not the JAXB object, using whatever mapping it has for this
        // class.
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
     * Sets the language representation of the localized description
     * 
     * @param language
     *            the language representation of the localized description
     */
    public void setLanguage(String language) {
        _jaxb.setLanguage(language);
    }

    /**
     * Sets the actual textual description in the specified language
     * 
     * @param value
     *            the actual textual description in the specified language
     */
    public void setValue(String value) {
        _jaxb.setValue(value);
    }

    /**
     * Reads a Description from the Reader stream.
     * 
     * @param reader
     * @throws MarshalException
     * @throws ValidationException
     */
    public static MetadataBase unmarshalDescription(Reader reader) throws MarshalException, ValidationException {
        // Declared to return the base type; callers need their own cast to reach the Description
        // accessors.
        return (MetadataBase) Unmarshaller.unmarshal(Description.class, reader);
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
        // A new Validator per call, so no state is carried between validations.
        Validator validator = new Validator();
        validator.validate(this);
    }
}
