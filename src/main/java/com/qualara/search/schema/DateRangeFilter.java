/*
 * Holds a date field name with a start and an end date, and moves them to and from XML through
 * Castor's Marshaller and Unmarshaller. validate runs a fresh Castor Validator over the object,
 * and isValid turns a ValidationException from it into false.
 */
package com.qualara.search.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Restricts a search to the items whose date field lies between two dates.
 */
public class DateRangeFilter implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _field;

    /**
     * Nothing here checks that the start comes before the end, and both may stay null.
     */
    private java.util.Date _starting;

    private java.util.Date _ending;

    public DateRangeFilter() {
        super();
    }

    public String getField() {
        return _field;
    }

    public void setField(final String field) {
        this._field = field;
    }

    public java.util.Date getStarting() {
        return _starting;
    }

    /**
     * Keeps the caller's Date object itself, not a copy, so later changes to that Date show
     * through getStarting.
     */
    public void setStarting(final java.util.Date starting) {
        this._starting = starting;
    }

    public java.util.Date getEnding() {
        return _ending;
    }

    public void setEnding(final java.util.Date ending) {
        this._ending = ending;
    }

    /**
     * Only ValidationException is caught, so any other exception from validate still propagates.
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
     * Builds a new instance from the XML the reader supplies and casts Castor's result to this
     * type.
     */
    public static DateRangeFilter unmarshalDateRangeFilter(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (DateRangeFilter) Unmarshaller.unmarshal(DateRangeFilter.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
