/*
 * Holds one value within a Cell: the text meant for display and a ValueChoice with the raw form.
 * Both are plain references with no checks, so either may be null. The display text is not derived
 * from the raw value here, and Castor handles XML conversion and validation.
 */
package com.qualara.search.schema.pager;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * One value of a cell: its display text and raw value.
 */
public class Value implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _display;

    /**
     * The raw counterpart of _display; setting one does not update the other.
     */
    private ValueChoice _valueChoice;

    public Value() {
        super();
    }

    public String getDisplay() {
        return _display;
    }

    public void setDisplay(final String display) {
        this._display = display;
    }

    public ValueChoice getValueChoice() {
        return _valueChoice;
    }

    public void setValueChoice(final ValueChoice valueChoice) {
        this._valueChoice = valueChoice;
    }

    /**
     * A ValidationException becomes false; anything else thrown by validate propagates.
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

    public static Value unmarshalValue(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (Value) Unmarshaller.unmarshal(Value.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
