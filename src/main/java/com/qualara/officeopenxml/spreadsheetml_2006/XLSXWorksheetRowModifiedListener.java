package com.qualara.officeopenxml.spreadsheetml_2006;

/**
 * Listener interface for row modified events
 */
public interface XLSXWorksheetRowModifiedListener {
	/**
	 * @callback When a row has been modified
	 * @param pRow - the row which was modified
	 * @param pRowNum - the row number
	 */
	void workSheetRowModifed(XLSXWorksheetRow pRow, int pRowNum);
}
