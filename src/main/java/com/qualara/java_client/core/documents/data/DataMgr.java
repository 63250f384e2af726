package com.qualara.java_client.core.documents.data;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.documents.data.dictionary.ExtensionType;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.data.dictionary.SpssDataSrc;
import com.qualara.java_client.core.server.messages.BaseDataMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.CloseDataSetMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.ExtensionsMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.ModifyVarMsg;
import com.qualara.java_client.core.server.messages.DataEditorMsg.MoveVarsMsg;
import com.qualara.java_client.core.server.packages.IPackage;
import com.qualara.java_client.core.server.packages.PackageMgr;

import java.util.Vector;

/**
 * The client's data manager: the data documents open in the client, each over the data source of
 * one back-end data set, the data set active in the client's windows and the one active in the
 * back end, a data set handed to the client by another program (the detached data set), and the
 * changes of a data set's dictionary sent to the back end's data editor package.
 */
public class DataMgr
{
    /**
     * Made on first use by getDataMgr, under the class lock, so two threads never make two
     * managers.
     */
    private static DataMgr sDataMgr = null;

    /**
     * Holds one document per data set id; createClientDataSet and setDetachedDataset check
     * findDataDocument before adding.
     */
    private final Vector<IDataDocument> mDocuments = new Vector<IDataDocument>();

    /** The data set of the client's front data window; the null id where there is none. */
    private LocallyUniqueId mActiveDocumentId = new LocallyUniqueId();

    /** The data set the back end runs commands on; the null id where there is none. */
    private LocallyUniqueId mActiveBackendDocumentId = new LocallyUniqueId();

    private ISpssDataSrc mDetachedDataset = null;

    private boolean mIsDataFreeClient = false;

    public static synchronized DataMgr getDataMgr()
    {
        if (sDataMgr == null)
        {
            sDataMgr = new DataMgr();
        }
        return sDataMgr;
    }

    protected DataMgr()
    {
    }

    // ------------------------------------------------------------------ documents and data sources

    public synchronized int getDataDocumentCount()
    {
        return mDocuments.size();
    }

    public synchronized IDataDocument getDataDocument(int index)
    {
        return mDocuments.get(index);
    }

    /** The document of the data set; null where no open document has it. */
    public synchronized IDataDocument findDataDocument(LocallyUniqueId datasetId)
    {
        if (datasetId == null)
        {
            return null;
        }
        for (IDataDocument doc : mDocuments)
        {
            // Documents without a data source are skipped rather than matched.
            if (doc.getDataSrc() != null && datasetId.equals(doc.getDataSrc().getDataSetId()))
            {
                return doc;
            }
        }
        return null;
    }

    /** The number of data sources, one per open data document. */
    public synchronized int dataSourceCount()
    {
        return mDocuments.size();
    }

    public synchronized ISpssDataSrc getDataSource(int index)
    {
        // Indexes match getDataDocument, since the sources follow the order of mDocuments.
        return mDocuments.get(index).getDataSrc();
    }

    /** The data source of the data set (the detached data set included); null where there is none. */
    public synchronized ISpssDataSrc getDataSource(LocallyUniqueId datasetId)
    {
        IDataDocument doc = findDataDocument(datasetId);
        if (doc != null)
        {
            return doc.getDataSrc();
        }
        // Falls back to the detached data set, matched by id, where no document has it.
        if (mDetachedDataset != null && datasetId != null && datasetId.equals(mDetachedDataset.getDataSetId()))
        {
            return mDetachedDataset;
        }
        return null;
    }

    public synchronized LocallyUniqueId getActiveDocumentId()
    {
        return mActiveDocumentId;
    }

    public synchronized LocallyUniqueId getActiveBackendDocumentId()
    {
        return mActiveBackendDocumentId;
    }

