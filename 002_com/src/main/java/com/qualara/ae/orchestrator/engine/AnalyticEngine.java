/*
 * Runs engine commands for users, keeps a per-user table of live execution trackers, and records
 * each run's start, completion, error or user cancel in a history store when one is registered. It
 * also sends start, end, error and clean-up notifications. The path is execute, then work
 * (permission check, ids, monitor, tracker, history, notification), then runCommand, either on the
 * caller's thread or on the thread pool. Once a run ends, the tracker is removed from the table by
 * runCommand's finally block, or by the continuation that setPrerequisites installs for
 * continuation-passing commands; realtime commands are kept. Status and listing methods combine
 * live trackers with stored history.
 */
package com.qualara.ae.orchestrator.engine;

import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionMonitor;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.notification.NotificationProducer;
import com.qualara.ae.notification.event.EventType;
import com.qualara.ae.orchestrator.OrchestratorModule;
import com.qualara.ae.orchestrator.commands.def.ContinuationEnginePassing;
import com.qualara.ae.orchestrator.commands.def.EngineCommand;
import com.qualara.ae.orchestrator.commands.def.ExecutionAwareCommand;
import com.qualara.ae.orchestrator.commands.def.ProgramHolder;
import com.qualara.ae.orchestrator.engine.definitions.AnalyticEngineConfig;
import com.qualara.ae.orchestrator.engine.definitions.AnalyticEngineEnvironment;
import com.qualara.ae.orchestrator.engine.impl.EngineEnvironmentImpl;
import com.qualara.ae.orchestrator.engine.impl.event.UserEvent;
import com.qualara.ae.orchestrator.engine.status.CompletedExecutionStatus;
import com.qualara.ae.orchestrator.history.History;
import com.qualara.ae.orchestrator.history.HistoryStore;
import com.qualara.ae.orchestrator.pool.AnalyticThreadPool;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Function0Unit;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Closing the engine cancels every live execution with SHUTDOWN, empties the tracker table and
 * shuts the shared thread pool down.
 */
public class AnalyticEngine implements Closeable {
private static final Logger log = Logger.getLogger(AnalyticEngine.class);

	/**
	 * Only init reads this flag, to skip a second initialization; close resets it so a later init
	 * runs again.
	 */
	private volatile boolean ready;
	private AnalyticEngineConfig config;
	private AnalyticEngineEnvironment environment;
	
	/**
	 * Maps user to execution id to tracker. Inner maps are created in cache and dropped by uncache
	 * once empty, both inside compute calls on the outer map, so a user key exists only while it
	 * has at least one tracked execution.
	 */
	private final ConcurrentHashMap<User, ConcurrentHashMap<String, ExecutionTrackerBase>> executions 
		= new ConcurrentHashMap<>();
	
	/**
	 * Replaces config and environment without touching the ready flag or the thread pool.
	 */
	public void initEnvironment(AnalyticEngineConfig config) {
		this.config = config;
		this.environment 
			= new EngineEnvironmentImpl(config);
	}
	
	/**
	 * The ready check makes repeated calls a no-op until close resets the flag.
	 */
	public void init(AnalyticEngineConfig config) {
		if (ready) {
			if(log.isEnabledFor(Level.INFO))
				log.info("Engine already initialized. Skip initialization...");
			return; 
		}			
		
		initEnvironment(config);			
		
		// The pool is sized from configuration, defaulting to 30 threads; a value of 0 or less
		// leaves the pool uninitialized, and the fixed flag defaults to true.
		int tpsize = Config.getInt("orchestrator.thread.pool", 30);
		if (tpsize > 0) {
			AnalyticThreadPool.get().init(tpsize, Config.getBoolean("orchestrator.thread.pool.fixed", true));			
		}

		ModuleDescriptor md = new OrchestratorModule().getModuleDescriptor();		
		if(log.isEnabledFor(Level.INFO))
			log.info("Analytic-Engine ( " + md.getVersion() + "-" + md.getBuild() + " ) initialized successfully.");

		// The flag is set only after the environment and pool are in place.
		ready = true;
	}

