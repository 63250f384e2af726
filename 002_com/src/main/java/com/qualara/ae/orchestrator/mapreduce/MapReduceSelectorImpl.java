/*
 * Chooses the job runner for a map-reduce job from the builders in the registrar. Each call builds
 * a fresh set of runners and then walks a fixed order of checks. First comes a data cache
 * environment name on the execution. Then a single registered runner, record-channel inputs, a
 * configured preferred runner, target counts, existing cached results and finally input size. The
 * size check can leave the choice open to a caller-supplied heuristic. The public
 * `selectMapReduce` methods wrap the result in `ContextJobRunner`. The `Impl` variants return it
 * unwrapped.
 */
package com.qualara.ae.orchestrator.mapreduce;

import com.qualara.ae.asl.compiler.terms.MetaProps;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.locations.RecordChannelLocInfo;
import com.qualara.ae.sharedobjectmodel.services.CacheService;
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * M3R runner selector.
 *
 *
 */
public class MapReduceSelectorImpl implements MapReduceSelector {
    /**
     * Logging manager.
     */
    private final static Logger log = Logger.getLogger(MapReduceSelectorImpl.class);
        

    /**
     * Selects a M3R runner. This selects the M3R and HadoopRunner based on the
     * configuration and the job. If the selection allows it, the given
     * heuristics can switch from one runner to another.
     *
     * @param job
     * @return runner.
     */
    public JobRunner selectMapReduceImpl(ShellContext ctx, MapReduceJob job,
            Function1<JobRunner, Boolean> heuristics) {
        // Building `Runners` calls `build()` on every registered builder.
        Runners runners = new Runners();
        
        // `select` runs before the environment name check here, so meta props are merged into the
        // job properties even when the environment name then decides the runner.
        Selected sel = select(ctx, job, runners);
        String executionEnvName = ctx.getExecution().getDataCacheEnvName();

        if (executionEnvName != null) {
            // A data cache environment name overrides every other check and is used directly as
            // the runner name.
            return runners.get(executionEnvName);
        }

        /* --- heuristics to switch the runner. --- */

        // we allow switching runner only on specific cases (we promoted it as preconditions)
        if(sel.canSwitchRunner
                && sel.runner.getSystemInfo().getName().equals("m3r") /* it is mmr */
                && heuristics != null && !heuristics.apply(sel.runner)) {
            /* additional logic (heuristics) can be used to choose Hadoop if it
             * is still available   */

            if(log.isEnabledFor(Level.DEBUG)) {
                log.debug("Heuristics applied to select Map/reduce => hadoop");
            }

            sel = new Selected(trySparkOrElseHadoop(job, runners), false);
            
            return sel.runner; /* heuristic choice, do not wrap it  */
        }

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Selected map-reduce runner: " + sel.runner);
        }

