/*
 * Wraps the single Structured query of a first search and moves it to and from XML through Castor;
 * validate checks it with a new Castor Validator and isValid reports that check as a boolean.
 */
package com.qualara.search.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * The query of a first search.
 */
public class InitialSearchChoice implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until setStructured is called; the getter returns whatever was last set, including
     * null.
     */
    private Structured _structured;

    public InitialSearchChoice() {
        super();
    }

    public Structured getStructured() {
        return _structured;
    }

    public void setStructured(final Structured structured) {
        this._structured = structured;
    }

    /**
     * Catches only ValidationException, so false means the Validator rejected the object, and
     * other exceptions still propagate.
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
     * Reads XML from the reader and returns it as a new InitialSearchChoice.
     */
    public static InitialSearchChoice unmarshalInitialSearchChoice(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (InitialSearchChoice) Unmarshaller.unmarshal(InitialSearchChoice.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