	/**
	 * The ready flag drops first. SHUTDOWN cancels do not write canceled history, since only USER
	 * cancels do; clear then discards all trackers whether or not their runs have finished.
	 */
	public void close() {		
		ready = false;
		cancelAllExecutions(CancelType.SHUTDOWN);
		clear(); 
		config = null; 
		environment = null;
		AnalyticThreadPool.get().shutDown();
	}
	
	public AnalyticEngineEnvironment getEnvironment() {
		return environment;
	}
	
	public AnalyticEngineConfig getConfig() {
		return config;
	}
	
	/**
	 * Returns null both when the user has no live executions and when the id is unknown for that
	 * user.
	 */
	public ExecutionTracker getExecution(User user, String executionId) {
		Map<String, ExecutionTrackerBase> e = executions.get(user);
		if (e != null) 
			return (ExecutionTracker)e.get(executionId);
		return null;
	}
	
	/**
	 * Returns null when the execution is not tracked, not an empty sequence.
	 */
	public Iterable<String> getSubExecutionsOf(User user, String executionId) {
		final ExecutionTrackerBase t = (ExecutionTrackerBase)getExecution(user, executionId);
		if (t != null) 
			return t.getSubExecutions();
		return null;
	}
		
	/**
	 * The result is a read-only view of the live key set, so it changes as runs start and end;
	 * null means the user has nothing tracked.
	 */
	public Collection<String> getUserExecutions(User user) {
		Map<String, ExecutionTrackerBase> e = executions.get(user);		
		if (e != null) 
			return Collections.<String>unmodifiableCollection(e.keySet());
		return null;
	}
	
	/**
	 * Follows parent ids upward until a tracker with no parent is found. Example: C has parent B,
	 * B has parent A, A has none, so the result for C is A. If any link on the way is no longer
	 * tracked, the result is null.
	 */
	public String getRootExecution(User user, String executionId) {
		ExecutionTrackerBase tracker = (ExecutionTrackerBase)getExecution(user, executionId);
		if (tracker != null) {
			String parent = tracker.getParentExecutionId();
			if(parent == null)
				return executionId;
			return getRootExecution(user, parent);
		}
		return null;
	}
	
	/**
	 * Read-only view of users that currently have at least one tracked execution.
	 */
	public Collection<User> getRunningUsers() {	
		return Collections.<User>unmodifiableCollection(executions.keySet());
	}
	
	/**
	 * Returns true whenever a tracker was found, whatever the tracker's cancel did. The tracker
	 * stays in the table; removal happens when its run finishes. Any exception is logged and
	 * reported as false.
	 */
	public boolean cancelExecution(User user, String execution, CancelType kindOfCancel) {
		if(log.isEnabledFor(Level.DEBUG))
			log.debug("AnalyticEngine.cancelExecution: execution = " + execution + ", kindOfCancel=" + kindOfCancel);
		try {
			ExecutionTrackerBase tracker = (ExecutionTrackerBase)getExecution(user, execution);
			if (tracker != null) {	
				if(log.isEnabledFor(Level.DEBUG))
					log.debug("AnalyticEngine.cancelExecution: execution = " + execution + ", tracker != null");		
				tracker.cancelExecutions(kindOfCancel);	
				if (CancelType.USER.equals(kindOfCancel)) {
					if(log.isEnabledFor(Level.DEBUG))
						log.debug("AnalyticEngine.cancelExecution: execution = " + execution + ", tracker != null"
							+ ", marking canceled");		
					// execution canceled by user. Mark canceled in execution history.
					markCanceledInHistory(tracker);
				}
				return true;			
			}
		} catch (Exception e) {
			if(log.isEnabledFor(Level.ERROR))
				log.error("AnalyticEngine.cancelExecution: caught unexpected excection for job=" + execution, e);
		}
		if(log.isEnabledFor(Level.DEBUG))
			log.debug("AnalyticEngine.cancelExecution: execution = " + execution + ", tracker == null");	
		return false;
	}
	
