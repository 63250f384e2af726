package com.qualara.java_client.core.common;

import com.qualara.java_client.core.comp_util.PassEncrypt;
import com.qualara.java_client.core.comp_util.SPSSBProxy;
import com.qualara.java_client.core.comp_util.UUIDGenerator;
import com.qualara.java_client.core.comp_util.UtilityProxy;
import com.qualara.java_client.core.documents.production.ProductionSymbol;
import com.qualara.java_client.core.error_handler.ErrorDispatcher;
import com.qualara.java_client.core.error_handler.ErrorEventMsg;
import com.qualara.java_client.core.error_handler.IErrorHandler;
import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.java_client.core.server.IServerComm;
import com.qualara.java_client.core.server.ServerObject;
import com.qualara.java_client.core.server.ServerObject.SslProtocolType;
import com.qualara.java_client.core.server.messages.DataMsgWrapper;
import com.qualara.java_client.core.server.messages.SpssbStringDataMsg;
import com.qualara.uitools.util.CharacterUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

import org.apache.log4j.Logger;

@SuppressWarnings("deprecation")
public class SPSSBPkgClient implements ISPSSBPkgClient {
	/**
	 * 10 * 1024 = 10240 bytes per read when expanding the jar.
	 */
	public static final int BUFFER_SIZE = 10 * 1024;
	/**
	 * Timeout in seconds: 24 * 3600 = 86400, one day.
	 */
	public static final int MAX_TIMEOUT = 24 * 3600;
	private static final Logger sLogger = Logger
			.getLogger("com.qualara.java_client.core.common.SPSSBPkgClient");
	
	private IServerProxy mServer = null;
	private Properties mParameters = null;
	private ServerObject mServerObject = null;

	private String mSyntaxFilename = null;
	private String mOutputFilename = null;
	private String mTempOutFileName = null;
	private String mOutputType = null;
	private String mOtherArguments = null;
	private int mMaxTimeout = MAX_TIMEOUT;
 

	private int mErrorCode = 0;
	private int mConnectionId;
	private static int sUniqueSeqId = 0;
	private static IErrorHandler sErrorHandler;

	private String mCharsetName = null;
	private static boolean sUnicodeMode = false;
	private boolean mUnicodeModeEnable = false;
	private LinkedHashMap<String, ProductionSymbol> mSymbols = new LinkedHashMap<String, ProductionSymbol>();


	private String mRemoteFileName = null;
	
	private Locale mLocale;
	private static final String LOCALE_OPTION = "-LC_ALL";
	private static final String LANGUAGE_OPTION = "-language";
	private static final String LINE_SEPERATOR = System
			.getProperty("line.separator");
	
	private boolean mUseRepositoryConnection = false;
	private String mRepositoryHost = "localhost";
	private int mRepositoryPort = 8080;
	private boolean mRepositorySSL = false;
	private String mRepositoryProvider;
	private String mRepositoryUserName;
	private String mRepositoryPassword;
	private String mRepositoryRootContext = "";

	/**
	 * Creates a client without parameters.
	 */
	public SPSSBPkgClient() {

		if (ComponentState .getSPSSLocale() == null) {
			ComponentState.setSPSSLocale(null);
		}

		// initialization
		ComponentState.setUnicodeServer(false);
		ComponentState.setCharsetName(Charset.defaultCharset().toString());

		// Each instance takes the next sequence number, starting at 0, to tag its log lines.
		mConnectionId = sUniqueSeqId++;
	}

	/**
	 * Creates a client initialized from the given parameters.
	 */
	public SPSSBPkgClient(Properties properties) {

		if (ComponentState.getSPSSLocale() == null) {
			ComponentState.setSPSSLocale(null);
		}

		// initialization
		ComponentState.setUnicodeServer(false);
		ComponentState.setCharsetName(Charset.defaultCharset().toString());

		initialize(properties);
		mConnectionId = sUniqueSeqId++;
	}

	/**
	 * Static: changes the charset in ComponentState and for every client that connects afterwards.
	 */
	public static void enableUnicodeMode(boolean unicodeModeEnterprise) {
		sUnicodeMode = unicodeModeEnterprise;
		if (sUnicodeMode) {
			ComponentState.setCharsetName("UTF-8");
		} else {
			ComponentState.setCharsetName(Charset.defaultCharset().toString());
		}
		ComponentState.setUnicodeServer(unicodeModeEnterprise);
	}

	public void setUnicodeMode(boolean unicodeModeEnterprise) {
		// Only forces SET UNICODE=ON into the next syntax; the connection charset follows
		// enableUnicodeMode.
		mUnicodeModeEnable = unicodeModeEnterprise;
	}

