/*
 * Provides one output channel of a demultiplexer whose iterator draws records from a
 * RecordIterator shared with the other channels. The iterator holds at most one prefetched record:
 * hasNext takes it from the shared iterator while locked on that iterator, and next hands it out
 * and clears it.
 */
package com.qualara.ac.demux.strategy.impl;

import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

import org.apache.log4j.Logger;

public class ParRecordChannel implements RecordChannel {
	private static final Logger log = Logger.getLogger(ParRecordChannel.class);
	private int idx;
	private DataModel dataModel ;
	private ParRecordIterator iterator;

	public ParRecordChannel(int idx, DataModel dataModel, RecordIterator it) {
		this.idx = idx;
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
			// A record buffered by an earlier hasNext call is still unconsumed, so the shared
			// iterator is not touched and no second record is pulled.
			if ( record != null ) {
				return true;
			}
			boolean b; 
			// the underlying iterator is shared between channels, so check and fetch atomically
			synchronized(it) {
				b = it.hasNext();
				if ( b ) {
					this.record = (Record) it.next();
				} 
			}
			return b;
		}

		@Override
		public Record next() {
			// At the end of the input this returns null instead of throwing.
			if ( record == null && !hasNext() ) {
				return null;
			}
			 Record r = record;
			// Clearing the buffer makes the following hasNext fetch a fresh record.
			record = null;
			return r;
		}

		@Override
		public float getProgress() {
			// The progress comes from the shared iterator, so every channel built on it reports
			// the same overall value.
			return it.getProgress();

		}
	}

}
