/*
 * Prepares one ASL program run for the local client and turns the orchestrator's callbacks into
 * client-side listener calls. The constructor works in a fixed order: it resolves the user's
 * executions folder under the configured root, checks that any named project exists, builds the
 * StartAslExecution command, seeds a status object and then installs a monitor. That order ensures
 * the monitor's callbacks find a status to update. The monitor writes results, messages, errors
 * and cancellation into that shared status and passes each event first to the main listener, then
 * to any extra listeners registered under the execution id.
 */
package com.qualara.ae.taclient.local;

import com.qualara.ae.asl.compiler.AslHooks;
import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.exception.ProjectApiException;
import com.qualara.ae.client.meta.DetailedErrorListener;
import com.qualara.ae.client.meta.ExecutionInfo;
import com.qualara.ae.client.meta.ExecutionListener;
import com.qualara.ae.client.meta.ExecutionResult;
import com.qualara.ae.client.meta.ExecutionResults;
import com.qualara.ae.client.meta.ExtendedExecutionListener;
import com.qualara.ae.client.meta.IntermediateResultsExecutionListener;
import com.qualara.ae.client.meta.JobInfo;
import com.qualara.ae.client.meta.JobListener;
import com.qualara.ae.client.meta.OnReleaseExtendedExecutionListener;
import com.qualara.ae.client.meta.Progress;
import com.qualara.ae.client.meta.ProgressImpl;
import com.qualara.ae.client.meta.ProjectInfo;
import com.qualara.ae.client.meta.RealTimeExecutionInfo;
import com.qualara.ae.client.meta.RecordExecutionListener;
import com.qualara.ae.client.meta.StatusCode;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionMonitor;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.orchestrator.commands.StartAslExecution;
import com.qualara.ae.orchestrator.commands.def.EngineCommand;
import com.qualara.ae.orchestrator.commands.def.ExecutionAwareCommand;
import com.qualara.ae.orchestrator.engine.ExecutionMonitorBase;
import com.qualara.ae.orchestrator.engine.realtime.RealtimeRecordChannel;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.RecordChannelLocInfo;
import com.qualara.analyticframework.api.listeners.RecordListener;
import com.qualara.datarecord.Record;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.config.ConfigScope;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.i18n.JobLocMsg;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.util.List;
import java.util.Locale;
import java.util.Properties;

public class ExecutionContext {

	private String projectName;
	private Path fullPath;
	/**
	 * Equal to fullPath once construction finishes; it is the folder the command runs in and the
	 * base that results are converted against.
	 */
	private Path contextPath;
	private EngineCommand exec;
	/**
	 * Replaced in the constructor before the monitor is created; every monitor callback updates
	 * this one object, so pollers and listeners see the same state.
	 */
	private ExecutionStatusImpl returnStatus = null;
	private ExecutionMonitor monitor;
	private long startTime;

	/**
	 * Holds whatever ConfigScope.REF returned while the constructor ran.
	 */
	private Properties ctx;
	/**
	 * Starts as the requested program text and is overwritten with the built command's own program
	 * when that command is a StartAslExecution.
	 */
	private String program;
	private ExecutionInfo execution;
	private User user;
	private ExecutionListener executionListener;
	
	public String getProgram() {
		return program;
	}

	public String getProjectName() {
		return projectName;
	}

	public Path getFullPath() {
		return fullPath;
	}

	public Path getContextPath() {
		return contextPath;
	}

	public EngineCommand getExec() {
		return exec;
	}

	public ExecutionStatusImpl getReturnStatus() {
		return returnStatus;
	}

	public long getStartTime() {
		return startTime;
	}

	public ExecutionInfo getExecution() {
		return execution;
	}

	public ExecutionListener getExecutionListener() {
		return executionListener;
	}

	/**
	 * Takes user and locale from the API object and passes a null id, so a fresh GUID is generated
	 * if the built command carries no execution info.
	 */
	public ExecutionContext(LocalTaClientApi taAPI, ExecutionInfo execution, final ExecutionListener executionListener) {
		this(taAPI.getUser(), execution, executionListener, taAPI.getLocale(),null);
	}

