package com.qualara.java_client.ui.doc_types.data;

import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.comp_util.OSCheck;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.dictionary.ColumnDataProvider;
import com.qualara.java_client.core.documents.data.dictionary.DisplayAlignment;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.data.dictionary.MeasurementLevel;
import com.qualara.java_client.core.documents.data.dictionary.OBS;
import com.qualara.java_client.core.documents.data.dictionary.value_labels.StringBag;
import com.qualara.java_client.ui.command.ActionCatalog;
import com.qualara.java_client.ui.controls.SpssProgressDlg;
import com.qualara.java_client.ui.dialogs.base.utilities.spell_check.DataViewSpellCheckDlg;
import com.qualara.java_client.ui.dialogs.common.SwingWorker;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.data.undo.RowInsertEdit;
import com.qualara.java_client.ui.doc_types.data.undo.TableColumnWidthEdit;
import com.qualara.java_client.ui.doc_types.doc_util.DocUtil;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.shared.core_tools.format.GeneralNumberFormat;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.uitools.controls.TypeAheadCombo;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.accessibility.Accessible;
import javax.swing.AbstractCellEditor;
import javax.swing.ComboBoxEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.FocusManager;
import javax.swing.InputMap;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.text.Position;

import org.w3c.dom.Document;

/**
 * DataViewTable - This class provides specific functionality for
 * tables in the Data View.
 */
public class DataViewTable extends SpssTable {

    private static final String[] HEADER_CONTEXT_MENU_IDS = {
        "context_data_cut",
        "context_data_copy",
        "context_copy_with_variable_name",
        "context_copy_with_variable_label",
        "context_data_paste",
        "context_data_clear",
        "separator" ,
        "edit_insert_variable",
        "separator" ,
        "context_sort_ascend",
        "context_sort_descend",
        "separator" ,
        "context_var_info",
        "context_data_descriptives",
        "separator" ,
        "utilities_spellcheck"
    };
    
    private static final String[] TABLE_CONTEXT_MENU_IDS = {
        "context_data_cut",
        "context_data_copy",
        "context_copy_with_variable_name",
        "context_copy_with_variable_label",
        "context_data_paste",
        "context_data_paste_spec",
        "context_data_clear",
        "separator" ,
        "context_var_info",
        "context_data_descriptives",
        "separator" ,
        "context_grid_font",
        "utilities_spellcheck"
    };

    public enum Location {
        eTopLeft, eTopRight, eBottomLeft, eBottomRight
    }

    private static boolean sMouseDown = false; // the selection changed should be ignored while using mouse dragging

    private static boolean sHeaderRMouseButtonPressed = false;

    /**
     * Column cell editor that is a combo box specifically for
     * value labels.
     */
    private ValueLabelComboEditor mValueLabelEditor = new ValueLabelComboEditor();

    /**
     * Edit bar that shows the value of the current cell.
     */
    private DataEditBar mEditBar = null;

    /**
     * This class contains the specifications of formatting settings for
     * the cells of the table.
     */
    private TablePropertyManager mTablePropertyManager = new TablePropertyManager();

    /**
     * Use to map table row index to CaseID
     */
    private HashMap<Integer,Integer> mRowIndexToCaseIDMap = new HashMap<>();

    /**
     * This unique case id number will be used as temporary case id for the rows without case id.
     */
    private int mUniqueCaseID = -1;

    /**
     * Dialog to display when the application is waiting
     * for a result.  This can take a while if the data file has many rows.
     */
    private TraverseCaseProgressDlg mProgressDlg;

    /**
     * TableHeaderMouseHandler handles all the mouse event happened on the table column header.
     */
    class TableHeaderMouseHandler extends MouseAdapter implements MouseMotionListener {

        int mPressedCachedColIdx = 0; // cached column index
        int [] mPrevColsSelected = null; // Contains the result of the previous getSelectedColumns()
        boolean mIsColumnMoving = false; // boolean variable for determining if given columns are moving
        int mDragColumn = -1; // Holds the model index of the column that is being dragged
        int mDragStartWidth = -1; // Holds the initial width of the column that is being dragged

        /**
         * Mouse dragged event for column multi selection
         * 
         * @param e the mouse event
         */
        @Override
        public void mouseDragged(MouseEvent e) {
            JTableHeader header = (JTableHeader) e.getSource();
            // If the mouse is dragged while on the column separator (resizing), then ignore.
            if (header.getResizingColumn() != null) {
            	return;
            }
            if (sHeaderRMouseButtonPressed) {
            	return;
            }
            
            if (mIsColumnMoving) {
                return;
            }
            
            int col = header.columnAtPoint(e.getPoint());
            if(col < 0 || col >= DataViewTable.this.getColumnCount()) {
                return;
            }
            
            if (DataView.sPrevSelMode == DataView.SelectMode.COL_SELECT) {
                if (mPressedCachedColIdx == -1) {
                    mPressedCachedColIdx = getSelectedColumn();
                }
                if (e.isControlDown()) {
                    // CTRL+drag selects multiple columns while retaining any previous
                    // selection of columns.
                    DataViewTable.this.setRowSelectionInterval(DataViewTable.this.getRowCount() - 1, 0);
                    // Ctrl-drag rebuilds the dragged range and then adds back the columns that
                    // were selected when the last press ended.
                    DataViewTable.this.setColumnSelectionInterval(mPressedCachedColIdx, col);
                    if (mPrevColsSelected != null) {
                        for (int colIdx : mPrevColsSelected) {
                            DataViewTable.this.addColumnSelectionInterval(colIdx, colIdx);
                        }
                    }
                } else {
                    DataViewTable.this.clearSelection();
                    DataViewTable.this.setRowSelectionInterval(DataViewTable.this.getRowCount() - 1, 0); // get the whole Row selected
                    DataViewTable.this.setColumnSelectionInterval(mPressedCachedColIdx, col);
                }
                Point point = (Point)e.getPoint().clone();
                Object src = e.getSource(); 
                if(src instanceof JTableHeader) {
                    SwingUtilities.convertPoint((JTableHeader) src, point, DataViewTable.this);
                }
                else if(src != this) {
                    return;
                }
                DataViewTable.this.autoscroll(point);
            }
        }

        /**
         * Mouse moved event
         * 
         * @param e the mouse event
         */
        @Override
        public void mouseMoved(MouseEvent e) {
        }

        /**
         * Mouse pressed event
         * 
         * @param e the mouse event
         */
        @Override
        public void mousePressed(MouseEvent e) {            
        	// A middle or right press blocks drag-selection until the button is released.
        	sHeaderRMouseButtonPressed = e.getButton() == MouseEvent.BUTTON2 || e.getButton() == MouseEvent.BUTTON3;
            mDataView.commitEdit();

            JTableHeader header = (JTableHeader) e.getSource();
            JTable table = header.getTable();
            int col = table.columnAtPoint(new Point(e.getPoint().x, e.getPoint().y));
            if(col < 0 || col >= DataViewTable.this.getColumnCount()) {
                return;
            }

            DataViewTable.this.requestFocusInWindow();
            boolean isLeftClick = e.getButton() == MouseEvent.BUTTON1;

            // If the mouse is pressed while on the column separator (resizing), remember the start of the resize.
            TableColumn colResize = header.getResizingColumn();
            // A press on a column divider only records the starting width and the column's model
            // index; the release then records the width change as an undoable edit.
            if (colResize != null && isLeftClick) {
                mDragStartWidth = colResize.getPreferredWidth();
                mDragColumn = colResize.getModelIndex();
                if (e.isPopupTrigger())
                {
                    executeTablePopup(e);
                }
                return;
            }

            if (!mDataView.isDividerOn()) {
                DataViewTable.this.scrollRectToVisible(getCellRect(0, col, false));
            }

            if(isLeftClick) {
                // double click of left mouse button should take user back to variable view
                if(e.getClickCount() > 1) {
                    mDataView.setActiveView(1);
                    mDataView.selectAndScrollToVariable(1, col);
                    return;
                }
            }
            // Columns selected before this press, used by the Ctrl and Shift branches below.
            ArrayList<Integer> selectedColumns = new ArrayList<Integer>();                        
            for(Integer i : DataViewTable.this.getSelectedColumns()) {
                selectedColumns.add((int)i);
            }
            
            // A column drag starts only when the pressed column is entirely selected and neither
            // Ctrl nor Shift is held; setting the cached index to -1 makes the next drag take its
            // anchor from the current selection.
            boolean isEntireColSelected = isEntireColumnSelected(col);
            
            // In order to move columns around without selection problems we do a transfer handler export here instead of DND
            // But we must only do this when a column is entirely selected.
            if (isEntireColSelected && DataView.sPrevSelMode == DataView.SelectMode.COL_SELECT 
            		&& (e.getButton() == MouseEvent.BUTTON1 || e.getButton() == MouseEvent.BUTTON2)) {
            	if (!e.isControlDown() && !e.isShiftDown()) {
                    header.getTransferHandler().exportAsDrag(header, e, TransferHandler.MOVE);
                    mIsColumnMoving = true; 
                    mPressedCachedColIdx = -1;
                    return;
                }
            }
            
            if(DataView.sPrevSelMode == DataView.SelectMode.COL_SELECT) {
                if(e.isControlDown()) {
                    if(isEntireColSelected) {
                        selectedColumns.remove((Integer)col);
                        DataViewTable.this.removeColumnSelectionInterval(col, col); // force a reset of the lead and anchor selection indices
                        DataViewTable.this.removeRowSelectionInterval(DataViewTable.this.getRowCount() - 1, 0);
                        if(selectedColumns.size()>0) {
                            int lastCol = selectedColumns.get(0);
                            DataViewTable.this.addRowSelectionInterval(DataViewTable.this.getRowCount() - 1, 0); // get the whole Row selected
                            DataViewTable.this.addColumnSelectionInterval(lastCol, lastCol);
                        }
                    }
                    else {
                        DataViewTable.this.addRowSelectionInterval(DataViewTable.this.getRowCount() - 1, 0); // get the whole Row selected
                        DataViewTable.this.addColumnSelectionInterval(col, col);
                    }
                }
                else if(e.isShiftDown()) {
                    DataViewTable.this.setRowSelectionInterval(DataViewTable.this.getRowCount() - 1, 0); // get the whole Row selected
                    if(mPressedCachedColIdx == -1) {
                        mPressedCachedColIdx = selectedColumns.size()>0?selectedColumns.get(0):0;
                    }
                    DataViewTable.this.setColumnSelectionInterval(mPressedCachedColIdx, col);
                }
                else if (isLeftClick || !isEntireColSelected) {
                	mDataView.clearRowHeaderSelection(DataViewTable.this);
                    DataViewTable.this.setRowSelectionInterval(DataViewTable.this.getRowCount() - 1, 0); // get the whole Row selected
                    DataViewTable.this.setColumnSelectionInterval(col, col);
                }
            }
            else {
                mDataView.clearRowHeaderSelection(DataViewTable.this);
                DataViewTable.this.setRowSelectionInterval(DataViewTable.this.getRowCount() - 1, 0); // get the whole Row selected
                DataViewTable.this.setColumnSelectionInterval(col, col);
            }
            DataView.sPrevSelMode = DataView.SelectMode.COL_SELECT;
            if(!e.isShiftDown()) {
                mPressedCachedColIdx = col;
            }

            if (e.isPopupTrigger())
            {
                executeTablePopup(e);
            }
        }

        /**
         * Mouse released event
         * 
         * @param e the mouse event
         */
        @Override
        public void mouseReleased(MouseEvent e) {
        	sHeaderRMouseButtonPressed = false;
            if (e.isPopupTrigger()) {
                executeTablePopup(e);
            }
            else if (mDragColumn > -1) {
                JTable table = ((JTableHeader) e.getSource()).getTable();
                TableColumnModel columnModel = table.getColumnModel();
                TableColumn column = columnModel.getColumn(mDragColumn);
                // Widths are recorded only for real data columns; the extra columns past the data
                // go back to their starting width.
                if(mDataView.getDataColumnCount() > mDragColumn) {
                    doTableColumnWidth(table);
                }
                else {
                    // User may attempt to resize the dummy values column,
                    // just reset it 
                    column.setPreferredWidth(mDragStartWidth);
                }
                mDragColumn = -1;
                mDragStartWidth = -1;
            }

            mDataView.updateToolbarEnableStatus();
            mPrevColsSelected = DataViewTable.this.getSelectedColumns();
            mIsColumnMoving = false;
        }

        private void doTableColumnWidth(JTable table) {
            int dragEndWidth = table.getColumnModel().getColumn(mDragColumn).getPreferredWidth();
            if (isEntireColumnSelected(mDragColumn)) {
                int[] colIndexes = table.getColumnModel().getSelectedColumns();
                new TableColumnWidthEdit(mDataView, 0, colIndexes, mDragColumn, mDragStartWidth, dragEndWidth);
            }
            else {
                new TableColumnWidthEdit(mDataView, 0, mDragColumn, mDragStartWidth, dragEndWidth);
            }
        }
    };

    /**
     * Receives mouse clicks in the cells of the table.
     * There are variations in behavior depending on what buttons and modifiers are being used.
     */
    class CellSelectionMouseHandler extends MouseAdapter {

