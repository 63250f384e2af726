package com.qualara.java_client.ui.doc_types.data;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.data.dictionary.OBS;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.SpssView;
import com.qualara.java_client.ui.doc_types.data.undo.DataUndoManager;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JColorChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The view of a data window: the data view (a grid of the cases by variable) and the variable
 * view (a row per variable), as two tabs; the grid can be split into two panes. It edits, copies,
 * pastes and selects cells, and shows the data set it is connected to again when it changes.
 */
public class DataView extends SpssView implements ChangeListener {
    private static final long serialVersionUID = 1L;

    /** The name of the hidden variable that holds the case ids of a data set. */
    private static final String CASE_ID_VARIABLE = "CASEID_$";

    private final DataFrame mFrame;
    private final JTabbedPane mTabs = new JTabbedPane(JTabbedPane.BOTTOM);
    /**
     * The model starts with no data source; connectData gives it one.
     */
    private final DataViewTableModel mDataModel = new DataViewTableModel(null);
    private final VarViewTableModel mVarModel = new VarViewTableModel(null);
    private final DataViewTable mDataTable;
    /**
     * Both grid panes share mDataModel, so a change made in one shows in the other.
     */
    private final DataViewTable mSplitTable;
    private final VarViewTable mVarTable;
    private final JScrollPane mDataScroll;
    private final JSplitPane mSplit;
    private boolean mDividerOn = false;
    private LocallyUniqueId mDatasetId = null;
    private DatasetViewObserver mObserver = null;
    private JTable mLastActiveTable;
    /**
     * Index 0 is for the data view and 1 for the variable view. Any view other than 1 uses index
     * 0.
     */
    private final boolean[] mGridlines = { true, true };
    private final DataEditBar mEditBar;

    /** How the grid was last selected: cells, or whole columns from their headers. */
    public enum SelectMode { CELL_SELECT, COL_SELECT, ROW_SELECT }

    /** The data grid's last selection mode (the header mouse handler sets it). */
    public static SelectMode sPrevSelMode = SelectMode.CELL_SELECT;

