/*
 * Represents a top-level result row. It inherits URI, MIME type, row number and cells from RowType
 * and adds an ordered list of ChildRow entries beneath it. The child list uses the same add,
 * indexed get, count, array copy and replace-all pattern as the other lists, and the overridden
 * methods repeat RowType's Castor calls for this subtype.
 */
package com.qualara.search.schema.pager;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * A top-level result row with its child rows.
 */
public class Row extends RowType implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts empty rather than null, so for a row with no children getChildRowCount is 0 and
     * getChildRow() returns an empty array.
     */
    private java.util.List<ChildRow> _childRowList = new java.util.ArrayList<ChildRow>();

    public Row() {
        super();
    }

    public void addChildRow(final ChildRow vChildRow) {
        _childRowList.add(vChildRow);
    }

    public ChildRow[] getChildRow() {
        return _childRowList.toArray(new ChildRow[0]);
    }

    public ChildRow getChildRow(final int index) {
        return _childRowList.get(index);
    }

    public int getChildRowCount() {
        return _childRowList.size();
    }

    /**
     * A null array throws NullPointerException; an empty array removes all child rows.
     */
    public void setChildRow(final ChildRow[] vChildRowArray) {
        _childRowList.clear();
        _childRowList.addAll(java.util.Arrays.asList(vChildRowArray));
    }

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

    public static Row unmarshalRow(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (Row) Unmarshaller.unmarshal(Row.class, reader);
    }

    @Override
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
