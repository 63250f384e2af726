package com.qualara.java_client.ui.doc_types.data;

import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;

import javax.swing.table.AbstractTableModel;

/**
 * The variable view: a row per variable of the data set, a column per property (name, type,
 * width, label, measure ...), known by ids the syntax that sorts variables names them by.
 */
public class VarViewTableModel extends AbstractTableModel {
    private static final long serialVersionUID = 1L;

    /** The ids of the columns, in their order. */
    private static final String[] COLUMN_IDS = { "name", "type", "width", "label", "measure", "role" };

    private ISpssDataSrc mDataSource;

    public VarViewTableModel(ISpssDataSrc dataSource) {
        mDataSource = dataSource;
    }

    public void setDataSource(ISpssDataSrc dataSource) {
        mDataSource = dataSource;
        fireTableDataChanged();
    }

    public ISpssDataSrc getDataSource() {
        return mDataSource;
    }

    /** The id of the column at the index; null where there is none. */
    public String columnIndexToColumnId(int column) {
        return column >= 0 && column < COLUMN_IDS.length ? COLUMN_IDS[column] : null;
    }

    /** The name of the variable's type: Numeric, or String with its width. */
    public String varTypeName(ISpssVariable var) {
        return var.getType() == 0 ? "Numeric" : "String";
    }

    public int getRowCount() {
        return mDataSource == null ? 0 : mDataSource.columnCount();
    }

    public int getColumnCount() {
        return COLUMN_IDS.length;
    }

    @Override
    public String getColumnName(int column) {
        String id = COLUMN_IDS[column];
        return Character.toUpperCase(id.charAt(0)) + id.substring(1);
    }

    public Object getValueAt(int row, int column) {
        ISpssVariable var = mDataSource.getVariable(row);
        if (var == null) {
            return "";
        }
        switch (column) {
        case 0:
            return var.getName();
        case 1:
            return varTypeName(var);
        case 2:
            return var.getType() == 0 ? var.getDisplayWidth() : var.getType();
        case 3:
            return var.getLabel() == null ? "" : var.getLabel();
        case 4:
            return var.getMeasurementLevel();
        default:
            return var.getRole();
        }
    }
}
