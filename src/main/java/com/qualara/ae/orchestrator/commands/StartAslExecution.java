/*
 * Compiles an ASL program, or takes already compiled Code, and runs it through a stream engine
 * runner in the caller's user scope. It also saves the project name and ASL text so the execution
 * can be resumed later. run() calls prepare() first. prepare() logs the given program, or reloads
 * the saved state when both asl and code are null. It then rebinds the user to the root execution
 * id and, when no Code is present, compiles inside the project scope and stores resume state.
 * run() then copies its fields into a StreamEngineRunner, keeps that runner as the cancel target,
 * and runs it. cancel() may arrive at any point and stops the record iterator, the runner, or
 * both.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The instance is its own resume reader and writer: getResumeReader and getResumeWriter return
 * this, so the resume store reads and writes the state through read(DataInput) and
 * write(DataOutput).
 */
public class StartAslExecution extends CommandBase implements ProgramHolder, Cancelable, ExecutionAwareCommand,
        ResumeWritable, ResumeReadable, FormatWriter<DataOutput>, FormatReader<DataInput>
{
    protected static final Logger log = Logger.getLogger(StartAslExecution.class);

    protected String asl;
    protected RecordChannelLocInfo applicationData;
    protected RecordListener recordListener;
    protected ExecutionInfo executionInfo;
    /**
     * Caller-supplied hooks, possibly null. The transformers built by makeHooks consult this field
     * each time they are applied.
     */
    AslHooks aslHooks;
    private AslRuntime aslRuntime;
    private Code code;
    /**
     * Volatile so that a cancel() call on another thread is seen by run(). Both fields are written
     * by cancel() and run() respectively.
     */
    private volatile boolean canceled = false;
    private volatile Cancelable cancelHandle;
    /**
     * Set only in prepare() after state is loaded from the resume store. It adds the "resume"
     * compile parameter, skips storing state again, and makes run() load orchestration state.
     */
    private boolean isResume = false;
    private PostExecutionActions postActions = new PostExecutionActions();
    /**
     * Handed to the compiler as the InputDataComponent reference.
     */
    private InputDataComponent readCode = null;

    protected StartAslExecution()
    {
        super();
    }

    /**
     * Copy constructor used by Builder.build(). isResume and postActions are not copied, so every
     * copy starts as a fresh run with its own PostExecutionActions.
     */
    protected StartAslExecution(StartAslExecution s)
    {
        super(s);

        if (s != null)
        {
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
    }

    /**
     * Leaves executionInfo null, so setExecutionInfo must be called before prepare() or run(),
     * since both dereference it.
     */
    protected StartAslExecution(String asl, Path contextPath, Locale locale)
    {
        this.asl = asl;
        this.contextPath = contextPath;
        this.locale = locale;
    }

    /**
     * True only for the schemes "project" and "ds". A null scheme gives false.
     */
    final boolean isProjectOrDS(Path p)
    {
        final String scheme = p.getScheme();
        return scheme != null && (scheme.equals("project") || scheme.equals("ds"));
    }

    /**
     * The returned hooks always end with resolvePath. Input and output paths therefore get the
     * project prefix even when aslHooks is null.
     */
    private AslHooks makeHooks(final AslHooks hooks)
    {
        return new AslHooks()
        {

            // For project or ds paths, the first part is held out of the caller's transform and
            // put back in front afterwards. The transform therefore sees only the remainder. Other
            // paths are transformed whole.
            Function1<Path, Path> fout = new Function1<Path, Path>()
            {
                @Override
                public Path apply(Path p)
                {
                    Path n = p;
                    if (aslHooks != null)
                    {
                        if (isProjectOrDS(p))
                        {
                            final String first = p.getPart(0);
                            n = aslHooks.getAslOutputPathsTransformer().apply(n.dropFirst());
                            n = n.prependPart(first);
                        }
                        else
                        {
                            n = aslHooks.getAslOutputPathsTransformer().apply(n);
                        }
                    }
                    return resolvePath(n);
                }
            };

            Function1<Path, Path> fin = new Function1<Path, Path>()
            {
                @Override
                public Path apply(Path p)
                {
                    Path n = p;
                    if (aslHooks != null)
                    {
                        n = aslHooks.getAslInputPathsTransformer().apply(n);
                    }
                    return resolvePath(n);
                }
            };

            @Override
            public Function1<Path, Path> getAslOutputPathsTransformer()
            {
                return fout;
            }

            @Override
            public Function1<Path, Path> getAslInputPathsTransformer()
            {
                return fin;
            }

            // Only scheme-less paths get projectName prepended, and only when a project name is
            // set. Paths with any scheme pass through unchanged.
            final Path resolvePath(Path path)
            {
                if (projectName != null && path.getScheme().isEmpty())
                {
                    return path.prependPart(projectName);
                }

                return path;
            }
        };
    }

    /**
     * Picks one of three cases: ASL text present, Code present, or neither. Neither means a
     * resume, and the program text comes from the resume store.
     */
    public void prepare()
    {
        if (asl != null)
        {
            if (log.isEnabledFor(Level.INFO))
            {
                log.info("Execution " + executionInfo.getExecutionId() + " Running ASL:\n" + asl);
            }
        }
        else if (code != null)
        {
            if (log.isEnabledFor(Level.DEBUG))
            {
                log.debug("Execution " + executionInfo.getExecutionId() + " Running Code :\n" + code);
            }
        }
        else
        {
            // getService is used here rather than getServiceOrNull, because a resume cannot
            // proceed without the resume service. loadAslState receives this instance, which fills
            // projectName and asl through read().
            ResumeService resume = ServiceRegistrar.get().getService(ResumeService.class);
            resume.getResumeStore().loadAslState(executionInfo, this);
            isResume = true;
            if (log.isEnabledFor(Level.INFO))
            {
                log.info("Execution " + executionInfo.getExecutionId() + " Resuming ASL:\n" + asl);
            }
        }

      // Resolves the root execution id through the AnalyticEngine. Compilation and stored state
      // then run under a user bound to that root id.
      final String executionId = getParentExecutionId(executionInfo.getUser(), executionInfo.getExecutionId());

      final User user = executionInfo.getUser().withExecutionId(executionId);
      // executionInfo is replaced so that run() and the resume store see the rebound user.
      executionInfo = executionInfo.withUser(user);
      UserScope.get().doWith(user.withExecutionId(executionId), new ThreadScope.Scope<Void>()
       {
            @Override
            public Void apply()
            {
                FunctionHolder holder = ServiceRegistrar.get().getService(FunctionHolder.class);
                AslCompiler compiler = new AslCompiler(holder);
                // Prebuilt Code skips compilation, realtime validation and storing of resume state
                // entirely.
                if (code == null)
                {
                    ThreadScope.Scope<Void> compileScope = new ThreadScope.Scope<Void>()
                    {
                        @Override
                        public Void apply()
                        {
                            AslParams aslParams = new AslParams();
                            // The context URI and project name become compiler parameters only
                            // when a context path exists.
                            if (contextPath != null)
                            {
                                aslParams.set("context", contextPath.asUri());
                                aslParams.set("project.name", projectName);
                            }
                            if (log.isEnabledFor(Level.DEBUG))
                            {
                                log.debug("Running execution in project scope " + projectName);
                            }
                            aslParams.set("execution.id", executionInfo.getExecutionId());
                            aslParams.setRefAs(user, User.class);
                            // Wrapping the hooks makes the compiled program's input and output
                            // paths pass through the caller's transformers and then the project
                            // prefix.
                            aslParams.setRefAs(makeHooks(aslHooks), AslHooks.class);
                            aslParams.setRefAs(postActions, PostExecutionActions.class);
                            aslParams.setRefAs(applicationData, RecordChannelLocInfo.class);
                            aslParams.setRefAs(readCode, InputDataComponent.class);
                            if (isResume)
                            {
                                aslParams.set("resume", "true");
                            }
                            if (log.isEnabledFor(Level.DEBUG))
                            {
                                log.debug("Start compiling");
                            }
                            AslRuntime runtime = compiler.compile(asl, aslParams);
                            // runProgram yields the Code that run() later hands to the stream
                            // engine runner.
                            code = runtime.runProgram();
                            if (log.isEnabledFor(Level.DEBUG))
                            {
                                log.debug("Done compiling");
                            }
                            // An invalid realtime program is logged and stops the execution with
                            // an exception.
                            if (isRealtimeExecution())
                            {
                                if (!validateExecutionCodeForRealtime(code))
                                {
                                    throw new IllegalStateException("Invalid ASL for realtime executions.");
                                }

                            }
                            // aslRuntime is assigned only after realtime validation passes, so a
                            // rejected program leaves it unset.
                            aslRuntime = runtime;
                            ResumeService resume = ServiceRegistrar.get().getServiceOrNull(ResumeService.class);
                            // State is stored only on fresh runs. A resumed run already loaded its
                            // ASL from the store, and its asl field may even be the reloaded text.
                            if (resume != null && !isResume)
                            {
                              resume.getResumeStore().storeAslState(executionInfo, StartAslExecution.this);
                            }
                            return null;
                        }
                    };

                    // A CompilerException is logged with its explanation and then rethrown
                    // unchanged to the caller.
                    try
                    {
                        // Compile program and run in the project scope
                          ProjectScope.get().doWith(projectName, compileScope);
                    }
                    catch (CompilerException e)
                    {
                        if (log.isEnabledFor(Level.INFO))
                        {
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
     * Inspects only the top-level members of the compiled code. Any DirectorCode or
     * InputDataComponent among them rejects the program. An empty member list passes.
     */
    private boolean validateExecutionCodeForRealtime(Code compiledCode)
    {
        List<Code> codes = compiledCode.getMembers();
        for (Code code : codes)
        {
            if (code instanceof DirectorCode || code instanceof InputDataComponent)
            {
                if (log.isEnabledFor(Level.INFO))
                {
                    log.info("Invalid ASL for realtime executions." +
                                    " Realtime Executions doesn't support read, write and directors. \n.");

                }
                return false;
            }
        }
        return true;

    }

    /**
     * Checks whether the {@code applicationData} of this ASL execution contains a realtime record channel.
     * 
     * @return {@code true} if the record channel is a realtime record channel. Otherwise, {@code false}.
     */
    @Override
    public boolean isRealtimeExecution()
    {
        // True only when applicationData is set and its channel's record iterator is a
        // RealtimeRecordIterator.
        if (applicationData != null && applicationData instanceof RecordChannelLocInfo &&
            applicationData.getRecordChannel().getRecordIterator() instanceof RealtimeRecordIterator)
        {
            return true;
        }
        return false;
    }

    /**
     * prepare() runs first, so Code and aslRuntime exist before the runner copies them. Unlike
     * prepare(), a null root id is replaced by "" here. The engine lookup is made twice.
     */
    @Override
    public void run(final ExecutionTracker tracker)
    {
        prepare();
      final String executionId = getParentExecutionId(executionInfo.getUser(), executionInfo.getExecutionId()) != null ? getParentExecutionId(
            executionInfo.getUser(), executionInfo.getExecutionId()) : "";
        UserScope.get().doWith(executionInfo.getUser().withExecutionId(executionId), new ThreadScope.Scope<Void>()
        {
            @Override
            public Void apply()
            {
                // canceled is checked once, before the runner is built. A cancel arriving later
                // reaches the runner through cancelHandle instead.
                if (!canceled)
                {
                    // The instance initializer copies this command's state into the runner's
                    // fields. Fields changed on this command after this point do not reach the
                    // runner.
                    StreamEngineRunner runner = new StreamEngineRunner()
                    {
                        {
                            this.asl = StartAslExecution.this.asl;
                            this.executionInfo = StartAslExecution.this.executionInfo;
                            this.locale = StartAslExecution.this.locale;
                            this.recordListener = StartAslExecution.this.recordListener;
                            this.aslRuntime = StartAslExecution.this.aslRuntime;
                            this.code = StartAslExecution.this.code;
                            this.applicationData = StartAslExecution.this.applicationData;
                            this.isResume = StartAslExecution.this.isResume;
                            this.postActions = StartAslExecution.this.postActions;

                        }
                    };
                    // Set before runner.run so that a concurrent cancel() can stop a runner that
                    // is already executing.
                    StartAslExecution.this.cancelHandle = runner;
                    if (isResume)
                    {
                        ResumeService resume = ServiceRegistrar.get().getService(ResumeService.class);
                        // On resume, the runner's orchestration state is restored before it
                        // starts, so it continues rather than starting over.
                        resume.getResumeStore().loadOrchestrationState(executionInfo, runner);
                    }
                    runner.run(tracker);
                }
                return null;

            }
        });
    }

    @Override
    public String getProgram()
    {
        return asl;
    }

    @Override
    public void cancel()
    {
        // The flag is set first so that a run() not yet past its check will skip starting. Then
        // the iterator, if Cancelable, and the current runner are stopped.
        this.canceled = true;
        if (applicationData != null)
        {
            RecordIterator it = applicationData.getRecordChannel().getRecordIterator();
            if (it instanceof Cancelable)
            {
                ((Cancelable) it).cancel();
            }
        }
        if (cancelHandle != null)
        {
            cancelHandle.cancel();
        }
    }

    @Override
    public void setExecutionInfo(ExecutionInfo executionInfo)
    {
        this.executionInfo = executionInfo;
    }

    @Override
    public ExecutionInfo getExecutionInfo()
    {
        return this.executionInfo;
    }

    /**
     * Setters mutate one template instance. Each build() returns a copy through the copy
     * constructor, so the builder can be reused, although copies share referenced objects such as
     * hooks and listeners.
     */
    public static class Builder
    {
        protected StartAslExecution f = new StartAslExecution();

        public Builder setAsl(String asl)
        {
            f.asl = asl;
            return this;
        }

        public Builder setAslHooks(AslHooks aslHooks)
        {
            f.aslHooks = aslHooks;
            return this;
        }

        public Builder setCode(Code code)
        {
            f.code = code;
            return this;
        }

        public Builder setContextPath(Path contextPath)
        {
            f.contextPath = contextPath;
            return this;
        }

        public Builder setLocale(Locale locale)
        {
            f.locale = locale;
            return this;
        }

        public Builder setDescription(String description)
        {
            f.description = description;
            return this;
        }

        public Builder setParentExecutionId(String parentExecutionId)
        {
            f.parentExecutionId = parentExecutionId;
            return this;
        }

        public Builder setHistoryEligible(boolean historyEligible)
        {
            f.historyEligible = historyEligible;
            return this;
        }

        public Builder setAsync(boolean async)
        {
            f.async = async;
            return this;
        }

        public Builder asPrivileged()
        {
            f.privileged = true;
            return this;
        }

        public Builder setAslRuntime(AslRuntime aslRuntime)
        {
            f.aslRuntime = aslRuntime;
            return this;
        }

        public Builder setRecordListener(RecordListener recordListener)
        {
            f.recordListener = recordListener;
            return this;
        }

        public Builder setCoreDump(boolean coreDump)
        {
            f.coreDump = coreDump;
            return this;
        }

        public StartAslExecution build()
        {
            return new StartAslExecution(f);
        }

        public Builder setProjectName(String projectName)
        {
            f.projectName = projectName;
            return this;
        }

        /**
         * Creates an ExecutionInfo carrying only the id. If asl and code are also left unset,
         * prepare() then takes the resume path and loads the state stored under this id. A null id
         * leaves executionInfo unchanged.
         */
        public Builder setResumeExecutionId(final String execId)
        {
            if (execId != null)
            {
                f.executionInfo = new ExecutionInfo()
                {
                  {
                    this.executionId = execId;
                  }
                };
            }
            return this;
        }

        public Builder setApplicationData(RecordChannelLocInfo applicationData)
        {
            f.applicationData = applicationData;
            return this;
        }

        public Builder setIncludeLineInfo(boolean includeLineInfo)
        {
            f.isLineInfo = includeLineInfo;
            return this;
        }

        public Builder setReadCode(InputDataComponent idc)
        {
            f.readCode = idc;
            return this;
        }
    }

    /**
     * Reads the layout that write() produces: a boolean flag, then the modified-UTF project name
     * if the flag is true, an int byte count, and that many UTF-8 bytes of ASL. For example, no
     * project and ASL "ab" gives false, 2, then two bytes. Any failure is wrapped in
     * RuntimeIOException.
     */
    @Override
    public void read(DataInput in)
    {
        try
        {
            String projName = null;
            boolean hasProject = in.readBoolean();
            if (hasProject)
            {
                projName = in.readUTF();
            }
            int aslLength = in.readInt();
            byte[] bytes = new byte[aslLength];
            in.readFully(bytes);
            // Fields are assigned only after every read has succeeded, so a truncated input leaves
            // projectName and asl unchanged. The debug log still needs executionInfo to be set.
            this.projectName = projName;
            this.asl = new String(bytes, "UTF-8");
            if (log.isEnabledFor(Level.DEBUG))
            {
                log.debug("Execution ID " + executionInfo.getExecutionId() + " Read resume state: Project " + projectName + " : " + asl);
            }
        }
        catch (Exception e)
        {
            throw new RuntimeIOException(e);
        }
    }

    @Override
    public void write(DataOutput out)
    {
        try
        {
            // The order of writes must match read(). writeUTF limits the project name to 65535
            // encoded bytes. A null asl throws inside the try block and surfaces as
            // RuntimeIOException.
            boolean hasProject = projectName != null;
            out.writeBoolean(hasProject);
            if (hasProject)
            {
                out.writeUTF(projectName);
            }
            byte[] bytes = asl.getBytes("UTF-8");
            out.writeInt(bytes.length);
            out.write(bytes);
            if (log.isEnabledFor(Level.DEBUG))
            {
                log.debug("Execution ID " + executionInfo.getExecutionId() + " stored asl resume state successfuly. Project: " + projectName + " ASL: \n" + asl);
            }
        }
        catch (Exception e)
        {
            throw new RuntimeIOException(e);
        }
    }

    @Override
    public FormatReader<DataInput> getResumeReader()
    {
        return this;
    }

    @Override
    public FormatWriter<DataOutput> getResumeWriter()
    {
        return this;
    }

    /**
     * Despite the name, this returns the root execution id reported by the AnalyticEngine. The
     * value may be null, which prepare() passes on as is.
     */
    public String getParentExecutionId(User user, String executionId)
    {
      AnalyticEngine engine = ServiceRegistrar.get().getService(AnalyticEngine.class);
      String rootExecutionId = engine.getRootExecution(user, executionId);
      return rootExecutionId;
    }
}
