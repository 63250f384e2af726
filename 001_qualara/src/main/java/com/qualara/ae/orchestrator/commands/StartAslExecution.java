/*
 * Compiles an ASL program and runs it as an execution command, using one of three program sources:
 * ASL text, precompiled code, or ASL restored from the resume store. prepare() picks the source
 * and moves the user onto the root execution id. It then compiles inside the project scope, checks
 * realtime rules and saves the ASL for resume. run() calls prepare(), copies the prepared state
 * into a StreamEngineRunner and runs it unless canceled. The same object is its own resume reader
 * and writer, and a Builder fills a template instance that build() copies.
 */
package com.qualara.ae.orchestrator.commands;

import com.qualara.ae.asl.compiler.AslCompiler;
import com.qualara.ae.asl.compiler.AslHooks;
import com.qualara.ae.asl.compiler.AslParams;
import com.qualara.ae.asl.compiler.AslRuntime;
import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.exception.CompilerException;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.PostExecutionActions;
import com.qualara.ae.orchestrator.commands.def.CommandBase;
import com.qualara.ae.orchestrator.commands.def.ExecutionAwareCommand;
import com.qualara.ae.orchestrator.commands.def.ProgramHolder;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.impl.StreamEngineRunner;
import com.qualara.ae.orchestrator.engine.realtime.RealtimeRecordIterator;
import com.qualara.ae.orchestrator.resume.ResumeService;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.ae.servicedefs.ProjectScope;
import com.qualara.ae.sharedobjectmodel.locations.RecordChannelLocInfo;
import com.qualara.analyticframework.api.listeners.RecordListener;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.utilities.control.Cancelable;
import com.qualara.utilities.control.ResumeReadable;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.io.RuntimeIOException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.thread.ThreadScope;

