/*
 * Runs a task, named in the job configuration, as a Hadoop mapper. run sets up a user scope and
 * then drives setup, one map call per record, and cleanup. setup builds the task from
 * "ae.map.class" and initialises it with a TaskContext backed by the Hadoop context. map either
 * passes each record to a push-style Map, or hands a PollMap an iterator that pulls the remaining
 * records itself. For a PollMap, a TaskCompletedException ends the loop if records are still left.
 * Emitted pairs are wrapped into BlobKey/BlobValue, and the sort and group comparator names are
 * read from the configuration on the first emit.
 */
package com.qualara.mapreduce.hadoop.job;

import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable;
import com.qualara.ae.security.UserScope;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.exceptions.JobException;
import com.qualara.mapreduce.exceptions.TaskCompletedException;
import com.qualara.mapreduce.hadoop.job.input.HadoopSplit;
import com.qualara.mapreduce.hadoop.utils.HadoopUtils;
import com.qualara.mapreduce.input.BranchAwareKey;
import com.qualara.mapreduce.input.FileBlockInputSplit;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.BranchAwareTask;
import com.qualara.mapreduce.task.Counter;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.Map;
import com.qualara.mapreduce.task.PollMap;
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
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Hadoop Mapper.
 * Wraps the AE {@link Task}
 */
public class HadoopMapper extends Mapper<Binary, Binary, BlobKey, BlobValue> {

	private static final Logger log = Logger.getLogger(HadoopMapper.class);

	/**
	 * Created in setup; stays null when no class name is configured, and then map and cleanup do
	 * nothing.
	 */
	private Task aeMapper = null;

	private String sortComparator = null;
	private String groupComparator = null;
	/**
	 * Set once by the emitter after it reads the comparator names, so later emits reuse the cached
	 * fields.
	 */
	private volatile boolean isSortGroupCompInitialized = false;

	/**
	 * Makes the branch name reach a BranchAwareTask only once, from the first BranchAwareKey seen.
	 */
	private boolean branchInfoWasSet = false;


	/**
	 * Create an instance of the mapper and {@link Task#init} is called.
	 */
	@Override
	public void setup(final Context context) {
		Configuration config = context.getConfiguration();
		String mapperClassName = config.get("ae.map.class");
		if(log.isEnabledFor(Level.DEBUG))
			log.debug("Using the real mapper: " + mapperClassName);

		// Without a class name the mapper stays null, and every record is skipped by map.
		if(mapperClassName != null && mapperClassName != ""){
			aeMapper = JobBuilder.makeInstance(mapperClassName,Task.class);
			aeMapper.init(buildTaskContext(context));
		}
		else
			if(log.isEnabledFor(Level.INFO))
				log.info("Empty ae.map.class");
	}


	/**
	 * Creates the thread scope and invoke the internal implementation.
	 */
	@Override
	public void run(final Context context) throws IOException, InterruptedException {
		final String executionId = context.getConfiguration().get("root.execution.id");
		// Setup, the record loop and cleanup all run inside the scope that doWith builds from the
		// configured user and execution id.
		UserScope.get().doWith(HadoopUtils.makeUser(context.getConfiguration()).withExecutionId(executionId), new ThreadScope.ScopeEx2<Void,IOException,InterruptedException>() {
			@Override
			public Void apply() throws IOException, InterruptedException {
				setup(context);
				try {
					while (context.nextKeyValue()) {
						map(context.getCurrentKey(), context.getCurrentValue(), context);
					}
				} catch (TaskCompletedException e) {
					if(log.isEnabledFor(Level.INFO))
						log.info("StopRecordsIteration with : "+e.getMessage());
				}
				cleanup(context);
				return null;
			}
		});
	}