        /**
         * Mouse pressed event
         *
         * @param e the mouse event
         */
        @Override
        public void mousePressed(MouseEvent e) {
            int leadColumn = DataViewTable.this.getColumnModel().getSelectionModel().getAnchorSelectionIndex();
            int leadRow = DataViewTable.this.getSelectionModel().getAnchorSelectionIndex();

            sMouseDown = true;
            int colIndex = DataViewTable.this.columnAtPoint(e.getPoint());
            int rowIndex = DataViewTable.this.rowAtPoint(e.getPoint());

            if (e.isPopupTrigger()) {
                doPopup(e);
            } else if (e.getButton() == MouseEvent.BUTTON1) {
                boolean wasEditing = DataViewTable.this.isEditing();
                if (wasEditing) {
                    DataViewTable.this.stopCellEditing();
                }

                mDataView.clearRowHeaderSelection(DataViewTable.this);
                boolean cellWasSelected = DataViewTable.this.isCellSelected(rowIndex, colIndex);
                DataView.sPrevSelMode = DataView.SelectMode.CELL_SELECT;
                if (e.isShiftDown()) {
                    // here we make the current cell select as part of a range of cells
                    DataViewTable.this.setColumnSelectionInterval(leadColumn, colIndex);
                    DataViewTable.this.setRowSelectionInterval(leadRow, rowIndex);
                } else {
                    // right mouse button shouldn't remove other selections.
                    if (e.getButton() != MouseEvent.BUTTON3 && e.isControlDown()) {
                        // keep only the anchor cell selected
                        DataViewTable.this.setColumnSelectionInterval(leadColumn, leadColumn);
                        DataViewTable.this.setRowSelectionInterval(leadRow, leadRow);
                    } else if (e.getButton() != MouseEvent.BUTTON3 || !DataViewTable.this.isCellSelected(rowIndex, colIndex)) {
                        // select the cell the user clicked
                        DataViewTable.this.setColumnSelectionInterval(colIndex, colIndex);
                        DataViewTable.this.setRowSelectionInterval(rowIndex, rowIndex);
                    }
                }

                e.consume();

                TableCellEditor cellEditor = DataViewTable.this.getCellEditor(rowIndex, colIndex);
                // A value-label combo cell that was already selected opens on a single click;
                // every other editor needs a double click.
                int clickThreshhold = cellEditor instanceof ValueLabelComboEditor && cellWasSelected ? 1 : 2;
                if (cellEditor != null && cellEditor.isCellEditable(e) && e.getClickCount() >= clickThreshhold) {
                    DataViewTable.this.editCellAt(rowIndex, colIndex, e);

                    // here we want to make sure if were editing the component always gets the focus
                    final Component editorComp = DataViewTable.this.getEditorComponent();
                    // Focus is moved to the new editor later on the event thread, because the
                    // editor that was just stopped could otherwise keep or steal focus.
                    if (wasEditing && editorComp != null) {
                        SwingUtilities.invokeLater(
                            new Runnable() {
                                public void run() {
                                    editorComp.requestFocusInWindow();
                                    if (editorComp instanceof JTextField) {
                                        ((JTextField) editorComp).selectAll();
                                    } else if (editorComp instanceof JComboBox) {
                                        ((JComboBox) editorComp).getEditor().selectAll();
                                    }
                                }
                            }
                        );
                    }
                } else {
                    // table should gain focus even if it isn't editable
                    DataViewTable.this.requestFocusInWindow();
                }
            }
        }

        /**
         * Mouse released event
         *
         * @param e the mouse event
         */
        @Override
        public void mouseReleased(MouseEvent e) {
            sMouseDown = false;
            DataViewTable.this.repaint();
            if (e.isPopupTrigger()) {
                doPopup(e);
            }
        }

        private void doPopup(MouseEvent e) {
            int col = DataViewTable.this.columnAtPoint(e.getPoint());
            int row = DataViewTable.this.rowAtPoint(e.getPoint());
            if (!DataViewTable.this.isCellSelected(row, col)) {
                mDataView.clearRowHeaderSelection(DataViewTable.this);
                DataViewTable.this.setColumnSelectionInterval(col, col);
                DataViewTable.this.setRowSelectionInterval(row, row);
            }
            executeCellPopup(e);
        }
    };

