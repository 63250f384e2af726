/*
 * A Hadoop file output format that forwards BlobKey/BlobValue pairs to an engine OutputFormat
 * named by the "ae.outputFormat.class" property. getRecordWriter sets up the file system,
 * instantiates that class, asks it for a writer using a task context built from the task attempt,
 * and returns a Hadoop writer that unwraps each key and value to Binary before writing. When the
 * property is absent or empty and no formatter was set by an earlier call, there is no engine
 * writer, so write and close do nothing.
 */
package com.qualara.mapreduce.hadoop.job.output;

import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.hadoop.job.BlobKey;
import com.qualara.mapreduce.hadoop.job.BlobValue;
import com.qualara.mapreduce.hadoop.job.JobBuilder;
import com.qualara.mapreduce.hadoop.utils.HadoopUtils;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.output.OutputFormat;
import com.qualara.mapreduce.task.Counter;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.io.RuntimeIOException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.filecache.DistributedCache;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.RecordWriter;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Hadoop implementation of an output format
 *
 *
 * Proxys to a custom AE record output format
 */
public class TaskOutputFormat extends FileOutputFormat<BlobKey, BlobValue> {
	private static final Logger log = Logger.getLogger(TaskOutputFormat.class);
	/**
	 * Kept across getRecordWriter calls; an empty class name leaves whatever an earlier call
	 * assigned.
	 */
	private OutputFormat<Binary, Binary> outputFormater = null;


	protected String getOutputFile() {
		// The name joins the current millis with a rounded random number from 0 to 10000
		// inclusive, giving names of the form "distributed-<millis> - 4237".
		return "distributed-" + System.currentTimeMillis() + " - " + Math.round(10000.0 * Math.random());
	}

	/** {@inheritDoc} */
	@Override
	public RecordWriter<BlobKey, BlobValue> getRecordWriter(final TaskAttemptContext job) throws IOException,
			InterruptedException {

		Configuration conf = job.getConfiguration();
		HadoopUtils.setupFileSystem(conf);

		// Get the real output formater class name
		String outputFormaterClassName = conf.get("ae.outputFormat.class", "");
		// The empty-string default makes a missing property take the same path as an empty one.
		if (!outputFormaterClassName.equals("")) {
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Using the real output formater: " + outputFormaterClassName);
			}
			outputFormater = JobBuilder.makeInstance(outputFormaterClassName, OutputFormat.class);
		}

		// Get a reference to the AE record writer
		final com.qualara.mapreduce.output.RecordWriter<Binary, Binary> aeWriter =
				outputFormater == null ? null : outputFormater.getRecordWriter(buildContext(job));

		// Build and return a hadoop writer that proxys to the aeWriter
		return new RecordWriter<BlobKey, BlobValue>() {
			/** {@inheritDoc} */
			public void close(final TaskAttemptContext ctx) throws IOException, InterruptedException {
				if (aeWriter != null) {
					// The engine writer's close receives null rather than the Hadoop context.
					aeWriter.close(null);
				}
			}

			/** {@inheritDoc} */
			@Override
			public void write(BlobKey key, BlobValue reducerOutput) throws IOException, InterruptedException {
				if (aeWriter != null) {
					// Each key and value is unwrapped to its Binary payload before it is handed to
					// the engine writer.
					aeWriter.write(key.getBinary(), reducerOutput.getBinary());
				}
			}
		};
	}

	/**
	 * Build a task context
	 */
	private TaskContext buildContext(final TaskAttemptContext taskContext) {

		// Context view over the task attempt for the engine output format; job properties are
		// parsed once on first use and then cached.
		return new TaskContext () {
			private JobProperties properties;

			public JobProperties getJobProperties() {
			   if (properties == null)
			      properties = JobBuilder.propsFromConfiguration(taskContext.getConfiguration());
				return properties;
			}

			public int getJobId() {
				return taskContext.getJobID().getId();
			}

			public Collection<String> getLocalCacheFiles() {
				try {
					// A null path array from DistributedCache gives an empty list, and an
					// IOException is rethrown unchecked.
					Path[] paths = DistributedCache.getLocalCacheFiles(taskContext.getConfiguration());
					List<String> localPaths = new ArrayList<String>();
					if (paths != null) {
						for (Path path : paths) {
							localPaths.add(path.toString());
						}
					}
					return localPaths;
				} catch (IOException e) {
					throw new RuntimeIOException(e);
				}
			}

			public Collection<String> getLocalCacheArchives() {
				try {
					Path[] paths = DistributedCache.getLocalCacheArchives(taskContext.getConfiguration());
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

			public int getTaskId() {
				return taskContext.getTaskAttemptID().getTaskID().getId();
			}

			public boolean isMapper() {
				// Taken from the task attempt id, so the result is true in map tasks and false in
				// reduce tasks.
				return taskContext.getTaskAttemptID().isMap();
			}

			public com.qualara.mapreduce.task.Counter getCounter(String counterGroup, String counterName) {
				// Counters are not supported: every request yields null.
				return null;
			}

			@Override
			public void notifyMessage(String message, Throwable cause) {
				// Same "message - root cause" format as the reader's context; a null cause leaves
				// a trailing " - ".
				String msg = message + " - " + ( cause == null ? "" :  ExceptionUtils.getRootCause(cause).getLocalizedMessage());
				JobHelpers.publishMessage(getJobProperties(), msg);
			}
		};

	}

}
