package com.qualara.java_client.core.server.packages;

import com.qualara.java_client.core.server.IServerComm;
import com.qualara.java_client.core.server.messages.DataMsgWrapper;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswFileTransferACKMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswFileTransferDataMsg;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgInterrupt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Package that wraps the functionality of SPSSW package.
 */

public class BackendPkg extends BasePkg {

	BackendPkg(IServerComm serverComm, 
				short pkId, 
				int bofUserId, 
				String bofAlias) {
		super(serverComm, pkId, bofUserId, bofAlias);
	}

	public String getPackageId() {
		return "SpsswPackage";
	}
	
	public int getClientProxyHandle() {
		return 4;
	}
	/**
	 * Send SpsswMsgInterrupt
	 */
	public void sendInterruptMsg() {
		sendAsyncMessage(new SpsswMsgInterrupt());
	}

	/**
	 * Transfers the input file to the backend process and synchronously gets the remote path in return.
	 * 
	 * @param fileToBeSent the file to be transferred to the backend
	 * 
	 * @return remote path of the file transferred.
	 */
	public String sendFile(File fileToBeSent) {
		String remoteFilePath = "";
		SpsswFileTransferDataMsg spsswDataFileTransferMsg = new SpsswFileTransferDataMsg();
		SpsswFileTransferACKMsg spsswAckFileTransferMsg = null;
		
		int checksum = 0;
		boolean fileAlreadyTransferred = false;
		boolean checksumMatch = true;
		
        try (FileInputStream fileStream = new FileInputStream(fileToBeSent)) {
        	
        	// Each pass sends one chunk read from the same open stream and waits for its ACK; the
        	// loop stops once the message reports the stream exhausted or the echoed CRC differs
        	// from the one computed here.
        	while(!fileAlreadyTransferred && checksumMatch) {
        		// Send data as long as there are unread bytes remaining in the attached input stream and checksum matches.
        		spsswDataFileTransferMsg.initialize();
        		spsswDataFileTransferMsg.attachInput(fileStream);
        	
        		checksum = spsswDataFileTransferMsg.getCrc();
        		fileAlreadyTransferred = spsswDataFileTransferMsg.isDone();

        		// Get the checksum and remote path contained in the ACK message.
        		spsswAckFileTransferMsg = (SpsswFileTransferACKMsg)sendSynchronousMessage(spsswDataFileTransferMsg, "VSerializable::SpsswFileTransferACKMsg").getDataMsg();
            
        		// A CRC mismatch ends the loop with checksumMatch false, so the remote path is
        		// discarded and the empty string is returned.
        		checksumMatch = (spsswAckFileTransferMsg.getCrc() == checksum);
        	}
        	
        } catch (FileNotFoundException fnfe) {
        	// A missing file yields the empty string rather than an exception, so callers must
        	// treat "" as failure.
        	return remoteFilePath;
        }
        catch(Exception e) {
        	e.printStackTrace();
        	return remoteFilePath;
        }
        
        // The ACK is still null only if no round trip completed; any failure after the stream
        // opens returns the empty string.
        if (checksumMatch && spsswAckFileTransferMsg != null) {
        	remoteFilePath = ((SpsswFileTransferACKMsg)spsswAckFileTransferMsg).getRemoteFilePath();
        }
        	
        return remoteFilePath;
	}
	
	/**
	 * This method routes package type messaged to this package
	 */
	public boolean dispatchServerDataMsg(DataMsgWrapper dwrap) {
		int clientProxyHandle = dwrap.getRouteInfo().mClientProxyHandle;
		// Only messages whose route carries this package's proxy handle (4) are dispatched here;
		// returning false leaves the message for another package.
		if (clientProxyHandle != getClientProxyHandle()) {
			return false;
		} else {
			return super.dispatchServerDataMsg(dwrap);
		}
	}
}