	/**
	 * @param pLocale locale used for the SET LOCALE command
	 */
	public void setLocale(Locale pLocale) {
		mLocale = pLocale;
	}
	
	
	/**
	 * Sets the parameters used to generate the REPOSITORY CONNECT command.
	 * A root context without a leading '/' gets one prepended.
	 */
	public void setRepositoryConnectionParams(boolean repositoryUseConnection,
			String repositoryHost, int repositoryPort, boolean repositorySSL,
			String repositoryProvider, String repositoryUserName,
			String repositoryPassword, String repositoryRootContext) 
	{
		this.mUseRepositoryConnection = repositoryUseConnection;
		this.mRepositoryHost = repositoryHost;
		this.mRepositoryPort = repositoryPort;
		this.mRepositorySSL = repositorySSL;
		this.mRepositoryProvider = repositoryProvider;
		this.mRepositoryUserName = repositoryUserName;
		this.mRepositoryPassword = repositoryPassword;
		// The root context must be non-null. "ctx" becomes "/ctx"; "" and "/ctx" are kept as
		// given.
		if( (repositoryRootContext.length() > 0) && 
			(repositoryRootContext.charAt(0) != '/') )
		{
			this.mRepositoryRootContext = "/" + repositoryRootContext;
		}
		else
		{
			this.mRepositoryRootContext = repositoryRootContext;
		}
	}
 

	/**
	 * Run the remote statistics syntax job, including connecting to server,
	 * run syntax, copy results, and finally disconnect the server.
	 * 
	 * @return true if the job completed without errors
	 */
	public boolean RunRemoteSPSSBSyntaxCommand() {
		long startingTime = System.currentTimeMillis();

		// Client side validation
		if (!validate()) {
			return false;
		}

		// Connect to the server, retrying once after a disconnect
		if (!connect()) {
			// A failed connect is followed by a disconnect, which drops the proxy, and one more
			// attempt.
			disconnect();
			if (!connect()) {
				disconnect();
				return false;
			}			
		}

		// Execute the syntax on the server
		if (!execute()) {
			disconnect();
			return false;
		}

		// Copy required result files on to current machine
		if (!copyRemoteFiles()) {
			disconnect();
			return false;
		}

		// Disconnect the server
		if (!disconnect()) {
			return false;
		}

		// execute can succeed while the server reports a non-zero code; the copied files stay but
		// the run counts as failed. Codes: -1 login, -2 reading or submitting, -3 empty answer,
		// others come from the server.
		if (mErrorCode != 0) {
			sLogger.error("RemoteStatisticSyntaxCommand failed with ErrorCode:"
					+ mErrorCode + ", ConnectionId:" + mConnectionId);
			return false;
		}

		sLogger.info("RemoteStatisticSyntaxCommand : Total time to run remote Statistics command # "
				+ (System.currentTimeMillis() - startingTime)
				+ "msec, ConnectionId:" + mConnectionId);
                    
                   sLogger.info("RemoteStatisticSyntaxCommand : Fixed SSL issue.");
		// At this point we finish executing the SPSS
		return true;
	}

	public int getErrorCode() {
		return mErrorCode;
	}

	/*
	 * Registers a job variable that is defined as a macro in the submitted
	 * syntax.
	 */
	public void addJobVariable(String name, boolean quoteValue, String valueStr) {

		ProductionSymbol aSymbol = new ProductionSymbol();
		aSymbol.setName(name);
		aSymbol.setQuoteValue(quoteValue);
		aSymbol.setDefault(valueStr);
		// A repeated name replaces the earlier value but keeps its first position in the macro
		// order, as LinkedHashMap does on re-insertion.
		mSymbols.put(name, aSymbol);
	}

	/**
	 * Disconnect to the server. To re-use this class instance it is required to
	 * set the connection parameters with valid old data (i.e. input parameters
	 * to this class were provided with reference data. For e.g. previous
	 * connection parameters used) before execute() method is called.
	 * 
	 * @return true if disconnected
	 */
	public boolean DisconnectFromServer() {

		return disconnectFromServer();
	}

