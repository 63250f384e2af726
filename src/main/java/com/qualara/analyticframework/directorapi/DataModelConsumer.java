package com.qualara.analyticframework.directorapi;

import com.qualara.datamodel.DataModel;

/**
 * A director that is given the data model of its input before it plans.
 */
public interface DataModelConsumer {

    /**
     * Comes before planning, so the plan can use the input's fields.
     */
    public void setDataModel(DataModel dataModel);
}
