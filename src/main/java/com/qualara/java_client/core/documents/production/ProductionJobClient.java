/*
 * Runs production jobs on a remote server through clients cached one per ServerObject in a static
 * list, each of which reuses or opens a server proxy before its job calls.
 * createServerProductionJob builds a parameter string and a syntax script from the job's symbols,
 * syntax files and repository settings, then sends them with the raw .spj contents through an
 * SPSSBProxy. Cancel, delete, status and output retrieval each call connect() first and then
 * getSPSSBProxy(), which builds a new proxy only when the server connection object changes.
 * getProductionJobOutput copies the job's .spj and output from the server into temp files, saves
 * or prints the output locally, and deletes the server job only if no step recorded an error.
 */
package com.qualara.java_client.core.documents.production;

import com.qualara.java_client.core.common.ClusterMgr;
import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.IServerProxy;
import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.comp_util.LocalFileSysUtil;
import com.qualara.java_client.core.comp_util.PES_Repository;
import com.qualara.java_client.core.comp_util.PassEncrypt;
import com.qualara.java_client.core.comp_util.PesFile;
import com.qualara.java_client.core.comp_util.SPSSBProxy;
import com.qualara.java_client.core.comp_util.UtilityProxy;
import com.qualara.java_client.core.documents.AppMgr;
import com.qualara.java_client.core.documents.ICoreDocumentUIAgent;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.documents.syntax.ISyntaxDocument;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.core.error_handler.ErrorDispatcher;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.server.ClusterObject;
import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.java_client.core.server.IServerComm;
import com.qualara.java_client.core.server.ServerObject;
import com.qualara.java_client.core.server.messages.prodjobmsg.ProductionJobStatus;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.uitools.util.CharacterUtil;
import com.qualara.uitools.util.TraceSettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * This class runs the Production Job on a remote server.
 * This takes care of sending the syntax to the server 
 * and saving the resulting spv file locally
 */
public class ProductionJobClient {

	/**
	 * Cache of clients, searched by ServerObject.equals in getProductionJobClient; disconnect()
	 * removes a client from it.
	 */
	private static Vector<ProductionJobClient> sProductionJobClients = new Vector<ProductionJobClient>();

	/**
	 * Server this client targets; a ClusterObject here is replaced by one member server in
	 * createServerProductionJob, so later cache lookups compare against that member rather than
	 * the cluster.
	 */
	private ServerObject mServerObject = null;
	/**
	 * Proxy used for every server call; connect() sets it either to a shared connected proxy found
	 * by isServerConnectionExists or to a new one from connectToServer.
	 */
	private IServerProxy mServer = null;
	private SPSSBProxy mSPSSBProxy = null;
	/**
	 * Connection that mSPSSBProxy was built on; getSPSSBProxy compares it by reference to decide
	 * whether to rebuild the proxy.
	 */
	private IServerComm mSPSSBComm = null;
	
	/**
	 * Returns the cached client whose server object equals serverObj, or creates and registers a
	 * new one; a null serverObj never matches, so each call with null adds another client to the
	 * list.
	 */
	public static ProductionJobClient getProductionJobClient(ServerObject serverObj)
	{
		ProductionJobClient productionJobClient = null;
		
		// Find an already created  object on the same server, if not create new
		//
		for (ProductionJobClient tmpProductionJobClient : sProductionJobClients)
		{
			ServerObject tmpServerObj = tmpProductionJobClient.getServerObject();
			if (serverObj != null && serverObj.equals(tmpServerObj) )
			{
				productionJobClient = tmpProductionJobClient;
				break;
			}
		}
		
		if (productionJobClient == null)
		{
			// Create a new client for the specified server.
			//
			productionJobClient = new ProductionJobClient(serverObj);
			sProductionJobClients.add(productionJobClient);
		}
		
		return productionJobClient;
	}

