/*
 * Sends SPSSB syntax commands and production-job requests over a server connection's
 * "SpssbPackage" and hands back the reply contents. Each request method first fetches the package
 * again and re-registers this object as a listener if the field is null. It then builds a request
 * message and sends it synchronously or asynchronously. Most methods unwrap the reply only when it
 * is of the expected message class, and otherwise return null, -1 or an error-code default. The
 * package field is shared state: the package-manager callbacks clear and replace it while holding
 * this object's lock, while the request methods read and reassign it without that lock. Text
 * requests that the server initiates arrive through processMessage and get an answer there.
 */
package com.qualara.java_client.core.comp_util;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.documents.production.ProductionJobErrorCodes;
import com.qualara.java_client.core.server.IAsyncAdapter;
import com.qualara.java_client.core.server.IServerComm;
import com.qualara.java_client.core.server.messages.DataMsgWrapper;
import com.qualara.java_client.core.server.messages.IDataMsg;
import com.qualara.java_client.core.server.messages.SpssbStringDataMsg;
import com.qualara.java_client.core.server.messages.SyncDataMsg;
import com.qualara.java_client.core.server.messages.TextRequestMsg;
import com.qualara.java_client.core.server.messages.TextRetrievalMsg;
import com.qualara.java_client.core.server.messages.adminmsg.AdmDefs;
import com.qualara.java_client.core.server.messages.prodjobmsg.GetSlaveProcessIdMsg;
import com.qualara.java_client.core.server.messages.prodjobmsg.ProductionJobCancelMsg;
import com.qualara.java_client.core.server.messages.prodjobmsg.ProductionJobCreateMsg;
import com.qualara.java_client.core.server.messages.prodjobmsg.ProductionJobDeleteMsg;
import com.qualara.java_client.core.server.messages.prodjobmsg.ProductionJobGetOutputMsg;
import com.qualara.java_client.core.server.messages.prodjobmsg.ProductionJobGetStatusReq;
import com.qualara.java_client.core.server.messages.prodjobmsg.ProductionJobGetStatusResp;
import com.qualara.java_client.core.server.messages.prodjobmsg.ProductionJobStatus;
import com.qualara.java_client.core.server.packages.IPackageListener;
import com.qualara.java_client.core.server.packages.IPkgMgrListener;
import com.qualara.java_client.core.server.packages.PackageMgr;
import com.qualara.java_client.core.server.packages.SPSSBPkg;

import java.util.List;

public class SPSSBProxy implements IPkgMgrListener, IPackageListener {

	/**
	 * Supplies the package manager and the server object whose user ID and domain form the
	 * production-job user name.
	 */
	IServerComm mConnection = null;
	/**
	 * Set by the constructor, cleared by closePackage and replaced by initializePackage; each
	 * request method fetches it again when it finds null.
	 */
	private SPSSBPkg mPackage = null;
	/**
	 * Passed to the async send so that only SpssbStringDataMsg replies are claimed.
	 */
	private SPSSBAdapter mAdapater = new SPSSBAdapter();

