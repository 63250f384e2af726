package com.qualara.java_client.ui.undo;

import com.qualara.java_client.ui.doc_types.SpssFrame;

import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;

/**
 * The undo history of a document window: each edit added refreshes the window's toolbar (its
 * Undo and Redo buttons).
 */
public class SpssUndoManager extends UndoManager {
    private static final long serialVersionUID = 1L;

    private final SpssFrame mFrame;

    public SpssUndoManager(SpssFrame frame) {
        mFrame = frame;
    }

    @Override
    public synchronized boolean addEdit(UndoableEdit edit) {
        // The toolbar is refreshed after every call, even when the edit is not added, so the Undo
        // and Redo buttons follow canUndo and canRedo.
        boolean added = super.addEdit(edit);
        mFrame.updateToolbarEnableStatus();
        return added;
    }

    @Override
    public synchronized void undo() {
        // When there is nothing to undo, super.undo throws CannotUndoException and the toolbar is
        // not refreshed.
        super.undo();
        mFrame.updateToolbarEnableStatus();
    }

    @Override
    public synchronized void redo() {
        super.redo();
        mFrame.updateToolbarEnableStatus();
    }
}
