package com.qualara.analyticframework.api.pull;

import com.qualara.datamodel.DataModel;

/**
 * The data model of a custom record channel, as listeners get it.
 */
public class CustomDataModel extends DataModel implements CustomData {

    /**
     * Wraps an existing model; the CustomData marker is what sets it apart from a plain DataModel.
     */
    public CustomDataModel(DataModel dataModel) {
        super(dataModel);
    }
}
