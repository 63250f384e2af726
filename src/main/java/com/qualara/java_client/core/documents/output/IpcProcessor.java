/*
 * Dispatches IPC messages from the backend server, by type, to handlers that update output
 * documents, data sources, version and preference state, repository connections and scripts.
 * processIPCMessage is the single entry point. It reads the message type, drops most types while
 * the session is closing, casts the message to its concrete class and calls a private handler,
 * many of which pass the work on to the OutputManager given at construction. Viewer XML chunks go
 * through a ProcedureAggregator that builds procedure headers and log text, and that text ends up
 * in flushLog. Log lines, log blocks and request-done strings whose first code point is 1 are
 * treated as replies to pending requests, and they interrupt the thread registered for that
 * request number.
 */
package com.qualara.java_client.core.documents.output;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.SpssJournal;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.comp_util.PES_Repository;
import com.qualara.java_client.core.documents.AppMgr;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.IDataDocument;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.output.header.HeaderItem;
import com.qualara.java_client.core.error_handler.ErrorDispatcher;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.script.engine.ScriptEngine;
import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.java_client.core.server.ServerObject;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.BooleanMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.ByteOrderMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.CCFMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.CaseMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.DataDictLockMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.EpochMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.IPCMessage;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.IPCMessageType;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.InteractorMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.JournalMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.LogMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.MsgTrans;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.OmsCmdMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.PMMLContainerMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.PendingTransMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.PerConnectMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.PerConnectMsg2;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.PrefMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.ProcessorInitMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.RequestDoneMessage;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.ScriptFileMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.SimulationFitStatsXMLMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.StatXMLContainerMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.StatusMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.TSetMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.TextMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.ViZmlMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.ViewerDataMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.ViewerXmlMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.WorkFileMsg;
import com.qualara.java_client.core.webapp.ServerConnectionMgr;
import com.qualara.pes.jaxws.PESBrowser;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryConnection;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.security.schema.jaxb.ProviderInfo;
import com.qualara.shared.export.table_look.TableProperties;
import com.qualara.uitools.util.TraceSettings;

import java.nio.ByteBuffer;
import java.util.HashMap;

import javax.swing.SwingUtilities;

public class IpcProcessor implements ILogFlusher {

	/**
	 * Receives procedures, status events, containers and sync replies. Every handler that touches
	 * output goes through it.
	 */
	private OutputManager mOutputManager;
	/**
	 * Applies preference-change messages and holds the first-run flag set through setFirstRun.
	 */
	private ProcessorPref mPrefProcessor;

	/**
	 * Set only by the byte-order message, and false until one arrives.
	 */
	private boolean mBigEndianServer;
	/**
	 * Holds viewer XML state across messages, so chunks of one procedure must arrive through this
	 * same instance.
	 */
	private ProcedureAggregator mProcAggregator;

	public IpcProcessor(OutputManager outputMgr) {
		mOutputManager = null;
		mPrefProcessor = new ProcessorPref();
		mBigEndianServer = false;
		mProcAggregator = null;

		mOutputManager = outputMgr;
		// The aggregator is handed this processor, so it is created only after the output manager
		// is assigned.
		mProcAggregator = new ProcedureAggregator(this);
	}

	public boolean isBigEndianServer() {
		return mBigEndianServer;
	}

	/**
	 * Returns the aggregator's previous SAX setting, so a caller can restore it later.
	 */
	public boolean setUseSax(boolean useSax) {
		boolean opresult = mProcAggregator.getUseSax();
		mProcAggregator.setUseSax(useSax);
		return opresult;
	}

