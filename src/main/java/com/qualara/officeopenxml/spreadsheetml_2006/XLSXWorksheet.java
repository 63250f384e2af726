package com.qualara.officeopenxml.spreadsheetml_2006;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.TreeMap;

import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Col;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetCols;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetDimension;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Col;
import org.openxmlformats.schemas.spreadsheetml._2006.main.MergeCell;
import org.openxmlformats.schemas.spreadsheetml._2006.main.MergeCells;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Row;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Sheet;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Worksheet;

/*
 * Class representation of a worksheet in an XLSX document.
 * 
 */
public class XLSXWorksheet implements XLSXWorksheetRowCellAddedListener, XLSXWorksheetRowModifiedListener {

	// Limits per Excel / worksheet specification
	public final static int MAX_XLSX_ROWS_PER_SHEET = 1048576 - 1;
	/**
	 * Each limit is the Excel maximum minus one, which makes it the largest zero-based index (or
	 * the largest count below the cap).
	 */
	public final static int MAX_XLSX_CHARS_PER_CELL = 32767 - 1;
	public final static int MAX_XLSX_COL_WIDTH = 255; // characters
	public final static int MAX_XLSX_COLS_PER_SHEET = 16384 - 1;

	private Worksheet fWorksheet = null;
	private Sheet fSheetInfo = null;
	/**
	 * Keyed by zero-based row index, which is the row's r attribute minus one. A TreeMap keeps the
	 * rows ordered for output and for firstKey() and lastKey().
	 */
	private TreeMap<Long, XLSXWorksheetRow> fInternalRows = null;
	private boolean fInternalRowsModified = false;
	/**
	 * Keyed by zero-based column. A single <col> spanning min..max is stored once per column it
	 * covers, so several keys can share one Col object.
	 */
	protected TreeMap<Long, Col> fInternalColWidths = null;
	private boolean fInternalColWidthsModified = false;
	private boolean fMergedCellsModified = false;
	/**
	 * These are one-based and only ever widen, through workSheetRowCellAdded. They start at 1, so
	 * column A is always inside the span.
	 */
	private int fFirstColumnOfData = 1; // inclusive
	private int fLastColumnOfData = 1; // inclusive

	/**
	 * Creates a model representation of an XLSX worksheet.
	 * 
	 * @param worksheet - The worksheet to load
	 */
	@SuppressWarnings("unchecked")
	protected XLSXWorksheet(Worksheet worksheet) {

		fWorksheet = worksheet;
		fInternalRows = new TreeMap<Long, XLSXWorksheetRow>();

		// Go thru the rows, grabbing both the row and the cell contents
		Enumeration<Row> rows = fWorksheet.getCT_WorksheetSheetData().enumerateRow();
		while (rows.hasMoreElements()) {
			Row row = rows.nextElement();

			// The listeners are registered only after the XLSXWorksheetRow constructor finishes.
			// As a result, span notifications from rows being loaded never reach this sheet.
			XLSXWorksheetRow worksheetRow = new XLSXWorksheetRow(row);
			worksheetRow.addWorksheetRowCellAddedListener(this);
			worksheetRow.addWorksheetRowModifiedListener(this);

			// The file's row number is one-based, while the internal key is zero-based.
			fInternalRows.put(row.getR() - 1L, worksheetRow);

		}
		// Widen the column span to the loaded sheet's dimension
		if (fWorksheet.getCT_WorksheetDimension() != null) {
			workSheetRowCellAdded(null, getLastColNum());
		}

		// Go thru the <cols>
		fInternalColWidths = new TreeMap<Long, Col>();
		if (fWorksheet.getCT_WorksheetColsCount() > 0) {
			Enumeration<CT_Col> colWidths = fWorksheet.getCT_WorksheetCols(0).enumerateCol();
			while (colWidths.hasMoreElements()) {
				CT_Col col = colWidths.nextElement();

				// The range is clamped to columns 1..16384, so a malformed min or max cannot run
				// the loop outside the sheet.
				long firstCol = Math.max(col.getMin(), 1L);
				long lastCol = Math.min(col.getMax(), MAX_XLSX_COLS_PER_SHEET + 1L);
				for (long i = firstCol; i <= lastCol; i++) {
					// Every column in the range points to the same Col instance. Changing its
					// width through setColumnWidth therefore changes all the columns that share
					// it.
					fInternalColWidths.put(i - 1L, (Col) col);
				}

			}
		}

	}

