/*
 * Shows the row numbers of another table as a one-column table beside it and keeps the two in
 * step. Its model holds no data, a listener on the main table's model refreshes its rows and row
 * height, and a settled selection of header rows becomes a selection of those whole rows in the
 * main table.
 */
package com.qualara.java_client.ui.doc_types.data;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The row header of a data window table: one column holding the row numbers (1, 2, ...) of the
 * table it heads, as many rows as that table and as high; selecting its rows selects the whole
 * rows of the table.
 */
public class SpssRowHeaderTable extends JTable {

    private static final long serialVersionUID = 1L;

    private final JTable mMainTable;

    public SpssRowHeaderTable(final JTable mainTable) {
        mMainTable = mainTable;
        // Rows are counted from the main table on every call and each value is computed from its
        // index, so row 0 shows 1.
        setModel(new AbstractTableModel() {
            private static final long serialVersionUID = 1L;

            public int getRowCount() {
                return mMainTable.getRowCount();
            }

            public int getColumnCount() {
                return 1;
            }

            public Object getValueAt(int row, int column) {
                return Integer.valueOf(row + 1);
            }
        });
        // Any change to the main table's model refires a full data change here, so the row count
        // is read again and the row height copied again.
        mainTable.getModel().addTableModelListener((TableModelEvent e) -> {
            ((AbstractTableModel) getModel()).fireTableDataChanged();
            setRowHeight(mMainTable.getRowHeight());
        });
        setRowHeight(mainTable.getRowHeight());
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        setFocusable(false);
        setShowGrid(false);
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                    boolean hasFocus, int row, int column) {
                super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
                setHorizontalAlignment(SwingConstants.CENTER);
                setBorder(UIManager.getBorder("TableHeader.cellBorder"));
                if (!isSelected) {
                    setBackground(UIManager.getColor("TableHeader.background"));
                }
                return this;
            }
        };
        getColumnModel().getColumn(0).setCellRenderer(renderer);
        getSelectionModel().addListSelectionListener(e -> {
            // Events during a drag are skipped, and so is a main table with no columns, where the
            // column range 0 to -1 would be out of range.
            if (e.getValueIsAdjusting() || mMainTable.getColumnCount() == 0) {
                return;
            }
            int[] rows = getSelectedRows();
            if (rows.length == 0) {
                return;
            }
            // clearSelection drops both row and column selection, so the rows are added one by one
            // and all columns selected again after: header rows 2 and 5 leave rows 2 and 5 of the
            // main table wholly selected.
            mMainTable.setColumnSelectionInterval(0, mMainTable.getColumnCount() - 1);
            mMainTable.clearSelection();
            for (int r : rows) {
                mMainTable.addRowSelectionInterval(r, r);
            }
            mMainTable.setColumnSelectionInterval(0, mMainTable.getColumnCount() - 1);
        });
        setPreferredScrollableViewportSize(new Dimension(56, 0));
    }

    /** The table whose rows it heads. */
    public JTable getMainTable() {
        return mMainTable;
    }
}
