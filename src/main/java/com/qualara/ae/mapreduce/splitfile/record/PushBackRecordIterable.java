/*
 * Presents one run of consecutive records that share a key as an Iterable of records, reading from
 * a shared iterator of key/record tuples. The run's first tuple comes either from the caller or
 * from the input itself. Iteration then pulls tuples while their key equals that first key and
 * stops at the first tuple with a different key. That tuple is kept in lastTuple so the next run
 * can start from it. Input consumed here is not replayed, so a second iterator() call sees only
 * what remains.
 */
package com.qualara.ae.mapreduce.splitfile.record;

import com.qualara.datarecord.Record;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.utilities.collections.PushBackIterator;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PushBackRecordIterable implements Iterable<Record> {

	private Tuple2<ComparableBinRecord, BinRecord> prevTuple = null;
	private Tuple2<ComparableBinRecord, BinRecord> lastTuple = null;
	private Iterator<Tuple2<ComparableBinRecord, BinRecord>> input = null;
	
	public PushBackRecordIterable(Iterator<Tuple2<ComparableBinRecord, BinRecord>> input, 
							Tuple2<ComparableBinRecord, BinRecord> prevRecord) {
		
		if (prevRecord != null )
			this.prevTuple = prevRecord;
		else {
			// With no carried-over tuple the input must have at least one element, since its first
			// element becomes the start of the run.
			prevTuple = input.next();
		}
		this.input = input;
	}
	
	public Tuple2<ComparableBinRecord, BinRecord> getLastTuple() {
		return lastTuple;
	}
	
	public String getFirstRecordAskey() {
		return prevTuple._1().getRecordAskey();
	}
	
	@Override
	public Iterator<Record> iterator() {
		List<Record> prevRecords = new ArrayList<Record>();
		// The run's first record goes in as the pushed-back list, because it was already taken
		// from the input and the key iterator only reads what follows.
		prevRecords.add(prevTuple._2());
		return new PushBackIterator(new DistinctKeyIterator(prevTuple._1(), input),prevRecords);
	}

	
	private class DistinctKeyIterator implements Iterator<com.qualara.datarecord.Record> {

		private ComparableBinRecord key = null;
		private Iterator<Tuple2<ComparableBinRecord, BinRecord>> input = null;
		private com.qualara.datarecord.Record record;
		private boolean hasRecord;
		private boolean done;
		
		public DistinctKeyIterator(ComparableBinRecord prevKey, 
				Iterator<Tuple2<ComparableBinRecord, BinRecord>> input) {
			
			key = prevKey;
			this.input = input;
		}
		
		@Override
		public boolean hasNext() {
			if (!hasRecord)
				hasRecord = fetchNext(); 
			return hasRecord;
		}

		@Override
		public Record next() {
			if (!hasRecord)
				fetchNext();
			hasRecord = false;
			return record;
		}

		private boolean fetchNext() {
			boolean retVal = false;
			// Once a key change or the end of input has been seen, later calls read nothing more,
			// so the shared input keeps the next run's tuples untouched.
			if (done)
				return false;
			if (input.hasNext()) {
				Tuple2<ComparableBinRecord, BinRecord> localItem = input.next();
            	if ( key.equals(localItem._1())) {
            		record = localItem._2();
            		retVal = true;
            	} else {
            		record = null;
            		retVal = false;
        			lastTuple = localItem;
            	}
            } else {
            	// A null lastTuple after iteration means the input ran out and no further run
            	// exists.
            	lastTuple = null;
            	record = null;
            }
			done = !retVal;
			return retVal;
		}
		
		@Override
		public void remove() {

			throw new UnsupportedOperationException("Unsupported remove operation");
		}
		
	}
}
