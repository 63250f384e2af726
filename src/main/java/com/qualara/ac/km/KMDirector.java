/*
 * Directs the job from the driver side. setDataModel stores the model; init parses parameters into
 * Settings and a VarList and builds the Controller; getExecutionPlan asks the Controller for the
 * next plan; postAnalyze feeds the first reducer result back into it and exports once it reports
 * Finished. state moves from Loaded to Initialized in init, then copies the Controller's state
 * after each postAnalyze, and finished() ends the loop once it is Finished. Output containers sit
 * in a list shared with the Controller, which the container channel walks.
 */
package com.qualara.ac.km;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.base.SingletonMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.km.enums.MapReduceJob;
import com.qualara.ac.km.mr.Controller;
import com.qualara.ac.km.settings.SettingParser;
import com.qualara.ac.km.settings.Settings;
import com.qualara.ac.km.settings.SupportedParameters;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class KMDirector implements IterativeExecutionDirector, DataModelConsumer, ContainerProducerDirector {

    private static final Logger log = Logger.getLogger(KMDirector.class);
    
    /**
     * Receives the job start, end-of-computation and end-of-controller marks, and is dumped from
     * finished().
     */
    private ACMRJobsLog acLog = new ACMRJobsLog();

    // Variables used to hold data members for transmission around the AF
    private DataModel dataModel = null;

    private VarList varList = null;
    private DirectorContext context = null;
    private ACConstants.State state = ACConstants.State.Loaded;

    private Settings settings = new Settings();
    private Controller controller = null;
    /**
     * Handed to the Controller by reference in init, so the channel from getContainerChannel
     * iterates whatever the Controller has put here.
     */
    private List<ReadableContainer> outputContainers = new ArrayList<>();

    private ReadableContainer inputContainer = null;

    private MapReduceJob mrJob = MapReduceJob.LIFE_TABLE; // Default

    @Override
    public DirectorDescriptor getDescriptor() {
        return new ACDirectorDescriptor("lta", "npdf", "KM director engine", SupportedParameters.getSupportedParameters());
    }

    @Override
    public ExecutionPlan getExecutionPlan() {

        ExecutionPlan plan = null;

        // Requires a successful init; controller is still null before that.
        plan = controller.getExecutionPlan();

        // The Controller's current job name is logged as started each time a plan is requested.
        acLog.startMRJob(controller.getMrJob().name());

        return plan;
    }

    @Override
    public void init(Parameters parametersInput, DirectorContext context) {
        this.context = context;
        MutableParameters parameters = new MutableParameters(parametersInput);

        try {
            // Set before anything is parsed, so every later step that goes through the singleton
            // message service finds the context's service.
            SingletonMessageService.getInstance().setMessageService(
                    context.getMessageService());

            // Uses the model stored by setDataModel, so that call has to come before init.
            VarList varList = VarListHelper.createVarList(dataModel, parameters);
            SettingParser.parse(settings, parameters, varList);
            controller = new Controller(
                    context.getContainerService(),
                    context.getMessageService(), 
                    outputContainers, 
                    context.getApplicationInfo(), dataModel, settings, varList, parameters);

            // Reached only when parsing and Controller construction both succeed; any exception
            // leaves the director Failed.
            state = ACConstants.State.Initialized;
            
        } catch(ACException e){
            state = ACConstants.State.Failed;
            throw e;
        }  catch (Exception e) {
            state = ACConstants.State.Failed;
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
    }
    
    @Override
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
        try {
            // Logged on every call, even when the state check below skips processing.
            acLog.endOfMRComputation();
            // In any state other than Initialized, the results are not consumed and are returned
            // as they came in.
            if(state == ACConstants.State.Initialized){
                RecordIterator reducerResultIterator = null;
                Iterator<Result> it = previousResults.iterator();
                // An empty result set is an error. The ACException thrown here is caught by the
                // handler below, which sets Failed again and logs before rethrowing.
                if (!it.hasNext()) {
                    state = ACConstants.State.Failed;
                    log.error("no reducer result in postAnalyze()");
                    throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
                }
                // only the first result is processed
                Result result = it.next();
                // Custom records are removed across all chunks, so the Controller reads only data
                // records.
                reducerResultIterator = RecordChannelHelper.
                        filterOutCustomRecordIteratorMultiChunks(
                                result.asRecordChannel().getRecordIterator());
                controller.consumeReducerResults(reducerResultIterator);
                // The director adopts the Controller's state. Initialized lets the next
                // iteration's results be consumed, and Finished triggers the export below and
                // makes finished() return true.
                state = controller.getState();
                if (state == ACConstants.State.Finished) {
                    controller.export();
                }
            }
            acLog.endOfContoller();
        } catch(ACException e){
            state = ACConstants.State.Failed;
            log.error("Error occured while post analyzing: " + e);
            throw e;
        } catch (Exception e) {
            state = ACConstants.State.Failed;
            log.error("Unknown error occured while post analyzing: " + e);
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
        // The results are passed through unchanged.
        return previousResults;
    }

    @Override
    public ContainerChannel getContainerChannel() {

        return new ContainerChannel() {

            @Override
            public ContainerIterator getContainerIterator() {
                ContainerIterator it = new ContainerIterator() {
                    // Each call to getContainerIterator starts a fresh iterator over the shared
                    // list, with its own counter.
                    private Iterator<ReadableContainer> iter = outputContainers.iterator();
                    private int contIterCount = 0;

                    @Override
                    public boolean hasNext() {
                        return iter.hasNext();
                    }

                    @Override
                    public ReadableContainer next() {
                        contIterCount += 1;
                        return iter.next();
                    }

                    @Override
                    public float getProgress() {

                        // Progress depends only on how many containers have been taken. With a
                        // single container it stays at 0.1 after next(); it reaches 1 only after a
                        // second one.
                        switch (contIterCount) {
                        case 0:
                            return 0f;
                        case 1:
                            return 0.1f;
                        default:
                            return 1f;
                        }
                    }
                };
                return it;
            }

            @Override
            public String getName() {
                return "outputContainerChannel";
            }

        };
    }

    @Override
    public void setDataModel(DataModel dataModel) {

        this.dataModel = dataModel;

        if (this.dataModel == null) {
        }
    }

    @Override
    public boolean finished() {
        // The log is dumped on every call made while the state is Finished.
        if(state == ACConstants.State.Finished){
            acLog.dumpLogInfo();
        }
        return state == ACConstants.State.Finished;
    }

    @Override
    public int getNumIterationsHint() {
        // Fixed at 1, whatever the settings.
        return 1;
    }

}
