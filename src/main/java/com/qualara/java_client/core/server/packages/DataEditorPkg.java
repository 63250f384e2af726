package com.qualara.java_client.core.server.packages;

import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.documents.CoreDocument;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.IDataDocument;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.data.dictionary.SpssDataSrc;
import com.qualara.java_client.core.server.IServerComm;
import com.qualara.java_client.core.server.messages.DataMsgWrapper;
import com.qualara.java_client.core.server.messages.IDataMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.ActivateDataSetMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.CloseDataSetMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.NewDataSetMsg;

import java.util.Vector;

/**
 * The back end's data editor package, which keeps the client's data sets in step with the back
 * end's: the messages the data editor sends go first to the package's listeners (the data caches
 * take the pages of cells they asked for); a data set the back end made or read from a file
 * becomes a data set of the client's data manager with the dictionary the message carries, one
 * the back end activated becomes the active one, and one it closed is dropped.
 */
public class DataEditorPkg extends BasePkg {

	DataEditorPkg(IServerComm serverComm, short pkId, int bofUserId, String bofAlias) {
		super(serverComm, pkId, bofUserId, bofAlias);
	}

	public boolean dispatchServerDataMsg(DataMsgWrapper dwrap) {
		// Listeners go first, so the data caches take the pages they asked for. The handling below
		// runs only for messages no listener took.
		if (super.dispatchServerDataMsg(dwrap)) {
			return true;
		}
		IDataMsg msg = dwrap.getDataMsg();
		if (msg instanceof NewDataSetMsg) {
			// NewDataSetMsg and OpenDataSetMsg
			makeDataSet((NewDataSetMsg) msg);
			return true;
		}
		if (msg instanceof ActivateDataSetMsg) {
			DataMgr.getDataMgr().activateDataSet(((ActivateDataSetMsg) msg).getDataSetId());
			return true;
		}
		if (msg instanceof CloseDataSetMsg) {
			DataMgr.getDataMgr().destroyClientDataSet(((CloseDataSetMsg) msg).getDataSetId(), false);
			return true;
		}
		return false;
	}

	/**
	 * Makes the client's data set of a data set the back end made: its document and data source,
	 * then its name, file and label, its variables inserted as one change of the dictionary, and
	 * its number of cases.
	 */
	private void makeDataSet(NewDataSetMsg msg) {
		IDataDocument doc = DataMgr.getDataMgr().createClientDataSet(msg.getDataSetId());
		// A data set whose source is not an SpssDataSrc is created but left empty and never marked
		// loaded.
		if (!(doc.getDataSrc() instanceof SpssDataSrc)) {
			return;
		}
		SpssDataSrc dataSrc = (SpssDataSrc) doc.getDataSrc();
		dataSrc.setDatasetName(msg.getDatasetName());
		dataSrc.setFileSpec(msg.getFileSpec());
		dataSrc.setLabel(msg.getLabel());
		// Only a non-empty file spec renames the document. A data set made new, with no file,
		// keeps its default name.
		if (msg.getFileSpec().length() > 0 && doc instanceof CoreDocument) {
			((CoreDocument) doc).setDocNameFromFilePath(msg.getFileSpec());
		}

		Vector<ISpssVariable> variables = msg.getVariables();
		// The start and end notices make all the inserts one dictionary change. Each variable goes
		// in at its index, so the message's order is kept.
		dataSrc.notifyStartOfDictionaryMods();
		for (int i = 0; i < variables.size(); i++) {
			dataSrc.insertVariable(i, variables.get(i));
			dataSrc.notifyServerVariableInserted(i, ORIGINATOR_ID.SERVER_ORIGINATOR);
		}
		dataSrc.notifyEndOfDictionaryMods();

		// The row count follows the dictionary, and the loaded flag is set last. The data set
		// therefore never shows as loaded before both are in place.
		dataSrc.setRowCount(msg.getRowCount());
		dataSrc.notifyRowCountEstablished(ORIGINATOR_ID.SERVER_ORIGINATOR);
		dataSrc.setIsLoaded(true);
	}
}
