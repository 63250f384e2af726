/*
 * Declares one accessor returning a RecordChannel for map-stage output.
 */
package com.qualara.ac.descriptives.mapred;

import com.qualara.analyticframework.api.pull.RecordChannel;

public interface MapRecordChannelProducer {

	public abstract RecordChannel getMapOutRecordChannel();

}