	public ExecutionContext(final User userIn,
			ExecutionInfo execution, final ExecutionListener executionListener, Locale locale,String execIDIn) {

		this.user = userIn;
		this.executionListener = executionListener;
		projectName = execution.getProject();

		// Example: a root folder of /data and a consumer named c1 give /data/c1/.executions, made
		// absolute.
		fullPath = new Path(Config.getString("root.folder.path")).concat(new Path(user.getConsumer().getName())).concat(new Path(".executions"))
				.asAbsolute();
		contextPath = fullPath;

		// A null or empty project name skips the check so project-less programs can run; otherwise
		// a missing project aborts construction with PROJECT_NOT_FOUND before any command is
		// built.
		if (projectName != null && !projectName.isEmpty()) {
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			ProjectApi localPrj = serv.getClient(user, execution.getLocale()).getProjectApi();
			ProjectInfo project = localPrj.getProject(projectName);
			if (project == null) {
				throw new ProjectApiException(ApplicationCode.PROJECT_NOT_FOUND, projectName);
			}
		}

		program = execution.getProgram();
		this.execution = execution;
		// Hooks are passed only when the execution info itself implements AslHooks, and records
		// are forwarded only to a RecordExecutionListener, which receives just the record without
		// its id or channel name.
		StartAslExecution.Builder tobuild = OrchestratorUtils.makeAslExecutionBuilder().setAsl(execution.getProgram())
				.setAslHooks(execution instanceof AslHooks ? (AslHooks) execution : null).setContextPath(contextPath)
				.setProjectName(projectName).setLocale(execution.getLocale()).setDescription(execution.getDescription()).setHistoryEligible(true).setAsync(execution.isAsynchronous())
				.setCoreDump(execution.coreDump()).setResumeExecutionId(execution.getResumeExecutionId()).setIncludeLineInfo(execution.isIncludeLineInfo())
				.setRecordListener(executionListener instanceof RecordExecutionListener ? new RecordListener() {
					RecordExecutionListener rl = (RecordExecutionListener) executionListener;

					@Override
					public void onRecord(String id, String channelName, Record rec) {
						rl.onRecord(rec);
					}

				} : null);
		// Taken before the command is built; the status reports this same value from getStartTime.
		startTime = System.currentTimeMillis();
		// Real-time runs get an input record channel named "in", typed by the caller's input data
		// model.
		if (execution instanceof RealTimeExecutionInfo) {
			tobuild = tobuild.setApplicationData(new RecordChannelLocInfo(new RealtimeRecordChannel("in", ((RealTimeExecutionInfo) execution).getInputDataModel())));
		}
		exec = tobuild.build();

		// The status must exist before setMonitor runs, because every monitor callback
		// dereferences returnStatus.
		setExecutionStatus(locale, execution, startTime);
		setMonitor(executionListener, execution, locale);
		ctx = ConfigScope.REF.getValue();
		final EngineCommand command = exec;
		if (command instanceof StartAslExecution) {
			program = ((StartAslExecution) command).getProgram();
		}
		com.qualara.ae.executionshelldef.ExecutionInfo ei = command.getExecutionInfo();
		// When the command has no execution info yet, one is built from the command's own fields
		// using the caller's id or a new GUID, and it is attached only if the command is
		// execution-aware.
		if (ei == null) {
			String execId = null;
			if (execIDIn == null) {
				execId = StringUtils.generateGUID();
			}else{
				execId =execIDIn;
			}
			final String execIdF = execId;
			// Anonymous subclass whose initializer block fills the inherited fields.
			ei = new com.qualara.ae.executionshelldef.ExecutionInfo(){{
				this.executionId = execIdF;
				this.user = userIn;
				this.contextPath = command.getContextPath();
				this.description = command.getDescription();
				this.locale = command.getLocale();
				this.projectName = command.getProjectName();
			}};
			if (command instanceof ExecutionAwareCommand){
				((ExecutionAwareCommand) command).setExecutionInfo(ei);
			}
		}

	}

	public Properties getCtx() {
		return ctx;
	}

	public User getUser() {
		return user;
	}

