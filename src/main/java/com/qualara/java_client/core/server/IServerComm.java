package com.qualara.java_client.core.server;

import com.qualara.java_client.core.common.fopen.RemoteFileSystemView;
import com.qualara.java_client.core.comp_util.UtilityProxy;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.core.license.LicenseManager;
import com.qualara.java_client.core.server.messages.DataMsgWrapper;
import com.qualara.java_client.core.server.messages.IDataMsg;
import com.qualara.java_client.core.server.messages.RouteInfo;
import com.qualara.java_client.core.server.packages.BackendPkg;
import com.qualara.java_client.core.server.packages.FOpenPkg;
import com.qualara.java_client.core.server.packages.PackageMgr;
import com.qualara.java_client.core.server.packages.UtilityPkg;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 * A single server connection: logon and logoff, synchronous and asynchronous messaging,
 * reconnection state, and access to the per-connection package managers and services.
 */
public interface IServerComm {

	// ----- Defines -----
	public final static String SRM_AdminRightsKey = "admin-rights";
	/**
	 * Keys for server settings; the strings are shared with the server and must not be changed on
	 * one side only.
	 */
	public final static String SRM_ClientDataAccessKey = "client-data-access";
	public final static String SRM_TmpDirectoryKey = "temp-directory";
	public final static String SRM_MaxNumThreadsKey = "max-numthreads";
	public final static String SRM_UmaskKey = "umask";
	public final static String SRM_UserPriorityKey = "cpu-priority";
	public final static String SRM_BackendExeDirKey = "backend-exe-dir";
	public final static String SRM_SortLibrary = "sort-library";
	public final static String SRM_CopEnable = "cop-enable";
	public final static String SRM_CopHost = "cop-host";
	public final static String SRM_CopPort = "cop-port";
	public final static String SRM_CopUsername = "cop-username";
	public final static String SRM_CopPassword = "cop-password";
	public final static String SRM_CopProvider = "cop-provider";
	public final static String SRM_CopServerName = "cop-servername";
	public final static String SRM_CopServerDesc = "cop-serverdesc";
	public final static String SRM_CopServerWeight = "cop-serverweight";
	public final static String SRM_CopRegTimeout = "cop-regtimeout";
	public final static String SRM_ThreadLimit = "thread-limit";
	public final static String SRM_SSLPublicKey = "ssl-publickey";
	public final static String SRM_SSLPrivateKey = "ssl-privatekey";
	public final static String SRM_CacheCompression = "cache-compression";
	public final static String SRM_CacheOverride = "cache-syntax-override";
	public final static String SRM_MaxJVMMemory = "max-jvm-memory";
	public final static String SRM_CMPTransEnable = "cmptrans-enable";
	public final static String SRM_CMPTransCompilerPath = "cmptrans-compiler-path";
	public final static String SRM_BackgroundJobsPath = "background-jobs-dir";
	public final static String SRM_ReconnectTimeout = "reconnect-timeout";
	public final static String SRM_ReconnectRecvAckSize = "reconnect-receive-ack-size";
	public final static String SRM_ReconnectSendBufferSize = "reconnect-send-buffer-size";
	public final static String SRM_GroupAuthServiceName = "group-auth-service-name";
	public final static String SRM_GroupAuthServiceURL = "group-auth-service-url";
	
	// SQL/JDBC
    public final static String 	SRM_SQLDataSourcesRestricted = "sql_data_sources_restricted";
    public final static String 	SRM_SQLDataSourcePath = 	   "sql_data_source_path";

    /**
	 * Checks whether there is an active connection to the server. 
	 * @return  <code>true</code> - connected, <code>false</code> - otherwise.
	 */
    public boolean isConnected();	
    
    /**
	 * Checks whether we are connected to a remote server (e.g. not a local one). 
	 * @return  <code>true</code> - connected to a remote server, 
     * 			<code>false</code> - otherwise.
	 */
    public boolean isRemote();