	/**
	 * This method initialize the different parameters of this class.
	 * 
	 * Basic steps- 1. Read the syntax file name. 2. Create server object by
	 * reading the parameters object. 3. Read output parameters details. 4.
	 * Check other arguments value if it is specified.
	 * 
	 */
	public void initialize(Properties parameters) {

		mParameters = parameters;
		// Null or empty properties leave mServerObject null, so validate fails later.
		if (mParameters == null || mParameters.size() == 0) {
			return;
		}

		mServerObject = getServerObject();
		mSyntaxFilename = mParameters.getProperty("syntax");
		mOutputFilename = mParameters.getProperty("output");
		mOutputType = mParameters.getProperty("type");
		mOtherArguments = mParameters.getProperty("args");

		String strDemoterPercent = mParameters.getProperty("timeout");
		if (strDemoterPercent != null) {

			strDemoterPercent = strDemoterPercent.trim();
			// A non-numeric "timeout" throws NumberFormatException out of initialize.
			mMaxTimeout = Integer.parseInt(strDemoterPercent);

		}
		// The error listener is static and registered once for all instances.
		if (sErrorHandler == null) {

			sErrorHandler = new SyntaxJobErrorHandler();
			ErrorDispatcher.getErrorDispatcher().addListener(sErrorHandler);

		}

	}

	public void modifySyntaxExecuteProperties(String pOutputType,
			String pSyntaxFilename, String pOutputFilename) {
		// Null or empty arguments keep the current values.
		if (pSyntaxFilename != null && pSyntaxFilename.length() > 0) {
			mSyntaxFilename = pSyntaxFilename;
		}
		if (pOutputFilename != null && pOutputFilename.length() > 0) {
			mOutputFilename = pOutputFilename;
		}
		if (pOutputType != null && pOutputType.length() > 0) {
			mOutputType = pOutputType;
		}
	}

	/**
	 * Perform Client side validation
	 * 
	 * @return true if all Ok, false if there are any errors
	 */
	public boolean validate() {

		long startingTime = System.currentTimeMillis();

		boolean isOK = true;
		// Step-1 Validate server information
		if (mServerObject == null) {
			sLogger
					.error("RemoteStatisticSyntaxCommand:validate() wrong server information, ConnectionId:"
							+ mConnectionId);
			isOK = false;
			return isOK;
		}
		// Step- 2 Validate syntax file name
		if (mSyntaxFilename == null || mSyntaxFilename.length() < 1) {
			sLogger
					.error("RemoteStatisticSyntaxCommand:validate() wrong syntax filename:"
							+ mSyntaxFilename + ", ConnectionId:" + mConnectionId);
			isOK = false;
			return isOK;
		}

		// Step- 3 Validate the output result file name
		if (mOutputFilename == null || mOutputFilename.length() < 1) {
			sLogger
					.error("RemoteStatisticSyntaxCommand:validate() wrong output filename:"
							+ mOutputFilename + ", ConnectionId:" + mConnectionId);
			isOK = false;
			return isOK;
		}

		sLogger.info("RemoteStatisticSyntaxCommand:validate()# "
				+ (System.currentTimeMillis() - startingTime)
				+ "msec, ConnectionId:" + mConnectionId);
		return isOK;
	}

	/**
	 * Connect to the server
	 */
	public boolean connect() {

		boolean isConnected = false;
		long startingTime = System.currentTimeMillis();

		sLogger.info("RemoteStatisticSyntaxCommand: connect()# "
				+ "Host:" + mServerObject.getName()
				+ " Port:" + mServerObject.getPort()
				+ " SSLProtocol:" + mServerObject.getSslProtocolType().toString()
				+ " UserId:" + mServerObject.getUserID()
				+ " ConnectionId:" + mConnectionId);
                
                sLogger.info("RemoteStatisticSyntaxCommand : Fixed SSL issue.");
		//Step -1 if server already connected just return with true
		if (mServer != null && mServer.isConnected()) {
			return true;
		}

		// Connect using the server object

		mServer = connectToServer(mServerObject);
		if (mServer == null || !mServer.isConnected()) {
			sLogger
					.error("RemoteStatisticSyntaxCommand:connect() failed with ERROR_LOGIN_FAILURE, ConnectionId:"
							+ mConnectionId);
			mErrorCode = -1;
			return false;
		}
		if (mServer != null && mServer.isConnected()) {

			isConnected = true;
		}
		sLogger.info("RemoteStatisticSyntaxCommand:connect()# "
				+ (System.currentTimeMillis() - startingTime)
				+ "msec, ConnectionId:" + mConnectionId + " isConnected:" + isConnected);
		return isConnected;
	}

	/**
	 * Disconnect from the server
	 */
	public boolean disconnect() {

		long startingTime = System.currentTimeMillis();

		boolean isDisconnected = disconnectFromServer();
		sLogger.info("RemoteStatisticSyntaxCommand:disconnect()# "
				+ (System.currentTimeMillis() - startingTime)
				+ "msec, ConnectionId:" + mConnectionId);

		return isDisconnected;
	}