    public DataView(DataFrame frame) {
        mFrame = frame;
        mDataTable = new DataViewTable(mDataModel, this, DataViewTable.Location.eTopLeft);
        mSplitTable = new DataViewTable(mDataModel, this, DataViewTable.Location.eBottomLeft);
        mVarTable = new VarViewTable(mVarModel, this);
        // The tab at 871 takes mDataScroll away from the split pane, since a Swing component has
        // one parent. showDivider therefore puts it back as the top component.
        mDataScroll = new JScrollPane(mDataTable);
        mSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT, mDataScroll, new JScrollPane(mSplitTable));
        mTabs.addTab(ResUtil.getString("IDS_DATA_VIEW"), mDataScroll);
        mTabs.addTab(ResUtil.getString("IDS_VARIABLE_VIEW"), new JScrollPane(mVarTable));
        mTabs.addChangeListener(this);
        mLastActiveTable = mDataTable;
        // Both grid panes report to the one edit bar.
        mEditBar = new DataEditBar(this);
        mDataTable.setDataEditBar(mEditBar);
        mSplitTable.setDataEditBar(mEditBar);
        add(mEditBar, BorderLayout.NORTH);
        add(mTabs, BorderLayout.CENTER);
    }

    /** The data grid's model (cells as shown). */
    public DataViewTableModel getDataTableModel() {
        return mDataModel;
    }

    /** The bar over the grid that shows the current cell. */
    public DataEditBar getDataEditBar() {
        return mEditBar;
    }

    /** The data window the view is in. */
    public DataFrame getFrame() {
        return mFrame;
    }

    /** The data window's undo history. */
    public DataUndoManager getUndoManager() {
        // The cast holds only where the frame's undo manager is a DataUndoManager.
        return (DataUndoManager) mFrame.getUndoManager();
    }

    /** Shows the data set and listens to its changes (through the observer given, or one of its own). */
    public void connectData(LocallyUniqueId datasetId, DatasetViewObserver observer) {
        // The id is set first because getDataSrc looks the source up by it.
        mDatasetId = datasetId;
        ISpssDataSrc src = getDataSrc();
        // The observer is kept even when no source is found, so a later close removes the same
        // object it added.
        mObserver = observer != null ? observer : new DatasetViewObserver(this);
        if (src != null) {
            src.addObserver(mObserver);
        }
        mDataModel.setDataSource(src);
        mVarModel.setDataSource(src);
    }

    /** Stops showing the data set (it closed). */
    public void notifyCloseDataSetImpl(LocallyUniqueId datasetId) {
        // The source is looked up before mDatasetId is cleared, because after that getDataSrc can
        // no longer find it.
        ISpssDataSrc src = getDataSrc();
        if (src != null && mObserver != null) {
            src.removeObserver(mObserver);
        }
        mDataModel.setDataSource(null);
        mVarModel.setDataSource(null);
        mDatasetId = null;
    }

    /** The data set shown; null where none is. */
    public ISpssDataSrc getDataSrc() {
        // The source is looked up in DataMgr on each call, never kept here.
        return mDatasetId == null ? null : DataMgr.getDataMgr().getDataSource(mDatasetId);
    }

    /** The columns and the variables changed: both tables are made again. */
    public void refreshStructure() {
        // In the grid, variables are columns, so its structure changes. In the variable view they
        // are rows, so only its data changes.
        mDataModel.fireTableStructureChanged();
        mVarModel.fireTableDataChanged();
    }

    /** The data changed: the cells are shown again. */
    public void refreshData() {
        mDataModel.fireTableDataChanged();
    }

    /** Shows one cell again. */
    public void refreshDataRowCol(int row, int col) {
        mDataModel.fireTableCellUpdated(row, col);
    }

    /** Sets the grid's columns up again (value labels or values shown). */
    public void createColumnRenderers(boolean showValueLabels) {
        mDataModel.fireTableStructureChanged();
    }

    /** Ends the editing of a cell (taking what was typed). */
    public void commitEdit() {
        for (JTable t : getDataTables()) {
            if (t != null && t.isEditing()) {
                // stopCellEditing keeps what was typed, where cancelling would drop it. Both grid
                // panes are ended.
                t.getCellEditor().stopCellEditing();
            }
        }
    }

    /** 0 for the data view, 1 for the variable view. */
    public int getActiveView() {
        return mTabs.getSelectedIndex();
    }

    public void setActiveView(int view) {
        mTabs.setSelectedIndex(view);
    }

    public void stateChanged(ChangeEvent e) {
        // The last active table follows the tab, and the edit bar shows only on the data tab.
        mLastActiveTable = getDataTable(getActiveView());
        mEditBar.setVisible(getActiveView() == 0);
        mFrame.activeViewChanged(getActiveView());
    }

    /** The table of the view: 0 the data grid, 1 the variable view. */
    public JTable getDataTable(int view) {
        // Any view other than 1 gives the data grid.
        return view == 1 ? mVarTable : mDataTable;
    }

    /** The data grid, and its second pane. */
    public JTable[] getDataTables() {
        // The second pane is listed even while the grid is not split.
        return new JTable[] { mDataTable, mSplitTable };
    }

    /** The tables that show the variables' names above the data. */
    public JTable[] getColHeaderTables() {
        return new JTable[] { mDataTable };
    }

    public JTable getLastActiveTable() {
        return mLastActiveTable;
    }

    public VarViewTable getVarViewTable() {
        return mVarTable;
    }

    /** The number of variable columns. */
    public int getDataColumnCount() {
        ISpssDataSrc src = getDataSrc();
        return src == null ? 0 : src.columnCount();
    }

    /** Hidden (locked) variables of the data set: the case id variable where there is one. */
    public int getNumHiddenColumns() {
        // Only the case id variable counts as hidden, so the result is 0 or 1.
        return getCaseIDColIndex() >= 0 ? 1 : 0;
    }

    /** Whether the variable is one the user does not see or edit. */
    public static boolean isLockedHiddenVariable(String name) {
        return CASE_ID_VARIABLE.equalsIgnoreCase(name);
    }

    /** The column of the case id variable; -1 where the data set has none. */
    public int getCaseIDColIndex() {
        ISpssDataSrc src = getDataSrc();
        return src == null ? -1 : src.findVarIndex(CASE_ID_VARIABLE);
    }

    /** The ids of the variables, in column order. */
    public ArrayList<LocallyUniqueId> getVariabIeDList() {
        ArrayList<LocallyUniqueId> ids = new ArrayList<LocallyUniqueId>();
        ISpssDataSrc src = getDataSrc();
        // With no source the loop does not run, and the list is empty.
        for (int i = 0; src != null && i < src.columnCount(); i++) {
            ids.add(src.getVariable(i).getId());
        }
        return ids;
    }

    /** Whether a case with the id is in the data set (its case id column holds it). */
    public boolean hasCase(int caseID) {
        int col = getCaseIDColIndex();
        if (col < 0) {
            return false;
        }
        // Every model row is scanned, matching on text. Case id 42 matches a cell that prints as
        // "42", not one that prints as "42.0".
        for (int row = 0; row < mDataModel.getRowCount(); row++) {
            Object v = mDataModel.getValueAt(row, col);
            if (v != null && v.toString().equals(String.valueOf(caseID))) {
                return true;
            }
        }
        return false;
    }

    public boolean getViewGridlines(int view) {
        return mGridlines[view == 1 ? 1 : 0];
    }

    public void setViewGridlines(int view, boolean on) {
        mGridlines[view == 1 ? 1 : 0] = on;
        JTable t = getDataTable(view);
        t.setShowGrid(on);
        t.repaint();
    }

    @Override
    public boolean isDividerOn() {
        return mDividerOn;
    }

    /** Splits the data grid into two panes (or joins them). */
    @Override
    public void showDivider(boolean on) {
        // A request for the state already shown returns at once, leaving the split's layout as it
        // is.
        if (on == mDividerOn) {
            return;
        }
        mDividerOn = on;
        // Swapping the tab's component moves mDataScroll between the tab and the split. When
        // splitting, the top component is set again after the swap, since the swap takes it out of
        // the split.
        mTabs.setComponentAt(0, on ? mSplit : mDataScroll);
        if (on) {
            mSplit.setTopComponent(mDataScroll);
            // Extra height is shared equally by the two panes.
            mSplit.setResizeWeight(0.5);
        }
        revalidate();
    }

    // ---- selection ----

    private JTable active() {
        return getDataTable(getActiveView());
    }

    public void doSelectRows(int firstRow, int lastRow) {
        JTable t = active();
        // A row selection spans all columns. Nothing is selected where the table has no columns or
        // lastRow is past the end.
        if (t.getColumnCount() > 0 && lastRow < t.getRowCount()) {
            t.setRowSelectionInterval(firstRow, lastRow);
            t.setColumnSelectionInterval(0, t.getColumnCount() - 1);
        }
    }

    public void doSelectColumns(int firstCol, int lastCol) {
        JTable t = active();
        // A column selection spans all rows. Nothing is selected where the table has no rows or
        // lastCol is past the end.
        if (t.getRowCount() > 0 && lastCol < t.getColumnCount()) {
            t.setColumnSelectionInterval(firstCol, lastCol);
            t.setRowSelectionInterval(0, t.getRowCount() - 1);
        }
    }

    /** Selects the cells of the columns firstCol to lastCol in the rows firstRow to lastRow, and shows them. */
    public void doSelectCells(int firstCol, int lastCol, int firstRow, int lastRow) {
        JTable t = active();
        // Out-of-range bounds leave the selection unchanged.
        if (lastCol < t.getColumnCount() && lastRow < t.getRowCount() && firstCol >= 0 && firstRow >= 0) {
            t.setColumnSelectionInterval(firstCol, lastCol);
            t.setRowSelectionInterval(firstRow, lastRow);
            t.scrollRectToVisible(t.getCellRect(firstRow, firstCol, true));
        }
    }

    /** Clears the selection of the tables other than the one given. */
    public void clearRowHeaderSelection(JTable except) {
        for (JTable t : getDataTables()) {
            if (t != null && t != except) {
                t.clearSelection();
            }
        }
    }

    /** Shows the variable (in the view given) and selects it. */
    public void selectAndScrollToVariable(int view, int col) {
        // The tab is switched first, so active() gives that view's table.
        setActiveView(view);
        if (view == 1) {
            // In the variable view a variable is a row; in the grid it is a column.
            doSelectRows(col, col);
        } else {
            doSelectColumns(col, col);
        }
        JTable t = active();
        // The cell brought into view for variable 3 is (3, 0) in the variable view and (0, 3) in
        // the grid.
        t.scrollRectToVisible(t.getCellRect(view == 1 ? col : 0, view == 1 ? 0 : col, true));
    }

    /** The variables whose columns (data view) or rows (variable view) are selected. */
    public Vector<Object> getSelectedVariables() {
        Vector<Object> vars = new Vector<Object>();
        ISpssDataSrc src = getDataSrc();
        if (src == null) {
            return vars;
        }
        // Grid columns are view indexes and are turned into model indexes, since columns can be
        // reordered. Variable view rows are used as they are.
        int[] indexes = getActiveView() == 1 ? mVarTable.getSelectedRows() : mDataTable.getSelectedColumns();
        for (int i : indexes) {
            int model = getActiveView() == 1 ? i : mDataTable.convertColumnIndexToModel(i);
            ISpssVariable var = src.getVariable(model);
            if (var != null) {
                vars.add(var);
            }
        }
        return vars;
    }

    // ---- editing ----

    /** The selected cells as tab-separated lines (with the variables' names or labels first where asked). */
    private String selectedText(Boolean headersAsLabels) {
        JTable t = active();
        int[] rows = t.getSelectedRows();
        int[] cols = t.getSelectedColumns();
        StringBuilder text = new StringBuilder();
        // headersAsLabels null means no header line. true means labels, falling back to the name
        // when a label is empty, and false means names. Headers come only for the top grid pane.
        if (headersAsLabels != null && t == mDataTable) {
            for (int c = 0; c < cols.length; c++) {
                ISpssVariable var = getDataSrc().getVariable(t.convertColumnIndexToModel(cols[c]));
                String head = headersAsLabels && var.getLabel() != null && var.getLabel().length() > 0 ? var.getLabel()
                        : var.getName();
                text.append(c > 0 ? "\t" : "").append(head);
            }
            text.append('\n');
        }
        // For columns A and B and one row of 1 and 2, the text is "A\tB\n1\t2\n" with headers, or
        // "1\t2\n" without.
        for (int r : rows) {
            for (int c = 0; c < cols.length; c++) {
                Object v = t.getValueAt(r, cols[c]);
                text.append(c > 0 ? "\t" : "").append(v == null ? "" : v);
            }
            text.append('\n');
        }
        return text.toString();
    }

    public void doCopy() {
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(selectedText(null)), null);
    }

    /** Copies the selected cells with the variables' labels (or names) above them. */
    public void doCopyWithVariableHeaders(boolean labels) {
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(selectedText(labels)), null);
    }

    public void doCut() {
        doCopy();
        // The cut copies first, then empties. Emptying happens only in the grid, so in the
        // variable view a cut only copies.
        doDelete();
    }

    /** Empties the selected cells of the data grid. */
    public void doDelete() {
        if (getActiveView() != 0) {
            return;
        }
        for (int r : mDataTable.getSelectedRows()) {
            for (int c : mDataTable.getSelectedColumns()) {
                // The empty string is written through the model, with view columns turned into
                // model columns.
                mDataModel.setValueAt(mDataTable, "", r, mDataTable.convertColumnIndexToModel(c));
            }
        }
    }

    public void doPaste() {
        doPaste(false);
    }

    /** Pastes tab-separated lines into the grid from the selected cell on (special: values only, as plain text). */
    public void doPaste(boolean special) {
        if (getActiveView() != 0) {
            return;
        }
        String text;
        try {
            text = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        } catch (Exception e) {
            // A clipboard without text, or one that cannot be read, pastes nothing.
            return;
        }
        // With no selection, getSelectedRow gives -1, so pasting starts at the first row or
        // column.
        int row0 = Math.max(0, mDataTable.getSelectedRow());
        int col0 = Math.max(0, mDataTable.getSelectedColumn());
        // Both \r\n and \n split lines. String.split drops trailing empty lines, so a final
        // newline adds no row.
        String[] lines = text.split("\r?\n");
        // Lines past the last case are dropped; pasting never adds cases.
        for (int r = 0; r < lines.length && row0 + r < mDataModel.getRowCount(); r++) {
            // A limit of -1 keeps trailing empty cells, so "1\t\t" gives three cells and clears
            // the last two.
            String[] cells = lines[r].split("\t", -1);
            for (int c = 0; c < cells.length && col0 + c < mDataModel.getColumnCount(); c++) {
                mDataModel.setValueAt(mDataTable, cells[c], row0 + r, mDataTable.convertColumnIndexToModel(col0 + c));
            }
        }
    }

    /** Lets the user pick the font of the grid. */
    public void doGridFont() {
        Font f = mDataTable.getFont();
        String family = JOptionPane.showInputDialog(this, ResUtil.getString("view_fonts"), f.getFamily());
        // Cancel or a blank name keeps the font. The style and size stay as they were, and all
        // three tables get the new family.
        if (family != null && family.trim().length() > 0) {
            Font nf = new Font(family.trim(), f.getStyle(), f.getSize());
            mDataTable.setFont(nf);
            mSplitTable.setFont(nf);
            mVarTable.setFont(nf);
        }
    }

    /** Lets the user colour the selected cells' background. */
    public void launchColorDlg() {
        Color c = JColorChooser.showDialog(this, ResUtil.getString("edit_color_dlg"), mDataTable.getBackground());
        if (c != null) {
            doColorCells(c);
        }
    }

    public void doColorCells(Color color) {
        // This is the table's selection colour, so it covers whatever cells are selected, not only
        // the current ones.
        mDataTable.setSelectionBackground(color);
        mDataTable.repaint();
    }

    public void doColorText(Color color) {
        mDataTable.setSelectionForeground(color);
        mDataTable.repaint();
    }

    /** Adds an empty case after the last one (its first value system-missing, as typing past the end does). */
    public void insertCases() {
        ISpssDataSrc src = getDataSrc();
        // Without columns there is no cell to write, so no case is added.
        if (src == null || src.getCacheMgr() == null || src.columnCount() == 0) {
            return;
        }
        // Writing the first cell of row rowCount(), one past the last case, makes the new case.
        // The view is then redrawn.
        src.getCacheMgr().setCellValue(src.rowCount(), 0, new OBS(OBS.SYSMIS), true);
        refreshData();
    }

    /** Adds a numeric variable with the first free name VAR00001, VAR00002 ... (NUMERIC). */
    public void insertVariables() {
        ISpssDataSrc src = getDataSrc();
        if (src == null) {
            return;
        }
        int n = 1;
        // The first VARnnnnn name not in use is taken. With VAR00001 and VAR00002 present, n is 3,
        // giving "VAR00003"; past 99999 the name has six digits.
        while (src.findVarIndex(String.format("VAR%05d", n)) >= 0) {
            n++;
        }
        // The variable is made by the back end as an 8-wide numeric with 2 decimals. EXECUTE runs
        // it at once, and the view follows through its observer.
        SyntaxMgr.getSyntaxMgr().executeSyntax(String.format("NUMERIC VAR%05d (F8.2).\nEXECUTE.\n", n));
    }

    public void updateSearchDialogControls() {
        mFrame.updateSearchDialogControls();
    }

    public void updateToolbarEnableStatus() {
        mFrame.updateToolbarEnableStatus();
    }
}
