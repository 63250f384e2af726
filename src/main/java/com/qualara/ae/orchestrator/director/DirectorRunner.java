/*
 * Drives an execution director through one or more passes, each pass running one execution plan
 * and reporting its outcome through an iteration monitor. run applies any saved runner state and
 * initializes the director once. It then loops: makeIteration builds a DirectorRunnerIteration,
 * and runExecutionPlan sends its plan to a parallel fan-out, a delegate or the caller's callback.
 * The loop stops on a recorded error, on cancellation, on the drop-off flag, or when the director
 * reports finished. Parallel and delegate plans recurse into run with fresh RunnerData, so each
 * nested run keeps its own error, cancel and result holders.
 */
package com.qualara.ae.orchestrator.director;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionMonitor;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.orchestrator.engine.ExecutionTrackerBase;
import com.qualara.ae.orchestrator.engine.ReadWriteInjector;
import com.qualara.ae.orchestrator.pool.AnalyticThreadPool;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.security.UserScope;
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
import com.qualara.analyticframework.directorapi.ResumableDirector;
import com.qualara.analyticframework.directorapi.plans.DelegateExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.ParallelExecutionPlan;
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
import com.qualara.utilities.thread.ThreadScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Director Runner
 */
public class DirectorRunner {

	/**
	 * Shared with IterationMonitor and IterationProgress, which log through this same logger.
	 */
	static final Logger log = LogManager.getLogger(DirectorRunner.class);
	/**
	 * Key under which the runner state is restored here; IterationMonitor saves the state under
	 * the same literal, so the two must stay equal.
	 */
	private static final String RESUME_NAME = "director-runner";
	/**
	 * Only static methods; no instances are created.
	 */
	private DirectorRunner() {
	}

    /**
     * Determine if the director is an instance of IterativeExecutionDirector
     *
     * @param dir The execution director to test
     * @returns true if the director implements IterativeExecutionDirector, false
     * otherwise
     */
    private static boolean isIterative(ExecutionDirector dir){
        return dir instanceof IterativeExecutionDirector;
    }

    /**
     * Run director module execution result
     *
	 * @param runnerData runner input data
	 */
	public static void run(RunnerData runnerData){
		DirectorCode dc = runnerData.getDirectorCode();
		ExecutionDirector director = dc.getDirector();
		
		// One-element arrays act as mutable holders that DirectorRunnerIteration and its
		// IterationMonitor write into from other code paths; each call to run makes its own set,
		// so nested runs never share them.
		final LocException[] error = new LocException[] {null};
		final boolean[] cancelled = new boolean[] {false};
		final ExecutionResults[] finalResults = new ExecutionResults[] { null };

		final DirectorRunnerState runnerState = new DirectorRunnerState();
		
		// Resume state is restored only when all three hold; nested runs pass isResumableState
		// false and skip this step.
		if (director instanceof ResumableDirector && runnerData.isResumableState() && dc.getResumeStateFunction() != null) {
			final ExecutionCode.ResumeFunc resumeFunc = dc.getResumeStateFunction();
			final Path rsp = runnerData.getResumeStatePath();
			// The state is read into runnerState, so a resumed run continues with the saved
			// iteration count and per-iteration results. With an empty resume path the key is just
			// "director-runner"; otherwise it is appended as a part of that path.
			resumeFunc.apply(rsp.size() > 0 ? rsp.appendPart(RESUME_NAME).asString() : RESUME_NAME, runnerState);
		}

		// Runs once, before the first pass, so every iteration sees an initialized director; it
		// does nothing if the director code is already initialized.
		initDirector(runnerData);
		// A delegate plan run inside a parallel fan-out sets this flag, which limits the loop
		// below to exactly one pass.
		boolean dropOff = runnerData.isDelegateInParallel();
		do {
			final Iteration it = makeIteration(runnerData, error, cancelled, finalResults, runnerState);
			//isolated code directorCode contains the current execution plan
			DirectorCode itDirCode = it.directorCode();
			ExecutionPlan itExecPlan = itDirCode.getExecutionPlan();
			if (log.isEnabled(Level.DEBUG))
				log.debug("Exec iteration "+it.iterationNum() + " : "+itExecPlan +", "+itDirCode.getModuleId()+":"+itDirCode.getEntityId()+" delegate "+dropOff);

			// Binds the execution's user to the current thread scope for the duration of the plan,
			// so code reached from the plan runs as that user.
			UserScope.get().doWith(runnerData.getExecutionInfo().getUser(),
					new ThreadScope.Scope<Void>() {
						@Override
						public Void apply() {
							DirectorRunner.runExecutionPlan(runnerData, it);
							return null;
						}
					});

			// Whatever the monitor recorded during the pass (onError, or a failure inside
			// onSuccess) ends the run here by throwing, before the count is advanced.
			if (error[0] != null)
				throw error[0];
			// Advancing the count makes the next makeIteration ask the director for its plan
			// instead of reusing the compiled one.
			runnerState.incrementIterationCount();
		} while (!dropOff && !cancelled[0] && !done(director));

		// A cancelled run sends neither the data model nor the completion notice.
		if (!cancelled[0]) {
			final DataModel dm = extractDataModelFromResults(dc, runnerData.getExecutionInfo(), finalResults[0]);
			ExecutionTracker tracker = runnerData.getTracker();
			if (dm != null)
				tracker.notifyDataModel(dm);
			tracker.notifyCompleted(finalResults[0]);
		}
	}

