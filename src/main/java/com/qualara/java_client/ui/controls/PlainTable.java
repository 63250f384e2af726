package com.qualara.java_client.ui.controls;

import com.qualara.java_client.core.comp_util.OSCheck;
import com.qualara.shared.core_tools.system.OSInfo;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * JTable implementation that addresses some usability concerns.
 */
public class PlainTable extends JTable
{
	/** Last drop feedback location 'index' */
	protected int mDropFeedbackIndex = -1;
	/** Focus highlighter instance */
	protected FocusHighlighter mFocusHighlighter = new FocusHighlighter(this);
	/** Indicates whether drag & drop is supported */
	private boolean mDragSupported = true;
	/** Flag to indicate whether selections should be locked (used for drag & drop) */
	protected boolean mLockSelections = false;


	/** Default constructor */
	public PlainTable()
	{
		super();
		init();
	}

	/**
	 * Creates a plain application table from the data provided
	 *
	 * @param rowData An array of row arrays
	 * @param columnNames An array of column headers
	 */
	public PlainTable(Object[][] rowData, Object[] columnNames)
	{
		super(rowData, columnNames);
		init();
	}

	/**
	 * Creates a plain application table from the data provided
	 *
	 * @param rowData A Vector of row <code>Vector</code>s
	 * @param columnNames A Vector of column headers
	 */
	public PlainTable(Vector<?> rowData, Vector<String> columnNames)
	{
		super((Vector)rowData,columnNames);
		init();
	}

	/**
	 * Creates a plain table from the TableModel provided
	 *
	 * @param tabelModel the table model that backs the table
	 */
	public PlainTable(TableModel tabelModel)
	{
		super(tabelModel);
		init();
	}

	// ------------------------
	// --------- Overrides
	// ------------------------
	/**
	 * Common initialization for all constructors.
	 */
	private void init()
	{
		// This client property makes the table stop cell editing when focus moves to another
		// component.
		putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		// Passing null drops the table's own traversal key sets, so the table inherits them from
		// its focus cycle root.
		setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
		setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);

		// Only Mac gets the darker grid colour. Other platforms keep the look-and-feel default.
		if (OSCheck.getOSType() == OSInfo.OSType.MAC)
			setGridColor(getGridColor().darker());      // increase contrast on Mac so the grid lines are visible

