/*
 * Exposes a RecordChannel under a DataSource name through RecordChannelProvider, so the channel
 * can be handed out wherever a data source is expected. The channel is fixed at construction.
 */
package com.qualara.ae.embedded.impl.persistence;

import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.sharedobjectmodel.provider.RecordChannelProvider;
import com.qualara.analyticframework.api.pull.RecordChannel;

public class RecordChannelDataSource extends DataSource implements RecordChannelProvider
{
	private RecordChannel recordChannel;
	
	public RecordChannelDataSource(String name, RecordChannel recordChannel) {
		super(name);
		this.recordChannel = recordChannel;
	}
	
	@Override
	public RecordChannel getRecordChannel() {
		return recordChannel;
	}

}
