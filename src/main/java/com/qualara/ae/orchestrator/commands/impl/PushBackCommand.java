/*
 * Runs a chain of pushback generators synchronously through the PushBackRunner registered for the
 * chain's environment. The run method first prepares the runner, giving it a context that reads
 * this command's fields and execution info when called. It then adds a source generator in front
 * of the chain if there is input to read, and a destination generator at the end if the chain has
 * no write end. Finally it reports progress, the data model and the output locations to the
 * tracker. setExecutionInfo must be called before run, because preparing, injecting and the
 * runner's callbacks all read the execution info.
 */
package com.qualara.ae.orchestrator.commands.impl;

import com.qualara.ae.asl.compiler.AslRuntime;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.orchestrator.commands.def.CommandBase;
import com.qualara.ae.orchestrator.commands.def.ExecutionAwareCommand;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.ExecutionMonitorBase;
import com.qualara.ae.orchestrator.engine.ReadWriteInjector;
import com.qualara.ae.orchestrator.engine.impl.SchemaDataModelMergeImpl;
import com.qualara.ae.orchestrator.executionplan.PushBackNode;
import com.qualara.ae.orchestrator.history.HistoryStore;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.DataModelFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.datamodel.DataModel;
import com.qualara.pushback.DataModelMerge;
import com.qualara.pushback.DataReadAware;
import com.qualara.pushback.DataWriteAware;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.PushBackProgress;
import com.qualara.pushback.PushBackRegistrar;
import com.qualara.pushback.PushBackResult;
import com.qualara.pushback.PushBackRunner;
import com.qualara.pushback.generators.Destination;
import com.qualara.pushback.generators.Source;
import com.qualara.utilities.control.Cancelable;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.Closeable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("deprecation")
public class PushBackCommand extends CommandBase implements Cancelable, ExecutionAwareCommand {
    private static final Logger log = LogManager.getLogger(PushBackCommand.class);

    // The pushback chain to run
    private PushBackNode pushBackNode;
    /**
     * Used to name this command's history entry, for example sequence 3 gives the name "3.key".
     */
    private int sequence;
    // Name of the environment
    private String name;
    private PushBackRunner runner;

    // The input data model
    protected DataModel dataModel;

    // The current context seed
    protected int contextSeed;

    // The input locations of the pushback chain
    protected List<FileLocInfo> inputPath;

    // The ASL runtime to use
    protected AslRuntime aslRuntime;

    // Is this an intermediate result in the history?
    protected boolean isIntermediate = false;

    /**
     * Set through ExecutionAwareCommand; the runner context reads it on each call, so it must be
     * present before run.
     */
    private ExecutionInfo executionInfo;

    /**
     * The chain must hold at least one generator; on an empty chain, it.next() throws
     * NoSuchElementException.
     */
    public PushBackCommand(PushBackNode pushBackNode, int sequence) {
        // grab the name of the first node in the chain
        Iterator<PushBackGenerator> it = pushBackNode.getPushbacks().iterator();
        // The first generator's environment name is the one used later to find the runner and the
        // injected source or destination.
        this.name = it.next().getEnvironmentName();

        // set the data
        this.pushBackNode = pushBackNode;

        this.sequence = sequence;
    }

    @Override
    public boolean isAsynchronous() {
        // Always synchronous, whatever the async field in the base class holds.
        return false;
    }

