/*
 * Runs a configured Analytics Engine task as the Hadoop reduce step. It turns Hadoop's
 * BlobKey/BlobValue groups into Binary keys and values, and writes the task's output back through
 * the Hadoop context. run sets up the user scope, calls setup to load and init the task named by
 * ae.reduce.class, passes each key group to reduce, then calls cleanup to release the task. The
 * loaded task is kept in aeReducer and shared by all these calls; when it is absent, groups are
 * skipped. A push task gets one group per call, while a poll task gets one iterator that walks
 * across all remaining groups and can end the task early.
 */
package com.qualara.mapreduce.hadoop.job;

import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.security.UserScope;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.exceptions.JobException;
import com.qualara.mapreduce.exceptions.TaskCompletedException;
import com.qualara.mapreduce.hadoop.utils.HadoopUtils;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Counter;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.PollReduce;
import com.qualara.mapreduce.task.Reduce;
import com.qualara.mapreduce.task.Task;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.RuntimeIOException;
import com.qualara.utilities.thread.ThreadScope;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.filecache.DistributedCache;
import org.apache.hadoop.mapreduce.Reducer;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * An reducer that runs an Analytics Engine Reducer
 */
public class HadoopReducer
		extends Reducer<BlobKey, BlobValue, BlobKey, BlobValue> {

	/** Logger. */
	private static final Logger log = LogManager.getLogger(HadoopReducer.class);

	/** The AE reducer */
	private Task aeReducer = null;

	@Override
	public void setup(Context context) throws IOException {
		// Configuration for this particular reducer
		final Configuration config = context.getConfiguration();

		// JobBuilder.buildHadoopConfiguration writes an empty string here when the job has no
		// reducer, so a missing or empty value leaves aeReducer null and reduce then skips every
		// group.
		String reducerClassName = config.get("ae.reduce.class");
		if (log.isEnabled(Level.DEBUG)) {
			log.debug("Using the real reducer: " + reducerClassName);
		}

		HadoopUtils.setupFileSystem(config);

		if (reducerClassName != null && !reducerClassName.isEmpty()) {
			// makeInstance logs and returns null when the class cannot be loaded or created; a
			// loaded class that is not a Task fails with ClassCastException at this assignment.
			aeReducer = JobBuilder.makeInstance(reducerClassName, Task.class);
			if (aeReducer != null) {
				// The task gets a context backed by this Hadoop context, through which it reaches
				// job properties, counters, cache files and message publishing.
				aeReducer.init(buildTaskContext(context));
			} else if (log.isEnabled(Level.WARN)) {
				log.warn("Unknown reduce class " + reducerClassName);
			}
		} else if (log.isEnabled(Level.INFO)) {
			log.info("Empty ae.reduce.class");
		}
	}

	@Override
	public void run(final Context context)
			throws IOException, InterruptedException {

		// A missing root.execution.id falls back to an empty execution id.
		String executionId = context.getConfiguration()
				.get("root.execution.id", "");

		// The whole lifecycle, setup and cleanup included, runs inside UserScope.doWith with the
		// user built from the configuration plus the execution id.
		UserScope.get().doWith(
				HadoopUtils.makeUser(context.getConfiguration())
						.withExecutionId(executionId),
				new ThreadScope.ScopeEx2<Void, IOException, InterruptedException>() {
					@Override
					public Void apply() throws IOException, InterruptedException {
						try {
							// run overrides Reducer.run, so setup, the key loop and cleanup are
							// called here and not by the base class.
							setup(context);
							try {
								// A poll task may call context.nextKey() itself from inside
								// reduce, so this loop resumes after whatever groups the task
								// already consumed.
								while (context.nextKey()) {
									reduce(context.getCurrentKey(), context.getValues(), context);
								}
							} catch (TaskCompletedException tce) {
								if (log.isEnabled(Level.INFO)) {
									log.info("StopRecordsIteration with : " + tce.getMessage());
								}
							}
							cleanup(context);
							return null;
						} catch (Exception e) {
							// Any failure, including the RuntimeException wrappers from the
							// emitter and the poll iterator, is rethrown as IOException, and
							// cleanup is then not reached.
							throw new IOException(e);
						}
					}
				});
	}

	@Override
	@SuppressWarnings("unchecked")
	public void reduce(BlobKey mkey, Iterable<BlobValue> values,
			final Context context) throws IOException, InterruptedException {

		if (aeReducer != null) {
			Emitter<Binary, Binary> emitter = makeEmitter(context);

			// PollReduce is tested first, so a task implementing both interfaces runs in poll
			// mode; a task of neither type produces no output.
			if (aeReducer instanceof PollReduce) {
				// true means input was left after the poll task returned; the exception then stops
				// run's key loop.
				if (doPollReduce(mkey, values, context, emitter))
					throw new TaskCompletedException("Done poll processing");
			} else if (aeReducer instanceof Reduce)
				doPushReduce(mkey, values, context, emitter);
		} else {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("No reducer to be executed");
			}
		}
	}

	/**
	 * Creates an emitter that uses the Hadoop context write.
	 */
	private Emitter<Binary, Binary> makeEmitter(final Context context) {
		return new Emitter<Binary, Binary>() {

			@Override
			public void emit(Binary key, Binary value) {
				try {
					// A null key or value is rejected, and that JobException is wrapped like any
					// write failure in a RuntimeException, because emit declares no checked
					// exceptions.
					if (key == null || value == null)
						throw new JobException("nor key neither value can be null");
					// Output keys carry only the binary; the other two BlobKey arguments are null.
					context.write(new BlobKey(key, null, null), new BlobValue(value));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}

			@Override
			public void inProgress() {
				// Reports progress to Hadoop so long work inside one group is not taken for a hung
				// task.
				context.progress();
			}
		};
	}

	/**
	 * Runs a poll based reducer.
	 *
	 * @param mkey
	 *          the key
	 * @param values
	 *          the values
	 * @param context
	 *          the hadoop context
	 * @param emitter
	 *          the emitter for produced records
	 * @return true when the reducer stopped before consuming all input
	 */
	private boolean doPollReduce(final BlobKey mkey,
			final Iterable<BlobValue> values, final Context context,
			final Emitter<Binary, Binary> emitter) {

		@SuppressWarnings("unchecked")
		final PollReduce<Binary, Binary, Binary, Binary> reducer = (PollReduce<Binary, Binary, Binary, Binary>) aeReducer;

		// Yields (key, value) pairs from the current group on through later groups via
		// context.nextKey(). Example: groups A=[a1,a2] and B=[b1] yield (A,a1), (A,a2), (B,b1);
		// after that, hasNext is false and next returns null.
		final Iterator<Tuple2<Binary, Binary>> it =
				new Iterator<Tuple2<Binary, Binary>>() {

					Binary currentKey = mkey.getBinary();
					Iterator<BlobValue> currentValues = values.iterator();
					// The first value is read eagerly; this relies on Hadoop only calling reduce
					// for a group with at least one value.
					Binary currentValue = currentValues.next().getBinary();

					public void remove() {
						throw new UnsupportedOperationException();
					}

					public boolean hasNext() {
						// hasNext may prefetch a value and so may move the context on to the next
						// key group.
						move();
						return currentValue != null;
					}

					public Tuple2<Binary, Binary> next() {
						move();
						if (currentValue != null) {
							Binary v = currentValue;
							currentValue = null;
							if (log.isEnabled(Level.DEBUG)) {
								log.debug("Received " + traceBinStats(currentKey, v));
							}
							return new Tuple2<Binary, Binary>(currentKey, v);
						} else
							return null;
					}

					private <K, V> String traceBinStats(K key, V value) {
						// Only a Record value with an IntVal in field 1 gets a label: 1 to 3 map
						// to the names below and other numbers print as ?- plus the number;
						// anything else traces as ?.
						if (value instanceof Record) {
							Record r = (Record) value;
							if (r.getNumFields() > 1) {
								DataVal dataVal = r.getField(1);
								if (dataVal instanceof IntVal) {
									IntVal st = (IntVal) dataVal;
									String str = "?-" + st.getVal();
									switch ((int) st.getVal()) {
									case 1:
										str = "TIME";
										break;
									case 2:
										str = "FIELD_STAT_WITHOUT_BIN";
										break;
									case 3:
										str = "ORDER_BIN";
										break;
									}
									return "StatType " + key + " : " + str;
								}
							}
						}
						return "?";
					}

					// Advances to the next value, crossing into the next key group when needed
					private void move() {
						// Does nothing while a fetched value is still pending, so repeated hasNext
						// calls never skip values.
						if (currentValue == null) {
							try {
								if (currentValues.hasNext()) {
									currentValue = currentValues.next().getBinary();
								} else {
									if (context.nextKey()) {
										// The key is converted at once, as the context's current
										// key changes with the next nextKey call.
										currentKey = ((BlobKey) context.getCurrentKey()).getBinary();
										currentValues = context.getValues().iterator();
										currentValue = currentValues.next().getBinary();
									}
								}
							} catch (Exception e) {
								// Checked exceptions from the context are wrapped because Iterator
								// methods cannot throw them.
								throw new RuntimeException(e);
							}
						}
					}
				};

		reducer.reduce(it, emitter);

		// A value left over after the task returns means it stopped early; false means every group
		// was consumed, so run's next nextKey call ends its loop.
		return it.hasNext();
	}

	/**
	 * Runs a push based reducer.
	 *
	 * @param mkey
	 *          the key
	 * @param values
	 *          the values
	 * @param context
	 *          the hadoop context
	 * @param emitter
	 *          the emitter for produced records
	 */
	private void doPushReduce(final BlobKey mkey,
			final Iterable<BlobValue> values, final Context context,
			final Emitter<Binary, Binary> emitter) {

		@SuppressWarnings("unchecked")
		final Reduce<Binary, Binary, Binary, Binary> reducer = (Reduce<Binary, Binary, Binary, Binary>) aeReducer;

		// Lazy view that converts each BlobValue to its Binary only as the task iterates.
		final Iterable<Binary> binValues = new Iterable<Binary>() {
			@Override
			public Iterator<Binary> iterator() {
				return new Iterator<Binary>() {
					final Iterator<BlobValue> it = values.iterator();

					public boolean hasNext() {
						return it.hasNext();
					}

					public Binary next() {
						return it.next().getBinary();
					}

					public void remove(){}
				};
			}
		};
		reducer.reduce(mkey.getBinary(), binValues, emitter);
	}

	@Override
	protected void cleanup(Context context) throws IOException,
			InterruptedException {
		// Only a task that was created successfully is released.
		if(aeReducer != null)
			aeReducer.release();
	}

	/**
	 * Builds a task context
	 */
	private TaskContext buildTaskContext(final Context context) {
		return new TaskContext() {

			// Built from the configuration on the first getJobProperties call and reused
			// afterwards, notifyMessage included.
			private JobProperties properties;

			@Override
			public JobProperties getJobProperties() {
				if (properties == null) {
					properties = JobBuilder.propsFromConfiguration(context.getConfiguration());
				}
				return properties;
			}

			@Override
			public int getJobId() {
				return context.getJobID().getId();
			}

			@Override
			public Counter getCounter(String counterGroup, String counterName) {
				// Each call wraps the Hadoop counter for that group and name; increments go
				// straight to it.
				final org.apache.hadoop.mapreduce.Counter c = context.getCounter(
						counterGroup, counterName);
				return new Counter() {
					@Override
					public void increment(int size) {
						c.increment(size);
					}
				};
			}

			@Override
			public Collection<String> getLocalCacheFiles() {
				try {
					org.apache.hadoop.fs.Path[] paths = DistributedCache
							.getLocalCacheFiles(context.getConfiguration());
					List<String> localPaths = new ArrayList<>();
					// A null array from DistributedCache yields an empty list, not null.
					if (paths != null) {
						for (org.apache.hadoop.fs.Path p : paths)
							localPaths.add(p.toString());
					}
					return localPaths;
				} catch (IOException e) {
					// IOException becomes the unchecked RuntimeIOException because this method
					// declares no checked exception.
					throw new RuntimeIOException(e);
				}
			}

			@Override
			public Collection<String> getLocalCacheArchives() {
				try {
					org.apache.hadoop.fs.Path[] paths = DistributedCache
							.getLocalCacheArchives(context.getConfiguration());
					List<String> localPaths = new ArrayList<>();
					if (paths != null) {
						for (org.apache.hadoop.fs.Path p : paths)
							localPaths.add(p.toString());
					}
					return localPaths;
				} catch (IOException e) {
					throw new RuntimeIOException(e);
				}
			}

			@Override
			public int getTaskId() {
				// Uses the task number within the job, not the attempt number, so retries of the
				// same task report the same id.
				return context.getTaskAttemptID().getTaskID().getId();
			}

			@Override
			public boolean isMapper() {
				return false;
			}

			@Override
			public void notifyMessage(String message, Throwable cause) {
				// Example: message "failed" with a cause whose root message is "x" gives "failed -
				// x"; with no cause it gives "failed - ".
				String msg = message
						+ " - "
						+ (cause == null ? "" : ExceptionUtils.getRootCause(cause)
								.getLocalizedMessage());
				JobHelpers.publishMessage(getJobProperties(), msg);
			}
		};
	}
}
