/*
 * Builds time-series forecasting models for a batch of target series as one mapper task, and emits
 * the results as record channels. The framework calls init, then setInputData and
 * setInputContainers to supply the data channel, the optional mapInstructions channel of target
 * indexes and the parsed container settings. getRecordChannels or getContainerChannel then runs
 * buildModel once, while the state is still Initialized. buildModel either fits models per target
 * field or, when no target indexes were given, only copies input series into the score output.
 * export turns whichever results exist into named record channels held in mapResults.
 */
package com.qualara.ac.tsc;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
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
import com.qualara.ac.tsc.forecast.TSForecastBand;
import com.qualara.ac.tsc.forecast.TSHistoricalFit;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSESBuilder;
import com.qualara.ac.tsc.model.TSSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.builder.MultiBuilder;
import com.qualara.ac.tsc.model.data.DataPreparingWrapper;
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
import com.qualara.analyticframework.api.container.ReadableContainer;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This mapper component builds models in a task parallel run.
 *
 */
public class MultiTaskParallelMapComponent implements AnalyticComponent, Progressable, RecordProducer, MultiDataPass
{
    private static final Logger log = LogManager.getLogger(MultiTaskParallelMapComponent.class);
    /**
     * Lifecycle state: init moves it to Initialized, buildModel to Running and export to Finished,
     * a setInputData error sets Failed and cancel sets Canceled. Only the public entry points test
     * it, and outside the states they test they do nothing or return null.
     */
    private ACConstants.State state = ACConstants.State.Loaded;
    /**
     * Reported by getProgress: 0.1 once setInputData has read its channels, and 1.0 after a build.
     */
    private float progress = 0.0F;
    private ComponentContext context;
    private Parameters parameters;
    private DataModel dataModel;
    private VarList varList;
    private RecordChannel recordChannel;
    private ContainerParser containerParser;
    private TSDPOutput tsdpOutput;
    /**
     * Iterated by the channel that getContainerChannel returns once the state is Finished.
     */
    private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
    private Settings settings;
    private StatsManager statsManager;
    /**
     * Stats for the predictor models that MultiBuilder collected across all targets; created only
     * when at least one predictor model exists.
     */
    private StatsManager statsManagerPredictors;
    /**
     * Filled by export; a non-null value means the build has run, and getRecordChannels checks it
     * before building.
     */
    private List<RecordChannel> mapResults;
    /**
     * Score values per field, accumulated across targets: doScore takes the current map and
     * returns the one to keep, and the input-data path adds to it directly.
     */
    private Map<FieldID, double[]> scoreResults;
    /**
     * Created lazily, only when a target throws ACException, so export emits the messages channel
     * only in that case.
     */
    private ACLocMessages messages;
    /**
     * Status per target, with code 0 grouping succeeded targets and code 1 failed ones; it stays
     * null when no target produced models or threw.
     */
    private ACCodes codes;
    private Parameters supportParameters;

    @Override
    public void cancel()
    {
        // Only the state changes, so later calls to setInputData, getRecordChannels and
        // getContainerChannel see Canceled and skip their work.
        this.state = ACConstants.State.Canceled;
    }

    public ContainerChannel getContainerChannel()
    {
        log.debug("getContainerChannel");

        // The build runs here only if getRecordChannels has not already run it; afterwards the
        // state is Finished, so a later getRecordChannels call returns null.
        if(this.state == ACConstants.State.Initialized)
        {
            this.buildModel();
            this.progress = 1.0F;
            this.state = ACConstants.State.Finished;
        }

        // Any other state (Loaded, Running, Failed, Canceled) yields null.
        if(this.state == ACConstants.State.Finished){
            return new ContainerChannel()
            {
                // The iterator is created once per channel, so every ContainerIterator obtained
                // from this channel shares it and its position.
                private Iterator<ReadableContainer> iter = MultiTaskParallelMapComponent.this.outputContainers.iterator();
                private int contIterCount = 0;

                @Override
                public ContainerIterator getContainerIterator()
                {
                    return new ContainerIterator()
                    {
                        @Override
                        public boolean hasNext()
                        {
                            return iter.hasNext();
                        }

                        @Override
                        public ReadableContainer next()
                        {
                            ++contIterCount;
                            return (ReadableContainer)iter.next();
                        }

                        public float getProgress()
                        {
                            // Progress counts next calls: 0 before the first container, 0.1 after
                            // one, and 1.0 after two or more, so three containers read 0, 0.1,
                            // 1.0, 1.0.
                            switch(contIterCount){
                                case 0:
                                    return 0.0F;
                                case 1:
                                    return 0.1F;
                                default:
                                    return 1.0F;
                            }
                        }
                    };
                }

                @Override
                public String getName()
                {
                    return "TSC_TaskParallel_Mapper_OutputContainerChannel";
                }
            };
        }
        return null;
    }

