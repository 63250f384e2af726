/*
 * Holds the columns for one tier of search results as an ordered list that only grows, plus an
 * optional child row for the next tier. Subclasses build it with addColumn, addChildRow and
 * setChild. Lookups by repository field and by name both go through get(String), which caches
 * name-to-index pairs. The indexOf methods turn those lookups back into positions and return -1 on
 * a miss.
 */
package com.qualara.search.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

public abstract class AbstractColumnRow implements ColumnRow {
    private List<Column> columns;
    /**
     * Maps field names to column positions and is filled lazily by get(String). Its entries stay
     * valid because columns are only appended, never removed or reordered.
     */
    private Map<String, Integer> columnNameMap;
    private ColumnRow childColumnRow;
    private boolean child;
    
    protected AbstractColumnRow() {
        this.columns = new ArrayList<Column>();
        this.columnNameMap = new HashMap<String, Integer>();
    }
    
    /**
     * Marking a row as a child drops any child row it holds, so a child never has its own child. A
     * child row must therefore be added after setChild(false), not before setChild(true).
     */
    protected void setChild(boolean child) {
        this.child = child;
        
        if(this.child) {
            this.childColumnRow = null;
        }
    }
    
    protected void addColumn(Column col) {
        Validate.notNull(col);
        
        this.columns.add(col);
    }
    
    protected void addChildRow(ColumnRow childRow) {
        this.childColumnRow = childRow;
    }
    
    @Override
    public List<Column> getColumns() {
        return Collections.unmodifiableList(this.columns);
    }
    
    @Override
    public Column get(int columnIndex) {
        return this.columns.get(columnIndex);
    }
    
    @Override
    public Column get(RepositoryField repositoryField) {
        return get(repositoryField.getFieldName());
    }
    
    @Override
    public Column get(String fieldName) {
        Validate.notNull(fieldName);
        
        Column toReturn = null;
        
        // Do most efficient operation, this does become a linear search on a miss.
        if(!this.columnNameMap.containsKey(fieldName)) {
            // On a miss, the list is scanned. For columns [title, author], get("author") finds
            // index 1 and caches author→1, so the next call uses the map. An absent name is never
            // cached, so it is rescanned on every call and returns null.
            int length = this.columns.size();
            
            List<Column> columnList = getColumns();
            for(int i = 0; i < length; i++) {
                Column col = columnList.get(i);
                
                if(fieldName.equals(col.getFieldName())) {
                    // Update hash map columnName to index.
                    this.columnNameMap.put(fieldName, i);
                    toReturn = col;
                    break;
                }
            }
        } else {
            int index = this.columnNameMap.get(fieldName);
            
            if(index != -1) {
                toReturn = get(index);
            }
        }
        
        return toReturn;
    }
    
    @Override
    public ColumnRow getChildColumnRow() {
        return this.childColumnRow;
    }
    
    @Override
    public int indexOf(Column column) {
        // List.indexOf matches by equals. A null from a failed name lookup becomes -1.
        return column == null ? -1 : this.columns.indexOf(column);
    }
    
    @Override
    public int indexOf(RepositoryField repField) {
        return indexOf(get(repField));
    }
    
    @Override
    public int indexOf(String fieldName) {
        return indexOf(get(fieldName));
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        
        sb.append("Columns [");
        Iterator<Column> iter = getColumns().iterator();
        
        while(iter.hasNext()) {
            sb.append(iter.next());
            
            if(iter.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        
        if(getChildColumnRow() != null) {
            sb.append(" Child").append(getChildColumnRow().toString());
        }
        
        return sb.toString();
    }
    
    @Override
    public int size() {
        return getColumns().size();
    }
}
