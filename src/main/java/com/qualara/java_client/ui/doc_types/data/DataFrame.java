/*
 * Backs a data editor window: each DataFrame holds one data document and the DataView that shows
 * it, and translates menu, toolbar, dialog and script calls into DataView operations. A frame is
 * built by createDataFrame, then bound to a dataset by attach, which registers it as the
 * document's listener and UI agent; the document then calls back through the notify methods to
 * refresh the title and status panes. Closing runs canClose, then performClose, which prompts to
 * save, hands designation to another data window or closes session data, closes the dataset and
 * disposes. The find and spell-check dialogs, the menu tree cache and the deleted add-on list are
 * static, so every data window shares them, and any frame that packs or closes drops both dialogs.
 */
package com.qualara.java_client.ui.doc_types.data;

import com.ibm.json.java.JSONObject;
import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.SpssWindowStates;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.AppMgr;
import com.qualara.java_client.core.documents.DocType;
import com.qualara.java_client.core.documents.ICoreDocument;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.GlobalParameterErrorChecking;
import com.qualara.java_client.core.documents.data.IDataDocListener;
import com.qualara.java_client.core.documents.data.IDataDocument;
import com.qualara.java_client.core.documents.data.IDataDocumentUIAgent;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.core.error_handler.ErrorDispatcher;
import com.qualara.java_client.core.error_handler.ErrorEventMsg;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.script.engine.ScriptEngine;
import com.qualara.java_client.ui.SpssFrameMgr;
import com.qualara.java_client.ui.SpssMgr;
import com.qualara.java_client.ui.controlbar.BaseToolbar;
import com.qualara.java_client.ui.dialogs.base.edit.find.DataFindDlg;
import com.qualara.java_client.ui.dialogs.base.utilities.spell_check.DataViewSpellCheckDlg;
import com.qualara.java_client.ui.dialogs.base.utilities.spell_check.SpellCheck;
import com.qualara.java_client.ui.dialogs.base.utilities.spell_check.VarViewSpellCheckDlg;
import com.qualara.java_client.ui.dialogs.common.ProcedureDlgMgr;
import com.qualara.java_client.ui.dialogs.common.SpssAlertOptionPane;
import com.qualara.java_client.ui.dialogs.documents.data.GoToDataDlg;
import com.qualara.java_client.ui.dialogs.documents.data.LastDocExitWarning;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.StatusBar;
import com.qualara.java_client.ui.doc_types.data.undo.DataUndoManager;
import com.qualara.java_client.ui.doc_types.actions.NewDataAction;
import com.qualara.java_client.ui.doc_types.actions.OpenDataAction;
import com.qualara.java_client.ui.doc_types.doc_util.DocUtil;
import com.qualara.java_client.ui.doc_types.doc_util.MenuCache;
import com.qualara.java_client.ui.doc_types.doc_util.MenuItemCache;
import com.qualara.java_client.ui.doc_types.doc_util.MenuMgr;
import com.qualara.java_client.ui.doc_types.output.IViewerWindow;
import com.qualara.java_client.ui.doc_types.output.ViewerDocument;
import com.qualara.java_client.ui.doc_types.output.ViewerTreePane;
import com.qualara.java_client.ui.print.DataEditViewPrintable;
import com.qualara.java_client.ui.print.SpssPrintable;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.util.TraceSettings;
import com.qualara.uitools.util.WindowUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.io.File;
import java.util.Vector;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

/**
 * The document window for data documents
 */
public class DataFrame extends SpssFrame implements ITopWindow, IDataDocListener, IDataDocumentUIAgent {

    /**
     * Shared by all data windows; getSearchDialog rebuilds it when its parent is another frame,
     * and pack and performClose dispose it.
     */
    private static DataFindDlg sSearchDialog = null;

    /**
     * Holds whichever spell-check dialog getSpellCheckDlg built last, so activeViewChanged can
     * hide it; it is null while value labels are shown in the data view.
     */
    private static BaseDialog sSpellCheckDialog = null;
    /**
     * A cache of the tree representing the menu tree.
     */
    private static MenuCache sMenuTreeCache = new MenuCache(null);

    /**
     * A list of add-on items that have been deleted.
     */
    private static Vector<String> sDeletedAddOnItems = new Vector<>();
    /**
     * Null until attach finds the dataset's document, and again after performClose; getDatasetId
     * and getDatasetName return null in those states.
     */
    protected IDataDocument mDocument = null;
    protected DataView      mView = null;
    /**
     * Starts from the "vl_view" preference read in the constructor and is written back there by
     * setViewValueLabels.
     */
    protected boolean       mViewValueLabels = false;
    /**
     * Kept so showGoToDataDlg can reuse a showing dialog; clearGoToDialog resets it.
     */
    private GoToDataDlg     mGoToDataDlg = null;

