/*
 * Runs the map side of a multi-target time series build: it fits models for the targets in the
 * settings field list and sorts every outcome into one MapperResult per reducer. init reads the
 * task id and builds the settings, and setInputContainers parses the container metadata into those
 * settings. setInputData takes the shared MapperState from the channel named mapSharedDataChannel
 * and treats any other plain channel as the data to model. The first getRecordChannels call after
 * that runs buildModel and returns a single channel, mapResultsChannel, which carries the map from
 * reducer key to result.
 */
package com.qualara.ac.tsc;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.base.ACCodes;
import com.qualara.ac.tsc.base.ACLocMessages;
import com.qualara.ac.tsc.base.ContainerParser;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.mapreduce.MapperResult;
import com.qualara.ac.tsc.mapreduce.MapperState;
import com.qualara.ac.tsc.model.builder.MultiBuilder;
import com.qualara.ac.tsc.model.data.DataPreparingWrapper;
import com.qualara.ac.tsc.model.data.TimeSeriesData;
import com.qualara.ac.tsc.output.OutputStats;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.settings.ArimaSettings;
import com.qualara.ac.tsc.settings.ComplexField;
import com.qualara.ac.tsc.settings.SettingUtils;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.analyticframework.api.ContextProperties;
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
import com.qualara.datamodel.DataModel;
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

public class MultiMapComponent implements AnalyticComponent, RecordProducer, Progressable {

    /**
     * Set to 0.1 once input data has been read and to 1.0 when buildModel ends; these are the only
     * values it takes.
     */
    private float progress = 0;
    private static final Logger log = LogManager.getLogger(MultiMapComponent.class);
    /**
     * Moves to Initialized in init, to Running and then Finished in buildModel, to Canceled on
     * cancel and to Failed on input errors; setInputData and getRecordChannels act only in
     * Initialized.
     */
    private State state = State.Loaded;
    private ComponentContext context;
    private Parameters parameters;
    private DataModel dataModel;
    private VarList varList;
    private RecordChannel recordChannel;
    private ContainerParser containerParser;
    private TSDPOutput tsdpOutput;
    /**
     * Replaced in init by the settings built from the context and parameters.
     */
    private Settings settings = new ArimaSettings();
    /**
     * Stays null when no mapSharedDataChannel arrives; buildModel then uses one reducer and sends
     * every target to reducer 0.
     */
    private MapperState mapperState;
    /**
     * Null until buildModel runs; afterwards it maps the keys "1" to "n" to the n per-reducer
     * results.
     */
    private Map<String, ACSerializable> mapResults = null;
    private Parameters supportParameters;
    /**
     * Stays 0 unless the context has a task.id property; it is used only to pick the reducer that
     * receives predictor stats and input data.
     */
    private int taskId = 0;

    @Override
    public void cancel() {
        state = State.Canceled;
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        // supportParameters is null until init has run.
        return new ACComponentDescriptor("tsc", "multi_mapper", "mapper component of multiple component of time series engine", supportParameters);
    }

    @Override
    public float getProgress() {
        return progress;
    }

    @Override
    public void init(ComponentContext componentContext, Parameters componentParameters) {
        context = componentContext;
        parameters = componentParameters;

        ContextProperties properties = componentContext.getProperties();
        Integer idValue = properties.getInt("task.id");
        // A missing task.id property leaves taskId at 0.
        if (idValue != null) {
            taskId = idValue;
        }

        // Settings must exist before supportParameters, which are derived from them.
        settings = SettingUtils.createSettings(context, parameters);

        supportParameters = SettingUtils.createSuppParams(settings);

        state = State.Initialized;
    }

