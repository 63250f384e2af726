/*
 * Fits forecasting models for the subset of targets named in a map-instruction channel and hands
 * the results to a reducer as named record channels. init builds exponential-smoothing and ARIMA
 * settings. setInputData reads the target indexes and the data channel, and setInputContainers
 * picks the model container and TSDP output and completes both settings. The model build runs
 * lazily on the first getRecordChannels or getContainerChannel call made while the state is still
 * Initialized. export then packages stats, predictor models, messages, status codes and scored
 * series into channels. The state field gates each entry point, so the build runs at most once.
 */
package com.qualara.ac.tsc.reestimate;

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
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.forecast.StatsManager;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.forecast.TSHistoricalFit;
import com.qualara.ac.tsc.model.builder.MultiBuilder;
import com.qualara.ac.tsc.model.builder.UniBuilder;
import com.qualara.ac.tsc.model.data.DataPreparingWrapper;
import com.qualara.ac.tsc.model.data.TimeSeriesData;
import com.qualara.ac.tsc.output.OutputStats;
import com.qualara.ac.tsc.reestimate.mapreduce.ContainerParser4Reestimate;
import com.qualara.ac.tsc.reestimate.settings.SupportedParameters4Reest;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.output.OutRecordChannelFactory;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.settings.ArimaSettings;
import com.qualara.ac.tsc.settings.ComplexField;
import com.qualara.ac.tsc.settings.ESSettings;
import com.qualara.ac.tsc.settings.SettingUtils;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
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
 * Task-parallel mapper component of reestimate.
 * It fits the targets assigned to it by the map instructions
 * and passes the results to the reducer as record channels.
 */
public class ReestMultiTaskParallelMapComponent implements AnalyticComponent, Progressable, RecordProducer, MultiDataPass {
    
    private static final Logger log = LogManager
            .getLogger(ReestMultiTaskParallelMapComponent.class);
    /**
     * The state of this component.
     */
    private State state = State.Loaded;
    
    /**
     * Progression of this component.
     */
    private float progress = 0.0f;
    /**
     * The Component context that provided by the Framework.
     */
    private ComponentContext context;
    /**
     * Parameters that set by user.
     */
    private Parameters parameters;
    /**
     * Data model.
     */
    private DataModel dataModel;
    /**
     * Variable list.
     */
    private VarList varList;
    /**
     * RecordChannel channel
     */
    private RecordChannel recordChannel;
    private ContainerParser4Reestimate containerParser;
    private TSDPOutput tsdpOutput;
    private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
    
    /**
     * Placeholder instance; init replaces it, and setInputContainers later completes it with
     * parsed settings.
     */
    private ESSettings esSettings = new ESSettings();
	/**
	 * Placeholder instance; init replaces it with the ARIMA settings built from the same
	 * parameters.
	 */
	private ArimaSettings arSettings = new ArimaSettings();

    /**
     * Holds per-target output stats for this mapper's targets; it stays null when no targets were
     * assigned, so export then emits no map-results channel.
     */
    private StatsManager statsManager;
    /**
     * Stats for predictor models collected by the ARIMA builder; it is created only if at least
     * one predictor model was produced.
     */
    private StatsManager statsManagerPredictors;
    /**
     * Null until export runs; getRecordChannels uses null to decide whether the build still has to
     * happen.
     */
    private List<RecordChannel> mapResults;
    /**
     * The forecasted fields.
     */
    private Map<FieldID, double[]> scoreResults;
    /**
     * Created lazily on the first per-target failure, so a run with no failures emits no messages
     * channel.
     */
    private ACLocMessages messages;
    /**
     * Created lazily once any target has either succeeded or failed; it holds the status codes
     * written to the status channel.
     */
    private ACCodes codes;

    /**
     * {@inheritDoc}
     */
    public void cancel() {
        // Only records the flag; the entry points that check for Initialized then return null
        // instead of building.
        state = State.Canceled;
    }
    
