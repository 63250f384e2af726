/*
 * Serves as the single object through which the core drives the Swing desktop, reached through
 * getInstance. Calls may arrive on any thread: most window work goes through onEventThread, which
 * runs it on the event dispatch thread and waits for it to finish, while handleError and
 * notifyStatusEvent only queue their work and return. Open windows are found each time through
 * SpssFrameMgr's open documents rather than kept here. The only state held is the startup window
 * and the keyboard monitor writer. Output-manager, syntax-manager and error callbacks arrive only
 * after registerAlertHandler and registerAsErrorListener(true) have added this object as a
 * listener.
 */
package com.qualara.java_client.ui;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.documents.AppMgr;
import com.qualara.java_client.core.documents.ISpssUIAgent;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IOutputListener;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.documents.production.ProductionSymbol;
import com.qualara.java_client.core.documents.syntax.ISyntaxDocument;
import com.qualara.java_client.core.documents.syntax.ISyntaxMgrListener;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.core.error_handler.ErrorDispatcher;
import com.qualara.java_client.core.error_handler.ErrorEventMsg;
import com.qualara.java_client.core.error_handler.IErrorHandler;
import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.java_client.core.server.ServerObject;
import com.qualara.java_client.core.server.messages.adminmsg.P2PEventMsg;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.doc_types.output.ViewerFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.BuilderFrame;
import com.qualara.java_client.ui.dialogs.common.LogonDlg;
import com.qualara.shared.custom_gui.ui_builder.Util.CustomDlgInstaller;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JWindow;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * The desktop user interface as the core sees it (the UI agent the client's Driver loads by
 * name): it opens the data window at the start, makes the windows of the syntax and output
 * documents the core makes, shows errors, alerts and messages, and asks the user what the core
 * needs (logon, production job symbols).
 */
public class SpssMgr implements ISpssUIAgent, ISyntaxMgrListener, IOutputListener, IErrorHandler {

    /**
     * Created lazily by getInstance; the private constructor leaves it as the only instance.
     */
    private static SpssMgr sInstance = null;

    /**
     * Set by showStartupScreen and cleared by destroyStartupScreen, both on the event thread.
     */
    private JWindow mStartupScreen = null;
    /**
     * Null until activateKeyboardMonitor opens the file; writeToKeyboardMonitor does nothing while
     * it is null, and stopUI closes it and sets it back to null.
     */
    private Writer mKeyboardMonitor = null;

    /** The UI agent (the Driver asks for it by name). */
    public static synchronized SpssMgr getInstance() {
        // The method is synchronized, so two threads asking at once still get the same instance.
        if (sInstance == null) {
            sInstance = new SpssMgr();
        }
        return sInstance;
    }

    /**
     * Another name for getInstance; both return the same object.
     */
    public static SpssMgr getSpssMgr() {
        return getInstance();
    }

    private SpssMgr() {
    }

    /** The data set the client's windows work on. */
    public LocallyUniqueId getActiveClientDatasetId() {
        return DataMgr.getDataMgr().getActiveDocumentId();
    }

    /**
     * Makes a call from another thread synchronous, so the caller sees the effects of the Runnable
     * once this method returns.
     */
    private static void onEventThread(Runnable r) {
        // invokeAndWait throws an Error when called from the dispatch thread itself, so the
        // Runnable is run directly there.
        if (EventQueue.isDispatchThread()) {
            r.run();
            return;
        }
        try {
            EventQueue.invokeAndWait(r);
        } catch (InterruptedException | InvocationTargetException e) {
            // A failure is only traced at level 15 and the caller goes on as if the work had
            // finished.
            ComponentState.trace1("UI request failed: " + e, 15);
        }
    }

    // ---- start and stop ----

