/*
 * Runs map-reduce style jobs on one Spark context shared by the whole process, creating it lazily
 * behind a static lock, recreating it when it has stopped, and closing it either at once or on the
 * next request when a clean is signalled from the listener path. run() logs in as the HDFS service
 * user, picks a Spark job type from the job class or its execution plan, and builds the input RDD,
 * optionally from a per-execution or a global RDD cache. It then executes the job, validates the
 * accumulator counters and returns statistics whose callback can cache the output for later jobs.
 * The Spark configuration is layered from a properties file, "spark*" config keys, and cluster,
 * Python and resource-pool settings. RDDs scoped to one execution are gathered in closeCol and
 * passed to the tracker after a successful run.
 */
package com.qualara.ae.spark;

import com.qualara.ae.client.AnalyticApi;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.hadoopcommon.ConfigLocator;
import com.qualara.ae.hadoopcommon.ConfigUtils;
import com.qualara.ae.hadoopcommon.HdfsAuthenticator;
import com.qualara.ae.mapreduce.join.JoinJob;
import com.qualara.ae.mapreduce.splitfile.SplitJob;
import com.qualara.ae.mapreduce.union.UnionJob;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.services.CacheService;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceJobStats;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceTaskStats;
import com.qualara.ae.spark.caching.CloseableItems;
import com.qualara.ae.spark.caching.CloseableRDD;
import com.qualara.ae.spark.caching.RDDCache;
import com.qualara.ae.spark.functions.PairIdentityFunction;
import com.qualara.ae.spark.jobs.MultiRDDInput;
import com.qualara.ae.spark.jobs.RddBuilder;
import com.qualara.ae.spark.jobs.dataparallel.DataParallelJob;
import com.qualara.ae.spark.jobs.join.SparkJoinJob;
import com.qualara.ae.spark.jobs.join.SparkNonEquiJoinJob;
import com.qualara.ae.spark.jobs.sort.SparkSortJob;
import com.qualara.ae.spark.jobs.split.SparkSplitJob;
import com.qualara.ae.spark.jobs.taskparallel.TaskParallelJob;
import com.qualara.ae.spark.jobs.union.SparkUnionJob;
import com.qualara.ae.spark.utils.SparkJobMonitor;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.JoinExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.NonEquiJoinPlan;
import com.qualara.analyticframework.directorapi.plans.SortExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.TaskParallelPlan;
import com.qualara.analyticframework.directorapi.plans.UnionExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.MapReduceRegistrar;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.exceptions.JobException;
import com.qualara.mapreduce.hadoop.HadoopmapreduceMessages;
import com.qualara.mapreduce.hadoop.job.JobInputKeeper;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.JobRunner;
import com.qualara.mapreduce.job.JobRunnerBuilder;
import com.qualara.mapreduce.job.MapReduceJob;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.env.EnvUtils;
import com.qualara.utilities.functional.Function0;
import com.qualara.utilities.functional.Function0Unit;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.hadoop.conf.Configuration;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.SparkConf;
import org.apache.spark.api.java.JavaPairRDD;
import org.apache.spark.api.java.JavaSparkContext;
import org.apache.spark.api.java.StorageLevels;
import org.apache.spark.broadcast.Broadcast;
import org.apache.spark.util.AccumulatorV2;

/**
 * Spark job runner. 
 *
 */
public class SparkJobRunner extends JobSetup implements JobRunner {

	/**
	 * Config key for RDD caching; caching is on only when a "spark" cache provider exists and this
	 * key is true, which is its default.
	 */
	private static final String SPARK_CACHE = "spark.cache";

	private static final Logger log = LogManager.getLogger(SparkJobRunner.class);

	/**
	 * Shared by every runner instance in the process; it is assigned only while lock is held, and
	 * volatile so the unlocked null checks in stop() and in the capacity lookup see the latest
	 * value.
	 */
	private static volatile JavaSparkContext sparkContext;

	/**
	 * Both keys are read from the active SparkConf to derive map and reduce capacity as executors
	 * times cores per executor.
	 */
	private static final String SPARK_EXECUTORS_NO = "spark.executor.instances";
	private static final String SPARK_EXECUTOR_CORES_NO = "spark.executor.cores";

	protected ExecutionPlan plan;

	/**
	 * Set from the "root.execution.id" job property on each run; it keys the per-execution RDD
	 * cache and the cancellation check.
	 */
	private String rootExecutionId;

	/**
	 * Kept so the callback in run can hand closeCol to this tracker once the job has produced its
	 * statistics.
	 */
	private ExecutionTracker tracker;

	/**
	 * Resolved by initSparkCacheProvider and kept once found; while it is null, caching is
	 * disabled for every run of this instance.
	 */
	private CacheService.CacheProvider cacheProvider;

	/**
	 * Collects the uncached output RDD and any input RDDs cached only for the execution; the whole
	 * collection goes to the tracker after each successful run.
	 */
	private CloseableItems closeCol = new CloseableItems(); 

	/**
	 * Guards creation, replacement and closing of the shared context; getSparkContext and
	 * cleanSparkJobRunner both take it, so a clean cannot interleave with a context lookup.
	 */
	private static final ReentrantLock lock = new ReentrantLock(); 


	/**
	 * Gets {@link JavaSparkContext}. We lock here.
	 *
	 * @return spark context.
	 */
	public static JavaSparkContext getSparkContext() {
		// The lock is held across close and create, so two threads cannot both see a null context
		// and each build their own.
		lock.lock();
		try {
			// A clean requested from the listener only sets waitToClean; the close happens here,
			// under the lock on a caller's thread, and nulls sparkContext so the check below
			// builds a fresh context instead of returning a stopped one.
			if (waitToClean) {

				// waitToClean is set to true when the Spark shuts down
				// let's clean up context.
				closeSparkContext();

				waitToClean = false;

			}
			// First check if the spark context is not initialized. If not, just create a new context.
			if (sparkContext == null) {
				sparkContext = createSparkContext();
			}

			// Second, if we think the spark context is initialized, but the spark context is actually
			// not available, clean up the old context and create a new one.
			else if (!isSparkContextAvailable()) {
				if (log.isEnabled(Level.FATAL)) {
					log.fatal("SPARK APPLICATION IS NOT AVAILABLE");
				}
				// Passing false closes the stale context immediately instead of deferring it, so
				// sparkContext is null again before the replacement is built. It also clears the
				// "spark" RDD cache, whose RDDs are tied to the old context.
				doCleanSparkJobRunner(false);

				// create a new spark context, and create a independent spark context instance
				sparkContext = createSparkContext();
			}
			// Applied on every call, not only on creation, because the scheduler pool is a
			// per-thread local property and each calling thread may act for a different consumer.
			return resolvePool(sparkContext);
		} finally {
			lock.unlock();
		}
	}

