package com.qualara.java_client.ui.doc_types.data.undo;

import com.qualara.java_client.ui.doc_types.data.DataView;
import com.qualara.java_client.ui.resources.ResUtil;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * A column width changed by dragging a column's header edge in the data view, kept in the
 * data window's undo history. With several whole columns selected, every one of them takes the
 * dragged column's new width. Made as {@code new TableColumnWidthEdit(...)}; the constructor
 * applies the width and records the edit.
 */
public class TableColumnWidthEdit extends AbstractUndoableEdit {

    private static final long serialVersionUID = 1L;

    private final DataView mDataView;
    private final int mView;
    private final int[] mColumns;
    private final int[] mOldWidths;
    private final int mNewWidth;

    /** The selected columns all take the width the dragged column was given. */
    public TableColumnWidthEdit(DataView dataView, int view, int[] columns, int dragColumn, int startWidth, int endWidth) {
        mDataView = dataView;
        mView = view;
        // A null list stands for the dragged column alone. The list is cloned, so the caller
        // changing its array later can't change what undo restores.
        mColumns = columns == null ? new int[] { dragColumn } : columns.clone();
        mNewWidth = endWidth;
        mOldWidths = new int[mColumns.length];
        // The old widths come from the table of view. With view 0, apply sets the widths in every
        // data table.
        JTable table = dataView.getDataTable(view);
        TableColumnModel model = table.getColumnModel();
        for (int i = 0; i < mColumns.length; i++) {
            int c = mColumns[i];
            // The dragged column's old width is startWidth as the caller gives it; it is not read
            // from the model.
            if (c == dragColumn) {
                mOldWidths[i] = startWidth;
            }
            else if (c >= 0 && c < model.getColumnCount()) {
                mOldWidths[i] = model.getColumn(c).getPreferredWidth();
            }
            else {
                // -1 marks a column the model doesn't have. apply skips widths of 0 or less, so
                // undo leaves that column as it is.
                mOldWidths[i] = -1;
            }
        }
        apply(true);
        register();
    }

    /** One column's width changed. */
    public TableColumnWidthEdit(DataView dataView, int view, int column, int startWidth, int endWidth) {
        this(dataView, view, new int[] { column }, column, startWidth, endWidth);
    }

    private void register() {
        // An empty column list applies nothing and is never recorded.
        if (mDataView.getUndoManager() != null && mOldWidths.length > 0) {
            mDataView.getUndoManager().addEdit(this);
        }
    }

    private void apply(boolean newWidths) {
        JTable[] tables = mView == 0 ? mDataView.getDataTables() : new JTable[] { mDataView.getDataTable(mView) };
        for (JTable table : tables) {
            if (table == null) {
                continue;
            }
            TableColumnModel model = table.getColumnModel();
            for (int i = 0; i < mColumns.length; i++) {
                int c = mColumns[i];
                int w = newWidths ? mNewWidth : mOldWidths[i];
                // Columns out of range and widths of 0 or less are skipped. An endWidth of 0
                // changes no column, and undo only restores the widths read above.
                if (c >= 0 && c < model.getColumnCount() && w > 0) {
                    model.getColumn(c).setPreferredWidth(w);
                }
            }
        }
    }

    @Override
    public String getPresentationName() {
        return ResUtil.getString("IDS_COLUMN_WIDTH");
    }

    @Override
    public void undo() throws CannotUndoException {
        // Checked first: AbstractUndoableEdit throws where undo isn't allowed now, so the widths
        // stay as they are.
        super.undo();
        apply(false);
    }

    @Override
    public void redo() throws CannotRedoException {
        super.redo();
        apply(true);
    }
}
