/*
 * Lets several output channels pull from one shared record iterator. Each channel wraps the same
 * source in its own inner iterator, which checks for a record and takes it in one locked step.
 * Every record therefore goes to exactly one channel, whichever asks first, and waits there until
 * next() returns it.
 */
package com.qualara.ac.demux.strategy.impl;

import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ParRecordChannel implements RecordChannel {

	private static final Logger log = LogManager.getLogger(ParRecordChannel.class);
    private int idx;

	private DataModel dataModel;
	private ParRecordIterator iterator;

    public ParRecordChannel(int idx, DataModel dataModel, RecordIterator it) {
    	this.idx = idx;
    	// Each channel gets its own wrapper, so a record fetched by one channel stays pending only
    	// for that channel.
    	this.iterator = new ParRecordIterator(it);
        this.dataModel = dataModel;
    }

	public String getName() {
		return "demux-channel-" + idx;
	}

	@Override
	public RecordIterator getRecordIterator() {
		return iterator;
	}

	@Override
	public DataModel getDataModel() {
		return dataModel;
	}

	private class ParRecordIterator implements RecordIterator {
		private RecordIterator it;
		private Record record = null;

		public ParRecordIterator(RecordIterator it) {
			this.it = it;
		}

		@Override
		public boolean hasNext() {
			// a record fetched earlier and not yet returned is still pending
			if (record != null) {
				return true;
			}
			boolean b;
			// Locking on the shared source joins the check and the fetch; without it two channels
			// could both see true and race for one last record.
			synchronized (it) {
				b = it.hasNext();
				if (b) {
					record = it.next();
				}
			}
			return b;
		}

		@Override
		public Record next() {
			if (record != null || hasNext()) {
				Record r = record;
				record = null;
				return r;
			} else {
				return null;
			}
		}

		@Override
		public float getProgress() {
			return it.getProgress();
		}
	}
}
