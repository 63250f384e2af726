/*
 * Menu action that lets the user choose one of the syntax view's bookmarks from a list and then
 * hands it to the view's rename dialog. It is enabled for any syntax frame, but does nothing when
 * there are no bookmarks.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxView;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.shared.syntaxeditor.shared_objects.BookmarkInfo;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * Renames a bookmark the user picks.
 */
public class SyntaxRenameBookmarkAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public SyntaxRenameBookmarkAction() {
        super("syntax_rename_bookmark");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (!(frame instanceof SyntaxFrame)) {
            return;
        }
        SyntaxView view = ((SyntaxFrame) frame).getSyntaxView();
        ArrayList<BookmarkInfo> marks = view.getBookmarkInfos();
        // With a null or empty list no dialog opens; this also keeps marks.get(0) from failing on
        // an empty list.
        if (marks == null || marks.isEmpty()) {
            return;
        }
        // The same resource string, looked up by the action id, serves as both prompt and title.
        // The bookmarks are offered as choices with the first one preselected, and the dialog is
        // parented to the frame.
        Object chosen = JOptionPane.showInputDialog(frame, ResUtil.getString(mActionId), ResUtil.getString(mActionId), JOptionPane.PLAIN_MESSAGE, null, marks.toArray(), marks.get(0));
        // showInputDialog returns null on cancel, which fails instanceof, so cancelling renames
        // nothing.
        if (chosen instanceof BookmarkInfo) {
            view.doRenameBookmarkDlg((BookmarkInfo) chosen);
        }
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof SyntaxFrame;
    }
}
