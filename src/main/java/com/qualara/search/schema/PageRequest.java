/*
 * Names a page of an earlier search by a key string and a page number, and moves the pair to and
 * from XML through Castor; validate and isValid check the object with a Castor Validator.
 */
package com.qualara.search.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Asks for another page of an earlier search, by the key the server gave it.
 */
public class PageRequest implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set; the object holds the string exactly as given.
     */
    private String _searchKey;

    /**
     * A primitive int, so it reads 0 until setPageNumber is called; nothing here checks its range.
     */
    private int _pageNumber;

    public PageRequest() {
        super();
    }

    public String getSearchKey() {
        return _searchKey;
    }

    public void setSearchKey(final String searchKey) {
        this._searchKey = searchKey;
    }

    public int getPageNumber() {
        return _pageNumber;
    }

    public void setPageNumber(final int pageNumber) {
        this._pageNumber = pageNumber;
    }

    /**
     * Turns a ValidationException from validate into false; other exceptions are not caught.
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
     * Builds a new PageRequest from the reader's XML through Castor.
     */
    public static PageRequest unmarshalPageRequest(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (PageRequest) Unmarshaller.unmarshal(PageRequest.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
