/*
 * Runs the reduce side of the multi-target time series build: it gathers the MapperResult pieces
 * sent to this reducer, fits the targets the mappers left unmodelled, and emits the combined
 * stats, messages, status codes and scores as record channels. init comes first and
 * getRecordChannels last; that call runs buildModel, which builds locally, folds in the mapper
 * results through mergeMapResult and ends with export, which fills redResults. The target index
 * range for each key comes from the MapperState held in the settings rather than from an input
 * channel.
 */
package com.qualara.ac.tsc;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.CancelInfo;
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
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.mapreduce.MapperResult;
import com.qualara.ac.tsc.mapreduce.MapperState;
import com.qualara.ac.tsc.model.builder.MultiBuilder;
import com.qualara.ac.tsc.model.data.TimeSeriesData;
import com.qualara.ac.tsc.output.OutputStats;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.output.OutRecordChannelFactory;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.settings.ComplexField;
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
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MultiReduceComponent implements AnalyticComponent, Progressable, RecordProducer {

    private static final Logger log = LogManager.getLogger(MultiReduceComponent.class);
    /**
     * Initialized after init, Running during buildModel, Finished after export, Canceled on cancel
     * and Failed on input errors.
     */
    private State state = State.Loaded;
    private float progress = 0;
    private CancelInfo cancelInfo = new CancelInfo();
    private Parameters parameters;

    private ContainerParser containerParser;
    private TSDPOutput tsdpOutput;
    private ComponentContext context;
    private VarList varList;
    private Settings settings;
    /**
     * Null until setInputData reads the first mapper record; every further record is merged into
     * it.
     */
    private MapperResult mapResult = null;
    /**
     * Holds the stats of targets built here; mergeMapResult then folds the mapper stats into it.
     */
    private StatsManager statsManager;
    /**
     * Created only when the builder produced predictor models; otherwise the merge may adopt the
     * mapper's predictor stats as they are.
     */
    private StatsManager statsManagerPredictors;
    /**
     * Null until doScore returns a map or a mapper result supplies one; export substitutes an
     * empty map when score output is still required.
     */
    private Map<FieldID, double[]> scoreResults;
    /**
     * Filled by export and returned by every getRecordChannels call.
     */
    private List<RecordChannel> redResults;
    private ACLocMessages messages;
    private ACCodes codes;
    private Parameters supportParameters;

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("tsc", "multi_reducer", "reducer component of multiple component of time series engine", supportParameters);
    }

    @Override
    public void cancel() {
        cancelInfo.setCancel();
        state = State.Canceled;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // The build runs only on the first call; later calls return the same redResults channels
        // again.
        if (state == State.Initialized) {
            buildModel();

            progress = 1.0f;
            state = State.Finished;
        }
        return AFUtils.toTraversable(redResults.iterator());
    }

    @Override
    public float getProgress() {
        return progress;
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        this.context = context;
        this.parameters = parameters;

        // Settings are needed before supportParameters, which getDescriptor reports.
        settings = SettingUtils.createSettings(this.context, parameters);

        supportParameters = SettingUtils.createSuppParams(settings);

        state = State.Initialized;
    }

    @Override
    public void release() {
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        Traversable<ContainerChannel> iter = inputContainers.build();
        // Only the first container channel is used; any others are ignored.
        if (iter.hasNext()) {
            ContainerIterator containerIter = iter.next().getContainerIterator();

            containerParser = new ContainerParser();
            containerParser.parse(containerIter);
            tsdpOutput = containerParser.getTsdpOutput();
            containerParser.close();

            // varList is the one read from redSharedDataChannel, so it is still null if
            // setInputData has not run yet.
            SettingUtils.parseSettings(settings, parameters, varList, tsdpOutput);
        }
    }

    /**
     * Reads the merged mapper result without a null check, so setInputData must have read at least
     * one mapper record first. Targets are visited per key present in that result, each through
     * the index range MapperState gives for the key.
     */
    private void buildModel() {
        log.debug("build model");

        state = State.Running;

        TSScoreSettings scoreSettings = settings.getScoreSettings();

        statsManager = new StatsManager(true);

        List<ComplexField> filedList = settings.getFieldList();
        Map<FieldID, TimeSeriesData> allData = mapResult.getMapSeriesDataList().getSeriesMap();

        // The mapper reads its MapperState from an input channel; here it comes from the settings.
        MapperState mapperState = settings.getMapShareData();

        StatsManager mapModels = mapResult.getMapModels();

        StatsManager mapPredictorModels = mapResult.getMapPredictorModels();

        Set<FieldID> targetsSuc = new HashSet<FieldID>(filedList.size());
        Set<FieldID> targetsFailed = new HashSet<FieldID>(filedList.size());

        Map<FieldID, TSFModel> predictorModels = new HashMap<FieldID, TSFModel>(filedList.size());

        MultiBuilder builder = new MultiBuilder(settings, predictorModels);

        Set<Integer> keys = mapResult.getKeys();

        Iterator<Integer> it = keys.iterator();
        while (it.hasNext()) {
            Integer index = it.next();

            // Both ends are inclusive: begin 4 and end 6 visit field-list entries 4, 5 and 6.
            int beginIndex = mapperState.getBeginValue(index);
            int endIndex = mapperState.getEndValue(index);

            for (int i = beginIndex; i <= endIndex; i++) {
                ComplexField fields = filedList.get(i);
                FieldID target = fields.getTarget();

                // only build targets the mappers could not model
                if (mapModels.getStatsArrays(target) == null) {
                    try {
                        // Reducer builds pass true plus the field's predictor-is-all flag, whereas
                        // the mapper passes false for both.
                        TSFModel[] models = builder.buildModel(allData, fields, true, fields.isPredictorIsAll());

                        // A null result leaves the target out of both the success and the failure
                        // set.
                        if (models != null) {

                            OutputStats[] statsArrays = new OutputStats[models.length];
                            for (int j = 0; j < models.length; j++) {
                                TSFModel model = models[j];

                                OutputStats oneStats = new OutputStats(settings, target, model, builder.getPredictors());
                                oneStats.computeACFAndPACF(builder.getHistoricalFit().get(j).GetNoiseResiduals(), model);

                                statsArrays[j] = oneStats;
                            }

                            // doScore's return value replaces scoreResults, which is null before
                            // the first target scored here.
                            scoreResults = TSUtils.doScore(varList, target, builder.getNumberOfTimePoints(), builder.getYSeries(), models, builder.getHistoricalFit(),
                                    scoreSettings, scoreResults, builder.getPredictors(), builder.getSeriesTypes(), predictorModels);

                            statsManager.addStats(target, statsArrays);

                            targetsSuc.add(target);
                        }
                    } catch (ACException e) {
                        // Only an ACException is recorded as a target failure; other exceptions
                        // leave buildModel.
                        targetsFailed.add(target);

                        if (messages == null) {
                            messages = new ACLocMessages();
                        }
                        messages.add(e.getLocMsg(), TSUtils.getDimMetricFieldValue(varList, target, settings.getDimMetricFieldIndex()));
                    }
                }
            }
        }

        // Predictors whose stats a mapper already produced are skipped here; the mapper's copies
        // arrive through mergeMapResult.
        if (predictorModels.size() > 0) {
            statsManagerPredictors = new StatsManager(predictorModels.size(), false);
            for (Entry<FieldID, TSFModel> entry : predictorModels.entrySet()) {
                if (mapPredictorModels.getStatsArrays(entry.getKey()) != null) {
                    continue;
                }
                statsManagerPredictors.addStats(entry.getKey(), new OutputStats(settings, entry.getKey(), entry.getValue()));
            }
        }
        // Same convention as the mapper: code 0 lists the targets built here and code 1 those that
        // failed.
        if (!targetsSuc.isEmpty() || !targetsFailed.isEmpty()) {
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

        // Merging follows the local build so that the mapper content is combined with the
        // managers, messages and codes filled above.
        mergeMapResult();

        export();
    }

    /**
     * For each part, when both a local and a mapper value exist, the mapper's is merged into the
     * local one; when the local value is null, the mapper's object is used directly. Model stats
     * and score results are merged only when the mapper supplied some.
     */
    private void mergeMapResult() {
        if (mapResult.getMapModels().size() > 0) {
            statsManager.merge(mapResult.getMapModels());
        }
        if (mapResult.getMapPredictorModels().size() > 0) {
            if (statsManagerPredictors == null) {
                statsManagerPredictors = mapResult.getMapPredictorModels();
            } else {
                statsManagerPredictors.merge(mapResult.getMapPredictorModels());
            }
        }
        if (mapResult.getScoreResults().size() > 0) {
            if (scoreResults == null) {
                scoreResults = mapResult.getScoreResults();
            } else {
                scoreResults.putAll(mapResult.getScoreResults());
            }
        }
        if (mapResult.getMessages() != null) {
            if (messages == null) {
                messages = mapResult.getMessages();
            } else {
                messages.merge(mapResult.getMessages());
            }
        }
        if (mapResult.getCodes() != null) {
            if (codes == null) {
                codes = mapResult.getCodes();
            } else {
                codes.merge(mapResult.getCodes());
            }
        }
    }

    private void export() {
        log.debug("export");

        // Capacity five matches the most channels export adds: stats, predictor stats, messages,
        // status codes and scores.
        redResults = new ArrayList<RecordChannel>(5);

        // Channels are added in a fixed order, each only when its content exists.
        if (statsManager != null) {
            redResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks("redResultsChannel", statsManager));
        }
        if (statsManagerPredictors != null) {
            redResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks("predictorModelsRecordChannel", statsManagerPredictors));
        }
        if (messages != null) {
            redResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks("messagesRecordChannel", messages));
        }
        if (codes != null) {
            redResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks("statusRecordChannel", codes));
        }

        TSScoreSettings scoreSettings = settings.getScoreSettings();

        // A score channel is produced when forecasts or fits are required even if nothing was
        // scored, with an empty result map in that case.
        if (scoreSettings.isForecastRequired() || scoreSettings.isFitRequired() || scoreResults != null) {
            if (scoreResults == null) {
                scoreResults = new HashMap<FieldID, double[]>();
            }

            VarList outputVarList = ScoreUtils.createOutputVarList(scoreSettings, varList);
            redResults.add(OutRecordChannelFactory.createRecordChannel(scoreSettings, scoreResults, outputVarList));
        }

        progress = 1.0f;
        state = State.Finished;

    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        log.debug("setInputData");

        // Input supplied in any state other than Initialized is ignored.
        if (state == State.Initialized) {
            try {
                RecordIterator it = null;
                Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
                while (iter.hasNext()) {
                    RecordChannel recChannel = iter.next();
                    // The iterator is taken before the name check because both branches read from
                    // it.
                    it = recChannel.getRecordIterator();
                    String name = recChannel.getName();
                    if (name.equals("redSharedDataChannel")) {
                        // Only the first record of the shared channel is read; it is the
                        // serialized VarList used for scoring, settings and messages.
                        varList = ACSerializationUtils.readObject(VarList.class, it.next());
                    } else {
                        // Every channel not named redSharedDataChannel is treated as mapper
                        // output, with its custom multi-chunk records filtered out first.
                        RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(it);
                        while (newIterator.hasNext()) {
                            Record record = newIterator.next();
                            // The first record becomes mapResult and each later one is merged into
                            // it, so records from several mappers combine into one result.
                            if (mapResult == null) {
                                mapResult = ACSerializationUtils.readObject(MapperResult.class, record);
                            } else {
                                mapResult.merge(ACSerializationUtils.readObject(MapperResult.class, record));
                            }
                        }
                    }
                }

                progress = 0.1f;
            } catch (ACException e) {
                // An ACException is rethrown unchanged after the component is marked failed; other
                // exceptions are wrapped with the unknown-error message.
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

}
