package com.qualara.java_client.ui.doc_types.data.undo;

import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.OBS;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.resources.ResUtil;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * Adds empty cases to the data window's data set (each with system-missing in its first
 * variable, as the server then holds a case there) and keeps the change in the window's undo
 * history: undo drops the cases again (SELECT IF on $CASENUM), redo adds them again. Made as
 * {@code new RowInsertEdit(frame, startRow, count)}; the constructor does the change.
 */
public class RowInsertEdit extends AbstractUndoableEdit {

    private static final long serialVersionUID = 1L;

    private final DataFrame mFrame;
    private final long mStartRow;
    private final long mNumRows;
    private boolean mSignificant = false;

    public RowInsertEdit(DataFrame frame, long startRow, long numRows) {
        mFrame = frame;
        // A negative start or count is taken as 0. With a count of 0, insert does nothing and the
        // edit never reaches the undo history.
        mStartRow = Math.max(0, startRow);
        mNumRows = Math.max(0, numRows);
        // Only an insert that took place is recorded. Without a frame, a data source, a cache
        // manager, any variable or any rows, the undo manager gets nothing.
        if (insert() && frame != null && frame.getUndoManager() != null) {
            frame.getUndoManager().addEdit(this);
        }
    }

    public long getStartRow() {
        return mStartRow;
    }

    public long getRowCount() {
        return mNumRows;
    }

    /** Whether the edit counts as a change of its own in the undo history (the menu shows it). */
    public RowInsertEdit setIsSignificant(boolean significant) {
        mSignificant = significant;
        return this;
    }

    @Override
    public boolean isSignificant() {
        return mSignificant;
    }

    @Override
    public String getPresentationName() {
        return ResUtil.getString("IDS_INSERT_CASES");
    }

    @Override
    public void undo() throws CannotUndoException {
        // AbstractUndoableEdit throws when the edit can't be undone now, so the SELECT IF never
        // runs twice for one insert.
        super.undo();
        if (mNumRows > 0) {
            // $CASENUM counts from 1 and rows from 0. With startRow 4 and 3 rows, RANGE($CASENUM,
            // 5, 7) drops rows 4 to 6.
            long first = mStartRow + 1;
            long last = mStartRow + mNumRows;
            SyntaxMgr.getSyntaxMgr().executeSyntax(
                "SELECT IF NOT(RANGE($CASENUM, " + first + ", " + last + ")).\nEXECUTE.\n");
        }
    }

    @Override
    public void redo() throws CannotRedoException {
        // Checked first for the same reason as undo, so the cases are not added twice.
        super.redo();
        insert();
    }

    private boolean insert() {
        ISpssDataSrc src = mFrame == null || mFrame.getDataView() == null ? null : mFrame.getDataView().getDataSrc();
        if (src == null || src.getCacheMgr() == null || src.columnCount() == 0 || mNumRows == 0) {
            return false;
        }
        // The rows are startRow to startRow + numRows - 1. Each gets a value only in variable 0.
        for (long r = mStartRow; r < mStartRow + mNumRows; r++) {
            src.getCacheMgr().setCellValue(r, 0, new OBS(OBS.SYSMIS), true);
        }
        // Without the refresh the view would not show the new cases.
        mFrame.getDataView().refreshData();
        return true;
    }
}
