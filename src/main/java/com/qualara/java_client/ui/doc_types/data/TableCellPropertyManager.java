package com.qualara.java_client.ui.doc_types.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One kind of cell formatting of the data grid (background colour, text colour, bold): the value
 * set for the whole table, for whole columns (by variable), for whole rows (by case) and for
 * single cells; a cell's value is its own, else its row's, else its column's, else the table's.
 */
public class TableCellPropertyManager {
    private final String mName;
    protected String mWholeTable = null;
    protected final Map<Integer, String> mColumns = new HashMap<Integer, String>();
    protected final Map<Integer, String> mRows = new HashMap<Integer, String>();
    protected final Map<Long, String> mCells = new HashMap<Long, String>();

    public TableCellPropertyManager(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    /**
     * Packs the row into the high 32 bits and the column into the low 32. The mask stops a
     * negative column from filling the high half with sign bits. Example: row 1, column 2 gives
     * 0x0000000100000002 (4294967298).
     */
    protected static long key(int row, int col) {
        return ((long) row << 32) | (col & 0xffffffffL);
    }

    public void turnCellPropertyON(int row, int col, String value) {
        mCells.put(key(row, col), value);
    }

    public void turnCellPropertyON(int[] rows, int[] cols, String value) {
        for (int r : rows) {
            for (int c : cols) {
                turnCellPropertyON(r, c, value);
            }
        }
    }

    /** Takes the value off the cells that have it. */
    public void turnCellPropertyOFF(int[] rows, int[] cols, String value) {
        for (int r : rows) {
            for (int c : cols) {
                // A null value removes whatever the cell holds. Otherwise only cells that still
                // hold exactly that value lose it, so a different value set since then stays.
                if (value == null || value.equals(mCells.get(key(r, c)))) {
                    mCells.remove(key(r, c));
                }
            }
        }
    }

    public void clearCells(int[] rows, int[] cols) {
        turnCellPropertyOFF(rows, cols, null);
    }

    /** Sets (null: clears) the value of the whole table; with clearOthers the rows', columns' and cells' go. */
    public void setWholeTableToValue(String value, boolean clearOthers) {
        mWholeTable = value;
        if (clearOthers) {
            mColumns.clear();
            mRows.clear();
            mCells.clear();
        }
    }

    public void setWholeColumnToValue(int[] cols, String value) {
        for (int c : cols) {
            mColumns.put(c, value);
        }
    }

    public void clearWholeColumns(int[] cols) {
        for (int c : cols) {
            mColumns.remove(c);
        }
    }

    public void setWholeRowsToValue(int[] rows, String value) {
        for (int r : rows) {
            mRows.put(r, value);
        }
    }

    public void clearWholeRows(int[] rows) {
        for (int r : rows) {
            mRows.remove(r);
        }
    }

    public String getWholeColumnProperty(int col) {
        return mColumns.get(col);
    }

    public String getWholeRowProperty(int row) {
        return mRows.get(row);
    }

    public String getWholeTableProperty() {
        return mWholeTable;
    }

    /** The value the cell shows with: its own, else its row's, its column's, the table's; null for none. */
    public String getCellProperty(int row, int col) {
        // Uses only the cell's own entry, not its row's or column's. The fallbacks below apply in
        // the order cell, row, column, table.
        String v = mCells.get(key(row, col));
        if (v == null) {
            v = mRows.get(row);
        }
        if (v == null) {
            v = mColumns.get(col);
        }
        return v != null ? v : mWholeTable;
    }

    /** The rows (cases) that have values of their own or in their cells. */
    public ArrayList<Integer> getUniqueRowCaseIDs() {
        // Starts from the rows with their own value. Cells add their rows once each, because
        // duplicates are checked on the list.
        ArrayList<Integer> ids = new ArrayList<Integer>(mRows.keySet());
        for (long k : mCells.keySet()) {
            // The arithmetic shift brings a negative row back negative.
            int row = (int) (k >> 32);
            if (!ids.contains(row)) {
                ids.add(row);
            }
        }
        return ids;
    }

    /** The columns (variables) that have values of their own or in their cells. */
    public ArrayList<Integer> getUniqueVarIDs() {
        ArrayList<Integer> ids = new ArrayList<Integer>(mColumns.keySet());
        for (long k : mCells.keySet()) {
            // The cast keeps the low 32 bits, which hold the column.
            int col = (int) k;
            if (!ids.contains(col)) {
                ids.add(col);
            }
        }
        return ids;
    }

    public Map<Integer, String> getColumnValues() {
        // Returns the live map, so changes made through it go straight into this manager.
        return mColumns;
    }

    public Map<Integer, String> getRowValues() {
        return mRows;
    }

    public Map<Long, String> getCellValues() {
        return mCells;
    }

    /** Takes the values of another manager of the same kind over those it has. */
    public void restoreFrom(TableCellPropertyManager saved) {
        // A null saved table value leaves the present one, so restoring never clears the table
        // value. Saved rows, columns and cells overwrite the same keys and leave all others as
        // they are.
        if (saved.mWholeTable != null) {
            mWholeTable = saved.mWholeTable;
        }
        mColumns.putAll(saved.mColumns);
        mRows.putAll(saved.mRows);
        mCells.putAll(saved.mCells);
    }

    /** Renumbers rows and columns: a row's or column's old number gives its new one (those not mapped stay). */
    public void renumber(Map<Integer, Integer> rowMap, Map<Integer, Integer> colMap) {
        // Each map is rebuilt into a new one before it replaces the old. That way an entry moved
        // onto a number another entry still holds is not overwritten or moved twice in the same
        // pass. Where two old numbers map to one new number, the one iterated last wins.
        Map<Integer, String> rows = new HashMap<Integer, String>();
        for (Map.Entry<Integer, String> e : mRows.entrySet()) {
            rows.put(rowMap.containsKey(e.getKey()) ? rowMap.get(e.getKey()) : e.getKey(), e.getValue());
        }
        mRows.clear();
        mRows.putAll(rows);
        Map<Integer, String> cols = new HashMap<Integer, String>();
        for (Map.Entry<Integer, String> e : mColumns.entrySet()) {
            cols.put(colMap.containsKey(e.getKey()) ? colMap.get(e.getKey()) : e.getKey(), e.getValue());
        }
        mColumns.clear();
        mColumns.putAll(cols);
        Map<Long, String> cells = new HashMap<Long, String>();
        for (Map.Entry<Long, String> e : mCells.entrySet()) {
            int r = (int) (e.getKey() >> 32);
            // Unboxes the key, then keeps its low half, which is the column.
            int c = (int) (long) e.getKey();
            cells.put(key(rowMap.containsKey(r) ? rowMap.get(r) : r, colMap.containsKey(c) ? colMap.get(c) : c), e.getValue());
        }
        mCells.clear();
        mCells.putAll(cells);
    }
}