    @Override
    public float getProgress()
    {
        return this.progress;
    }

    @Override
    public ComponentDescriptor getDescriptor()
    {
        // supportParameters is only set in init, so a descriptor requested before init carries
        // null.
        return new ACComponentDescriptor("tsc", "task_parallel_mapper", "task parallel mapper component", this.supportParameters);
    }

    @Override
    public void init(ComponentContext componentContext, Parameters componentParameters)
    {
        this.context = componentContext;
        this.parameters = componentParameters;
        this.settings = SettingUtils.createSettings(this.context, this.parameters);
        this.supportParameters = SettingUtils.createSuppParams(this.settings);
        // setInputData acts only in this Initialized state, and it then writes into the settings
        // created above.
        this.state = ACConstants.State.Initialized;
    }

    @Override
    public void release()
    {
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> containerBuilder)
    {
        Traversable<ContainerChannel> iter = containerBuilder.build();
        // Only the first container channel is parsed; any further channels are ignored.
        if(iter.hasNext()){
            ContainerChannel channel = (ContainerChannel)iter.next();
            ContainerIterator containerIter = channel.getContainerIterator();

            this.containerParser = new ContainerParser();
            this.containerParser.parse(containerIter);

            this.tsdpOutput = this.containerParser.getTsdpOutput();
            this.containerParser.close();

            // this.varList is assigned only in setInputData, so it is passed as null unless the
            // record data arrived before the containers.
            SettingUtils.parseSettings(this.settings, this.parameters, this.varList, this.tsdpOutput);
        }
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> recordBuilder)
    {
        // Input is accepted only after init and before any build, failure or cancel.
        if(this.state == ACConstants.State.Initialized){
            try{
                RecordIterator mapperInstruction = null;
                // Custom channels are filtered out first; of the rest, the channel named
                // mapInstructions carries targets and any other becomes the data channel, with a
                // later one replacing an earlier one.
                Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(recordBuilder);
                while(iter.hasNext()){
                    RecordChannel recChannel = (RecordChannel)iter.next();
                    String name = recChannel.getName();
                    if(name.equals("mapInstructions")){
                        mapperInstruction = recChannel.getRecordIterator();
                        // Only the first record is read; it deserializes to the IntArray of target
                        // indexes that this task must model, and it switches the settings into
                        // task-parallel mapper mode.
                        IntArray instructions = ACSerializationUtils.readObject(IntArray.class, (Record)mapperInstruction.next());
                        this.settings.setTargetIndexs(instructions);
                        this.settings.setTaskParallelMapper(true);
                    }
                    else{
                        this.recordChannel = recChannel;
                        this.dataModel = recChannel.getDataModel();
                        // Built from this channel's data model and the parameters; buildModel and
                        // export read it.
                        this.varList = VarListHelper.createVarList(this.dataModel, this.parameters);
                    }
                }

                this.progress = 0.1F;
            }
            catch(ACException e){
                this.state = ACConstants.State.Failed;
                log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
                throw e;
            }
            catch(Exception e){
                this.state = ACConstants.State.Failed;
                log.error("Set input data error: " + e);
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }
        }
    }

