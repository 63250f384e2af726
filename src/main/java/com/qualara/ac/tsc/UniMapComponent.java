/*
 * Fits univariate forecasting models to the target series in one input record channel, scores
 * them, and returns the results as record channels. init builds the settings; setInputContainers
 * refines them with metadata from the first container channel; setInputData picks the data channel
 * and builds the variable list. The first getRecordChannels call runs buildModel, which streams
 * the series once, collects per-model statistics, scores, failure messages and status codes, then
 * hands them to export. The state field goes from Loaded to Initialized, Running and Finished. It
 * becomes Failed on input errors and Canceled on cancel.
 */
package com.qualara.ac.tsc;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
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
import com.qualara.ac.tsc.model.builder.UniBuilder;
import com.qualara.ac.tsc.output.OutputStats;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.output.OutRecordChannelFactory;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.settings.SettingUtils;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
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
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * UniMapComponent component
 */
public class UniMapComponent implements AnalyticComponent, RecordProducer, Progressable {

    private static final Logger log = LogManager.getLogger(UniMapComponent.class);

    /**
     * Three public methods act only while this is Initialized: setInputData, getContainerChannel
     * and getRecordChannels. buildModel leaves that state for Running and export moves it to
     * Finished.
     */
    private ACConstants.State state = State.Loaded;
    /**
     * Reported by getProgress: 0 until setInputData succeeds, 0.1 after it, and 1 once export
     * completes.
     */
    private float progress = 0;

    private ComponentContext context;
    private Parameters parameters;

    private DataModel dataModel;
    private VarList varList;
    private RecordChannel recordChannel;
    private TSDPOutput tsdpOutput;

    // result

    private List<ReadableContainer> outputContainers;

    /**
     * Built in init from the context and parameters, then filled in by setInputContainers. It
     * supplies the target list, field indexes, encoding flag and score settings that buildModel
     * reads.
     */
    private Settings settings;
    /**
     * Created in buildModel and sized to the target count. Each series that scores without error
     * adds its OutputStats here, and the result is exported as mapResultsChannel.
     */
    private StatsManager statsManager;

    /**
     * Null until buildModel runs, so a null value means the models have not been built yet.
     */
    private List<RecordChannel> mapResults;

    /**
     * Score and input-data rows keyed by series. It stays null unless doScore or input-data output
     * writes to it; export substitutes an empty map when a score channel is still required.
     */
    private Map<FieldID, double[]> scoreResults;

    /**
     * Created lazily on the first ACException from model building, so messagesRecordChannel exists
     * only when some series failed.
     */
    private ACLocMessages messages;
    /**
     * Created only when at least one target series succeeded or failed. It carries code 0 for
     * successes and code 1 for failures.
     */
    private ACCodes codes;