	/**
	 * build the syntax string and send as a command to server.
	 * the server will save the spv with the name = same as spj file name.
	 * 
	 * The spj from the client is sent to the server along with the
	 * command parameters and the generated syntax.
	 * getProductionJobOutput() later copies over the spv from the server
	 * and acts accordingly (print or save)
	 * 
	 * @param prodDoc
	 * @return errorcode
	 * @throws java.io.IOException 
	 */
	public int createServerProductionJob(ProductionDocument prodDoc) throws java.io.IOException {
		System.out.println("ProductionJobClient.java createServerProductionJob 1");
		int errorCode = ProductionJobErrorCodes.PRODUCTIONJOB_NOERROR;
		// A cluster is resolved to one member server before connecting, and the field is
		// overwritten so this client keeps using that member afterwards.
		if (this.mServerObject instanceof ClusterObject) {
			ClusterMgr clusterMgr = ClusterMgr.getClusterMgr();
			this.mServerObject = clusterMgr.getServerObjectForCluster((ClusterObject) this.mServerObject);
		}
		System.out.println("ProductionJobClient.java createServerProductionJob 2");
		// Reconnects only when there is no proxy or it has dropped; a failed connect returns
		// CONNECT_FAILED_ERROR before any job settings are applied.
		if (this.mServer == null || !this.mServer.isConnected()) {
			System.out.println("ProductionJobClient.java createServerProductionJob 3");
			if (!this.connect()) {
				System.out.println("ProductionJobClient.java createServerProductionJob 4 FAILED TO CONNECT");

				TraceSettings.trace1("### Failed to connect Statistics server", 16777216);

				errorCode = ProductionJobErrorCodes.CONNECT_FAILED_ERROR;
				return errorCode;
			}
		}
		ProductionJob prodJob = prodDoc.getJob();
		// The job's unicode, locale and charset are written to ComponentState through static
		// setters, then the open connection is switched to the resulting charset.
		ComponentState.setUnicodeServer(prodJob.getUnicode());
		ComponentState.setSPSSLocale(new Locale(prodJob.getLanguage(), prodJob.getCountry()));
		ComponentState.setCharsetName(prodJob.getCharset());
		IServerComm comm = this.mServer.getServerConnection();
		if ((comm != null) && comm.isConnected()) {
			comm.setCharsetName(ComponentState.getCurrentCharsetName());
		}
		// Flags are joined with spaces and the trailing one trimmed; e.g. an interactive job that
		// continues on errors, unicode on, codepage files off, language "zh" and country "CN"
		// gives "-i -k -unicode on -codepageSyntaxFiles off -language zh_CN".
		String commandParams = "";
		if (prodJob.getSyntaxFormat() == ProductionJob.SyntaxFormat.INTERACTIVE) {
			commandParams += "-i ";
		}
		if (prodJob.getSyntaxErrorHandling() == ProductionJob.SyntaxErrorHandling.CONTINUE) {
			commandParams += "-k ";
		}
		commandParams += "-unicode ";
		if (prodJob.getUnicode()) {
			commandParams += "on ";
		} else {
			commandParams += "off ";
		}
		commandParams += "-codepageSyntaxFiles ";
		if (prodJob.getCodepageSyntaxFiles()) {
			commandParams += "on ";
		} else {
			commandParams += "off ";
		}
		commandParams += "-language ";
		String languageCountry = prodJob.getLanguage();
		// Only "pt" and "zh" get the country appended; any other language is sent as the bare
		// code, such as "en".
		if (languageCountry.equals("pt") || languageCountry.equals("zh")) {
			languageCountry = languageCountry + "_" + prodJob.getCountry();
		}
		commandParams += languageCountry + " ";
		commandParams = commandParams.trim();
		// If getSPSSBProxy returns null nothing is sent, yet the method still returns
		// PRODUCTIONJOB_NOERROR.
		this.mSPSSBProxy = this.getSPSSBProxy();
		if (this.mSPSSBProxy != null) {
			// The whole .spj file is read into memory in 1024-byte chunks; baos.toString() decodes
			// it with the platform default charset, independent of the charset name passed
			// alongside it.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			FileInputStream fis = new FileInputStream(prodDoc.getFileSpec());
			byte[] byteStr = new byte[1024];
			int len = 0;
			while ((len = fis.read(byteStr)) != -1) {
				baos.write(byteStr, 0, len);
			}
			fis.close();
			String commandString = getProductionJobSyntax(prodDoc);
			// The job name is the document name up to its last ".spj", e.g. "weekly.spj" gives
			// "weekly"; a name without ".spj" makes lastIndexOf return -1 and substring throw
			// StringIndexOutOfBoundsException.
			String productionJobName = prodDoc.getDocName().substring(0, prodDoc.getDocName().lastIndexOf(".spj"));
			this.mSPSSBProxy.startServerProductionJob(productionJobName, commandString, commandParams, baos.toString(), ComponentState.getCurrentCharsetName());
		}
		return errorCode;
	}