	private static Iteration makeIteration(final RunnerData runnerData, final LocException[] error, final boolean[] cancelled, final ExecutionResults[] finalResults, final DirectorRunnerState runnerState) {
		DirectorCode dirCode = runnerData.getDirectorCode();
		final int finalCount = runnerState.getIterationCount();
		// The first pass uses the plan stored in the director code; later passes, and a resumed
		// run whose restored count is above zero, use the plan the director now returns.
		final ExecutionPlan exPlan = runnerState.getIterationCount() == 0 ? dirCode.getExecutionPlan() : dirCode.getDirector().getExecutionPlan();
		final ExecutionDirector director = dirCode.getDirector();
		final int maxIterations = maxIterations(director);
		if (log.isEnabled(Level.DEBUG))
			log.debug("Running iteration " + runnerState.getIterationCount() + " / " + maxIterations );

		if (log.isEnabled(Level.DEBUG))
			log.debug("Running director: "+director+" with ExecutionPlan "+exPlan);

		final DirectorCode dc = dirCode;
		final ExecutionPlan executionPlan = exPlan;
		return new DirectorRunnerIteration(maxIterations, runnerData, runnerState, dc, executionPlan, cancelled, error, finalResults, finalCount);
	}
	
	
	/**
	 * Folds every director result found in one execution's results into a single
	 * DirectorResultsLocInfo. For example, [A, B], with A a DirectorResultsLocInfo and B an
	 * AFResultsAware holding result r, gives A, then a new DirectorResultsLocInfo built from A and
	 * r.
	 */
	static DirectorResultsLocInfo merge(ExecutionResults result) {
		DirectorResultsLocInfo found = null;
		if (log.isEnabled(Level.DEBUG))
			log.debug("DirectorRunner.merge: result="+ result);
		
		for (LocInfo r : result) {
			if (log.isEnabled(Level.DEBUG))
				log.debug("DirectorRunner.merge: r="+ r);
			
			if (r instanceof DirectorResultsLocInfo) {
				if (found == null)
					found = (DirectorResultsLocInfo) r;
				else
					found = new DirectorResultsLocInfo(found, (DirectorResultsLocInfo)r);
			}
			// Not an else: an entry that is both kinds is folded in twice, once per branch.
			if (r instanceof AFResultsAware) {
				DirectorExecutionResults.Result res = ((AFResultsAware)r).getResult();
				if (res != null)
					found = new DirectorResultsLocInfo(found, res); 
			}
		}
		
		if (log.isEnabled(Level.DEBUG))
			log.debug("DirectorRunner.merge: found="+ found);

		// With no director results at all, the caller still gets an object, wrapping an empty
		// result array.
		return found != null ? found : new DirectorResultsLocInfo(new DirectorExecutionResults(new DirectorExecutionResults.Result[0]));
	}

