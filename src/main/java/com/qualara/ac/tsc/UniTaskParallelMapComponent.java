/*
 * Runs one task of a parallel univariate forecasting job, with settings narrowed per task. A
 * mapInstructions channel carries a serialized instruction holding target field ids and an
 * optional model range, which are applied to the settings before the data channel is chosen. The
 * first getRecordChannels call runs buildModel once. With targets assigned, it fits, scores and
 * collects statistics for those series. Without targets, it can instead copy input or used data
 * through. export then emits only the stats, messages, status and score channels whose sources
 * exist. The state field goes from Loaded through Initialized and Running to Finished, or to
 * Failed or Canceled.
 */
package com.qualara.ac.tsc;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.FieldRecord;
import com.qualara.ac.actimeseries.meta.FieldRecordIterator;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.base.ACCodes;
import com.qualara.ac.tsc.base.ACLocMessages;
import com.qualara.ac.tsc.base.ContainerParser;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.forecast.StatsManager;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.forecast.TSHistoricalFit;
import com.qualara.ac.tsc.mapreduce.UniMapInstruction;
import com.qualara.ac.tsc.model.builder.UniBuilder;
import com.qualara.ac.tsc.output.OutputStats;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.output.OutRecordChannelFactory;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.settings.SettingUtils;
import com.qualara.ac.tsc.settings.Settings;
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
import com.qualara.analyticframework.componentapi.MultiDataPass;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * UniTaskParallelMapComponent component
 */
public class UniTaskParallelMapComponent implements AnalyticComponent, Progressable, RecordProducer, MultiDataPass {

    private static final Logger log = LogManager.getLogger(UniTaskParallelMapComponent.class);

    /**
     * setInputData and getRecordChannels act only while this is Initialized. buildModel sets
     * Running and export sets Finished, so channels are produced just once.
     */
    private ACConstants.State state = State.Loaded;
    /**
     * 0 until setInputData succeeds, 0.1 after it, and 1 after export.
     */
    private float progress = 0;

    /**
     * Kept from init to build the variable list and parse settings from container metadata.
     */
    private Parameters parameters;

    private DataModel dataModel;
    private VarList varList;
    private RecordChannel recordChannel;

    /**
     * Kept as a field, but closed right after parsing in setInputContainers.
     */
    private ContainerParser containerParser;
    private TSDPOutput tsdpOutput;

    /**
     * Created in init, then narrowed by the map instruction (target indexes, model range,
     * task-parallel flag) and by container metadata.
     */
    private Settings settings;
    /**
     * Stays null unless buildModel takes the target branch; export then leaves out
     * mapResultsChannel.
     */
    private StatsManager statsManager;

    private List<RecordChannel> mapResults;

    /**
     * Null until doScore or the pass-through branch writes to it. export replaces null with an
     * empty map when a score channel is still required.
     */
    private Map<FieldID, double[]> scoreResults;

    /**
     * Created only when a target series throws an ACException while modelling.
     */
    private ACLocMessages messages;
    /**
     * Created only when at least one target series succeeded or failed, holding code 0 for
     * successes and code 1 for failures.
     */
    private ACCodes codes;

    private Parameters supportParameters;

    @Override
    public void cancel() {
        // After this, setInputData does nothing and getRecordChannels returns null.
        state = State.Canceled;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // Only the first call returns channels, because buildModel leaves the Initialized state.
        if (State.Initialized == state) {
            if (mapResults == null) {
                buildModel();
            }
            return AFUtils.toTraversable(mapResults.iterator());
        }
        return null;
    }