    /**
     * Derived from settings in init and handed to getDescriptor, so a descriptor requested before
     * init carries a null value here.
     */
    private Parameters supportParameters;

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("tsc", "uni_mapper",
                "mapper component of univariate component of time series engine", supportParameters);
    }

    @Override
    public void init(ComponentContext componentContext, Parameters componentParameters) {
        this.context = componentContext;
        this.parameters = componentParameters;

        // Settings must exist before setInputContainers runs, because that method completes them
        // from container metadata.
        settings = SettingUtils.createSettings(context, parameters);
        supportParameters = SettingUtils.createSuppParams(settings);

        state = State.Initialized;
    }

    @Override
    public void release() {
        // no op
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        log.debug("setInputContainers");

        // Only the first container channel is read; any others are ignored.
        Traversable<ContainerChannel> iter = inputContainers.build();
        if (iter.hasNext()) {
            ContainerIterator containerIter = iter.next().getContainerIterator();
            ContainerParser containerParser = new ContainerParser();
            containerParser.parse(containerIter);

            tsdpOutput = containerParser.getTsdpOutput();

            // The parser is closed as soon as the TSDP output is taken, so anything needed later
            // must come from tsdpOutput.
            containerParser.close();

            // Passes the current varList, which is assigned only in setInputData; if containers
            // arrive first, it is still null here.
            SettingUtils.parseSettings(settings, parameters, varList, tsdpOutput);
        }

    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        log.debug("setInputData");
        // Input that arrives before init, or after building has moved the state on, is ignored
        // without error.
        if (state == State.Initialized) {
            try {
                Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
                while (iter.hasNext()) {
                    RecordChannel recChannel = iter.next();
                    String name = recChannel.getName();
                    // A channel with this name is never used as series data.
                    if ("mapSharedDataChannel".equals(name)) {
                        continue;
                    }

                    // Each remaining channel overwrites the previous one, so with several data
                    // channels only the last is modelled.
                    recordChannel = recChannel;

                    dataModel = recChannel.getDataModel();

                    // The variable list is rebuilt from this channel's data model. It later drives
                    // field lookup, scoring and output layout.
                    varList = VarListHelper.createVarList(dataModel, parameters);
                }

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
    public void cancel() {
        // Once Canceled, the Initialized checks fail, so setInputData does nothing and both
        // channel getters return null.
        state = State.Canceled;
    }

    public ContainerChannel getContainerChannel() {
        log.debug("getContainerChannel");
        // Returns null unless the state is Initialized, which includes after the models were built
        // and the state reached Finished.
        if (State.Initialized == state) {

            // Created empty on the first call and shared by every channel returned afterwards.
            if (outputContainers == null) {
                outputContainers = new ArrayList<ReadableContainer>(2);
            }

            return new ContainerChannel() {

                // The iterator is taken once per channel, so every container iterator from this
                // channel shares its position and count.
                private Iterator<ReadableContainer> iter = outputContainers.iterator();
                private int contIterCount = 0;

                public ContainerIterator getContainerIterator() {
                    return new ContainerIterator() {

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
                            // Progress follows the number of containers handed out: 0 before any,
                            // 0.1 after the first, and 1 after two or more.
                            switch (contIterCount) {
                                case 0:
                                    return 0;
                                case 1:
                                    return 0.1F;
                                default:
                                    return 1;
                            }
                        }
                    };
                }

                @Override
                public String getName() {
                    return "TSC_Uni_OutputContainerChannel";
                }

            };
        } else {
            return null;
        }
    }

    @Override
    public float getProgress() {
        return progress;
    }

    /**
     * Reads the data channel once, series by series. It fits models only for target series but can
     * collect input-data rows for every series, then derives status codes and calls export.
     */
    private void buildModel() {
        log.debug("Builde model");
        // Leaving Initialized here is why later getRecordChannels and getContainerChannel calls
        // return null.
        state = State.Running;

        int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();

        int valuesFieldIndex = settings.getValuesFieldIndex();

        TSScoreSettings scoreSettings = settings.getScoreSettings();

        FieldRecordIterator seriesRecordIterator = new FieldRecordIterator(varList, recordChannel.getRecordIterator(),
                dimMetricFieldIndex, valuesFieldIndex, settings.isDataEncoded());

        // Targets come from the global target list; other series are read but not modelled.
        Set<FieldID> targets = settings.getGlobalTargetList();
        Set<FieldID> targetsSuc = new HashSet<FieldID>(targets.size());
        Set<FieldID> targetsFailed = new HashSet<FieldID>(targets.size());

        statsManager = new StatsManager(targets.size(), true);

        // One builder is reused for all series, and its historical fits and point count reflect
        // its latest buildModel call. They must therefore be read before the next series is built.
        UniBuilder builder = new UniBuilder(settings);

        while (seriesRecordIterator.hasNext()) {

            FieldRecord record = seriesRecordIterator.next();

            FieldID fid = record.getFieldID();

            // Step 1: build model
            if (targets.contains(fid)) {
                double[] ySeries = record.getSeriesData();

                try {
                    // A null result counts the series as neither success nor failure, and it
                    // produces no stats or scores.
                    TSFModel[] models = builder.buildModel(ySeries, fid);
                    if (null != models) {
                        // Stats for every model are prepared first. Stats, scores and the success
                        // mark are recorded only after all models and the doScore call finish
                        // without an ACException; doScore receives the raw series and its returned
                        // map becomes the accumulated scoreResults.
                        OutputStats[] statsArrays = new OutputStats[models.length];

                        for (int i = 0; i < models.length; i++) {
                            TSFModel model = models[i];

                            // Historical fits are matched to models by index, so the builder's fit
                            // list must line up with the models array.
                            TSHistoricalFit historicalFit = builder.getHistoricalFit().get(i);

                            OutputStats stats = new OutputStats(settings, fid, model);

                            // ACF and PACF are computed on the noise residuals of this model's own
                            // historical fit.
                            stats.computeACFAndPACF(historicalFit.GetNoiseResiduals(), model);

                            statsArrays[i] = stats;
                        }

                        // Step 2: do score.

                        scoreResults = TSUtils.doScore(varList, fid, builder.getNumberOfTimePoints(), ySeries,
                                models, builder.getHistoricalFit(), scoreSettings, scoreResults);

                        // record statistical infos
                        statsManager.addStats(fid, statsArrays);

                        // codes
                        targetsSuc.add(fid);

                    }

                } catch (ACException e) {
                    // The failed series' error message is tagged with its dimension and metric
                    // field values so it can be traced to that series.
                    targetsFailed.add(fid);

                    if (messages == null) {
                        messages = new ACLocMessages();
                    }
                    messages.add(e.getLocMsg(), TSUtils.getDimMetricFieldValue(varList, fid, settings.getDimMetricFieldIndex()));
                }

            }

            // Step 3. add output input data

            if (scoreSettings.isOutputInputData()) {
                // Input-data output covers every series, targeted or not, including series whose
                // modelling failed.
                if (scoreResults == null) {
                    scoreResults = new HashMap<FieldID, double[]>();
                }

                // Rows go into the same map that doScore fills.
                OutRecordChannelFactory.putInputData(scoreSettings, varList, fid, record.getSeriesData(), scoreResults);
            }

        }

        // step 4: put custom values / messages

        if (!targetsSuc.isEmpty() || !targetsFailed.isEmpty()) {
            if (codes == null) {
                codes = new ACCodes();
            }

            if (!targetsSuc.isEmpty()) {
                // Code 0 lists the series that produced models. For targets A, B and C where B
                // throws and C yields null models, codes hold 0 for A and 1 for B, and C appears
                // in neither.
                codes.add(0, targetsSuc.toArray());
            }

            if (!targetsFailed.isEmpty()) {
                codes.add(1, targetsFailed.toArray());
            }

        }

        // Step 5: end flow, export de results...

        export();

    }

    /**
     * Builds the output channels in a fixed order: stats, then messages and status when present,
     * then scores.
     */
    private void export() {
        log.debug("export");

        mapResults = new ArrayList<RecordChannel>(4);

        // Always added, because buildModel creates statsManager before calling export.
        mapResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks("mapResultsChannel",
                statsManager));

        if (messages != null) {
            mapResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks(
                    "messagesRecordChannel", messages));
        }

        if (codes != null) {
            mapResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks("statusRecordChannel",
                    codes));
        }

        TSScoreSettings scoreSettings = settings.getScoreSettings();
        // The score channel is emitted whenever forecast or fit output is requested. If no series
        // produced scores, it is built from an empty map.
        if (scoreSettings.isForecastRequired() || scoreSettings.isFitRequired() || scoreResults != null) {
            if (scoreResults == null) {
                scoreResults = new HashMap<FieldID, double[]>();
            }
            VarList outputVarList = ScoreUtils.createOutputVarList(scoreSettings, varList);
            mapResults.add(OutRecordChannelFactory.createRecordChannel(scoreSettings, scoreResults, outputVarList));
        }

        // Progress 1 and Finished are set only after all channels exist.
        progress = 1;

        state = State.Finished;

    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        log.debug("getRecordChannels:");
        // Channels are returned only on the first call, because building moves the state to
        // Finished and later calls get null.
        if (State.Initialized == state) {
            if (mapResults == null) {
                buildModel();
            }

            return AFUtils.toTraversable(mapResults.iterator());
        }

        return null;
    }
}
