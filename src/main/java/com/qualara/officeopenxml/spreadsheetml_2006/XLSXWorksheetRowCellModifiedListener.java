package com.qualara.officeopenxml.spreadsheetml_2006;

/**
 * Listener interface for worksheet cell modification events
 */
public interface XLSXWorksheetRowCellModifiedListener {
	/**
	 * @callback When a cell has been modifed
	 * @param pCell - the cell which was modifed
	 * @param pColumn - the column that the cell was in
	 */
	void workSheetRowCellModifed(XLSXWorksheetRowCell pCell, int pColumn);
}