    /** Opens the data window (of the active data set, where there is one). */
    public void startUI() {
        onEventThread(new Runnable() {
            public void run() {
                // The frame is created even when there is no active data set; only the attaching
                // below depends on one.
                DataFrame df = DataFrame.createDataFrame(true);
                LocallyUniqueId id = getActiveClientDatasetId();
                // An id object can exist yet report isNull, so both null and isNull are checked
                // before a data source is looked up.
                if (df != null && id != null && !id.isNull()) {
                    ISpssDataSrc src = DataMgr.getDataMgr().getDataSource(id);
                    // A data set without a registered source is attached with an empty name.
                    df.attach(id, src == null ? "" : src.getDatasetName(), null);
                }
            }
        });
    }

    /** Closes every window. */
    public void stopUI() {
        // Windows are closed first; only afterwards is the keyboard monitor closed, so later
        // writes become no-ops.
        onEventThread(new Runnable() {
            public void run() {
                for (SpssFrame frame : SpssFrameMgr.getSpssFrameMgr().getOpenDocuments()) {
                    frame.performClose();
                }
            }
        });
        if (mKeyboardMonitor != null) {
            try {
                mKeyboardMonitor.close();
            } catch (IOException e) {
                ComponentState.trace1("Keyboard monitor not closed: " + e, 15);
            }
            // Cleared even when close failed, so the writer is never used again.
            mKeyboardMonitor = null;
        }
    }

    public void setLookAndFeel() {
        try {
            // Uses the platform's native look and feel; a failure is traced and the current one
            // stays.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            ComponentState.trace1("Look and feel not set: " + e, 15);
        }
    }

    public void setLookAndFeel(LookAndFeel lnf) {
        try {
            UIManager.setLookAndFeel(lnf);
        } catch (Exception e) {
            ComponentState.trace1("Look and feel not set: " + e, 15);
        }
    }

    /** A window with the product's name while the core starts. */
    public void showStartupScreen() {
        onEventThread(new Runnable() {
            public void run() {
                mStartupScreen = new JWindow();
                JLabel label = new JLabel(VersionInfo.getProdDescript() + " " + VersionInfo.getVersionString(),
                        SwingConstants.CENTER);
                // Pads the label by 40 pixels above and below and 60 at the sides, so the window
                // is larger than the text.
                label.setBorder(BorderFactory.createEmptyBorder(40, 60, 40, 60));
                mStartupScreen.getContentPane().add(label, BorderLayout.CENTER);
                mStartupScreen.pack();
                // A null reference centres the window on the screen.
                mStartupScreen.setLocationRelativeTo(null);
                mStartupScreen.setVisible(true);
            }
        });
    }

    public void destroyStartupScreen() {
        onEventThread(new Runnable() {
            public void run() {
                // The null check makes a second call, or one without a startup screen, harmless.
                if (mStartupScreen != null) {
                    mStartupScreen.dispose();
                    mStartupScreen = null;
                }
            }
        });
    }

    // ---- server ----

    /**
     * Server Login: the session's windows close (their data sets go with the server), the client logs
     * off its server and logs on to the one chosen, with its credentials, and opens the data window.
     */
    public void showLogonDlg() {
        // The dialog is modal, so setVisible blocks until the user closes it.
        LogonDlg dlg = new LogonDlg(SpssFrameMgr.getSpssFrameMgr().getLastActiveFrame(), true);
        dlg.setVisible(true);
        // Nothing changes when the user cancels the dialog or when the session's data could not be
        // closed.
        if (dlg.getModalResult() && AppMgr.getAppMgr().closeSessionData(false)) {
            // Disconnecting comes before connecting, so the client is never attached to two
            // servers; startUI then opens the data window for the new connection.
            DataServerProxy.getDataProxy().disconnect();
            DataServerProxy.getDataProxy().connect(dlg.getSelectedServer());
            startUI();
        }
    }

    public void showReconnectDlg(int retryCount) {
        // The retry count is added in parentheses; for 3 the text ends in " (3)".
        JOptionPane.showMessageDialog(null, ResUtil.getString("IDS_RECONNECTING") + " (" + retryCount + ")",
                VersionInfo.getProductNickName(), JOptionPane.WARNING_MESSAGE);
    }

