package com.qualara.ae.orchestrator.director;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionMonitor;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.orchestrator.director.locs.DirFileLocInfo;
import com.qualara.ae.orchestrator.engine.ExecutionMonitorBase;
import com.qualara.ae.orchestrator.engine.ReadWriteInjector;
import com.qualara.ae.orchestrator.executionplan.ExecutionPlanEngine;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.directorapi.PostOperationsAssist;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.MultiBranchPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.IterationDataPointer;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class DirectorRunnerIteration implements DirectorRunner.Iteration {
	final int maxIterations;
	final DirectorRunner.RunnerData runnerData;
	final DirectorRunnerState runnerState; 
	final DirectorCode dc;
	final ExecutionPlan executionPlan;
	final boolean[] cancelled;
	final LocException[] error;
	final ExecutionResults[] finalResults;
	final int finalCount;
	
	DirectorRunnerIteration(int maxIterations, DirectorRunner.RunnerData runnerData, DirectorRunnerState runnerState, DirectorCode dc, ExecutionPlan executionPlan, boolean[] cancelled, LocException[] error, ExecutionResults[] finalResults, int finalCount) {
		this.maxIterations = maxIterations;
		this.runnerData = runnerData;
		this.runnerState = runnerState;
		this.dc = dc;
		this.executionPlan = executionPlan;
		this.cancelled = cancelled;
		this.error = error;
		this.finalResults = finalResults;
		this.finalCount = finalCount;
		
		// dir is built lazily in directorCode(), so that runnerState and the plan are read when
		// the code is first needed.
		this.dir = null;
		this.monitor = makeMonitor();
	}

    /**
     * Return the number of iterations used by this instance
     * @returns int
     */
	@Override
	public int numIterations(){
		return maxIterations;
	}


    /**
     * Create and return an instance of the {@link DirectorCode}, and perform necessary processing for
     * the returned directorCode instance
     *
     * Calls this::makeDirectorCode
     *
     * @returns the directorCode
     */
	DirectorCode dir;
	@Override
	public DirectorCode directorCode() {
		// Built once, and postProcess is applied only once.
		if (dir == null) {
		dir = makeDirectorCode(runnerData, runnerState, dc, executionPlan);
		dir.postProcess();
		}
		return dir;
	}

	private DirectorCode makeDirectorCode(final DirectorRunner.RunnerData runnerData, final DirectorRunnerState runnerState, DirectorCode dc, ExecutionPlan executionPlan) {
		return new DirectorCode(dc, executionPlan) {
			{
				if (this.executionPlan instanceof IterationDataPointer) {
					handleIterationDataPointer();
				} else if ((Object) this.executionPlan instanceof MultiBranchPlan) {
					//turn the pre-execution into a branch
					makePreExecutionABranch("");
				}
				final boolean canPiggyback = director instanceof PostOperationsAssist  && ((PostOperationsAssist)director).canPiggyback();
				//iterative directors that cannot piggyback get their own empty post-execution
				if (isIterative() && !canPiggyback) {
					LocalExecution lEx = new LocalExecution(new ComponentCode[0]);
					setPostExecution(lEx);
				}
			} 
	
			@Override
			public boolean canCacheResults() {
				if (!ExecutionPlanEngine.canCacheResults(this))
					return false;
				
				return super.canCacheResults();
			}
			
			
			private Collection<? extends LocInfo> getDataFilesFromDirectResults(ExecutionInfo executionInfo, ExecutionResults directResult) {
				Collection<FileLocInfo> files = new ArrayList<FileLocInfo>();
				for (LocInfo rh : directResult) {
					if (rh instanceof DirFileLocInfo) {
						FileLocInfo fli = (DirFileLocInfo)rh.withUser(executionInfo.getUser());
						files.add(fli);
					}
				}
				return files;
			}

			/**
			 * modifies "this" to contain only the steams in the given streamNames
			 * @param streamNames
			 */
			private void removeStreamsExcept(Set<String> streamNames) {
				List<Code> newMembers = new ArrayList<Code>();
				for (Code c : getMembers()) {
					if (streamNames.contains(c.getStreamName())) {
						newMembers.add(c);
					}
				}
				// Keeps only requested streams. If "director.input" is kept, the pre-execution
				// becomes a branch again; otherwise it is emptied.
				members = newMembers;
				if (streamNames.contains("director.input")) {
					makePreExecutionABranch("");
				} else {
					//only use the branches
					preOperations =  new LocalExecution(new ComponentCode[0]);
				}
			}
			/**
			 * Collapse the "local execution" branch from a possible multi-branch.
			 */
			private void branchToPreOp() {
				// Only the first branch is moved into pre-operations; any others are discarded.
				if (members.size() > 0 ) {
					Code branch = (Code) members.get(0);
					inputLocations = new ArrayList<>();
					for (Code c : branch.getMembers())
						addPreOp(c);
					members = new ArrayList<Code>();
				}
			}
			
			
			/**
			 * analyze the iterations and replace member with actual components
			 */
			private void handleIterationDataPointer() {
				IterationDataPointer.Source[] srcIteration = ((IterationDataPointer)this.executionPlan).readDataFromInputs();
				// Null or empty sources leave the code unchanged.
				if (srcIteration == null || srcIteration.length == 0)
					return;

				//if initially we were not a MultiBranchPlan, then we will have to branch to a PreOp at the end.
				boolean isMultiBranch = (Object) this.executionPlan instanceof MultiBranchPlan;
				
				inputLocations = new ArrayList<>();
				Set<String> keepBranches = new HashSet<String>();
				for (IterationDataPointer.Source it : srcIteration ) {
					//for external sources, the name of the branch has to exist in "this"
					if (it instanceof IterationDataPointer.ExternalSource) {
						IterationDataPointer.ExternalSource es = (IterationDataPointer.ExternalSource)it;
						validateSource(es);
						//we will keep the branch requested.
						keepBranches.add(es.get());
					} else 
					//for iteration sources, we have to load data from the directorRunnerState and add it as new branch if not empty
					if (it instanceof IterationDataPointer.IterationSource) {
						int iterationIndex = ((IterationDataPointer.IterationSource)it).get();
						ExecutionResults srcResult = runnerState.getIterationResults(iterationIndex);
						// A referenced iteration without results fails the plan and does not run
						// on empty input.
						if (null == srcResult || srcResult.isEmpty()) { 
							throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_PLAN_RESULT_EMPTY, iterationIndex);
						}
						
						// At this point dir is still null, because this code runs while dir is
						// being built, so the code under construction is passed instead.
						DataModel dm = DirectorRunner.extractDataModelFromResults(this, runnerData.getExecutionInfo(), srcResult);
						Collection<? extends LocInfo> dataFiles = getDataFilesFromDirectResults(runnerData.getExecutionInfo(), srcResult);
						if (dm == null || dataFiles == null || dataFiles.isEmpty())
							throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_PLAN_RESULT_EMPTY, it);
						
						InputDataComponent reader = ((ReadWriteInjector) ServiceRegistrar.get().getService(ReadWriteInjector.class))
													.getBuilder()
													.buildReader(dm, dataFiles);
						// Stream name example: iteration 2 gives "director.input.2".
						String streamName = "director.input."+iterationIndex;
						reader = reader.withBranch(streamName);
						LocalExecution branch = new LocalExecution(new ComponentCode[0]).setStreamName(streamName);
						branch.add(reader);
						members.add(branch);
						keepBranches.add(streamName);
					}
				}
				//keep only the requested branches
				removeStreamsExcept(keepBranches);

				// Plans that were not multi-branch collapse back to a single pre-operation.
				if (!isMultiBranch)
					branchToPreOp();
			}
			
			/**
			 * Validates a given source for iteration data pointer. These has to be existing branch names.
			 */
			private void validateSource(IterationDataPointer.ExternalSource es) {
				String name = es.get();
				for (Code branch : getMembers())
					if (branch.getStreamName().equals(name))
						return;
				throw new LocException(ApplicationCode.ANALYTIC_INVALID_BRANCH_NAME, name);
			}
			
		};//END of DirectorCode{...}
	}

	@Override
	public ExecutionMonitor monitor() {
		return monitor;
	}
	final ExecutionMonitor monitor;

	private ExecutionMonitorBase makeMonitor() {
		final ExecutionTracker rTracker = runnerData.getTracker();
		// The same tracker is both the base tracker and the runner tracker.
		return new IterationMonitor(this, rTracker, rTracker);
	}

	@Override
	public int iterationNum() {
		// The iteration's number is the run count when it was created, starting at 0.
		return finalCount;
	}	
}
