package com.qualara.java_client.ui.doc_types.data;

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
        return isColumnSelected(column) && getSelectedRowCount() == getRowCount();
    }

    public boolean isEntireRowSelected(int row) {
        return isRowSelected(row) && getSelectedColumnCount() == getColumnCount();
    }

    /** A table showing the same data and columns, to print. */
    @Override
    public JTable clone() throws CloneNotSupportedException {
        JTable copy = new JTable(getModel(), getColumnModel());
        copy.setFont(getFont());
        copy.setRowHeight(getRowHeight());
        copy.setShowGrid(getShowHorizontalLines());
        return copy;
    }
}