	/**
	 * Cancel all running executions for a given user. 
	 * @param user given user
	 * @return list of not canceled executions for a given user
	 */
	public List<String> cancelAllExecutions(User user) {
		// Each id is cancelled as a USER cancel, so every found execution also gets a canceled
		// history record.
		List<String> err = new ArrayList<>();
		Collection<String> e = getUserExecutions(user);
		if (e == null)
			return err;
		for (String id : e) {
			boolean canceled = cancelExecution(user, id, CancelType.USER);
			if (!canceled)
				err.add(id);
		}
		return err;
	}
	/**
	 * Cancel all running executions for all users. 
	 * @return list of not canceled executions for all users.
	 */
	public List<String> cancelAllExecutions(CancelType kindOfCancel) {
		List<String> err = new ArrayList<>();
		// A user whose map disappears between the key-set walk and the lookup yields null and is
		// skipped.
		for (User user : executions.keySet()) {
			Collection<String> e = getUserExecutions(user);
			if (e == null)
				continue;
			for (String id : e) {
				boolean canceled = cancelExecution(user, id, kindOfCancel);
				if (!canceled)
					err.add(id);
			}		
		}
		return err;
	}														

	/**
	 * A tracked execution whose final history is not yet written gets an in-progress status whose
	 * history is rebuilt on each call. Once a completed, error or cancel record is written, the
	 * status comes from the history store instead, even if the tracker is still cached, as
	 * realtime ones are. Null comes back for null arguments, no store, or no stored record.
	 */
	public ExecutionStatus getExecutionStatus(
		String execution, final User aUser) {
		if (execution == null || aUser == null) 
			return null;
		
		final ExecutionTrackerBase tracker = (ExecutionTrackerBase)getExecution(aUser, execution);
		if (tracker != null && !tracker.getHistoryWritten()) {
			return new ExecutionStatus() {
				public ExecutionProgress getProgress() {
					return tracker.getProgress();
				}
				public boolean inProgress() {
					return true;
				}
				public History getHistory() {
					History h = buildHistory(tracker, false, null, null, null, null, null);
					return h;
				}			
			};
		}

		HistoryStore hs = (HistoryStore) ServiceRegistrar.get().getServiceOrNull(HistoryStore.class);
		if (hs != null) {
			History res = hs.getHistory(aUser, execution);	
			if (res != null) 
				return new CompletedExecutionStatus(res);	
		}
		return null;
	}
	
	/**
	 * Without a registered history store nothing can be removed and false is returned.
	 */
	public boolean removeHistoryItem(User user, String execution) {
		HistoryStore hs = (HistoryStore) ServiceRegistrar.get().getServiceOrNull(HistoryStore.class);
		if (hs != null) 
			return hs.removeHistoryItem(user, execution);
		return false;
	}

	/**
	 * Decides whether the run closure executes on the calling thread or on the pool.
	 */
	private static interface ExecStrategy {
		void execute(Function0Unit f);
	}	
	
