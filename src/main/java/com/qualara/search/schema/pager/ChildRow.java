/*
 * Marks a row nested under a top-level Row. It carries the URI, MIME type, row number and cells it
 * inherits from RowType and adds no fields of its own. Its methods repeat RowType's Castor marshal
 * and validate calls, and unmarshalChildRow asks Castor for a ChildRow and casts the result.
 */
package com.qualara.search.schema.pager;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * A row under a result row, such as one version of a file.
 */
public class ChildRow extends RowType implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    public ChildRow() {
        super();
    }

    /**
     * Reports false only for a ValidationException raised by validate; other exceptions propagate.
     */
    @Override
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    @Override
    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    @Override
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public static ChildRow unmarshalChildRow(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (ChildRow) Unmarshaller.unmarshal(ChildRow.class, reader);
    }

    @Override
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