	/**
	 * Invoke the mapper if exists
	 */
	@Override
	public void map(Binary key, Binary value, final Context context) throws IOException, InterruptedException {
		try{
			if(this.aeMapper == null)
				return;
			// The emitter is rebuilt on each call, but the comparator state lives in fields, so it
			// is still read only once.
			final Emitter<Binary, Binary> emitter = makeEmitter(context);
			final boolean isPoll = aeMapper instanceof PollMap;

			if(aeMapper instanceof BranchAwareTask && key instanceof BranchAwareKey && branchInfoWasSet == false){
				((BranchAwareTask)aeMapper).setBranchName(((BranchAwareKey)key).getBranch());
				branchInfoWasSet = true;
			}

			// map only records with a non-negative position (poll mappers get all records).
			if(!(key instanceof RecordKeyWritable) || (((RecordKeyWritable)key).getPosition() >= 0 || isPoll))
			{
				// For a poll mapper, the first record's map call hands over the whole remaining
				// input. If records are still left when the task returns, the exception stops the
				// run loop; otherwise the context is exhausted and the loop ends by itself.
				if(isPoll) {
					if(runPollMap(context,emitter))
						throw new TaskCompletedException("Done poll processing");
					else
						return;
				}

				// Tasks that are neither Map nor PollMap receive no records.
				if(this.aeMapper instanceof Map) {
					@SuppressWarnings("unchecked")
					Map<Binary,Binary,Binary,Binary> mapper = (Map<Binary, Binary, Binary, Binary>) this.aeMapper;
					mapper.map(key, value, emitter);
				}
				else
					if(log.isEnabledFor(Level.DEBUG))
						log.debug("No mapper to be executed");
			}
		}
		catch (TaskCompletedException e) {
			if(log.isEnabledFor(Level.DEBUG))
				log.debug("TASK COMPLETED ",e);
			// Rethrown as is, so the handler in run can recognise it; every other failure is
			// wrapped in IOException.
			throw e;
		}
		catch (Exception e) {
			throw new IOException(e);
		}
	}