	/**
	 * Returns false only for an unrecognized type. An ignored message, received while the session
	 * is closing, still returns true.
	 */
	public boolean processIPCMessage(IPCMessage message) {
		boolean opresult = true;

		IPCMessageType msgType = message.getType();
		// if we are shutting down ignore all other messages
		ComponentState
			.trace1(
				"IpcProcessor processIPCMessage msgType=" + msgType, 512);
		// These four types are handled even while the session is closing, so final viewer output,
		// status names and alerts still get through during shutdown.
		boolean isAllowedMessage = (msgType == IPCMessageType.IPCVIEWERXML
						|| msgType == IPCMessageType.IPCMSNAM
						|| msgType == IPCMessageType.IPCMSALERT || msgType == IPCMessageType.IPCMSALERTEXIT);
		// The closing check is skipped for the allowed types, so AppMgr is consulted only for the
		// others.
		boolean isShuttingDown = isAllowedMessage ? false : AppMgr.getAppMgr().isSessionClosing();

		if (!isShuttingDown) {
			if (msgType == IPCMessageType.IPCVIEWERXML) {
                                TraceSettings.tracePerformance("Received ViewerXML msg");		
				processViewerXmlMessage((ViewerXmlMsg) message);
                                TraceSettings.tracePerformance("Processed ViewerXML msg");
			} else if (msgType == IPCMessageType.IPCBPOUT) {
				// nop
			} else if (msgType == IPCMessageType.IPCVIEWERDATA) {
				processViewerDataMessage((ViewerDataMsg) message);
			} else if (msgType == IPCMessageType.IPCVIZML) {
				processViZmlMessage((ViZmlMsg) message);
			} else if (msgType == IPCMessageType.IPCMSGPMMLCONT) {
				processPMMLContainerMessage((PMMLContainerMsg) message);
			} else if (msgType == IPCMessageType.IPCMSGSTATCONT) {
				processStatXMLContainerMessage((StatXMLContainerMsg) message);
			} else if (msgType == IPCMessageType.IPCMSLOG) {
				processLogLineMsg((LogMsg) message);
			} else if (msgType == IPCMessageType.IPCMSCAS
					|| msgType == IPCMessageType.IPCMSITR) {
				processCaseCountMsg((CaseMsg) message);
			} else if (msgType == IPCMessageType.IPCMSTAT) {
				processStatusMsg((StatusMsg) message);
			} else if (msgType == IPCMessageType.IPCMSJNLTEXT) {
				// Journal text is written straight to the shared journal, without going through
				// the output manager.
				SpssJournal.getInstance().write(
					((JournalMsg) message).getJournalString());
			} else if (msgType == IPCMessageType.IPCMSALERT
						|| msgType == IPCMessageType.IPCMSALERTEXIT) {
				// Both alert kinds are cast to TextMsg. The alert text is traced and then
				// dispatched as an error with an empty second argument.
				String alertMsg = ((TextMsg) message).getContentString();
				ComponentState
					.trace1("Backend Error: " + alertMsg, 512);
				ErrorDispatcher.getErrorDispatcher().dispatchError(alertMsg,
					"");
				// Only the exit variant also clears the processor-busy state, after the error has
				// been dispatched.
				if (msgType == IPCMessageType.IPCMSALERTEXIT)
					ComponentState.setProcessorBusy(false);
			} else if (msgType == IPCMessageType.IPCMSALERTINIT) {
				processAlertInitMessage((TextMsg) message);
			} else if (msgType == IPCMessageType.IPCMSNAM) {
				processStatusMessage((TextMsg) message);
			} else if (msgType == IPCMessageType.IPCMSTRN) {
				processTransStatusMessage((MsgTrans) message);
			} else if (msgType == IPCMessageType.IPCMSPENDXF) {
				processPendingTransMessage((PendingTransMsg) message);
			} else if (msgType == IPCMessageType.IPCMSTEMP) {
				processTempTransMessage((BooleanMsg) message);
			} else if (msgType == IPCMessageType.IPCMSBYTEORDER) {
				processEndianMessage((ByteOrderMsg) message);
			} else if (msgType == IPCMessageType.IPCOMSSELECT) {
				processOMSMessage((OmsCmdMsg) message);
			} else if (msgType == IPCMessageType.IPCMSVER) {
				processVersionNumberMsg((TextMsg) message);
			} else if (msgType == IPCMessageType.IPCMSCCF) {
				processCustomCurrencyMsg((CCFMsg) message);
			} else if (msgType == IPCMessageType.IPCMSPRF) {
				processPrefChangeMsg((PrefMsg) message);
			} else if (msgType == IPCMessageType.IPCMSEPOCH) {
				processEpochMsg((EpochMsg) message);
			} else if (msgType == IPCMessageType.IPCMSWRK) {
				processWorkingFileMsg((WorkFileMsg) message);
			} else if (msgType == IPCMessageType.IPCMSTSET) {
				// Like IPCMSINI below, this update of the active data source is skipped while
				// multiple connections run.
				if (!ServerConnectionMgr.isMultipleConnectionsRunning())
					processTSetMsg((TSetMsg) message);
			} else if (msgType == IPCMessageType.IPCMSINI) {
				// Ignore IPCMSINI msg's during a Multiple Connections session.
				if (!ServerConnectionMgr.isMultipleConnectionsRunning())
					processPrIniMsg((ProcessorInitMsg) message);
			} else if (msgType == IPCMessageType.IPCMSMODLOCK) {
				processDEOemLockMsg((BooleanMsg) message);
			} else if (msgType == IPCMessageType.IPCMSLCK) {
				processDELockMsg((DataDictLockMsg) message);
			} else if (msgType == IPCMessageType.IPCMSSYNCREQ) {
				processSyncRequestMsg();
			} else if (msgType == IPCMessageType.IPCMSNON) {
				processCloseProcessorMessage();
			} else if (msgType == IPCMessageType.IPCMSREQ) {
				processRequestDoneMessage((RequestDoneMessage) message);
			} else if (msgType == IPCMessageType.IPCMSGSCRIPTFILE) {
				processScriptMessage((ScriptFileMsg) message);
			} else if (msgType == IPCMessageType.IPCMSPERCONNECT) {
				processPerConnectMessage((PerConnectMsg) message);
			} else if (msgType == IPCMessageType.IPCMSPERCONNECT2) {
				processPerConnectMessage2((PerConnectMsg2) message);
			} else if (msgType == IPCMessageType.IPC_XML) {
				processSimulationFitStatXMLMessage((SimulationFitStatsXMLMsg) message);
			} else if (msgType == IPCMessageType.IPCMSGINTERACTOR){
				processInteractorMessage((InteractorMsg)message);
			}
			else { // unrecognized message
				// The unknown type is traced, and the false result lets the caller tell that the
				// message was not consumed.
				ComponentState
					.trace1("!- Unhandled ipcMessage( " + msgType + " )!", 512);
				opresult = false;
			}
		}

		return opresult;
	}

