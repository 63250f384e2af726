/*
 * Carries the sort column, sort order and page size of a paged request, and converts them to and
 * from XML through Castor. The setters store their values unchanged and check no range or allowed
 * value. Any such check happens only in validate, which runs Castor's Validator; isValid turns a
 * failure there into false. marshal writes the current state, and unmarshalPageSelector builds a
 * new instance from a Reader.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Selects one page of a result: the sort column, sort order and page size.
 */
public class PageSelector implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _sortColumn;

    private String _sortOrder;

    /**
     * Zero until setPageSize is called. A primitive int cannot be null, so an unset size and a
     * size of 0 look the same to callers.
     */
    private int _pageSize;

    public PageSelector() {
        super();
    }

    public String getSortColumn() {
        return _sortColumn;
    }

    public void setSortColumn(final String sortColumn) {
        this._sortColumn = sortColumn;
    }

    public String getSortOrder() {
        return _sortOrder;
    }

    public void setSortOrder(final String sortOrder) {
        this._sortOrder = sortOrder;
    }

    public int getPageSize() {
        return _pageSize;
    }

    public void setPageSize(final int pageSize) {
        this._pageSize = pageSize;
    }

    /**
     * Reports a ValidationException from validate as false instead of throwing it.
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

    public static PageSelector unmarshalPageSelector(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (PageSelector) Unmarshaller.unmarshal(PageSelector.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