		selectFirstCell();
	}

	/**
	 * Sets the anchor selection cell. An anchor selection cell is the first
	 * cell selected if you are programatically selecting a range. Bear in mind
	 * however that when highlighting cells using the mouse - the ordering of
	 * cell selection is different.
	 *
	 * @param column The column number
	 * @param row The row number
	 * @throws IllegalArgumentException if the column or row indexes are out of range
	 * @see #getAnchorSelectionCell()
	 */
	public void setAnchorSelectionCell(int column, int row) throws IllegalArgumentException
	{
		// Both indices are checked against the current view counts before either anchor changes,
		// so a bad argument leaves the selection as it was.
		if (row < 0 || row >= getRowCount())
			throw new IllegalArgumentException("Row index out of range");

		if (column < 0 || column >= getColumnCount())
			throw new IllegalArgumentException("Column index out of range");

		// Anchors are kept per axis: the column model's selection holds x and the row selection
		// model holds y.
		getColumnModel().getSelectionModel().setAnchorSelectionIndex(column);
		getSelectionModel().setAnchorSelectionIndex(row);
	}

	/**
	 * Sets the anchor selection cell. An anchor selection cell is the first cell selected if you are
	 * programatically selecting a range. Bear in mind however that when highlighting cells using the mouse
	 *  the ordering of cell selection is different..
	 *
	 * @param cellIndex The cell as a <code>Point</code> key - where x=the column and y=the row
	 * @see #getAnchorSelectionCell()
	 */
	public void setAnchorSelectionCell(Point cellIndex)
	{
		setAnchorSelectionCell(cellIndex.x, cellIndex.y);
	}

	/**
	 * Sets the 'lead' selection cell. The lead cell is the last one selected in a range if you are
	 * using the keyboard/mouse programatically to highlight a range (e.g use shift + arrow keys/multiple mouse clicks)
	 * at which point the Anchor Cell will be determined. If you are using the mouse
	 * (using the drag'n drop method with the left button) to highlight a range of cells then the Anchor cell will
	 * automatically be the first cell selected and the last the lead.
	 *
	 * @param column The column number
	 * @param row The row number
	 * @throws IllegalArgumentException if the column or row indexes are out of range
	 * @see #setAnchorSelectionCell(Point)
	 * @see #getLeadSelectionCell()
	 */
	public void setLeadSelectionCell(int column, int row) throws IllegalArgumentException
	{
		if (row < 0 || row >= getRowCount())
			throw new IllegalArgumentException("Row index out of range");

		if (column < 0 || column >= getColumnCount())
			throw new IllegalArgumentException("Column index out of range");

		getColumnModel().getSelectionModel().setLeadSelectionIndex(column);
		getSelectionModel().setLeadSelectionIndex(row);
	}

	/**
	 * Sets the 'lead' selection cell. The lead cell is the last one selected in a range if you are
	 * using the keyboard/mouse programatically to highlight a range (e.g use shift + arrow keys/multiple mouse clicks)
	 * at which point the Anchor Cell will be determined. If you are using the mouse
	 * (using the drag'n drop method with the left button) to highlight a range of cells then the Anchor cell will
	 * automatically be the first cell selected and the last the lead.
	 *
	 * @param cellIndex The cell as a <code>Point</code> key - where x=the column and y=the row
	 * @see #setAnchorSelectionCell(Point)
	 * @see #getLeadSelectionCell()
	 */
	public void setLeadSelectionCell(Point cellIndex)
	{
		setLeadSelectionCell(cellIndex.x, cellIndex.y);
	}

	/**
	 * Overrides the <code>JComponent</code> superclass method
	 * and makes the column headers grey when disabled.
	 *
	 * @param b true to enable this component; false to disable it.
	 */
	public void setEnabled(boolean b)
	{
		super.setEnabled(b);
		JTableHeader header = getTableHeader();
		// The header can be null, and then only the table itself changes.
		if (header != null)
			header.setForeground(b ? getForeground() : Color.gray);
	}

	/**
	 * Sets the table model and selects the first cell.
	 *
	 * @param model the table model that backs the table
	 */
	public void setModel(TableModel model)
	{
		super.setModel(model);
		selectFirstCell();
	}

    /**
     * Creates a table header that shows the column name as a tooltip
     * when the header name has been truncated.
     *
     * @return The table header to use
     */
    protected JTableHeader createDefaultTableHeader()
    {
        return new JTableHeader(columnModel) {
            public String getToolTipText(MouseEvent e)
            {
                String tipText = null;
                Point p = e.getPoint();
                // The x position gives a view column index. It is turned into a model index before
                // looking up the name.
                int index = columnModel.getColumnIndexAtX(p.x);
                if (index >= 0)
                {
                    int modelIndex = columnModel.getColumn(index).getModelIndex();
                    return getHeaderTooltip(modelIndex);
                }
                
                // Null means no tooltip when the mouse is not over a column.
                return tipText;
            }
        };
    }

    private String getHeaderTooltip(int modelIndex)
    {
        String tipText = null;
    
        // Determine if header has been truncated or not...
        String headerName = getColumnName(modelIndex);
        Rectangle headerRect = getTableHeader().getHeaderRect(modelIndex);
        double width = headerRect.getWidth();
        FontMetrics fm = getFontMetrics(getFont());
        // The 6 pixels allow for header padding. For example, text 75 wide in an 80-wide header
        // gives 81, which is at least 80, so the tooltip is shown.
        double stringWidth = fm.getStringBounds(headerName, getGraphics()).getWidth() + 6;
        
        // show headerName only if it does not fit in the header
        if(stringWidth >= width)
            tipText = headerName;
        
        return tipText;
    }

    /**
	 * Starts editing a cell; a combo box editor gets the focus and its text selected.
	 *
	 * @param rowIndex row index
	 * @param columnIndex column index
	 * @param e event
	 */
	public boolean editCellAt(int rowIndex, int columnIndex, EventObject e)
	{
		boolean success = super.editCellAt(rowIndex, columnIndex, e);
		if (!success)
			return false;

		Component editorComp = getEditorComponent();

		// If the editor is a combobox, make sure we can keyboard-enter on the arrows to drop down
		if (editorComp instanceof JComboBox)
		{
			// The combo box takes focus first, so keyboard input reaches it right away.
			editorComp.requestFocus();

			final ComboBoxEditor comboEditor = ((JComboBox)editorComp).getEditor();

			// Text component must be selected after methods have executed, so use invoke later
			Runnable doAssistClick = new Runnable()
			{
				public void run()
				{
					((JTextField)comboEditor.getEditorComponent()).selectAll();
				}
			};
			// selectAll is deferred until the current event finishes, after editCellAt's remaining
			// setup. The editor component must be a JTextField, or the cast fails.
			SwingUtilities.invokeLater(doAssistClick);
		}

		return true;
	}

	/**
	 * Allows us to override the default click on a row so that if cell selection is needed we select the last column.
	 *
	 * @param index0 the first row of the range
	 * @param index1 the last row of the range
	 */
	public void addRowSelectionInterval(int index0, int index1)
	{
		super.addRowSelectionInterval(index0, index1);
		if (getCellSelectionEnabled() && getColumnCount() > 0)
		{
			// If we've clicked on a row we select the last column.
			super.addColumnSelectionInterval(getColumnCount() - 1, getColumnCount() - 1);
		}
	}

	/**
	 * Returns whether selections are locked.
	 *
	 * @return true if the table is locked for selections
	 * @see #setLockSelections(boolean)
	 */
	public boolean getLockSelections()
	{
		return mLockSelections;
	}

	/**
	 * Overrides the default row selection to implement our own abilities: We want to have the selection locked -> needed for usage during
	 * Drag'n'Drop. Unlocking can be achieved with the help of a temporarily set flag.
	 * <p>
	 * This method sets the row selection interval to lie between <code>index0</code> and <code>index1</code> inclusive. Both
	 * <code>index0</code> and <code>index1</code> have no regard for order: <code>index0</code> may be greater than, less than or
	 * equal to <code>index1</code>.
	 *
	 * @param index0 one end of the interval
	 * @param index1 the other end of the interval
	 * @see #addRowSelectionInterval(int, int)
	 * @see #setLockSelections(boolean)
	 */
	public void setRowSelectionInterval(int index0, int index1)
	{
		// While locked, the call is silently ignored, so a drag cannot change the selection under
		// it.
		if (mLockSelections)
			return;
		super.setRowSelectionInterval(index0, index1);
		// In cell-selection mode, the last column is selected so the row shows a selected cell.
		// With no columns, this step is skipped.
		if (getCellSelectionEnabled() && getColumnCount() > 0)
		{
			// If we've clicked on a row we select the last column.
			super.setColumnSelectionInterval(getColumnCount() - 1, getColumnCount() - 1);
		}
	}

	/**
	 * Same as {@link #setRowSelectionInterval(int, int)}, with the possibility to specify the column index of a cell which should be
	 * selected (a negative index leaves the column selection unchanged).
	 * <p>
	 * This method sets the row selection interval to lie between <code>index0</code> and <code>index1</code> inclusive. Both
	 * <code>index0</code> and <code>index1</code> have no regard for order: <code>index0</code> may be greater than, less than or
	 * equal to <code>index1</code>.
	 *
	 * @param index0 the first row of the range
	 * @param index1 the last row of the range
	 * @param cellColumn index of the column which should be selected
	 * @see #addRowSelectionInterval(int, int)
	 */
	public void setRowSelectionInterval(int index0, int index1, int cellColumn)
	{
		if (mLockSelections)
			return;
		super.setRowSelectionInterval(index0, index1);
		// A negative cellColumn leaves the column selection as it was.
		if (getCellSelectionEnabled() && cellColumn >= 0)
		{
			// Select the requested column
			super.setColumnSelectionInterval(cellColumn, cellColumn);
		}
	}

	/**
	 * Set selection for the specified rowIndices
	 *
	 * @param rowIndices row indices
	 */
	public void addSelectionRows(int[] rowIndices)
	{
		if (mLockSelections)
			return;

		if (rowIndices != null)
		{
			for (int row : rowIndices)
			{
				// Rows are added one by one as single-row intervals. A duplicate index just
				// re-adds an already selected row, and a null array does nothing.
				getSelectionModel().addSelectionInterval(row, row);
				if (getCellSelectionEnabled() && getColumnCount() > 0)
				{
					// If we've clicked on a row we select the last column.
					super.addColumnSelectionInterval(getColumnCount() - 1, getColumnCount() - 1);
				}
			}
		}
	}

	/**
	 * Sets / unsets the flag to lock the selection. This is needed when implementing Drag'n'Drop.
	 *
	 * @param lockSelections true to lock, false to unlock the selection
	 */
	public void setLockSelections(boolean lockSelections)
	{
		mLockSelections = lockSelections;
	}

	// ------------------------
	// --------- Public functions / methods
	// ------------------------
	/**
	 * Returns the selected rows and their values for a drag transfer.
	 *
	 * @return the data transfer object
	 */
	public TransferData getTransferData()
	{
		int[] arrSelected = this.getSelectedRows();
		Vector selVector = getSelectedValues();
		// The table itself is recorded as the source. The rows and values are taken at call time.
		return new TransferData(selVector, arrSelected, this);
	}

	/**
	 * Projects feedback onto the JTable when the mouse is dragged, indicating the drop location.
	 *
	 * @param point The mouse coordinates
	 */
	public void showDropFeedback(Point point)
	{
		// First determine the feedback index
		if (point == null || getModel().getRowCount() <= 0)
		{
			// With no point or an empty model, any line still showing is erased and the index is
			// reset to -1, so no stale marker stays.
			if (mDropFeedbackIndex > -1)
			{
				renderDropLine(mDropFeedbackIndex, false);
				mDropFeedbackIndex = -1;
			}

			return;
		}

		int index = this.rowAtPoint(point);

		// If the index returned is -1 it means they've probably pushed it
		// outside of the table bounds. In this case, check we are below
		// the entire table and adjust the index accordingly
		if (index == -1)
		{
			Rectangle visRect = this.getVisibleRect();

			if (point.y < visRect.y)
			{
				// We are above the visible region
				index = -1;
			}
			else if (point.y > visRect.getMaxY())
			{
				// below the visible region of the table
				index = getModel().getRowCount() - 1;
			}
		}

		// Adjust the row index according to the user position over the upper or
		// lower location of the item
		if (!itemInUpperHalf(point))
		{
			// A point in the lower half means the drop goes after the row. itemInUpperHalf returns
			// false for points outside every row, so an index of -1 becomes 0, and an index of
			// rowCount - 1 from below the table becomes rowCount, which is past the last row.
			index++;
		}

		// Make sure we don't try and insert into a point on table with no rows
		if (index > -1)
		{
			// Sort out the drop line feedback
			if (index != mDropFeedbackIndex && mDropFeedbackIndex > -1)
			{
				// Delete the old indicator
				renderDropLine(mDropFeedbackIndex, false);
			}

			// The line is redrawn even when the index is unchanged, so it stays visible after
			// repaints.
			renderDropLine(index, true);

			mDropFeedbackIndex = index;
		}

	}

	/**
	 * Determines whether the bulk of the item's area is in the upper or lower part. This is used to determine where an item will be
	 * dropped - above or below a given row.
	 *
	 * @param point The mouse coordinates
	 * @return true if item is in upper half
	 */
	public boolean itemInUpperHalf(Point point)
	{
		int rowIndex = this.rowAtPoint(point);
		if (rowIndex > -1)
		{
			// Get the cell location
			Rectangle cellRect = this.getCellRect(rowIndex, 0, false);
			if (cellRect.contains(point))
			{
				// Work out where the centre of the y axis is
				int centre = (int)(cellRect.getMinY() + cellRect.getHeight() / 2);
				return centre > point.y;
			}
		}

		return false;
	}

	/**
	 * Project a feedback marker on to the JTable in a highlighted colour (red).
	 *
	 * @param index The drop location 'index'
	 * @param show True to draw the feedback red line
	 */
	protected void renderDropLine(int index, boolean show)
	{
		// Index equal to the row count means the drop is after the last row. For example, with 5
		// rows and index 5, drawing uses row 4, and the line goes at that row's bottom edge
		// instead of its top.
		boolean wrapBottom = index >= getModel().getRowCount();
		int drawIndex = wrapBottom ? getModel().getRowCount() - 1 : index;
		Rectangle cellRect = this.getCellRect(drawIndex, drawIndex, false);
		int y = 0;

		// Draw the line above the row, or below the last row when past the end
		if (cellRect != null)
		{
			// Above-the-row placement uses the cell's top y. For the past-the-end case, the height
			// is added to get the bottom edge.
			y = (int)(wrapBottom ? (cellRect.getY() + cellRect.getHeight()) : cellRect.getY());
		}

		Graphics g = getGraphics();

		// Draw just the line segment only
		boolean selected = this.isRowSelected(index);
		// Hiding the line means painting over it in the colour the row would show, so a selected
		// row gets the selection background.
		Color drawColour = selected ? getSelectionBackground() : getBackground();
		g.setColor(show ? Color.red : drawColour);
		g.drawLine(0, y, this.getWidth(), y);

		// The Graphics came from getGraphics(), so it is released here. The line is drawn straight
		// onto the screen and is not part of normal painting.
		g.dispose();
	}

	/**
	 * @return the Drop feedback index
	 */
	public int getDropFeedbackIndex()
	{
		return mDropFeedbackIndex;
	}

	/**
	 * Accessor for the table focus highlighter.
	 *
	 * @return the focus highlighter instance
	 */
	public FocusHighlighter getFocusHighlighter()
	{
		return mFocusHighlighter;
	}

	/**
	 * This indicates whether the list will accept dragged items on itself, defaults to true
	 *
	 * @return true if drag is supported
	 */
	public boolean isDragSupported()
	{
		return mDragSupported;
	}

	public void setDragSupported(boolean flag)
	{
		mDragSupported = flag;
	}

	/**
	 * @return The focus cell, or null if the lead cell isn't selected
	 */
	public Point getFocusCell()
	{
		Point focusCell = null;

		Point lead = getLeadSelectionCell();
		if (lead != null)
		{
			// The focus cell needs both the lead row and the lead column to be selected. A copy is
			// returned, so callers cannot move the lead through it.
			boolean rowSelected = getSelectionModel().isSelectedIndex(lead.y);
			boolean colSelected = getColumnModel().getSelectionModel().isSelectedIndex(lead.x);

			boolean leadSelected = rowSelected && colSelected;

			if (leadSelected)
			{
				focusCell = new Point(lead);
			}
		}
		return focusCell;
	}

	/**
	 * @return The lead selection cell
	 */
	public Point getLeadSelectionCell()
	{
		Point leadCell = null;

		int row = getSelectionModel().getLeadSelectionIndex();
		int col = getColumnModel().getSelectionModel().getLeadSelectionIndex();

		// A lead index of -1 on either axis means there is no lead, so null is returned.
		if (col > -1 && row > -1)
		{
			// Give the point the x,y (col,row) coordinates
			leadCell = new Point(col, row);
		}

		return leadCell;
	}

	/**
	 * Returns an list of the <code>Object</code>s selected, or an empty list if nothing is selected. The object types returned are the
	 * same as supplied by the originating <code>DefaultTableModel</code> used by this table.
	 *
	 * @return A <code>List</code> of values
	 */
	public Vector<Object[]> getSelectedValues()
	{
		Vector<Object[]> list = new Vector<Object[]>();
		DefaultTableModel model = getDefaultTableModel();
		// Without a DefaultTableModel, the result is an empty list, not null.
		if (model != null)
		{
			int[] indices = getSelectedRows();
			for (int row : indices)
			{
				// Each array is sized to the current column count, one value per column.
				Object[] localArr = new Object[getColumnCount()];
				// Extract each cell value for the selected row; a TableSorter maps the view row to
				// its model's row.
				for (int j = 0; j < getColumnCount(); j++)
				{
					Object value = getModel().getValueAt(row, j);
					localArr[j] = value;
				}

				list.add(localArr);
			}
		}
		return list;
	}

	/**
	 * Returns the <code>TableModel</code> instance <b>irrespective </b> of whether the <code>JTable</code> model has been wrapped
	 * within a <code>TableSorter</code>
	 *
	 * @return the <code>DefaultTableModel</code> instance
	 */
	public DefaultTableModel getDefaultTableModel()
	{
		DefaultTableModel tm = null;
		TableModel currModel = getModel();

		if (currModel instanceof DefaultTableModel)
		{
			tm = (DefaultTableModel)currModel;
		}
		// The sorter is checked after the plain case and unwraps to its inner model. Null is
		// returned when neither check matches.
		if (currModel instanceof TableSorter)
		{
			TableModel localModel = ((TableSorter)currModel).getTableModel();
			if (localModel instanceof DefaultTableModel)
			{
				tm = (DefaultTableModel)localModel;
			}
		}

		return tm;
	}

	/**
	 * This methods pushes changes in the order of row data as represented in the UI up to the Model. This seems a somewhat drastic method,
	 * doing away with the previous contents of the model, and giving it the modified data in the 'set order'.
	 */
	public void pushOrderFromViewToModel()
	{
		// Reordering only has meaning when a TableSorter wraps the model. For a plain model,
		// nothing happens.
		if (!(getModel() instanceof TableSorter))
			return;
		TableSorter sortModel = (TableSorter)getModel();

		int rows = getDefaultTableModel().getRowCount();
		// With zero rows nothing is allocated, and the method leaves the model untouched.
		int[] arrIndices = rows > 0 ? new int[rows] : null;
		// Extract the set indices of rows from the view...
		if (arrIndices != null)
		{
			if (arrIndices.length > 0)
			{
				for (int i = 0; i < arrIndices.length; i++)
				{
					// Each view position is mapped to its model row, so arrIndices[i] is the model
					// row currently shown at view row i.
					arrIndices[i] = sortModel.modelIndex(i);
				}
			}
			// Get the 'set order content' based on these indices...
			@SuppressWarnings("unchecked")
			Vector<Vector> vector = (Vector<Vector>)getDefaultTableModel().getDataVector();
			Vector orderVect = new Vector();
			for (int row : arrIndices)
			{
				// Row Vectors are collected by reference before the model is cleared. With 3 rows
				// and view-to-model indices [2, 0, 1], orderVect holds model rows 2, 0 and 1 in
				// that order, and they are re-added in that order.
				Object val = vector.get(row);
				orderVect.add(val);
			}

			// Clear old model contents
			for (int cnt = 0; cnt < rows; cnt++)
			{
				// Rows are always removed from the top. After each removal the remaining rows
				// shift up, so this loop empties the model. The row Vectors are still held in
				// orderVect, so none of the data is lost.
				getDefaultTableModel().removeRow(0);
			}

			// Insert newly assembled set order contents to model...
			for (@SuppressWarnings("unchecked")
			Iterator<Vector> iter = orderVect.iterator(); iter.hasNext();)
			{
				Vector row = iter.next();
				getDefaultTableModel().addRow(row);
			}
		}
	}

	public void selectFirstCell()
	{
		// Row 0 and column 0 are selected on both selection models, and this runs again whenever
		// the model is replaced.
		getSelectionModel().setSelectionInterval(0, 0);
		getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
	}


	/**
	 * Holds the selected rows, their values and the source component of a drag transfer.
	 */
	public class TransferData implements Cloneable
	{
		private int[]            mSelectedRows;
		private Vector<Object[]> mVectorData;
		private JComponent       mSource;

		/**
		 * @param vectorData The values of the selected rows
		 * @param selectedRows The selected rows
		 * @param source The source component
		 */
		public TransferData(Vector<Object[]> vectorData, int[] selectedRows, JComponent source)
		{

			this.mVectorData = vectorData;
			this.mSelectedRows = selectedRows;
			this.mSource = source;
		}

		// ------------------
		// Accessors & mutators
		// ------------------
		/**
		 * @return Returns A list of selected rows
		 */
		public int[] getSelectedRows()
		{
			return mSelectedRows;
		}

		/** @return Returns the values of the selected rows. */
		public Vector<Object[]> getVectorData()
		{
			return mVectorData;
		}

		/**
		 * @return Returns the source component
		 */
		public JComponent getSource()
		{
			return mSource;
		}


		/**
		 * @param source The new source
		 */
		public void setSource(JComponent source)
		{
			this.mSource = source;
		}


		/**
		 * Clones the object.
		 *
		 * @return A copy of the transfer data object
		 */
		public Object clone() throws CloneNotSupportedException
		{

			// Vector.clone is shallow. The clone gets its own list and its own index array, but
			// the row arrays and the source component are shared with the original.
			TransferData newObj = (TransferData)super.clone();
			newObj.mVectorData = (Vector)mVectorData.clone();
			newObj.mSelectedRows = (int[])mSelectedRows.clone();

			return newObj;
		}
	}

}
