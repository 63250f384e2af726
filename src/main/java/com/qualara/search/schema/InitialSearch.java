/*
 * Groups the parts of a first search: a query choice, an ordered list of MIME type strings and a
 * Filter, each of which may be left unset. The MIME type list is read as an array copy, by index
 * or as a count, and is grown one entry at a time or replaced whole. validate and isValid check
 * the object with a Castor Validator, while marshal and unmarshalInitialSearch move it to and from
 * XML.
 */
package com.qualara.search.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * A first search: its query, the MIME types it is limited to, and its filter.
 */
public class InitialSearch implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private InitialSearchChoice _initialSearchChoice;

    /**
     * Starts empty and is never null; entries keep the order they were added in.
     */
    private java.util.List<String> _mimetypeFilterList = new java.util.ArrayList<String>();

    private Filter _filter;

    public InitialSearch() {
        super();
    }

    public InitialSearchChoice getInitialSearchChoice() {
        return _initialSearchChoice;
    }

    public void setInitialSearchChoice(final InitialSearchChoice initialSearchChoice) {
        this._initialSearchChoice = initialSearchChoice;
    }

    public void addMimetypeFilter(final String vMimetypeFilter) {
        _mimetypeFilterList.add(vMimetypeFilter);
    }

    /**
     * Returns a fresh array copy, so changes to it leave the list alone.
     */
    public String[] getMimetypeFilter() {
        return _mimetypeFilterList.toArray(new String[0]);
    }

    /**
     * Throws IndexOutOfBoundsException for an index below 0 or not below getMimetypeFilterCount().
     */
    public String getMimetypeFilter(final int index) {
        return _mimetypeFilterList.get(index);
    }

    public int getMimetypeFilterCount() {
        return _mimetypeFilterList.size();
    }

    /**
     * Clears first and then copies the array in, so a call with one MIME type after two adds
     * leaves a count of 1.
     */
    public void setMimetypeFilter(final String[] vMimetypeFilterArray) {
        _mimetypeFilterList.clear();
        _mimetypeFilterList.addAll(java.util.Arrays.asList(vMimetypeFilterArray));
    }

    public Filter getFilter() {
        return _filter;
    }

    public void setFilter(final Filter filter) {
        this._filter = filter;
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

    public static InitialSearch unmarshalInitialSearch(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (InitialSearch) Unmarshaller.unmarshal(InitialSearch.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