    @Override
    public float getProgress() {
        return progress;
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("tsc", "uni_task_parallel_mapper",
                "uni task parallel mapper component", supportParameters);
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        this.parameters = parameters;
        settings = SettingUtils.createSettings(context, parameters);
        // Derived from the fresh settings so getDescriptor can report them; before init the
        // descriptor carries null here.
        supportParameters = SettingUtils.createSuppParams(settings);

        state = State.Initialized;
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        Traversable<ContainerChannel> iter = inputContainers.build();
        // Only the first container channel is read; any others are ignored.
        if (iter.hasNext()) {
            ContainerIterator containerIter = iter.next().getContainerIterator();
            containerParser = new ContainerParser();
            containerParser.parse(containerIter);

            tsdpOutput = containerParser.getTsdpOutput();

            containerParser.close();

            // Uses the varList current at this moment, which is set only in setInputData and is
            // still null if containers arrive first.
            SettingUtils.parseSettings(settings, parameters, varList, tsdpOutput);
        }
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        // Input arriving before init or after building is ignored without error.
        if (state == State.Initialized) {
            try {
                // Holds the instruction channel's iterator; only its first record is consumed.
                RecordIterator mapperInstruction = null;

                Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
                while (iter.hasNext()) {
                    RecordChannel recChannel = iter.next();
                    String name = recChannel.getName();
                    // The instruction channel configures settings and never becomes the data
                    // channel.
                    if (name.equals("mapInstructions")) {
                        mapperInstruction = recChannel.getRecordIterator();
                        // Only the first record is read and deserialized into a UniMapInstruction;
                        // any later records are ignored.
                        Record record = mapperInstruction.next();
                        UniMapInstruction instructions = (UniMapInstruction)ACSerializationUtils
                                .readObject(UniMapInstruction.class, record);
                        // Target ids are applied whether or not a range is present. A range is
                        // applied only with exactly two elements: [10, 20] sets the range from 10
                        // to 20, while a one- or three-element array is ignored.
                        if (null == instructions.getModelIdRang()) {
                            settings.setTargetIndexs(instructions.getFiledIds());
                        } else {
                            settings.setTargetIndexs(instructions.getFiledIds());
                            int[] range = instructions.getModelIdRang();
                            if (range.length == 2) {
                                settings.setModBudRange(range[0], range[1]);
                            }
                        }
                        // The task-parallel flag is set only when an instruction channel arrives.
                        settings.setTaskParallelMapper(true);
                        continue;
                    }
                    // Every other channel becomes the data channel; with several, the last one
                    // wins.
                    recordChannel = recChannel;
                    dataModel = recChannel.getDataModel();
                    varList = VarListHelper.createVarList(dataModel, parameters);
                }
                // ACExceptions are rethrown unchanged; any other exception is wrapped as
                // UNKNOWN_ERROR. Both mark the component Failed.
                progress = 0.1F;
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
        // no op
    }

    /**
     * Reads the data channel once. When target indexes are assigned, it models the map targets and
     * sets status codes. Otherwise it only copies input or used data. Both paths end in export.
     */
    private void buildModel() {
        log.debug("buildModel");
        state = State.Running;
        TSScoreSettings scoreSettings = settings.getScoreSettings();
        // A null or empty target index list sends the call to the pass-through branch instead of
        // modelling.
        IntArray targetIndexs = settings.getTargetIndexs();
        if (targetIndexs != null && targetIndexs.size() > 0) {
            int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();

            int valuesFieldIndex = settings.getValuesFieldIndex();

            FieldRecordIterator seriesRecordIterator = new FieldRecordIterator(varList,
                    recordChannel.getRecordIterator(), dimMetricFieldIndex, valuesFieldIndex, settings.isDataEncoded());

            // Targets here come from the map target list, not the global list used by the
            // pass-through branch.
            Set<FieldID> targets = settings.getMapTargetList();
            Set<FieldID> targetsSuc = new HashSet<FieldID>(targets.size());
            Set<FieldID> targetsFailed = new HashSet<FieldID>(targets.size());

            // Sized to the target count; its existence is what makes export add mapResultsChannel.
            statsManager = new StatsManager(targets.size(), true);

            // One builder serves all series, and its historical fits and point count describe its
            // latest buildModel call.
            UniBuilder builder = new UniBuilder(settings);

            while (seriesRecordIterator.hasNext()) {

                FieldRecord record = seriesRecordIterator.next();

                FieldID fid = record.getFieldID();

                // Step 1: build model
                if (targets.contains(fid)) {
                    double[] ySeries = record.getSeriesData();
                    try {
                        // A null result leaves the series out of both status sets and produces no
                        // stats or scores.
                        TSFModel[] models = builder.buildModel(ySeries, fid);
                        if (null != models) {
                            // Stats for every model are built first. doScore is then given null
                            // instead of the series values, plus the models, point count and
                            // historical fits, and its returned map accumulates across series.
                            // Stats and the success mark follow only if all of this completes
                            // without an ACException.
                            OutputStats[] statsArrays = new OutputStats[models.length];

                            for (int i = 0; i < models.length; i++) {
                                TSFModel model = models[i];
                                // the historical fit statistics
                                TSHistoricalFit historicalFit = builder.getHistoricalFit().get(i);
                                // the statistics of the forecast
                                OutputStats stats = new OutputStats(settings, fid, model);
                                // Compute the ACF and the PACF of the residual and statistics
                                stats.computeACFAndPACF(historicalFit.GetNoiseResiduals(), model);

                                statsArrays[i] = stats;
                            }
                            // Step 2: do score.
                            scoreResults = TSUtils.doScore(varList, fid, builder.getNumberOfTimePoints(), null, models,
                                    builder.getHistoricalFit(), scoreSettings, scoreResults);

                            // record statistical info
                            statsManager.addStats(fid, statsArrays);

                            // codes
                            targetsSuc.add(fid);
                        }

                    } catch (ACException e) {
                        // The failed series' message is tagged with its dimension and metric field
                        // values so the failure can be traced.
                        targetsFailed.add(fid);
                        if (messages == null) {
                            messages = new ACLocMessages();
                        }
                        messages.add(e.getLocMsg(), TSUtils.getDimMetricFieldValue(varList, fid,
                                settings.getDimMetricFieldIndex()));
                    }
                }
            }

            // step 4: put custom values / messages
            if (!targetsSuc.isEmpty() || !targetsFailed.isEmpty()) {
                // For targets A and B where A succeeds and B throws, the codes hold 0 for A and 1
                // for B.
                if (codes == null) {
                    codes = new ACCodes();
                }
                if (!targetsSuc.isEmpty()) {
                    codes.add(0, targetsSuc.toArray());
                }
                if (!targetsFailed.isEmpty()) {
                    codes.add(1, targetsFailed.toArray());
                }
            }
        } else {
            // Output Input data or used data.
            // Step: add output input data.
            if (scoreSettings.isOutputInputData() || scoreSettings.isOutUsedData()) {
                // Reached only when no targets are assigned. The map is created up front, so
                // export always emits a score channel in this case, even if nothing is copied.
                if (scoreResults == null) {
                    scoreResults = new HashMap<FieldID, double[]>();
                }

                int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
                int valuesFieldIndex = settings.getValuesFieldIndex();

                FieldRecordIterator seriesRecordIterator = new FieldRecordIterator(varList, recordChannel
                        .getRecordIterator(), dimMetricFieldIndex, valuesFieldIndex, settings.isDataEncoded());
                // Global targets decide which series count as used data.
                Set<FieldID> targets = settings.getGlobalTargetList();
                while (seriesRecordIterator.hasNext()) {
                    FieldRecord record = seriesRecordIterator.next();
                    FieldID fid = record.getFieldID();
                    // With input-data output on, every series is copied; with only used-data
                    // output on, only global targets are. For targets {A} and records A and B
                    // under used-data only, just A is written.
                    if (scoreSettings.isOutputInputData() || targets.contains(fid)) {
                        double[] recordValue = record.getSeriesData();
                        OutRecordChannelFactory.putInputData(scoreSettings, varList, fid, recordValue, scoreResults);
                    }
                }
            }
        }
        // step 5: end flow, export de results...
        export();
    }

    /**
     * Each channel is added only when its source exists, so the list can hold from zero to four
     * channels.
     */
    private void export() {
        log.debug("export");
        mapResults = new ArrayList<RecordChannel>(5);

        // Null after the pass-through branch, so no stats channel is emitted then.
        if (statsManager != null) {
            mapResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks(
                    "mapResultsChannel", statsManager));
        }
        if (messages != null) {
            mapResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks(
                    "messagesRecordChannel", messages));
        }

        if (codes != null) {
            mapResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks("statusRecordChannel",
                    codes));
        }

        TSScoreSettings scoreSettings = settings.getScoreSettings();

        // A score channel is emitted when forecast or fit output is requested or any rows were
        // collected; it is built from an empty map when nothing was scored.
        if (scoreSettings.isForecastRequired() || scoreSettings.isFitRequired() || scoreResults != null) {
            if (scoreResults == null) {
                scoreResults = new HashMap<FieldID, double[]>();
            }
            VarList outputVarList = ScoreUtils.createOutputVarList(scoreSettings, varList);
            mapResults.add(OutRecordChannelFactory.createRecordChannel(scoreSettings, scoreResults, outputVarList));
        }
        // Progress 1 and Finished are set only after every channel exists, which also blocks a
        // second build.
        progress = 1;
        state = State.Finished;
    }

}