	public void setFirstRun(boolean b) {
		mPrefProcessor.setFirstRun(b);
	}

	// ***************************************************************************
	// ILogFlusher methods
	// ***************************************************************************
	/**
	 * Flush the log block built in the aggregator.
	 */
	public void flushLog(String logBlock) {
		// Null or empty blocks are dropped here, so processLogMessage never sees an empty string
		// from this path.
		if (logBlock != null && logBlock.length() > 0)
			processLogMessage(logBlock);
	}

	/**
	 * Set log's item width pixels. NOOP. Not implemented.
	 * 
	 * @param logItemWidthPixels
	 *            the number of pixels for log items in containers.
	 */
	public void setLogItemWidth(int logItemWidthPixels) {}

	/**
	 * Set this log's title used for logging. NOOP. Not implemented.
	 * 
	 * @param sTitle
	 *            the title for this log.
	 */
	public void setLogTitle(String sTitle) {}

	/**
	 * Set this log's visibility. NOOP. Not implemented.
	 * 
	 * @param visible
	 */
	public void setLogVisible(boolean visible) {}

	/*
	 * Gets this log's visibility. Always visible.
	 * 
	 * @return boolean is log visible
	 */
	public boolean getLogVisible() {
		return true;
	}

	// ***************************************************************************
	// end of ILogFlusher methods
	// ***************************************************************************

	// ************** UTILITY ****************

