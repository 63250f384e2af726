package com.qualara.analyticframework.api.listeners;

import com.qualara.datamodel.DataModel;

/**
 * Told of the data model of each record channel a component puts out.
 */
public interface DataModelListener extends ExecutionListener {

    /**
     * Given per record channel, so one component may report several models.
     */
    public void onDataModel(String id, String channelName, DataModel dataModel);
}