	/**
	 * The order of steps matters. The parent link is registered before this tracker exists.
	 * Prerequisites are set before the tracker is built. The tracker is cached before
	 * markStartedInHistory and runCommand, which both find it by id.
	 */
	private void work(
		final User userInfo, 
		final EngineCommand command, 
		ExecutionMonitor monitor,
		final ExecStrategy strategy) {
		// permission check for executing
		userInfo.implies(Permissions.of(new Permission[] { PermissionsDef.EXECUTE }));
    	final String parentId = command.getParentExecutionId();
		// The id comes from the command's own ExecutionInfo when it has one, otherwise a new GUID.
		final String executionId = makeExecutionId(command);
		
	    final String execId = executionId;         	    
	    final ExecutionTrackerBase parentTracker = getParentTracker(userInfo, parentId, execId);
	    
	    // Double-brace initialization: an anonymous ExecutionInfo subclass whose fields are filled
	    // from the command.
	    final ExecutionInfo ei = new ExecutionInfo() {{
			this.executionId = execId;
			this.user = userInfo;
			this.contextPath = command.getContextPath();
			this.description = command.getDescription();
			this.locale = command.getLocale();
			this.projectName = command.getProjectName();
	    }};
	    
	    // The internal monitor writes the completed history on success and sends CLEAN_EXECUTION
	    // on release; the caller's monitor is combined with it.
	    final ExecutionMonitor internalMonitor = CompositeExecutionMonitor.make(
        	new ExecutionMonitorBase() { 
        		@Override
				public void onSuccess(ExecutionResults results) {
					markCompletedInHistory(userInfo, execId, results);
				}
				
				@Override
				public void onRelease() {
					final NotificationProducer service = 
						(NotificationProducer) ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
					if (service != null) {
						service.notify(new UserEvent(EventType.CLEAN_EXECUTION, userInfo, execId, null, false));    																		
					}
				}
        	}, 
        	monitor
    	);	    

	    // Gives execution-aware commands their ExecutionInfo and installs the end-of-run
	    // continuation for continuation-passing commands.
	    setPrerequisites(ei, command, parentTracker, internalMonitor);	    
       	
       	// The command itself is the cancel handle, and ProgramHolder commands also store their
       	// program text for the history.
       	final ExecutionTrackerBase tracker = 
			new ExecutionTrackerBase(parentId, internalMonitor, new TrackerMeta() {{
				this.executionInfo = ei;
				this.cancelHandle = command;
				this.historyEligible = command.isHistoryEligible();
				if (command instanceof ProgramHolder)
					this.program = ((ProgramHolder)command).getProgram();
			}});

       	// From here on the execution shows in getExecution, status and cancel lookups.
       	cache(userInfo, tracker);
            
        tracker.notifyInit();
        
        // The started record does not mark the history as written, so status stays in-progress.
        markStartedInHistory(userInfo, command, execId);
        
		final NotificationProducer service = 
				(NotificationProducer) ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
		if (service != null) {
			service.notify(
				new UserEvent(EventType.START_EXECUTION, userInfo, execId, null, command.coreDump()));    																		
		}
	    
	    // runCommand is wrapped so the strategy alone decides which thread runs it.
	    strategy.execute(new Function0Unit() { public void apply() { runCommand(command, internalMonitor, tracker, parentTracker); } } ); 
	}

	private String makeExecutionId(final EngineCommand command) {
		final ExecutionInfo exid = command.getExecutionInfo();
		String executionId = null;
		if (exid != null)
			executionId = exid.getExecutionId();
		if (executionId == null)
			executionId = StringUtils.generateGUID();
		return executionId;
	}

	/**
	 * When the parent is not tracked for this user, null is returned and no sub-execution link is
	 * made.
	 */
	private ExecutionTrackerBase getParentTracker(
		final User userInfo, final String parentId, final String execId) {
		ExecutionTrackerBase parentTracker = null;
	    if (parentId != null) {	    	
	    	if (log.isEnabledFor(Level.DEBUG))
	    		log.debug("Execution " + execId + " has parent " + parentId);
			parentTracker = (ExecutionTrackerBase)getExecution(userInfo, parentId);
	    	if (log.isEnabledFor(Level.DEBUG))
	    		log.debug("Parent tracker " + parentTracker);
	    	if (parentTracker != null) 
	    		parentTracker.addSubExecution(execId);
		}
		return parentTracker;
	}
	