    /**
     * Table constructor.
     * 
     * @param tableModel The data model
     * @param dataView Data view
     * @param tableLocation Table type
     */
    public DataViewTable(TableModel tableModel, DataView dataView, Location tableLocation) {
        super(tableModel, dataView);
        setAutoResizeMode(AUTO_RESIZE_OFF);
        this.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        this.setIntercellSpacing(new Dimension(3,1));

        ToolTipHeader tipHeader =  new ToolTipHeader(this.getColumnModel());
        this.setTableHeader(tipHeader);

        if (tableLocation == Location.eTopLeft || tableLocation == Location.eTopRight) {
            // set the renderer for the column header for top left, and top right table
            DragTableColumnRenderer headerRenderer = new DragTableColumnRenderer(this, true);
            headerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
            tipHeader.setDefaultRenderer(headerRenderer);
        }
        else if (tableLocation == Location.eBottomLeft || tableLocation == Location.eBottomRight) {
            // do not show header at all for bottom left, and bottom right table
            setTableHeader(null);
        }

        if (!DataMgr.getDataMgr().isDataFreeClient())
        {
            DataViewListSelectionListener selectionListener = new DataViewListSelectionListener();
            ListSelectionModel listSelectionModel = this.getSelectionModel();
            listSelectionModel.addListSelectionListener(selectionListener);
            TableColumnModel columnModel = this.getColumnModel();
            listSelectionModel = columnModel.getSelectionModel();
            listSelectionModel.addListSelectionListener(selectionListener);
        }
        else
        {
            this.setCellSelectionEnabled(false);
            this.setEnabled(false);
        }
            
        // remove the default mouse listeners and add the CellSelectionMouseHandler instead
        MouseListener[] listeners = this.getMouseListeners();
        for (MouseListener l : listeners)
        {
            removeMouseListener(l);
        }
        this.addMouseListener(new CellSelectionMouseHandler());
        
        TableHeaderMouseHandler tableHeaderMouseHandler = new TableHeaderMouseHandler();
        tipHeader.addMouseMotionListener(tableHeaderMouseHandler);
        tipHeader.addMouseListener(tableHeaderMouseHandler);

        TableColMoveTransferHandler tablecolumnTransferHandler = new TableColMoveTransferHandler();

        DataTableColMoveDropTargetHandler tablecolumnDropTargetHandler = new DataTableColMoveDropTargetHandler(dataView.getUndoManager(), this);

        // attach transfer handler to table header
        tipHeader.setTransferHandler(tablecolumnTransferHandler);

        // attach DropTargetHandler to table header and table
        new DropTarget(tipHeader, DnDConstants.ACTION_MOVE, tablecolumnDropTargetHandler, true, null);
        new DropTarget(this, DnDConstants.ACTION_MOVE, tablecolumnDropTargetHandler, true, null);
        
        // Built-in header reordering is off; columns move through the header's transfer handler
        // and the drop targets, which record the move for undo.
        tipHeader.setReorderingAllowed(false); // disable default dnd to implement our own
        tipHeader.setFocusable(false);
        addKeyListener(new EditTableKeyHandler());

        InputMap inputMap = this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        if(inputMap != null) {
            // F2 is taken out of the ancestor input map so that it no longer starts cell editing
            // through the default binding.
            inputMap.remove(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
        }
        
        initiatePropertyManagers();
    }

    @Override
    public void repaint(Rectangle r) {
        super.repaint(r);
        if (this.getTableHeader() != null)
            this.getTableHeader().repaint();
    }

    @Override
    public void repaint() {
        super.repaint();
        if (this.getTableHeader() != null)
            this.getTableHeader().repaint();
    }

    /**
     * @see JTable#isCellEditable
     */
    @Override
    public boolean isCellEditable(int row, int column) {
        if (DataMgr.getDataMgr().isDataFreeClient())
            return false;
        
        return super.isCellEditable(row, column);
    }
    
    /**
     * The Edit bar needs to know when the cell edit has been made.
     * 
     * @param editBar the edit bar
     */
    public void setDataEditBar(DataEditBar editBar) {
        mEditBar = editBar;
    }
    
    public void setFormatInfo(FormatInfo formatInfo, int rowIndex, int colIndex) {
        if (formatInfo != null && rowIndex != -1) {
            if (getBKColorManager() != null && formatInfo.getBkColor() != null) {
                getBKColorManager().turnCellPropertyON(rowIndex, colIndex, "" + formatInfo.getBkColor().getRGB());

            }
            if (getForegroundColorManager() != null && formatInfo.getForegroundColor() != null) {
                getForegroundColorManager().turnCellPropertyON(rowIndex, colIndex, "" + formatInfo.getForegroundColor().getRGB());
            }
            if (getFontBoldManager() != null) {
                getFontBoldManager().turnCellPropertyON(rowIndex, colIndex, "" + formatInfo.isBold());
            }
        }
    }

    /**
     * Set the case ID of a row in the case ID column, with undo locked
     * while the value is set.
     * 
     * @param caseID
     * @param rowIndex
     */
    public void setCaseIDAt(int caseID, int rowIndex) {
 
        int idColIndex = mDataView.getCaseIDColIndex();
        if (idColIndex != -1) {
            // The undo lock keeps the case-ID write out of the undo history; the lock is cleared
            // straight after.
            mDataView.getUndoManager().addUndoLock(1);
            ((DataViewTableModel)getModel()).setValueAt(DataViewTable.this, caseID, rowIndex, convertColumnIndexToModel(idColIndex));
            mDataView.getUndoManager().clearAllUndoLocks();
        } 
    }

    /**
     * Set the value of a cell.
     * 
     * @param obs the value to set
     * @param rowIndex row index
     * @param colIndex column index
     */
    @Override
    public void setValueAt(Object obs, int rowIndex, int colIndex) {
        setValueAt(obs, null, rowIndex, -1, colIndex);
    }    
    
    /**
     * This awkward function is to allow the data edit bar to set related
     * format info (third parameter) after the cell (rowIndex, colIndex) 
     * value (first parameter) is set.
     * 
     * @param obs the value to set
     * @param formatInfo Format information set by data edit bar
     * @param rowIndex the table model row index
     * @param formatRowIndex the format record row index
     * @param colIndex the table model column index
     */
    public void setValueAt(Object obs, FormatInfo formatInfo, int rowIndex, int formatRowIndex, int colIndex) {
        setValueAt(obs, null, formatInfo, rowIndex, formatRowIndex, colIndex);
    }    
    
    // Like the (Object obs, int rowIndex, int colIndex) setValueAt......but this one
    // can store the obs seperately.
    public void setValueAt(Object value, OBS obs, int rowIndex, int colIndex)
    {
        setValueAt(value, obs, null, rowIndex, -1, colIndex);
    }
    
    public void setValueAt(Object value, OBS obs, FormatInfo formatInfo, int rowIndex, int formatRowIndex, int colIndex) {

    	// not possible to edit a locked hidden variable
    	String colName = getModel().getColumnName(colIndex);
    	// Edits to locked hidden variables are dropped; a column without a name is never locked.
    	if (colName != null) {
    		// blank column header (ie figure area) will not be locked or hidden
            if (DataView.isLockedHiddenVariable(colName)) {
            	return;
            }
        }
        if (obs != null) {
            ((DataViewTableModel) getModel()).setValueAt(DataViewTable.this, value, obs, rowIndex, convertColumnIndexToModel(colIndex));
        }
        else {
            ((DataViewTableModel) getModel()).setValueAt(DataViewTable.this, value, rowIndex, convertColumnIndexToModel(colIndex));
        }
        if (formatInfo != null) {
            // set the format the user specified for the current selected table for this cell
            setFormatInfo(formatInfo, formatRowIndex, colIndex);  
        }
    }        

    /**
     * Print support.
     */
    @Override
    public JTable clone() throws CloneNotSupportedException {
        JTable printTable = super.clone();
        // use the print renderer for the column headers

        TableHeaderPrintRender colHeaderRenderer = new TableHeaderPrintRender(DataViewTable.this);
        int columnCount = DataViewTable.this.getColumnCount();
        for (int i = 0; i < columnCount; i++) {
          printTable.getColumnModel().getColumn(i).setHeaderRenderer(colHeaderRenderer);
        }
        return printTable;
    }
    
    /**
     * Override inherited method, except that selects the entire table
     */
    @Override
    public void selectAll()
    {
        if (isEditing())
        {
            removeEditor();
        }

        long rowCount = getDataRowCount();
        int colCount = getDataColumnCount();
        if (rowCount > 0 && colCount > 0)
        {
            ListSelectionModel selectionModel = this.selectionModel;
            selectionModel.setValueIsAdjusting(true);

            // Lead and anchor indexes outside the data become -1 before the full-range selection
            // replaces them; the old lead and anchor are then added back so keyboard navigation
            // keeps its starting cell.
            int oldLead = getAdjustedIndex(selectionModel.getLeadSelectionIndex(), true); // the index needs to initialy be valid
            int oldAnchor = getAdjustedIndex(selectionModel.getAnchorSelectionIndex(), true);
            // Only data rows and columns are selected, not the padding rows and columns the view
            // also shows.
            setRowSelectionInterval(0, (int)(rowCount - 1));

            if (oldAnchor == -1)
            {
                oldAnchor = oldLead;
            }
            if (oldLead == -1)
            {
                selectionModel.setAnchorSelectionIndex(-1);
                selectionModel.setLeadSelectionIndex(-1);
            }
            else
            {
                selectionModel.addSelectionInterval(oldAnchor, oldLead);
            }
            selectionModel.setValueIsAdjusting(false);

            selectionModel = columnModel.getSelectionModel();
            selectionModel.setValueIsAdjusting(true);

            oldLead = getAdjustedIndex(selectionModel.getLeadSelectionIndex(), false); // the index needs to initialy be valid
            oldAnchor = getAdjustedIndex(selectionModel.getAnchorSelectionIndex(), false);
            setColumnSelectionInterval(0, getDataColumnCount() - 1);

            if (oldAnchor == -1)
            {
                oldAnchor = oldLead;
            }
            if (oldLead == -1)
            {
                selectionModel.setAnchorSelectionIndex(-1);
                selectionModel.setLeadSelectionIndex(-1);
            }
            else
            {
                selectionModel.addSelectionInterval(oldAnchor, oldLead);
            }
            selectionModel.setValueIsAdjusting(false);
        }
    }
    
    public ValueLabelComboEditor getValueLabelEditor() {
        return mValueLabelEditor;
    }   
    
    @Override
    public boolean editCellAt(int row, int column, EventObject e) {
        try {
            boolean rc = super.editCellAt(row, column, e);
            if (!rc) {
                return rc;  // No editors available
            }
            TableCellEditor activeEditor = getCellEditor();
            if (activeEditor instanceof DefaultCellEditor) {
                Component editorDlg = ((DefaultCellEditor)activeEditor).getComponent();
                if (editorDlg instanceof DataCellEdit) {
                    ((DataCellEdit)editorDlg).clearUndoStack();
                }

                if(editorDlg instanceof JFormattedTextField) {
                    DataViewTableModel tableModel = (DataViewTableModel)getModel();
                    JFormattedTextField editor = (JFormattedTextField)editorDlg;
                    Object cellValue = tableModel.getValueAt(row, column);
                    boolean cellIsSysMiss = false;
                    boolean cellIsInderterminate = false;
                    if(cellValue!=null) {
                        cellIsSysMiss = cellValue.toString().equals(DataViewTableModel.getSysmisString());
                        cellIsInderterminate = cellValue.toString().equals(DataViewTableModel.getIndterminateString());
                    }
                    // sysmis and indeterminate values start with an empty editor
                    if(cellValue == null || cellIsSysMiss || cellIsInderterminate) {
                        editor.setValue("");
                    }
                    else {
                        editor.setValue(cellValue);
                        if (e instanceof MouseEvent) {
                            if (isEditing()) {
                                editor.requestFocusInWindow();
                                final JFormattedTextField textField = editor;
                                final Point textViewPt = SwingUtilities.convertPoint((Component)e.getSource(), ((MouseEvent)e).getPoint(), editor);
                                SwingUtilities.invokeLater(new Runnable() {
                                    
                                    @Override
                                    public void run() {
                                        Position.Bias[] bias = new Position.Bias[1];
                                        int cp = textField.getUI().viewToModel(textField, textViewPt, bias);
                                        textField.setCaretPosition(cp >= 0 ? cp : textField.getDocument().getLength());
                                    }
                                });
                            }
                            else
                                return false;
                        } else {
                            editor.selectAll();
                        }
                    }
                }
            }
            else if(activeEditor instanceof ValueLabelComboEditor) {
                ((ValueLabelComboEditor)activeEditor).mCombo.getEditor().selectAll();
            }
            return rc;
        }
        catch(Exception e1) {
            e1.printStackTrace();
        }
        return false;
    }

    
    /**
     * Queries the column selection model for the selected columns
     * 
     * @return array of selected columns
     */
    public int[] getColumnSelections() {
        int[] colSelections = null;
        int minIdx = getColumnModel().getSelectionModel().getMinSelectionIndex();
        int maxIdx = getColumnModel().getSelectionModel().getMaxSelectionIndex();

        int minRow = getSelectionModel().getMinSelectionIndex();
        int maxRow = getSelectionModel().getMaxSelectionIndex();
        // Only return the value as an array of integers
        // if an entire column has been selected.
        if(minRow== 0 && maxRow==getRowCount()-1) {
            int nSelectedColumn = 0;
            int[] selectColdIdx = new int[maxIdx-minIdx+1];
            for (int colIdx = minIdx; colIdx <= maxIdx; colIdx++) {
                if (getColumnModel().getSelectionModel().isSelectedIndex(colIdx))
                    selectColdIdx[nSelectedColumn++] = colIdx;
            }
            colSelections = new int[nSelectedColumn];
            System.arraycopy(selectColdIdx, 0, colSelections, 0, nSelectedColumn);
        }
        return colSelections;
    }

    /**
     * Ensure a specified variable is selected and visible.
     *
     * @param columnIndex
     */
    public void selectAndScrollToVariable(int columnIndex)
    {       
        if (columnIndex < 0) return;

        scrollToLeft(columnIndex);
        setColumnSelectionInterval(columnIndex, columnIndex);
   }

    /**
     * @return Number of data rows
     */
    @Override
    public long getDataRowCount() {
        long nRows = 0;
        DataViewTableModel model = (DataViewTableModel)getModel();
        if (model != null && model.getDataSource() != null) {
            nRows = DataViewTableModel.getDisplayableRowCount((int)(model.getDataSource().rowCount()));
        }
        return nRows;
    }
    
    @Override
    public int getDataColumnCount() {
        int nCols = 0;
        DataViewTableModel model = (DataViewTableModel)getModel();
        if (model != null && model.getDataSource() != null) {
            nCols = model.getDataSource().columnCount();
        }
        return nCols;
    }    
    
    /**
     * Show the given text in the edit bar.
     * 
     * @param s the text to show
     */
    public void updateEditBar(String s) {
        mEditBar.setEditBarText(s);
    }

    @Override
    public void tableChanged(TableModelEvent e) {
        // Model changes are ignored while a mouse button is down on a cell, so a drag does not
        // have its selection reset.
        if (sMouseDown) { // we don't want to do any selection updating while the mouse is dragging
            return;
        }

        int [] selRows = null;
        int [] selCols = null;
        boolean needsReselect = false;
        // Selection is saved and restored only for structural changes on tables under a million
        // rows, because reading every selected row of a larger table costs too much.
        if (e.getType() != TableModelEvent.UPDATE && getRowCount() < 1000000) 
        {
            // record selection prior to table update
        	selRows = getSelectedRows();
        	selCols = getSelectedColumns();
            needsReselect = true;
        }

        super.tableChanged(e);

        if (needsReselect) // if we need to reselect
        {
            reselectCells(selRows, selCols);             	
        }        
    }

    /**
     * Get a postive index that is valid for the table
     *
     * @param index index represented a cell position
     * @param isRows true if rows, false if colums
     * @return the index if it is within the data, otherwise -1
     */
    protected int getAdjustedIndex(int index, boolean isRows) {
        return (isRows ? index < (int)getDataRowCount() : index < getDataColumnCount()) ? index : -1;
    }
    
    /**
     * Use the selRows and selCols to reselect cells for selected value
     * 
     * @param selRw the selected rows
     * @param selColumn the selected columns
     */
    protected void reselectCells(int[] selRw, int[] selColumn)
    {
        getSelectionModel().clearSelection();
        getColumnModel().getSelectionModel().clearSelection();
        // construct selection model for rows
        int lastSel = -2;
        int firstSel = -1;
        for (int row : selRw)
        {
            if (firstSel == -1)
            {
                firstSel = row;
            }
            else if (row != lastSel + 1)
            {
                getSelectionModel().addSelectionInterval(firstSel, lastSel);
                firstSel = row;
            }
            lastSel = row;
        }
        if (firstSel > -1 )
        {
            getSelectionModel().addSelectionInterval(firstSel, lastSel);
        }
        //construct selection model for columns
        lastSel = -2;
        firstSel = -1;
        for (int column : selColumn)
        {
            if (firstSel == -1)
            {
                firstSel = column;
            }
            else if (column != lastSel + 1)
            {
                getColumnModel().getSelectionModel().addSelectionInterval(firstSel, lastSel);
                firstSel = column;
            }
            lastSel = column;
        }
        if (firstSel > -1)
        {
            getColumnModel().getSelectionModel().addSelectionInterval(firstSel, lastSel);
        }
    }

    /**
     *  Shows the context menu for the context menu key and Shift+F10, handles
     *  the tab key move and passes other keys on to the key bindings.
     */
    @Override
    protected boolean processKeyBinding(KeyStroke ks, KeyEvent e,
                                        int condition, boolean pressed) {
        if (e.isConsumed())
            return false;

        // Shift, Ctrl or Meta with Space outside editing is passed on, so EditTableKeyHandler can
        // select a whole row or column.
        if ((e.isShiftDown() || e.isControlDown() || e.isMetaDown()) && e.getKeyChar() == KeyEvent.VK_SPACE && ! isEditing()) {
        	return false;
        }
        
    	if (!isEditing() && e.isControlDown() && (e.getKeyCode() == KeyEvent.VK_H || e.getKeyCode() == KeyEvent.VK_Z || e.getKeyCode() == KeyEvent.VK_Y )) { // ctrl+h OR ctrl+z  OR ctrl+y
    		return false; // leave ctrl+h, ctrl+z and ctrl+y to the menu item accelerators
    	}

    	if ((ks.getModifiers() & KeyEvent.ALT_MASK ) != 0 ) {
    		return false;
    	}
    	if (OSCheck.getOSType() == OSInfo.OSType.MAC && (ks.getModifiers() & KeyEvent.META_MASK) != 0)
        {
    		return false;
    	}
    	
        if (e.getKeyCode() == KeyEvent.VK_CONTEXT_MENU || ( e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_F10)) { // shift + F10 or context menu key
            DataEditContextMenu context_menu = new DataEditContextMenu(TABLE_CONTEXT_MENU_IDS);
            Point locPt = e.getComponent().getLocation();
            int posX = (int)locPt.getX();
            int colIdx = getSelectedColumn();
            for (int i=0; i<colIdx; i++)
            {
                posX += this.getColumnModel().getColumn(i).getWidth();
            }
            // The menu is placed at the middle of the selected cell, found by adding up the widths
            // of the columns to its left; this assumes every row has the same height.
            posX += (int)(0.5 * this.getColumnModel().getColumn(colIdx).getWidth());
            int posY = (int)locPt.getY() + this.getRowHeight() * getSelectedRow() + (int)(0.5 * this.getRowHeight());
            context_menu.show(this, posX, posY);
            e.consume();
            return true;
        }

        if (condition == WHEN_ANCESTOR_OF_FOCUSED_COMPONENT) {
            if(e.getKeyChar() != KeyEvent.VK_ENTER && e.getKeyChar() != KeyEvent.VK_TAB) {
                // Unmodified typed characters are turned into KEY_PRESSED events before they reach
                // the key bindings; Enter and Tab are left alone.
                if (e.getID() == KeyEvent.KEY_TYPED && e.getModifiers() == 0) {
                    // handle typed keys as key presses
                    KeyEvent keyevent = new KeyEvent(this, KeyEvent.KEY_PRESSED,
                                                         e.getWhen(), e.getModifiers(),
                                                         e.getKeyCode(), e.getKeyChar());
                    e = keyevent;
                }
            }
        }

        // delete outside of editing cancels an editor the key may have started
        boolean isDelete = (e.getKeyChar() == KeyEvent.VK_DELETE && !isEditing());

        boolean rc = true;
        boolean isShiftTabDown = (e.getModifiersEx() & KeyEvent.SHIFT_DOWN_MASK) !=0;
        
        // Plain Tab and Shift+Tab go to doTabKeyMove instead of the standard bindings.
        if (condition == JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT && e.getKeyChar() == KeyEvent.VK_TAB && e.getID()==KeyEvent.KEY_PRESSED && (e.getModifiers() == 0 || isShiftTabDown)) {
            doTabKeyMove(e);
        }
        else 
        {
            ActionCatalog.getActionCatalog().enableActions(getSpssFrame(), ActionCatalog.getActionCatalog().getMneumonicActions());
            rc = super.processKeyBinding(ks, e, condition, pressed); // this will fire the actionPeformed of the action in the action map for the keystroke
        }
        
        if (!rc && condition == JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT &&
                !Character.isSpaceChar(e.getKeyChar()) &&
                !Character.isISOControl(e.getKeyChar()) &&
               	pressed && isEditing() && getEditorComponent() instanceof JComboBox && e.getSource() == this) {
        }

        if (rc && e.getKeyCode() == KeyEvent.VK_TAB && condition == JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT && e.getSource() != this)
        {
        	requestFocusInWindow();
        }

        if (rc && isDelete && isEditing() && e.getSource() == this) {
            getCellEditor().cancelCellEditing();
        }
        return rc;
    }

    private SpssFrame getSpssFrame() {
        return mDataView.getUndoManager().getSpssFrame();
    }

    private void routeKeyToValueLabelComboEditor(KeyEvent e) {
                    
        String value = String.valueOf(e.getKeyChar());
        JComboBox cbox = (JComboBox)getEditorComponent();
        Object cboItem = lookupComboItem(cbox, value);
        if(cboItem == null) {
            cbox.getEditor().setItem(value);
        }
        else {
            Component editor = cbox.getEditor().getEditorComponent();
            if(editor instanceof JTextField) {
                // On Windows 7 the typed character is not copied into the combo's text field.
                if (!isWindows7()) {
	                JTextField textField = (JTextField)editor;
	                textField.setText(value);
	                textField.requestFocusInWindow();
                }
            }
            else {
                cbox.setSelectedItem(cboItem);
                cbox.getEditor().setItem(cboItem);
                cbox.getEditor().selectAll();
            }
        }
    }
    
    /**
     * Check if the JVM is running under Windows 7
     * @return result true if Windows 7 activated
     */
    public boolean isWindows7()
    {
    	boolean result = false;
    	if(OSInfo.getOSType() == OSInfo.OSType.WIN)
    	{
            final String osName = System.getProperty("os.name") .toLowerCase();
            if (osName.contains("7"))
            {
            	result = true;
            }
    	}
    	return result;
    }
    
    /** 
    * @param columnIndex the column index
    */
    protected void scrollToLeft(int columnIndex) {
        if(!(getParent() instanceof JViewport)) {
            return;
        }
        JViewport viewPort = (JViewport)getParent();
        Rectangle rect = getCellRect(0, columnIndex, true);
        Rectangle viewRect = viewPort.getViewRect();
        rect.setLocation(rect.x-viewRect.x, rect.y-viewRect.y);
        int vl, hl;
        vl = 0;
        hl = viewRect.width - rect.width;
        if (rect.x < 0)
        {
            hl = 0;
        }

        rect.translate(hl, vl);
        viewPort.scrollRectToVisible(rect);
    }       
    
    /**
     * Execute popup
     * 
     * @param e a mouse event
     */
    private void executeCellPopup(MouseEvent e) {
        DataEditContextMenu popMenu = new DataEditContextMenu(TABLE_CONTEXT_MENU_IDS);
        SpssAction menuItem = DocUtil.getActionFromMenu(popMenu, "context_data_cut");
        if ( menuItem != null)
            menuItem.setEnabled( menuItem.getMenuItemEnableStatus(getSpssFrame()));
        SpssAction menuItem2 = DocUtil.getActionFromMenu(popMenu, "context_data_copy");
        if ( menuItem2 != null)
            menuItem2.setEnabled( menuItem2.getMenuItemEnableStatus(getSpssFrame()));
        SpssAction menuItem3 = DocUtil.getActionFromMenu(popMenu, "context_copy_with_variable_name");
        if ( menuItem3 != null)
            menuItem3.setEnabled( menuItem3.getMenuItemEnableStatus(getSpssFrame()));
        SpssAction menuItem4 = DocUtil.getActionFromMenu(popMenu, "context_copy_with_variable_label");
        if ( menuItem4 != null)
            menuItem4.setEnabled( menuItem4.getMenuItemEnableStatus(getSpssFrame()));      
        SpssAction menuItem5 = DocUtil.getActionFromMenu(popMenu, "context_data_paste");
        if ( menuItem5 != null)
            menuItem5.setEnabled( menuItem5.getMenuItemEnableStatus(getSpssFrame()));  
        SpssAction menuItem6 = DocUtil.getActionFromMenu(popMenu, "context_data_paste_spec");
        if ( menuItem6 != null)
            menuItem6.setEnabled( menuItem6.getMenuItemEnableStatus(getSpssFrame()));  
        SpssAction menuItem7 = DocUtil.getActionFromMenu(popMenu, "context_data_clear");
        if ( menuItem7 != null)
            menuItem7.setEnabled( menuItem7.getMenuItemEnableStatus(getSpssFrame()));
        SpssAction menuItem8 = DocUtil.getActionFromMenu(popMenu, "context_var_info");
        if (menuItem8 != null)
        {
            int[] colIndexes = getSelectedColumns();
            menuItem8.setEnabled(colIndexes != null && colIndexes.length == 1);
        }
        SpssAction menuItem9 = DocUtil.getActionFromMenu(popMenu, "context_data_descriptives");
        if (menuItem9 != null)
            menuItem9.setEnabled( menuItem9.getMenuItemEnableStatus(getSpssFrame()));
        SpssAction menuItem10 = DocUtil.getActionFromMenu(popMenu, "context_grid_font");
        if ( menuItem10 != null)
            menuItem10.setEnabled( menuItem10.getMenuItemEnableStatus(getSpssFrame()));
        SpssAction menuItem11 = DocUtil.getActionFromMenu(popMenu, "utilities_spellcheck");
        if ( menuItem11 != null)
            menuItem11.setEnabled(menuItem11.getMenuItemEnableStatus(getSpssFrame()));
        popMenu.show(e.getComponent(), e.getX(), e.getY());
    }
    
    private void executeTablePopup(MouseEvent e) {
        
        DataEditContextMenu popMenu = new DataEditContextMenu(HEADER_CONTEXT_MENU_IDS);
        SpssAction menuItem = DocUtil.getActionFromMenu(popMenu, "context_data_cut");
        if(menuItem!=null) {            
            menuItem.setEnabled( menuItem.getMenuItemEnableStatus(getSpssFrame()));    
        }
        SpssAction menuItem2 = DocUtil.getActionFromMenu(popMenu, "context_data_copy");
        if(menuItem2!=null) {
            menuItem2.setEnabled( menuItem2.getMenuItemEnableStatus(getSpssFrame()));
        }
        SpssAction menuItem3 = DocUtil.getActionFromMenu(popMenu, "context_copy_with_variable_name");
        if ( menuItem3 != null)
            menuItem3.setEnabled( menuItem3.getMenuItemEnableStatus(getSpssFrame()));
        SpssAction menuItem4 = DocUtil.getActionFromMenu(popMenu, "context_copy_with_variable_label");
        if ( menuItem4 != null)
            menuItem4.setEnabled( menuItem4.getMenuItemEnableStatus(getSpssFrame()));          
        SpssAction menuItem5 = DocUtil.getActionFromMenu(popMenu, "context_data_paste");
        if(menuItem5!=null) {
            menuItem5.setEnabled( menuItem5.getMenuItemEnableStatus(getSpssFrame()));
        }    
        SpssAction menuItem7 = DocUtil.getActionFromMenu(popMenu, "context_data_clear");
        if(menuItem7!=null) {
            menuItem7.setEnabled( menuItem7.getMenuItemEnableStatus(getSpssFrame()));
        }                

        SpssAction menuItem11 = DocUtil.getActionFromMenu(popMenu, "context_sort_ascend");
        if(menuItem11!=null) {
            menuItem11.setEnabled( menuItem11.getMenuItemEnableStatus(getSpssFrame()));
        }                

        SpssAction menuItem12 = DocUtil.getActionFromMenu(popMenu, "context_sort_descend");
        if(menuItem12!=null) {
            menuItem12.setEnabled( menuItem12.getMenuItemEnableStatus(getSpssFrame()));
        }                
        
        SpssAction menuItem8 = DocUtil.getActionFromMenu(popMenu, "context_var_info");
        if (menuItem8 != null)
        {
            int[] colIndexes = getSelectedColumns();
            menuItem8.setEnabled(colIndexes != null && colIndexes.length == 1);
        }

        SpssAction menuItem9 = DocUtil.getActionFromMenu(popMenu, "context_data_descriptives");
        if (menuItem9 != null)
        {
        	menuItem9.setEnabled( menuItem9.getMenuItemEnableStatus(getSpssFrame()));
        }
        
        
        SpssAction menuItem10 = DocUtil.getActionFromMenu(popMenu, "utilities_spellcheck");
        if ( menuItem10 != null)
        {
            menuItem10.setEnabled( menuItem10.getMenuItemEnableStatus(getSpssFrame()));
        }
        
        popMenu.show(e.getComponent(), e.getX(), e.getY());
        e.consume();
    }
    
    /**
     * Custom check for whether the format of the selected cells can be set.
     * 
     * @return whether the commands can be enabled
     */
    public boolean canSetFormat() {
        boolean enabled = true;
        
        int[] selectedRows = getSelectedRows();
        int[] selectedCols = getSelectedColumns();
        if(selectedRows == null || selectedRows.length <= 0 || selectedCols == null || selectedCols.length <= 0) {
            enabled = false;
        }
        else if(selectedRows != null || selectedCols != null) {              
            ISpssDataSrc dataMgr = ((DataViewTableModel)getModel()).getDataSource();
            // If no data or the column selection range start index is within
            // the range of the hidden columns indexes, disable.
            if(dataMgr.columnCount() == mDataView.getNumHiddenColumns() || selectedCols[0]>=dataMgr.columnCount()) {
                enabled = false;
            }     
            if(selectedRows[0] >= dataMgr.rowCount()) {
                enabled = false;    
            }
        }
        return enabled;
    }

    /**
     * Custom check to determine whether the spell check dialog can
     * be displayed.
     *
     * @return whether the dialog can be displayed
     */
    public boolean canSpellCheck() {

        if ( CommandLine.isExternalCaller()) {
            // no spell check for an external caller
            return false;
        }

        // see if there are any columns to work on.
        int numStringCols = DataViewSpellCheckDlg.getTextColumns(mDataView).size();
        if (numStringCols>0)
            return true;
        return false;
    }
    
    /**
     * Update the array that matches current table variable indexing to the one specified
     * in the incoming variable ID array.
     * 
     * @param newVarOrder
     */
    public void updateVariableOrder(ArrayList<Integer> newVarOrder) {
        mTablePropertyManager.updateVariableOrder(newVarOrder);
    }

    /**
     * Return the saved table property settings of the current selection.
     * 
     * @return property manager
     */
    @Deprecated
    public TablePropertyManager savePropertyState()
    {
        TablePropertyManager tableBasedPropertyManager; // manager will have records based on whole table properties
        tableBasedPropertyManager = new TablePropertyManager();
        DataViewTableModel dataModel = (DataViewTableModel)getModel();
        ISpssDataSrc dataSrc = dataModel.getDataSource();
        int[] selRws = getSelectedRows();
        int[] selCols = getSelectedColumns();

        boolean saveAsWholeTable = false;
        if (dataSrc.columnCount() == selCols.length &&
            dataSrc.rowCount() == selRws.length) {  // We have selected everyting 
          saveAsWholeTable = true;
        }

        // Only the first selected row and column decide whether the selection is saved as whole
        // columns or whole rows.
        boolean saveAsInfoColumnBased = isEntireColumnSelected(selCols[0]);
        boolean saveAsInfoRowBased = isEntireRowSelected(selRws[0]);
        
        int[] olcCaseIDs = null;
        if (needCaseIDs(saveAsWholeTable, saveAsInfoColumnBased, selCols))
        {
            olcCaseIDs = getRowCaseIDs(selRws, true);
        }
        
        for (TableCellPropertyManager typeBasedMgr : mTablePropertyManager.getTableCellPropertyManagers())
        {
            if (saveAsWholeTable)
            {
                // create copy cellinformation for whole table into tableBasedPropertyManager
                mTablePropertyManager.createCopyWholeTableBased(tableBasedPropertyManager, typeBasedMgr);
            }
            else if (selCols != null && selCols.length > 0 && saveAsInfoColumnBased)
            {
                int[] oldVarIds = getVariableIDs(selCols);
                if (oldVarIds != null) {
                    // create copy cellinformation for selected columns into tableBasedPropertyManager
                    mTablePropertyManager.createCopyColumnBased(oldVarIds, tableBasedPropertyManager, typeBasedMgr);
                }
            }
            else if (olcCaseIDs != null && olcCaseIDs.length > 0 && saveAsInfoRowBased && !saveAsInfoColumnBased)
            { // cell based info is grabbed if only rows are selected. but not for columns 
                // create copy cellinformation for selected rows/cases into tableBasedPropertyManager 
                mTablePropertyManager.createCopyRowBased(olcCaseIDs, tableBasedPropertyManager, typeBasedMgr);
            }
            else
            {
                // create copy cellinformation for selected cells into tableBasedPropertyManager
                mTablePropertyManager.createCopyCellBased(olcCaseIDs, selCols, tableBasedPropertyManager, typeBasedMgr);
            }
        }
        
        return tableBasedPropertyManager;
    }

    /**
     * We can avoid the expense of calculating case IDs for all rows in a table only if
     * the user is resetting the color for whole table, or a set of whole columns.
     * 
     * @param saveAsWholeTable whether entire table is selected
     * @param saveAsInfoColumnBased whether entire column is selected
     * @param selCols selected columns
     * @return whether OLC case id for each row is needed
     */
    private boolean needCaseIDs(boolean saveAsWholeTable, boolean saveAsInfoColumnBased, int[] selCols) {
        boolean bNeedOlcCaseIDs = true;
        if (saveAsWholeTable) {
            bNeedOlcCaseIDs = false;
        }
        else if (selCols != null && selCols.length > 0 && saveAsInfoColumnBased) {
            bNeedOlcCaseIDs = false;            
        }
        return bNeedOlcCaseIDs;
    }

    private int[] getVariableIDs(int[]titleIdx) {
        ISpssDataSrc dataMgr = ((DataViewTableModel)getModel()).getDataSource();
        int[] varIds = null;
        ISpssVariable varInfo;
        if (titleIdx != null && titleIdx.length > 0) {
            varIds = new int[titleIdx.length];
        }
        if (varIds != null) {
            for (int i=0; i<titleIdx.length; i++) {
                varInfo = dataMgr.getVariable(titleIdx[i]);
                if (varInfo == null)
                    break;
                varIds[i] = varInfo.getId().asInt();
            }
        }
        return varIds;
    }

    /**
     * Save the property state of the whole table.
     * 
     * @param whichTable
     */
    public TablePropertyManager savePropertyStateWholeTableInfo(int whichTable) {
        return mTablePropertyManager.savePropertyStateWholeTableBased(whichTable);
      }
    
    /**
     * Save the property state of the specified columns, adding
     * any records required to a new property manager and returning it.
     * 
     * @param whichTable which table called this function
     * @param colsAffected columns to save
     * @return the new mini property manager
     */
    public TablePropertyManager savePropertyStateColumnBased(int whichTable, int[] colsAffected) {
        return mTablePropertyManager.savePropertyStateColumnBased(whichTable, colsAffected);
      }

    /**
     * Save the property state of the specified columns, adding
     * any records required to a new property manager and returning it.
     * 
     * @param colsAffected columns to save
     * @return the new mini property manager
     */
    @Deprecated
    public TablePropertyManager savePropertyStateColumnBased(int[] colsAffected) {
        return mTablePropertyManager.savePropertyStateColumnBased(colsAffected);
      }

    public TablePropertyManager savePropertyStateRowBased(int whichTable, int[] rwsAffected)
    {
        return mTablePropertyManager.savePropertySateRowBased(whichTable, rwsAffected);
      }

    /**
     * Save the property state of the specified rows (aka CaseIDs), adding
     * any records required to a newly created TablePropertyManager object which is then returned.
     * 
     * @param rwsAffected rows to manipulate
     * @return new mini property manager
     */
    public TablePropertyManager savePropertySateRowBased(int[] rwsAffected)
    {
        return mTablePropertyManager.savePropertySateRowBased(rwsAffected);
      }
    
    /**
     * Save the property state of the cells at the intersection of the rows
     * in rwsAffected and the columns in colsAffected.
     * 
     * @param rwsAffected rows selected
     * @param colsAffected columns selected
     * @return newly created TablePropertyManager object
     */
    @Deprecated
    public TablePropertyManager savePropertyStateCellBased(int[] rwsAffected, int[] colsAffected) {
        return mTablePropertyManager.savePropertySateCellBased(rwsAffected, colsAffected);
      }

    /**
     * Save the property state of the cells at the intersection of the rows
     * in rwsAffected and the columns in colsAffected.
     * 
     * @param whichTable which table called this function
     * @param rwsAffected rows selected
     * @param colsAffected columns selected
     * @return newly created TablePropertyManager object
     */
    public TablePropertyManager savePropertyStateCellBased(int whichTable, int[] rwsAffected, int[] colsAffected) {
        return mTablePropertyManager.savePropertySateCellBased(whichTable, rwsAffected, colsAffected);
      }

    /**
     * Color the text of the cells in the current row or column selection with
     * the color specified by 'color'.
     * 
     * @param color color to set
     */
    @Deprecated
    public void doColorText(Color color) {
        int selRws[] = getSelectedRows();
        int selCols[] = getSelectedColumns();
        boolean isSelectedColumn = isEntireColumnSelected(selCols[0]);
        boolean isSelectedRow = isEntireRowSelected(selRws[0]);

        int rowCaseIDs[] = getRowCaseIDs(selRws, true);        

        if (selCols.length > 0 && isSelectedColumn) {
            setWholeForegroundColumnsColor(selCols, color);
        }
        else if (rowCaseIDs != null && rowCaseIDs.length > 0 && isSelectedRow && !isSelectedColumn) {  // whole row(s) selected
            setWholeForegroundRowsColor(rowCaseIDs, color);
        }
        else {  // general case, either multiple columns or multiple rows selected
            setCellsForegroundColorInfo(rowCaseIDs, selCols, color);
        }
        repaint();
    }
    
    /** 
     * Color the background of the selected cells.
     * @param color the color to set as the background of the row or column 
     */
    @Deprecated
    public void doColorCells(Color color) {
        int selRws[] = getSelectedRows();
        int selCols[] = getSelectedColumns();
        boolean isSelectedColumn = isEntireColumnSelected(selCols[0]);
        boolean isSelectedRow = isEntireRowSelected(selRws[0]);

        int rowCaseIDs[] = getRowCaseIDs(selRws, true);        

        if (selCols.length > 0 && isSelectedColumn) {
            setWholeBKColumnsColor(selCols, color);
        }
        else if (rowCaseIDs != null && rowCaseIDs.length > 0 && isSelectedRow && !isSelectedColumn) {  // whole row(s) selected
            setWholeBKRowsColor(rowCaseIDs, color);
        }
        else {  // general case, either multiple columns or multiple rows selected
            setCellsBkColorInfo(rowCaseIDs, selCols, color);
        }
        repaint();
    }
       
    /**
     * Restore the cell formatting state from the given property manager.
     * 
     * @param ptyMgrToRestore the source property manager for restoring property states
     */
    public void restoreSavedProperties(TablePropertyManager ptyMgrToRestore)
    {
        this.mTablePropertyManager.restoreSavedProperties(ptyMgrToRestore);
    }
    
    /**
     * Set cells to bold if isSet is true, or if false unset 
     * the bold attribute for the current selection.
     * 
     * @param isSet whether is bold
     */
    @Deprecated
    public void doBoldCells(boolean isSet) {

        int [] selRs = getSelectedRows();
        int [] selCols = getSelectedColumns();

        boolean isSelectedColumn = isEntireColumnSelected(selCols[0]);
        boolean isSelectedRow = isEntireRowSelected(selRs[0]);

        int rowCaseIDs[] = getRowCaseIDs(selRs, true);        
        
        if (selCols.length > 0 && isSelectedColumn) {
            setEntireColumnsFontBold(selCols, isSet);
        }
        else if (rowCaseIDs != null && rowCaseIDs.length > 0 && isSelectedRow && !isSelectedColumn) {  // whole row(s) selected
            setEntireRowsFontBold(rowCaseIDs, isSet);
        }
        else {  // general case, either multiple columns or multiple rows selected
            setRowBoldInfo(rowCaseIDs, selCols, isSet);
        }
        repaint();
    }

    /** 
     * Get the OLC case IDs for every row of this table.
     *
     *  @param bMatchAndCreateAsNeeded
     * @return array of case IDs
     */
    public int[] getRowCaseIDs(boolean bMatchAndCreateAsNeeded)
    {
        int[] rowIndexes = null;
        if (getRowCount() > 0)
        {
            rowIndexes = new int[getRowCount()];
            for (int i = 0; i < rowIndexes.length; i++)
            {
                rowIndexes[i] = i;
            }
        }
        return rowIndexes != null ?
        getRowCaseIDs(rowIndexes, bMatchAndCreateAsNeeded) : null;
    }

      /** 
       * Get OLC case IDs for rows (start thru end). Make up any OLC case IDs
       * that are missing, as needed, based on bMatchAndCreateAsNeeded.
       * 
       * @param startRow
       * @param endRow
       * @param bMatchAndCreateAsNeeded
       * @return array of OLC case IDs
       */
      public int[] getRowCaseIDs(int startRow, int endRow, boolean bMatchAndCreateAsNeeded) 
      {
          int[] rowIndexes = new int[endRow - startRow + 1];
          for (int i = startRow; i <= endRow; i++) 
          {
              rowIndexes[i - startRow] = i;
          }
          return getRowCaseIDs(rowIndexes, bMatchAndCreateAsNeeded);
      }
  
    public int getRowCaseID(int row, boolean bMatchAndCreateAsNeeded)
    {
        int rtnval = -1;
        int[] olcCaseIDs = getRowCaseIDs(new int[]{row}, bMatchAndCreateAsNeeded);
        if (olcCaseIDs != null && olcCaseIDs.length > 0)
        {
            rtnval = olcCaseIDs[0];
        }
        return rtnval;
    }
    
    /** 
      * Ensure each row selected in this grid table view is backed
      * by an OLC case ID. Create new case IDs as needed and fill them
      * into the case ID column if bMatchAndCreateAsNeeded is true. 
      *
      * @param rowIndexes       
      * @param bMatchAndCreateAsNeeded
      * @return array of case ids for the given rows within the table
      */
    public int[] getRowCaseIDs(int[] rowIndexes, boolean bMatchAndCreateAsNeeded) 
    {
          
        int[] rtnval = null;
        if (rowIndexes != null && rowIndexes.length > 0)
        {
            int caseIDCol = mDataView.getCaseIDColIndex();
            ISpssDataSrc dataSrc = mDataView.getDataSrc();
            ColumnDataProvider dataProvider = new ColumnDataProvider(dataSrc);
            
            rtnval = new int[rowIndexes.length];

            // Rows past the end of the data source are inserted first, so every requested index
            // has a case to carry an ID; for the last index 12 and a row count of 10, 3 rows are
            // added.
            if (bMatchAndCreateAsNeeded && rowIndexes[rowIndexes.length - 1] > dataSrc.rowCount())
            {
                long numRowsToAdd = rowIndexes[rowIndexes.length - 1] - dataSrc.rowCount() + 1;
                // insert the rows that don't exist yet
                new RowInsertEdit((DataFrame) getSpssFrame(), dataSrc.rowCount(), numRowsToAdd);
            }
            
            // We will notify the client view in a batch after the ID column has been set
            mDataView.getUndoManager().addNotificationLock(2);
            
            OBS[] olcCaseIDs = null;
            if (caseIDCol != -1)
            {
                olcCaseIDs = dataProvider.getColumnData(caseIDCol, rowIndexes[0], rowIndexes[rowIndexes.length - 1]);
            }
            
            for (int i = 0; i < rowIndexes.length; i++)
            {
                int index= rowIndexes[i];
                // The case-ID column data is fetched as one contiguous block starting at the first
                // index, so the offset assumes rowIndexes is ascending; for indexes {5,6,9} the
                // offsets are 0, 1 and 4.
                int obsIndex = rowIndexes[i] - rowIndexes[0];
                int olcCaseID = (olcCaseIDs != null && i < olcCaseIDs.length) ? (int)olcCaseIDs[obsIndex].getNum() : -1;
                
                if (bMatchAndCreateAsNeeded)
                {
                    if (olcCaseID >= 0)
                    {
                        rtnval[i] = olcCaseID;
                    }
                    else
                    {
                        // otherwise, create a new one
                        rtnval[i] = getNextUniqueCaseID();
                    }
                    
                    // Only rows that had no case ID get the newly generated one written back,
                    // under an undo lock, so that filling IDs adds nothing to the undo stack.
                    if (olcCaseID < 0)
                    {
                        // store the new case ID in the row
                        this.setCaseIDAt(rtnval[i], index);
                    }
               }
               else
               {
                   // read only query
                    if (olcCaseID >= 0)
                    {
                        rtnval[i] = olcCaseID;
                    }
                    else
                    {
                        // no case id associated with this row
                        rtnval[i] = -1;
                    }
                }
            }
            mDataView.getUndoManager().clearAllNotificationLocks();
            
            SwingUtilities.invokeLater(new Runnable(){
                public void run()
                {
                    mDataView.getDataSrc().getCacheMgr().clearCache();
                    mDataView.getDataSrc().notifyRowCountEstablished(ORIGINATOR_ID.DATAMGR_ORIGINATOR);
                    getSpssFrame().updateToolbarEnableStatus();
                    DataViewTable.this.repaint();
                }
            });            
        }

        return rtnval;
    }
    
    /**
     * Append new rows after the displayable rows.
     * 
     * @param numNew number of new rows
     */
    @Deprecated
    public void addRows(long numNew) {
        ISpssDataSrc dataMgr = mDataView.getDataSrc();        
        new RowInsertEdit((DataFrame) getSpssFrame(),DataViewTableModel.getDisplayableRowCount((int)dataMgr.rowCount()), numNew).setIsSignificant(true);
    }
    
    /**
     * Do external lookup of this one case
     * 
     * @param caseID the case id
     * @return found
     */
    @Deprecated
    public boolean hasCase(int caseID) {       
        return mDataView.hasCase(caseID);
    }

    /*
     * return the next unique case id.
     */
     public int getNextUniqueCaseID() {

        // Starts from -1, so the first ID handed out is 0; IDs only grow for the life of this
        // table.
        mUniqueCaseID++;
        return mUniqueCaseID;

    }
    
    /**
     * Looks at all the rows specified in rowIndexes, and builds up a
     * row index to case ID lookup table.
     * 
     * @param rowIndexes the rows to look through
     * @return int[] an array containing the case ID for every row index 
     * specified in rowIndexes.
     */
    @Deprecated
    public int[] convertToRowIndexCaseID2(int[] rowIndexes) {
        int[] rtnval = null;
        if (rowIndexes != null && rowIndexes.length > 0) {
            rtnval = new int[rowIndexes.length];
            fillRowIndexToCaseIDMap(rowIndexes);

            for (int i = 0; i < rowIndexes.length; i++) {
                Integer caseID = mRowIndexToCaseIDMap.get(rowIndexes[i]);
                rtnval[i] = caseID != null ? caseID : -1;

            }
         }
        return rtnval;
    }  
    
    private void fillRowIndexToCaseIDMap(int[] rowIndexes) {
        int varIdx = mDataView.getDataSrc().findVarIndex("CASEID_$");
        Integer lookupResult;
        for (int i = 0; i < rowIndexes.length; i++) {
            lookupResult = mRowIndexToCaseIDMap.get(rowIndexes[i]);
            if (lookupResult == null) {
                int oCaseId = convertRowIndexToCaseID(rowIndexes[i], varIdx);
                if ( oCaseId != -1) {
                    mRowIndexToCaseIDMap.put(rowIndexes[i], oCaseId);
                }
            }
        }
     }

    private int convertRowIndexToCaseID(int rowIndex, int colIndex1) {

        int newCaseID = -1;
        if (colIndex1 >= 0)
        {
            Object station;
            station = getModel().getValueAt(rowIndex, colIndex1);

            // A String from the model means the numeric value is not there yet, so the value is
            // read once more; if it is still not a number, no case ID is given.
            if (station instanceof String) {
                // read the value again in case the model has delivered it
                station = getModel().getValueAt(rowIndex, colIndex1);
                if (station instanceof Double) {
                    newCaseID = ((Double) station).intValue();
                } else {
                    newCaseID = -1;
                }
            } else if (station instanceof Double) {
                newCaseID = ((Double) station).intValue();
            }
        }
        return newCaseID;
     }

    /**
     * Set or clear bold for every cell of the columns in colsAffected.
     * 
     * @param colsAffected the column indexes
     */
    public void setEntireColumnsFontBold(int[] colsAffected, boolean isBold) {
        this.getFontBoldManager().setEntireColumnsOn(colsAffected, isBold);
    }
    
    /**
     * Set or clear bold for the cells indicated by rowCaseIDs and colsAffected.
     * 
     * @param rowCaseIDs the affected rows
     * @param colsAffected the affected columns
     */
    public void setRowBoldInfo(int[] rowCaseIDs, int[] colsAffected, boolean isBold) {
        if(isBold)
            this.getFontBoldManager().turnCellPropertyON(rowCaseIDs, colsAffected, "true");
        else
            this.getFontBoldManager().turnCellPropertyOFF(rowCaseIDs, colsAffected, "true");
    }

    
    public void setWholeTableBKColor(Color color) {
        // A fully transparent color counts as none and clears the setting.
        if (color != null && color.getAlpha() != 0) {
            this.getBKColorManager().setWholeTableToValue("" + color.getRGB(), true);
        } else {
            this.getBKColorManager().setWholeTableToValue(null, true);
        }
    }
    
    public void setWholeTableForegroundColor(Color color) {
        if (color != null && color.getAlpha() != 0) {
            this.getForegroundColorManager().setWholeTableToValue("" + color.getRGB(), true);
        } else {
            this.getForegroundColorManager().setWholeTableToValue(null, true);
        }
    }

    /**
     * Color the background of every cell of the columns in colsAffected,
     * or clear it if the color is missing or transparent.
     * 
     * @param colsAffected the affected columns
     * @param color the color to apply
     */
    public void setWholeBKColumnsColor(int[] colsAffected, Color color) {
        if (color != null && color.getAlpha() != 0) {
            this.getBKColorManager().setWholeColumnToValue(colsAffected, "" + color.getRGB());
        } else {
            this.getBKColorManager().clearWholeColumns(colsAffected);
        }
    }
    
    /**
     * Color the text of every cell of the columns in colsAffected,
     * or clear it if the color is missing or transparent.
     * 
     * @param colsAffected the affected columns
     * @param color the color to apply
     */
    public void setWholeForegroundColumnsColor(int[] colsAffected, Color color) {
        if (color != null && color.getAlpha() != 0) {
            this.getForegroundColorManager().setWholeColumnToValue(colsAffected, "" + color.getRGB());
        } else {
            this.getForegroundColorManager().clearWholeColumns(colsAffected);
        }
    }

    /**
     * Recalculate background color settings for this table so that
     * all cells indicated by rowCaseIDs and colsAffected carry
     * the specified color. 
     * 
     * @param rowCaseIDs the affected rows
     * @param colsAffected the affected columns
     * @param color the color to apply
     */
    public void setCellsBkColorInfo(int[] rowCaseIDs, int[] colsAffected, Color color) {
        // A null or transparent color clears the cells first, but a transparent non-null color is
        // still written afterwards.
        if (color == null || color.getAlpha() == 0) {
            getBKColorManager().clearCells(rowCaseIDs, colsAffected);
        }
        if (color != null) {
            getBKColorManager().turnCellPropertyON(rowCaseIDs, colsAffected, "" + color.getRGB());
        }
    }


    /** 
     * Recalculate foreground color settings for this table so that
     * all cells indicated by rowCaseIDs and colsAffected carry
     * the specified color. 
     * 
     * @param rowCaseIDs the affected rows
     * @param colsAffected the affected columns
     * @param color the color to apply
     */
    public void setCellsForegroundColorInfo(int[] rowCaseIDs, int[] colsAffected, Color color) {
        if (color == null || color.getAlpha() == 0) {
            this.getForegroundColorManager().clearCells(rowCaseIDs, colsAffected);
        }
        if (color != null) {
            this.getForegroundColorManager().turnCellPropertyON(rowCaseIDs, colsAffected, "" + color.getRGB());
        }
    }

    /**
     * Color the background of the rows with the given case IDs.
     * 
     * @param rowCaseIDs
     * @param color
     */
    public void setWholeBKRowsColor(int[] rowCaseIDs, Color color) {
        if (color != null && color.getAlpha() != 0) {
            this.getBKColorManager().setWholeRowsToValue(rowCaseIDs, "" + color.getRGB());
        } else {
            this.getBKColorManager().clearWholeRows(rowCaseIDs);
        }
    }

    /**
     * Color the text of the rows with the given case IDs.
     * 
     * @param rowCaseIDs
     * @param color
     */
    public void setWholeForegroundRowsColor(int[] rowCaseIDs, Color color) {
        if (color != null && color.getAlpha() != 0) {
            this.getForegroundColorManager().setWholeRowsToValue(rowCaseIDs, "" + color.getRGB());
        } else {
            this.getForegroundColorManager().clearWholeRows(rowCaseIDs);
        }
    }

    /**
     * Remember for this table whether the font of the table should be bolded or not.
     * 
     * @param isSet whether is bold
     */
    public void setEntireTableBold(boolean isSet) {
        getFontBoldManager().setEntireTableON(isSet);
    }
    
    /**
     * Set or clear bold for all cells of the rows specified by rowIndexes.
     * 
     * @param rowIndexes the affected rows
     */
    public void setEntireRowsFontBold(int[] rowIndexes, boolean isSet) {
        this.getFontBoldManager().setEntireRowsOn(rowIndexes, isSet);
    }

    /**
     * Extract the cell formatting info from this list manager.
     * 
     * @param row the selected row
     * @param column the selected column
     * @return formatInfo format information of the cell which is identified as row, column
     */
    public FormatInfo getFormatInfo(int row, int column) {
        return mTablePropertyManager.getFormatInfo(row, column);
    }

    /**
     * Return the whole column color settings of a column.
     * 
     * @param column the selected column
     * @return format info
     */
    @Deprecated
    public FormatInfo getColFormatInfo(int column) {
        Color bkColor = null;
        Color foreColor = null;
        String value = getBKColorManager().getWholeColumnProperty(column);
        if (value != null) {
            bkColor = new Color(new Integer(value).intValue());
        }
        value = getForegroundColorManager().getWholeColumnProperty(column);
        if (value != null) {
            foreColor = new Color(new Integer(value).intValue());
        }
        FormatInfo formatInfo = new FormatInfo(bkColor, foreColor, null, false, false);
        return formatInfo;
    }
    
    /**
     * Return the whole row color settings of a row.
     * 
     * @param row
     * @return FormatInfo
     */
    @Deprecated
    public FormatInfo getRowFormatInfo(int row) {
        Color bkColor = null;
        Color foreColor = null;

        String value = getBKColorManager().getWholeRowProperty(row);
        if (value != null) {
            bkColor = new Color(new Integer(value).intValue());
        }
        value = getForegroundColorManager().getWholeRowProperty(row);
        if (value != null) {
            foreColor = new Color(new Integer(value).intValue());
        }
        FormatInfo formatInfo = new FormatInfo(bkColor, foreColor, null, false, false);
        return formatInfo;
    }


    /**
     * @return TableBooleanCellPropertyManager
     */
    public TableBooleanCellPropertyManager getFontBoldManager() {
        return mTablePropertyManager.getFontBoldManager();
    }

    /**
     * @return TableCellPropertyManager
     */
    public TableCellPropertyManager getBKColorManager() {
        return mTablePropertyManager.getBKColorManager();
    }

    /**
     * @return TableCellPropertyManager
     */
    public TableCellPropertyManager getForegroundColorManager() {
        return mTablePropertyManager.getForegroundColorManager();
    }

    /**
     * Initiate Property managers.
     */
    private void initiatePropertyManagers()
    {
        mTablePropertyManager.initiateDefaultPropertyManagers();
    }
       
    /**
     * @param selRs         The selected rows
     * @param selCols       The selected columns
     */
    @Deprecated
    public void clearCellProperties(int[] selRs, int[] selCols)
    {
        mTablePropertyManager.clearCellProperties(selRs, selCols);
        repaint();
    }
        
    /**
     * Restore the cell formatting from the given document.
     * 
     * @param docNode
     */
    @SuppressWarnings("deprecation")
    public void doRestoreProperties(Document docNode) {
        mTablePropertyManager.doRestore(docNode);

    }
    
    /**
     * Rebuilds the TablePropertyManagers from the given XML and maps
     * their offsets to the current case and variable ids.
     * 
     * @param strXml the property XML
     */
    @SuppressWarnings("unchecked")
    @Deprecated
    public void restorePropertiesFromRecord7(String strXml) {

        // extract the new property managers using the provided string
        mTablePropertyManager = TablePropertyManager.initFromXML(strXml);
        // Case IDs are sorted before being matched to rows, because getRowCaseIDs reads the ID
        // column as one range starting at the first entry.
        int[] caseIds = getCaseIDListFromTablePropertyManagers();
        if (caseIds != null) {
            Arrays.sort(caseIds);
        }

        int[] orderedRowCaseIDs = getRowCaseIDs(caseIds, true);
        ArrayList<Integer> orderedVarIDs = getVarIDListFromTablePropertyManagers();
        ArrayList varIDs = mDataView.getVariabIeDList();

        // go through the managers to map it to offsets of case and variable ids.
        mTablePropertyManager.updateFromOffsetsToIDS(caseIds, orderedRowCaseIDs, orderedVarIDs, varIDs);
    }

    /**
     * Extract the set of unique Overall Logical Case ID values 
     * that are referenced by the table property managers.
     * 
     * @return the list of unique case ids
     */
    public int[] getCaseIDListFromTablePropertyManagers()
    {
        ArrayList <Integer> outCaseIDList;
        outCaseIDList = new ArrayList <Integer> ();
        // rip through each property manager's case id lists.
        for (TableCellPropertyManager manager : mTablePropertyManager.getTableCellPropertyManagers())
        {
            ArrayList<Integer> caseidList = manager.getUniqueRowCaseIDs();
            if (caseidList != null)
            {
                // filter them into the running case id list so it will be unique.
                for (Integer caseID : caseidList)
                {
                    if (!outCaseIDList.contains(caseID))
                    {
                        outCaseIDList.add(caseID);
                    }
                }
            }
        }
        
        // produce our array and return;
        int[] returnthis = null;
        if (outCaseIDList.size() > 0)
        {
            returnthis = new int[outCaseIDList.size()];
            for (int i = 0; i < outCaseIDList.size(); i++)
            {
                returnthis[i] = outCaseIDList.get(i);
            }
        }
            
        return returnthis;
    }
    
    /**
     * Extract the set of unique Variable ID values 
     * that are referenced by the table property managers.
     * 
     * @return the list of unique variable ids
     */
    public ArrayList<Integer> getVarIDListFromTablePropertyManagers()
    {
        ArrayList <Integer> outVarIDList;
        outVarIDList = new ArrayList <Integer> ();
        for (TableCellPropertyManager manager : mTablePropertyManager.getTableCellPropertyManagers())
        {
            ArrayList<Integer> varIDList = manager.getUniqueVarIDs();
            if (varIDList != null)
            {
                for (Integer varID : varIDList)
                {
                    if (!outVarIDList.contains(varID))
                    {
                        outVarIDList.add(varID);
                    }
                } 
            }
        }
        return outVarIDList;
    }
    
    /**
     * Returns a set of xml node describing the cell property (font style, color,
     * background color).
     * To be used during saving the document.
     * 
     * @param parentNodeName
     * @return doc
     */
    public Document createPropertiesXML(String parentNodeName) {
        return createPropertiesXML(parentNodeName, 2, getRowCaseIDs(false), null);
    }
    
    /**
    * Returns a set of xml node describing the cell property (font style, color, 
    * background color).
    * To be used during saving the document.
    * 
    * @param parentNodeName
    * @param iOrigination
    * @param allSelectedRows
    * @param allSelectedColumns
    * @return doc
    */
   public Document createPropertiesXML(String parentNodeName, int iOrigination
                                        , int[] allSelectedRows, int[] allSelectedColumns) {
        // first, stash the procedural save flag so it can be acted on.
        setSaveMethod(iOrigination);
        // now ask the manager to spit out its contents
        Document dom = mTablePropertyManager.createPropertiesXML(parentNodeName, allSelectedRows, allSelectedColumns);
        // reset the save method
        setSaveMethod(0);
        return dom;
    }

    public TablePropertyManager getTablePropertyManager()
    {
        return mTablePropertyManager;
    }
   
    /**
     * Sets table property manager save method
     * 
     * @param method the save method
     */
    public void setSaveMethod(int method)
    {
        mTablePropertyManager.setSaveMethod(method);
    }

    /**
     * Stop editing the current cell, and cancel the edit if it can't be committed.
     */
    public void stopCellEditing()
    {
        if (isEditing() && !getCellEditor().stopCellEditing())
        {
            getCellEditor().cancelCellEditing();
        }
    }

    /**
     * Check whether a row or column is selected in the row header table.
     * 
     * @param index the row or column index
     * @param isRow true to check rows, false to check columns
     * @return whether it is selected
     */
    @Deprecated
    public boolean isColumnOrRowHeaderSelected(int index, boolean isRow)
    {
        boolean isSelected = false;
        JTable[] dataTables = mDataView.getDataTables();
        // Index 1 of the data tables is treated as the row header table only when it really is a
        // SpssRowHeaderTable.
        if (dataTables != null && dataTables[1] != null && dataTables[1] instanceof SpssRowHeaderTable)
        {
            int[] selection = isRow ? dataTables[1].getSelectedRows() : dataTables[1].getSelectedColumns();
            for (int selIdx : selection)
            {
                if (index == selIdx)
                {
                    return true;
                }
            }
        }
        return isSelected;
    }

    @Override
    public boolean isEntireColumnSelected(int column)
    {
        // The selected rows count as a full span using only the minimum and maximum indexes, so
        // gaps inside the range are not noticed.
        int selectedRowCount = getSelectionModel().getMaxSelectionIndex() - getSelectionModel().getMinSelectionIndex() + 1;
        return isColumnSelected(column) && selectedRowCount == getRowCount();
    }

    @Override
    public boolean isEntireRowSelected(int row)
    {
        return isRowSelected(row) && getSelectedColumns().length == getColumnCount();
    }

    /**
     * Find the next combo item, after the selected one and wrapping around,
     * that starts with the given text.
     * 
     * @param cbox the combo box
     * @param prefix the text to look for
     * @return the item found, or null
     */
    public Object lookupComboItem(JComboBox cbox, String prefix)
    {
        if (prefix == null || prefix.length() == 0)
        {
            return null;
        }
        int startIdx = cbox.getSelectedIndex();
        // The search starts just after the selected item and wraps to the start; from the last
        // item or with no selection it starts at 0.
        if (startIdx >= 0 && startIdx != cbox.getItemCount() - 1)
        {
            startIdx++;
        }
        else
        {
            startIdx = 0;
        }
        for (int i = startIdx; i < cbox.getItemCount(); i++)
        {
            Object item = cbox.getModel().getElementAt(i);
            if (startsWithIgnoreCase(item.toString(), prefix))
            {
                return item;
            }
        }
        for (int i = 0; i < startIdx; i++)
        {
            Object item = cbox.getModel().getElementAt(i);
            if (startsWithIgnoreCase(item.toString(), prefix))
            {
                return item;
            }
        }
        return null;
    }

    public boolean startsWithIgnoreCase(String str, String prefix)
    {
        return str.toUpperCase().startsWith(prefix.toUpperCase());
    }
    
    /** 
     * this class is a custom value label combo editor 
     */
    class ValueLabelComboEditor extends AbstractCellEditor implements TableCellEditor {
        
        private TypeAheadCombo mCombo = new TypeAheadCombo(true);
        private GeneralNumberFormat mFormatter = null;

        ValueLabelComboEditor() {   
            // This client property tells the combo's UI delegate it is being used as a table cell
            // editor.
            mCombo.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);   // See  UI delegate for JComboBox
            mCombo.setEditable(true);
            mCombo.setFocusable(true);
            mCombo.setClosePopupOnMismatch(true);
            mCombo.getEditor().getEditorComponent().addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    
                    if(e.getClickCount() > 1) {
                        e.consume();
                        Object cValue = getCellEditorValue();
                        ValueLabelComboEditor.this.selectByOBS(cValue, false);
                    }
                }
            }
            );

            // key listener needed to allow enter or left right arrow key behaviour on combo
            mCombo.getEditor().getEditorComponent().addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(final KeyEvent e) {
                    int keyCode = e.getKeyCode();
                    if (keyCode == KeyEvent.VK_ESCAPE) {
                    	// return focus to the table once the combo editor is closed
                    	SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                            	DataViewTable.this.requestFocusInWindow();
                            }
                        });
                    } else if (keyCode == KeyEvent.VK_ENTER) {
                        if (getCellEditor() != null) {
                            boolean hasSelection = false;
                            ComboPopup popup = ValueLabelComboEditor.this.getComboPopup();
                            if (popup != null) {
                                hasSelection = popup.isVisible();
                            }
                            // When the popup is open, Enter takes the highlighted label, ends
                            // editing later on the event thread, and then sends the same key press
                            // to the table so it moves on.
                            if (hasSelection) {
                                mCombo.getEditor().setItem(popup.getList().getSelectedValue());
                                SwingUtilities.invokeLater(new Runnable() {
                                    public void run() {
                                        ValueLabelComboEditor.this.stopCellEditing();
                                        DataViewTable.this.requestFocusInWindow();
                                        // resend the key press to the table with the same modifiers
                                        KeyEvent event = new KeyEvent(DataViewTable.this, KeyEvent.KEY_PRESSED, 
                                                                e.getWhen(), e.getModifiers(), e.getKeyCode(), 
                                                                    e.getKeyChar());
                                        DataViewTable.this.dispatchEvent(event);
                                    }
                                });
                            } 
                            else {
                                stopCellEditing();
                                int selRow = DataViewTable.this.getSelectedRow();
                                int selCol = DataViewTable.this.getSelectedColumn();
                                if(selRow < 0 || selCol < 0) return;
                                DataViewTable.this.changeSelection(++selRow, selCol, false, false);
                                e.consume();
                                stopCellEditing();
                            }
                        }
                    }
                    else if (keyCode == KeyEvent.VK_LEFT|| keyCode == KeyEvent.VK_RIGHT) {
                        //Editor exit using arrow keys if caret is at the end/start or editor popup is displayed
                        //Otherwise text manipulation is performed using arrow keys.
                        
                        handleLeftRightArrowKeys(e);
                    }
                }
            });
        }

        private void handleLeftRightArrowKeys(KeyEvent e)
        {
            boolean stopEdit = false;
            boolean hasSelection = false; 
            ComboPopup popup = getComboPopup();
            if(popup != null) {
                hasSelection = popup.isVisible();
            }                            
            if (hasSelection) {
                stopEdit = true;
            }
            else {
                Component comp = mCombo.getEditor().getEditorComponent();
                if(comp instanceof JTextField) {
                    JTextField editor = (JTextField)comp;
                    String text = editor.getText();
                    int textLength = text.length();
                    int caretPos = editor.getCaretPosition();
                    // The arrow key leaves the editor only at the very start or end of the text,
                    // or when the popup is open; otherwise it moves the caret.
                    if(e.getKeyCode() == KeyEvent.VK_LEFT && caretPos == 0) {
                        stopEdit = true;
                    }
                    else if(e.getKeyCode() == KeyEvent.VK_RIGHT && caretPos == textLength) {
                        stopEdit = true;
                    }
                }
                
            }
            
            if(stopEdit) {
                stopCellEditing();
                Window w = FocusManager.getCurrentKeyboardFocusManager().getFocusedWindow();
                if(w instanceof DataFrame) {
                    JTable table = ((DataFrame)w).getDataView().getLastActiveTable();
                    if(table != null) {
                        KeyEvent evt = new KeyEvent(table, KeyEvent.KEY_PRESSED, e.getWhen(), 
                                        e.getModifiers(), e.getKeyCode(), e.getKeyChar());
                        table.dispatchEvent(evt);
                        e.consume();
                    }
                }
            }
        }                

        /**
         * @see 
         * javax.swing.table.TableCellEditor#getTableCellEditorComponent(JTable, Object, boolean, int, int)
         */
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            if (isSelected) {
                mCombo.setForeground(table.getSelectionForeground());
                mCombo.setBackground(table.getSelectionBackground());
            } else {
                mCombo.setForeground(table.getForeground());
                mCombo.setBackground(table.getBackground());            
            }
            
            mCombo.setFont(DataViewTable.this.getFont());                
            
            mCombo.removeAllItems();

            ISpssDataSrc dataSrc = DataViewTable.this.mDataView.getDataSrc();
            if (column >= 0 && column < dataSrc.columnCount())
            {
                ISpssVariable var = dataSrc.getVariable(column);
                int alignment = SwingConstants.RIGHT;
                DisplayAlignment displayAlignment = var.getDisplayAlignment();
                if (displayAlignment.equals(DisplayAlignment.left))
                {
                    alignment = SwingConstants.LEFT;
                }
                else if (displayAlignment.equals(DisplayAlignment.center))
                {
                    alignment = SwingConstants.CENTER;
                }
                ((JTextField)mCombo.getEditor().getEditorComponent()).setHorizontalAlignment(alignment);
                for (Map.Entry entry : (Set<Map.Entry>) (Set) var.getValueLabels().getValueLabelEntries())
                {
                    StringBag item = new StringBag((String) entry.getValue());
                    item.setUserObject(entry.getKey());
                    mCombo.addItem(item);
                }
            }
            ComboPopup popup = getComboPopup();
            if(popup != null) {
                // The popup list always gets a white background, whatever colors the cell uses.
                popup.getList().setBackground(new Color(255, 255, 255));
            }
            selectByOBS(value, true);
            
            return mCombo;
        }
        
        /**
         * Overrides superclass version to return the focus to the table
         * once editing is cancelled.
         */
        public void cancelCellEditing()
        {
                super.cancelCellEditing();
                
            	SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                                DataViewTable.this.requestFocusInWindow();
                        }
                    });
         

        }
        
                
        /** {@inheritDoc} */
        public Object getCellEditorValue() {
            Object returnVal = "";
            Object editedObj = mCombo.getEditor().getItem();
            if( editedObj != null) {
                returnVal = CharacterUtil.rightTrim(editedObj.toString());
                // convert it to corresponding OBS value 
                for (int i = 0; i < mCombo.getItemCount(); i++) {
                    Object item = mCombo.getItemAt(i);
                    OBS val = (OBS) ((StringBag)item).getUserObject();
                    // Edited text is matched first against the label text and then against string
                    // values; a match returns the stored value, and no match returns the trimmed
                    // text itself.
                    if (item.toString().equals(returnVal)) {
                        OBS retVal = (OBS) ((StringBag)item).getUserObject();
                        return retVal.isString() ? retVal.getString() : retVal.getNum();
                    }
                    else if (val.isString() && val.getString().equals(returnVal)) {
                        return val.isString() ? val.getString() : val.getNum();
                    }
                }
            }            
            return returnVal;
        }
        
        public void reset() {
            mFormatter = null;
        }
        
        private void selectByOBS(Object obj, boolean shouldSyncItemString) {

            // select the combo item whose value matches obj
            String itemString = null;
            if (obj != null && obj.toString().length() > 0) {
                // The system-missing string is treated as no value, so it selects no item and
                // leaves the editor empty.
                if(DataViewTableModel.getSysmisString().equals(obj)) {
                    obj = null;
                }
                else {
                    for (int i = 0; i < mCombo.getItemCount(); i++)
                    {
                        Object item = mCombo.getItemAt(i);
                        OBS val = (OBS) ((StringBag) item).getUserObject();
                        if ((val.isString() && val.getString().equals(obj.toString())) ||
                            (!val.isString() && obj instanceof Double && val.getNum() == (Double)obj))
                        {
                            mCombo.setSelectedIndex(i);
                            itemString = ((StringBag) item).getString();
                            break;
                        }
                    }
                }
            }
            final ComboBoxEditor editor = mCombo.getEditor();
            if (shouldSyncItemString && itemString != null) {
            	editor.setItem(itemString);
            }
            else if (obj != null && obj instanceof Double) {
                // The number formatter is made once for the current locale without digit grouping,
                // and reset() clears it so it is built again.
                if (mFormatter == null) {
                    mFormatter = new GeneralNumberFormat(ComponentState.getSPSSLocale());
                    mFormatter.setGroupingUsed(false);
                }
                try {
                    editor.setItem(mFormatter.format(obj));
                } catch (Exception ex) {
                    editor.setItem("");
                }
            }
            else {
                editor.setItem(obj != null ? obj.toString() : "");
            }
        }
        
        private ComboPopup getComboPopup() {
            ComboPopup popup = null;
            Accessible comboChild = mCombo.getUI().getAccessibleChild(mCombo, 0);
            if(comboChild instanceof ComboPopup){
                popup = (ComboPopup) comboChild;
            }      

            return popup;    
        }
        
    }

 
    /**
     * Provides specific handling for key events.
     */
    class EditTableKeyHandler extends KeyAdapter {

        @Override
        public void keyPressed(KeyEvent e) {

            if (e.isControlDown()) {
                // control+U will simulate UP, control+D will simulate DOWN
                if (e.getKeyCode() == KeyEvent.VK_U) {
                    // Ctrl+U and Ctrl+D are changed to Up and Down in place, so all the handling
                    // below treats them as arrow keys.
                    e.setKeyCode(KeyEvent.VK_UP);
                } else if (e.getKeyCode() == KeyEvent.VK_D) {
                    e.setKeyCode(KeyEvent.VK_DOWN);
                }
            }

            if (isLeftRightNavKey(e)) {
                doLeftRightMove(e);
                if (e.isConsumed()) {
                    return;
                }
            }
            if (e.getKeyCode() == KeyEvent.VK_TAB) {
                doTabKeyMove(e);
            } else if (isCtrlArrowKey(e)) {
                doKeyControlArrowMove(e);
            } 
            
            if (isNavKey(e)) {
            	mDataView.clearRowHeaderSelection(DataViewTable.this);
                int selectedRow = getSelectedRow();
                int selectedCol = getSelectedColumn();

                ISpssDataSrc dataSource = mDataView.getDataSrc();
                if (((DataFrame) getSpssFrame()).getViewValueLabels() && e.isAltDown() && !e.isControlDown() && !e.isMetaDown() && !e.isShiftDown()
                        && e.getKeyCode() == KeyEvent.VK_DOWN) {
                    e.consume();
                    boolean editing = DataViewTable.this.editCellAt(selectedRow, selectedCol, e);
                    if (editing) {
                        TableCellEditor tce = DataViewTable.this.getCellEditor(selectedRow, selectedCol);
                        if (tce instanceof ValueLabelComboEditor) {
                            ComboPopup popup = ((ValueLabelComboEditor) tce).getComboPopup();
                            popup.show();
                            ((ValueLabelComboEditor) tce).mCombo.getEditor().setItem(popup.getList().getSelectedValue());
                        }
                    }
                }
                else if (e.isAltDown() && e.getKeyCode() == KeyEvent.VK_DOWN && (dataSource != null && dataSource.getCaseFilter() != null)) {
                    e.consume();
                    handleCaseFilter(dataSource,selectedRow, selectedCol, true);
                    return;
                }
                else if (e.isAltDown() && e.getKeyCode() == KeyEvent.VK_UP  && (dataSource != null && dataSource.getCaseFilter() != null)) {
                    e.consume();
                    handleCaseFilter(dataSource,selectedRow, selectedCol, false);
                    return;
                }
                else if ((e.isControlDown() || e.isMetaDown()) && e.isShiftDown() && !isEditing())
                {
                    handleCtrlShiftNavKey(e);
                    return;
                }
            }
            // The check against -1 always passes, because the data counts are never negative.
            if(e.getKeyCode() == KeyEvent.VK_END && getDataColumnCount()!=-1 && getDataRowCount()!=-1 ) {
                if((!e.isControlDown()&&!e.isMetaDown()) && (!e.isShiftDown())) { 
                	e.consume();
                    stopCellEditing();
                    int row = getSelectedRow();
                    int maxColumn = getDataColumnCount() - 1; // column range starts from zero
                    clearSelection();
                    mDataView.doSelectCells(maxColumn, maxColumn, row, row);
                    
                    scrollRectToVisible(getCellRect(row, maxColumn, false));
                    
                }
				else if ((e.isControlDown()||e.isMetaDown()) && !e.isShiftDown()) {
                    e.consume();
                    clearSelection();
                    stopCellEditing();
                    int lastResultCol = getDataColumnCount() - 1;
                    int lastResultRow = (int)getDataRowCount() - 1;

                    mDataView.doSelectCells(lastResultCol, lastResultCol, lastResultRow, lastResultRow);
                    
                    scrollRectToVisible(getCellRect(lastResultRow, lastResultCol, false));
                }
                else if ((!e.isControlDown() && !e.isMetaDown()) && (e.isShiftDown())) {
                    e.consume();
                    stopCellEditing();
                    int row = getSelectedRow();
                    int column = getSelectedColumn();
                    int lastResultCol = getDataColumnCount() - 1;
                    int startCol = (lastResultCol >= column) ? column : lastResultCol;
                    
                    clearSelection();
                    mDataView.doSelectCells(startCol, lastResultCol, row, row);
                    
                    scrollRectToVisible(getCellRect(row, lastResultCol, false));
                }
            }
            // SHIFT+SPACE should select the entire Row
            else if (!isEditing() && e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_SPACE && getDataColumnCount()!=-1 && getDataRowCount()!=-1 ) {
                e.consume();
                int row = getSelectedRow();
                int column = getSelectedColumn();
                clearSelection();
	            
                mDataView.doSelectRows(row, row);
                DataViewTable.this.getSelectionModel().addSelectionInterval(row, row);
                DataViewTable.this.getColumnModel().getSelectionModel().addSelectionInterval(column, column);
            }
            // CTRL+SPACE should select the entire Column
            else if (!isEditing() && (e.isControlDown() || e.isMetaDown()) && e.getKeyCode()==KeyEvent.VK_SPACE && getDataColumnCount()!=-1 && getDataRowCount()!=-1 ) {
                e.consume();
                int row = getSelectedRow();
                int column = getSelectedColumn();
                clearSelection();
	            
                mDataView.doSelectColumns(column, column);
                DataViewTable.this.getSelectionModel().addSelectionInterval(row, row);
                DataViewTable.this.getColumnModel().getSelectionModel().addSelectionInterval(column, column);
            }
            else if ((e.isControlDown() || e.isMetaDown())
            		&& ! e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_HOME) {
                e.consume();
                clearSelection();
                stopCellEditing();
                // select first row first column
                mDataView.doSelectCells(0, 0, 0, 0);
                scrollRectToVisible(getCellRect(0, 0, false));
    		} 
        }
        private boolean isCtrlArrowKey(KeyEvent e) {
            int keyCode = e.getKeyCode();
            return e.isControlDown() && !e.isShiftDown() && 
            (keyCode >= KeyEvent.VK_LEFT && keyCode <= KeyEvent.VK_DOWN);
        } 
        private boolean isNavKey(KeyEvent e) {
            int keyCode = e.getKeyCode();
            return (keyCode >= KeyEvent.VK_PAGE_UP && keyCode <= KeyEvent.VK_DOWN);
        }

        private boolean isLeftRightNavKey(KeyEvent e) {   
            int keyCode = e.getKeyCode();
            return (!e.isAltDown() && !e.isShiftDown() && !e.isControlDown() && !e.isMetaDown() && (keyCode == KeyEvent.VK_LEFT || keyCode == KeyEvent.VK_RIGHT)) || 
                    (keyCode == KeyEvent.VK_TAB);
        }
        
        
        private void doLeftRightMove(KeyEvent e) {
            int code = e.getKeyCode();
            boolean isShiftTabDown = (e.getModifiersEx() & KeyEvent.SHIFT_DOWN_MASK) != 0;
            int col = getSelectedColumn();

            boolean isRight = code == KeyEvent.VK_RIGHT || code == KeyEvent.VK_TAB && !isShiftTabDown;
            int nextCol = isRight ? col + 1 : col - 1;
            // Only a neighbouring column that has zero width and cannot be resized is handled
            // here; the selection skips into it, and Shift+Tab at column 0 is swallowed.
            if(nextCol < 0 || nextCol >= getColumnCount()) {
                return;
            }
            TableColumn column = getColumnModel().getColumn(nextCol);
            if(column != null && column.getPreferredWidth() == 0 && column.getResizable() == false) {
                if(nextCol != 0 || isRight) {
                    int row = getSelectedRow();
                    if(row >= 0) {
                        changeSelection(row, nextCol, false, false);
                        e.consume();
                        stopCellEditing();
                    }
                }
                else { // for first column shift + tab do nothing
                    e.consume();
                }
            }
        }

        private void handleCtrlShiftNavKey(KeyEvent e) {
            if (!(e.isControlDown() || e.isMetaDown()) || !e.isShiftDown()) {
                return;
            }
            int row = getSelectedRow();
            int col = getSelectedColumn();

            int lastResultCol = getDataColumnCount() - 1;
            int lastResultRow = (int)getDataRowCount() - 1;
            // The anchor row and column are clamped to the last data cell, so range selections
            // never go past the data.
            int startRow = (lastResultRow >= row) ? row : lastResultRow;
            int startCol = (lastResultCol >= col) ? col : lastResultCol;

            
            if (getDataRowCount() != -1) {
                if (e.getKeyCode() == KeyEvent.VK_END) {
                	e.consume();
                    clearSelection();
                    mDataView.doSelectCells(startCol, lastResultCol, startRow, lastResultRow);
                    
                    scrollRectToVisible(getCellRect(lastResultRow, lastResultCol, false));
                }
                else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                    e.consume();
                    clearSelection();
                    mDataView.doSelectCells(startCol, startCol, startRow, lastResultRow);
                    scrollRectToVisible(getCellRect(lastResultRow, startCol, false));
                }
            }

            if (e.getKeyCode() == KeyEvent.VK_HOME) {
            	e.consume();
                clearSelection();

                mDataView.doSelectCells(0, startCol, 0, startRow);
                
                scrollRectToVisible(getCellRect(startRow, startCol, false));
            }
            else if (e.getKeyCode() == KeyEvent.VK_UP) {
            	e.consume();

                clearSelection();
                int selActiveRow = Math.max(getSelectionModel().getLeadSelectionIndex(),
                    getSelectionModel().getAnchorSelectionIndex());
                
                mDataView.doSelectCells(startCol, startCol, 0, selActiveRow);
                
                scrollRectToVisible(getCellRect(0, startCol, false));
            }
            else if (e.getKeyCode() == KeyEvent.VK_LEFT) {
            	e.consume();
                clearSelection();                
                int selActCol = Math.max(getColumnModel().getSelectionModel().getLeadSelectionIndex(),
                    getColumnModel().getSelectionModel().getAnchorSelectionIndex());

                mDataView.doSelectCells(0, selActCol, startRow, startRow);
                
                scrollRectToVisible(getCellRect(startRow, 0, false));
            }
            else if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
            	e.consume();
                clearSelection();
               
                mDataView.doSelectCells(startCol, lastResultCol, startRow, startRow);
                
                scrollRectToVisible(getCellRect(startRow, lastResultCol, false));
            }
        }
    }
    
    /**
     * Keep the horizontal position of the data in line with the column header.
     */
    @Deprecated
    protected void synchDataTableCols()
    {
        JTableHeader header = getTableHeader();
        if(header != null) {
            Container headerParent = header.getParent();
            Container dataParent = getParent();
            if(headerParent instanceof JViewport && dataParent instanceof JViewport) {
                JViewport headerViewPort = (JViewport)headerParent;
                JViewport dataViewPort = (JViewport)dataParent;
                Point datalocation = dataViewPort.getViewPosition();
                int headerLocationX = headerViewPort.getViewPosition().x;
                if(datalocation.x != headerLocationX) {
                    datalocation.x = headerLocationX;
                    dataViewPort.setViewPosition(datalocation);
                }
            }
        }
    }

    class ToolTipHeader extends JTableHeader {

        public ToolTipHeader(TableColumnModel columnModel) {
            super(columnModel);
        }

        @Override
        public String getToolTipText(MouseEvent e) {

            String tipText = "";
            int col = columnAtPoint(e.getPoint());
            
            DataViewTable table = (DataViewTable)getTable();
            col = table.convertColumnIndexToModel(col);

            ISpssDataSrc tableDataRef = ((DataViewTableModel) table.getModel()).getDataSource();
            ISpssVariable spssVar;
            try {
                spssVar = tableDataRef.getVariable(col);
                String varType = ((VarViewTableModel)mDataView.getVarViewTable().getModel()).varTypeName(spssVar);
                // The label and name are escaped before going into the HTML tooltip, so markup
                // characters show as text.
                String varLabel = replaceReservedCharacters(spssVar.getLabel());              
                if(!spssVar.getLabel().isEmpty()) {
                    varLabel = ResUtil.getString("IDS_LABEL") + ": " + varLabel + "<br>";                    
                }
                String varName = replaceReservedCharacters(spssVar.getName());
                tipText =
                ("<html>" + ResUtil.getString("IDS_NAME") + ": " + varName + "<br>"
                + varLabel + ResUtil.getString("IDS_TYPE") + ": " + varType + "<br>"
                + ResUtil.getString("IDS_MEASURE") + ": " + 
                getMeasurementLevelResString(spssVar.getMeasurementLevel()) + "</html>");
            }
            catch (NullPointerException ex) {
                tipText = "";
            }
            catch (ArrayIndexOutOfBoundsException aex) {
                // getRowCount may initially return a count greater than really in existence
                tipText = "";
            } 
            if (tipText.length() < 1) {
                tipText = super.getToolTipText(e);
            }
            return tipText;
        }
        
        /**
         * Replace the HTML reserved characters.
         */
        public String replaceReservedCharacters( String varName) {
            StringBuffer szBufVarNam = new StringBuffer(varName);
            for(int i = 0;i<szBufVarNam.length();i++) {
                char ch = szBufVarNam.charAt(i);
                if(ch == '<') {
                    szBufVarNam.replace(i, i+1, "&lt;");
                }
                else if( ch == '>') {
                    szBufVarNam.replace(i, i+1, "&gt;");
                }
                else if (ch == '&') {
                    szBufVarNam.replace(i, i+1, "&amp;");
                }
                else if(ch == '"') {
                    szBufVarNam.replace(i, i+1, "&quot;");
                }
            }           
            return szBufVarNam.toString();
        }
        
        @Override
        public Dimension getPreferredSize() {
            
            if(isPreferredSizeSet()) {
                return super.getPreferredSize();
            }
            
            Dimension d = null;
            if (ui != null) {
                long width = 0;
                for (Enumeration<TableColumn> enumeration = getTableHeader().getColumnModel().getColumns(); enumeration.hasMoreElements();)
                {
                    TableColumn tc = enumeration.nextElement();
                    width = width + tc.getPreferredWidth();
                }
                d = createHeaderSize(width);
            }
            return (d != null) ? d : super.getPreferredSize();
        }
        
        private Dimension createHeaderSize(long width) {
            
            // The sum of preferred widths is a long so it cannot overflow, and it is capped at
            // Integer.MAX_VALUE when turned into a Dimension.
            if ( width > Integer.MAX_VALUE ) {
                width = Integer.MAX_VALUE;
            }
            
            return new Dimension((int)width, getHeaderHeight());
        }
        
        private int getHeaderHeight() {
            // with the divider on, use the highest header of the column header tables
            int headerHeight = calculateHeaderHeight();
            if( mDataView.isDividerOn()) {
                for( JTable tbl : mDataView.getColHeaderTables()) {
                    if( tbl == DataViewTable.this)  {
                        continue;
                    }
                    JTableHeader header = tbl.getTableHeader();
                    if( header instanceof ToolTipHeader ) {
                        int curheaderHeight = ((ToolTipHeader)header).calculateHeaderHeight();
                        if( curheaderHeight!=headerHeight) {
                            header.revalidate(); // to update the header 
                        }
                        headerHeight = Math.max(headerHeight, curheaderHeight);
                    }
                }
            }
            return headerHeight;
        }

        int calculateHeaderHeight() {
            int height = 22;
            TableColumnModel columnModel = getColumnModel();
            Rectangle visibleRect = getVisibleRect();
            int visBeg = columnAtPoint(visibleRect.getLocation());
            int visEnd = columnAtPoint(new Point((int)visibleRect.getMaxX(), (int)visibleRect.getMaxY()));
            // The search reaches 16 columns past each side of the visible area, so the height does
            // not jump while scrolling; 22 is the smallest height allowed.
            visBeg = visBeg - 16; // search wider than the visible columns
            visBeg = Math.max(visBeg, 0);
            visEnd = visEnd + 16;
            visEnd = Math.min(visEnd, columnModel.getColumnCount());

            // Every column whose header contains a bidirectional letter is given a three-line
            // height on Windows 8 or later.
            boolean isWin8OrNewer = isWindows8OrNewer(false);
            int threeLineHeight = visBeg < visEnd ? calculateThreeLinesHighHeaderHeight(visBeg) : height;

            for (int i = visBeg; i < visEnd; i++)
            {
                TableColumn tc = columnModel.getColumn(i);
                if (tc.getHeaderRenderer() != null || // columns with their own header renderer
                    i == 0)                         // columns with no header renderer use the table header's default renderer
                {
                    TableCellRenderer renderer = tc.getHeaderRenderer();

                    if (renderer == null) {
                        renderer = getDefaultRenderer();
                    }

                    String columnName = getColumnName(i);
                    // check if column name has a BIDI character
                    if( ComponentState.containsBidiLetter(columnName) ) {
                        isWindows8OrNewer(true);
                    }
                    if (isWin8OrNewer && ComponentState.containsBidiLetter(columnName) ) {
                        	height = threeLineHeight;
                    }
                    else {

                        Component comp = renderer.getTableCellRendererComponent(
                                                             DataViewTable.this, tc.getHeaderValue(),
                                                             false, false, -1, i);

                        height = Math.max(height, comp.getPreferredSize().height);
                    }
                }
            }
            return height;
        }

        /**
         * Calculate a header height that is tall enough for three lines of text.
         * 
         * @param i which column header to try to wrap three lines of text into
         * @return the column header's height
         */
        private int calculateThreeLinesHighHeaderHeight(int i) {
            TableCellRenderer renderer = columnModel.getColumn(i).getHeaderRenderer();

            if (renderer == null) {
                renderer = getDefaultRenderer();
            }
            JLabel defLabel = ((JLabel) renderer);
            FontMetrics fMetrics = defLabel.getFontMetrics(defLabel.getFont());
            return fMetrics.getHeight() * 3 + 12;
        }
        
        /**
         * Return true if the operating system is Windows 8 or newer, false otherwise.
         */
        public boolean isWindows8OrNewer(boolean reJigThreeLinesHigh) {
            boolean isWin8OrWin81 = false;
            if (OSInfo.getOSType()
                    == OSInfo.OSType.WIN) {
                
                // "6.2" is the os.version of Windows 8
                String osName = System.getProperty("os.name").toLowerCase();
                String osVersion = System.getProperty("os.version");
                
                // Any Windows name containing "8", or version 6.2, counts as true; later Windows
                // releases whose names lack an 8 give false.
                if (osName.contains("8") || osName.contains("8.1") || osVersion.equalsIgnoreCase("6.2"))
                {
                    isWin8OrWin81 = true;
                }
            }
            
            return isWin8OrWin81;
        }
        
        public boolean isWindows8OrNewerOLD(boolean reJigThreeLinesHigh) {
            boolean isWin8OrWin81 = false;
            if (OSInfo.getOSType()
                    == OSInfo.OSType.WIN) {

                String osVersion = System.getProperty("os.version","");
				int lastIndexOfDot = osVersion.lastIndexOf(".");
				int firstIndexOfDot = osVersion.indexOf(".");
				if(lastIndexOfDot != firstIndexOfDot)
				{
					 osVersion = osVersion.substring(0, lastIndexOfDot);
				}
				Double os = Double.valueOf(osVersion);
				if(os >= 8.0)
				{
					isWin8OrWin81 = true;
				}
            }
            return isWin8OrWin81;
        }

        String getMeasurementLevelResString(MeasurementLevel level) {
            String levelString = "";
            if (level == MeasurementLevel.scale) {
                levelString = VarViewTable.sMeasurementValues[0];
            } else if (level == MeasurementLevel.ordinal) {
                levelString = VarViewTable.sMeasurementValues[1];
            } else if (level == MeasurementLevel.nominal) {
                levelString = VarViewTable.sMeasurementValues[2];
            } else {
                levelString = VarViewTable.sMeasurementValues[3];
            }
            return levelString;
        }
    }
    
    /**
     * Progress dialog that shows a message for the case filter status.
     */
    class TraverseCaseProgressDlg extends SpssProgressDlg {
        SwingWorker mSwingWorker; // methods on SwingWorker are protected, so need to hold reference

        TraverseCaseProgressDlg(JFrame owner, String title) {
            super(owner, title);
        }

        @Override
        public void setMessage(String message) {
            super.setMessage(message);
        }

        void setSwingWorker(SwingWorker swingWorker) {
            mSwingWorker = swingWorker;
        }

        @Override
         public void windowClosing(WindowEvent e) {
             cancel();
             super.windowClosing(e);
             // The selection listener may not repaint after a cancel, so the table repaints
             // itself.
             DataViewTable.this.repaint(); // cannot rely on selection listener to do repaint in this case
         }

        @Override
        synchronized public void actionPerformed(ActionEvent e) {
             cancel();
             super.actionPerformed(e);
            }

         /**
          * Cancelling stops the worker, marks the dialog cancelled, and drops the reference so a
          * second cancel does nothing.
          */
         void cancel() {
             if(mSwingWorker != null) {
                mSwingWorker.cancel(true); // stop mSwingWorker
                 super.setCancel(true);
                 mSwingWorker = null;
             }
            }

        void updateProgress(String message) {
            if(DataViewTable.this.mProgressDlg==null) {
                // might be completed
                return;        
    }
            DataViewTable.this.mProgressDlg.setMessage(message);
        }
    }

    /**
     * Handle list selection events. This will show the current cell in the edit bar
     * and update the data view's row and column state.
     */
    class DataViewListSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            if (e.getValueIsAdjusting() == false) {
                int rowIdx = getSelectedRow();
                int colIdx = getSelectedColumn();
                if (rowIdx >= 0 && colIdx >= 0) {
                    // The edit bar gets the model column index, while the data view gets view
                    // indexes.
                    mEditBar.currentCellChanged(rowIdx, convertColumnIndexToModel(colIdx));
                }
                else {
                    mEditBar.currentCellChanged(-1L, -1);
                }
                mDataView.refreshDataRowCol(rowIdx, colIdx);
                mDataView.updateSearchDialogControls();
            }
        }
    }    

    /**
     * Move to the next or previous case that is not filtered out, in a background
     * worker, showing a progress dialog if it takes longer than two seconds.
     * 
     * @param dataSrc the data source
     * @param selectedRow the selected row
     * @param selectedCol the selected column
     * @param isDownArrow true to move down, false to move up
     */
    private void handleCaseFilter(final ISpssDataSrc dataSrc, final int selectedRow, final int selectedCol, final boolean isDownArrow) {
        // The case search runs on a SwingWorker; the progress dialog shows only if the search is
        // still running after two seconds, since finishing sets mProgressDlg to null.
        mProgressDlg = new TraverseCaseProgressDlg(null, ResUtil.getString("IDS_DATA_VIEW"));

        SwingWorker swingWorker = new SwingWorker() {

            @Override
            public Object construct() {
                
                try {

                    // show busy cursor
                    getTopLevelAncestor().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                    moveToNext(this, dataSrc, selectedRow, selectedCol, isDownArrow);

                }
                finally
                {
                    mProgressDlg.dispose();
                    mProgressDlg = null;
                    // get rid of cursor
                    getTopLevelAncestor().setCursor(null);
                    DataViewTable.this.repaint(); // cannot rely on selection listener to do repaint in this case
                }
                return null;
            }
        };
        mProgressDlg.setSwingWorker(swingWorker);

        swingWorker.start();

        Timer timer = new Timer();
        timer.schedule(new TimerTask()
                       {
                       public void run()
                           {
                               if (mProgressDlg != null) {
                                   mProgressDlg.setVisible(true);
                               }
                           }
                       },2000);
    }

    private void moveToNext(SwingWorker swingWorker, ISpssDataSrc dataSrc, int selectedRow, int selectedCol, boolean isDownArrow) {
        long rowCount = getDataRowCount();
        if (isDownArrow) {
            for (int row = selectedRow + 1; row < rowCount; row++) {
                if(swingWorker!=null && swingWorker.isCancelled()) {
                    break;
                }
                updateStatus(row);
                if(!dataSrc.isCaseFiltered(row)) {
                    mDataView.doSelectCells(selectedCol, selectedCol, row, row);
                    scrollRectToVisible(getCellRect(row, selectedCol, false));
                    break;
                }
            }
        }
        else {
            // Moving up starts only from a row inside the data, and the search stops at the first
            // unfiltered row or when cancelled.
            if(selectedRow<rowCount) {
                for (int row = selectedRow - 1; row >= 0; row--) {
                    if(swingWorker!=null && swingWorker.isCancelled()) {
                            break;
                    }
                    updateStatus(row);
                    if(!dataSrc.isCaseFiltered(row)) {
                        mDataView.doSelectCells(selectedCol, selectedCol, row, row);
                        scrollRectToVisible(getCellRect(row, selectedCol, false));
                        break;
                    }
                }
            }
        }
    }

    private void updateStatus(final int row ) {
        final String statMsg = "Checking Case Id: " + row;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if ( mProgressDlg != null) {
                    mProgressDlg.updateProgress(statMsg);
                }
            }
        });
    }
}