    public void handleLogonError(ErrorEventMsg errEvt, ServerObject alertTarget, JDialog modalDlg) {
        // The message is owned by the logon dialog, so it appears over it.
        JOptionPane.showMessageDialog(modalDlg, errEvt.getErrorString(), VersionInfo.getProductNickName(),
                JOptionPane.ERROR_MESSAGE);
        // Marking the event keeps handleError from showing it a second time.
        errEvt.setUserNotified(true);
    }

    // ---- status, alerts, errors ----

    public void putDefaultStatusMessage() {
        // Runs on the calling thread, unlike the other window updates here.
        for (SpssFrame frame : SpssFrameMgr.getSpssFrameMgr().getOpenDocuments()) {
            frame.putDefaultStatusMsg();
        }
    }

    /** Alerts of the back end come through the syntax manager's listeners. */
    public void registerAlertHandler() {
        // Both registrations are needed: alerts arrive from the syntax manager and status,
        // case-count and output events from the output manager.
        SyntaxMgr.getSyntaxMgr().addSyntaxMgrListener(this);
        OutputManager.getOutputManager().addOutputListener(this);
    }

    public void registerAsErrorListener(boolean register) {
        if (register) {
            ErrorDispatcher.getErrorDispatcher().addListener(this);
        } else {
            ErrorDispatcher.getErrorDispatcher().removeListener(this);
        }
    }

