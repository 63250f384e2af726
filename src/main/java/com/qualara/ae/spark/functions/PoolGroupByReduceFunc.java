/*
 * Flattens a partition of grouped records, each a (numeric id, key) pair with an Iterable of
 * values, into one stream of (key, value) pairs and feeds it to the poll-style reducer that
 * ReduceFunc created. getReduceExec returns the work that the base class runs on its reducer
 * thread. That work runs doPollReduce only when the reducer is a PollReduce, treats
 * TaskCompletedException as a normal early stop, and releases the reducer afterwards whether
 * reduce succeeded or not.
 */
package com.qualara.ae.spark.functions;

import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.exceptions.TaskCompletedException;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.PollReduce;
import com.qualara.utilities.thread.ThreadScope;

import java.io.IOException;
import java.util.Iterator;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.broadcast.Broadcast;
import org.apache.spark.util.AccumulatorV2;

import scala.Tuple2;

/**
 * Uses the pool reducer interface in the ae
 * (The data is provided using group by keys)
 */
public class PoolGroupByReduceFunc extends ReduceFunc<Iterable<Binary>> {

	private static final long serialVersionUID = 6572342760558033030L;

	private static Logger log = LogManager.getLogger(PoolGroupByReduceFunc.class);
	
	public PoolGroupByReduceFunc(Broadcast<JobProperties> props, AccumulatorV2 accumulator) {
		super(props, accumulator);
	}

	/**
	 * Builds the unit of work the base class runs inside its user scope on the background thread;
	 * the emitter passed in is the one whose output the base class iterator drains.
	 */
	@Override
	protected ThreadScope.ScopeEx2<Void, IOException, InterruptedException> getReduceExec(final Iterator<Tuple2<Tuple2<Integer, Binary>, Iterable<Binary>>> fin, final Emitter<Binary, Binary> emitter) {
		return new ThreadScope.ScopeEx2<Void, IOException, InterruptedException>() {
			public Void apply() throws IOException, InterruptedException {
				try {
					try {
						// TaskCompletedException counts as a normal early stop: it is logged at
						// INFO and not rethrown, and the release in the finally block still runs.
						try {
							if(aeReducer != null) {
								// A reducer that is not a PollReduce is skipped without a log line
								// here, so the partition produces no output.
								if(aeReducer instanceof PollReduce) {
									// A true result means the reducer returned before the
									// flattened input was drained; the remaining values are left
									// unread and only a warning is logged.
									if(doPollReduce(fin, emitter)) {
										if(log.isEnabled(Level.WARN))
											log.warn("Done poll processing. Not all records were iterated");
									}
								}
							} else 
								if(log.isEnabled(Level.DEBUG))
									log.debug("No reducer to be executed");
						} catch( TaskCompletedException e ) {	
							if(log.isEnabled(Level.INFO))
								log.info("StopRecordsIteration with : "+e.getMessage());
						}
					} finally {
						// Runs after success or failure of the reduce; a failure in release is
						// only logged, so it never replaces the reduce outcome.
						try{
							if(aeReducer != null)
								aeReducer.release();
						} catch(Exception ex) {
							if(log.isEnabled(Level.WARN))
								log.warn("Exception on release PoolReduce "+aeReducer, ex);
						}
					}
					return null;
				} catch( Exception e ) {
					// Any failure other than TaskCompletedException is wrapped in IOException to
					// fit the scope's declared exceptions; the base class thread stores it and
					// rethrows it to the consumer.
					throw new IOException(e);
				}
			}			
		};
	}
	
	/**
	 * Returns whether any flattened input remains after the reducer returned.
	 */
	private boolean doPollReduce(Iterator<Tuple2<Tuple2<Integer, Binary>, Iterable<Binary>>> input, Emitter<Binary, Binary> emitter) {
		PollReduce<Binary,Binary,Binary,Binary> reducer = (PollReduce<Binary,Binary,Binary,Binary>)aeReducer;
		Iterator<com.qualara.utilities.functional.Tuple2<Binary, Binary>> it = makeInputIterator(input);
		reducer.reduce(it, emitter);
		return it.hasNext();
	}

	/**
	 * Flattens groups in input order while dropping the numeric id; for example, groups (k1,[a,b])
	 * and (k2,[c]) yield (k1,a), (k1,b), (k2,c).
	 */
	private static Iterator<com.qualara.utilities.functional.Tuple2<Binary, Binary>> makeInputIterator(final Iterator<Tuple2<Tuple2<Integer, Binary>, Iterable<Binary>>> input) {
		return new Iterator<com.qualara.utilities.functional.Tuple2<Binary, Binary>>() {
			private Iterator<Binary> currentIterator = null;
			private Binary currentKey = null;
			@Override
			public boolean hasNext() {
				// Stays true while either more groups remain or the current group still has
				// values.
				return input.hasNext() || (currentIterator!=null && currentIterator.hasNext());
			}

			@Override
			public com.qualara.utilities.functional.Tuple2<Binary, Binary> next() {
				// Advances to the next group only once the current group's values are used up, so
				// the key stays the same for every value of one group.
				if(currentIterator == null || !currentIterator.hasNext()) {
					Tuple2<Tuple2<Integer, Binary>, Iterable<Binary>> item = input.next();
					currentKey = item._1._2;
					currentIterator = item._2.iterator();
				}
				return new com.qualara.utilities.functional.Tuple2<Binary, Binary>(currentKey, currentIterator.next());
			}

			@Override
			public void remove() {
			}
		};
	}

}
