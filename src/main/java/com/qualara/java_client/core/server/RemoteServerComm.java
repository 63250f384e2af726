package com.qualara.java_client.core.server;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.fopen.RemoteFileSystemView;
import com.qualara.java_client.core.comp_util.MessageQueue;
import com.qualara.java_client.core.comp_util.UtilityProxy;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.core.error_handler.ErrorDispatcher;
import com.qualara.java_client.core.license.LicenseManager;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.server.ReconnectReadThread.ReconnectStateEnum;
import com.qualara.java_client.core.server.messages.BaseDataMsg;
import com.qualara.java_client.core.server.messages.DataMsgWrapper;
import com.qualara.java_client.core.server.messages.IDataMsg;
import com.qualara.java_client.core.server.messages.LogonCallDataMsg;
import com.qualara.java_client.core.server.messages.LogonReturnDataMsg;
import com.qualara.java_client.core.server.messages.PackageRequestDataMsg;
import com.qualara.java_client.core.server.messages.ProxyInfoDataMsg;
import com.qualara.java_client.core.server.messages.RemoteClientInfoDataMsg;
import com.qualara.java_client.core.server.messages.RouteInfo;
import com.qualara.java_client.core.server.messages.SlaveRefDataMsg;
import com.qualara.java_client.core.server.messages.SyncDataMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgCommand;
import com.qualara.java_client.core.server.packages.BackendPkg;
import com.qualara.java_client.core.server.packages.FOpenPkg;
import com.qualara.java_client.core.server.packages.PackageMgr;
import com.qualara.java_client.core.server.packages.UtilityPkg;
import com.qualara.java_client.core.server.ssl.SSLChannelFactory;
import com.qualara.java_client.core.server.ssl.SSLHandlerThread;
import com.qualara.java_client.core.server.ssl.SSLSocketChannel;
import com.qualara.java_client.core.server.ssl.SSLSocketClient;
import com.qualara.java_client.core.sso.SsoClient;
import com.qualara.launcher.LocalServerLauncher;
import com.qualara.pes.jaxws.PESBrowser;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.uitools.util.TraceSettings;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.AbstractAction;

/**
 * This object is responsible for establishing a connection with, and managing
 * the lifetime of, a remote or local server connection.
 */
public class RemoteServerComm implements IServerComm {

    private MessageQueue mSendQueue = null;
    private MessageQueue mReceiveQueue = null;
    private DataReadThread mReadThread = null;
    private DataWriteThread mWriteThread = null;
    private ReconnectReadThread mReconnectReadThread = null;
    private SocketChannel mChannel = null;
    private SSLSocketChannel mSSLChannel = null;
    private SocketChannel mReconnectChannel = null;
    private String mCharSetName = "US-ASCII";
    private MsgReceiverThread mMsgReceiverThread = null;
    private MsgDispatcher mMsgDispatcher = new MsgDispatcher(this);
    private int mRequestId = -1;
    private ServerObject mServer = null;
    private int mMasterPortNo = 0;
    private AbstractAction mReceiveAction = null;
    private PackageMgr mPackageMgr = null;
    private short mValidation = 0;
    private boolean mCommonAdminUse = false;
    private String mLogonErrorMsg = null;

    /** Message ownership monitor between read/write threads */
    private final String mMonitor = new String("");
    /** Local server launcher object */
    private LocalServerLauncher mLocalServerLauncher = null;
    private ReconnectSettings m_ReconnectSettings = new ReconnectSettings();
    /** Remote client connection ID. */
    private String mConnectionID;

    private final static int MSG_TIMEOUT = 90000;       // 90 seconds

    /**
     * These are deliberately distinct from MSG_TIMEOUT (90000 ms) by 1 ms. The exact value tells
     * sendSynchronousMessage not to report a missing reply as a lost connection.
     */
    public final static int GET_CELLS_MSG_TIMEOUT = 90001;
    public final static int PING_SERVER_MSG_TIMEOUT = 20001; 


    //======================= PACKAGE TABLE ============================
    private FOpenPkg mFOpenPkg;
    private RemoteFileSystemView mRemoteFileSystemView;
    private BackendPkg mBackendPackage;
    private UtilityPkg mUtilityPackage;
    private LicenseManager mLicenseManager;

    private OutputManager mOutputManager;
    private UtilityProxy mUtilityProxy;
    private SyntaxMgr mSyntaxMgr;   

    /** Holds the ssoPesToken value */
    private byte[] mSsoPesToken = null;

    /** Holds the mSsoServerToken value */
    private byte[] mSsoServerToken = null;

    /** Instance of SsoClient. This class interfaces with the sso jni class */
    private SsoClient mSsoClient = null;

    /** represents the application registry */
    private HashMap<String, String> mAppRegistry = null;

    /** static object that we use for synchronize access to the selector keys */
    private static final Object sSelectorKeys = new Object();

    /** Indicates whether or not to trace sso authentication failures (for developer sake)*/
    private static boolean mIgnoreSsoAuthFailure = false;
    /**
     * Default constructor
     */
    public RemoteServerComm() {
        this(PackageMgr.createNewPkgMgr());
    }