    /**
     * {@inheritDoc}
     */
    public ContainerChannel getContainerChannel() {
    	log.debug("getContainerChannel");
        // Building here also covers the case where the framework asks for containers before record
        // channels. export has already set Finished, so the two assignments below repeat its
        // effect.
        if (state == State.Initialized) {
        	this.buildModel();
            progress = 1.0f;
            state = State.Finished;
        }
        if (state == State.Finished) {
            return new ContainerChannel() {

                // Shared by every iterator this channel hands out, so a second
                // getContainerIterator call continues where the first stopped rather than
                // restarting.
                private Iterator<ReadableContainer> iter = outputContainers.iterator();
                private int contIterCount = 0;

                @Override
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
                            // Progress is a step function of the count of containers taken: 0
                            // before any, 0.1 after the first, and 1.0 from the second onward.
                            switch (contIterCount) {
                            case 0:
                                return 0.0f;
                            case 1:
                                return 0.1f;
                            default:
                                return 1.0f;
                            }
                        }
                    };
                }

                @Override
                public String getName() {
                    return "TSC_TaskParallel_Mapper_OutputContainerChannel";
                }
            };
        } else {
            // Any state other than Initialized or Finished, such as Canceled or Failed, yields no
            // container channel.
            return null;
        }
    }
    
    /**
     * {@inheritDoc}
     */
    public float getProgress() {
        return progress;
    }
    
    /**
     * {@inheritDoc}
     */
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor(
                "tsc",
                "reest_task_parallel_mapper",
                "task parallel mapper component of reestimate",
                SupportedParameters4Reest.getSupportedParameters());
    }
    
    /**
     * {@inheritDoc}
     */
    public void init(ComponentContext componentContext, Parameters componentParameters) {
        this.context = componentContext;
        this.parameters = componentParameters;
        // The boolean argument selects which settings type is built, as the two casts show: true
        // gives the exponential-smoothing settings and false gives the ARIMA settings.
        esSettings = (ESSettings) SettingUtils.createReestSettings(this.context, this.parameters, true);
        arSettings = (ArimaSettings) SettingUtils.createReestSettings(this.context, this.parameters, false);
        state = State.Initialized;
    }
    
    /**
     * {@inheritDoc}
     */
    public void release() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setInputContainers(final TraversableBuilder<ContainerChannel> containerChannelBuilder) {
        // Only the first container channel is examined; any further channels are ignored.
        final Traversable<ContainerChannel> iter = containerChannelBuilder.<Traversable<ContainerChannel>> build();
        if (!iter.hasNext()) return;
        final ContainerChannel cc = iter.next();
        final ContainerIterator it = cc.<ContainerIterator> getContainerIterator();
        while (it.hasNext()) {
            final ReadableContainer readCont = it.<ReadableContainer> next();
            // Containers that TSUtils reports as not useful are skipped before parsing.
            if (!TSUtils.<ReadableContainer> isUseful(readCont)) continue;
            final ContainerParser4Reestimate tmp = new ContainerParser4Reestimate(readCont, true);
            // A container carrying only TSDP output supplies field metadata. A container with at
            // least one ES or ARIMA target supplies the models. A container with neither is
            // ignored.
            if (tmp.isOnlyTsdp()) {
                tsdpOutput = tmp.getTsdpOutput();
            } else if (tmp.getArimaModelTargetList().size() > 0 || tmp.getEsModelTargetList().size() > 0) {
                containerParser = tmp;
                // Scanning stops at the first model container seen after the TSDP output has been
                // found. If the TSDP output comes later, scanning continues and later model
                // containers replace the earlier one.
                if (tsdpOutput != null)
                    break;
            }
        }
        // varList comes from setInputData, so that call must already have run for field names and
        // settings to resolve against the data model.
        containerParser.updateFieldName(tsdpOutput, varList);
        // The same parameters, variable list, TSDP output and parser complete both settings
        // objects, so the ES and ARIMA sides agree on fields and target indexes.
        SettingUtils.parseReestSettings(esSettings, parameters, varList, tsdpOutput, containerParser);
        SettingUtils.parseReestSettings(arSettings, parameters, varList, tsdpOutput, containerParser);
    }
    
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setInputData(final TraversableBuilder<RecordChannel> recordChannelBuilder) {
    	if(state == State.Initialized) {
    		try {
    			RecordIterator mapperInstruction = null;
    			// Custom record channels are filtered out first, leaving the instruction channel
    			// and the data channel.
    			final Traversable<RecordChannel> iter = com.qualara.analyticframework.commons.AFUtils.filterOutCustomRecordChannels(recordChannelBuilder);
    			while (iter.hasNext()) {
    				final RecordChannel recChannel = iter.next();
    				final String name = recChannel.getName();
    				if (name.equals("mapInstructions")) {
    					mapperInstruction = recChannel.getRecordIterator();
    					// Only the first record of the instruction channel is read. It
    					// deserializes to the target indexes this mapper must fit, and both
    					// settings receive the same array.
    					IntArray instructions = ACSerializationUtils.<IntArray> readObject(IntArray.class, mapperInstruction.<Record> next());
    					esSettings.setTargetIndexs(instructions);
    					arSettings.setTargetIndexs(instructions);
    					esSettings.setTaskParallelMapper(true);
    					arSettings.setTaskParallelMapper(true);
    					continue;
    				}
    				// Every channel not named mapInstructions is treated as the data channel, so
    				// if there are several, the last one seen wins.
    				this.recordChannel = recChannel;
    				this.dataModel = recChannel.getDataModel();
    				this.varList = VarListHelper.createVarList(this.dataModel, this.parameters);
    			}
    			this.progress = 0.1f;
    		} catch (final ACException e) {
    			state = State.Failed;
    			log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
    			throw e;
    		}
    		catch (final Exception e) {
    			state = State.Failed;
    			log.error("Set input data error: " + e);
    			// Any other exception is wrapped as an unknown-error ACException so callers see a
    			// single exception type.
    			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
    		}
    	}
    }
    /**
     * Build forecast models using time series data.
     */
    private void buildModel() {
    	log.debug("buildModel");
    	state = State.Running;
    	// Score settings are taken from the ES settings only; the ARIMA path scores with this same
    	// object.
    	TSScoreSettings scoreSettings = esSettings.getScoreSettings();
    	IntArray targetIndexs = esSettings.getTargetIndexs();
    	if(targetIndexs == null || targetIndexs.size() <= 0) {// no targets assigned: only pass input data through
    		if(scoreSettings.isOutputInputData() || scoreSettings.isOutUsedData()) {
                if(scoreResults == null) {
                    scoreResults = new HashMap<FieldID, double[]>();
                }
                int[] dimMetricFieldIndex = esSettings.getDimMetricFieldIndex();
                int valuesFieldIndex = esSettings.getValuesFieldIndex();
                // The iterator groups the raw records into one series per dimension/metric field,
                // reading values from the configured values field.
                FieldRecordIterator seriesRecordIterator = new FieldRecordIterator(varList, recordChannel.getRecordIterator(),
                        dimMetricFieldIndex, 
                        valuesFieldIndex, 
                        esSettings.isDataEncoded());
                // targets that have a model, used when only the used data is output
                Set<String> validData = new HashSet<String>();
                // With used-data output, a series is passed through only if its name matches an ES
                // target or a key of the ARIMA model map in the parsed container.
                if(scoreSettings.isOutUsedData()) {
                    validData.addAll(containerParser.getEsModelTargetList());
                    for(Map.Entry<String, ArrayList<String>> one : containerParser.getArimaModel().entrySet()) {
                        validData.add(one.getKey());
                    }
                }
                while(seriesRecordIterator.hasNext()) {
                    FieldRecord record = seriesRecordIterator.next();
                    FieldID fid = record.getFieldID();
                    // Full input-data output passes every series through, regardless of whether it
                    // has a model.
                    if(scoreSettings.isOutputInputData() || validData.contains(fid.toString())) {
                        OutRecordChannelFactory.putInputData(scoreSettings, varList, fid,  record.getSeriesData(), scoreResults);
                    }
                }
    		}
    		// The pass-through path still exports, so score output and any existing channels are
    		// emitted even with no targets assigned.
    		export();
    		return;
    	}
    	else {//build the targets assigned to this mapper
    		// Series for all targets and predictors needed by both model types are gathered in one
    		// pass over the data channel.
    		Map<FieldID, TimeSeriesData> allData = DataPreparingWrapper.getAllRequiredData(esSettings, containerParser, varList, recordChannel.getRecordIterator());
    		List<FieldID> esTars = new ArrayList<FieldID>(esSettings.getGlobalTargetList());
    		List<ComplexField> arTars = arSettings.getFieldList();
    		if(arTars == null) {
    			arTars = new ArrayList<ComplexField>();
    		}
    		Set<FieldID> targetsSuc = new HashSet<FieldID>();
    		Set<FieldID> targetsFailed = new HashSet<FieldID>();
    		// Stats capacity is sized by the number of assigned target indexes.
    		statsManager = new StatsManager(targetIndexs.size(), true);
    		// Passed into MultiBuilder so that builder can fill it with models it fits for
    		// predictor series, which are summarized separately below.
    		Map<FieldID, TSFModel> predictorModels = new HashMap<FieldID, TSFModel>();
    		UniBuilder esBuilder = null;
    		MultiBuilder arbuilder = null;
    		// A builder is created only when its target list is non-empty. The matching loop runs
    		// only for a non-empty list, so it never reaches a null builder.
    		if(esTars != null && esTars.size() > 0) {
    			esBuilder = new UniBuilder(esSettings);
    		}
    		if(arTars != null && arTars.size() > 0) {
    			arbuilder = new MultiBuilder(arSettings,predictorModels);
    		}
    		TSFModel[] models = null;
    		for(int i = 0; i < esTars.size(); i++) {
    			FieldID target = esTars.get(i);
    			try {
    				// A target with no prepared series is skipped silently and is recorded as
    				// neither a success nor a failure.
    				if(allData.get(target) == null) continue;
    				models = esBuilder.buildModel(allData.get(target).toArray(), target);
    				// Only the first returned model is used. A null or empty result also leaves
    				// the target out of both status sets.
    				TSFModel model = (models != null && models.length > 0) ? models[0] : null;
    				if(model != null) {
    					OutputStats stats = new OutputStats(esSettings, target,model);
    					stats.computeACFAndPACF(((TSHistoricalFit) esBuilder.getHistoricalFit().get(0)).GetNoiseResiduals(), model);
    					// doScore may return a new map, so the result is reassigned to keep the
    					// accumulated forecasts of earlier targets.
    					scoreResults = TSUtils.doScore(varList, target, esBuilder.getNumberOfTimePoints(), null,
    							model, (TSHistoricalFit) esBuilder.getHistoricalFit().get(0), scoreSettings, scoreResults);
    					statsManager.addStats(target,stats);
    					targetsSuc.add(target);
    				}
    			} catch (ACException e) {
    				targetsFailed.add(target);
    				if (messages == null) messages = new ACLocMessages();
                    // The localized message is tagged with the target's dimension/metric values so
                    // the reducer can tell which series failed.
                    messages.add(e.getLocMsg(), TSUtils.getDimMetricFieldValue(varList, target, esSettings.getDimMetricFieldIndex()));
    			}
    		}
    		for(int i = 0; i < arTars.size(); i++) {
    			ComplexField fields = arTars.get(i);
    			FieldID target = fields.getTarget();
    			try{
    				// The full prepared data map is passed because an ARIMA target may also need
    				// its predictor series, not only its own.
    				models = arbuilder.buildModel(allData, fields, true, fields.isPredictorIsAll());
    				TSFModel model = (models != null && models.length > 0) ? models[0] : null;
    				if(model != null) {
    					TSHistoricalFit historicalFit = (TSHistoricalFit) arbuilder.getHistoricalFit().get(0);
    					OutputStats stats = new OutputStats(arSettings, target,model, arbuilder.getPredictors());
    					stats.computeACFAndPACF(historicalFit.GetNoiseResiduals(), model);
    					scoreResults = TSUtils.doScore(varList, target, arbuilder.getNumberOfTimePoints(), null,
    							model, historicalFit, scoreSettings, scoreResults, arbuilder.getPredictors(), arbuilder.getSeriesTypes(), predictorModels);
    					// Stats are keyed by the builder's reported target, while the status sets
    					// use the target taken from the ComplexField.
    					statsManager.addStats(arbuilder.getTarget(),stats);
    					targetsSuc.add(target);
    				}
    			} catch (ACException e) {
                    targetsFailed.add(target);
                    if (messages == null) messages = new ACLocMessages();
                    messages.add(e.getLocMsg(), TSUtils.getDimMetricFieldValue(varList, target, arSettings.getDimMetricFieldIndex()));
                }
    		}

    		// status codes: 0 for succeeded targets, 1 for failed targets
    		if(!targetsSuc.isEmpty() || !targetsFailed.isEmpty()){
    			if (codes == null)
    				codes = new ACCodes();
    			if(!targetsSuc.isEmpty()){
    				codes.add(0, targetsSuc.toArray());
    			}
    			if(!targetsFailed.isEmpty()){
    				codes.add(1, targetsFailed.toArray());
    			}
    		}
    		// Predictor models gathered by MultiBuilder get their own stats manager, built with
    		// the false flag, and are emitted on a separate channel.
    		if(predictorModels.size() > 0){
    			statsManagerPredictors = new StatsManager(predictorModels.size(), false);
    			for(Map.Entry<FieldID, TSFModel> entry : predictorModels.entrySet()){
    				statsManagerPredictors.addStats(entry.getKey(), new OutputStats(arSettings, entry.getKey(), entry.getValue()));
    			}
    		}
    		
    	}
    	export();
    }
    
    /**
     * Export collected data into record channels, which are retrieved by the Framework.
     */
    private void export() {
    	log.debug("export");
        // Initial capacity of five matches the most channels this method can add.
        mapResults = new ArrayList<RecordChannel>(5);
        if (statsManager != null) {
            // The first four channels are added in a fixed order, and each is added only if its
            // source object exists.
            mapResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks("mapResultsChannel",
            		statsManager)); // Map results.
        }
        if (statsManagerPredictors != null) {
            mapResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks("predictorModelsRecordChannel",
            		statsManagerPredictors)); // Predictor models.
        }
        if (messages != null) {
            mapResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks("messagesRecordChannel",
                    messages)); // messages results.
        }
        if (codes != null) {
            mapResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks("statusRecordChannel",
            		codes)); // Map status.
        }
        TSScoreSettings scoreSettings = esSettings.getScoreSettings();
        // A score channel is emitted when forecasts or fits were requested, even with no results,
        // in which case it is built from an empty map; it is also emitted whenever results exist.
        if(scoreSettings.isForecastRequired() || scoreSettings.isFitRequired() || scoreResults != null) {
            if(scoreResults == null) {
                scoreResults = new HashMap<FieldID, double[]>();
            }
            // The output variable list is derived from the score settings and the input varList,
            // so it reflects the requested output columns.
            VarList outputVarList = ScoreUtils.createOutputVarList(scoreSettings, varList);
            mapResults.add(OutRecordChannelFactory.createRecordChannel(scoreSettings, scoreResults, outputVarList));
        }
        progress = 1.0f;
        state = State.Finished;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // Only the first call in Initialized state returns the channels. export sets Finished, so
        // any later call returns null.
        if( State.Initialized == state)
        {        	
            // Skips a rebuild if export has already run, so the model build runs at most once.
            if(mapResults==null)
                buildModel();

            return com.qualara.analyticframework.commons.AFUtils.toTraversable(mapResults.iterator());
        }
        else
            return null;

    }
}