	/**
	 * Extracts the dataModel from the ExecutionResults
	 * @param computed results of the director computation
	 */
	static DataModel extractDataModelFromResults(DirectorCode dc, ExecutionInfo executionInfo, ExecutionResults computed) {
		FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
		// The first DataModelFileLocInfo whose file reads and parses wins; later ones are ignored.
		for (LocInfo rh : computed) {
			if (rh instanceof DataModelFileLocInfo) {
				Path dm = ((DataModelFileLocInfo)rh).getPath();
				try {	
					DataModel d = new DataModel();
					d.fromXMLString(IOUtils.stringify(fs.readFile(dm)));
					return d;
				} catch (Exception e) {
					// A failed read or parse is only logged and the loop goes on to the next
					// candidate.
					if (log.isEnabled(Level.WARN))
						log.warn("Cannot read data model from : "+dm);
				}
			}
		}
		// Without a readable data model file, the director code's own output data model is used,
		// which may be null.
		return dc.getOutputDataModel();
	}

    /**
     * Utility to call numIterationsHint if the director is
     * an instance of IterativeExecutionDirector. If it is not,
     * 1 is returned representing a single execution
     *
     * @param director The director to test
     * @returns int The value of numIterationsHint, or 1, if it is not iterative
     */
    private static int maxIterations(ExecutionDirector director){
        return isIterative(director) ?
                ((IterativeExecutionDirector)director).getNumIterationsHint() :
                1;
    }

    /**
     * Utility to call finished if the director is an
     * instance of IterativeExecutionDirector. If it is not, true is returned,
     * which represents that execution has completed.
     *
     * @param director The director to test
     * @returns boolean The result of finished, otherwise true
     */
    private static boolean done(ExecutionDirector director){
        return isIterative(director) ? ((IterativeExecutionDirector)director).finished() : true;
    }

    /**
     * Director module analytic component execution
     *
	 * @param runnerData execution run data
	 * @param it execution iteration
     */
    private static void runExecutionPlan(RunnerData runnerData, Iteration it){
		DirectorCode dc = it.directorCode();
    	ExecutionPlan p = dc.getExecutionPlan();
    	ExecutionDirector director = dc.getDirector();

    	// The cast to Object lets the instanceof compile however ParallelExecutionPlan relates to
    	// ExecutionPlan as a type.
    	if ((Object) p instanceof ParallelExecutionPlan) {
    		if (log.isEnabled(Level.DEBUG))
    			log.debug("$$ Director "+director+" run execution plan as parallel plan "+p);
        	runParallelPlan(runnerData, it);
    	} else if (p instanceof DelegateExecutionPlan) {
    		if (log.isEnabled(Level.DEBUG))
    			log.debug("$$ Director "+director+" run delegate execution with plan "+p);
    		runDelegateExecutionPlan(runnerData, it);
    	} else {
    		if (log.isEnabled(Level.DEBUG))
    			log.debug("$$ Director "+director+" run execution with plan "+p);
    		// Plans that are neither parallel nor delegate go to the caller's callback, which must
    		// report the outcome through it.monitor() for the run loop to see an error, a cancel
    		// or results.
    		runnerData.getCallback().apply(it);
    	}
		if (log.isEnabled(Level.DEBUG))
			log.debug("$$ Director "+director+" done execution plan "+p);
    }

