package com.qualara.bagpipe.factory;

import com.ibm.statistics.lighttable.ICellText;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.util.LtCellFormatter;

/**
 * Forwards every ICellText call to the static native methods of the same name, as PivotTableImpl
 * and DisplayHeadingsImpl do; a cell text is named only by the handles the caller passes in.
 */
public class CellTextImpl extends ICellText {

	static {
		try {
			// the same library as PivotTable and DisplayHeadings
			System.loadLibrary("jniviewer");
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private static CellTextImpl sCellText = null;

	public static CellTextImpl getInstance() {
		if (sCellText == null) {
			sCellText = new CellTextImpl();
		}
		return sCellText;
	}

	public void SetNumber(long tableHandle, long cellHandle, double number) {
		CellSetNumber(tableHandle, cellHandle, number);
	}

	public void SetStyles(long tableHandle, String fontFamily, String fgColor, String bgColor, byte size,
			boolean bold, boolean italic, boolean underline, boolean strikeout) {
		CellSetStyles(tableHandle, fontFamily, fgColor, bgColor, size, bold, italic, underline, strikeout);
	}

	public void fillInCellData(CellData cell, long tableHandle, long cellHandle, LtCellFormatter cellFormatter) {
		CellFillInCellData(cell, tableHandle, cellHandle, cellFormatter);
	}

	public void fillInCellDataEx(HeaderCellData headerCellData, long tableHandle, long cellHandle,
			LtCellFormatter cellFormatter) {
		CellFillInCellDataEx(headerCellData, tableHandle, cellHandle, cellFormatter);
	}

	private static native void CellSetNumber(long tableHandle, long cellHandle, double number);

	private static native void CellSetStyles(long tableHandle, String fontFamily, String fgColor, String bgColor,
			byte size, boolean bold, boolean italic, boolean underline, boolean strikeout);

	private static native void CellFillInCellData(CellData cell, long tableHandle, long cellHandle,
			LtCellFormatter cellFormatter);

	private static native void CellFillInCellDataEx(HeaderCellData headerCellData, long tableHandle,
			long cellHandle, LtCellFormatter cellFormatter);
}