	/**
	 * Execute the syntax file on remote server. 1. Read syntax file. 2. If any
	 * exception, set the error code and fail.
	 * 
	 * @return true if the syntax was submitted and a result file name returned
	 */
	public boolean execute() {

		long startingTime = System.currentTimeMillis();

		try {
			// getSyntaxStream runs before toString reads mCharsetName, because Java evaluates the
			// call target before its argument, so the text is decoded with the charset the syntax
			// file was just detected as.
			String syntaxcmd = doNewLineConversion(getSyntaxStream(
					mSyntaxFilename).toString(mCharsetName));
			sLogger.debug("RemoteStatisticSyntaxCommand execute()#  "
					+ "ConnectionId:" + mConnectionId
					+ " Submitted Syntax:" + LINE_SEPERATOR
					+ syntaxcmd);

			// Step 6- Execute syntax command command
			byte[] output = executeAsyncSpssbSyntax(syntaxcmd,
					getOtherArguments());
			if (output == null || output.length < 1) {
				sLogger
						.error("RemoteStatisticSyntaxCommand execute() failed with ERROR_SYNTAX_EXECUTE, ConnectionId:"
								+ mConnectionId);
				mErrorCode = -3;
				return false;
			}

			// Step 7- Remember the name of the result file on the server
			mRemoteFileName = new String(output);


		} catch (Exception EX) {
			sLogger
					.error("RemoteStatisticSyntaxCommand execute() failed with ERROR_WRONG_SYNTAX_FILE, ConnectionId:"
							+ mConnectionId);
			mErrorCode = -2;
			EX.printStackTrace();
			return false;
		}
		sLogger.info("RemoteStatisticSyntaxCommand:execute()# "
				+ (System.currentTimeMillis() - startingTime)
				+ "msec,  ConnectionId:" + mConnectionId);

		return true;
	}

	/**
	 * Read files from server when syntax execution finishes.
	 * 
	 * @return true if the result files were copied (and expanded)
	 */
	public boolean copyRemoteFiles() {
		// Stays false when the server is not connected.
		boolean retVal = false;
		long startingTime = System.currentTimeMillis();

		if (mServer != null && mServer.isConnected()) {
			String fileNameToBeCopied = mOutputFilename;
			// Results are in JAR format and need to be expanded
			// Just change the name of output file here
			if (mRemoteFileName.endsWith(".jar")) {
				fileNameToBeCopied = getOutputJarFileName();
			}
			UtilityProxy utilProxy = new UtilityProxy(mServer
					.getServerConnection());
			utilProxy.copyServerFile(mRemoteFileName,
					fileNameToBeCopied, false);

			// Delete the result file on server
			utilProxy.deleteServerFile(mRemoteFileName);

			// -- Expand the jar file now
			if (mRemoteFileName.endsWith(".jar")) {
				retVal = expandJarFile();
			}			else
			{
				retVal = true;
			}

			sLogger.info("RemoteStatisticSyntaxCommand:copyRemoteFiles()# "
					+ (System.currentTimeMillis() - startingTime)
					+ "msec,  ConnectionId:" + mConnectionId);
		}

		return retVal;
	}

	/**
	 * 
	 * This method will provide connection with server.
	 * 
	 * Steps- 1. Create the server proxy object, say commonProxy. 2. If
	 * commonProxy is not null, connect it with the server object and set its
	 * charset. 3. Return commonProxy.
	 */
	private IServerProxy connectToServer(ServerObject pServerObject) {

		IServerProxy commonServer = DataServerProxy.createDataServerProxy();

		if (commonServer != null) {

			// The proxy is returned even if connecting failed; callers check isConnected.
			commonServer.connect(
			        		pServerObject,		// input the pserver server object
					true,
					true);
			setCharset(commonServer);
		}
		return commonServer;
	}

	/**
	 * 
	 * This method will disconnect the connected server.
	 * 
	 * Steps- 1. If common server is not null and it is also connected then,
	 * disconnecting the server connection and storing the return value of that
	 * in disconnection boolean and then removing dataserver connection. 2.
	 * Returning the disconnection value
	 */
	private boolean disconnectFromServer() {
		boolean disconnection = false;
		// A failed disconnect keeps the proxy registered and returns false; without a live
		// connection the proxy is removed and true is returned.
		if (mServer != null && mServer.isConnected()) {
			disconnection = mServer.disconnectCommonAdmin();
			// Remove the proxy
			if (disconnection) {
				DataServerProxy.removeDataServerProxy(mServer);
			}
			return disconnection;
		} else {
			// Remove the proxy anyway
			DataServerProxy.removeDataServerProxy(mServer);
			return true;
		}
	}

