/*
 * Drives the ARIMA time-series build as a single-iteration director. It takes the data model and
 * input containers, parses the parameters into settings, hands out a map-reduce execution plan,
 * then merges the partial results into model statistics and exports output containers.
 * setDataModel and setContainers must run before init, because init reads dataModel and the
 * tsdpOutput they supply. getExecutionPlan moves the state to Running, postAnalyze handles results
 * only in that state, and export moves the state to Finished, the only state in which
 * getContainerChannel returns output.
 */
package com.qualara.ac.tsc;

import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.base.ContainerParser;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.forecast.StatsManager;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.mapreduce.PlanFactory;
import com.qualara.ac.tsc.settings.ArimaSettings;
import com.qualara.ac.tsc.settings.ParameterParser;
import com.qualara.ac.tsc.settings.SupportedParameters;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class ArimaDirector implements IterativeExecutionDirector,
        ContainerConsumerDirector, DataModelConsumer, ContainerProducerDirector {
    private static final Logger log = Logger.getLogger(ArimaDirector.class);
    /**
     * Lifecycle marker: Loaded, then Initialized by init, Running by getExecutionPlan, and
     * Finished by export or Failed on an error in postAnalyze.
     */
    private State state = State.Loaded;
    private DirectorContext context;
    private MutableParameters parameters;
    /**
     * Set once result records have been digested; finished() reports it, so iteration ends after
     * the first postAnalyze that reaches digestResults.
     */
    private boolean mrDone = false;
    private DataModel dataModel;
    private VarList varList;
    private ContainerChannel containerChannel;
    private TSDPOutput tsdpOutput;
    private ArimaSettings settings;
    /**
     * Merged model statistics from the results channel; null until the first result record is
     * read.
     */
    private StatsManager statsManager;
    /**
     * Merged statistics from the predictor-models channel; may stay null, and is passed to every
     * export step.
     */
    private StatsManager statsManagerPredictors;
    private List<ReadableContainer> outputContainers;
    /**
     * Created and filled by setContainers; export closes it after the PMML and statistics XML
     * steps.
     */
    private ContainerParser containerParser;
    
    public DirectorDescriptor getDescriptor() {
        return new ACDirectorDescriptor("tsc", "arima",
                "director component of arima component of time series engine",
                SupportedParameters.getArimaSupportedParameters());
    }

    public ExecutionPlan getExecutionPlan() {
        ExecutionPlan execPlan = PlanFactory.createMultiExecutionPlan(settings, parameters,
                containerChannel, varList);
        // The state changes here, so postAnalyze processes results only after a plan has been
        // handed out.
        this.state = State.Running;
        return execPlan;
    }

    public void init(Parameters inputParameters, DirectorContext directorContext) {
        parameters = new MutableParameters(inputParameters);
        this.context = directorContext;
        // Needs dataModel, which comes from setDataModel.
        this.varList = VarListHelper.createVarList(dataModel, parameters);

        settings = new ArimaSettings();
        settings.setMessageService(new ACMessageService(context.getMessageService(), true));
        
        // tsdpOutput comes from setContainers, which must therefore run before init.
        ParameterParser parser = new ParameterParser(varList, tsdpOutput);
        parser.parseArima(settings, parameters);

        state = State.Initialized;
    }

    public DirectorExecutionResults postAnalyze(DirectorExecutionResults executionResults) {
        try {
            // Results that arrive in any other state are ignored, and the caller gets null.
            if(state != State.Running){
                return null;
            }
            
            Result outputRecords = null;

            Iterator<Result> it = executionResults.iterator();
            
            // An empty result set is an error: the state becomes Failed, and the exception is also
            // caught below, which logs it again and rethrows it.
            if (!it.hasNext()){
                state = State.Failed;
                log.error("no reducer result in postAnalyze()");
                throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
            }
            
            RecordIterator iteratorCodes = null;
            
            RecordIterator iteratorResults = null;
            
            while (it.hasNext()) {
                Result result = it.next();
                // Only DATA results are routed by channel name; results of other types and
                // channels with unlisted names are skipped.
                if (result.getType() == Result.ResultType.DATA) {
                    RecordChannel channel = result.asRecordChannel();
                    String name = channel.getName();
                    RecordIterator iterator = channel.getRecordIterator();
                    // Either channel name carries serialized StatsManager records; if both appear,
                    // the later one wins because only one iterator is kept.
                    if (name.equals("mapResultsChannel") || name.equals("redResultsChannel")) {
                        iteratorResults = iterator;
                    } else if (name.equals("messagesRecordChannel")) {
                        TSUtils.digestMessages(iterator, settings);
                    } else if (name.equals("statusRecordChannel")) {
                        iteratorCodes = iterator;
                    } else if (name.equals("scoreRecordChannel")) {
                        outputRecords = result;
                    } else if (name.equals("predictorModelsRecordChannel")) {
                        // Predictor statistics are merged during the loop, so
                        // statsManagerPredictors is ready before digestResults below triggers
                        // export.
                        digestPredictorResults(iterator);
                    }
                }
            }

            // Status codes are applied to the settings before the results are digested and
            // exported.
            if (iteratorCodes != null){
                TSUtils.digestCodes(iteratorCodes, settings, varList);
            }
            
            if (iteratorResults != null){
                digestResults(iteratorResults);
            }

            // No merged statistics means no model; this ACException goes through the catch below,
            // which marks the director Failed.
            if (statsManager == null || statsManager.size() == 0){
                throw new ACException(Messages.NO_MODEL_BUILT);
            }
            
            // When a score channel exists, the framework receives only that result; otherwise the
            // original results are returned unchanged.
            if (outputRecords != null){
                executionResults = new DirectorExecutionResults(new Result[]{outputRecords});
            }
            
            return executionResults;
            
        } catch (ACException e) {
            state = State.Failed;
            log.error("Error occured while post analyzing: " + e);
            throw e;
        } catch (Exception e) {
            state = State.Failed;
            log.error("Unknown error occured while post analyzing: " + e);
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
    }
    
    private void digestResults(RecordIterator iterator) {
        
        // Multi-chunk custom records are filtered through the helper before each record is
        // deserialized.
        RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator);
        
        while (newIterator.hasNext()) {
            Record record = (Record) newIterator.next();
            StatsManager mapResult = ACSerializationUtils.readObject(
                    StatsManager.class, record);

            // The first deserialized manager becomes the accumulator and each later one is merged
            // into it; for example, records A, B and C leave A after merging B, then C.
            if (statsManager == null) {
                statsManager = mapResult;
            } else {
                statsManager.merge(mapResult);
            }
        }

        // Set even when no record arrived, so finished() turns true and the statistics check in
        // postAnalyze reports the missing model.
        mrDone = true;
        
        // Export runs only when the statistics hold at least one entry; otherwise postAnalyze
        // throws and the state becomes Failed.
        if (mrDone && statsManager != null && statsManager.size() > 0){
            export();
        }
    }
    
    private void digestPredictorResults(RecordIterator iterator){
        
        RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator);
        
        while (newIterator.hasNext()) {
            Record record = (Record) newIterator.next();
            StatsManager mapResult = ACSerializationUtils.readObject(
                    StatsManager.class, record);
            
            if (statsManagerPredictors == null) {
                statsManagerPredictors = mapResult;
            } else {
                statsManagerPredictors.merge(mapResult);
            }
        }
    }
    
    private void export() {
        // Rebuilt on each export; getContainerChannel reads this list once the state is Finished.
        outputContainers = new ArrayList<ReadableContainer>(2);
        
        if (settings.isExportModels()) {
            TSUtils.exportPMML(context.getContainerService(), outputContainers,
                    statsManager, settings, context.getApplicationInfo(),
                    dataModel, containerParser, statsManagerPredictors);
            
            // Statistics XML is skipped when only a scoring model is wanted, and because it is
            // nested here, neither file is written when model export is off.
            if (!settings.isBuildScoringModelOnly()){
                TSUtils.exportStatXML(context.getContainerService(),
                        outputContainers, statsManager, settings, parameters, dataModel, statsManagerPredictors);
            }
        }
        
        // The parser is closed whether or not anything was exported.
        containerParser.close();
        
        // Split JSON is written only when split field indexes are set and non-empty, independent
        // of isExportModels.
        if (settings.getSplitFieldIndex() != null && settings.getSplitFieldIndex().length > 0){
            TSUtils.exportSplitJson(context.getContainerService(),
                    outputContainers, statsManager, settings, statsManagerPredictors);
        }

        state = State.Finished;
    }

    public void setDataModel(DataModel model) {
        dataModel = model;

    }

    public void setContainers(ContainerChannel channel) {
        this.containerChannel = channel;
        
        containerParser = new ContainerParser();
        ContainerIterator containerIter = channel.getContainerIterator();
        
        containerParser.parse(containerIter);
        
        tsdpOutput = containerParser.getTsdpOutput();
    }

    public boolean finished() {
        return mrDone;
    }

    public int getNumIterationsHint() {
        return 1;
    }

    @Override
    public ContainerChannel getContainerChannel() {
        // outputContainers is created in export, which also sets Finished, so it is non-null in
        // this branch.
        if (State.Finished == this.state) {

            if (outputContainers
                    .size() == 0) {
                // An export that produced no containers yields null, just as an unfinished
                // director does.
                return null;
            } else {

                return new ContainerChannel() {
                    public ContainerIterator getContainerIterator() {
                        return new ContainerIterator() {
                            private Iterator<ReadableContainer> iter = outputContainers
                                    .iterator();
                            // Counts next() calls to derive a coarse progress value.
                            private int contIterCount = 0;

                            public boolean hasNext() {
                                return iter.hasNext();
                            }

                            public ReadableContainer next() {
                                contIterCount++;
                                return iter.next();
                            }

                            public float getProgress() {
                                // Progress is 0 before the first container, 0.1 after one, and 1
                                // after two or more; for example, with three containers it reads
                                // 0, 0.1, 1, 1.
                                switch (contIterCount) {
                                case 0:
                                    return 0;
                                case 1:
                                    return 0.1f;
                                default:
                                    return 1;
                                }
                            }
                        };

                    }

                    public String getName() {
                        return "TSC_Arima_OutputContainerChannel";
                    }
                };

            }
        } else {
            return null;
        }

    }


}