    /**
     * A connection whose packages the given manager holds.
     */
    public RemoteServerComm(PackageMgr pkgMgr) {
        // Queued messages are processed on this action only once a receive queue exists; it is
        // triggered by the receiver thread.
        mReceiveAction = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                if (mReceiveQueue != null) {
                    processMessages();
                }
            }
        };

        mPackageMgr = pkgMgr;
    }


    /**
     * Determine if the current Server connection is Remote (not Local)
     *
     * @return true if communication is with a Remote server, false is the
     *         communication is with a Local server
     */
    public boolean isRemote() {
        return (isConnected() && !mServer.isLocalServer());
    }


    /**
     * Helper to indicate status of Reconnect state.
     */
    public ReconnectStateEnum GetReconnectState() {
        if (mReconnectReadThread == null) {
            return ReconnectStateEnum.DISABLED;
        } else {
            return mReconnectReadThread.GetReconnectState();
        }
    }


    /**
     * Helper to indicate that this component should 
     * enter into a disconnected state, and that the network socket
     * has been closed due to a forced disconnect.
     */
    public void enterDisconnectedState() {
        if (mChannel != null) {
            if (mChannel.isConnected()) {
                try { mChannel.close(); } catch (java.io.IOException ignore) { }
            }
        }
        
        // mReadThread must not be null here; this is only valid while the read thread exists.
        mReadThread.disconnectThread();
    }
    
    /**
     * Helper to control the Reconnect state. Will only assign a new
     * state if the Reconnect infrastructure is enabled for this 
     * connection.
     */
    public void SetReconnectState(ReconnectStateEnum newState) {
        if (mReconnectReadThread != null) {
            mReconnectReadThread.SetReconnectState(newState);
        }
    }

    /**
     * Helper to indicate reconnect settings
     */
    public ReconnectSettings GetReconnectSettings() {
        if (mReconnectReadThread == null) {
            return new ReconnectSettings();
        } else {
            return mReconnectReadThread.GetReconnectSettings();
        }
    }

    /**
     * Sets the character set encoding to be used for messages.
     *
     * @param charsetName character set encoding name (String)
     */
    public void setCharsetName(String charsetName) {
        mCharSetName = charsetName;
        if (mReadThread != null) {
            mReadThread.setCharsetName(charsetName);
        }
        if (mWriteThread != null) {
            mWriteThread.setCharsetName(charsetName);
        }
    }


    /**
     * Gets the character set encoding name used for messages.
     *
     * @return String object used to indicate character set encoding type 
     */
    public String getCharSetName() {
        return mCharSetName;
    }


    /**
     * Gets the ServerObject that represents the Server for the connection that
     * is created. Will return the built-in MasterPort number instead of any
     * other port value that might have been set if the connection has been
     * established.
     *
     * @return populated ServerObject instance as a clone for this 
     *         RemoteServerComm object 
     */
    public ServerObject getServerObject() {
        ServerObject so = null;

        try {
            if (mServer != null) {
                // A clone is returned so callers cannot change the live settings; its port is the
                // saved master port, not the slave port.
                so = (ServerObject) mServer.clone();
                so.setPort(mMasterPortNo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return so;
    }


    /**
     * Sends a dataMsg over the network and waits for a response. This function
     * is synchronized so that it is sure to send the correct response.
     *
     * @param dataMsg message to be sent
     * @param targetId node ID
     * @param priority job priority
     * @param routeInfo route information
     *
     * @return DataMsgWrapper containing the response message
     */
    public synchronized DataMsgWrapper sendSynchronousMessage(IDataMsg dataMsg, String targetId, short priority, RouteInfo routeInfo) {
        return sendSynchronousMessage(dataMsg, targetId, priority, routeInfo, MSG_TIMEOUT);
    }


    /**
     * Sends a dataMsg over the network and waits for a response. This function
     * is synchronized so that it is sure to send the correct response.
     *
     * @param dataMsg message to be sent
     * @param targetId node ID
     * @param priority job priority
     * @param routeInfo route information
     * @param timeout timeout value
     *
     * @return DataMsgWrapper containing the response message
     */
    public synchronized DataMsgWrapper sendSynchronousMessage(IDataMsg dataMsg, String targetId, short priority, RouteInfo routeInfo, int timeout) {
        if (!isConnected() || (mSendQueue == null) || (dataMsg == null)) {
            return null;

        }
        DataMsgWrapper dataMsgWrapper = null;
        try {
            // Populate SyncDataMsg class
            SyncDataMsg syncDataMsg = new SyncDataMsg();
            syncDataMsg.initialize(dataMsg, targetId);

            // The request id is bumped for the duration of one call and restored afterwards. The
            // method is synchronized, so one caller at a time uses the id and the response is
            // matched by it. The id starts at -1, so the first request uses 0.
            ++mRequestId;

            DataMsgWrapper requestWrapper = DataMsgWrapper.getDataMsgWrapper();
            requestWrapper.setDataMsgInfo(syncDataMsg, priority, true, mRequestId, (byte) 2);
            requestWrapper.setRouteInfo(routeInfo);
            mSendQueue.push(requestWrapper);
            dataMsgWrapper = mMsgDispatcher.waitForSyncResponse(mRequestId, timeout);

            // If push or wait throws, this line is skipped and the id stays advanced; the next
            // call simply uses a higher id.
            --mRequestId;
        } catch (Exception ex) {

            ex.printStackTrace();
        }

        // Report a lost connection when no reply arrived, unless the
        // timeout is one of the special message timeouts.
        if (dataMsgWrapper == null &&
            timeout != GET_CELLS_MSG_TIMEOUT &&
            timeout != PING_SERVER_MSG_TIMEOUT) {
            ErrorDispatcher.getErrorDispatcher().dispatchError((short) -28);
        } 

        return dataMsgWrapper;

    }


    /**
     * Sends a dataMsg synchronously.
     *
     * @param dataMsg message to be sent
     * @param priority job priority
     * @param routeInfo route information
     *
     * @return true if the message was placed on the send queue or false if an error occured.
     */
    public boolean sendSynchronousResponse(IDataMsg dataMsg, short priority, RouteInfo routeInfo) {

        // Operator precedence makes this (queue null) OR (msg null) OR (not connected AND
        // reconnect state neither DISCONNECTED nor RECONNECT_TRANSITION). So a response may still
        // be queued while the link is down for a reconnect.
        if ((mSendQueue == null) || (dataMsg == null) ||
            !isConnected()&&
            (GetReconnectState() != ReconnectStateEnum.DISCONNECTED &&
             GetReconnectState() != ReconnectStateEnum.RECONNECT_TRANSITION)) {
            return false;

        }
        try {
            DataMsgWrapper dataMsgWrapper = DataMsgWrapper.getDataMsgWrapper();
            dataMsgWrapper.setDataMsgInfo(dataMsg, priority, false, 0, (byte) 3);
            dataMsgWrapper.setRouteInfo(routeInfo);
            mSendQueue.push(dataMsgWrapper);

            TraceSettings.trace1("RemoteServerComm SYNC msg put on send queue len=" + mSendQueue.qSize(), 3840);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }


    /**
     * Sends a dataMsg asynchronously.
     *
     * @param dataMsg message to be sent
     * @param priority job priority
     * @param routeInfo route information
     *
     * @return true if the message was placed on the send queue or false if an error occured.
     */
    public boolean sendAsyncMessage(IDataMsg dataMsg, short priority, RouteInfo routeInfo) {
        if (!isConnected() || (mSendQueue == null) || (dataMsg == null)) {
            return false;

        }
        try {
            DataMsgWrapper dataMsgWrapper = DataMsgWrapper.getDataMsgWrapper();
            dataMsgWrapper.setDataMsgInfo(dataMsg, priority, false, 0, (byte) 1);
            dataMsgWrapper.setRouteInfo(routeInfo);
            mSendQueue.push(dataMsgWrapper);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }


    /**
     * Sends an asynchronous dataMsg and block for a return.
     *
     * @param dataMsg message to be sent
     * @param aAdapter adapter that receives the async response
     * @param routeInfo route information
     *
     * @return DataMsgWrapper that was the result of the async response
     */
    public DataMsgWrapper sendAsyncMessageAndWait(IDataMsg dataMsg, IAsyncAdapter aAdapter, RouteInfo routeInfo) {
        return sendAsyncMessageAndWait(dataMsg, aAdapter, routeInfo, MSG_TIMEOUT);
    }


    /**
     * Sends an asynchronous dataMsg and block for a return.
     *
     * @param dataMsg message to be sent
     * @param aAdapter adapter that receives the async response
     * @param routeInfo route information
     * @param timeout message timeout in milliseconds
     * @return DataMsgWrapper that was the result of the async response
     */
    public DataMsgWrapper sendAsyncMessageAndWait(IDataMsg dataMsg, IAsyncAdapter aAdapter, RouteInfo routeInfo, int timeout) {
        if (!isConnected() || (mSendQueue == null) || (dataMsg == null)) {
            return null;

        }
        try {
            DataMsgWrapper dataMsgWrapper = DataMsgWrapper.getDataMsgWrapper();

            // The message verb is passed in the priority position.
            dataMsgWrapper.setDataMsgInfo(dataMsg, dataMsg.getVerb(), false, 0, (byte) 1);
            dataMsgWrapper.setRouteInfo(routeInfo);
            mSendQueue.push(dataMsgWrapper);

            SpsswMsgCommand cmd = new SpsswMsgCommand();
            cmd.initialize();
            // A marker command queued right after the request. Waiting stops once the async
            // response arrives, or after the timeout.
            String startAllDone = "_ECHO '" + (char) 1 + "REQUEST 3'.";

            cmd.setStrCmd(startAllDone);
            dataMsgWrapper = DataMsgWrapper.getDataMsgWrapper();
            dataMsgWrapper.setDataMsgInfo(cmd, cmd.getVerb(), false, 0, (byte) 1);
            dataMsgWrapper.setRouteInfo(routeInfo);
            mSendQueue.push(dataMsgWrapper);
            return mMsgDispatcher.waitForASyncResponse(aAdapter, timeout);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }


    /**
     * Is there currently a valid connection to a remote server.
     *
     * @return true if there is a valid connection exists or false otherwise
     */
    public boolean isConnected() {
        // Common-admin connections ignore the global processor-available flag and depend only on
        // the channel.
        if (mCommonAdminUse) {
            return ((mChannel == null) ? false : mChannel.isConnected());
        }
        return ComponentState.getProcessorAvailable() ? ((mChannel == null) ? false : mChannel.isConnected()) : false;
    }

    
    /**
     * Automatic reconnect for component.
     *
     * @return true if the connection was re-established
     */
    public boolean reconnect(ServerObject srvInfo) throws IOException {
        try {
            mServer = (ServerObject) srvInfo.clone();
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
            mServer = srvInfo;
        }
        ComponentState.setProcessorAvailable(true);

        //=====================================================================
        //  Throw away the current channel so that a fresh connection is
        //  established to the reconnect port.
        //=====================================================================
        mChannel = null;

        boolean bSetAvailable = logonToSlaveProcess(true);

        if (bSetAvailable) {
            // Poll up to 100 x 50 ms (about 5 seconds) for the reconnect thread to report
            // CONNECTED. Polling stops early if the reconnect channel drops; a trace line is
            // written every 10 polls.
            int counter = 100;
            //=====================================================================
            //  Wait on the state of the Reconnect Read Thread to switch to 
            //  Connected.
            //=====================================================================
            while (((GetReconnectState() == ReconnectStateEnum.DISCONNECTED) ||
                    (GetReconnectState() == ReconnectStateEnum.RECONNECT_TRANSITION)) &&
                    (mReconnectChannel.isConnected() && (counter > 0))) {
                if ((counter % 10) == 0) {
                    Calendar calendar = Calendar.getInstance();
                    TraceSettings.trace1("RemoteServerComm: waiting to switch from DISCONNECTED to CONNECTED" + String.format(" %tc", calendar), 15);
                }
                --counter;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ex) {
                }
            }
            bSetAvailable = (GetReconnectState() == ReconnectStateEnum.CONNECTED);
            TraceSettings.trace1("RemoteServerComm: reconnect state=" + GetReconnectState().toString(), 15);
            //=====================================================================
            //  In the case where we could not reconnect, we need to set the 
            //  reconnect thread state to .DISCONNECTED.
            //=====================================================================
            if (!bSetAvailable) {
                mReconnectReadThread.SetDisconnected();
            }
        }

        TraceSettings.trace1("RemoteServerComm: reconnect method result: " + (bSetAvailable ? "true" : "false"), 15);
        ComponentState.setProcessorAvailable(bSetAvailable);
        return bSetAvailable;
    }


    /**
     * Attempts to create a connection with a node at the <tt>ServerObject</tt>
     * provided.
     *
     * @param srvInfo ServerObject holding server connection details
     * @return boolean on success or not
     */
    public boolean logon(ServerObject srvInfo) throws IOException {
        if (isConnected()) {
            return true;
        }
        try {
            mServer = (ServerObject) srvInfo.clone();
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
            mServer = srvInfo;
        }

        // The master port is kept separately, because mServer's port is overwritten with the slave
        // port. getServerObject and the sso principal names use this saved value.
        mMasterPortNo = mServer.getPort();
        ComponentState.setProcessorAvailable(true);

        //====================================================================
        //  Connect to sever and save off the slaveref System Port and
        //  enable reconnect.
        //====================================================================
        boolean bSetAvailable = logonToMasterProcess(srvInfo);
        ServerObject saveServerObject = null;

        //====================================================================
        //  If the connect to Master was successful, Disconnect, and then
        //  connect to the slave process.
        //====================================================================
        if (bSetAvailable) {
            mServer.setSslProtocolType(srvInfo.getSslProtocolType());
            mServer.setCertificateIndex(srvInfo.getCertificateIndex());
            mServer.setSsoAuthFormat(srvInfo.getSsoAuthFormat());
            // Keep the slave settings: logoff() clears mServer, and the same object is then
            // reinstated for the slave logon.
            saveServerObject = (ServerObject) mServer;
            TraceSettings.trace1("RemoteServerComm: logon call logoff to log off daemon process", 15);
            // The master (daemon) connection is only used to spawn the slave and learn its port,
            // so it is closed before connecting to the slave.
            logoff();
            mServer = saveServerObject;
            mServer.setLogonWithResilience(true);
            ComponentState.setProcessorAvailable(true);
            bSetAvailable = logonToSlaveProcess(false);
            if (bSetAvailable) {
                // Initialize the license manager.
                LicenseManager.getLicenseManager();
            }

            if (!bSetAvailable) {
                TraceSettings.trace1("RemoteServerComm: logon call logoff because logon to child process failed", 15);
                logoff();
            }
        }

        ComponentState.setProcessorAvailable(bSetAvailable);
        
        return bSetAvailable;
    }


    /**
     * Helper routine to let ReconnectReadThread attempt re-connect
     */
    boolean ConnectToReconnectServer() {
        int loops = 0;
        Selector sel = null;
        boolean result = false;

        if ((mReconnectChannel != null) && mReconnectChannel.isConnected()) {
            result = true;
        } else if ((mServer == null) ||
                (m_ReconnectSettings.GetPortNumber() <= 0) ||
                (m_ReconnectSettings.GetTimeOut() <= 0)) {
            result = false;
        } else {
            try {
                String name = mServer.getName();
                int port = m_ReconnectSettings.GetPortNumber();
                InetSocketAddress inetAddr = new InetSocketAddress(name, port);
                boolean connected;
                Calendar calendar = Calendar.getInstance();
                TraceSettings.trace1("RemoteServerComm: Attempt connect to reconnect server at" + String.format(" %tc", calendar) + "addr: " + name + " port: " + port, 15);
                // The reconnect channel is opened non-blocking. finishConnect is polled every 10
                // ms with no upper bound, so this loop ends only when the connection completes or
                // finishConnect throws.
                mReconnectChannel = SocketChannel.open();
                mReconnectChannel.configureBlocking(false);
                connected = mReconnectChannel.connect(inetAddr);
                if (!connected) {
                    do {
                        calendar = Calendar.getInstance();
                        TraceSettings.trace1("RemoteServerComm: Attempt reconnect connect call at " + String.format(" %tc", calendar) + " to finishConnect", 15);
                        Thread.sleep(10);
                        connected = mReconnectChannel.finishConnect();
                    } while (!connected);
                    TraceSettings.trace1("RemoteServerComm: reconnect connect SUCCESS localport=" + mReconnectChannel.socket().getLocalPort() + " remport=" + mReconnectChannel.socket().getPort(), 15);
                }
                // The selector is then used to wait for OP_CONNECT: up to 20 rounds of 20-second
                // selects, ending as soon as a connectable key is seen or a select returns
                // nothing.
                sel = Selector.open();
                mReconnectChannel.register(sel, SelectionKey.OP_CONNECT);
                boolean found = false;
                boolean selected = (sel.select(20000) > 0);
                while (!found && selected && (loops++ < 20)) {
                    /** synchronize access to the selected keys on the sSelectorKeys object.*/
                    synchronized (sSelectorKeys) {
                        Iterator iter = sel.selectedKeys().iterator();

                        while (iter.hasNext()) {
                            SelectionKey selectionKey = (SelectionKey) iter.next();

                            // Each key is removed from the selected set as it is handled, so it is
                            // not seen again by the next select.
                            iter.remove();
                            // Get the java.nio.channels.SocketChannel from the
                            // SelectionKey.
                            SocketChannel socketChannel = (SocketChannel) selectionKey.channel();

                            if (selectionKey.isConnectable()) {
                                if (socketChannel.isConnectionPending()) {
                                    // We attempted to connect to the server, so
                                    // we'll need to finish the handshake
                                    // before we'll be able to write data.
                                    socketChannel.finishConnect();
                                }
                                selectionKey.cancel();
                                found = true;
                            }
                        }
                    }
                    if (!found) {
                        selected = (sel.select(20000) > 0);
                    }
                }
            } catch (Exception ex) {
            } finally {
                if ((sel != null) && sel.isOpen()) {
                    try {
                        sel.close();
                    } catch (IOException ex) {
                    }
                }
            }
            // The result depends only on whether the reconnect channel ended up connected, not on
            // whether a connectable key was found.
            result = (mReconnectChannel == null) ? false : mReconnectChannel.isConnected();
        }
        return result;
    }


    /**
     * Attempts to create a connection to a localhost node, not relying on the
     * information that exists in the <tt>ServerObject</tt> provided.
     *
     * @param srvInfo ServerObject holding server connection details
     * @return boolean on success or not
     */
    public boolean localLogon(ServerObject srvInfo) throws IOException {
        if (isConnected()) {
            return true;
        }

        try {
            mServer = (ServerObject) srvInfo.clone();
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
            mServer = srvInfo;

        }

        if (mLocalServerLauncher == null) {
            mLocalServerLauncher = new LocalServerLauncher();

        }
        if (!mLocalServerLauncher.launch()) {
            return false;
        }
        boolean success = false;
        String remoteHost = mServer.getName();

        try {
            // The local server is always reached over the IPv4 loopback, on the port the launcher
            // bound; the original name is restored afterwards.
            mServer.setName("127.0.0.1");
            mMasterPortNo = mLocalServerLauncher.getPort();

            TraceSettings.trace1("RemoteServerComm: Local Server port bound to port " + mMasterPortNo, 15);
            // A port of 0 or below means the launcher did not bind, and no logon is attempted.
            success = (mMasterPortNo > 0);
            if (success) {
                mServer.setPort(mMasterPortNo);
                ComponentState.setProcessorAvailable(true);
                success = logonToSlaveProcess(false);
            } else {
                TraceSettings.trace1("RemoteServerComm: Local Server port failed to bind.", 15);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (AssertionError e) {
            e.printStackTrace();
        }
        // Restored even on failure. The port is reset to 0 because the launcher picks a port on
        // each launch.
        mServer.setName(remoteHost);
        mServer.setPort(0);

        if (success) {
            // Initialize the license manager.
            LicenseManager.getLicenseManager();
        }

        if (!success) {
            logoff();
        }

        ComponentState.setProcessorAvailable(success);

        return success;
    }


    /**
     * Connects to the master process, requests the proxy info and receives
     * the port of the slave process.
     */
    private boolean logonToMasterProcess(ServerObject srvInfo) throws IOException {
        boolean bRetVal = false;

        if (srvInfo != null) {
            bRetVal = connect(srvInfo, false);

            if (bRetVal) {
                bRetVal = doLogon(srvInfo);
                if (bRetVal) {
                    PackageRequestDataMsg proxyInfoDataMsg = new PackageRequestDataMsg();

                    // Requests a new slave process via the master's proxy info. The reply must be
                    // a ProxyInfoDataMsg for logon to continue.
                    proxyInfoDataMsg.initialize((short) 2, "Spawn", 1);

                    DataMsgWrapper dataMsgWrapper = sendSynchronousMessage(proxyInfoDataMsg, "VFramework::VProxyInfo", (short) 3, null);

                    if (dataMsgWrapper == null) {
                        ErrorDispatcher.getErrorDispatcher().dispatchError((short) -19);

                        bRetVal = false;
                    } else {
                        bRetVal = dataMsgWrapper.getDataMsg() instanceof ProxyInfoDataMsg;

                        if (bRetVal) {
                            ComponentState.trace1("Received proxy info", 3840);

                        }
                        // Wrappers are reset after reading, as all reply wrappers are here, once
                        // their message has been consumed.
                        dataMsgWrapper.reset();
                    }
                    if (bRetVal) {
                        // Send an RemoteClientInfoDataMsg
                        RemoteClientInfoDataMsg remoteClientInfoDataMsg = new RemoteClientInfoDataMsg();
                        remoteClientInfoDataMsg.initialize();
                        dataMsgWrapper = sendSynchronousMessage(remoteClientInfoDataMsg, "VFramework::VSlaveRef", (short) 8, null);

                        if (dataMsgWrapper == null) {
                            ErrorDispatcher.getErrorDispatcher().dispatchError((short) -19);
                            bRetVal = false;
                        } else {
                            IDataMsg dataMsg = dataMsgWrapper.getDataMsg();
                            bRetVal = dataMsg instanceof SlaveRefDataMsg;

                            if (bRetVal) {
                                ComponentState.trace1("Received slaveRef info", 3840);
                                SlaveRefDataMsg slaveRefDataMsg = (SlaveRefDataMsg) dataMsg;
                                // The slave port from the master replaces mServer's port;
                                // logonToSlaveProcess then connects there.
                                mServer.setPort(slaveRefDataMsg.getPort());
                                mServer.setName(srvInfo.getName());
                            }

                            dataMsgWrapper.reset();
                        }
                    }
                }
            }
        }
        return bRetVal;
    }


    /**
     * Configures a Reconnect infrastructure for this connection.  Does
     * nothing if the conditions to support reconnect are not valid.
     * Use this method to enable the infrastructure or turn off reconnect.
     *
     * @param reconnecting  is this something we're doing for a reconnect
     *        and is it coming from a connection with resilience.
     * @return -1, or the reconnect port if reconnecting failed to connect to it
     */
    private int configureReconnect(boolean reconnecting) throws IOException {
        int rc = -1;
        //====================================================================
        //  Attempt to connect to the server and reconnect and enable
        //  the reconnect feature if the following conditions are met.
        //====================================================================
        if ((m_ReconnectSettings.GetTimeOut() <= 0) ||
                (m_ReconnectSettings.GetPortNumber() <= 0)) {
            ComponentState.trace1("Reconnect Logic is disabled", 3840);
        } else {
            if (reconnecting) {
                try {
                    // The 3-second pause before a reconnect attempt gives the server time before
                    // the reconnect port is contacted again.
                    Thread.sleep(3000);
                } catch (InterruptedException ignore) {
                }
                //=====================================================================
                //  Make sure that the mReconnectChannel is null.
                //  ConnectToReconnectServer() will create a new one if the call
                //  is successful.
                //=====================================================================
                mReconnectChannel = null;
            }
            //=====================================================================
            //  Call the helper to make the connection on through which the heart 
            //  beats will be sent.
            //=====================================================================
            if (!ConnectToReconnectServer()) {
                //=====================================================================
                //  Connecting failed. When reconnecting, return the port that we
                //  failed to connect on; otherwise turn off Reconnect.
                //=====================================================================
                if (reconnecting) {
                    rc = m_ReconnectSettings.GetPortNumber();
                } else {
                    m_ReconnectSettings.SetTimeOut(0);
                    m_ReconnectSettings.SetRecvAckSize(0);
                    m_ReconnectSettings.SetSendBufferCapacity(0);
                    m_ReconnectSettings.SetPortNumber(0);
                }
            } else {
                //=====================================================================
                //  Created a new mReconnectChannel, and connected it successfully.
                //=====================================================================
                if (mReconnectReadThread == null) {
                    mReconnectReadThread = new ReconnectReadThread();
                }
                //=====================================================================
                //  Get the DataReadThread to notify the ReconnectReadThread that
                //  is associated with it.
                //=====================================================================
                mReadThread.AssignReconnectObject(mReconnectReadThread, mChannel, mSSLChannel);

                //=====================================================================
                //  Get the DataWriteThread to notify the ReconnectReadThread that
                //  is associated with it.
                //=====================================================================
                mWriteThread.AssignReconnectObject(mReconnectReadThread, mChannel, mSSLChannel);
                ComponentState.trace1("Reconnecting before bytesrecvd=" + mReconnectReadThread.GetReconnectBytesRecvd(), 3840);

                //=====================================================================
                //  Add the newly connected ReconnectChannel to the newly created
                //  Reconnect Read Thread so that we can start processing messages
                //  from it.
                //=====================================================================
                mReconnectReadThread.initializeSettings(mReconnectChannel, this, m_ReconnectSettings, mSSLChannel, mChannel);

                ComponentState.trace1("Reconnecting after bytesrecvd=" + mReconnectReadThread.GetReconnectBytesRecvd(), 3840);
                //=====================================================================
                //  If the thread is not started and is not alive, the start it.
                //=====================================================================
                if (!mReconnectReadThread.isAlive()) {
                    mReconnectReadThread.start();
                    ComponentState.trace1("Reconnect Logic is enabled and running", 3840);
                }
            }
        }

        return rc;
    }


    /**
     * Connects and logs on to the slave process. On a normal logon the
     * required packages are requested as well.
     */
    private boolean logonToSlaveProcess(boolean reconnecting) throws IOException {
        boolean result = false;

        if (mServer == null) {
            return false;
        }
        if (reconnecting) {
            //=====================================================================
            // First, override the mServer's port with the heartbeat port number
            // that was previously assigned to it.
            //=====================================================================
            mServer.setPort(GetReconnectSettings().GetPortNumber());
        }

        String remoteHost = mServer.getName();

        boolean bSetAvailable = false;

        // For the IPv4 loopback one quiet attempt is made. If it fails the name is switched to the
        // IPv6 loopback "::1" and the normal attempt below uses it.
        if (remoteHost.compareTo("127.0.0.1") == 0) {
            bSetAvailable = connect(mServer, true);
            if (!bSetAvailable) {
                TraceSettings.trace1("RemoteServerComm: Connect attempt1 local failed", 15);
                mServer.setName("::1");
            } else {
                TraceSettings.trace1("RemoteServerComm: Connect attempt1 Succeeded", 15);
            }
        }
        if (!bSetAvailable) {
            bSetAvailable = connect(mServer, reconnecting);
        }
        if (!bSetAvailable) {
            result = false;
        } else {
            // A reconnect does not log on again; the server already holds the session.
            bSetAvailable = reconnecting || doLogon(mServer);
            if (!bSetAvailable) {
                result = false;
            } else {
                // The return value is ignored, so a failure to set up reconnect does not fail the
                // logon.
                configureReconnect(reconnecting);
                result = true;

                //=====================================================================
                //  Normal logon only: announce the client and request the packages.
                //=====================================================================
                if (!reconnecting) {
                    // Sync available packages
                    RemoteClientInfoDataMsg remoteClientInfoDataMsg = new RemoteClientInfoDataMsg();
                    remoteClientInfoDataMsg.initialize();
                    bSetAvailable = sendAsyncMessage(remoteClientInfoDataMsg, (short) 14, null);

                    if (!bSetAvailable) {
                        result = false;
                    } else {
                        //====================================================================
                        //  Pre-cache the DataEditorPkg.
                        //====================================================================
                        ComponentState.trace1("--> Requesting DataEditorPkg", 3840);

                        PackageMgr pkgMgr = PackageMgr.getPkgMgr();

                        // A missing required package fails the logon right away, skipping the
                        // result bookkeeping below; the caller then logs off.
                        if (pkgMgr.getPackage(this, "DataEditorPkg") == null){
                            return false;
                        }
                        
                        ComponentState.trace1("--> Requesting UtilityPackage", 3840);
                        
                        if (pkgMgr.getPackage(this, "UtilityPkg") == null){
                            return false;
                        }

                        ComponentState.trace1("--> Requesting SpsswPackage", 3840);

                        if (pkgMgr.getPackage(this, "SpsswPackage") == null){
                            return false;
                        }

                        result = true;
                    }
                }
            }

        }
        return result;
    }


    /**
     * Stops the communication threads and closes the connection.
     *
     * @return boolean true if everything was shut down without error
     */
    public boolean logoff() {
        boolean result = true;

        TraceSettings.trace1("RemoteServerComm: logoff", 15);

        try {
            if ((mMsgReceiverThread != null) && mMsgReceiverThread.isAlive()) {
                mMsgReceiverThread.interrupt();
            }
            // Packages are closed while the read and write threads are still running.
            PackageMgr.getPkgMgr().closeAllPackages();

            if ((mReadThread != null) && mReadThread.isAlive()) {
                mReadThread.stopThread();
            }
            if ((mWriteThread != null) && mWriteThread.isAlive()) {
                mWriteThread.stopThread();
            }
            if ((mReconnectReadThread != null) && mReconnectReadThread.isAlive()) {
                mReconnectReadThread.stopThread(true);
            }
            if ((mReconnectChannel != null) && mReconnectChannel.isOpen()) {
                mReconnectChannel.close();
            }
            if ((mChannel != null) && mChannel.isOpen()) {
                mChannel.close();
            }

            // Close all SSL channels
            if ((mSSLChannel != null) && mSSLChannel.getSocketChannel().isOpen()) {
                mSSLChannel.getSocketChannel().close();
                mSSLChannel.close();
                mSSLChannel = null;
            }
            // For a local server, wait for the launched process to exit; on macOS a 3-second delay
            // comes first. A missing native library makes logoff report false.
            if ((mServer != null) && (mLocalServerLauncher != null) && mServer.isLocalServer())
            {
                // Wait for the local server process to exit
                try {
                    // Short delay on the mac before waiting
                    if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    mLocalServerLauncher.waitForExit();
                } catch (java.lang.UnsatisfiedLinkError e) {
                    result = false;
                }
            }
            //=====================================================================
            //  Release the threads and channels.
            //=====================================================================
            mMsgReceiverThread = null;
            mReadThread = null;
            mWriteThread = null;
            mReconnectReadThread = null;
            mChannel = null;
            mReconnectChannel = null;

            // Clearing mServer here means callers that need it after logoff must save it first, as
            // logon does.
            mServer = null;
        } catch (IOException e) {
            e.printStackTrace();
            mChannel = null;
            mReconnectChannel = null;

            result = false;
        }

        ComponentState.setProcessorAvailable(false);
        return result;
    }


    /**
     * Method that connects to the server object specified.
     *
     * <B>Note:</B> Without SSL the channel is placed into non-blocking mode
     * and a selector is used to wait for the connection.
     *
     * @param srvInfo ServerObject holding server connection details
     * @param quiet should error messages be displayed to the end user
     *
     * @return boolean is the method successfully connected
     */
    private boolean connect(ServerObject srvInfo, boolean quiet) throws IOException {
        //  Use a plain socket channel unless SSL is configured.
        if (srvInfo.getSslProtocolType() == ServerObject.SslProtocolType.SslNotUsed) {
            int counter = 0;
            Selector sel = null;

            try {
                // Connecting while already connected is a no-op, so callers must clear mChannel
                // first to force a new socket.
                if (isConnected()) {
                    return true;
                }

                String name = srvInfo.getName();

                Calendar calendar = Calendar.getInstance();
                InetSocketAddress inetAddr = new InetSocketAddress(name, srvInfo.getPort());
                TraceSettings.trace1("RemoteServerComm: Attempt connect at " + String.format(" %tc", calendar) + " to addr: " + name + " port: " + srvInfo.getPort(), 15);

                mChannel = SocketChannel.open();
                mChannel.configureBlocking(false);

                mChannel.connect(inetAddr);

                sel = Selector.open();
                mChannel.register(sel, SelectionKey.OP_CONNECT);
                boolean connected = false;
                // Wait for OP_CONNECT: at most 20 selects of 20 seconds each. An empty select ends
                // the loop.
                boolean selected = (sel.select(20000) > 0);
                while (!connected && selected && (counter++ < 20)) {
                    /** synchronize access to the selected keys on the sSelectorKeys object.*/
                    synchronized (sSelectorKeys) {
                        Iterator iter = sel.selectedKeys().iterator();

                        while (iter.hasNext()) {
                            SelectionKey selectionKey = (SelectionKey) iter.next();

                            iter.remove();
                            // Get the java.nio.channels.SocketChannel from the
                            // SelectionKey.
                            SocketChannel socketChannel = (SocketChannel) selectionKey.channel();

                            if (selectionKey.isConnectable()) {
                                if (socketChannel.isConnectionPending()) {
                                    // We attempted to connect to the server, so
                                    // we'll need to finish the handshake
                                    // before we'll be able to write data.
                                    socketChannel.finishConnect();
                                }
                                selectionKey.cancel();
                                connected = true;
                            }
                        }
                    }
                    if (!connected) {
                        selected = (sel.select(20000) > 0);
                    }
                }

                if (!quiet) {
                    // Only reported when quiet is false: running through all 20 rounds is reported
                    // as -28, any other failure to connect as -21.
                    if (counter >= 20) {
                        ErrorDispatcher.getErrorDispatcher().dispatchError((short) -28);
                    } else if (!connected) {
                        ErrorDispatcher.getErrorDispatcher().dispatchError((short) -21);
                    }
                }
            } catch (Exception e) {
                if (!quiet) {
                    ErrorDispatcher.getErrorDispatcher().dispatchError((short) -21, e.getMessage());
                }
            } finally {
                if ((sel != null) && sel.isOpen()) {
                    sel.close();
                }
            }
            // The result comes from the channel state, whatever the selector loop concluded.
            boolean bRetVal = (mChannel == null) ? false : mChannel.isConnected();

            if (bRetVal) {
                TraceSettings.trace1("RemoteServerComm: Attempt connect success locap port=" + mChannel.socket().getLocalPort() + " remport=" + mChannel.socket().getPort(), 15);
            }
            return bRetVal;
        } else {
            try {
                TraceSettings.trace1("RemoteServerComm: Attempt SSL connect to addr: " + srvInfo.getName() + " port: " + srvInfo.getPort(), 15);
                boolean concSSLSocketChannel = connectSSL(srvInfo);

                if (concSSLSocketChannel == false) {
                    // A logon error message already set by an earlier step is kept; only a missing
                    // one is filled with the generic SSL failure text.
                    if (mLogonErrorMsg == null) {
                        mLogonErrorMsg = CoreResUtil.getString(ErrorDispatcher.getErrorDispatcher().errorToStringKey((short) -32));
                        TraceSettings.trace1("RemoteServerComm: Attempt SSL connect failed: " + mLogonErrorMsg, 15);
                    }
                    TraceSettings.trace1("RemoteServerComm: Attempt SSL connect failed: " + mLogonErrorMsg, 15);
                } else {
                    TraceSettings.trace1("RemoteServerComm: Attempt SSL connect success port=" + srvInfo.getPort(), 15);
                }
                return concSSLSocketChannel;
            } catch (Exception ex) {
                TraceSettings.trace1("RemoteServerComm: Attempt SSL connect failed port=" + srvInfo.getPort(), 15);

                if (!quiet) {
                    ErrorDispatcher.getErrorDispatcher().dispatchError((short) -32, ex.getMessage());
                }
                return false;
            }
        }
    }


    /**
     * Attempts to connect a connection via Secure Socket Layer.
     */
    private boolean connectSSL(ServerObject srvInfo) throws Exception {
        if (isConnected()) {
            return true;
        }
        String ServerNameOrIpAddress = srvInfo.getName();

        InetSocketAddress inetAddr = new InetSocketAddress(ServerNameOrIpAddress, srvInfo.getPort());
        SSLHandlerThread sslRunnable = new SSLHandlerThread();
        SSLSocketClient client = null;
        boolean connected = false;
        // BUILD ARRAY OF SslSocketClient SSL Protocols
        // EXCLUDE SslNotUsed FROM THIS ARRAY!!! 
        String[] protocolsInvariant = new String[ServerObject.SslProtocolType.values().length - 1];

        for (int ii = 1; ii < ServerObject.SslProtocolType.values().length; ii++) {
            protocolsInvariant[ii - 1] = ServerObject.SslProtocolType.values()[ii].toString();

        }

        // REORDER SSLPROTOCOL ARRAY, PUTTING SELECTED CHOICE FIRST
        String[] protocolsUser = protocolsInvariant;

        // protocolsUser is the same array as protocolsInvariant, not a copy, so this swap reorders
        // both. The selected protocol is swapped into slot 0 and the old first entry takes its
        // place.
        if ((srvInfo.getSslProtocolType() != ServerObject.SslProtocolType.SslNotUsed) && (protocolsUser[0].compareTo(srvInfo.getSslProtocolType().toString()) != 0)) {
            // The loop bound is the enum length, one more than the array length; it stops before
            // running past the end only because the break is reached first.
            for (int i = 1; i < ServerObject.SslProtocolType.values().length; i++) {
                if (protocolsUser[i].compareTo(srvInfo.getSslProtocolType().toString()) == 0) {
                    protocolsUser[i] = protocolsUser[0];   // swap position
                    protocolsUser[0] = srvInfo.getSslProtocolType().toString();
                    break;
                }
            }
        }

        // TRY ALL AVAILABLE SSL CERTIFICATES, SELECTED ONE FIRST
        int certIndex = SSLChannelFactory.getSSLCertificateCount();
        int[] sslCertificateIndexes = new int[certIndex];

        for (int j = 0; j < certIndex; j++) {
            sslCertificateIndexes[j] = j;

        }
        // Swap the selected certificate index into slot 0 and move index 0 into its place, so the
        // selected certificate is tried first and no index is lost or repeated. The certificate
        // count must be at least one and the selected index must be below it, or these two writes
        // throw.
        sslCertificateIndexes[0] = srvInfo.getCertificateIndex();
        sslCertificateIndexes[srvInfo.getCertificateIndex()] = 0;

        // TRY THEM IN THE CONFIGURED ORDER
        for (int i = 0; (i < protocolsUser.length) && (connected == false); ++i) {
            for (int j = 0; (j < certIndex) && (connected == false); ++j) {
                try {
                    // create the client (which initiates thread to handle automated hanshake process)
                    int certificateIndex = sslCertificateIndexes[j];
                    client = new SSLSocketClient(inetAddr, sslRunnable, protocolsUser[i], certificateIndex);

                    // wait for socket to connect and initial SSL handshake to finish
                    int waitCount = 0;
                    int maxWaitCount = 50;

                    // Wait up to 50 x 100 ms (about 5 seconds) for the socket to connect, then up
                    // to the same again for the initial SSL handshake.
                    while ((waitCount < maxWaitCount) && (client.getConnectionStatus() != true)) {
                        waitCount++;
                        Thread.sleep(100);
                    }
                    mChannel = client.getSocketChannel();
                    mSSLChannel = client.getSSLChannel();
                    waitCount = 0;
                    while ((waitCount < maxWaitCount) && (mSSLChannel.getInitialHandshakeComplete() != true)) {
                        waitCount++;
                        Thread.sleep(100);
                    }
                    // A client whose handshake did not complete is closed and the fields are
                    // cleared, so a failed attempt never leaves a half-open channel that
                    // isConnected() would report.
                    if (mSSLChannel.getInitialHandshakeComplete() != true) {
                        mSSLChannel.close();
                        mChannel.close();
                        mSSLChannel = null;
                        mChannel = null;
                    } else {
                        connected = true;
                        srvInfo.setCertificateIndex(certificateIndex);

                        if (protocolsUser[i].compareTo(srvInfo.getSslProtocolType().toString()) != 0) {
                            srvInfo.setSslProtocolType(ServerObject.SslProtocolType.valueOf(protocolsUser[i]));
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        if (connected == false) {
            ErrorDispatcher.getErrorDispatcher().dispatchError((short) -32);
        }
        // Stop the SSL handler thread.
        sslRunnable.requestClose();
        // Success is judged by the channel state rather than the connected flag.
        return (mChannel == null) ? false : mChannel.isConnected();

    }


    /**
     * Launches a thread to read messages from the socket, and a thread to write
     * messages to the socket.
     */
    private boolean startThreads() {
        // create DataReadThread and MsgReceiverThread
        try {
            mReadThread = new DataReadThread(mChannel, mCharSetName, mMonitor, mSSLChannel, this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mWriteThread = new DataWriteThread(mChannel, mCharSetName, mSSLChannel, this);
        mMsgReceiverThread = new MsgReceiverThread(mReceiveAction, mMonitor, this);
        mReadThread.start();
        mWriteThread.start();
        mMsgReceiverThread.start();

        // The dispatcher is linked to the new read thread before the queues are looked up.
        mMsgDispatcher.setDataReadListener(mReadThread);

        // The queues are cleared so that only queues from the new threads count. The loop polls up
        // to 100 x 50 ms (about 5 seconds) for both threads to publish them.
        mReceiveQueue = null;
        mSendQueue = null;

        int counter = 0;

        while ((counter < 100) && ((mSendQueue == null) || (mReceiveQueue == null))) {
            try {
                Thread.sleep(50);
            } catch (Exception ex) {
                ComponentState.trace1("Startup interruption", 3840);
            }
            mReceiveQueue = mReadThread.getQueue();
            mSendQueue = mWriteThread.getQueue();
            ++counter;
        }

        boolean bRetVal = ((mReceiveQueue != null) && (mSendQueue != null));

        // If either queue never appeared, the whole connection is torn down with error -16.
        if (!bRetVal) {
            ErrorDispatcher.getErrorDispatcher().dispatchError((short) -16);
            TraceSettings.trace1("RemoteServerComm: startThreads call logoff. ERROR: -16", 15);
            logoff();
        }
        return bRetVal;
    }


    /**
     * Ping server to ensure that it's still alive.
     *
     * @return true if the server is responsive
     */
    private boolean pingServer() {
        // The short ping timeout is one of the special timeouts, so a silent server is reported
        // here as -21, not as a lost connection.
        DataMsgWrapper wrapper = sendSynchronousMessage(new BaseDataMsg(), "VSerial::VSerializable", (short) 11, null, PING_SERVER_MSG_TIMEOUT);

        IDataMsg dataMsg = (wrapper != null) ? wrapper.getDataMsg() : null;

        // A null reply becomes an empty signature, so the comparison below simply fails.
        String sReplySignature = (dataMsg != null) ? dataMsg.signature() : "";

        if (wrapper != null) {
            wrapper.reset();
        }
        return sReplySignature.equals("VSerial::VSerializable");
    }


    /**
     * Performs requirements by the server to actually perform logon. This must
     * happen in order to open a connection with the remote VPlatform.Server
     */
    private boolean doLogon(ServerObject srvInfo) {
        // The read and write threads and their queues must exist before the ping and the logon
        // messages can be sent.
        if (!startThreads()) {
            ErrorDispatcher.getErrorDispatcher().dispatchError((short) -11);
            return false;
        }
        if (!pingServer()) {
            // Server is not responding to ping requests
            ComponentState.trace("Server not responding to ping request");
            ErrorDispatcher.getErrorDispatcher().dispatchError((short) -21);
            return false;
        }
        boolean tryUsingSso = false;

        // Three attempts, one for each sso principal name format
        SsoConnectAttempt[] connectAttempt = new SsoConnectAttempt[3];
        String connectFailureDetail = "";

        for (int i = 0; i < connectAttempt.length; ++i) {
            // Initialize connect-failure variables.
            connectAttempt[i] = new SsoConnectAttempt();
            connectAttempt[i].ssoToken = null;
            connectAttempt[i].principalName = "";
            connectAttempt[i].ssoFormat = ServerObject.SsoAuthFormat.SsoNotUsed;
        }

        // if connecting to localhost or connecting with credentials then regular connect is supported
        if (!(srvInfo.isLocalServer() || srvInfo.isSetCredentials())) {
            tryUsingSso = true;

            RepositoryConnectionDescriptor reposConDescriptor = PESBrowser.getDefaultRepositoryConnectionDescriptor();

            if (reposConDescriptor != null) {
                byte[] newPesToken = (byte[]) reposConDescriptor.getSsoToken();

                // Compared by reference, not by content; any different array instance replaces the
                // held token.
                if ((mSsoPesToken == null) || (mSsoPesToken != newPesToken)) {
                    mSsoPesToken = newPesToken;
                }
            }
            if (mSsoClient == null) {
                mSsoClient = SsoClient.getInstance();
            }

            // Get the Fully qualified domain name of the machine from dns
            String serverFQDN = srvInfo.getName();
            try {
                InetAddress rem = InetAddress.getByName(serverFQDN);
                serverFQDN = rem.getCanonicalHostName();
            } catch (UnknownHostException x) {
                try {
                    InetAddress rem = InetAddress.getByAddress(serverFQDN.getBytes());
                    serverFQDN = rem.getCanonicalHostName();
                } catch (UnknownHostException exux) {
                    // Just use the server name
                }
            }
            // Fall back to the given name if the resolved name has no domain part
            if ((serverFQDN.indexOf('.') == -1) && (srvInfo.getName().indexOf('.') != -1)) {
                serverFQDN = srvInfo.getName();
            }

            // Tokens are generated only when no server token is held yet. Otherwise all three
            // slots keep SsoNotUsed, so only slot 0 is tried, with a plain logon.
            if ((mSsoServerToken == null) || (mSsoServerToken.length == 0)) {
                // If the mSsoServerToken does not have a value, generate the sso token to be used ...
                String configFileLoc = System.getProperty("application.home") + File.separatorChar;

                if (File.separatorChar == '/') {
                    configFileLoc += "../";
                }
                configFileLoc += "config" + File.separatorChar + "sso";

                // The host format is tried first unless the server port format is selected.
                int host_format_ordinal = (srvInfo.getSsoAuthFormat() == ServerObject.SsoAuthFormat.SsoServerPortFormat) ? 1 : 0;
                connectAttempt[host_format_ordinal].ssoFormat = ServerObject.SsoAuthFormat.SsoHostFormat;
                connectAttempt[host_format_ordinal].principalName = mSsoClient.createPrincipalName(serverFQDN);
                SsoClient.SsoContent hostFormatSsoContent = mSsoClient.generateSsoToken(connectAttempt[host_format_ordinal].principalName, configFileLoc);
                connectAttempt[host_format_ordinal].ssoToken = hostFormatSsoContent.getToken();
                // Only the last failing format's message survives in connectFailureDetail, because
                // each failure overwrites it.
                if ((hostFormatSsoContent.getToken() == null) || (hostFormatSsoContent.getToken().length == 0)) {
                    connectFailureDetail = hostFormatSsoContent.getMessage();
                }

                int server_format_ordinal = (srvInfo.getSsoAuthFormat() == ServerObject.SsoAuthFormat.SsoServerPortFormat) ? 0 : 1;
                connectAttempt[server_format_ordinal].ssoFormat = ServerObject.SsoAuthFormat.SsoServerPortFormat;
                // Using General Local Principal Format: systemtype/hostname@port
                connectAttempt[server_format_ordinal].principalName = mSsoClient.createPrincipalName("statisticsserver", serverFQDN, mMasterPortNo);
                SsoClient.SsoContent srvPortFormatSsoContent = mSsoClient.generateSsoToken(connectAttempt[server_format_ordinal].principalName, configFileLoc);
                connectAttempt[server_format_ordinal].ssoToken = srvPortFormatSsoContent.getToken();
                if ((srvPortFormatSsoContent.getToken() == null) || (srvPortFormatSsoContent.getToken().length == 0)) {
                    connectFailureDetail = srvPortFormatSsoContent.getMessage();
                }

                // The deprecated server port format is always tried last.
                int server_format_deprecated_ordinal = 2;
                connectAttempt[server_format_deprecated_ordinal].ssoFormat = ServerObject.SsoAuthFormat.SsoServerPortFormatDeprecated;
                // Using General Local Principal Format: systemtype/hostname@port
                connectAttempt[server_format_deprecated_ordinal].principalName = mSsoClient.createPrincipalName("statsserver", serverFQDN, mMasterPortNo);
                SsoClient.SsoContent srvPortFormatDeprecatedSsoContent = mSsoClient.generateSsoToken(connectAttempt[server_format_deprecated_ordinal].principalName, configFileLoc);
                connectAttempt[server_format_deprecated_ordinal].ssoToken = srvPortFormatDeprecatedSsoContent.getToken();
                if ((srvPortFormatDeprecatedSsoContent.getToken() == null) || (srvPortFormatDeprecatedSsoContent.getToken().length == 0)) {
                    connectFailureDetail = srvPortFormatDeprecatedSsoContent.getMessage();
                }

                if (TraceSettings.getTrace(15)) {
                    for (int i = 0; i < connectAttempt.length; ++i) {
                        byte[] ssoToken = connectAttempt[i].ssoToken;
                        TraceSettings.trace("(" + i + ") tok.len=" + ((ssoToken != null) ? ssoToken.length : 0) + " name=" + connectAttempt[i].principalName + " form=" + connectAttempt[i].ssoFormat);
                    }
                }
            }

            // Obtain the mUserID so it can be saved on the server
            String userName = System.getProperty("user.name");

            if ((userName != null) && (userName.length() > 0)) {
                srvInfo.setUserID(userName);
            }
        }
        // start listening for errors on the read thread at the point of establishing the connection
        mReadThread.EnableErrorReporting();
        int sessionRejection = 0;
        // At most three logon attempts, stopping at the first accepted one; an attempt is only
        // sent when it needs no token (SsoNotUsed) or has a generated token.
        for (int i = 0; i < connectAttempt.length; ++i) {
            // Sso authentication failures are only reported for the last attempt.
            mIgnoreSsoAuthFailure = i < 2;

            if (connectAttempt[i].ssoFormat == ServerObject.SsoAuthFormat.SsoNotUsed || connectAttempt[i].ssoToken != null) {
                mSsoServerToken = connectAttempt[i].ssoToken;
                srvInfo.setSsoAuthFormat(connectAttempt[i].ssoFormat);
                if (TraceSettings.getTrace(15)) {
                    byte[] ssoToken = connectAttempt[i].ssoToken;

                    TraceSettings.trace("Attempt sso connect with:\n" + "  name=" + connectAttempt[i].principalName + "\n" + "  " + connectAttempt[i].ssoFormat + "\n" + "  " + "tokLen=" + ((ssoToken == null) ? 0 : ssoToken.length));
                }
                LogonCallDataMsg logonMsg = new LogonCallDataMsg();
                logonMsg.initialize(srvInfo, true, mSsoServerToken, mSsoPesToken);

                DataMsgWrapper wrapper = sendSynchronousMessage(logonMsg, "VFramework::VLogonReturn", (short) 1, null);

                if (wrapper != null) {
                    short resp = HandleLogonResponse(wrapper);

                    wrapper.reset();
                    if (resp == 0) {
                        if (TraceSettings.getTrace(15)) {
                            if (tryUsingSso) {
                                TraceSettings.trace("SSO connect succeded");
                            } else {
                                TraceSettings.trace("Connect succeded (did not use sso)");
                            }
                        }
                        return true;
                    }
                    // -41 is a session rejection. No further principal format is tried after it,
                    // and it is reported as -41 instead of the generic -40.
                    if (resp == -41) {
                        sessionRejection = 1;
                        break;
                    }
                }
            }
            // Without sso every slot is still SsoNotUsed, so only the first slot is sent, as a
            // plain logon.
            if (!tryUsingSso) {
                // Without sso only one regular connect is attempted.
                break;
            }
        }

        if (tryUsingSso) {
            int returnStatus;
            String failureDetail;
            String logMessage;
            if (sessionRejection != 0) {
                returnStatus = -41;
                failureDetail = "";
                logMessage = "Group-Based Authorization Failed";
            } else {
                returnStatus = -40;
                failureDetail = connectFailureDetail;
                logMessage = "SSO connect failed";
            }
            TraceSettings.trace1(logMessage, 15);

            ErrorDispatcher.getErrorDispatcher().dispatchError((short) returnStatus, failureDetail);
            mLogonErrorMsg = CoreResUtil.getString(ErrorDispatcher.getErrorDispatcher().errorToStringKey((short) -40));
            mLogonErrorMsg += ("\n" + connectFailureDetail);
        } else {
            TraceSettings.trace1("Connect failed. (did not attempt sso)", 15);
        }
        // restore the default Sso Format
        srvInfo.setSsoAuthFormat(ServerObject.SsoAuthFormat.SsoNotUsed);
        return false;
    }


    /**
     * Method that retrieves and returns secondary data from the HashMap that
     * represents the application registry that we receive from the server.
     *
     * @param key The key for which we are returning data on
     * @param defaultDataReturn value returned when the key is not present
     * @return String The data that is represented by the key
     */
    public String GetValueFromAppRegistry(String key, String defaultDataReturn) {
        // mAppRegistry is only set by a valid logon reply, so calling this before logon throws a
        // NullPointerException.
        String returnData = mAppRegistry.get(key);
        if (returnData == null) {
            returnData = defaultDataReturn;

        }
        return returnData;
    }


    /**
     * Method that takes the wrapper and extracts the short that
     * indicates what network error was detected.
     */
    private short HandleLogonResponse(DataMsgWrapper wrapper) {
        // -1 is returned for any reply that is not a LogonReturnDataMsg; otherwise the network
        // result of the reply, where 0 means accepted.
        short err = -1;
        boolean bValidResponse = wrapper.getDataMsg() instanceof LogonReturnDataMsg;

        if (bValidResponse) {
            LogonReturnDataMsg logonReturnDataMsg = (LogonReturnDataMsg) wrapper.getDataMsg();

            mValidation = logonReturnDataMsg.getValidation();
            mLogonErrorMsg = logonReturnDataMsg.getGreeting();
            mAppRegistry = logonReturnDataMsg.getAppRegistry();

            if (!mCommonAdminUse) {
                setDataFreeClient(logonReturnDataMsg);
            }
            //=====================================================================
            //  Store the reconnect settings returned by the server.
            //=====================================================================
            m_ReconnectSettings.SetTimeOut(logonReturnDataMsg.getReconnectTimeOut());
            m_ReconnectSettings.SetRecvAckSize(logonReturnDataMsg.getReconnectRecvAckSize());
            m_ReconnectSettings.SetSendBufferCapacity(logonReturnDataMsg.getReconnectSendBufferSize());
            m_ReconnectSettings.SetPortNumber(logonReturnDataMsg.getReconnectPortNumber());
            m_ReconnectSettings.SetID(logonReturnDataMsg.getReconnectID());

            err = wrapper.getNetResult();
        }

        return err;
    }


    /**
     * Initializes the DataFreeClient parameter
     */
    private void setDataFreeClient(LogonReturnDataMsg logonReturnDataMsg) {
        try {
            String clientDataAccessLevel = "client-data-access";
            // A client is data-free only when the registry value is "none", compared ignoring
            // case. A missing key counts as "full".
            String clientDataAccess = GetValueFromAppRegistry(clientDataAccessLevel, "full");
            boolean isDataFreeClient =
                    (clientDataAccess.compareToIgnoreCase("none") == 0);

            DataMgr.getDataMgr().setIsDataFreeClient(isDataFreeClient);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Method that processes the messages on the receive queue.
     */
    private void processMessages() {
        DataMsgWrapper wrapper = null;

        // Drains the whole receive queue on each call. Each wrapper is reset after dispatch, even
        // when dispatch throws or the message is null.
        while ((wrapper = mReceiveQueue.removeFirst()) != null) {
            IDataMsg dataMsg = wrapper.getDataMsg();

            if (dataMsg != null) {
                try {
                    mMsgDispatcher.dispatchMsg(wrapper);
                } catch (Exception | LinkageError ex) {
                    ex.printStackTrace();
                }
            } else {
                // Handle null message, but don't throw an exception
                TraceSettings.trace1("RemoteServerComm: ==> NULL message in processMessages() <==", 3840);
            }

            wrapper.reset();
        }
    }


    /**
     * Method that returns the validation code
     */
    public short getValidation() {
        return mValidation;
    }


    /**
     * Method that returns the error code
     */
    public String getLogonErrorMsg() {
        return mLogonErrorMsg;
    }

    //--------------------------------------------------------------------------------------
    //
    //  Functionality to support common admin dialogs
    //
    //--------------------------------------------------------------------------------------

    /**
     * Logon to server object 
     * allow for logon type Full or logon type Common Admin
     *
     * @param srvInfo ServerObject structure containing server info
     * @param full completely log onto the server with all available packages or
     *        just do enough to successfully obtain package files from repository
     * @param commonAdminUse whether the connection is used by the common admin dialogs
     * @return true if connected, false otherwise
     */
    public boolean logon(ServerObject srvInfo, boolean full, boolean commonAdminUse) throws IOException {
        if (isConnected()) {
            return true;
        }
        mCommonAdminUse = commonAdminUse;
        try {
            mServer = (ServerObject) srvInfo.clone();
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
            mServer = srvInfo;
        }

        mMasterPortNo = mServer.getPort();
        ComponentState.setProcessorAvailable(true);
        boolean success = false;

        if (!full) {
            
            // connect to master process
            success = logonToMasterProcessForCommonAdmin(srvInfo);
            if (!success) {
                logoffCommonAdmin();
            }
        } else {
            // connect to master
            // spawn slave
            // connect to slave
            success = logonToMasterProcess(srvInfo);
            // Saved before logoffCommonAdmin clears mServer; it holds the slave port set by
            // logonToMasterProcess.
            ServerObject saveServerObject = mServer;
            logoffCommonAdmin();
            if (!success) {
                return false;
            }
            mServer = saveServerObject;
            ComponentState.setProcessorAvailable(true);

            // do not load statistics package now
            success = logonToSlaveProcessWithNoPkgs();
            if (!success) {
                logoffCommonAdmin();
            }
        }
        return success;
    }


    /**
     * Helper routine to load the backend packages
     */
    public void loadPackages() {
        // open the backend packages that will be used
        mFOpenPkg = (FOpenPkg) mPackageMgr.getPackage(this, "FileOpenPkg");
        mRemoteFileSystemView = new RemoteFileSystemView(mFOpenPkg);
        mBackendPackage = (BackendPkg) mPackageMgr.getPackage(this, "SpsswPackage");
        mUtilityPackage = (UtilityPkg) mPackageMgr.getPackage(this, "UtilityPkg");
        mLicenseManager = new LicenseManager(mBackendPackage);
        mUtilityProxy = new UtilityProxy(mUtilityPackage, mBackendPackage);
        mSyntaxMgr = new SyntaxMgr(mBackendPackage);
        
    }


    /*
     * (non-Javadoc)
     * @see com.qualara.java_client.core.server.IServerComm#createOutputManager(com.qualara.java_client.core.server.packages.BackendPkg)
     */
    @Override
    public OutputManager createOutputManager(BackendPkg backendPkg) {
        mOutputManager = new OutputManager(backendPkg);
        return mOutputManager;
    }


    /*
     * (non-Javadoc)
     * @see com.qualara.java_client.core.server.IServerComm#getRemoteFileSystemView()
     */
    @Override
    public RemoteFileSystemView getRemoteFileSystemView() {
        return mRemoteFileSystemView;

    }


    /*
     * (non-Javadoc)
     * @see com.qualara.java_client.core.server.IServerComm#getFOpenPkg()
     */
    @Override
    public FOpenPkg getFOpenPkg() {
        return mFOpenPkg;
    }


    /*
     * (non-Javadoc)
     * @see com.qualara.java_client.core.server.IServerComm#getBackendPkg()
     */
    @Override
    public BackendPkg getBackendPkg() {
        return mBackendPackage;
    }


    /*
     * (non-Javadoc)
     * @see com.qualara.java_client.core.server.IServerComm#getUtilityPkg()
     */
    @Override
    public UtilityPkg getUtilityPkg() {
        return mUtilityPackage;
    }


    /*
     * (non-Javadoc)
     * @see com.qualara.java_client.core.server.IServerComm#getLicenseManager()
     */
    @Override
    public LicenseManager getLicenseManager() {
        return mLicenseManager;
    }


    /*
     * (non-Javadoc)
     * @see com.qualara.java_client.core.server.IServerComm#getOutputManager()
     */
    @Override
    public OutputManager getOutputManager() {
        return mOutputManager;
    }


    /*
     * (non-Javadoc)
     * @see com.qualara.java_client.core.server.IServerComm#getUtilityProxy()
     */
    @Override
    public UtilityProxy getUtilityProxy() {
        return mUtilityProxy;
    }


    /*
     * (non-Javadoc)
     * @see com.qualara.java_client.core.server.IServerComm#getSyntaxMgr()
     */
    @Override
    public SyntaxMgr getSyntaxMgr() {
        return mSyntaxMgr;
    }


    /**
     * Connects and logs on to the master process for common admin use.
     */
    private boolean logonToMasterProcessForCommonAdmin(ServerObject srvInfo) throws IOException {
        boolean bRetVal = false;

        if (srvInfo != null) {

            bRetVal = connect(srvInfo, false);

            if (bRetVal) {
                bRetVal = doLogon(srvInfo);

            }
        }
        return bRetVal;
    }


    /**
     * Attempts to create a connection with a node at the <tt>ServerObject</tt>
     * provided.
     *
     * @return boolean on success or not
     */
    private boolean logonToSlaveProcessWithNoPkgs() throws IOException {
        boolean bRetVal = false;

        if (mServer == null) {
            return false;
        }

        bRetVal = connect(mServer, false);
        if (bRetVal) {
            bRetVal = doLogon(mServer);
        }

        return bRetVal;
    }


    /**
     * Stops the communication threads and closes the common admin connection.
     *
     * @return boolean true if everything was shut down without error
     */
    public boolean logoffCommonAdmin() {
        boolean result = true;

        try {
            if ((mMsgReceiverThread != null) && mMsgReceiverThread.isAlive()) {
                mMsgReceiverThread.interrupt();
            }
            mMsgDispatcher.stopWaitForASyncResponse();

            // Common-admin logoff removes this connection's package manager instead of closing
            // every package.
            PackageMgr.removePkgMgrFromContainer(mPackageMgr);

            if ((mReadThread != null) && mReadThread.isAlive()) {
                mReadThread.stopThread();
            }
            if ((mWriteThread != null) && mWriteThread.isAlive()) {
                mWriteThread.stopThread();
            }
            if ((mChannel != null) && mChannel.isOpen()) {
                mChannel.close();
            }

            // Close all SSL channels
            if ((mSSLChannel != null) && mSSLChannel.getSocketChannel().isOpen()) {
                mSSLChannel.getSocketChannel().close();
                mSSLChannel.close();
                mSSLChannel = null;
            }
            mMsgReceiverThread = null;
            mReadThread = null;
            mWriteThread = null;
            mChannel = null;

            mServer = null;
        } catch (IOException e) {
            e.printStackTrace();
            mChannel = null;
            result = false;
        }

        return result;
    }


    @Override
    public PackageMgr getPkgMgr() {
        return mPackageMgr;
    }


    /**
     * Method that returns the socket channel
     * @return SocketChannel The channel that is being used
     */
    public SocketChannel getSocketChannel() {
        return mChannel;
    }


    /**
     * This method is used to assign a connection ID to this remote connection.
     */
    public void setConnectionID(String connectionID) {
        mConnectionID = connectionID;

    }


    /**
     * Returns the connection ID of this remote connection.
     */
    public String getConnectionID() {
        return mConnectionID;
    }

    /**
     * This class is used to store data related to a particular connect attempt.
     * The principalName is kept for error message sake.
     */
    private class SsoConnectAttempt {
        public byte[] ssoToken;
        public String principalName;
        public ServerObject.SsoAuthFormat ssoFormat;
    }

    /** Indicates whether or not to notify developers of failed sso token authentication
     * by reporting a local trace */
    public static boolean ignoreSsoAuthFailure() {
        return mIgnoreSsoAuthFailure;
    }
}
