package com.qualara.java_client.ui.doc_types.data;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The column header cell of a printed data grid: the variable name in the table's font,
 * centred, in black on white with a thin line round it (no look-and-feel shading).
 */
public class TableHeaderPrintRender extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    private final JTable mTable;

    public TableHeaderPrintRender(JTable table) {
        mTable = table;
        setHorizontalAlignment(SwingConstants.CENTER);
        setBorder(BorderFactory.createLineBorder(Color.GRAY));
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        // Everything is set again on each call because this one component paints every header
        // cell.
        setText(value == null ? "" : value.toString());
        // Where no table is passed, the font comes from the table given at construction.
        JTable t = table != null ? table : mTable;
        if (t != null) {
            setFont(t.getFont());
        }
        setBackground(Color.WHITE);
        setForeground(Color.BLACK);
        setBorder(BorderFactory.createLineBorder(Color.GRAY));
        return this;
    }
}