	/**
	 * Both variants report the same start time, description and project. Asynchronous runs report
	 * 0 progress because they are still running when the constructor returns; synchronous ones
	 * report 1.0.
	 */
	private void setExecutionStatus(Locale locale, final ExecutionInfo execution, final long startTime) {
		if (execution.isAsynchronous()) {
			returnStatus = new ExecutionStatusImpl() {

				@Override
				public long getStartTime() {
					return startTime;
				}

				@Override
				public Progress getProgress() {
					return new ProgressImpl(0f);
				}

				@Override
				public String getDescription() {
					return execution.getDescription();
				}

				@Override
				public String getProject() {
					return projectName;
				}

				@Override
				public ExecutionResults getIntermediateResults() {
					return null;
				}
			};
		} else {
			returnStatus = new ExecutionStatusImpl() {

				public long getStartTime() {
					return startTime;
				}

				public Progress getProgress() {
					return new ProgressImpl(1.0f);
				}

				public String getDescription() {
					return execution.getDescription();
				}

				public String getProject() {
					return projectName;
				}

				@Override
				public ExecutionResults getIntermediateResults() {
					return null;
				} 
			}; 
		}
		// Both variants start with the completed code; later monitor callbacks overwrite it with
		// an error or cancellation code.
		returnStatus.setComplete(locale);
	}


	/**
	 * Set by onSuccess, onError and onCancel so later progress events are dropped; nothing resets
	 * it.
	 */
	protected boolean ivJobEnded = false;

	public ExecutionMonitor getMonitor() {
		return monitor;
	} 

