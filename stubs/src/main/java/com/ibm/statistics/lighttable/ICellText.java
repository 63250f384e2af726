// Stand-in for com.ibm.statistics.lighttable.ICellText (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable;

import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.util.LtCellFormatter;

public abstract class ICellText {

    static final String MISSING = "the pivot table engine (com.ibm.statistics.lighttable) is not installed";

    public abstract void SetNumber(long tableHandle, long cellHandle, double number);

    public abstract void SetStyles(long handle, String text, String text2, String text22, byte code, boolean flag, boolean flag2, boolean flag22, boolean flag222);

    public abstract void fillInCellData(CellData cell, long tableHandle, long cellHandle, LtCellFormatter cellFormatter);

    public abstract void fillInCellDataEx(HeaderCellData headerCellData, long tableHandle, long cellHandle, LtCellFormatter cellFormatter);

    /** Sets a number cell's display format (the format packed in one int). */
    public void SetNumberFormat(long cellHandle, int format) {
        throw new UnsupportedOperationException(MISSING);
    }

    /** Replaces a cell's text. */
    public void SetString(long tableHandle, long cellHandle, String text) {
        throw new UnsupportedOperationException(MISSING);
    }
}
