package com.qualara.java_client.core.documents.syntax;

import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.prefs.ExecStartupPreferences;
import com.qualara.java_client.core.comp_util.FileLocationsUtil;
import com.qualara.java_client.core.comp_util.PES_Repository;
import com.qualara.java_client.core.comp_util.PesFile;
import com.qualara.java_client.core.documents.MRUMgr;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.IDataDocument;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.error_handler.ErrorDispatcher;
import com.qualara.java_client.core.license.CommandUsage;
import com.qualara.java_client.core.license.LicenseManager;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.java_client.core.server.IServerComm;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgCommand;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgExtSyntaxSpecChange;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgSyntaxError;
import com.qualara.java_client.core.server.packages.BackendPkg;
import com.qualara.java_client.core.server.packages.IPackage;
import com.qualara.java_client.core.server.packages.PackageMgr;
import com.qualara.java_client.core.webapp.ServerConnectionMgr;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.syntaxeditor.SchemaReader;
import com.qualara.shared.syntaxeditor.SyntaxCommand;
import com.qualara.uitools.util.CharacterUtil;
import com.qualara.uitools.util.PASWFileUtil;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.InputMethodEvent;
import java.awt.event.InvocationEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;

/**
 * SyntaxMgr is the central class for managing and processing all syntax documents.
 * <p><b>Interfaces:</b><br>
 * The primary interactions with SyntaxMgr is through the following interfaces:<br>
 *     ISyntaxMgr, ISyntaxDocument, ISyntaxDocumentUIAgent
 * GUI and other clients use SyntaxMgr to create, open, access, and close syntax documents,
 * to get information about the syntax commands loaded, and
 * to run syntax programs and commands.
 * <p>
 * The shared instance is a singleton obtained through getSyntaxMgr().
 */
public class SyntaxMgr implements ISyntaxMgr {

    private IPackage mSyntaxPkg = null;

    private int mWrapMax = 100;
    private static final int WRAP_DEFAULT = 100;
    private static final int WRAP_MAX = 512;
    private static final String WRAP_INDENT = "    ";
    private static int mRequestNumber = 1;


    private Vector<ISyntaxDocument> mSyntaxDocuments = new Vector<>();
    private ISyntaxDocument mDesignatedSyntaxDoc = null;

    private Vector<ISyntaxMgrListener> mSyntaxMgrListeners = new Vector<>();
    private int mUntitledCounter = 1;

    private boolean mInGPL;
    private boolean mInProgramOrData;
    private boolean mInGplTrans;

    private static ArrayList<SyntaxCommand> mSyntaxCommands = null;

    /**
     * Boolean set when licensing has been checked on all commands.
     */
    static boolean mSyntaxCommandsLicensingCompleted = false;

    /**
     * Returns the singular instance of SyntaxMgr.
     * @return SyntaxMgr
     */
    public static SyntaxMgr getSyntaxMgr() {
        return SyntaxManagerHolder.SYNTAX_MANAGER;
    }

    /**
     *  Returns whether the syntax package is present and its server is connected.
     *  @return boolean
     */
    @Override
    public synchronized boolean isConnected() {
        return mSyntaxPkg != null &&
               mSyntaxPkg.getServer() != null &&
               mSyntaxPkg.getServer().isConnected();
    }

    /**
     * Called whenever the package is initialized.
     * @param packageName String
     */
    @Override
    public void initializePackage(String packageName) {
        if (packageName.equals("SpsswPackage")) {
            synchronized (this) {
                closePackage(packageName);
                // just reset the syntax backend
                mSyntaxPkg = PackageMgr.getPkgMgr().getPackage(null, "SpsswPackage");
            }
        }
    }

    /**
     * Called before the package is terminated.
     * @param packageName String
     */
    @Override
    public void closePackage(String packageName) {
        if (packageName.equals("SpsswPackage")) {
            synchronized (this) {
                mSyntaxPkg = null; // release any previously allocated usage
            }
        }
    }

    /**
     * Return number of open syntax files.
     * @return int
     */
    @Override
    public int syntaxDocumentCount() {
        int n;

        synchronized (this) {
            n = mSyntaxDocuments.size();
        }
        return n;
    }

    @Override
    public int getSyntaxDocumentCount() {
        return mSyntaxDocuments.size();
    }

    /**
     * Return indexed ISyntaxDocument.
     * @param index
     * @return ISyntaxDocument
     */
    @Override
    public ISyntaxDocument getSyntaxDocument(int index) {
        ISyntaxDocument rDoc;

        synchronized (this) {
            if (index > -1 && index < mSyntaxDocuments.size()) {
                rDoc = mSyntaxDocuments.get(index);
            }
            else {
                rDoc = null;
            }
        }
        return rDoc;
    }

    /**
     * Returns the current designated Syntax document
     * @return Syntax document
     */
    @Override
    public ISyntaxDocument getDesignatedDocument() {
        return mDesignatedSyntaxDoc;
    }

    /**
     * Set the document that syntax should be executed in
     * @param tDoc syntax doc to designate
     * @return true if need for update
     */
    @Override
    public boolean designateDocument(ISyntaxDocument tDoc) {
        if (tDoc == null)
            return false;  // no update

        if (tDoc.equals(mDesignatedSyntaxDoc))  // no change
            return false;
        else {
            mDesignatedSyntaxDoc = tDoc;
            ISyntaxDocumentUIAgent agent;
            agent = (ISyntaxDocumentUIAgent)tDoc.getUIAgent();
            if (agent != null) {
                agent.designateSyntaxFrame();
            }
            return true;
        }
    }