	// ---------- RECONNECTION METHODS --------------
	public ReconnectReadThread.ReconnectStateEnum GetReconnectState();

	/**
	 * Together with GetReconnectState and SetReconnectState, this drives the reconnection state of
	 * the connection.
	 */
	public void enterDisconnectedState();

	public void SetReconnectState(ReconnectReadThread.ReconnectStateEnum state);
	
	public ReconnectSettings GetReconnectSettings();
    
    /**
	 * This method will initiate a connection to a Server, perform
	 * a logon operation and prepare various additional connections and structures 
	 * for exchanging data, syntax, commands an other required data. 
	 * 
	 * @param serverObject	A server object that is used to establish a connection to a Server.
	 * 						Is not the instance that represents an already existing connection,
	 * 						but merely "connection instructions". 
	 * 
	 * @return <code>true</code> in case the connection and logon have been successful,
	 * <code>false</code> otherwise.  
	 * 
	 * @exception  UnknownHostException  Thrown if the server name is wrong.
	 * @exception  IOException  Thrown if there is communication error.
	 */
    public boolean logon(ServerObject serverObject) throws IOException, UnknownHostException;
    
    /**
	 * This method will initiate reconnection to a Server, prepare various additional connections
	 * and structures for exchanging data, syntax and other commands. 
	 * 
	 * @param serverObject	A server object that is used to resume a connection to a Server.
	 * 						Is not the instance that represents an already existing connection,
	 * 						but merely "connection instructions". 
	 * 
	 * @return <code>true</code> in case the reconnection has been successful,
	 * <code>false</code> otherwise.  
	 * 
	 * @exception  IOException  Thrown if there is communication error.
	 */
    public boolean reconnect(ServerObject serverObject) throws IOException;    
    
    /**
	 * This method will initiate a local connection to a Server and perform
	 * a logon operation. 
	 * 
	 * @param serverObject	A local server object that is used to establish the connection.
	 * 
	 * @return <code>true</code> in case the connection and logon have been successful,
	 * <code>false</code> otherwise.  
	 * 
	 * @exception  UnknownHostException  Thrown when the host named in the connection string is not found.
	 * @exception  IOException  Thrown if there is communication error.
	 */
    public boolean localLogon(ServerObject serverObject) throws IOException, UnknownHostException;
    
    
    /**
	 * This method will terminate the currently active connection with a server. 
	 * 
	 * @return <code>true</code> in case if the connection has also been valid.
	 */
    public boolean logoff();
    
    /**
     * This method will send a SYNCHRONOUS MESSAGE to the server to execute syntax, command or 
     *<br> retrieve results. 
     * 
     * @param dataMsg	The IDataMsg request object.
     * @param encoding	The IDataMsg response encoding scheme.
     * @param msgType	A MessageType to be attached to this synchronous request or response.
     * @param route		The route information. 
     * 
     * @return The DataMsgWrapper result.
     * 
     * @see MessageType
     * @see IDataMsg
     * @see DataMsgWrapper
     */
    public DataMsgWrapper sendSynchronousMessage(IDataMsg dataMsg, 
    		String encoding, short msgType, RouteInfo route);								
    
    /**
     * This method will send a SYNCHRONOUS MESSAGE to the server to execute syntax, command or 
     * <br> retrieve results.
     * 
     * @param dataMsg	The IDataMsg request object.
     * @param encoding	The IDataMsg response encoding scheme.
     * @param msgType	A MessageType to be attached to this synchronous request or response.
     * @param route		The route information. 
     * @param time		The time value. 
     * 
     * @return The DataMsgWrapper result.
     * 
     * @see MessageType
     * @see IDataMsg
     * @see DataMsgWrapper
     */
    public DataMsgWrapper sendSynchronousMessage(IDataMsg dataMsg, 
    		String encoding, short msgType, RouteInfo route, int time); 
    
