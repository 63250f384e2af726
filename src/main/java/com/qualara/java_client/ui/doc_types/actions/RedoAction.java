package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;

import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.undo.CannotRedoException;

public class RedoAction extends SpssAction {
    /**
     * The no-argument form uses the standard edit-menu id; the other form lets the same behaviour
     * be registered under another id.
     */
    public RedoAction() {
    	this("edit_redo");
    }

    public RedoAction(String action_id) {
        super(action_id);
        configureAction(true);
    }
    
    /**
     * Enabled only while the frame's undo manager has something to redo.
     */
    public boolean getMenuItemEnableStatus(SpssFrame srcFrame) {
        return srcFrame.getUndoManager().canRedo();
    }

    public void actionPerformed(ActionEvent e) {
        try {
            // The frame is resolved from the source component's parent, then syntax frames redo
            // through their view and all other frames through the undo manager.
            SpssFrame frame = getFrame(((Container)e.getSource()).getParent());
            if (frame instanceof SyntaxFrame) {
                ((SyntaxFrame)frame).getSyntaxView().doRedo();
            } else {
            	frame.getUndoManager().redo();
            }
        } catch (CannotRedoException exc) {
            ComponentState.trace1("No action to Redo.", 15); //ok not to localize
        }
    }
}
