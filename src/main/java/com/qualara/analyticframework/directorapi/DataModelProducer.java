package com.qualara.analyticframework.directorapi;

import com.qualara.datamodel.DataModel;

/**
 * A director that tells the data model of its output.
 */
public interface DataModelProducer {

    /**
     * The model of the records that the director's output holds.
     */
    public DataModel getDataModel();
}