    /**
     * This method will send a SYNCHRONOUS MESSAGE to the server to execute syntax, command or 
     * <br> retrieve results.
     * 
     * @param dataMsg	The IDataMsg request object.
     * @param msgType	A MessageType to be attached to this synchronous request or response.
     * @param route		The route information. 
     * 
     * @return <code>true</code> if the response has been sent successfully.
     * 
     * @see MessageType
     * @see IDataMsg
     */
    public boolean sendSynchronousResponse(IDataMsg dataMsg, short msgType, RouteInfo route);
    
    /**
     * This method will send an ASYNCHRONOUS MESSAGE to the server.
     * 
     * @param dataMsg	The IDataMsg request object.
     * @param msgType	A MessageType to be attached to this synchronous request or response.
     * @param route		The route information. 
     * 
     * @return <code>true</code> if the message has been sent successfully.
     * 
     * @see MessageType
     * @see IDataMsg
     */
    public boolean sendAsyncMessage(IDataMsg dataMsg, short msgType, RouteInfo route);
    
    /**
     *  This method will send an ASYNCHRONOUS MESSAGE to the server and will wait for the
     *	corresponding response.
     *  
     * @param dataMsg	The IDataMsg request object.
     * @param msgId		The adapter for this asynchronous message.
     * @param route		The route information. 
     * 
     * @return the The DataMsgWrapper result.
     * 
     * @see MessageType
     * @see IDataMsg
     * @see DataMsgWrapper
     */
    public DataMsgWrapper sendAsyncMessageAndWait(IDataMsg dataMsg, IAsyncAdapter msgId, RouteInfo route);
    
    /**
     *  This method will send an ASYNCHRONOUS MESSAGE to the server and will wait for the
     *	corresponding response.
     *  
     * @param dataMsg	The IDataMsg request object.
     * @param msgId		The adapter for this asynchronous message.
     * @param route		The route information. 
     * @param time		The time value. 
     * 
     * @return the The DataMsgWrapper result.
     * 
     * @see MessageType
     * @see IDataMsg
     * @see DataMsgWrapper
     */
    public DataMsgWrapper sendAsyncMessageAndWait(IDataMsg dataMsg, IAsyncAdapter msgId, RouteInfo route, int time);
    
    /**
     * Sets the name of the character set to be used by the client application.
     * @param charsetName
     */
	void setCharsetName(String charsetName);

	/**
	 * Gets the name of the character set to be used by the client application.
	 */
	String getCharSetName();
	
	/**
	 * Returns the Server Object used to open this connection.
	 * @return The ServerObject instance passed to {@link #logon(ServerObject)}}.
	 */
	public ServerObject getServerObject();
	
	/**
	 * Returns the validation number for this connection.
	 * @return A short validation number.
	 */
	public short getValidation();
    
	/**
	 * Returns a handle on the Package Manager for this connection.
	 * @return A reference to the Package Manager object.
	 */
	public PackageMgr getPkgMgr();

	/**
	 * This logon variant is used by the admin and multi-session paths of DataServerProxy in place
	 * of the plain logon.
	 */
	public boolean logon(ServerObject so, boolean useCommonServerAdmin, boolean useAdminPort) throws IOException, UnknownHostException;
	/**
	 * Counterpart to logon with the common admin socket, and used in place of logoff after such a
	 * logon.
	 */
	public boolean logoffCommonAdmin();
	/**
	 * DataServerProxy calls this only after a successful logon.
	 */
	public void loadPackages();
	public OutputManager createOutputManager(BackendPkg backendPkg); 
	public RemoteFileSystemView getRemoteFileSystemView();
	public FOpenPkg getFOpenPkg();
	public BackendPkg getBackendPkg();
	public UtilityPkg getUtilityPkg();
	public LicenseManager getLicenseManager();
	public OutputManager getOutputManager();
	public UtilityProxy getUtilityProxy();
	public SyntaxMgr getSyntaxMgr();
	/**
	 * Looks up a value in the server's application registry; the second argument goes in alongside
	 * the key.
	 */
	public String GetValueFromAppRegistry(String srmSQLDataSourcePath, String top_TEST_PATH);
        
}