	/**
	 * Returns the server's cancel result, or PRODUCTIONJOB_NOERROR when no SPSSBProxy is
	 * available.
	 */
	public int cancelProductionJob(LocallyUniqueId luID) {
		int errorCode = ProductionJobErrorCodes.PRODUCTIONJOB_NOERROR;
		if (!this.connect()) {
			TraceSettings.trace1("failed to connect Statistics server", 16777216);
			errorCode = ProductionJobErrorCodes.CONNECT_FAILED_ERROR;
			return errorCode;
		}
		this.mSPSSBProxy = this.getSPSSBProxy();
		if (this.mSPSSBProxy != null) {
			errorCode = this.mSPSSBProxy.cancelProductionJob(luID);
		}
		return errorCode;
	}

	public int deleteProductionJob(LocallyUniqueId luID) {
		// Starts from DELETE_PRODUCTIONJOB_ERROR, so unlike cancel a missing SPSSBProxy reports
		// failure; getProductionJobOutput calls this after a fully successful retrieval.
		int errorCode = ProductionJobErrorCodes.DELETE_PRODUCTIONJOB_ERROR;
		if (!this.connect()) {
			TraceSettings.trace1("failed to connect Statistics server", 16777216);
			errorCode = ProductionJobErrorCodes.CONNECT_FAILED_ERROR;
			return errorCode;
		}
		this.mSPSSBProxy = this.getSPSSBProxy();
		if (this.mSPSSBProxy != null) {
			errorCode = this.mSPSSBProxy.deleteProductionJob(luID);
		}
		return errorCode;
	}