    /**
     * Positions the frame through the frame manager before showing it, so it never appears at a
     * default location; if construction or positioning throws, the trace is printed and the caller
     * gets null, or an unpositioned frame.
     */
    public static DataFrame createDataFrame(boolean makeVisible) {

        DataFrame    df  = null;
        try {
            df = new DataFrame();
            SpssFrameMgr.getSpssFrameMgr().positionNewFrame(df);

            if (makeVisible) {
                df.setVisible(true);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return df;
    }

    /**
     * Required by IDataDocumentUIAgent
     * @return The core document for this frame
     */
    public ICoreDocument getCoreDocument() {
        return mDocument;
    }

    /**
     * If DataMgr has no document for datasetId the frame stays unattached and nothing else runs.
     * Otherwise the listener and UI-agent registration come first, so the document can call back
     * into this frame from then on; the view is then connected to the dataset's model, and the
     * title and toolbar are refreshed from the new document.
     */
    public void attach(LocallyUniqueId datasetId, String docName, DatasetViewObserver dataModel) {

        mDocument = DataMgr.getDataMgr().findDataDocument(datasetId);
        if (mDocument == null) {
            return;
        }

        mDocument.addDocListener(this);
        mDocument.setUIAgent(this);
        mView.connectData(datasetId, dataModel);
        updateTitleBar();

        updateToolbarEnableStatus();
    }

    public DocType docType() {
        return DocType.DE_DOC;
    }

    /** The data window's undo history takes the locks of the view's batch changes. */
    @Override
    protected void setupUndoManager() {
        // The undo history keeps at most the last 10 undoable edits.
        mUndoManager = new DataUndoManager(this);
        mUndoManager.setLimit(10);
    }

    public final LocallyUniqueId getDatasetId() {
        return (mDocument != null) ? mDocument.getDatasetId() : null;
    }

    public String getDatasetName() {
        return (mDocument != null) ? mDocument.getDatasetName() : null;
    }

    public boolean getViewValueLabels() {
        return mViewValueLabels;
    }

    /**
     * Does nothing when the setting is unchanged. Otherwise it flips the toolbar toggle, rebuilds
     * the view's column renderers so cells switch between values and labels, refreshes a visible
     * find dialog (its options depend on this mode), and stores the choice for the next window the
     * constructor builds.
     */
    public void setViewValueLabels(boolean on) {
        if (mViewValueLabels == on) {
            return;
        }
        mViewValueLabels = on;
        setToolbarToggleButtonState("view_value_labels", on);

        mView.createColumnRenderers(false);
        // if the 'find' dialog is visible then we update it
        if (sSearchDialog != null && sSearchDialog.isVisible()) {
            sSearchDialog.updateDialogControls();
        }

        Preferences prefs = PrefsMgr.getPrefsMgr().getUIUserPrefs();
        prefs = prefs.node("doc_types/dataeditor");
        prefs.putBoolean("vl_view", mViewValueLabels);
    }

    /**
     * Sets the check state of the button with this command on every BaseToolbar in the north panel
     * and on every floating toolbar, so all copies of the button agree.
     */
    public void setToolbarToggleButtonState(String cmd, boolean checked) {

        //Since we have both toolbars and floatingToolbars we'll do similar steps to avoid just setting the state
        //in one or the other

        //find the main toolbar
        for (Component c: mTBPanelNorth.getComponents() ) {
            if (c instanceof BaseToolbar) {
                BaseToolbar tb =  (BaseToolbar)c;
                tb.checkButton(cmd, checked);
            }
        }

        //also check the floating toolbar(s)
        for (BaseToolbar tb: mFloatingToolbars ) {
            tb.checkButton(cmd, checked);
        }

    }

    /**
     * Besides the toggle state, toolbar enabling is recomputed, since other buttons depend on
     * imputation being shown.
     */
    public void setShowImputation(boolean showImputation) {
        setToolbarToggleButtonState("view_imputation", showImputation);
        updateToolbarEnableStatus();
    }


    /**
     * Both values are read before anything changes: datasetCount still includes this frame, so 1
     * means it is the last data window.
     */
    public void performClose() {

        boolean wasDesignated = SpssFrameMgr.getSpssFrameMgr().isDesignated(this);
        int datasetCount = SpssFrameMgr.getSpssFrameMgr().openDocumentCount(DocType.DE_DOC);

        saveFrameSize();        
        setIconImage(null);
	    getRootPane().putClientProperty("Window.documentFile", null);
        boolean docWasModified = false;
        if (mDocument != null) {

            // Any cell still being edited is committed first, so the modified flag read next
            // includes that edit.
            mView.commitEdit();
            docWasModified = mDocument.getModifiedFlag();

            if (saveModified()) {
                // Once the user has saved or declined, the flag is cleared so that later steps do
                // not prompt again; it is restored below if the session refuses to close.
                mDocument.setModifiedFlag(false);

                // Only the designated window or the last data window needs special handling;
                // others just close their dataset.
                if (wasDesignated || datasetCount == 1) {
                    if (datasetCount > 1) {
                        //let another data window become designated (this frame is still an open dataset window).
                        //There may be other data document windows without a dataset name, so we search
                        //for the first one that has one
                        SpssFrame[] openDocs   = SpssFrameMgr.getSpssFrameMgr().getOpenDocuments();
                        // The first other DataFrame with a non-empty dataset name becomes
                        // designated and is activated with DATASET ACTIVATE; if there is none, no
                        // window is designated.
                        for (SpssFrame doc : openDocs) {
                            if (doc != this) {

                                if (doc instanceof DataFrame) {
                                    DataFrame df = (DataFrame)doc;
                                    String dsName = df.getDatasetName();
                                    if (dsName == null || dsName.length() == 0) {
                                        continue;
                                    }

                                    SpssFrameMgr.getSpssFrameMgr().designateWindow(doc);
                                    String cmdText = "DATASET ACTIVATE "+dsName+".\n";
                                    SyntaxMgr.getSyntaxMgr().executeSyntax(cmdText, false);
                                    break;
                                }

                            }
                        }
                    }
                    else {
                        // For the last data window the session data itself must close; if
                        // closeSessionData refuses, the modified flag is restored and the window
                        // stays open.
                        if (! AppMgr.getAppMgr().closeSessionData(false)) {
                            if (docWasModified) {
                                mDocument.setModifiedFlag(true);
                            }
                            //the session data was not closed; keep the window open
                            return;
                        }
                    }
                }

                mDocument.removeDocListener(this);
                //close the dataset
                SyntaxMgr syntaxMgr = SyntaxMgr.getSyntaxMgr();
                String dsName = mDocument.getDatasetName();
                // DATASET CLOSE is issued only for a named dataset, with a connected syntax
                // manager, and not for the single-dataset name from CoreResUtil, which is never
                // closed by syntax.
                if (dsName != null && dsName.length() > 0 && syntaxMgr.isConnected() &&
                        ! dsName.equals(CoreResUtil.getSingleDataSetName()) ) {
                    syntaxMgr.executeSyntax("DATASET CLOSE "+dsName+ ".\n", false);
                }

                mView.notifyCloseDataSetImpl(mDocument.getDatasetId());
            }
            else {
                //canceled save prompt
                return;
            }
        }

        super.performClose();

        setVisible(false);
        // dispose runs while mDocument is still set, because dispose uses getDatasetId to clean up
        // procedure dialogs; the fields are cleared only afterwards.
        dispose();
        mDocument = null;
        mView = null;
        mGoToDataDlg = null;

        // The static dialogs may belong to this frame, so they are dropped on every close; the
        // next request rebuilds them for whichever frame asks.
        if (sSearchDialog != null) {
            sSearchDialog.dispose();
            sSearchDialog = null;
        }
        if (sSpellCheckDialog != null) {
            sSpellCheckDialog.dispose();
            sSpellCheckDialog = null;
        }
    }


    /**
     * Besides laying out, any shared find or spell-check dialog is dropped, so one built for
     * another window is not reused; the constructor calls pack, so each new frame does this.
     */
    public void pack() {
        super.pack();

        if (sSearchDialog != null) {
            sSearchDialog.dispose();
            sSearchDialog = null;
        }
        if (sSpellCheckDialog != null) {
            sSpellCheckDialog.dispose();
            sSpellCheckDialog = null;
        }
    }


    public void setVisible(boolean show) {
        // When the application runs for an external caller, the window is kept hidden whatever is
        // asked.
        if (CommandLine.isExternalCaller()) {
            super.setVisible(false);
        } else {
            super.setVisible(show);
        }
    }

    /**
     * Returns true when closing may go on: there is no document, it is unmodified, it is not set
     * to prompt, the user declines, or the save succeeds. It returns false when the user cancels
     * or dismisses the prompt, or the save fails or is cancelled.
     */
    public boolean saveModified() {
        if (mDocument == null)
            return true;

        if (!mDocument.getModifiedFlag() || !mDocument.getPromptToSaveFlag()) {
            return true;
        }

        // The window is restored from the icon so the prompt is seen over a visible window.
        if(getExtendedState()==ICONIFIED)
            {setExtendedState(NORMAL);}

        java.awt.Toolkit.getDefaultToolkit().beep();
        String name;
        // The prompt names the file path when the document has one, else the document name,
        // together with the dataset name.
        if (mDocument.getFileSpec() == null)
            name = mDocument.getDocName();
        else
            name = mDocument.getFileSpec().getPath();

        String dsName = mDocument.getDatasetName();

        String msg = String.format(ResUtil.getString("ERR_DATA_SAVE_QUERY"), dsName, name);

        int button = SpssAlertOptionPane.showConfirmDialog(this, msg,
                VersionInfo.getAppVersionString(),
                SpssAlertOptionPane.OptionType.YES_NO_CANCEL_OPTION);

         // cancelled or dismissed
         if (button == 3 || button == -1) {
            return false;
        }
        // save requested
        else if (button == 1) {


            boolean result;
            // During session shutdown, save errors are intercepted rather than shown one by one;
            // only the first intercepted error is passed to the error handler, and interception is
            // always switched off again.
            if( AppMgr.getAppMgr().isSessionClosing() ) {
                // collect the errors of the save and report only the first one
                ErrorDispatcher.getErrorDispatcher().setInterceptErrors(true);
                result = DocUtil.saveCoreDocument(this);
                if( ErrorDispatcher.getErrorDispatcher().hasInterceptedErrors() ) {
                    final Vector allMsgs = ErrorDispatcher.getErrorDispatcher().getInterceptedErrors();
                    TraceSettings.trace1( "Errors found in save: " + allMsgs.size(), 3840 );
                    ErrorEventMsg docUtilMsg = (ErrorEventMsg) allMsgs.remove( 0 );
                    SpssMgr.getSpssMgr().handleError( docUtilMsg );
                }
                ErrorDispatcher.getErrorDispatcher().setInterceptErrors(false);
            }
            else {
               result = DocUtil.saveCoreDocument(this);
            }

            if (!result) {
                //was cancelled or failed
                return false;
            }
        }



        return true;
    }


    public void saveFrameSize() {
        // save away window size
        Preferences prefs = PrefsMgr.getPrefsMgr().getUIUserPrefs();
        prefs = prefs.node("doc_types").node("dataeditor");
        // A maximized window is stored as width and height -1, which marks maximized rather than a
        // size.
        if (getExtendedState() == MAXIMIZED_BOTH) {
            // Maximized: Use special values -1,-1 to mark the maximized state.
            prefs.putInt("data_editor_height",  -1);
            prefs.putInt("data_editor_width", -1);
        } else {
            // Not maximized; Save client area size.
            Dimension d = getSize();
            prefs.putInt("data_editor_height", (int)d.getHeight());
            prefs.putInt("data_editor_width", (int)d.getWidth());
        }

        // When no data window is counted as open any more, every remaining open frame also stores
        // its size.
        if ((SpssFrameMgr.getSpssFrameMgr()).openDocumentCount( DocType.DE_DOC) == 0) {

            //no data windows left: save the sizes of all remaining open frames
            SpssFrame[] openDocuments = (SpssFrameMgr.getSpssFrameMgr()).getOpenDocuments();
            for (SpssFrame doc : openDocuments) {
                doc.saveFrameSize();
            }
        }
    }

    /**
     * After disposal, if this frame's dataset is the procedure manager's active dataset, all
     * procedure dialogs close; the dataset is then always removed from the procedure manager.
     */
    public void dispose() {

        super.dispose();
        LocallyUniqueId closingActiveDataset = ProcedureDlgMgr.getMgr().getActiveDatasetId();
        if ( (closingActiveDataset != null) && (getDatasetId() !=null) &&
                    (closingActiveDataset.equals(getDatasetId())) )
                {    ProcedureDlgMgr.getMgr().closeAllProcedureDialogs();
        }
        ProcedureDlgMgr.getMgr().removeDataset(getDatasetId());}

        public DataView getDataView() {
           return mView;
        }

    /**
     * Builds a new dialog on each call, matching the active table: a variable-view table gets
     * VarViewSpellCheckDlg, anything else DataViewSpellCheckDlg. In the data view with value
     * labels shown, the dialog is dropped, a warning explains why, and the method returns null, so
     * callers must check for null.
     */
    public SpellCheck getSpellCheckDlg() {
        DataView dataView = getDataView();
        if (dataView.getDataTable(dataView.getActiveView()) instanceof VarViewTable) {
            sSpellCheckDialog = new VarViewSpellCheckDlg(this);
        } else {
            sSpellCheckDialog = new DataViewSpellCheckDlg(this);

            // spell check isn't offered while value labels are displayed
            if (getViewValueLabels()) {
                sSpellCheckDialog = null;
                SpssAlertOptionPane.showWarningMessageDialog(
                        DataFrame.this,
                        ResUtil.getString("ERR_LABELS_ARE_ON"),
                        VersionInfo.getAppVersionString());
            }
        }

        return (SpellCheck)sSpellCheckDialog;
    }

    /**
     * Reuses the shared dialog only when this frame owns it; one owned by another frame is
     * disposed and rebuilt around this frame's view.
     */
    public DataFindDlg getSearchDialog() {
        if (sSearchDialog == null)
            sSearchDialog = new DataFindDlg(this, mView);

        /* Needed since the search modeless dialog is persistent between
         * createView or Frame.setVisible calls.*/
        else if (sSearchDialog.getParent() != this)
        { sSearchDialog.dispose();
            sSearchDialog = new DataFindDlg(this,mView); }

        return sSearchDialog;

    }

    public void resetSearchDialog() {
        if (sSearchDialog != null) {
            sSearchDialog.dispose();
            sSearchDialog = null;
        }
    }

    /**
     * Only a showing dialog is refreshed; a hidden one keeps its controls until it is shown.
     */
    public void updateSearchDialogControls() {
        if (sSearchDialog != null) {
            if (sSearchDialog.isShowing()) {
                sSearchDialog.updateDialogControls();
            }
        }
    }

    /**
     * The frame is restored and raised first so the dialog opens over a visible window. A showing
     * dialog is reused and switched to initialTab; otherwise a new one is made. Focus is requested
     * later on the event thread, after the dialog has finished showing.
     */
    public void showGoToDataDlg(int initialTab) {
        if ((getExtendedState() & ICONIFIED) != 0) {
            setExtendedState(NORMAL);
        }
        toFront();

        if (mGoToDataDlg != null && mGoToDataDlg.isShowing()) {
           mGoToDataDlg.setActiveTab(initialTab);
           mGoToDataDlg.toFront();
        }
        else {
            mGoToDataDlg = new GoToDataDlg(this, initialTab);
            mGoToDataDlg.setVisible(true);
        }
        
        // shift the focus to the Go To dialog
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                mGoToDataDlg.requestFocusInWindow();
            }
        });
    }

    public void clearGoToDialog() {
        mGoToDataDlg = null;
    }


    /**
     * The print mode is reset to NORMAL on every call, so a mode set earlier on the shared print
     * options does not carry over.
     */
    public SpssPrintable getPrintable() {

        mPrintOptions.setPrintMode(SpssPrintable.PrintMode.NORMAL);
        return new DataEditViewPrintable(this, mPrintOptions, mDocument.getDocName());
    }

    public void doColorDlg() {
        getDataView(). launchColorDlg();
    }

    public void doColorText(Color newColor) {
        getDataView().doColorText(newColor);
    }

    public void doColorCells(Color newColor) {
        getDataView().doColorCells(newColor);
    }


    public void doCopy()        {  getDataView().doCopy(); }

    public void doPaste()       {  getDataView().doPaste(); }
    public void doPasteSpecial() { getDataView().doPaste(true); }


    public void doCut()         {  getDataView().doCut(); }

    public void doDelete()      {  getDataView().doDelete(); }

    public void doGridFont()    {  getDataView().doGridFont();  }

    public void commitEdit()    { mView.commitEdit(); }



    /**
     * In the data view (index 0) the lead selected column must be a real column of the data
     * source. For a search over many items that is enough; for a single item exactly one column
     * must be selected, and with value labels shown that variable must have no value labels.
     * Example: labels on and one selected column whose variable has 3 labels gives false. In the
     * variable view the table decides.
     */
    public boolean canSearch(boolean singleItemOnly) {

        boolean canSearch = false;
        // 0 is the data view, 1 the variable view
        if (mView.getActiveView() == 0) {
            JTable t = mView.getDataTable(0);
            ListSelectionModel sm = t.getColumnModel().getSelectionModel();
            int currentCol = sm.getLeadSelectionIndex();
            if (currentCol >= 0 && mView.getDataSrc() != null && currentCol < mView.getDataSrc().columnCount()) {

                canSearch = !singleItemOnly;
                if (singleItemOnly) {
                    int selectedColCount = t.getSelectedColumnCount();
                    canSearch = (selectedColCount == 1);
                    if (canSearch && getViewValueLabels()) {
                         ISpssVariable var = mView.getDataSrc().getVariable(currentCol);
                         canSearch = ((var != null) && var.getValueLabels().size()==0);
                    }
                }
            }
        }
        else
            canSearch = ((VarViewTable) mView.getDataTable(1)).isSearchableColumnSelected(singleItemOnly);

        return canSearch;
    }

    /**
     * Set while a limit warning is showing, so a call that arrives meanwhile returns false without
     * a second warning.
     */
    private boolean mInDataWarning = false;
    /**
     * Checks whether adding extra rows (isRow) or columns keeps the count within the edition's
     * limit; a limit of -1 means no limit. Example: 9 columns, extra 2, limit 10 gives 11 > 10, so
     * a warning is shown and false is returned.
     */
    public boolean checkDataLimit(boolean isRow, long extra) {

        ISpssDataSrc ds = mDocument.getDataSrc();
        long count, limit;

        if (isRow) {
            count = ds.rowCount();
            limit = VersionInfo.getCaseLimit();
        }
        else {
            count = ds.columnCount();
            limit = VersionInfo.getVariableLimit();
        }

        if (limit > -1 && count + extra > limit) {
            // show only one warning at a time
            if (!mInDataWarning) {
                mInDataWarning = true;
                SpssAlertOptionPane.showWarningMessageDialog(DataFrame.this,
                        isRow ? ResUtil.getString("IDS_STUDENT_TOO_MANY_CASES") : ResUtil.getString("IDS_STUDENT_TOO_MANY_VARS"),
                        VersionInfo.getAppVersionString());

                mInDataWarning = false;
            }
            return false;
        }

        return true;
    }



    /**----------------------------------------------------------------------------------------------------------------
     * Required by IDataDocListener Interface
     *----------------------------------------------------------------------------------------------------------------*/
    public void notifySaveDocument(String name) {
        updateTitleBar();
        updateToolbarEnableStatus();
    }


    public void notifyCloseDocument() {
    }
    /**
     * Syntax windows are refreshed too, since they show dataset names.
     */
    public void notifyDatasetNameChange(String oldName) {
        updateTitleBar();
        SpssFrameMgr.getSpssFrameMgr().updateSyntaxWindows();
    }

    /**
     * Minimize and maximize add their flag to the current extended state; normal replaces the
     * whole state with NORMAL.
     */
    public void notifyWindowStateChange(SpssWindowStates newState) {
        int extState =  getExtendedState();
        switch(newState) {
            case SpssMinimized:
                extState |= ICONIFIED;
                setExtendedState(extState);
                break;
            case SpssMaximized:
                extState |= MAXIMIZED_BOTH;
                setExtendedState(extState);
                break;
            case SpssNormal:
                extState = NORMAL;
                setExtendedState(extState);
                break;
        }

    }

    /**
     * A run of spaces clears the pane text while keeping the pane's width.
     */
    public void updateFilterStatus(boolean filtered) {
        if (filtered) {
            mStatusBarPanel.putPaneMessage(StatusBar.StatusPane.filterPane, ResUtil.getString("IDS_FILTERTEXT"));
        }
        else {
            mStatusBarPanel.putPaneMessage(StatusBar.StatusPane.filterPane, "      " );
        }
    }

    public void updateWeightStatus(boolean weighted) {
        if (weighted) {
            mStatusBarPanel.putPaneMessage(StatusBar.StatusPane.weightPane, ResUtil.getString("IDS_WEIGHTTEXT"));
        }
        else {
            mStatusBarPanel.putPaneMessage(StatusBar.StatusPane.weightPane, "      " );
        }
    }

    public static final int MAX_SPLIT_VAR_NAMES_LENGTH = 30;

    /**
     * Names longer than MAX_SPLIT_VAR_NAMES_LENGTH are cut to 29 characters plus "...", and the
     * full text goes into the tooltip. Example: a 40-character text shows as 32 characters,
     * hovering shows all 40.
     */
    public void updateSplitFileStatus(boolean splitting) {
        if (splitting) {
            String splitNames = getSplitVariableNames(mDocument.getDataSrc());
            String rawSplitNames = splitNames;
            if (splitNames.length() > MAX_SPLIT_VAR_NAMES_LENGTH) {
                splitNames = splitNames.substring(0, MAX_SPLIT_VAR_NAMES_LENGTH - 1) + "...";
            }

            mStatusBarPanel.putPaneMessage(StatusBar.StatusPane.splitFilePane, splitNames );
            if (mStatusBarPanel.getPane(StatusBar.StatusPane.splitFilePane) != null) {
                mStatusBarPanel.getPane(StatusBar.StatusPane.splitFilePane).setToolTipText(rawSplitNames);
            }
        }
        else {
            mStatusBarPanel.putPaneMessage(StatusBar.StatusPane.splitFilePane, "      " );
            if (mStatusBarPanel.getPane(StatusBar.StatusPane.splitFilePane) != null) {
                mStatusBarPanel.getPane(StatusBar.StatusPane.splitFilePane).setToolTipText(ResUtil.getString("IDS_DEFAULT_SPLIT_FILE_PANE_MESSAGE"));
            }
        }
    }

    /**
     * Builds the split-file label text followed by each split variable's name, each preceded by a
     * space, in split order; with no data source or no split variables only the label text is
     * returned.
     */
    public static String getSplitVariableNames(ISpssDataSrc ds) {
        StringBuilder retval = new StringBuilder(ResUtil.getString("IDS_SPLITTEXT"));

        if (ds != null && ds.getNSplitVars() > 0) {

            for (int i = 0; i < ds.getNSplitVars(); i++) {
                 ISpssVariable var =  ds.getVariable(ds.getSplitVarIndex(i));
                retval.append(" ");
                retval.append(var.getName());
            }

        }

        return retval.toString();
    }


    /**
     * Shares the filter pane with updateFilterStatus, so whichever of the two runs last decides
     * the text shown.
     */
    public void updateUseStatus() {

        if (GlobalParameterErrorChecking.isUSEUsed(getDatasetId() )) {
                     mStatusBarPanel.putPaneMessage(StatusBar.StatusPane.filterPane, ResUtil.getString("IDS_USETEXT"));
         }
         else {
                  mStatusBarPanel.putPaneMessage(StatusBar.StatusPane.filterPane, "      " );
         }

    }

    /**----------------------------------------------------------------------
     * DataFrame Interface Methods
     *----------------------------------------------------------------------*/
    public void setGridLines(boolean checked) {
        // Grid lines are applied to both the data view (0) and the variable view (1); getGridLines
        // reads only the data view, since the two are always set together here.
        mView.setViewGridlines(0, checked);
        mView.setViewGridlines(1, checked);
    }

    /**
     * Repaints only when the setting actually changes.
     */
    public void setValueLabels(boolean checked) {
        boolean setting = getViewValueLabels();
        if ( checked != setting) {
            setViewValueLabels(checked);
            repaint();
        }
    }

    public boolean getGridLines() {
        return mView.getViewGridlines(0);
    }

    public boolean getValueLabels() {
        return getViewValueLabels();
    }

    public void selectRows(int firstRow, int lastRow) {
        getDataView().doSelectRows(firstRow, lastRow);
    }

    public void selectColumns(int firstCol, int lastCol) {
        getDataView().doSelectColumns(firstCol, lastCol);
    }

    /**
     * Passes the bounds to doSelectCells in column-first order: firstCol, lastCol, firstRow,
     * lastRow.
     */
    public void selectCells(int firstRow, int firstCol, int lastRow, int lastCol) {
        getDataView().doSelectCells(firstCol, lastCol, firstRow, lastRow);
    }

    public void copy() {
        getDataView().doCopy();
    }

    public void cut() {
        getDataView().doCut();
    }

	public void clear() {
        getDataView().doDelete();
    }

    public void paste() {
        getDataView().doPaste();
    }

    public Vector<Object> getSelectedVariables() {
        return getDataView().getSelectedVariables();
    }

    public void activateDataFrame() {
        SpssFrameMgr.getSpssFrameMgr().setActivatedFrame(this);
        doActivate();
    }



    /**
     * performClose runs only when canClose allows it, which for the last data window means the
     * exit warning was accepted.
     */
    public void runWindowCloseSequence() {
        if( canClose() ) {
            performClose();
        }
     }



    /**----------------------------------------------------------------------
     * Internal implementation
     *----------------------------------------------------------------------*/
    protected void updateTitleBar() {

        // The title has the form marker, document name, dataset name in brackets, then the editor
        // title; for example a modified "survey.sav" on dataset "DataSet1" shows "*survey.sav
        // [DataSet1] - " plus the editor title.
        String frameTitle = String.format(ComponentState.getSPSSLocale(), ResUtil.getString("IDS_SPSS_DATA_EDITOR"),
                VersionInfo.getProductNickName());

        String modMarker = "";
        String docName = "";
        String dsName = "";
        if (mDocument != null) {
            docName = mDocument.getDocName();
            dsName = mDocument.getDatasetName();

            ISpssDataSrc ds = getDataSource();
            if (ds != null && ds.isModified()) {
                // The asterisk is used off the Mac, and on the Mac only under that look and feel;
                // the documentModified client property is set in every case for the Mac window's
                // own modified indicator.
                if (OSInfo.getOSType() != OSInfo.OSType.MAC) {
                   modMarker = "*";
                } else if (UIManager.getLookAndFeel().getClass().getName().
                        contains("SpssPlasticXPLookAndFeel")) {
                    modMarker = "*";
                }
                getRootPane().putClientProperty("Window.documentModified", true);
            } else {
                getRootPane().putClientProperty("Window.documentModified", false);
            }
        }

        setTitle(modMarker + docName + " [" +  dsName +  "] -"  + " " + frameTitle);
	    String fileSpec = this.mDocument.getDataSrc().getFileSpec();
	    // A non-empty file spec is published as the window's document file; an empty one clears
	    // it.
	    if (fileSpec.length() > 0) {
            getRootPane().putClientProperty("Window.documentFile", new File(fileSpec));
	    } else {
            getRootPane().putClientProperty("Window.documentFile", null);
	    }
    }

    public ISpssDataSrc getDataSource() {

        DataMgr dataMgr = DataMgr.getDataMgr();
        ISpssDataSrc ds = dataMgr.getDataSource(getDatasetId());
        return ds;
    }



    protected DataFrame() throws HeadlessException
    {

        super(String.format(ComponentState.getSPSSLocale(), ResUtil.getString("IDS_SPSS_DATA_EDITOR"),
                VersionInfo.getProductNickName()),"dataeditor");
        WindowUtil.setMacWindowCanFullScreen(this, true);
        // The view is created before the preferences are read, so the toolbar toggle below can be
        // set; mViewValueLabels is assigned directly because renderers are built later.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);       // we need to control this, so that we can intercept the close
        mView = new DataView(this);
        getContentPane().add(mView, BorderLayout.CENTER);
        Preferences prefs = PrefsMgr.getPrefsMgr().getUIUserPrefs();
        prefs = prefs.node("doc_types/dataeditor");

        boolean vlView = prefs.getBoolean("vl_view", false);
        if (vlView) {
            mViewValueLabels = true;
            setToolbarToggleButtonState("view_value_labels", true);
        }
        // Registers the new-data and open-data shortcuts for the whole window, keyed by action
        // name, so they work whichever component has focus.
        InputMap window_im = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        ActionMap window_am = rootPane.getActionMap();

        KeyStroke newKs = com.qualara.java_client.ui.resources.ResUtil.getShortcut("IDK_NEW_WINDOW");
        Action newAction = new NewDataAction("file_new_data");
        window_im.put(newKs, newAction.getValue(Action.NAME));
        window_am.put(newAction.getValue(Action.NAME), newAction);

        KeyStroke openKs = com.qualara.java_client.ui.resources.ResUtil.getShortcut("IDK_OPEN_WINDOW");
        Action openAction = new OpenDataAction("file_open_data");
        window_im.put(openKs, openAction.getValue(Action.NAME));
        window_am.put(openAction.getValue(Action.NAME), openAction);

        // pack also drops any shared find or spell-check dialog belonging to another frame.
        pack();
    }

    /**
     * Refuses to activate the window of an inactive dataset while procedure or modal dialogs are running,
     * and updates the pending transformation status.
     * @return whether the window was activated
     */
    protected boolean doActivate() {

        boolean result;

        LocallyUniqueId thisDataSetId = getDatasetId();
        LocallyUniqueId activeDataSetId = DataMgr.getDataMgr().getActiveDocumentId();

        // Another dataset is active and a procedure or modal dialog is running: keep the current frame active.
        if (activeDataSetId != null && thisDataSetId != null && !activeDataSetId.equals(thisDataSetId) &&
                (ProcedureDlgMgr.getMgr().anyProcedureDialogsRunning(true) ||
                SpssFrameMgr.getSpssFrameMgr().anyModalDialogsRunning()) ) {

             java.awt.Toolkit.getDefaultToolkit().beep();
             SpssFrameMgr.getSpssFrameMgr().reactivateCurrentFrame();
             return false;
        }


        result = super.doActivate();
        if (!result) {
            return result;
        }

        // On successful activation, the dataset's pending-transformation state is pushed both to
        // this frame and to the frame manager.
        if (thisDataSetId != null) {

            ISpssDataSrc ds = DataMgr.getDataMgr().getDataSource(thisDataSetId);
            if (ds != null) {
                boolean pendTrans = ds.hasPendingTransformation();
                updatePendingTransformation(pendTrans);
                SpssFrameMgr.getSpssFrameMgr().updatePendingTransformation(thisDataSetId, pendTrans);
            }

        }


        // Remove data windows whose datasets are disconnected, unless a script editor is open.
        if (! CommandLine.isExternalCaller() && ! CommandLine.isAutomated() && ComponentState.getProcessorAvailable()) {

            if (!ScriptEngine.getScriptEngine().isAnyEditorsOpen()) {
                SpssFrameMgr.getSpssFrameMgr().removedDisconnectedDataFrames();
            }

        }


        return result;
    }

    protected void saveMenuBarDefaultPreferences() throws BackingStoreException {

        Preferences prefs = PrefsMgr.getPrefsMgr().getUIUserPrefs();
        Preferences installPrefs =
                PrefsMgr.getPrefsMgr().getUISystemPrefs();

        Preferences installPrefsRoot = null;
        // installPrefsRoot stays null when there are no system preferences or they lack the menu
        // path.
        if (installPrefs != null && installPrefs.nodeExists(mRootMenuPrefPath)) {
            installPrefsRoot = installPrefs.node(mRootMenuPrefPath);
        }

        // The user's menu node is removed and rebuilt, so earlier customizations are replaced by
        // the defaults.
        prefs.node(mRootMenuPrefPath).removeNode();
        Preferences root = prefs.node(mRootMenuPrefPath);


        //=========================
        //|Preferences Keys Format|
        //=========================
        //Top menu nodes have the form:
        //     (top menu index);(top menu name)

        Preferences fileMenu = root.node("0;File");
        MenuMgr.saveDataFileMenuDefaultPreferences(fileMenu);

        Preferences editMenu = root.node("1;Edit");
        MenuMgr.saveEditDefaultPreferences(editMenu);

        Preferences viewMenu = root.node("2;View");
        MenuMgr.saveViewDefaultPreferences(viewMenu);

        Preferences dataMenu = root.node("3;Data");
        MenuMgr.saveDataDefaultPreferences(dataMenu);

        Preferences transformMenu = root.node("4;Transform");
        MenuMgr.saveTransformDefaultPreferences(transformMenu);

        Preferences analyzeMenuNode = root.node("5;Analyze");
        // Analyze and Help first take the items from the installer preferences, then add the
        // defaults.
        copyMenuItemFromInstaller(installPrefsRoot, analyzeMenuNode, "5;Analyze" );
        MenuMgr.saveAnalyzeDefaultPreferences(analyzeMenuNode);

        Preferences graphMenu = root.node("7;Graphs");
        MenuMgr.saveGraphsDefaultPreferences(graphMenu);

        Preferences utilitiesMenu = root.node("8;Utilities");
        MenuMgr.saveUtilitiesDefaultPreferences(utilitiesMenu);

        Preferences extensionMenu = root.node("10;Extensions");
        MenuMgr.saveExtensionPreferences(extensionMenu);

        Preferences windowMenu = root.node("11;Window");
        MenuMgr.saveDataWindowDefaultPreferences(windowMenu);

        Preferences helpMenu = root.node("12;Help");
        copyMenuItemFromInstaller(installPrefsRoot, helpMenu, "12;Help");
        MenuMgr.saveHelpDefaultPreferences(helpMenu);
    }

    protected void setupStatusBar() {
        mStatusBarPanel = new DataFrameStatusBar();
    }

    protected boolean canClose() {

        // Closing is allowed without asking unless this is the only data window, in which case the
        // exit warning decides.
        return SpssFrameMgr.getSpssFrameMgr().openDocumentCount(DocType.DE_DOC) != 1 || LastDocExitWarning.runDialog(this);
    }

    @Override
    public void activeViewChanged(int newView) {
        // The spell-check dialog was built for the view active at the time, so it is hidden when
        // the view changes.
        if(null != sSpellCheckDialog){
            sSpellCheckDialog.setVisible(false);
        }
    }

    @Override
    public MenuItemCache getMenuTreeCache() {
        return sMenuTreeCache;
    }

    /**
     * The cache is static, so the new tree applies to all data windows. It is saved to
     * preferences, a save failure is only printed, and the menu bar is refreshed either way.
     */
    @Override
    public void setMenuTreeCache(MenuCache menuTreeCache){
        sMenuTreeCache = menuTreeCache;

        try {
            saveMenuBarPreferences();
        } catch (BackingStoreException ex) { ex.printStackTrace(); }

        refreshMenuBar();

    }

    @Override
    public ViewerTreePane getViewerTreePane() {
        // No viewer.
        return null;
    }

    @Override
    public ViewerDocument getViewerDocument() {
        // No viewer.
        return null;
    }

    @Override
    public IViewerWindow getIViewerWindow() {
        // No viewer.
        return null;
    }

    @Override
    public boolean canExecuteASL() {
        // No viewer.
        return false;
    }

    @Override
    public boolean executeASL(JSONObject asl, Vector<JSONObject> currentSelection) {
        // No viewer.
        return false;
    }

    /**
     * Adds the given menu item to the list of deleted items.
     *
     * @param path Item to add to the deleted list.
     */
    @Override
    protected void addDeletedAddOnItem(String path) {
        // The list is static and shared by all data windows; duplicates are not filtered.
        sDeletedAddOnItems.add(path);
    }

    /**
     * Returns the list of deleted items.
     *
     * @return The vector that contains the deleted items.
     */
    @Override
    protected Vector<String> getDeletedAddOnItem() {
        return sDeletedAddOnItems;
    }

    /**
     * Clears the list of deleted items.
     */
    @Override
    public void clearDeletedAddOnItems() {
        sDeletedAddOnItems.removeAllElements();
    }
}