	private void processLogMessage(String logMsg) {
		// A leading code point 1 marks a request reply rather than log text. It is routed even
		// while the session is closing, because that check comes after it.
		if (logMsg != null && logMsg.length() > 0 && logMsg.codePointAt(0) == 1) {
			processAsyncRequestResponse(logMsg);
			return;
		}
		if (AppMgr.getAppMgr().isSessionClosing())
			return;

		// Assumes a designated document exists. No null check is made here, unlike in
		// processViewerXmlMessage.
		IOutputDocument outputDoc = mOutputManager.getDesignatedDocument();
		outputDoc.notifyOutputLog(logMsg);
	}

	/**
	 * A null message or a null line becomes an empty string, which skips the reply check and is
	 * then sent to the log as an empty line.
	 */
	private void processLogLineMsg(LogMsg logMsg) {
		String logLine = null;
		if (logMsg != null)
			logLine = logMsg.getLogLine();
		if (logLine == null)
			logLine = "";

		if (logLine.length() > 0 && logLine.codePointAt(0) == 1) {
			processAsyncRequestResponse(logLine);
			return;
		}
		if (AppMgr.getAppMgr().isSessionClosing())
			return;

		// Form feeds are removed and spaces become U+00A0 (the octal escape \240), so the log
		// shows runs of spaces instead of collapsing them. For example, "a  b" is sent with two
		// no-break spaces.
		IOutputDocument outputDoc = mOutputManager.getDesignatedDocument();
		// Remove any form feeds
		if (logLine.contains("\f"))
			logLine = logLine.replace("\f", "");

		logLine = logLine.replace(" ", "\240");
		outputDoc.notifyOutputLog(logLine);
	}

	private void processViewerXmlMessage(ViewerXmlMsg viewerXmlMsg) {
		// Nothing happens until the aggregator reports true for a message. Then exactly one of
		// three outcomes follows: page-setup defaults, a table-look property, or a new procedure.
		if (mProcAggregator.processMsg(viewerXmlMsg)) {
			HeaderItem procHeader = mProcAggregator.buildProcHeader();
			// Page-setup messages only update the manager's defaults, and never add anything to a
			// document.
			if (viewerXmlMsg.isPageSetupMsg()) {
				IPageSetupInfo pageSetupInfo = mProcAggregator
					.acquirePageSetupInfo();
				if (pageSetupInfo != null) {
					mOutputManager.setPageSetupDefaults(pageSetupInfo);
				}
			} else {
				IOutputDocument outputDoc = mOutputManager
					.getDesignatedDocument();
				if (outputDoc != null && procHeader != null) {
					if (viewerXmlMsg.isTableLookMessage()) {
						TableProperties tablePropInfo = mProcAggregator
							.getTableProperties();
						// Table properties are registered under the table-look ID's decimal
						// string, for example ID 7 gives "7".
						OutputDocument.addTableProperty(
							viewerXmlMsg.getTableLookID() + "", tablePropInfo);
					} else if (procHeader.getChildCount() > 0) {
						// A header with no children adds nothing, so empty procedures never reach
						// the document.
						outputDoc.addProcedure(procHeader, true);
					}
				}
			}
                        
			// The aggregator's last log is flushed after the document update, so log text follows
			// its procedure. An empty or null log is ignored by flushLog.
			String logStr = mProcAggregator.acquireLastLog();
			flushLog(logStr);
		}
	}

	private void processStatusMsg(StatusMsg rMsg) {
		mOutputManager.notifyStatusMsgEvent(rMsg);
	}

	private void processViewerDataMessage(ViewerDataMsg vdm) {
		TraceSettings
			.trace1("Received VDP. Id = " + Long.toString(vdm.getVDPId()), 512);
		// The manager supplies the processor for this ID. The length is set before every chunk is
		// appended, so each message restates the total compressed size.
		VariableDataProcessor vdp = mOutputManager
			.getVDP(vdm.getVDPId());
		vdp.setLength(vdm.getCompressedLength());
		vdp.appendCompressedData(vdm.getMsgContent());
	}

