/*
 * Runs a compiled LocalExecution in-process through the analytic framework's StreamExecutor and
 * reports the outcome to an ExecutionTracker. init must come first: it stores the ShellContext and
 * the LocalExecution that execute reads. setContinuousExecution picks the mode before execute
 * runs. In batch mode, execute builds an ExecutionStream from the input containers and the input
 * record channel, runs it to completion, reads the output data model file and notifies completion,
 * then records timing in a finally block. In continuous mode, it gives the tracker realtime state
 * for each output, reports completion at once, and starts each output's empty channel on the
 * analytic thread pool.
 */
package com.qualara.ae.orchestrator.shell.local;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ContinuousExecutionAware;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.RecordListenerAware;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.executionshelldef.ShellRunner;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.notification.NotificationProducer;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.definitions.RealtimeState;
import com.qualara.ae.orchestrator.engine.definitions.RealtimeStateAware;
import com.qualara.ae.orchestrator.engine.impl.event.ExecutionPlanEvent;
import com.qualara.ae.orchestrator.engine.realtime.RealtimeRecordChannel;
import com.qualara.ae.orchestrator.pool.AnalyticThreadPool;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.ae.sharedobjectmodel.containers.ContainerReader;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.locations.RecordChannelLocInfo;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceJobStats;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceTaskStats;
import com.qualara.analyticframework.api.ComponentOutput;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.listeners.RecordListener;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.EmptyChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.commons.ParametersObfuscator;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.functional.Function0Unit;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.thread.ThreadScope;
import com.qualara.utilities.time.TimeUtils;
import com.qualara.xml.XmlUtils;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLStreamException;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LocalShellRunner implements ShellRunner, RecordListenerAware, ContinuousExecutionAware{
    
    /**
     * Context given to init; its execution info supplies the user and locale that execute, the
     * realtime path and manageOutputDataModel read later.
     */
    ShellContext setting;
    ExecutionTracker tracker;
    /**
     * Set only by a successful init; execute dereferences it straight away, so init must run
     * first.
     */
    LocalExecution localExecution;
    /**
     * Stored by setRecordListener on this runner, which execute passes to LocalExecutionContext.
     */
    RecordListener recordListener;
    private final static Logger log = LogManager.getLogger(LocalShellRunner.class);

    /**
     * Created anew by each execute call; cancel acts on the most recent one.
     */
    private StreamExecutor afExecutor;
    /**
     * When true, the finally block in execute records job stats and may publish an execution-plan
     * event.
     */
    private boolean traceExecution = true;
    /**
     * Set by setContinuousExecution; it chooses the realtime or batch path in execute and whether
     * cancel also terminates.
     */
    private boolean isRealTime;
    
    public LocalShellRunner(boolean traceExecution) {
        this.traceExecution = traceExecution;
    }
    
    @Override
    public void init(ShellContext setting) {
        // The context is stored before the type check, so a rejected execution still replaces
        // setting but leaves localExecution unchanged.
        this.setting = setting;
        Code executionData = setting.getExecution();
        if (executionData instanceof LocalExecution)
            localExecution = (LocalExecution) executionData;
        else
            throw new LocException(ApplicationCode.ANALYTIC_CANNOT_SUBMIT_EXECUTION, "Expected a LocalExecution but found "+executionData);
    }
        
    
    
    @Override
    public void execute(final ExecutionTracker tracker) {
        // Kept so that executeRealTimeData can reach the tracker.
        this.tracker=tracker;

        // An empty execution returns without notifying the tracker at all.
        if(localExecution.isEmpty()) return;   
        
        // The cast to ExtendedExecutionStream gives access to the input container nodes that the
        // stream setup below needs.
        LocalExecution.ExtendedExecutionStream executionStream = (LocalExecution.ExtendedExecutionStream) localExecution.toExecutionStream();
        final Map<String, Collection<ContainerData>> inputContainersNodes=executionStream.getInputContainersNodes();
        Collection<LocInfo> locs = localExecution.getInputLocations();
        IdMapping<TraversableBuilder<RecordChannel>> appData = null;
        RealtimeRecordChannel rtch = null;
        // Only the first input location is checked. If it is a record channel, it is bound to the
        // first start node; for example, start nodes {"n1"} map "n1" to a builder over that
        // channel.
        if(!locs.isEmpty()) {
            LocInfo loc = locs.iterator().next();
            if(loc instanceof RecordChannelLocInfo) {
                RecordChannelLocInfo rcl = (RecordChannelLocInfo)loc;
                String first = executionStream.getDataConnections().getStartNodes().iterator().next();
                RecordChannel ch = rcl.getRecordChannel();
                // A realtime channel is kept for the continuous path; for any other channel rtch
                // stays null.
                if(ch instanceof RealtimeRecordChannel)
                    rtch = (RealtimeRecordChannel) ch;
                appData = new IdMapping<>(first, AFUtils.toTraversableBuilder(ch));
            }
        }
        final ContainerReader rc=ServiceRegistrar.get().getService(ContainerReader.class);
        // A final copy lets the anonymous initializer below capture appData.
        final IdMapping<TraversableBuilder<RecordChannel>> fAppData=appData;
        // Anonymous subclass built from executionStream; its initializer block fills
        // applicationInputContainers and applicationInputData before the executor sees the stream.
        ExecutionStream stream = new ExecutionStream(executionStream){{
              Map<String, ContainerChannel> inCons = new HashMap<>();
              // One ContainerChannel is built for each container node id, scoped to the executing
              // user and locale.
              for(final Map.Entry<String, Collection<ContainerData>> item: inputContainersNodes.entrySet()){
                  String id = item.getKey();
                  Collection<ContainerData> conts=item.getValue();
                  ExecutionInfo info = setting.getExecutionInfo();
                  inCons.put(id,  rc.makeContainerChannel(info.getUser(), info.getLocale(), conts));
              }
              this.applicationInputContainers = new IdMapping<>(inCons);
              Set<String> startNodes = this.getDataConnections().getStartNodes();
              // With no start nodes, applicationInputData is left as the constructor set it.
              // Otherwise, when no record channel input was found, the first start node gets an
              // empty channel typed by the context's input data model, so it still has a source.
              if(!startNodes.isEmpty()) {
                  final String startId = startNodes.iterator().next();
                  this.applicationInputData=fAppData==null ? new IdMapping<TraversableBuilder<RecordChannel>>() {{
                      RecordChannel t = new EmptyDMChannel(setting.getInputDataModel());
                      this.mapId(startId, AFUtils.toTraversableBuilder(t));
                  }}: fAppData;
              }
          }};        
        LocalExecutionContext ctx = new LocalExecutionContext(this);
        afExecutor=StreamExecutor.newExecutor(stream, ctx, new LocalExecutionConfig());      
        if(isRealTime)
            executeRealTimeData(rtch);
        else{
            ExecutionInfo executionInfo = setting.getExecutionInfo();
            AnalyticEngine engine =ServiceRegistrar.get().getServiceOrNull(AnalyticEngine.class);
            // Root execution id, or null when no AnalyticEngine is registered; it is used only for
            // the execution-plan event.
            String executionId = engine != null ? engine.getRootExecution(executionInfo.getUser(),executionInfo.getExecutionId()) : null;       
            
            
            // end is set in finally, so the logged duration and job stats cover failed runs too.
            long end=0, start = System.currentTimeMillis();
            try {
                if(log.isEnabled(Level.DEBUG))
                log.debug("Running localExecution: "+ParametersObfuscator.obfuscate(stream,"connection").toXmlString());
                // Blocks until the stream has run and the executor has terminated.
                afExecutor.executeAndTerminate();

                // The cast assumes the output data model location is a FileLocInfo; a null
                // location skips data model handling.
                FileLocInfo dmLoc=(FileLocInfo)localExecution.getOutputDataModelLocation();
                manageOutputDataModel(tracker, dmLoc);
                
                Collection<LocInfo> outputLocations=new ArrayList<>();
                outputLocations.addAll(localExecution.getOutputLocations());
                
                tracker.notifyCompleted(new ExecutionResults(outputLocations));
            }//if there is some errors here
             catch ( LocException e) {
                 throw e;
            }
            catch (Exception e) {
                if(log.isEnabled(Level.ERROR) )
                log.error("Error ", e);
                throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
            }finally {
                end = System.currentTimeMillis();
                if(log.isEnabled(Level.INFO))
                log.info("Execution time: "+ TimeUtils.toHumanTime(end-start));
                if(traceExecution) {
                    User user = setting.getExecutionInfo().getUser();
                    // Job name example: consumer "c1" and user "u1" give "AS/c1/u1/local".
                    localExecution.getRuntimeInfo().addJobInfo(new RuntimeInfo.JobInfo(new LocalJobStats("AS/"+user.getConsumer().getName()+"/"+user.getName()+"/local",start,end)));
                    
                    NotificationProducer service=ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
                    // The event is sent only when both a NotificationProducer and an
                    // AnalyticEngine are registered.
                    if(service!=null&&engine!=null)
                        service.notify(new ExecutionPlanEvent(localExecution, executionInfo.getUser(),executionId));
                }
            }
        }
    }  
    
    /**
     * Does nothing unless the tracker is RealtimeStateAware. Otherwise, for each output component,
     * it attaches state, calls notifyCompleted once with empty results and schedules the empty
     * channel, so the tracker is notified once per output.
     */
    private void executeRealTimeData(RealtimeRecordChannel frtch) {
        if(tracker instanceof RealtimeStateAware){
            for (final ComponentOutput c : afExecutor.getOutputs().getItems()) {
                RecordChannel out = null;
                Traversable<RecordChannel> rchs= c.getRecordChannels();
                if(rchs!=null && rchs.hasNext()) {
                    // Only the first record channel of the output is used; out stays null when
                    // there is none.
                    out = wrap(rchs.next());
                }
                ((RealtimeStateAware)tracker).attachState(makeRealtimeState(frtch, out));                    
                // Notifies that the execution is completed, with no output locations
                ExecutionResults results = new ExecutionResults();
                tracker.notifyCompleted(results);
                //activate the empty channel
                final EmptyChannel emptyChannel = c.getEmptyChannel();
                // The empty channel runs asynchronously on the pool, inside the captured user's
                // scope, because the pool thread does not otherwise carry that user.
                if(emptyChannel != null) {   
                    final User user = setting.getExecutionInfo().getUser();
                    AnalyticThreadPool.get().submit(new Function0Unit() {
                        @Override
                        public void apply() {
                            UserScope.get().doWith(user, new ThreadScope.Scope<Void>() {
                              @Override
                              public Void apply() {
                                  emptyChannel.compute();
                                  return null;
                              }
                          });
                        }
                    });
                }
            }
        }
    }
    
    /**
     * Either side may be null: input when no realtime channel was found, output when the component
     * produced no channel.
     */
    private static RealtimeState makeRealtimeState(final RealtimeRecordChannel input, final RecordChannel output) {
        return new RealtimeState() {            
            @Override
            public RecordChannel getRealtimeOutput() {
                return output;
            }
            
            @Override
            public RealtimeRecordChannel getRealtimeInput() {
                return input;
            }
        };
    }
    // The iterator is fetched once and then shared by every caller
    private static RecordChannel wrap(final RecordChannel rch){
        return new RecordChannel() {
            // The iterator is obtained when the wrapper is built, which happens before the state
            // is attached.
            RecordIterator it=rch.getRecordIterator();            
            
            @Override
            public RecordIterator getRecordIterator() throws UnsupportedOperationException {
                return it;
            }
            
            @Override
            public String getName() {
                return rch.getName();
            }
            
            @Override
            public DataModel getDataModel() {
                return rch.getDataModel();
            }
        };
    }
    

    /**
     * An absolute path is used as is; a relative path is resolved for the user with a WRITE
     * operation. The file is read whole into a string and parsed as XML into a DataModel, which is
     * passed to the tracker.
     */
    private void manageOutputDataModel(ExecutionTracker tracker, FileLocInfo dmLoc)
            throws XMLStreamException, FactoryConfigurationError {
        if(dmLoc!=null){
            User user = setting.getExecutionInfo().getUser();
            FileSystemProvider fs=ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
            PathService ps=ServiceRegistrar.get().getService(PathService.class);            
            Path dmLocPath = dmLoc.isAbsolutePath() ? 
                    dmLoc.getPath().asAbsolute() : 
                    ps.resolvePath(dmLoc.getPath(), user,Operation.WRITE);
            
            InputStream is = new BufferedInputStream(fs.readFile(dmLocPath));            
            DataModel dm = new DataModel();
            // A fresh DataModel is given as the instance that XmlUtils fills and returns.
            dm=(DataModel) XmlUtils.xmlObjectFromString(IOUtils.stringify(is),dm);
            tracker.notifyDataModel(dm);
        }
    }
    
    @Override
    public void cancel() {
        // In realtime mode no executeAndTerminate ran, so the executor is also terminated
        // explicitly.
        afExecutor.cancel();
        if(isRealTime)
            afExecutor.terminate();
    }
        
    /**
     * Job stats for an in-process run: only the name and start and end times carry data, with no
     * map or reduce tasks.
     */
    private static class LocalJobStats implements MapReduceJobStats {
        private long start, end;
        private String name;
        
        public LocalJobStats(String name, long start, long end) {
            this.start=start;
            this.end=end;
            this.name = name;
        }

        public long getStartTime() {
            return start;
        }

        public long getEndTime() {
            return end;
        }

        public String getJobName() {
            return name;
        }

        /**
         * Empty lists, not null, so callers can iterate them without checks.
         */
        public Iterable<MapReduceTaskStats> getMapStats() {
            return new ArrayList<MapReduceTaskStats>(0);
        }

        public Iterable<MapReduceTaskStats> getReduceStats() {
            return new ArrayList<MapReduceTaskStats>(0);
        }

		public String getEnvironmentName() {
			return "local";
		}

        public Map<String, Long> getCounters() {
            return null;
        }

        public Function1Unit<Collection<? extends LocInfo>> getJobResultsCallback() {
            return null;
        }

        public RecordChannel resultAsRecordChannel() {
            return null;
        }
    }

    @Override
    public void setRecordListener(RecordListener listener) {
        recordListener=listener;
    }

    @Override
    public void setContinuousExecution(boolean isContinuous) {
        // Must be set before execute to change which path runs.
        isRealTime=isContinuous;
    }
}