	public boolean isInternalRowsModified() {
		return fInternalRowsModified;
	}

	public boolean isInternalColWidthsModified() {
		return fInternalColWidthsModified;
	}

	public Worksheet getWorksheet() {
		return fWorksheet;
	}

	/*
	 * Rows and columns are treated as 0 indexed, to match what is stored in
	 * fInternalRows. But strCellRef's, cellRef using, will still be 1 indexed,
	 * to match existing algorithms used for cell address lookups.
	 * 
	 * However, when extracting a column part, e.g. "BC" from reference
	 * "BC1048576", then the string amount is NOT zero indexed. This zero
	 * indexing is done in methods within XLSXDimensionHelper
	 */

	public int getLastRowNum() {
		CT_WorksheetDimension dim = fWorksheet.getCT_WorksheetDimension();
		XLSXRange range = XLSXDimensionHelper.getRangeFromDimension(dim);

		// An end row of 0 or less means no usable dimension, and 0 is returned. An empty sheet and
		// a one-row sheet therefore give the same answer.
		if (range.getEndRow() > 0) {
			return range.getEndRow() - 1;
		} else {
			return 0;
		}
	}

	public int getLastColNum() {
		CT_WorksheetDimension dim = fWorksheet.getCT_WorksheetDimension();
		XLSXSpan range = XLSXDimensionHelper.getRangeFromDimension(dim);

		if (range.getEndCol() > 0) {
			return range.getEndCol() - 1;
		} else {
			return 0;
		}
	}

	public short getDefaultColumnWidth() {
		// The cast to short drops any fraction, so a default width of 8.43 becomes 8.
		short width = (short) fWorksheet.getCT_WorksheetSheetFormatPr().getDefaultColWidth();
		if (width == 0) {
			// no default column width. Then check for the "base" column width,
			// which is usually set.
			width = (short) fWorksheet.getCT_WorksheetSheetFormatPr().getBaseColWidth();
			if (width == 0) {
				// Didn't find base width. Assume its 8 character widths
				width = 8;
			}
		}
		return width;
	}

	/**
	 * The row height in points is scaled to twentieths of a point. For example, 15 pt becomes 300.
	 */
	public short getDefaultRowHeight() {
		// Gets the row height in points and multiplies it by 20
		return (short) (getDefaultRowHeightInPoints() * 20);
	}

	public float getDefaultRowHeightInPoints() {
		float rowHeightInPoints = 0f;
		if (fWorksheet.getCT_WorksheetSheetFormatPr() != null) {
			rowHeightInPoints = (float) fWorksheet.getCT_WorksheetSheetFormatPr().getDefaultRowHeight();

		}
		// Returns 0 when the sheet has no sheetFormatPr element.
		return rowHeightInPoints;
	}

	public XLSXWorksheetRow getRow(int rowNum) {
		XLSXWorksheetRow row = fInternalRows.get((long) rowNum);
		return row;
	}

	public void setRow(XLSXWorksheetRow newRow, int rowNum) {
		fInternalRows.put((long) rowNum, newRow);
		fInternalRowsModified = true;
	}

	public int getColumnWidth(int columnIndex) {
		// columnIndex is zero indexed
		Col column = fInternalColWidths.get((long) columnIndex);
		Double colWidth = null;
		if (column == null) {
			// no width explicit set - return default.
			colWidth = new Double(getDefaultColumnWidth());
		} else {
			// The stored width is in characters.
			colWidth = column.getWidth();
		}

		// return as 1/256th of a character width
		return (int) (colWidth * 256);
	}

