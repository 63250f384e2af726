package com.qualara.officeopenxml.spreadsheetml_2006;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import org.openxmlformats.schemas.spreadsheetml._2006.main.C;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Row;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellType;

/*
 * Representation of a row in an XLSX document that has values populated in the row.
 * 
 */

public class XLSXWorksheetRow {

	/**
	 * Rows are at most 409 points high.
	 */
	public final static int MAX_XLSX_ROW_HEIGHT = 409; // points in Excel

	private Row fRow = null;
	/**
	 * Keyed by zero-based column index, which keeps the cells in column order for output.
	 */
	private final TreeMap<Long, XLSXWorksheetRowCell> fInternalCells;

	final private ArrayList<XLSXWorksheetRowCellAddedListener> fCellAddedListeners = new ArrayList<XLSXWorksheetRowCellAddedListener>();
	final private ArrayList<XLSXWorksheetRowModifiedListener> fRowModifiedListeners = new ArrayList<XLSXWorksheetRowModifiedListener>();

	private XLSXWorksheetRow() {
		fInternalCells = new TreeMap<Long, XLSXWorksheetRowCell>();
	}

	@SuppressWarnings("unchecked")
	protected XLSXWorksheetRow(Row row) {

		this();
		fRow = row;

		for (C cellRef : fRow.getC()) {
			XLSXWorksheetRowCell worksheetRowCell = new XLSXWorksheetRowCell(cellRef);

			// Add to the internal, column number based lookup
			long rn = XLSXDimensionHelper.excelCellRefToColumnInt(cellRef.getR());
			// The column number from the cell reference is one-based. For example, "C5" gives 3
			// and is stored under key 2.
			fInternalCells.put((rn - 1), worksheetRowCell); // zero index
															// internally
		}

		// Only the first spans entry is reported. Listeners cannot be attached yet when this runs
		// inside the constructor, so this notification reaches nobody.
		if (fRow.getSpansCount() > 0) {
			XLSXSpan spans = XLSXDimensionHelper.getSpanFromString(fRow.getSpans(0));

			notifyCellAddedListeners(null, spans.getStartCol());
			notifyCellAddedListeners(null, spans.getEndCol());
		}

	}

	protected Row getRow() {
		return fRow;
	}

	public XLSXWorksheetRowCell createNewCell(int colInx) { // colInx beginning
															// with 0
		// Create a raw <C> cell entry. Clear all attributes that will not be
		// needed for a blank cell. All other attribute values (style, etc. are
		// set to default)
		C cell = new C();
		cell.setT(null); // s=n
		cell.deleteS(); // style
		cell.deleteCm(); // cell meta data index
		cell.deleteVm(); // value meta data index

		XLSXWorksheetRowCell worksheetRowCell = new XLSXWorksheetRowCell(cell);
		addNewCellToInternalSet(worksheetRowCell, colInx);

		return worksheetRowCell;
	}

	public XLSXWorksheetRowCell createNewNumericCell(int colInx) { // with
																	// column
																	// 0,1,2..
		XLSXWorksheetRowCell worksheetRowCell = new XLSXWorksheetRowCell(ST_CellType.N); // s=n
		addNewCellToInternalSet(worksheetRowCell, colInx);

		return worksheetRowCell;
	}

	public XLSXWorksheetRowCell createNewInlineStringCell(int colInx) { // with
																		// column
																		// 0,1,2..
		XLSXWorksheetRowCell worksheetRowCell = new XLSXWorksheetRowCell(ST_CellType.INLINESTR); // s=inlinestr
		addNewCellToInternalSet(worksheetRowCell, colInx);

		return worksheetRowCell;
	}

	private void addNewCellToInternalSet(XLSXWorksheetRowCell wrc, int colInx) {
		// The reference is made from the column letters and the one-based row number. For example,
		// column 1 on row 4 gives "B4".
		wrc.getCell().setR(XLSXDimensionHelper.excelColumnIndexToStr(colInx) + fRow.getR());

		// Replaces any cell already held at this column.
		fInternalCells.put((long) colInx, wrc); // colInx beginning with 0

		notifyCellAddedListeners(wrc, colInx);
		notifyRowModifiedListeners(this, (int) fRow.getR());
	}

	protected XLSXWorksheetRowCell[] getModifiedCells() {
		return fInternalCells.values().toArray(new XLSXWorksheetRowCell[fInternalCells.entrySet().size()]);
	}

	/*
	 * Add a listener whenever the Row has been modified in some form
	 */
	public void addWorksheetRowModifiedListener(XLSXWorksheetRowModifiedListener listener) {
		fRowModifiedListeners.add(listener);
	}

	public void removeWorksheetRowModifiedListener(XLSXWorksheetRowModifiedListener listener) {
		fRowModifiedListeners.remove(listener);
	}

	/*
	 * Add a listener whenever a cell has been added, because you might need to
	 * keep tabs on the dimension / range / span of the row for some scenarios.
	 */
	public void addWorksheetRowCellAddedListener(XLSXWorksheetRowCellAddedListener listener) {
		fCellAddedListeners.add(listener);
	}

	public void removeWorksheetRowCellAddedListener(XLSXWorksheetRowCellAddedListener listener) {
		fCellAddedListeners.remove(listener);
	}

	private void notifyCellAddedListeners(XLSXWorksheetRowCell cell, int colNum) {
		Iterator<XLSXWorksheetRowCellAddedListener> iterator = fCellAddedListeners.iterator();
		while (iterator.hasNext()) {
			XLSXWorksheetRowCellAddedListener listener = iterator.next();
			listener.workSheetRowCellAdded(cell, colNum);
		}
	}

	private void notifyRowModifiedListeners(XLSXWorksheetRow row, int rowNum) {
		Iterator<XLSXWorksheetRowModifiedListener> iterator = fRowModifiedListeners.iterator();
		while (iterator.hasNext()) {
			XLSXWorksheetRowModifiedListener listener = iterator.next();
			listener.workSheetRowModifed(row, rowNum);
		}

	}

	public XLSXWorksheetRowCell getExistingCell(long colInx) {

		// A negative index returns null instead of being looked up.
		if (colInx < 0) {

			return null;
		}

		// Return cell if found, otherwise null
		return fInternalCells.get(colInx);
	}

	public double getRowHeight() {

		// Returns -1 when the row has no explicit height. The value is in points, with no upper
		// limit applied here.
		double height = -1;
		if (fRow.hasHt()) {
			height = fRow.getHt();
		}

		return height;
	}

	public void setRowHeight(double height) {

		// The height is written without checking it against MAX_XLSX_ROW_HEIGHT.
		fRow.setHt(height);
		fRow.setCustomHeight(true);

		notifyRowModifiedListeners(this, (int) fRow.getR());

	}

}