	private void processViZmlMessage(ViZmlMsg vizmlMsg) {
		Long vizmlId = vizmlMsg.getViZmlId();
		Long vdpId = vizmlMsg.getVDPId();
		int vizmlSize = vizmlMsg.getCompressedLength();
		ByteBuffer bb = vizmlMsg.getContent();

		// A message with zero IDs, zero size and an empty buffer is a signal to abort all pending
		// visualizations, not a chunk.
		if (vizmlId.longValue() == 0 && vdpId.longValue() == 0
				&& vizmlSize == 0 && bb.limit() == 0) {
			mOutputManager.abortVisualizations();
			return;
		}
		// Chunks for one ID go to the same container, which collects them up to the stated
		// compressed size.
		ViZmlContainer container = mOutputManager.getViZml(vizmlId);
		container.setVDPId(vdpId);
		container.size(vizmlSize);
		container.appendContent(bb);
	}

	private void processPMMLContainerMessage(PMMLContainerMsg pmfMsg) {
		Long vizmlId = pmfMsg.getPMMLContainerId();
		int vizmlSize = pmfMsg.getCompressedLength();
		ByteBuffer bb = pmfMsg.getContent();

		// Only the ID and the buffer are checked here. A zero ID with no content aborts
		// visualizations, just as the ViZml signal does.
		if (vizmlId.longValue() == 0 && bb.limit() == 0) {
			mOutputManager.abortVisualizations();
			return;
		}
		PMMLContainer container = mOutputManager.getPMMLContainer(vizmlId);
		container.size(vizmlSize);
		container.appendContent(bb);
	}

	private void processStatXMLContainerMessage(StatXMLContainerMsg sxmlMsg) {
		Long vizmlId = sxmlMsg.getStatXMLContainerId();
		int vizmlSize = sxmlMsg.getCompressedLength();
		ByteBuffer bb = sxmlMsg.getContent();

		// Same abort test as for PMML containers. A non-empty chunk is appended to the container
		// that the manager holds for its ID.
		if (vizmlId.longValue() == 0 && bb.limit() == 0) {
			mOutputManager.abortVisualizations();
			return;
		}
		StatXMLContainer container = mOutputManager.getStatXMLContainer(vizmlId);
		container.size(vizmlSize);
		container.appendContent(bb);
	}

	private void processSimulationFitStatXMLMessage(SimulationFitStatsXMLMsg simFitStatsXMLMsg) {
		mOutputManager.setSimulationFitStats(simFitStatsXMLMsg);
	}

	private void processInteractorMessage(InteractorMsg interMsg) {
		mOutputManager.notifyInteractorMsgEvent(interMsg);
	}

	private void processPrIniMsg(ProcessorInitMsg pMsg) {
		// Takes the active backend document, not the active UI document. A missing ID, data source
		// or trends info skips the update quietly.
		LocallyUniqueId docId = DataMgr.getDataMgr().getActiveBackendDocumentId();

		if (docId != null) {
			ISpssDataSrc pDataSrc = (ISpssDataSrc) DataMgr
				.getDataMgr().getDataSource(docId);
			if (pDataSrc != null) {
				if (pDataSrc.getTrendsInfo() != null) {
					pDataSrc.getTrendsInfo().setSysMis(pMsg.getSysmis()
						.getNum());
				}
			}
		}
	}

	private void processPrefChangeMsg(PrefMsg pMsg) {
		// Preferences are applied only when the message asks for the registry to be updated.
		// Otherwise the message is dropped.
		if (pMsg.getUpdateRegistry()) {
			mPrefProcessor.processPrefChangeMsg(pMsg);
		}
	}

	private void processSyncRequestMsg() {
		mOutputManager.sendSyncResponseMsg();
	}

	private void processCaseCountMsg(CaseMsg caseMsg) {
		mOutputManager.notifyCaseCountEvent(caseMsg);
	}

	private void processCustomCurrencyMsg(CCFMsg ccfMsg) {
		// Currency formats are only traced, and no client state changes.
		ComponentState
			.trace1("CCFMsg: " + ccfMsg.getCCFormat().name() + " '"
							+ ccfMsg.getFormatString() + "'", 512);
	}