    /**
     * Director module analytic component delegate execution
     *
	 * @param runnerData execution run data
	 * @param i execution iteration
     */
	private static void runDelegateExecutionPlan(RunnerData runnerData, Iteration i) {
		DirectorCode dc = i.directorCode(); 
		DelegateExecutionPlan deleg = (DelegateExecutionPlan) dc.getExecutionPlan();
		// Resolution and the post-execution copy sit outside the try, so their exceptions reach
		// run's caller directly rather than this iteration's monitor.
		DirectorCode dirCode = DelegatePlanResolver.resolveDelegate(runnerData, dc, deleg);
		// The resolved code takes over the outer code's post-execution, so the delegate's output
		// is written by the same post step the outer iteration expects.
		dirCode.setPostExecution(dc.getPostExecution());
		
		try {
	        if (log.isEnabled(Level.DEBUG))
	        	log.debug("Delegate execution to "+dirCode.getDirector());
	        
	        // The nested run reports through a tracker built on this iteration's monitor and uses
	        // a "delegate" sub-path for its resume key. It is non-resumable, so it neither
	        // restores nor saves resume state.
	        run(new RunnerData.Builder()
	        	.setCallback(runnerData.getCallback())
	        	.setDirectorCode(dirCode)
	        	.setExecutionInfo(runnerData.getExecutionInfo())
	        	.setTracker(new ExecutionTrackerBase(i.monitor()))
	        	.setResumeStatePath(runnerData.getResumeStatePath().appendPart("delegate"))
	        	.setIsResumableState(false)
	        	.build());
			
		} catch (LocException e) {
			if (log.isEnabled(Level.ERROR))
				log.error("LocException on running iteration "+i.iterationNum(), e);
			
			i.monitor().onError(e);
		} catch (RuntimeException e) {
			if (log.isEnabled(Level.ERROR))
				log.error("RuntimeException on running iteration "+i.iterationNum(), e);
			
			// Runtime failures are wrapped as ANALYTIC_EXECUTION_FAILED so the monitor always
			// receives a LocException.
			i.monitor().onError(new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e));
		} finally {
			if (log.isEnabled(Level.INFO))
				log.info("Exit apply iteration from delegate plan.");
		}
	}

    /**
     * Director module analytic component parallel execution
     *
	 * @param runnerData execution run data
	 * @param it execution iteration
     */
	private static void runParallelPlan(final RunnerData runnerData, final Iteration it) {
		DirectorCode dc = it.directorCode();
		ParallelExecutionPlan par = (ParallelExecutionPlan) (Object) dc.getExecutionPlan();
		
		ParallelPlanPrep prep = new ParallelPlanPrep();
		// Nested parallel plans are flattened first, so the latch counts leaf plans only.
		Collection<ExecutionPlan> parallelPlans = flat(par);
		final int size = parallelPlans.size();
		if (log.isEnabled(Level.INFO))
			log.info("Parallel plan size "+size);

		// With zero leaf plans the latch starts at zero, await returns at once, and the outcome
		// below falls to the success branch with whatever prep.results() holds.
		final CountDownLatch latch = new CountDownLatch(size);
		// prep gets a callback that counts the latch down once per finished sub-plan; this method
		// never counts down itself, so it relies on prep invoking that callback for every
		// sub-plan.
		Collection<Iteration> built = prep.build(runnerData, parallelPlans, it, new Function1Unit<Tuple2<ExecutionPlan, Integer>>(){
			@Override
			public void apply(Tuple2<ExecutionPlan, Integer> tpl) {
				latch.countDown();
				if (log.isEnabled(Level.INFO))
					log.info("Parallel plan item "+tpl._1()+" finished for execution plan "+tpl._2()+". Notification received. Remained: "+latch.getCount());
			}});
		int iterationIndex = 0;
		for (final Iteration i : built) {
			// Computed before the increment, so the first task gets "parallel-0"; each task
			// captures its own final path.
			final Path resumePath = runnerData.getResumeStatePath().appendPart("parallel-" + iterationIndex);
			iterationIndex++;
			// Each sub-plan runs on the analytic pool while this thread waits on the latch.
			AnalyticThreadPool.get().submit(new Function0Unit() {
				@Override
				public void apply() {
					if (log.isEnabled(Level.INFO))
						log.info("Run a new iteration from parallel plan. It num: : "+i.iterationNum()+" from max iterations : "+i.numIterations());
				
				
					try {
						DirectorCode idc = i.directorCode();
			        	DirectorRunner.run(new RunnerData.Builder()
			        		.setCallback(runnerData.getCallback())
			        		.setDirectorCode(idc)
			        		.setExecutionInfo(runnerData.getExecutionInfo())
			        		.setTracker(new ExecutionTrackerBase(i.monitor()))
			        		.setResumeStatePath(resumePath)
			        		.setIsResumableState(false)
			        		.setDelegateInParallel(idc.getExecutionPlan() instanceof DelegateExecutionPlan)
			        		.build());
			        	
					} catch (LocException e) {
						// Failures are handed to the sub-iteration's own monitor, not rethrown, so
						// one failing task does not stop the others.
						if (log.isEnabled(Level.ERROR))
							log.error("LocException on running iteration "+i.iterationNum(), e);
						i.monitor().onError(e);
					} catch (RuntimeException e) {
						if (log.isEnabled(Level.ERROR))
							log.error("RuntimeException on running iteration "+i.iterationNum(), e);
						i.monitor().onError(new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e));
					} finally {
						if (log.isEnabled(Level.INFO))
							log.info("Exit apply iteration from parralel plan. It num: : "+i.iterationNum()+" from max iterations : "+i.numIterations()+" Remained: "+latch.getCount());
					
					}
				} });
		}

		// If the wait is interrupted, await returns early and the checks below read prep's state
		// as it stands.
		await(latch);
		if (log.isEnabled(Level.DEBUG))
			log.debug("$$ Done waiting latch ");

		// Cancellation takes precedence over error, and error over success; only the combined
		// outcome reaches the parent iteration's monitor.
		if (prep.isCanceled()) {
			it.monitor().onCancel();
		} else if (prep.isError()) {
			it.monitor().onError(prep.error());
		} else {
			it.monitor().onSuccess(prep.results());
		}
	}


	/**
	 * Flatten the nested structure of ParallelExecutionPlans so that 
	 * the out the result Collection contains **only** ExecutionPlan that 
	 * are **not** ParallelExecutionPlan
	 */
	private static Collection<ExecutionPlan> flat(ParallelExecutionPlan p) {
		// Depth-first and order-preserving: P(a, P(b, c), d) gives [a, b, c, d].
		List<ExecutionPlan> l = new ArrayList<ExecutionPlan>();
		for (ExecutionPlan e : p.plans()) {
			if ((Object) e instanceof ParallelExecutionPlan) {
				l.addAll(flat((ParallelExecutionPlan) (Object) e));
			} else {
				l.add(e);
			}
		}
		return l;
	}


	/**
	 * Returns the {@link OutputDataComponent} already present in the given local execution,
	 * otherwise an injected write component writing data and data model to temporary locations.
	 */
	static OutputDataComponent getWriteComponent(ExecutionInfo executionInfo, final LocalExecution le) {
		// An output component already among the members is reused as is; only its absence triggers
		// the injected writer below.
		for (Code c : le.getMembers()) {
			if (c instanceof OutputDataComponent) {
				return (OutputDataComponent)c;
			}
		}
			
		ReadWriteInjector.ReadWriteBuilder rwbuilder = ((ReadWriteInjector) ServiceRegistrar.get().getService(ReadWriteInjector.class)).getBuilder();
		// Both the data file and the data model file are placed under a temp location derived from
		// the execution's context path and id; the data file's extension comes from the read-write
		// builder.
		final Path dataLoc = OrchestratorUtils.makeFullTempLocation(executionInfo.getContextPath(), executionInfo.getExecutionId()).appendPart("data."+rwbuilder.getExtension());
		final Path dataModelLoc = OrchestratorUtils.makeFullTempLocation(executionInfo.getContextPath(), executionInfo.getExecutionId()).appendPart("data.xml");
		// The writer class follows the builder's mime type: the Hadoop sequence file type selects
		// the sequence writer, and any other type the ASBF writer.
		String writerClass = rwbuilder.getMimeType().equals(MimeType.APPLICATION_VND_HADOOP_SEQUENCE_FILE.getMimeType()) ? "com.qualara.ae.seqwriter.SeqWriter" : "com.qualara.ae.asbfwriter.AsbfWriter";
		Parameters parameters = OrchestratorUtils.buildDefaultWriterParameters(writerClass, Parameter.makeStringParam("dataDestination", dataLoc.asUri()), Parameter.makeStringParam("dataModelDestination", dataModelLoc.asUri()));
		// The instance initializer of this anonymous subclass registers the data file as an output
		// location and sets the data model location, so later steps can find both files.
		final OutputDataComponent c = new OutputDataComponent(new StreamComponent.Builder().setId("injected-write").setModuleId("datawrite").setComponentId("datawrite").setParameters(parameters).build()) { {
			this.outputLocations.add(new FileLocInfo(dataLoc));
			this.dataModelLocation = new FileLocInfo(dataModelLoc);
		}};

		return c;
	}

	/**
	 * Waits for the countDown.
	 * @param latch
	 */
	private static void await(CountDownLatch latch) {
		try {
			latch.await();
		} catch (InterruptedException e) {
		}
	}
	
	
	/** Initializes the director of the runner's director code if not yet done,
	 * providing it with input containers, data model, parameters, tracker and a message listener.
	 *
	 * @param r RunnerData
	 */
	private static void initDirector(final RunnerData r) {
		final DirectorCode dc = r.getDirectorCode();
		if (!dc.isDirectorInitialized()) {
			// The director passed in is unused; everything is taken from the runner data and the
			// director code captured here.
			dc.initDirector(new Function1<ExecutionDirector, Boolean>(){
				@Override
				public Boolean apply(ExecutionDirector arg0) {
					final ContainerReader service = (ContainerReader) ServiceRegistrar.get().getService(ContainerReader.class);
					ExecutionInfo executionInfo = r.getExecutionInfo();
					// The container channel is opened for the executing user and locale over the
					// director code's input containers.
					ContainerChannel cc = service.makeContainerChannel(executionInfo.getUser(), executionInfo.getLocale(), dc.getInputContainers());
					DirectorInitializer.InitData init = new DirectorInitializer.InitData.Builder()
							  .setDataModel(dc.getInputDataModel())
							  .setInputContainers(cc)
							  .setParameters(dc.getParameters())
							  .setExecutionInfo(executionInfo)
							  .setDirectorCode(dc)
							  .setTracker(r.getTracker())
							  .setListener(new MessageListener(){
								  @Override
								  public void onMessage(String moduleId, String entityId, Message message) {
									  // Only the localized message is forwarded to the tracker;
									  // the module and entity ids are dropped.
									  r.getTracker().notifyMessage(message.getLocMsg());
								  }})
								  .setResumeStatePath(r.getResumeStatePath())
								  .build();
					DirectorInitializer.initialize(init);
					// The function always returns true once initialization completes without
					// throwing.
					return true;
				}});}
	}
	

	/**
	 * Immutable inputs for one call to run, built only through Builder. The callback runs plans
	 * that are neither parallel nor delegate. executionInfo is package-visible because
	 * IterationMonitor reads it directly. Defaults: empty resume path, resumable true, not a
	 * parallel delegate.
	 */
	public static class RunnerData {
		private DirectorCode dc;
		ExecutionInfo executionInfo;
		private ExecutionTracker tracker;
		private Function1Unit<Iteration> f;
		private Path resumeStatePath = new Path();
		private boolean isResumableState = true;
		private boolean delegateInParallel = false;
		
		private RunnerData() {
		}

		/**
		 * build goes through this copy, so later setter calls on the same Builder do not change
		 * RunnerData already built.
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
			return dc;
		}
		public ExecutionInfo getExecutionInfo() {
			return executionInfo;
		}

		public ExecutionTracker getTracker() {
			return tracker;
		}

		public Function1Unit<Iteration> getCallback() {
			return f;
		}

		public Path getResumeStatePath() {
			return resumeStatePath;
		}

		public boolean isResumableState() {
			return isResumableState;
		}

		public static class Builder {
			/**
			 * Collects values in a private mutable instance that build copies.
			 */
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
     * One pass as seen by the callback and the monitors: the code holding this pass's plan, the
     * director's iteration-count hint, the zero-based pass index, and the monitor that must
     * receive the outcome.
     */
    public interface Iteration {

    	public DirectorCode directorCode();
    	public int numIterations();
    	public int iterationNum();
    	public ExecutionMonitor monitor();
	}
	
}
