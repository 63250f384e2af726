package com.qualara.ae.sharedobjectmodel.provider;

import com.qualara.analyticframework.api.pull.RecordChannel;

/**
 * A location whose records are read from a channel.
 */
public interface RecordChannelProvider {

	/**
	 * The channel this location's records are read from.
	 */
	RecordChannel getRecordChannel();
}
