/*
 * Draws a column header as header-styled text, or in the table's selection colours when the whole
 * column is selected. The super call always gets isSelected and hasFocus as false, so the default
 * cell look never shows; the colours set afterwards replace it.
 */
package com.qualara.java_client.ui.doc_types.data;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * The data grid's column header cell: the variable name, drawn as a header, shown selected
 * (highlighted) where the whole column is selected, so the user sees what a drag will move.
 */
public class DragTableColumnRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    private final JTable mTable;
    private final boolean mShowSelection;

    public DragTableColumnRenderer(JTable table, boolean showSelection) {
        mTable = table;
        mShowSelection = showSelection;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        // The table passed in can be null, so the table given at construction is used in its
        // place.
        JTable t = table != null ? table : mTable;
        super.getTableCellRendererComponent(t, value, false, false, row, column);
        JTableHeader header = t == null ? null : t.getTableHeader();
        // The highlight needs showSelection on, an SpssTable, a real column index, the whole
        // column selected and at least one row; an empty table keeps the header look.
        boolean columnSelected = mShowSelection && t instanceof SpssTable && column >= 0
            && ((SpssTable) t).isEntireColumnSelected(column) && t.getRowCount() > 0;
        if (columnSelected) {
            setBackground(t.getSelectionBackground());
            setForeground(t.getSelectionForeground());
        }
        else if (header != null) {
            setBackground(header.getBackground());
            setForeground(header.getForeground());
            setFont(header.getFont());
        }
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        // A null value draws an empty header.
        setText(value == null ? "" : value.toString());
        return this;
    }
}
