/*
 * Runs a task, named in the job configuration, as a Hadoop reducer. run sets up a user scope, then
 * calls setup, which prepares the file system and builds and initialises the task from
 * "ae.reduce.class". It then calls reduce for each key and finally cleanup. Any exception in this
 * sequence, setup included, leaves run wrapped in an IOException. A push-style Reduce gets each
 * key with its values as Binary. A PollReduce gets, on the first key, an iterator that flattens
 * all remaining keys and values into pairs, and a TaskCompletedException ends iteration if data is
 * still left. Output keys carry no comparators.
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
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.Reducer;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Hadoop Reducer.
 * Wraps the AE {@link Task}
 */
public class HadoopReducer extends Reducer<BlobKey, BlobValue, BlobKey, BlobValue>  {

	private static final Logger log = Logger.getLogger(HadoopReducer.class);

	/**
	 * Stays null when no class is configured or none can be made, and then reduce and cleanup do
	 * nothing.
	 */
	private Task aeReducer = null;


	/**
	 * Create an instance of the reducer and {@link Task#init} is called.
	 */
	@Override
	public void setup(final Context context) throws IOException {
		Configuration config = context.getConfiguration();
		String reducerClassName = config.get("ae.reduce.class");

		if(log.isEnabledFor(Level.DEBUG))
			log.debug("Using the real reducer: " + reducerClassName);

		// File system setup runs before the task is created and its init is called.
		HadoopUtils.setupFileSystem(config);

		if(reducerClassName != null && reducerClassName != ""){
			this.aeReducer = JobBuilder.makeInstance(reducerClassName, Task.class);
			// A null instance is logged as a warning instead of failing setup.
			if(this.aeReducer != null)
				this.aeReducer.init(buildTaskContext(context));
			else
				if(log.isEnabledFor(Level.WARN))
					log.warn("Unknown reduce class " + reducerClassName);
		}
		else
			if(log.isEnabledFor(Level.INFO))
				log.info("Empty ae.reduce.class");
	}


	/**
	 * Creates the thread scope and invoke the internal implementation.
	 */
	@Override
	public void run(final Context context) throws IOException, InterruptedException {
		// Defaults to an empty string when absent.
		final String executionId = context.getConfiguration().get("root.execution.id", "");
		UserScope.get().doWith(HadoopUtils.makeUser(context.getConfiguration()).withExecutionId(executionId), new ThreadScope.ScopeEx2<Void,IOException,InterruptedException>() {
			@Override
			public Void apply() throws IOException, InterruptedException {
				try {
					setup(context);
					// The inner catch lets a TaskCompletedException end the key loop and still
					// reach cleanup; other exceptions skip cleanup and are wrapped by the outer
					// catch.
					try {
						while (context.nextKey()) {
							reduce(context.getCurrentKey(),context.getValues(),context);
						}
					} catch (TaskCompletedException e) {
						if (log.isEnabledFor(Level.INFO))
							log.info("StopRecordsIteration with : " + e.getMessage());
					}
					cleanup(context);
				} catch (Exception e) {
					throw new IOException(e);
				}
				return null;
			}
		});
	}

	/**
	 * Invoke the reducer if exists
	 */
	@Override
	public void reduce(BlobKey mkey, final Iterable<BlobValue> values, final Context context)
					throws IOException, InterruptedException {
		if(this.aeReducer != null){
			final Emitter<Binary, Binary> emitter = makeEmitter(context);
			// A poll reducer consumes every remaining key on the first call; when it returns
			// false, no keys are left and the run loop ends on its own.
			if(this.aeReducer instanceof PollReduce<?,?,?,?> ){
				if(doPollReduce(mkey,values, context, emitter))
					throw new TaskCompletedException("Done poll processing");
			}
			else if(this.aeReducer instanceof Reduce<?,?,?,?>){
				doPushReduce(mkey, values, context, emitter);
			}
		}
		else 
			if(log.isEnabledFor(Level.DEBUG))
				log.debug("No reducer to be executed");
	}



