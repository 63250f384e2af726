/*
 * Pairs a field name with the value it must have, and moves the pair to and from XML through
 * Castor. validate checks the object with a new Castor Validator on each call, and isValid reports
 * the same check as a boolean instead of an exception.
 */
package com.qualara.search.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Restricts a search to the items whose field has the given value.
 */
public class FieldFilter implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _fieldName;

    private String _value;

    public FieldFilter() {
        super();
    }

    public String getFieldName() {
        return _fieldName;
    }

    public void setFieldName(final String fieldName) {
        this._fieldName = fieldName;
    }

    public String getValue() {
        return _value;
    }

    public void setValue(final String value) {
        this._value = value;
    }

    /**
     * Returns false on a ValidationException rather than throwing it; other failures are not
     * caught.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Writes this object as XML to the writer; the throws clause shows that marshalling can also
     * end in a ValidationException.
     */
    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public static FieldFilter unmarshalFieldFilter(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (FieldFilter) Unmarshaller.unmarshal(FieldFilter.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