	/**
	 * Asynchronous commands are submitted to the pool and this method returns at once. Synchronous
	 * ones run on the caller's thread, so the LocException thrown by runCommand reaches the
	 * caller.
	 */
	public void execute(
		final User userInfo,
		final EngineCommand command, 
		ExecutionMonitor monitor) {
		final ExecutionInfo info = command.getExecutionInfo();
		if (info == null)
		{
			if(log.isEnabledFor(Level.DEBUG))
				log.debug("AnalyticEngine.execute: command realtime = " + 
					command.isRealtimeExecution()
					+ ", execinfo=null");		
		}
		else
		{
			if(log.isEnabledFor(Level.DEBUG))
				log.debug("AnalyticEngine.execute: command realtime = " + 
					command.isRealtimeExecution() 
					+ ", guid=" + command.getExecutionInfo().getExecutionId());		
		}
		work(userInfo, command, monitor,
			new ExecStrategy() {
				public void execute(final Function0Unit f) {
					if (command.isAsynchronous()) {
						AnalyticThreadPool.get().submit(new Runnable() {
		                	public void run() {
		            			if(log.isEnabledFor(Level.DEBUG))
		            				log.debug("Running the command " + command + " in async mode"); 
		                		f.apply();
		                	}
		            	});
					} else {
	            		if(log.isEnabledFor(Level.DEBUG))
	            			log.debug("Running the command " + command + " in sync mode"); 
						f.apply();
					}
				}
		});
	}
		
	/**
	 * Writes a non-canceled, error-free record and, for commands carrying program text, stores
	 * that text as an ".asl" history entry.
	 */
	private void markStartedInHistory(
		final User user, 
		final EngineCommand command, 
		final String execId) {
		final ExecutionTrackerBase tracker = (ExecutionTrackerBase)getExecution(user, execId);
		final HistoryStore hs = (HistoryStore) ServiceRegistrar.get().getServiceOrNull(HistoryStore.class);
		if (hs != null && tracker != null && tracker.getMeta().isHistoryEligible()) {
			if(log.isEnabledFor(Level.DEBUG))
				log.debug("History: execution started " + execId);
			History his = buildHistory(tracker, false, null, null, null, null, null);
			hs.writeHistory(user, his);
			String program = tracker.getMeta().getProgram();
			if (program != null) 
				hs.writeHistoryEntry(
					user, execId, ".asl", IOUtils.stringToInputStream(program));
			
		}
	}

	/**
	 * Canceled runs are skipped, so a cancel record is not replaced by an error record; on write,
	 * the history is marked written.
	 */
	private void markErrorInHistory(
		User user, String execId, LocException cause) {
		final ExecutionTrackerBase tracker = (ExecutionTrackerBase)getExecution(user, execId);
		final HistoryStore hs = (HistoryStore) ServiceRegistrar.get().getServiceOrNull(HistoryStore.class);
		if (hs != null && tracker.getMeta().isHistoryEligible() && !tracker.canceled()) {
			if(log.isEnabledFor(Level.DEBUG))
				log.debug("History: execution failed " + execId);
			// The message is localized in the execution's own locale, not the server default.
			String msg = cause.getLocalizedMessage(tracker.getMeta().getExecutionInfo().getLocale());
			History his = buildHistory(
				tracker, false, msg, cause.getMessage(), cause.getLocMsg().getCode(), cause.getLocMsg().getSubCode(), null);
			hs.writeHistory(user, his);
			tracker.setHistoryWritten();
		}
	}

	/**
	 * Reached through the internal monitor's onSuccess. Canceled runs are skipped so they are not
	 * recorded as completed.
	 */
	private void markCompletedInHistory(
		User user, String execId, ExecutionResults result) {
		final ExecutionTrackerBase tracker = (ExecutionTrackerBase)getExecution(user, execId);
		final HistoryStore hs = (HistoryStore) ServiceRegistrar.get().getServiceOrNull(HistoryStore.class);
		if (hs != null && tracker != null && tracker.getMeta().isHistoryEligible() && !tracker.canceled()) {
			if(log.isEnabledFor(Level.DEBUG))
				log.debug("History: execution completed " + execId);
			History his = buildHistory(tracker, false, null, null, null, null, result);
			hs.writeHistory(user, his);
			tracker.setHistoryWritten();
		}
	}
	
