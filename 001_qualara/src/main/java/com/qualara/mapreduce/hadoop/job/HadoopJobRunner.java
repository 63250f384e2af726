/*
 * Runs a MapReduceJob on a Hadoop cluster as the job's user, or reattaches to an earlier Hadoop
 * job whose id was restored through read. run sets up user and file system authentication and
 * calls proceed. proceed first tries attachToHadoopJob, and otherwise builds a new Hadoop job with
 * JobBuilder and hands it to runHadoopJob. runHadoopJob fills the job configuration with
 * libraries, resources, cache files and file system providers, and sizes reducers and splits. It
 * then registers the job in a static map keyed by output path so cancel can find it, starts a
 * monitor thread and waits. After the wait, counters feed storage metrics, quota and read-error
 * checks, and task reports become MrJobStats; the jobId and tracker fields are shared with
 * MonitorThread, which fills jobId and publishes it as resume state.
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
import com.qualara.ae.security.Consumer;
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
import com.qualara.utilities.functional.Function0Unit;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;
import com.qualara.utilities.io.RuntimeIOException;
import com.qualara.utilities.logging.CustomerLog;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;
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
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
* Execute the hadoop job.
* Setup the classpath for the Hadoop execution.
* Setup the configuration in order to connect to the cluster.
* Publish jars, librares, resources required for the job execution on the cluster.
* Monitor the job progress, read errors and quotas.
* Collect the job statistics.
* Cleanup the execution resources. 
*/
public class HadoopJobRunner implements JobRunner {
    final static Logger log = LogManager.getLogger(HadoopJobRunner.class);
    public static final String KERBEROS_SECURITY_AUTHENTICATION = "kerberos";
    public static final String HADOOP_SECURITY_AUTHENTICATION = "hadoop.security.authentication";
    /**
     * Shared by all runner instances: maps a job's output path to its Hadoop job object so cancel
     * can reach it, and run's finally block removes the entry however the job ends.
     */
    private final static Map<String, Object> jobsRunning = Collections.synchronizedMap(new HashMap<String, Object>());
    /**
     * Hadoop job id in the form job_<jtIdentifier>_<id>, null until MonitorThread records it or
     * read restores it; when it is set at run time, proceed tries to reattach to that job instead
     * of submitting a new one, and write serializes it.
     */
    String jobId;
    /**
     * Set at the start of run; MonitorThread uses it to publish the resume state and the job start
     * message.
     */
    ExecutionTracker tracker;