        return sel.runner; /* original choice, do not wrap it  */
    }

    public JobRunner selectMapReduce(ShellContext ctx, MapReduceJob job,
            Function1<JobRunner, Boolean> heuristics) {
        return wrapJobRunner(selectMapReduceImpl(ctx, job, heuristics));
    }
    
    /**
     * Selects a M3R runner. This selects the M3R and HadoopRunner based on the
     * configuration and the job.
     *
     * @param job
     * @return runner.
     */
    public JobRunner selectMapReduceImpl(ShellContext ctx, MapReduceJob job) {
        Runners runners = new Runners();

        // Unlike the heuristic variant, this checks the environment name before `select`, so in
        // that case the job properties are left untouched.
        String executionEnvName = ctx.getExecution().getDataCacheEnvName();

        if (executionEnvName != null) {
            return runners.get(executionEnvName);
        }

        JobRunner runner = select(ctx, job, runners).runner;

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Selected map-reduce runner: " + runner);
        }

        return runner;
    }

    public JobRunner selectMapReduce(ShellContext ctx, MapReduceJob job) {
        return wrapJobRunner(selectMapReduceImpl(ctx, job));
    }

    /**
     * The order of checks sets precedence: a preferred runner beats target counts, target counts
     * beat cached results, and cached results beat size.
     */
    private Selected select(ShellContext ctx, MapReduceJob job, Runners runners) {
        // add meta props to job properties
        MetaProps mp = ctx.getAslRuntime().getDefinitions().getMetaProps();

        if (mp != null) {
            // Meta props are copied into the job's properties before any check reads them.
            // `checkCacheResultAware` later reads "root.execution.id" from those properties.
            job.getProperties().putAll(mp.toMap());
        }
        
        // With exactly one runner registered it is chosen outright, whatever the job looks like.
        if (runners.size() == 1) {
            return new Selected(runners.first(), false);
        }
        
        if(hasRecordChannelDataSource(job)) {
            if(runners.has("m3r")) {
                return new Selected(runners.get("m3r"), false);
            } else {
                // Record-channel inputs can only be run by m3r, so with no m3r runner registered
                // the job fails here instead of falling back.
                throw new RuntimeException("RecordChannel data sources are supported only in M3R.");
            }
        }
        
        Selected sel = checkPreferredMR(runners, job);

        if (sel != null) {
            return sel;
        }
        
		sel = checkTargetSizeAware(job, runners);

		if (sel != null) {
			return sel;
		}

		// The cache provider type comes from "preferred.persist", which defaults to "spark". The
		// runner registered under that same name is selected when cached results exist.
		sel = checkCacheResultAware(job, runners, Config.getString("preferred.persist", "spark"));
        if (sel != null) {
            return sel;
        }

		sel = checkSizeThreshold(job, runners);

		if (sel != null) {
			return sel;
		}

		// if we reach this point it means we do not have a selected and we
		// should not switch

		return null;
    }
    
    /**
     * Returns true as soon as any input location is a record channel. Null inputs count as none.
     */
    private boolean hasRecordChannelDataSource(MapReduceJob job) {
        Collection<? extends LocInfo> inputLocations = job.getInputLocations();
        if(inputLocations != null) {
            for(LocInfo lf : inputLocations) {
                if(lf instanceof RecordChannelLocInfo) {
                    return true;
                }
            }
        }
        return false;
    }
    
    private Selected checkCacheResultAware(MapReduceJob job, Runners runners, String type) {																			 
		CacheService cacheService = ServiceRegistrar.get().getServiceOrNull( CacheService.class );																 
		Collection<? extends LocInfo> inputs = job.getInputLocations();		
        String rootExecutionId = job.getProperties().get("root.execution.id");

        try {
        // A missing cache service, provider for the type, or input list all yield null, so
        // selection moves on to the size check.
        if(cacheService != null && cacheService.getCacheProvider(type) != null && inputs != null) {
            final CacheService.CacheProvider cacheProvider = cacheService.getCacheProvider(type);
            if(cacheProvider.hasCache(inputs, rootExecutionId)) {
                return new Selected(runners.get(type), false);
            }
        }
        } catch(Throwable e) {
            if(log.isEnabledFor(Level.WARN)) {
                log.warn("Occur the exception during the checkCacheResultAware execution." +
                    " Reason: " + e.getLocalizedMessage());
            }
        }
        return null;
        
    }

	private Selected checkSizeThreshold(MapReduceJob job, Runners runners) {
		// A value of -1 marks an unknown size for jobs that are not `JobSizeMeta`. It fails the
		// `totalSize > 0` test below, as does a size of 0.
		long totalSize = -1;

		if (job instanceof JobSizeMeta) {
			totalSize = ((JobSizeMeta) job).getTotalSize();
		}

		// The default threshold is 128 * 1024 * 1024 = 134217728 bytes. For example, a 50 MiB
		// input is at or under it and goes to m3r, while a 200 MiB input goes to spark or hadoop.
		long threashold = Config.getLong("mmr.upper.bound.threshold", 128L * 1024 * 1024);
		JobRunner m3r = runners.get("m3r");

		// check size
		if (totalSize > 0 && totalSize <= threashold) {
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Small size data => use M3R env");
			}

			if (m3r != null) {
				// This is the only place a switchable selection is made, letting the caller's
				// heuristic override m3r later.
				return new Selected(m3r, true);
			} else {
				return new Selected(trySparkOrElseHadoop(job, runners), false);
			}
		}

		// default choice
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug(
					"Could not compute the total size or it is bigger then the threshold .. use Hadoop totalSize: " + totalSize + " threashold: " + threashold);
		}

		return new Selected(trySparkOrElseHadoop(job, runners), false);
	}
	
    /**
     * Spark is used only if it is registered and reports it can run this job. Otherwise the hadoop
     * runner is returned, which is null when hadoop is not registered.
     */
    private JobRunner trySparkOrElseHadoop(MapReduceJob job, Runners runners) {
        JobRunner spark = runners.get("spark");
        
        if(spark != null && spark.canRun(job)) {
            return spark;
        } else {
            return runners.get("hadoop");
        }
    }

	private Selected checkTargetSizeAware(MapReduceJob job, Runners runners) {
		// The check applies only when the job reports a target count and both "mmr.threads" and
		// "mmr.taskparallel.targets.threshold" are set to positive values. Otherwise it returns
		// null and selection continues.
		if (job instanceof TargetsSizeAware) {
            JobRunner m3r = runners.get("m3r");
			int targetNum = ((TargetsSizeAware) job).getNumberOfTargets();
			Long threadNum = Config.getLong("mmr.threads");

			Long threshold = Config.getLong("mmr.taskparallel.targets.threshold");

			if (targetNum > 0 && threadNum != null && threadNum > 0 && threshold != null && threshold > 0) {
				// The division is integer division, since `targetNum` is unboxed against a `Long`.
				// For example, 10 targets on 4 threads gives 2, which is under a threshold of 3,
				// so m3r runs the job. 12 targets on 4 threads gives 3, which is not under 3, so
				// spark or hadoop runs it.
				if (m3r != null && (targetNum / threadNum) < threshold) {
					return new Selected(m3r, false);
				} else {
					return new Selected(trySparkOrElseHadoop(job, runners), false);
				}
			}
		}

		return null;
	}

    private Selected checkPreferredMR(Runners runners, MapReduceJob job) {
        // With no "preferred.mapreduce" setting, or a name whose runner is not registered, this
        // returns null. Spark as the preferred runner is taken only if it can run the job.
        String name = Config.getString("preferred.mapreduce");
        
        if(name != null) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("preferred.mapreduce: " + name);
            }
            
            JobRunner m3r = runners.get("m3r");
            JobRunner hadoop = runners.get("hadoop");
            JobRunner spark = runners.get("spark");

            if(m3r != null && name.equals("m3r")) {
                return new Selected(m3r, false);
            } else if(hadoop != null && name.equals("hadoop")) {
                return new Selected(hadoop, false);
            } else if(spark != null && name.equals("spark") && spark.canRun(job)) {
                return new Selected(spark, false);
            } 
        }
        
        return null;
    }

    /**
     * Selected element.
     *
     */
    private class Selected {
        /**
         * Selected jobRunner.
         */
        JobRunner runner;

        /**
         * Whether heuristics may switch the runner.
         */
        boolean canSwitchRunner;

        public Selected(JobRunner runner, boolean canSwitchRunner) {
            this.runner = runner;
            this.canSwitchRunner = canSwitchRunner;
        }
    }

    /**
     * Runners wrapper implementation.
     *
     */
    private class Runners {
        /**
         * A `LinkedHashMap` keeps the registrar's iteration order, which `first()` relies on when
         * only one runner exists.
         */
        Map<String, JobRunner> map = new LinkedHashMap<String, JobRunner>();

        public Runners() {
            Iterable<JobRunnerBuilder> jobRunners = ServiceRegistrar.get().getService(MapReduceRegistrar.class).getJobRunners();
            for(JobRunnerBuilder b : jobRunners) {
                String name = b.getName();

                map.put(name, b.build());
            }
        }

        boolean has(String name) {
            return map.containsKey(name);
        }

        JobRunner get(String name) {
            return map.get(name);
        }

        int size() {
            return map.size();
        }

        JobRunner first() {
            if(size() > 0) {
                return map.values().iterator().next();
            } else {
                return null;
            }
        }

        void eliminate(String name) {
            map.remove(name);
        }
    }
    
    /**
     * Wrap the job runner.
     * 
     * @param jobRunner runner.
     * @return the wrapped runner.
     */
    private JobRunner wrapJobRunner(JobRunner jobRunner) {
        return new ContextJobRunner(jobRunner);
    }
}
