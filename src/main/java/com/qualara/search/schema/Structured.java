/*
 * Combines the parts of a structured query: an ordered list of query items, one free-form query
 * item and one date range filter, any of which may be left empty or null. The list is read as an
 * array copy, by index or as a count, and is grown one item at a time or replaced whole from an
 * array, while the two single parts have plain getters and setters. validate and isValid check the
 * object with a Castor Validator, and marshal and unmarshalStructured move it to and from XML.
 */
package com.qualara.search.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * A structured query: its terms, a free-form query and a date range.
 */
public class Structured implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts empty and is never null; items keep their insertion order.
     */
    private java.util.List<QueryItem> _queryItemList = new java.util.ArrayList<QueryItem>();

    private FreeFormQueryItem _freeFormQueryItem;

    private DateRangeFilter _dateRangeFilter;

    public Structured() {
        super();
    }

    public void addQueryItem(final QueryItem vQueryItem) {
        _queryItemList.add(vQueryItem);
    }

    /**
     * Returns a new array on each call, so editing it leaves the list untouched.
     */
    public QueryItem[] getQueryItem() {
        return _queryItemList.toArray(new QueryItem[0]);
    }

    public QueryItem getQueryItem(final int index) {
        return _queryItemList.get(index);
    }

    public int getQueryItemCount() {
        return _queryItemList.size();
    }

    /**
     * Clears first, then copies the array in: after adding two items, passing a one-element array
     * leaves a count of 1. A null array throws NullPointerException from Arrays.asList with the
     * list already cleared.
     */
    public void setQueryItem(final QueryItem[] vQueryItemArray) {
        _queryItemList.clear();
        _queryItemList.addAll(java.util.Arrays.asList(vQueryItemArray));
    }

    public FreeFormQueryItem getFreeFormQueryItem() {
        return _freeFormQueryItem;
    }

    public void setFreeFormQueryItem(final FreeFormQueryItem freeFormQueryItem) {
        this._freeFormQueryItem = freeFormQueryItem;
    }

    public DateRangeFilter getDateRangeFilter() {
        return _dateRangeFilter;
    }

    public void setDateRangeFilter(final DateRangeFilter dateRangeFilter) {
        this._dateRangeFilter = dateRangeFilter;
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

    public static Structured unmarshalStructured(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (Structured) Unmarshaller.unmarshal(Structured.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