	/**
	 * Method to execute the syntax command.
	 * 
	 * Steps- 1. Run the syntax asynchronously on the server. 2. Store the
	 * returned error code and return the returned data.
	 * 
	 * @return byte[] name of the result file on the server, or null
	 */
	private byte[] executeAsyncSpssbSyntax(String syntax,
			String otherArguments) {

		// if connection is Ok to serve proceed
		if (mServer != null && mServer.isConnected()) {

			// Use the syntax charset for the connection
			IServerComm serverConn = mServer.getServerConnection();
			// The connection charset is switched to the syntax file's charset, overriding the one
			// setCharset chose at connect time.
			if( (serverConn != null) && serverConn.isConnected() )
			{
				serverConn.setCharsetName(mCharsetName);
			}
			SPSSBProxy spssbProxy = new SPSSBProxy(mServer
					.getServerConnection());
			DataMsgWrapper dataMsgWrapper = spssbProxy.runAsyncSyntaxCommand(
					syntax, otherArguments, mMaxTimeout * 1000, mCharsetName);
			if (dataMsgWrapper == null
					|| !(dataMsgWrapper.getDataMsg() instanceof SpssbStringDataMsg)) {
				return null;
			}
			SpssbStringDataMsg stringDataMsg = (SpssbStringDataMsg) dataMsgWrapper
					.getDataMsg();
			// The server's error code is stored even when data comes back; a non-zero value makes
			// the whole run fail after the files were copied.
			mErrorCode = stringDataMsg.getErrorCode();
			byte[] output = stringDataMsg.getData();

			return output;
		}
		return null;
	}

	/**
	 * Method to make the options for another arguments
	 * 
	 * @return String
	 */
	private String getOtherArguments() {
		// A fresh UUID on every call; expandJarFile later matches jar entries against this name.
		// Non-HTML types get the type as extension, e.g. "<uuid>.pdf"; mOutputType must be
		// non-null.
		mTempOutFileName = UUIDGenerator.createUUID();
		if (!mOutputType.equals("html")) {
			mTempOutFileName = mTempOutFileName + "." + mOutputType;
		}
		// Append the output type and a unique temporary output file name
		// to the other arguments
		String otherArguments = (mOtherArguments == null ? "" : mOtherArguments + " ") + "-type" + " "
				+ mOutputType + " " + "-out" + " " + mTempOutFileName;

		return otherArguments;
	}

	/**
	 * Creates the server object from the parameters.
	 * 
	 * Steps- 1. Read host, port, domain, user and password from the
	 * parameters. 2. Determine the SSL protocol type. 3. If host, user and
	 * password are given and the port is positive, create and return the
	 * server object, otherwise return null.
	 * 
	 */
	private ServerObject getServerObject() {

		ServerObject svr = null;

		String desc = mParameters.getProperty("desc");

		String sHost = mParameters.getProperty("host");

		// "port" must be present and an integer, otherwise this throws; a value of 0 or less
		// yields no server object.
		String serverPort = mParameters.getProperty("port").trim();
		int sPort = Integer.parseInt(serverPort);

		String sDomain = mParameters.getProperty("domain");
		String sUserID = mParameters.getProperty("username");
		String sPassWord = mParameters.getProperty("password");


		SslProtocolType sslProtocolType = ServerObject.SslProtocolType.SslNotUsed;
		// "true" or "TLSv1" in any case both select the constant whose name is "TLSv1", searched
		// from index 1; without such a constant SslNotUsed stays.
		if (mParameters.getProperty("ssl") != null
                    && (mParameters.getProperty("ssl").equalsIgnoreCase("true") 
						|| (mParameters.getProperty("ssl").equalsIgnoreCase("TLSV1"))))
		{
			String defaultProtocol = "TLSv1";
			sslProtocolType = ServerObject.SslProtocolType.SslNotUsed;
			for(int index = 1; index < SslProtocolType.values().length; ++index)
			{
				if (defaultProtocol.compareTo(SslProtocolType.values()[index].toString()) == 0)
					  {
							      sslProtocolType = SslProtocolType.values()[index];
							      break;
								    }
			}
		}

		// Host, user name and password must be non-empty; otherwise null is returned and validate
		// rejects the job.
		if (sHost != null && !sHost.equals("") && sUserID != null
				&& !sUserID.equals("") && sPassWord != null
				&& !sPassWord.equals("") && sPort > 0) {
			svr = new ServerObject(sHost, desc, sPort);
			svr.setDomain(sDomain);
			svr.setUserID(sUserID);
			svr.setPassword(sPassWord);
			svr.setSslProtocolType(sslProtocolType);
			svr.setUseCredentials(true);
		}
 
		return svr;
	}