	/**
	 * The context is built inside a non-impersonated login as the configured HDFS service user and
	 * keytab, with the thread class loader switched to this class's loader. The master defaults to
	 * "yarn-client" when "spark.context.master" is unset. The shared SparkListener is registered,
	 * and HDFS libraries are loaded through DependencyResolver, before the context is returned.
	 */
	private static JavaSparkContext createSparkContext() {

		if (log.isEnabled(Level.INFO)) {
			log.info("Create new Spark context app ...");
		}
		/*
		 * Spark context needs to use thread class loader to retrieve resources
		 * from classpath. Switch class loader to perform spark context
		 * initialization.
		 */
		return ((JavaSparkContext) ClassLoadingUtils.executeWithThreadClassLoader(new Function0<JavaSparkContext>() {
			public JavaSparkContext apply() {

				return ((JavaSparkContext) HdfsAuthenticator.getInstance()
						.getFileSystemAuthenticator(ConfigUtils.buildConfiguration())
						.nonImpersonatedAuth(Config.getString("hdfs.user"), Config.getString("hdfs.keytab"),
								new FileSystemAuth.Callback<JavaSparkContext>() {
									public JavaSparkContext call() {

										// Built fresh for each new context, so configuration
										// changes take effect at the next creation.
										SparkConf conf = getSparkConf();

										JavaSparkContext jsc = new JavaSparkContext(
												Config.getString("spark.context.master", "yarn-client"),
												"Analytic-Server", conf);
										jsc.sc().addSparkListener(SparkListener.getInstance());
										DependencyResolver.loadHdfsLibraries(jsc);

										return jsc;
									}
								}));

			}
		}, SparkJobRunner.class.getClassLoader()));

	}

