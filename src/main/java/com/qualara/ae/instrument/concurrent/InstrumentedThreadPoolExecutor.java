/*
 * Wraps each task passed to execute so that afterExecute can record, as the task ends, its wait
 * time, its run time and the pool's active thread count. Each measure goes into its own window of
 * the last 1024 values, written by the worker threads and read through snapshots that sort a copy
 * of the window, so a snapshot reflects only the most recent tasks.
 */
package com.qualara.ae.instrument.concurrent;

import com.qualara.ae.instrument.DistributionSnapshot;
import com.qualara.ae.instrument.ReservoirMetric;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A thread pool that measures, over its most recent tasks, how many threads were active when a
 * task ended, how long tasks waited before they started and how long they ran (milliseconds).
 */
public class InstrumentedThreadPoolExecutor extends ThreadPoolExecutor {

	private static final int WINDOW = 1024;

	private final ReservoirMetric activeThreads = new SlidingWindowReservoir(WINDOW);
	private final ReservoirMetric waitTimes = new SlidingWindowReservoir(WINDOW);
	private final ReservoirMetric runTimes = new SlidingWindowReservoir(WINDOW);

	public InstrumentedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
			TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
	}

	@Override
	public void execute(Runnable command) {
		// Tasks given to submit reach here too, since ThreadPoolExecutor's submit wraps them and
		// calls execute, so they are timed as well.
		super.execute(new InstrumentedRunnable(command));
	}

	@Override
	protected void afterExecute(Runnable r, Throwable t) {
		super.afterExecute(r, t);
		activeThreads.update(getActiveCount());
		// Only runnables wrapped by execute carry a timer; any other runnable adds just an
		// active-thread value.
		if (r instanceof InstrumentedRunnable) {
			WaitTimer timer = ((InstrumentedRunnable) r).getTimer();
			waitTimes.update(timer.getWaitTime());
			runTimes.update(timer.getRunTime());
		}
	}

	public DistributionSnapshot getActiveThreadSnaphot() {
		return activeThreads.getDistributionSnapshot();
	}

	public DistributionSnapshot getWaitTimesSnaphot() {
		return waitTimes.getDistributionSnapshot();
	}

	public DistributionSnapshot getRunTimesSnaphot() {
		return runTimes.getDistributionSnapshot();
	}

	/**
	 * Keeps the last values recorded.
	 */
	private static class SlidingWindowReservoir implements ReservoirMetric {

		private final long[] values;
		/**
		 * Counts every update ever made; its remainder by the array length picks the slot to
		 * overwrite.
		 */
		private long count;

		SlidingWindowReservoir(int size) {
			values = new long[size];
		}

		@Override
		public synchronized void update(long value) {
			// Synchronized because every worker thread calls it from afterExecute. With 1024 slots
			// the 1025th value (count 1024) lands in slot 0 and replaces the oldest one.
			values[(int) (count++ % values.length)] = value;
		}

		@Override
		public synchronized DistributionSnapshot getDistributionSnapshot() {
			// Until the window fills, only the first count slots hold values; after that all slots
			// do, in ring order, which the sort makes irrelevant.
			int n = (int) Math.min(count, values.length);
			long[] copy = Arrays.copyOf(values, n);
			Arrays.sort(copy);
			return new Snapshot(copy);
		}
	}

	/**
	 * The values of a window, sorted.
	 */
	private static class Snapshot implements DistributionSnapshot {

		private final long[] values;

		Snapshot(long[] sortedValues) {
			this.values = sortedValues;
		}

		@Override
		public double getQuantile(double quantile) {
			if (values.length == 0) {
				return 0;
			}
			// Takes the nearest rank, clamped to the array: with 5 values, 0.5 gives round(2.0) =
			// index 2, the median, and 0.95 gives round(3.8) = index 4, the max.
			int pos = (int) Math.min(values.length - 1, Math.max(0, Math.round(quantile * (values.length - 1))));
			return values[pos];
		}

		@Override
		public long[] getValues() {
			return values.clone();
		}

		@Override
		public long getMax() {
			return values.length == 0 ? 0 : values[values.length - 1];
		}

		@Override
		public long getMin() {
			return values.length == 0 ? 0 : values[0];
		}

		@Override
		public long getTotal() {
			long total = 0;
			for (long v : values) {
				total += v;
			}
			return total;
		}

		@Override
		public double getMean() {
			return values.length == 0 ? 0 : (double) getTotal() / values.length;
		}

		@Override
		public double getStandardDeviation() {
			if (values.length < 2) {
				return 0;
			}
			double mean = getMean();
			double sum = 0;
			for (long v : values) {
				sum += (v - mean) * (v - mean);
			}
			// Divides by n - 1: values 2 and 4 have mean 3 and squared gaps 1 + 1 = 2, so the
			// result is sqrt(2), about 1.41.
			return Math.sqrt(sum / (values.length - 1));
		}
	}
}
