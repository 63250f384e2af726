/*
 * Records where a result page sits among all pages: a page count and two string keys for the pages
 * after and before it. A PageResult holds one of these. The class only stores values and leaves
 * their meaning to callers, with Castor handling XML conversion and validation.
 */
package com.qualara.search.schema.pager;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Where a result page stands: the number of pages and the keys of the next and previous pages.
 */
public class Navigator implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A primitive int, so an unset count reads as 0 and cannot be told apart from a real count of
     * zero.
     */
    private int _pageCount;

    /**
     * Null until set; next and previous are independent, so either may be present without the
     * other.
     */
    private String _next;

    private String _previous;

    public Navigator() {
        super();
    }

    public int getPageCount() {
        return _pageCount;
    }

    public void setPageCount(final int pageCount) {
        this._pageCount = pageCount;
    }

    public String getNext() {
        return _next;
    }

    public void setNext(final String next) {
        this._next = next;
    }

    public String getPrevious() {
        return _previous;
    }

    public void setPrevious(final String previous) {
        this._previous = previous;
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

    public static Navigator unmarshalNavigator(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (Navigator) Unmarshaller.unmarshal(Navigator.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
