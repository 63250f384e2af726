/*
 * Undoes the last edit of the window that sent the event: a syntax window undoes through its own
 * syntax view, any other window through its undo manager. The menu item is enabled only while that
 * undo manager reports something to undo.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;

import java.awt.event.ActionEvent;

import javax.swing.undo.CannotUndoException;

/**
 * Undoes the last change in the window.
 */
public class UndoAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public UndoAction() {
        this("edit_undo");
    }

    public UndoAction(String actionId) {
        super(actionId);
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        try {
            if (frame instanceof SyntaxFrame) {
                ((SyntaxFrame) frame).getSyntaxView().doUndo();
            } else if (frame != null) {
                frame.getUndoManager().undo();
            }
        } catch (CannotUndoException ex) {
            // An empty undo history throws CannotUndoException, which is only traced at level 15,
            // so the command then does nothing visible.
            ComponentState.trace1("No action to Undo.", 15);
        }
    }

    public boolean getMenuItemEnableStatus(SpssFrame srcFrame) {
        return srcFrame.getUndoManager().canUndo();
    }
}
