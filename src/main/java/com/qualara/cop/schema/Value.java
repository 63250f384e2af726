/*
 * Holds a property value as a single text string and converts it to and from XML with Castor.
 * marshal writes it, and unmarshalValue reads it from a Reader. validate with isValid checks it
 * through Castor's Validator.
 */
package com.qualara.cop.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * The value of a property as text.
 */
public class Value implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until setContent or unmarshalling assigns it; the text is stored as given, with no
     * conversion by type.
     */
    private String _content;

    public Value() {
        super();
    }

    public String getContent() {
        return _content;
    }

    public void setContent(final String content) {
        this._content = content;
    }

    /**
     * A ValidationException gives false; other exceptions propagate.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Casts to Value, the class passed to the unmarshaller.
     */
    public static Value unmarshalValue(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (Value) Unmarshaller.unmarshal(Value.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