	/**
	 * Clean spark job runner.
	 */
	static void cleanSparkJobRunner() {
		// Takes the shared lock and runs the clean with inListener set. Caches are cleared and
		// dependencies reset now, but stopping the context is left to a later getSparkContext
		// call.
		lock.lock();
		try {
			doCleanSparkJobRunner(true);
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Caller must hold lock. Clears the whole "spark" cache provider, because cached RDDs cannot
	 * be used with a new context, and resets DependencyResolver. Nothing happens when no context
	 * was ever created, so a clean before first use leaves waitToClean false.
	 */
	private static void doCleanSparkJobRunner(boolean inListener) {
		// Only do clean if sparkContext was already created.
		if (sparkContext == null) {
			return;
		}

		CacheService cacheService = ServiceRegistrar.get().getServiceOrNull(CacheService.class);
		if (cacheService != null && cacheService.getCacheProvider("spark") != null) {
			cacheService.getCacheProvider("spark").clear();
		}

		DependencyResolver.reset();

		// If called from the listener, closing is deferred to the next getSparkContext() call.
		if (!inListener)  {
			closeSparkContext();
		}
		else {
			waitToClean = true; // <-- delaying closing the context.  
		}

	}

	/**
	 * Stops and closes the context, then blocks the caller on a latch. A helper thread releases it
	 * once the context's environment reports stopped, or after maxRetry one-second polls; with the
	 * default of 60, the wait is at most about a minute. An exception from stop or close is only
	 * logged.
	 */
	private static void closeSparkContext() {

		try {
			sparkContext.stop();
			sparkContext.close();

			final CountDownLatch wait = new CountDownLatch(1);
			// Wait for the context to stop in a separate thread, bounded by a retry limit.
			(new Thread() {
				public void run() {
					try {
						int retryCount = 0;
						int maxRetry = Config.getInt("max.spark.close.retries", 60);
						// Each sleep counts as one retry even when it is interrupted, so the loop
						// is bounded by maxRetry.
						while (isSparkContextAvailable() && retryCount < maxRetry) {
							try {
								Thread.sleep(1000);
								retryCount += 1;
							} catch (InterruptedException e1) {
								retryCount += 1;
							} catch (Throwable e1) {
								retryCount += 1;
								throw e1;
							}
						}
						if (isSparkContextAvailable() && log.isEnabled(Level.WARN)) {
							log.warn("Unable to close Spark context in " + maxRetry 
									+ " retries.");
						}
					}
					
					finally {
						// Counted down in finally, so the waiting caller is released even when the
						// polling loop throws.
						wait.countDown();
					}
				}
			}
			).start();

			//
			// Spark context needs to be closed! 
			//
			wait.await();
		} catch (Exception e) {
			if (!log.isEnabled(Level.ERROR)) {
				return;
			}
			log.error("Failed to close spark context.", e);
			return;
		}

		finally {
			// Runs on every path, so a failed close still leaves the field null and the next
			// getSparkContext creates a fresh context rather than reusing a half-stopped one.
			sparkContext = null;
		}

	}

	/**
	 * A context counts as available only while its SparkEnv exists and is not stopped; a null
	 * field counts as unavailable.
	 */
	private static boolean isSparkContextAvailable() {
		return sparkContext != null && sparkContext.env() != null && !sparkContext.env().isStopped();
	}

	/**
	 * @return {@link SparkConf} configuration params.
	 */
	private static SparkConf getSparkConf() {
		// Settings are layered in this order: the first Spark configuration file found, then every
		// config key starting with "spark", then the Cloudera, Python and resource-pool
		// adjustments. A config key overrides a file value of the same key because it is set
		// later. A file that fails to load is logged and skipped, leaving only the later layers.
		SparkConf sparkConf = new SparkConf();
		Collection<File> files = ConfigLocator.find(ConfigLocator.Component.SPARK2);
		if (files.size() > 0) {
			Properties properties = new Properties();
			InputStream inputStream = null;
			try {
				// Only the first file is read when several are found.
				inputStream = new FileInputStream(files.iterator().next());
				properties.load(inputStream);
				for (Map.Entry<Object, Object> entry : properties.entrySet()) {
					// Properties loaded from a stream hold only String keys and values, so these
					// casts hold.
					sparkConf.set((String) entry.getKey(), (String) entry.getValue());
				}
			} catch (Throwable t) {
				if (log.isEnabled(Level.ERROR)) {
					log.error("Cannot load Spark configuration file.", t);
				}
			} finally {
				IOUtils.close(inputStream);
			}
		} else {
			if (log.isEnabled(Level.WARN)) {
				log.warn("Cannot find Spark configuration file.");
			}
		}

		// Copy all "spark*" settings from the configuration
		Config.filter(new Function1Unit<Tuple2<String, String>>() {
			@Override
			public void apply(Tuple2<String, String> arg) {
				if (arg._1().startsWith("spark")) {
					sparkConf.set(arg._1(), arg._2());
				}
			}
		});

		// Runs after the copy, so it sees the event log directory from either the file or the
		// config keys.
		modifySparkConfOnCloudera(sparkConf); 

		modifySparkConfOnPython(sparkConf); 

		// if the resource pool is enabled, we modify yarn queue parameter
		// based on the current pool name 
		if (Config.getBoolean("resource.pool.enabled", false)) {
			// Get the fairscheduler XML file 
			String root = Config.getString("config.folder.path");  // GET XML file path   
			// Points Spark's fair scheduler at fairscheduler.xml in the configured config folder;
			// if the file is missing, only a warning is logged and
			// "spark.scheduler.allocation.file" keeps whatever the earlier layers set.
			File f = new File(root, "fairscheduler.xml");

			// Check if the fairscheduler.xml file exists 
			if (f.exists()) {
				sparkConf.set("spark.scheduler.allocation.file", f.getAbsolutePath());
			} else {
				if (log.isEnabled(Level.WARN)) {
					log.warn("The fairscheduler.xml not exists!");
				}
			}

			// find spark yarn queue mapping
			String clusterMemberHostName = Config.getString("ae.cluster.member.name");

			String analayticServerClusterSpec = Config.getString("ae.cluster.name");

			// An unset "ae.cluster.name" gives "DefaultClusterName", and ";"-separated entries lacking "=" are skipped.
			// When no member matches, the result is "DefaultClusterName", which is never empty, so
			// the pool lookup still runs.
			String clusterName = theClusterNameThisMemberBelongsTo(clusterMemberHostName, analayticServerClusterSpec);

			if (clusterName!=null && !clusterName.equals("")) {

				resolveClusterYarnPool(sparkConf, clusterName);
			}
		}

		if (log.isEnabled(Level.INFO)) {
			log.info("Using spark settings: " + sparkConf.toDebugString());
		}

		return sparkConf;
	}

	/**
	 * A "spark.yarn.queue" value without a colon is left as the single queue name already copied
	 * with the "spark*" settings. A value with a colon is read as a cluster-to-queue map and
	 * replaced by the entry for clusterName, then by "spark.yarn.queue.default", then by
	 * "default". For example, a map with no entry for "DefaultClusterName" and no default key set
	 * gives the queue "default".
	 */
	private static void resolveClusterYarnPool(SparkConf sparkConf, String clusterName) {
		String sparkYarnQueueMapping = Config.getString("spark.yarn.queue");

		if (!StringUtils.isEmpty(sparkYarnQueueMapping)) {

			int colonIndex = sparkYarnQueueMapping.indexOf(":");

			// if we have found the colon, we can configure the current cluster member's yarn
			// queue value... we further check if we can find the mapped spark yarn queue value
			if (colonIndex!=-1) {

				Map<String, String> mapping = Config.getStringMap("spark.yarn.queue");

				String yarnQueue = mapping.get(clusterName);

				if (yarnQueue==null) {
					yarnQueue = Config.getString("spark.yarn.queue.default");
				}

				if (yarnQueue==null) {
					yarnQueue = "default";
				}

				sparkConf.set("spark.yarn.queue",yarnQueue);
			}

		}
	}

	private static void modifySparkConfOnCloudera(SparkConf sparkConf) {
		//spark.eventLog.dir
		String clouderProcessDir = Config.getString("cloudera.process.conf.dir");

		// if in cloudera mode, let's make event log dir to hdfs
		// if the event log directory is still relative to local hard disk
		// modify to the corresponding hdfs
		if (!StringUtils.isEmpty(clouderProcessDir)) {
			String eventLogir = sparkConf.get("spark.eventLog.dir");
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("spark conf  eventLogir value is "+eventLogir);	
			}
			if (!StringUtils.isEmpty(eventLogir)) {
				if (!eventLogir.startsWith("hdfs://")) {

					Configuration hadoopConf = ConfigUtils.buildConfiguration();
					String defaultFS = hadoopConf.get("fs.defaultFS");
					if (log.isEnabled(Level.DEBUG)) {
						log.debug("fs.defaultFS is  "+ defaultFS );
					}
					if (!StringUtils.isEmpty(defaultFS)) {
						sparkConf.set("spark.eventLog.dir", defaultFS+eventLogir);
					}
				}
			}

		}
	}
	
	/**
	 * Find and set the location of Python interpreter for the Spark executors.
	 */
	private static void modifySparkConfOnPython(SparkConf sparkConf) {

		// The executor setting wins; the driver setting is only the fallback.
		String pythonExec = Config.getString("spark.executor.python", Config.getString("spark.driver.python"));

		if (!StringUtils.isEmpty(pythonExec)) {

			Path path = new Path(pythonExec);

			// The path with its last element dropped goes to EnvUtils.resolvePath. The returned
			// pair's first item becomes an executor environment variable name and its second item
			// the value; a null pair sets nothing.
			Path pathWithoutExec = path.dropLast(); 

			String pathReduced = pathWithoutExec.asString();

			Tuple2<String, String> pythonPath = EnvUtils.resolvePath(pathReduced);

			// add spark executor Python environment variable
			if (pythonPath!=null) {

				sparkConf.setExecutorEnv(pythonPath._1(), pythonPath._2());
			}
		}
	}

	@Override
	public void read(DataInput in) {

	}

	/**
	 * No-op.
	 */
	@Override
	public void write(DataOutput out) {
	}

	/**
	 * Initialize spark cache provider.
	 */
	private void initSparkCacheProvider() {
		// Looks up the provider only while none is held, so a provider found once is kept for
		// later runs; without a cache service, the field stays null and caching stays off.
		CacheService cacheService = ServiceRegistrar.get().getServiceOrNull(CacheService.class);
		if (cacheService != null && cacheProvider == null) {
			cacheProvider = cacheService.getCacheProvider("spark");
		}
	}
	
	/**
	 * Gets the status of the given execution.
	 *
	 * @param user user to query as.
	 * @param executionId execution id.
	 * @return execution status, or null if the status could not be retrieved.
	 * @throws ApiException
	 */
	private ExecutionStatus getJobStatus(User user, String executionId) throws ApiException {
		// Queries through the local client service as the given user. An ApiException is logged
		// and turned into null, which run treats as not cancelled, so a failed status query does
		// not stop the job.
		try {
			LocalClientService clientService = (LocalClientService) ServiceRegistrar.get()
					.getService(LocalClientService.class);
			ApiStub client = clientService.getClient(user, Locale.ENGLISH);
			AnalyticApi api = client.getAnalyticApi();
			ExecutionStatus execStatus = api.getExecutionStatus(executionId);
			if (log.isEnabled(Level.INFO)) {
				log.info("Job executionId:"+executionId+" cancellation status: "+execStatus.isCanceled());
			}
			return execStatus;
		} catch (ApiException ex) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("ERROR", ex);
			}
			return null;
		}		
	}
	
	@Override
	public MapReduceJobStats run(final MapReduceJob job, final ExecutionTracker tracker, final Function0Unit doneFunction) throws JobException {
		this.tracker = tracker;

		initSparkCacheProvider();

		// The same test is repeated by the result callback in makeJobStats, so both agree as long
		// as the configuration is unchanged.
		final Boolean cacheEnabled = cacheProvider == null ? Boolean.valueOf(false) : Config.getBoolean(SPARK_CACHE, Boolean.valueOf(true));
		final Configuration hadoopConf = ConfigUtils.buildConfiguration();
		/**
		 * Set special environment properties based on the job properties
		 */
		setExtraProps(job); 
		/**
		 * Set Kerberos credentials based on job properties
		 */
		setKerberosProps(hadoopConf, job); 
		
		final User user = job.getUser();

		final JobProperties props = job.getProperties();
		if (log.isEnabled(Level.DEBUG)) {
			log.debug("Job properties "+props);
		}
		/**
		 * Load FileSystem providers
		 */
		loadFileSystemProviders(hadoopConf, props); 
		/**
		 * Transfer job properties from job property map to 
		 * Hadoop configuration. 
		 * Used: filesystem auth
		 */
		toHadoopConf(hadoopConf, props);
		
		// Read from the Hadoop configuration after toHadoopConf has copied the job properties into
		// it. It names the JobInputKeeper entry, the listener registration and the Spark job group
		// that cancel targets.
		final String executionId = hadoopConf.get("execution.id");
		
		FileSystemAuth fsa = HdfsAuthenticator.getInstance().getFileSystemAuthenticator(hadoopConf);


		try {
			// Everything in the callback runs inside a non-impersonated login as the configured
			// HDFS service user.
			return (MapReduceJobStats) fsa.nonImpersonatedAuth(Config.getString("hdfs.user"), Config.getString("hdfs.keytab"), new FileSystemAuth.Callback<MapReduceJobStats>() {
				public MapReduceJobStats call() {

					// May create or recreate the shared context, and sets this thread's scheduler
					// pool.
					JavaSparkContext sc = getSparkContext();
					
					Collection<? extends LocInfo> inputs = job.getInputLocations();
							
					JobInputKeeper.get().set(executionId, inputs);
									
					rootExecutionId = props.get("root.execution.id");

					SparkJob sparkJob = selectSparkJob(job, hadoopConf);

					if (SparkJobRunner.log.isEnabled(Level.INFO)) {
						SparkJobRunner.log.info("Spark job for execution " + executionId + " with parent " + rootExecutionId + ", for user " + user);
					}
					
					Boolean globalCacheEnabled = false;
					
					try {
						// isShare enables the global RDD cache only for the text "true" in any
						// letter case; a missing value leaves it off.
						String isAttString=props.get("isShare");
						globalCacheEnabled=(isAttString!=null && isAttString.toLowerCase().equals("true")); 
					}
					catch(Exception inner) {
						globalCacheEnabled=false;
					}					
					// Cancellation is checked once, on the root execution, before any RDD is
					// built; a null status lets the job proceed.
					ExecutionStatus executeStatus=getJobStatus(user, rootExecutionId);
					if (executeStatus != null && executeStatus.isCanceled()) {
						throw new JobException("job "+rootExecutionId+" canceled.");
					}
					final JavaPairRDD<Binary, Binary> rdd = makeInputRDD(job, hadoopConf, inputs, rootExecutionId, sparkJob, cacheEnabled, globalCacheEnabled);
						
					// Job properties reach the executors as a broadcast. It is destroyed in the
					// finally unless the output RDD was persisted, because that RDD may later be
					// recomputed from a lineage built with this broadcast.
					Broadcast<JobProperties> broadcast = sc.broadcast(props);
					try {
						// Registered by name on the context so tasks can add counters; postProcess
						// reads its value as a map of counter totals.
						AccumulatorV2 accumulator = new MapAccumulator();
						sc.sc().register(accumulator, "mapAccumulator");

						MapReduceSystemInfo systemInfo = getSystemInfo();

						if (SparkJobRunner.log.isEnabled(Level.DEBUG)) {
							SparkJobRunner.log.debug("Spark system info " + systemInfo.toString());
						}

						

						int numberOfTasks ; 
						// The default "optimized" mode counts one task per input location, so
						// three input locations give 3; "legacy" asks RDDResolver for the split
						// count instead. The number is used only to size the progress monitor.
						String taskComputation = Config.getString("ae.taskcomputation", "optimized"); 
						if (taskComputation.equals("legacy")) {

							if (SparkJobRunner.log.isEnabled(Level.DEBUG)) {
								SparkJobRunner.log.debug("SparkJobRunner.run: Start legacy task number computation");
							}
							numberOfTasks = RDDResolver.getSplitsNumber(job, hadoopConf); 
						}
						else {

							if (SparkJobRunner.log.isEnabled(Level.DEBUG)) {
								SparkJobRunner.log.debug("SparkJobRunner.run: Start new task number computation");
							}

							numberOfTasks = job.getInputLocations().size(); 
						}

						if (SparkJobRunner.log.isEnabled(Level.DEBUG)) {
							SparkJobRunner.log.debug("SparkJobRunner.run: End task number computation");
						}

						int numberOfReducers = job.getNumberOfReducers(systemInfo);
						SparkJobMonitor monitor = new SparkJobMonitor(tracker, numberOfTasks, numberOfReducers);
						// Registered under executionId, the same id given to the Spark job group
						// below, and removed in the outer finally whatever the outcome.
						SparkListener.getInstance().addJobListener(executionId, monitor);
						// interruptOnCancel is true, so cancel() can interrupt running tasks of
						// this group.
						sc.sc().setJobGroup(executionId, job.getName(), true);

						long start = System.currentTimeMillis();

						// Only builds the output RDD; Spark transformations are lazy, so no
						// cluster work runs until count() below.
						JavaPairRDD<Binary, Binary> out = sparkJob.setup(broadcast, accumulator, systemInfo).run(job, rdd);
						
						if (job.canCacheResults() && cacheEnabled) {
							// Kept in memory and spilled serialized to disk. It is not added to
							// closeCol, because the result callback may store it in the RDD cache.
							out.persist(StorageLevels.MEMORY_AND_DISK_SER);  
							if (SparkJobRunner.log.isEnabled(Level.INFO)) {
								SparkJobRunner.log.info("Cached result RDD " + out);							
							}
							if (SparkJobRunner.log.isEnabled(Level.INFO)) {
								SparkJobRunner.log.info("Persist RDD with id " + out.id());
							}
						}
						else {
							// Uncached output joins closeCol, which the tracker receives after
							// postProcess succeeds.
							closeCol.add(new CloseableRDD(out)); 
						}


						// The action that actually executes the job; monitor.onJobEnd runs only
						// after it returns.
						long recCount = out.count(); 
						monitor.onJobEnd();

						if (SparkJobRunner.log.isEnabled(Level.INFO)) {
							SparkJobRunner.log.info("Spark job output : " + recCount + " records");
						}
						
						// Validation failures in postProcess propagate as exceptions, so
						// notifyCloseable is skipped for a run that fails them.
						MapReduceJobStats ret = postProcess(job, doneFunction, accumulator, out, start, monitor);
						
						
						SparkJobRunner.this.tracker.notifyCloseable(closeCol);

						return ret; 
					} finally {
						// release Spark job resources
						sparkJob.terminate();
						if (!(cacheEnabled && job.canCacheResults())) {						
							broadcast.destroy(false);
						}
					}
				}
			});
		} catch (LocException locEx) {
			// LocExceptions reaching here are rethrown unchanged, so their localized message
			// survives; any other exception is wrapped in a JobException.
			if (log.isEnabled(Level.ERROR)) {
				log.error("Fail to run spark job", locEx);
			}
			throw locEx;	
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Fail to run spark job", e);
			}
			throw new JobException(e);
		} finally {
			// Runs even when the job failed before its monitor was registered.
			SparkListener.getInstance().removeListener(executionId);
		}
	}

	/**
	 * Without caching, a job that builds its own RDD does so; otherwise RDDResolver reads the
	 * inputs. With caching, the root execution's cache is checked first and then the shared
	 * "global" cache, both keyed by the input location collection. On a miss, the data is read and
	 * stored in the global cache when isShare is set, otherwise in the execution cache and
	 * closeCol. A global hit is used as-is only when isShare is set; otherwise the data is read
	 * again into the execution cache and dropped from the global cache.
	 */
	private JavaPairRDD<Binary, Binary> makeInputRDD(MapReduceJob job, Configuration hadoopConf, Collection<? extends LocInfo> inputs, String rootExecutionId,

			SparkJob sparkJob, boolean cacheEnabled, boolean  globalCacheEnabled) {


		JavaSparkContext sc = getSparkContext();


		if (!cacheEnabled) {
			return sparkJob instanceof RddBuilder ?
					((RddBuilder) sparkJob).build(job) :
						RDDResolver.resolve(sc, job, hadoopConf).mapToPair(new PairIdentityFunction());
		}

		// cacheProvider is non-null here, because cacheEnabled is false whenever it is null.
		RDDCache rddCache = (RDDCache) cacheProvider.cacheOf(rootExecutionId);

		// Jobs with multiple inputs receive cached RDDs per branch.
		if (sparkJob instanceof MultiRDDInput) {
			notifyJobWithCachedBranches((MultiRDDInput) sparkJob, inputs, rddCache);
		}

		// Jobs that build their own RDD skip whole-input caching; for multi-input jobs, the branch
		// RDDs found above are already attached.
		if (sparkJob instanceof RddBuilder ) {
			return ((RddBuilder) sparkJob).build(job);
		}

		JavaPairRDD<Binary, Binary> rdd = null; 

		/**
		 * Initialize RDD with cached result
		 */
		JavaPairRDD<Binary,Binary> cachedRdd = rddCache.<Binary,Binary>get(inputs);  

		rdd = cachedRdd;  

		if (cachedRdd == null) {
			if (SparkJobRunner.log.isEnabled(Level.INFO)) {
				SparkJobRunner.log.info("Cannot find cached RDD from execution cached.");
			}
			RDDCache rddGlobal = (RDDCache) cacheProvider.cacheOf("global");
			cachedRdd =  rddGlobal.<Binary,Binary>get(inputs);
			rdd = cachedRdd;  
			if (cachedRdd == null) {
				if (SparkJobRunner.log.isEnabled(Level.INFO)) {
					SparkJobRunner.log.info("Cannot find cached RDD from global cached.");
				}
				if (globalCacheEnabled) {
					// Entries in the global cache are not added to closeCol, so they outlive this
					// execution and can be found by later executions with the same inputs.
					rdd = rddGlobal.<Binary,Binary>cache(inputs, sparkJob instanceof RddBuilder ? ((RddBuilder) sparkJob).build(job) : RDDResolver.resolve(sc, job, hadoopConf)).mapToPair(new PairIdentityFunction());
					if (SparkJobRunner.log.isEnabled(Level.INFO)) {
						SparkJobRunner.log.info("Cached new gloabl RDD " + rdd + " for [ " + inputs + " ]");							
					}
				}
				else  { //don't cache to the global context				
					// Each cached result is wrapped in an identity pair mapping, which gives the
					// JavaPairRDD<Binary, Binary> the job expects.
					rdd = rddCache.<Binary,Binary>cache(inputs, sparkJob instanceof RddBuilder ? ((RddBuilder) sparkJob).build(job) : RDDResolver.resolve(sc, job, hadoopConf)).mapToPair(new PairIdentityFunction());
					closeCol.add(new CloseableRDD(rdd)); 
					if (SparkJobRunner.log.isEnabled(Level.INFO)) {
						SparkJobRunner.log.info("Cached new RDD " + rdd + " for [ " + inputs + " ]");							
					}				
				}
			}			
			else {			
				if (globalCacheEnabled)  {
					if (SparkJobRunner.log.isEnabled(Level.INFO)) {
						SparkJobRunner.log.info("Using global cached RDD " + rdd + " for [ " + inputs + " ]");
					}
				}
				else { //don't cache to the global context	
					// By default, we don't use global cache.
					rdd = rddCache.<Binary,Binary>cache(inputs, sparkJob instanceof RddBuilder ? ((RddBuilder) sparkJob).build(job) : RDDResolver.resolve(sc, job, hadoopConf)).mapToPair(new PairIdentityFunction());
					closeCol.add(new CloseableRDD(rdd));
					if (SparkJobRunner.log.isEnabled(Level.INFO)) {
						SparkJobRunner.log.info("Cached new RDD " + rdd + " for [ " + inputs + " ]");
					}
					// Moves the data out of the global cache: the fresh copy now lives in the
					// execution cache and the global entry is removed.
					rddGlobal.uncache(inputs);
					cachedRdd=null;
				}
			}
		}
		else {
			if (SparkJobRunner.log.isEnabled(Level.INFO)) {
				SparkJobRunner.log.info("Using cached RDD " + rdd + " for [ " + inputs + " ]");
			}
		}
		return  rdd;
	}

	/**
	 * For each input location, tries the entry cached for the whole input collection under that
	 * location's branch, then an entry cached for that location alone. A branch with neither gets
	 * no RDD from here.
	 */
	private void notifyJobWithCachedBranches(MultiRDDInput sparkJob, Collection<? extends LocInfo> inputs, RDDCache rddCache) {
		for (LocInfo locInfo : inputs) {
			JavaPairRDD<Binary, Binary> cachedRdd = rddCache.get(inputs, locInfo.getBranch());

			if (cachedRdd != null) {
				if (SparkJobRunner.log.isEnabled(Level.DEBUG)) {
					SparkJobRunner.log.debug("Use cached RDD for the branch " + locInfo.getBranch());
				}
				sparkJob.addInputRDD(locInfo.getBranch(), cachedRdd);
			}
			else {

				// fall back to a cache entry keyed by this location alone
				List<LocInfo> locations = new ArrayList<LocInfo>();
				locations.add(locInfo);
				cachedRdd = rddCache.get(locations, locInfo.getBranch());

				if (cachedRdd != null) {
					if (SparkJobRunner.log.isEnabled(Level.DEBUG)) {
						SparkJobRunner.log.debug("Use cached RDD for the branch " + locInfo.getBranch());
					}
					sparkJob.addInputRDD(locInfo.getBranch(), cachedRdd);
				}
			}
		}
	}

	/**
	 * Job classes are checked before plans, so split, join, non-equi join and union jobs get their
	 * own implementation whatever their plan. Otherwise the plan type decides, and a null or
	 * unrecognised plan falls back to DataParallelJob.
	 */
	private SparkJob selectSparkJob(MapReduceJob job, Configuration hadoopConf) {
		if (job instanceof SplitJob) {
			return new SparkSplitJob();
		}

		if (job instanceof JoinJob) {
			return new SparkJoinJob(hadoopConf);
		} else
			if (job instanceof com.qualara.ae.mapreduce.join.nonequi.JoinJob) { 
				return new SparkNonEquiJoinJob(hadoopConf);
			}
			else if (job instanceof UnionJob) {
				return new SparkUnionJob(hadoopConf);
			} else if (job.getAFExecutionPlan() instanceof SortExecutionPlan) {
				return new SparkSortJob();
			} else if (job.getAFExecutionPlan() instanceof DataParallelPlan) {
				return new DataParallelJob();
			} else if (job.getAFExecutionPlan() instanceof TaskParallelPlan) {
				return new TaskParallelJob();
			} else {
				return new DataParallelJob();
			}
	}

	/**
	 * Post-process job. Collect all the statistics.
	 *
	 * @param job job.
	 * @param doneFunction done function.
	 * @param accumulator accumulator.
	 * @param out output rdd.
	 * @param start start time.
	 * @param monitor job monitor.
	 * @return job stats.
	 */
	private MapReduceJobStats postProcess(final MapReduceJob job, Function0Unit doneFunction, AccumulatorV2 accumulator, final JavaPairRDD<Binary, Binary> out,
			long start, final SparkJobMonitor monitor) {

		// Checks run in a fixed order before doneFunction. Storage metrics are updated; a quota
		// error is thrown as-is; a read-error threshold breach becomes INVALID_RECORD_THRESHOLD;
		// notify messages fail the execution, except for split jobs. doneFunction runs only when
		// every check passes, and the end time is taken after it, so its duration counts in the
		// statistics. With a null accumulator, the checks are skipped and the counters are null.
		if (accumulator != null) {
			updateStorageMetrics(accumulator);
			LocException quotasError = validateQuotas(accumulator);
			if (quotasError != null) {
				throw quotasError;
			}

			if (!validateReadErrors(accumulator, job)) {
				LocMsg msg = new LocMsg(HadoopmapreduceMessages.INVALID_RECORD_THRESHOLD, new Object[] { job.getName() });
				throw new LocException(msg);
			}

			if (validateNotifyMessages(accumulator) && !(job instanceof SplitJob)) {
				throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, (Object[]) null);
			}
		}

		final Map<String, Integer> accValue = (accumulator != null ? (Map<String, Integer>) accumulator.value() : null);
		if (log.isEnabled(Level.INFO)) {
			log.info("Spark counters: " + accValue);
		}

		if (doneFunction != null) {
			doneFunction.apply();
		}
		long end = System.currentTimeMillis();
		return makeJobStats(job, start, end, accValue, out, monitor);
	}

	/**
	 * Make job stats.
	 *
	 * @param job job.
	 * @param start start time.
	 * @param end end time.
	 * @param counters job counters.
	 * @param out output result.
	 * @param monitor job monitor.
	 * @return Job stats.
	 */
	private MapReduceJobStats makeJobStats(final MapReduceJob job, final long start, final long end, final Map<String, Integer> counters, final JavaPairRDD<Binary, 
			Binary> out, final SparkJobMonitor monitor) {
		// Counters are copied as Long values, and null counters give an empty map. The returned
		// statistics capture start, end, job, output and monitor.
		final Map<String, Long> outCounters = new HashMap<String, Long>();
		if (counters != null) {
			for (Map.Entry<String, Integer> entry : counters.entrySet()) {
				outCounters.put(entry.getKey(), entry.getValue().longValue());
			}
		}
		return new MapReduceJobStats() {
			public long getStartTime() {
				return start;
			}

			public long getEndTime() {
				return end;
			}

			public String getJobName() {
				return job.getName();
			}

			public String getEnvironmentName() {
				return SparkJobRunner.this.getSystemInfo().getName();
			}

			public Iterable<MapReduceTaskStats> getMapStats() {
				return monitor != null ? monitor.getMapStats() : new ArrayList<MapReduceTaskStats>(0);
			}

			public Iterable<MapReduceTaskStats> getReduceStats() {
				return monitor != null ? monitor.getReduceStats() : new ArrayList<MapReduceTaskStats>(0);
			}

			public Map<String, Long> getCounters() {
				return outCounters;
			}

			public Function1Unit<Collection<? extends LocInfo>> getJobResultsCallback() {
				// Repeats run's caching test, so a callback is returned only when run would have
				// persisted the output, provided the configuration has not changed since.
				Boolean cacheEnabled = cacheProvider == null ? Boolean.valueOf(false) : Config.getBoolean(SPARK_CACHE, Boolean.valueOf(true));

				if (!job.canCacheResults() || !cacheEnabled) {
					return null; // nothing to cache.
				} else {
					return new Function1Unit<Collection<? extends LocInfo>>() {
						public void apply(Collection<? extends LocInfo> locations) {						
							// Stores the output in the root execution's cache, keyed by the result
							// locations, so a later makeInputRDD using those locations as inputs
							// finds it. Each location also gets "blockNumber" set to the partition
							// count, for example "8" for eight partitions.
							String executionId = job.getProperties().get("root.execution.id");
							RDDCache rddCache = (RDDCache) cacheProvider.cacheOf(executionId);
							rddCache.cache(locations, out);
							
							for(LocInfo locInfo: locations){							
								locInfo.addAttribute("blockNumber", String.valueOf(out.partitions().size()));							
							}
													
							if (SparkJobRunner.log.isEnabled(Level.INFO)) {
								SparkJobRunner.log.info("Cahed RDD blocks" + out.partitions().size());							
							}								
							if (SparkJobRunner.log.isEnabled(Level.INFO)) {
								SparkJobRunner.log.info("Cached result RDD " + out + " for [ " + locations + " ]");							
							}
						}
					};
				}
			}

			public RecordChannel resultAsRecordChannel() {
				// Records are pulled from the cluster only when an iterator is requested and
				// advanced, not when the channel is created.
				return new RDDRecordChannel(out);
			}
		};
	}

	/**
	 * Cancels the Spark job group named by the job's "execution.id", which run assigned with
	 * interruption enabled. Calling it creates the shared context if none exists.
	 */
	public void cancel(MapReduceJob job) throws JobException {
		JavaSparkContext sc = getSparkContext();
		String jobGroup = job.getProperties().get("execution.id");
		if (log.isEnabled(Level.DEBUG)) {
			log.debug("Cancel Job group : " + jobGroup);
		}
		sc.sc().cancelJobGroup(jobGroup);
	}

	@Override
	public MapReduceSystemInfo getSystemInfo() throws JobException {
		// Looks up the "hadoop" runner to supply capacities when the Spark settings give none; its
		// system info is fetched once, when the returned object is created. Map and reduce
		// capacity come from executors times cores, otherwise from the hadoop runner, otherwise 4
		// and 2.
		JobRunnerBuilder hadoopRunner = ((MapReduceRegistrar) ServiceRegistrar.get().getService(MapReduceRegistrar.class)).getMapReduceRunner("hadoop");

		return new MapReduceSystemInfo() {
			MapReduceSystemInfo hadoopSystemInfo = hadoopRunner != null ? hadoopRunner.build().getSystemInfo() : null;

			public String getName() {
				return "spark";
			}

			public String getVersion() {
				return "1.3.0";
			}

			public int getMapCapacity() {
				int cap = getSparkCapacity();

				if (cap <= 0) {
					return getDelegateMapCapacity();
				}

				return cap;
			}

			public int getReduceCapacity() {
				int cap = getSparkCapacity();
				if (cap <= 0) {
					return getDelegateReduceCapacity();
				}
				return cap;
			}

			public int getTasksCapacity() {
				if (hadoopSystemInfo != null)
					return hadoopSystemInfo.getTasksCapacity(); 
				else
					return 4;
			}

			// Uses the running context's configuration when one exists; otherwise it builds a
			// SparkConf from files and config without starting Spark. With 5 executors and 4 cores
			// it returns 20. With executors but no core setting, it returns the executor count,
			// and with no executor setting, -1, which the callers replace with a fallback. A
			// non-numeric value makes Integer.valueOf throw NumberFormatException.
			private int getSparkCapacity() {

				// Case:
				// Spark context is already started.
				SparkConf sparkConf = null; 
				if (sparkContext != null) {
					JavaSparkContext sc = getSparkContext();
					sparkConf = sc.sc().getConf();
				}

				// Spark context is not started, and the spark configurations are retrieved from the configuration files only.
				else {
					sparkConf = getSparkConf();
				}

				String executorsNo = null; 
				String coresNo = null; 

				executorsNo = sparkConf.get(SPARK_EXECUTORS_NO, null);
				coresNo = sparkConf.get(SPARK_EXECUTOR_CORES_NO, null);
				if (executorsNo != null) {
					int executorNoInt = Integer.valueOf(executorsNo); 
					if (coresNo != null) {
						int coresNoInt = Integer.valueOf(coresNo); 
						return executorNoInt * coresNoInt;
					}
					return executorNoInt;
				}
				else {
					return -1;
				}
			}

			private int getDelegateMapCapacity() {
				if (hadoopSystemInfo != null) {
					return hadoopSystemInfo.getMapCapacity();
				}
				return 4;
			}

			private int getDelegateReduceCapacity() {
				if (hadoopSystemInfo != null) {
					return hadoopSystemInfo.getReduceCapacity();
				}
				return 2;
			}

			@Override
			public String toString() {
				StringBuilder sb = new StringBuilder();
				sb.append("MapReduceSystemInfo ").append(getName()).append(" MapCapacity: ").append(getMapCapacity()).append(" ReduceCapacity: ").append(getReduceCapacity()).append(" TasksCapacity: ").append(getTasksCapacity());
				return sb.toString();
			}
		};
	}

	public boolean canRun(MapReduceJob job) {
		// Requires both SparkCompatibility and a plan or job type that this runner handles.
		boolean isSparkJob = (isSparkCompatible(job) && canRunSparkJob(job));
		return isSparkJob;
	}

	/**
	 * Check if job can run on Spark.
	 * 
	 * @param job job to check
	 * 
	 * @return true if job can run, false otherwise.
	 */
	private boolean canRunSparkJob(MapReduceJob job) {
		// Join, non-equi-join and union plans defer to their job class's own check; data-parallel,
		// sort and task-parallel plans are accepted, and any other plan is rejected. Without a
		// plan, only a split job can run here.
		ExecutionPlan plan = job.getAFExecutionPlan();
		if (plan != null) {
			if (log.isEnabled(Level.INFO)) {
				log.info("Check if spark can run job " + job.getName() + " - with plan - " + plan.getClass().getName());
			}
			if (plan instanceof JoinExecutionPlan) {
				return SparkJoinJob.canRun(job);
			}
			else if (plan instanceof NonEquiJoinPlan) { 
				return SparkNonEquiJoinJob.canRun(job);
			}

			else if (plan instanceof UnionExecutionPlan) {
				return SparkUnionJob.canRun(job);
			}

			return (plan instanceof DataParallelPlan || plan instanceof SortExecutionPlan ||

					plan instanceof TaskParallelPlan);
		}

		if (job instanceof com.qualara.ae.mapreduce.splitfile.SplitJob) {
			return true;
		}

		if (log.isEnabled(Level.WARN)) {
			log.warn("NULL plan - will not run in spark. Job: " + job.getName());
		}

		return false;
	}

	private boolean isSparkCompatible(MapReduceJob job) {
		return SparkCompatibility.isCompatible(job);
	}

	public boolean canProduceFinalResults(MapReduceJob job) {
		// Returns true for every job, unlike canRun, which filters by compatibility and plan.
		return true;
	}

	/**
	 * RDD Record Channel.
	 */
	public static class RDDRecordChannel implements RecordChannel {
		/**
		 * Output RDD, read anew by each getRecordIterator call.
		 */
		private JavaPairRDD<Binary, Binary> out;

		/**
		 * Creates the channel.
		 *
		 * @param out out rdd.
		 */
		public RDDRecordChannel(JavaPairRDD<Binary, Binary> out) {
			this.out = out;
		}

		public String getName() {
			return "RDDRecordChannel";
		}

		@SuppressWarnings({ "unchecked" })
		public RecordIterator getRecordIterator() {
			// toLocalIterator brings one partition at a time to the driver, so memory use is
			// bounded by the largest partition, and each call starts a new pass over the RDD.
			final Iterator<scala.Tuple2<Binary, Binary>> rddIterator = out.toLocalIterator();
			return new RecordIterator() {
				public boolean hasNext() {
					return rddIterator.hasNext();
				}

				@Override
				public Record next() {
					scala.Tuple2<Binary, Binary> r = rddIterator.next();
					// Only the value half of each pair is returned and keys are dropped; a value
					// that is not a BinRecord yields null rather than an error, so callers may see
					// null records.
					if (r._2 instanceof BinRecord) {
						return (BinRecord) r._2;
					}
					return null;
				}

				public float getProgress() {
					return 0;
				}
			};
		}

		public DataModel getDataModel() {
			return null;
		}
	}

	/**
	 * Synchronised on the class, not on lock. It resets DependencyResolver and logs whether a
	 * context exists, but does not stop or close the context itself.
	 */
	public static synchronized void stop() {
		DependencyResolver.reset();
		if (sparkContext != null) {
			if (log.isEnabled(Level.INFO)) {
				log.info("SPARK context found. Stopping it.");
			}
		} else {
			if (log.isEnabled(Level.INFO)) {
				log.info("No SPARK context found. Nothing to stop");
			}
		}
	}


	/**
	 * Set new pool name if pools are enabled
	 * @param sparkContext spark context to configure.
	 * @return the same spark context.
	 */
	private static JavaSparkContext resolvePool(JavaSparkContext sparkContext) {
		// Acts only with "resource.pool.enabled". The consumer of the current user scope picks a
		// pool through "resource.pool.mapping", falling back to "resource.pool.default". The pool
		// is set as a local property, which Spark keeps per thread, so jobs submitted from this
		// thread go to that pool.
		if (Config.getBoolean("resource.pool.enabled", false)) {
			String cn = UserScope.get().getValue().getConsumer().getName();
			Map<String, String> mapping = Config.getStringMap("resource.pool.mapping");
			String pool = mapping.get(cn);
			if (pool == null) {
				pool = Config.getString("resource.pool.default");
			}
			sparkContext.setLocalProperty("spark.scheduler.pool", pool);
		}
		return sparkContext;
	}

	/**
	 * Finds the cluster the given server belongs to. The definition has the form
	 * "name=[member,member];name=[member]"; a "*" member matches any server.
	 *
	 * @param serverName server name.
	 * @param clusterDefinition cluster definition.
	 * @return cluster name, or "DefaultClusterName" if none matches.
	 */
	private static String theClusterNameThisMemberBelongsTo(String serverName, String clusterDefinition) {
		// Clusters are scanned in order and the first member match wins, so "c1=[hostA];c2=[*]"
		// gives "c1" for hostA and "c2" for hostB, while "c1=[*];c2=[hostB]" gives "c1" for every
		// server. Brackets are stripped before splitting members on commas, and text after a
		// second "=" in an entry is ignored. Members are compared exactly, so spaces around commas
		// become part of the name.
		if (log.isEnabled(Level.DEBUG)) {
			log.debug("AnalyticClusterConfigurationHelper.theClusterNameThisMemberBelongsTo: serverName=" + serverName
					+ ", clusterDefinition=" + clusterDefinition);
		}
		if (clusterDefinition == null) {
			return "DefaultClusterName";
		}
		String[] clusters = clusterDefinition.split(";");
		for (String cluster : clusters) {
			String[] clusterNameAndMembers = cluster.split("=");
			if (clusterNameAndMembers.length < 2) {
				continue;
			}
			String clusterName = clusterNameAndMembers[0];
			String clusterMembers = clusterNameAndMembers[1];
			String clusterMembersWithLeftSquareBracketRemoved = clusterMembers.replace("[", "");
			String clusterMembersWithBothSquareBracketRemoved = clusterMembersWithLeftSquareBracketRemoved.replace("]", "");
			String[] splitClusterMembers = clusterMembersWithBothSquareBracketRemoved.split(",");
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("AnalyticClusterConfigurationHelper.theClusterNameThisMemberBelongsTo: There are "
						+ clusters.length + " defined in this configuration.");
			}
			for (String clusterMember : splitClusterMembers) {
				if (log.isEnabled(Level.DEBUG)) {
					log.debug("AnalyticClusterConfigurationHelper.theClusterNameThisMemberBelongsTo: processing clusterMember "
							+ clusterMember + ", from cluster " + clusterName);
				}
				if (clusterMember.equals("*") || clusterMember.equals(serverName)) {
					return clusterName;
				}
			}
		}
		return "DefaultClusterName";
	}

	/**
	 * Wait to clean signal. The closing of the spark context is executed 
	 * from the getSparkContext() call.  
	 */
	private static volatile boolean waitToClean = false; // <-- set when the close is requested from the listener
}
