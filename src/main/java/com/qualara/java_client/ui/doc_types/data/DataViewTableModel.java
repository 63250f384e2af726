package com.qualara.java_client.ui.doc_types.data;

import com.qualara.java_client.core.documents.data.cache.ICacheObserver;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.data.dictionary.OBS;
import com.qualara.java_client.core.server.messages.DataEditorMsg.RowRange;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * The cells of the data grid: a row per case, a column per variable of the data set, each value
 * read from (and written to) the data set's cache; a system-missing number shows as ".". The rows
 * whose data arrives in the cache are shown again.
 */
public class DataViewTableModel extends AbstractTableModel implements ICacheObserver {
    private static final long serialVersionUID = 1L;

    private static final String SYSMIS = ".";
    private static final String INDETERMINATE = "?";

    private ISpssDataSrc mDataSource;

    public DataViewTableModel(ISpssDataSrc dataSource) {
        mDataSource = dataSource;
    }

    /** The text a system-missing value shows as. */
    public static String getSysmisString() {
        return SYSMIS;
    }

    /** The text of a value that can't be told (not read yet). */
    public static String getIndterminateString() {
        return INDETERMINATE;
    }

    /** How many of the cases the grid shows (all of them). */
    public static int getDisplayableRowCount(int rowCount) {
        return Math.max(0, rowCount);
    }

    public ISpssDataSrc getDataSource() {
        return mDataSource;
    }

    /**
     * The observer moves from the old cache to the new one, so rowsCached only arrives from the
     * current source. The structure change is posted to the event thread because the columns may
     * differ.
     */
    public void setDataSource(ISpssDataSrc dataSource) {
        if (mDataSource != null && mDataSource.getCacheMgr() != null) {
            mDataSource.getCacheMgr().removeObserver(this);
        }
        mDataSource = dataSource;
        if (dataSource != null && dataSource.getCacheMgr() != null) {
            dataSource.getCacheMgr().addObserver(this);
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                fireTableStructureChanged();
            }
        });
    }

    /** The rows arrived in the cache: they are shown again (on the event thread). */
    public void rowsCached(final RowRange range) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // The cached range may reach past the rows shown, so its end is clipped to the
                // last row. For example, range 90..120 on a 100-row grid updates rows 90..99. A
                // range starting past the end fires nothing.
                long last = Math.min(range.getEndOfRange(), getRowCount() - 1L);
                if (range.getStartOfRange() <= last) {
                    fireTableRowsUpdated((int) range.getStartOfRange(), (int) last);
                }
            }
        });
    }

    public int getRowCount() {
        // Row counts above Integer.MAX_VALUE are capped before the cast, so the cast never wraps
        // to a negative count.
        return mDataSource == null ? 0 : getDisplayableRowCount((int) Math.min(Integer.MAX_VALUE, mDataSource.rowCount()));
    }

    public int getColumnCount() {
        return mDataSource == null ? 0 : mDataSource.columnCount();
    }

    @Override
    public String getColumnName(int column) {
        ISpssVariable var = mDataSource == null ? null : mDataSource.getVariable(column);
        return var == null ? "" : var.getName();
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Any cell is editable while a cache exists to write into; the row and column are not
        // checked.
        return mDataSource != null && mDataSource.getCacheMgr() != null;
    }

    public Object getValueAt(int row, int column) {
        if (mDataSource == null || mDataSource.getCacheMgr() == null) {
            return INDETERMINATE;
        }
        OBS obs = mDataSource.getCacheMgr().getCellValue(row, column);
        if (obs == null) {
            return INDETERMINATE;
        }
        if (obs.isString()) {
            return obs.getString();
        }
        // A system-missing number shows as "." rather than as the number's own text.
        return obs.getNum() == OBS.SYSMIS ? SYSMIS : obs.toString();
    }

    /** The value the user typed into a cell, as the cell's variable takes it (a number, or a string). */
    public void setValueAt(DataViewTable table, Object value, int row, int column) {
        ISpssVariable var = mDataSource.getVariable(column);
        OBS obs;
        String text = value == null ? "" : value.toString();
        // A variable whose type is not 0 takes the text as typed. A null variable or type 0 goes
        // the numeric way.
        if (var != null && var.getType() != 0) {
            obs = new OBS(text);
        } else if (text.trim().length() == 0 || text.trim().equals(SYSMIS)) {
            obs = new OBS(OBS.SYSMIS);
        } else {
            try {
                obs = new OBS(Double.parseDouble(text.trim()));
            } catch (NumberFormatException e) {
                // Text that is not a number is dropped: nothing is written and the cell keeps its
                // value.
                return;
            }
        }
        setValueAt(table, value, obs, row, column);
    }

    /** Writes the value to the cell (and the back end). */
    public void setValueAt(DataViewTable table, Object value, OBS obs, int row, int column) {
        if (mDataSource == null || mDataSource.getCacheMgr() == null) {
            return;
        }
        mDataSource.getCacheMgr().setCellValue(row, column, obs, true);
        fireTableCellUpdated(row, column);
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        // An edit from JTable itself comes with no DataViewTable.
        setValueAt(null, value, row, column);
    }
}
