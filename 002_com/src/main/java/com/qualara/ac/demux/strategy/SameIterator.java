/*
 * Splits one input record channel into a fixed number of output channels that all pull from the
 * same underlying record iterator. Each record therefore goes to whichever channel asks for it
 * first, not to every channel. run shares the input's iterator and data model with one
 * ParRecordChannel per index.
 */
package com.qualara.ac.demux.strategy;

import com.qualara.ac.demux.DemuxStrategy;
import com.qualara.ac.demux.strategy.impl.ParRecordChannel;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class SameIterator implements DemuxStrategy {

	final private static Logger log = Logger.getLogger(SameIterator.class);
	volatile boolean stop;
	RecordIterator it;
	int outputChannels;
	int queueSize;

	public SameIterator(int outputChannels, int queueSize) {
		this.outputChannels = outputChannels;
		this.queueSize = queueSize;
	}

	@Override
	public Traversable<RecordChannel> run(RecordChannel in) {

		this.it = in.getRecordIterator();

		List<RecordChannel> rch = new ArrayList<RecordChannel>();
		
		DataModel dm = in.getDataModel();

		// every output channel pulls from the same shared input iterator
		for (int i = 0; i < outputChannels; i++) {

			rch.add(new ParRecordChannel(i, dm, it));
		}

		return AFUtils.toTraversable(rch.iterator());
	}

	@Override
	public void stop() {
		this.stop = true;
	}
}
