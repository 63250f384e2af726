/*
 * Bridges a producer that pushes records and a consumer that pulls them through a bounded blocking
 * queue. The producer calls pushRecord for each record and noMoreRecords at the end, which
 * enqueues a LastItem marker; the consumer iterates from getRecordIterator, whose hasNext and next
 * block on the queue until a record or the marker arrives. onCancel sets a shared volatile flag,
 * empties the queue and enqueues the marker so a waiting consumer wakes and stops.
 */
package com.qualara.analyticframework.api.push;

import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.api.listeners.CancelListener;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.analyticframework.impl.LastItem;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.i18n.LocMsg;

import java.util.NoSuchElementException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class PushRecordChannel implements RecordChannel, CancelListener {

	private BlockingQueue<Record> recordQueue;
	protected DataModel dataModel;
	/**
	 * Volatile so that a cancel set by one thread is seen by the producer and consumer threads
	 * without locking.
	 */
	private volatile boolean canceled=false;
	
	/**
	 * LinkedBlockingQueue rejects a capacity below 1 with IllegalArgumentException; with this
	 * constructor the data model stays null.
	 */
	public PushRecordChannel(int queueCapacity) {
		recordQueue = new LinkedBlockingQueue<Record>(queueCapacity);
	}
	
	public PushRecordChannel(DataModel dataModel, int queueCapacity) {
		this.dataModel=dataModel;
		recordQueue = new LinkedBlockingQueue<Record>(queueCapacity);
	}
	

	
	/**
	 * Each call makes a new cursor over the same shared queue, so two iterators from one channel
	 * split the records between them rather than each seeing all.
	 */
	private <T> Traversable<T> makeTraversable(final String name, final BlockingQueue<T> queue) {
		return new Traversable<T>() {

			// rec caches the last record taken, consumed says whether next has already returned
			// it, and hasNext caches whether the marker was seen.
			T rec;
			boolean consumed = true;
			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				
				try {
					if(canceled)return false;
					// Takes from the queue only when the cached record was consumed, so repeated
					// hasNext calls without next take one item; the finally then marks the cached
					// item as pending.
					if (consumed) {
						T r = queue.take();
						if (r instanceof LastItem) {
							hasNext = false;
						} else {
							hasNext = true;
							rec = r;
						}

					}
					return hasNext;
				} catch (InterruptedException e) {
					throw new AFException(new LocMsg(Messages.AEQAF0000E), e);
				} finally {
					consumed = false;
				}

			}

			@Override
			public T next() {
				if(canceled){
					throw new AFException(new LocMsg(Messages.AEQAF0150E));
				}
				try {
					// When next is called without a preceding hasNext, rec is null or consumed, so
					// it takes straight from the queue; otherwise it hands back the record hasNext
					// fetched. Either way the finally marks it consumed.
					if (rec == null || consumed) {
						T r = queue.take();
						if (r instanceof LastItem) {
							throw new NoSuchElementException();
						} else {
							rec = r;
						}

					} else {
						consumed = true;
						return rec;
					}
					return rec;
				} catch (InterruptedException e) {
					// An interrupt while waiting is reported here as no further element, whereas
					// hasNext wraps it in AFException.
					throw new NoSuchElementException();
				} finally {
					consumed = true;
				}
			}

		};
	}
	
	private RecordIterator makeRecordIterator(final Traversable<Record> t) {
		return new RecordIterator() {
			
			@Override
			public boolean hasNext() {				
				return t.hasNext();
			}
			
			@Override
			public Record next() {				
				return t.next();
			}
			
			@Override
			public float getProgress() {
				// The queue gives no total count, so progress is always reported as 0.
				return 0;
			}
		};
	}

	@Override
	public RecordIterator getRecordIterator() {
		return makeRecordIterator(makeTraversable("pushRecordIterable", recordQueue));
	}
	
	/**
	 * Blocks while the queue is full, which holds the producer back; after cancel it returns false
	 * without enqueuing.
	 */
	public boolean pushRecord(Record record) {
		if (canceled) return false; 
		try {
			recordQueue.put(record);
			return true;
		} catch (InterruptedException e) {
			throw new AFException(new LocMsg(Messages.AEQAF0000E), e);
		}
	}

	@Override
	public DataModel getDataModel() {
		return this.dataModel;
	}
	
	/**
	 * Must be the producer's last call; without the marker a consumer blocks in take until
	 * onCancel supplies one.
	 */
	public void noMoreRecords(){
		if(!canceled)pushRecord(new LastItem());
	}

	@Override
	public String getName() {
		return "pushRecordChannel";
	}

	@Override
	public void onCancel() {
		canceled=true;
		// Clearing first makes room, so offer, which does not block, can place the marker that
		// wakes a consumer waiting in take.
		recordQueue.clear();
		recordQueue.offer(new LastItem());
		System.out.println("got canceled "+this);
	}

}
