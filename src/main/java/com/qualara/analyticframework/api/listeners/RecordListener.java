package com.qualara.analyticframework.api.listeners;

import com.qualara.datarecord.Record;

/**
 * Told of each record a component puts out.
 */
public interface RecordListener extends ExecutionListener {

    /**
     * Called once for each record, with the channel it came out on.
     */
    public void onRecord(String id, String channelName, Record record);
}