    @Override
    public void release() {
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        // Only the first container channel is read; any further ones are ignored.
        Traversable<ContainerChannel> iter = inputContainers.build();
        if (iter.hasNext()) {
            ContainerIterator containerIter = iter.next().getContainerIterator();

            containerParser = new ContainerParser();
            containerParser.parse(containerIter);
            tsdpOutput = containerParser.getTsdpOutput();
            // The parser is closed as soon as the TSDP output has been taken from it.
            containerParser.close();

            // varList here is whatever setInputData has set so far, so it is still null if the
            // containers are supplied before the data.
            SettingUtils.parseSettings(settings, parameters, varList, tsdpOutput);
        }
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        // Input supplied in any other state is ignored without an error.
        if (state == State.Initialized) {
            try {
                RecordIterator mapperSharedData = null;
                // Custom record channels are filtered out first, so only plain channels are
                // examined by name.
                Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
                while (iter.hasNext()) {
                    RecordChannel recChannel = iter.next();
                    String name = recChannel.getName();
                    if (name.equals("mapSharedDataChannel")) {
                        mapperSharedData = recChannel.getRecordIterator();

                        // Only the first record of the shared channel is read; it holds the
                        // serialized MapperState.
                        mapperState = ACSerializationUtils.readObject(MapperState.class, mapperSharedData.next());
                    } else {
                        // If several data channels are present, the last one seen replaces the
                        // earlier ones along with its data model and variable list.
                        recordChannel = recChannel;

                        dataModel = recChannel.getDataModel();
                        varList = VarListHelper.createVarList(dataModel, parameters);
                    }
                }

                progress = 0.1f;
            } catch (ACException e) {
                // Framework errors are rethrown unchanged after the component is marked failed;
                // any other exception is wrapped in an ACException with the unknown-error message.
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

    /**
     * Fits every target, files each outcome under the result of the target's reducer, attaches the
     * series and status codes, and leaves the component Finished. Only an ACException from one
     * target's build is caught and recorded as that target's failure; any other exception leaves
     * the method.
     */
    private void buildModel() {
        log.debug("build model");

        state = State.Running;

        TSScoreSettings scoreSettings = settings.getScoreSettings();

        // Without shared mapper state there is one reducer, so every target lands in
        // arrayResult[0].
        int numberOfReducers = 1;
        if (mapperState != null) {
            numberOfReducers = mapperState.getNumOfReducer();
        }
        mapResults = new HashMap<String, ACSerializable>(numberOfReducers);

        MapperResult[] arrayResult = new MapperResult[numberOfReducers];
        // The loops below dereference arrayResult[reduceId] without null checks, so every slot
        // must be populated here.
        ArrayUtils.fill(arrayResult, MapperResult.class);

        // Successful and failed targets are collected per reducer and turned into status codes
        // once all targets are done.
        List<Set<FieldID>> targetsSucList = new ArrayList<Set<FieldID>>(numberOfReducers);
        List<Set<FieldID>> targetsFailedList = new ArrayList<Set<FieldID>>(numberOfReducers);

        for (int i = 0; i < numberOfReducers; i++) {
            targetsSucList.add(new HashSet<FieldID>());
            targetsFailedList.add(new HashSet<FieldID>());
        }

        // Input data is collected only when the score settings ask for it in the output; otherwise
        // null is passed on.
        Map<FieldID, double[]> inputData = scoreSettings.isOutputInputData() ? new HashMap<FieldID, double[]>() : null;
        Map<FieldID, TimeSeriesData> allData = DataPreparingWrapper.getAllRequiredData(settings, varList, recordChannel.getRecordIterator(), inputData);

        List<ComplexField> filedList = settings.getFieldList();

        // Starts empty and is shared with the builder and doScore; the predictor loop near the end
        // sees only what they put into it.
        Map<FieldID, TSFModel> predictorModels = new HashMap<FieldID, TSFModel>(filedList.size());

        MultiBuilder builder = new MultiBuilder(settings, predictorModels);

        for (int i = 0; i < filedList.size(); i++) {
            ComplexField fields = filedList.get(i);
            FieldID target = fields.getTarget();
            try {
                // The mapper builds with both flags false, whereas the reducer passes true and the
                // field's predictor-is-all flag.
                TSFModel[] models = builder.buildModel(allData, fields, false, false);

                // A null result means nothing was built for this target, so it is counted neither
                // as a success nor as a failure.
                if (models != null) {
                    int reduceId = 0;
                    if (mapperState != null) {
                        // A reducer id of -1 means the target has no reducer, so its results are
                        // dropped here and in the catch below, as in the series loop.
                        reduceId = mapperState.getReducerId(fields.getTargetIndex());
                    }
                    if (-1 == reduceId) {
                        continue;
                    }

                    // One OutputStats per fitted model, in the same order as models and
                    // builder.getHistoricalFit(), which index j relies on.
                    OutputStats[] statsArrays = new OutputStats[models.length];
                    for (int j = 0; j < models.length; j++) {
                        TSFModel model = models[j];

                        OutputStats stats = new OutputStats(settings, builder.getTarget(), model, builder.getPredictors());
                        stats.computeACFAndPACF(builder.getHistoricalFit().get(j).GetNoiseResiduals(), model);

                        statsArrays[j] = stats;
                    }

                    // Score values are written straight into the score-results map of the target's
                    // reducer.
                    TSUtils.doScore(varList, builder.getTarget(), builder.getNumberOfTimePoints(), builder.getYSeries(),
                            models, builder.getHistoricalFit(), scoreSettings,
                            arrayResult[reduceId].getScoreResults(), builder.getPredictors(), builder.getSeriesTypes(),
                            predictorModels);

                    arrayResult[reduceId].addStats(builder.getTarget(), statsArrays);

                    targetsSucList.get(reduceId).add(target);
                }
            } catch (ACException e) {
                // The reducer lookup is repeated so that a failure is filed under the same reducer
                // a success would have been.
                int reduceId = 0;
                if (mapperState != null) {
                    reduceId = mapperState.getReducerId(fields.getTargetIndex());
                }
                if (-1 == reduceId) {
                    continue;
                }
                targetsFailedList.get(reduceId).add(target);

                ACLocMessages messages = arrayResult[reduceId].getMessages();
                // The message list is created lazily, so a reducer with no failures keeps null
                // messages.
                if (messages == null) {
                    messages = new ACLocMessages();
                    arrayResult[reduceId].setMessages(messages);
                }
                messages.add(e.getLocMsg(), TSUtils.getDimMetricFieldValue(varList, target, settings.getDimMetricFieldIndex()));
            }
        }
        // Each series goes to every reducer owning a target whose field set uses it; for example,
        // a predictor used by targets of reducers 0 and 2 is added to both results, while uses by
        // targets with reducer id -1 are skipped.
        Iterator<Entry<FieldID, TimeSeriesData>> it = allData.entrySet().iterator();
        while (it.hasNext()) {
            Entry<FieldID, TimeSeriesData> entry = it.next();
            FieldID field = entry.getKey();
            TimeSeriesData timeSeriesData = entry.getValue();

            for (int j = 0; j < filedList.size(); j++) {
                ComplexField fields = filedList.get(j);
                if (fields.isUseful(field)) {
                    int reduceId = 0;
                    if (mapperState != null) {
                        reduceId = mapperState.getReducerId(fields.getTargetIndex());
                    }
                    if (-1 != reduceId) {
                        arrayResult[reduceId].addSeries(timeSeriesData.getFieldID(), timeSeriesData);
                    }
                }
            }
        }

        // Result i is stored under the key i + 1 but given setKey(i); with three reducers the map
        // keys are "1", "2" and "3" and the results carry 0, 1 and 2.
        for (int i = 0; i < arrayResult.length; i++) {
            arrayResult[i].setKey(i);
            mapResults.put(String.valueOf(i + 1), arrayResult[i]);

            Set<FieldID> targetsSuc = targetsSucList.get(i);
            Set<FieldID> targetsFailed = targetsFailedList.get(i);

            // Codes are attached only to reducers with at least one target outcome; code 0 lists
            // successes and code 1 lists failures.
            if (!targetsSuc.isEmpty() || !targetsFailed.isEmpty()) {
                ACCodes codes = arrayResult[i].getCodes();
                if (codes == null) {
                    codes = new ACCodes();
                    arrayResult[i].setCodes(codes);
                }

                if (!targetsSuc.isEmpty()) {
                    codes.add(0, targetsSuc.toArray());
                }
                if (!targetsFailed.isEmpty()) {
                    codes.add(1, targetsFailed.toArray());
                }
            }
        }

        // predictor stats and input data go to a single reducer chosen by the task id
        if (predictorModels.size() > 0) {
            // With taskId 5 and three reducers, result 5 % 3 = 2 receives every predictor's stats.
            MapperResult oneResult = arrayResult[taskId % arrayResult.length];
            for (Entry<FieldID, TSFModel> entry : predictorModels.entrySet()) {
                oneResult.addPredictorStats(entry.getKey(), new OutputStats(settings, entry.getKey(), entry.getValue()));
            }
        }

        if (inputData != null) {
            // The collected input series join that same reducer's score results, so they travel
            // with its scores.
            arrayResult[taskId % arrayResult.length].getScoreResults().putAll(inputData);
        }

        log.debug(arrayResult);

        // The Finished state makes any later getRecordChannels call return null.
        progress = 1.0f;
        state = State.Finished;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // buildModel sets the state to Finished, so only the first call returns channels and later
        // calls return null.
        if (State.Initialized == state) {
            if (mapResults == null) {
                buildModel();
            }

            // Yields exactly one channel; next clears hasNext so the traversal ends after it.
            return new Traversable<RecordChannel>() {

                boolean hasNext = true;

                @Override
                public boolean hasNext() {
                    return hasNext;
                }

                @Override
                public RecordChannel next() {
                    hasNext = false;
                    return RecordChannelHelper.generateCustomRecordChannelMultiChunks("mapResultsChannel", mapResults);
                }
            };
        }
        return null;
    }
}
