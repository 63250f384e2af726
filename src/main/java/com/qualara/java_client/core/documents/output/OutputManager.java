package com.qualara.java_client.core.documents.output;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.qualara.bagpipe.factory.BPFactory;
import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.comp_util.OutputCrypt;
import com.qualara.java_client.core.comp_util.PES_Repository;
import com.qualara.java_client.core.comp_util.PassEncrypt;
import com.qualara.java_client.core.comp_util.PesFile;
import com.qualara.java_client.core.documents.AppMgr;
import com.qualara.java_client.core.documents.DocType;
import com.qualara.java_client.core.documents.MRUMgr;
import com.qualara.java_client.core.documents.output.OMS.OmsManager;
import com.qualara.java_client.core.documents.output.export.ExportOutputMgr;
import com.qualara.java_client.core.documents.output.modify.ModifyOutputMgr;
import com.qualara.java_client.core.documents.output.modify.OutputTableCells;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.core.error_handler.ErrorDispatcher;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.script.ScriptingUtil;
import com.qualara.java_client.core.server.DataReadThread;
import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.java_client.core.server.IServerComm;
import com.qualara.java_client.core.server.MsgReceiverThread;
import com.qualara.java_client.core.server.messages.DataMsgWrapper;
import com.qualara.java_client.core.server.messages.IDataMsg;
import com.qualara.java_client.core.server.messages.SyncDataMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgCombined;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgExportOutput;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgExtSyntaxSpecChange;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgModifiedCellsStyle;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgModifyOutput;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgNewLocale;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgOutputControllerRequest;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgOutputControllerResponse;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgOutputDocument;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgPasswordError;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgQueryClientFileSpec;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgQueryConvertViZTemplate;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgRespClientFileSpec;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgRespConvertViZTemplate;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgRespExportOutput;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgRespModifiedCellsStyle;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgRespModifyOutput;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgSyncAck;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgSyntaxError;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.CaseMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.IPCMessage;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.IPCMessageType;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.InteractorMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.SimulationFitStatsXMLMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.StatusMsg;
import com.qualara.java_client.core.server.packages.BackendPkg;
import com.qualara.java_client.core.server.packages.IPackageListener;
import com.qualara.java_client.core.server.packages.IPkgMgrListener;
import com.qualara.java_client.core.server.packages.PackageMgr;
import com.qualara.java_client.core.webapp.ServerConnectionMgr;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.uitools.util.PASWFileUtil;
import com.qualara.uitools.util.TraceSettings;
import com.qualara.vizconverter.VizConverter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.jar.JarInputStream;

import javax.swing.SwingUtilities;

/**
 * Routes output traffic between the command server's backend package and the open Viewer
 * documents. It keeps the document list, the designated document, a unique name for each document,
 * and per-reference caches of server content.
 */
public class OutputManager implements IOutputManager, IPackageListener, IPkgMgrListener
{
	/**
	  * Singleton getter
	  * @return singleton instance
	  */
	public static OutputManager getOutputManager()
	{
		// With a single server connection, every caller shares the one lazily built instance. With
		// several connections, each connection owns its own manager, so the right one can only be
		// found from the thread doing the work.
		if (!ServerConnectionMgr.isMultipleConnectionsRunning())
		{
			return OutputManagerHolder.OUTPUT_MANAGER;
		}
		Thread currentThread = Thread.currentThread();
		
		if (currentThread instanceof DataReadThread)
		{
			DataReadThread dataReadThread = (DataReadThread)currentThread;
			IServerComm serverComm = dataReadThread.getServerConnection();
			return serverComm.getOutputManager();		
		}
		else if (currentThread instanceof MsgReceiverThread)
		{
			MsgReceiverThread msgThread = (MsgReceiverThread)currentThread;
			IServerComm serverComm = msgThread.getServerConnection();
			return serverComm.getOutputManager();		
		}
		else
		{
			// Any other thread gets null once multiple connections run. Callers on such threads
			// must cope with a null manager. The trace is skipped in server-admin mode, where this
			// case is expected.
			if (!DataServerProxy.isServerAdmin())
			{
				ComponentState.trace1("ERROR: Unknown Thread in getOutputManager", 15);
			}
			
			return null;
		}
	}
	
	public OmsManager getOmsManager()
	{
		return mOmsManager;
	}

	/**
	 * The holder idiom defers building the shared instance until first use. The JVM's
	 * class-initialisation guarantees make that construction happen once, even when several
	 * threads race.
	 */
	private static class OutputManagerHolder
	{
		static final OutputManager OUTPUT_MANAGER = new OutputManager();
	}
	
	/**
	 * Each warning pairs a "^1"-style message, handed to the server as the error text of a
	 * response, with a resource key used for local alerts. INVALID_WARNING has an empty message,
	 * so a response built from it carries no error.
	 */
	private enum Warning 
	{
		ALREADY_OPEN(					"File '^1' already open.", 
										"ERR_OUTPUT_ALREADY_OPEN"),
		WRONG_FILE_TYPE(				"File: '^1' The file is not a Viewer document.", 
										"ERR_OUTPUT_WRONG_FILE_TYPE"),
		FILE_MISSING(					"Output FILE='^1' does not exist.", 
										"ERR_OUTPUT_FILE_MISSING"),
		READ_ONLY_FILE(					"Cannot write to OUTFILE='^1'. File is read only.", 
										"ERR_OUTPUT_READ_ONLY_FILE"),
		FILE_IN_USE(					"Cannot write to OUTFILE='^1'. File is open in another window.", 
										"ERR_OUTPUT_FILE_IN_USE"),
		INVALID_SPEC(					"Invalid file specification for OUTFILE='^1'", 
										"ERR_OUTPUT_INVALID_SPEC"),
		NAME_NOT_FOUND(					"Output document NAME='^1' does not exist.", 
										"ERR_OUTPUT_NAME_NOT_FOUND"),
		SAVE_FAILED(					"Failed to save document. '^1'", 			
										"ERR_OUTPUT_SAVE_FAILED"),
		OPEN_FAILED(					"Failed to open document. '^1'", 			
										"ERR_OUTPUT_OPEN_FAILED"),
		INVALID_WARNING(				"", 
										"ERR_OUTPUT_INVALID_WARNING"),
		OPEN_PASSWORD_EMPTY(			"Failed to open document. Empty passwords are not allowed. '^1'", 
										"ERR_OUTPUT_OPEN_PASSWORD_EMPTY"),
		OPEN_PASSWORD_TOO_LONG(			"Failed to open document. Passwords longer than 10 characters are not allowed. '^1'", 
										"ERR_OUTPUT_OPEN_PASSWORD_TOO_LONG"),		
		SAVE_PASSWORD_EMPTY(			"Failed to save document. Empty passwords are not allowed. '^1'", 
										"ERR_OUTPUT_SAVE_PASSWORD_EMPTY"),
		SAVE_PASSWORD_TOO_LONG(			"Failed to save document. Passwords longer than 10 characters are not allowed. '^1'", 
										"ERR_OUTPUT_SAVE_PASSWORD_TOO_LONG"),
		OPEN_PASSWORD_FAILED(			"The password entered is not correct. Make sure the Caps Lock key is off and use the correct capitalization.", 			
										"ERR_FILE_OPEN_PASSWORD_FAILED");

	
		private Warning(String sbb, String alertKey)
		{
			this.sbb = sbb;
			this.alert = alertKey;
		}
		
		public String sbbKey() { return sbb; }
		public String alertKey() { return alert; }
		
		private final String sbb;
		private final String alert;
	}
	
	/**
	 * Status codes returned by the export and modify managers. Only the WAIT values are checked
	 * here; they mean the response is sent later rather than now.
	 */
	public static final short EXPORT_OUTPUT_SUCCESS = 0;
	public static final short EXPORT_OUTPUT_FAILURE = 1;
	public static final short EXPORT_OUTPUT_WAIT = 2;
	public static final short MODIFY_OUTPUT_SUCCESS = 3;
	public static final short MODIFY_OUTPUT_FAILURE = 4;
	public static final short MODIFY_OUTPUT_WAIT = 5;
	
	/**
	 * A private type used only as a monitor for the document list, the name map and the designated
	 * document, kept apart from the lock on this object.
	 */
	private final static class DocLock{}
	
	private final DocLock DOC_LOCK = new DocLock();

	/** The monitor of the document list, which a document holds while it opens. */
	public Object getDocumentLock()
	{
		return DOC_LOCK;
	}
	/**
	 * Holds the reason for the most recent failed open or save. Several methods reset it to null
	 * at their start and read it back after a failure, so it only describes the latest call.
	 */
	private Warning mOutputErrorMsg = Warning.INVALID_WARNING;
	/** Command server's backend package. */
	private BackendPkg mBackendPackage = null;
	private OmsManager mOmsManager = new OmsManager();
	
	/** Manages processing of IPC messages */
	private IpcProcessor mIpcProcessor = new IpcProcessor(this);
	
	/** The documents */
	private Vector<IOutputDocument> mDocuments = new Vector<IOutputDocument>();
	
	/** Currently designated document */
	private IOutputDocument mDesignatedOutputDocument = null;
	
	/** User-interface listener for events */
	private Vector<IOutputListener> mOutputListeners = new Vector<IOutputListener>();

	/** counters for generating names of untitled documents */
	private int mUntitledCounter = 1;
	/**
	 * Unlike mUntitledCounter, this counter feeds the unique document names that the command
	 * server matches against.
	 */
	private int mOuputDocumentNameCounter = 1;
	