	/*
	 * Copies the job's output from the server and saves or prints it locally,
	 * then deletes the job on the server if everything succeeded. */
	public int getProductionJobOutput(LocallyUniqueId luID, File requestHandler) {
		if (!this.connect()) {
			TraceSettings.trace1("failed to connect Statistics server", 16777216);
			return ProductionJobErrorCodes.CONNECT_FAILED_ERROR;
		}
		int errorCode = ProductionJobErrorCodes.PRODUCTIONJOB_NOERROR;
		String serverPathToOutputFile = null;
		this.mSPSSBProxy = this.getSPSSBProxy();
		if (this.mSPSSBProxy != null) {
			// A null filespec skips all local work but leaves errorCode at PRODUCTIONJOB_NOERROR,
			// so the server job is still deleted at the end.
			serverPathToOutputFile = this.mSPSSBProxy.getProductionJobOutputFilespec(luID);
		}
		if (serverPathToOutputFile != null) {
			UtilityProxy utility = new UtilityProxy(this.mServer.getServerConnection());
			if (utility != null) {
				File tempSPJ = null;
				try {
					// The server's .spj is copied into this temp file, marked deleteOnExit and
					// also deleted explicitly once the output has been handled.
					tempSPJ = File.createTempFile("prod", ".spj");
					tempSPJ.deleteOnExit();
				} catch (IOException ex) {
					errorCode = ProductionJobErrorCodes.PRODUCTIONJOBFILE_NOTFOUND_ERROR;
				}
				String pjSPJPath = null;
				// The server .spj path is the output path with its last ".spv" replaced, e.g.
				// "/jobs/a.spv" gives "/jobs/a.spj"; indexOf must be above 0, so a path starting
				// with ".spv" yields no .spj path.
				if (serverPathToOutputFile != null && serverPathToOutputFile.indexOf(".spv") > 0) {
					pjSPJPath = serverPathToOutputFile.substring(0, serverPathToOutputFile.lastIndexOf(".spv")) + ".spj";
				}
				// Errors recorded from here on do not stop the following steps; errorCode ends up
				// holding whichever error was assigned last.
				if (pjSPJPath == null || pjSPJPath.length() < 1) {
					TraceSettings.trace1("Error finding Production job(SPJ) file", 16777216);
					errorCode = ProductionJobErrorCodes.PRODUCTIONJOBFILE_NOTFOUND_ERROR;
				}
				if (!utility.copyServerFile(pjSPJPath, tempSPJ.getAbsolutePath(), false)) {
					errorCode = ProductionJobErrorCodes.PRODUCTIONJOBFILE_NOTFOUND_ERROR;
				}
				// The copied .spj is loaded twice: the ProductionManager writes the output later,
				// and the ProductionDocument supplies the job whose output settings drive that
				// step.
				ProductionManager prodMgr = new ProductionManager();
				prodMgr.setJob(tempSPJ);
				prodMgr.openProductionDocument();
				ProductionDocument prodDoc = new ProductionDocument();
				prodDoc.openDocument(tempSPJ);
				ProductionJob job = prodDoc.getJob();
				// A non-null requestHandler replaces the job's output path; an existing file there
				// is deleted first, and if that fails the error is recorded but the path is still
				// used.
				if (requestHandler != null) {
					if (requestHandler.exists() && !requestHandler.delete()) {
						errorCode = ProductionJobErrorCodes.OUTPUTFILE_NOTFOUND_ERROR;
					}
					job.getOutput().setPath(requestHandler.getAbsolutePath());
				}
				// Viewer output is copied straight to the output path; any other format is copied
				// to a temp .spv, opened, converted by prodMgr.output to the job's output
				// settings, optionally printed without a dialog, and closed.
				if (job.getOutput().getOutputFormat().compareTo(OutputFormat.VIEWER) == 0) {
					if (!utility.copyServerFile(serverPathToOutputFile, job.getOutput().getPath(), false)) {
						errorCode = ProductionJobErrorCodes.OUTPUTFILE_NOTFOUND_ERROR;
					}
				} else {
					File tempDestination = null;
					try {
						tempDestination = File.createTempFile("prod", ".spv");
					} catch (IOException ex) {
						// Returning here skips deleting tempSPJ and skips the server-side delete
						// at the end.
						return ProductionJobErrorCodes.OUTPUTFILE_NOTFOUND_ERROR;
					}
					if (!utility.copyServerFile(serverPathToOutputFile, tempDestination.getAbsolutePath(), false)) {
						errorCode = ProductionJobErrorCodes.OUTPUTFILE_NOTFOUND_ERROR;
					}
					// The server-admin flag stays on only while the temp output is opened and
					// converted, and is reset even when the document could not be opened.
					DataServerProxy.setUseServerAdmin(true);
					OutputManager outputMgr = OutputManager.getOutputManager();
					IOutputDocument outputDoc = outputMgr.openDocument(tempDestination, false);
					if (outputDoc == null) {
						errorCode = ProductionJobErrorCodes.OUTPUTFILE_NOTFOUND_ERROR;
					} else {
						prodMgr.output(outputDoc, job.getOutput());
						if (job.print()) {
							ICoreDocumentUIAgent ui = outputDoc.getUIAgent();
							if (ui != null) {
								ui.printDocNoDialog();
							}
						}
						outputMgr.closeDocument(outputDoc);
					}
					DataServerProxy.setUseServerAdmin(false);
					tempDestination.delete();
				}
				tempSPJ.delete();
			}
		}
		// The server job is removed only when every step left errorCode unchanged; the delete
		// call's code then becomes the return value.
		if (errorCode == ProductionJobErrorCodes.PRODUCTIONJOB_NOERROR) {
			errorCode = this.deleteProductionJob(luID);
		}
		return errorCode;
	}