	public double getRowHeight(int rowIndex) {
		XLSXWorksheetRow row = fInternalRows.get((long) rowIndex);
		double height = 0;

		// Unlike getRowHeight() on a row, this default is in twentieths of a point, not points. A
		// row with no ht returns -1.
		if (row == null) {
			// No row exists. Will need to return default row height.
			height = getDefaultRowHeight();
		} else {
			height = row.getRowHeight();
		}
		return height;
	}

	public void setColumnWidth(int columnIndex, int width) {
		// The check uses integer division, so widths up to 255 characters plus 255/256 still pass.
		if ((width / 256) > MAX_XLSX_COL_WIDTH)
			return;

		// columnIndex is zero indexed, width given in 1/256th of a character
		// width
		double widthInChars = width / 256.0;

		Col column = fInternalColWidths.get((long) columnIndex);
		if (column == null) {
			// Column has not explicitly set width. Create one
			column = new Col();
			// The Col is one-based and covers only this single column.
			column.setMax(columnIndex + 1); // matches Excel range of 1 to max.
			column.setMin(columnIndex + 1);
			column.setCustomWidth(true);
			column.deleteStyle(); // no default style
			column.deleteOutlineLevel();
		}
		column.setWidth(widthInChars);
		// If the existing Col is shared by a multi-column range, every column in that range takes
		// on the new width.
		fInternalColWidths.put((long) columnIndex, column);

		fInternalColWidthsModified = true;

	}

	public void mergeCells(int firstRow, int lastRow, int firstCol, int lastCol) {
		// Zero indexed
		if ((firstRow > XLSXWorksheet.MAX_XLSX_ROWS_PER_SHEET) || (lastRow > XLSXWorksheet.MAX_XLSX_ROWS_PER_SHEET))
			throw new IllegalArgumentException("rowFrom or rowTo greater than maximum (" + MAX_XLSX_ROWS_PER_SHEET
					+ ") row number allowed.");

		if ((firstRow < 0) || (lastRow < 0))
			throw new IllegalArgumentException("rowFrom or rowTo less than minimum (0) row number allowed.");

		if ((firstCol > XLSXWorksheet.MAX_XLSX_COLS_PER_SHEET) || (lastCol > XLSXWorksheet.MAX_XLSX_COLS_PER_SHEET))
			throw new IllegalArgumentException("colFrom or colTo greater than maximum ("
					+ XLSXWorksheet.MAX_XLSX_COLS_PER_SHEET + ") column number allowed.");

		if ((firstCol < 0) || (lastCol < 0))
			throw new IllegalArgumentException("colFroms or colTo less than minimum (0) column number allowed.");

		MergeCell mergeCell = new MergeCell();

		// The columns become letters, and the rows become one-based. For example, (0,1,0,2) gives
		// "A1:C2".
		mergeCell.setRef(XLSXDimensionHelper.excelColumnIndexToStr(firstCol) + (firstRow + 1) + ':'
				+ XLSXDimensionHelper.excelColumnIndexToStr(lastCol) + (lastRow + 1));

		if (fWorksheet.getMergeCells() == null) {
			fWorksheet.setMergeCells(new MergeCells());
		}

		// First, check whether there is already a merge cell represented by
		// this coordinate. Add it to the OXML if not.
		boolean modify = false;
		@SuppressWarnings("unchecked")
		Enumeration<MergeCell> mergeCells = fWorksheet.getMergeCells().enumerateMergeCell();
		while (mergeCells.hasMoreElements()) {
			MergeCell mergeCellItem = mergeCells.nextElement();
			// Only an identical reference string counts as a duplicate. Overlapping ranges are
			// still added.
			if (mergeCell.getRef().equals(mergeCellItem.getRef())) {
				modify = true;
				break;
			}
		}

		if (!modify) {
			fWorksheet.getMergeCells().addMergeCell(mergeCell); // This appends
																// to end of
																// set
			workSheetRowCellAdded(null, firstCol);
			workSheetRowCellAdded(null, lastCol);
			fMergedCellsModified = true;
		}

	}

	public boolean isMergedCellsModified() {
		return fMergedCellsModified;
	}