import java.io.DataInput;
import java.io.DataOutput;
import java.util.List;
import java.util.Locale;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class  StartAslExecution extends CommandBase
		implements ProgramHolder, Cancelable,
		ExecutionAwareCommand, ResumeWritable, ResumeReadable,
		FormatWriter<DataOutput>, FormatReader<DataInput> {
	protected static final Logger log = LogManager.getLogger(StartAslExecution.class);
	
	/**
	 * ASL source text; when null, prepare() expects code to be set or loads the text from the
	 * resume store.
	 */
	protected String asl;
	/**
	 * Its record iterator decides whether the execution is realtime and is the first thing
	 * cancel() tries to stop.
	 */
	protected RecordChannelLocInfo applicationData;
	protected RecordListener recordListener;
	protected ExecutionInfo executionInfo;
	/**
	 * Caller-supplied path hooks; makeHooks wraps them so that every path is also resolved against
	 * the project name.
	 */
	AslHooks aslHooks;
	
	/**
	 * Assigned only after a compile passes realtime validation, then handed to the runner.
	 */
	private AslRuntime aslRuntime;
	/**
	 * When already set, prepare() skips compiling altogether and the runner uses it as given.
	 */
	private Code code;
	/**
	 * Volatile, so a cancel() from another thread is seen by run() and the scope it runs in.
	 */
	private volatile boolean canceled = false;
	/**
	 * Stays null until run() creates the runner, so a cancel before that only sets the flag and
	 * stops the iterator.
	 */
	private volatile Cancelable cancelHandle;
	/**
	 * Set only when prepare() restored the ASL from the resume store; it adds the resume
	 * parameter, skips storing state again and makes run() load orchestration state.
	 */
	private boolean isResume = false;
	/**
	 * The same instance is passed to the compiled program as a reference and to the runner, so
	 * actions registered during compile reach the run.
	 */
	private PostExecutionActions postActions = new PostExecutionActions();
	private InputDataComponent readCode = null;

	protected StartAslExecution() {		
	}
	
	/**
	 * Shallow copy used by Builder.build(); the copy starts with isResume false and its own
	 * PostExecutionActions, as these are not copied.
	 */
	protected StartAslExecution(StartAslExecution s) {
		super(s);
		// With a null source only the superclass copy runs and every field keeps its default.
		if (s == null) { return; }
		
		asl = s.asl;
		aslHooks = s.aslHooks;
		applicationData = s.applicationData;
		recordListener = s.recordListener;
		aslRuntime = s.aslRuntime;
		code = s.code;
		canceled = s.canceled;
		cancelHandle = s.cancelHandle;
		executionInfo = s.executionInfo;
		projectName = s.projectName;
		isLineInfo = s.isLineInfo;
		readCode = s.readCode;
	}

	protected StartAslExecution(String asl, Path contextPath, Locale locale) {
		this.asl = asl;
		this.contextPath = contextPath;
		this.locale = locale;
	}

	
	/**
	 * A path with no scheme is never treated as project or ds.
	 */
	final boolean isProjectOrDS(Path p) {
		String scheme = p.getScheme();
		return scheme != null && (scheme.equals("project") || scheme.equals("ds"));
	}
	
	/**
	 * The returned wrappers read the aslHooks field when they are applied, not when they are
	 * created, and pass paths through unchanged apart from project resolution when that field is
	 * null.
	 */
	private AslHooks makeHooks(AslHooks hooks) {	
		return new AslHooks() {
			Function1<Path, Path> fout = new Function1<Path, Path>() {
				@Override
				public Path apply(Path p) {
					Path n = p;
					if (aslHooks != null) {
						// For project or ds paths the first part is set aside, only the rest goes
						// through the caller's transformer, and the first part is put back in
						// front.
						if (isProjectOrDS(p)) {
							// pull off scheme and just apply host and path
							String first = p.getPart(0);
							n =  aslHooks.getAslOutputPathsTransformer().apply(n.dropFirst());
							n = n.prependPart(first);
						} else {
							n =  aslHooks.getAslOutputPathsTransformer().apply(n);
						}
					}					
					return resolvePath(n);
				}				
			};
			
			// Input paths are transformed whole, with no special handling of project or ds
			// schemes.
			Function1<Path, Path> fin = new Function1<Path, Path>() {
				@Override
				public Path apply(Path p) {
					Path n = p;
					if (aslHooks != null) {
						n = aslHooks.getAslInputPathsTransformer().apply(n);
					}
					
					return resolvePath(n);
				}				
			};
			
			@Override
			public Function1<Path, Path> getAslOutputPathsTransformer() {
				return fout;
			}
			
			@Override
			public Function1<Path, Path> getAslInputPathsTransformer() {
				return fin;
			}
			
			// A path with a missing or empty scheme is treated as project relative and gets the
			// project name prepended. This happens only when a project name is set.
			final Path resolvePath(Path path) {
				if (projectName != null && (path.getScheme() == null || path.getScheme().isEmpty())) {
					return path.prependPart(projectName);
				}
				return path;
			}
		};
	}
	
	/**
	 * Must run before the runner starts: it fixes the program source, rewrites executionInfo with
	 * the root-execution user, and leaves code and aslRuntime ready.
	 */
	public void prepare() {
		if (asl != null) {
			if (log.isEnabled(Level.INFO)) {
				log.info("Execution " + executionInfo.getExecutionId() + " Running ASL:\n" + asl);
			}
		} else if (code != null) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Execution " + executionInfo.getExecutionId() + " Running Code :\n" + code);
			}
		} else {
			// Both asl and code are null here, so the resume store is expected to fill asl and
			// projectName through read().
			ResumeService resume = ServiceRegistrar.get().getService(ResumeService.class);
			resume.getResumeStore().loadAslState(executionInfo, this);
			isResume = true;
			if (log.isEnabled(Level.INFO)) {
				log.info("Execution " + executionInfo.getExecutionId() + " Resuming ASL:\n" + asl);
			}
		}

		// The root execution id may be null, and that null is put into the user as it is.
		final String executionId = getParentExecutionId(executionInfo.getUser(), executionInfo.getExecutionId());
		
		final User user = executionInfo.getUser().withExecutionId(executionId);
		executionInfo = executionInfo.withUser(user);
		
		
		UserScope.get().doWith(user.withExecutionId(executionId), new ThreadScope.Scope<Void>() {
			@Override
			public Void apply() {
				FunctionHolder holder = ServiceRegistrar.get().getService(FunctionHolder.class);
				AslCompiler compiler = new AslCompiler(holder);

				// When code was supplied, nothing is compiled and aslRuntime stays whatever the
				// builder set.
				if(code == null)
				{				
    				try
    				{
    				    ProjectScope.get().doWith(projectName, new ThreadScope.Scope<Void>() {
        			
        				@Override
        				public Void apply() {			
        					AslParams aslParams = new AslParams();
        					
        					// Context and project name parameters are passed only when a context
        					// path exists.
        					if (contextPath != null) {
        						aslParams.set("context", contextPath.asUri());
        						aslParams.set("project.name", projectName);
        					}
        					
        					if (log.isEnabled(Level.DEBUG)) {
        						log.debug("Running execution in project scope " + projectName);
        					}
        
        					aslParams.set("execution.id", executionInfo.getExecutionId());
        					// References are keyed by type, so the compiled program can look up
        					// the user, wrapped hooks, post actions, application data and read
        					// component.
        					aslParams.setRefAs(user, User.class);
        					aslParams.setRefAs(makeHooks(aslHooks), AslHooks.class);
        					aslParams.setRefAs(postActions, PostExecutionActions.class);
        					// Save the ds names to the execution context so they will
        					// be available to callbacks
        					aslParams.setRefAs(applicationData, RecordChannelLocInfo.class);
        					aslParams.setRefAs(readCode, InputDataComponent.class);
        					
        					if (isResume) {
        						aslParams.set("resume", "true");
        					}
        
        					if (log.isEnabled(Level.DEBUG)) {
        						log.debug("Start compiling");
        					}
        					// Compiling yields a runtime, and running its program produces the
        					// Code tree that is executed later.
        					AslRuntime runtime = compiler.compile(asl, aslParams);
        					code = runtime.runProgram();
        					if (log.isEnabled(Level.DEBUG)) {
        						log.debug("Done compiling");						
        					}
        					
        					// An invalid realtime program is logged and stops the execution with
        					// an exception.
        					if (isRealtimeExecution()) {
        						if (!validateExecutionCodeForRealtime(code)) {
        							throw new IllegalStateException("Invalid ASL for realtime executions.");
        						}
        					}
        					
        					aslRuntime = runtime;        				
        					
                            // Storing is optional here because the service may be absent, and it
                            // is skipped on resume since the state is already in the store.
                            ResumeService resume = ServiceRegistrar.get().getServiceOrNull(ResumeService.class);
                            if (resume != null && !isResume) {
                                resume.getResumeStore().storeAslState(executionInfo, StartAslExecution.this);
                            }        					
                           					
            			return null;
        				}
        			});
    				}
    				catch (CompilerException e){
    				    if (log.isEnabled(Level.INFO)) {
    				        log.info("ASL compiler error\n" + e.getLocalizedMessage(Locale.ENGLISH) + "\n" + e.explain());
    				    }
    				    throw e;
    				}
				}
				return null;
			}			
		});
	}
	
	/**
	 * Checks only the direct members of the compiled code; any director or input-data member
	 * rejects the program.
	 */
	private boolean validateExecutionCodeForRealtime(Code compiledCode) {
		List<Code> codes = compiledCode.getMembers();		
		for (Code code : codes) {
			if (code instanceof DirectorCode || code instanceof InputDataComponent) {
				if (log.isEnabled(Level.INFO)) {
					log.info("Invalid ASL for realtime executions. Realtime Executions doesn't support read, write and directors. \n.");
				}
				return false;
			}
		}
		
		return true;
	}
	
    @Override
    public boolean isRealtimeExecution() {
        
        // Realtime is decided solely by the channel's iterator being a RealtimeRecordIterator.
        if (applicationData!=null && applicationData instanceof RecordChannelLocInfo) {
            
            if (applicationData.getRecordChannel().getRecordIterator() instanceof RealtimeRecordIterator ){
                return true;
            }                
        }
            
        return false;
    }    

	@Override
	public void run(final ExecutionTracker tracker) {
		prepare();
		// Unlike prepare(), a missing root execution id is replaced by an empty string before it
		// is put into the user.
		String executionId = getParentExecutionId(executionInfo.getUser(), executionInfo.getExecutionId())!=null? getParentExecutionId(executionInfo.getUser(), executionInfo.getExecutionId()) : "";
		UserScope.get().doWith(executionInfo.getUser().withExecutionId(executionId), new ThreadScope.Scope<Void>() {
			@Override
			public Void apply() {
				// A cancel that arrived during prepare() means no runner is created.
				if (!canceled) {
					// hand the prepared execution state over to the runner
					StreamEngineRunner runner = new StreamEngineRunner() {{
						asl = StartAslExecution.this.asl;
						executionInfo = StartAslExecution.this.executionInfo;
						locale = StartAslExecution.this.locale;
						recordListener = StartAslExecution.this.recordListener;
						aslRuntime = StartAslExecution.this.aslRuntime;
						code = StartAslExecution.this.code;
						applicationData = StartAslExecution.this.applicationData;
						isResume = StartAslExecution.this.isResume;
						postActions = StartAslExecution.this.postActions;
					}};
					// Published before the runner starts, so a concurrent cancel() reaches the
					// running engine.
					cancelHandle = runner;
					// On resume the runner's orchestration state is restored before it runs, after
					// the ASL state that prepare() loaded.
					if (isResume) {
						ResumeService resume = ServiceRegistrar.get().getService(ResumeService.class);
						resume.getResumeStore().loadOrchestrationState(executionInfo, runner);
					}
					runner.run(tracker);
				}
				return null;
			}
		});
	}

	@Override
	public String getProgram() {
		return asl;
	}

	@Override
	public void cancel() {
		canceled = true;
		// if we have a cursor try to cancel it
		if (applicationData != null) {
			RecordIterator it = applicationData.getRecordChannel().getRecordIterator();
			if (it instanceof Cancelable) {
				((Cancelable) it).cancel();
			}
		}
		if (cancelHandle != null) {
			cancelHandle.cancel();
		}
	}

	@Override
	public void setExecutionInfo(ExecutionInfo executionInfo) {
		this.executionInfo = executionInfo;
	}

	@Override
	public ExecutionInfo getExecutionInfo() {
		return executionInfo;
	}
	
	/**
	 * Setters mutate the template f, and build() returns a shallow copy, so several builds from
	 * one Builder give separate commands sharing the same field references.
	 */
	public static class Builder {
		protected StartAslExecution f;
		public Builder() {
			f = new StartAslExecution();
		}
		
		public Builder setAsl(String asl) {
			f.asl = asl;
			return this;
		}
		
		public Builder setAslHooks(AslHooks aslHooks) {
			f.aslHooks = aslHooks;
			return this;
		}
		
		public Builder setCode(Code code) {
			f.code = code;
			return this;
		}
		
		public Builder setContextPath(Path contextPath) {
			f.contextPath = contextPath;
			return this;
		}
		
		public Builder setLocale(Locale locale) {
			f.locale = locale;
			return this;
		}
		
		public Builder setDescription(String description) {
			f.description = description;
			return this;
		}
		
		public Builder setParentExecutionId(String parentExecutionId) {
			f.parentExecutionId = parentExecutionId;
			return this;
		}
		
		public Builder setHistoryEligible(boolean historyEligible) {
			f.historyEligible = historyEligible;
			return this;
		}
		
		public Builder setAsync(boolean async) {
			f.async = async;
			return this;
		}
		
		public Builder asPrivileged() {
			f.privileged = true;
			return this;
		}
		
		public Builder setAslRuntime(AslRuntime aslRuntime) {
			f.aslRuntime = aslRuntime;
			return this;
		}
		
		public Builder setRecordListener(RecordListener recordListener) {
			f.recordListener = recordListener;
			return this;
		}

		public Builder setCoreDump(boolean coreDump) {
			f.coreDump = coreDump;
			return this;
		}
		
		public StartAslExecution build() {
			return new StartAslExecution(f);
		}


		public Builder setProjectName(String projectName) {
			f.projectName = projectName;
			return this;
		}

		/**
		 * Creates an ExecutionInfo that holds only the id; with no ASL or code set, prepare() will
		 * then load the program from the resume store.
		 */
		public Builder setResumeExecutionId(String execId) {
		    if (execId != null) {
		        f.executionInfo = new ExecutionInfo() {{ executionId = execId; }};
		    }
		    return this;
		}		
		
		public Builder setApplicationData(RecordChannelLocInfo applicationData) {
		    f.applicationData = applicationData;
		    return this;
		}

        public Builder setIncludeLineInfo(boolean includeLineInfo) {
            f.isLineInfo = includeLineInfo;
            return this;
        }
        
        public Builder setReadCode(InputDataComponent idc) {
            f.readCode = idc;
            return this;
        }
	}

	
	/**
	 * Reads the format that write() produces: a boolean project flag, the project name as modified
	 * UTF-8 if the flag is set, an int byte length, then that many UTF-8 bytes of ASL.
	 */
	@Override
	public void read(DataInput in) {		
		String projName = null;
		try {
			boolean hasProject = in.readBoolean();
			if (hasProject) {
				projName = in.readUTF();
			}
			
			int aslLength = in.readInt();
			byte[] bytes = new byte[aslLength];
			in.readFully(bytes);
			

			// Fields are assigned only after the whole record has been read, so a failed read
			// leaves projectName and asl unchanged.
			projectName = projName;
			asl = new String(bytes, "UTF-8");
			
			
			if (log.isEnabled(Level.DEBUG)) {
				// executionInfo must already be set, because the debug log dereferences it.
				log.debug("Execution ID " + executionInfo.getExecutionId() + " Read resume state: Project " + projectName + " : " + asl);				
			}
		} catch (Exception e) {
			throw new RuntimeIOException(e);
		}	

	}

	/**
	 * Example: project "p" and ASL "ab" produce 1 flag byte, a 2-byte length with one byte 'p', a
	 * 4-byte length of 2, and 2 bytes, so 10 bytes in total. writeUTF limits the project name to
	 * 65535 encoded bytes, and asl must not be null.
	 */
	@Override
	public void write(DataOutput out) {
		try {			
			// write the project if any
			boolean hasProject = projectName != null; 
			out.writeBoolean(hasProject);
			if (hasProject) {
				out.writeUTF(projectName);
			}
			
			// write the asl
			byte[] bytes = asl.getBytes("UTF-8");
			out.writeInt(bytes.length);			
			out.write(bytes);
			
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Execution ID " + executionInfo.getExecutionId() + " stored asl resume state successfuly. Project: " + projectName + " ASL: \n" + asl);
			}
		} catch (Exception e) {
			throw new RuntimeIOException(e);
		}
		
	}
	
	@Override
	public FormatReader<DataInput> getResumeReader() {
		return this;
	}

	@Override
	public FormatWriter<DataOutput> getResumeWriter() {		
		return this;
	}
	
	/**
     * This method will retrieve root executionID, if exists, for given execution ID. <br>
     * If root execution ID does not exist, this method will return null.
     * @param user - user instance 
     * @param executionId - execution ID to look up
     * @return String
     */
    public String getParentExecutionId(User user, String executionId) {
		AnalyticEngine engine = ServiceRegistrar.get().getService(AnalyticEngine.class);
    	String rootExecutionId = engine.getRootExecution(user, executionId);
    	
    	return rootExecutionId;
	}

	
}
