/*
 * Runs the reducer step of the task-parallel job. setInputData deserializes every mapper record as
 * a MapperResult and merges them into one. The first getRecordChannels call ranks each target's
 * models by criterion value, keeps at most the configured number and runs an encompassing test on
 * them. It then scores each target and turns stats, messages, status codes and score rows into
 * record channels. init must come first, and at least one mapper record must arrive before
 * getRecordChannels.
 */
package com.qualara.ac.tsc;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.base.ACCodes;
import com.qualara.ac.tsc.base.ACLocMessages;
import com.qualara.ac.tsc.base.ContainerParser;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.forecast.StatsManager;
import com.qualara.ac.tsc.mapreduce.MapperResult;
import com.qualara.ac.tsc.model.TSBUtils;
import com.qualara.ac.tsc.output.OutputStats;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.output.OutRecordChannelFactory;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.settings.ExpertSettings;
import com.qualara.ac.tsc.settings.SettingUtils;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EATaskParallelRedcueComponent implements AnalyticComponent, Progressable,
RecordProducer {

private static final Logger log = LogManager.getLogger(EATaskParallelRedcueComponent.class);

private State state = State.Loaded;
private float progress = 0;

private VarList varList;
private ExpertSettings settings;
private Parameters supportParameters;
private Parameters parameters; /* store user's task run parameters */
private ContainerParser containerParser;
private TSDPOutput tsdpOutput;
/**
 * The first deserialized record becomes this object, and later records are merged into it.
 */
private MapperResult mapResult;

/**
 * Stays null until export fills it, so buildModel runs only once.
 */
private List<RecordChannel> redResults;
private StatsManager statsManager;

private Map<FieldID, double[]> scoreResults;

private ACLocMessages messages;

private ACCodes codes;

/**
 * Marks the component as canceled.
 */
@Override
public void cancel() {
    state = State.Canceled;
}

@Override
public Traversable<? extends RecordChannel> getRecordChannels() {
    // Results are returned only while Initialized; export sets Finished, so later calls return
    // null.
    if (State.Initialized == state) {
        if (redResults == null) {
            buildModel();
        }
        return AFUtils.toTraversable(redResults.iterator());
    }
    return null;
}

/**
 * Dereferences mapResult, so at least one mapper record must have been read in setInputData.
 */
private void buildModel() {
    log.debug("buildModel");
    state = State.Running;

    // Maps each target FieldID to its candidate OutputStats array as merged from the mappers.
    statsManager = mapResult.getMapModels();
    scoreResults = mapResult.getScoreResults();
    messages = mapResult.getMessages();
    codes = mapResult.getCodes();

    Set<Map.Entry<FieldID, OutputStats[]>> stats = statsManager.entrySet();
    Iterator<Map.Entry<FieldID, OutputStats[]>> it = stats.iterator();
    while (it.hasNext()) {
        Map.Entry<FieldID, OutputStats[]> output = it.next();
        OutputStats[] outputStats = output.getValue();
        if (null != outputStats) {
            //for FindEncompassing
            for (int i = 0; i < outputStats.length - 1; i++) {
                for (int j = i + 1; j < outputStats.length; j++) {
                    if (outputStats[i].getCriterionVal() > outputStats[j]
                            .getCriterionVal()) {
                        OutputStats tmp = outputStats[j];
                        outputStats[j] = outputStats[i];
                        outputStats[i] = tmp;
                    }
                }
            }
            // Keeps the first getMaxOutputModels models, or every model if a target has fewer
            // than that.
            int keepCount = Math.min(outputStats.length, settings.getMaxOutputModels());
            // The array is sorted ascending, so the kept models have the smallest criterion
            // values; e.g. values [2, 5, 9, 11] with a maximum of 2 keep 2 and 5.
            OutputStats[] newOutputStats = new OutputStats[keepCount];
            System.arraycopy(outputStats, 0, newOutputStats, 0, keepCount);

            // The trimmed array goes through the encompassing test with the configured weight type
            // and significance level, and the result is written back under the same key.
            statsManager.addStats(output.getKey(), TSBUtils.encompassingTest(newOutputStats,
                    settings.getWeightType(), settings.getSignificantLevel()));
        }
    }

    TSScoreSettings scoreSettings = settings.getScoreSettings();

    // Read again so that scoring sees the arrays that passed the encompassing test.
    stats = statsManager.entrySet();
    it = stats.iterator();

    while (it.hasNext()) {
        Map.Entry<FieldID, OutputStats[]> output = it.next();
        OutputStats[] models = output.getValue();
        FieldID fid = output.getKey();

        // Each call returns the map it passes on to the next; the time-point count comes from the
        // first model, or -1 when the target has no models.
        scoreResults =
                TSUtils.doScore(varList, fid,
                        models != null ? models[0].getNumberOfTimePoints() : -1, null, models, scoreSettings,
                                scoreResults);
    }

    export();
}

@Override
public float getProgress() {
    return progress;
}

@Override
public ComponentDescriptor getDescriptor() {
    return new ACComponentDescriptor("tsc", "ea_task_parallel_reducer",
            "EA task parallel reducer component", supportParameters);
}

@Override
public void init(ComponentContext context, Parameters parameters) {
    this.parameters = parameters;
    // createSettings must return an ExpertSettings here, or the cast throws ClassCastException.
    this.settings = (ExpertSettings) SettingUtils.createSettings(context, parameters);
    this.supportParameters = SettingUtils.createSuppParams(settings);
    this.state = State.Initialized;
}

@Override
public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
    Traversable<ContainerChannel> iter = inputContainers.build();
    if (iter.hasNext()) {
        ContainerIterator containerIter = iter.next().getContainerIterator();
        containerParser = new ContainerParser();
        containerParser.parse(containerIter);
        tsdpOutput = containerParser.getTsdpOutput();
        containerParser.close();
        // varList is null here unless setInputData has already run.
        SettingUtils.parseSettings(settings, parameters, varList, tsdpOutput);
    }
}