	public XLSXWorksheetRow createRow(int rowIndex) {
		// Only the upper bound is checked. Beyond that limit this returns null instead of
		// throwing.
		if (rowIndex > MAX_XLSX_ROWS_PER_SHEET)
			return null;

		// 'rowIndex' is zero indexed
		XLSXWorksheetRow worksheetRow = fInternalRows.get((long) rowIndex);
		if (worksheetRow == null) {
			Row row = new Row();
			row.setR(rowIndex + 1);
			row.deleteOutlineLevel();
			row.deleteS();

			worksheetRow = new XLSXWorksheetRow(row);
			worksheetRow.addWorksheetRowCellAddedListener(this);
			worksheetRow.addWorksheetRowModifiedListener(this);

			fInternalRows.put((long) rowIndex, worksheetRow);
		}
		// Set even when the row already existed.
		fInternalRowsModified = true;

		return worksheetRow;
	}

	protected CT_WorksheetCols getModifiedColWidths() {

		CT_WorksheetCols cols = new CT_WorksheetCols();

		Iterator<Entry<Long, Col>> iter = fInternalColWidths.entrySet().iterator();
		Col previous = null;

		while (iter.hasNext()) {
			Entry<Long, Col> entry = iter.next();
			// A Col shared by several columns is written only once
			if (entry.getValue() != previous) {
				cols.addCol(entry.getValue());
			}
			previous = entry.getValue();
		}

		return cols;

	}

	protected XLSXWorksheetRow[] getModifiedRows() {

		// Update the dimension for the sheet
		CT_WorksheetDimension dim = new CT_WorksheetDimension();

		// Fix up the span entries for the modified rows
		Iterator<Entry<Long, XLSXWorksheetRow>> iter = fInternalRows.entrySet().iterator();

		while (iter.hasNext()) {

			Entry<Long, XLSXWorksheetRow> entry = iter.next();

			XLSXWorksheetRowCell[] cells = entry.getValue().getModifiedCells();

			// The row's <c> list is rebuilt from the internal cells, in column order, so cells
			// added through the wrapper are written out.
			if (entry.getValue().getRow().getCCount() > 0) {
				entry.getValue().getRow().removeAllC();
			}

			for (XLSXWorksheetRowCell cell : cells) {
				entry.getValue().getRow().addC(cell.getCell());
			}

			// Every row gets the same sheet-wide span, not the range of its own cells.
			if (entry.getValue().getRow().getSpansCount() > 0) {
				entry.getValue().getRow().setSpans(0, fFirstColumnOfData + ":" + fLastColumnOfData);
			} else {
				entry.getValue().getRow().addSpans(fFirstColumnOfData + ":" + fLastColumnOfData);
			}

		}

		// The spans are one-based and excelColumnIndexToStr takes a zero-based index, hence the
		// minus one. firstKey() throws NoSuchElementException when the sheet has no rows.
		dim.setRef(XLSXDimensionHelper.excelColumnIndexToStr(fFirstColumnOfData - 1)
				+ (fInternalRows.firstKey() + 1) + ':'
				+ XLSXDimensionHelper.excelColumnIndexToStr(fLastColumnOfData - 1) + (fInternalRows.lastKey() + 1));
		fWorksheet.setCT_WorksheetDimension(dim);
		return fInternalRows.values().toArray(new XLSXWorksheetRow[fInternalRows.entrySet().size()]);

	}

	@Override
	public void workSheetRowCellAdded(XLSXWorksheetRowCell newCell, int colNum) {

		// colNum is zero-based, while the tracked span is one-based.
		fFirstColumnOfData = Math.min(fFirstColumnOfData, colNum + 1); // inclusive
		fLastColumnOfData = Math.max(fLastColumnOfData, colNum + 1); // inclusive

	}

	@Override
	public void workSheetRowModifed(XLSXWorksheetRow row, int rowNum) {
		fInternalRowsModified = true;
	}

	public String getWorksheetSheetname() {
		// fSheetInfo stays null until setSheetInfo is called.
		return fSheetInfo.getName();
	}

	public String getWorksheetRid() {
		return fSheetInfo.getId();
	}

	protected void setSheetInfo(Sheet sheetInfo) {
		fSheetInfo = sheetInfo;
	}

}
