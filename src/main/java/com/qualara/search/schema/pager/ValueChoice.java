/*
 * Holds the raw form of a cell value in three separate fields: a string, a Date stamp and a double
 * number. The setters do not clear the other fields, so more than one can be set at once. Which
 * one applies is not recorded in this object. Castor handles marshalling, unmarshalling and
 * validation.
 */
package com.qualara.search.schema.pager;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * The raw value of a cell: a string, a time stamp or a number.
 */
public class ValueChoice implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _rawString;

    /**
     * Stored by reference, so a caller that later changes the Date it passed in also changes this
     * value.
     */
    private java.util.Date _rawStamp;

    /**
     * A primitive double, so an unset number reads as 0.0 and cannot be told apart from a stored
     * zero; NaN is stored as given.
     */
    private double _rawNumber;

    public ValueChoice() {
        super();
    }

    public String getRawString() {
        return _rawString;
    }

    public void setRawString(final String rawString) {
        this._rawString = rawString;
    }

    public java.util.Date getRawStamp() {
        return _rawStamp;
    }

    public void setRawStamp(final java.util.Date rawStamp) {
        this._rawStamp = rawStamp;
    }

    public double getRawNumber() {
        return _rawNumber;
    }

    public void setRawNumber(final double rawNumber) {
        this._rawNumber = rawNumber;
    }

    /**
     * Returns false only when validate throws ValidationException.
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

    public static ValueChoice unmarshalValueChoice(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (ValueChoice) Unmarshaller.unmarshal(ValueChoice.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