	private void processOMSMessage(OmsCmdMsg omsMsg) {
		mOutputManager.getOmsManager().processOmsMessage(omsMsg);
	}

	private void processVersionNumberMsg(TextMsg textMsg) {
		// Only the major version, the value divided by 100, is compared. For example, client 2310
		// and server 2399 both give 23 and pass, while server 2401 gives 24 and raises error -31.
		// Content that is not numeric makes Integer.valueOf throw.
		int version = Integer.valueOf(VersionInfo.getStartParamsVersionString())
						.intValue();

		int svrVersion = Integer.valueOf(textMsg.getContentString()).intValue();

		// The server's version string is recorded before the comparison, so it is kept even when
		// the versions differ.
		VersionInfo.setOutputFileVersionNumber(textMsg.getContentString());

		// Only care if major version is different
		if ((version / 100) != (svrVersion / 100)) {
			String desc = CoreResUtil.getString("ERR_VERSION_MISMATCH_ERROR");
			ErrorDispatcher.getErrorDispatcher().dispatchError(
				desc, (short) -31,
				String.format("Client=%d, server=%d", version, svrVersion));
		}
	}

	private void processRequestDoneMessage(RequestDoneMessage reqDoneMsg) {
		String msg = reqDoneMsg.getString();
		// Only strings marked with code point 1 are used. Any other request-done text is ignored.
		if (msg != null && msg.length() > 0 && msg.codePointAt(0) == 1) {
			processAsyncRequestResponse(msg);
		}
	}

	private void processScriptMessage(ScriptFileMsg scriptMsg) {
		// The optional parameter is published through AppMgr before the engine starts, so the
		// script can read it.
		AppMgr.setScriptParameter(scriptMsg.getOptionalParameter());

		ScriptEngine scriptEngine = null;
		try {
			scriptEngine = ScriptEngine.getScriptEngine();
			scriptEngine.setIsRunSCRIPTSyntax(true);
			scriptEngine.setSelectedPythonVersion(scriptMsg.getOptionalPythonVer());
			scriptEngine.runScript(scriptMsg.getFileSpec());
			// Blocks this thread until the script finishes, so later IPC messages wait behind the
			// script. Any exception from the engine is discarded.
			scriptEngine.waitForScript();
			scriptEngine.setIsRunSCRIPTSyntax(false);
		} catch (Exception e) {
		}
	}

	private void processPerConnectMessage(PerConnectMsg perConnectMsg) {
		// The older connect message is wrapped in the second form, so both message types share one
		// path.
		PerConnectMsg2 perConnectMsg2 = new PerConnectMsg2(perConnectMsg);
		processPerConnectMessage2(perConnectMsg2);
	}

