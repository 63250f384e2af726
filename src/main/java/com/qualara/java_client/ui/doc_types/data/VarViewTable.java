package com.qualara.java_client.ui.doc_types.data;

/**
 * The table of the variable view.
 */
public class VarViewTable extends SpssTable {
    private static final long serialVersionUID = 1L;

    public VarViewTable(VarViewTableModel model, DataView dataView) {
        super(model, dataView);
    }

    /** The measurement levels as the variable view names them. */
    public static final String[] sMeasurementValues = { "Unknown", "Nominal", "Ordinal", "Scale" };

    /** Shows the columns of the model's displayed attributes again (after their list changed). */
    public void updateDisplayedAttributes() {
        ((VarViewTableModel) getModel()).fireTableStructureChanged();
    }

    /**
     * The model's rows are the variables, so this counts variables.
     */
    public long getDataRowCount() {
        return getModel().getRowCount();
    }

    public int getDataColumnCount() {
        return getModel().getColumnCount();
    }

    /** Whether the selection lies in a column with text to search (names and labels), where singleItemOnly one cell only. */
    public boolean isSearchableColumnSelected(boolean singleItemOnly) {
        int column = getSelectedColumn();
        // getSelectedColumn gives -1 where nothing is selected.
        if (column < 0 || (singleItemOnly && (getSelectedRowCount() != 1 || getSelectedColumnCount() != 1))) {
            return false;
        }
        // The view index is converted to the model index because the view's columns may have been
        // moved.
        String id = ((VarViewTableModel) getModel()).columnIndexToColumnId(convertColumnIndexToModel(column));
        return "name".equals(id) || "label".equals(id);
    }
}