    /**
     * Add a syntax error message to the SyntaxFrame
     * @param se SpsswMsgSyntaxError
     */
    public void addSyntaxError(SpsswMsgSyntaxError se) {
        ISyntaxDocument tDoc = null;
        ISyntaxDocumentUIAgent agent = null;

        for (Iterator it = mSyntaxDocuments.iterator(); it.hasNext();) {
            tDoc = (ISyntaxDocument)it.next();
            agent = (ISyntaxDocumentUIAgent)tDoc.getUIAgent();
            if (agent.getSyntaxWindowID() == se.getSyntaxWindowId()) {
                break;
            }
            tDoc = null;
        }

        if (tDoc != null) {
            agent.addSyntaxError(se);
        }
    }


   /**
    * Adds or removes the extension syntax commands described by the supplied XML
    * in every open syntax window.
    * @param codeRetrieverHandler SpsswMsgExtSyntaxSpecChange holding the syntax XML and the action
    */
    public void addExtSyntaxSpecChange(SpsswMsgExtSyntaxSpecChange codeRetrieverHandler) {
        ByteBuffer buffer = codeRetrieverHandler.getSyntaxXml();
        boolean statementAdd = codeRetrieverHandler.getCommandAction() == SpsswMsgExtSyntaxSpecChange.ExtensionCommandAction.kADD ? true : false;
        boolean statementRemove = codeRetrieverHandler.getCommandAction() == SpsswMsgExtSyntaxSpecChange.ExtensionCommandAction.kREMOVE ? true : false;

        try {
            if ((buffer.array().length > 0) && (statementAdd || statementRemove)) {
               // Write out the xml to a temp file
               String tempDirectory = ExecStartupPreferences.getTempDirectoryRootPath();
               File f = PASWFileUtil.createTempFile("ExtSyntaxSpecChange",".xml", new File(tempDirectory));
               FileOutputStream fos = new FileOutputStream(f);
               fos.write(buffer.array());

               ArrayList<File> schemaFiles = new ArrayList<>();
               schemaFiles.add(f);
               fos.flush();
               fos.close();

               // Add or remove the syntax commands in the open syntax documents
               ArrayList<SyntaxCommand> commands = SchemaReader.initSchema(schemaFiles);
               addRemoveSyntaxCommands(commands, statementAdd);
               // delete the temp file
               f.delete();
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Add or remove syntax commands in each open syntax window
     * @param commands  ArrayList<SyntaxCommand>
     * @param statementAdd
     */
    private void addRemoveSyntaxCommands(ArrayList<SyntaxCommand> commands, boolean statementAdd) {
        if (commands != null) {
            ISyntaxDocument tDoc = null;
            ISyntaxDocumentUIAgent agent = null;
            for (Iterator it = mSyntaxDocuments.iterator(); it.hasNext();) {
                tDoc = (ISyntaxDocument)it.next();
                agent = (ISyntaxDocumentUIAgent)tDoc.getUIAgent();
                agent.addRemoveSyntaxCommands(commands, statementAdd);
            }
        }
    }

    /**
     * Return the index of the supplied ISyntaxDocument.
     * @param doc ISyntaxDocument
     * @return idx of found document
     */
    @Override
    public int findDocumentIndex(ISyntaxDocument doc) {
        int rc = 0;

        for (Iterator it = mSyntaxDocuments.iterator(); it.hasNext();) {
            ISyntaxDocument tDoc = (ISyntaxDocument) it.next();
            if (tDoc == doc) {
                return rc;
            }
            else
                rc++;
        }
        return -1;
    }

    /**
     * Create a new syntax document and return to the caller.
     * @return created ISyntaxDocument
     */
    @Override
    public ISyntaxDocument newSyntaxDocument() {
        return newSyntaxDocument(true);
    }

    /**
     * Create a new syntax document and return to the caller.
     * @param visible - document window should or should not be made visible
     * @return created ISyntaxDocument
     */
    public ISyntaxDocument newSyntaxDocument(boolean visible) {
        ISyntaxDocument tnewDoc;

        synchronized (this) {
            tnewDoc = createNewDocFromCore(generateSyntaxDocumentName(), visible);

            mSyntaxDocuments.add(tnewDoc);
            mDesignatedSyntaxDoc = tnewDoc; // the new doc becomes the designated one
        }
        return tnewDoc;
    }

    /**
     * Open an existing syntax document.
     * @param f - the file to be opened
     * @return opened ISyntaxDocument
     */
    @Override
    public ISyntaxDocument openSyntaxDocument(File f) {
        return openSyntaxDocument(f, f, true);
    }

    /**
     * Open an existing syntax document, allows a private global copy for PES processing.
     * @param f - the file to be opened
     * @param fTmp - the temporary file
     * @return opened ISyntaxDocument
     */
    public ISyntaxDocument openSyntaxDocument(File f, File fTmp) {
        return openSyntaxDocument(f, fTmp, true);
    }

    /**
     * Open an existing syntax document
     * @param f - the file to be opened
     * @param visible - document window should or should not be made visible
     * @return opened ISyntaxDocument
     */
    public ISyntaxDocument openSyntaxDocument(File f, boolean visible) {
        return openSyntaxDocument(f, f, visible);
    }

    /**
     * Open an existing syntax document, allows a private global copy for PES processing.
     * @param f - the file to be opened
     * @param fTmp - the temporary file
     * @param visible - document window should or should not be made visible
     * @return opened ISyntaxDocument
     */
    public ISyntaxDocument openSyntaxDocument(File f, File fTmp, boolean visible) {
        Charset chset = null;
        String charsetStr = null;

        try {
            FileInputStream fis = new FileInputStream(fTmp);
            charsetStr = CharacterUtil.getEncoding(fis);
            fis.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        if (charsetStr == null)
            charsetStr = ComponentState.getCodepageCharsetName();
        chset = Charset.forName(charsetStr);

        return openSyntaxDocument(f, fTmp, chset, visible);
    }

    /**
     * Open an existing syntax document.
     * @param f - the file to be opened
     * @param charset - charset to apply when tmp file created
     * @return opened ISyntaxDocument
     */
    @Override
    public ISyntaxDocument openSyntaxDocument(File f, Charset charset) {
        return openSyntaxDocument(f, f, charset, true);
    }

    /**
     * Open an existing syntax document.
     * @param f - the file to be opened
     * @param charset - charset to apply when tmp file created
     * @param visible - document window should or should not be made visible
     * @return opened ISyntaxDocument
     */
    public ISyntaxDocument openSyntaxDocument(File f, Charset charset, boolean visible) {
        return openSyntaxDocument(f, f, charset, visible);
    }

    /**
     * Open an existing syntax document, allows a private global copy for PES processing.
     *
     * @param f - the file to be opened
     * @param charset - charset to apply when tmp file created
     * @return opened ISyntaxDocument
     */
    public ISyntaxDocument openSyntaxDocument(File f, File fTmp, Charset charset, boolean visible) {
        ISyntaxDocument tnewDoc;

        synchronized (this) {
            tnewDoc = createNewDocFromCore(f.getName(), visible);

            if (tnewDoc != null && tnewDoc.openDocument(f, fTmp, charset)) {

                mSyntaxDocuments.add(tnewDoc);
                mDesignatedSyntaxDoc = tnewDoc; // the opened doc becomes the designated one

                //add the uri of the syntax document to MRU documents
                PesFile pesFile = PES_Repository.getPesFile(f.getAbsolutePath());
                String uri = "";
                if (pesFile != null) {
                    uri = pesFile.getUri();
                }
                else {
                    try {
                        uri = f.getCanonicalPath();
                    } catch (IOException e) {
                        uri = f.getAbsolutePath();
                    }
                }
                if (!CommandLine.isProduction()) {
                    MRUMgr.getMRUMgr().addOtherDocumentPath(uri);
                }
                return tnewDoc;
            }
        }
        return null;
    }

    /**
     * Helper function to normalize new lines.
     * Converts all /r/n to /n and any single /r to /n.
     *
     * @param docText
     */
    public static String doOpenNewLineConversion(String docText) {

        docText = docText.replace("\r\n", "\n");
        docText = docText.replace("\r", "\n");
        docText = docText.replace('\u2007', ' ');  /* figure space becomes a plain space */

        return docText;
    }

    /**
     * Helper function to normalize new lines on saving a file.
     * Converts any single /n to /r/n on Windows.
     *
     * @param docText
     */
    public static String doSaveNewLineConversion(String docText) {

        boolean win = OSInfo.getOSType() == OSInfo.OSType.WIN;

        if (win) {
            docText = docText.replace("\n", "\r\n");
        }

        return(docText);
    }

    /**
     * Close the specified ISyntaxDocument.
     * @param doc ISyntaxDocument to be closed.
     */
    @Override
    public void closeSyntaxDocument(ISyntaxDocument doc) {
        if (doc == null)
            return;

        synchronized(this) {
            if (doc.equals(mDesignatedSyntaxDoc)) {
                mSyntaxDocuments.remove(doc);
                mDesignatedSyntaxDoc = null;
                if (mSyntaxDocuments.size() != 0) {
                    mDesignatedSyntaxDoc = mSyntaxDocuments.elementAt(0);
                    ISyntaxDocumentUIAgent agent = (ISyntaxDocumentUIAgent)mDesignatedSyntaxDoc.getUIAgent();
                    if (agent != null) {
                        agent.designateSyntaxFrame();
                    }
                }
            }
            else
                mSyntaxDocuments.remove(doc);

            doc.closeDocument();
        }
    }

    /**
     * Add a listener to listen for creation of a new ISyntaxDocument.
     * @param listener The ISyntaxMgrListener interface.
     */
    public void addSyntaxMgrListener(ISyntaxMgrListener listener) {
        synchronized (this) {
            if (mSyntaxMgrListeners.indexOf(listener) == -1) {
                mSyntaxMgrListeners.add(listener);
            }
        }
    }

    boolean processUserAlert(String strMsg, boolean isError) {
        boolean  rc = false;

        if (mSyntaxMgrListeners.size() > 0) {
            ISyntaxMgrListener lis = (ISyntaxMgrListener)mSyntaxMgrListeners.get(0);
            rc = lis.processUserAlert(strMsg, isError);
        }
        return rc;
    }

    /**
     * Execute the supplied, possibly multi-part syntax substrings.
     * The substrings are separated by new lines.
     *
     * @param syntax syntax string or substrings
     * @return boolean
     */
    @Override
    public synchronized boolean executeSyntax(String syntax) {

        boolean rc = executeSyntax(syntax, true);
        ComponentState.trace1("SyntaxMgr.executeSyntax(): "+syntax, 3840);
        return rc;
    }

    /**
     * Execute the supplied, possibly multi-part syntax substrings.
     * The substrings are separated by new lines.
     *
     * @param String  syntax, syntax string or substrings
     * @param boolean synConn, sync active datasets
     *
     * @return boolean
     */
    @Override
    synchronized public boolean executeSyntax(String syntax, boolean synConn) {

        if (!isConnected()) {
            // handle not connected; i.e., dispatch error
            if (LicenseManager.isInitialized()) {
                ErrorDispatcher.getErrorDispatcher().dispatchError((short) -21);
            }
            return false;
        }

        if (synConn) {
            syncActiveDatasets();
        }
        String wrapSyntax = wrapSyntax(SyntaxMgr.doOpenNewLineConversion(syntax));
        return runSyntaxParts(wrapSyntax);
    }

    /**
     * Return true when the synchronous response is received within 10 seconds
     * @param syntax
     */
    public boolean executeSynchronousSyntax(String syntax) {
        return executeSynchronousSyntax(syntax, 10000);
    }

    /**
     * Return true when the synchronous response is received before the timeout passes
     * @param syntax
     * @param timeout is milliseconds
     * @return boolean
     */
    synchronized public boolean executeSynchronousSyntax(String syntax, long timeout) {
        if (!isConnected()) {
            // handle not connected; i.e., dispatch error
            ErrorDispatcher.getErrorDispatcher().dispatchError((short) -21);

            return false;
        }
        String wrappedSyntax = wrapSyntax(SyntaxMgr.doOpenNewLineConversion(syntax));
        boolean rc = runSyntaxParts(wrappedSyntax);
        if (rc) {
            rc = false;
            int requestNumber = mRequestNumber++;
            //need an output manager to retrieve the request
            OutputManager om;
            if (!ServerConnectionMgr.isMultipleConnectionsRunning()) {
                om = OutputManager.getOutputManager();
            }
            else {
                //with multiple connections, use the output manager of the package's server
                om = mSyntaxPkg.getServer().getOutputManager();
            }
            //create syntax command to echo a request block
            SpsswMsgCommand sc = new SpsswMsgCommand();
            sc.initialize();
            String str = String.format("_ECHO '\u0001REQUEST %d'.", requestNumber);
            // register the request before the echo command is sent
            om.addEchoResponseRequest(requestNumber, Thread.currentThread());

            sc.setStrCmd(str);
            mSyntaxPkg.sendAsyncMessage(sc);
            Calendar c = Calendar.getInstance();
            long millis = c.getTimeInMillis();
            long waitTime = 0;
            //wait for enough time to pass
            while (waitTime < timeout) {
                try {
                    synchronized (this){
                        wait(timeout - waitTime);//length  of time in thousandths of a second
                    }
                } catch (InterruptedException ex) {
                    if (!om.hasEchoResponseId(requestNumber)) {
                        rc = true;
                        //wait until UI events have passed
                        waitForUI();
                        ComponentState.trace1("Synchronous request response signaled", 512);
                        break;
                    }
                }
                Calendar now = Calendar.getInstance();
                //update the number of elapsed milliseconds
                waitTime = now.getTimeInMillis() - millis;
            }
        }
        return rc;
    }

    /**
     * Paste syntax into the current document
     * @param syntax syntax to paste
     * @return boolean
     */
    synchronized public boolean pasteSyntax(String syntax) {
       ISyntaxDocument tDoc = getDesignatedDocument();

       if (tDoc == null) {
           tDoc = createNewDocFromCore();
           mSyntaxDocuments.add(tDoc);
           mDesignatedSyntaxDoc = tDoc;
       }

       if (tDoc != null) {
           tDoc.pasteSyntax(syntax);
           return true;
       }
       else {
           return false;
       }
    }

    /**
     * Wrap syntax to the execution wrap length (halved when characters above U+00FF are present).
     *
     * Lines inside BEGIN PROGRAM and BEGIN DATA blocks are cut into fixed size pieces
     * instead of being wrapped.
     *
     * @param syntax in string
     * @return wrapped syntax string
     */
    @Override
    synchronized public String wrapSyntax(String syntax) {
        return wrapSyntax(syntax, WRAP_MAX);
    }

    /**
     * Wrap the supplied paste syntax to the smaller paste wrapping guideline.
     *
     * @param syntax syntax to wrap
     * @return wrapped syntax string
     */
    @Override
    synchronized public String wrapSyntaxForPaste(String syntax) {
        return wrapSyntax(syntax, WRAP_DEFAULT);
    }

    /**
     * Wrap the supplied syntax up to maxlen buffer length.
     *
     * @param syntax the syntax string.
     * @param defaultMax max wrap length
     * @return wrapped syntax string
     */
    synchronized public String wrapSyntax(String syntax, int defaultMax) {
        mWrapMax = getWrapMax(syntax, defaultMax);

        StringBuilder sbWrap = new StringBuilder();
        String nextLine = "";
        QuoteHandler qh = new QuoteHandler(true);
        StringIndex startPos = new StringIndex(0);
        //block commands are searched for anywhere in the line
        Pattern beginPgm = Pattern.compile("(?i)(?u)BEGIN PROGRAM");
        Pattern endPgm   = Pattern.compile("(?i)(?u)END PROGRAM");
        Pattern beginData= Pattern.compile("(?i)(?u)BEGIN DATA");
        Pattern endData  = Pattern.compile("(?i)(?u)END DATA");

        do {
            nextLine = getNextLine(syntax, startPos, qh);
            if (nextLine != null && nextLine.length() > 0) {
                sbWrap.append(nextLine);
                //see if in GPL mode
                if (nextLine.contains("BEGIN GPL")|| nextLine.contains("begin gpl")) {
                    mInGPL = true;
                }
                else if (nextLine.contains("END GPL") || nextLine.contains("end gpl")) {
                    mInGPL = false;
                }
                // see if in BEGIN PROGRAM or BEGIN DATA mode
                else {
                    Matcher m;
                    m = beginPgm.matcher(nextLine);
                    Matcher mA = beginData.matcher(nextLine);
                    if (m.find()||mA.find())  { //found a command to start a block
                        mInProgramOrData = true;
                    } else {
                        m = endPgm.matcher(nextLine);
                        Matcher  m2 = endData.matcher(nextLine);
                        if (m.find()||m2.find()) { //found a command to end a block
                            mInProgramOrData = false;
                        }
                    }
                }
            }
        } while (nextLine != null);

        mInGPL = false; // reset for the next call
        mInProgramOrData = false; // reset for the next call
        return sbWrap.toString();
    }

    /**
     * After wrapping all lines, they are to be processed individually and sent to the
     * server.
     * @param syntax = string containing above individual lines.
     */
    private boolean runSyntaxParts(String syntax) {
        if (syntax.contains("\r\n"))
            syntax = syntax.replace("\r\n", "\n");
        String[] lines = syntax.split("\n");
        SpsswMsgCommand sc;
        for (String line:lines) {
            sc = new SpsswMsgCommand();
            sc.initialize();
            sc.setStrCmd(line);
            mSyntaxPkg.sendAsyncMessage(sc);
            ComponentState.trace1("Syntax line: ("+sc.getStrCmd()+")", 3840);
        }
        return true;
    }

    /** Calculate maximum wrap. Wraps below 128 are used as they are. Otherwise, if any
     * character is above 0x00FF, the wrap length max is = (explicitMax / 2).
     * @param syntax
     * @param explicitMax
     * @return
     */
    private int getWrapMax(String syntax, int explicitMax) {

        if (explicitMax < (WRAP_MAX/4))
            return explicitMax;

        boolean shortWrap = false;
        int srcLen = syntax.length();
        for (int i = 0; i < srcLen; i++)
        {
            if ((int)syntax.charAt(i) > 255)  // verify unicode -- above 0x00FF
            {
                shortWrap = true;
                break;
            }
        }

        if (shortWrap)   // half the max
            return explicitMax/2;

        return explicitMax;
    }

    private void waitForUI() {
        if (SwingUtilities.isEventDispatchThread()) {
            return;
        }

        long millis = System.currentTimeMillis();
        long eventTime = 0;

        final long NOW_MILLIS = 20000;//give up after 20 seconds
        final long WAIT_MILLIS = 200;//length of time in thousandths of a second

        EventQueue eQueue = Toolkit.getDefaultToolkit().getSystemEventQueue();
        while ((System.currentTimeMillis() - millis) < NOW_MILLIS) {
            AWTEvent event = eQueue.peekEvent();
            if (event == null) {
                break;
            }
            else if (event instanceof InputEvent) {
                eventTime = ((InputEvent)event).getWhen();
            }
            else if (event instanceof InputMethodEvent) {
                eventTime = ((InputMethodEvent)event).getWhen();
            }
            else if (event instanceof ActionEvent) {
                eventTime = ((ActionEvent)event).getWhen();
            }
            else if (event instanceof InvocationEvent) {
                eventTime = ((InvocationEvent)event).getWhen();
            }
           //if event has occurred since the start of the method, we are done
            if (eventTime > millis) {
                break;//exit because an event has occurred
            }

            synchronized (SyntaxMgr.this)
            {
                try {
                    SyntaxMgr.this.wait(WAIT_MILLIS);
                } catch (InterruptedException ex) {
                }
            }
        }
    }

    private void syncActiveDatasets() {
        DataMgr dMgr = DataMgr.getDataMgr();
        LocallyUniqueId luid = dMgr.getActiveDocumentId();
        if (luid != null && !luid.isNull()) {
            if (!luid.equals(dMgr.getActiveBackendDocumentId())) {
                IDataDocument dDoc = dMgr.findDataDocument(luid);
                String docName = (dDoc != null) ? dDoc.getDatasetName() : "";
                if (docName.length() > 0) {
                    String pasteType = "DATASET ACTIVATE "+docName+".\n";
                    runSyntaxParts(pasteType);
                }
            }
        }
    }

    private String generateSyntaxDocumentName() {
        String strTmp = CoreResUtil.getString("IDS_SYNTAX");  // Untitled
        strTmp = strTmp+String.valueOf(mUntitledCounter++);
        return strTmp;
    }

    /**
     * Get the static syntax commands
     * @return SyntaxCommand list
     */
    public static ArrayList<SyntaxCommand> getStaticSyntaxCommands() {
        if (mSyntaxCommands == null)
            initSyntaxCommands();

        if (!mSyntaxCommandsLicensingCompleted)
            validateCommandLicensing();
        return mSyntaxCommands;
    }

    /**
     * Initializes and parses the syntax from the schema directory
     *
     */
    public static void initSyntaxCommands() {
        if (mSyntaxCommands == null) {
            mSyntaxCommands = SchemaReader.initSchema(getScemaFiles());
        }
    }

    /**
     * Mark all commands in the syntax completion list that are not licensed as unsupported.
     */
    private static void validateCommandLicensing() {

        CommandUsage commandUsage;
        commandUsage = LicenseManager.getLicenseManager().getCommandUsage();
        if (commandUsage != null) {
            for (SyntaxCommand command : mSyntaxCommands) {
                ArrayList<String[]> commandParts = command.getCommandNameParts();
                if (commandParts != null && commandParts.size() > 0) {
                    /* The first element holds up to three name parts; the first one is
                     * required, the second and third are passed when present.
                     */
                    String[] arrayParts = commandParts.get(0);
                    String cmd_pt_0 = arrayParts.length >= 1 ? arrayParts[0] : null;
                    String cmd_pt_1 = arrayParts.length >= 2 ? arrayParts[1] : null;
                    String cmd_pt_2 = arrayParts.length >= 3 ? arrayParts[2] : null;
                    try {
                        if (cmd_pt_0 != null) { //only look for proper parameter entries
                            CommandUsage.CommandUsageStatus status = commandUsage.isCommandUseable(cmd_pt_0, cmd_pt_1, cmd_pt_2);
                            if (status == CommandUsage.CommandUsageStatus.NOT_LICENSED) {
                                command.setIsSupported(false);
                            }

                        }
                    } catch (IllegalArgumentException ex) {
                        ComponentState.trace1("SyntaxMgr.validateCommandLicensing: IllegalArgumentException", 8);
                    }
                }
            }
            mSyntaxCommandsLicensingCompleted = true;
        }
    }

    /**
     * Create an array of schema directories from multiple locations
     * @return
     */
    private static ArrayList<File> getScemaFiles() {

        ArrayList<File> schemaFiles = getSchemaSystemExtensionDirs();
        // The extensions directory under std_deployment.home
        File extDir = getSchemaHomeExtDirs();
        if (extDir != null)
            schemaFiles.add(extDir);

        // The extensions directories for all users and for the current user
        String appdataDir = FileLocationsUtil.getAppdataExtensionsDirectoryForAllUsers();
        if (appdataDir != null)
            schemaFiles.add(new File(appdataDir));

        File userExtensionsDirectory = new File(FileLocationsUtil.getAppdataExtensionsDirectory());
        if (userExtensionsDirectory.isDirectory())
            schemaFiles.add(userExtensionsDirectory);

        // The syntax_xml directory under application.home
        File mainSchemaDir = geMainSchemaDirs();
        if(mainSchemaDir != null)
            schemaFiles.add(mainSchemaDir);

        return schemaFiles;
    }

    /**
     * Grab the environment variables for SPSS_EXTENSIONS_PATH and SPSSEX_EXTENSIONS_PATH.
     * The paths are separated by the platform path separator.
     *
     * @return
     */
    private static ArrayList<File> getSchemaSystemExtensionDirs() {
        ArrayList<File> dirs = new ArrayList<>();
        String envStr = System.getenv("SPSS_EXTENSIONS_PATH");
        if (envStr != null) {
            String[] pathArray = envStr.split(File.pathSeparator);
            for (String path : pathArray) {
                File dir = new File(path);
                dirs.add(dir);
            }
        }
        envStr = System.getenv("SPSSEX_EXTENSIONS_PATH");
        if (envStr != null) {
            String[] pathArray = envStr.split(File.pathSeparator);
            for (String path : pathArray) {
                File dir = new File(path);
                dirs.add(dir);
            }
        }
        return dirs;
    }

    /**
     * Get the /syntax_xml directory pointed to by the application.home property
     * @return
     */
    private static File geMainSchemaDirs() {
        String extPath = System.getProperty("application.home");
        String defaultDirPath = "";
        if (extPath == null)
            extPath = defaultDirPath;
        StringBuilder sb = new StringBuilder(extPath);

        if (!extPath.endsWith(File.separator))
            sb.append(File.separator);
        sb.append("syntax_xml").
            append(File.separator);

        File extDir  = new File(sb.toString());

        return extDir;
    }

    /**
     * Create a File variable for the extensions folder of std_deployment.home
     * @return
     */
    private static File getSchemaHomeExtDirs() {
        String extPath = System.getProperty("std_deployment.home");
        String defaultDirPath = "";
        if (extPath == null)
            extPath = defaultDirPath;
        StringBuilder sb = new StringBuilder(extPath);

        if (!extPath.endsWith(File.separator))
            sb.append(File.separator);
        sb.append("extensions").
           append(File.separator);

        File extDir  = new File(sb.toString());

        return extDir;
    }

    /**
     * Constructor called by SyntaxManagerHolder.
     */
    private SyntaxMgr() {
        try {
            IServerComm serverSession = DataServerProxy.getDataProxy().getServerConnection();
            PackageMgr tPkgMgr = PackageMgr.getPkgMgr();
            mSyntaxPkg = tPkgMgr.getPackage(serverSession, "SpsswPackage");
            tPkgMgr.addPkgMgrListener(this);

            mInGPL = false;
            mInProgramOrData = false;
            mInGplTrans = false;
        } catch (Exception e) {
            e.printStackTrace();
            ErrorDispatcher.getErrorDispatcher().dispatchError((short) -11);
        }
    }

    public SyntaxMgr(BackendPkg pkg)
    {
        mSyntaxPkg = pkg;
        mInGPL = false;
        mInProgramOrData = false;
        mInGplTrans = false;
    }

    /*
     * The SyntaxMgr processes the syntax and returns the next wrapped line
     * in compliance with string wrapping and string joining.
     *
     * Plus signs are added between split strings.  If inside a GPL block, a
     * comma is used if the GPL is not translating.
     *
     * Inside BEGIN PROGRAM and BEGIN DATA blocks the syntax is cut into
     * 255 character pieces without wrap handling.
     *
     * @param String syntax - entire syntax string object to process
     *
     * @param StringIndex startPos - start position to processing in the string
     *
     * @param QuoteHandler qh - quote state carried between lines
     */
    private String getNextLine(String syntax, StringIndex startPos, QuoteHandler qh) {

        boolean handleQuotes = (mWrapMax < (WRAP_MAX-10)) ? true: false;
        int start = startPos.getIndex();

        int end = start+mWrapMax;

        QuoteSplitType newSplitType = QuoteSplitType.unknown;
        if (mInProgramOrData) {
            end = start+255;
        }

        if (end > syntax.length())
            end = syntax.length();

        if (end > start) {
            String rstr;
            if (mInProgramOrData) {
                rstr = syntax.substring(start, end);       // begin program does not want wrapping or +
                qh.setSplitType(QuoteSplitType.noSplit);
            }
            else {
                String quoteType = "";
                boolean isSplit = qh.getSplitQuotes();
                QuoteSplitType splitType = qh.getSplitType();

                String s = syntax.substring(start, end);
                String[] c = s.split("\n", 2); // see if we have a newline first
                // if so, the line ends after the linefeed

                if (c.length > 1) {
                    end = start + c[0].length() +1;
                    if (isSplit && splitType.equals(QuoteSplitType.splitSingle)) {
                        quoteType = "'";
                    }
                    else if (isSplit && splitType.equals(QuoteSplitType.splitDouble)) {
                        quoteType = "\"";
                    }

                    rstr = quoteType + syntax.substring(start, end);
                    qh.setSplitType(QuoteSplitType.noSplit);
                    mInGplTrans = false;
                }
                else {
                    // Note: need to care for where surrogate pair is at the end of buffer
                    {
                        // back off any high surrogate at the end of the window
                        while (end > start && Character.isHighSurrogate(syntax.charAt(end-1))) {
                            end--; // always push one character back
                        }
                    }
                    if (end <= start)
                        return null;

                    QuoteSplitType wqType = qh.inQuote(syntax.substring(start, end), end-start);       // test up to end
                    if (wqType.equals(QuoteSplitType.splitSingle) || wqType.equals(QuoteSplitType.splitDouble)) {
                        newSplitType = wqType;
                    }
                    if (qh.getSplitQuotes() == true && (qh.isSplit()|| newSplitType != QuoteSplitType.unknown)) // split wrap quotes
                    { // we have a wrap point; back off the end reference
                        if (end < syntax.length()-1) {
                            if (qh.isSplit())
                                end -= 3;   // start quote, comma, newline
                            if (wqType.equals(QuoteSplitType.splitSingle) || wqType.equals(QuoteSplitType.splitDouble))
                                end -= 3;  // end quote, plus, indent
                        }
                    }
                    /*
                     * While in the GPL mode, Gaurds against breaking up transforms.
                     *
                     * Search for the first TRANS: found.  Once found it stays set until
                     * a line break or the end of the syntax is reached.
                     */
                    String testStr = syntax.substring(start, end);
                    if (mInGPL) {
                        testStr = testStr.trim();
                        if (!mInGplTrans)  {
                            if (testStr.startsWith("TRANS:"))
                                mInGplTrans = true;
                        } else {
                            if (end == syntax.length())
                                mInGplTrans = false;
                        }
                    }

                    int endoffset = end-start;

                    String tmp = syntax.substring(start, end);

                    if (end < syntax.length()) { // not the end of the syntax buffer
                        if (syntax.charAt(end) != '\n') { // do not wrap on newline
                            endoffset = findWrapPoint(tmp, qh);
                        }   // ok to wrap
                    }

                    newSplitType = qh.inQuote(tmp, endoffset);
                    qh.setSplitType(newSplitType); // record state with setType

                    if (isSplit && splitType.equals(QuoteSplitType.splitSingle)) {
                        quoteType = "'";
                    }
                    else if (isSplit && splitType.equals(QuoteSplitType.splitDouble)) {
                        quoteType = "\"";
                    }

                    rstr = quoteType + tmp.substring(0, endoffset);
                    if (isSplit && newSplitType.equals(QuoteSplitType.splitSingle)) {
                        rstr += "'";
                    }
                    else if (isSplit && newSplitType.equals(QuoteSplitType.splitDouble)) {
                        rstr += "\"";
                    }

                    if (isSplit && qh.isSplit()) {
                        if (mInGPL && !mInGplTrans) {
                            rstr += ",";
                        }
                        else {
                            rstr += "+";
                        }
                    }

                    if (syntax.length() > start+endoffset && syntax.charAt(start+endoffset) != '\n') { // do not wrap on newline
                        rstr += "\n";
                    }
                    if (handleQuotes  && isSplit && qh.isSplit()) {
                        rstr += WRAP_INDENT;
                    }

                    end = start+endoffset;
                    if (handleQuotes && !qh.isSplit() && end < syntax.length()) { // not inside a quote and not the end of syntax
                        rstr += WRAP_INDENT;
                    }
                }
            }
            startPos.setIndex(end);
            return rstr;
        }
        return null;
    }

    /*
     * With mWrapMax about to happen, find the wrap point.
     *
     * Look at the last occurrence of relevant characters up to and including the wrapMax.
     * If the last space or tab is beyond 40 characters, wrap on that point.
     * Otherwise wrap after the last of space, comma, equals, plus, right parenthesis or asterisk.
     *
     * If none is found, wrap on the full length.
     *
     * Note the returned values represent data buffer index positions, which start at zero.
     */
    private int findWrapPoint(String tmp, QuoteHandler qh) {

        int defaultWrap = tmp.length();

        if (defaultWrap < mWrapMax - 6)
            return defaultWrap;

        int lastSpc       = lastIndexOf(tmp, ' ', qh);

        // check for tabs
        int lastTab       = lastIndexOf(tmp, '\t', qh);

        int lastComma     = lastIndexOf(tmp, ',', qh);
        int lastEquals    = lastIndexOf(tmp, '=', qh);
        int lastPlus      = lastIndexOf(tmp, '+', qh);
        int lastRParen    = lastIndexOf(tmp, ')', qh);
        int lastAsterisk  = lastIndexOf(tmp, '*', qh);

        int commaOrSpc = lastSpc > lastComma ? lastSpc : lastComma;

        // Wrap preference:
        // 1st <space> beyond 40
        // 2nd <tab> beyond 40
        // otherwise the last of <space>, <comma>, <equals>, <plus>, <Rightparenthesis>, <asterisk>
        int endOffset = defaultWrap;

        if (lastSpc > 40)
            endOffset = lastSpc;
        else if (lastTab > 40)
            endOffset = lastTab;
        else {
            endOffset = commaOrSpc > lastEquals ? commaOrSpc : lastEquals;
            endOffset = endOffset > lastPlus ? endOffset : lastPlus;
            endOffset = endOffset > lastRParen ? endOffset : lastRParen;
            endOffset = endOffset > lastAsterisk ? endOffset : lastAsterisk;
        }

        if (endOffset > 1)  // not an error
            defaultWrap = endOffset;

        return defaultWrap;
    }

    /* Find the position after the last index of the character specified
     */
    private int lastIndexOf(String source, char chtarget, QuoteHandler qh) {

        int end = -1;
        int srcLen = source.length();
        boolean lostQuote = false;

        while (!lostQuote && srcLen > 0)  // back to the beginning of the line
        {
            end = source.lastIndexOf(chtarget, srcLen);
            if (end > -1)
                end++;

            QuoteSplitType type = qh.inQuote(source, end);  // inside a quote?
            if ((qh.isSplit() && qh.getSplitQuotes()) || type == QuoteSplitType.noSplit) {
                lostQuote = true;
            }
            if (end > -1)
                break;

            srcLen = end-1;
        }
        return end;
    }

    /**
     * Create a new syntax document and return to the caller.
     * @return created ISyntaxDocument
     */
    private ISyntaxDocument createNewDocFromCore() {
        return createNewDocFromCore("", true);
    }

    /**
     * Create a new syntax document and return to the caller.
     * @param strName - name of the document to be created
     * @param visible - document window should or should not be made visible
     * @return created ISyntaxDocument
     */
    private ISyntaxDocument createNewDocFromCore(String strName, boolean visible) {
        ISyntaxDocument tDoc = new SyntaxDocument();

        tDoc.setDocName(strName);

        for (Iterator i = this.mSyntaxMgrListeners.iterator(); i.hasNext();) {
            ISyntaxMgrListener lis = (ISyntaxMgrListener) i.next();
            lis.createNewSyntaxDocument(tDoc, visible);
        } // for
        return tDoc;
    }

    private enum QuoteSplitType {
        unknown, noSplit, splitSingle, splitDouble
    }

    /**
     * Tracks whether a position in the syntax lies inside a single or double quoted string.
     */
    private class QuoteHandler {
        private boolean mSplitQuotes;
        private QuoteSplitType mSplitType = QuoteSplitType.unknown;

        public QuoteHandler(boolean splitQuotes) {

            mSplitQuotes = splitQuotes;
        }

        public boolean getSplitQuotes() {
            return mSplitQuotes;
        }

        public QuoteSplitType getSplitType() {
            return mSplitType;
        }

        public void setSplitType(QuoteSplitType newType) {
            mSplitType = newType;
        }

        public boolean isSplit() {
            return mSplitType.equals(QuoteSplitType.splitSingle) ||
                   mSplitType.equals(QuoteSplitType.splitDouble);
        }

        public QuoteSplitType inQuote(String source, int endOffset) {

            if (endOffset == -1)
                return QuoteSplitType.unknown;

            QuoteSplitType sType = getSplitType();

            StringCharacterIterator sci = new StringCharacterIterator(source, 0, endOffset, 0);

            char c = sci.current();
            while (c != StringCharacterIterator.DONE) {
                if (c == '\'') {
                    if (!sType.equals(QuoteSplitType.splitSingle)) {
                        if (!sType.equals(QuoteSplitType.splitDouble))
                            sType = QuoteSplitType.splitSingle;
                    } else
                        sType = QuoteSplitType.noSplit;
                } else if (c == '"') {
                    if (!sType.equals(QuoteSplitType.splitDouble)) {
                        if (!sType.equals(QuoteSplitType.splitSingle))
                            sType = QuoteSplitType.splitDouble;
                    } else
                        sType = QuoteSplitType.noSplit;
                }
                c = sci.next();
            }
            return sType;
        }
    }

    private class StringIndex {
        private int mIndex = 0;

        StringIndex(int idx) {
            mIndex = idx;
        }

        int getIndex() {
            return mIndex;
        }

        void setIndex(int idx) {
            mIndex = idx;
        }
    }
    private static class SyntaxManagerHolder {
        static final SyntaxMgr SYNTAX_MANAGER = new SyntaxMgr();
    }
}
