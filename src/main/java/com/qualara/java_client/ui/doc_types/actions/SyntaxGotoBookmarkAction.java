package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.shared.syntaxeditor.shared_objects.BookmarkInfo;

import java.awt.event.ActionEvent;

/**
 * Goes to a bookmark of the syntax window.
 */
public class SyntaxGotoBookmarkAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    /**
     * Null only for the placeholder item that stands for "no bookmarks".
     */
    private final BookmarkInfo mBookmark;

    /** The item of a bookmark of the syntax window; a null bookmark gives the (disabled) item of none. */
    public SyntaxGotoBookmarkAction(BookmarkInfo bookmark) {
        super("syntax_goto_bookmark");
        mBookmark = bookmark;
        // The label is the bookmark's own text, or the resource string for none.
        putValue(NAME, bookmark == null ? ResUtil.getString("IDS_NO_BOOKMARKS") : bookmark.toString());
        setEnabled(bookmark != null);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        // The null test keeps the placeholder inert even if it is fired while disabled.
        if (mBookmark != null && frame instanceof SyntaxFrame) {
            ((SyntaxFrame) frame).getSyntaxView().gotoBookmark(mBookmark);
        }
    }
}