    // Find the environment and init it
    public void prepare() {
        PushBackRegistrar pb = ServiceRegistrar.get().getService(PushBackRegistrar.class);
        // The lookup returns the runner registered for the first generator's environment name;
        // when it is null, no context is installed.
        runner = pb.getRunnerByEnvironmentName(this.name);

        // If there's a runner to be used
        if (this.runner != null) {
            // Each context method reads the command's fields when the runner calls it, not when
            // prepare runs. Because of this, isIntermediate reports true once injectPushBack has
            // added a destination, even though that happens after prepare.
            runner.init(new PushBackRunner.RunnerContext() {
                public User getUser() {
                    return executionInfo.getUser();
                }
                
                @Override
                public Path getContextPath(){
                    return executionInfo.getContextPath();
                }

                public String getExecutionId() {
                    return executionInfo.getExecutionId();
                }

                public DataModel getInputDataModel() {
                    return dataModel;
                }

                public int getContextSeed() {
                    return contextSeed;
                }

                public DataModelMerge getDataModelMerge() {
                    // A new merge object is created on each call.
                    return new SchemaDataModelMergeImpl();
                }

                public boolean isIntermediate() {
                    return isIntermediate;
                }

                public void addHistoryEntry(final String key, InputStream content) {
                    // History is optional: when no HistoryStore is registered, the entry is
                    // skipped.
                    final HistoryStore pushbackHistoryService = (HistoryStore) ServiceRegistrar.get().getServiceOrNull(HistoryStore.class);
                    if (pushbackHistoryService != null) {
                        try {
                            User user = executionInfo.getUser();
                            // The entry is written under the root execution of the current
                            // execution id, with the caller's key and a name built from the
                            // sequence.
                            pushbackHistoryService.writePushbackHistoryEntry(user,
                                    ServiceRegistrar.get()
                                    .getService(AnalyticEngine.class)
                                    .getRootExecution(user, executionInfo.getExecutionId()),
                                    key,
                                    sequence + ".key",
                                    content);
                        } catch (Exception e) {
                            // A history write failure is logged at warning level and swallowed, so
                            // the pushback run goes on.
                            if (log.isEnabled(Level.WARN)) {
                                log.warn("Unable to commit pig pushback script to history", e);
                            }
                        }
                    }
                }

                public PushBackRunner.EngineExecutor getExecutor() {
                    return new PushBackRunner.EngineExecutor() {
                        // The runner's code must be an ExecutionCode, because the cast fails
                        // otherwise.
                        public Iterable<LocInfo> execute(Code code) {
                            ExecutionCode executionCode = (ExecutionCode) code;
                            // Builds a child execution that is synchronous and kept out of
                            // history. It inherits the context path, project name, locale, seed
                            // and ASL runtime, and is linked to this execution as its parent.
                            StartCodeExecution command = new StartCodeExecution.Builder()
                                    .setExecutionData(executionCode)
                                    .setContextPath(executionInfo.getContextPath())
                                    .setProjectName(executionInfo.getProjectName())
                                    .setLocale(locale)
                                    .setContextSeed(contextSeed)
                                    .setAslRuntime(aslRuntime)
                                    .setAsync(false)
                                    .setHistoryEligible(false)
                                    .setParentExecutionId(executionInfo.getExecutionId())
                                    .build();
                            // The monitor only collects results on success. The code relies on
                            // execute finishing before it returns, so that res.get(0) can read the
                            // result. If onSuccess was not called by then, get(0) throws
                            // IndexOutOfBoundsException.
                            final List<Iterable<LocInfo>> res = new ArrayList<Iterable<LocInfo>>();
                            ServiceRegistrar.get().getService(AnalyticEngine.class).execute(executionInfo.getUser(), command, new ExecutionMonitorBase() {
                                @Override
                                public void onSuccess(ExecutionResults results) {
                                    res.add(results);
                                }
                            });
                            return res.get(0);
                        }
                    };
                }
            });
        }
    }

