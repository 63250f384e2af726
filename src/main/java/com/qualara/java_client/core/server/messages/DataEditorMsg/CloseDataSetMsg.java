package com.qualara.java_client.core.server.messages.DataEditorMsg;

import com.qualara.java_client.core.common.LocallyUniqueId;

/**
 * The message DEMessages::CloseDataSetMsg of the server protocol: the data set closes; the back
 * end tells the client it closed it, or the client asks the back end to close it. It carries the
 * data set's id.
 */
public class CloseDataSetMsg extends DataSetMsg {

    public CloseDataSetMsg() {
        super();
    }

    /**
     * @param dataSetId The data set.
     */
    public void initialize( LocallyUniqueId dataSetId ) {
        // The base initialize runs before the id is set. A null id is replaced with a fresh
        // LocallyUniqueId.
        initialize();
        setDataSetId( dataSetId );
    }

    @Override
    public String signature() {
        return "DEMessages::CloseDataSetMsg";
    }
}
