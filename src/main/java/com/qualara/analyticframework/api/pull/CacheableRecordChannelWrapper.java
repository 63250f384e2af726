/*
 * Adapts any RecordChannel to the CacheableRecordChannel interface by forwarding the name, record
 * iterator and data model calls to the wrapped channel, adding no state of its own.
 */
package com.qualara.analyticframework.api.pull;

import com.qualara.datamodel.DataModel;

public class CacheableRecordChannelWrapper implements CacheableRecordChannel {

	private RecordChannel channel;

	public CacheableRecordChannelWrapper(final RecordChannel channel) {
		super();
		this.channel = channel;
	}

	@Override
	public String getName() {
		return channel.getName();
	}

	@Override
	public RecordIterator getRecordIterator() {
		return channel.getRecordIterator();
	}

	@Override
	public DataModel getDataModel() {
		return channel.getDataModel();
	}

}
