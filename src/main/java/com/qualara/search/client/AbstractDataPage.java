/*
 * Holds one page of search results: the column row for the top-level columns, the top-level data
 * rows in the order subclasses add them, and the page number. Only subclasses can fill it, and
 * callers get read-only views.
 */
package com.qualara.search.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractDataPage implements DataPage {
    private ColumnRow columns;
    private List<DataRow> dataRows;
    private int pageNumber;
    
    protected AbstractDataPage() {
        this.dataRows = new ArrayList<DataRow>();
    }
    
    protected void addDataRow(DataRow row) {
        this.dataRows.add(row);
    }
    
    protected void setColumns(ColumnRow columns) {
        this.columns = columns;
    }
    
    /**
     * Stays 0 until a subclass sets it.
     */
    protected void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
    
    @Override
    public ColumnRow getColumns() {
        return columns;
    }
    
    @Override
    public DataRow getDataRow(int index) {
        return this.dataRows.get(index);
    }
    
    @Override
    public List<DataRow> getDataRows() {
        return Collections.unmodifiableList(this.dataRows);
    }
    
    @Override
    public int getPageNumber() {
        return this.pageNumber;
    }
    
    /**
     * Counts only top-level rows; the child rows under each row are not included.
     */
    @Override
    public int getResults() {
        return this.dataRows.size();
    }
}
