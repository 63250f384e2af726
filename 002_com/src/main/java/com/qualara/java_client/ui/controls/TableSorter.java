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
 */
public class TableSorter extends AbstractTableModel implements TableModelListener {
    private static final long serialVersionUID = 1L;

    protected TableModel mTableModel;
    private Integer[] mViewToModel = null;
    private int mSortColumn = -1;
    private boolean mAscending = true;

    public TableSorter(TableModel tableModel) {
        mTableModel = tableModel;
        tableModel.addTableModelListener(this);
    }

    public TableSorter(TableModel tableModel, final JTableHeader tableHeader) {
        this(tableModel);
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
        mAscending = column == mSortColumn ? !mAscending : true;
        mSortColumn = column;
        mViewToModel = null;
        fireTableDataChanged();
        return column;
    }

    /** The row of the model shown at the view's row. */
    public int modelIndex(int viewIndex) {
        return viewToModel()[viewIndex];
    }

    private Integer[] viewToModel() {
        if (mViewToModel == null) {
            int n = mTableModel.getRowCount();
            Integer[] rows = new Integer[n];
            for (int i = 0; i < n; i++) {
                rows[i] = i;
            }
            if (mSortColumn >= 0) {
                Arrays.sort(rows, new Comparator<Integer>() {
                    @SuppressWarnings({ "unchecked", "rawtypes" })
                    public int compare(Integer a, Integer b) {
                        Object x = mTableModel.getValueAt(a, mSortColumn);
                        Object y = mTableModel.getValueAt(b, mSortColumn);
                        int c;
                        if (x == null || y == null) {
                            c = x == null ? (y == null ? 0 : -1) : 1;
                        } else if (x instanceof Comparable && x.getClass().isInstance(y)) {
                            c = ((Comparable) x).compareTo(y);
                        } else {
                            c = x.toString().compareTo(y.toString());
                        }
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
