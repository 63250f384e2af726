/*
 * One action class serves many line-editing menu items, and the id given at construction picks the
 * operation by its suffix. Each invocation finds the active text pane of the syntax window's
 * master panel, then tests the id's ending against a fixed chain of suffixes and runs the first
 * match on that pane. An id that matches no suffix makes the action do nothing.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxView;
import com.qualara.shared.syntaxeditor.SpssSyntaxTextPane;

import java.awt.event.ActionEvent;

/**
 * Edits the lines of the syntax window as its id says (join, duplicate, delete, move, trim lines; column editing).
 */
public class SyntaxEditItemAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    /**
     * One instance is built per id. The id must end in one of the suffixes tested in
     * actionPerformed, or the item never edits anything.
     */
    public SyntaxEditItemAction(String actionId) {
        super(actionId);
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (!(frame instanceof SyntaxFrame)) {
            return;
        }
        SyntaxView view = ((SyntaxFrame) frame).getSyntaxView();
        SpssSyntaxTextPane pane = view.getSyntaxMasterPanel().getActiveSpssTextPane();
        // The master panel may have no active pane; in that case nothing is edited.
        if (pane == null) {
            return;
        }
        // Matching uses endsWith, so any prefix works: for example, "x_join_lines" reaches doJoin.
        // No suffix in this chain is the ending of another, so the order of the tests does not
        // change the result.
        if (mActionId.endsWith("join_lines")) {
            pane.doJoin();
        } else if (mActionId.endsWith("duplicate_lines")) {
            pane.doDuplicate();
        } else if (mActionId.endsWith("delete_lines")) {
            pane.doDeleteSelectedLines();
        } else if (mActionId.endsWith("remove_empty_lines")) {
            // The four cleanup ids all call doLineCleanup and differ only in the LineCleanupType
            // they pass.
            pane.doLineCleanup(SpssSyntaxTextPane.LineCleanupType.REMOVE_EMPTY_LINES);
        } else if (mActionId.endsWith("toggle_column_edit")) {
            pane.doToggleColumnEditing();
        } else if (mActionId.endsWith("exit_column_edit")) {
            pane.doClearAllColumnEditing();
        } else if (mActionId.endsWith("move_lines_up")) {
            // true moves the selected lines up and false moves them down; both ids share one pane
            // method.
            pane.doMoveSelectedLines(true);
        } else if (mActionId.endsWith("move_lines_down")) {
            pane.doMoveSelectedLines(false);
        } else if (mActionId.endsWith("trim_leading")) {
            pane.doLineCleanup(SpssSyntaxTextPane.LineCleanupType.TRIM_LEADING);
        } else if (mActionId.endsWith("trim_trailing")) {
            pane.doLineCleanup(SpssSyntaxTextPane.LineCleanupType.TRIM_TRAILING);
        } else if (mActionId.endsWith("trim_both")) {
            pane.doLineCleanup(SpssSyntaxTextPane.LineCleanupType.TRIM_LEADING_TRAILING);
        }
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof SyntaxFrame;
    }
}
