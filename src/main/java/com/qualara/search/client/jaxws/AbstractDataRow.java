/*
 * Holds one result row: its cells in column order, any child rows, the column header that names
 * the cells, and the row's URI, MIME type and row number. Lookups by name or field ask the header
 * for a position and then read the cell at that position, so cells and columns must line up index
 * for index.
 */
package com.qualara.search.client.jaxws;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractDataRow implements DataRow {
    private List<DataCell> cells;
    private List<DataRow> childDataRows;
    /**
     * Must be set before get(String) or get(RepositoryField) is called, since both dereference it.
     */
    private ColumnRow columns;
    private String mimeType;
    private String uriAsString;
    private URI uri;
    private int rowNumber;
    
    public AbstractDataRow() {
        this.cells = new ArrayList<DataCell>();
        this.childDataRows = new ArrayList<DataRow>();
    }
    
    protected void addChildDataRow(DataRow row) {
        this.childDataRows.add(row);
    }
    
    protected void addDataCell(DataCell cell) {
        this.cells.add(cell);
    }
    
    protected void setColumns(ColumnRow columns) {
        this.columns = columns;
    }
    
    protected void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
    
    protected void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }
    
    protected void setUri(URI uri) {
        this.uri = uri;
    }
    
    protected void setUriAsString(String uriAsString) {
        this.uriAsString = uriAsString;
    }
    
    @Override
    public List<DataCell> getCells() {
        return Collections.unmodifiableList(this.cells);
    }
    
    @Override
    public String getMimeType() {
        return this.mimeType;
    }
    
    @Override
    public int getRowNumber() {
        return this.rowNumber;
    }
    
    @Override
    public String getUriAsString() {
        return this.uriAsString;
    }
    
    @Override
    public URI getUri() {
        return this.uri;
    }
    
    @Override
    public ColumnRow getColumns() {
        return columns;
    }
    
    @Override
    public DataCell get(int index) {
        // An index out of range throws IndexOutOfBoundsException from the backing list.
        return this.cells.get(index);
    }
    
    @Override
    public DataCell get(RepositoryField field) {
        int index = getColumns().indexOf(field);
        
        // A -1 from the header means the field has no column and gives null; a position the header
        // finds but that lies past the last cell throws from the list instead of returning null.
        return index == -1 ? null : get(index);
    }
    
    @Override
    public DataCell get(String fieldName) {
        int index = getColumns().indexOf(fieldName);
        
        return index == -1 ? null : get(index);
    }
    
    @Override
    public List<DataRow> getChildRows() {
        return Collections.unmodifiableList(this.childDataRows);
    }
}
