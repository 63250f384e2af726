package com.qualara.java_client.core.documents;

import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.documents.production.ProductionSymbol;
import com.qualara.java_client.core.error_handler.ErrorDispatcher;
import com.qualara.java_client.core.error_handler.ErrorEventMsg;
import com.qualara.java_client.core.error_handler.IErrorHandler;
import com.qualara.java_client.core.license.LicenseManager;
import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.java_client.core.server.IServerComm;
import com.qualara.java_client.core.server.ReconnectReadThread;
import com.qualara.java_client.core.server.ServerObject;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The client application: it starts the core (the connection to the back-end data server and the
 * licence check that follows it), then the user interface through its agent, opens the files the
 * command line names, and closes the session. One application manager runs at a time; an
 * embedding caller (ExAppMgr) may put its own in place and restore the one before.
 */
public class AppMgr implements IAppMgr
{
    private static final Logger sLogger = Logger.getLogger(AppMgr.class);

    /**
     * Read and written only under the class lock (the synchronized getAppMgr and setAppMgr).
     */
    private static AppMgr sAppMgr = null;

    /** The optional parameter of the script the back end last asked to run. */
    private static String sScriptParameter = null;

    private ISpssUIAgent mUIAgent = null;
    private CoreStatus mCoreStatus = CoreStatus.NOT_STARTED;
    /**
     * Volatile because manageReconnect's loop reads it while other threads close the session.
     */
    private volatile boolean mSessionClosing = false;
    private final IErrorHandler mCoreErrorHandler = new IErrorHandler()
    {
        public void handleError(ErrorEventMsg msg)
        {
            // Only errors that no other handler marked as handled are reported, both to the log
            // and to stderr.
            if (!msg.isErrorHandled())
            {
                sLogger.error(msg.getErrorString());
                System.err.println(msg.getErrorString());
            }
        }
    };

    /**
     * The application manager that runs; the client's own where none was put in place.
     */
    public static synchronized AppMgr getAppMgr()
    {
        // After setAppMgr(null), the next call makes a fresh manager.
        if (sAppMgr == null)
            sAppMgr = new AppMgr();
        return sAppMgr;
    }

    /**
     * Puts an application manager in place.
     * @return The one it replaces.
     */
    protected static synchronized AppMgr setAppMgr(AppMgr appMgr)
    {
        AppMgr previous = sAppMgr;
        sAppMgr = appMgr;
        return previous;
    }

    /**
     * Keeps the optional parameter of a script the back end asks to run.
     */
    public static void setScriptParameter(String parameter)
    {
        sScriptParameter = parameter;
    }

    /** The optional parameter of the script the back end last asked to run. */
    public static String getScriptParameter()
    {
        return sScriptParameter;
    }

