package com.qualara.java_client.ui.doc_types.data;

/**
 * A cell formatting that is on or off (bold): "true" where on, nothing where off.
 */
public class TableBooleanCellPropertyManager extends TableCellPropertyManager {

    public TableBooleanCellPropertyManager(String name) {
        super(name);
    }

    public void setEntireColumnsOn(int[] cols, boolean on) {
        if (on) {
            setWholeColumnToValue(cols, "true");
        } else {
            clearWholeColumns(cols);
        }
    }

    public void setEntireRowsOn(int[] rows, boolean on) {
        if (on) {
            setWholeRowsToValue(rows, "true");
        } else {
            clearWholeRows(rows);
        }
    }

    public void setEntireTableON(boolean on) {
        // Off stores null rather than "false"; isOn counts anything but "true" as off.
        setWholeTableToValue(on ? "true" : null, !on);
    }

    /** Whether the cell is on. */
    public boolean isOn(int row, int col) {
        // A null property, never set or cleared, reads as off.
        return "true".equals(getCellProperty(row, col));
    }
}