    /**
     * Makes the client's data set for a data set the back end made or opened: its data source, with
     * a cache over the back end's data editor package, and its document. The first data set made
     * becomes the active one of the client and of the back end.
     *
     * @return the document; the one there already where the data set has one
     */
    public synchronized IDataDocument createClientDataSet(LocallyUniqueId datasetId)
    {
        // A second call with the same id returns the document already there and changes no active
        // id.
        IDataDocument doc = findDataDocument(datasetId);
        if (doc == null)
        {
            SpssDataSrc dataSrc = new SpssDataSrc(datasetId);
            doc = new DataDocument(dataSrc);
            mDocuments.add(doc);
            // A cache is attached only for a client that may see case data.
            if (!mIsDataFreeClient)
            {
                dataSrc.attachCache(null);
            }
            // Only the first data set takes the active ids; later ones leave them as they are.
            if (mActiveDocumentId.isNull())
            {
                mActiveDocumentId = dataSrc.getDataSetId();
            }
            if (mActiveBackendDocumentId.isNull())
            {
                mActiveBackendDocumentId = dataSrc.getDataSetId();
            }
        }
        return doc;
    }

    /** The back end made the data set its active one; the client's windows follow it. */
    public synchronized void activateDataSet(LocallyUniqueId datasetId)
    {
        // Both ids take the same value, even where the client's window showed another data set.
        mActiveBackendDocumentId = datasetId;
        mActiveDocumentId = datasetId;
    }

    /**
     * Takes a data source another program hands to the client (external access): it gets a
     * document like the back end's data sets and becomes the client's active data set.
     */
    public synchronized void setDetachedDataset(ISpssDataSrc dataSrc)
    {
        // Kept as the detached set too, so getDataSource finds it by id and destroyClientDataSet
        // can forget it.
        mDetachedDataset = dataSrc;
        if (findDataDocument(dataSrc.getDataSetId()) == null)
        {
            mDocuments.add(new DataDocument(dataSrc));
        }
        // Only the client's active id moves; the back end's active data set stays as it was.
        mActiveDocumentId = dataSrc.getDataSetId();
    }

    /**
     * Drops the client's data set: its views are told it closed, its document is closed and
     * forgotten, and, where asked, the back end is told to close it too. An active data set that
     * goes leaves the first one remaining active (or none).
     */
    public void destroyClientDataSet(LocallyUniqueId datasetId, boolean closeOnServer)
    {
        // The list and ids change under the lock, but the source and document are told outside it,
        // so their callbacks into DataMgr do not run under this lock.
        IDataDocument doc;
        synchronized (this)
        {
            doc = findDataDocument(datasetId);
            if (doc != null)
            {
                mDocuments.remove(doc);
            }
            // The detached data set is forgotten even where it had no document.
            if (mDetachedDataset != null && mDetachedDataset.getDataSetId().equals(datasetId))
            {
                mDetachedDataset = null;
            }
            // Worked out after the removal, so the replacement is never the data set that goes;
            // with none left it is the null id.
            LocallyUniqueId first = mDocuments.isEmpty() ? new LocallyUniqueId()
                : mDocuments.get(0).getDataSrc().getDataSetId();
            if (mActiveDocumentId.equals(datasetId))
            {
                mActiveDocumentId = first;
            }
            if (mActiveBackendDocumentId.equals(datasetId))
            {
                mActiveBackendDocumentId = first;
            }
        }
        if (doc != null)
        {
            if (doc.getDataSrc() instanceof SpssDataSrc)
            {
                ((SpssDataSrc) doc.getDataSrc()).notifyCloseDataSet();
            }
            doc.closeDocument();
        }
        // The back end is told even where the client had no document for the id.
        if (closeOnServer)
        {
            CloseDataSetMsg msg = new CloseDataSetMsg();
            msg.initialize(datasetId);
            sendToDataEditor(msg);
        }
    }