	/**
	 * Writes under the user stored in the tracker's ExecutionInfo, with the canceled flag set.
	 */
	private void markCanceledInHistory(ExecutionTrackerBase tracker) {
		final HistoryStore hs = (HistoryStore) ServiceRegistrar.get().getServiceOrNull(HistoryStore.class);
		if (hs != null && tracker != null && tracker.getMeta().isHistoryEligible()) {
			if(log.isEnabledFor(Level.DEBUG))
				log.debug("History: execution canceled " + tracker.getMeta().getExecutionInfo().getExecutionId());
			History his = buildHistory(tracker, true, null, null, null, null, null);
			hs.writeHistory(tracker.getMeta().getExecutionInfo().getUser(), his);
			tracker.setHistoryWritten();
		}
	}
	
	/**
	 * Before running, a sub-execution whose root has been canceled returns early; the finally
	 * block still uncaches it and releases the monitor. Failures are turned into LocException,
	 * reported, and rethrown.
	 */
	private void runCommand(
		final EngineCommand command, 
		ExecutionMonitor monitor,
		final ExecutionTrackerBase tracker,
		ExecutionTrackerBase parentTracker) throws Error {
		final ExecutionInfo executionInfo = tracker.getMeta().getExecutionInfo();
		String eid = executionInfo.getExecutionId();
		final User user = executionInfo.getUser();
		try {	
			String root = getRootExecution(user, eid);									
			// A null root, when some ancestor is no longer tracked, or a root equal to this id
			// skips the cancel check.
			if (root != null && !eid.equals(root)) {
				ExecutionTrackerBase rootTracker = (ExecutionTrackerBase)getExecution(user, root);
				if (rootTracker.canceled()) {
					if(log.isEnabledFor(Level.INFO))
						log.info("Give up running " + eid + " as parent execution " + root + " was canceled.");
					return;					
				}
			}
			tracker.notifyStart();
			command.run(tracker);
			// Continuation-passing commands send END_EXECUTION from their continuation instead.
			if (!isContinuationPassingCommand(command)) {
				final NotificationProducer service = 
					(NotificationProducer) ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
				if(service != null) 
					service.notify(new UserEvent(EventType.END_EXECUTION, user, eid));
			}
		} catch (final RuntimeException e) {
			// Both RuntimeException and Error go through the same conversion and reporting before
			// being rethrown.
			throw toLocException(command, monitor, executionInfo, e);
		} catch (final Error e) {
			throw toLocException(command, monitor, executionInfo, e);
		} finally {
			// For continuation-passing commands the continuation does the untracking; realtime
			// commands stay tracked after the run.
			if(!isContinuationPassingCommand(command))
			{
				if(!command.isRealtimeExecution())
				{
					if(log.isEnabledFor(Level.DEBUG))
						log.debug("AnalyticEngine.runCommand: isRealtimeExecution = false");
					uncache(user, eid);
					if (parentTracker != null)
						parentTracker.removeSubExecution(eid);
				}
				else if(log.isEnabledFor(Level.DEBUG))
					log.debug("AnalyticEngine.runCommand: isRealtimeExecution = true");
			}
			// Release runs on every path, including the early return and failures.
			monitor.onRelease();
		}
	}

