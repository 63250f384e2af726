package com.qualara.java_client.ui.doc_types.data;

import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;

import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;
import javax.swing.table.JTableHeader;

/**
 * Drags the selected columns of the data grid from its header: what is dragged is the list of
 * their model indexes ("3,4,7"), which the drop target handler reads to move the variables with
 * the command {@link #moveSyntax} writes.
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
        // The drag may start on the header or on the table itself. Any other component gives
        // nothing to drag.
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
            // Uses model indexes, not view indexes, so the list still names the right variables
            // after columns were reordered on screen.
            sb.append(table.convertColumnIndexToModel(cols[i]));
        }
        return new StringSelection(sb.toString());
    }

    /** The model column indexes a dragged text names; null where it is no column list. */
    public static int[] parseColumns(String text) {
        if (text == null || !text.startsWith(PREFIX)) {
            return null;
        }
        // A part that is not a number, including an empty list after the prefix, makes the whole
        // text count as no column list.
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

    /** The ADD FILES command that puts the variables in the new order; null where the order stays. */
    public static String moveSyntax(ISpssDataSrc src, int[] cols, int target) {
        int n = src.columnCount();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            ISpssVariable v = src.getVariable(i);
            names.add(v == null ? null : v.getName());
        }
        List<String> moved = new ArrayList<>();
        for (int c : cols) {
            // Out-of-range indexes, positions without a variable, and repeats are skipped. The
            // moved names keep the order they were dragged in.
            if (c >= 0 && c < n && names.get(c) != null && !moved.contains(names.get(c))) {
                moved.add(names.get(c));
            }
        }
        if (moved.isEmpty()) {
            return null;
        }
        // A target outside the columns means the moved variables go to the end.
        String before = target >= 0 && target < n ? names.get(target) : null;
        // Dropping onto one of the moved columns changes nothing.
        if (before != null && moved.contains(before)) {
            return null;
        }
        List<String> order = new ArrayList<>(names);
        order.removeAll(moved);
        order.remove(null);
        // The moved block goes in before the target's variable. Example: a b c d with column 3
        // dropped on 1 gives a b c, then a d b c.
        int at = before == null ? order.size() : order.indexOf(before);
        order.addAll(at, moved);
        // If the new order equals the old one, no command is written.
        if (order.equals(names)) {
            return null;
        }
        StringBuilder sb = new StringBuilder("ADD FILES FILE=* /KEEP=");
        for (String name : order) {
            sb.append(name).append(' ');
        }
        // Drops the space after the last name.
        sb.setLength(sb.length() - 1);
        sb.append(".\nEXECUTE.\n");
        return sb.toString();
    }
}
