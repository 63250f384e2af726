/*
 * Base class of the Spark partition functions that run a configured reducer Task over one
 * partition. call reads the first record to get the task id, runs init to build the file system
 * services and the reducer, and pushes that record back. It then starts a background thread that
 * runs the subclass's getReduceExec under a user scope, inside a Kerberos login when the job asks
 * for one. The returned iterator drains the reducer's output from a blocking queue until a (null,
 * null) end marker arrives, and rethrows any error the thread stored. setupFileSystem converts job
 * properties into a Hadoop Configuration and registers the auth and file system services in the
 * shared ServiceRegistrar.
 */
package com.qualara.ae.spark.functions;

import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.NamedFileSystemProvider;
import com.qualara.ae.hdfs.auth.impl.HdfsAuth;
import com.qualara.ae.orchestrator.engine.impl.NamedFileSystemProviderImpl;
import com.qualara.ae.security.UserScope;
import com.qualara.ae.spark.BlockingEmitter;
import com.qualara.ae.spark.utils.SparkTaskContext;
import com.qualara.ae.spark.utils.SparkUtils;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.hadoop.job.JobBuilder;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.Task;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.collections.PushBackIterator;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.thread.ThreadScope;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.util.StringUtils;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.api.java.function.PairFlatMapFunction;
import org.apache.spark.broadcast.Broadcast;
import org.apache.spark.util.AccumulatorV2;

import scala.Tuple2;

/**
 * The base class for reduce 
 */
public abstract class ReduceFunc<T> implements PairFlatMapFunction<Iterator<Tuple2<Tuple2<Integer, Binary>, T>>, Binary, Binary> {

	private static final long serialVersionUID = 1L;

	private static Logger log = LogManager.getLogger(ReduceFunc.class);

	public static final String KERBEROS_SECURITY_AUTHENTICATION = "kerberos";

	/**
	 * Configuration key whose value is compared with "kerberos", both on the reducer thread and in
	 * setupFileSystem.
	 */
	public static final String HADOOP_SECURITY_AUTHENTICATION = "hadoop.security.authentication";
	
    private boolean initted;

	/**
	 * Broadcast job properties, read in call and in init.
	 */
	protected Broadcast<JobProperties> props;

	/* The AE Task that will perform the reduce. */
	protected Task aeReducer = null;
	
	/**
	 * Passed into the SparkTaskContext given to the reducer on init.
	 */
	private AccumulatorV2 accumulator;
	
	/**
	 * Stays at -1 until call reads the id from the first record of a partition.
	 */
	protected int taskId = -1;
	
	/**
	 * Set by init through setupFileSystem only when a reducer class is configured; the reducer
	 * thread uses it to build the user.
	 */
	protected Configuration hadoopConfig;

	public ReduceFunc(Broadcast<JobProperties> props, AccumulatorV2 accumulator) {
		this.props = props;
		this.accumulator = accumulator;
	}

