/*
 * Runs a MapReduceJob on Hadoop and returns its timing, task and counter stats. run authenticates
 * as the job's user and calls proceed, which first tries to reattach to a Hadoop job whose id was
 * restored by read; otherwise it builds a new job and runHadoopJob configures, submits and waits
 * for it. While a job runs, a monitor thread polls every 3 seconds: it reports progress, captures
 * the Hadoop job id so write can save it for resuming, and checks read errors and, for new jobs,
 * disk quotas. The runner and the monitor share a JobState, and a static map from output path to
 * Hadoop job lets cancel kill the job. Under Kerberos the job writes to a per-user temporary
 * folder that is deleted after a successful run.
 */
package com.qualara.mapreduce.hadoop.job;

import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.NamedFileSystemProvider;
import com.qualara.ae.hadoopcommon.ConfigUtils;
import com.qualara.ae.hadoopcommon.HdfsAuthenticator;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.MrJobStats;
import com.qualara.ae.mapreduce.common.MrTaskStats;
import com.qualara.ae.security.QuotaType;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceJobStats;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceTaskStats;
import com.qualara.ae.storagemetricsdef.StorageMetricsProvider;
import com.qualara.mapreduce.MapReduceRegistrar;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.exceptions.JobException;
import com.qualara.mapreduce.hadoop.ConfigurationAware;
import com.qualara.mapreduce.hadoop.HadoopmapreduceMessages;
import com.qualara.mapreduce.hadoop.utils.HadoopUtils;
import com.qualara.mapreduce.job.JobRunner;
import com.qualara.mapreduce.job.JobSizeMeta;
import com.qualara.mapreduce.job.MapReduceJob;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.functional.Function0Unit;
import com.qualara.utilities.i18n.JobLocMsg;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;
import com.qualara.utilities.io.RuntimeIOException;
import com.qualara.utilities.logging.CustomerLog;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.thread.ThreadScope;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.filecache.DistributedCache;
import org.apache.hadoop.mapred.ClusterStatus;
import org.apache.hadoop.mapred.Counters;
import org.apache.hadoop.mapred.JobClient;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.RunningJob;
import org.apache.hadoop.mapred.TaskReport;
import org.apache.hadoop.mapreduce.Counter;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.JobID;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class HadoopJobRunner implements JobRunner
{
	private static final Logger log = Logger.getLogger(HadoopJobRunner.class);
	/**
	 * Compared by getSystemInfo against the value of HADOOP_SECURITY_AUTHENTICATION in the Hadoop
	 * configuration to decide whether the cluster query must run under a keytab login.
	 */
	public static final String KERBEROS_SECURITY_AUTHENTICATION = "kerberos";
	public static final String HADOOP_SECURITY_AUTHENTICATION = "hadoop.security.authentication";
	/**
	 * Static, so it is shared by every runner instance. Keys are MapReduceJob output paths.
	 * runHadoopJob puts a Job here before submitting, run removes the entry in its finally block,
	 * and cancel looks it up. It is synchronized because cancel is also reached from the monitor
	 * threads through validateReadErrors.
	 */
	private static final Map<String,Object> jobsRunning = Collections.synchronizedMap(new HashMap<String, Object>());
	/**
	 * Hadoop job id of the form "job_<jtIdentifier>_<id>". It is set either by read, from saved
	 * resume state, or by the monitor thread once Hadoop has assigned an id, and write emits it.
	 */
	private String jobId;
	/**
	 * Set at the start of run and used later by the monitor thread to publish resume state and the
	 * job-start message.
	 */
	private ExecutionTracker tracker;

	/**
	 * Results and errors: LocException and JobException pass through unchanged, and any other
	 * exception is logged and wrapped in a JobException. doneFunction is called only when the run
	 * succeeds, after the temporary output has been cleaned.
	 */
	public MapReduceJobStats run(final MapReduceJob job,
			final ExecutionTracker tracker,
			Function0Unit doneFunction)
			throws JobException
	{
		this.tracker = tracker;
		final JobBuilder builder = new JobBuilder(job);
		// Computed before authenticating; under Kerberos this call already creates the user's
		// temporary folder.
		final String jobTempOutputPath = getJobTempOutputPath(builder, job);
		MrJobStats stats = null;

		try
		{
			FileSystemAuth fsa = HdfsAuthenticator.getInstance().getFileSystemAuthenticator(builder.getHadoopconfig());
			// The callback runs as the job's user, and its MrJobStats becomes the result of auth.
			stats = fsa.auth(job.getUser(), new FileSystemAuth.Callback<MrJobStats>()
			{
				@Override
				public MrJobStats call()
				{
					return proceed(job, jobTempOutputPath, builder);
				}
			});

			// Clean the temporary results when functioning under Kerberos principal if job execution did not fail.
			if (HdfsAuthenticator.getInstance().isKerberos(builder.getHadoopconfig()))
			{
				// jobTempOutputPath ends with "<execution.id>-<millis>", so only this execution's
				// folder is deleted and the per-user parent folder stays.
				FileSystemProvider fs = ((NamedFileSystemProvider)ServiceRegistrar.get().getService(NamedFileSystemProvider.class)).byName("mapreduce").createWithUser(job.getUser());
				fs.delete(new com.qualara.utilities.path.Path(jobTempOutputPath));
			}

			if (doneFunction != null)
				doneFunction.apply();

			return stats;
		}
		catch (final LocException e)
		{
			throw e;
		}
		catch (final JobException e)
		{
			throw e;
		}
		catch (final Exception e)
		{
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Fail to run hadoop job", e);
		}
			throw new JobException(e);
		}
		finally
		{
			// Uses the same output-path key that runHadoopJob registered, so after run returns,
			// cancel only logs that the execution is not running.
			jobsRunning.remove(job.getOutputPath());
		}
	}

	/**
	 * Reattaching takes priority. attachToHadoopJob returns null when jobId is null, cannot be
	 * parsed, or names a job that is missing or already complete, and only then is a new job built
	 * and run. For any failure other than a LocException, the job is killed; hadoopJob is still
	 * null if the failure came before the build, which makes killJob a no-op.
	 */
	private MrJobStats proceed(final MapReduceJob job,
			final String jobTempOutputPath,
			final JobBuilder builder)
	{
		Job hadoopJob = null;
		try
		{
 			final MrJobStats stats = attachToHadoopJob(jobId, job);
			if (stats != null)
				return stats;

			hadoopJob = builder.buildHadoopJob(jobTempOutputPath);
			return runHadoopJob(hadoopJob, job);

		}
		catch (final LocException locEx)
		{
			// A LocException, such as a quota or read-error failure, is rethrown without calling
			// killJob.
			throw locEx;
		}
		catch (final Exception e)
		{
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Fail to run hadoop job", e);
		}
			killJob(hadoopJob);
			throw new JobException(e);
		}
	}

	/**
	 *   Resolves job pool assignment by "consumer" if enabled in the configuration.
	 */
	private static void resolvePool(Configuration hadoopConf)
	{
		if (Config.getBoolean("resource.pool.enabled", false))
		{
			String cn = ((User) UserScope.get().getValue()).getConsumer().getName();
			Map<String,String> mapping = Config.getStringMap("resource.pool.mapping");
			String pool = mapping.get(cn);

			if (pool == null)
				pool = Config.getString("resource.pool.default");

			hadoopConf.set("mapreduce.job.queuename", pool);
		}
	}

	/**
	 * This function checks whether a Hadoop job could be acquired and attaches to this Hadooop job if it could.
	 * Otherwise returns null
	 * @param jobId
	 * @return
	 * @throws IOException
	 */
	public MrJobStats attachToHadoopJob(String jobId, MapReduceJob job)
			throws IOException
	{
		if (jobId == null)
			return null;

		// A fresh configuration is used, not the JobBuilder's, because only the cluster connection
		// is needed to look up an existing job.
		Configuration hadoopConf = ConfigUtils.buildConfiguration();
		JobClient jobClient = new JobClient(new JobConf(hadoopConf));
		Job hadoopMapReduceJob = Job.getInstance(hadoopConf);
		resolvePool(hadoopConf);
		String jtIdentifier = null;
		int hadoopJobid = 0;
		if (hadoopMapReduceJob != null) {
			// For "job_abc_0007", jtIdentifier is "abc" and the id is 7; these two parts rebuild
			// the old-API JobID below.
			JobID jid = JobID.forName(jobId);
			if (jid != null) {
				jtIdentifier = jid.getJtIdentifier();
				hadoopJobid = jid.getId();
			}
			else {
				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug("hadoopMapReduceJob.getJobID failed to retrieve job id for "+jobId);
				}
			}
		}
		else
		{
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Job.getInstance failed to attach to existent Hadoop job " + jobId);
			}
		}

		// With no tracker identifier there is nothing to look up, so the caller starts a new job.
		if (jtIdentifier == null)
			return null;

		// JobClient.getJob takes the old mapred JobID type, so the parsed parts are converted.
		org.apache.hadoop.mapred.JobID mapredJobID = new org.apache.hadoop.mapred.JobID(jtIdentifier, hadoopJobid);
		RunningJob runningJob = jobClient.getJob(mapredJobID);

		// Only a job that still exists and has not completed is attached to. A finished job yields
		// null, so proceed runs the job again.
		if (runningJob != null && !runningJob.isComplete())
		{
			JobState state = new JobState();
			state.completed = false;

			if (log.isEnabledFor(Level.INFO))
				log.info("Attaching to existent Hadoop job " + jobId);

			// This monitor variant reports progress and read errors only; it neither captures the
			// job id nor checks quotas during the run.
			startMonitoringProgress(runningJob, job, state);

			long start = System.currentTimeMillis();

			try
			{
				MapReduceHelpers.markAsInitialized();
				runningJob.waitForCompletion();

				// errorCode is set by the monitor thread when read errors exceed the threshold. It
				// is checked before isSuccessful so that the failure reports the threshold message
				// rather than the generic one.
				if (state.errorCode != null)
				{
					final LocMsg msg = new LocMsg(state.errorCode, runningJob.getJobName());
					throw new LocException(msg);
				}

				if (!runningJob.isSuccessful())
					throw new JobException("Failed in running the hadoop job");
			}
			finally
			{
				// Setting completed stops the monitor loop at its next check.
				state.completed = true;

				if (runningJob != null && runningJob.getCounters() != null)
				{
					// Old-API counters are converted to the new type first. Storage usage is
					// recorded before the quota check, so usage counts even on a breach, and an
					// exception thrown here replaces any exception from the try block.
					updateStorageMetrics(HadoopUtils.fromDeprecatedCounters(runningJob.getCounters()));
					LocException quotasError = validateQuotas(HadoopUtils.fromDeprecatedCounters(runningJob.getCounters()));
					if (quotasError != null)
						throw quotasError;
				}

				// Read errors are checked again on the final counters, because the last poll of
				// the monitor may have come before the job finished writing them.
				if (!validateReadErrors(runningJob, job, state))
				{
					final LocMsg msg = new LocMsg(state.errorCode, runningJob.getJobName());
					throw new LocException(msg);

				}
			}

			long end = System.currentTimeMillis();

			return collectStats(hadoopMapReduceJob, jobClient, start, end);
		}
		else
			return null;
	}


	/**
	 * Under Kerberos, returns "<base>/<user>/<execution.id>-<millis>", where base is
	 * as.temp.folder or ".temp" when that is unset or empty. For user "u1", execution id "e5" and
	 * base "/tmp/as", this gives "/tmp/as/u1/e5-1000" when the time is 1000 ms. Only the user
	 * folder is created, with mode 0700 (owner read, write and execute). Without Kerberos, the
	 * job's own output path is returned unchanged.
	 */
	private String getJobTempOutputPath(JobBuilder builder, MapReduceJob job)
	{
		if (HdfsAuthenticator.getInstance().isKerberos(builder.getHadoopconfig()))
		{
			String executionId = job.getProperties().get("execution.id");
			FileSystemProvider fs = ((NamedFileSystemProvider)ServiceRegistrar.get().getService(NamedFileSystemProvider.class)).byName("mapreduce").createWithUser(job.getUser());
			String jobTempOutputPath = ".temp/"+job.getUser().getName();
			String asTempFolder = Config.getString("as.temp.folder");

			if (asTempFolder != null && asTempFolder.length() > 0)
				jobTempOutputPath = asTempFolder + "/" + job.getUser().getName();

			fs.createFolder(new com.qualara.utilities.path.Path(jobTempOutputPath), true);
			fs.setPermission(new com.qualara.utilities.path.Path(jobTempOutputPath), (short)0700);
			jobTempOutputPath = jobTempOutputPath + "/" + executionId+"-"+System.currentTimeMillis();

			return jobTempOutputPath;
		}
		else
			return job.getOutputPath();
	}


	private MrJobStats runHadoopJob(Job hadoopJob, MapReduceJob job)
			throws Exception
	{
		// Records the job's input locations under the execution.id of the Hadoop configuration.
		JobInputKeeper.get().set(hadoopJob.getConfiguration().get("execution.id"), job.getInputLocations());

		Configuration config = hadoopJob.getConfiguration();
		resolvePool(config);

		// These steps only change the job configuration, so they must run before waitForCompletion
		// submits the job.
		loadHadoopJavaLibraries(hadoopJob, job);
		loadHadoopASComponents(hadoopJob, job);
		loadExtraCacheFiles(hadoopJob, job);
		loadFileSystemProviders(hadoopJob, job);

		//Setup reduceCapacity
		MapReduceSystemInfo systemInfo = getSystemInfo();

		// A requested count above -1, including 0 for a map-only job, is capped by the hard limit
		// or by 1.25 times capacity. For example, requesting 10 with capacity 4 and no limit gives
		// min(10, round(5.0)) = 5. With no request, capacity 4 and a limit of 2, the count is
		// min(2, 4) = 2.
		int requested = job.getNumberOfReducers(systemInfo);
		int capacity =  systemInfo.getReduceCapacity();
		final int hardLimit = Config.getInt("mapred.tasktracker.reduce.tasks.maximum", -1);

		final int reducerCount;

		if (requested > -1)
		{
			if (hardLimit > 0)
				reducerCount = Math.min(requested, hardLimit);
			else
				reducerCount = Math.min(requested, Math.round(capacity * 1.25f));
			// without a hard limit, allow up to 1.25 times the reduce capacity
		}
		else
		{
			if (hardLimit > 0)
				reducerCount = Math.min(hardLimit, capacity);
			else
				reducerCount = capacity;
		}

		hadoopJob.setNumReduceTasks(reducerCount);

		// If the mapper count is specified in the config file and total input size than modify the
		// max.splitSize accordingly
		if (job instanceof JobSizeMeta)
		{
			JobSizeMeta meta = (JobSizeMeta)job;
			Integer numMappers = meta.getMappersCountHint();

			if (numMappers != null && numMappers > 0)
			{
				Long totalSize = meta.getTotalSize();
				if (totalSize != null)
				{

					long splitSize = totalSize/numMappers;
					long extra = totalSize % numMappers;
					if (extra > 0)
						splitSize++;

					config.setLong("mapred.min.split.size", 8192);
					config.setLong("mapred.max.split.size", splitSize);

					if (log.isEnabledFor(Level.DEBUG)) {
						log.debug("mapred.min.split.size = 8192");
				}

					if (log.isEnabledFor(Level.DEBUG)) {
						log.debug("mapred.max.split.size = " + splitSize);
				}

				}
			}
		}

		// The map capacity comes from the registered "hadoop" runner. If that runner reports no
		// system info, a parallelism of 2 is stored under max.parallel.task.
		JobRunner jobRunner = ((MapReduceRegistrar)ServiceRegistrar.get().getService(MapReduceRegistrar.class)).getMapReduceRunner("hadoop").build();
		MapReduceSystemInfo mrSystemInfo = jobRunner.getSystemInfo();
		final int clusterMapSize = mrSystemInfo == null ? 2 : mrSystemInfo.getMapCapacity();
		config.setInt("max.parallel.task", clusterMapSize);
		
		// The job is registered before the monitor starts, so cancel, which the monitor reaches
		// through validateReadErrors, can find and kill it.
		jobsRunning.put(job.getOutputPath(), hadoopJob);
		JobState state = new JobState();
		state.completed = false;

		// The monitor starts before submission. Until Hadoop has accepted the job, the monitor's
		// polls fail and are retried.
		startMonitoringProgress(hadoopJob, job, state);

		try
		{
			MapReduceHelpers.markAsInitialized();
			long startTime = System.currentTimeMillis();
			// Submits the job and blocks until it ends. The result is false on failure, including
			// when the monitor killed the job.
			boolean res = hadoopJob.waitForCompletion(true);
			long endTime = System.currentTimeMillis();

			if (state.errorCode != null)
			{
				final LocMsg msg = new LocMsg(state.errorCode, hadoopJob.getJobName());
				throw new LocException(msg);
			}

			if (!res)
				throw new JobException("Failed in running the hadoop job");

			JobClient jobClient = new JobClient(new JobConf(hadoopJob.getConfiguration()));
			return collectStats(hadoopJob, jobClient, startTime, endTime);
		}
		catch (Exception t)
		{
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Fail to run hadoop job ", t);
		}
			// Rethrown after logging; proceed logs the failure again and kills the job.
			throw t;
		}
		finally
		{
			// In the finally block, a job killed for a quota breach fails with a JobException
			// above, and validateQuotas then rethrows the breach here, replacing that exception as
			// long as counters are still readable.
			state.completed = true;

			// Update storage metrics and validate quotas even if the hadoop job fails
			if (hadoopJob != null && hadoopJob.getCounters() != null)
			{
				updateStorageMetrics(hadoopJob.getCounters());
				LocException quotasError = validateQuotas(hadoopJob.getCounters());
				if (quotasError != null)
					throw quotasError;
			}

			if (!validateReadErrors(hadoopJob, job, state))
			{
				final LocMsg msg = new LocMsg(state.errorCode, hadoopJob.getJobName());
				throw new LocException(msg);
			}
		}
	}

	/**
	 * Each map and reduce task report becomes an MrTaskStats with the task id, start time and
	 * finish time. Any failure is logged and null is returned, so run can return null stats after
	 * a successful job.
	 */
	private MrJobStats collectStats(Job job, JobClient jobClient, long start, long end)
	{
		try
		{
			// The reports come from the job itself: a new client of Hadoop's local runner does not
			// know the jobs of the runner that ran this one.
			org.apache.hadoop.mapreduce.TaskReport[] mapperReports = job.getTaskReports(org.apache.hadoop.mapreduce.TaskType.MAP);
			org.apache.hadoop.mapreduce.TaskReport[] reducerReports = job.getTaskReports(org.apache.hadoop.mapreduce.TaskType.REDUCE);
			List<MapReduceTaskStats> mappers = new ArrayList<MapReduceTaskStats>();
			List<MapReduceTaskStats> reducers = new ArrayList<MapReduceTaskStats>();

			for(org.apache.hadoop.mapreduce.TaskReport mr : mapperReports)
				mappers.add(new MrTaskStats(mr.getTaskID().toString(), mr.getStartTime(), mr.getFinishTime()));

			for(org.apache.hadoop.mapreduce.TaskReport mr : reducerReports)
				reducers.add(new MrTaskStats(mr.getTaskID().toString(), mr.getStartTime(), mr.getFinishTime()));

			return new MrJobStats(job.getJobName(), "hadoop", start, end, mappers, reducers, extractCounters(job));
		}
		catch (Exception e)
		{
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Cannot get job stats", e);
		}
		}

		return null;
	}

	/**
	 * Extract job counters from Hadoop
	 * @param job
	 * @return
	 * @throws IOException
	 */
	private Map<String, Long> extractCounters(Job job) throws IOException
	{
		// Keys join group and counter name with "/", for example "Storage
		// Metrics/DISK_SPACE_USAGE". When Hadoop returns no counters, the map is empty.
		Map<String, Long> outCounters = new HashMap<String, Long>();
		org.apache.hadoop.mapreduce.Counters counters = job.getCounters();
		if (counters != null)
		{
			for (org.apache.hadoop.mapreduce.CounterGroup group : counters)
				for (Counter counter : group)
					outCounters.put(group.getName() + "/" + counter.getName(), counter.getValue());
		}

		return outCounters;
	}


	/**
	 * Checks the consumer's disk space quota against the storage metrics counters of the job.
	 * Returns the quota exception on a breach, null otherwise. Called by the progress monitor while
	 * the job runs and after the job is completed.
	 * @param counters
	 */
	private LocException validateQuotas(org.apache.hadoop.mapreduce.Counters counters)
	{
		LocException quotaException = null;

		try
		{
			// Without a User in scope there is no consumer to check, so no breach is reported.
			if (UserScope.get() == null || UserScope.get().getValue() == null)
			{
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("The operation is not in the user scope");
			}
				return null;
			}

			if (counters == null)
				return null;

			StorageMetricsProvider storageMetricProvider = ServiceRegistrar.get().getServiceOrNull(StorageMetricsProvider.class);

			if (storageMetricProvider != null)
			{
				long mAds = getMetricCounter(counters, QuotaType.DISK_SPACE_USAGE.name());
				// Both counters come through getMetricCounter, so each is 0 or more; the removed
				// amount is subtracted. Only a nonzero net change reaches the storage metrics provider.
				long mSubs = getMetricCounter(counters, "-" + QuotaType.DISK_SPACE_USAGE.name());

				if ((mAds-mSubs) != 0)
				{
					// For example, 500 bytes added and 200 removed verify a growth of 300. The
					// provider reports a breach by throwing a LocException.
					storageMetricProvider.verifyQuotas(((User)UserScope.get().getValue()).getConsumer().getName(), (mAds-mSubs), QuotaType.DISK_SPACE);
				}
			}
		}
		catch (LocException qEx)
		{
			// The breach is returned rather than thrown, so each caller decides what to do: the
			// monitor kills the job and the completion paths throw it.
			quotaException = qEx;
		}

		return quotaException;
	}


	/**
	 * Updates the consumer's disk space usage from the storage metrics counters of the job
	 * @param counters
	 */
	private void updateStorageMetrics(org.apache.hadoop.mapreduce.Counters counters)
	{
		if (UserScope.get() == null || UserScope.get().getValue() == null)
		{
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("The operation is not in the user scope");
		}
			return;
		}

		if (counters == null)
			return;

		StorageMetricsProvider storageMetricProvider = ServiceRegistrar.get().getServiceOrNull(StorageMetricsProvider.class);

		if (storageMetricProvider != null)
		{
			// The net change may be negative. For example, 0 added and 100 removed lowers the
			// consumer's recorded usage by 100.
			long mAds = getMetricCounter(counters, QuotaType.DISK_SPACE_USAGE.name());
			long mSubs = getMetricCounter(counters, "-" + QuotaType.DISK_SPACE_USAGE.name());

			if ((mAds-mSubs) != 0)
				storageMetricProvider.updateDiskSpaceUsage(((User)UserScope.get().getValue()).getConsumer().getName(), (mAds-mSubs));
		}
	}

	/**
	 * Returns the positive value of a storage metrics counter, 0 otherwise
	 * @param counters
	 * @param counterName
	 * @return
	 */
	private long getMetricCounter(org.apache.hadoop.mapreduce.Counters counters, String counterName)
	{
		// Reads from the "Storage Metrics" group. A negative value, a missing counter or a lookup
		// failure all give 0; for example, a counter of -5 yields 0.
		long ret = 0;

		try
		{
			Counter metricsCounter = counters.findCounter("Storage Metrics", counterName);
			ret = (metricsCounter != null && metricsCounter.getValue() > 0) ? metricsCounter.getValue() : 0;
		}
		catch (Exception ex)
		{
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Metric "+counterName+" is not available");
		}
		}

		return ret;
	}


	/**
	 * Each named provider that is ConfigurationAware receives the job configuration. The job
	 * configuration records every provider as "name@className" under ae.named.file.systems, and
	 * the primary provider's class under ae.primary.file.system. setStrings stores the list as a
	 * comma-separated value, so a provider "mapreduce" of class X appears as "mapreduce@X".
	 */
	private void loadFileSystemProviders(Job hadoopJob, MapReduceJob job)
	{
		FileSystemProvider fileSystemProvider = null;
		Configuration configuration = hadoopJob.getConfiguration();
		NamedFileSystemProvider namedFileSystemProvider = (NamedFileSystemProvider)ServiceRegistrar.get().getService(NamedFileSystemProvider.class);
		Iterable<String> names = namedFileSystemProvider.getAvailableNames();

		List<String> providers = new ArrayList<String>();

		for (String name : names)
		{
			fileSystemProvider = namedFileSystemProvider.byName(name);

			if (fileSystemProvider instanceof ConfigurationAware)
				((ConfigurationAware)fileSystemProvider).setConfiguration(configuration);

			providers.add(name + "@" + fileSystemProvider.getClass().getName());
		}

		configuration.setStrings("ae.named.file.systems", providers.toArray(new String[0]));

		fileSystemProvider = ServiceRegistrar.get().getService(FileSystemProvider.class);

		if (fileSystemProvider instanceof ConfigurationAware)
			((ConfigurationAware)fileSystemProvider).setConfiguration(configuration);

		configuration.set("ae.primary.file.system", fileSystemProvider.getClass().getName());
	}


	private void startMonitoringProgress(final Job hadoopJob,  final MapReduceJob job, final JobState state)
	{
		try
		{
			// The user is captured on the calling thread because UserScope is thread-scoped. The
			// monitor thread re-enters it with doWith before checking quotas.
			final User user = (UserScope.get() == null) ? null : (User) UserScope.get().getValue();

			new Thread("Hadoop progress monitor")
			{
				// Both start at -1, outside the 0 to 1 range of real progress, so the first
				// successful poll always reports progress.
				private float mapperProgress = -1;
				private float reducerProgress = -1;
				private boolean jobIdAcquired = false;


				public void run()
				{
					try
					{

						while (!state.completed)
						{
							try
							{
								// The loop checks completed only before sleeping, so one more poll
								// can run after the job ends.
								Thread.sleep(3000);

								trySaveJob(hadoopJob);


								float mapProgress = hadoopJob.mapProgress();
								float reduceProgress = hadoopJob.reduceProgress();

								if (mapperProgress != mapProgress
										|| reducerProgress != reduceProgress)
								{
									mapperProgress = mapProgress;
									reducerProgress = reduceProgress;
									job.onProgress(mapProgress, reduceProgress);
								}

								// validateReadErrors has already set errorCode and called cancel
								// when it returns false, so the monitor only has to stop.
								if (!validateReadErrors(hadoopJob, job, state))
								{
									break;
								}

								// Kill the job if it exceeds the quota
								LocException validator = UserScope.get().doWith(user, new ThreadScope.Scope<LocException>()
								{
									public LocException apply()
									{
										try
										{
											return validateQuotas(hadoopJob.getCounters());
										}
										catch (IOException e)
										{
											// If counters cannot be read this round, it is treated
											// as no breach, and the next poll tries again.
											return null;
										}
									}
								});

								if (validator != null)
								{
									if (log.isEnabledFor(Level.WARN)) {
										log.warn("The current job exeeds quotas and will be terminated");
								}
									// After the kill, waitForCompletion returns false in
									// runHadoopJob, whose finally block rechecks quotas and throws
									// the breach.
									hadoopJob.killJob();
									break;
								}
							}
							catch (IllegalStateException e)
							{
								CustomerLog.warn(HadoopmapreduceMessages.WARN_MONITORING_JOB_PROGRESS);
								CustomerLog.debug(HadoopmapreduceMessages.WARN_MONITORING_JOB_PROGRESS, e);
							}
						}
					}
					catch (Exception ex)
					{
						CustomerLog.error(new LocMsg(HadoopmapreduceMessages.ERROR_MONITORING_JOB_PROGRESS, hadoopJob.getJobName()), ex);
					}
				}

				// Runs on every poll until jobId is set. Before Hadoop assigns an id, getJobID
				// fails, the exception is caught and logged at debug, and the next poll tries
				// again.
				private void trySaveJob(Job hadoopJob)
				{
					if (jobId == null)
					try
					{
						// This builds a string of the form "job_<jtIdentifier>_<id>", the form
						// JobID.forName parses.
						jobId = "job_"+hadoopJob.getJobID().getJtIdentifier()+"_"+hadoopJob.getJobID().getId();
						if (jobId != null)
							tracker.notifyResumeState("job", new ResumeWritable()
							{
								public FormatWriter<DataOutput> getResumeWriter()
								{
									return HadoopJobRunner.this;
								}
							});
					}
					catch (Exception e)
					{
						if (log.isEnabledFor(Level.DEBUG)) {
							log.debug("Cannot get the JobID yet", e);
					}
					}
					tryNotifyJobStart();
				}

				private void tryNotifyJobStart()
				{
					// jobIdAcquired limits the start message to one per monitor, even though this
					// method is called on every poll.
					if  (!jobIdAcquired&&(jobId != null))
					{
						long startTime = System.currentTimeMillis();
						JobLocMsg startMsg = new JobLocMsg(HadoopmapreduceMessages.MAPREDUCE_JOB_START, hadoopJob.getJobName());
						startMsg.setStart(startTime);
						startMsg.setJobId(jobId);
						if (log.isEnabledFor(Level.INFO))
							log.info("to notify the client about job start."+
								 "startTime=" + startTime+" ,jobId="+jobId);
						tracker.notifyMessage(startMsg);
						jobIdAcquired=true;
					}
				}

			}.start();
		}
		catch (Exception ex)
		{
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Fail monitoring hadoopJob: " + hadoopJob.getJobName(), ex);
		}
		}
	}

	/**
	 * Unlike the Job variant, this one forwards progress on every poll even when it has not
	 * changed, and checks only read errors.
	 */
	private void startMonitoringProgress(final RunningJob hadoopJob, final MapReduceJob job, final JobState state)
	{
		try
		{

			new Thread("Haddoop progress monitor")
			{
				public void run()
				{
					try
					{
						while (!state.completed)
						{
							try
							{
								Thread.sleep(3000);

								job.onProgress(hadoopJob.mapProgress(), hadoopJob.reduceProgress());

								if (!validateReadErrors(hadoopJob, job, state))
								break;
							}
							catch (IllegalStateException e)
							{
								CustomerLog.warn(HadoopmapreduceMessages.WARN_MONITORING_JOB_PROGRESS);
								CustomerLog.debug(HadoopmapreduceMessages.WARN_MONITORING_JOB_PROGRESS, e);
							}
						}
					}
					catch (Exception ex)
					{
						CustomerLog.error(new LocMsg(HadoopmapreduceMessages.ERROR_MONITORING_JOB_PROGRESS, hadoopJob.getJobName()), ex);
					}
				}
			}.start();

		}
		catch (Exception ex)
		{
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Fail monitoring hadoopJob: " + hadoopJob.getJobName(), ex);
		}
		}
	}

	/**
	 * Errors from the kill go to the customer log and are not thrown, so the exception that led
	 * proceed here is the one that propagates.
	 */
	private void killJob(Job hadoopJob)
	{
		if (hadoopJob != null)
		{
			try
			{
				hadoopJob.killJob();
			}
			catch (Exception e)
			{
				CustomerLog.error(new LocMsg(HadoopmapreduceMessages.ERROR_STOPPING_JOB, hadoopJob.getJobName()), e);
			}
		}
	}

	/**
	 * Perform validation on read errors during map reduce job
	 * @param hadoopJob
	 * @param job
	 * @param state
	 * @throws IOException
	 * @throws InterruptedException
	 */


	private boolean validateReadErrors(Job hadoopJob, MapReduceJob job, JobState state) throws IOException, InterruptedException
	{
		// readErrorThreshold comes from the job properties, and the default -1 turns the check
		// off. With a threshold of 10, 10 read errors pass and 11 fail. On failure, the method
		// sets errorCode, cancels the job through jobsRunning and returns false. It is called by
		// the monitor on each poll and once more after completion.
		boolean bRet = true;
		int readErrorThreshold = job.getProperties().getInt("readErrorThreshold", -1);

		if (readErrorThreshold > -1 && hadoopJob != null && hadoopJob.getCounters() != null)
		{
			Counter readErrorCounter = hadoopJob.getCounters().findCounter("Meta Counters", "readErrors");
			if (readErrorCounter != null)
			{
				long readErrors = readErrorCounter.getValue();
				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug("Monitor read errors: "+readErrors);
			}
				if (readErrors > readErrorThreshold)
				{
					if (log.isEnabledFor(Level.ERROR)) {
						log.error("Map reduce read errors is " + readErrors + " while readErrorThreshold: " + readErrorThreshold);
				}
					state.errorCode = HadoopmapreduceMessages.INVALID_RECORD_THRESHOLD;
					cancel(job);
					bRet = false;
				}
			}
		}
		return bRet;
	}

	/**
	 * Perform validation on read errors during map reduce job
	 * @param hadoopJob
	 * @param job
	 * @param state
	 * @throws IOException
	 */


	private boolean validateReadErrors(RunningJob hadoopJob, MapReduceJob job, JobState state) throws IOException
	{
		// Same rule as the Job variant, read from the counters of an attached RunningJob.
		boolean bRet = true;
		int readErrorThreshold = job.getProperties().getInt("readErrorThreshold", -1);

		if (readErrorThreshold > -1 && hadoopJob != null && hadoopJob.getCounters() != null)
		{
			Counter readErrorCounter = hadoopJob.getCounters().findCounter("Meta Counters", "readErrors");
			if (readErrorCounter != null)
			{
				long readErrors = readErrorCounter.getValue();
				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug("Monitor read errors: "+readErrors);
			}
				if (readErrors > readErrorThreshold)
				{
					if (log.isEnabledFor(Level.ERROR)) {
						log.error("Map reduce read errors is " + readErrors + " while readErrorThreshold: " + readErrorThreshold);
				}
					state.errorCode = HadoopmapreduceMessages.INVALID_RECORD_THRESHOLD;
					cancel(job);
					bRet = false;
				}
			}
		}
		return bRet;
	}

	/**
	 * Each resource path folder that exists on the "mapreduce" file system is added to the
	 * distributed cache. Missing folders are logged and skipped.
	 */
	private void loadHadoopASComponents(Job hadoopJob, MapReduceJob job)
			throws IOException
	{
		Configuration conf = hadoopJob.getConfiguration();

		// Add as components (native libraries) to mapreduce job cachefiles
		if (job.getResources() != null)
		{
			Collection<String> nativePathItems = job.getResources().getPathFolders();

			if (nativePathItems != null)
			{
				FileSystemProvider fs = ((NamedFileSystemProvider)ServiceRegistrar.get().getService(NamedFileSystemProvider.class)).byName("mapreduce");

				for (String nativePathItem : nativePathItems)
				{
					if (fs.exists(new com.qualara.utilities.path.Path(nativePathItem)))
						addItemToCache(nativePathItem, conf);
					else if (log.isEnabledFor(Level.WARN)) {
						log.warn("The resource does not exist " + nativePathItem);
				}
				}
			}
		}
	}

	/**
	 * A string that is not a valid URI makes new URI throw. Like any other failure here, this is
	 * logged and yields false instead of propagating.
	 */
	private boolean addItemToCache(String item, Configuration config) throws IOException
	{
		boolean librariesLoaded = true;

		try
		{
			// Add the item to the distributed cache of the mapreduce job
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Adding item to cache: " + item + " to lib.path");
		}
			DistributedCache.addCacheFile(new URI(item), config);
		}
		catch(Exception ex)
		{
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Fail to add folder to cache: " + item, ex);
		}
			librariesLoaded = false;
		}
		return librariesLoaded;
	}

	/**
	 * @param hadoopJob
	 * @param job
	 * From the list of resources in MapReduceJob Add classpath files and libraries to distributed cache, these will be loaded on each job
	 * @throws IOException
	 */

	private void loadHadoopJavaLibraries(Job hadoopJob, MapReduceJob job)
			throws IOException
	{
		Configuration conf = hadoopJob.getConfiguration();

		// Add java libraries
		if (job.getResources() != null)
		{
			Collection<String> classPathItems = job.getResources().getClassPathFiles();

			if (classPathItems != null)
			{
				FileSystemProvider fs = ((NamedFileSystemProvider)ServiceRegistrar.get().getService(NamedFileSystemProvider.class)).byName("mapreduce");

				for (String classPathItem : classPathItems)
				{
					if (fs.exists(new com.qualara.utilities.path.Path(classPathItem)))
					{
						FileSystemMeta metaInfo = fs.getMetaData(new com.qualara.utilities.path.Path(classPathItem));

						if (log.isEnabledFor(Level.DEBUG)) {
							log.debug("Add files to tasks classpath from:  " + classPathItem);
					}

						if (metaInfo.isDir())
							addJarsFromFolder(classPathItem, conf);
						else
							DistributedCache.addFileToClassPath(new org.apache.hadoop.fs.Path(classPathItem), conf);
					}
					else if (log.isEnabledFor(Level.WARN)) {
						log.warn("Classpath file or folder does not exist! ==> " + classPathItem);
				}
				}
			}
		}
	}

	/**
	 * Add extra files from resources to a distributed cache
	 */
	private void loadExtraCacheFiles(Job hadoopJob, MapReduceJob job)
			throws IOException
	{
		// Shared files are added to the cache without the existence check that the other loaders
		// perform.
		Configuration conf = hadoopJob.getConfiguration();

		// Add extra files
		if (job.getResources() != null)
		{
			Collection<String> extras = job.getResources().getSharedFiles();

			if (extras != null)
				for (String path : extras)
					DistributedCache.addCacheFile(new org.apache.hadoop.fs.Path(path).toUri(), conf);
		}
	}

	/**
	 * Entries are joined to the folder path, so readFolder's results are used as names relative to
	 * it. For example, "/libs" holding a.jar, b.zip and c.txt adds a.jar as a classpath file and
	 * b.zip as a classpath archive, skips c.txt, and logs a count of 2. The method returns true
	 * whenever the listing is non-null, even if no library matched.
	 */
	private boolean addJarsFromFolder(String hdfsFolder, Configuration conf)
			throws IOException
	{
		boolean librariesLoaded = false;
		FileSystemProvider fs = ((NamedFileSystemProvider)ServiceRegistrar.get().getService(NamedFileSystemProvider.class)).byName("mapreduce");

		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("Lookup "+hdfsFolder + " for classpath libraries");
	}

		List<Path> librariesJars = fs.readFolder(new com.qualara.utilities.path.Path(hdfsFolder));

		if (librariesJars != null)
		{
			int libCount = 0;

			for (com.qualara.utilities.path.Path jarPath : librariesJars)
			{
				String strLibName = jarPath.asString();
				if (strLibName.endsWith("jar"))
				{
					libCount++;
					DistributedCache.addFileToClassPath(new org.apache.hadoop.fs.Path(hdfsFolder+"/"+jarPath), conf);
				}
				else if (strLibName.endsWith("zip"))
				{
					libCount++;
					DistributedCache.addArchiveToClassPath(new org.apache.hadoop.fs.Path(hdfsFolder+"/"+jarPath), conf);
				}
			}
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("("+libCount+") Hadoop libraries were loaded to job classpath");
		}
			librariesLoaded = true;
		}
		else if (log.isEnabledFor(Level.ERROR)) {
			log.error("Invalid library classpath folder: " + hdfsFolder);
	}

		return librariesLoaded;
	}

	/**
	 * Cancel a currently running job
	 * @param job
	 * @throws JobException
	 */
	public void cancel(MapReduceJob job)
			throws JobException
	{
		// Only jobs started by runHadoopJob are in jobsRunning. A missing entry only logs a
		// warning, while a failed kill is wrapped in a JobException.
		Object hadoopJob = jobsRunning.get(job.getOutputPath());

		if (hadoopJob != null)
		{
			try
			{
				if (hadoopJob instanceof Job)
					((Job)hadoopJob).killJob();
				else
					((RunningJob)hadoopJob).killJob();
			}
			catch (Exception e)
			{
				throw new JobException("Fail to cancel execution...", e);
			}
		}
		else if (log.isEnabledFor(Level.WARN)) {
			log.warn("The execution "+ job.getOutputPath() + " is not running");
	}
	}

	/**
	 * Check if this job can run on the local machine or requires a full Hadoop cluster
	 * @param job
	 * @return
	 */
	public boolean canRun(MapReduceJob job)
	{
		// Returns true for every job, so this runner never declines one.
		return true;
	}

	/**
	 * Check if this MR job is capable of producing the final model output
	 * @param job
	 * @return
	 */
	public boolean canProduceFinalResults(MapReduceJob job)
	{
		// Returns false for every job.
		return false;
	}

	/**
	 * Returns general information about the target cluster capabilities
	 * @return
	 */
	public MapReduceSystemInfo getSystemInfo()
			throws JobException
	{
		// Under Kerberos, the cluster is queried after logging in with the hdfs.user and
		// hdfs.keytab settings, and that branch returns directly. In both branches, any failure is
		// logged and null is returned, so callers must allow for null.
		final Configuration config = ConfigUtils.buildConfiguration();
		MapReduceSystemInfo systemInfo = null;

		try
		{
			// Check for JobClient jobs only under kerberos configurations
			if (KERBEROS_SECURITY_AUTHENTICATION.equals(config.get(HADOOP_SECURITY_AUTHENTICATION)))
			{
				// Sets hadoop.job.ugi in the configuration to the configured HDFS user before the
				// keytab login runs the cluster query.
				config.set("hadoop.job.ugi", Config.getString("hdfs.user"));
				FileSystemAuth fsa = (FileSystemAuth)ServiceRegistrar.get().getService(FileSystemAuth.class);

				return fsa.auth(Config.getString("hdfs.user"),
						Config.getString("hdfs.keytab"),
						new FileSystemAuth.Callback<MapReduceSystemInfo>()
						{
							@Override
							public MapReduceSystemInfo call()
							{
								try
								{
									return makeSysInfo(config);
								}
								catch (Exception e)
								{
									throw new JobException("Fail to run Job client execution...", e);
								}
							}
						});
			}

			systemInfo = makeSysInfo(config);
		}
		catch (Exception e)
		{
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Fail getting cluster information", e);
		}
		}

		return systemInfo;
	}

	/**
	 * The cluster status is fetched once. The returned object answers from that snapshot: map and
	 * reduce capacity are the cluster's maximum map and reduce tasks, and task capacity is the
	 * number of task trackers.
	 */
	private MapReduceSystemInfo makeSysInfo(Configuration config)
			throws IOException
	{
		final ClusterStatus clusterStatus = new JobClient(new JobConf(config)).getClusterStatus();

		return new MapReduceSystemInfo()
		{
			@Override
			public int getMapCapacity()
			{
				return clusterStatus.getMaxMapTasks();
			}

			@Override
			public int getReduceCapacity()
			{
				return clusterStatus.getMaxReduceTasks();
			}

			public int getTasksCapacity()
			{
				return clusterStatus.getTaskTrackers();
			}

			public String getName()
			{
				return "hadoop";
			}

			public String getVersion()
			{
				return "1.0.1+";
			}
		};
	}




	/**
	 * Shared between the runner thread and its monitor thread, which is why both fields are
	 * volatile. The runner sets completed in its finally block; validateReadErrors sets errorCode,
	 * which the runner checks after waitForCompletion.
	 */
	class JobState
	{
		public volatile boolean completed;
		public volatile LocMsgId errorCode;
	}


	/**
	 * Reverses write. readUTF reads a 2-byte length followed by modified UTF-8, and a malformed or
	 * short stream ends in RuntimeIOException.
	 */
	public void read(DataInput format)
	{
		try
		{
			jobId = format.readUTF();
		}
		catch (IOException e)
		{
			throw new RuntimeIOException(e);
		}


	}
	/**
	 * Saves only jobId, which the monitor sets once Hadoop assigns an id and which read restores
	 * for attachToHadoopJob.
	 */
	public void write(DataOutput format)
	{
		try
		{
			format.writeUTF(jobId);
		}
		catch (IOException e)
		{
			throw new RuntimeIOException(e);
		}
	}
}
