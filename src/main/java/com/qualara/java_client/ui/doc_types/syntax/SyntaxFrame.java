/*
 * Hosts a syntax document in a window whose SyntaxView does the editing. The frame ties document
 * and view together: the view becomes the document's listener and the frame its UI agent. Each
 * window gets an id, from a counter shared by all syntax windows, and passes it to the view. The
 * frame also keeps the modified flag that drives the title bar, and forwards edits, printing,
 * back-end syntax errors and command updates to the view or its text pane. Closing hands the
 * document to the syntax manager and clears it; the menu cache and the deleted add-on list are
 * shared by every syntax window.
 */
package com.qualara.java_client.ui.doc_types.syntax;

import com.ibm.json.java.JSONObject;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.CoreDocument;
import com.qualara.java_client.core.documents.DocType;
import com.qualara.java_client.core.documents.ICoreDocument;
import com.qualara.java_client.core.documents.syntax.ISyntaxDocument;
import com.qualara.java_client.core.documents.syntax.ISyntaxDocumentUIAgent;
import com.qualara.java_client.core.documents.syntax.SyntaxDocument;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgSyntaxError;
import com.qualara.java_client.ui.SpssFrameMgr;
import com.qualara.java_client.ui.dialogs.base.edit.find.SyntaxFindDlg;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.doc_util.MenuCache;
import com.qualara.java_client.ui.doc_types.doc_util.MenuItemCache;
import com.qualara.java_client.ui.doc_types.doc_util.MenuMgr;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;
import com.qualara.java_client.ui.doc_types.output.ViewerDocument;
import com.qualara.java_client.ui.doc_types.output.ViewerTreePane;
import com.qualara.java_client.ui.doc_types.syntax.undo.SyntaxUndoManager;
import com.qualara.java_client.ui.print.SpssPrintable;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.shared.syntaxeditor.SyntaxCommand;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.ArrayList;
import java.util.Vector;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.WindowConstants;

/**
 * The syntax editor's window: a syntax document shown and edited in its SyntaxView, with the
 * syntax menus. Each window has its own id, which the back end's syntax errors name.
 */
public class SyntaxFrame extends SpssFrame implements ISyntaxDocumentUIAgent {
    private static final long serialVersionUID = 1L;

    /** The part of the syntax a run takes. */
    public enum SyntaxSegment {
        ALL, SELECTION, CURRENT, TO_END, STEP_FIRST_COMMAND, STEP_FIRST_COMMAND_IN_SELECTION, CONTINUE
    }

    private static MenuCache sMenuTreeCache = new MenuCache(null);
    private static final Vector<String> sDeletedAddOnItems = new Vector<String>();
    /**
     * Window ids start at 1 and grow for the life of the process; the constructor is the only
     * place that changes this counter, always while holding the class lock.
     */
    private static int sNextWindowId = 1;

    private final int mWindowId;
    private SyntaxDocument mDocument;
    private SyntaxView mView;
    private boolean mModified = false;
    private String mLineColumn = "";
    private SyntaxFindDlg mFindDlg = null;

    /**
     * Makes the window of a syntax document (which the syntax manager made) and shows it where
     * visible.
     */
    public static SyntaxFrame createSyntaxFrame(ISyntaxDocument document, boolean visible) {
        // The document must be a SyntaxDocument, or this cast throws ClassCastException.
        SyntaxFrame frame = new SyntaxFrame((SyntaxDocument) document);
        SpssFrameMgr.getSpssFrameMgr().positionNewFrame(frame);
        if (visible) {
            frame.setVisible(true);
        }
        return frame;
    }

    protected SyntaxFrame(SyntaxDocument document) {
        super(String.format(ComponentState.getSPSSLocale(), ResUtil.getString("IDS_SPSS_SYNTAX_EDITOR"),
                VersionInfo.getProductNickName()), "syntaxeditor");
        synchronized (SyntaxFrame.class) {
            // Taking the class lock means two windows built on different threads never get the
            // same id; ids are not reused after a window closes.
            mWindowId = sNextWindowId++;
        }
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        mDocument = document;
        // The view is made before the document is hooked up, because the document takes it as its
        // listener below.
        mView = new SyntaxView(this, mWindowId);
        getContentPane().add(mView, BorderLayout.CENTER);
        // A null document is accepted and the view then has no listener; a non-null one must also
        // be a CoreDocument.
        if (document != null) {
            ((CoreDocument) document).setUIAgent(this);
            document.setDocumentListener(mView);
        }
        setPreferredSize(new Dimension(800, 600));
        updateTitleBar();
        pack();
    }