	/** Page Setup dialog defaults */
	private IPageSetupInfo mPageSetupDefaults = new PageSetupInfo();
	
	/** List of echoed commands */
	private HashMap<Integer, Thread> mEchoResponseItems = new HashMap<Integer, Thread>();
	
	/** Caches ViZml content from the server */
	private HashMap<Long, ViZmlContainer> mViZmlCache = new HashMap<Long, ViZmlContainer>();
	/** Caches variable data from the server */
	private HashMap<Long, VariableDataProcessor> mVDPCache = new HashMap<Long, VariableDataProcessor>();
	
	private HashMap<Long, PMMLContainer> mPMMLContainerCache = new HashMap<Long, PMMLContainer>();
	private HashMap<Long, StatXMLContainer> mStatXMLContainerCache = new HashMap<Long, StatXMLContainer>();
	

	/** Caches document names */
	private HashMap<IOutputDocument, String> mOutputDocNamesMap = new HashMap<IOutputDocument, String>();
	
	/** Export manager */
	private ExportOutputMgr mExportOutputMgr;
	
	private IVersionCheckListener mVersionCheckListener;
	private SimulationFitStatsXMLMsg mSiFitStatsMsg;
	private IOutputDocument.Minimized mMinimized =IOutputDocument.Minimized.OFF;
	
	public void abortVisualizations()
	{
		for (IOutputListener outputListener : mOutputListeners)
		{
			outputListener.abortVisualizations();
		}
	}
	/**
	 * Returns an instance of <code>VariableDataProcessor</code>. Return one from the cache or create
	 * one as needed.
	 * @param aReferenceID the reference id for the variable data processor to get.
	 * @return a <code>VariableDataProcessor</code> that is currently in the cache or a new one if
	 *  that reference id isn't present in the cache.
	 */
	public VariableDataProcessor getVDP(long aReferenceID)
	{
		// Get-or-create: the first request for a reference id makes an empty processor and caches
		// it. Later requests return the same object until removeVDP drops it.
		VariableDataProcessor retval = (VariableDataProcessor)mVDPCache.get(aReferenceID);
		if (retval == null)
		{
			TraceSettings.tracePerformance("Add VDP ref: " + aReferenceID);

			retval = new VariableDataProcessor(aReferenceID);
			mVDPCache.put(aReferenceID, retval);
		}
		return retval;
	}
	
	/**
	 * Finds the specified <code>VariableDataProcessor</code>
	 * @param aReferenceID the reference id for the variable data processor to find.
	 * @return a <code>VariableDataProcessor</code> that is currently in the cache or null
	 * if not present.
	 */
	public VariableDataProcessor findVDP(long aReferenceID)
	{
		return (VariableDataProcessor)mVDPCache.get(aReferenceID);
	}
	
	/**
	 * Adds the specified <code>VariableDataProcessor</code> to the VDP collection, using the
	 * specified reference id
	 * @param aReferenceID the reference id for the variable data processor to add.
	 * @param aVDP the variable data processor to add.
	 */
	public void addVDP(long aReferenceID, VariableDataProcessor aVDP)
	{
		mVDPCache.put(aReferenceID, aVDP);
	}

	/**
	 * Removes the <code>VariableDataProcessor</code> with the given reference id.
	 * @param aReferenceID the reference id of the variable data processor to remove.
	 * @return true if succeeded
	 */
	public boolean removeVDP(long aReferenceID)
	{
		return mVDPCache.remove(aReferenceID) != null;
	}
	
	/**
	 * Creates a new <code>VariableDataProcessor</code> for the given reference id with the
	 * specified buffer, unless one already exists for that id. 
	 * @param aReferenceID the reference id to process.
	 * @param aBuffer the buffer to process.
	 */
	public void createVDP(long aReferenceID, ByteBuffer aBuffer)
	{
		// Does nothing if the id is already cached, so a repeated buffer for the same id neither
		// resets nor appends data. The length is taken from the whole backing array, not from the
		// buffer's remaining bytes.
		if (findVDP(aReferenceID) == null)
		{
			VariableDataProcessor vdp = new VariableDataProcessor(aReferenceID);
			mVDPCache.put(aReferenceID, vdp);
			vdp.setLength(aBuffer.array().length);
			vdp.appendCompressedData(aBuffer);
		}
	}
	
	/**
	 * The ViZml, PMML and StatXML caches follow the same get-or-create rule as getVDP, keyed by
	 * the server reference id.
	 */
	public ViZmlContainer getViZml(Long aReferenceID)
	{
		ViZmlContainer retval = mViZmlCache.get(aReferenceID);
		if (retval == null)
		{
			TraceSettings.tracePerformance("Add ViZml ref: " + aReferenceID);

			retval = new ViZmlContainer(aReferenceID);
			mViZmlCache.put(aReferenceID, retval);
		}
		return retval;
	}
	
	public PMMLContainer getPMMLContainer(Long aReferenceID)
	{
		PMMLContainer retval = mPMMLContainerCache.get(aReferenceID);
		if (retval == null)
		{
			TraceSettings.tracePerformance("Add PMMLContainer ref: " + aReferenceID);

			retval = new PMMLContainer(aReferenceID);
			mPMMLContainerCache.put(aReferenceID, retval);
		}
		return retval;		
	}
	
	public StatXMLContainer getStatXMLContainer(Long aReferenceID)
	{
		StatXMLContainer retval = mStatXMLContainerCache.get(aReferenceID);
		if (retval == null)
		{
			TraceSettings.tracePerformance("Add StatXMLContainer ref: " + aReferenceID);

			retval = new StatXMLContainer(aReferenceID);
			mStatXMLContainerCache.put(aReferenceID, retval);
		}
		return retval;		
	}
	
	@Deprecated
	public boolean addViZml(Long aReferenceID, ViZmlContainer aContainer)
	{
		// Refuses to overwrite an existing entry and returns false, leaving the cached container
		// in place.
		if (mViZmlCache.containsKey(aReferenceID))
		{
			ComponentState.trace1("ERROR: Attempting to add a ViZml of the same id!", 512);
			return false;
		}
		else
		{
			mViZmlCache.put(aReferenceID, aContainer);
		}
		return true;
	}
	
	public boolean removeViZml(Long aReferenceID)
	{
		return mViZmlCache.remove(aReferenceID) != null;
	}	
	
	public boolean removePMMLContainer(Long aReferenceID)
	{
		return mPMMLContainerCache.remove(aReferenceID) != null;
	}
	
	public boolean removeStatXMLContainer(Long aReferenceID)
	{
		return mStatXMLContainerCache.remove(aReferenceID) != null;
	}	
		
	public boolean isBigEndianServer()
	{
		return mIpcProcessor.isBigEndianServer();
	}

	/**
	 * Specifies if the supplied echo response id exists.  
	 */
	public boolean hasEchoResponseId(int aID)
	{
		synchronized(this)
		{
			return mEchoResponseItems.containsKey(aID);
		}
	}

	/** Returns a copy of the page setup defaults */
	public IPageSetupInfo getPageSetupDefaults()
	{
		// Callers get a clone, so editing the returned setup leaves the defaults unchanged. When
		// the defaults are some other IPageSetupInfo type, or the clone fails, the shared instance
		// itself is returned.
		IPageSetupInfo setup = mPageSetupDefaults;
		if (mPageSetupDefaults instanceof PageSetupInfo)
		{
			try 
			{
				setup = ((PageSetupInfo)mPageSetupDefaults).clone();
			} 
			catch (CloneNotSupportedException e) 
			{
				e.printStackTrace();
			}			
		}
		else
		{
			TraceSettings.trace1("Suspicious page setup info!", 15);
		}
		return setup;
	}	
	
	
	public void setSimulationFitStats(SimulationFitStatsXMLMsg aFitStats)
	{
		mSiFitStatsMsg = aFitStats;
	}
	
	public ByteBuffer getSimulationFitStatsXML()
	{
		// Null until a fit-stats message has been stored.
		if(mSiFitStatsMsg != null)
			return mSiFitStatsMsg.getContent();
		return null;
	}
	
	/** Sets the page setup defaults */
	public void setPageSetupDefaults(IPageSetupInfo aInfo)
	{
		mPageSetupDefaults = aInfo;
	}	