	/**
	 * Create {@link Emitter} for the hadoop {@link Context}
	 */
	private Emitter<Binary, Binary> makeEmitter(final Context context) {
		return new Emitter<Binary, Binary>() {
			@Override
			public void emit(Binary key, Binary value) {
				try {
					if(key == null || value == null)
						throw new JobException("nor key neither value can be null");
					// Reducer output keys are built with no sort or group comparator.
					context.write(new BlobKey(key, null, null), new BlobValue(value));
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
	 * Complete the implementation of {@link PollReduce} by wrapping the grouped key/value pairs into an {@link Iterator}
	 */
	@SuppressWarnings("unchecked")
	private boolean doPollReduce(final BlobKey mkey,final Iterable<BlobValue> values, final Context context, final Emitter<Binary, Binary> emitter) {
		PollReduce<Binary,Binary,Binary,Binary> reducer =  (PollReduce<Binary, Binary, Binary, Binary>)this.aeReducer;
		Iterator<Tuple2<Binary, Binary>> it = new Iterator<Tuple2<Binary, Binary>>() {
			Binary currentKey = mkey.getBinary();
			Iterator<BlobValue> currentValues = values.iterator(); // current values reference to key
			// Reads the first value at construction, so the grouped pairs start with the current
			// key and its first value.
			Binary currentValue = currentValues.next().getBinary();

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean hasNext() {
				move();
				// False only after the current key's values and every later key are exhausted.
				return currentValue != null;
			}

			@Override
			public Tuple2<Binary, Binary> next() {
				move();
				if(currentValue != null){
					Binary v = currentValue;
					currentValue = null;
					if(log.isEnabledFor(Level.DEBUG))
						log.debug("Received "+traceBinStats(currentKey,v));
					return new Tuple2<Binary, Binary>(currentKey, v);
				}
				// At the end of input, next returns null instead of throwing.
				return null;
			}

			// Used only for debug logging. It names field 1 of a Record value with more than one
			// field when that field is an IntVal. For example, a value of 3 gives "StatType <key>
			// : ORDER_BIN", 7 gives "StatType <key> : ?-7", and any other value gives "?".
			private <K,V> String traceBinStats(K key, V value) {
				String str;
				if(value instanceof Record){
					Record r = (Record)value;
					if(r.getNumFields() > 1){
						DataVal dataVal = r.getField(1);
						if(dataVal instanceof IntVal){
							IntVal st = (IntVal)dataVal;
							str = "?-"+st.getVal();
							switch ((int)st.getVal()) {
							case 1:
								str = "TIME";
								break;
							case 2:
								str = "FIELD_STAT_WITHOUT_BIN";
								break;
							case 3:
								str = "ORDER_BIN";
								break;
							default:break;
							}
							return "StatType "+key +" : "+ str;
						}
					}
				}
				return "?";
			}

			private void move(){
				// Drains the current key's values before moving on, and re-reads getValues after
				// nextKey. For example, keys A{1,2} and B{3} yield (A,1), (A,2), (B,3).
				if(currentValue == null){
					try {
						if(currentValues.hasNext())
							currentValue = currentValues.next().getBinary();
						else if(context.nextKey()) {
							currentKey = ((BlobKey)context.getCurrentKey()).getBinary();
							currentValues = context.getValues().iterator();
							// Takes the first value of the new key at once, on the premise that
							// every key delivered by nextKey comes with at least one value.
							currentValue = currentValues.next().getBinary();
						}
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}

			}
		};
		reducer.reduce(it, emitter);
		// A true result means the task returned while pairs were still unread, which reduce turns
		// into TaskCompletedException.
		return it.hasNext();
	}

	/**
	 * Wrap the hadoop iterable key and value to the AE types
	 */
	@SuppressWarnings("unchecked")
	private void doPushReduce(final BlobKey mkey,final Iterable<BlobValue> values, final Context context, final Emitter<Binary, Binary> emitter) {
		Reduce<Binary,Binary,Binary,Binary> reducer =  (Reduce<Binary, Binary, Binary, Binary>)this.aeReducer;
		Iterable<Binary> binValues = new Iterable<Binary>() {
			@Override
			public Iterator<Binary> iterator() {
				return new Iterator<Binary>() {
					// Each iterator() call asks the Hadoop values for a new iterator and only
					// unwraps each BlobValue to its Binary.
					final Iterator<BlobValue> it = values.iterator();
					@Override
					public boolean hasNext() {
						return it.hasNext();
					}
					@Override
					public Binary next() {
						return it.next().getBinary();
					}
					// Removal is silently ignored.
					@Override
					public void remove() {}
				};
			}
		};
		reducer.reduce(mkey.getBinary(), binValues, emitter);
	}


	@Override
	protected void cleanup(final Context context) throws IOException, InterruptedException {
		// Release happens only for a task that setup created.
		if(this.aeReducer != null)
			this.aeReducer.release();
	}


	/**
	 * Create {@link TaskContext} for the hadoop {@link Context}
	 */
	private TaskContext buildTaskContext(final Context context) {
		return new TaskContext() {
			private JobProperties properties;

			@Override
			public JobProperties getJobProperties() {
				// Built from the configuration on first use and cached; unlike the mapper, no
				// input split details are added.
				if(properties == null)
					properties = JobBuilder.propsFromConfiguration(context.getConfiguration());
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
				// This is the task id, not the attempt id, so retried attempts report the same
				// value.
				return context.getTaskAttemptID().getTaskID().getId();
			}

			@Override
			public boolean isMapper() {
				return false;
			}
			
			@Override
			public void notifyMessage(String message, Throwable cause) {
				// The message becomes "<message> - <root cause message>", or ends with " - " when
				// there is no cause.
				String msg = message+" - "+(cause == null ? "" : ExceptionUtils.getRootCause(cause).getLocalizedMessage());
				JobHelpers.publishMessage(getJobProperties(), msg);
			}
			
		};
	}

}
