/*
 * Adapts an engine record reader of Binary key/value pairs to Hadoop's RecordReader contract.
 * Hadoop calls initialize first; inside a user scope that carries the execution id from the
 * configuration, it unwraps the HadoopSplit, sets up the file system and engine, and passes the
 * inner split and a task context to the wrapped reader. Each nextKeyValue then pulls one Pair from
 * the wrapped reader and caches its key and value for the two getters, while progress and close
 * pass straight through. The task context is built from the Hadoop task attempt context and always
 * reports itself as a mapper.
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
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * A Hadoop implementation of a RecordReader
 *
 *
 * Proxys to a custom AE record reader
 *
 */
public class HadoopRecordReader extends RecordReader<Binary, Binary> {
	public static final Logger log = Logger.getLogger(HadoopRecordReader.class);
	/**
	 * Key and value of the last pair pulled by nextKeyValue; both are null until the first
	 * successful call and keep their last values once the wrapped reader is exhausted.
	 */
	private Binary currentKey;
	private Binary currentValue;
	private com.qualara.mapreduce.input.RecordReader<Binary, Binary> aeRecordReader;
	/**
	 * Configuration captured during initialize and handed to the file system setup.
	 */
	private Configuration config;

	/**
	 * Constructor
	 * @param aeRecordReader
	 */
	public HadoopRecordReader(com.qualara.mapreduce.input.RecordReader<Binary, Binary> aeRecordReader) {
		this.aeRecordReader = aeRecordReader;
	}

	/** {@inheritDoc} */
	public void close() throws IOException {
		// The null check lets close run even when the reader was constructed without a wrapped
		// reader.
		if (aeRecordReader != null) {
			aeRecordReader.close();
		}
	}

	/** {@inheritDoc} */
	@Override
	public Binary getCurrentKey() throws IOException, InterruptedException {
		return currentKey;
	}

	/** {@inheritDoc} */
	@Override
	public Binary getCurrentValue() throws IOException, InterruptedException {
		return currentValue;
	}

	/** {@inheritDoc} */
	@Override
	public float getProgress() throws IOException, InterruptedException {
		return aeRecordReader.getProgress();
	}

	/** {@inheritDoc} */
	@Override
	public void initialize(final InputSplit split, final TaskAttemptContext ctx) throws IOException,
			InterruptedException {

		// Configuration.get yields null when "root.execution.id" is unset, and that null is what
		// goes into the user scope.
		String executionId = ctx.getConfiguration().get("root.execution.id");
		// Wrap the reader in the right scopes
		UserScope.get().doWith(HadoopUtils.makeUser(ctx.getConfiguration()).withExecutionId(executionId),
				new ThreadScope.ScopeEx2<Void, IOException, InterruptedException>() {
					public Void apply() throws IOException, InterruptedException {
						try {
							config = ctx.getConfiguration();
							com.qualara.mapreduce.input.InputSplit currentSplit = null;
							// Only a HadoopSplit carries an engine split; any other split type
							// fails here, and the catch below rethrows that IOException wrapped in
							// an IllegalStateException.
							if (!(split instanceof HadoopSplit)) {
								throw new IOException("Unknown input split " + split.getClass().getName());
							}
							// Order here: the context is built, the file system and engine are set
							// up, and only then is the wrapped reader initialised with the
							// unwrapped split.
							TaskContext taskContext = buildTaskContext(ctx);
							currentSplit = ((HadoopSplit) split).getMrInputSplit();

							HadoopUtils.setupFileSystem(config);
							MapReduceHelpers.initEngine(taskContext);
							aeRecordReader.init(currentSplit, taskContext);
						} catch (Exception ex) {
							// Every failure in this block, checked or not, surfaces to Hadoop as
							// an unchecked IllegalStateException that keeps the original as its
							// cause.
							throw new IllegalStateException(ex);
						}
						return null;
					}
				});
	}

	/** {@inheritDoc} */
	@Override
	public boolean nextKeyValue() throws IOException, InterruptedException {
		try {
			// When hasNext is false, nothing is pulled and the cached key and value are left as
			// they were.
			boolean hasNext = aeRecordReader.hasNext();
			if (hasNext) {
				Pair<Binary, Binary> nextSplit = aeRecordReader.next();
				currentKey = nextSplit.getKey();
				currentValue = nextSplit.getValue();
			}
			return hasNext;
		} catch (Exception ex) {
			if (log.isEnabledFor(Level.ERROR)) {
				// The failure is logged at error level before being rethrown unchecked.
				log.error(ex);
			}
			throw new IllegalStateException(ex);
		}
	}


	/**
	 * Builds a context view over the Hadoop task attempt that the engine reader and engine
	 * initialisation use.
	 */
	private TaskContext buildTaskContext(final TaskAttemptContext context) {

		return new TaskAttemptContextAware<TaskAttemptContext>() {
			private JobProperties properties;

			@Override
			public TaskAttemptContext getTaskAttemptContext() {
				return context;
			}

			public JobProperties getJobProperties() {
				// Job properties are parsed from the configuration on first use and then cached
				// for the life of this context.
				if (properties == null)
				   properties = JobBuilder.propsFromConfiguration(context.getConfiguration());
				return properties;
			}

			@Override
			public int getJobId() {
				return context.getJobID().getId();
			}

			@Override
			public Counter getCounter(String counterGroup, String counterName) {
				// No counter support: every group and name pair yields null, so callers get no
				// counter to update.
				return null;
			}

			@Override
			public Collection<String> getLocalCacheFiles() {
				try {
					// Cache paths become strings; a null array from DistributedCache gives an
					// empty list, and an IOException is rethrown unchecked as RuntimeIOException.
					Path[] paths =DistributedCache.getLocalCacheFiles(context.getConfiguration());
					List<String> localPaths = new ArrayList<String>();
					if (paths != null) {
						for (Path path : paths)
							localPaths.add(path.toString());
					}
					return localPaths;
				} catch (IOException e) {
					throw new RuntimeIOException(e);
				}
			}

			@Override
			public Collection<String> getLocalCacheArchives() {
				try {
					Path[] paths = DistributedCache.getLocalCacheArchives(context.getConfiguration());
					List<String> localPaths = new ArrayList<String>();
					if (paths != null) {
						for (Path path : paths)
							localPaths.add(path.toString());
					}
					return localPaths;
				} catch (IOException e) {
					throw new RuntimeIOException(e);				}
			}

			@Override
			public int getTaskId() {
				return context.getTaskAttemptID().getTaskID().getId();
			}

			@Override
			public boolean isMapper() {
				// Reported as a mapper unconditionally, unlike the output format's context, which
				// asks the task attempt id.
				return true;
			}

			@Override
			public void notifyMessage(String message, Throwable cause) {
				// The message and the root cause's message are joined with " - "; for example
				// "Load failed" with a null cause becomes "Load failed - ".
				String msg = message + " - " + ( cause == null ? "" :  ExceptionUtils.getRootCause(cause).getLocalizedMessage());
				JobHelpers.publishMessage(getJobProperties(), msg);
			}
		};
	}
}
