/*
 * Keeps an ordered list of field filters and moves it to and from XML through Castor. Filters are
 * added one at a time or replaced as a whole from an array, and are read back as an array copy, by
 * index or as a count; validate and isValid check the object with a Castor Validator.
 */
package com.qualara.search.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * The field filters of a search; an item must pass all of them.
 */
public class Filter implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts empty and is never null; null entries and duplicates are kept as given.
     */
    private java.util.List<FieldFilter> _fieldFilterList = new java.util.ArrayList<FieldFilter>();

    public Filter() {
        super();
    }

    public void addFieldFilter(final FieldFilter vFieldFilter) {
        _fieldFilterList.add(vFieldFilter);
    }

    /**
     * Returns a new array on each call, so writing into it does not change the list.
     */
    public FieldFilter[] getFieldFilter() {
        return _fieldFilterList.toArray(new FieldFilter[0]);
    }

    public FieldFilter getFieldFilter(final int index) {
        return _fieldFilterList.get(index);
    }

    public int getFieldFilterCount() {
        return _fieldFilterList.size();
    }

    /**
     * Replaces rather than appends: after adding a and b, passing [c] leaves a count of 1. A null
     * array throws NullPointerException from Arrays.asList after the list has already been
     * cleared.
     */
    public void setFieldFilter(final FieldFilter[] vFieldFilterArray) {
        _fieldFilterList.clear();
        _fieldFilterList.addAll(java.util.Arrays.asList(vFieldFilterArray));
    }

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

    public static Filter unmarshalFilter(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (Filter) Unmarshaller.unmarshal(Filter.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
