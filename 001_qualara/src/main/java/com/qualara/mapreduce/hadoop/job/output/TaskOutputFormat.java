/*
 * Adapts Hadoop's file output step to a configured qualara OutputFormat. getRecordWriter first
 * sets up file system services, then reads a class name from "ae.outputFormat.class" and creates
 * that format. It asks the format for a writer, passing a TaskContext built by buildContext over
 * the Hadoop task attempt. It then returns a Hadoop RecordWriter that forwards each key and value
 * as Binary. When no class is configured, the returned writer accepts records and discards them.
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
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TaskOutputFormat extends FileOutputFormat<BlobKey, BlobValue> {
	private static final Logger log = LogManager.getLogger(TaskOutputFormat.class);
	
	/**
	 * Holds the format created by the most recent getRecordWriter call that found a configured
	 * class name.
	 */
	private OutputFormat<Binary, Binary> outputFormater = null;
	
	protected String getOutputFile() {
		return "distributed-" + System.currentTimeMillis() + " - " + Math.round(10000 * Math.random());
	}
	
	public RecordWriter<BlobKey, BlobValue> getRecordWriter (final TaskAttemptContext job) 
			throws IOException, InterruptedException {
		final Configuration conf = job.getConfiguration();

		// Registers the file system services in the ServiceRegistrar before the configured output
		// format is created below.
		HadoopUtils.setupFileSystem(conf);

		// An unset property yields the empty default, so the check below treats missing and blank
		// the same way.
		String outputFormaterClassName = conf.get("ae.outputFormat.class", "");
		// The output format may not have been set.
		if (!outputFormaterClassName.equals("")) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Using the real output formater: " + outputFormaterClassName);
			}
			
			outputFormater = JobBuilder.makeInstance(outputFormaterClassName, OutputFormat.class);
		}
	
	
		// Stays null when no format class is configured; both methods of the returned writer then
		// do nothing.
		final com.qualara.mapreduce.output.RecordWriter<Binary, Binary> aeWriter = outputFormater == null? null: outputFormater.getRecordWriter(buildContext(job));
		return new RecordWriter<BlobKey, BlobValue>() {
			public void close(TaskAttemptContext ctx) throws IOException, InterruptedException {
				if (aeWriter != null) {	
					aeWriter.close(null);
				}
			}
	
			
			@Override
			public void write(BlobKey key, BlobValue reducerOutput) throws IOException, InterruptedException {
				if (aeWriter != null) {
					// Unwraps the Hadoop key and value into the Binary payloads that the qualara
					// writer expects.
					aeWriter.write(key.getBinary(), reducerOutput.getBinary());
				}
			}

		};
	}
	
	/**
	 * Each getter reads from the task attempt context when it is called, except the job
	 * properties, which are built on first use.
	 */
	private TaskContext buildContext(final TaskAttemptContext taskContext) {
		return new TaskContext() {
			private JobProperties properties;

			@Override
			public JobProperties getJobProperties() {
				// Converting the Hadoop Configuration happens only on the first call; later calls
				// return the cached JobProperties.
				if (properties == null) {
					properties = JobBuilder.propsFromConfiguration(taskContext.getConfiguration());
				}
				return properties;
			}
			
			@Override
			public int getJobId() {
				return taskContext.getJobID().getId();
			}

			@Override
			public Collection<String> getLocalCacheFiles() {
				try {
					Path[] paths = DistributedCache.getLocalCacheFiles(taskContext.getConfiguration());
					List<String> localPaths = new ArrayList<String>();
					// DistributedCache can return null when nothing is cached, and that case gives
					// an empty list.
					if (paths != null) {
						for (Path path: paths) {
							localPaths.add(path.toString());
						}
					}
					return localPaths;
				} catch (IOException e) {
						// The checked IOException is rethrown as the unchecked RuntimeIOException.
						throw new RuntimeIOException(e);
				}
			}

			@Override
			public Collection<String> getLocalCacheArchives() {
				try {
					Path[] paths = DistributedCache.getLocalCacheArchives(taskContext.getConfiguration());
					List<String> localPaths = new ArrayList<String>();
					if (paths != null) {
						for (Path path: paths) {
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
				// Returns the task number within the job, not the attempt number, so retries of
				// one task report the same id.
				return taskContext.getTaskAttemptID().getTaskID().getId();
			}

			@Override
			public boolean isMapper() {
				return taskContext.getTaskAttemptID().isMap();
			}

			@Override
			public Counter getCounter(String counterGroup, String counterName) {
				return null;
			}
			
			@Override
			public void notifyMessage(String message, Throwable cause) {
				// For example, a message "load failed" with a cause whose root message is "disk
				// full" gives "load failed - disk full". A null cause gives "load failed - ".
				String msg = message + " - " + (cause == null ? "" : ExceptionUtils.getRootCause(cause).getLocalizedMessage());
				JobHelpers.publishMessage(this.getJobProperties(), msg);
			}
		};
	}
}
