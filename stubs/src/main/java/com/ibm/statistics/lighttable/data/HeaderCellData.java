// Stand-in for com.ibm.statistics.lighttable.data.HeaderCellData (the maker's pivot table engine): a header cell, as the engine fills it in.
package com.ibm.statistics.lighttable.data;

/**
 * A header cell: a cell with its span and orientation.
 */
public class HeaderCellData extends CellData {
    private int columnSpan = 1;
    private int rowSpan = 1;
    private boolean rotated;
    private boolean visible = true;

    public int getColumnSpan() {
        return columnSpan;
    }

    public void setColumnSpan(int columnSpan) {
        this.columnSpan = columnSpan;
    }

    public int getRowSpan() {
        return rowSpan;
    }

    public void setRowSpan(int rowSpan) {
        this.rowSpan = rowSpan;
    }

    public boolean isRotated() {
        return rotated;
    }

    public void setRotated(boolean rotated) {
        this.rotated = rotated;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
