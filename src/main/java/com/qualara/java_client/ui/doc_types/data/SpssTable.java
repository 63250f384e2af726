package com.qualara.java_client.ui.doc_types.data;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * A table of the data window (the data grid or the variable view): it knows its DataView, how many
 * rows and columns hold data, and whether a whole row or column is selected; a copy of it (clone)
 * is what is printed.
 */
public abstract class SpssTable extends JTable {
    private static final long serialVersionUID = 1L;

    /** The view the table is in. */
    protected DataView mDataView;

    public SpssTable(TableModel model, DataView dataView) {
        super(model);
        mDataView = dataView;
    }

    public DataView getDataView() {
        return mDataView;
    }

    /** The number of rows that hold data (cases, or variables). */
    public abstract long getDataRowCount();

    /** The number of columns that hold data. */
    public abstract int getDataColumnCount();

    public boolean isEntireColumnSelected(int column) {
        // On a table with no rows, any selected column counts as entirely selected, since 0 equals
        // 0.
        return isColumnSelected(column) && getSelectedRowCount() == getRowCount();
    }

    public boolean isEntireRowSelected(int row) {
        return isRowSelected(row) && getSelectedColumnCount() == getColumnCount();
    }

    /** A table showing the same data and columns, to print. */
    @Override
    public JTable clone() throws CloneNotSupportedException {
        // The copy shares this table's model and column model, so it prints the same columns in
        // the same order and widths. super.clone is not called, so no CloneNotSupportedException
        // arises here.
        JTable copy = new JTable(getModel(), getColumnModel());
        copy.setFont(getFont());
        copy.setRowHeight(getRowHeight());
        // The horizontal-lines setting decides the grid lines in both directions.
        copy.setShowGrid(getShowHorizontalLines());
        return copy;
    }

    /** Scrolls so that the point (in the table's coordinates) shows; while dragging past an edge. */
    public void autoscroll(Point point) {
        if (point != null) {
            scrollRectToVisible(new Rectangle(point.x, point.y, 1, 1));
        }
    }

    /**
     * Tab moves to the next cell of the row, and from the row's last data column to the first
     * column of the next row; Shift+Tab moves back the same way.
     */
    public void doTabKeyMove(KeyEvent e) {
        // With no selection (-1), the move starts from row 0, column 0.
        int row = Math.max(0, getSelectedRow());
        int col = Math.max(0, getSelectedColumn());
        // Last data column, bounded by the columns shown, never below 0. For example, 10 columns
        // shown with 3 of data gives 2; 0 data columns counts as 1 and gives 0.
        int lastCol = Math.max(0, Math.min(getColumnCount(), Math.max(1, getDataColumnCount())) - 1);
        int lastRow = Math.max(0, getRowCount() - 1);
        if (e.isShiftDown()) {
            // At the first cell of the first row, Shift+Tab stays put; at the last cell of the
            // last row, Tab does too.
            if (col > 0) {
                col--;
            }
            else if (row > 0) {
                row--;
                col = lastCol;
            }
        }
        else {
            if (col < lastCol) {
                col++;
            }
            else if (row < lastRow) {
                row++;
                col = 0;
            }
        }
        moveTo(row, col);
        e.consume();
    }

    /**
     * Ctrl+arrow moves to the edge of the data in the arrow's direction: the first or last case,
     * the first or last variable.
     */
    public void doKeyControlArrowMove(KeyEvent e) {
        int row = Math.max(0, getSelectedRow());
        int col = Math.max(0, getSelectedColumn());
        // Same bounds as the columns, for rows. The long data count meets the int row count in
        // Math.min, so the result fits the int cast.
        int lastRow = (int) Math.max(0, Math.min(getRowCount(), Math.max(1, getDataRowCount())) - 1);
        int lastCol = Math.max(0, Math.min(getColumnCount(), Math.max(1, getDataColumnCount())) - 1);
        switch (e.getKeyCode()) {
            case KeyEvent.VK_UP:
                row = 0;
                break;
            case KeyEvent.VK_DOWN:
                row = lastRow;
                break;
            case KeyEvent.VK_LEFT:
                col = 0;
                break;
            case KeyEvent.VK_RIGHT:
                col = lastCol;
                break;
            default:
                // Other keys return without consuming the event, so the table's own handling still
                // runs.
                return;
        }
        moveTo(row, col);
        e.consume();
    }

    private void moveTo(int row, int col) {
        // An empty table has no cell to move to.
        if (getRowCount() == 0 || getColumnCount() == 0) {
            return;
        }
        row = Math.min(row, getRowCount() - 1);
        col = Math.min(col, getColumnCount() - 1);
        // An open edit is ended first, so the typed value reaches the model before the selection
        // moves.
        if (isEditing() && getCellEditor() != null) {
            getCellEditor().stopCellEditing();
        }
        // With no toggle or extend, the one cell replaces the earlier selection.
        changeSelection(row, col, false, false);
        scrollRectToVisible(getCellRect(row, col, false));
    }
}
