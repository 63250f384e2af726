/*
 * Models an expiration date parameter: the base settings plus a mode string, a fixed date, a count
 * and a period string, each stored and returned as given, with no check here of how they fit
 * together. Castor handles XML and validation as in the base class, and unmarshalExpirationDate
 * builds an ExpirationDate from a reader and returns it under the base type.
 */
package com.qualara.execution.xml;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Expiration date parameter element: when the output expires.
 */
public class ExpirationDate extends com.qualara.execution.xml.BaseparameterType implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _expirationMode;

    /**
     * May be null; the getter and setter hand over the same Date object, so changing it elsewhere
     * also changes this parameter.
     */
    private java.util.Date _expiresOnDate;

    /**
     * A primitive, so it reads 0 when never set and cannot hold an absent value, unlike the string
     * and date fields.
     */
    private int _number;

    private String _expirationPeriod;

    public ExpirationDate() {
        super();
    }

    public String getExpirationMode() {
        return _expirationMode;
    }

    public void setExpirationMode(final String expirationMode) {
        this._expirationMode = expirationMode;
    }

    public java.util.Date getExpiresOnDate() {
        return _expiresOnDate;
    }

    public void setExpiresOnDate(final java.util.Date expiresOnDate) {
        this._expiresOnDate = expiresOnDate;
    }

    public int getNumber() {
        return _number;
    }

    public void setNumber(final int number) {
        this._number = number;
    }

    public String getExpirationPeriod() {
        return _expirationPeriod;
    }

    public void setExpirationPeriod(final String expirationPeriod) {
        this._expirationPeriod = expirationPeriod;
    }

    /**
     * Only a ValidationException is turned into false; other exceptions propagate.
     */
    @Override
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    @Override
    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    @Override
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public static com.qualara.execution.xml.BaseparameterType unmarshalExpirationDate(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (com.qualara.execution.xml.BaseparameterType) Unmarshaller.unmarshal(ExpirationDate.class, reader);
    }

    @Override
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
