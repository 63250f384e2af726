/*
 * Prepares one ASL program run for the local client and turns the engine's callbacks into status
 * updates and listener calls. The constructor resolves the user's executions folder, makes sure
 * the user's folder exists on the "mapreduce" file system provider, and checks that any named
 * project exists. It then builds a StartAslExecution command from the ExecutionInfo and creates
 * the returned status and the execution monitor. The monitor from setMonitor maps init, progress,
 * message, intermediate result, success, error, cancel and release callbacks onto returnStatus. It
 * then calls the main listener plus any listeners LocalAnalyticApi holds for the execution id.
 * ivJobEnded, set on success, error or cancel, silences later progress callbacks.
 */
package com.qualara.ae.client.local;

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
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.NamedFileSystemProvider;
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ExecutionContext {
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

	private String projectName;

	private Path fullPath;

	private Path contextPath;

	private EngineCommand exec;

	/**
	 * Created by setExecutionStatus during construction; the constructor may write a generated
	 * execution id into it, and the monitor's onInit overwrites that id with the engine's.
	 */
	private ExecutionStatusImpl returnStatus=null;

	private ExecutionMonitor monitor;

	private long startTime;

	/**
	 * Properties read from ConfigScope.REF once the command and monitor have been built.
	 */
	private Properties ctx;

	/**
	 * Starts as the ExecutionInfo's program and is replaced by the built StartAslExecution's
	 * program.
	 */
	private String program;

	private ExecutionInfo execution;

	private User user;

	private ExecutionListener executionListener;

	/**
	 * Set by onSuccess, onError and onCancel; once true, onProgress returns without notifying
	 * anyone.
	 */
	protected boolean ivJobEnded = false;

	private static final Logger log = LogManager.getLogger(ExecutionContext.class);


	/**
	 * Takes user and locale from the analytic API and passes a null execution id, so the main
	 * constructor generates a GUID when the command carries no ExecutionInfo.
	 */
	@SuppressWarnings("unused")
	public ExecutionContext(LocalAnalyticApi analyticAPI, ExecutionInfo execution, ExecutionListener executionListener) {
		this(analyticAPI.getUser(),
				execution,
				executionListener,
				analyticAPI.getLocale(),
				null);
	}

	/**
	 * execID may be null, in which case a GUID is generated if the built command has no
	 * ExecutionInfo; an unknown non-empty project name throws ProjectApiException.
	 */
	public ExecutionContext(User userIn, ExecutionInfo execution, ExecutionListener executionListener, Locale locale, String execID) {
        this.user = userIn;
		this.executionListener = executionListener;

		this.projectName = execution.getProject();

        // Create the users root path
        Path rootPath = new Path(Config.getString("root.folder.path"))
                .concat(new Path(user.getConsumer().getName()).concat(new Path(".users")));
        // Example: root.folder.path "/data", consumer "sales" and user "bob" give rootPath
        // /data/sales/.users and fullPath /data/sales/.users/bob/.executions.
        fullPath = rootPath.concat(new Path(user.getName())).concat(new Path(".executions")).asAbsolute();
        if (log.isEnabled(Level.DEBUG))
            log.debug("ExecutionContext.<init>:"+ " fullPath="+ fullPath.asString() + ", execIDIn="+ execID + ", for consumer=" + user.getConsumer().getName() + ", and user=" + user.getName());


        // Make sure the user's folder under the rootPath exists on hdfs

        createUserOwnedFolderInHdfs(rootPath, user);
        
		// The executions folder becomes the command's context path and the base against which the
		// monitor converts engine results.
		contextPath = fullPath;
		
		// Project existence is checked only when a name is given; an unknown project aborts
		// construction with PROJECT_NOT_FOUND before any command is built.
		if (projectName!=null && !projectName.isEmpty()) {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			ProjectApi localPrj=	serv.getClient(user,  execution.getLocale()).getProjectApi();
			ProjectInfo project=localPrj.getProject(projectName);
	
			if (project==null) {
				throw new ProjectApiException(ApplicationCode.PROJECT_NOT_FOUND,projectName);
			}
		}
		
		program = execution.getProgram();
		this.execution = execution;
		
		// ASL hooks are passed only when the execution object also implements AslHooks. A record
		// listener is wired only for a RecordExecutionListener, and it forwards each record but
		// drops the data source and record name.
		StartAslExecution.Builder tobuild= OrchestratorUtils.makeAslExecutionBuilder()
				.setAsl( execution.getProgram())
				.setAslHooks((Object) execution instanceof AslHooks ? (AslHooks) (Object) execution : null)
				.setContextPath(contextPath)
				.setProjectName(projectName)
				.setLocale(execution.getLocale())
				.setDescription(execution.getDescription())
				.setHistoryEligible(true)
				.setAsync(execution.isAsynchronous())
				.setCoreDump(execution.coreDump())
				.setResumeExecutionId(execution.getResumeExecutionId())
				.setIncludeLineInfo(execution.isIncludeLineInfo())
				.setRecordListener(executionListener instanceof RecordExecutionListener ? new RecordListener() {
					RecordExecutionListener rl = (RecordExecutionListener)executionListener;
					@Override
					public void onRecord(String ds, String recordName, Record r) {
						rl.onRecord(r);
					}

				} : null);
		// Captured before the command is built; setExecutionStatus fixes this value into the
		// status returned by getStartTime.
		startTime = System.currentTimeMillis();
		if (execution instanceof RealTimeExecutionInfo) {
			// Real-time executions get an input record channel named "in" carrying the execution's
			// input data model as application data.
			tobuild=tobuild.setApplicationData( new RecordChannelLocInfo(new RealtimeRecordChannel("in",((RealTimeExecutionInfo) execution).getInputDataModel())));
		}
		   
		 exec = tobuild
		.build();
    // setExecutionStatus must run before the block below, which writes the generated execution id
    // into returnStatus.
    setExecutionStatus(locale, execution, startTime);
    setMonitor(executionListener, execution, locale);
    ctx = (Properties) ConfigScope.REF.getValue();


    EngineCommand command = exec;
    if (command instanceof StartAslExecution) {
        program = ((StartAslExecution)command).getProgram();
    }
    com.qualara.ae.executionshelldef.ExecutionInfo ei = command.getExecutionInfo();
    if (log.isEnabled(Level.DEBUG)) log.debug("ExecutionContext.<init>: ei=" + ei);

    // If the execution info is not carried over, create it
    if (ei == null) {
        final String execIdF;
        String execId = null;
        // A caller-supplied id is used as is; otherwise a new GUID is generated.
        if (execID == null) {
            execId = StringUtils.generateGUID();
        } else {
            execId = execID;
        }
        // Final copy needed so the anonymous ExecutionInfo initializer below can capture it.
        execIdF=execId;
        returnStatus.setExecutionId(execId);
        if (log.isEnabled(Level.DEBUG))
            log.debug("ExecutionContext.<init>: execId=" + execId);
        // Anonymous subclass whose instance initializer copies the id and user plus the command's
        // context path, description, locale and project name.
        ei = new com.qualara.ae.executionshelldef.ExecutionInfo() {
            {
                this.executionId = execIdF;
                this.user = userIn;
                this.contextPath = command.getContextPath();
                this.description = command.getDescription();
                this.locale = command.getLocale();
                this.projectName = command.getProjectName();
            }
        };
        // The built info is attached only when the command accepts it; otherwise only the id
        // recorded in returnStatus remains.
        if (command instanceof ExecutionAwareCommand) {
            ((ExecutionAwareCommand)command).setExecutionInfo(ei);
        }
    }
}



    /**
     * Creates the user's folder under the rootPath through the "mapreduce"
     * file system provider if it does not exist yet, sets its permissions
     * to 0755 and makes the user its owner.
     *
     * @param rootPath the users root path
     * @param user the user owning the folder
     */
    private void createUserOwnedFolderInHdfs(Path rootPath, User user) {
        // Get a reference to the file system provider
        NamedFileSystemProvider namedFileSystem = (NamedFileSystemProvider) ServiceRegistrar.get().getService(NamedFileSystemProvider.class);
        // The provider is obtained for this user, so the folder operations below run as that user.
        FileSystemProvider fs = namedFileSystem.byName("mapreduce").getInstance(user);

        // Create the user's folder under the rootPath
        Path userPath = rootPath.concat(new Path(user.getName())).asAbsolute();
        // Permissions and owner are applied only when the folder is created here; an existing
        // folder is left unchanged.
        if (!fs.exists(userPath)) {
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("ExecutionContext.createUserOwnedFolderInHdfs: creating hdfs folder=" + userPath.asString() +
                    ", with owner=" + user.getName());
            }

            fs.createFolder(userPath, true);
            // 0755 is a Java octal literal: owner read, write and execute; group and others read
            // and execute.
            fs.setPermission(userPath, (short) 0755);
            fs.setOwner(userPath, user);
        }
    }

	
	 public Properties getCtx() {
		return ctx;
	}

	 public User getUser() {
		return user;
	}
	
	/**
	 * Asynchronous runs report progress 0 and synchronous runs report 1. Both report the captured
	 * start time, the execution's description and projectName, and return null for intermediate
	 * results.
	 */
	private void setExecutionStatus( Locale locale, ExecutionInfo execution,long startTime) {
		if ( execution.isAsynchronous()) {
			returnStatus = new ExecutionStatusImpl() {
				@Override
				public long getStartTime() {
					return startTime;
				}

				@Override
				public Progress getProgress() {
					return new ProgressImpl(0);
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
				@Override
				public long getStartTime() {
					return startTime;
				}

				@Override
				public Progress getProgress() {
					return new ProgressImpl(1);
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
		}
		// Both variants start with the completed status code; onError and onCancel later replace
		// it.
		returnStatus.setComplete(locale);
	}
	
	public ExecutionMonitor getMonitor() {
		return monitor;
	}
	
	/**
	 * Most callbacks are synchronized on the monitor, so results, errors, cancel and progress do
	 * not interleave; onMessage and onInit are not synchronized.
	 */
	@SuppressWarnings("unchecked")
	public void setMonitor(final  ExecutionListener executionListener, final ExecutionInfo execution, final Locale locale) {
		this.monitor = new ExecutionMonitorBase() {

			@Override
			public synchronized void onSuccess(final com.qualara.ae.executionshelldef.ExecutionResults results) {
				// Setting the flag first means any onProgress that arrives after success returns
				// early.
				ivJobEnded = true;
				// Engine results are converted against contextPath for this user and stored as the
				// final result before listeners are told.
				List<ExecutionResult> resultsList=	LocalAnalyticApi.orchestratorResultsToApiResults( results,contextPath, user);
				final ExecutionResults curResults = new ExecutionResults(resultsList);
                returnStatus.setResult(curResults);
				if (executionListener != null) {
					forEachListener(returnStatus.getExecutionId(), executionListener, new Function1Unit<ExecutionListener>() {
						public void apply(ExecutionListener l) {
                            l.onSuccess(curResults);
						}
					});
				}
				
			}

            /**
             * Called during execution of the ASL program to provide intermediate results.
             *
             * @param results The partial produces results of ASL program up until this point.  Additional results may be
             *                returned with a subsequent call.
             */
            @Override
            public synchronized void onIntermediateResults(com.qualara.ae.executionshelldef.ExecutionResults results) {
                // Each batch replaces the status result rather than adding to it, and only
                // IntermediateResultsExecutionListener instances receive it.
                List<ExecutionResult> resultsList=	LocalAnalyticApi.orchestratorResultsToApiResults( results, contextPath, user);
                final ExecutionResults curResults = new ExecutionResults(resultsList);
				returnStatus.setResult(curResults);
				if (executionListener != null) {
                    forEachListener(returnStatus.getExecutionId(), executionListener, new Function1Unit<ExecutionListener>() {
                        public void apply(ExecutionListener l) {
                        	if (l instanceof IntermediateResultsExecutionListener)
                            {
                                ((IntermediateResultsExecutionListener)l).onIntermediateResults(curResults);
                            }
                        }
                    });
                }
            }


            // Release only notifies OnReleaseExtendedExecutionListener instances and leaves
            // returnStatus unchanged.
            public  synchronized void onRelease() {
                if (executionListener!= null) {
                    forEachListener(returnStatus.getExecutionId(), executionListener, new Function1Unit<ExecutionListener>() {
                        public void apply(ExecutionListener l) {
                        	if (l instanceof OnReleaseExtendedExecutionListener)
                            {
                                ((OnReleaseExtendedExecutionListener)l).onRelease();
                            }
                        }
                    });
                }
            }


			@Override
			public synchronized void onError(final LocException cause) {
				ivJobEnded = true;
				// Code, sub-code, localized message (English when locale is null) and explanation
				// are copied into finals so the StatusCode below and the listener callback can
				// return them.
				final String code = cause.getLocMsg().getCode();
				String locMessage=null;
				if (locale != null) {
					locMessage = cause.getLocalizedMessage(locale);
				} else {
					locMessage = cause.getLocalizedMessage(Locale.ENGLISH);
				}
				final String message = locMessage;
				final String explain = cause.getMessage();
				final String subCode =  cause.getLocMsg().getSubCode();
				StatusCode statusCodeError = new StatusCode() {
					
					@Override
					public java.lang.String getCode() {
						
						return code;
					}
					
					@Override
					public java.lang.String getMessage() {
						return message;
					}
					
					@Override
					public java.lang.String getSubCode() {
						return subCode;
					}


					@Override
					public java.lang.String explain() {
						return explain;
					}
				};
				// The error status code replaces the completed one set at construction, and its
				// localized text becomes the status message.
				returnStatus.setStatusCode(statusCodeError);
				returnStatus.setMessage(message);
				// DetailedErrorListener instances also get the sub-code; other listeners get code,
				// message and explanation.
				if ((executionListener!= null && cause != null && cause.getLocMsg() != null)) {
					forEachListener(returnStatus.getExecutionId(), executionListener, new Function1Unit<ExecutionListener>() {
						public void apply(ExecutionListener l) {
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
				// Progress after success, error or cancel is ignored, as is a null progress;
				// getPercent reads the engine's percent each time it is called.
				if (ivJobEnded)
					return;
				if (progress != null) {
					if (executionListener!=null) {
						forEachListener(returnStatus.getExecutionId(), executionListener, new Function1Unit<ExecutionListener>() {
							public void apply(ExecutionListener l) {
								l.onProgress(new Progress() {
									@Override
									public float getPercent() {
										return (float) progress.getPercent();
									}
								});
							}
						});
					}
				}
				
			}

			@Override
			public void onMessage(final LocMsg message) {	
				// Localized with the execution's locale rather than the locale passed to
				// setMonitor, and stored as the status message before listeners run.
				final String msg = message.getLocalizedMessage(execution.getLocale());
				final String code = message.getCode();
				final LocMsg rcvMsg = message;
				returnStatus.setMessage(msg);
				if (message!=null && executionListener!=null) {
					forEachListener(returnStatus.getExecutionId(), executionListener, new Function1Unit<ExecutionListener>() {
						public void apply(ExecutionListener l) {
							// A JobListener given a JobLocMsg receives job start, end, id and URL
							// as a JobInfo instead of the text. Otherwise an
							// ExtendedExecutionListener gets code and text, and any other listener
							// gets only the text.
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
			@SuppressWarnings("rawtypes")
			@Override
			public void onInit(final com.qualara.ae.executionshelldef.ExecutionInfo eInfo) {
				// The engine's id overrides any id set in the constructor; it is stored before
				// notifying because forEachListener looks up extra listeners by returnStatus's id.
				final java.lang.String id = eInfo.getExecutionId();
				returnStatus.setExecutionId(id);
				if (executionListener != null) {
					forEachListener(returnStatus.getExecutionId(), executionListener, new Function1Unit<ExecutionListener>() {
					public void apply(ExecutionListener l) {
							l.onInit(id.toString());
						}
					});
				}
			}
			
			

			@Override
			public synchronized void onCancel() {
				ivJobEnded  = true;
				// Marks the status cancelled and swaps in the cancelled status code for the given
				// locale.
				returnStatus.setCancelled(true, locale);
				if (executionListener != null) {
					forEachListener(returnStatus.getExecutionId(), executionListener, new Function1Unit<ExecutionListener>() {
						public void apply(ExecutionListener l) {
							l.onCancel();
						}
					});
				}
			}
		
		};
	}
	
	/**
	 * Applies f to the main listener first and then to each listener LocalAnalyticApi holds under
	 * executionId; with no entry for that id only the main listener is called.
	 */
	@SuppressWarnings("unchecked")
	private void forEachListener(String executionId, ExecutionListener mainListener, Function1Unit<ExecutionListener> f) {
		f.apply(mainListener);
		List<ExecutionListener> list = (List<ExecutionListener>) LocalAnalyticApi.getListeners().get(executionId);
		if (list != null) {
			for (ExecutionListener e : list) {
				f.apply(e);
			}
		}
	}
}
