/*
 * Drives an ExecutionDirector through one or more iterations, each run against the director's
 * execution plan. run initializes the director once, then loops. Each pass derives a per-iteration
 * DirectorWork, may feed it data from named sources or earlier iterations, and dispatches on the
 * plan type to a parallel fan-out, a resolved delegate, or the caller-supplied function f. Each
 * pass's results go through the director's postAnalyze, are stored by iteration number in a
 * DirectorRunnerState, and are then merged with any containers the director produced. Parallel
 * branches run on the shared ExecutorService and are joined with a latch before their results are
 * aggregated.
 */
package com.qualara.analyticframework.directorrunner;

import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.ContainersResult;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.DelegateExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.ParallelExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer;
import com.qualara.analyticframework.directorrunner.state.DirectorRunnerState;
import com.qualara.analyticframework.directorrunner.state.DirectorWork;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.functional.Function0;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.futures.Futures;
import com.qualara.utilities.io.IOUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DirectorRunner {

    private final static Logger log = Logger.getLogger(DirectorRunner.class);

    /**
     * Pool that backs futures; parallel plan branches are submitted to it.
     */
    protected ExecutorService ctx;
    private Futures futures;
    private PluginProvider pluginProvider;

    /**
     * Volatile so that a cancel() from another thread is seen by the loop condition in run. It
     * only prevents further iterations; the pass already running still completes.
     */
    private volatile boolean canceled = false;

    public DirectorRunner(ExecutorService ctx, PluginProvider pluginProvider) {
        this.ctx = ctx;
        this.pluginProvider = pluginProvider;
        this.futures = Futures.make(ctx);
    }

    public void cancel() {
        canceled = true;
    }

    public PluginProvider getPluginProvider() {
        return pluginProvider;
    }

    /**
     * Delegates to ExecutorService.shutdown: tasks already submitted keep running, and the
     * executor rejects new ones.
     */
    public void shutDown() {
        ctx.shutdown();
    }

    /**
     * Initializes the director at most once per DirectorWork. Work already marked initialized is
     * skipped. Otherwise DirectorWork.initialize receives a callback that runs
     * Initializer.initialize on this work and ignores the director argument it is given.
     */
    private void initializeDirector(DirectorWork iteration) {
        if (iteration.isDirectorInitialized()) {
            return;
        }
        iteration.initialize(new Function1<ExecutionDirector, Boolean>() {
            @Override
            public Boolean apply(ExecutionDirector arg) {
                Initializer.initialize(iteration);
                return true;
            }
        });
    }

    /**
     * Public entry point that always applies the finish check, so an iterative director loops
     * until it is finished or the runner is canceled.
     */
    public DirectorExecutionResults run(final DirectorWork iteration, Function1<DirectorWork, DirectorExecutionResults> f) {
        return this.run(iteration, f, false);
    }

    /**
     * With ignoreFinishCheck set, the body runs exactly once; parallel branches use this mode.
     * Otherwise the do-while guarantees at least one pass and repeats while the runner is not
     * canceled and the director is not done. A non-iterative director counts as done, so it also
     * gets one pass. Only the results of the last pass are returned.
     */
    private DirectorExecutionResults run(final DirectorWork iteration, Function1<DirectorWork, DirectorExecutionResults> f, boolean ignoreFinishCheck) {
        DirectorRunnerState runnerState = new DirectorRunnerState();
        initializeDirector(iteration);
        DirectorExecutionResults results = null;

        do {
            // Each pass decorates the original, undecorated iteration, so context paths do not
            // accumulate: they go base/0, base/1 rather than base/0/1.
            DirectorWork it = decorateIteration(iteration, runnerState);
            ExecutionPlan itExecPlan = it.getExecutionPlan();
            ExecutionDirector dir = it.getDirector();
            DirectorDescriptor descriptor = dir.getDescriptor();

            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Exec iteration " + it.iterationNum()
                        + " : " + itExecPlan
                        + ", " + descriptor.getModuleId() + ":" + descriptor.getDirectorId());
            }

            results = runExecutionPlan(it, runnerState, f);
            // Incremented after runExecutionPlan, so the results stored there are keyed by the
            // number of the pass that produced them.
            runnerState.incrementIterationCount();

        } while (!ignoreFinishCheck && !canceled && !done(iteration.getDirector()));

        return results;
    }

    /**
     * Copies the work with iterationNum set to the number of passes done so far and numIterations
     * set to the director's hint (1 when not iterative). The pass number is appended to the
     * context path. For example, on the third pass of a director hinting 5, the copy gets
     * iterationNum 2, numIterations 5 and path base/2.
     */
    private DirectorWork decorateIteration(final DirectorWork it, DirectorRunnerState runnerState) {
        final int finalCount = runnerState.getIterationCount();
        final int maxIterations = maxIterations(it.getDirector());
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Running iteration " + runnerState.getIterationCount() + " / " + maxIterations);
        }
        return new DirectorWork.Builder(it)
                .setIterationNum(finalCount)
                .setNumIteration(maxIterations)
                .setContextPath(it.getContextPath().appendPart(String.valueOf(finalCount)))
                .build();
    }

    /**
     * Runs one pass in three steps: it first resolves the inputs the plan declares, then
     * dispatches on the plan's type, then post-processes. Later iterations read back the
     * postAnalyze output through IterationSource. The container merge in
     * postProcessExecutionDirector applies only to the value returned.
     */
    private DirectorExecutionResults runExecutionPlan(DirectorWork it,
                                                      DirectorRunnerState runnerState,
                                                      Function1<DirectorWork, DirectorExecutionResults> f) {
        ExecutionPlan p = it.getExecutionPlan();
        ExecutionDirector director = it.getDirector();
        DirectorExecutionResults results = null;
        DirectorWork toRun = it;
        // Plans that also implement IterationDataPointer can name their inputs. When
        // readDataFromInputs returns null, the work runs unchanged.
        if (p instanceof IterationDataPointer) {
            IterationDataPointer idp = (IterationDataPointer) p;
            IterationDataPointer.Source[] inputs = idp.readDataFromInputs();
            if (inputs != null) {
                DataModel inputDM = toRun.getInputDataModel();
                List<DirectorExecutionResults> directorInputs = new ArrayList<DirectorExecutionResults>();
                for (IterationDataPointer.Source s : inputs) {
                    if (s instanceof IterationDataPointer.ExternalSource) {
                        IterationDataPointer.ExternalSource es = (IterationDataPointer.ExternalSource) s;
                        String dataSourceName = es.get();
                        // A name that has no data is skipped silently and contributes nothing.
                        DirectorExecutionResults data = toRun.dataByName(dataSourceName);
                        if (data != null) {
                            // Each source found replaces inputDM, so the last one found decides
                            // the data model. A source with no DATA result resets it to the work's
                            // original input model rather than keeping an earlier source's model.
                            inputDM  = dmFromResults(data);
                            inputDM = inputDM == null ? toRun.getInputDataModel() : inputDM;
                            directorInputs.add(data);
                        }
                    } else if (s instanceof IterationDataPointer.IterationSource) {
                        IterationDataPointer.IterationSource is = (IterationDataPointer.IterationSource) s;
                        int iterationNum = is.get();
                        // Looks up results stored by an earlier pass of this same run call. A
                        // number not yet run, such as the current pass, yields null and is
                        // skipped.
                        DirectorExecutionResults iterationResults = runnerState.getIterationResults(iterationNum);
                        if (iterationResults != null) {
                            inputDM = dmFromResults(iterationResults);
                            inputDM = inputDM == null ? toRun.getInputDataModel() : inputDM;
                            // Tags each stored Result with the iteration it came from. This
                            // changes the objects held in runnerState, so later readers see the
                            // tag too.
                            Iterator<DirectorExecutionResults.Result> resIt = iterationResults.iterator();
                            while (resIt.hasNext()) {
                                resIt.next().setIteration(iterationNum);
                            }
                            directorInputs.add(iterationResults);
                        }
                    }
                }
                // All sources found are combined into one data value, in the order they are
                // listed. When none are found, an empty list is aggregated.
                toRun = new DirectorWork.Builder(toRun)
                        .setData(DirectorExecutionResults.aggregate(directorInputs))
                        .setInputDataModel(inputDM)
                        .build();
            }
        }

        // Parallel plans are checked before delegate plans; any other plan is handed to f.
        if (p instanceof ParallelExecutionPlan) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("$$ Director " + director + " run execution plan as parallel plan " + p);
            }
            results = runParallelPlan(toRun, f);
        } else if (p instanceof DelegateExecutionPlan) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("$$ Director " + director + " run delegate execution with plan " + p);
            }
            results = runDelegateExecutionPlan(toRun, f);
        } else {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("$$ Director " + director + " run execution with plan " + p);
            }
            results = f.apply(toRun);
        }
        // postAnalyze receives the results even when a delegate run returned null.
        results = director.postAnalyze(results);
        // getIterationCount still holds this pass's number here, because run increments it only
        // after this method returns.
        runnerState.putIterationResults(runnerState.getIterationCount(), results);
        results = postProcessExecutionDirector(director, results);

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("$$ Director " + director + " done execution plan " + p);
        }
        return results;
    }

    /**
     * Returns the data model of the record channel of the first DATA result. Returns null when the
     * iterator is null or holds no DATA result, so callers can fall back.
     */
    private DataModel dmFromResults(DirectorExecutionResults data) {
        Iterator<DirectorExecutionResults.Result> it = data.iterator();
        while (it != null && it.hasNext()) {
            DirectorExecutionResults.Result res = it.next();
            if (res.getType() == DirectorExecutionResults.Result.ResultType.DATA) {
                return res.asRecordChannel().getDataModel();
            }
        }
        return null;
    }

    /**
     * For a ContainerProducerDirector with a non-null channel, drains the channel's iterator into
     * a ContainersResult named after the channel. That result is merged into results, or becomes
     * the only result when results is null. In every other case the method returns a new
     * DirectorExecutionResults built from results, or an empty one when results is null, so it
     * never returns null.
     */
    private DirectorExecutionResults postProcessExecutionDirector(ExecutionDirector director, DirectorExecutionResults results) {
        if (director instanceof ContainerProducerDirector) {
            ContainerProducerDirector containerproducerDir = (ContainerProducerDirector) director;
            ContainerChannel channel = containerproducerDir.getContainerChannel();
            List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
            if (channel != null) {
                ContainerIterator it = channel.getContainerIterator();
                while (it.hasNext()) {
                    ReadableContainer oContainer = it.next();
                    // In debug mode each container is opened only to log its name, then closed
                    // again before it is collected.
                    if (log.isDebugEnabled()) {
                        oContainer.open();
                        if (log.isEnabledFor(Level.DEBUG)) {
                            log.debug("Container: " + oContainer.getName());
                        }
                        IOUtils.close(oContainer);
                    }
                    outputContainers.add(oContainer);
                }

                ContainersResult containerResults = new ContainersResult(channel.getName(), outputContainers);
                results = results != null ? addContainerResults(results, containerResults) :
                        new DirectorExecutionResults(containerResults);
                return results;
            }
        }
        return results != null ? new DirectorExecutionResults(results) : new DirectorExecutionResults();
    }

    /**
     * Puts the new container result first, followed by the old results in their order. Old
     * CONTAINER results whose channel name matches the new one are dropped with a warning. Null
     * entries in results are kept.
     */
    private DirectorExecutionResults addContainerResults(DirectorExecutionResults results, ContainersResult containerResults) {
        List<Result> ret = new ArrayList<DirectorExecutionResults.Result>();
        Iterator<Result> it = results.iterator();
        ret.add(containerResults);
        while (it.hasNext()) {
            Result r = it.next();
            if (r != null && r.getType().equals(Result.ResultType.CONTAINER)) {
                ContainerChannel rc = r.asContainerChannel();
                if (rc.getName().equals(containerResults.asContainerChannel().getName())) {
                    if (log.isEnabledFor(Level.WARN)) {
                        log.warn("Container result overwrite " + rc.getName());
                    }
                    continue;
                }
            }
            ret.add(r);
        }
        return new DirectorExecutionResults(ret);
    }

    /**
     * Recursively inlines nested parallel plans, keeping their order. For example, Parallel(A,
     * Parallel(B, C), D) becomes [A, B, C, D], so the latch counts only leaf plans.
     */
    private static Collection<ExecutionPlan> flatten(ParallelExecutionPlan p) {
        List<ExecutionPlan> l = new ArrayList<ExecutionPlan>();
        for (ExecutionPlan e : p.plans()) {
            if (e instanceof ParallelExecutionPlan) {
                l.addAll(flatten((ParallelExecutionPlan) e));
            } else {
                l.add(e);
            }
        }
        return l;
    }

    /**
     * Fans the flattened plans out as separate DirectorWork items on the executor, then blocks
     * until each item has signalled completion through its listener.
     */
    private DirectorExecutionResults runParallelPlan(final DirectorWork it,
                                                     final Function1<DirectorWork, DirectorExecutionResults> f) {
        ParallelExecutionPlan par = (ParallelExecutionPlan) it.getExecutionPlan();
        final ParallelPlanPrep prep = new ParallelPlanPrep();
        DirectorExecutionResults results = null;

        Collection<ExecutionPlan> parallelPlans = flatten(par);
        int size = parallelPlans.size();
        if (log.isEnabledFor(Level.INFO)) {
            log.info("Parallel plan size " + size);
        }
        // Sized to the flattened count, which matches the DirectorWork items that prep.build
        // returns, one per plan. Each item's listener counts down once, on success, error or
        // cancel.
        final CountDownLatch latch = new CountDownLatch(size);
        Collection<DirectorWork> built = prep.build(it, parallelPlans,
                new Function1Unit<Tuple2<ExecutionPlan, Integer>>() {
                    public void apply(Tuple2<ExecutionPlan, Integer> tpl) {
                        latch.countDown();
                        if (log.isEnabledFor(Level.INFO)) {
                            log.info("Parallel plan item " + tpl._1() + " finished for execution plan " +
                                    tpl._2() + ". Notification received. Remained: " + latch.getCount());
                        }
                    }
                });

        for (final DirectorWork i : built) {
            futures.future(new Function0<Void>() {
                public Void apply() {
                    if (log.isEnabledFor(Level.INFO)) {
                        log.info("Run a new iteration from parallel plan. It num: : " + i.iterationNum() + " from max iterations : " + i.numIterations());
                    }
                    try {
                        // Passing true for ignoreFinishCheck makes each branch a single pass. The
                        // branch's own listener, set by ParallelPlanPrep, receives the outcome.
                        DirectorExecutionResults itrerationResults = run(i, f, true);
                        i.getExecutionListener().onSuccess(itrerationResults);
                    } catch (Exception e) {
                        if (log.isEnabledFor(Level.INFO)) {
                            log.info("Iteration " + i.iterationNum() + " failed with  ", e);
                        }
                        i.getExecutionListener().onError(e);
                    } finally {
                        if (log.isEnabledFor(Level.INFO)) {
                            log.info("Exit apply iteration from parralel plan. It num: : " + i.iterationNum() + " from max iterations : " + i.numIterations() + " Remained: " + latch.getCount());
                        }
                    }
                    return null;
                }
            });
        }

        // Blocks the calling thread until every branch has reported.
        await(latch);

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("$$ Done waiting latch ");
        }
        // Cancel takes precedence over error, and error over results. An error that is not a
        // RuntimeException is wrapped in one. When canceled, the parent listener is notified and
        // null is returned.
        if (prep.isCanceled()) {
            it.getExecutionListener().onCancel();
        } else if (prep.isError()) {
            Throwable t = prep.error();
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new RuntimeException(t);
            }
        } else {
            results = prep.results();
        }

        return results;
    }

    /**
     * Resolves the delegate plan into new work through DelegatePlanResolver and runs it as a full
     * run with the finish check. If that run throws, the exception is logged and null is returned
     * in its place.
     */
    private DirectorExecutionResults runDelegateExecutionPlan(DirectorWork di, Function1<DirectorWork, DirectorExecutionResults> f) {
        DelegateExecutionPlan deleg = (DelegateExecutionPlan) di.getExecutionPlan();
        DirectorWork delegateIteration = new DelegatePlanResolver(pluginProvider).resolveDelegate(di, deleg);
        try {
            return run(delegateIteration, f);
        } catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("RuntimeException on running iteration " + di.iterationNum(), e);
            }
        } finally {
            if (log.isEnabledFor(Level.INFO)) {
                log.info("Exit apply iteration from delegate plan.");
            }
        }

        return null;
    }

    private static void await(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
        }
    }

    /**
     * Returns the iterative director's own hint; any other director counts as one iteration.
     */
    private static int maxIterations(ExecutionDirector director) {
        return isIterative(director) ? ((IterativeExecutionDirector) director).getNumIterationsHint() : 1;
    }

    private static boolean isIterative(ExecutionDirector dir) {
        return dir instanceof IterativeExecutionDirector;
    }

    /**
     * Non-iterative directors are always done, which ends run after one pass.
     */
    private static boolean done(ExecutionDirector director) {
        return isIterative(director) ? ((IterativeExecutionDirector) director).finished() : true;
    }
}
