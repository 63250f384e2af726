package com.qualara.analyticframework.api.pull;

/**
 * A record channel whose data model is not a plain one; listeners get it wrapped in a
 * CustomDataModel.
 */
public interface CustomRecordChannel extends RecordChannel {
}