	/**
	 * Returns the name of the local jar file the results are copied to.
	 * 
	 * Steps- 1. If mOutputFilename has an extension, replace it with ".jar".
	 * 2. Otherwise append ".jar" to mOutputFilename.
	 * 
	 * @return String
	 */
	private String getOutputJarFileName() {
 
		String resultFile = mOutputFilename;
		
		// Example: "out/report.html" gives "out/report.jar" and "report" gives "report.jar". A dot
		// at index 0 is not taken as an extension, so ".rep" gives ".rep.jar".
		if (mOutputFilename.lastIndexOf(".") > 0) {
			resultFile = mOutputFilename.substring(0, mOutputFilename
					.lastIndexOf("."))
					+ ".jar";
		}		else {
			resultFile = resultFile + ".jar";
		}
		return resultFile;
	}

	/**
	 * Returns the directory of the output file (with trailing separator) and,
	 * for HTML output, creates the "..._files" folder for the results.
	 * 
	 * @return the directory, or null if the folder could not be created
	 */
	private String createOutputDirectory(String FileName) {

		String result = "";

		// Only create "..._files" folder for HTML output.
		// But, for HTML, create the folder even if only one result file.
		if (mOutputFilename.lastIndexOf(File.separatorChar) > 0) {

			String newResult = mOutputFilename.substring(0, mOutputFilename
					.lastIndexOf(File.separatorChar));

			result = newResult + File.separatorChar;

		}

		if (mOutputType.equals("html")) {

			boolean success = true;

			String folderName = filterCharacters(result + File.separatorChar
					+ FileName + "_files");

			// Create the folder
			File files = new File(folderName);
			if (!files.isDirectory()) {
				success = files.mkdirs();
			}

			// The value returned is the output directory, not the "_files" folder; non-HTML output
			// never creates a folder.
			if (success) {
				return result;
			} else {
				return null;
			}
		} else {
			return result;
		}
	}

	/**
	 * Output stream to be used for reading from syntax file. It also inserts
	 * type of encoding to be used (UTF-8 or localized default) when limited UTF
	 * is selected.
	 * 
	 * @param syntaxFileName
	 * @return ByteArrayOutputStream
	 * @throws Exception
	 */
	private ByteArrayOutputStream getSyntaxStream(String syntaxFileName)
			throws Exception {

		File aFile = new File(syntaxFileName);
		if (!aFile.canRead()) {
			throw new Exception("Invalid File " + syntaxFileName);
		}

		ByteArrayOutputStream combinedInfo = new ByteArrayOutputStream();

		FileInputStream strSyntaxFile = new FileInputStream(aFile);
		// A UTF-8 result writes the byte order mark first and switches unicode mode on, so the
		// prefix commands below are encoded as UTF-8 and SET UNICODE=ON is added.
		mCharsetName = CharacterUtil.getEncoding(strSyntaxFile);
		if (mCharsetName != null && mCharsetName.equals("UTF-8")) {
			byte[] b = new byte[3];
			b[0] = (byte) 0xEF;
			b[1] = (byte) 0xBB;
			b[2] = (byte) 0xBF;
			combinedInfo.write(b);
			mUnicodeModeEnable = true;
		}

		// With no detected encoding the file is opened again and the platform default charset is
		// used.
		if (mCharsetName == null) {
			strSyntaxFile = new FileInputStream(aFile);
			mCharsetName = Charset.defaultCharset().toString();
		}

		String ln = "";
		// The generated prefix commands sit between PRINTBACK=NONE and PRINTBACK=LISTING, so the
		// listing echoes only the syntax read from the file.
		ln = "SET PRINTBACK=NONE." + LINE_SEPERATOR;
		// Set the encoding of syntax file.
		combinedInfo.write(ln.getBytes(mCharsetName));

		if (mUnicodeModeEnable) {
			mCharsetName = "UTF-8";
			ln = "SET UNICODE=ON." + LINE_SEPERATOR;
			combinedInfo.write(ln.getBytes(mCharsetName));
		}

		// SET LOCALE is written only when a locale was set and the arguments carry neither -LC_ALL
		// nor -language. The name is the English display language, e.g. Locale.GERMAN gives
		// 'German'.
		if (this.isLocaleRequired(mOtherArguments)) {
			if (mLocale != null) {
				ln = "SET LOCALE='"
						+ mLocale.getDisplayLanguage(Locale.ENGLISH) + "'."
						+ LINE_SEPERATOR;
				combinedInfo.write(ln.getBytes(mCharsetName));
			}
		}
		
		if( mUseRepositoryConnection )
		{
			StringBuffer repositoryStatement = new StringBuffer();
			
			String sslFlag = "NO";
			if( mRepositorySSL )
			{
				sslFlag= "YES";
			}
			repositoryStatement.append("REPOSITORY CONNECT").append(LINE_SEPERATOR);
			// Example: host "localhost", port 8080, root context "/ctx" and SSL off give
			// HOST='localhost:8080/ctx' SSL=NO.
			repositoryStatement.append("    /SERVER HOST='").append(mRepositoryHost).append(":").append(mRepositoryPort).append(mRepositoryRootContext).append("' SSL=").append(sslFlag);

			// The LOGIN subcommand needs user, password and provider together; the password is
			// sent encrypted and marked ENCRYPTEDPWD=YES. Without all three the command ends right
			// after the SSL flag.
			if( mRepositoryUserName != null &&
					mRepositoryPassword != null &&
					mRepositoryProvider != null	)
			{				
				PassEncrypt cryptObj = new PassEncrypt();
				byte[] encryptedPasswordBytes = cryptObj.encryptPrintableString(mRepositoryPassword.getBytes(),"");
				String encryptedPassword = new String(encryptedPasswordBytes);

				repositoryStatement.append(LINE_SEPERATOR);
				repositoryStatement.append("    /LOGIN  USER='").append(mRepositoryUserName).append("' PASSWORD='").append(encryptedPassword).append("' PROVIDER='")
					.append(mRepositoryProvider).append("' ENCRYPTEDPWD=YES.").append(LINE_SEPERATOR);
			}
			else
			{
				repositoryStatement.append(".");
			}
			
			combinedInfo.write(repositoryStatement.toString().getBytes(mCharsetName));
			
		}
		
		// Add job macro syntax
		if (mSymbols.size() > 0) {
			ln = getJobVariablesMacroSyntax();
			combinedInfo.write(ln.getBytes(mCharsetName));
		}

		ln = "SET PRINTBACK=LISTING." + LINE_SEPERATOR;
		combinedInfo.write(ln.getBytes());

		byte[] buffer = new byte[1024];
		int bytesRead = 0;
		while ((bytesRead = strSyntaxFile.read(buffer)) != -1) {
			// Append the syntax now
			combinedInfo.write(buffer, 0, bytesRead);
		}
		strSyntaxFile.close();
		return combinedInfo;
	}