	private void processPerConnectMessage2(PerConnectMsg2 perConnectMsg) {
		RepositoryConnectionDescriptor descriptor = null;

		String http = perConnectMsg.getUsingSSL() ? "https://" : "http://";
		String url = http + perConnectMsg.getPESHostName() + ":" + perConnectMsg.getPortNumber() + perConnectMsg.getPESContext();
		String userName = perConnectMsg.getPESUserName();
		String provider = perConnectMsg.getPESProvider();
		String password = perConnectMsg.getPESPassword();
		// A provider of "Native", compared without regard to case, gets an empty domain. Any other
		// provider first gets a descriptor without a domain, which is used to look the provider
		// up.
		if (!provider.equalsIgnoreCase("Native")) { // Provider sub-value?
			// Yes. Attempt to resolve provider from full identifier or name.
			descriptor = new RepositoryConnectionDescriptor(url, userName,
				null, password);
			ProviderInfo providerInfo = descriptor
				.getProviderInfoById(provider);
			if (providerInfo != null) {
				String providerDomain = providerInfo.getProviderDomain();
				if (providerDomain != null && providerDomain.length() > 0) {
					// Got provider information; use it unless the user name
					// already carries the domain.
					if (!userName.startsWith(providerDomain + "/")) {
						String providerKey = providerInfo.getProviderKey();
						descriptor = new RepositoryConnectionDescriptor(url,
							userName, providerDomain, password, providerKey);
					}
				}
			}
		} else
			// Native (non-federated) authentication.
			descriptor = new RepositoryConnectionDescriptor(url, userName, "",
				password, provider);

		int ver = 0, statusCode = 0;

		boolean validate = false;
		// Validate with the user name and password when a user name is given
		if (userName != null && userName.length() > 0) {
			validate = RepositoryConnection.isValidDescriptor(descriptor);
		} else {
			validate = Repository
				.validateDescriptor(descriptor);
		}

		if (validate) {
			try {
				Repository repository = PES_Repository.getRepository();
				// With no repository yet, one is built from the message's details and the login
				// count is raised.
				if (repository == null) {
					// Create new PES connection in front-end and attempt to
					// connect using back-end PES details.
					ComponentState
						.trace1("PerConnectMessage: No existing PES connection in front-end, using back-end details from IPC message.", 512);

					PES_Repository
						.setRepository(new Repository(descriptor));
					PESBrowser.incrementLoginCount();
				} else {
					// Test existing PES connection in front-end.
					RepositoryConnectionDescriptor repoDesc = repository
						.getRepositoryConnectionDescriptor();

					// Host, user, domain and port are compared. A difference in any one of them
					// replaces the repository, while the login count is raised whether or not they
					// match.
					boolean match = descriptor.getHostName().equals(
						repoDesc.getHostName())
						&& descriptor.getUserName().equals(
							repoDesc.getUserName())
						&& descriptor.getDomainName().equals(
							repoDesc.getDomainName())
						&& descriptor.getPortNumber() == repoDesc
							.getPortNumber();

					// If PES details are different to those stored in the
					// current repository then (re)create connection.
					if (false == match) { // Reconnect?
						ComponentState
							.trace1("PerConnectMessage: Existing PES connection in front-end, but different back-end details - reconnect using back-end details from IPC message.", 512);

						PES_Repository
							.setRepository(new Repository(descriptor));
					}

					PESBrowser.incrementLoginCount();
				}
			} catch (RepositoryServerConnectionFailedException e) {
			}
		}
	}

	private void processWorkingFileMsg(WorkFileMsg wrkFileMsg) {
		// Working-file and epoch messages are only traced.
		ComponentState
			.trace1("WorkFileMsg: fileType=" + wrkFileMsg.getFileType()
							+ " , fileName=" + wrkFileMsg.getFileName(), 512);
	}

	private void processEpochMsg(EpochMsg epMsg) {
		ComponentState
			.trace1("EpochMsg: epochType=" + epMsg.getEpochType()
							+ " , value=" + epMsg.getEpoch0(), 512);
	}