    /**
     * Opens the files dropped on a window.
     */
    @SuppressWarnings("unchecked")
    public static void processDroppedFiles(DropTargetDropEvent evt) throws UnsupportedFlavorException, IOException
    {
        // The drop must be accepted before its transfer data is read.
        evt.acceptDrop(DnDConstants.ACTION_COPY);
        List<File> files;
        if (evt.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
        {
            files = (List<File>) evt.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
        }
        else
        {
            // Linux desktops drop a list of file URIs as text
            DataFlavor uriList;
            try
            {
                // The constructor throws ClassNotFoundException for an unknown representation
                // class; that is reported as an unsupported flavor.
                uriList = new DataFlavor("text/uri-list;class=java.lang.String");
            }
            catch (ClassNotFoundException e)
            {
                throw new UnsupportedFlavorException(null);
            }
            String data = (String) evt.getTransferable().getTransferData(uriList);
            files = new java.util.ArrayList<File>();
            // text/uri-list separates URIs by CRLF and marks comment lines with '#'. Each
            // remaining line must be an absolute file URI, or File(URI) throws
            // IllegalArgumentException.
            for (String line : data.split("\r?\n"))
            {
                line = line.trim();
                if (line.length() > 0 && !line.startsWith("#"))
                    files.add(new File(java.net.URI.create(line)));
            }
        }
        getAppMgr().openFiles(files.toArray(new File[files.size()]));
        // Called only once every file has been handed on, since an exception above skips it.
        evt.dropComplete(true);
    }

    public ISpssUIAgent getUIAgent()
    {
        return mUIAgent;
    }

    public void setUIAgent(ISpssUIAgent uiAgent)
    {
        mUIAgent = uiAgent;
    }

    /**
     * Registers (or removes) the core's handler of errors, which reports the errors no other
     * handler took.
     */
    public void registerCoreErrorHandler(boolean register)
    {
        // Removed first so that registering twice never adds the handler twice; passing false only
        // removes it.
        ErrorDispatcher.getErrorDispatcher().removeListener(mCoreErrorHandler);
        if (register)
            ErrorDispatcher.getErrorDispatcher().addListener(mCoreErrorHandler);
    }

    /**
     * Runs the client: the core first, then the user interface, then the files of the command
     * line.
     */
    public ExitStatus runClient()
    {
        if (mUIAgent != null)
            mUIAgent.showStartupScreen();

        // The startup screen shows only while the core starts, and is destroyed whether or not the
        // start succeeded.
        CoreStatus status = startCore();

        if (mUIAgent != null)
            mUIAgent.destroyStartupScreen();

        // The user interface is never started when the core failed.
        if (status != CoreStatus.RUNNING)
            return ExitStatus.CORE_STARTUP_FAILED;

        try
        {
            if (mUIAgent != null)
            {
                // The error listener and alert handler are registered before startUI, so errors
                // and alerts raised while the UI starts already reach it.
                mUIAgent.registerAsErrorListener(true);
                mUIAgent.registerAlertHandler();
                mUIAgent.startUI();
                mUIAgent.putDefaultStatusMessage();
            }
            if (CommandLine.hasFilenames())
            {
                LinkedHashMap<String, DocType> names = CommandLine.getFilenames();
                openDocuments(names);
            }
        }
        catch (RuntimeException e)
        {
            sLogger.error("The client could not start its user interface", e);
            return ExitStatus.JC_STARTUP_FAILED;
        }
        return ExitStatus.NO_ERROR;
    }

    /**
     * Starts the core: connects to the back-end data server (the local one, unless the client
     * runs unconnected) and checks the licence, which the client needs to go on.
     */
    public synchronized CoreStatus startCore()
    {
        // A second call while the core runs returns at once; a FAILED core is tried again.
        if (mCoreStatus == CoreStatus.RUNNING)
            return mCoreStatus;

        // Connecting is skipped only when the command line is initialized and asks to run
        // unconnected; an uninitialized command line always connects.
        if (!CommandLine.isInitialized() || !CommandLine.isUnconnected())
        {
            DataServerProxy proxy = DataServerProxy.getDataProxy();
            if (!proxy.isConnected())
            {
                // No server was chosen, so the default local server is used.
                ServerObject local = new ServerObject("localhost", "", 0);
                local.setLocalServer(true);
                local.setDefaultServer(true);
                if (!proxy.connect(local))
                {
                    sLogger.error("The client could not connect to its data server");
                    mCoreStatus = CoreStatus.FAILED;
                    return mCoreStatus;
                }
            }
        }

        // The licence is checked even when the client runs unconnected.
        LicenseManager.initialize();
        if (!LicenseManager.isInitialized())
        {
            sLogger.error("No licence was found: the client stops");
            System.err.println("No licence was found: the client stops.");
            // The connection just made is dropped again, so a failed start leaves no connection.
            DataServerProxy.getDataProxy().disconnect(false);
            mCoreStatus = CoreStatus.FAILED;
            return mCoreStatus;
        }
        mCoreStatus = CoreStatus.RUNNING;
        return mCoreStatus;
    }

    /** The state of the core. */
    public CoreStatus getCoreStatus()
    {
        return mCoreStatus;
    }

    /**
     * Opens files by their kind (data, output, syntax ...), as the command line or a drop names
     * them.
     */
    public void openFiles(File[] files)
    {
        LinkedHashMap<String, DocType> names = new LinkedHashMap<String, DocType>();
        for (File f : files)
            CommandLine.parseFilename(f.getPath(), names);
        openDocuments(names);
    }

    private void openDocuments(LinkedHashMap<String, DocType> names)
    {
        // Without a UI agent, nothing opens and nothing is reported.
        if (mUIAgent == null)
            return;
        for (Map.Entry<String, DocType> entry : names.entrySet())
        {
            String name = entry.getKey();
            // VIEWER_SPV opens like output. The other kinds (production, script, SPO, web, none)
            // are only logged.
            switch (entry.getValue())
            {
            case DE_DOC:
                mUIAgent.openDataFromUI(name);
                break;
            case OUTPUT_DOC:
            case VIEWER_SPV:
                mUIAgent.openOutputDocument(name);
                break;
            case SYNTAX_DOC:
                mUIAgent.openSyntaxDocument(name, false);
                break;
            case UI_BUILDER_DOC:
                mUIAgent.openDialogBuilderDocument(new File(name));
                break;
            default:
                sLogger.warn("No window opens " + name);
            }
        }
    }

    /**
     * Whether the session is closing (its windows and data are being closed).
     */
    public boolean isSessionClosing()
    {
        return mSessionClosing;
    }

    /**
     * Closes the session's windows and documents; on exit, the connection to the data server
     * too.
     * @param exitingApp Whether the application exits.
     * @return Whether all closed (the user may cancel).
     */
    public boolean closeSessionData(boolean exitingApp)
    {
        // a close under way: the last data window it closes starts no other
        if (mSessionClosing)
            return true;
        mSessionClosing = true;
        boolean closed = false;
        try
        {
            // Without a UI agent, the windows count as closed.
            closed = (mUIAgent == null) || mUIAgent.closeAllFrames(exitingApp);
            if (closed && exitingApp)
            {
                // Only on exit, and only once every window closed: the connection goes first, then
                // the licence, then the UI.
                DataServerProxy.getDataProxy().disconnect();
                LicenseManager.terminate();
                if (mUIAgent != null)
                    mUIAgent.stopUI();
                mCoreStatus = CoreStatus.NOT_STARTED;
            }
            return closed;
        }
        finally
        {
            // The flag stays set only after a complete exit, so later calls return true at once
            // and manageReconnect stops. A cancelled close or a close without exit clears it.
            mSessionClosing = exitingApp && closed;
        }
    }

    /**
     * Asks the user for the values of a production job's symbols that have none.
     * @return The symbols with their values; null when the user cancels or no one can be asked.
     */
    public LinkedHashMap<String, ProductionSymbol> promptForSymbols(String symbolTitle,
        LinkedHashMap<String, ProductionSymbol> missingSymbols)
    {
        if (mUIAgent == null)
            return null;
        return mUIAgent.promptForSymbols(symbolTitle, missingSymbols);
    }

    /**
     * Waits for a worker (a print job) to end, so that the session does not close under it.
     */
    public void monitorThread(Thread worker)
    {
        if (worker == null)
            return;
        try
        {
            // There is no timeout, so the caller blocks until the worker ends.
            worker.join();
        }
        catch (InterruptedException e)
        {
            // The interrupt flag is restored so that the caller still sees it.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Frees what can be freed once memory runs out, and tells the user.
     */
    public void handleOutOfMemoryCondition()
    {
        // System.gc is only a request to the JVM.
        System.gc();
        sLogger.error("The client ran out of memory");
        ComponentState.trace1("Out of memory", 15);
    }

    /**
     * Reconnects to the data server while the connection is lost and the server keeps the
     * session, as long as the reconnect settings allow; the user sees the reconnect dialog.
     */
    public void manageReconnect()
    {
        DataServerProxy proxy = DataServerProxy.getDataProxy();
        IServerComm comm = proxy.getServerConnection();
        if (comm == null)
            return;
        int retry = 0;
        // The attempts stop once the state leaves DISCONNECTED, a reconnect succeeds, the session
        // closes or the thread is interrupted. There is no limit on the count here.
        while (comm.GetReconnectState() == ReconnectReadThread.ReconnectStateEnum.DISCONNECTED && !mSessionClosing)
        {
            // The dialog gets the number of attempts made so far, starting at 0.
            if (mUIAgent != null)
                mUIAgent.showReconnectDlg(retry);
            ServerObject server = proxy.getServerObject();
            if (server != null && proxy.reconnect(server))
                return;
            retry++;
            try
            {
                // One second between attempts.
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
                return;
            }
        }
    }
}