	/**
	 * Process messages from the OutputManager side of CommandServer.
	 * 
	 * @param aMsgWrapper - the data message wrapper.
	 * @return true if the message was processed. returns false otherwise.
	 */
	public boolean processMessage(DataMsgWrapper aMsgWrapper)
	{
		boolean retval = false;

		try
		{
			IDataMsg dataMsg = aMsgWrapper.getDataMsg();
					
			// A combined message bundles IPC messages with a data payload. The IPC part is always
			// processed. The payload goes to BPFactory only outside server-admin mode, and in
			// Statistics Portal mode only when the call is not on a MsgReceiverThread.
			if (dataMsg.signature().equals("VSerializable::SpsswMsgCombined"))
			{
				SpsswMsgCombined combinedMsg = (SpsswMsgCombined)dataMsg;

				// The iterator is rewound so that all bundled IPC messages are seen, even if the
				// message was iterated before.
				combinedMsg.resetIterator();
				retval = true;
				
				IPCMessage ipcMessage = combinedMsg.getNextIPCMessage();
				while (ipcMessage != null)
				{
					mIpcProcessor.processIPCMessage(ipcMessage);
					ipcMessage = combinedMsg.getNextIPCMessage();
				}
			
				Thread	currentThread = Thread.currentThread();
				
				if (!DataServerProxy.isServerAdmin() 
				&& (!DataServerProxy.isStatisticsPortal() || !(currentThread instanceof MsgReceiverThread)))
				{
					synchronized (LightPivotTable.getTableLock())
						{
				// hold the pivot table lock while passing the data to BPFactory
				BPFactory instance = BPFactory.get();
				instance.ProcessMessage(combinedMsg.getData());
						}
				}
			}
			else if (dataMsg.signature().equals("VFramework::VSynchronousData"))
			{
				SyncDataMsg syncMessage = (SyncDataMsg)dataMsg;
				IDataMsg callMsg = syncMessage.getCallMessage();

				if (callMsg.signature().equals("VSerializable::SpsswMsgQueryClientFileSpec"))
				{
					processFileSpecRequestMsg(((SpsswMsgQueryClientFileSpec)callMsg).getFileSpec());
					retval = true;
				}

				// This check starts a new if-chain, separate from the file-spec check above.
				if (callMsg.signature().equals("VSerializable::SpsswMsgQueryConvertViZTemplate"))
				{
					processVizTemplateMessage(syncMessage);
					retval = true;
				}
				else if (	callMsg instanceof SpsswMsgOutputControllerRequest &&
							callMsg.signature().equals("VSerializable::SpsswMsgOutputControllerRequest"))
				{
					processOutputControllerRequestMsg((SpsswMsgOutputControllerRequest)callMsg);
					retval = true;
				}
				else if (	callMsg instanceof SpsswMsgExportOutput &&
							callMsg.signature().equals("VSerializable::SpsswMsgExportOutput"))
				{
					processExportOutputRequestMsg((SpsswMsgExportOutput)callMsg);
					retval = true;
				}
				else if (	callMsg instanceof SpsswMsgModifyOutput &&
							callMsg.signature().equals("VSerializable::SpsswMsgModifyOutput"))
				{
					final SpsswMsgModifyOutput request = (SpsswMsgModifyOutput)callMsg;
					// Modify requests run later on the Swing event thread because they change
					// Viewer tables. The method reports the message as handled before that work
					// runs.
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							processModifyOutputRequestMsg(request);
						}
					});
					retval = true;
				}
				else if (	callMsg instanceof SpsswMsgModifiedCellsStyle &&
							callMsg.signature().equals("VSerializable::SpsswMsgModifiedCellsStyle"))
				{
					processModifiedCellsStyle((SpsswMsgModifiedCellsStyle)callMsg);
				}
			}
			else if (dataMsg.signature().equals("VSerializable::SpsswMsgNewLocale"))
			{
				processNewLocaleMsg((SpsswMsgNewLocale)dataMsg);
				retval = true;
			}
			else if (dataMsg.signature().equals("VSerializable::SpsswMsgSyntaxError"))
			{
				processSyntaxErrorMsg((SpsswMsgSyntaxError)dataMsg);
				retval = true;
			}
			else if (dataMsg.signature().equals("VSerializable::SpsswMsgPasswordError"))
			{
				processPasswordErrorMsg((SpsswMsgPasswordError)dataMsg);
				retval = true;				
			}
			else if (dataMsg.signature().equals("VSerializable::SpsswMsgExtSyntaxSpecChange"))
			{
				processExtSyntaxSpecChangeMsg((SpsswMsgExtSyntaxSpecChange)dataMsg);
				retval = true;				
			}
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		catch (AssertionError ae)
		{
			ae.printStackTrace();
		}
		
		return retval;
	}

	/**
	 * Called when a package is initialized; caches the backend package and listens to it. 
	 */
	public void initializePackage(String aPackageName)
	{
		// Only the SpsswPackage matters. Closing first removes this listener from any earlier
		// package instance, so a re-initialised package never holds a second registration.
		if (aPackageName.equals("SpsswPackage"))
		{
			synchronized(this)
			{
				closePackage(aPackageName);
				
				// cache the backend package
				mBackendPackage = (BackendPkg)PackageMgr.getPkgMgr().getPackage(null, "SpsswPackage");
				
				// listen for messages
				if (mBackendPackage != null)
				{
					mBackendPackage.addPackageListener(this);
				}
			}
		}
	}
	
	/** 
	 * Called when a package is shut down, so that any package specific initializations
	 * are undone. 
	 */
	public void closePackage(String aPackageName)
	{
		if (aPackageName.equals("SpsswPackage"))
		{
			synchronized(this)
			{
				if (mBackendPackage != null)
				{
					mBackendPackage.removePackageListener(this);
				}
				
				// reset backend package reference
				mBackendPackage = null;
				// OMS state belongs to the package session and is dropped along with it.
				mOmsManager.clearOms();
			}
		}
	}

	/** Create new document */
	public IOutputDocument newDocument()
	{
		return newDocument(true);
	}
	
	/** Create new document */
	public IOutputDocument newDocument(boolean aShowSW) 
	{
		return newDocument(null, aShowSW);
	}
		
	/** Create new document with the supplied name */
	public IOutputDocument newDocument(String aDocName)
	{
		return newDocument(aDocName, true);
	}
	
	/** Create new document with the supplied name */
	public IOutputDocument newDocument(String aDocName, boolean aShowSW)
	{
		// Every new document gets two names. The display name, from generateDocumentName, is
		// always assigned. The unique name in mOutputDocNamesMap is the one the server uses for
		// lookup.
		OutputDocument doc = new OutputDocument(this);
		doc.setMinimized(mMinimized);
		doc.setModifiedFlag(false);
		doc.setDocName(generateDocumentName());

		// check if the document has a name, if not generate a unique one
		if (aDocName != null && aDocName.length() > 0)
		{
			// A requested name that is already taken is moved to the new document: the old holder
			// is renamed to a generated name and marked modified.
			ensureUniqueDocName(aDocName);
		}
		else
		{
			aDocName = generateUniqueOutputDocumentName();
		}		

		// The new document becomes designated right away, before listeners hear of it.
		synchronized(DOC_LOCK)
		{
			mOutputDocNamesMap.put(doc, aDocName);
			mDocuments.add(doc);
			mDesignatedOutputDocument = doc;
		}

		// notify listeners that we have a new document

		for (IOutputListener outputListener : mOutputListeners)
		{
			outputListener.notifyNewOutputDocument(doc, aShowSW);
		}
		return doc;
	}

	/** Create new document with the supplied name */
	public IOutputDocument newDocumentWithID(String aDocName, boolean aShowSW)
	{
		OutputDocument doc = new OutputDocument(this);
		doc.setMinimized(mMinimized);
		doc.setModifiedFlag(false);

		// In this variant a display name is generated only when the window is to be shown.
		// Listeners also receive the unique name.
		if (aShowSW)
		{
			doc.setDocName(generateDocumentName());
		}
		
		// check if the document has a name, if not generate a unique one
		if (aDocName != null && aDocName.length() > 0)
		{
			ensureUniqueDocName(aDocName);
		}
		else
		{
			aDocName = generateUniqueOutputDocumentName();
		}
		
		synchronized(DOC_LOCK)
		{
			mOutputDocNamesMap.put(doc, aDocName);
			mDocuments.add(doc);
			mDesignatedOutputDocument = doc;
		}

		// notify listeners that we have a new document
		for (IOutputListener outputListener : mOutputListeners)
		{
			outputListener.notifyNewOutputDocument(doc, aDocName, aShowSW);
		}
		return doc;
	}

	/** make sure document with supplied name is unique </p>
	 * and if it's not unique the existing document will be renamed
	 */
	private void ensureUniqueDocName(String aDocName) 
	{
		// The lookup is case-insensitive, so "doc" conflicts with "Doc". A null or empty name
		// never reaches here, because callers generate a name instead. Note that "*" resolves to
		// the designated document, which would then be renamed.
		IOutputDocument conflict = getOutputDocumentFromName(aDocName);
		// does the supplied name already exist?
		if(conflict != null)
		{
			mOutputDocNamesMap.remove(conflict);
			// rename existing document
			String newName = generateUniqueOutputDocumentName();
			mOutputDocNamesMap.put(conflict, newName);
			((OutputDocument)conflict).setModifiedFlag(true);
		}
	}

	/**
	 * A Viewer document is treated as a jar/zip archive. The file qualifies if it has at least one
	 * entry or a manifest. Unreadable or non-archive files, and a null file, give false.
	 */
	boolean isOutputDocument(File aFile)
	{
		boolean isOutputDocument = false;
		if (aFile != null)
		{
			InputStream inputStream= null;
			try
			{
				inputStream= new FileInputStream(aFile);
				JarInputStream jarInput= new JarInputStream(inputStream);
				if (jarInput.getNextJarEntry() != null)
				{
					isOutputDocument = true;
					jarInput.closeEntry();					
				}
				else if (jarInput.getManifest() != null)
				{
					isOutputDocument = true;
				}
				
				
			}
			catch (Exception e) 
			{
				isOutputDocument= false;
			} 
			finally
			{
				try 
				{
					if (inputStream != null)
					{
						inputStream.close();					
					}
				}
				catch (IOException e) 
				{
					e.printStackTrace();
				}
			}
		}			
		return isOutputDocument;
	}
	
	/** Open document with the supplied File */
	public IOutputDocument openDocument(File aFile)
	{
		return openDocument(aFile, true);
	}
	
	public IOutputDocument openDocument(File aFile, boolean aShowSW)
	{
		return openDocument(aFile, aFile, aShowSW);
	}

	/** Open document with the supplied File */
	public IOutputDocument openDocument(File aFileToRead, File aFileToPassToViewer, boolean aShowSW)
	{
		// On failure a local alert is raised using the recorded warning's resource key, with the
		// read path filled in.
		IOutputDocument retval = openDocument(aFileToRead, aFileToPassToViewer, null, aShowSW);
		if ( retval == null )
		{
			String error = String.format(CoreResUtil.getString(mOutputErrorMsg.alertKey()), aFileToRead.getAbsolutePath());
			processUserAlert(error, true, false);
		}
		return retval;
	}
	
	/** Open document with the supplied filename */
	public IOutputDocument openDocument(File aFileToRead, File aFileToPassToViewer, String aDocName, boolean aShowSW)
	{
		// Checks, in order: archive format for the document extension, already open at the same
		// canonical path, readable, then that the file given to the viewer is an archive. The
		// first failure decides the warning.
		mOutputErrorMsg = null;
		boolean ok = false;

		if (aFileToRead.exists())
		{
			try 
			{
				String path = aFileToRead.getCanonicalPath();
				LinkedHashMap<String, DocType> map = new LinkedHashMap<String, DocType>();
				CommandLine.parseFilename(path, map);

				// check that the extension is valid
				if (map.get(path) == DocType.SPO_DOC && !isOutputDocument(aFileToRead))
				{
					mOutputErrorMsg = Warning.WRONG_FILE_TYPE;
				}		
				// check to see if the file is already open
				else if (getOutputDocument(path) != null)
				{
					mOutputErrorMsg = Warning.ALREADY_OPEN;
				}
				else if (!aFileToRead.canRead())
				{
					mOutputErrorMsg = Warning.OPEN_FAILED;
				}
				else if (isOutputDocument(aFileToPassToViewer))
				{
					ok = true;
				}
				else
				{
					mOutputErrorMsg = Warning.WRONG_FILE_TYPE;
				}
			} 
			catch (IOException e)
			{
				mOutputErrorMsg = Warning.FILE_MISSING;
			}
		}
		else
		{
			mOutputErrorMsg = Warning.FILE_MISSING;		
		}

		IOutputDocument doc = null;

		if (ok)
		{
			doc = new OutputDocument(this);
			doc.setMinimized(mMinimized);							
			doc.setVersionCheckListener(mVersionCheckListener);
			doc.setDocName(aFileToRead.getName());
			// check if the document has a name, if not generate a unique one
			if (aDocName != null && aDocName.length() > 0)
			{
				ensureUniqueDocName(aDocName);
			}
			else
			{
				aDocName = generateUniqueOutputDocumentName();
			}
			
			// The document is listed and listeners are told before its content is read. This lets
			// the UI attach first. If the read fails, the document is closed again below.
			synchronized(DOC_LOCK)
			{
				mOutputDocNamesMap.put(doc, aDocName);

				// notify listeners that a document is opening
				for (IOutputListener outputListener : mOutputListeners)
				{
					outputListener.notifyOpenOutputDocument(doc, aShowSW);
				}
				
				if (mDocuments.indexOf(doc) == -1)
				{
					mDocuments.add(doc);					
				}
			}

			// open and designate the document
			if (doc.openDocument(aFileToRead, aFileToPassToViewer))
			{
				mDesignatedOutputDocument = doc;

				// add the file to the most-recently-used file list, unless we're in admin mode or in Statistics Portal mode
				String path = aFileToRead.getAbsolutePath();
				// Admin and Statistics Portal sessions never touch the recently-used list.
				// Repository files are recorded by URI; local files by canonical path, or by
				// absolute path if that fails.
				if (!(DataServerProxy.isServerAdmin()) && !(DataServerProxy.isStatisticsPortal()))
				{
					PesFile pesFile = PES_Repository.getPesFile(path);
					if (pesFile != null)
					{
						path = pesFile.getUri();
					}
					// file is not from PES_Repository
					else
					{
						try
						{
							path = aFileToRead.getCanonicalPath();					
						}
						catch (IOException e)
						{
							path = aFileToRead.getAbsolutePath();
						}
					}
					MRUMgr.getMRUMgr().addOtherDocumentPath(path);
				}
			}
			// something is wrong with the document; close it
			else
			{
				closeDocument(doc);
				doc = null;
				// INVALID_WARNING has an empty message, so a caller that returns the message gives
				// no error text for this failure.
				mOutputErrorMsg = Warning.INVALID_WARNING;
			}
		}
		
		return doc;
	}
	
	/**
	 * Check if there is already a Shared WIndow using the supplied name
	 * @param aName name to check
	 * @return true if there is a window using the supplied name, else return false
	 */
	public boolean hasOutputDocument(String aName)
	{
		// Matches unique names exactly and case-sensitively, unlike getOutputDocumentFromName.
		return mOutputDocNamesMap.containsValue(aName);
	}	
	
	/** Open document with the supplied filename */
	public IOutputDocument openDocument(File aFile, String aDocName, boolean aShowSW)
	{
		mOutputErrorMsg = null;
		boolean ok = false;

		if (aFile.exists())
		{
			try 
			{
				String path = aFile.getCanonicalPath();
				LinkedHashMap<String, DocType> map = new LinkedHashMap<String, DocType>();
				CommandLine.parseFilename(path, map);

				// check that the extension is valid
				if (map.get(path) == DocType.SPO_DOC && !isOutputDocument(aFile))
				{
					mOutputErrorMsg = Warning.WRONG_FILE_TYPE;
				}		
				// check to see if the file is already open
				else if (getOutputDocument(path) != null)
				{
					mOutputErrorMsg = Warning.ALREADY_OPEN;
				}
				else if (!aFile.canRead())
				{
					mOutputErrorMsg = Warning.OPEN_FAILED;
				}
				else
				{
					ok = true;
				}
			} 
			catch (IOException e)
			{
				mOutputErrorMsg = Warning.FILE_MISSING;
			}
		}
		else
		{
			mOutputErrorMsg = Warning.FILE_MISSING;		
		}

		IOutputDocument doc = null;

		if (ok)
		{
			doc = new OutputDocument(this);
			doc.setMinimized(mMinimized);							
			doc.setVersionCheckListener(mVersionCheckListener);
			doc.setDocName(aFile.getName());
			// check if the document has a name, if not generate a unique one
			if (aDocName != null && aDocName.length() > 0)
			{
				ensureUniqueDocName(aDocName);
			}
			else
			{
				aDocName = generateUniqueOutputDocumentName();
			}
			
			synchronized(DOC_LOCK)
			{
				mOutputDocNamesMap.put(doc, aDocName);

				if (VersionInfo.IsApplicationReactUI())
				{
					// notify listeners that a document is opening
					for (IOutputListener outputListener : mOutputListeners)
					{
						outputListener.notifyOpenOutputDocument(doc, aDocName, aShowSW);
					}
				}
				else
				{
					// notify listeners that a document is opening
					for (IOutputListener outputListener : mOutputListeners)
					{
						outputListener.notifyOpenOutputDocument(doc, aShowSW);
					}
				}
				
				if (mDocuments.indexOf(doc) == -1)
				{
					mDocuments.add(doc);					
				}
			}

			// open and designate the document
			if (doc.openDocument(aFile))
			{
				mDesignatedOutputDocument = doc;

				// add the file to the most-recently-used file list, unless we're in admin 
				// mode or in Statistics Portal mode
				String path = aFile.getAbsolutePath();
				if (!(DataServerProxy.isServerAdmin()) && !(DataServerProxy.isStatisticsPortal()))
				{
					PesFile pesFile = PES_Repository.getPesFile(path);
					if (pesFile != null)
					{
						path = pesFile.getUri();
					}
					// file is not from PES_Repository
					else
					{
						try
						{
							path = aFile.getCanonicalPath();					
						}
						catch (IOException e)
						{
							path = aFile.getAbsolutePath();
						}
					}
					MRUMgr.getMRUMgr().addOtherDocumentPath(path);					
				}
			}
			// something is wrong with the document; close it
			else
			{
				closeDocument(doc);
				doc = null;
				mOutputErrorMsg = Warning.INVALID_WARNING;
			}
		}
		
		return doc;
	}
	
	/**
	 * Decrypts an encrypted document.
	 * @param aInFile - encrypted document.
	 * @param aOutFile - where to store the decrypted file.
	 * @param aPassword - decrypt password.
	 * @return true if decryption succeeded.
	 */
	public boolean decryptDocument(File aInFile, File aOutFile, String aPassword, IOutputDocument.EncryptPW aIsMangled)
	{
		boolean retVal = false;
		try
		{
			String password = aPassword;
			// MANGLED means the password arrives encoded and is decoded before use. CLEAR uses it
			// as given. UNSPECIFIED tries it as given and, if that fails, tries again after
			// decoding it.
			if(aIsMangled == IOutputDocument.EncryptPW.MANGLED)
			{
				PassEncrypt passEncrypt  = new PassEncrypt();
				// The platform default charset turns the string into bytes here, while the decoded
				// result is read as ASCII.
				byte[] encPass = password.getBytes();			
				byte[] decryptedPW = passEncrypt.decryptPrintableString(encPass);
				password = new String(decryptedPW, "ASCII");
			}
		
			retVal = OutputCrypt.decrypt(password, aInFile.getCanonicalPath(), aOutFile.getCanonicalPath());

			if( ! retVal && aIsMangled == IOutputDocument.EncryptPW.UNSPECIFIED ) 
			{
				// try opening it with the password mangled.
				PassEncrypt passEncrypt  = new PassEncrypt();
				byte[] encPass = password.getBytes();			
				byte[] decryptedPW = passEncrypt.decryptPrintableString(encPass);
				password = new String(decryptedPW, "ASCII");
				retVal = OutputCrypt.decrypt(password, aInFile.getCanonicalPath(), aOutFile.getCanonicalPath());	
			}
		}
		catch(IOException ioe)
		{
			retVal = false;
		}
		
		return retVal;	
	}

	/** Save document to the supplied file */
	public boolean saveDocument(IOutputDocument aDoc, File aFile, boolean aShowSW)
	{
		// Saves are serialised on this object, and mOutputErrorMsg is reset per call, so the error
		// read after a failed save belongs to that save.
		synchronized (this)
		{
			mOutputErrorMsg = null;
			boolean doSave = false;
			boolean ok = false;
	
			if (aDoc != null)
			{
				String path = null;
				boolean isPesFile = false, readonly = false;
				PesFile pesFile = PES_Repository.getPesFile(aFile.getAbsolutePath());
				if (pesFile != null)
				{
					isPesFile = true;
					// A repository file is read-only when it can be read but not written. A file
					// that is not there yet is therefore writable.
					readonly = pesFile.canReadFromPesFile() && !pesFile.canWriteToPesFile();
					path = pesFile.getUri();
					aFile = new File(path);
				}
				else
				{
					// get updated canonical path
					try
					{
						path = aFile.getCanonicalPath();					
					}
					catch (IOException e)
					{
					}
	
					// ensure the file is ok:
					//    exists or does not exist
					//    is readable or not readable
					isPesFile = (path != null);
					readonly = aFile.canRead() && !aFile.canWrite();
				}
	
				// get the open editor, if already open
				IOutputDocument openSW = getOutputDocument(path);
	
				// check if the file is read-only or already open; cannot save in either case
				if (readonly)
				{
					// cannot save readonly file
					mOutputErrorMsg = Warning.READ_ONLY_FILE;
				}
				else if (openSW != null && openSW != aDoc)
				{
					// cannot save file already open by another document
					mOutputErrorMsg = Warning.FILE_IN_USE;
				}
	
				// final success check:
				//    for readonly file should already be flagged
				//    if not, at least we have a valid file that exists/notexist
				if (mOutputErrorMsg == null)
				{
					if (isPesFile == false)
					{
						mOutputErrorMsg = Warning.INVALID_SPEC;
					}
					else
					{
						ok = true;
					}
				}
			}
			else
			{
				mOutputErrorMsg = Warning.NAME_NOT_FOUND;
			}
			
			if (ok)
			{
				String passward = aDoc.getPassword();
				// The limit counts code points, not chars, so a character outside the BMP counts
				// once. Example: 10 such characters are 20 chars but pass. Mangled passwords skip
				// the limit.
				int length = passward.codePointCount(0, passward.length());
				if (length > 10 && !aDoc.getPasswordMangled())
				{
					mOutputErrorMsg = Warning.SAVE_PASSWORD_TOO_LONG;
					return false;
				}
				
				// save the document
				doSave = aDoc.saveDocument(aFile, aShowSW); 
				
				// add the file to the most-recently-used file list only on a successful save
				if (doSave)
				{
					// add the file to the most-recently-used file list
					String path = null;
					PesFile pesFile = PES_Repository.getPesFile(aFile.getAbsolutePath());
					// file is from PES_Repository
					if (pesFile != null)
					{
						path = pesFile.getUri();
					}
					// file is not from PES_Repository
					else
					{
						try
						{
							path = aFile.getCanonicalPath();					
						}
						catch (IOException e)
						{
							path = aFile.getAbsolutePath();
						}
					}
					MRUMgr.getMRUMgr().addOtherDocumentPath(path);			
				}
				else
				{
					mOutputErrorMsg = Warning.SAVE_FAILED;
				}
			}
			return doSave;
		}
	}

	/** close document */
	public void closeDocument(IOutputDocument doc)
	{
		// Documents that are not in the list are ignored, so closing twice is harmless.
		boolean closeOk = mDocuments.contains(doc);

		// proceed if document is legal
		if (closeOk)
		{
			synchronized(DOC_LOCK)
			{
				assert doc != null;
				mOutputDocNamesMap.remove(doc);
								
				// if document is the designated document, close it and designate a new one (if any)
				if (doc.equals(mDesignatedOutputDocument))
				{
					// Closing the designated document promotes the first remaining document, if
					// any. Listeners hear of the new designation before they hear of the close.
					mDocuments.remove(doc);
					doc.closeDocument();
					mDesignatedOutputDocument = null;

					if (mDocuments.size() != 0)
					{
						IOutputDocument newDoc = mDocuments.elementAt(0);
						mDesignatedOutputDocument = newDoc;
						for (IOutputListener outputListener : mOutputListeners)
						{
							outputListener.notifyDesignateOutputDocument(newDoc, true);
						}
					}
					
					for (IOutputListener outputListener : mOutputListeners)
					{
						outputListener.notifyCloseOutputDocument(doc);
					}
				}
				else if (mDocuments.remove(doc))
				{
					doc.closeDocument();
					for (IOutputListener outputListener : mOutputListeners)
					{
						outputListener.notifyCloseOutputDocument(doc);
					}				
				}			
			}
		}
	}

	/**	close document without notifying listeners of the close */
	public void closeDocumentSilently(IOutputDocument doc)
	{
		boolean closeOk = mDocuments.contains(doc);

		// proceed if document is legal
		if (closeOk)
		{
			synchronized(DOC_LOCK)
			{
				assert doc != null;
				mOutputDocNamesMap.remove(doc);
								
				// if document is the designated document, close it and designate a new one (if any)
				if (doc.equals(mDesignatedOutputDocument))
				{
					mDocuments.remove(doc);
					doc.closeDocument();
					mDesignatedOutputDocument = null;

					if (mDocuments.size() != 0)
					{
						IOutputDocument newDoc = mDocuments.elementAt(0);
						mDesignatedOutputDocument = newDoc;
						for (IOutputListener outputListener : mOutputListeners)
						{
							outputListener.notifyDesignateOutputDocument(newDoc, true);
						}
					}
				}
				else if (mDocuments.remove(doc))
				{
					doc.closeDocument();
				}			
			}
		}
	}
	/**
	 * Closes an output document and notifies listeners that it has closed.
	 * @param doc - the document to close.
	 */
	public void softCloseDocument(IOutputDocument doc)
	{
		boolean closeOk = mDocuments.contains(doc);

		// proceed if document is legal
		if (closeOk)
		{
			synchronized(DOC_LOCK)
			{
				assert doc != null;
				mOutputDocNamesMap.remove(doc);
								
				// if document is the designated document, close it and designate a new one (if any)
				if (doc.equals(mDesignatedOutputDocument))
				{
					mDocuments.remove(doc);
					doc.closeDocument();
					mDesignatedOutputDocument = null;

					if (mDocuments.size() != 0)
					{
						IOutputDocument newDoc = mDocuments.elementAt(0);
						mDesignatedOutputDocument = newDoc;
						for (IOutputListener outputListener : mOutputListeners)
						{
							outputListener.notifyDesignateOutputDocument(newDoc, true);
						}
					}
					
					for (IOutputListener outputListener : mOutputListeners)
					{
						outputListener.notifyCloseOutputDocument(doc);
					}
				}
				else if (mDocuments.remove(doc))
				{
					doc.closeDocument();
					for (IOutputListener outputListener : mOutputListeners)
					{
						outputListener.notifyCloseOutputDocument(doc);
					}				
				}			
			}
		}
	}
	/** Get currently designated doc.  Will create a new one if none is loaded. */
	public IOutputDocument getDesignatedDocument()
	{
		// Returns null while the session closes. Otherwise it never returns null, because an empty
		// list first gets a fresh document.
		if (AppMgr.getAppMgr().isSessionClosing())
		{
			return null;
		}
		else
		{
			synchronized(DOC_LOCK)
			{
				if (mDocuments.size() == 0)
				{
					newDocument();
				}
				return mDesignatedOutputDocument;
			}
		}
		
	}

	/** Designate document */
	public boolean designateDocument(IOutputDocument aDocument)
	{
		// Asserts only; with asserts disabled, a document that is not in the list can still become
		// designated.
		assert aDocument instanceof OutputDocument;
		assert mDocuments.size() != 0;
		
		if (aDocument.equals(mDesignatedOutputDocument))
		{
			return false;
		}
		else
		{
			mDesignatedOutputDocument = aDocument;
			for (IOutputListener outputListener : mOutputListeners)
			{
				outputListener.notifyDesignateOutputDocument(aDocument, true);
			}
		}
		return true;
	}

	/** is output document connected */
	public synchronized boolean isConnected()
	{
		return (mBackendPackage != null);
	}

	/** Get number of open documents */
	public int getOutputDocumentCount()
	{
		synchronized(DOC_LOCK)
		{
			return mDocuments.size();
		}
	}

	public String getOutputDocumentUniqueName(IOutputDocument inDocument)
	{
		return mOutputDocNamesMap.get(inDocument);		
	}
	
	
	/** Get specified document or null if not a legal index */
	public IOutputDocument getOutputDocument(int index)
	{
		// thread-safe if we use the same locker
		synchronized(DOC_LOCK)
		{
			if(index > -1 && index < mDocuments.size())
			{
				return mDocuments.get(index);
			}
		}
		return null;
	}

	/** Get document from its name */
	public IOutputDocument getOutputDocumentFromName(String aDocName)
	{
		synchronized(DOC_LOCK)
		{
			IOutputDocument doc = null;
	
			// A null or empty name, or "*", means the designated document. Otherwise the first
			// case-insensitive match wins, in map order.
			if (aDocName == null || aDocName.length() <= 0 || aDocName.equals("*"))
			{
				doc = mDesignatedOutputDocument;
			}
			else 
			{
				// search for matching document name
				Set<Map.Entry<IOutputDocument, String>> entries = mOutputDocNamesMap.entrySet();
				for (Map.Entry<IOutputDocument, String> entry : entries)
				{
					if (aDocName.compareToIgnoreCase(entry.getValue()) == 0)
					{
						doc = entry.getKey();
						break;
					}
				}	
			}
	
			return doc;
		}
	}
	/** Get document from its canonical path */	
	public IOutputDocument getOutputDocument(String aPath)
	{
		synchronized(DOC_LOCK)
		{
			IOutputDocument doc = null;
	
			// search for matching document path
			int numDocuments = mDocuments.size();
			// The loop variable is cleared after every miss, so null comes back unless a
			// document's canonical file path equals aPath exactly. Documents without a file, or
			// whose path cannot be resolved, never match.
			for (int i = 0; i < numDocuments; i++)
			{
				doc = getOutputDocument(i);
				if (doc.getFileSpec() != null)
				{
					try 
					{
						if (aPath.equals(doc.getFileSpec().getCanonicalPath()))
						{
							break;
						}
					} 
					catch (IOException e)
					{
					}
				}
				doc = null;
			}
	
			return doc;			
		}
	}

	/** Get the exportOutputMgr */
	public ExportOutputMgr getExportOutputMgr()
	{
		return mExportOutputMgr;
	}

	/** Set the exportoutputMgr */
	public void setExportOutputMgr(ExportOutputMgr exportOutputMgr)
	{
		this.mExportOutputMgr = exportOutputMgr;
	}

	/** Interrupt the processor */
	public void interruptProcessor()
	{
		// The interrupt is sent only when a backend exists and the processor is both available and
		// busy.
		if (null!=mBackendPackage && ComponentState.getProcessorAvailable() && ComponentState.getProcessorBusy() )
		{
			mBackendPackage.sendInterruptMsg();
		}
	}

	/** Add output listener */
	public synchronized void addOutputListener(IOutputListener outputListener)
	{
		// Duplicate registrations are ignored, so each listener is notified once per event.
		if (!mOutputListeners.contains(outputListener))
		{
			mOutputListeners.add(outputListener);
		}
	}

	/** Remove output listener */
	public void removeOutputListener(IOutputListener outputListener)
	{
		mOutputListeners.remove(outputListener);
	}

	/**
	 * Maintains a list of non threaded commands that have been executed.
	 */
	public void addEchoResponseRequest(int aID, Thread aWorkerThread)
	{
		synchronized(this)
		{
			mEchoResponseItems.put(aID, aWorkerThread);
		}
	}

	/**
	 * Processes a new locale message from the server. Sets the SPSS locale/codepage.
	 */
	public void processNewLocaleMsg(SpsswMsgNewLocale aLocaleMsg)
	{
		String language = aLocaleMsg.getLanguage();
		String region = aLocaleMsg.getRegion();
		String sublanguage = aLocaleMsg.getSublanguage();
		String codepage = aLocaleMsg.getCodepage();

		// Empty fields leave the current locale or codepage in place, so a message can update just
		// one of them.
		if (language.length() > 0)
		{
			ComponentState.setSPSSLocale(new Locale(language, region, sublanguage));
		}
		
		if (codepage.length() > 0)
		{
			ComponentState.setCharsetName(codepage);			
		}
	}
	
	/**
	 * Handles specific UI actions for a syntax error message.
	 */
	public void processSyntaxErrorMsg(SpsswMsgSyntaxError aSyntaxErrorMsg)
	{
		SyntaxMgr.getSyntaxMgr().addSyntaxError(aSyntaxErrorMsg);
	}
	
	
	/**
	 * Process a password error message.
	 */
	public void processPasswordErrorMsg(SpsswMsgPasswordError aMsg)
	{
		SpsswMsgPasswordError.ErrorType errorType = aMsg.getType();
		
		// Under scripting, only a bad password is recorded and no dialog is shown. Interactively,
		// only the read-only and unsupported-command cases raise an error.
		if( ScriptingUtil.isRunViaScripting() )
		{
			switch(errorType)
			{		
				case PASSWORD_BAD:
					ScriptingUtil.setIsValidPassword(false);
					break;
			}
			
		}
		else
		{
			switch(errorType)
			{
				case READ_ONLY_FILE:		
					ErrorDispatcher.getErrorDispatcher().dispatchError(CoreResUtil.getString("ERR_READ_ONLY_PASSWORD_FAILED"), "");
					break;
				case UNSUPPORTED_COMMAND:
					ErrorDispatcher.getErrorDispatcher().dispatchError(CoreResUtil.getString("ERR_UNSUPPORTED_COMMAND_PASSWORD_FAILED"), "");
					break;
			}
		}
	}
	
	/**
	 * Passes an extension syntax specification change to the syntax manager.
	 * 
	 * @param aMsg - the syntax spec change message.
	 */
	public void processExtSyntaxSpecChangeMsg(SpsswMsgExtSyntaxSpecChange aMsg)
	{
		SyntaxMgr.getSyntaxMgr().addExtSyntaxSpecChange(aMsg);
	}	

	public void setFirstRun(boolean aIsFirstRun)
	{
		mIpcProcessor.setFirstRun(aIsFirstRun);
	}
	
	public IpcProcessor getIpcProcessor()
	{
		return mIpcProcessor;
	}
	
	public void setVersionCheck(IVersionCheckListener aVersionCheckListener)
	{
		mVersionCheckListener = aVersionCheckListener;
	}
	
	public IVersionCheckListener getVersionCheck()
	{
		return mVersionCheckListener;
	}
	
	//////////////////////////////////////////////////////////////////////////////////////
	//                               Package Methods
	//////////////////////////////////////////////////////////////////////////////////////

	void notifyStatusEvent(String aStatusString)
	{
		for (IOutputListener outputListener : mOutputListeners)
		{
			outputListener.notifyStatusEvent(aStatusString);
		}		
	}

	void notifyCaseCountEvent(CaseMsg aCaseMsg)
	{
		IPCMessageType msgType = aCaseMsg.getType();
		for (IOutputListener outputListener : mOutputListeners)
		{
			outputListener.notifyCaseCountEvent(aCaseMsg.getCaseCount(),
					msgType.equals(IPCMessageType.IPCMSITR), aCaseMsg.isIterationEnd());
		}		
	}

	void notifyStatusMsgEvent(StatusMsg aStatusMsg)
	{
		for (IOutputListener outputListener : mOutputListeners)
		{
			outputListener.notifyStatusMsgEvent(aStatusMsg.getValue1(),
					aStatusMsg.getValue2(), aStatusMsg.getSplitId(), aStatusMsg.getResourceId(), aStatusMsg.getComponentId(),
					aStatusMsg.getModuleId());
		}
	}

	boolean processUserAlert(String aMessage, boolean aIsAlert, boolean aIsHilite)
	{
		boolean canceled = false;

		// Only the first listener handles alerts. With no listener the alert is dropped and
		// reported as not cancelled.
		if (mOutputListeners.size() > 0)
		{
			// get the first output listener and let it handle the user alert request
			canceled = mOutputListeners.get(0).processUserAlert(aMessage, aIsAlert, aIsHilite);
		}
		
		return canceled;
	}

	void sendSyncResponseMsg()
	{
		if(mBackendPackage != null)
		{
			SpsswMsgSyncAck syncAck = new SpsswMsgSyncAck();
			mBackendPackage.sendAsyncMessage(syncAck);		
		}
	}

	/**
	 * Failure to reach the backend is reported with the error code -11 and leaves a manager with
	 * no backend. Registering as a package-manager listener lets a later initializePackage attach
	 * one.
	 */
	private OutputManager()
	{
		try 
		{
			// get a reference to the backend package in the command server
			IServerComm serverConnection = DataServerProxy.getDataProxy().getServerConnection();
			PackageMgr packageMgr = PackageMgr.getPkgMgr();
			
			mBackendPackage = (BackendPkg)packageMgr.getPackage(serverConnection, "SpsswPackage");

			// listen for messages
			if (mBackendPackage != null)
			{
				mBackendPackage.addPackageListener(this);
			}

			// listen for when the packages are created and closed
			packageMgr.addPkgMgrListener(this);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ErrorDispatcher.getErrorDispatcher().dispatchError((short) -11);
		}
	}

	/**
	 * The manager used per connection. A null backend leaves it disconnected until a package is
	 * initialised.
	 */
	public OutputManager(BackendPkg aBackend)
	{
		if(aBackend != null)
		{
			mBackendPackage = aBackend;
			mBackendPackage.addPackageListener(this);
		}
	}

	/** Create a new document name of the form "Output<n>" */
	private String generateDocumentName() 
	{
		StringBuffer docname = new StringBuffer();
		docname.append(CoreResUtil.getString("IDS_OUTPUT"));
		// The counter only grows, so display names are never reused within a session, even after
		// documents close.
		docname.append(mUntitledCounter++);
		return docname.toString();
	}

	/** Create a new document name of the form "Document<n>" */
	public String generateUniqueOutputDocumentName() 
	{
		StringBuffer docname = new StringBuffer();

		IOutputDocument recentlyUsed = null;
		
		boolean uniqueName = false;
		// The counter advances even when a candidate is taken, so each call returns a name not
		// seen before. For example, with names 3 and 4 in use and the counter at 3, this returns 5
		// and leaves the counter at 6.
		while (!uniqueName)
		{
			docname.delete(0, docname.length());
			docname.append(CoreResUtil.getString("IDS_DOCUMENT"));
			docname.append(mOuputDocumentNameCounter);
			mOuputDocumentNameCounter++;

			recentlyUsed = getOutputDocumentFromName(docname.toString());
			
			// If there is no window already using the name, exit 
			if (recentlyUsed == null)
			{
				uniqueName = true;
			}
		}
		
		return docname.toString();
	}
	
	/**
	 * Process a message from command server to evaluate a file specification command.
	 * Command will resolve the file path and determine whether the file exists
	 * and or is writable.
	 * 
	 * @param aFileSpec - the File Specification for which we are to evaluate.
	 */
	private void processFileSpecRequestMsg(String aFileSpec)
	{
		// The reply always reports a valid spec. Any error while checking leaves exists and
		// writable false.
		final File aFile = new File(aFileSpec);
		final SpsswMsgRespClientFileSpec fileMsg = new SpsswMsgRespClientFileSpec();
		fileMsg.initialize();

		boolean existStatus = false, writeStatus = false;
		
		try
		{
			existStatus = aFile.exists();
			if (existStatus)
			{
				// The path exists therefore just check if the path
				// is writable.
				writeStatus = aFile.canWrite();
			}
			else
			{
				// The file does not exist therefore check if the path
				// is writable.
				File parentFile = aFile.getParentFile();
				if (parentFile != null)
				{
					// On Windows, canWrite on a directory is not relied on. Writability is proven
					// by actually creating, hiding and deleting a probe file, which is kept only
					// if deletion fails, until the JVM exits.
					if (OSInfo.getOSType() == OSInfo.OSType.WIN)
					{
						writeStatus = true;
						File dummy = null;
						FileOutputStream dos = null;
						
						try
						{
							/**
							 * Special work-around for write checks specific to a Windows OS:
							 * a hidden dummy file is created in the parent directory.
							 * 
							 * Any exception thrown would indicate an illegal/invalid file path.
							 */							
							dummy = new File(parentFile.getPath() + "\\spss_dummy");
							dos = new FileOutputStream(dummy);
							Files.setAttribute(dummy.toPath(), "dos:hidden", true, LinkOption.NOFOLLOW_LINKS);
						    
							dos.flush();
							dos.close();
							
							if(!dummy.delete())
							{
								dummy.deleteOnExit();
							}
						}
						catch (FileNotFoundException fe)
						{
							writeStatus = false;
						}
						catch (IOException ie)
						{
							writeStatus = false;
						}
						finally
						{
							if(dummy != null && dummy.exists())
							{
								if(!dummy.delete())
								{
									dummy.deleteOnExit();
								}
							}							
						}
					}	
					else
					{
						// Check if the parent dir is writable
						if (parentFile.canWrite())
						{
							writeStatus = true;
						}						
					}
				}
			}
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// set the fields of the response message
		fileMsg.setValid(true);
		fileMsg.setExists(existStatus);
		fileMsg.setWrite(writeStatus);

		// sent the synchronous response message to the server
		mBackendPackage.sendSynchronousResponse(fileMsg);
	}
	
	/**
	 * Process an output control request from command server (display, new, open, activate,
	 * close, name, save) and send the response back.
	 * 
	 * @param aMsg - the output controller request.
	 */
	private void processOutputControllerRequestMsg(SpsswMsgOutputControllerRequest aMsg)
	{
		// The minimise setting applies only to documents created while this request runs, and is
		// reset in the finally block.
		mMinimized = aMsg.getMinimized();
		// Create a response message to send to the server
		final SpsswMsgOutputControllerResponse respMsg = new SpsswMsgOutputControllerResponse();
		respMsg.initialize();
		
		try 
		{
			// get the command to execute and the supplied output name (if any)
			SpsswMsgOutputControllerRequest.OutputControllerCommand command = aMsg.getCommand();
			String outputDocumentName = aMsg.getDocumentName();
			
			switch (command)
			{
			case kDISPLAY:
				// get the output window count and initialize the vector that holds the document specifications
				int docCount = getOutputDocumentCount();
				Vector<SpsswMsgOutputDocument> docList = new Vector<SpsswMsgOutputDocument>(docCount);
								
				// create specifications for each window and add the specification to the collection
				IOutputDocument designatedDocument = getDesignatedDocument();
				for(int i = 0; i < docCount; ++i)
				{
					// get the i-th document so it can be described
					IOutputDocument doc = getOutputDocument(i);
					
					// create a document description
					SpsswMsgOutputDocument aDocSpec = new SpsswMsgOutputDocument();
					aDocSpec.initialize(doc.getOutputDocumentName(), 
										doc.getFileSpec() != null ? doc.getFileSpec().getCanonicalPath() : null, 
										doc == designatedDocument, 
										SpsswMsgOutputDocument.OutputDocumentType.kVIEWER);					
					
					// add the output specification to the collection
					docList.add(aDocSpec);
				}				
				
				// add the collection to the response message
				respMsg.setDocList(docList);
				break;

			case kNEW:
				// create a new output document associated with the supplied name (if any)
				newDocument(outputDocumentName);
				break;

			case kOPEN:
				String errMsg = null;
							
				// determine whether the file is from PES_Repository
				File inputFile = new File(aMsg.getDocumentFilePath());
				// A repository file is first copied to a local cache file, and that cache is what
				// gets opened. A retrieval error skips the rest.
				PesFile pesFile = PES_Repository.getPesFile(inputFile.getAbsolutePath());
				if (pesFile != null)
				{
					// open the file from the PES repository
					errMsg = PES_Repository.RetrieveFromPES(pesFile, aMsg.getLock() == IOutputDocument.Lock.ON);
					// we will open the cache file
					inputFile = pesFile.getCacheFile();
				}
				
			    String password = "";
				File inputFileToUse = inputFile;
				IOutputDocument.EncryptPW isMangled = IOutputDocument.EncryptPW.UNSPECIFIED;

				// determine if the file is encrypted, and if so, decrypt it before opening in the viewer
				if (errMsg == null && OutputCrypt.isEncrypted(inputFile.getCanonicalPath()))
				{
					password = aMsg.getDocumentPassword();
					isMangled = aMsg.getPasswordMangling();
					int length = password.length();
					// An empty password is always rejected. Length is limited only for clear
					// passwords, counted in code points: 11 characters fails, 10 passes.
					if (length < 1)
					{
						errMsg = Warning.OPEN_PASSWORD_EMPTY.sbbKey();
						mOutputErrorMsg = Warning.OPEN_PASSWORD_EMPTY;
					}
					else if (password.codePointCount(0, password.length()) > 10 && isMangled == IOutputDocument.EncryptPW.CLEAR)
					{
						errMsg = Warning.OPEN_PASSWORD_TOO_LONG.sbbKey();
						mOutputErrorMsg = Warning.OPEN_PASSWORD_TOO_LONG;
					}
					else
					{
						// get tmp file for decrypted file
						String tmpPath = PrefsMgr.getPrefsMgr().getTempPath();
						try
						{
							// The decrypted copy goes to a temp file removed at JVM exit. If no
							// temp file can be created, the open fails and an error response is
							// sent.
							inputFileToUse = PASWFileUtil.createTempFile("decrypt", ".spv", new File(tmpPath));
							inputFileToUse.deleteOnExit();
						}
						catch (IOException e)
						{
							e.printStackTrace();
							errMsg = Warning.OPEN_FAILED.sbbKey();
							mOutputErrorMsg = Warning.OPEN_FAILED;
						}
						
						// decrypt the file
						if (errMsg == null && !decryptDocument(inputFile, inputFileToUse, password, isMangled))
						{
							errMsg = Warning.OPEN_PASSWORD_FAILED.sbbKey();
							mOutputErrorMsg = Warning.OPEN_PASSWORD_FAILED;
						}
					}
				}

				// open the document, associated with the supplied name (if any)
				IOutputDocument openDoc = null;
				if (errMsg == null)
				{
					// The original path is used for open-file checks and the recently-used list,
					// while the viewer reads the decrypted copy.
					openDoc = openDocument(inputFile, inputFileToUse, outputDocumentName, true);
					if (openDoc == null)
					{
						errMsg = getOutputErrorMsg();
					}
					else if (openDoc instanceof OutputDocument)
					{
						((OutputDocument)openDoc).setType(aMsg.getType());
						// The password is kept on the document so a later save re-encrypts with
						// it.
						openDoc.setPassword(password, isMangled == IOutputDocument.EncryptPW.MANGLED);
					}
				}
				
				// if there was an error, create a response message
				if (errMsg != null && errMsg.length() > 0)
				{
					respMsg.initialize(SpsswMsgOutputControllerResponse.OutputErrorSeverity.kErrorSeverity, errMsg, aMsg.getDocumentFilePath());
				}
				break;

			case kACTIVATE:
				// if an output document with that name exists, set it to be the designated document
				IOutputDocument active = getOutputDocumentFromName(outputDocumentName);
				if (active != null)
				{
					designateDocument(active);
				}
				else
				{
					String errString = Warning.NAME_NOT_FOUND.sbbKey();
					respMsg.initialize(SpsswMsgOutputControllerResponse.OutputErrorSeverity.kErrorSeverity, errString, outputDocumentName);
				}
				break;
			case kCLOSE:			
				// close document associated with the specified name
				if (outputDocumentName.compareToIgnoreCase("ALL") == 0)
				{
					// The designated document is closed last, so designation does not move to each
					// remaining document in turn.
					IOutputDocument designUnclosed = getDesignatedDocument();
					synchronized(DOC_LOCK)
					{
						// closing a document removes it from the list, so the index only advances past the designated one
						int index = 0;
						while (index < mDocuments.size())
						{
							IOutputDocument outputDoc = mDocuments.elementAt(index);
							if (outputDoc != designUnclosed)
							{
								outputDoc.setPromptToSaveFlag(false);
								closeDocument(outputDoc);
							}
							else
							{
								index++;
							}
						}
					}
					designUnclosed.setPromptToSaveFlag(false);
					closeDocument(designUnclosed);
				}
				else
				{
					IOutputDocument closedDocument = getOutputDocumentFromName(outputDocumentName);
					if (closedDocument != null)
					{
						closedDocument.setPromptToSaveFlag(false);
						closeDocument(closedDocument);					
					}										
				}
				break;
			case kNAME:
				if (outputDocumentName != null && outputDocumentName.length() > 0)
				{
					// set the output document associated with the supplied name
					IOutputDocument renameDocument = getDesignatedDocument();
					// Renaming to the current display name does nothing. Otherwise any document
					// holding the new name is first given a generated one.
					if (renameDocument != null && (outputDocumentName.compareTo(renameDocument.getOutputDocumentName()) != 0))
					{
						ensureUniqueDocName(outputDocumentName);
						mOutputDocNamesMap.put(renameDocument, outputDocumentName);
						OutputDocument tmp = (OutputDocument)renameDocument;
						tmp.notifyDocumentNameChanged();
						tmp.setModifiedFlag(true);
					}
				}
				break;

			case kSAVE:
				// if the name of the document (as supplied) corresponds to an open document, 
				// save the document to the specified file name
				IOutputDocument saveDoc = getOutputDocumentFromName(outputDocumentName);
				if (saveDoc != null)
				{
					String outFilePath = aMsg.getDocumentFilePath();
					File outFile = new File(outFilePath);
					IOutputDocument.Lock newLock = aMsg.getLock();
					// The previous lock is remembered so a failed save restores it. UNSPECIFIED
					// keeps the current lock.
					IOutputDocument.Lock oldLock = saveDoc.lock();
					if (newLock != IOutputDocument.Lock.UNSPECIFIED)
					{
						saveDoc.lock(newLock);
					}
					
					if (saveDoc instanceof OutputDocument)
					{
						((OutputDocument)saveDoc).setType(aMsg.getType());
						saveDoc.setPassword(aMsg.getDocumentPassword(), aMsg.getPasswordMangling() == IOutputDocument.EncryptPW.MANGLED);
					}
					saveDoc.setStoreModel(aMsg.getStoreModel());

					// On failure the error message comes from the warning recorded by
					// saveDocument.
					if (!saveDocument(saveDoc, outFile, false))
					{
						saveDoc.lock(oldLock);
						String errString = getOutputErrorMsg();
						respMsg.initialize(SpsswMsgOutputControllerResponse.OutputErrorSeverity.kErrorSeverity, errString, outFile.getAbsolutePath());
					}
				}
				else
				{
					String errString = Warning.NAME_NOT_FOUND.sbbKey();
					respMsg.initialize(SpsswMsgOutputControllerResponse.OutputErrorSeverity.kErrorSeverity, errString, outputDocumentName);
				}
				break;

			default:
				// unknown command - create an informative message to issue
				respMsg.initialize(SpsswMsgOutputControllerResponse.OutputErrorSeverity.kInformativeSeverity, "OUTPUT unknown command.", "");
				break;
			}
						
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// This should be reset on all output controller requests
			mMinimized = IOutputDocument.Minimized.OFF;
		}
		
		// send the response to the server
		mBackendPackage.sendSynchronousResponse(respMsg);
	}

	/**
	 * Process a response to command server for an export command.
	 * 
	 * @param aMsg - the SpsswMsgExportOutput message.
	 */
	private void processExportOutputRequestMsg(SpsswMsgExportOutput aMsg)
	{
		SpsswMsgRespExportOutput exportOutputMsg = new SpsswMsgRespExportOutput();

		// Each export gets a fresh manager. It is kept in the field so that a pending (WAIT)
		// export can answer later through sendExportOutputResponseMsg.
		mExportOutputMgr = new ExportOutputMgr();
		String strResponseXml = "";

		try
		{
			short	exportOutputStatus = mExportOutputMgr.processExportRequest(aMsg.getDataXml());
			
			if (EXPORT_OUTPUT_WAIT == exportOutputStatus)
			{
				// no response is returned here while the export is still pending
				return;
			}
			
			strResponseXml = mExportOutputMgr.getResponseXml(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// An empty success response, or an exception, falls back to the failure response.
		if (strResponseXml.length() == 0)
		{
			strResponseXml = mExportOutputMgr.getResponseXml(false);
		}
		try
		{
			exportOutputMsg.initialize();
			exportOutputMsg.setDataXml(strResponseXml);
			mBackendPackage.sendSynchronousResponse(exportOutputMsg);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Process a response to command server for a modify output command.
	 *
	 * @param aMsg - the SpsswMsgModifyOutput message.
	 */
	private void processModifyOutputRequestMsg(SpsswMsgModifyOutput aMsg)
	{
		SpsswMsgRespModifyOutput outputMsg = new SpsswMsgRespModifyOutput();

		// The modify manager is local. After WAIT, nothing here sends the response.
		ModifyOutputMgr	modifyOutputMgr = new ModifyOutputMgr();
		String	strResponseXml = "";
		
		try
		{
			short	processModifyOutputStatus = modifyOutputMgr.processModifyRequest(aMsg.getDataXml());
			if (MODIFY_OUTPUT_WAIT == processModifyOutputStatus)
			{
				return;
			}
			strResponseXml = modifyOutputMgr.getResponseXml(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		if (strResponseXml.length() == 0)
		{
			strResponseXml = modifyOutputMgr.getResponseXml(false);
		}
		try
		{
			outputMsg.initialize();
			outputMsg.setDataXml(strResponseXml);
			mBackendPackage.sendSynchronousResponse(outputMsg);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Sends an export output response message back to
	 * command server with a results string. 
	 * 
	 * @param aResultStr - string to report back to command server.
	 */
	public void sendExportOutputResponseMsg(String aResultStr)
	{
		SpsswMsgRespExportOutput response = new SpsswMsgRespExportOutput();
		try
		{
			response.initialize();
			response.setDataXml(aResultStr);
			mBackendPackage.sendSynchronousResponse(response);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}	
	
	/**
	 * Notify output listeners that an interaction will occur with the user.
	 */
	public void notifyInteractorMsgEvent(InteractorMsg aInteractorMsg)
	{
		for (IOutputListener outputListener : mOutputListeners)
		{
			outputListener.notifyInteractorMsgEvent(aInteractorMsg.getInteractorMsg());
		}		
	}
	
	private String getOutputErrorMsg()
	{
		// Throws if no warning is recorded, so call it only after a failure has set one.
		return mOutputErrorMsg.sbbKey();
	}
	
	/**
	 * Converts the ViZ template xml of a query message and sends the converted
	 * template back to command server.
	 * @param dataMsg - the data message.
	 */
	private void processVizTemplateMessage(SyncDataMsg dataMsg)
	{
		try
		{
			IDataMsg syncMessage = dataMsg.callMessage();
	
			// Other call types are ignored and no response is sent.
			if (!(syncMessage instanceof SpsswMsgQueryConvertViZTemplate))
			{
				return;
			}
			
			String rawXml = ((SpsswMsgQueryConvertViZTemplate)syncMessage).getTemplateXml();

			String convertedXml = new VizConverter().graphBoardConverterToXml(rawXml, ComponentState.getOLangLocale() );
	
			SpsswMsgRespConvertViZTemplate msg = new SpsswMsgRespConvertViZTemplate();
			msg.initialize();		
			msg.setTemplateXml(convertedXml);
	
			mBackendPackage.sendSynchronousResponse(msg);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends the modified cell styles of the requested table back to command server.
	 * 
	 * @param aModifiedCellsStyleMsg - the request message holding the table id.
	 */
	private void processModifiedCellsStyle(SpsswMsgModifiedCellsStyle aModifiedCellsStyleMsg)
	{
		SpsswMsgRespModifiedCellsStyle cellsStyleMsg = new SpsswMsgRespModifiedCellsStyle();

		/** Get the cells styles data. */
		String cellsStyles = OutputTableCells.getModifiedCellStyles(aModifiedCellsStyleMsg.getTableId());

		try
		{
			cellsStyleMsg.initialize();
			cellsStyleMsg.setCellsStyles(cellsStyles);
			mBackendPackage.sendSynchronousResponse(cellsStyleMsg);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}	

	/**
	 * Exposes the live map, not a copy. Other methods access it only while holding this object's
	 * lock.
	 */
	HashMap<Integer, Thread> getEchoResponseItems()
	{
		return mEchoResponseItems;
	}
}
