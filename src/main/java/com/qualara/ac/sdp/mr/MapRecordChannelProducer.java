/*
 * Lets a type hand out the record channel that carries its map output.
 */
package com.qualara.ac.sdp.mr;

import com.qualara.analyticframework.api.pull.RecordChannel;

public interface MapRecordChannelProducer
{
    RecordChannel getMapOutRecordChannel();
}