	/**
	 * EvaluationExceptions from commands that ask for line info get a LocException whose localized
	 * message is the line info followed by the original message; anything else goes through
	 * wrapException.
	 */
	private LocException toLocException(
		final EngineCommand command, ExecutionMonitor monitor, final ExecutionInfo executionInfo,
		final Throwable e) {
		LocException aeexp = null;
		if (e instanceof EvaluationException && command.isIncludeLineInfo()) { 
			final String lineInfo = ((EvaluationException)e).getLineInfo();
			aeexp = new LocException(((EvaluationException)e).getLocMsg()) { 
				public String getLocalizedMessage(Locale l) {
					return lineInfo + ((EvaluationException)e).getLocalizedMessage(l);
				}
			};		
		} else
			aeexp = wrapException(e);			
		// Commands can suppress this error log, but notification and history still happen.
		if (!command.preventCoreFailureLogging() && log.isEnabledFor(Level.ERROR))
			log.error("Execution " + executionInfo.getExecutionId() + " failed: ", aeexp);
		// A failure while reporting is only logged at debug, so the original failure is still
		// returned to be thrown.
		try {
			notifyError(executionInfo, monitor, aeexp);
		} catch (Exception ex) {
			if(log.isEnabledFor(Level.DEBUG))
				log.debug("Cannot mark error in history due to: " + ex.getLocalizedMessage());
		}
		return aeexp;
	}	
	
	/**
	 * Does nothing when the tracker is already untracked or canceled. Otherwise it writes the
	 * error history, sends EXECUTION_ERROR with the message localized in the execution locale, and
	 * calls the monitor's onError.
	 */
	private void notifyError(final ExecutionInfo ei, ExecutionMonitor monitor, LocException e) {
		User user = ei.getUser();
		String eid = ei.getExecutionId();
		ExecutionTrackerBase tracker = (ExecutionTrackerBase)getExecution(user, eid);
		if (tracker != null && !tracker.canceled()) {
			markErrorInHistory(user, eid, e);
			final NotificationProducer service = 
				(NotificationProducer) ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
			if(service != null) 
				service.notify(new UserEvent(EventType.EXECUTION_ERROR, user, eid, e.getLocalizedMessage(ei.getLocale())));
			monitor.onError(e);
		}
    }

	/**
	 * A LocException is returned unchanged. Any other throwable becomes a LocException with the
	 * failure-with-reason code, carrying its localized message and keeping it as cause.
	 */
	private LocException wrapException(final Throwable e) throws LocException {
		if (e instanceof LocException) 
			return (LocException) e;
		return  
			new LocException(
				new LocMsg(ApplicationCode.ANALYTIC_EXECUTION_FAILED_WITH_REASON, new Object[] { e.getLocalizedMessage() }), e);
	}

	private boolean isContinuationPassingCommand(EngineCommand command) {
		return command instanceof ContinuationEnginePassing;
	}
	