    /** Drops every data set of the client (at a disconnect), telling the back end nothing. */
    public void clearAllDocuments()
    {
        // Works on a copy, because destroyClientDataSet removes from mDocuments while the loop
        // runs.
        Vector<IDataDocument> docs;
        synchronized (this)
        {
            docs = new Vector<IDataDocument>(mDocuments);
        }
        for (IDataDocument doc : docs)
        {
            // false: at a disconnect the back end is not asked to close anything.
            destroyClientDataSet(doc.getDatasetId(), false);
        }
        // Also clears what the loop does not reach: a detached data set without a document, and
        // both active ids.
        synchronized (this)
        {
            mDetachedDataset = null;
            mActiveDocumentId = new LocallyUniqueId();
            mActiveBackendDocumentId = new LocallyUniqueId();
        }
    }

    // ------------------------------------------------------------------ client settings

    /** True where the client may not see case data (client-data-access none): no caches are made. */
    public synchronized boolean isDataFreeClient()
    {
        return mIsDataFreeClient;
    }

    public synchronized void setIsDataFreeClient(boolean isDataFreeClient)
    {
        mIsDataFreeClient = isDataFreeClient;
    }

    /** A data source's modified flag changed: its document takes the same flag. */
    public void onDatasetModified(LocallyUniqueId datasetId, boolean modified)
    {
        // Unknown ids are ignored; findDataDocument takes the lock itself.
        IDataDocument doc = findDataDocument(datasetId);
        if (doc != null)
        {
            doc.setModifiedFlag(modified);
        }
    }

    /**
     * A preference that changes how values look (digit grouping, leading zero) changed: the views
     * of every data set are told their data changed, so they draw the values again.
     */
    public void dataPreferenceChange(String key, String value)
    {
        ComponentState.trace1("DataMgr: data preference " + key + "=" + value, 512);
        Vector<IDataDocument> docs;
        synchronized (this)
        {
            // Copied under the lock and notified outside it, as in clearAllDocuments.
            docs = new Vector<IDataDocument>(mDocuments);
        }
        for (IDataDocument doc : docs)
        {
            // Only SpssDataSrc sources are told; other kinds of data source are not.
            if (doc.getDataSrc() instanceof SpssDataSrc)
            {
                ((SpssDataSrc) doc.getDataSrc()).notifyDataModified(ORIGINATOR_ID.DATAMGR_ORIGINATOR);
            }
        }
    }

    // ------------------------------------------------------------------ dictionary changes to the back end

    /** A data set's extension (variable sets, multiple response sets, attributes) changed. */
    public void sendDataSrcExtensionsMsg(LocallyUniqueId datasetId, String extension, ExtensionType type, int elementSize)
    {
        ComponentState.trace1("DataMgr: " + type + " extension of " + datasetId + " sent", 512);
        ExtensionsMsg msg = new ExtensionsMsg();
        msg.initialize(datasetId, extension, type, elementSize);
        sendToDataEditor(msg);
    }

    /** Variables of a data set were modified in the client (their attributes, for example). */
    public void sendModifyVarsMsg(LocallyUniqueId datasetId, Vector<ISpssVariable> variables, boolean undoable)
    {
        ComponentState.trace1("DataMgr: " + variables.size() + " variables of " + datasetId + " modified", 512);
        ModifyVarMsg msg = new ModifyVarMsg();
        msg.initialize(datasetId, variables, undoable);
        sendToDataEditor(msg);
    }

    /** Variables of a data set were moved in the client. */
    public void sendMoveVarsMsg(LocallyUniqueId datasetId, Vector<Integer> sourceVariables, int target, boolean moveToPosition)
    {
        ComponentState.trace1("DataMgr: " + sourceVariables.size() + " variables of " + datasetId + " moved to " + target, 512);
        MoveVarsMsg msg = new MoveVarsMsg();
        msg.initialize(datasetId, sourceVariables, target, moveToPosition);
        sendToDataEditor(msg);
    }

    /** Sends the message to the back end's data editor package where the client has one. */
    private boolean sendToDataEditor(BaseDataMsg msg)
    {
        // Looked up on every send. With no package the message is dropped and false is returned.
        IPackage pkg = PackageMgr.getPkgMgr().getPackage(null, "DataEditorPkg");
        if (pkg == null)
        {
            return false;
        }
        // The send methods above ignore this result.
        return pkg.sendAsyncMessage(msg);
    }
}
