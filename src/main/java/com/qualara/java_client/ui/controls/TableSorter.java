package com.qualara.java_client.ui.controls;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * Shows the rows of a table model sorted by a column: a click on a column's header sorts by it
 * (a second click reverses the order); modelIndex gives the model's row at a row of the view.
 * A sort may also be set (column and order: ASCENDING 1, DESCENDING -1, NOT_SORTED 0) and
 * cancelled; a column whose class has a comparator of its own is compared with it.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener {
    private static final long serialVersionUID = 1L;

    public static final int DESCENDING = -1;
    public static final int NOT_SORTED = 0;
    public static final int ASCENDING = 1;

    protected TableModel mTableModel;
    /**
     * Comparators are kept by column class; a class missing here falls back to natural order or to
     * the values' text.
     */
    private final java.util.Map<Class<?>, Comparator<Object>> mComparators = new java.util.HashMap<Class<?>, Comparator<Object>>();
    /**
     * The cached map from view row to model row. Null means stale, and it is rebuilt on the next
     * read; every change to the sort, the comparators or the model sets it back to null.
     */
    private Integer[] mViewToModel = null;
    /**
     * -1 means no sort column, and the view then shows the model's order.
     */
    private int mSortColumn = -1;
    private boolean mAscending = true;

    public TableSorter(TableModel tableModel) {
        mTableModel = tableModel;
        // The sorter listens to its model so that its cached order is dropped whenever the rows
        // change.
        tableModel.addTableModelListener(this);
    }

    public TableSorter(TableModel tableModel, final JTableHeader tableHeader) {
        this(tableModel);
        // Without a header, the sort can be set only through setSortingStatus.
        if (tableHeader != null) {
            tableHeader.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    onMouseClickedOnHeader(e);
                }
            });
        }
    }

    /** The model the sorter shows. */
    public TableModel getTableModel() {
        return mTableModel;
    }

    /**
     * Sorts by the column whose header was clicked (reversing the order on a second click);
     * returns the model column sorted by, -1 where the click was on no column.
     */
    protected int onMouseClickedOnHeader(MouseEvent e) {
        JTableHeader header = (JTableHeader) e.getSource();
        int viewColumn = header.columnAtPoint(e.getPoint());
        if (viewColumn < 0) {
            return -1;
        }
        int column = header.getColumnModel().getColumn(viewColumn).getModelIndex();
        // A click on the column already sorted by flips the order; a click on another column
        // starts ascending.
        mAscending = column == mSortColumn ? !mAscending : true;
        mSortColumn = column;
        mViewToModel = null;
        fireTableDataChanged();
        return column;
    }

    /** Columns of the class given are compared with the comparator (null: their natural order). */
    public void setColumnComparator(Class<?> type, Comparator<Object> comparator) {
        if (comparator == null) {
            mComparators.remove(type);
        }
        else {
            mComparators.put(type, comparator);
        }
        mViewToModel = null;
        fireTableDataChanged();
    }

    /** Sorts by the model column in the order given (ASCENDING, DESCENDING; NOT_SORTED cancels). */
    public void setSortingStatus(int column, int status) {
        // A negative column also cancels, so the sort column is always either -1 or a real column.
        if (status == NOT_SORTED || column < 0) {
            cancelSorting();
            return;
        }
        mSortColumn = column;
        mAscending = status > 0;
        mViewToModel = null;
        fireTableDataChanged();
    }

    /** The order the model column is sorted in (NOT_SORTED where the sort is by another column). */
    public int getSortingStatus(int column) {
        // The check on column < 0 stops -1 from reporting a sort while none is set, since -1 would
        // otherwise match the unset sort column.
        if (column != mSortColumn || column < 0) {
            return NOT_SORTED;
        }
        return mAscending ? ASCENDING : DESCENDING;
    }

    /** Shows the model's rows in their own order again. */
    public void cancelSorting() {
        mSortColumn = -1;
        mAscending = true;
        mViewToModel = null;
        fireTableDataChanged();
    }

    /** The row of the model shown at the view's row. */
    public int modelIndex(int viewIndex) {
        // viewIndex must lie between 0 and the row count minus 1. The map is built on first use.
        return viewToModel()[viewIndex];
    }

    private Integer[] viewToModel() {
        if (mViewToModel == null) {
            // The map starts as identity, so row i of the view shows row i of the model until it
            // is sorted.
            int n = mTableModel.getRowCount();
            Integer[] rows = new Integer[n];
            for (int i = 0; i < n; i++) {
                rows[i] = i;
            }
            if (mSortColumn >= 0) {
                // The comparator is picked once per sort from the column's declared class, not
                // from each value's class.
                final Comparator<Object> own = mComparators.get(mTableModel.getColumnClass(mSortColumn));
                Arrays.sort(rows, new Comparator<Integer>() {
                    @SuppressWarnings({ "unchecked", "rawtypes" })
                    public int compare(Integer a, Integer b) {
                        Object x = mTableModel.getValueAt(a, mSortColumn);
                        Object y = mTableModel.getValueAt(b, mSortColumn);
                        int c;
                        if (own != null && x != null && y != null) {
                            c = own.compare(x, y);
                        } else if (x == null || y == null) {
                            // A null sorts before any value and equals another null; in descending
                            // order the nulls come last.
                            c = x == null ? (y == null ? 0 : -1) : 1;
                        } else if (x instanceof Comparable && x.getClass().isInstance(y)) {
                            c = ((Comparable) x).compareTo(y);
                        } else {
                            c = x.toString().compareTo(y.toString());
                        }
                        // Descending order only negates the result. Arrays.sort keeps equal rows
                        // in model order in both directions.
                        return mAscending ? c : -c;
                    }
                });
            }
            mViewToModel = rows;
        }
        return mViewToModel;
    }

    public void tableChanged(TableModelEvent e) {
        mViewToModel = null;
        // While the view is sorted, any row change can move rows anywhere, so the whole view is
        // refreshed. A header change, or a change to an unsorted view, passes the event on with
        // the model's row numbers, which then equal the view's.
        if (mSortColumn >= 0 && e.getFirstRow() != TableModelEvent.HEADER_ROW) {
            fireTableDataChanged();
            return;
        }
        fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType()));
    }

    public int getRowCount() {
        return mTableModel.getRowCount();
    }

    public int getColumnCount() {
        return mTableModel.getColumnCount();
    }

    @Override
    public String getColumnName(int column) {
        return mTableModel.getColumnName(column);
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return mTableModel.getColumnClass(column);
    }

    public Object getValueAt(int row, int column) {
        // Every cell access goes through modelIndex, so view rows map to model rows.
        return mTableModel.getValueAt(modelIndex(row), column);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return mTableModel.isCellEditable(modelIndex(row), column);
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        mTableModel.setValueAt(value, modelIndex(row), column);
    }
}
