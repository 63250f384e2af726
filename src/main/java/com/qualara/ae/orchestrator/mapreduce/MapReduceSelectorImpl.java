/*
 * Picks which registered map-reduce runner should execute a job and returns it wrapped in a
 * ContextJobRunner. Every selection builds a fresh Runners table by calling build() on each
 * builder from the MapReduceRegistrar service. select() then copies the ASL meta properties into
 * the job and walks a fixed chain of checks; each check returns a Selected, or null to hand over
 * to the next. The canSwitchRunner flag marks the one outcome, a small job put on m3r by size,
 * that the heuristics overload may still move to Spark or Hadoop.
 */
package com.qualara.ae.orchestrator.mapreduce;

import com.qualara.ae.asl.compiler.terms.MetaProps;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.locations.RecordChannelLocInfo;
import com.qualara.ae.sharedobjectmodel.services.CacheService;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.LocalOnly;
import com.qualara.mapreduce.MapReduceRegistrar;
import com.qualara.mapreduce.MapReduceSelector;
import com.qualara.mapreduce.job.JobRunner;
import com.qualara.mapreduce.job.JobRunnerBuilder;
import com.qualara.mapreduce.job.JobSizeMeta;
import com.qualara.mapreduce.job.MapReduceJob;
import com.qualara.mapreduce.job.TargetsSizeAware;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MapReduceSelectorImpl implements MapReduceSelector {

    private final static Logger log = LogManager.getLogger(MapReduceSelectorImpl.class);

    /*
     * Default implementation used by the runtime when selecting the map/reduce impl.
     *
     * Implemented preferences are:
     *   1. if one impl is registered there is no choice
     *   2. If one input data source is a record channel or the plan is local only then select only m3r.
     *   3. select the config preferred map-reduce runner if registered.
     *   4. for jobs aware of their number of targets, compare targets per thread with the configured threshold
     *   5. Check if the preferred persist runner has a cached result for the inputs and use it if so.
     *   6. otherwise check the threshold related to the size
     *      (m3r environment cannot have high memory consumption)
     *   7. default to Spark if it can run the job, else Hadoop
     *
     * In addition:
     *   If the execution provides a data cache env name, the runner with that name is returned.
     */
    public JobRunner selectMapReduceImpl(ShellContext ctx, MapReduceJob job,
            Function1<JobRunner, Boolean> heuristics) {
        // Here select runs before the data-cache env check, so the meta props are copied into the
        // job even when the env name decides the runner. The two-argument overload checks the env
        // name first.
        Runners runners = new Runners();

        Selected sel = select(ctx, job, runners);

        // A data cache env name overrides both the chain and the heuristics; get returns null if
        // no runner is registered under that name.
        String executionEnvName = ctx.getExecution().getDataCacheEnvName();
        if (executionEnvName != null) {
            return runners.get(executionEnvName);
        } else {
            // do sanity check
            if (sel.canSwitchRunner && sel.runner.getSystemInfo().getName().equals("m3r")
                    && heuristics != null && !heuristics.apply(sel.runner)) {
                // Reached only when a size-based m3r choice was made and the caller's heuristics
                // reject that runner; a null heuristics function keeps m3r. The replacement is
                // marked as not switchable and returned at once.
                if (log.isEnabled(Level.DEBUG))
                    log.debug("Heuristics applied to select Map/reduce => hadoop");
                sel = new Selected(trySparkOrElseHadoop(job, runners), false); // heuristics fail
                return sel.runner;
            }
        }

        if (log.isEnabled(Level.DEBUG))
            log.debug("Selected map-reduce runner: " + sel.runner);
        return sel.runner;
    }

    public JobRunner selectMapReduce(ShellContext ctx, MapReduceJob job,
            Function1<JobRunner, Boolean> heuristics) {
        JobRunner runner = selectMapReduceImpl(ctx, job, heuristics);
        return wrapJobRunner(runner);
    }


    public JobRunner selectMapReduceImpl(ShellContext ctx, MapReduceJob job) {
        Runners runners = new Runners();

        // Checking the env name before select skips both the meta-prop copy and the whole
        // selection chain.
        String executionEnvName = ctx.getExecution().getDataCacheEnvName();
        if (executionEnvName != null) {
            return runners.get(executionEnvName);
        }

        JobRunner runner = select(ctx, job, runners).runner;

        if (log.isEnabled(Level.DEBUG))
            log.debug("Selected map-reduce runner: " + runner);

        return runner;
    }

    public JobRunner selectMapReduce(ShellContext ctx, MapReduceJob job) {
        JobRunner runner =  selectMapReduceImpl(ctx, job);
        return wrapJobRunner(runner);
    }

    /**
     * MetaProps entries are copied first and overwrite job properties of the same name, because
     * later checks, such as the cache lookup reading root.execution.id, read job properties.
     */
    private Selected select(ShellContext ctx, MapReduceJob job, Runners runners){
        //copy all meta props
        MetaProps mp = ctx.getAslRuntime().getDefinitions().getMetaProps();
        if (mp != null ) {
            job.getProperties().putAll(mp.toMap());
        }

        // With exactly one runner, even a record channel job gets that runner without the m3r
        // check below. With zero runners the chain goes on.
        if (runners.size() == 1)
            return new Selected(runners.first(), false);

        // if record channel, only m3r works
        if (hasRecordChannelDataSource(job) || isLocalOnly(job)) {
            if (runners.has("m3r")) {
                return new Selected(runners.get("m3r"), false);
            } else
                throw new RuntimeException(
                        "RecordChannel data sources are supported only in M3R.");
        }

        // Each check returns null when it does not apply, which hands control to the next one.
        // checkSizeThreshold always returns a Selected, so the chain ends there.
        Selected sel = checkPreferredMR(runners, job);
        if (sel != null)
            return sel;

        sel = checkTargetSizeAware(job, runners);
        if (sel != null)
            return sel;

        // The persisted-cache check looks at the runner named by preferred.persist, which defaults
        // to spark.
        sel = checkCacheResultAware(job, runners, Config.getString(
                "preferred.persist", "spark"));
        if (sel != null)
            return sel;

        sel = checkSizeThreshold(job, runners);
        if (sel != null)
            return sel;

        return null;
    }

    private boolean hasRecordChannelDataSource(MapReduceJob job) {
        Collection<? extends LocInfo> inputLocations = job.getInputLocations();
        if (inputLocations != null) {
            for (LocInfo lf : inputLocations) {
                if (lf instanceof RecordChannelLocInfo) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * True when the job's analytic framework plan implements the LocalOnly mixin; a null plan is
     * not local-only.
     */
    private boolean isLocalOnly(MapReduceJob job){
        ExecutionPlan plan = job.getAFExecutionPlan();
        if (plan != null && plan instanceof LocalOnly){
            return true;
        }
        return false;
    }

    /**
     * Returns the runner named by type only when a CacheService is registered, it has a provider
     * for type, and that provider reports a cache for these inputs under the job's
     * root.execution.id property. Any Throwable from the lookup or the provider yields null, so
     * selection goes on to the next check; it is logged only when WARN is enabled.
     */
    private Selected checkCacheResultAware(MapReduceJob job, Runners runners,
            String type) {
        CacheService cacheService = ServiceRegistrar.get().getServiceOrNull(CacheService.class);
        Collection<? extends LocInfo> inputs = job.getInputLocations();
        String rootExecutionId = job.getProperties().get("root.execution.id");
        try {
            if (cacheService != null && cacheService.getCacheProvider(type) != null
                    && inputs != null) {
                CacheService.CacheProvider cacheProvider = cacheService.getCacheProvider(type);
                if (cacheProvider.hasCache(inputs, rootExecutionId)) {
                    return new Selected(runners.get(type), false);
                }
            } else {
                return null;
            }
        } catch(Throwable e) {
            if (!log.isEnabled(Level.WARN))
                return null;

            log.warn("Occur the exception during the checkCacheResultAware execution. Reason: " + e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Jobs that are not JobSizeMeta keep totalSize at -1 and, like a size of 0, go to Spark or
     * Hadoop. With the default of 134217728 bytes, a 100 MB job selects m3r with canSwitchRunner
     * set to true. A 200 MB job goes to trySparkOrElseHadoop, as does any size when m3r is not
     * registered.
     */
    private Selected checkSizeThreshold(MapReduceJob job, Runners runners) {
        long totalSize = -1;
        if (job instanceof JobSizeMeta) {
            totalSize = ((JobSizeMeta) job).getTotalSize();
        }

        long threashold = Config.getLong("mmr.upper.bound.threshold",
                134217728L); // default 128M
        JobRunner m3r = runners.get("m3r");
        if (totalSize > 0 && totalSize <= threashold) {
            if (log.isEnabled(Level.DEBUG))
                log.debug("Small size data => use M3R env");

            if (m3r != null)
                return new Selected(m3r, true);
            else
                return new Selected(trySparkOrElseHadoop(job, runners), false); // fall
        } else {
            if (log.isEnabled(Level.DEBUG))
                log
                        .debug("Could not compute the total size or it is bigger then the threshold .. use Hadoop totalSize: "
                                + totalSize + " threashold: " + threashold);
            return new Selected(trySparkOrElseHadoop(job, runners), false); // fall
        }
    }

    /**
     * Spark is taken only if it is registered and its canRun accepts the job. Otherwise the hadoop
     * runner is returned, or null if none is registered.
     */
    private JobRunner trySparkOrElseHadoop(MapReduceJob job, Runners runners) {
        //try spark
        JobRunner spark = runners.get("spark");
        if (spark != null && spark.canRun(job)) {
            return spark;
        }
        //default to hadoop
        return runners.get("hadoop");
    }

    /**
     * Applies only to TargetsSizeAware jobs that have targets, and only when mmr.threads and
     * mmr.taskparallel.targets.threshold are both set and positive. targetNum / threadNum is
     * integer division: 100 targets over 8 threads gives 12, so a threshold of 20 picks m3r, while
     * a threshold of 12 sends the job to Spark or Hadoop.
     */
    private Selected checkTargetSizeAware(MapReduceJob job, Runners runners) {
        if (job instanceof TargetsSizeAware) {
            JobRunner m3r = runners.get("m3r");
            int targetNum = ((TargetsSizeAware) job).getNumberOfTargets();
            Long threadNum = Config.getLong("mmr.threads");
            Long threshold = Config.getLong("mmr.taskparallel.targets.threshold");
            if (targetNum > 0 && threadNum != null
                    && threadNum > 0 && threshold != null
                    && threshold > 0) {
                if (m3r != null && (targetNum / threadNum.longValue()) < threshold.longValue())
                    return new Selected(m3r, false);
                else
                    return new Selected(trySparkOrElseHadoop(job, runners), false);
            }
        }

        return null;
    }

    private Selected checkPreferredMR(Runners runners, MapReduceJob job){
        // Returns the configured runner only if it is registered, and for spark only if canRun
        // accepts the job. An unknown or unavailable name returns null, so the later checks still
        // run.
        String name = Config.getString("preferred.mapreduce");
        if (name != null){
            if (log.isEnabled(Level.DEBUG))
                log.debug("preferred.mapreduce: " + name);

            JobRunner m3r = runners.get("m3r");
            JobRunner hadoop = runners.get("hadoop");
            JobRunner spark = runners.get("spark");

            if (m3r != null && name.equals("m3r")){
                return new Selected(m3r, false);
            }

            if (hadoop != null && name.equals("hadoop")){
                return new Selected(hadoop, false);
            }

            if (spark != null && name.equals("spark") && spark.canRun(job)){
                return new Selected(spark, false);
            }
        }
        return null;
    }


    /**
     * The result of one check. canSwitchRunner is set to true only by checkSizeThreshold when it
     * picks m3r, and that is what lets the heuristics overload replace the choice.
     */
    private class Selected {
        JobRunner runner;
        boolean canSwitchRunner;

        public Selected(JobRunner runner, boolean canSwitchRunner){
            this.runner = runner;
            this.canSwitchRunner = canSwitchRunner;
        }
    }

    /**
     * Name-to-runner table built for each selection. The LinkedHashMap keeps the order in which
     * the registrar yields builders, and that order decides which runner first() returns.
     */
    private class Runners{
        Map<String, JobRunner> map = new LinkedHashMap<String, JobRunner>();

        public Runners(){
            Iterable<JobRunnerBuilder> jobRunners =
                ServiceRegistrar.get().getService(MapReduceRegistrar.class).getJobRunners();
            for(JobRunnerBuilder b: jobRunners){
                String name = b.getName();
                map.put(name, b.build());
            }
        }

        boolean has(String name){
            return map.containsKey(name);
        }

        JobRunner get(String name){
            return map.get(name);
        }

        int size(){
            return map.size();
        }

        /**
         * Returns null when the table is empty.
         */
        JobRunner first(){
            if (size() > 0){
                return map.values().iterator().next();
            }
            return null;
        }

        void eliminate(String name){
            map.remove(name);
        }
    }


    private JobRunner wrapJobRunner(JobRunner jobRunner) {
        return new ContextJobRunner(jobRunner);
    }
}