    private void buildModel()
    {
        log.debug("buildModel");
        this.state = ACConstants.State.Running;

        TSScoreSettings scoreSettings = this.settings.getScoreSettings();
        IntArray targetIndexs = this.settings.getTargetIndexs();
        // With target indexes from mapInstructions, models are fitted per field. Without them,
        // only input data may be copied to the score output, and with neither output flag set the
        // build goes straight to export.
        if(targetIndexs != null && targetIndexs.size() > 0){
            // All series needed by every field are read in one pass over the data channel and
            // keyed by field ID.
            Map<FieldID, TimeSeriesData> allData = DataPreparingWrapper.getAllRequiredData(this.settings, this.varList, this.recordChannel.getRecordIterator());
            List<ComplexField> filedList = this.settings.getFieldList();
            Set<FieldID> targetsSuc = new HashSet<FieldID>(filedList.size());
            Set<FieldID> targetsFailed = new HashSet<FieldID>(filedList.size());
            this.statsManager = new StatsManager(filedList.size(), true);
            // Shared with MultiBuilder, which fills it while building targets; the same map goes
            // to doScore and is later turned into predictor stats.
            Map<FieldID, TSFModel> predictorModels = new HashMap<FieldID, TSFModel>(filedList.size());
            MultiBuilder builder = new MultiBuilder(this.settings, predictorModels);

            for(int i = 0; i < filedList.size(); ++i)
            {
                ComplexField fields = filedList.get(i);
                FieldID target = fields.getTarget();

                try{
                    // A null result records the target as neither succeeded nor failed.
                    TSFModel[] models = builder.buildModel(allData, fields, true, fields.isPredictorIsAll());
                    if(models != null){
                        OutputStats[] statsArrays = new OutputStats[models.length];
                        for(int j = 0; j < models.length; ++j)
                        {
                            // The historical fit at index j belongs to model j, so its noise
                            // residuals feed the ACF and PACF of that model's stats.
                            TSHistoricalFit historicalFit = (TSHistoricalFit)builder.getHistoricalFit().get(j);
                            TSFModel model = models[j];

                            OutputStats stats = new OutputStats(this.settings, target, model, builder.getPredictors());
                            stats.computeACFAndPACF(historicalFit.GetNoiseResiduals(), model);
                            statsArrays[j] = stats;
                        }

                        // This target's scores are merged into the running map, which starts as
                        // null for the first target; reassigning keeps whatever map doScore
                        // returns.
                        this.scoreResults = TSUtils.doScore(this.varList, target, builder.getNumberOfTimePoints(), null, models, builder.getHistoricalFit(), scoreSettings, this.scoreResults, builder.getPredictors(), builder.getSeriesTypes(), predictorModels);
                        // Stats are keyed by builder.getTarget(), not by the loop's target
                        // variable.
                        this.statsManager.addStats(builder.getTarget(), statsArrays);
                        targetsSuc.add(target);
                    }
                }
                catch(ACException e){
                    // Only ACException is caught per target, so one failing target does not stop
                    // the others; any other exception aborts the whole build.
                    targetsFailed.add(target);
                    if(this.messages == null){
                        this.messages = new ACLocMessages();
                    }
                    // The localized message is tagged with the value getDimMetricFieldValue gives
                    // for this target.
                    this.messages.add(e.getLocMsg(), TSUtils.getDimMetricFieldValue(this.varList, target, this.settings.getDimMetricFieldIndex()));
                }
            }

            if(!targetsSuc.isEmpty() || !targetsFailed.isEmpty()){
                if(this.codes == null){
                    this.codes = new ACCodes();
                }

                if(!targetsSuc.isEmpty()){
                    // For example, three fields of which one throws ACException give code 0 with
                    // two IDs and code 1 with one.
                    this.codes.add(0, targetsSuc.toArray());
                }

                if(!targetsFailed.isEmpty()){
                    this.codes.add(1, targetsFailed.toArray());
                }
            }

            if(predictorModels.size() > 0){
                // Unlike the target stats, this manager is created with false; each predictor gets
                // an OutputStats built without a predictor list.
                this.statsManagerPredictors = new StatsManager(predictorModels.size(), false);
                for(Map.Entry<FieldID, TSFModel> entry : predictorModels.entrySet())
                {
                    this.statsManagerPredictors.addStats(entry.getKey(), new OutputStats(this.settings, entry.getKey(), entry.getValue()));
                }
            }
        }
        else if(scoreSettings.isOutputInputData() || scoreSettings.isOutUsedData()){
            if(this.scoreResults == null){
                this.scoreResults = new HashMap<FieldID, double[]>();
            }

            int[] dimMetricFieldIndex = this.settings.getDimMetricFieldIndex();
            int valuesFieldIndex = this.settings.getValuesFieldIndex();
            FieldRecordIterator seriesRecordIterator = new FieldRecordIterator(this.varList, this.recordChannel.getRecordIterator(), dimMetricFieldIndex, valuesFieldIndex, this.settings.isDataEncoded());
            while(seriesRecordIterator.hasNext())
            {
                FieldRecord record = seriesRecordIterator.next();
                FieldID fid = record.getFieldID();
                // A series is copied when all input data is requested or when it is a target.
                if(scoreSettings.isOutputInputData() || this.settings.containsTarget(fid)){
                    //Get whole data for model score with forecasts.
                    double[] recordValue = record.getSeriesData();
                    // Useful non-target series get a forecast extension only when other outputs
                    // are requested; targets always keep their raw values here.
                    if(scoreSettings.isOutputOthers() && recordValue != null && this.settings.isUseful(fid) &&
                            !this.settings.containsTarget(fid)){
                        // The model is estimated over the whole series, so a 24-point series gives
                        // a span from 0 to 24, with the season length taken from the period
                        // setting.
                        TSSpan estimationSpan = new TSSpan(0, recordValue.length);
                        int seasonLength = this.settings.getPeriod();
                        TSFModel[] predictorModel = TSESBuilder.BuildModel(estimationSpan, seasonLength, null, BFSharedConst.TSFunctionType.kNone, recordValue, null, this.settings);

                        //Create forecast Data for model score.
                        if(null != predictorModel && predictorModel.length > 0){
                            // The array holds the observed values followed by the forecasts: 24
                            // points with a forecast span of 6 give 30 slots, and the forecasts
                            // start at index 24.
                            recordValue = new double[record.getSeriesData().length + scoreSettings.getForecastSpan()];
                            TSSeriesArray predictorFutures = new TSSeriesArray();
                            TSForecastBand forecastBand = new TSForecastBand();
                            predictorModel[0].GetForecastBand(scoreSettings.getForecastSpan(), predictorFutures, forecastBand);
                            double[] forecastedVals = forecastBand.GetForecasts();
                            System.arraycopy(record.getSeriesData(), 0, recordValue, 0, record.getSeriesData().length);
                            // arraycopy throws IndexOutOfBoundsException if GetForecasts returns
                            // more values than the forecast span leaves room for.
                            System.arraycopy(forecastedVals, 0, recordValue, record.getSeriesData().length, forecastedVals.length);
                            OutRecordChannelFactory.putInputDataWithForecastValue(scoreSettings, this.varList, fid, recordValue, this.scoreResults);
                        }
                        else{
                            // Without a model, the raw series is stored without extension.
                            OutRecordChannelFactory.putInputData(scoreSettings, this.varList, fid, recordValue, this.scoreResults);
                        }
                    }
                    else{
                        OutRecordChannelFactory.putInputData(scoreSettings, this.varList, fid, recordValue, this.scoreResults);
                    }
                }
            }
        }

        this.export();
    }

