package com.qualara.java_client.ui.doc_types.syntax.undo;

import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.undo.SpssUndoManager;

import javax.swing.text.JTextComponent;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

/**
 * The undo history of a syntax window: the edits of its editor pane, where a run of edits that
 * make one change (a replace, a paste, a comment toggle) is grouped between startCompoundEdit and
 * completeEdit into one undoable step.
 */
public class SyntaxUndoManager extends SpssUndoManager {
    private static final long serialVersionUID = 1L;

    private JTextComponent mEditor = null;
    private CompoundEdit mCompound = null;

    public SyntaxUndoManager(SpssFrame frame) {
        super(frame);
    }

    /** The editor pane whose edits the history holds. */
    public void setEditor(JTextComponent editor) {
        mEditor = editor;
    }

    public JTextComponent getEditor() {
        return mEditor;
    }

    /** Starts grouping the following edits into one step. */
    public synchronized void startCompoundEdit() {
        // A group still open is closed first, so two starts in a row never nest and the earlier
        // group becomes a step of its own.
        completeEdit();
        mCompound = new CompoundEdit();
    }

    /** Ends the group started last (an empty group adds nothing). */
    public synchronized void completeEdit() {
        if (mCompound != null) {
            CompoundEdit done = mCompound;
            // The field is cleared before the group goes to the history, so edits arriving from
            // here on are added directly.
            mCompound = null;
            // The group must be ended before canUndo is asked, since a group still in progress
            // cannot be undone and would be dropped.
            done.end();
            if (done.canUndo()) {
                super.addEdit(done);
            }
        }
    }

    @Override
    public synchronized boolean addEdit(UndoableEdit edit) {
        // While a group is open its edits bypass the history, so the toolbar is refreshed only
        // when completeEdit adds the group.
        if (mCompound != null) {
            return mCompound.addEdit(edit);
        }
        return super.addEdit(edit);
    }
}
