package com.qualara.java_client.core.server.messages.DataEditorMsg;

import com.qualara.java_client.core.common.LocallyUniqueId;

/**
 * The message DEMessages::ActivateDataSetMsg of the server protocol: the back end made the data
 * set its active one (the one commands run on), or the client asks it to. It carries the data
 * set's id.
 */
public class ActivateDataSetMsg extends DataSetMsg {

    public ActivateDataSetMsg() {
        super();
    }

    /**
     * @param dataSetId The data set.
     */
    public void initialize( LocallyUniqueId dataSetId ) {
        // The base initialize runs first and the id is set after it. A null id becomes a fresh
        // LocallyUniqueId.
        initialize();
        setDataSetId( dataSetId );
    }

    @Override
    public String signature() {
        return "DEMessages::ActivateDataSetMsg";
    }
}
