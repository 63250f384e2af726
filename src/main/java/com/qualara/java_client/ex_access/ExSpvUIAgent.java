/*
 * Supplies a user-interface agent whose every method does nothing or returns a fixed false or
 * null, so the client can run without windows, dialogs or prompts. ExSpvAdapter builds one in each
 * constructor and gives it to the app manager before runClient, so start-up, logon, alert and
 * file-opening callbacks that would show UI are ignored while OMS output becomes a document.
 */
package com.qualara.java_client.ex_access;

import com.qualara.java_client.core.documents.ISpssUIAgent;
import com.qualara.java_client.core.documents.production.ProductionSymbol;
import com.qualara.java_client.core.error_handler.ErrorEventMsg;
import com.qualara.java_client.core.server.ServerObject;
import com.qualara.java_client.core.server.messages.adminmsg.P2PEventMsg;

import java.io.File;
import java.util.LinkedHashMap;

import javax.swing.JDialog;
import javax.swing.LookAndFeel;

public class ExSpvUIAgent implements ISpssUIAgent {

    public void startUI () {
    }

    public void stopUI () {
    }

    @Override
    public void setLookAndFeel() {
    }

    @Override
    public void setLookAndFeel(LookAndFeel lnf) {
    }

    public void showStartupScreen () {
    }

    public void destroyStartupScreen () {
    }

    public void showLogonDlg () {
    }

    public void showReconnectDlg (int retryCount) {
    }

    public void putDefaultStatusMessage () {
    }

    public void registerAlertHandler () {
    }

    public void registerAsErrorListener (boolean register) {
    }

    public void handleLogonError (ErrorEventMsg errEvt, ServerObject alertTarget, JDialog modalDlg) {
    }

    /**
     * Returns false for both values of exitingApp.
     */
    public boolean closeAllFrames (boolean exitingApp) {
        return false;
    }

    /**
     * Returns null instead of a map for any title or set of missing symbols, so callers get no
     * symbol values back.
     */
    public LinkedHashMap<String, ProductionSymbol> promptForSymbols (String symbolTitle, LinkedHashMap<String, ProductionSymbol> missingSymbols) {
        return null;
    }

    public void openOutputDocument (String fName) {
    }

    public void openSyntaxDocument (String fName, boolean indicateHavingDesignatedParser) {
    }

    public void openDialogBuilderDocument (File dialogFile) {
    }

    public void showP2PEventMessage (P2PEventMsg p2pMsg) {
    }

    public boolean checkForOpenDataDocument (String dName) {
        return false;
    }


    /**
     * Both overloads return false without opening anything, whatever file is named.
     */
    public boolean openDataFromUI(File fileSpec) {
        return false;
    }

    public boolean openDataFromUI(String fileName) {
        return false;
    }

    /**
     * Returns false on every call.
     */
    public boolean licensingInitializationRequired() {
        return false;
    }

    public void activateKeyboardMonitor(File tempSyntaxFile) {
    }

    public void writeToKeyboardMonitor(String strToMonitor) {
    }
  }
