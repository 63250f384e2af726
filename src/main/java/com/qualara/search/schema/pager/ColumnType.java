/*
 * Describes one result column: the label shown for it, the field it draws from and which of three
 * value types its cells hold. Every property is a plain reference with no checks, so each stays
 * null until set. Castor performs marshalling, unmarshalling and validation through static calls.
 */
package com.qualara.search.schema.pager;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * A result column: its display name, field and the type of its values.
 */
public class ColumnType implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _display;

    private String _fieldName;

    /**
     * Either STRING, STAMP or NUMBER from ColumnTypeColTypeType, or null; those constants are
     * shared instances, so compare them with == or by getType().
     */
    private com.qualara.search.schema.pager.types.ColumnTypeColTypeType _colType;

    public ColumnType() {
        super();
    }

    public String getDisplay() {
        return _display;
    }

    public void setDisplay(final String display) {
        this._display = display;
    }

    public String getFieldName() {
        return _fieldName;
    }

    public void setFieldName(final String fieldName) {
        this._fieldName = fieldName;
    }

    public com.qualara.search.schema.pager.types.ColumnTypeColTypeType getColType() {
        return _colType;
    }

    /**
     * Stores the reference unchecked; passing null clears the column type.
     */
    public void setColType(final com.qualara.search.schema.pager.types.ColumnTypeColTypeType colType) {
        this._colType = colType;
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

    public static ColumnType unmarshalColumnType(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (ColumnType) Unmarshaller.unmarshal(ColumnType.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