    /** Shows the error to the user (once). */
    public void handleError(final ErrorEventMsg msg) {
        // A null message, or one already shown by handleLogonError or an earlier call, is ignored.
        if (msg == null || msg.isUserNotified()) {
            return;
        }
        // Both flags are set before the dialog is queued, so a repeated delivery of the same
        // message returns at the check above.
        msg.setUserNotified(true);
        msg.setErrorHandled(true);
        // invokeLater lets the reporting thread go on at once; the dialog appears once the event
        // thread reaches it.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                JOptionPane.showMessageDialog(SpssFrameMgr.getSpssFrameMgr().getLastActiveFrame(), msg.getErrorString(),
                        VersionInfo.getProductNickName(), JOptionPane.ERROR_MESSAGE);
            }
        });
    }

    public boolean processUserAlert(String message, boolean isError) {
        // The dialog blocks this thread until closed; true is returned whatever the user does.
        JOptionPane.showMessageDialog(SpssFrameMgr.getSpssFrameMgr().getLastActiveFrame(), message,
                VersionInfo.getProductNickName(), isError ? JOptionPane.ERROR_MESSAGE : JOptionPane.WARNING_MESSAGE);
        return true;
    }

    public void showP2PEventMessage(P2PEventMsg p2pMsg) {
        JOptionPane.showMessageDialog(SpssFrameMgr.getSpssFrameMgr().getLastActiveFrame(), p2pMsg.signature(),
                VersionInfo.getProductNickName(), JOptionPane.INFORMATION_MESSAGE);
    }

    // ---- windows and documents ----

    /** Offers each window's document for saving and closes it; false where the user cancelled. */
    public boolean closeAllFrames(boolean exitingApp) {
        // A one-element array lets the Runnable set a result the caller reads after onEventThread
        // returns.
        final boolean[] closed = { true };
        onEventThread(new Runnable() {
            public void run() {
                for (SpssFrame frame : SpssFrameMgr.getSpssFrameMgr().getOpenDocuments()) {
                    // On the first window whose save the user refuses, the loop stops; windows
                    // closed before it stay closed and those after it stay open.
                    if (!frame.saveModified()) {
                        closed[0] = false;
                        return;
                    }
                    frame.performClose();
                }
            }
        });
        return closed[0];
    }

    public void createNewSyntaxDocument(final ISyntaxDocument document, final boolean visible) {
        onEventThread(new Runnable() {
            public void run() {
                SyntaxFrame.createSyntaxFrame(document, visible);
            }
        });
    }

    public void notifyNewOutputDocument(final IOutputDocument document, final boolean showWindow) {
        onEventThread(new Runnable() {
            public void run() {
                ViewerFrame.createViewerFrame(document, showWindow);
            }
        });
    }

    public void notifyNewOutputDocument(IOutputDocument document, String documentName, boolean showWindow) {
        // The name is set before the window is made, so the new viewer shows it.
        document.setDocName(documentName);
        notifyNewOutputDocument(document, showWindow);
    }

    /**
     * Opening an existing output document makes its window the same way as a new one.
     */
    public void notifyOpenOutputDocument(IOutputDocument document, boolean showWindow) {
        notifyNewOutputDocument(document, showWindow);
    }

    public void notifyOpenOutputDocument(IOutputDocument document, String documentName, boolean showWindow) {
        notifyNewOutputDocument(document, documentName, showWindow);
    }

    private static ViewerFrame viewerOf(IOutputDocument document) {
        for (SpssFrame frame : SpssFrameMgr.getSpssFrameMgr().getOpenDocuments()) {
            // Documents are compared by identity, and the first matching viewer is returned.
            if (frame instanceof ViewerFrame && ((ViewerFrame) frame).getOutputDocument() == document) {
                return (ViewerFrame) frame;
            }
        }
        return null;
    }

    public void notifyDesignateOutputDocument(IOutputDocument document, boolean designated) {
        ViewerFrame frame = viewerOf(document);
        // Only designating has an effect; designated false leaves the window as it is.
        if (frame != null && designated) {
            SpssFrameMgr.getSpssFrameMgr().designateWindow(frame);
        }
    }

    public void notifyCloseOutputDocument(IOutputDocument document) {
        // Without an open viewer for the document nothing happens.
        final ViewerFrame frame = viewerOf(document);
        if (frame != null) {
            onEventThread(new Runnable() {
                public void run() {
                    frame.performClose();
                }
            });
        }
    }

    /** The viewer draws no visualizations in the background, so there are none to stop. */
    public void abortVisualizations() {
    }

    /** Shows the back end's status in the windows' status bars. */
    public void notifyStatusEvent(final String status) {
        // Queued rather than waited for, so frequent updates don't hold up the reporting thread.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                for (SpssFrame frame : SpssFrameMgr.getSpssFrameMgr().getOpenDocuments()) {
                    frame.updateStatusBarHelpText(status);
                }
            }
        });
    }

    /** Shows how many cases (or iterations) the running command has done. */
    public void notifyCaseCountEvent(long caseCount, boolean isIteration, boolean isIterationEnd) {
        // At the end of an iteration the status is set to null; otherwise, for 250 cases, it is
        // the IDS_STAT_CASES text followed by " 250".
        notifyStatusEvent(isIterationEnd ? null : ResUtil.getString(isIteration ? "IDS_STAT_ITERATION" : "IDS_STAT_CASES")
                + " " + caseCount);
    }

    public void notifyStatusMsgEvent(int value1, int value2, int splitId, int resourceId, int componentId, int moduleId) {
        // Only the two counts are shown, as "3 / 10" for 3 and 10; the ids are not used.
        notifyStatusEvent(value1 + " / " + value2);
    }

    public void notifyInteractorMsgEvent(String message) {
        notifyStatusEvent(message);
    }

    /** Shows an alert of the output manager; true where the user cancelled (an alert asks to go on). */
    public boolean processUserAlert(String message, boolean isAlert, boolean isHilite) {
        // A message that is no alert is only shown, and the command always goes on.
        if (!isAlert) {
            JOptionPane.showMessageDialog(SpssFrameMgr.getSpssFrameMgr().getLastActiveFrame(), message,
                    VersionInfo.getProductNickName(), JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        // Closing the dialog counts as cancelling, since anything but OK makes the result true.
        return JOptionPane.showConfirmDialog(SpssFrameMgr.getSpssFrameMgr().getLastActiveFrame(), message,
                VersionInfo.getProductNickName(), JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.WARNING_MESSAGE) != JOptionPane.OK_OPTION;
    }

    public void openOutputDocument(String fName) {
        OutputManager.getOutputManager().openDocument(new File(fName));
    }

    public void openSyntaxDocument(String fName, boolean indicateHavingDesignatedParser) {
        SyntaxMgr.getSyntaxMgr().openSyntaxDocument(new File(fName));
    }

    public void openDialogBuilderDocument(File dialogFile) {
        // Only names ending in ".spd", in any case, are read as packages; any other file opens an
        // empty definition.
        DialogDefinition def = dialogFile.getName().toLowerCase().endsWith(".spd")
                ? CustomDlgInstaller.readPackageFile(dialogFile, true) : null;
        // A package that could not be read also falls back to an empty definition.
        new BuilderFrame(def != null ? def : new DialogDefinition()).showEditor(null);
    }

    public boolean checkForOpenDataDocument(String dName) {
        DataMgr mgr = DataMgr.getDataMgr();
        for (int i = 0; i < mgr.dataSourceCount(); i++) {
            ISpssDataSrc src = mgr.getDataSource(i);
            // dName must not be null; data set names match ignoring case, file specs only exactly.
            if (src != null && (dName.equalsIgnoreCase(src.getDatasetName()) || dName.equals(src.getFileSpec()))) {
                return true;
            }
        }
        return false;
    }

    public boolean openDataFromUI(File fileSpec) {
        // Opening data goes through the syntax manager as a command with the path quoted by
        // smartQuote and a terminating period and newline; its result is returned.
        return SyntaxMgr.getSyntaxMgr().executeSyntax("GET FILE=" + CharacterUtil.smartQuote(fileSpec.getPath()) + ".\n");
    }

    public boolean openDataFromUI(String fileName) {
        return openDataFromUI(new File(fileName));
    }

    /** Asks the user for the value of each symbol that has none; null where the user cancelled. */
    public LinkedHashMap<String, ProductionSymbol> promptForSymbols(String symbolTitle,
            LinkedHashMap<String, ProductionSymbol> missingSymbols) {
        // The user is asked once per symbol, in the map's insertion order.
        for (Map.Entry<String, ProductionSymbol> e : missingSymbols.entrySet()) {
            String value = JOptionPane.showInputDialog(null, e.getKey(), symbolTitle, JOptionPane.QUESTION_MESSAGE);
            // Cancelling any prompt returns null, though defaults set for earlier symbols stay
            // set.
            if (value == null) {
                return null;
            }
            // The map passed in is changed in place and returned itself.
            e.getValue().setDefault(value);
        }
        return missingSymbols;
    }

    /** The licence is checked by the core; the interface sets nothing up for it. */
    public boolean licensingInitializationRequired() {
        return false;
    }

    /** Starts writing the syntax the user's actions make into the file (the keyboard monitor). */
    public void activateKeyboardMonitor(File tempSyntaxFile) {
        try {
            // The file is opened for appending, so earlier content is kept.
            mKeyboardMonitor = new FileWriter(tempSyntaxFile, true);
        } catch (IOException e) {
            ComponentState.trace1("Keyboard monitor not started: " + e, 15);
        }
    }

    public void writeToKeyboardMonitor(String strToMonitor) {
        // Without an open monitor the text is dropped.
        if (mKeyboardMonitor == null) {
            return;
        }
        try {
            mKeyboardMonitor.write(strToMonitor);
            // Flushing after each write puts the text in the file at once, even if stopUI is never
            // reached.
            mKeyboardMonitor.flush();
        } catch (IOException e) {
            ComponentState.trace1("Keyboard monitor not written: " + e, 15);
        }
    }
}
