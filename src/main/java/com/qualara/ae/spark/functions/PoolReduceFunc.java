/*
 * Feeds a Spark partition of records, each a (numeric id, key) pair with a single value, to the
 * poll-style reducer that ReduceFunc created, as a one-for-one stream of (key, value) pairs.
 * getReduceExec returns the work the base class runs on its reducer thread; that work runs
 * doPollReduce only for a PollReduce reducer and logs a warning for any other reducer type.
 * TaskCompletedException ends the run normally, other failures become IOException, and the reducer
 * is released in every case.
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

public class PoolReduceFunc extends ReduceFunc<Binary> {

	private static final long serialVersionUID = 1771798081859541387L;

	private static final Logger log = LogManager.getLogger(PoolReduceFunc.class);
	
	public PoolReduceFunc(Broadcast<JobProperties> props, AccumulatorV2 accumulator) {
		super(props, accumulator);
	}


	/**
	 * Builds the work the base class runs inside its user scope on the background thread, writing
	 * output to the emitter whose output the base class iterator drains.
	 */
	@Override
	protected ThreadScope.ScopeEx2<Void, IOException, InterruptedException> getReduceExec(final Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> fin, final Emitter<Binary, Binary> emitter) {
		return new ThreadScope.ScopeEx2<Void, IOException, InterruptedException>() {
			public Void apply() throws IOException, InterruptedException {
				// TaskCompletedException is caught before the general Exception, so an early stop
				// is treated as normal completion instead of being wrapped in an IOException.
				try {
					if(log.isEnabled(Level.DEBUG))
						log.debug("Running pool reduce using "+aeReducer);
					if(aeReducer != null) {
						// Only a PollReduce reducer runs; for any other Task type a warning names
						// its class and nothing is emitted.
						if(aeReducer instanceof PollReduce) {
							// A true result means the reducer returned with records still unread;
							// those records are dropped and only a warning is logged.
							if(doPollReduce(fin, emitter)) {
								if(log.isEnabled(Level.WARN))
									log.warn("Done poll processing. Not all records were iterated");
							}
						} else if(log.isEnabled(Level.WARN))
							log.warn("No reducer was run, no record was emitted ("+aeReducer.getClass().getName()+")");
					} else if(log.isEnabled(Level.DEBUG)) {
						log.debug("No reducer to be executed");
					}
				} catch( TaskCompletedException e ) {	
					if(log.isEnabled(Level.INFO))
						log.info("StopRecordsIteration with : "+e.getMessage());
				} catch( Exception e ) {
					throw new IOException(e);
				} finally {
					// Runs after either catch clause, even while an IOException is propagating; a
					// failing release is only logged.
					try{
						if(aeReducer != null)
							aeReducer.release();
					} catch(Exception ex) {
						if(log.isEnabled(Level.WARN))
							log.warn("Exception on release PoolReduce "+aeReducer, ex);
					}
				}
				return null;
			}			
		};
	}
	
	/**
	 * Returns whether any input records remain after the reducer returned.
	 */
	private boolean doPollReduce(Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> input, Emitter<Binary, Binary> emitter) {
		PollReduce<Binary,Binary,Binary,Binary> reducer = (PollReduce<Binary,Binary,Binary,Binary>)aeReducer;
		Iterator<com.qualara.utilities.functional.Tuple2<Binary, Binary>> it = makeInputIterator(input);
		reducer.reduce(it, emitter);
		return it.hasNext();
	}

	/**
	 * Maps each ((id, key), value) record to (key, value), dropping the id; the mapping is
	 * one-for-one, so hasNext simply mirrors the input.
	 */
	private static Iterator<com.qualara.utilities.functional.Tuple2<Binary, Binary>> makeInputIterator(final Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> input) {
		return new Iterator<com.qualara.utilities.functional.Tuple2<Binary, Binary>>() {
			@Override
			public boolean hasNext() {
				return input.hasNext();
			}

			@Override
			public com.qualara.utilities.functional.Tuple2<Binary, Binary> next() {
				Tuple2<Tuple2<Integer, Binary>, Binary> next = input.next();
				return new com.qualara.utilities.functional.Tuple2<Binary, Binary>(next._1._2, next._2);
			}

			@Override
			public void remove() {
				
			}
		};
	}

}