    // Add a source and a destination generator where the chain
    // lacks its own read or write end
    private List<PushBackGenerator> injectPushBack(final String executionId, PushBackNode code) {

        final List<PushBackGenerator> transforms = new ArrayList<PushBackGenerator>();
        // Without input locations, results stays null and no source generator is injected.
        final ExecutionResults results = this.inputPath != null ? new ExecutionResults(this.inputPath) : null;

        transforms.addAll(code.getPushbacks());

        // The chain has at least one generator (see the constructor), so first and last both
        // exist; when it has one, they are the same generator.
        final PushBackGenerator first = transforms.get(0);
        final PushBackGenerator last = transforms.get(transforms.size() - 1);

        PushBackRegistrar pb = ServiceRegistrar.get().getService(PushBackRegistrar.class);

        final ReadWriteInjector.ReadWriteBuilder rwbuilder = ServiceRegistrar.get().getService(ReadWriteInjector.class).getBuilder();
        // If the chain doesn't start by reading data
        // and we have input results, add a source generator to the front
        if (!(first instanceof DataReadAware) && (results != null)) {
            Source source = pb.getGeneratorByEnvironmentName(first.getEnvironmentName(), Source.class);
            source.init(new Source.SourceInfo() {
                public Collection<LocInfo> getLocations() {
                    List<LocInfo> l = new ArrayList<LocInfo>();
                    for (LocInfo path : results) {
                        // Every input location is expected to be a FileLocInfo; any other kind
                        // makes this cast throw ClassCastException.
                        l.add((FileLocInfo) path);
                    }
                    return l;
                }

                public String getFormat() {
                    return rwbuilder.getMimeType();
                }

                public DataModel getDataModel() {
                    return dataModel;
                }
            });
            // The source is inserted at index 0 so that it feeds the first original generator.
            transforms.add(0, source);
        }

        // If there's no recognized write end in the push back chain
        // add a generator that will serialize out
        if (!(last instanceof DataWriteAware)) {
            // The destination is also looked up by the first generator's environment, so the whole
            // chain stays in one environment.
            Destination dest = pb.getGeneratorByEnvironmentName(first.getEnvironmentName(), Destination.class);
            // A random 10-character name under this execution's temp location is the base for both
            // outputs. If the base is tmp/abc, data goes to tmp/abc.<extension> and the data model
            // goes to tmp/abc-dataModel.xml.
            final Path pPath = OrchestratorUtils.makeFullTempLocation(contextPath, executionId).appendPart(StringUtils.randomString(10));

            dest.init(new Destination.DestinationInfo() {
                public String getType() {
                    return rwbuilder.getMimeType();
                }

                @Override
                public LocInfo getDestination() {
                    // The last part is replaced, not nested, so the file sits beside the base name
                    // with the builder's extension added.
                    Path path = pPath.dropLast().appendPart(pPath.lastPart() + '.' + rwbuilder.getExtension());
                    return new FileLocInfo(path);
                }

                @Override
                public LocInfo getDataModelDestination() {
                    Path path = pPath.dropLast().appendPart(pPath.lastPart() + "-dataModel.xml");
                    return new DataModelFileLocInfo(path);
                }

                public boolean isIntermediate() {
                    return isIntermediate;
                }
            });
            transforms.add(dest);
            // Output written to the injected temp destination counts as an intermediate result;
            // the runner sees it through the context's isIntermediate.
            this.isIntermediate = true;
        }

        return transforms;
    }

    @Override
    public void run(final ExecutionTracker tracker) {
        // Prepare the PB command
        prepare();

        // Order matters: prepare installs the runner, and injection needs the execution id from
        // executionInfo.
        Iterable<PushBackGenerator> pushBacks = this.injectPushBack(executionInfo.getExecutionId(), pushBackNode);

        // Run the PB
        PushBackResult results = this.runner.execute(pushBacks, new PushBackProgress() {
            @Override
            public void onProgress(final float progress) {
                tracker.notifyProgress(new ExecutionProgress() {
                    @Override
                    public float getPercent() {
                        return progress;
                    }
                });
            }
        });

        // If there are results
        if (results != null) {
            // Set them
            tracker.notifyDataModel(results.getDataModel());
            // Closing these execution results also closes the underlying PushBackResult.
            ExecutionResults execResults = new ExecutionResults(results.getLocations()) {
                @Override
                public void close() {
                    super.close();
                    IOUtils.close(new Closeable[]{results});
                }
            };
            // The results are registered as a closeable before completion is reported, so the
            // tracker can release them together with the output locations.
            tracker.notifyCloseable(execResults);
            tracker.notifyCompleted(execResults);
        }
    }

    @Override
    public void cancel() {
        // Cancel does nothing before prepare has found a runner.
        if (this.runner != null) {
            this.runner.cancel();
        }
    }

    @Override
    public void setExecutionInfo(ExecutionInfo executionInfo) {
        this.executionInfo = executionInfo;
    }

    @Override
    public ExecutionInfo getExecutionInfo() {
        return this.executionInfo;
    }

}
