/*
 * Carries a search request: a choice between a first search and a page request, an ordered list of
 * field names to return, and a page size. The return field list is read as an array copy, by index
 * or as a count, and is grown one entry at a time or replaced whole from an array. validate and
 * isValid check the object with a Castor Validator, and marshal and unmarshalSearchRequest move it
 * to and from XML.
 */
package com.qualara.search.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * A search request: what to search, the fields to return and the page size.
 */
public class SearchRequest implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private SearchRequestChoice _searchRequestChoice;

    /**
     * Starts empty and is never null; duplicates and nulls are kept as added.
     */
    private java.util.List<String> _returnFieldList = new java.util.ArrayList<String>();

    /**
     * A primitive int that reads 0 until setPageSize is called; no range is checked here.
     */
    private int _pageSize;

    public SearchRequest() {
        super();
    }

    public SearchRequestChoice getSearchRequestChoice() {
        return _searchRequestChoice;
    }

    public void setSearchRequestChoice(final SearchRequestChoice searchRequestChoice) {
        this._searchRequestChoice = searchRequestChoice;
    }

    public void addReturnField(final String vReturnField) {
        _returnFieldList.add(vReturnField);
    }

    public String[] getReturnField() {
        return _returnFieldList.toArray(new String[0]);
    }

    public String getReturnField(final int index) {
        return _returnFieldList.get(index);
    }

    public int getReturnFieldCount() {
        return _returnFieldList.size();
    }

    /**
     * Replaces the whole list: two adds followed by a one-element array leave a count of 1, and a
     * null array throws NullPointerException after the list has been cleared.
     */
    public void setReturnField(final String[] vReturnFieldArray) {
        _returnFieldList.clear();
        _returnFieldList.addAll(java.util.Arrays.asList(vReturnFieldArray));
    }

    public int getPageSize() {
        return _pageSize;
    }

    public void setPageSize(final int pageSize) {
        this._pageSize = pageSize;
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

    public static SearchRequest unmarshalSearchRequest(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (SearchRequest) Unmarshaller.unmarshal(SearchRequest.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