	/*
	 * Constructor.
	 */
	public SPSSBProxy(IServerComm connection) {

		// Save the connection object to the SPSSB server.
		mConnection = connection;

		// using pkgMgr attempt to get Spssb package from server
		PackageMgr pkgMgr = mConnection.getPkgMgr();
		// The cast assumes the manager returns an SPSSBPkg for this ID; the listeners are
		// registered only after this fetch succeeds.
		mPackage = (SPSSBPkg) pkgMgr.getPackage(mConnection, "SpssbPackage");

		// listen to package manager
		pkgMgr.addPkgMgrListener(this);
		// listen to package
		mPackage.addPackageListener(this);
	}
	
	
	public byte[] runSyncSyntaxCommand(String command, String flags, String syntaxs)
	{
		byte[] ret = null;
		short rc = 0;
		// Nothing below changes rc, so the check before returning depends only on whether a usable
		// reply arrived.
		rc = (short) AdmDefs.ADMRC_OK;
		
		// The package may have been released through closePackage, so it is fetched again and both
		// listeners are registered before sending.
		if(mPackage == null)
		{
				//using pkgMgr attempt to get Spssb package from server
				PackageMgr pkgMgr = mConnection.getPkgMgr();
				mPackage = (SPSSBPkg)pkgMgr.getPackage(mConnection, "SpssbPackage");
						
				//listen to package manager
				pkgMgr.addPkgMgrListener(this);
				//listen to package
				mPackage.addPackageListener(this);
		}

		SpssbStringDataMsg outMsg = new SpssbStringDataMsg();
		
		outMsg.setCommandData(command, flags, syntaxs);
                
		SpssbStringDataMsg inMsg = null;
		try {
			// Blocks until the reply arrives; any exception is printed and leaves inMsg null.
			DataMsgWrapper result = mPackage.sendSynchronousMessage(
					outMsg, "VSerializable::SpssbStringDataMsg");
			// A null wrapper or a reply of any other message class yields null, so the caller
			// receives null bytes.
			inMsg =  result != null && result.getDataMsg() instanceof SpssbStringDataMsg ? 
					(SpssbStringDataMsg)result.getDataMsg() : null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(inMsg != null && rc == AdmDefs.ADMRC_OK){
			ret = inMsg.getData();	
		}
		return ret;
	}
        
        
        
        /**
         * Unlike the synchronous variant, this returns the raw wrapper, so the caller must check
         * its message type itself.
         */
        public DataMsgWrapper runAsyncSyntaxCommand(String v, String modeName, int bufferSize, String localCmdStr)
	{
		DataMsgWrapper wrapper = null;

		if(mPackage == null)
		{
				//using pkgMgr attempt to get Spssb package from server
				PackageMgr pkgMgr = mConnection.getPkgMgr();
				mPackage = (SPSSBPkg)pkgMgr.getPackage(mConnection, "SpssbPackage");
						
				//listen to package manager
				pkgMgr.addPkgMgrListener(this);
				//listen to package
				mPackage.addPackageListener(this);
		}

		SpssbStringDataMsg outMsg = new SpssbStringDataMsg();

		// The arguments map in order onto setCommandData; bufferSize goes only to the send call.
		outMsg.setCommandData(v, modeName, localCmdStr);

		// Send message to SPSSB
		SpssbStringDataMsg inMsg = null;
		try {
			// Waits for a reply that mAdapater accepts, which limits the replies taken to
			// SpssbStringDataMsg.
			wrapper = mPackage.sendAsyncMessageAndWait(outMsg, mAdapater, bufferSize);
			
			inMsg = wrapper != null && wrapper.getDataMsg() instanceof SpssbStringDataMsg ? 
					(SpssbStringDataMsg)wrapper.getDataMsg() : null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return wrapper;
	}
	
	
        
        
	/**
	 * Returns only the result of the async send call; no reply is read or checked here.
	 */
	public boolean startServerProductionJob(String launchIniFile,
							String prodName, String prodFile, String jobName,String startUpIniFile)
	{
		if(mPackage == null)
		{
				//using pkgMgr attempt to get Spssb package from server
				PackageMgr pkgMgr = mConnection.getPkgMgr();
				mPackage = (SPSSBPkg)pkgMgr.getPackage(mConnection, "SpssbPackage");
						
				//listen to package manager
				pkgMgr.addPkgMgrListener(this);
				//listen to package
				mPackage.addPackageListener(this);
		}

		// Costs a synchronous round trip; if that fails, -1 is still placed in the create message.
		int slaveID = getSlaveIdForProductionJob();

		ProductionJobCreateMsg outMsg = new ProductionJobCreateMsg();
		
		outMsg.setCommandData(slaveID,getUsernameForProdJob(),launchIniFile,prodName,prodFile,jobName,startUpIniFile);
		return mPackage.sendAsyncMessage(outMsg);
	}

	public int getSlaveIdForProductionJob() 
	{

		// Stays -1 when the send throws, nothing comes back, or the reply is not a
		// GetSlaveProcessIdMsg.
		int ret = -1;
		
		if(mPackage == null)
		{
				//using pkgMgr attempt to get Spssb package from server
				PackageMgr pkgMgr = mConnection.getPkgMgr();
				mPackage = (SPSSBPkg)pkgMgr.getPackage(mConnection, "SpssbPackage");
						
				//listen to package manager
				pkgMgr.addPkgMgrListener(this);
				//listen to package
				mPackage.addPackageListener(this);
		}

		GetSlaveProcessIdMsg outMsg = new GetSlaveProcessIdMsg();

		GetSlaveProcessIdMsg inMsg = null;
		
		DataMsgWrapper result = null;
		try {
			result = mPackage.sendSynchronousMessage(
					outMsg, "VFramework::GetSlaveProcessIdMsg");
			inMsg =  result != null && result.getDataMsg() instanceof GetSlaveProcessIdMsg ? 
					(GetSlaveProcessIdMsg)result.getDataMsg() : null;
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (inMsg != null)
		{
			ret = inMsg.getSlaveID();
		}

		return ret;
	}

	public int cancelProductionJob(LocallyUniqueId uniqueId)
	{
		// Returned unchanged unless a ProductionJobCancelMsg reply comes back, in which case the
		// server's error code is returned instead.
		int ret = ProductionJobErrorCodes.CANCEL_PRODUCTIONJOB_ERROR;
		
		if(mPackage == null)
		{
				//using pkgMgr attempt to get Spssb package from server
				PackageMgr pkgMgr = mConnection.getPkgMgr();
				mPackage = (SPSSBPkg)pkgMgr.getPackage(mConnection, "SpssbPackage");
						
				//listen to package manager
				pkgMgr.addPkgMgrListener(this);
				//listen to package
				mPackage.addPackageListener(this);
		}

		ProductionJobCancelMsg outMsg = new ProductionJobCancelMsg();

		// Fetching the slave ID here means each cancel makes two synchronous round trips.
		outMsg.setCommandData(getSlaveIdForProductionJob(),getUsernameForProdJob(),uniqueId);

		ProductionJobCancelMsg inMsg = null;
		
		DataMsgWrapper result = null;
		try {
			result = mPackage.sendSynchronousMessage(
					outMsg, "VFramework::ProductionJobCancelMsg");
			inMsg =  result != null && result.getDataMsg() instanceof ProductionJobCancelMsg ? 
					(ProductionJobCancelMsg)result.getDataMsg() : null;
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (inMsg != null)
		{
			ret = inMsg.getErrorCode();
		}

		return ret;
	}

	public int deleteProductionJob(LocallyUniqueId uniqueId)
	{
		// The delete error code stands unless a ProductionJobDeleteMsg reply supplies its own
		// code.
		int ret = ProductionJobErrorCodes.DELETE_PRODUCTIONJOB_ERROR;
		
		if(mPackage == null)
		{
				//using pkgMgr attempt to get Spssb package from server
				PackageMgr pkgMgr = mConnection.getPkgMgr();
				mPackage = (SPSSBPkg)pkgMgr.getPackage(mConnection, "SpssbPackage");
						
				//listen to package manager
				pkgMgr.addPkgMgrListener(this);
				//listen to package
				mPackage.addPackageListener(this);
		}

		ProductionJobDeleteMsg outMsg = new ProductionJobDeleteMsg();

		// Unlike cancel, the delete request carries no slave ID, only the user name and job ID.
		outMsg.setCommandData(getUsernameForProdJob(),uniqueId);

		ProductionJobDeleteMsg inMsg = null;
		
		DataMsgWrapper result = null;
		try {
			result = mPackage.sendSynchronousMessage(
					outMsg, "VSerializable::ProductionJobDeleteMsg");
			inMsg =  result != null && result.getDataMsg() instanceof ProductionJobDeleteMsg ? 
					(ProductionJobDeleteMsg)result.getDataMsg() : null;
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (inMsg != null)
		{
			ret = inMsg.getErrorCode();
		}

		return ret;
	}

	public String getProductionJobOutputFilespec(LocallyUniqueId uniqueId)
	{
		if(mPackage == null)
		{
				//using pkgMgr attempt to get Spssb package from server
				PackageMgr pkgMgr = mConnection.getPkgMgr();
				mPackage = (SPSSBPkg)pkgMgr.getPackage(mConnection, "SpssbPackage");
						
				//listen to package manager
				pkgMgr.addPkgMgrListener(this);
				//listen to package
				mPackage.addPackageListener(this);
		}

		ProductionJobGetOutputMsg outMsg = new ProductionJobGetOutputMsg();

		outMsg.setCommandData(getUsernameForProdJob(),uniqueId);

		ProductionJobGetOutputMsg inMsg = null;
		
		DataMsgWrapper result = null;
		try {
			result = mPackage.sendSynchronousMessage(
					outMsg, "VSerializable::ProductionJobGetOutputMsg");
			inMsg =  result != null && result.getDataMsg() instanceof ProductionJobGetOutputMsg ? 
					(ProductionJobGetOutputMsg)result.getDataMsg() : null;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Remains null when no ProductionJobGetOutputMsg reply arrives.
		String fileSpec = null;
		if (inMsg != null)
		{
			fileSpec = inMsg.getOuputFilepath();
		}

		return fileSpec;
	}

	public List<ProductionJobStatus> getAllProductionJobStatus()
	{
		List<ProductionJobStatus> statuses = null;
		
		if(mPackage == null)
		{
				//using pkgMgr attempt to get Spssb package from server
				PackageMgr pkgMgr = mConnection.getPkgMgr();
				mPackage = (SPSSBPkg)pkgMgr.getPackage(mConnection, "SpssbPackage");
						
				//listen to package manager
				pkgMgr.addPkgMgrListener(this);
				//listen to package
				mPackage.addPackageListener(this);
		}

		ProductionJobGetStatusReq outMsg = new ProductionJobGetStatusReq();

		// The status query is scoped only by the derived user name.
		outMsg.setCommandData(getUsernameForProdJob());

		ProductionJobGetStatusResp  inMsg = null;
		
		DataMsgWrapper result = null;
		try {
			result = mPackage.sendSynchronousMessage(
					outMsg, "VSerializable::ProductionJobGetStatusResp");
			inMsg =  result != null && result.getDataMsg() instanceof ProductionJobGetStatusResp ? 
					(ProductionJobGetStatusResp)result.getDataMsg() : null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// statuses stays null, rather than empty, when no usable reply comes back.
		if (inMsg != null)
		{
			statuses = inMsg.getProductionJobStatus();
		}
		
		return statuses;
	}
	
	/*
	 * Implement IPkgMgrListener interface
	 */
	@Override
	public void initializePackage(String packageID) {
		// get spssb package from pkgmgr
		if (packageID.equals("SpssbPackage")) {
			// Clears the field first through closePackage, then fetches the new package, all under
			// the same lock that closePackage takes.
			synchronized (this) {
				closePackage(packageID);
				// This fetch passes null in place of the connection and does not register
				// listeners again.
				mPackage = (SPSSBPkg) mConnection.getPkgMgr().getPackage(
						null, "SpssbPackage");			
			}		
		}
	}
	/*
	 * Implement IPkgMgrListener interface
	 */
	@Override
	public void closePackage(String packageID) {
		// release the spssb package
		if (packageID.equals("SpssbPackage")) {
			synchronized (this) {
				// The next request method call sees null and fetches the package again through the
				// manager.
				mPackage = null;
			}
		}
	}
	
	/*
	 * Implement IPackageListener interface
	 */
	@Override
	public boolean processMessage(DataMsgWrapper messageWrapper) {
		boolean ret = false;
		IDataMsg call;
		// Only messages with this sync-wrapper signature are handled; all others make the method
		// return false.
		String pattern = "VFramework::VSynchronousData";
		// process message from server
		if (messageWrapper.getDataMsg() != null &&
				messageWrapper.getDataMsg().signature().equals(pattern)) {

	        // The cast relies on a matching signature implying a SyncDataMsg.
	        SyncDataMsg syncMessage = (SyncDataMsg) messageWrapper.getDataMsg();
		    call = syncMessage.getCallMessage();

		    ret = false;
		    TextRetrievalMsg textRetMsg;
		    TextRequestMsg textReqMsg;
		    // A sync wrapper with no inner call message is left unhandled.
		    if (call == null) return ret;
		    String sigCall = call.signature();
		    String sigReturn = syncMessage.getReturnSignature();
		    // Only text requests are answered, with a freshly initialized TextRetrievalMsg sent
		    // back as the synchronous response, and only then does the method return true.
		    if (sigCall.equals("SpssMessages::TextRequestMsg")){
		        textReqMsg = (TextRequestMsg)call;
		        // respond with text retrieval message
		        textRetMsg = new TextRetrievalMsg();
		        textRetMsg.initialize();
		        mPackage.sendSynchronousResponse(textRetMsg);
		        ret = true;
		    }
		}
		return ret;
	}

	
	private String getUsernameForProdJob()
	{
		String userName = mConnection.getServerObject().getUserID();

		if(mConnection.getServerObject().getDomain() != null && mConnection.getServerObject().getDomain().length() > 0)
		{
			userName =    mConnection.getServerObject().getDomain() + "\\" + userName;
		}

		// This also replaces any backslash already inside the user ID itself.
		userName = userName.replace("\\", "_");

		return userName;
	}
	
	/********** private class ******************/
	private class SPSSBAdapter implements IAsyncAdapter {

		SPSSBAdapter() {
			super();
		}

		/**
		 * SpssbStringDataMsg replies are claimed and consumed; every other message class gets
		 * dontWantMsg.
		 */
		@Override
		public ResponseCode wantMessage(DataMsgWrapper messageWrapper) {
			// consume only SPSSB string data responses
			ResponseCode rc = ResponseCode.dontWantMsg;	
			if (messageWrapper.getDataMsg() instanceof SpssbStringDataMsg){
				rc = ResponseCode.wantMsgAndConsume;				
			}
			return rc;
		}
	}
}
