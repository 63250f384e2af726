/*
 * Re-estimates time series models. It finds a model container and a TSDP container among its
 * inputs, builds settings, and picks either a task-parallel or a data-parallel plan. After the run
 * it merges the serialized StatsManager results and exports them as output containers. The calls
 * must come in order: setDataModel and setContainers before init, which reads dataModel,
 * tsdpOutput and conParser; init before getExecutionPlan, which reads settings; and postAnalyze
 * before getContainerChannel, because export is what creates outputContainers.
 */
package com.qualara.ac.tsc.reestimate;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.forecast.StatsManager;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.reestimate.mapreduce.ContainerParser4Reestimate;
import com.qualara.ac.tsc.reestimate.mapreduce.MapReduceState;
import com.qualara.ac.tsc.reestimate.mapreduce.ReduceShareData;
import com.qualara.ac.tsc.reestimate.mapreduce.ReestMultiDataParallelPlan;
import com.qualara.ac.tsc.reestimate.mapreduce.ReestMultiTaskParallelPlan;
import com.qualara.ac.tsc.reestimate.settings.SupportedParameters4Reest;
import com.qualara.ac.tsc.settings.ParameterParser;
import com.qualara.ac.tsc.settings.Settings;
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
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class ReestDirector implements ExecutionDirector, DataModelConsumer, ContainerConsumerDirector,
        ContainerProducerDirector {

    private static Logger log = Logger.getLogger(ReestDirector.class);

    /**
     * Mutable copy of the init parameters. It is passed to both plan types and to the stat XML
     * export.
     */
    private MutableParameters init_param = null;
    private DirectorContext context = null;
    private ACConstants.State state = ACConstants.State.Loaded;
    private DataModel dataModel;
    private VarList varList;
    /**
     * Shared map and reduce state. It is created only on the data-parallel path of
     * getExecutionPlan and stays null for task-parallel runs.
     */
    private MapReduceState mapSharedData = null;
    private ReduceShareData redSharedData = null;

    private ContainerChannel inputContainer;
    private ContainerChannel inputTsdpContainer;
    /**
     * Set in setContainers from the TSDP-only container and read by init, so it is null if init
     * runs first.
     */
    private TSDPOutput tsdpOutput;
    /**
     * Created by export during postAnalyze and read by getContainerChannel.
     */
    private List<ReadableContainer> outputContainers;

    /**
     * The parser of the model container chosen in setContainers. init and getExecutionPlan both
     * dereference it.
     */
    private ContainerParser4Reestimate conParser = null;
    private Settings settings;
    /**
     * Each manager accumulates results by merging every StatsManager record from its channel. The
     * first takes the result channels, the second the predictor models channel.
     */
    private StatsManager statsManager;
    private StatsManager statsManagerPredictors;

    @Override
    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public DirectorDescriptor getDescriptor() {
        log.debug("getDescriptor()");
        return new ACDirectorDescriptor("tsc", "reestimate",
                "director component of Reestimate component of time series engine",
                SupportedParameters4Reest.getSupportedParameters()); 
    }

    @Override
    public void init(Parameters parameters, DirectorContext context) {
        // The parameters are copied before varList is built from dataModel, so setDataModel must
        // already have run.
        init_param = new MutableParameters(parameters);
        this.context = context;

        varList = VarListHelper.createVarList(dataModel, init_param);
        settings = new Settings();
        settings.setMessageService(new ACMessageService(context.getMessageService(), true));

        // The parser and parseTSDPOutput use tsdpOutput, which only setContainers sets.
        ParameterParser parser = new ParameterParser(varList, tsdpOutput);

        parser.parseTSDPOutput(settings, tsdpOutput);
        parser.parseCommonParameters(settings, ParamParser.getParser(init_param));
        parser.parseScoreSettings(init_param, ParamParser.getParser(init_param), settings);
        // minModelsPerJobs must be present and hold a Long, otherwise the cast throws
        // ClassCastException. The long is narrowed to int.
        settings.setMinModelsPerJobs(((Long) parameters.getParameter("minModelsPerJobs").getValue().getRawValue())
                .intValue());

        // The lag-data flag is copied only when the model container has ARIMA settings; otherwise
        // it stays as Settings holds it.
        conParser.updateFieldName(tsdpOutput, varList);
        if (conParser.getArimaSetting() != null) {
            settings.setOutputPredictorLagData(conParser.getArimaSetting().isOutputLagData);
        }
        parser.parseParallerMode(settings, ParamParser.getParser(init_param));

    }

    @Override
    public ExecutionPlan getExecutionPlan() {
        // Joins the ES and ARIMA target names into one set. A name listed in both appears once, as
        // long as FieldID equality follows the name.
        Set<FieldID> globalTargetList = new HashSet<FieldID>();

        for (String one : conParser.getEsModelTargetList()) {
            globalTargetList.add(new FieldID(one));
        }

        for (String one : conParser.getArimaModelTargetList()) {
            globalTargetList.add(new FieldID(one));
        }

        settings.setGlobalTargetList(globalTargetList);

        ExecutionPlan execPlan = null;

        // The task-parallel plan takes the container parser directly. The data-parallel plan
        // instead shares map and reduce state objects, which are also kept in fields.
        if (settings.isUseTaskParallel()) {
            log.debug("task parallel");

            execPlan = new ReestMultiTaskParallelPlan(init_param, inputContainer, settings, conParser);
        } else {
            mapSharedData = new MapReduceState(conParser.getEsModelTargetList(), conParser.getArimaModel());
            redSharedData = new ReduceShareData(mapSharedData, varList);
            execPlan = new ReestMultiDataParallelPlan(init_param, mapSharedData, redSharedData, inputContainer,
                    settings);
        }

        state = ACConstants.State.Running;

        return execPlan;
    }

    @Override
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {

        try {

            // collect the result channels
            Iterator<Result> it = results.iterator();
            Result outputRecords = null;

            // An empty result set is an error and is thrown before any channel is read.
            if (!it.hasNext()) {
                log.error("no reducer result in postAnalyze()");
                throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
            }

            RecordIterator iteratorCodes = null;
            RecordIterator iteratorResults = null;

            while (it.hasNext()) {
                Result result = it.next();

                // Only DATA results are routed, and they are routed by channel name. Other result
                // types and unknown names are ignored.
                if (result.getType() == Result.ResultType.DATA) {
                    RecordChannel channel = result.asRecordChannel();
                    String name = channel.getName();
                    RecordIterator iterator = channel.getRecordIterator();

                    // Map and reduce result channels fill the same variable, so if both are
                    // present, the later one in the results wins.
                    if (name.equals("mapResultsChannel") || name.equals("redResultsChannel")) {
                        iteratorResults = iterator;
                    } else if (name.equals("messagesRecordChannel")) {
                        // Messages and predictor models are digested as soon as they are met.
                        // Status codes and results are held until the loop ends.
                        TSUtils.digestMessages(iterator, settings);
                    } else if (name.equals("statusRecordChannel")) {
                        iteratorCodes = iterator;
                    } else if (name.equals("scoreRecordChannel")) {
                        outputRecords = result;
                    } else if (name.equals("predictorModelsRecordChannel")) {
                        digestPredictorResults(iterator);
                    }

                }
            }

            // digest results
            if (iteratorCodes != null) {
                // Codes are digested before results, and both before export, which passes
                // statsManager and settings on.
                TSUtils.digestCodes(iteratorCodes, settings, varList);
            }

            if (iteratorResults != null) {
                digestResults(iteratorResults);
            }

            export();

            // When a score channel exists, the returned results hold only that channel. Otherwise
            // the incoming results are returned unchanged.
            if (outputRecords != null) {
                results = new DirectorExecutionResults(new Result[] { outputRecords });
            }

            return results;

        } catch (ACException e) {
            // An ACException is logged and rethrown as is. Any other exception is wrapped in an
            // ACException that carries UNKNOWN_ERROR and keeps the cause.
            log.error("Error occured while post analyzing: " + e);
            throw e;
        } catch (Exception e) {
            log.error("Unknown error occured while post analyzing: " + e);
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
    }

    /**
     * Each record, after the iterator passes through RecordChannelHelper, is read as a
     * StatsManager. The first becomes statsManager and each later one is merged into it. With no
     * records the field keeps its previous value, which is null on a first call.
     */
    private void digestResults(RecordIterator iterator) {
        iterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator);

        while (iterator.hasNext()) {
            Record record = iterator.next();
            StatsManager mapResult = ACSerializationUtils.readObject(StatsManager.class, record);

            if (statsManager == null) {
                statsManager = mapResult;
            } else {
                statsManager.merge(mapResult);
            }
        }

    }

    /**
     * Uses the same first-then-merge scheme as digestResults, but accumulates into
     * statsManagerPredictors.
     */
    private void digestPredictorResults(RecordIterator iterator) {
        iterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator);

        while (iterator.hasNext()) {
            Record record = iterator.next();
            StatsManager mapResult = ACSerializationUtils.readObject(StatsManager.class, record);

            if (statsManagerPredictors == null) {
                statsManagerPredictors = mapResult;
            } else {
                statsManagerPredictors.merge(mapResult);
            }
        }

    }

    private void export() {
        // The 2 is only the initial capacity; the list grows as containers are added.
        outputContainers = new ArrayList<ReadableContainer>(2);

        // PMML export needs exportModels. Stat XML export also needs buildScoringModelOnly to be
        // false.
        if (settings.isExportModels()) {
            TSUtils.exportPMML(context.getContainerService(), outputContainers, statsManager, settings,
                            context.getApplicationInfo(), dataModel, inputTsdpContainer, statsManagerPredictors);

            if (!settings.isBuildScoringModelOnly()) {
                TSUtils.exportStatXML(context.getContainerService(), outputContainers, statsManager, settings,
                        init_param, dataModel, statsManagerPredictors);
            }
        }

        // Split JSON export does not depend on exportModels. Both a null and an empty index array
        // skip it.
        if (settings.getSplitFieldIndex() != null && settings.getSplitFieldIndex().length > 0) {
            TSUtils.exportSplitJson(context.getContainerService(), outputContainers, statsManager, settings);
        }
    }

    @Override
    public void setContainers(ContainerChannel containerChannel) {
        // The whole channel is kept as the plan input before it is scanned for one TSDP-only
        // container and one container with ES or ARIMA targets.
        inputContainer = containerChannel;
        ContainerIterator it = containerChannel.getContainerIterator();
        ReadableContainer tsdpCon = null;

        while (it.hasNext()) {
            ReadableContainer readCont = it.next();
            if (!TSUtils.isUseful(readCont)) {
                continue;
            }
            ContainerParser4Reestimate tmp = new ContainerParser4Reestimate(readCont, false);
            // A later TSDP-only container replaces an earlier one, and a later model container
            // replaces conParser. The loop stops only at a model container found after a TSDP one.
            // For inputs model A, TSDP, model B it keeps TSDP and B; for TSDP, model A, model B it
            // stops at A.
            if (tmp.isOnlyTsdp()) {
                tsdpCon = readCont;
                tsdpOutput = tmp.getTsdpOutput();
            } else if (tmp.getArimaModelTargetList().size() > 0 || tmp.getEsModelTargetList().size() > 0) {
                conParser = tmp;
                if (tsdpCon != null) {
                    break;
                }
            }
        }

        // Both containers are required. The check runs after the loop, so a missing one fails only
        // once every container has been read.
        if (conParser == null || tsdpCon == null) {
            log.error("Input continer need PMML and tsdp both");
            throw new ACException(Messages.INVALID_INPUT_CONTAINER);
        }

        final ReadableContainer tsdpContainer = tsdpCon;
        // Wraps the TSDP container in a channel that yields it once per iterator. Each
        // getContainerIterator call starts a fresh iterator, and progress stays fixed at 0.1.
        inputTsdpContainer = new ContainerChannel() {
            @Override
            public String getName() {
                return "TSDPoutput";
            }

            @Override
            public ContainerIterator getContainerIterator() {
                return new ContainerIterator() {
                    boolean isNext = true;

                    @Override
                    public boolean hasNext() {
                        return isNext;
                    }

                    @Override
                    public ReadableContainer next() {
                        isNext = false;
                        return tsdpContainer;
                    }

                    public float getProgress() {
                        return 0.1F;
                    }
                };
            }
        };

    }

    @Override
    public ContainerChannel getContainerChannel() {
        // Returns null when export produced no containers.
        if (outputContainers.size() == 0) {
            return null;
        }
        return new ContainerChannel() {
            @Override
            public ContainerIterator getContainerIterator() {
                return new ContainerIterator() {
                    // Each iterator walks the same shared list from its start.
                    private Iterator<ReadableContainer> iter = outputContainers.iterator();
                    private int contIterCount = 0;

                    @Override
                    public boolean hasNext() {
                        return iter.hasNext();
                    }

                    @Override
                    public ReadableContainer next() {
                        contIterCount++;
                        return iter.next();
                    }

                    public float getProgress() {
                        // Progress depends only on how many containers have been taken: 0 before
                        // the first, 0.1 after one, and 1 after two or more. With three containers
                        // it reads 0, 0.1, 1, 1.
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

            @Override
            public String getName() {
                return "TSC_Re_estimate_OutputContainerChannel";
            }
        };
    }

}
