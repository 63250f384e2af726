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
 * ValueType used to model metadata common to all property values.
 */
public class CustomPropertyValue implements Serializable {
	/**
	 * Fixed at 1 so that serialized forms stay compatible as long as this number is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Final and never null after construction, so every accessor, equals and hashCode may
	 * dereference it without a check.
	 */
	private final com.qualara.repository.schema.jaxb.CustomPropertyValue _jaxb;
    /**
     * Returns a reference to the JAXB type representing the same content as this shell type. This reference is used directly in
     * constructing other schema shell types. Modifying the underlying type directly is not recommended unless you are working with
     * extended metadata that allows for custom instances. <br/>
     * If shell type instances A and B share the same JAXB instance, modifications to the A will be reflected in B and vice versa.
     * 
     * @return reference to the JAXB type underlying this shell type.
     */
    protected com.qualara.repository.schema.jaxb.CustomPropertyValue getJaxb() {
        return _jaxb;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Delegates to the wrapped instance so that two shells over equal JAXB objects hash alike,
        // keeping the contract with equals.
        return _jaxb.hashCode();
    }

    /**
     * Provides a <code>true</code> response if <code>o</code> is an instance of {@link CustomPropertyValue} and the underlying JAXB
     * instance matches that of this instance.
     * 
     * @see java.lang.Object#equals(Object)
     */
    @Override
    public boolean equals(Object o) {
        boolean retval = false;
        // The instanceof test already rejects null, so the null check adds nothing; subclasses of
        // this type also pass the test.
        if (o != null && o instanceof CustomPropertyValue) {
            // Equality is that of the wrapped objects, not identity of the shells; two distinct
            // shells over one JAXB instance are equal.
            retval = _jaxb.equals(((CustomPropertyValue) o)._jaxb);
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
    protected static List<CustomPropertyValue> convertList(List<com.qualara.repository.schema.jaxb.CustomPropertyValue> jaxbList) {
        // Sized to the input to avoid regrowth; a null list throws NullPointerException here
        // before anything is built.
        List<CustomPropertyValue> shellList = new ArrayList<CustomPropertyValue>(jaxbList.size());
        for (com.qualara.repository.schema.jaxb.CustomPropertyValue jaxEntry : jaxbList) {
            // Order is preserved, so index i in the result wraps index i of jaxbList.
            shellList.add(Convert.convert(jaxEntry));
        }
        return shellList;
    }

    /**
     * Constructs a new shell type for marshalling to XML.
     */
    public CustomPropertyValue() {
        // Starts from a fresh, empty JAXB object, so every field reads as unset until a setter is
        // called.
        this(new com.qualara.repository.schema.jaxb.CustomPropertyValue());
    }

    /**
     * Constructs a new shell type based on the <code>jaxb</code> data model structure.
     * 
     * @param jaxb
     *            data model instance backing this shell type.
     * @throws IllegalArgumentException
     *             If <code>jaxb</code> is <code>null</code>.
     */
    protected CustomPropertyValue(com.qualara.repository.schema.jaxb.CustomPropertyValue jaxb) {
        // Assigned before the check because the field is final; a null argument still leaves no
        // usable instance since the constructor throws.
        _jaxb = jaxb;
        if (_jaxb == null) {
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing " + CustomPropertyValue.class.getName());
        }
    }
    
    /**
     * Returns the custom property value for this property. Only one of the value variants should be set; this method returns the
     * first one that is set. To guarantee that you get the correct type of value, you should determine which choice to use at
     * compile-time, then use the {@link #getFreeform()} or {@link #getSelect()} methods accordingly. This method uses this ordering:
     * {@link #getFreeform()}, then {@link #getSelect()} if the former is <code>null</code>.
     * 
     * @return The freeform or select value. Null if not applicable for this property.
     */
    public Object getChoiceValue() {
        // Freeform wins whenever it is non-null, so if both variants are set the select value is
        // never returned from here.
        Object returnObject = Convert.convert(_jaxb.getFreeform());
        if (returnObject == null) {
            // Returns null only when both freeform and select are unset.
            returnObject = Convert.convert(_jaxb.getSelect());
        }
        return returnObject;
    }

    /**
     * Returns the freeform value.
     * 
     * @return The freeform value, or null
     */
    public FreeformValue getFreeform() {
        return Convert.convert(_jaxb.getFreeform());
    }

    /**
     * Returns an identifier for this custom property value.
     * 
     * @return The identifier
     */
    public String getIdentifier() {
        return _jaxb.getIdentifier();
    }

    /**
     * Returns the label describing this custom property value; used when displaying titles for this value
     * 
     * @return The label
     */
    public String getLabel() {
        return _jaxb.getLabel();
    }

    /**
     * Returns the select value.
     * 
     * @return The select value, or null
     */
    public SelectValue getSelect() {
        return Convert.convert(_jaxb.getSelect());
    }

    /**
     * Provides a quick way to check whether or not the internal data structures are valid based on validation rules defined in the
     * XML schema.
     * 
     * @return a <code>true</code> result if the data model is valid; <code>false</code> otherwise.
     */
    public boolean isValid() {
        try {
            // Any ValidationException is reduced to false; the reason is lost, so call validate
            // directly when the message matters.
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
    public void marshal(Writer out) throws MarshalException, ValidationException {
        // Castor marshals this shell rather than the JAXB object, so the XML follows whatever
        // mapping Castor applies to this class.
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
    public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the freeform value.
     * 
     * @param freeform
     *            The freeform value
     */
    public void setFreeform(FreeformValue freeform) {
        _jaxb.setFreeform(Convert.convert(freeform));
    }

    /**
     * Sets an identifier for this custom property value.
     * 
     * @param identifier
     *            The identifier
     */
    public void setIdentifier(String identifier) {
        _jaxb.setIdentifier(identifier);
    }

    /**
     * Sets the label describing this custom property value; used when displaying titles for this value
     * 
     * @param label
     *            The label
     */
    public void setLabel(String label) {
        _jaxb.setLabel(label);
    }

    /**
     * Sets the select value.
     * 
     * @param select
     *            The select value
     */
    public void setSelect(SelectValue select) {
        _jaxb.setSelect(Convert.convert(select));
    }

    /**
     * Reads a CustomPropertyValue from the Reader stream.
     * 
     * @param reader
     * @throws MarshalException
     * @throws ValidationException
     */
    @SuppressWarnings("unchecked")
    public static CustomPropertyValue unmarshalCustomPropertyValue(Reader reader) throws MarshalException, ValidationException {
        // The cast assumes Castor builds this exact class for the given type; other content fails
        // here with ClassCastException.
        return (CustomPropertyValue) Unmarshaller.unmarshal(CustomPropertyValue.class, reader);
    }

    /**
     * Provides a way to explicitly throw a {@link ValidationException} if the internal data structures are invalid based on
     * validation rules defined in the XML schema.
     * 
     * @throws ValidationException
     *             If the internal data structures are not valid based on validation rules specified in the XML schema.
     */
    public void validate() throws ValidationException {
        // A new Validator is made on every call, so validation keeps no state between calls.
        Validator validator = new Validator();
        validator.validate(this);
    }
}
