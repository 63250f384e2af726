/*
 * Drives an execution director through one or more iterations: run restores optional resume state,
 * initializes the director, then repeatedly builds an Iteration, dispatches its plan and stops
 * when the director is finished, the run is cancelled, or it runs as a delegate part of a parallel
 * plan. Each Iteration lazily builds a per-iteration DirectorCode whose branches may be rewired to
 * read earlier iterations' results. It also carries a monitor whose callbacks write the error, the
 * cancel flag and the accumulated results into single-element arrays owned by run. Parallel plans
 * are flattened, each part is run as a nested run on the analytic thread pool, and a latch gates
 * the combined outcome; delegate plans are resolved and run as a nested run in place. Results of
 * each successful iteration are merged, written through an output component, stored in
 * DirectorRunnerState by iteration number and, for resumable directors, published as resume state.
 */
package com.qualara.ae.orchestrator.director;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionMonitor;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ExecutionTrackerWrap;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.orchestrator.director.locs.DirFileLocInfo;
import com.qualara.ae.orchestrator.engine.ExecutionMonitorBase;
import com.qualara.ae.orchestrator.engine.ExecutionTrackerBase;
import com.qualara.ae.orchestrator.engine.ReadWriteInjector;
import com.qualara.ae.orchestrator.executionplan.ExecutionPlanEngine;
import com.qualara.ae.orchestrator.pool.AnalyticThreadPool;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.sharedobjectmodel.containers.ContainerReader;
import com.qualara.ae.sharedobjectmodel.locations.DataModelFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.Message;
import com.qualara.analyticframework.api.listeners.MessageListener;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.PostOperationsAssist;
import com.qualara.analyticframework.directorapi.ResumableDirector;
import com.qualara.analyticframework.directorapi.plans.DelegateExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.MultiBranchPlan;
import com.qualara.analyticframework.directorapi.plans.ParallelExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.functional.Function0Unit;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DirectorRunner {
    final static Logger log = Logger.getLogger(DirectorRunner.class);

    /**
     * Last path part under which the runner's own DirectorRunnerState is saved and restored; run
     * and onSuccess build the same name from the resume path, so a restore looks up what was
     * stored.
     */
    private final static String RESUME_NAME = "director-runner";

    /**
     * Only static members are used; the private constructor prevents instances.
     */
    private DirectorRunner() {}

    private static boolean isIterative(final ExecutionDirector dir) {
        return dir instanceof IterativeExecutionDirector;
    }

    /**
     * Runs the director in the given RunnerData to completion on the calling thread, apart from
     * parallel parts, which go to the thread pool. After each pass it throws the LocException
     * recorded by that iteration's monitor, if any; on cancellation it stops without notifying
     * completion.
     */
    public static void run(final RunnerData runnerData) {
        final DirectorCode dc = runnerData.getDirectorCode();
        final ExecutionDirector director = dc.getDirector();
        // One-element arrays let the anonymous monitor built in makeIteration write back the
        // error, the cancel flag and the accumulated results, since captured locals must be
        // effectively final.
        final LocException[] error = new LocException[1];
        final boolean[] cancelled = new boolean[1];
        final ExecutionResults[] finalResults = new ExecutionResults[1];
        // Starts at iteration count 0 unless the resume function below fills it from saved state.
        final DirectorRunnerState runnerState = new DirectorRunnerState();
        // Restoring needs all three: a ResumableDirector, a runner allowed to resume, and a resume
        // function. Nested runs for delegate and parallel plans pass isResumableState false and so
        // never restore here. With an empty resume path the name is just "director-runner";
        // otherwise that part is appended to the path.
        if (director instanceof ResumableDirector && runnerData.isResumableState()
            && dc.getResumeStateFunction() != null) {
            final ExecutionCode.ResumeFunc resumeFunc = dc.getResumeStateFunction();
            final Path rsp = runnerData.getResumeStatePath();
            resumeFunc.apply(rsp.size() > 0 ? rsp.appendPart(RESUME_NAME).asString() : RESUME_NAME, runnerState);
        }
        // Runs after the state restore and before the first plan is built; a DirectorCode that
        // already reports itself initialized is left as is.
        initDirector(runnerData);
        // Set only for a delegate part of a parallel plan; such a run makes exactly one pass,
        // whatever the director says about being finished.
        final boolean dropOff = runnerData.isDelegateInParallel();
        do {
            final Iteration it = makeIteration(runnerData, error, cancelled, finalResults, runnerState);
            // directorCode() must be called before the plan runs: it builds and caches the
            // per-iteration code that the monitor's onSuccess later reads through its dir field.
            final DirectorCode itDirCode = it.directorCode();
            final ExecutionPlan itExecPlan = itDirCode.getExecutionPlan();
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Exec iteration " + it.iterationNum() + " : " + itExecPlan + ", " + itDirCode.getModuleId() + ":"
                    + itDirCode.getEntityId() + " delegate " + dropOff);
            }
            runExecutionPlan(runnerData, it);
            // Checked after the plan returns, so an error reported through the monitor ends the
            // loop before the iteration count moves on.
            if (error[0] != null) {
                throw error[0];
            }
            // Counting after a completed pass makes the next makeIteration ask the director for a
            // fresh plan and report the next iteration number.
            runnerState.incrementIterationCount();
        }
        while (!dropOff && !cancelled[0] && !done(director));
        // Completion is reported once, after the last pass, with the results accumulated over all
        // iterations. The data model is read from those results when present, otherwise taken from
        // the DirectorCode, and it is sent before the completed notice.
        if (!cancelled[0]) {
            DataModel dm = extractDataModelFromResults(dc, runnerData.getExecutionInfo(), finalResults[0]);
            ExecutionTracker tracker = runnerData.getTracker();
            if (dm != null) {
                tracker.notifyDataModel(dm);
            }
            tracker.notifyCompleted(finalResults[0]);
        }
    }

    /**
     * Builds the Iteration for the current pass, fixing its number and plan at call time; the
     * shared arrays and runnerState are captured by its monitor.
     */
    private static Iteration makeIteration(
        final RunnerData runnerData,
        final LocException[] error,
        final boolean[] cancelled,
        final ExecutionResults[] finalResults,
        final DirectorRunnerState runnerState) {
        final DirectorCode dirCode = runnerData.getDirectorCode();
        // Captured now so iterationNum and the progress scaling stay fixed even after run
        // increments the count.
        final int finalCount = runnerState.getIterationCount();
        // The first pass (count 0) uses the plan compiled into the DirectorCode; later passes ask
        // the director for its next plan.
        final ExecutionPlan exPlan = runnerState.getIterationCount() == 0
                                     ? dirCode.getExecutionPlan()
                                     : dirCode.getDirector().getExecutionPlan();
        final ExecutionDirector director = dirCode.getDirector();
        final int maxIterations = maxIterations(director);
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Running iteration " + runnerState.getIterationCount() + " / " + maxIterations);
        }
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Running director: " + director + " with ExecutionPlan " + exPlan);
        }
        final DirectorCode dc = dirCode;
        final ExecutionPlan executionPlan = exPlan;
        return new Iteration() {
            // Built on the first directorCode() call and reused afterwards, so postProcess runs
            // once per iteration.
            DirectorCode dir = null;
            // Created together with the Iteration, so it exists even before directorCode() is
            // called.
            ExecutionMonitor monitor = makeMonitor();

            @Override
            public int numIterations() {
                return maxIterations;
            }

            @Override
            public DirectorCode directorCode() {
                if (dir == null) {
                    dir = makeDirectorCode(runnerData, runnerState, dc, executionPlan);
                    dir.postProcess();
                }
                return dir;
            }

            private DirectorCode makeDirectorCode(final RunnerData runnerData, final DirectorRunnerState runnerState, DirectorCode dc,
                ExecutionPlan executionPlan) {
                // Copy of the run's DirectorCode bound to this pass's plan; the instance
                // initializer rewires inputs and post-execution before postProcess runs on it.
                return new DirectorCode(dc, executionPlan) {
                    {
                        // A plan that points at earlier iteration data or external branches has
                        // its branches rebuilt; a multi-branch plan without such pointers only
                        // gets a pre-execution branch with an empty name.
                        if (this.executionPlan instanceof IterationDataPointer) {
                            handleIterationDataPointer();
                        }
                        else if (executionPlan instanceof MultiBranchPlan) {
                            makePreExecutionABranch("");
                        }
                        // Directors that do not implement PostOperationsAssist count as unable to
                        // piggyback.
                        boolean canPiggyback = director instanceof PostOperationsAssist ? ((PostOperationsAssist) director).canPiggyback() : false;
                        // isIterative() here takes no argument, so it resolves to the
                        // DirectorCode's own method, not the static helper of the outer class.
                        // When it holds and piggybacking is not possible, post-execution becomes
                        // an empty LocalExecution, which leaves getWriteComponent no writer to
                        // find, so it injects its own.
                        if (isIterative() && !canPiggyback) {
                            LocalExecution lEx = new LocalExecution(new ComponentCode[0]);
                            setPostExecution(lEx);
                        }
                    }
                    
                    @Override
                    public boolean canCacheResults() {
                        // Caching needs both the plan engine's approval for this code and the base
                        // class rule; the engine check runs first and a false answer
                        // short-circuits.
                        if (!ExecutionPlanEngine.canCacheResults(this)) {
                            return false;
                        }
                        return super.canCacheResults();
                    }
                    
                    // Gathers only DirFileLocInfo entries, each rebound to the execution's user;
                    // other location types are ignored, and a result without any yields an empty
                    // list, not null.
                    private Collection<? extends LocInfo> getDataFilesFromDirectResults(ExecutionInfo executionInfo, ExecutionResults directResult) {
                        Collection<FileLocInfo> files = new ArrayList<FileLocInfo>();
                        for (LocInfo rh : directResult) {
                            if (rh instanceof DirFileLocInfo) {
                                FileLocInfo fli = (DirFileLocInfo) rh.withUser(executionInfo.getUser());
                                files.add(fli);
                            }
                        }
                        return files;
                    }
                        
                    // Keeps member branches whose stream name is in the set, in their original
                    // order, and drops the rest.
                    private void removeStreamsExcept(Set<String> streamNames) {
                        List<Code> newMembers = new ArrayList<>();
                        for (Code c : getMembers()) {
                            if (streamNames.contains(c.getStreamName())) {
                                newMembers.add(c);
                            }
                        }
                        members = newMembers;
                        
                        // Exact match on "director.input": names such as "director.input.0" made
                        // for iteration sources do not match, so for those the pre-operations
                        // become an empty LocalExecution.
                        if (streamNames.contains("director.input")) {
                            makePreExecutionABranch("");
                        }
                        else {
                            preOperations = new LocalExecution(new ComponentCode[0]);
                        }
                    }
                    
                    // Moves the components of the first branch into pre-operations via addPreOp,
                    // starting from fresh input locations, then clears all branches; with no
                    // branches it does nothing, and any branch after the first is dropped.
                    private void branchToPreOp() {
                        if (members.size() > 0) {
                            Code branch = members.get(0);
                            inputLocations = new ArrayList<>();
                            for (Code c : branch.getMembers()) {
                                addPreOp(c);
                            }
                            members = new ArrayList<Code>();
                        }
                    }
                    
                    // Rebuilds branches from the plan's data sources. Example: sources
                    // External("a") and Iteration(0) keep the existing branch "a", append a branch
                    // "director.input.0" holding a reader over iteration 0's data files, and
                    // remove every other branch. For a plan that is not multi-branch, the first
                    // remaining branch then becomes the pre-operations.
                    private void handleIterationDataPointer() {
                        final IterationDataPointer.Source[] srcIteration = ((IterationDataPointer)executionPlan).readDataFromInputs();
                        // No sources means the plan keeps its compiled branches untouched.
                        if (srcIteration == null || srcIteration.length == 0) {
                            return;
                        }

                        boolean isMultiBranch = executionPlan instanceof MultiBranchPlan;
                        
                        inputLocations = new ArrayList<>();
                        Set<String> keepBranches = new HashSet<>();
                        
                        for (IterationDataPointer.Source it : srcIteration) {
                            if (it instanceof IterationDataPointer.ExternalSource) {
                                IterationDataPointer.ExternalSource es = (IterationDataPointer.ExternalSource)it;
                                // An external source must name a branch that already exists;
                                // otherwise ANALYTIC_INVALID_BRANCH_NAME is thrown and the
                                // DirectorCode is not built.
                                validateSource(es);
                                keepBranches.add(es.get());
                            }
                            else if (it instanceof IterationDataPointer.IterationSource) {
                                int iterationIndex = ((IterationDataPointer.IterationSource)it).get();
                                // Entries exist only for iterations whose onSuccess stored them or
                                // that came with restored state; a missing or empty entry fails
                                // with ANALYTIC_EXECUTION_PLAN_RESULT_EMPTY carrying the index.
                                ExecutionResults srcResult = runnerState.getIterationResults(iterationIndex);
                                if (null == srcResult || srcResult.isEmpty()) {
                                    throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_PLAN_RESULT_EMPTY, iterationIndex);
                                }
                                DataModel dm = DirectorRunner.extractDataModelFromResults(this, runnerData.getExecutionInfo(), srcResult);
                                Collection<? extends LocInfo> dataFiles = getDataFilesFromDirectResults(runnerData.getExecutionInfo(), srcResult);
                                // A reader needs both a data model and at least one
                                // DirFileLocInfo; here the error carries the source itself rather
                                // than its index.
                                if (dm == null || dataFiles == null || dataFiles.isEmpty()) {
                                    throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_PLAN_RESULT_EMPTY, it);
                                }
                                // The reader comes from the registered ReadWriteInjector and is
                                // tagged with the branch it goes into, so the component and its
                                // branch share one stream name.
                                InputDataComponent reader = ServiceRegistrar.get().getService(ReadWriteInjector.class).getBuilder().buildReader(dm, dataFiles);
                                String streamName = "director.input." + iterationIndex;
                                reader = (InputDataComponent)reader.withBranch(streamName);
                                LocalExecution branch = new LocalExecution(new ComponentCode[0]).setStreamName(streamName);
                                branch.add(reader);
                                members.add(branch);
                                keepBranches.add(streamName);
                            }
                        }

                        // Runs after the loop, so the new branches are kept by name along with the
                        // validated external ones.
                        removeStreamsExcept(keepBranches);
                        if (!isMultiBranch) {
                            branchToPreOp();
                        }
                    }

                    // Linear scan of the current branches by stream name; it returns on the first
                    // match.
                    private void validateSource(IterationDataPointer.ExternalSource es) {
                        String name = es.get();
                        for (Code branch : getMembers()) {
                            if (branch.getStreamName().equals(name)) {
                                return;
                            }
                        }
                        throw new LocException(ApplicationCode.ANALYTIC_INVALID_BRANCH_NAME, name);
                    }
                };
            }

            @Override
            public ExecutionMonitor monitor() {
                return monitor;
            }

            // Monitor whose callbacks record this iteration's outcome in run's shared arrays and
            // pass it on to the run's tracker.
            private ExecutionMonitorBase makeMonitor() {
                final ExecutionTracker rTracker = runnerData.getTracker();
                return new ExecutionMonitorBase(rTracker) {
                    // Held so the tracker wrapper in onSuccess can route progress back through
                    // this monitor's scaling onProgress.
                    ExecutionMonitor self = this;
                    @Override
                    public void onCancel() {
                        // Set before the base handling, so run's loop sees the cancel once the
                        // plan returns.
                        cancelled[0] = true;
                        super.onCancel();
                    }

                    @Override
                    public void onError(final LocException cause) {
                        // A later error overwrites an earlier one; the tracker is told directly
                        // only when it is an ExecutionTrackerBase.
                        error[0] = cause;
                        if(rTracker instanceof ExecutionTrackerBase) {
                            ((ExecutionTrackerBase) rTracker).propagateError(cause);
                        }
                    }

                    @Override
                    public void onSuccess(final ExecutionResults result) {
                        // Any failure while processing results is recorded as the iteration's
                        // error instead of escaping, so run throws it after the plan returns.
                        try {
                            final ExecutionTracker tracker = new ExecutionTrackerWrap(rTracker) {
                                @Override
                                public void notifyProgress(final ExecutionProgress progress) {
                                    self.onProgress(progress);
                                }
                            };
                            long now = System.currentTimeMillis();
                            // Merges the director results of this pass, writes them through the
                            // post-execution writer or an injected one, and combines them with the
                            // results gathered so far. This reads dir, so directorCode() must
                            // already have been called for this iteration; run and both plan
                            // runners do that first.
                            finalResults[0] = new DirectorResultsHandler(dir, runnerData.getExecutionInfo(), tracker).processResults(
                                merge(result), getWriteComponent(runnerData.executionInfo, dir.getPostExecution()),
                                finalResults[0]).setCacheEnvName(result.getCacheEnvName());
                            if (log.isEnabledFor(Level.DEBUG)) {
                                log.debug("Execution processed results in: " + (System.currentTimeMillis() - now) + " ms");
                            }
                            
                            // The locations callback receives plain data file locations only; data
                            // model files are skipped before the FileLocInfo test.
                            if (result.getLocationsCallback() != null) {
                                List<FileLocInfo> dataLocations = new ArrayList<>();
                                for (LocInfo l : finalResults[0]) {
                                    if (l instanceof DataModelFileLocInfo) {
                                        continue;
                                    }
                                    if (l instanceof FileLocInfo) {
                                        dataLocations.add((FileLocInfo) l);
                                    }
                                }
                                result.getLocationsCallback().apply(dataLocations);
                            }
                            // Re-wraps the accumulated results so they carry the current result's
                            // locations callback.
                            finalResults[0] = new ExecutionResults(result.getLocationsCallback(), finalResults[0]); 
                            
                            // Stored under this iteration's number for later IterationDataPointer
                            // sources and for resume state.
                            runnerState.putIterationResults(iterationNum(), finalResults[0]);
                            ExecutionResults publishResults = finalResults[0].getIntermediateResults();
                            // Only a non-empty set of intermediate results is announced.
                            if (!publishResults.isEmpty()) {
                                tracker.notifyIntermediateResults(publishResults);
                            }
                            final ExecutionDirector director = dir.getDirector();
                            // Two resume entries are published: the runner state under the
                            // "director-runner" name and the director under "director", each
                            // placed under the resume path when it has parts. run passes the same
                            // "director-runner" name to the resume function.
                            if (director instanceof ResumableDirector && runnerData.isResumableState()) {
                                final Path rsp = runnerData.getResumeStatePath();
                                String resumeName = rsp.size() > 0 ? rsp.appendPart(RESUME_NAME).asString() : RESUME_NAME;
                                String directorResumeName = rsp.size() > 0 ? rsp.appendPart("director").asString() : "director";
                                tracker.notifyResumeState(resumeName, runnerState);
                                tracker.notifyResumeState(directorResumeName, (ResumableDirector) director);
                            }
                        }
                        catch (LocException e) {
                            error[0] = e;
                        }
                        catch (Throwable e) {
                            // Non-LocException throwables, including errors, are wrapped as
                            // UNKNOWN_ERROR.
                            error[0] = new LocException(ApplicationCode.UNKNOWN_ERROR, e);
                        }
                        if (error[0] != null && rTracker instanceof ExecutionTrackerBase) {
                            ((ExecutionTrackerBase)rTracker).propagateError(error[0]);
                        }
                    }

                    @Override
                    public void onProgress(final ExecutionProgress progress) {
                        // Inner progress is rescaled to the whole run on each getPercent call: for
                        // iteration 2 with a hint of 5 and inner progress 0.5, the result is (2 +
                        // 0.5) / 5 = 0.5. A hint of 0 or less reports 1.0.
                        super.onProgress(new ExecutionProgress() {
                            @Override
                            public float getPercent() {
                                float p = progress.getPercent();
                                float prog = maxIterations <= 0
                                    ? 1.0f
                                    : (finalCount + p) / maxIterations;
                                if (log.isEnabledFor(Level.DEBUG)) {
                                    log.debug("Director progress " + prog + " { " + finalCount + " + " + p + " / " +
                                        maxIterations + " }");
                                }
                                return prog;
                            }
                        });
                    }
                };
            }

            @Override
            public int iterationNum() {
                // Zero-based pass number captured when the Iteration was made.
                return finalCount;
            }
        };
    }

    /**
     * Folds every DirectorResultsLocInfo and every non-null AFResultsAware result into one
     * DirectorResultsLocInfo, chaining each onto what was found before; entries A and B give
     * new(A, B). An entry of both types goes through both checks. With none found, an empty
     * DirectorExecutionResults is wrapped, so callers never get null.
     */
    static DirectorResultsLocInfo merge(final ExecutionResults result) {
        DirectorResultsLocInfo found = null;
        for (LocInfo r : result) {
            if (r instanceof DirectorResultsLocInfo) {
                if (found == null) {
                    found = (DirectorResultsLocInfo) r;
                }
                else {
                    found = new DirectorResultsLocInfo(found, (DirectorResultsLocInfo) r);
                }
            }
            if (r instanceof AFResultsAware) {
                DirectorExecutionResults.Result r2 = ((AFResultsAware) r).getResult();
                if (r2 != null) {
                    found = new DirectorResultsLocInfo(found, r2);
                }
            }
        }
        return found != null
               ? found
               : new DirectorResultsLocInfo(new DirectorExecutionResults(new DirectorExecutionResults.Result[0]));

    }
    
    /**
     * Returns the first DataModelFileLocInfo whose file reads and parses as data model XML;
     * unreadable ones are logged at WARN and skipped. Without any, it falls back to the
     * DirectorCode's output data model.
     */
    static DataModel extractDataModelFromResults(final DirectorCode dc, ExecutionInfo executionInfo, final ExecutionResults computed) {
        FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
        for (LocInfo rh : computed) {
            if (rh instanceof DataModelFileLocInfo) {
                Path dm = ((DataModelFileLocInfo) rh).getPath();
                try {
                    DataModel d = new DataModel();
                    d.fromXMLString(IOUtils.stringify(fs.readFile(dm)));
                    return d;
                }
                catch (Exception e) {
                    if (log.isEnabledFor(Level.WARN)) {
                        log.warn("Cannot read data model from : " + dm);
                    }
                    continue;
                }
            }
        }
        return dc.getOutputDataModel();
    }

    /**
     * Iterative directors give only a hint, used for logging and progress scaling; the loop in run
     * stops on finished(), not on this count.
     */
    private static int maxIterations(ExecutionDirector director) {
        return isIterative(director)
               ? ((IterativeExecutionDirector) director).getNumIterationsHint()
               : 1;
    }

    private static boolean done(ExecutionDirector director) {
        return isIterative(director)
               ? ((IterativeExecutionDirector) director).finished()
               : true;
    }

    /**
     * Parallel is tested before delegate; any other plan goes to the caller's callback, which
     * receives the Iteration with its code and monitor.
     */
    private static void runExecutionPlan(final RunnerData runnerData, final Iteration it) {
        final DirectorCode dc = it.directorCode();
        final ExecutionPlan p = dc.getExecutionPlan();
        final ExecutionDirector director = dc.getDirector();
        if (p instanceof ParallelExecutionPlan) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("$$ Director " + director + " run execution plan as parallel plan " + p);
            }
            runParallelPlan(runnerData, it);
        }
        else if (p instanceof DelegateExecutionPlan) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("$$ Director " + director + " run delegate execution with plan " + p);
            }
            runDelegateExecutionPlan(runnerData, it);
        }
        else {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("$$ Director " + director + " run execution with plan " + p);
            }
            runnerData.getCallback().apply(it);
        }
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("$$ Director " + director + " done execution plan " + p);
        }
    }

    /**
     * Resolves the delegate into its own DirectorCode and gives it this iteration's
     * post-execution, so output writing stays the same. It then runs it as a nested, non-resumable
     * run whose tracker is built on this iteration's monitor. Exceptions from the nested run
     * become onError on this monitor instead of propagating, and run throws them after the plan
     * returns.
     */
    private static void runDelegateExecutionPlan(final RunnerData runnerData, final Iteration i) {
        final DirectorCode dc = i.directorCode();
        final DelegateExecutionPlan deleg = (DelegateExecutionPlan) dc.getExecutionPlan();
        final DirectorCode dirCode = DelegatePlanResolver.resolveDelegate(runnerData, dc, deleg);
        dirCode.setPostExecution(dc.getPostExecution());
        try {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Delegate execution to " + dirCode.getDirector());
            }
            // The resume path gets a "delegate" part, so nested state names differ from the outer
            // run's.
            run(new RunnerData.Builder()
                .setCallback(runnerData.getCallback())
                .setDirectorCode(dirCode)
                .setExecutionInfo(runnerData.getExecutionInfo())
                .setTracker(new ExecutionTrackerBase(i.monitor()))
                .setResumeStatePath(runnerData.getResumeStatePath().appendPart("delegate"))
                .setIsResumableState(false)
                .build());
        }
        catch (LocException e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("LocException on running iteration " + i.iterationNum(), e);
            }
            i.monitor().onError(e);
        }
        catch (RuntimeException e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("RuntimeException on running iteration " + i.iterationNum(), e);
            }
            i.monitor().onError(new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e));
        }
        finally {
            if (log.isEnabledFor(Level.INFO)) {
                log.info("Exit apply iteration from delegate plan.");
            }
        }
    }

    /**
     * Flattens the plan and lets ParallelPlanPrep build one Iteration per part. Each part runs as
     * a nested run on the analytic thread pool, and this call blocks until the latch reaches zero.
     * It then reports the combined cancel, error or results to this iteration's monitor.
     */
    private static void runParallelPlan(final RunnerData runnerData, final Iteration it) {
        final DirectorCode dc = it.directorCode();
        final ParallelExecutionPlan par = (ParallelExecutionPlan)dc.getExecutionPlan();
        final ParallelPlanPrep prep = new ParallelPlanPrep();
        // nested parallel plans are flattened into a single list
        Collection<ExecutionPlan> parallelPlans = flat(par);
        int size = parallelPlans.size();
        if (log.isEnabledFor(Level.INFO)) {
            log.info("Parallel plan size " + size);
        }

        // One count per flattened part; it drops only through the callback handed to prep.build,
        // not when a submitted task exits, so the wait ends once prep reports every part finished.
        // An empty plan gives a zero latch and no wait.
        final CountDownLatch latch = new CountDownLatch(size);
        Collection<Iteration> built = prep.build(
            runnerData,
            parallelPlans,
            it,
            new Function1Unit<Tuple2<ExecutionPlan, Integer>>() {
                @Override
                public void apply(Tuple2<ExecutionPlan, Integer> tpl) {
                    latch.countDown();
                    if (log.isEnabledFor(Level.INFO)) {
                        log.info(
                            "Parallel plan item " + tpl._1() + " finished for execution plan " + tpl._2() + ". " +
                                "Notification received. Remained: " + latch.getCount());
                    }
                }
            });
        int iterationIndex = 0;
        for (final Iteration i : built) {
            // Each part gets its own resume path in submission order: parallel-0, parallel-1, and
            // so on.
            Path resumePath = runnerData.getResumeStatePath().appendPart("parallel-" + String.valueOf(iterationIndex));
            iterationIndex++;
            AnalyticThreadPool.get().submit(new Function0Unit() {
                @Override
                public void apply() {
                    if (log.isEnabledFor(Level.INFO)) {
                        log.info(
                            "Run a new iteration from parallel plan. It num: : " + i.iterationNum() + " from max iterations : " + i
                                .numIterations());
                    }
                    try {
                        DirectorCode idc = i.directorCode();
                        // A delegate part is flagged so its nested run makes one pass only; other
                        // parts loop as their director requires.
                        run(new RunnerData.Builder()
                            .setCallback(runnerData.getCallback())
                            .setDirectorCode(idc)
                            .setExecutionInfo(runnerData.getExecutionInfo())
                            .setTracker(new ExecutionTrackerBase(i.monitor()))
                            .setResumeStatePath(resumePath)
                            .setIsResumableState(false)
                            .setDelegateInParallel(idc.getExecutionPlan() instanceof DelegateExecutionPlan)
                            .build());
                    }
                    catch (LocException e) {
                        if (log.isEnabledFor(Level.ERROR)) {
                            log.error("LocException on running iteration " + i.iterationNum(), e);
                        }
                        // Part failures go to the part's own monitor, which lets prep gather them
                        // for the combined outcome.
                        i.monitor().onError(e);
                    }
                    catch (RuntimeException e) {
                        if (log.isEnabledFor(Level.ERROR)) {
                            log.error("RuntimeException on running iteration " + i.iterationNum(), e);
                        }
                        i.monitor().onError(new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e));
                    }
                    finally {
                        if (log.isEnabledFor(Level.INFO)) {
                            log.info(
                                "Exit apply iteration from parralel plan. It num: : " + i.iterationNum() + " from" +
                                    " max iterations : " + i.numIterations() +
                                    " Remained: " + latch.getCount());
                        }
                    }
                }
            });
        }

        await(latch);
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("$$ Done waiting latch ");
        }

        // Cancel takes precedence over error, and error over success.
        if (prep.isCanceled()) {
            it.monitor().onCancel();
        }
        else if (prep.isError()) {
            it.monitor().onError(prep.error());
        }
        else {
            it.monitor().onSuccess(prep.results());
        }
    }

    /**
     * Depth-first flattening that keeps order: a plan [A, [B, C], D] becomes A, B, C, D.
     */
    private static Collection<ExecutionPlan> flat(ParallelExecutionPlan p) {
      List<ExecutionPlan> l = new ArrayList<ExecutionPlan>();
      for (ExecutionPlan e : p.plans()) {
        if (e instanceof ParallelExecutionPlan) {
          l.addAll(flat((ParallelExecutionPlan)e));
        }
        else {
          l.add(e);
        }
      }
      return l;
    }

    /**
     * Uses the first OutputDataComponent already in the post-execution. Otherwise it injects a
     * writer into the execution's temp location, writing data with the registered builder's
     * extension and data.xml beside it.
     */
    static OutputDataComponent getWriteComponent(final ExecutionInfo executionInfo, final LocalExecution le) {
        for (Code c : le.getMembers()) {
            if (c instanceof OutputDataComponent) {
                return (OutputDataComponent) c;
            }
        }

        final ReadWriteInjector.ReadWriteBuilder rwbuilder = ServiceRegistrar.get().getService(ReadWriteInjector.class).getBuilder();
        Path dataLoc = OrchestratorUtils.makeFullTempLocation(executionInfo.getContextPath(), executionInfo.getExecutionId()).appendPart("data." + rwbuilder.getExtension());
        Path dataModelLoc = OrchestratorUtils.makeFullTempLocation(executionInfo.getContextPath(), executionInfo.getExecutionId()).appendPart("data.xml");
        // The sequence-file mime type selects the SeqWriter class; any other selects AsbfWriter.
        String writerClass = rwbuilder.getMimeType().equals(MimeType.APPLICATION_VND_HADOOP_SEQUENCE_FILE.getMimeType())
                 ? "com.qualara.ae.seqwriter.SeqWriter"
                 : "com.qualara.ae.asbfwriter.AsbfWriter";

        Parameters parameters = OrchestratorUtils.buildDefaultWriterParameters(writerClass,
            Parameter.makeStringParam("dataDestination", dataLoc.asUri()),
            Parameter.makeStringParam("dataModelDestination", dataModelLoc.asUri()));
        return new OutputDataComponent(new StreamComponent.Builder().setId("injected-write").setModuleId("datawrite").setComponentId("datawrite")
            .setParameters(parameters).build()) {
            {
                // Declares where the injected writer puts data and model, so results processing
                // can find them.
                outputLocations.add(new FileLocInfo(dataLoc));
                dataModelLocation = new FileLocInfo(dataModelLoc);
            }
        };
    }

    private static void await(final CountDownLatch latch) {
        try {
            latch.await();
        }
        catch (InterruptedException e) {
            // interruption ends the wait; the collected results are used as they are
        }
    }

    /**
     * Initializes the director only when the DirectorCode is not yet initialized. The function
     * passed in opens a container channel over the input containers for the execution's user and
     * locale. It then assembles init data with the input data model, parameters, tracker and
     * resume path, and hands it to DirectorInitializer.
     */
    private static void initDirector(final RunnerData r) {
        final DirectorCode dc = r.getDirectorCode();
        if (!dc.isDirectorInitialized()) {
            dc.initDirector(new Function1<ExecutionDirector,Boolean>() {
                @Override
                public Boolean apply(ExecutionDirector arg0) {
                    ContainerReader service = ServiceRegistrar.get().getService(ContainerReader.class);
                    ExecutionInfo executionInfo = r.getExecutionInfo();
                    ContainerChannel cc = service.
                            makeContainerChannel(executionInfo.getUser(), executionInfo.getLocale(), dc.getInputContainers());
                    DirectorInitializer.InitData init = new DirectorInitializer.InitData.Builder()
                    .setDataModel(dc.getInputDataModel())
                    .setInputContainers(cc)
                    .setParameters(dc.getParameters())
                    .setExecutionInfo(executionInfo)
                    .setDirectorCode(dc)
                    .setTracker(r.getTracker())
                    .setListener(new MessageListener() {
                        @Override
                        public void onMessage(String moduleId, String entityId, Message message) {
                            r.getTracker().notifyMessage(message.getLocMsg());
                        }
                    }).setResumeStatePath(r.getResumeStatePath()).build();
                    DirectorInitializer.initialize(init);
                    // Returns true whenever initialize returns normally.
                    return true;
                }
            });

        }
    }

    /**
     * Inputs of one run, built through Builder. The defaults are an empty resume path, resumable
     * state, and not a delegate part of a parallel plan.
     */
    public static class RunnerData {
        private DirectorCode dc;
        /**
         * Package-visible, so onSuccess reads it directly.
         */
        ExecutionInfo executionInfo;
        private ExecutionTracker tracker;
        private Function1Unit<Iteration> f;
        private Path resumeStatePath = new Path();
        private boolean isResumableState = true;
        private boolean delegateInParallel = false;

        private RunnerData() {}

        /**
         * Copy constructor used by build, so later setter calls on the same Builder do not change
         * a RunnerData already built; fields are copied by reference.
         */
        private RunnerData(RunnerData data) {
            this.dc = data.dc;
            this.executionInfo = data.executionInfo;
            this.tracker = data.tracker;
            this.f = data.f;
            this.resumeStatePath = data.resumeStatePath;
            this.isResumableState = data.isResumableState;
            this.delegateInParallel = data.delegateInParallel;
        }
            
        public boolean isDelegateInParallel() {
            return delegateInParallel;
        }
        
        public DirectorCode getDirectorCode() {
            return this.dc;
        }
        
        public ExecutionInfo getExecutionInfo() {
            return this.executionInfo;
        }
        
        public ExecutionTracker getTracker() {
            return this.tracker;
        }
        
        public Function1Unit<Iteration> getCallback() {
            return this.f;
        }

        public Path getResumeStatePath() {
            return resumeStatePath;
        }

        public boolean isResumableState() {
            return isResumableState;
        }
        
        public static class Builder {
            RunnerData data = new RunnerData();
            
            public Builder setDirectorCode(DirectorCode dc) {
                data.dc = dc;
                return this;
            }
            
            public Builder setExecutionInfo(ExecutionInfo info) {
                data.executionInfo = info;
                return this;
            }
            
            public Builder setTracker(ExecutionTracker tracker) {
                data.tracker = tracker;
                return this;
            }
            
            public Builder setCallback(Function1Unit<Iteration> f) {
                data.f = f;
                return this;
            }

            public Builder setResumeStatePath(Path path) {
                data.resumeStatePath = path;
                return this;
            }
            
            public Builder setIsResumableState(boolean resumable) {
                data.isResumableState = resumable;
                return this;
            }

            public Builder setDelegateInParallel(boolean delegateInParallel) {
                data.delegateInParallel = delegateInParallel;
                return this;
            }
            
            public RunnerData build() {
                return new RunnerData(data);
            }
        }
    }

    /**
     * One pass of a director run: its lazily built DirectorCode, the iteration hint, this pass's
     * zero-based number and the monitor that records its outcome.
     */
    public static interface Iteration {
        DirectorCode directorCode();
        int numIterations();
        int iterationNum();
        ExecutionMonitor monitor();
    }
}
