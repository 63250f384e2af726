/*
 * Carries the data that Row and ChildRow share: the URI of the item, its MIME type, a row number
 * and an ordered list of Cells. Scalars are stored unchecked. The cell list is managed through
 * append, indexed get, count, array copy and replace-all. Castor turns the object into XML and
 * back and validates it.
 */
package com.qualara.search.schema.pager;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * A result row: the item it names, its MIME type, its number and cells.
 */
public class RowType implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _uri;

    private String _mimetype;

    /**
     * A primitive int, so it defaults to 0; nothing here keeps row numbers unique or in step with
     * a row's position in a PageResult.
     */
    private int _rowNumber;

    /**
     * Assigned only here and changed only in place, so it is never null and counts and array
     * copies work before any cell is added.
     */
    private java.util.List<Cell> _cellList = new java.util.ArrayList<Cell>();

    public RowType() {
        super();
    }

    public String getUri() {
        return _uri;
    }

    public void setUri(final String uri) {
        this._uri = uri;
    }

    public String getMimetype() {
        return _mimetype;
    }

    public void setMimetype(final String mimetype) {
        this._mimetype = mimetype;
    }

    public int getRowNumber() {
        return _rowNumber;
    }

    public void setRowNumber(final int rowNumber) {
        this._rowNumber = rowNumber;
    }

    public void addCell(final Cell vCell) {
        _cellList.add(vCell);
    }

    public Cell[] getCell() {
        return _cellList.toArray(new Cell[0]);
    }

    /**
     * Throws IndexOutOfBoundsException unless 0 <= index < getCellCount().
     */
    public Cell getCell(final int index) {
        return _cellList.get(index);
    }

    public int getCellCount() {
        return _cellList.size();
    }

    /**
     * Replaces every cell in array order; a null array throws NullPointerException.
     */
    public void setCell(final Cell[] vCellArray) {
        _cellList.clear();
        _cellList.addAll(java.util.Arrays.asList(vCellArray));
    }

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

    public static RowType unmarshalRowType(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (RowType) Unmarshaller.unmarshal(RowType.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
