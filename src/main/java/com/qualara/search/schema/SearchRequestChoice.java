/*
 * Holds either a first search or a page request and moves it to and from XML through Castor;
 * validate and isValid check it with a Castor Validator.
 */
package com.qualara.search.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Either a first search or a request for another page of one.
 */
public class SearchRequestChoice implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private InitialSearch _initialSearch;

    private PageRequest _pageRequest;

    public SearchRequestChoice() {
        super();
    }

    public InitialSearch getInitialSearch() {
        return _initialSearch;
    }

    /**
     * The two setters are independent: setting one leaves the other as it was, so both can end up
     * non-null at once.
     */
    public void setInitialSearch(final InitialSearch initialSearch) {
        this._initialSearch = initialSearch;
    }

    public PageRequest getPageRequest() {
        return _pageRequest;
    }

    public void setPageRequest(final PageRequest pageRequest) {
        this._pageRequest = pageRequest;
    }

    /**
     * Maps a ValidationException from validate to false; other exceptions are not caught.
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
     * Reads the reader's XML into a new SearchRequestChoice through Castor.
     */
    public static SearchRequestChoice unmarshalSearchRequestChoice(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (SearchRequestChoice) Unmarshaller.unmarshal(SearchRequestChoice.class, reader);
    }

    /**
     * Creates a new Castor Validator on each call and throws its ValidationException when the
     * Validator rejects the object.
     */
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