	public List<ProductionJobStatus> getAllProductionJobStatus() {
		// Returns null when connecting fails or no SPSSBProxy is available; otherwise the list
		// from the server.
		List<ProductionJobStatus> statusList = null;
		if (!this.connect()) {
			TraceSettings.trace1("failed to connect Statistics server", 16777216);
			return statusList;
		}
		this.mSPSSBProxy = this.getSPSSBProxy();
		if (this.mSPSSBProxy != null) {
			statusList = this.mSPSSBProxy.getAllProductionJobStatus();
		}
		return statusList;
	}

	// ------------------------------------------------------------------------------------
	// All server connect/disconnect code
	//
	
	/**
	 * Connect to the remote server for given server object
	 * 
	 * @return true if connected
	 */
	public boolean connect() {
		// Tries in order a shared connected proxy for this server, the current mServer, then a new
		// proxy; false is returned only when the new proxy is missing or not connected. The trace
		// below dereferences mServerObject, so a client built with null throws
		// NullPointerException here.
		boolean result = false;
		if (this.isServerConnectionExists()) {
			result = true;
		} else {
			long startTime = System.currentTimeMillis();
			TraceSettings.trace1("RemoteStatisticSyntaxCommand: connect()# Host:" + this.mServerObject.getName() + " Port:" + this.mServerObject.getPort() + " SSLProtocol:" + this.mServerObject.getSslProtocolType().toString() + " UserId:" + this.mServerObject.getUserID(), 16777216);
			if (this.mServer != null && this.mServer.isConnected()) {
				result = true;
			} else {
				this.mServer = this.connectToServer();
				if (this.mServer != null && this.mServer.isConnected()) {
					if (this.mServer != null && this.mServer.isConnected()) {
						result = true;
					}
					TraceSettings.trace1("RemoteStatisticSyntaxCommand:"+"connect()# " + (System.currentTimeMillis() - startTime) + "msec" + " isConnected:"+result, 16777216);
				} else {
					TraceSettings.trace1("RemoteStatisticSyntaxCommand:connect() failed with ERROR_LOGIN_FAILURE", 16777216);
					return false;
				}
			}
		}
		return result;
	}

	/**
	 * Disconnect from the server associated with this client and forget this client.
	 * disconnectFromServer() will handle the case of the server having already been disconnected.
	 * 
	 * @return true on success
	 */
	public boolean disconnect() {
		// The client leaves the cache even when disconnectFromServer returns false, so the next
		// getProductionJobClient for this server creates a fresh client.
		long startTime = System.currentTimeMillis();
		boolean isServerDisconnected = this.disconnectFromServer();
		sProductionJobClients.remove(this);
		TraceSettings.trace1("RemoteStatisticSyntaxCommand:"+"disconnect()# " + (System.currentTimeMillis() - startTime) + "msec", 16777216);
		return isServerDisconnected;
	}

	public boolean isConnected() {
		// Looks only at mServer and, unlike connect(), does not search for shared proxies.
		boolean result = false;
		if (this.mServer != null && this.mServer.isConnected()) {
			result = true;
		}
		return result;
	}

