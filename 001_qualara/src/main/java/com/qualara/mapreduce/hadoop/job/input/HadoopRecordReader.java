/*
 * Adapts an engine record reader to Hadoop's RecordReader contract for map tasks. initialize,
 * which Hadoop calls before reading, enters a user scope built from the job configuration and
 * root.execution.id, builds a TaskContext view of the task attempt, sets up the file system and
 * engine, and only then initializes the wrapped reader with the engine split taken from the
 * HadoopSplit. nextKeyValue then pulls pairs from the wrapped reader and caches them for
 * getCurrentKey and getCurrentValue, while progress and closing go straight to the wrapped reader.
 */
package com.qualara.mapreduce.hadoop.job.input;

import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.security.UserScope;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.hadoop.job.JobBuilder;
import com.qualara.mapreduce.hadoop.utils.HadoopUtils;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Counter;
import com.qualara.mapreduce.task.TaskAttemptContextAware;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.io.RuntimeIOException;
import com.qualara.utilities.thread.ThreadScope;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.filecache.DistributedCache;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implementation of org.apache.hadoop.mapreduce.RecordReader which delegates
 * all its operations to the underlying internal
 * com.qualara.mapreduce.input.RecordReader.
 */
public class HadoopRecordReader extends RecordReader<Binary, Binary> {
	public static final Logger log = LogManager.getLogger(HadoopRecordReader.class);

	/**
	 * Both stay null until the first successful nextKeyValue and keep the last pair after input
	 * ends.
	 */
	private Binary currentKey;
	private Binary currentValue;
	/**
	 * Supplied by the constructor; close tolerates null, but getProgress, initialize and
	 * nextKeyValue call it directly.
	 */
	private com.qualara.mapreduce.input.RecordReader<Binary, Binary> aeRecordReader;
	/**
	 * Set from the task configuration inside initialize, before the file system is set up.
	 */
	private Configuration config;

	public HadoopRecordReader(
			com.qualara.mapreduce.input.RecordReader<Binary, Binary> aeRecordReader) {
		this.aeRecordReader = aeRecordReader;
	}

	@Override
	public void close() throws IOException {
		if (aeRecordReader != null) {
			aeRecordReader.close();
		}
	}

	@Override
	public Binary getCurrentKey() throws IOException, InterruptedException {
		return currentKey;
	}

	@Override
	public Binary getCurrentValue() throws IOException, InterruptedException {
		return currentValue;
	}

	@Override
	public float getProgress() throws IOException, InterruptedException {
		return aeRecordReader.getProgress();
	}

	@Override
	public void initialize(final org.apache.hadoop.mapreduce.InputSplit split, final TaskAttemptContext ctx)
			throws IOException, InterruptedException {
		String executionId = ctx.getConfiguration().get("root.execution.id");
		// The user and execution id are bound only while apply runs, so every setup call below
		// runs under them.
		UserScope.get().doWith(HadoopUtils.makeUser(ctx.getConfiguration()).withExecutionId(executionId), new ThreadScope.ScopeEx2<Void, IOException, InterruptedException>() {
			@Override
			public Void apply() throws IOException, InterruptedException {
				try {
					config = ctx.getConfiguration();
					com.qualara.mapreduce.input.InputSplit currentSplit = null;
					if (split instanceof HadoopSplit) {
						final TaskContext taskContext = buildTaskContext(ctx);

						currentSplit = ((HadoopSplit) split).getMrInputSplit();
						HadoopUtils.setupFileSystem(config);

						MapReduceHelpers.initEngine(taskContext);
						// The wrapped reader is initialized last, after the file system and engine
						// are set up for this task.
						aeRecordReader.init(currentSplit, taskContext);
					} else
						throw new IOException("Unknown input split "
								+ split.getClass().getName());
				} catch (Exception ex) {
					// Every failure, including the unknown split case, reaches Hadoop as
					// IllegalStateException.
					throw new IllegalStateException(ex);
				}
				return null;
			}
		});
	}

	@Override
	public boolean nextKeyValue() throws IOException, InterruptedException {
		try {
			// When hasNext is false, the previous key and value are left in place and false is
			// returned.
			final boolean hasNext = aeRecordReader.hasNext();

			if (hasNext) {
				final Pair<Binary, Binary> nextSplit = aeRecordReader.next();
				currentKey = nextSplit.getKey();
				currentValue = nextSplit.getValue();
			}
			return hasNext;
		} catch (Exception ex) {
			if (log.isEnabled(Level.ERROR)) {
				log.error(ex);
			}
			throw new IllegalStateException(ex);
		}
	}

	/**
	 * Builds the TaskContext that initEngine and the wrapped reader receive, backed by the live
	 * Hadoop task attempt.
	 */
	private TaskContext buildTaskContext(TaskAttemptContext context) {
		return new TaskAttemptContextAware<TaskAttemptContext>() {
			private JobProperties properties;

			@Override
			public TaskAttemptContext getTaskAttemptContext() {
				return context;
			}

			@Override
			public JobProperties getJobProperties() {
				// JobProperties are built from the configuration once, on first use, and reused by
				// later calls, including notifyMessage.
				if (properties == null) {
					properties = JobBuilder.propsFromConfiguration(context
							.getConfiguration());
				}
				return properties;
			}

			@Override
			public int getJobId() {
				return context.getJobID().getId();
			}

			@Override
			public Counter getCounter(String counterGroup, String counterName) {
				// No counters are provided; callers receive null for every group and name.
				return null;
			}

            @Override
            public Collection<String> getLocalCacheFiles() {
                try {
                    // A null result from the distributed cache becomes an empty list; an
                    // IOException is rethrown unchecked as RuntimeIOException.
                    org.apache.hadoop.fs.Path[] paths = DistributedCache.getLocalCacheFiles(context.getConfiguration());
                    List<String> localPaths = new ArrayList<String>();
                    if (paths != null) {
                        for (org.apache.hadoop.fs.Path path : paths) {
                            localPaths.add(path.toString());
                        }
                    }

                    return localPaths;
                } catch (IOException e) {
                	throw new RuntimeIOException(e);
                }
            }

            @Override
            public Collection<String> getLocalCacheArchives() {
                try {
                    // Same conversion as getLocalCacheFiles, applied to cache archives.
                    org.apache.hadoop.fs.Path[] paths = DistributedCache.getLocalCacheArchives(context.getConfiguration());
                    List<String> localPaths = new ArrayList<String>();
                    if (paths != null) {
                        for (org.apache.hadoop.fs.Path path : paths) {
                            localPaths.add(path.toString());
                        }
                    }

                    return localPaths;
                } catch (IOException e) {
                	throw new RuntimeIOException(e);
                }
            }

            @Override
			public int getTaskId() {
				return context.getTaskAttemptID().getTaskID().getId();
			}

			@Override
			public boolean isMapper() {
				// Reports a mapper for every task this context is built for.
				return true;
			}

			@Override
			public void notifyMessage(String message, Throwable cause) {
				// Appends the root cause's message: Read failed with a root cause message of disk
				// full publishes Read failed - disk full, and a null cause leaves nothing after
				// the dash.
				message = message + " - "
						+ (cause == null ? ""
								: ExceptionUtils.getRootCause(cause)
										.getLocalizedMessage());
				JobHelpers.publishMessage(getJobProperties(), message);
			}
		};
	}
}