    public SyntaxView getSyntaxView() {
        return mView;
    }

    /** The syntax window's undo history groups the edits of one change. */
    @Override
    protected void setupUndoManager() {
        // setLimit(10) keeps at most ten undoable edits; the oldest are dropped after that.
        mUndoManager = new SyntaxUndoManager(this);
        mUndoManager.setLimit(10);
    }

    /** Empties the error pane (before a run goes on). */
    public void clearErrorPane() {
        mView.clearErrorPane();
    }

    /** The find and replace dialog of the window (made on first use). */
    public SyntaxFindDlg getSearchDialog() {
        // Built on first use and kept until resetSearchDialog drops it.
        if (mFindDlg == null) {
            mFindDlg = new SyntaxFindDlg(this, mView);
        }
        return mFindDlg;
    }

    /** The syntax document the window shows; null once it closed. */
    public SyntaxDocument getDocument() {
        return mDocument;
    }

    public ICoreDocument getCoreDocument() {
        return mDocument;
    }

    public DocType docType() {
        return DocType.SYNTAX_DOC;
    }

    public int getSyntaxWindowID() {
        return mWindowId;
    }

    public void designateSyntaxFrame() {
        SpssFrameMgr.getSpssFrameMgr().designateWindow(this);
    }

    public void addSyntaxError(SpsswMsgSyntaxError syntaxError) {
        mView.addSyntaxError(syntaxError);
    }

    public void addRemoveSyntaxCommands(ArrayList<SyntaxCommand> commands, boolean add) {
        mView.addRemoveSyntaxCommands(commands, add);
    }

    /** Marks the syntax as changed since it was saved (or not), as the title shows. */
    public void setModified(boolean modified) {
        mModified = modified;
        updateTitleBar();
    }

    public boolean isModified() {
        return mModified;
    }

    /** Shows the line and column of the cursor in the status bar. */
    public void updateLineColumnNumber(int line, int column) {
        mLineColumn = "Ln " + line + ", Col " + column;
        updateStatusBarHelpText(mLineColumn);
    }

    /** Refreshes the enabled state of the toolbar's buttons. */
    public void updateToolbarButtons() {
        updateToolbarEnableStatus();
    }

    /** The title: the document's name (with "*" while changed) and the window's kind. */
    @Override
    public void updateTitleBar() {
        String name = mDocument == null ? "" : mDocument.getDocName();
        // A changed document named "Syntax1" gives "*Syntax1 - " followed by the formatted editor
        // title; with no document the name part is empty.
        setTitle((mModified ? "*" : "") + name + " - " + String.format(ComponentState.getSPSSLocale(),
                ResUtil.getString("IDS_SPSS_SYNTAX_EDITOR"), VersionInfo.getProductNickName()));
    }

    @Override
    public void performClose() {
        // The syntax manager closes the document before the field is cleared; afterwards
        // getDocument and updateTitleBar see no document.
        if (mDocument != null) {
            SyntaxMgr.getSyntaxMgr().closeSyntaxDocument(mDocument);
        }
        mDocument = null;
        super.performClose();
    }

    /** The search dialog is made again with the texts of the new language. */
    public void resetSearchDialog() {
        if (mFindDlg != null) {
            // Disposing the dialog and dropping it makes getSearchDialog build a fresh one next
            // time.
            mFindDlg.dispose();
            mFindDlg = null;
        }
    }

    public MenuItemCache getMenuTreeCache() {
        return sMenuTreeCache;
    }