	/**
	 * An empty partition returns at once, with no init and no background thread.
	 */
	@Override
	public Iterator<Tuple2<Binary, Binary>> call(Iterator<Tuple2<Tuple2<Integer, Binary>, T>> in)
			throws Exception {
		if(!in.hasNext())
			return SparkUtils.makeEmptyIterator();
		
		Tuple2<Tuple2<Integer, Binary>, T> next = in.next();
		
		if(log.isEnabled(Level.DEBUG))
			log.debug("First record is "+next._1._2);
		
		// Only the first record's id is read, and it becomes the task id for the whole partition.
		taskId = next._1()._1;
		if(!initted)
			init(taskId);
		
		// The first record was already taken from the input to read the id, so it is pushed back
		// in front; without this the reducer would miss it.
		List<Tuple2<Tuple2<Integer, Binary>, T>> pushBack = new ArrayList<>();
		pushBack.add(next);
		final Iterator<Tuple2<Tuple2<Integer, Binary>, T>> pushBackInput = new PushBackIterator<>(in, pushBack);
		
		JobProperties config = props.getValue();
		// Read here, on the calling thread, so the background thread can attach it to the user.
		final String executionId = config.get("root.execution.id", "");
		
		return new Iterator<Tuple2<Binary, Binary>>() {
			
			// Holds a record that hasNext fetched but next has not yet returned.
			Tuple2<Binary, Binary> record = null;
			boolean finished = false;
			BlockingQueue<Tuple2<Binary, Binary>> queue = new LinkedBlockingQueue<>();
			BlockingEmitter emitter = new BlockingEmitter(queue);
			// A one-slot array lets the background thread hand a Throwable to this iterator, since
			// the anonymous classes can only capture final variables.
			final Throwable[] error = new Throwable[] {null};
			{
				// The reducer runs on its own thread and hands its output
				// to this iterator through the queue; a (null, null)
				// record marks the end.
				new Thread() {
					@Override
					public void run() {
						try {
						if(KERBEROS_SECURITY_AUTHENTICATION.equals(config.get(HADOOP_SECURITY_AUTHENTICATION))) {
							// The value of hadoop.job.ugi is split into strings, and its first two
							// entries are passed to the auth call, so it must contain at least
							// two.
							String userGroupInformation = config.get("hadoop.job.ugi");
							String[] users = StringUtils.getStrings(userGroupInformation);
							FileSystemAuth fsa = ServiceRegistrar.get().getService(FileSystemAuth.class);
							fsa.auth(users[0], users[1], new FileSystemAuth.Callback<Void>() {
								@Override
								public Void call() {
									try {
										UserScope.get().doWith(
											SparkUtils.makeUser(hadoopConfig).withExecutionId(executionId), 
											getReduceExec(pushBackInput, emitter));
									} catch(Throwable t) {
										// Wraps the failure so it can leave the callback; the
										// outer catch then stores it in error[0].
										throw new RuntimeException(t);
									}
									return null;
								}
							});
						} else { 
							UserScope.get().doWith(
								SparkUtils.makeUser(hadoopConfig).withExecutionId(executionId), 
								getReduceExec(pushBackInput, emitter));
						}
						} catch( Throwable t ) {
							// Stored before the finally block emits the end marker, so hasNext
							// sees the error when that marker arrives.
							error[0] = t;
						} finally {
							try {
								// The end marker is sent after success or failure, so the consumer
								// does not wait forever when the reducer ends normally or crashes.
								emitter.emit(null, null);
							} catch( Throwable t ) {
								error[0] = t;
							}
						}
					}
				}.start();
			}
			
			@Override
			public boolean hasNext() {
				// Repeated hasNext calls return the cached answer without taking another queue
				// item.
				if(finished) return false;
				if(record!=null) return true;
				try {
					for(;;) {
						// Waits in five-minute slices; a stored error is checked when a slice
						// times out with no record, and again when the end marker arrives.
						record = queue.poll(5, TimeUnit.MINUTES);
						if(record!=null) break;
						// If emitting the end marker itself failed, no marker will ever arrive;
						// this check after a timed-out poll is then the only way the failure
						// surfaces, up to five minutes late.
						if(error[0]!=null) {
							if(log.isEnabled(Level.WARN))
								log.warn("Computing thread crashed with exception.", error[0]);
							throw new RuntimeException(error[0].getMessage(), error[0]);
						}
						
						// TODO: count the accumulator, warn if no progress.
					}
					// Both halves null marks the end sent by the reducer thread.
					if(record._1()==null && record._2()==null) {
						// completion sign has arrived (see above).
						record = null;
						finished = true;
						// The thread's error is raised here, after the last real record, instead
						// of ending the stream as if it were complete.
						if(error[0]!=null) {
							if(log.isEnabled(Level.WARN))
								log.warn("Computing thread crashed with exception.", error[0]);
							throw new RuntimeException(error[0].getMessage(), error[0]);
						}
						return false;
					} else {
						return true;
					}
				} catch(InterruptedException e) {
					// An interrupt while waiting on the queue is turned into an unchecked
					// exception because the Iterator methods cannot throw checked ones.
					throw new RuntimeException("Task interrupted.", e);
				}
			}

			@Override
			public Tuple2<Binary, Binary> next() {
				// A stored error is raised even if a record is buffered; callers must call hasNext
				// before each next, since otherwise next returns null.
				if(error[0]!=null) throw new RuntimeException(error[0].getMessage(), error[0]);
				Tuple2<Binary, Binary> r = record;
				record = null;
				return r;
			}

			@Override
			public void remove() {}
			
		};
	}

	
	/**
	 * Subclasses return the work that reads the pushed-back input and writes to the emitter; it
	 * runs on the background thread inside the user scope.
	 */
	protected abstract ThreadScope.ScopeEx2<Void, IOException, InterruptedException> getReduceExec(
			Iterator<Tuple2<Tuple2<Integer, Binary>, T>> input, Emitter<Binary, Binary> emitter);

	/**
	 * Reads ae.reduce.class; when it is missing or empty, aeReducer stays null and the subclasses
	 * log that there is no reducer.
	 */
	protected void init(int taskId) {
		JobProperties config = props.getValue();
		if(log.isEnabled(Level.DEBUG))
			log.debug("Job Properies "+ config);
		String reducerClassName = config.get("ae.reduce.class");
		if(log.isEnabled(Level.DEBUG))
			log.debug("Using the real reducer: " + reducerClassName);
		if(reducerClassName != null && !reducerClassName.isEmpty()) {
			// File system services are registered before the reducer is created and initialized.
			hadoopConfig = setupFileSystem(config);
			// A null result is logged as an unknown reduce class, and aeReducer then stays null.
			aeReducer = JobBuilder.makeInstance(reducerClassName, Task.class);
			if(aeReducer != null)
				aeReducer.init(buildTaskContext(config, taskId));
			else if(log.isEnabled(Level.WARN))
				log.warn("Unknown reduce class "+reducerClassName);
		} else if(log.isEnabled(Level.INFO))
			log.info("Empty ae.reduce.class");
	}
	
