package com.qualara.java_client.ui.doc_types.data;

import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;
import javax.swing.table.JTableHeader;

/**
 * Drags the selected columns of the data grid from its header: what is dragged is the list of
 * their model indexes ("3,4,7"), which the drop target handler reads to move the variables.
 */
public class TableColMoveTransferHandler extends TransferHandler {

    private static final long serialVersionUID = 1L;

    /** The text that starts a dragged column list, so other text dropped is not taken for one. */
    public static final String PREFIX = "spss-columns:";

    @Override
    public int getSourceActions(JComponent c) {
        return MOVE;
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        JTable table = c instanceof JTableHeader ? ((JTableHeader) c).getTable() : c instanceof JTable ? (JTable) c : null;
        if (table == null) {
            return null;
        }
        int[] cols = table.getSelectedColumns();
        if (cols.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder(PREFIX);
        for (int i = 0; i < cols.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(table.convertColumnIndexToModel(cols[i]));
        }
        return new StringSelection(sb.toString());
    }

    /** The model column indexes a dragged text names; null where it is no column list. */
    public static int[] parseColumns(String text) {
        if (text == null || !text.startsWith(PREFIX)) {
            return null;
        }
        String[] parts = text.substring(PREFIX.length()).split(",");
        int[] cols = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                cols[i] = Integer.parseInt(parts[i].trim());
            }
        }
        catch (NumberFormatException e) {
            return null;
        }
        return cols;
    }
}
