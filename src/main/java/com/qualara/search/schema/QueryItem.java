/*
 * Holds a field name, a value and a MatchByType match mode, and moves them to and from XML through
 * Castor. validate runs a new Castor Validator over the object on each call, and isValid reports
 * the same check as true or false.
 */
package com.qualara.search.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * A search term: the text to match and the field it is matched in.
 */
public class QueryItem implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The three properties start null and are set independently; nothing here requires any of
     * them.
     */
    private String _field;

    private String _value;

    private com.qualara.search.schema.types.MatchByType _matchBy;

    public QueryItem() {
        super();
    }

    public String getField() {
        return _field;
    }

    public void setField(final String field) {
        this._field = field;
    }

    public String getValue() {
        return _value;
    }

    public void setValue(final String value) {
        this._value = value;
    }

    public com.qualara.search.schema.types.MatchByType getMatchBy() {
        return _matchBy;
    }

    public void setMatchBy(final com.qualara.search.schema.types.MatchByType matchBy) {
        this._matchBy = matchBy;
    }

    /**
     * Only ValidationException becomes false; any other exception from validate reaches the
     * caller.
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

    /**
     * Emits the object as SAX events to the handler rather than as text; IOException appears in
     * the throws clause of this form only.
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public static QueryItem unmarshalQueryItem(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (QueryItem) Unmarshaller.unmarshal(QueryItem.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
