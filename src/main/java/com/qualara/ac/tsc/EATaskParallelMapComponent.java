/*
 * Runs the mapper step of a task-parallel time-series modeling job. init builds the settings, and
 * setInputContainers adds settings parsed from container metadata. setInputData reads one
 * map-instruction record, which names the target fields, and also takes the data channel. The
 * first getRecordChannels call then builds models for each targeted series. Per-series stats,
 * score rows, localized error messages and success/failure codes all collect in one MapperResult,
 * which is emitted as a single custom channel. When no targets are given, buildModel only copies
 * input series into the score results, and only if the score settings ask for input or used data.
 */
package com.qualara.ac.tsc;

import com.qualara.ac.acbase.ACComponentDescriptor;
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
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.forecast.TSHistoricalFit;
import com.qualara.ac.tsc.mapreduce.MapperResult;
import com.qualara.ac.tsc.mapreduce.UniMapInstruction;
import com.qualara.ac.tsc.model.builder.UniBuilder;
import com.qualara.ac.tsc.output.OutputStats;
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

import java.util.HashSet;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EATaskParallelMapComponent implements AnalyticComponent, Progressable,
        RecordProducer, MultiDataPass {

    private static final Logger log = LogManager.getLogger(EATaskParallelMapComponent.class);

    /**
     * Starts as Loaded, becomes Initialized in init, Running and then Finished in buildModel,
     * Canceled in cancel, and Failed when setInputData throws.
     */
    private State state = State.Loaded;
    /**
     * Reported progress is 0 at first, 0.1 after setInputData and 1 once buildModel ends.
     */
    private float progress = 0;

    private Parameters parameters; /* store user's task run parameters */
    private DataModel dataModel;
    /**
     * Built from the data channel's model in setInputData and stored in the MapperResult, so the
     * reducer can fall back to it.
     */
    private VarList varList;
    /**
     * Holds the last non-instruction channel seen in setInputData; buildModel reads only its
     * record iterator.
     */
    private RecordChannel recordChannel;
    private ContainerParser containerParser;
    private TSDPOutput tsdpOutput;
    private Settings settings;
    /**
     * Stays null until buildModel runs, so getRecordChannels uses it to build the model only once.
     */
    private MapperResult mapResult;

    /**
     * Support user's task run parameters.
     */
    private Parameters supportParameters;

    /**
     * Marks the component as canceled.
     */
    @Override
    public void cancel() {
        // Only the state changes; a buildModel loop already running does not check it, but a later
        // getRecordChannels returns null.
        state = State.Canceled;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // Channels come back only in the Initialized state; buildModel leaves the state at
        // Finished, so a second call returns null, as do calls before init or after a failure.
        if (State.Initialized == state) {
            if (null == mapResult) {
                buildModel();
            }
            // One-shot traversable: hasNext is true until the first next() call, so it yields
            // exactly one channel.
            return new Traversable<RecordChannel>() {
                boolean hasNext = true;

                @Override
                public boolean hasNext() {
                    return hasNext;
                }

                @Override
                public RecordChannel next() {
                    hasNext = false;
                    return RecordChannelHelper.generateCustomRecordChannelMultiChunks(
                            "mapResultsChannel", mapResult);
                }
            };
        }
        return null;
    }

    @Override
    public float getProgress() {
        return progress;
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        // supportParameters is null until init has run.
        return new ACComponentDescriptor("tsc", "ea_task_parallel_mapper",
                "EA task parallel mapper component", supportParameters);
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        this.parameters = parameters;
        this.settings = SettingUtils.createSettings(context, parameters);
        // Derived from the settings just built, so it must come after createSettings.
        this.supportParameters = SettingUtils.createSuppParams(settings);
        this.state = State.Initialized;
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        // Only the first container channel is read and any others are ignored; with none, the
        // settings get no container metadata.
        Traversable<ContainerChannel> iter = inputContainers.build();
        if (iter.hasNext()) {
            ContainerIterator containerIter = iter.next().getContainerIterator();
            containerParser = new ContainerParser();
            containerParser.parse(containerIter);
            tsdpOutput = containerParser.getTsdpOutput();
            // The parser is closed right after its TSDP output is taken, and only that output is
            // kept.
            containerParser.close();
            // varList is still null here unless setInputData has already run.
            SettingUtils.parseSettings(settings, parameters, varList, tsdpOutput);
        }
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        // Input is ignored unless init has run and nothing has failed yet.
        if (state == State.Initialized) {
            try {
                RecordIterator mapperInstruction = null;
                Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
                while (iter.hasNext()) {
                    RecordChannel recChannel = iter.next();
                    String name = recChannel.getName();
                    // Exact, case-sensitive match; only the first record of this channel is read
                    // and deserialized into the instruction.
                    if (name.equals("mapInstructions")) {
                        mapperInstruction = recChannel.getRecordIterator();
                        Record record = mapperInstruction.next();
                        UniMapInstruction instructions =
                                ACSerializationUtils.readObject(UniMapInstruction.class, record);
                        // Target indexes are set in both branches; a model id range is applied
                        // only when it has exactly two entries, e.g. [3, 7] gives
                        // setModBudRange(3, 7), and other lengths are ignored.
                        if (null == instructions.getModelIdRang()) {
                            settings.setTargetIndexs(instructions.getFiledIds());
                        } else {
                            settings.setTargetIndexs(instructions.getFiledIds());
                            int[] range = instructions.getModelIdRang();
                            if (range.length == 2) {
                                settings.setModBudRange(range[0], range[1]);
                            }
                        }

                        settings.setTaskParallelMapper(true);
                    } else {
                        // Each other channel overwrites the data channel, data model and varList,
                        // so the last one wins.
                        recordChannel = recChannel;
                        dataModel = recChannel.getDataModel();
                        varList = VarListHelper.createVarList(dataModel, parameters);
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

    /**
     * Runs lazily from getRecordChannels and needs setInputData to have provided varList and
     * recordChannel, which it dereferences.
     */
    private void buildModel() {
        log.debug("buildModel");
        state = State.Running;

        mapResult = new MapperResult();
        mapResult.setVarList(varList);

        TSScoreSettings scoreSettings = settings.getScoreSettings();
        IntArray targetIndexs = settings.getTargetIndexs();

        // With target indexes, models are fitted; otherwise input series may be passed through to
        // the score output.
        if (targetIndexs != null && targetIndexs.size() > 0) {
            int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
            int valuesFieldIndex = settings.getValuesFieldIndex();
            // Yields one FieldRecord per series, each with a FieldID and a double series, using
            // the dimension/metric and values field indexes from settings.
            FieldRecordIterator seriesRecordIterator =
                    new FieldRecordIterator(varList, recordChannel.getRecordIterator(), dimMetricFieldIndex,
                            valuesFieldIndex, settings.isDataEncoded());

            Set<FieldID> targets = settings.getMapTargetList();
            Set<FieldID> targetsSuc = new HashSet<FieldID>(targets.size());
            Set<FieldID> targetsFailed = new HashSet<FieldID>(targets.size());

            // One builder is reused for all series; its historical fits and time-point count
            // reflect only its latest buildModel call, so they are read before the next series.
            UniBuilder builder = new UniBuilder(settings);
            while (seriesRecordIterator.hasNext()) {
                FieldRecord record = seriesRecordIterator.next();
                FieldID fid = record.getFieldID();
                // Series whose FieldID is not in the map target list are skipped.
                if (targets.contains(fid)) {
                    double[] ySeries = record.getSeriesData();
                    try {
                        TSFModel[] models = builder.buildModel(ySeries, fid);
                        // When the builder returns null, the field lands in neither the success
                        // set nor the failed set.
                        if (null != models) {
                            OutputStats[] statsArrays = new OutputStats[models.length];
                            for (int i = 0; i < models.length; i++) {
                                TSFModel model = models[i];
                                // The historical fit at index i pairs with model i.
                                TSHistoricalFit historicalFit = builder.getHistoricalFit().get(i);
                                OutputStats stats = new OutputStats(settings, fid, model);
                                stats.computeACFAndPACF(historicalFit.GetNoiseResiduals(), model);
                                statsArrays[i] = stats;
                            }
                            // Scoring runs only after every model of this series has its stats, so
                            // a stats failure skips scoring for all of them.
                            for (int i = 0; i < models.length; i++) {
                                TSUtils.putScore(varList, fid, builder.getNumberOfTimePoints(), null, models[i],
                                        builder.getHistoricalFit().get(i), scoreSettings, statsArrays[i]);
                            }
                            mapResult.addStats(fid, statsArrays);
                            targetsSuc.add(fid);
                        }
                    } catch (ACException e) {
                        // Only an ACException is caught per series, so the other targets still
                        // run; any other exception leaves buildModel.
                        targetsFailed.add(fid);
                        ACLocMessages messages = mapResult.getMessages();
                        // The message list is created only on the first failure and records each
                        // failure against the series' dimension/metric value.
                        if (messages == null) {
                            messages = new ACLocMessages();
                            mapResult.setMessages(messages);
                        }
                        messages.add(
                                e.getLocMsg(),
                                TSUtils.getDimMetricFieldValue(varList, fid, settings.getDimMetricFieldIndex()));
                    }
                }
            }

            // Codes are created only when some target succeeded or failed; e.g. if A succeeds and
            // B throws, code 0 gets [A] and code 1 gets [B].
            if (!targetsSuc.isEmpty() || !targetsFailed.isEmpty()) {
                ACCodes codes = mapResult.getCodes();
                if (codes == null) {
                    codes = new ACCodes();
                    mapResult.setCodes(codes);
                }
                if (!targetsSuc.isEmpty()) {
                    codes.add(0, targetsSuc.toArray());
                }

                if (!targetsFailed.isEmpty()) {
                    codes.add(1, targetsFailed.toArray());
                }
            }
        } else if (scoreSettings.isOutputInputData() || scoreSettings.isOutUsedData()) {
            int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
            int valuesFieldIndex = settings.getValuesFieldIndex();
            FieldRecordIterator seriesRecordIterator =
                    new FieldRecordIterator(varList, recordChannel.getRecordIterator(), dimMetricFieldIndex,
                            valuesFieldIndex, settings.isDataEncoded());
            Set<FieldID> targets = settings.getGlobalTargetList();
            while (seriesRecordIterator.hasNext()) {
                FieldRecord record = seriesRecordIterator.next();

                FieldID fid = record.getFieldID();

                // When input output is on, every series is copied; otherwise only series in the
                // global target list are.
                if (scoreSettings.isOutputInputData() || targets.contains(fid)) {
                    double[] recordValue = record.getSeriesData();
                    OutRecordChannelFactory.putInputData(scoreSettings, varList, fid, recordValue,
                            mapResult.getScoreResults());
                }
            }

        }

        // Reached even when neither branch ran, leaving a MapperResult that holds only the
        // varList.
        progress = 1;
        state = State.Finished;
    }
}
