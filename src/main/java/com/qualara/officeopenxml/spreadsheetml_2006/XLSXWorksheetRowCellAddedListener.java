package com.qualara.officeopenxml.spreadsheetml_2006;

/**
 * Listener interface for cell added events
 */
public interface XLSXWorksheetRowCellAddedListener {
	/**
	 * @callback When a cell is added
	 * @param pCell - the cell which was added
	 * @param pColumn - the column that the cell was added to
	 */
	void workSheetRowCellAdded(XLSXWorksheetRowCell pCell, int pColumn);
}
