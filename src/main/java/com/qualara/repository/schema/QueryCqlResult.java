/*
 * Pairs a CQL query text with the RowSetContent it produced, and converts the pair to and from XML
 * through Castor. Both fields start null, and the setters store whatever they get. validate runs
 * Castor's Validator over the object, and isValid returns false where validate would throw.
 * marshal and unmarshalQueryCqlResult write and read the XML form.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * The result of a CQL query: the query and its rows.
 */
public class QueryCqlResult implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _cql;

    /**
     * The setter stores the given object itself, so later changes to that RowSetContent show
     * through this result.
     */
    private RowSetContent _rowSetContent;

    public QueryCqlResult() {
        super();
    }

    public String getCql() {
        return _cql;
    }

    public void setCql(final String cql) {
        this._cql = cql;
    }

    public RowSetContent getRowSetContent() {
        return _rowSetContent;
    }

    public void setRowSetContent(final RowSetContent rowSetContent) {
        this._rowSetContent = rowSetContent;
    }

    /**
     * Converts a ValidationException from validate into false; other exceptions still propagate.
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

    public static QueryCqlResult unmarshalQueryCqlResult(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (QueryCqlResult) Unmarshaller.unmarshal(QueryCqlResult.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