	/**
	 * Create {@link Emitter} for the hadoop {@link Context}
	 */
	private Emitter<Binary, Binary> makeEmitter(final Context context) {
		return new Emitter<Binary, Binary>() {
			@Override
			public void emit(Binary key, Binary value) {
				try {
					// Null keys or values fail here and reach the caller as a RuntimeException.
					if(key == null || value == null)
						throw new JobException("nor key neither value can be null");

					//lazy sort and group comparator setup
					if(!isSortGroupCompInitialized){
						sortComparator = context.getConfiguration().get("mapReduce.sort.comparator.class", null);
						groupComparator = context.getConfiguration().get("mapReduce.group.comparator.class", null);
						isSortGroupCompInitialized = true;
					}
					// The comparator classes are resolved by name on every emit and travel inside
					// each key; they stay null when not configured.
					context.write(new BlobKey(key, sortComparator != null ? Class.forName(sortComparator):null, groupComparator != null ? Class.forName(groupComparator):null), new BlobValue(value));

				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}

			@Override
			public void inProgress() {
				context.progress();
			}
		};
	}


	/**
	 * Complete the implementation of {@link PollMap} by wrapping the context records into an {@link Iterator}
	 */
	@SuppressWarnings("unchecked")
	private boolean runPollMap(final Context context, final Emitter<Binary, Binary> emitter) throws IOException, InterruptedException {
		PollMap<Binary,Binary,Binary,Binary> mapper = (PollMap<Binary, Binary, Binary, Binary>) this.aeMapper;
		Iterator<Tuple2<Binary, Binary>> it = new Iterator<Tuple2<Binary, Binary>>() {
			int count = 0;
			final Binary key = (Binary) context.getCurrentKey();
			// A BranchAwareKey record is not fed to the task: current starts null, so the first
			// move reads past it to the next record.
			Tuple2<Binary, Binary> current = key instanceof BranchAwareKey ? null : new Tuple2<Binary, Binary>(key,context.getCurrentValue());
			boolean done = false;

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean hasNext() {
				// hasNext may read ahead one record into current; calling it repeatedly skips
				// nothing, because move reads only when current is null.
				move();
				if(done && log.isEnabledFor(Level.DEBUG))
					log.debug("Poll mapper fed with "+count+" records");
				return !done;
			}

			@Override
			public Tuple2<Binary, Binary> next() {
				// next also advances by itself, so it works without a preceding hasNext; once
				// input is exhausted it returns null.
				move();
				Tuple2<Binary, Binary> t = current;
				current = null;
				count++;
				return t;
			}

			private void move() {
				if(current == null && !done)
					try {
						// Once nextKeyValue returns false, done stays true and the context is not
						// read again.
						done = !context.nextKeyValue();
						if(!done)
							current = new Tuple2<Binary, Binary>(context.getCurrentKey(),context.getCurrentValue());
					} catch (Exception e) {
						throw new RuntimeException(e);
					}

			}

		};
		mapper.map(it, emitter);
		// A true result means the task returned while records were still unread, which map turns
		// into TaskCompletedException.
		return it.hasNext();
	}


	@Override
	public void cleanup(final Context context) {
		// Release happens only for a task that setup created.
		if(this.aeMapper != null)
			this.aeMapper.release();
	}


	/**
	 * Create {@link TaskContext} for the hadoop {@link Context}
	 */
	private TaskContext buildTaskContext(final Context context) {
		return new TaskContext() {
			private JobProperties properties;

			@Override
			public JobProperties getJobProperties() {
				// Built on first use and cached. When the split is a HadoopSplit wrapping a
				// FileBlockInputSplit, its path and start offset are added as
				// "mapper.input.split.file" and "mapper.input.split.offset".
				if(properties == null){
					properties = JobBuilder.propsFromConfiguration(context.getConfiguration());
					InputSplit inputSplit = null;
					if(context.getInputSplit() instanceof HadoopSplit) {
						inputSplit =((HadoopSplit)context.getInputSplit()).getMrInputSplit();
					}

					if(inputSplit != null && inputSplit instanceof FileBlockInputSplit ) {
						properties.put("mapper.input.split.file",((FileBlockInputSplit)inputSplit).getPath());
						properties.put("mapper.input.split.offset",((FileBlockInputSplit)inputSplit).getSplitStart());
					}

				}
				return properties;
			}

			@Override
			public int getJobId() {
				return context.getJobID().getId();
			}


			@Override
			public Counter getCounter(String counterGroup, String counterName) {
				final org.apache.hadoop.mapreduce.Counter c = context.getCounter(counterGroup, counterName);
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
					Path paths[] =  DistributedCache.getLocalCacheFiles(context.getConfiguration());
					List<String> localPaths = new ArrayList<String>();
					// No cache files yields an empty list rather than null.
					if(paths != null)
						for (Path path : paths)
							localPaths.add(path.toString());
					return localPaths;
				} catch (IOException e) {
					throw new RuntimeIOException(e);
				}
			}

			@Override
			public Collection<String> getLocalCacheArchives() {
				try {
					Path paths[] =  DistributedCache.getLocalCacheArchives(context.getConfiguration());
					List<String> localPaths = new ArrayList<String>();
					if(paths != null)
						for (Path path : paths)
							localPaths.add(path.toString());
					return localPaths;
				} catch (IOException e) {
					throw new RuntimeIOException(e);
				}
			}
			@Override
			public int getTaskId() {
				// This is the task id, not the attempt id, so retried attempts of one task report
				// the same value.
				return context.getTaskAttemptID().getTaskID().getId();
			}

			@Override
			public boolean isMapper() {
				return true;
			}
			
			@Override
			public void notifyMessage(String message, Throwable cause) {
				// For example, "load failed" with a cause whose root message is "disk full"
				// becomes "load failed - disk full"; with no cause it becomes "load failed - ".
				String msg = message+" - "+(cause == null ? "" : ExceptionUtils.getRootCause(cause).getLocalizedMessage());
				JobHelpers.publishMessage(getJobProperties(), msg);
			}
			
		};
	}

}