	private void setPrerequisites(final ExecutionInfo info, 
			final EngineCommand command, final ExecutionTrackerBase parentTracker, final ExecutionMonitor monitor) {
		// Execution-aware commands receive the same ExecutionInfo that the tracker holds.
		if (command instanceof ExecutionAwareCommand)
			((ExecutionAwareCommand)command).setExecutionInfo(info);

		if(isContinuationPassingCommand(command)) {
			final User user = info.getUser();
			final String eid = info.getExecutionId();
			
			((ContinuationEnginePassing)command).setContinuation(
				new Function1Unit<Throwable>() {
					// A null throwable means success and sends END_EXECUTION. A RuntimeException
					// is wrapped and reported, and an Error is reported with the generic failure
					// code. Any other throwable gets no error report, only the cleanup below.
					public void apply(Throwable t) {
						try {
							NotificationProducer service = 
								(NotificationProducer) ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
							if (service != null && t == null)
								service.notify(new UserEvent(EventType.END_EXECUTION, user, eid));
							if (t instanceof RuntimeException) {
								LocException aeexp = wrapException(t);
								if(log.isEnabledFor(Level.ERROR))
									log.error("Execution " + eid + " failed: ", aeexp);
								notifyError(info, monitor, aeexp);
							} else if (t instanceof Error) {
								notifyError(info, monitor, 
									new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, t, new Object[] {}));
							}
						} finally {
							// Cleanup here covers only the tracker table and the parent link; the
							// monitor release comes from runCommand's finally once run returns.
							if(!command.isRealtimeExecution())
							{
								if(log.isEnabledFor(Level.DEBUG))
									log.debug("AnalyticEngine.setPrerequistes: isRealtimeExecution = false");
								uncache(user, eid);
								if (parentTracker != null)
									parentTracker.removeSubExecution(eid);
							}
						}
					}

		});
		}
	}

	private void cache(User user, ExecutionTrackerBase tracker) {
		final String eid = tracker.getMeta().getExecutionInfo().getExecutionId();
		if (log.isEnabledFor(Level.DEBUG))
			log.debug("Track execution " + eid + " on parent " + tracker.getParentExecutionId());

		// The user's map is created when missing and the tracker is added to it in one atomic
		// step, so a concurrent uncache cannot remove the map in between.
		executions.compute(user, (u, userExecs) -> {
			if (userExecs == null)
				userExecs = new ConcurrentHashMap<String, ExecutionTrackerBase>();
			// An existing tracker with the same id is replaced.
			userExecs.put(eid, tracker);
			return userExecs;
		});
		
		if (log.isEnabledFor(Level.DEBUG))
			log.debug("User " + user + " executions " + executions.get(user));
	}

	private void uncache(User user, String exec) {
		if (log.isEnabledFor(Level.DEBUG))
			log.debug("Untrack execution " + exec);

		// Does nothing when the user has no map.
		executions.computeIfPresent(user, (u, userExecs) -> {
			userExecs.remove(exec);
			// Dropping the user's map once it is empty keeps getRunningUsers limited to users with
			// live executions.
			if (userExecs.isEmpty()) {
				if (log.isEnabledFor(Level.DEBUG))
					log.debug("No active executions for user " + user);
				return null;
			}
			return userExecs;
		});
	}	
	
	/**
	 * Drops all users and trackers without cancelling them.
	 */
	private void clear() {
		executions.clear();
	}
	
	/**
	 * Iterates running ids first, from a live view taken when this method is called, then the ids
	 * in the history store. The store is looked up each time an iterator is created.
	 */
	public Iterable<String> getExecutions(final User user) {
		final Collection<String> m = getUserExecutions(user);
		return new Iterable<String>() {
			public Iterator<String> iterator() {
				return new Iterator<String>() {
					HistoryStore hs = (HistoryStore) ServiceRegistrar.get().getServiceOrNull(HistoryStore.class);
					Iterator<String> histExecutions = null;
					Iterator<String> runningExecutions;
					
					{
						if (hs != null)
							histExecutions = hs.getHistoryExecutionIds(user).iterator();
						runningExecutions = (m != null && histExecutions != null ? m.iterator() : (new ArrayList<String>(0)).iterator());
					}
				
					public boolean hasNext() {
						return runningExecutions.hasNext() ? true : (histExecutions != null && histExecutions.hasNext());
					}

					public String next() {
						return runningExecutions.hasNext() ? runningExecutions.next() : histExecutions.next();
					}

					public void remove() {
						throw new UnsupportedOperationException();
					}	
				};
			}
		};
	}
	
	/**
	 * Start and end times are read from the tracker on each call, so a record built before the run
	 * ends reports the tracker's current times. All other fields are fixed at build time, and the
	 * execution info comes from the tracker's metadata.
	 */
	private History buildHistory(
		final ExecutionTrackerBase tracker, 
		final boolean canceled, 
		final String errorMsg, 
		final String explain, 
		final String error, 
		final String subCode, 
		final ExecutionResults results) {
		final TrackerMeta meta = tracker.getMeta();
		return new History() {
			public long getStartTime() {
				return tracker.getStartTime();
			}
			public long getEndTime() {
				return tracker.getEndTime();
			}
			public String getErrorMessage() {
				return errorMsg;
			}
			public String getErrorId() {
				return error;
			}
			public String getSubCode() {
				return subCode;
			}
			public ExecutionResults getResults() {
				return results;
			}
			public boolean isCanceled() {
				return canceled;
			}
			public ExecutionInfo getExecutionInfo() {
				return meta.getExecutionInfo();
			}			
			public String explain() {
				return explain;
			};			
		}; 
	}

}