	/**
	 * Create a server proxy and connect it to the server of this client.
	 * 
	 * @return the proxy, or null if none could be created
	 */
	private IServerProxy connectToServer() {
		// The proxy is returned whether or not its connect succeeded; connect() checks
		// isConnected() on it afterwards.
		IServerProxy proxy = DataServerProxy.createDataServerProxy();
		if (proxy != null) {
			proxy.connect(mServerObject, true, false);
		}
		return proxy;
	}

	/**
	 * Disconnect from the server associated with this client, unless it is the
	 * connected data server with the same host, port and user.
	 */
	private boolean disconnectFromServer() {
		boolean result = false;
		// Host, port and user are compared field by field here rather than with equals as in
		// isServerConnectionExists; a proxy matching the main data connection stays open and
		// counts as success.
		if (this.mServer != null && this.mServer.isConnected()) {
			ServerObject serverObject = DataServerProxy.getDataProxy().getServerObject();
			if (serverObject == null || this.mServerObject == null || !serverObject.getName().equals(this.mServerObject.getName()) || serverObject.getPort() != this.mServerObject.getPort() || !serverObject.getUserID().equals(this.mServerObject.getUserID()) || !DataServerProxy.getDataProxy().isConnected()) {
				result = this.mServer.disconnectCommonAdmin();
				if (result) {
					DataServerProxy.removeDataServerProxy(this.mServer);
				}
			} else {
				result = true;
			}
		} else {
			// A proxy that is null or no longer connected is only removed from the DataServerProxy
			// registry, and this reports success.
			DataServerProxy.removeDataServerProxy(this.mServer);
			result = true;
		}
		return result;
	}

