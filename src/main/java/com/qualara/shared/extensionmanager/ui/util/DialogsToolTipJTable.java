package com.qualara.shared.extensionmanager.ui.util;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * A table of the dialogs whose cells show their whole text as a tool tip where the column is too
 * narrow for it, and whose columns can be fitted to their widest entry.
 */
public class DialogsToolTipJTable extends JTable
{
    private static final long serialVersionUID = 1L;

    public DialogsToolTipJTable(TableModel model)
    {
        super(model);
    }

    /**
     * A null result shows no tip, so text that fits its column gets none.
     */
    public String getToolTipText(MouseEvent event)
    {
        int row = rowAtPoint(event.getPoint());
        int col = columnAtPoint(event.getPoint());
        // A point outside any cell gives -1 for the row or the column.
        if (row < 0 || col < 0)
            return null;
        // The prepared renderer carries the cell's value and font, so its preferred width is the
        // full width of the text.
        Component c = prepareRenderer(getCellRenderer(row, col), row, col);
        Object value = getValueAt(row, col);
        if (value == null || c.getPreferredSize().width <= getColumnModel().getColumn(col).getWidth())
            return null;
        return value.toString();
    }

    /** Makes a column as wide as its widest entry (its header included) and the padding. */
    public void fitColumnToWidestEntry(int col, int padding)
    {
        if (col < 0 || col >= getColumnCount())
            return;
        TableColumn column = getColumnModel().getColumn(col);
        int width = 0;
        TableCellRenderer headerRenderer = column.getHeaderRenderer();
        // A column without its own header renderer uses the table header's. Without a header, the
        // width starts at 0.
        if (headerRenderer == null && getTableHeader() != null)
            headerRenderer = getTableHeader().getDefaultRenderer();
        if (headerRenderer != null)
            width = headerRenderer.getTableCellRendererComponent(this, column.getHeaderValue(), false, false, -1, col)
                    .getPreferredSize().width;
        for (int row = 0; row < getRowCount(); row++)
            width = Math.max(width, prepareRenderer(getCellRenderer(row, col), row, col).getPreferredSize().width);
        // This sets only the preferred width; the table's auto-resize mode may still change the
        // actual one.
        column.setPreferredWidth(width + padding);
    }
}