	/**
	 * Replace all '\r' or '\r\n' to '\n', and figure spaces to plain spaces.
	 */
	public static String doNewLineConversion(String source) {
		String decodedString = source;
		// \r\n
		String pattern = "\r\n"; // windows pattern
		// The "\r\n" pass must run before the lone "\r" pass; in the other order "a\r\nb" would
		// become "a\n\nb". Example: "a\r\nb\rc" gives "a\nb\nc".
		decodedString = decodedString.replace(pattern, "\n");

		// \r
		String pattern1 = "\r"; // Mac OS pattern
		decodedString = decodedString.replace(pattern1, "\n");

		// &#8199;
		char pattern2 = (char) 8199;
		decodedString = decodedString.replace(pattern2, ' ');
		return decodedString;
	}

	/*
	 * Builds a DEFINE macro for each registered job variable.
	 */
	private String getJobVariablesMacroSyntax() {

		StringBuffer syntax = new StringBuffer();

		Iterator<Entry<String, ProductionSymbol>> iterator;
		iterator = mSymbols.entrySet().iterator();

		while (iterator.hasNext()) {
			Entry<String, ProductionSymbol> entry = iterator.next();

			// Example: name "x" with unquoted value 5 gives "DEFINE @x ()", "    5.",
			// "!ENDDEFINE." and a blank line. Macros appear in registration order.
			syntax.append("DEFINE @").append(entry.getKey()).append(" ()");

			ProductionSymbol symbol = entry.getValue();
			syntax.append("\n    ");
			if (symbol.quoteValue()) {
				syntax.append(CharacterUtil.smartQuote(symbol.getDefault()));
			} else {
				syntax.append(symbol.getDefault());
			}
			syntax.append(".\n");

			syntax.append("!ENDDEFINE.\n\n");

		}

		return syntax.toString();
	}

