/*
 * Wraps a table model and shows its rows through a cached array, viewToModel, that maps each view
 * row to a model row. getViewToModel builds the array lazily. It is dropped whenever the model
 * changes or a header click changes the sort column or direction, so the next read rebuilds it.
 * getValueAt, isCellEditable and setValueAt all pass the row through modelIndex before reaching
 * the model. setTableHeader connects the header clicks, and setTable lets a change of order clear
 * the table's selection.
 */
package com.qualara.pes.ui.model;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * Shows the rows of a table model sorted by a column. Clicking a column header sorts by that
 * column; clicking it again reverses the order. modelIndex maps a row of the table back to the row
 * of the underlying model.
 */
public class TableSorter extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    private final TableModel model;

    private Integer[] viewToModel;

    /**
     * -1 means unsorted, and rows keep the model's order.
     */
    private int sortColumn = -1;

    private boolean ascending = true;

    private JTable table;

    public TableSorter(TableModel model) {
        this.model = model;
        // Any change to the model drops the mapping, since its row count or values may now differ.
        model.addTableModelListener(e -> {
            viewToModel = null;
            // While sorted, a changed row can move anywhere, so the event's row range no longer
            // matches view rows and a whole-table change is fired instead. While unsorted the
            // mapping is the identity, and the event is forwarded with its ranges.
            if (sortColumn >= 0 && e.getFirstRow() != TableModelEvent.HEADER_ROW) {
                fireTableChanged(new TableModelEvent(TableSorter.this));
                return;
            }
            fireTableChanged(new TableModelEvent(TableSorter.this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType()));
        });
    }

    /**
     * Sorts by the column whose header is clicked.
     */
    public void setTableHeader(final JTableHeader header) {
        header.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int viewColumn = header.columnAtPoint(e.getPoint());
                if (viewColumn < 0) {
                    return;
                }
                int column = header.getColumnModel().getColumn(viewColumn).getModelIndex();
                // A click on the current column flips the direction, and a new column starts
                // ascending. For example, clicking column 2 twice gives ascending, then
                // descending.
                ascending = column == sortColumn ? !ascending : true;
                sortColumn = column;
                viewToModel = null;
                fireTableDataChanged();
            }
        });
    }

    /**
     * The table that shows this model; its selection is cleared when the order changes.
     */
    public void setTable(JTable table) {
        this.table = table;
    }

    /**
     * The row of the underlying model shown at the given row of the table.
     */
    public int modelIndex(int viewIndex) {
        return getViewToModel()[viewIndex];
    }

    /**
     * The selection is cleared first so that the old selected view rows do not end up pointing at
     * other model rows after the reorder.
     */
    @Override
    public void fireTableDataChanged() {
        if (table != null) {
            table.clearSelection();
        }
        super.fireTableDataChanged();
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private Integer[] getViewToModel() {
        if (viewToModel == null) {
            int rows = model.getRowCount();
            Integer[] order = new Integer[rows];
            for (int i = 0; i < rows; i++) {
                order[i] = i;
            }
            if (sortColumn >= 0) {
                final int column = sortColumn;
                Comparator<Integer> byValue = (a, b) -> {
                    Object x = model.getValueAt(a, column);
                    Object y = model.getValueAt(b, column);
                    if (x == null || y == null) {
                        // Nulls sort first when ascending: null against null gives 0, and null
                        // against a value gives -1.
                        return x == null ? (y == null ? 0 : -1) : 1;
                    }
                    // Values are compared natively only when y is an instance of x's class.
                    // Otherwise the toString text is compared, so Integer 10 against String "9"
                    // orders "10" before "9".
                    if (x instanceof Comparable && x.getClass().isInstance(y)) {
                        return ((Comparable) x).compareTo(y);
                    }
                    return x.toString().compareTo(y.toString());
                };
                // Arrays.sort on objects is stable, so equal values keep their model order.
                // reversed() flips the comparator, which also moves nulls to the end.
                Arrays.sort(order, ascending ? byValue : byValue.reversed());
            }
            viewToModel = order;
        }
        return viewToModel;
    }

    public int getRowCount() {
        return model.getRowCount();
    }

    public int getColumnCount() {
        return model.getColumnCount();
    }

    @Override
    public String getColumnName(int column) {
        return model.getColumnName(column);
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return model.getColumnClass(column);
    }

    public Object getValueAt(int row, int column) {
        return model.getValueAt(modelIndex(row), column);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return model.isCellEditable(modelIndex(row), column);
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        model.setValueAt(value, modelIndex(row), column);
    }
}