	/**
	 * The kinit command is set before the job properties are copied, so a job property with the
	 * same key overrides it.
	 */
	public static Configuration toHadoopConfiguration(JobProperties props) {
		Configuration conf = new Configuration();
		
		/*
		 * Use "kinit" as the Kerberos kinit command.
		 */
		conf.setStrings("hadoop.kerberos.kinit.command", "kinit");
		
		Iterator<Pair<String, String>> jobPropIterator = props.iterator();
		while (jobPropIterator.hasNext()) {
			Pair<String, String> jobProp = (Pair<String, String>) jobPropIterator.next();
			conf.set(jobProp.getKey(), jobProp.getValue());
		}
		
		if (log.isEnabled(Level.DEBUG))
			log.debug("ReduceFunc.toHadoopConfiguration: hadoopConfig=" + conf.toString());

		return conf;
	}

	public static Configuration setupFileSystem(JobProperties jobProps) {

		/*
		 * Initialize the file system
		 */
		Configuration configuration = toHadoopConfiguration(jobProps);
		ServiceRegistrar serviceRegistrar = ServiceRegistrar.get();
		
		if (log.isEnabled(Level.DEBUG))
			log.debug("ReduceFunc.setupFileSystem: kerberos="+ configuration.get(HADOOP_SECURITY_AUTHENTICATION));
		
		// HdfsAuth is registered only for Kerberos jobs and only when no FileSystemAuth exists
		// yet, so an existing one is kept.
		if (KERBEROS_SECURITY_AUTHENTICATION.equals(configuration.get(HADOOP_SECURITY_AUTHENTICATION)) &&
			serviceRegistrar.getServiceOrNull(FileSystemAuth.class)==null) {
			serviceRegistrar.registerService(FileSystemAuth.class, new HdfsAuth());
		}

		serviceRegistrar.registerServiceIfMissing(NamedFileSystemProvider.class, new NamedFileSystemProviderImpl());

		// Instantiate the named file systems.
		FileSystemProvider fileSystemProvider = null;
		String providers[] = configuration.getStrings("ae.named.file.systems");
		if(providers != null) {
			for(String provider : providers) {
				String split[] = provider.split("@");
				String providerName = split[0];
				// An entry without '@' throws here, outside the try, which ends setupFileSystem.
				String providerClass = split[1];
				try{
					Class clazz = Class.forName(providerClass);
					Constructor c = clazz.getConstructor(new Class[] {Configuration.class});
					fileSystemProvider = (FileSystemProvider) c.newInstance(configuration);
					NamedFileSystemProvider fileSystems = serviceRegistrar.getService(NamedFileSystemProvider.class);
					fileSystems.registerFileSystem(providerName, fileSystemProvider);
					if(log.isEnabled(Level.DEBUG))
						log.debug("Instantiated a named file system provider: "+providerName+"->"+providerClass);
				} catch(Exception e) {
					if(log.isEnabled(Level.ERROR))
						log.error("Cannot instantiate a named file system provider: "+providerName+"->"+providerClass, e);
				}
			}
		}
		
		String primaryProvider = configuration.get("ae.primary.file.system");
		try {
			// Tries a constructor that takes the Configuration first, then falls back to a
			// no-argument one; if both fail, only an error is logged and no provider is registered
			// by this call.
			Class clazz = Class.forName(primaryProvider);
			Constructor c = clazz.getConstructor(new Class[] {Configuration.class});
			fileSystemProvider = (FileSystemProvider) c.newInstance(configuration);
			if(log.isEnabled(Level.DEBUG))
				log.debug("Instantiated primary file system provider: "+primaryProvider);
			// registerServiceIfMissing keeps any FileSystemProvider that is already registered.
			serviceRegistrar.registerServiceIfMissing(FileSystemProvider.class, fileSystemProvider);
		} catch(Exception e) {
			// try empty ctor
			try {
				Class clazz = Class.forName(primaryProvider);
				Constructor c = clazz.getConstructor(new Class[] {});
				fileSystemProvider = (FileSystemProvider) c.newInstance();
				if(log.isEnabled(Level.DEBUG))
					log.debug("Instantiated primary file system provider: "+primaryProvider);
				serviceRegistrar.registerServiceIfMissing(FileSystemProvider.class, fileSystemProvider);
			} catch(Exception ex) {
				if(log.isEnabled(Level.ERROR))
					log.error("Cannot instantiate primary file system provider: "+primaryProvider, e);
			}
		}
		
		// TODO: what about the remaining named file systems?
		
		return configuration;
	}
	
	/**
	 * Wraps the accumulator, task id and job properties into the context passed to the reducer's
	 * init.
	 */
	private TaskContext buildTaskContext(JobProperties config, int taskId) {
		return new SparkTaskContext(accumulator, taskId, config);
	}

}