	/**
	 * Filter the file names of some reserved characters.
	 */
	private String filterCharacters(String path) {
		// Only the last path segment is filtered; the directory part is kept. Example: "dir/a
		// b?_files" gives "dir/a_b__files".
		String filteredPath = path.substring(0, path
				.lastIndexOf(File.separatorChar) + 1);
		path = path.substring(path.lastIndexOf(File.separatorChar) + 1);

		String reservedCharacters = " \\/:*?\"<>|\t";

		for (int i = 0; i < reservedCharacters.length(); i++) {
			path = path.trim().replace(reservedCharacters.charAt(i), '_');
		}

		return (filteredPath + path);

	}

	/**
	 * Utility to determine that no '-LC_ALL' or '-language' argument is
	 * specified.
	 * 
	 * @param mOtherArguments
	 * @return boolean
	 */
	private boolean isLocaleRequired(String mOtherArguments) {
		// This is a substring test, so any argument containing "-LC_ALL" or "-language" counts.
		return mOtherArguments == null
				|| ((mOtherArguments.indexOf(LOCALE_OPTION) == -1)
				&& (mOtherArguments.indexOf(LANGUAGE_OPTION) == -1));
	}

	/**
	 * Expand the jar file.
	 */
	private boolean expandJarFile() {

		boolean retVal = false;
		try {
			byte[] buf = new byte[BUFFER_SIZE];
			File outFile = new File(getOutputJarFileName());
			FileInputStream fis = new FileInputStream(outFile);
			JarInputStream jis = new JarInputStream(fis);
			JarEntry entry;
			while ((entry = jis.getNextJarEntry()) != null) {

				// Update the name of first file with user specified output file
				// name
				String fileName = "";
				// Called for each entry; for HTML output the first call creates the "_files"
				// folder and later calls find it existing.
				String tmpfoldername = createOutputDirectory(mTempOutFileName);

				// To generate graph files inside a folder.
				// And a nomenclature like <output_file_name>_files
				boolean isResultFile = entry.getName().equals(mTempOutFileName);
				if (isResultFile) {
					fileName = mOutputFilename;
				} else {
					fileName = tmpfoldername + entry.getName();
				}				
				File tmpFile = new File(fileName);
				// Other entries are resolved canonically and must stay under the output directory,
				// so a name such as "../x" is skipped instead of written outside it.
				if (!isResultFile && !isInsideFolder(tmpfoldername, tmpFile)) {
					sLogger.warn("RemoteStatisticSyntaxCommand:expandJarFile() skipped entry outside output folder:"
							+ entry.getName() + ", ConnectionId:" + mConnectionId);
					continue;
				}
				FileOutputStream fos = new FileOutputStream(tmpFile);
				int len;
				while ((len = jis.read(buf, 0, buf.length)) > 0) {
					fos.write(buf, 0, len);
				}
				fos.close();
			}
			fis.close();
			jis.close();
			// Delete the jar file.
			outFile.delete();
			retVal = true;
		} catch (Exception ex) {
		}
		return retVal;
	}

	/**
	 * Checks that the given file lies inside the given folder (the current
	 * directory if the folder is empty).
	 */
	private static boolean isInsideFolder(String folder, File file)
			throws IOException {
		// A null or empty folder means the current directory.
		File base = new File((folder == null || folder.length() == 0) ? "."
				: folder).getCanonicalFile();
		String basePath = base.getPath();
		// The trailing separator keeps a sibling such as "/out2/a" from matching the base "/out".
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return file.getCanonicalPath().startsWith(basePath);
	}

	/**
	 * 
	 * Sets the charset of this client, the ComponentState and the server
	 * connection.
	 * 
	 * Steps- 1. If unicode mode is on, use UTF-8, otherwise the default
	 * charset. 2. Set it as ComponentState charset name and as the charset of
	 * the server connection.
	 * 
	 */
	private void setCharset(IServerProxy pCommonServer) {
		Charset connectionCharset = null;

		try {

			// This follows the static sUnicodeMode shared by all instances, not
			// mUnicodeModeEnable; getSyntaxStream later overwrites mCharsetName.
			if (sUnicodeMode) {
				mCharsetName = "UTF-8";
				connectionCharset = Charset.forName(mCharsetName);
			} else {
				mCharsetName = Charset.defaultCharset().toString();
				connectionCharset = Charset.forName(mCharsetName);
			}
			ComponentState.setCharsetName(mCharsetName);
			if (pCommonServer != null) {

				IServerComm serverConn = pCommonServer.getServerConnection();
				if (serverConn != null) {
					serverConn.setCharsetName(connectionCharset.name());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 
	 * Error handler holder class for SyntaxJobErrorHandler
	 * 
	 */
	private class SyntaxJobErrorHandler implements IErrorHandler {

		public void handleError(ErrorEventMsg error) {
			sLogger.error(error.getErrorString());
		}

	}

}
