/*
 * Presents the sampled output under the input channel's data model, with records drawn from a
 * ScatterRecordIterator that keys each input record.
 */
package com.qualara.ac.sampling.scatter;

import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;

/**
 * The record channel for the scatter sampling component.
 */
public class ScatterRecordChannel implements RecordChannel{
	
	private ScatterRecordIterator recordIterator;

	private RecordChannel recordChannel;

	public ScatterRecordChannel(ScatterContext scatterContext) {
		// The iterator is built once, so every getRecordIterator call returns the same iterator
		// and shares its position.
		this.recordIterator = new ScatterRecordIterator(scatterContext);
		this.recordChannel = scatterContext.getRecordChannel();
	}

	@Override
	public RecordIterator getRecordIterator() {
		return this.recordIterator;
	}

	@Override
	public String getName() {
		return "samplingScatterRecordChannel";//$NON-NLS-1$
	}

	@Override
	public DataModel getDataModel() {
		// The input's model still applies because records pass through unchanged and only gain a
		// key.
		return this.recordChannel.getDataModel();
	}
}