    public void setMenuTreeCache(MenuCache menuTreeCache) {
        // Replaces the cache for every syntax window; a failure to save is only printed, and the
        // menu bar is rebuilt either way.
        sMenuTreeCache = menuTreeCache;
        try {
            saveMenuBarPreferences();
        } catch (BackingStoreException ex) {
            ex.printStackTrace();
        }
        refreshMenuBar();
    }

    /** The syntax window prints its text as the editor's pane shows it. */
    public SpssPrintable getPrintable() {
        // The text pane's own printable, with no header or footer, is made once here; print only
        // delegates to it, so printInit has nothing to do.
        final Printable text = mView.getSyntaxMasterPanel().getSyntaxTextPane().getPrintable(null, null);
        return new SpssPrintable() {
            public int print(Graphics g, PageFormat format, int page) throws PrinterException {
                return text.print(g, format, page);
            }

            public void printInit() {
            }
        };
    }

    public void doCopy() {
        // Copy, paste and cut act on the text pane and its system clipboard.
        mView.getSyntaxMasterPanel().getSyntaxTextPane().copy();
    }

    public void doPaste() {
        mView.getSyntaxMasterPanel().getSyntaxTextPane().paste();
    }

    public void doCut() {
        mView.getSyntaxMasterPanel().getSyntaxTextPane().cut();
    }

    public void doDelete() {
        // Replacing the selection with "" deletes it; with no selection nothing changes.
        mView.getSyntaxMasterPanel().getSyntaxTextPane().replaceSelection("");
    }

    public void doGridFont() {
        mView.changeFont();
    }

    public void saveFrameSize() {
        Preferences prefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node(mRootPrefPath);
        prefs.putInt("width", getWidth());
        prefs.putInt("height", getHeight());
    }

    protected void saveMenuBarDefaultPreferences() throws BackingStoreException {
        Preferences prefs = PrefsMgr.getPrefsMgr().getUIUserPrefs();
        // Removing the node and recreating it leaves no entries from earlier saves under the
        // syntax menu path.
        prefs.node(mRootMenuPrefPath).removeNode();
        Preferences root = prefs.node(mRootMenuPrefPath);
        MenuMgr.saveSyntaxFileMenuDefaultPreferences(root.node("0;File"));
        MenuMgr.saveSyntaxEditDefaultPreferences(root.node("1;Edit"));
        MenuMgr.saveViewSyntaxPreferences(root.node("2;View"));
        MenuMgr.saveSyntaxDataMenuDefaultPreferences(root.node("3;Data"));
        MenuMgr.saveTransformDefaultPreferences(root.node("4;Transform"));
        MenuMgr.saveAnalyzeDefaultPreferences(root.node("5;Analyze"));
        MenuMgr.saveGraphsDefaultPreferences(root.node("6;Graphs"));
        MenuMgr.saveSyntaxUtilitiesDefaultPreferences(root.node("7;Utilities"));
        MenuMgr.saveRunDefaultPreferences(root.node("8;Run"));
        MenuMgr.saveToolsDefaultPreferences(root.node("9;Tools"));
        MenuMgr.saveExtensionPreferences(root.node("10;Extensions"));
        MenuMgr.saveSyntaxEditorWindowDefaultPreferences(root.node("11;Window"));
        MenuMgr.saveHelpDefaultPreferences(root.node("12;Help"));
    }

    protected void addDeletedAddOnItem(String item) {
        // The list is static, so a deletion recorded in one syntax window shows in every syntax
        // window.
        sDeletedAddOnItems.add(item);
    }

    protected Vector<String> getDeletedAddOnItem() {
        return sDeletedAddOnItems;
    }

    public void clearDeletedAddOnItems() {
        sDeletedAddOnItems.clear();
    }

    /** A syntax window shows no output. */
    public ViewerTreePane getViewerTreePane() {
        // All three viewer getters return null for a syntax window, so callers must handle null.
        return null;
    }

    public ViewerDocument getViewerDocument() {
        return null;
    }

    public IViewerWindow getIViewerWindow() {
        return null;
    }

    /**
     * Syntax windows take no ASL: executeASL returns false without acting.
     */
    public boolean canExecuteASL() {
        return false;
    }

    public boolean executeASL(JSONObject asl, Vector<JSONObject> currentSelection) {
        return false;
    }
}
