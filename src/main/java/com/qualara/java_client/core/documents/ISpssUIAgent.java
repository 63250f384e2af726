package com.qualara.java_client.core.documents;

import com.qualara.java_client.core.documents.production.ProductionSymbol;
import com.qualara.java_client.core.error_handler.ErrorEventMsg;
import com.qualara.java_client.core.server.ServerObject;
import com.qualara.java_client.core.server.messages.adminmsg.P2PEventMsg;

import java.io.File;
import java.util.LinkedHashMap;

import javax.swing.JDialog;
import javax.swing.LookAndFeel;

/**
 * The user interface as the core sees it: the core starts and stops it and asks it to show the
 * start screen, the logon and reconnect dialogs, errors, messages and documents, and to prompt
 * for what it needs. The core runs headless with an agent that shows nothing.
 */
public interface ISpssUIAgent
{
    void startUI();

    void stopUI();

    void setLookAndFeel();

    /**
     * Sets the look and feel given; the overload above lets the interface choose one itself.
     */
    void setLookAndFeel(LookAndFeel lnf);

    void showStartupScreen();

    void destroyStartupScreen();

    void showLogonDlg();

    /**
     * Shows the dialog of a reconnect; retryCount is handed to it as the core counts the attempts.
     */
    void showReconnectDlg(int retryCount);

    void putDefaultStatusMessage();

    void registerAlertHandler();

    void registerAsErrorListener(boolean register);

    /**
     * Reports an error of the logon; alertTarget and modalDlg are the server object and the open
     * dialog it is reported for.
     */
    void handleLogonError(ErrorEventMsg errEvt, ServerObject alertTarget, JDialog modalDlg);

    /**
     * Closes every window.
     * @return Whether they all closed (the user may cancel).
     */
    boolean closeAllFrames(boolean exitingApp);

    /**
     * Asks the user for the values of a production job's symbols that have none.
     * @return The symbols with their values; null when the user cancels.
     */
    LinkedHashMap<String, ProductionSymbol> promptForSymbols(String symbolTitle, LinkedHashMap<String, ProductionSymbol> missingSymbols);

    void openOutputDocument(String fName);

    void openSyntaxDocument(String fName, boolean indicateHavingDesignatedParser);

    void openDialogBuilderDocument(File dialogFile);

    void showP2PEventMessage(P2PEventMsg p2pMsg);

    /** Whether a data document of that name is open. */
    boolean checkForOpenDataDocument(String dName);

    /**
     * Opens a data file from the interface, given as a File or as a name; the result says whether
     * it opened.
     */
    boolean openDataFromUI(File fileSpec);

    boolean openDataFromUI(String fileName);

    /** Whether the licence must be set up through the interface before the client runs. */
    boolean licensingInitializationRequired();

    /**
     * Starts the keyboard monitor on the temporary syntax file; writeToKeyboardMonitor sends text
     * to it.
     */
    void activateKeyboardMonitor(File tempSyntaxFile);

    void writeToKeyboardMonitor(String strToMonitor);
}
