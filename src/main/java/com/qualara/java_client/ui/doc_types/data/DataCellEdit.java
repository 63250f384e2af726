package com.qualara.java_client.ui.doc_types.data;

import javax.swing.JTextField;
import javax.swing.event.UndoableEditEvent;
import javax.swing.undo.UndoManager;

/**
 * The text field a data cell is edited in; it keeps its own undo history for the typing in
 * the cell, which the table clears each time an edit of a cell starts.
 */
public class DataCellEdit extends JTextField {

    private static final long serialVersionUID = 1L;

    private final UndoManager mUndo = new UndoManager();

    public DataCellEdit() {
        // Every change to the field's document goes into this field's own history, apart from any
        // other undo history.
        getDocument().addUndoableEditListener((UndoableEditEvent e) -> mUndo.addEdit(e.getEdit()));
    }

    /** Forgets the typing undone so far (a new cell's edit begins). */
    public void clearUndoStack() {
        mUndo.discardAllEdits();
    }

    public boolean canUndo() {
        return mUndo.canUndo();
    }

    public void undo() {
        // Undo and redo are checked first, so calling them with nothing to undo or redo does
        // nothing instead of throwing the UndoManager's exception.
        if (mUndo.canUndo()) {
            mUndo.undo();
        }
    }

    public void redo() {
        if (mUndo.canRedo()) {
            mUndo.redo();
        }
    }
}
