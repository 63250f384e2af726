package com.qualara.analyticframework.api.pull;

import com.qualara.datamodel.DataModel;

/**
 * A named stream of records with their data model.
 */
public interface RecordChannel {

    public String getName();

    public RecordIterator getRecordIterator();

    /**
     * Describes the fields of every record the iterator of this channel gives.
     */
    public DataModel getDataModel();
}