    @Override
    public MapReduceJobStats run(final MapReduceJob job, final ExecutionTracker tracker, 
        final Function0Unit doneFunction) throws JobException  {
        // Stored first because the monitor thread reads it as soon as a job id is known.
        this.tracker = tracker;
        final JobBuilder builder = new JobBuilder(job);
        // Computed outside the user scope and the file system authentication below; under Kerberos
        // this already creates the per-user temp folder.
        final String jobTempOutputPath = getJobTempOutputPath(builder, job);

        try {
            // Everything inside runs with the job's user as the current UserScope value, which the
            // queue resolution and the quota checks read.
            return (MapReduceJobStats)UserScope.get().doWith(job.getUser(), new ThreadScope.Scope<MrJobStats>() {
            @Override
            public MrJobStats apply() {
				MrJobStats stats = null;
                // The authenticator is picked from the builder's Hadoop configuration, and proceed
                // runs inside its auth callback for the job's user.
                FileSystemAuth fsa = HdfsAuthenticator.getInstance().getFileSystemAuthenticator(builder.getHadoopconfig());
                stats = fsa.auth(job.getUser(), new FileSystemAuth.Callback<MrJobStats>(){

                    @Override
                    public MrJobStats call() {
                        return proceed(job, jobTempOutputPath, builder);        
                    }
                });
                // Under Kerberos the job wrote to a per-execution temp path from
                // getJobTempOutputPath, removed here once proceed has returned normally; if
                // proceed throws, this line is not reached.
                if (HdfsAuthenticator.getInstance().isKerberos(builder.getHadoopconfig())){
                    FileSystemProvider fs = ((NamedFileSystemProvider)ServiceRegistrar.get().getService(NamedFileSystemProvider.class)).byName("mapreduce").getInstance(job.getUser());
                    fs.delete(new Path(jobTempOutputPath));
                }
                // doneFunction is optional and only runs after a normal return.
                if (doneFunction != null) {
                    doneFunction.apply();
                }
                return stats;
            }      
            });
        } catch(LocException e){
            throw e;
        } catch(JobException e){
            throw e;
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR))
                log.error("Fail to run hadoop job", e);
            throw new JobException(e);
        } finally {
          // Runs on every exit path, so a finished or failed job can no longer be reached by
          // cancel.
          jobsRunning.remove(job.getOutputPath());
        }   

    }
    
    /**
     * Prefers reattaching: attachToHadoopJob returns null when jobId is unset or that job is no
     * longer running, and only then is a new job built and submitted.
     */
    private  MrJobStats proceed(MapReduceJob job, String jobTempOutputPath, JobBuilder builder) {
        Job hadoopJob = null;
        try {
            MrJobStats stats = attachToHadoopJob(jobId, job);
            if(stats!=null) {
                return stats;
            }

            hadoopJob = builder.buildHadoopJob(jobTempOutputPath);         
            return runHadoopJob(hadoopJob, job);
        } catch(LocException locEx) {
            throw locEx;
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR))
                log.error("Fail to run hadoop job", e);
            // hadoopJob is still null when the failure came from attaching or building, in which
            // case killJob does nothing.
            killJob(hadoopJob);
            throw new JobException(e);
        } 
    }

    // Resolves the YARN queue (mapreduce.job.queuename) when resource pools are enabled.
    // "yarn.queue.mode" selects user or tenant mode, "yarn.queue.mapping" maps the user or
    // tenant name to a queue, and "yarn.queue.default" is used when no mapping is found.
    public static String resolveYarnQueueWithUserOrTenant(){
        // Without resource pools the queue is "default" whatever the yarn.queue settings say.
        String yarnQueue = "default";
        if(Config.getBoolean("resource.pool.enabled", false)){
            // Both the user and the consumer come from the current UserScope, so this must be
            // called inside a user scope.
            Consumer consumer = UserScope.get().getValue().getConsumer();
            
            User user = UserScope.get().getValue();
            String mode = Config.getString("yarn.queue.mode");
            yarnQueue = Config.getString("yarn.queue.default", "default");
            // The mode is matched ignoring case, e.g. "Tenant" selects tenant mode; an unknown
            // non-empty mode keeps yarn.queue.default, and a missing or empty mode keeps it too
            // but logs an error.
            if(mode!=null&&mode.equalsIgnoreCase("user")){
       
                yarnQueue = resolveUserQueueMapping(user);
            }else if(mode!=null&&mode.equalsIgnoreCase("tenant")){
                
                yarnQueue = resolveTenantQueueMapping(consumer);
            }else if(mode==null||mode.isEmpty()){
                if(log.isEnabled(Level.ERROR)){
                    log.error("Please check the configuration of the yarn.queue.mode :");
                }
            }
        }
        return yarnQueue;
    }
    // use user to set the value of mapreduce.job.queuename  in user mode
    private static String resolveUserQueueMapping(User user) {

        // In user mode the keys of yarn.queue.mapping are user names, e.g. a mapping of alice to
        // etl sends alice's jobs to queue etl, while an unmapped user gets yarn.queue.default, or
        // "default" when that is unset.
        Map<String, String> mapping = Config.getStringMap("yarn.queue.mapping");
        String userQueue = mapping.get(user.getName());
       
            if (userQueue == null) {
                userQueue = Config.getString("yarn.queue.default", "default");
            }
        return userQueue;
    }
    // use tenant to set the value of mapreduce.job.queuename  in multit-tenant mode
    private static String resolveTenantQueueMapping(Consumer tenant) {
        // The same mapping table is read in tenant mode, but keyed by the consumer's name, with
        // the same fallback for an unmapped tenant.
        Map<String, String> mapping = Config.getStringMap("yarn.queue.mapping");
        String tenantQueue = mapping.get(tenant.getName());
          
            if (tenantQueue == null) {
                tenantQueue = Config.getString("yarn.queue.default", "default");
            }
        return tenantQueue;
    }    
    
    public MrJobStats attachToHadoopJob(final String jobId, MapReduceJob job) throws IOException{
        // No saved id means a fresh run, and the caller then submits a new job.
        if(jobId == null) {
            return null;
        }
        // Uses a configuration built from ConfigUtils rather than the JobBuilder's configuration.
        Configuration hadoopConf = ConfigUtils.buildConfiguration();
        JobClient jobClient = new JobClient(new JobConf(hadoopConf));
        // The ids are parsed from the saved jobId string; when no id can be read, attaching is
        // skipped.
        Job hadoopMapReduceJob = Job.getInstance(hadoopConf);
        if(Config.getBoolean("resource.pool.enabled", false)){
        		String yarnQueue = resolveYarnQueueWithUserOrTenant();
        		hadoopConf.set("mapreduce.job.queuename", yarnQueue);
        }
        String jtIdentifier = null;
        int hadoopJobid = 0;
        if(hadoopMapReduceJob != null){
            // Parses the saved string back into its parts, e.g. job_1700_42 gives jtIdentifier
            // 1700 and id 42.
            JobID jid = JobID.forName(jobId); 
            if (jid != null){
                jtIdentifier = jid.getJtIdentifier();
                hadoopJobid = jid.getId();
            } else {
                if(log.isEnabled(Level.DEBUG)){
                    log.debug("hadoopMapReduceJob.getJobID failed to retrieve job id for " + jobId);
                }   
            }
        } else {
            if(log.isEnabled(Level.DEBUG)){
                log.debug("Job.getInstance failed to attach to existent Hadoop job " + jobId);
            }   
        }
        if(jtIdentifier == null) {
            return null;
        }
        // JobClient.getJob takes the older mapred JobID type, so the parts are rebuilt into one.
        org.apache.hadoop.mapred.JobID mapredJobID = 
                new org.apache.hadoop.mapred.JobID(jtIdentifier, hadoopJobid);
        RunningJob runningJob = jobClient.getJob(mapredJobID);
        // Only a job that is still running is attached to; an unknown or already completed job
        // falls through to null, so proceed submits the job again.
        if (runningJob != null && !runningJob.isComplete()){
            final JobState state = new JobState();
            state.completed = false;
            if(log.isEnabled(Level.INFO))
                log.info("Attaching to existent Hadoop job " + jobId);
            // The RunningJob overload only reports progress and checks read errors; it neither
            // records the job id nor checks quotas while running.
            startMonitoringProgress(runningJob, job, state);
            long start = System.currentTimeMillis();
            try {
                MapReduceHelpers.markAsInitialized();

                runningJob.waitForCompletion();
                // A non-null errorCode means the monitor cancelled the job for exceeding
                // readErrorThreshold.
                if (state.errorCode != null){
                    LocMsg msg = new LocMsg(state.errorCode, new Object[]{runningJob.getJobName()});
                    throw new LocException(msg);
                }
                if (!runningJob.isSuccessful()) 
                    throw new JobException("Failed in running the hadoop job");
            } finally {
                // Setting completed first stops the monitor loop, and an exception thrown from
                // this finally block takes precedence over one from the try block.
                state.completed = true;
                if (runningJob != null && runningJob.getCounters() != null) {
                    // The mapred counters are converted to the mapreduce Counters type that
                    // updateStorageMetrics and validateQuotas take.
                    updateStorageMetrics(HadoopUtils.fromDeprecatedCounters(runningJob.getCounters()));
                    LocException quotasError = validateQuotas(HadoopUtils.fromDeprecatedCounters(runningJob.getCounters()));
                    if(quotasError != null) {
                        throw quotasError;
                    }
                }

                if (!validateReadErrors(runningJob, job, state)) {
                    LocMsg msg = new LocMsg(state.errorCode, new Object[]{runningJob.getJobName()});
                    throw new LocException(msg);
                }    
            }
            long end = System.currentTimeMillis();
            return collectStats(hadoopMapReduceJob, jobClient, start, end);
        }
        return null;        
    }
    
    /**
     * Under Kerberos the output goes to a per-user temp folder with owner-only access plus a
     * unique subfolder; otherwise the job's own output path is used.
     */
    private String getJobTempOutputPath(JobBuilder builder, MapReduceJob job) {
        if (HdfsAuthenticator.getInstance().isKerberos(builder.getHadoopconfig())){
            String executionId = job.getProperties().get("execution.id");
            FileSystemProvider fs = ((NamedFileSystemProvider)ServiceRegistrar.get().getService(NamedFileSystemProvider.class)).byName("mapreduce").getInstance(job.getUser());
            // The base is .temp/<user> unless as.temp.folder is set and non-empty, in which case
            // that folder replaces .temp.
            String jobTempOutputPath = ".temp/" + job.getUser().getName();
            String asTempFolder = Config.getString("as.temp.folder");
            if (asTempFolder != null && asTempFolder.length() > 0) {
                jobTempOutputPath = asTempFolder + "/" + job.getUser().getName();
            }
            fs.createFolder(new Path(jobTempOutputPath), true);
            // Parses "700" as octal, giving 448: read, write and execute for the owner only.
            fs.setPermission(new Path(jobTempOutputPath), Short.parseShort("700", 8));
            // E.g. user bob, execution.id run42 and as.temp.folder unset give
            // .temp/bob/run42-<current millis>; the millis suffix keeps reruns of one execution
            // apart.
            jobTempOutputPath = jobTempOutputPath + "/" + executionId + "-"+ System.currentTimeMillis();
            return jobTempOutputPath;
        } else {
            return job.getOutputPath();
        }        
        
    }

    private MrJobStats runHadoopJob(final Job hadoopJob, MapReduceJob job) 
    		throws Exception {
        // Registers the job's input locations under its execution.id with JobInputKeeper before
        // submission.
        JobInputKeeper.get().set(hadoopJob.getConfiguration().get("execution.id"), job.getInputLocations());
        Configuration config=hadoopJob.getConfiguration();
        if(Config.getBoolean("resource.pool.enabled", false)){
        		String yarnQueue = resolveYarnQueueWithUserOrTenant();
        		config.set("mapreduce.job.queuename", yarnQueue);
        }
    	  // All four loaders only change the job configuration, so they must run before
    	  // waitForCompletion submits the job.
    	  loadHadoopJavaLibraries(hadoopJob, job);
        loadHadoopASComponents(hadoopJob, job);
        loadExtraCacheFiles(hadoopJob, job);
        loadFileSystemProviders(hadoopJob, job);

        MapReduceSystemInfo systemInfo = getSystemInfo();
        int requested = job.getNumberOfReducers(systemInfo);
        int capacity = systemInfo.getReduceCapacity();
        // A positive value caps the reducers; -1 (the default) means no hard limit.
        int hardLimit = Config.getInt("mapred.tasktracker.reduce.tasks.maximum", -1);
        int reducerCount;
        // E.g. requested 10 with hard limit 4 gives 4; requested 10, no hard limit and capacity 6
        // gives min(10, round(7.5) = 8) = 8; requested -1 with capacity 6 gives 4 under a hard
        // limit of 4, otherwise 6.
        if (requested > -1)
            if (hardLimit > 0)
                reducerCount = Math.min(requested,  hardLimit);
            else
                // Without a hard limit, cap at 125% of the cluster reduce capacity
                reducerCount = Math.min(requested, Math.round(capacity * 1.25f));
        else {
           reducerCount = (hardLimit > 0) ? Math.min(hardLimit, capacity) : capacity;
        }
        hadoopJob.setNumReduceTasks(reducerCount);

        // Sets the maximum split size so the input divides into about the hinted number of
        // mappers: 100,000,000 bytes over 3 gives 33,333,333 remainder 1, rounded up to
        // 33,333,334, with an 8 KB minimum split.
        if (job instanceof JobSizeMeta){
            JobSizeMeta meta = (JobSizeMeta) job;
            Integer numMappers = meta.getMappersCountHint();
            if (numMappers != null && numMappers.intValue() > 0){
                Long totalSize = meta.getTotalSize();
                if (totalSize != null){
                    long splitSize = totalSize / numMappers;
                    long extra = totalSize % numMappers;
                    if (extra > 0L) splitSize = splitSize + 1;
                    config.setLong("mapred.min.split.size", 8 * 1024);
                    config.setLong("mapred.max.split.size", splitSize);
                    if (log.isEnabled(Level.DEBUG))
                        log.debug("mapred.min.split.size = 8192");
                    if (log.isEnabled(Level.DEBUG))
                        log.debug("mapred.max.split.size = " + splitSize);
                }
            }
        }
        // Pass the current cluster map capacity to the tasks
        JobRunner jobRunner = ((MapReduceRegistrar) ServiceRegistrar.get().getService(MapReduceRegistrar.class)).getMapReduceRunner("hadoop").build();
        MapReduceSystemInfo mrSystemInfo = jobRunner.getSystemInfo();
        // Falls back to 2 when getSystemInfo returns null, which it does on any failure to read
        // the cluster status.
        int clusterMapSize = mrSystemInfo == null ? 2 : mrSystemInfo.getMapCapacity();
        config.setInt("max.parallel.task", clusterMapSize);

        // Registered right before submission, so cancel can kill the job from here until run's
        // finally block removes it.
        jobsRunning.put(job.getOutputPath(), hadoopJob);
        
        final JobState state = new JobState();
        state.completed = false;
        // The monitor starts before submission; its loop catches IllegalStateException from the
        // progress calls and keeps polling.
        startMonitoringProgress(hadoopJob, job, state);
        try {
            MapReduceHelpers.markAsInitialized();
            long startTime = System.currentTimeMillis();
            // Submits the job and blocks until it ends; true asks Hadoop to log progress while
            // waiting.
            boolean res = hadoopJob.waitForCompletion(true);
            long endTime = System.currentTimeMillis();
            
            // Checked before the result because a read-error cancel also makes the job fail; this
            // reports the specific threshold message instead.
            if (state.errorCode != null){
                LocMsg msg = new LocMsg(state.errorCode, new Object[]{hadoopJob.getJobName()});
                throw new LocException(msg);
            }
            
            if (res) {
                // A JobClient on the job's configuration fetches the task reports and counters for
                // the stats.
                JobClient jobClient = new JobClient(new JobConf(hadoopJob.getConfiguration()));                
                return collectStats(hadoopJob, jobClient, startTime, endTime);
            }
            else 
                throw new JobException("Failed in running the hadoop job");
        } catch (Exception t) {
            if (log.isEnabled(Level.ERROR))
                log.error("Fail to run hadoop job ", t);
            throw t;
        } finally {
            // Ends the monitor loop, then records storage usage before the quota check, so usage
            // is updated even when the quota check then fails the job.
            state.completed = true;
            if (hadoopJob != null && hadoopJob.getCounters() != null) {
                updateStorageMetrics(hadoopJob.getCounters());
                LocException quotasError = validateQuotas(hadoopJob.getCounters());
                if(quotasError != null) {
                    throw quotasError;
                }
            }
            if (!validateReadErrors(hadoopJob, job, state)) {
                LocMsg msg = new LocMsg(state.errorCode, new Object[]{hadoopJob.getJobName()});
                throw new LocException(msg);
            }
        }
    }

    /**
     * Builds MrJobStats from the map and reduce task reports plus the counters; any failure is
     * logged and yields null, so a successful job can still return null stats.
     */
    private MrJobStats collectStats(Job job, JobClient jobClient, long start, long end) {
        try {
            // The mapreduce job id is split and rebuilt as the mapred JobID that the JobClient
            // report calls take.
            String jtID = job.getJobID().getJtIdentifier();
            int jobID = job.getJobID().getId();
            org.apache.hadoop.mapred.JobID mapredJobID = 
                    new org.apache.hadoop.mapred.JobID(jtID, jobID);

            
            TaskReport[] mapperReports = jobClient.getMapTaskReports(mapredJobID);
            TaskReport[] reducerReports = jobClient.getReduceTaskReports(mapredJobID);

            List<MapReduceTaskStats> mappers = new ArrayList<MapReduceTaskStats>();
            List<MapReduceTaskStats> reducers = new ArrayList<MapReduceTaskStats>();

            for (TaskReport mr : mapperReports)
                mappers.add(new MrTaskStats(mr.getTaskID().toString(), mr.getStartTime(), mr.getFinishTime()));
            for (TaskReport mr : reducerReports)
                reducers.add(new MrTaskStats(mr.getTaskID().toString(), mr.getStartTime(), mr.getFinishTime()));

            // start and end are this process's wall-clock times around the wait, not the times
            // Hadoop recorded for the job.
            return new MrJobStats(job.getJobName(), "hadoop", 
                    start, end, mappers, reducers, extractCounters(jobClient));            
        } catch (Exception e){
            if(log.isEnabled(Level.ERROR))
                log.error("Cannot get job stats", e);
            return null; 
        }
    }

    /**
     * Flattens counters into group/name keys, e.g. counter readErrors of group Meta Counters
     * becomes "Meta Counters/readErrors".
     */
    private Map<String, Long> extractCounters(JobClient jobClient) throws IOException {
        Map<String, Long> outCounters = new HashMap<String, Long>();
        // Looks the job up by the jobId field set by MonitorThread or read, not by the Job passed
        // to collectStats.
        RunningJob job = jobClient.getJob(org.apache.hadoop.mapred.JobID.forName(jobId));
        if (job != null){
            Counters counters = job.getCounters();
            if (counters != null){
               for (Counters.Group group : counters)
                   for(Counter counter : group) 
                       outCounters.put(group.getName() + "/" + counter.getName(), counter.getValue());
            }
        } else {
            if (log.isEnabled(Level.DEBUG))
                log.debug("Fail to get job counters for " + jobId);
        }
        return outCounters;
    }

    /**
     * Returns rather than throws the quota error so callers decide: runHadoopJob and
     * attachToHadoopJob throw it, ProgressLoop kills the job. Returns null outside a user scope,
     * with null counters, or when no StorageMetricsProvider is registered.
     */
    final LocException validateQuotas(
        org.apache.hadoop.mapreduce.Counters counters) {
        LocException quotaException = null;
        try {
            if (UserScope.get() == null || UserScope.get().getValue() == null){
                if (log.isEnabled(Level.WARN))
                    log.warn("The operation is not in the user scope");

                return null;        
            }

            if (counters ==  null)
                return null;
            StorageMetricsProvider storageMetricProvider = (StorageMetricsProvider)ServiceRegistrar.get().getServiceOrNull(StorageMetricsProvider.class);
            if (storageMetricProvider != null ){
                // Added and removed usage are kept in separate counters, the removed one prefixed
                // with "-", and the removed amount subtracted from the added one is the net change
                // that gets checked; a net change of 0 skips the check.
                long mAds = getMetricCounter(counters, QuotaType.DISK_SPACE_USAGE.name());
                long mSubs = getMetricCounter(counters, "-" + QuotaType.DISK_SPACE_USAGE.name());
                // E.g. counters of 500 and 200 give 300, which is checked against the consumer's
                // DISK_SPACE quota; a negative net change is checked as well.
                if (mAds - mSubs != 0)
                    storageMetricProvider.verifyQuotas(UserScope.get().getValue().getConsumer().getName(), mAds - mSubs, 
                            new QuotaType[]{QuotaType.DISK_SPACE});
            }
        } catch (LocException qEx) {
            quotaException = qEx;
        }
        return quotaException;
    }
    
    // Reports the disk space usage counted by the job to the storage metrics provider.
    private void updateStorageMetrics(org.apache.hadoop.mapreduce.Counters counters) {
        if (UserScope.get() == null || UserScope.get().getValue() == null){
            if (log.isEnabled(Level.WARN))
                log.warn("The operation is not in the user scope");
            return;        
        }
        if (counters ==  null)
            return;
        StorageMetricsProvider storageMetricProvider = (StorageMetricsProvider)ServiceRegistrar.get().getServiceOrNull(StorageMetricsProvider.class);
        if (storageMetricProvider != null ){
            // Uses the same net of added minus removed usage as validateQuotas: 500 and 200 add
            // 300 to the consumer's disk space usage, and a net of 0 reports nothing.
            long mAds = getMetricCounter(counters, QuotaType.DISK_SPACE_USAGE.name());
            long mSubs = getMetricCounter(counters, "-" + QuotaType.DISK_SPACE_USAGE.name());
            if (mAds - mSubs != 0){
                storageMetricProvider.updateDiskSpaceUsage(UserScope.get().getValue().getConsumer().getName(), mAds - mSubs);
            }
        }
    }

    /**
     * Reads a counter from group Storage Metrics; a missing, zero or negative value and any lookup
     * exception all count as 0, so a job without storage counters leaves usage and quotas
     * untouched.
     */
    private long getMetricCounter(org.apache.hadoop.mapreduce.Counters counters, String counterName) {
        long ret = 0l;
        try {
            Counter metricsCounter = counters.findCounter("Storage Metrics", counterName);
            ret = metricsCounter != null && metricsCounter.getValue() > 0l ? metricsCounter.getValue() : 0l; 
        } catch (Exception ex){
            if (log.isEnabled(Level.WARN))
                log.warn("Metric " + counterName + " is not available");
        }
        return ret;
    }

    /**
     * Gives the job configuration to each named provider that is ConfigurationAware, then lists
     * every named provider as name@className, e.g. mapreduce@<provider class>, under
     * ae.named.file.systems, and puts the default provider's class name under
     * ae.primary.file.system.
     */
    private void loadFileSystemProviders(Job hadoopJob, MapReduceJob job) {
        FileSystemProvider fileSystemProvider = null;
        Configuration configuration = hadoopJob.getConfiguration();
        NamedFileSystemProvider namedFileSystemProvider = (NamedFileSystemProvider)ServiceRegistrar.get().getService(NamedFileSystemProvider.class);
        Iterable<String> names = namedFileSystemProvider.getAvailableNames(); 
        List<String> providers = new ArrayList<String>();
        for(String name : names){
            fileSystemProvider = namedFileSystemProvider.byName(name);
            if(fileSystemProvider instanceof ConfigurationAware){
                ((ConfigurationAware)fileSystemProvider).setConfiguration(configuration);
            }
            providers.add(name + "@" + fileSystemProvider.getClass().getName());
        }
        configuration.setStrings("ae.named.file.systems", providers.toArray(new String[]{}));

        fileSystemProvider = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
        if(fileSystemProvider instanceof ConfigurationAware){
            ((ConfigurationAware)fileSystemProvider).setConfiguration(configuration);
        }
        configuration.set("ae.primary.file.system", fileSystemProvider.getClass().getName());
    }

    /**
     * Starts a MonitorThread for the current scope's user, or null with no scope; a failure to
     * start is only logged, and the job then runs without progress reports, job id capture or
     * quota checks.
     */
    private void startMonitoringProgress(final Job hadoopJob, final MapReduceJob job, final JobState state) {
        try {
            final User user = UserScope.get() == null ? null : UserScope.get().getValue();
            new MonitorThread(this, "Hadoop progress monitor",
                      user,
                      state,
                      hadoopJob,
                      job).start();
        } catch(Exception ex){
            if(log.isEnabled(Level.ERROR))
                log.error("Fail monitoring hadoopJob: " + hadoopJob.getJobName(), ex);
        }
    }
    
    /**
     * Used when reattaching: an anonymous thread polls every 3 seconds, reports progress and stops
     * once state.completed is set or validateReadErrors returns false.
     */
    private void startMonitoringProgress(final RunningJob hadoopJob, final MapReduceJob job, final JobState state) {
        try {
            new Thread("Haddoop progress monitor") {
                public void run() {
                    try {
                        while (!state.completed) {
                            try {
                                Thread.sleep(3 * 1000);
                                job.onProgress(hadoopJob.mapProgress(), hadoopJob.reduceProgress());
                                // false means the job was just cancelled for read errors, so
                                // polling ends.
                                if (!validateReadErrors(hadoopJob, job, state)) 
                                    return;
                            } catch(IllegalStateException e) {
                                CustomerLog.warn(HadoopmapreduceMessages.WARN_MONITORING_JOB_PROGRESS);
                                CustomerLog.debug(HadoopmapreduceMessages.WARN_MONITORING_JOB_PROGRESS, e);
                            }
                        }
                    } catch(Exception ex){
                        CustomerLog.error(new LocMsg(HadoopmapreduceMessages.ERROR_MONITORING_JOB_PROGRESS, 
                            new Object[] {hadoopJob.getJobName()}),ex);
                    }
                }
            }.start();
        } catch(Exception ex){
            if(log.isEnabled(Level.ERROR))
                log.error("Fail monitoring hadoopJob: " + hadoopJob.getJobName(), ex);
        }
    }    
    
    /**
     * Accepts null; a failure to kill goes to the customer log instead of being thrown, so proceed
     * still throws its JobException.
     */
    private void killJob(Job hadoopJob) {
        if(hadoopJob != null) {
            try {
            hadoopJob.killJob();
            } 
            catch(Exception e) { 
                CustomerLog.error(new LocMsg(HadoopmapreduceMessages.ERROR_STOPPING_JOB,
                    new Object[]{hadoopJob.getJobName()}), e);
            } 
        }
	}
	
    /**
     * Shared between the waiting thread and the monitor thread, hence volatile: completed ends the
     * monitor loop, and errorCode tells the waiting thread why the monitor cancelled the job.
     */
    class JobState {
        public volatile boolean completed;
        public volatile LocMsgId errorCode;
        
    }

    /**
     * Cancels the job and returns false once counter readErrors of group Meta Counters exceeds the
     * job property readErrorThreshold, e.g. threshold 10 cancels at 11 errors but not at 10; the
     * default of -1 turns the check off.
     */
    boolean validateReadErrors(Job hadoopJob, MapReduceJob job, JobState state)
                    throws IOException, InterruptedException {
        boolean bRet = true;
        int readErrorThreshold = job.getProperties().getInt("readErrorThreshold", -1);
        if((readErrorThreshold > -1) && hadoopJob != null && 
            hadoopJob.getCounters() != null) {
            Counter readErrorCounter = 
                hadoopJob.getCounters().findCounter("Meta Counters", "readErrors");
            if(readErrorCounter != null) {
                long readErrors = readErrorCounter.getValue();
                if(log.isEnabled(Level.DEBUG))
                    log.debug("Monitor read errors: " + readErrors);
                if(readErrors > readErrorThreshold) {
                    if(log.isEnabled(Level.ERROR))
                        log.error("Map reduce read errors is " + readErrors + " while readErrorThreshold: " + readErrorThreshold);
                    state.errorCode = HadoopmapreduceMessages.INVALID_RECORD_THRESHOLD;
                    // cancel kills whatever jobsRunning holds under this job's output path.
                    cancel(job);
                    bRet = false;
                }
            }
        }
        return bRet;
    }
    
    /**
     * Same check as above for the mapred RunningJob used when reattaching.
     */
    private boolean validateReadErrors(RunningJob hadoopJob, MapReduceJob job, JobState state)
            throws IOException {
        boolean bRet = true;
        int readErrorThreshold = job.getProperties().getInt("readErrorThreshold", -1);
        if((readErrorThreshold > -1) && hadoopJob != null && 
            hadoopJob.getCounters() != null) {
            org.apache.hadoop.mapred.Counters.Counter readErrorCounter = 
                hadoopJob.getCounters().findCounter("Meta Counters", "readErrors");
            if(readErrorCounter != null) {
                long readErrors = readErrorCounter.getValue();
                if(log.isEnabled(Level.DEBUG))
                    log.debug("Monitor read errors: " + readErrors);
                if(readErrors > readErrorThreshold) {
                    if(log.isEnabled(Level.ERROR))
                        log.error("Map reduce read errors is " + readErrors + " while readErrorThreshold: " + readErrorThreshold);
                    state.errorCode = HadoopmapreduceMessages.INVALID_RECORD_THRESHOLD;
                    cancel(job);
                    bRet = false;
                }
            }
        }
        return bRet;
    }

    
    /**
     * Each resource path folder that exists on the mapreduce file system goes into the distributed
     * cache; missing entries are logged and skipped, and no resources or no folder list adds
     * nothing.
     */
    private void loadHadoopASComponents(Job hadoopJob, MapReduceJob job) 
    		throws IOException {
        Configuration conf = hadoopJob.getConfiguration();
        if(job.getResources() == null){
            return;
        }
        Collection<String> nativePathItems = job.getResources().getPathFolders();
        if(nativePathItems == null){
            return;
        }
        FileSystemProvider fs = ((NamedFileSystemProvider)ServiceRegistrar.get().getService(NamedFileSystemProvider.class)).byName("mapreduce");
        for(String nativePathItem : nativePathItems){
            if (fs.exists(new Path(nativePathItem))){
                addItemToCache(nativePathItem, conf);
            } else if(log.isEnabled(Level.WARN)){
                log.warn("The resource does not exist " + nativePathItem);
            }
        }
    }

    /**
     * Returns false instead of throwing when the item is not a valid URI or cannot be cached;
     * loadHadoopASComponents does not use the result.
     */
    private boolean addItemToCache(String item, Configuration config)
            throws IOException {
        boolean librariesLoaded = true;
        try {
            if (log.isEnabled(Level.DEBUG))
                log.debug("Adding item to cache: " + item + " to lib.path");
            DistributedCache.addCacheFile(new URI(item), config);
        } catch (Exception ex) {
            if (log.isEnabled(Level.ERROR))
                log.error("Fail to add folder to cache: " + item, ex);
            librariesLoaded = false;
        }
        return librariesLoaded;
    }

    /**
     * Each existing class path entry goes on the task classpath: a file directly, and a directory
     * through addJarsFromFolder, which adds the jars and zips inside it.
     */
    private void loadHadoopJavaLibraries(Job hadoopJob, MapReduceJob job) 
    		throws IOException {
        Configuration conf = hadoopJob.getConfiguration();
        if(job.getResources() == null){
            return;
        }
        Collection<String> classPathItems = job.getResources().getClassPathFiles();
        if(classPathItems == null){
            return;
        }
        
        FileSystemProvider fs = ((NamedFileSystemProvider)ServiceRegistrar.get().getService(NamedFileSystemProvider.class)).byName("mapreduce");
        for(String classPathItem : classPathItems){
            if (fs.exists(new Path(classPathItem))){
                FileSystemMeta metaInfo = fs.getMetaData(new Path(classPathItem));
                if (log.isEnabled(Level.DEBUG))
                    log.debug("Add files to tasks classpath from:  " + classPathItem);
                if(metaInfo.isDir()){
                    addJarsFromFolder(classPathItem, conf);
                    continue;
                }
                DistributedCache.addFileToClassPath(new org.apache.hadoop.fs.Path(classPathItem), conf);                                     
            } else if(log.isEnabled(Level.WARN)){
                log.warn("Classpath file or folder does not exist! ==> " + classPathItem);
            }
        }
    }
    
    /**
     * Shared files are added to the distributed cache as given, with no existence check.
     */
    private void loadExtraCacheFiles(Job hadoopJob, MapReduceJob job) 
            throws IOException {
        Configuration conf = hadoopJob.getConfiguration();
        if(job.getResources() == null){
            return;
        }
        Collection<String> extras = job.getResources().getSharedFiles();
        if(extras == null){
            return;
        }
        for(String path : extras){            
            URI uri = new org.apache.hadoop.fs.Path(path).toUri();
        	DistributedCache.addCacheFile(uri, conf);
        }
    }

    /**
     * Filled on first use from exclude.mapreduce.jars and kept for this runner instance's
     * lifetime.
     */
    private String[] excludedJars = null;
    
    /**
     * Names ending in jar go on the classpath and names ending in zip go on it as archives;
     * excluded and other files are skipped. Entries are joined as hdfsFolder/entry, e.g. /lib and
     * a.jar give /lib/a.jar, and false is returned only when the folder cannot be read.
     */
    private boolean addJarsFromFolder(String hdfsFolder, Configuration conf) 
    		throws IOException {
        boolean librariesLoaded = false;

        FileSystemProvider fs = ((NamedFileSystemProvider)ServiceRegistrar.get().getService(NamedFileSystemProvider.class)).byName("mapreduce");

        if (log.isEnabled(Level.DEBUG))
            log.debug("Lookup " + hdfsFolder + " for classpath libraries");

        List<Path> librariesJars = fs.readFolder(new Path(hdfsFolder));
        if (librariesJars != null){
            int libCount = 0;
            for (Path jarPath : librariesJars) {
                String strLibName = jarPath.asString();
                if(isJarExcluded(strLibName))
                	continue;
                if (strLibName.endsWith("jar")){
                    libCount++;
                    DistributedCache.addFileToClassPath(new org.apache.hadoop.fs.Path(hdfsFolder + "/" + jarPath), conf);
                } else if (strLibName.endsWith("zip")){
                    libCount++;
                    DistributedCache.addArchiveToClassPath(new org.apache.hadoop.fs.Path(hdfsFolder + "/" + jarPath), conf);
                }
            }
            if (log.isEnabled(Level.DEBUG))
                log.debug("(" + libCount + ") Hadoop libraries were loaded to job classpath");
            librariesLoaded = true;
        } else if (log.isEnabled(Level.ERROR))
            log.error("Invalid library classpath folder: " + hdfsFolder);
        return librariesLoaded;
    }

    /**
     * Exclusion is a substring match against comma-separated entries, e.g. "guava,log4j" excludes
     * /lib/guava-19.jar; empty entries are skipped, so a blank setting excludes nothing.
     */
    private boolean isJarExcluded(String path) {
        if(excludedJars == null){
            String jars = Config.getString("exclude.mapreduce.jars","");
            excludedJars = jars.split(",");
        }
        for (String jar : excludedJars) {
            if(StringUtils.isEmpty(jar)) {
                continue;    
            }
            if (path.contains(jar)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the job by output path, so it works only while runHadoopJob has it registered;
     * otherwise it logs that the execution is not running, and a failure to kill becomes a
     * JobException.
     */
    @Override
    public void cancel(final MapReduceJob job) throws JobException {
        Object hadoopJob = jobsRunning.get(job.getOutputPath());
        if(hadoopJob != null){
            try {
                if(hadoopJob instanceof Job){
                    ((Job)hadoopJob).killJob();
                } else {
                    ((RunningJob)hadoopJob).killJob();                    
                }
            } catch (Exception e) {
                throw new JobException("Fail to cancel execution...", e);
            }
        } else if(log.isEnabled(Level.WARN)){
            log.warn("The execution " + job.getOutputPath() + " is not running");
        }
    }

    /**
     * Reads cluster capacity through a JobClient; under Kerberos the call runs inside auth with
     * hdfs.user and hdfs.keytab instead of the job's user. Any failure is logged and returns null,
     * so callers must allow for null.
     */
    @Override
    public MapReduceSystemInfo getSystemInfo() throws JobException {
        final Configuration config = ConfigUtils.buildConfiguration();
        try {   
            if (KERBEROS_SECURITY_AUTHENTICATION.equals(config.get(HADOOP_SECURITY_AUTHENTICATION))) {
                config.set("hadoop.job.ugi", Config.getString("hdfs.user"));
                FileSystemAuth fsa = (FileSystemAuth)ServiceRegistrar.get().getService(FileSystemAuth.class);
                return fsa.auth(Config.getString("hdfs.user"),
                                Config.getString("hdfs.keytab"), 
                                new FileSystemAuth.Callback<MapReduceSystemInfo>() {

                @Override
                public MapReduceSystemInfo call() {
                    try {
                        return makeSysInfo(config);
                    } catch (Exception e) {
                        throw new JobException("Fail to run Job client execution...", e);
                    }
                }
                });
            } else {
                return makeSysInfo(config);
            }
        } catch (Exception e){
            if(log.isEnabled(Level.ERROR))
                log.error("Fail getting cluster information", e);
            return null;
        }
    }
    
    /**
     * The capacities come from one ClusterStatus read here, so the returned object is a snapshot;
     * name and version are fixed values.
     */
    private MapReduceSystemInfo makeSysInfo(Configuration config) throws IOException {
        final ClusterStatus clusterStatus = new JobClient(new JobConf(config)).getClusterStatus();
        return new MapReduceSystemInfo() {
            @Override
            public int getMapCapacity() {
                return clusterStatus.getMaxMapTasks();
            }
            @Override
            public int getReduceCapacity() {
                return clusterStatus.getMaxReduceTasks();
            }
            public int getTasksCapacity() {
                return clusterStatus.getTaskTrackers();
            }
            public String getName() {
                // Fixe me: get the configuration cluster name
                return "hadoop";
            }
            public String getVersion() {
                // Fixe me: how to find the version??
                return "1.0.1+";
            }
        };
    }
    
    /**
     * Restores jobId from resume data, so the next run attaches to that Hadoop job instead of
     * submitting a new one.
     */
    public void read(DataInput format) {
        try {
            jobId = format.readUTF();
        } catch (IOException e) {
            throw new RuntimeIOException(e);
        }
    }

    /**
     * Writes the jobId recorded by MonitorThread; JobResumeWritable hands out this runner as the
     * resume writer.
     */
    public void write(DataOutput format) {
        try {
            format.writeUTF(jobId);
        } catch (IOException e) {
            throw new RuntimeIOException(e);
        }
    }
    
    /**
     * Accepts every job, and reports that its output is never the final result.
     */
    public boolean canRun(MapReduceJob job){ return true; }
    public boolean canProduceFinalResults(MapReduceJob job){ return false; }
}
