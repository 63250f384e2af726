/*
 * Runs engine commands for users and keeps a per-user table of live execution trackers, so that
 * commands can be looked up, cancelled and reported on while they run. execute hands each command
 * to work, which builds its ExecutionInfo, a composite monitor and a tracker, caches the tracker,
 * writes a start record to history and then runs runCommand either on the calling thread or on the
 * shared thread pool. runCommand listens for completion and progress notifications, skips child
 * executions whose root was cancelled, and turns failures into LocException, which is recorded in
 * history and passed to the monitor. Trackers leave the cache through cleanupHandler or, for
 * continuation-passing commands, through the continuation. Status and listing queries read the
 * live cache first and fall back to the HistoryStore service.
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
import com.qualara.ae.notification.NotificationRegistrar;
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
import com.qualara.ae.orchestrator.notification.AddressConsumer;
import com.qualara.ae.orchestrator.notification.UnregisterAddress;
import com.qualara.ae.orchestrator.pool.AnalyticThreadPool;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.ae.sharedobjectmodel.locations.CompositeLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.mapreduce.MapReduceRegistrar;
import com.qualara.mapreduce.job.JobRunner;
import com.qualara.mapreduce.job.Terminateable;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Function0Unit;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;
import com.qualara.utilities.thread.ThreadScope;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AnalyticEngine implements Closeable {
	private final static Logger log = LogManager.getLogger(AnalyticEngine.class);

	/**
	 * Set only at the end of init and cleared first in close, so a second init call is skipped
	 * until close has run.
	 */
	private volatile boolean ready = false;

	private AnalyticEngineConfig config;
	private AnalyticEngineEnvironment environment;
	/**
	 * Outer key is the user, inner key the execution id. cache adds entries and uncache removes
	 * them, dropping a user's inner map once it is empty, so every user key present has at least
	 * one tracked execution; clear empties it on close.
	 */
	private final ConcurrentHashMap<User, ConcurrentHashMap<String, ExecutionTrackerBase>> executions = new ConcurrentHashMap<User, ConcurrentHashMap<String, ExecutionTrackerBase>>();

	public AnalyticEngine() {
		super();
	}

	/**
	 * Init config and environment.
	 */
	public void initEnvironment(AnalyticEngineConfig config) {
		// Replaces any previous config and environment without checking ready; init calls this
		// only on its first, not-yet-ready path.
		this.config = config;
		this.environment = new EngineEnvironmentImpl(config);
	}

	/**
	 * Init engine.
	 */
	public void init(AnalyticEngineConfig config) {

		if (ready) {
			if (log.isEnabled(Level.INFO)) {
				log.info("Engine already initialized. Skip initialization...");
			}
			return;
		}

		initEnvironment(config);

		// The pool size defaults to 30; zero or a negative value skips pool initialisation
		// entirely, and the pool is fixed-size unless configured otherwise.
		int threadPoolSize = Config.getInt("orchestrator.thread.pool", Integer.valueOf(30));
		if (threadPoolSize > 0)
			AnalyticThreadPool.get().init(threadPoolSize, Config.getBoolean("orchestrator.thread.pool.fixed", true));

		ModuleDescriptor moduleDescriptor = new OrchestratorModule().getModuleDescriptor();
		if (log.isEnabled(Level.INFO)) {

			log.info("Analytic-Engine ( " + moduleDescriptor.getVersion() + "-" + moduleDescriptor.getBuild() + " ) initialized successfully.");
		}
		this.ready = true;
	}

	/**
	 * Close and clean up engine.
	 */
	@Override
	public void close() {

		// Cleared before cancelling, so a later init call initialises the engine again instead of
		// returning early.
		this.ready = false;

		// SHUTDOWN is not USER, so cancelExecution writes no cancelled record to history for these
		// executions.
		cancelAllExecutions(CancelType.SHUTDOWN);

		// Runs after the cancel loop, because cancelAllExecutions finds trackers through this same
		// map.
		clear();

		this.config = null;
		this.environment = null;

		AnalyticThreadPool.get().shutDown();

	}

	public AnalyticEngineEnvironment getEnvironment() {
		return this.environment;
	}

	public AnalyticEngineConfig getConfig() {
		return this.config;
	}

	/**
	 * Get execution tracker for a user by executionID
	 */
	public ExecutionTracker getExecution(User user, String executionId) {
		// Returns null both when the user has no tracked executions and when the id is not tracked
		// for that user.
		Map<String, ExecutionTrackerBase> e = this.executions.get(user);
		return e != null ? e.get(executionId) : null;
	}

	/**
	 * @return sub executions of a given execution id (if any).
	 *         null if execution with given id doesn't exist or is finished.
	 */
	public Iterable<String> getSubExecutionsOf(User user, String executionId) {
		// The cast holds because only ExecutionTrackerBase instances are stored in the executions
		// map.
		ExecutionTrackerBase t = (ExecutionTrackerBase) this.getExecution(user, executionId);
		if (t != null)
			return t.getSubExecutions();
		return null;
	}

	/**
	 * Get a list of user's executions
	 */
	public Collection<String> getUserExecutions(User user) {
		Map<String, ExecutionTrackerBase> e = this.executions.get(user);

		// A read-only live view of the key set, so executions cached or uncached later are
		// reflected while the caller holds it.
		return e != null ? Collections.<String>unmodifiableCollection(e.keySet()) : null;
	}

	/**
	 * For the given execution id go up the execution chain to find the top-most
	 * parent.
	 *
	 * @return top-most parent execution id, or null if there's no execution with
	 *         given user and executionId
	 */
	public String getRootExecution(User user, String executionId) {
		// Walks parent ids recursively: if C has parent B and B has parent A with no parent,
		// asking for C returns A. If any link in the chain is no longer cached, the lookup of that
		// parent yields null and the whole call returns null.
		ExecutionTrackerBase tracker = (ExecutionTrackerBase) getExecution(user, executionId);
		if (tracker != null) {
			String parent = tracker.getParentExecutionId();
			if (parent == null)
				return executionId;
			return getRootExecution(user, parent);
		}
		return null;
	}

	public Collection<User> getRunningUsers() {
		// Live read-only view; since uncache removes users with no remaining executions, it lists
		// only users that currently have tracked executions.
		return Collections.unmodifiableCollection(this.executions.keySet());
	}

	/**
	 * Cancel an execution by its ID and user.
	 *
	 * @return true, if an execution with the given id exists & canceled, false
	 *         otherwise.
	 */
	public boolean cancelExecution(User user, String execution, CancelType kindOfCancel) {
		if (log.isEnabled(Level.DEBUG))
			log.debug("AnalyticEngine.cancelExecution: execution = " + execution + ", kindOfCancel=" + kindOfCancel);

		try {
			ExecutionTrackerBase tracker = (ExecutionTrackerBase) getExecution(user, execution);
			if (tracker != null) {
				if (log.isEnabled(Level.DEBUG))
					log.debug("AnalyticEngine.cancelExecution: execution = " + execution + ", tracker != null");
				// The tracker receives the cancel kind; only a USER cancel also records the
				// execution as cancelled in history.
				tracker.cancelExecutions(kindOfCancel);

				if (CancelType.USER.equals(kindOfCancel)) {
					if (log.isEnabled(Level.DEBUG))
						log.debug("AnalyticEngine.cancelExecution: execution = " + execution + ", tracker != null" + ", marking canceled");

					this.markCanceledInHistory(tracker);
				}

				// True means a tracker was found and its cancel call returned; any exception
				// raised while cancelling is logged and the method falls through to return false.
				return true;
			}
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR))
				log.error("AnalyticEngine.cancelExecution: caught unexpected excection for job="
						+ execution, e);
		}

		if (log.isEnabled(Level.DEBUG))
			log.debug("AnalyticEngine.cancelExecution: execution = " + execution + ", tracker == null");
		return false;
	}

	/**
	 * Cancel all executions of a user.
	 *
	 * @return list of execution id that failed to cancel (provided they have been
	 *         running), or empty otherwise.
	 */
	public List<String> cancelAllExecutions(User user) {
		List<String> err = new ArrayList<String>();
		Collection<String> e = getUserExecutions(user);
		if (e == null)
			return err;
		// The live key-set view of a ConcurrentHashMap is weakly consistent, so iterating it while
		// executions finish does not throw ConcurrentModificationException.
		for (String id : e) {
			boolean canceled = cancelExecution(user, id, CancelType.USER);
			if (!canceled)
				err.add(id);
		}
		return err;
	}

	/**
	 * Cancel all executions of any user registered in this engine.
	 *
	 * @return list of execution id that failed to cancel (provided they have been
	 *         running), or empty otherwise.
	 */
	public List<String> cancelAllExecutions(CancelType kindOfCancel) {
		List<String> err = new ArrayList<String>();
		// Each cancel uses the given kind; ids whose cancel returned false are collected and
		// returned instead of stopping the loop.
		for (User user : this.executions.keySet()) {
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
	 * Return execution status wrapper for a given execution id
	 */
	public ExecutionStatus getExecutionStatus(String execution, User aUser) {
		// Returns null for a null id or user, and also when the execution is neither tracked nor
		// found in an available history store.
		if (execution == null || aUser == null) {
			return null;
		}

		ExecutionTrackerBase tracker = (ExecutionTrackerBase) getExecution(aUser, execution);
		// Once a final history record has been written, the stored record is preferred over the
		// still-cached tracker.
		if (tracker == null || tracker.getHistoryWritten()) {
			HistoryStore hs = ServiceRegistrar.get().getServiceOrNull(HistoryStore.class);

			if (hs != null) {
				History res = hs.getHistory(aUser, execution);
				if (res != null) {
					return new CompletedExecutionStatus(res);
				}
			}
			return null;
		} else {
			// A live view: progress is read from the tracker on each call, and the history is
			// rebuilt each time without error or results.
			return new ExecutionStatus() {

				@Override
				public ExecutionProgress getProgress() {
					return tracker.getProgress();
				}

				@Override
				public boolean inProgress() {
					return true;
				}

				@Override
				public History getHistory() {
					History h = buildHistory(tracker, false, null, null, null, null, null);
					return h;
				}

			};
		}
	}

	/**
	 * Removes item from history for given user by execution id.
	 *
	 * @param user:      user for which history will be deleted.
	 * @param execution: history record execution id. Cannot be null
	 */
	public boolean removeHistoryItem(User user, String execution) {
		// Returns false when no HistoryStore service is registered.
		HistoryStore hs = ServiceRegistrar.get().getServiceOrNull(HistoryStore.class);
		if (hs != null) {
			return hs.removeHistoryItem(user, execution);
		}
		return false;
	}

	/**
	 * Work on the given EngineCommand.
	 */
	private void work(User userInfo, EngineCommand command, ExecutionMonitor monitor, ExecStrategy strategy) {

		userInfo.implies(Permissions.of(PermissionsDef.EXECUTE));

		String parentId = command.getParentExecutionId();

		// Reuses the id from the command's own ExecutionInfo when one is set; otherwise a fresh
		// GUID is generated.
		String executionId = this.makeExecutionId(command);
		final String execId = executionId;

		// Also registers this id as a sub-execution on the parent tracker, before this execution's
		// own tracker exists or is cached.
		ExecutionTrackerBase parentTracker = getParentTracker(userInfo, parentId, execId);

		if (log.isEnabled(Level.DEBUG))
			log.debug("AnalyticEngine.work: userInfo=" + userInfo + ", subject=" + userInfo.getSubject());

		// Anonymous subclass whose instance initializer fills the info fields from the command.
		final ExecutionInfo ei = new ExecutionInfo() {
			{
				this.executionId = execId;
				this.user = userInfo;
				this.contextPath = command.getContextPath();
				this.description = command.getDescription();
				this.locale = command.getLocale();
				this.projectName = command.getProjectName();
			}
		};
		final User user = ei.getUser();

		// Unregisters the execId + ".cleanup" address, releases the caller's monitor and, for
		// commands that are neither continuation-passing nor realtime, drops the tracker from the
		// cache and from its parent's sub-execution list.
		Function0Unit cleanupHandler = () -> {
			if (log.isEnabled(Level.DEBUG))
				log.debug("AnalytcEngine.cleanupHandler: eid=" + execId);
			NotificationRegistrar registrar = ServiceRegistrar.get().getService(NotificationRegistrar.class);
			registrar.unregisterConsumer(new UnregisterAddress(execId + ".cleanup"));
			monitor.onRelease();

			// Continuation-passing commands are uncached by their continuation in
			// setPrerequisites, and realtime executions stay cached here, so both are skipped.
			if (!isContinuationPassingCommand(command))
				if (!command.isRealtimeExecution()) {
					if (log.isEnabled(Level.DEBUG))
						log.debug("AnalyticEngine.runCommand: isRealtimeExecution = false");
					this.uncache(user, execId);
					if (parentTracker != null) {
						parentTracker.removeSubExecution(execId);
					}
				} else {
					if (log.isEnabled(Level.DEBUG))
						log.debug("AnalyticEngine.runCommand: isRealtimeExecution = true");
				}

		};

		// Combines cleanupHandler, a monitor that writes completed history on success and emits
		// CLEAN_EXECUTION on release, and the caller's monitor. This internal monitor is the one
		// handed to setPrerequisites, the tracker and runCommand.
		ExecutionMonitor internalMonitor = CompositeExecutionMonitor.make(cleanupHandler, new ExecutionMonitorBase() {
			@Override
			public void onSuccess(ExecutionResults results) {
				markCompletedInHistory(userInfo, execId, results);
			}

			@Override
			public void onRelease() {
				NotificationProducer service = ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
				if (service != null) {
					service.notify(new UserEvent(EventType.CLEAN_EXECUTION, userInfo, execId, null, false));
				}
			}

		}, monitor);

		// Runs before the tracker is created, so the command already has its ExecutionInfo and, if
		// continuation-passing, its continuation when it starts.
		setPrerequisites(ei, command, parentTracker, internalMonitor);

		// The command itself serves as the cancel handle, and the program text is stored only for
		// ProgramHolder commands so that it can be written to history.
		final ExecutionTrackerBase tracker = new ExecutionTrackerBase(parentId, internalMonitor, new TrackerMeta() {
			{
				this.executionInfo = ei;
				this.cancelHandle = command;
				this.historyEligible = command.isHistoryEligible();
				if (command instanceof ProgramHolder)
					this.program = ((ProgramHolder) command).getProgram();
			}
		});

		// Must come before markStartedInHistory and before the command runs, because both history
		// writes and cancel requests find the tracker by id in the cache.
		this.cache(userInfo, tracker);
		tracker.notifyInit();
		this.markStartedInHistory(userInfo, command, execId);

		NotificationProducer service = ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
		if (service != null) {
			// The start event carries the command's coreDump output.
			service.notify(new UserEvent(EventType.START_EXECUTION, userInfo, execId, null, command.coreDump()));
		}

		// The strategy decides the thread: execute supplies one that runs inline or submits to the
		// pool depending on command.isAsynchronous.
		strategy.execute(new Function0Unit() {
			@Override
			public void apply() {
				runCommand(command, internalMonitor, tracker, parentTracker);
			}
		});
	}

	private String makeExecutionId(EngineCommand command) {
		ExecutionInfo exid = command.getExecutionInfo();
		String executionId = null;
		if (exid != null) {
			executionId = exid.getExecutionId();
		}
		if (executionId == null) {
			executionId = StringUtils.generateGUID();
		}
		return executionId;
	}

	/**
	 * Returns null when there is no parent id or the parent is not cached. In that case the child
	 * runs unlinked, and because its tracker still holds the parent id, getRootExecution returns
	 * null for it, so the root-cancel check in runCommand is skipped.
	 */
	private ExecutionTrackerBase getParentTracker(User userInfo, String parentId, final String execId) {
		ExecutionTrackerBase parentTracker = null;
		if (parentId != null) {
			if (log.isEnabled(Level.DEBUG))
				log.debug("Execution " + execId + " has parent " + parentId);
			parentTracker = (ExecutionTrackerBase) getExecution(userInfo, parentId);
			if (log.isEnabled(Level.DEBUG))
				log.debug("Parent tracker " + parentTracker);
			if (parentTracker != null)
				parentTracker.addSubExecution(execId);
		}
		return parentTracker;
	}

	/**
	 * Runs EngineCommand either synchronously or asynchronously.
	 *
	 * @throws LocException ,if a synchronous execution failed for some reason (except cancel).
	 */
	public void execute(final User userInfo, final EngineCommand command, final ExecutionMonitor monitor) {
		// Used only for debug logging; work reads the execution info from the command again.
		final ExecutionInfo info = command.getExecutionInfo();
		if (info == null) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug(
						"AnalyticEngine.execute: command realtime = " + command.isRealtimeExecution() + ", execinfo=null");
			}
		} else {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("AnalyticEngine.execute: command realtime = " + command.isRealtimeExecution() + ", guid="
						+ command.getExecutionInfo().getExecutionId());
			}
		}
		this.work(userInfo, command, monitor, new ExecStrategy() {
			@Override
			public void execute(final Function0Unit f) {
				// Both branches bind the user through UserScope for the duration of the action. In
				// async mode runCommand runs on a pool thread, so its exceptions do not reach the
				// caller of execute.
				if (command.isAsynchronous()) {
					AnalyticThreadPool.get().submit(new Runnable() {

						@Override
						public void run() {
							UserScope.get().doWith(userInfo, new ThreadScope.Scope<Void>() {
								@Override
								public Void apply() {
									if (log.isEnabled(Level.DEBUG))
										log.debug("Running the command " + command + " in async mode");
									f.apply();
									return null;
								}
							});
						}
					});
				} else {
					UserScope.get().doWith(userInfo, new ThreadScope.Scope<Void>() {
						@Override
						public Void apply() {
							if (log.isEnabled(Level.DEBUG))
								log.debug("Running the command " + command + " in sync mode");
							f.apply();
							return null;
						}
					});
				}
			}

		});
	}

	/**
	 * Lets work run the same setup for every command while the caller chooses how the final
	 * runCommand step is scheduled.
	 */
	private interface ExecStrategy {
		void execute(Function0Unit action);
	}

	/**
	 * Writes an initial record with no error, explanation or results, and stores the program text
	 * as an ".asl" entry for that execution. The history-written flag is left unset, so status
	 * queries still use the live tracker.
	 */
	private void markStartedInHistory(User user, EngineCommand command, String execId) {
		ExecutionTrackerBase tracker = (ExecutionTrackerBase) getExecution(user, execId);
		HistoryStore hs = ServiceRegistrar.get().getServiceOrNull(HistoryStore.class);
		if (hs != null && tracker != null && tracker.getMeta().isHistoryEligible()) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("History: execution started " + execId);
			}
			History his = this.buildHistory(tracker, false, null, null, null, null, null);
			hs.writeHistory(user, his);
			// write program asl file
			String program = tracker.getMeta().getProgram();
			if (program != null) {
				hs.writeHistoryEntry(user, execId, ".asl", IOUtils.stringToInputStream(program));
			}
		}
	}

	/**
	 * Skipped for cancelled executions. Otherwise the message is localised with the execution's
	 * locale, code and sub-code come from the exception's LocMsg, and setting the written flag
	 * makes later status queries read from the store.
	 */
	private void markErrorInHistory(User user, String execId, LocException cause) {
		if (log.isEnabled(Level.DEBUG)) {
			log.debug("AnalyticEngine.markErrorInHistory: execution failed " + execId);
		}
		ExecutionTrackerBase tracker = (ExecutionTrackerBase) getExecution(user, execId);
		HistoryStore hs = ServiceRegistrar.get().getServiceOrNull(HistoryStore.class);
		if (hs != null && tracker.getMeta().isHistoryEligible() && !tracker.canceled()) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("History: execution failed " + execId + ", writing history");
			}

			String msg = cause.getLocalizedMessage(tracker.getMeta().getExecutionInfo().getLocale());
			History his = this.buildHistory(tracker, false, msg, cause.getMessage(), cause.getLocMsg().getCode(),
					cause.getLocMsg().getSubCode(), null);
			hs.writeHistory(user, his);
			tracker.setHistoryWritten();
		}
	}

	/**
	 * Reached both from the internal monitor's onSuccess and from the ".complete" notification
	 * handler. It is skipped for cancelled executions so that a cancelled record is not replaced
	 * by a completed one.
	 */
	private void markCompletedInHistory(User user, String execId, ExecutionResults result) {
		ExecutionTrackerBase tracker = (ExecutionTrackerBase) getExecution(user, execId);
		HistoryStore hs = ServiceRegistrar.get().getServiceOrNull(HistoryStore.class);
		if (hs != null && tracker != null && tracker.getMeta().isHistoryEligible() && !tracker.canceled()) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("History: execution completed " + execId);
			}
			History his = this.buildHistory(tracker, false, null, null, null, null, result);
			hs.writeHistory(user, his);
			tracker.setHistoryWritten();
		}
	}

	/**
	 * The user comes from the tracker's own execution info, since the cancel path has no separate
	 * user for the record.
	 */
	private void markCanceledInHistory(ExecutionTrackerBase tracker) {
		HistoryStore hs = ServiceRegistrar.get().getServiceOrNull(HistoryStore.class);
		if (hs != null && tracker != null && tracker.getMeta().isHistoryEligible()) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("History: execution canceled " + tracker.getMeta().getExecutionInfo().getExecutionId());
			}
			History his = this.buildHistory(tracker, true, null, null, null, null, null);
			hs.writeHistory(tracker.getMeta().getExecutionInfo().getUser(), his);
			tracker.setHistoryWritten();
		}
	}

	/**
	 * Run command, listening for its completion and progress notifications.
	 */
	private void runCommand(EngineCommand command, ExecutionMonitor monitor, ExecutionTrackerBase tracker,
			ExecutionTrackerBase parentTracker) throws Error {
		ExecutionInfo executionInfo = tracker.getMeta().getExecutionInfo();
		final String eid = executionInfo.getExecutionId();
		final User user = executionInfo.getUser();

		// Builds results holding one CompositeLocInfo for the user, marks the tracker completed
		// and writes completed history, all under the execution's user scope.
		Function1Unit<String[]> completeHandler = (params) -> {
			UserScope.get().doWith(user, new ThreadScope.Scope<Void>() {
				@Override
				public Void apply() {
					if (log.isEnabled(Level.DEBUG))
						log.debug("AnalyticEngine.completeHandler: eid=" + eid);
					ExecutionResults results = new ExecutionResults(new LocInfo[] { new CompositeLocInfo().withUser(user) });
					ConcurrentHashMap<String, ExecutionTrackerBase> m = executions.get(user);
					ExecutionTrackerBase t = (m != null ? m.get(eid) : null);
					t.notifyCompleted(results);
					markCompletedInHistory(user, eid, results);
					return null;
				}
			});
		};

		// Any failure looking up the user's map or the tracker is swallowed, so progress arriving
		// after the execution was uncached is ignored.
		Function1Unit<String[]> progressHandler = (params) -> {
			if (log.isEnabled(Level.DEBUG))
				log.debug("AnalyticEngine.progressHandler: eid=" + eid);
			try {
				executions.get(user).get(eid).notifyProgress(new ExecutionProgress() {

					@Override
					public float getPercent() {
						// The first notification parameter is parsed each time getPercent is
						// called, not when the message arrives.
						return Float.parseFloat(params[0]);
					}
				});
			} catch (Exception e) {

			}
		};

		((NotificationRegistrar) ServiceRegistrar.get().getService(NotificationRegistrar.class))
				.registerConsumer(new AddressConsumer(eid + ".complete", (s) -> {
					// Both consumers are keyed by the execution id with a ".complete" or
					// ".progress" suffix, so notifications sent to those addresses reach this
					// execution's handlers.
					completeHandler.apply(s);
					return null;
				}));

		((NotificationRegistrar) ServiceRegistrar.get().getService(NotificationRegistrar.class))
				.registerConsumer(new AddressConsumer(eid + ".progress", (s) -> {
					if (log.isEnabled(Level.DEBUG))
						log.debug("AnalyticEngine.registerConsumer: ProgressMessage");
					progressHandler.apply(s);
					return null;
				}));
		if (log.isEnabled(Level.DEBUG))
			log.debug("AnalyticEngine.run: Finished registering consumers");

		try {

			// if the root execution was canceled skip running
			String root = getRootExecution(user, eid);
			// Applies only to child executions; a root execution always proceeds. An early return
			// still goes through the finally block, so the monitor is released.
			if (root != null && !eid.equals(root)) {
				ExecutionTrackerBase rootTracker = (ExecutionTrackerBase) getExecution(user, root);
				if (rootTracker.canceled()) {
					if (log.isEnabled(Level.INFO))
						log.info("Give up running " + eid + " as parent execution " + root + " was canceled.");
					return;
				}
			}

			// The tracker is marked started before the command runs and is passed in, so the
			// command can report through it.
			tracker.notifyStart();
			command.run(tracker);
			// Continuation-passing commands send their own END_EXECUTION from the continuation
			// once they actually finish.
			if (!isContinuationPassingCommand(command)) {
				NotificationProducer service = ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
				if (service != null) {
					service.notify(new UserEvent(EventType.END_EXECUTION, user, eid));
				}
			}
		} catch (RuntimeException e) {
			// Both runtime exceptions and errors are converted, recorded and reported before being
			// rethrown as LocException.
			throw toLocException(command, monitor, executionInfo, e);
		} catch (Error e) {
			throw toLocException(command, monitor, executionInfo, e);
		} finally {
			// Only removes the execution from its parent's sub-execution list; removal from the
			// cache is done by cleanupHandler.
			if (!isContinuationPassingCommand(command)) {
				if (!command.isRealtimeExecution()) {
					if (log.isEnabled(Level.DEBUG))
						log.debug("AnalyticEngine.runCommand: isRealtimeExecution = false");
					if (parentTracker != null) {
						parentTracker.removeSubExecution(eid);
					}
				} else {
					if (log.isEnabled(Level.DEBUG))
						log.debug("AnalyticEngine.runCommand: isRealtimeExecution = true");
				}
			}
			// Runs on every path, including the root-cancel early return and failures.
			monitor.onRelease();
		}
	}

	private LocException toLocException(EngineCommand command, ExecutionMonitor monitor,
			ExecutionInfo executionInfo, Throwable e) {
		LocException aeexp = null;
		// Evaluation errors keep their LocMsg and get the line info prepended to every localised
		// message when the command asks for line info; everything else goes through wrapException.
		if (e instanceof EvaluationException && command.isIncludeLineInfo()) {
			final String lineInfo = ((EvaluationException) e).getLineInfo();
			aeexp = new LocException(((EvaluationException) e).getLocMsg()) {
				@Override
				public String getLocalizedMessage(Locale l) {
					return lineInfo + ((EvaluationException) e).getLocalizedMessage(l);
				}
			};
		} else {
			aeexp = wrapException(e);
		}

		// Commands can suppress this error log, but the error is still reported through
		// notifyError.
		if (!command.preventCoreFailureLogging() && log.isEnabled(Level.ERROR)) {
			log.error(
					"Execution " + executionInfo.getExecutionId() + " failed: ",
					aeexp);
		}

		// A failure while reporting is logged only at debug level, so the converted exception is
		// still returned for the caller to throw.
		try {
			this.notifyError(executionInfo, monitor, aeexp);
		} catch (Exception ex) {
			if (log.isEnabled(Level.DEBUG))
				log.debug("Cannot mark error in history due to: " + ex.getLocalizedMessage(), ex);
		}
		return aeexp;
	}

	/**
	 * Received error from the given execution. If the execution was not canceled,
	 * it marks the error in history and passes it to the execution monitor.
	 */
	private void notifyError(ExecutionInfo ei, ExecutionMonitor monitor, LocException e) {
		if (log.isEnabled(Level.DEBUG))
			log.debug("AnalyticEngine.notifyError: execId=" + ei.getExecutionId() + ",locException=" + e);

		User user = ei.getUser();
		String eid = ei.getExecutionId();
		ExecutionTrackerBase tracker = (ExecutionTrackerBase) getExecution(user, eid);
		// mark error only when it was not canceled.
		if (tracker != null && !tracker.canceled()) {
			this.markErrorInHistory(user, eid, e);

			NotificationProducer service = ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
			if (service != null) {
				service.notify(new UserEvent(
						EventType.EXECUTION_ERROR,
						user,
						eid,
						e.getLocalizedMessage(ei.getLocale())));
			}

			monitor.onError(e);
		} else if (tracker != null) {
			if (log.isEnabled(Level.DEBUG))
				log.debug("AnalyticEngine.notifyError: (do not markErrorInHistory) execId=" + ei.getExecutionId()
						+ ", tracker=" + tracker + ", trackerCanceled=" + tracker.canceled());
		} else if (log.isEnabled(Level.DEBUG)) {
			log.debug("AnalyticEngine.notifyError: (do not markErrorInHistory) execId=" + ei.getExecutionId()
					+ ", tracker=null");
		}

	}

	/** Wrap an exception into a LocException */
	private LocException wrapException(Throwable e) throws LocException {
		// Existing LocExceptions are returned unchanged; anything else becomes
		// ANALYTIC_EXECUTION_FAILED_WITH_REASON with its localised message and the original kept
		// as cause.
		if (e instanceof LocException)
			return (LocException) e;
		else {
			return new LocException(new LocMsg(ApplicationCode.ANALYTIC_EXECUTION_FAILED_WITH_REASON,
					e.getLocalizedMessage()), e);
		}
	}

	private boolean isContinuationPassingCommand(EngineCommand command) {
		return command instanceof ContinuationEnginePassing;
	}

	/** Set command prerequisites before the command is submitted for running. */
	private void setPrerequisites(ExecutionInfo info, EngineCommand command, final ExecutionTrackerBase parentTracker,
			final ExecutionMonitor monitor) {
		// Execution-aware commands get the same ExecutionInfo that the tracker and history use.
		if (command instanceof ExecutionAwareCommand) {
			((ExecutionAwareCommand) command).setExecutionInfo(info);
		}

		if (isContinuationPassingCommand(command)) {
			final User user = info.getUser();
			final String eid = info.getExecutionId();

			((ContinuationEnginePassing) command).setContinuation(new Function1Unit<Throwable>() {

				@Override
				public void apply(Throwable t) {
					try {
						NotificationProducer service = ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
						// A null throwable means success and produces END_EXECUTION. Runtime
						// exceptions are wrapped and logged, errors become
						// ANALYTIC_EXECUTION_FAILED, and any other throwable is neither announced
						// nor reported.
						if (service != null && t == null) {
							service.notify(new UserEvent(EventType.END_EXECUTION, user, eid));
						}

						if (t instanceof RuntimeException) {
							LocException aeexp = wrapException(t);
							if (log.isEnabled(Level.ERROR)) {
								log.error(
										"Execution " + eid + " failed: ",
										aeexp);
							}
							notifyError(info, monitor, aeexp);
						} else if (t instanceof Error) {
							notifyError(info, monitor, new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, t));
						}
					} finally {

						// Uncaching happens in finally, so a non-realtime execution leaves the
						// cache even if reporting the outcome throws.
						if (!command.isRealtimeExecution()) {
							if (log.isEnabled(Level.DEBUG))
								log.debug("AnalyticEngine.setPrerequistes: isRealtimeExecution = false");
							uncache(user, eid);
							if (parentTracker != null) {
								parentTracker.removeSubExecution(eid);
							}
						}
					}
				}
			});
		}
	}

	/** Cache execution, so it can be retrieved by id. */
	private void cache(User user, ExecutionTrackerBase tracker) {
		String eid = tracker.getMeta().getExecutionInfo().getExecutionId();
		if (log.isEnabled(Level.DEBUG))
			log.debug("Track execution " + eid + " on parent " + tracker.getParentExecutionId());

		// The user's map is created when missing and the tracker is added to it in one atomic
		// step, so a concurrent uncache cannot remove the map in between.
		executions.compute(user, (u, userExecs) -> {
			// If the same execution id is already cached for the user, the new tracker replaces
			// it.
			if (userExecs == null)
				userExecs = new ConcurrentHashMap<String, ExecutionTrackerBase>();
			userExecs.put(eid, tracker);
			return userExecs;
		});

		if (log.isEnabled(Level.DEBUG))
			log.debug("User " + user + " executions " + executions.get(user));
	}

	/** Remove execution from cache. */
	private void uncache(User user, String exec) {
		if (log.isEnabled(Level.DEBUG))
			log.debug("Untrack execution " + exec);

		// Does nothing for a user with no map; returning null from the function removes the user's
		// key once the last execution is gone.
		executions.computeIfPresent(user, (u, userExecs) -> {
			userExecs.remove(exec);

			if (userExecs.isEmpty()) {
				if (log.isEnabled(Level.DEBUG))
					log.debug("No active executions for user " + user);
				return null;
			}
			return userExecs;
		});
	}

	/** Clean up engine's instance variables */
	private void clear() {
		this.executions.clear();
	}

	/**
	 * Get all executions done or running for a user, wrapped by iterator.
	 */
	public Iterable<String> getExecutions(final User user) {
		// Captured when getExecutions is called, but as a live view, so each iterator reflects
		// executions running at that time.
		final Collection<String> m = getUserExecutions(user);
		return new Iterable<String>() {

			@Override
			public Iterator<String> iterator() {
				return new Iterator<String>() {

					HistoryStore hs;
					Iterator<String> histExecutions = null;
					Iterator<String> runningExecutions;

					{
						hs = ServiceRegistrar.get().getServiceOrNull(HistoryStore.class);
						if (hs != null) {
							histExecutions = hs.getHistoryExecutionIds(user).iterator();
						}

						// Running executions are included only when a history store is available;
						// without one the iterator is empty.
						runningExecutions = m != null && histExecutions != null ? m.iterator()
								: new ArrayList<String>(0).iterator();
					}

					@Override
					public boolean hasNext() {
						// Yields all running ids first, then the ids from history.
						return runningExecutions.hasNext() ? true
								: histExecutions != null && histExecutions.hasNext();
					}

					@Override
					public String next() {
						return runningExecutions.hasNext() ? runningExecutions.next()
								: histExecutions.next();
					}

					@Override
					public void remove() {
						throw new UnsupportedOperationException();
					}
				};
			}

		};
	}

	/**
	 * Error text, explanation, codes, results and the cancel flag are fixed when the record is
	 * built, while start and end times are read from the tracker on each call.
	 */
	private History buildHistory(final ExecutionTrackerBase tracker, final boolean canceled, final String errorMsg,
			final String explain,
			final String error, final String subCode, final ExecutionResults results) {
		final TrackerMeta meta = tracker.getMeta();

		return new History() {

			@Override
			public long getStartTime() {
				return tracker.getStartTime();
			}

			@Override
			public long getEndTime() {
				return tracker.getEndTime();
			}

			@Override
			public String getErrorMessage() {
				return errorMsg;
			}

			@Override
			public String getErrorId() {
				return error;
			}

			@Override
			public String getSubCode() {
				return subCode;
			}

			@Override
			public ExecutionResults getResults() {
				return results;
			}

			@Override
			public boolean isCanceled() {
				return canceled;
			}

			@Override
			public ExecutionInfo getExecutionInfo() {
				return meta.getExecutionInfo();
			}

			@Override
			public String explain() {
				return explain;
			}

			@Override
			public String toString() {
				return "AE_History: executionId=" + getExecutionInfo().getExecutionId() + "errorId="
						+ getErrorId() +
						", errorMessage=" + getErrorMessage() + ", subCode="
						+ getSubCode();
			}

		};
	}

	/**
	 * Terminates the user's session on the Spark runner, if the runner supports it.
	 */
	public void sessionTerminate(User user) {
		if (log.isEnabled(Level.DEBUG))
			log.debug("AnalyticEngine.sessionTerminate: for user=" + user.getName());
		// Looks up the "spark" runner through the MapReduce registrar and builds a runner from it.
		JobRunner sparkRunner = ServiceRegistrar.get().getService(MapReduceRegistrar.class).getMapReduceRunner("spark")
				.build();

		getUserExecutions(user);

		// Runners that do not implement Terminateable are left alone, so the call then does
		// nothing for the user.
		if (sparkRunner != null && sparkRunner instanceof Terminateable)
			((Terminateable) sparkRunner).terminate(user);
	}
}
