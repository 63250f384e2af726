/*
 * Pairs a data source name with a record channel spec, always fixing the inherited type to
 * recordChannel so the spec can be read back through the getter.
 */
package com.qualara.ae.embedded.specs;

import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.meta.records.RecordChannelSpec;

/**
 * A DataSourceInfo of type {@code recordChannel} that is backed by a recordChannel.
 */
public class RecordChannelDataSourceInfo extends DataSourceInfo {
    /**
     * Assigned only in the constructor, and it may be null if the caller passes null.
     */
    private RecordChannelSpec recordChannel;
    
    public RecordChannelDataSourceInfo(String dsName, RecordChannelSpec recordChannel) {
        super(dsName, DataSourceType.recordChannel);
        this.recordChannel = recordChannel;
    }
    
    public RecordChannelSpec getRecordChannel() {
        return this.recordChannel;
    }
}