    private void export()
    {
        log.debug("export");
        // A capacity of 5 matches the most channels export can add: four custom channels and one
        // score channel.
        this.mapResults = new ArrayList<RecordChannel>(5);
        if(this.statsManager != null){
            // Channels are added in a fixed order: fit stats, predictor models, messages, status
            // codes, then scores; each is skipped when its source is null.
            this.mapResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks("mapResultsChannel", this.statsManager));
        }

        if(this.statsManagerPredictors != null){
            this.mapResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks("predictorModelsRecordChannel", this.statsManagerPredictors));
        }

        if(this.messages != null){
            this.mapResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks("messagesRecordChannel", this.messages));
        }

        if(this.codes != null){
            this.mapResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks("statusRecordChannel", this.codes));
        }

        TSScoreSettings scoreSettings = this.settings.getScoreSettings();
        // The score channel is emitted whenever forecasts or fits are requested, even if no target
        // scored, using an empty map so the factory never receives null.
        if(scoreSettings.isForecastRequired() || scoreSettings.isFitRequired() || this.scoreResults != null){
            if(this.scoreResults == null){
                this.scoreResults = new HashMap<FieldID, double[]>();
            }

            // The output variable list is derived from the score settings and the input variables
            // to describe the score records.
            VarList outputVarList = ScoreUtils.createOutputVarList(scoreSettings, this.varList);
            this.mapResults.add(OutRecordChannelFactory.createRecordChannel(scoreSettings, this.scoreResults, outputVarList));
        }

        this.progress = 1.0F;
        // Finished is set here, inside the build, so both entry points see it when buildModel
        // returns.
        this.state = ACConstants.State.Finished;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels()
    {
        // Only the first call builds and returns channels. export then sets Finished, so later
        // calls return null, as do calls made after getContainerChannel has built.
        if(ACConstants.State.Initialized == this.state){
            if(this.mapResults == null){
                this.buildModel();
            }
            return AFUtils.toTraversable(this.mapResults.iterator());
        }
        else{
            return null;
        }
    }

}