	private String getProductionJobSyntax(ProductionDocument prodDoc) {
		// Returns "" when symbol prompting yields null or a symbol name is invalid; any exception
		// is printed and the script built so far is returned with the closing commands added by
		// finally.
		StringBuffer commandString = new StringBuffer();
		try {
			if (prodDoc != null) {
				ProductionJob prodJob = prodDoc.getJob();
				ComponentState.trace("ProductionManager.runJob(): " + prodDoc.getFileSpec());
				LinkedHashMap<String, ProductionSymbol> symbolMap = prodJob.getSymbols();
				Map<String, String> symbols = CommandLine.getSymbols();
				ProductionSymbol tempSym;
				// Command-line symbols override the defaults of job symbols with the same name;
				// names the job does not define are ignored.
				for (Map.Entry<String, String> entry : symbols.entrySet()) {
					if ((tempSym = symbolMap.get(entry.getKey())) != null) {
						tempSym.setDefault(entry.getValue());
					}
				}
				if (!symbolMap.isEmpty() && CommandLine.promptForSymbols()) {
					symbolMap = AppMgr.getAppMgr().promptForSymbols(prodDoc.getFileSpec().getName(), symbolMap);
					if (symbolMap == null) {
						return "";
					}
				}
				// Script order: error and printback settings, one DEFINE block per symbol, locale
				// settings, the syntax files, then the closing commands; e.g. an unquoted symbol x
				// with default 5 gives "DEFINE @x ()", "    5.", "!ENDDEFINE." on three lines.
				commandString.append("_SET MXERR=0.\n");
				commandString.append("_SET PRINTBACK=NONE.\n");
				for (Map.Entry<String, ProductionSymbol> symbolEntry : symbolMap.entrySet()) {
					tempSym = symbolEntry.getValue();
					if (tempSym.validateName()) {
						commandString.append("DEFINE @").append(tempSym.getName()).append(" ()");
						commandString.append("\n    ");
						if (tempSym.quoteValue()) {
							commandString.append(CharacterUtil.smartQuote(tempSym.getDefault()));
						} else {
							commandString.append(tempSym.getDefault());
						}
						commandString.append(".\n");
						commandString.append("!ENDDEFINE.\n");
					} else {
						return "";
					}
				}
				// E.g. language "en", country "US" and unicode on give "_SET _PFile=ON
				// LOCALE=en_US UNICODE=ON.".
				commandString.append("_SET _PFile=ON LOCALE=").append(prodJob.getLanguage()).append("_").append(prodJob.getCountry());
				commandString.append(" UNICODE=").append(prodJob.getUnicode() ? "ON" : "OFF");
				commandString.append(".\n");
				commandString.append("_SET PRINTBACK=LISTING.\n");
				for (String tempFilename : prodJob.getSyntaxFilenames()) {
					// Environment variables in each filename are expanded; a missing file is
					// reported through ErrorDispatcher and skipped, and the remaining files are
					// still added.
					String expandedFilename = LocalFileSysUtil.getLocalFileSysUtil().ExpandEnvVars(tempFilename);
					File tempFile = new File(expandedFilename);
					if (tempFile.exists() && tempFile.isFile()) {
						ISyntaxDocument syntaxDoc = SyntaxMgr.getSyntaxMgr().openSyntaxDocument(tempFile, false);
						// Lets pending event-thread work from opening the document finish before
						// its syntax is read.
						waitForUI();
						if (syntaxDoc != null) {
							commandString.append(syntaxDoc.getSyntax());
							SyntaxMgr.getSyntaxMgr().closeSyntaxDocument(syntaxDoc);
						}
						commandString.append("\n\n");
					} else {
						String errorMsg = String.format(CoreResUtil.getString("ERR_PRODUCTION_SYNTAX_FILE_NOT_FOUND"), tempFilename);
						ErrorDispatcher.getErrorDispatcher().dispatchError(errorMsg, null);
						ComponentState.trace1(errorMsg, 3840);
					}
				}
				RepositoryConnectionDescriptor repositoryConnectionDescriptor = prodJob.getRepositoryConnectionDescriptor();
				// The REPOSITORY CONNECT command is built only when host and a positive port are
				// set, and it reaches the script only when the output path is a repository URI;
				// otherwise repoBuff is dropped.
				if (repositoryConnectionDescriptor != null) {
					StringBuffer repoBuff = new StringBuffer();
					if (repositoryConnectionDescriptor.getHostName() != null && repositoryConnectionDescriptor.getPortNumber() > 0) {
						String useSSL = repositoryConnectionDescriptor.getUseSSL() ? "YES" : "NO";
						repoBuff.append("REPOSITORY CONNECT");
						repoBuff.append("\n    /SERVER HOST='");
						repoBuff.append(repositoryConnectionDescriptor.getHostName());
						repoBuff.append(":");
						repoBuff.append(repositoryConnectionDescriptor.getPortNumber());
						String contextRoot = repositoryConnectionDescriptor.getContextRoot();
						// The context root gets a leading slash when it lacks one, e.g. host "h",
						// port 8080 and root "repo" give HOST='h:8080/repo'.
						if (contextRoot.length() > 0) {
							if (contextRoot.charAt(0) != '/') {
								repoBuff.append("/");
							}
							repoBuff.append(contextRoot);
						}
						repoBuff.append("' SSL=");
						repoBuff.append(useSSL);

						if (repositoryConnectionDescriptor.getUserName() != null && repositoryConnectionDescriptor.getPassword() != null) {
							// The password goes into the command only in the form returned by
							// PassEncrypt, and ENCRYPTEDPWD=YES is appended to mark it so.
							PassEncrypt passEncrypt = new PassEncrypt();
							String encryptedPass = passEncrypt.encryptString(repositoryConnectionDescriptor.getPassword(), "'");
							repoBuff.append("\n    /LOGIN USER='");
							repoBuff.append(repositoryConnectionDescriptor.getUserName());
							repoBuff.append("' PASSWORD='");
							repoBuff.append(encryptedPass);
							if (repositoryConnectionDescriptor.getProviderInfo() != null) {
								repoBuff.append("' PROVIDER='");
								repoBuff.append(repositoryConnectionDescriptor.getProviderInfo().getProviderKey());
							}
							repoBuff.append("' ENCRYPTEDPWD=YES");
						}
						repoBuff.append(".\n");

						ProductionOutput prodOuput = prodJob.getOutput();
						if (PES_Repository.isPesUri(prodOuput.getPath())) {
							PesFile fileToSave = new PesFile(prodOuput.getPath());
							String uri = fileToSave.getUri();
							String outputFormat = "SPV";
							// WEB_REPORTS output selects SPW; every other format selects SPV.
							if (prodOuput.getOutputFormat() == OutputFormat.WEB_REPORTS) {
								outputFormat = "SPW";
							}
							String temp = "OMS\n" 
									+ "  /SELECT ALL\n" 
									+ "  /DESTINATION FORMAT=" 
									+ outputFormat + "\n" 
									+ "  OUTFILE="
									+ CharacterUtil.smartQuote(uri) 
									+ " VIEWER=NO.\n";
							repoBuff.append(temp);
							repoBuff.append(commandString);
							repoBuff.append("\n");
							repoBuff.append("OMSEND.\n");
							// The script is wrapped: connect command, OMS block sending all output
							// to the URI, the earlier script, then OMSEND.
							commandString.delete(0, commandString.length());
							commandString.append(repoBuff);
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally
		{
			// The closing commands are added on normal completion and after an exception; the
			// early "" returns are not affected.
			commandString.append("_SET ERRORS=NONE. \n_FIN.");
		}
		return commandString.toString();
	}

	
	// Reuse an existing connected proxy whose server object equals ours; the last match wins.
	//
	private boolean isServerConnectionExists() {
		// On success mServer is set to the matching proxy, main data proxy first; on failure
		// mServer is left unchanged.
		boolean result = false;
		ServerObject dataServerObj = DataServerProxy.getDataProxy().getServerObject();
		if (dataServerObj != null && this.mServerObject != null && dataServerObj.equals(this.mServerObject) && DataServerProxy.getDataProxy().isConnected()) {
			result = true;
			this.mServer = DataServerProxy.getDataProxy();
		}
		if (!result) {
			for (IServerProxy proxy : DataServerProxy.getDataProxy().getsDataServerProxies()) {
				ServerObject otherServerObj = proxy.getServerObject();
				if (otherServerObj != null && otherServerObj.equals(this.mServerObject) && proxy.isConnected()) {
					result = true;
					this.mServer = proxy;
				}
			}
		}
		return result;
	}

	/**
	 * The proxy is reused while the server connection stays the same and is created again when the
	 * connection changes.
	 */
	private SPSSBProxy getSPSSBProxy() {
		// When not connected the previously cached proxy, possibly null, is returned unchanged.
		IServerComm comm = (this.mServer != null && this.mServer.isConnected()) ? this.mServer.getServerConnection() : null;
		if (comm != null && (this.mSPSSBProxy == null || comm != this.mSPSSBComm)) {
			this.mSPSSBProxy = new SPSSBProxy(comm);
			this.mSPSSBComm = comm;
		}
		return this.mSPSSBProxy;
	}

	private ServerObject getServerObject() {
		return this.mServerObject;
	}

	// ------------------------------------------------------------------------------------------------------
	// Constructor
	//
	private ProductionJobClient(ServerObject serverObj)
	{
		// Only getProductionJobClient calls this, so every client is registered in the cache.
		this.mServerObject = serverObj;
	}

	/**
	 * Off the event thread, and only when VersionInfo.allowScripting() is true, an empty task run
	 * with invokeAndWait blocks until earlier queued events have run; on the event thread it
	 * returns at once.
	 */
	public static void waitForUI() {
		if (!SwingUtilities.isEventDispatchThread() && VersionInfo.allowScripting()) {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					@Override
					public void run() {
					}
				});
			} catch (InterruptedException ex) {
				// Ignore we want the script to continue even if wait fails.
			} catch (InvocationTargetException ex) {
				// Ignore we want the script to continue even if wait fails.
			}
		}
	}
}