@SuppressWarnings("unchecked")
@Override
public void setInputData(TraversableBuilder<RecordChannel> inputData) {
    log.debug("setInputData");

    if (state == State.Initialized) {
        try {
            RecordIterator it = null;

            Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);

            while (iter.hasNext()) {
                RecordChannel recChannel = iter.next();
                it = recChannel.getRecordIterator();

                String name = recChannel.getName();
                if (name.equals("redSharedDataChannel")) {
                    // The shared data channel carries the varList in its first record.
                    varList = ACSerializationUtils.readObject(VarList.class, it.next());
                } else {
                    // de-serialize each record one by one
                    RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(it);
                    while (newIterator.hasNext()) {
                        Record record = newIterator.next();
                        if (null == mapResult) {

                            mapResult = ACSerializationUtils.readObject(MapperResult.class, record);

                        } else {
                            mapResult.merge(ACSerializationUtils.readObject(MapperResult.class, record));
                            // merge one by one, avoid to use too much memory at one time

                        }
                    }
                    // Falls back to the varList the mapper embedded, but only if none has been set
                    // yet; a shared channel read later still overwrites it.
                    if (null == varList && null != mapResult) {
                        varList = mapResult.getVarList();
                    }

                }

            }
            progress = 0.1f;
        } catch (ACException e) {
            state = State.Failed;
            log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            state = State.Failed;
            log.error("Set input data error: " + e);
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
    }

}

@Override
public void release() {

}

private void export() {
    log.debug("export");

    // Up to four channels are added: stats, messages, status codes and scores.
    redResults = new ArrayList<RecordChannel>(5);
    if (statsManager != null) {
        // Each non-null piece is wrapped as a custom multi-chunk channel under a fixed name.
        redResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks(
                "mapResultsChannel", statsManager));
    }

    if (messages != null) {
        redResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks("messagesRecordChannel",
                messages));
    }

    if (codes != null) {
        redResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks("statusRecordChannel",
                codes));
    }

    TSScoreSettings scoreSettings = settings.getScoreSettings();

    // The score channel is emitted if a forecast or fit is required or if scores exist; an empty
    // map stands in when there are none, so the channel can still be built.
    if (scoreSettings.isForecastRequired() || scoreSettings.isFitRequired() || scoreResults != null) {
        if (scoreResults == null) {
            scoreResults = new HashMap<FieldID, double[]>();
        }
        // Output columns come from the score settings and the input varList.
        VarList outputVarList = ScoreUtils.createOutputVarList(scoreSettings, varList);
        redResults.add(OutRecordChannelFactory.createRecordChannel(scoreSettings, scoreResults, outputVarList));
    }

    progress = 1;
    state = State.Finished;
}
}
