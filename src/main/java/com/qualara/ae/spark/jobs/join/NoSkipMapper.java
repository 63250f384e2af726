/*
 * Runs a framework mapper over one Spark partition of ((integer, key), value) tuples. The first
 * tuple is taken off to initialize the mapper and set its branch name, then put back in front of
 * the stream by augmentIterator, so the mapper still sees every record. A poll or push iterator is
 * chosen by the mapper's type, and the returned iterator calls release once its output runs out.
 */
package com.qualara.ae.spark.jobs.join;

import com.qualara.ae.spark.functions.Mapper;
import com.qualara.ae.spark.utils.SparkUtils;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.input.BranchAwareKey;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.BranchAwareTask;
import com.qualara.mapreduce.task.Map;
import com.qualara.mapreduce.task.PollMap;

import java.util.Iterator;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.broadcast.Broadcast;
import org.apache.spark.util.AccumulatorV2;

import scala.Tuple2;

public class NoSkipMapper extends Mapper {

	private static final long serialVersionUID = 1234456376698L;

	private static Logger log = LogManager.getLogger(NoSkipMapper.class);

	public NoSkipMapper(Broadcast<JobProperties> props, AccumulatorV2 accumulator) {
		super(props, accumulator);
	}

	@Override
	public Iterator<Tuple2<Binary, Binary>> call(Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> it)
			throws Exception {
		// An empty partition returns at once, so the mapper is neither initialized nor released.
		if (!it.hasNext())
			return SparkUtils.makeEmptyIterator();

		final Tuple2<Tuple2<Integer, Binary>, Binary> ignore = it.next();

		// Initialization runs once per instance, using the integer part of the first tuple's key.
		if (!initted)
			init(ignore._1._1);
		Tuple2<Integer, Binary> key = (Tuple2<Integer, Binary>) ignore._1;
		boolean isPoll = aeMapper instanceof PollMap;
		// The branch name comes from the first key only and applies to the whole partition.
		if (aeMapper instanceof BranchAwareTask && (key._2 instanceof BranchAwareKey)) {
			((BranchAwareTask) aeMapper).setBranchName(((BranchAwareKey) key._2).getBranch());
		}

		Iterator<Tuple2<Binary, Binary>> iterator = null;
		// PollMap is checked before Map, so a mapper that matches both takes the poll path; a
		// mapper that matches neither yields an empty result.
		if (isPoll)
			iterator = makePollIterator(augmentIterator(it, ignore));
		else if (aeMapper instanceof Map)
			iterator = makePushIterator(augmentIterator(it, ignore));
		else if (log.isEnabled(Level.DEBUG))
			log.debug("No mapper to be executed");

		final Iterator<Tuple2<Binary, Binary>> _iterator = iterator;

		return iterator != null ? new Iterator<Tuple2<Binary, Binary>>() {
			@Override
			public boolean hasNext() {
				// When the output is exhausted, the mapper is released; a failure there is logged
				// and not rethrown, so the partition still finishes normally.
				boolean next = _iterator.hasNext();
				if (!next)
					try {
						if (aeMapper != null)
							aeMapper.release();
					} catch (Exception ex) {
						if (log.isEnabled(Level.WARN))
							log.warn("Exception on release " + aeMapper, ex);
					}
				return next;
			}

			@Override
			public Tuple2<Binary, Binary> next() {
				return _iterator.next();
			}

			@Override
			public void remove() {

			}

		} : SparkUtils.makeEmptyIterator();
	}

	/**
	 * Returns st first, then whatever remains in it. Example: with st = a and it holding b, c, the
	 * result yields a, b, c.
	 */
	private Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> augmentIterator(
			Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> it, Tuple2<Tuple2<Integer, Binary>, Binary> st) {
		return new Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>>() {
			boolean is1st = true;

			@Override
			public boolean hasNext() {
				return is1st ? st != null : it.hasNext();
			}

			@Override
			public Tuple2<Tuple2<Integer, Binary>, Binary> next() {
				Tuple2<Tuple2<Integer, Binary>, Binary> nextTuple = is1st ? st : it.next();
				is1st = false;
				return nextTuple;
			}

			@Override
			public void remove() {
				if (is1st)
					is1st = false;
				else
					it.remove();
			}
		};
	}
}
