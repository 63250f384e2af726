/*
 * Gathers one page of a search response: a client key, hit count, page size and page number, an
 * optional Navigator, and three ordered lists for columns, child columns and rows. Each Row holds
 * Cells and ChildRows while the columns describe them. Nothing in this class ties the number of
 * cells in a row to the column count, so any match between them is left to the code that fills the
 * page. Each list has the same add, indexed get, count, array copy and replace-all methods, and
 * Castor handles marshalling, unmarshalling and validation.
 */
package com.qualara.search.schema.pager;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * One page of search results: its rows and columns, the hit count and the key that asks for other pages.
 */
public class PageResult implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _clientKey;

    /**
     * The three counters are primitive ints that default to 0, so a page built without the setters
     * reports zero hits, size and number.
     */
    private int _hitCount;

    private int _pageSize;

    /**
     * Nothing here checks this against the Navigator's page count or against the page size.
     */
    private int _pageNumber;

    private Navigator _navigator;

    private java.util.List<ColumnType> _columnList = new java.util.ArrayList<ColumnType>();

    /**
     * Separate from _columnList; the two lists are filled and read independently.
     */
    private java.util.List<ColumnType> _childColumnList = new java.util.ArrayList<ColumnType>();

    private java.util.List<Row> _rowList = new java.util.ArrayList<Row>();

    public PageResult() {
        super();
    }

    public String getClientKey() {
        return _clientKey;
    }

    public void setClientKey(final String clientKey) {
        this._clientKey = clientKey;
    }

    public int getHitCount() {
        return _hitCount;
    }

    public void setHitCount(final int hitCount) {
        this._hitCount = hitCount;
    }

    public int getPageSize() {
        return _pageSize;
    }

    public void setPageSize(final int pageSize) {
        this._pageSize = pageSize;
    }

    public int getPageNumber() {
        return _pageNumber;
    }

    public void setPageNumber(final int pageNumber) {
        this._pageNumber = pageNumber;
    }

    public Navigator getNavigator() {
        return _navigator;
    }

    public void setNavigator(final Navigator navigator) {
        this._navigator = navigator;
    }

    public void addColumn(final ColumnType vColumn) {
        _columnList.add(vColumn);
    }

    /**
     * Each call returns a fresh array; changing it does not change the page, though the ColumnType
     * objects are shared.
     */
    public ColumnType[] getColumn() {
        return _columnList.toArray(new ColumnType[0]);
    }

    public ColumnType getColumn(final int index) {
        return _columnList.get(index);
    }

    public int getColumnCount() {
        return _columnList.size();
    }

    /**
     * A null array throws NullPointerException; otherwise the old columns are discarded and the
     * new ones are kept in array order.
     */
    public void setColumn(final ColumnType[] vColumnArray) {
        _columnList.clear();
        _columnList.addAll(java.util.Arrays.asList(vColumnArray));
    }

    public void addChildColumn(final ColumnType vChildColumn) {
        _childColumnList.add(vChildColumn);
    }

    public ColumnType[] getChildColumn() {
        return _childColumnList.toArray(new ColumnType[0]);
    }

    public ColumnType getChildColumn(final int index) {
        return _childColumnList.get(index);
    }

    public int getChildColumnCount() {
        return _childColumnList.size();
    }

    public void setChildColumn(final ColumnType[] vChildColumnArray) {
        _childColumnList.clear();
        _childColumnList.addAll(java.util.Arrays.asList(vChildColumnArray));
    }

    public void addRow(final Row vRow) {
        _rowList.add(vRow);
    }

    public Row[] getRow() {
        return _rowList.toArray(new Row[0]);
    }

    /**
     * The index runs from 0 to getRowCount() - 1; outside that range the list throws
     * IndexOutOfBoundsException.
     */
    public Row getRow(final int index) {
        return _rowList.get(index);
    }

    public int getRowCount() {
        return _rowList.size();
    }

    public void setRow(final Row[] vRowArray) {
        _rowList.clear();
        _rowList.addAll(java.util.Arrays.asList(vRowArray));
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

    public static PageResult unmarshalPageResult(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (PageResult) Unmarshaller.unmarshal(PageResult.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