	private void processAlertInitMessage(final TextMsg tmsg) {
		// The alert is handled later on the Swing event thread, because it may prompt the user and
		// close frames.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try {
					if (mOutputManager.processUserAlert(tmsg
						.getContentString(), true, true)) {
						DataServerProxy dataProxy = DataServerProxy
							.getDataProxy();
						// The server object is read before disconnecting, so the same server can
						// be reconnected at the end.
						ServerObject serverObject = DataServerProxy
							.getDataProxy().getServerObject();
						dataProxy.disconnect(false);

						final DataMgr dataMgr = DataMgr.getDataMgr();
						final int count = dataMgr.getDataDocumentCount();
						// Save prompts are turned off for every open data document, so closing the
						// session does not stop to ask the user.
						for (int i = 0; i < count; ++i) {
							IDataDocument doc = dataMgr.getDataDocument(i);
							if (doc != null) {
								doc.setPromptToSaveFlag(false);
							}
						}

						// Close the session data; close all frames if that fails
						if (!AppMgr.getAppMgr().closeSessionData(true))
							AppMgr.getAppMgr().getUIAgent().closeAllFrames(
								false);

						// Reconnects only on the path where the alert handler returned true. Any
						// exception is printed and ends the sequence wherever it happened.
						dataProxy.connect(serverObject);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void processDELockMsg(DataDictLockMsg ddlMsg) {
		// Dictionary-lock and edit-lock messages are only traced.
		ComponentState.trace1("IPCMSLCK: " + ddlMsg.getMsgVal(), 512);
	}

	private void processDEOemLockMsg(BooleanMsg boolMsg) {
		ComponentState.trace1("IPCMSMODLOCK: " + boolMsg.getBoolVal(), 512);
	}

	private void processTSetMsg(TSetMsg tsetMsg) {
		// Same lookup chain as processPrIniMsg, but this sets the maximum number of new variables
		// on the trends info.
		LocallyUniqueId docId = DataMgr.getDataMgr().getActiveBackendDocumentId();

		if (docId != null) {
			ISpssDataSrc pDataSrc = (ISpssDataSrc) DataMgr
				.getDataMgr().getDataSource(docId);

			if (pDataSrc != null) {
				if (pDataSrc.getTrendsInfo() != null) {
					pDataSrc.getTrendsInfo().setMaxNewVars(
						tsetMsg.getMxnewvar());
				}
			}
		}
	}

	private void processAsyncRequestResponse(String progressStr) {
		if (progressStr.codePointAt(0) == 1) {
			if (progressStr.indexOf("REQUEST ") > -1) {
				HashMap<Integer, Thread> responseList = mOutputManager
					.getEchoResponseItems();
				// skip the leading control character and "REQUEST "
				int sublen = "REQUEST ".length() + 1;
				Integer reqno = Integer.valueOf(progressStr.substring(sublen));
				// Requests with no registered thread are ignored. Removing the entry before the
				// interrupt means each waiting thread is interrupted at most once.
				if (responseList.containsKey(Integer.valueOf(reqno.intValue()))) {
					// Interrupt the thread waiting for this request's response.
					synchronized (this) {
						Thread reqThread = responseList.get(Integer
							.valueOf(reqno));
						responseList.remove(Integer.valueOf(reqno));
						reqThread.interrupt();
					}
				}
			}
		} else {
			assert (false);
		}
	}

	private void processStatusMessage(TextMsg textMsg) {
		// The trace string is built only when trace level 512 is on. The status text goes to the
		// manager either way.
		if (ComponentState.getTrace(512)) {
			ComponentState.trace("IPCMSNAM: ( " + textMsg.getContentString()
							+ " )");
		}
		mOutputManager.notifyStatusEvent(textMsg.getContentString());
	}

	private void processEndianMessage(ByteOrderMsg endianMsg) {
		// Stored for isBigEndianServer. Nothing in this class reorders bytes itself.
		mBigEndianServer = endianMsg.isBigEndianServer();
	}

	private void processTransStatusMessage(MsgTrans transMsg) {
		ComponentState
		.trace1("Unhandled TransStatusMessage: " + transMsg.getErrorMsg(), 512);		
	}

	private void processPendingTransMessage(PendingTransMsg pxfmsg) {
		// Takes the active backend document, and does nothing without a document or data source.
		LocallyUniqueId docId = DataMgr.getDataMgr().getActiveBackendDocumentId();

		if (docId != null) {
			ISpssDataSrc pDataSrc = (ISpssDataSrc) DataMgr
				.getDataMgr().getDataSource(docId);

			if (pDataSrc != null) {
				pDataSrc.setPendingTransformation(pxfmsg.hasPendingTrans());
			}
		}
	}

	private void processTempTransMessage(BooleanMsg boolmsg) {
		// Unlike the pending-transformation handler, this uses the active document ID, not the
		// backend one.
		LocallyUniqueId docId = DataMgr.getDataMgr().getActiveDocumentId();

		if (docId != null) {
			ISpssDataSrc pDataSrc = (ISpssDataSrc) DataMgr
				.getDataMgr().getDataSource(docId);

			if (pDataSrc != null) {
				pDataSrc.setTempTransformation(boolmsg.getBoolVal());
			}
		}
	}

	private void processCloseProcessorMessage() {
		// The processor is marked unavailable before listeners receive the FIN status.
		ComponentState.setProcessorAvailable(false);
		mOutputManager.notifyStatusEvent("FIN");
	}
}