	/**
	 * Success, intermediate results, release, error, progress and cancel are synchronized on the
	 * monitor, which orders the ivJobEnded check in onProgress against the terminal events;
	 * onMessage and onInit are not synchronized.
	 */
	public void setMonitor(final ExecutionListener executionListener, final ExecutionInfo execution, final Locale locale) {

		this.monitor = new ExecutionMonitorBase() {
			@Override
			public synchronized void onSuccess(com.qualara.ae.executionshelldef.ExecutionResults results) {
				ivJobEnded = true;
				// Orchestrator results are converted against the context path and user before
				// being stored, so listeners receive the same ExecutionResults object the status
				// holds.
				List<ExecutionResult> resultsList = LocalTaClientApi.orchestratorResultsToApiResults(results, contextPath, user);
				final ExecutionResults curResults = new ExecutionResults(resultsList);
				returnStatus.setResult(curResults);
				if (executionListener != null) {

					forEachListener(returnStatus.getExecutionId(), executionListener, new Function1Unit<ExecutionListener>() {
						@Override
						public void apply(ExecutionListener l) {
							l.onSuccess(curResults);
						}
					});
				}
			}

			@Override
			public synchronized void onIntermediateResults(com.qualara.ae.executionshelldef.ExecutionResults results) {
				List<ExecutionResult> resultsList = LocalTaClientApi.orchestratorResultsToApiResults(results, contextPath, user);
				final ExecutionResults curResults = new ExecutionResults(resultsList);
				// Intermediate results replace the stored result just as final ones do, but only
				// IntermediateResultsExecutionListener implementations are notified.
				returnStatus.setResult(curResults);
				if (executionListener != null) {

					forEachListener(returnStatus.getExecutionId(), executionListener, new Function1Unit<ExecutionListener>() {
						@Override
						public void apply(ExecutionListener l) {
							if (l instanceof IntermediateResultsExecutionListener) {
								((IntermediateResultsExecutionListener) l).onIntermediateResults(curResults);
							}
						}
					});
				}
			}

			@Override
			public synchronized void onRelease() {
				if (executionListener != null) {

					forEachListener(returnStatus.getExecutionId(), executionListener, new Function1Unit<ExecutionListener>() {
						@Override
						public void apply(ExecutionListener l) {
							if (l instanceof OnReleaseExtendedExecutionListener) {
								((OnReleaseExtendedExecutionListener) l).onRelease();
							}
						}
					});
				}
			}

			@Override
			public synchronized void onError(final LocException cause) {
				ivJobEnded = true;
				// Builds a StatusCode from the cause's code and subcode. Its message is localised
				// to the given locale, or to English when none was given, and explain carries the
				// raw exception message.
				final String code = cause.getLocMsg().getCode();
				final String message;
				String locMessage = null;
				if (locale != null) {
					locMessage = cause.getLocalizedMessage(locale);
				} else {
					locMessage = cause.getLocalizedMessage(Locale.ENGLISH);
				}
				message = locMessage;
				final String explain = cause.getMessage();
				final String subCode = cause.getLocMsg().getSubCode();
				StatusCode statusCodeError = new StatusCode() {

					@Override
					public String getCode() {
						return code;
					}

					@Override
					public String getMessage() {
						return message;
					}

					@Override
					public String getSubCode() {
						return subCode;
					}

					@Override
					public String explain() {
						return explain;
					}

				};

				returnStatus.setStatusCode(statusCodeError);
				returnStatus.setMessage(message);
				if (executionListener != null && cause != null && cause.getLocMsg() != null) {
					forEachListener(returnStatus.getExecutionId(), executionListener, new Function1Unit<ExecutionListener>() {
						@Override
						public void apply(ExecutionListener l) {
							// Detailed listeners also receive the subcode; other listeners get
							// code, localised message and raw message.
							if (l instanceof DetailedErrorListener) {
								((DetailedErrorListener) l).onDetailedError(code, subCode, message, cause.getMessage());
							} else {
								l.onError(code, message, cause.getMessage());
							}
						}
					});
				}
			}

			@Override
			public synchronized void onProgress(final ExecutionProgress progress) {
				// Once success, error or cancel has arrived, progress is ignored, so listeners
				// never see progress after a terminal event.
				if (ivJobEnded) {
					return;
				}
				if (progress != null) {
					if (executionListener != null) {
						forEachListener(returnStatus.getExecutionId(), executionListener, new Function1Unit<ExecutionListener>() {
							@Override
							public void apply(ExecutionListener l) {
								// The wrapper reads the percent from the orchestrator's progress
								// object each time it is asked.
								l.onProgress(new Progress() {
									@Override
									public float getPercent() {
										return progress.getPercent();
									}
								});
							}
						});
					}
				}
			}

			@Override
			public void onMessage(final LocMsg message) {
				// Localised with the execution's own locale, not the locale passed to setMonitor,
				// and stored as the status message before any listener runs.
				final String msg = message.getLocalizedMessage(execution.getLocale());
				final String code = message.getCode();
				final LocMsg rcvMsg = message;
				returnStatus.setMessage(msg);
				if (message != null) {
					if (executionListener != null) {
						forEachListener(returnStatus.getExecutionId(), executionListener, new Function1Unit<ExecutionListener>() {
							@Override
							public void apply(ExecutionListener l) {
								// Job messages become a JobInfo with start, end, id and URL for a
								// JobListener. A JobListener that receives a non-job message falls
								// through: extended listeners get code plus text, and all others
								// get text only.
								if (l instanceof JobListener && rcvMsg instanceof JobLocMsg) {
									JobLocMsg jobMsg = (JobLocMsg) rcvMsg;
									JobListener jl = (JobListener) l;
									JobInfo ji = new JobInfo();
									ji.setStartTime(jobMsg.getStart());
									ji.setEndTime(jobMsg.getEnd());
									ji.setJobId(jobMsg.getJobId());
									ji.setJobUrl(jobMsg.getJobUrl());
									jl.onJobInfo(ji);
								} else if (l instanceof ExtendedExecutionListener) {
									((ExtendedExecutionListener) l).onMessageExtended(code, msg);
								} else {
									l.onMessage(msg);
								}
							}
						});
					}

				}
			}

			@Override
			public void onInit(com.qualara.ae.executionshelldef.ExecutionInfo eInfo) {
				// The id is stored first because forEachListener looks up extra listeners by the
				// status's id, which is null until onInit.
				final String id = eInfo.getExecutionId();
				returnStatus.setExecutionId(id);
				if (executionListener != null) {
					forEachListener(returnStatus.getExecutionId(), executionListener, new Function1Unit<ExecutionListener>() {
						@Override
						public void apply(ExecutionListener l) {
							l.onInit(id.toString());
						}
					});
				}

			}

			@Override
			public synchronized void onCancel() {
				ivJobEnded = true;
				// Replaces the current status code with the cancelled code, whose message is
				// localised when it is read.
				returnStatus.setCancelled(true, locale);
				if (executionListener != null) {
					forEachListener(returnStatus.getExecutionId(), executionListener, new Function1Unit<ExecutionListener>() {
						@Override
						public void apply(ExecutionListener l) {
							l.onCancel();
						}
					});
				}
			}
		};
	}

	/**
	 * The main listener is called first, then each listener registered in LocalTaClientApi under
	 * the id, in list order. An id with no entry calls only the main listener.
	 */
	private void forEachListener(String executionId, ExecutionListener mainListener, Function1Unit<ExecutionListener> f) {
		f.apply(mainListener);
		List<ExecutionListener> list = LocalTaClientApi.getListeners().get(executionId);
		if (list != null) {
			for (ExecutionListener e : list) {
				f.apply(e);
			}
		}

	}

}
