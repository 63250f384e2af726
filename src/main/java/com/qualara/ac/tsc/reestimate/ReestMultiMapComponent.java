/*
 * Runs the map side of a multi-target time series reestimation and splits its output into one
 * result per reducer. init reads the task id and builds ES and ARIMA settings, setInputContainers
 * finds the saved models and the TSDP output, and setInputData reads the shared MapReduceState and
 * the data channel. The first getRecordChannels call in the Initialized state runs buildModel.
 * buildModel fits univariate models, then ARIMA models with predictors, and gathers scores, stats,
 * messages and success or failure codes into MapperResult buckets, one per reducer. Each bucket is
 * then exposed as a "mapResultsChannel" record channel.
 */
package com.qualara.ac.tsc.reestimate;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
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
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.mapreduce.MapperResult;
import com.qualara.ac.tsc.model.builder.MultiBuilder;
import com.qualara.ac.tsc.model.builder.UniBuilder;
import com.qualara.ac.tsc.model.data.DataPreparingWrapper;
import com.qualara.ac.tsc.model.data.TimeSeriesData;
import com.qualara.ac.tsc.output.OutputStats;
import com.qualara.ac.tsc.reestimate.mapreduce.ContainerParser4Reestimate;
import com.qualara.ac.tsc.reestimate.mapreduce.MapReduceState;
import com.qualara.ac.tsc.reestimate.settings.SupportedParameters4Reest;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.settings.ArimaSettings;
import com.qualara.ac.tsc.settings.ComplexField;
import com.qualara.ac.tsc.settings.ESSettings;
import com.qualara.ac.tsc.settings.SettingUtils;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.analyticframework.api.ContextProperties;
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

public class ReestMultiMapComponent implements AnalyticComponent, RecordProducer, Progressable {
	
	/**
	 * Reported through getProgress: 0 at start, 0.1 once setInputData has read its channels, 1.0
	 * when buildModel ends.
	 */
	private float progress = 0f; 

	private static final Logger log = LogManager.getLogger(ReestMultiMapComponent.class);
	/**
	 * Moves from Loaded to Initialized in init, then Running and Finished inside buildModel; input
	 * errors set Failed and cancel sets Canceled.
	 */
	private State state = State.Loaded;

	private ComponentContext context;
	private Parameters parameters;
	private DataModel dataModel;
	private VarList varList;
	private RecordChannel recordChannel;
	private ContainerParser4Reestimate containerParser;
	private TSDPOutput tsdpOutput;
	private ESSettings esSettings = new ESSettings();
	private ArimaSettings arSettings = new ArimaSettings();
	private MapReduceState mapperState;
	/**
	 * Keyed by the 1-based reducer number as a string; stays null until buildModel runs, and
	 * getRecordChannels uses that null to decide whether to build.
	 */
	private Map<String, ACSerializable> mapResults = null;
	/**
	 * Taken from the "task.id" context property, 0 when absent; picks the single bucket that
	 * receives predictor stats and raw input data.
	 */
	private int taskId = 0;
	/**
	 * Passed to MapReduceState both to size the reducer count and to map a target index to its
	 * reducer.
	 */
	private int numTargetPerReducer = 1000;

	public ReestMultiMapComponent() {	}

	@Override
	public void cancel() {
		// Only records the state; afterwards setInputData and getRecordChannels do nothing, since
		// both require Initialized.
		state = State.Canceled;
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("tsc", "reest_multi_mapper",
				"mapper component of reestimate multiple component of time series engine",
				SupportedParameters4Reest.getSupportedParameters());
	}
	
	@Override
	public float getProgress() {
		return progress;
	}

	@Override
	public void init(ComponentContext componentContext, Parameters params) {
		this.context = componentContext;
		this.parameters = params;
		ContextProperties properties = componentContext.getProperties();
		// getInt yields an Integer that may be null, so taskId keeps its default of 0 when the
		// property is not set.
		Integer idValue = properties.getInt("task.id");
		if (idValue != null) {
			taskId = idValue.intValue();
		}
		// The boolean flag picks the settings kind: true gives the ES settings and false the ARIMA
		// settings, as the casts show.
		esSettings = (ESSettings) SettingUtils.createReestSettings(context, parameters, true);
		arSettings = (ArimaSettings) SettingUtils.createReestSettings(context, parameters, false);
		state = State.Initialized;
	}

	@Override
	public void release() {
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> containerBuilder) {

		// Only the first container channel is read; any further channels are ignored.
		Traversable<ContainerChannel> iter = containerBuilder.build();
		if (iter.hasNext()) {
			ContainerChannel chan = iter.next();

			ContainerIterator it = chan.getContainerIterator();
			while (it.hasNext()) {
				ReadableContainer readCont = (ReadableContainer) it.next();
				
				// Containers that TSUtils.isUseful rejects are skipped.
				if (!TSUtils.isUseful(readCont)) continue; // skip the container

				ContainerParser4Reestimate tmp = new ContainerParser4Reestimate(readCont, true);
				// A container holding only TSDP output supplies tsdpOutput; one with any ARIMA or
				// ES model target becomes the parser. The loop stops at a model container only if
				// a TSDP container came before it; otherwise later model containers replace the
				// earlier one.
				if (tmp.isOnlyTsdp()) {
					this.tsdpOutput = tmp.getTsdpOutput(); 
				} else if (tmp.getArimaModelTargetList().size() > 0 || tmp.getEsModelTargetList().size() > 0) {
					containerParser = tmp;
					if(tsdpOutput != null) { // mix tsdp and model
						break;
					}
				}
			}
			// varList is created in setInputData, so it is still null here if that method has not
			// run yet.
			containerParser.updateFieldName(tsdpOutput, varList);
			// The ES and ARIMA settings are both filled from the same parameters, TSDP output and
			// parser.
			SettingUtils.parseReestSettings(esSettings, parameters, varList, tsdpOutput, containerParser);
			SettingUtils.parseReestSettings(arSettings, parameters, varList, tsdpOutput, containerParser);
		} else {
			// With no container channel, the settings keep their init values.
			return;
		}
	}
	
	@Override
	public void setInputData(TraversableBuilder<RecordChannel> recordBuilder) {

		// Calls made before init, or after a failure or cancel, are ignored.
		if (state == State.Initialized) {
			try {
				RecordIterator mapperSharedData = null;
				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(recordBuilder);
				while (iter.hasNext()) {
					RecordChannel recChannel = iter.next();
					String name = recChannel.getName();
					// The shared-data channel is told apart by name, and only its first record is
					// deserialized into the MapReduceState. Every other channel is treated as the
					// data channel, so the last one seen wins.
					if (name.equals("mapSharedDataChannel")) {
						mapperSharedData = recChannel.getRecordIterator();
						mapperState = (MapReduceState) ACSerializationUtils.readObject(
								MapReduceState.class, mapperSharedData.next());
					} else { // data channel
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
	
	/**
	 * Fits and scores every target this mapper owns and fills one MapperResult per reducer, then
	 * sets mapResults.
	 */
	private void buildModel() {
		log.debug("build model");
		state = State.Running;


		TSScoreSettings scoreSettings = esSettings.getScoreSettings();

		// for reducer
		int numberOfReducers = 1;
		// Without a shared state, everything goes to a single bucket, index 0.
		if (mapperState != null) numberOfReducers = mapperState.getNumOfReducer(numTargetPerReducer);

		this.mapResults = new HashMap<>(numberOfReducers);
		MapperResult[] arrayResult = new MapperResult[numberOfReducers];
		// Every slot gets a MapperResult, so later code writes to arrayResult[reduceId] without
		// null checks.
		ArrayUtils.fill(arrayResult, MapperResult.class);
		List<Set<FieldID>> targetsSucList = new ArrayList<>(numberOfReducers);
		List<Set<FieldID>> targetsFailedList = new ArrayList<>(numberOfReducers);
		for(int i = 0; i < numberOfReducers; i++) {
			targetsSucList.add(new HashSet<FieldID>());
			targetsFailedList.add(new HashSet<FieldID>());
		}

		// get the data
		Map<FieldID, double[]> inputData = scoreSettings.isOutputInputData() ? new HashMap<FieldID, double[]>() : null;
		// inputData exists only when the score settings ask for input data in the output, and is
		// handed to the data loader to fill.
		Map<FieldID, TimeSeriesData> allData  = DataPreparingWrapper.getAllRequiredData(this.esSettings, this.mapperState, this.varList, this.recordChannel.getRecordIterator(), inputData);

		// build univariate models
		List<String> uniTargets = this.mapperState.getUniTargets();
		// Stays empty, and so skips the ARIMA-X loop, when the shared state reports no ARIMA index
		// (a negative firstArimaIndex).
		List<ComplexField> filedList = new ArrayList<>();
		int firstArimaIndex = this.mapperState.getFirstArimaIndex();
		if(firstArimaIndex >= 0) { // used ARIMA
			filedList = this.arSettings.getFieldListHavePredictors();
		}

		Map<FieldID, TSFModel> predictorModels = new HashMap<>();
		UniBuilder uniBuilder = new UniBuilder(this.esSettings);
		// predictorModels is shared with MultiBuilder, which collects the models built for
		// predictors; they are reported after all targets.
		MultiBuilder builder = new MultiBuilder(arSettings, predictorModels); // ARIMA-X model

		for (int i = 0; i < uniTargets.size(); i++) {

			FieldID target = new FieldID(uniTargets.get(i));			
			Settings thisSetting = this.esSettings;

			// From this index on, uniBuilder keeps the ARIMA settings, because setSettings is
			// never undone. thisSetting, by contrast, is reset to the ES settings at the top of
			// each iteration.
			if (i == firstArimaIndex) { // ARIMA
				uniBuilder.setSettings(this.arSettings);
				thisSetting = this.arSettings;
			}

			try {
				TSFModel model = null;
				// Targets with no prepared data are recorded neither as succeeded nor as failed.
				if (allData.get(target) != null) {
					TSFModel[] models = uniBuilder.buildModel(allData.get(target).toArray(), target);
					model = models != null && models.length > 0 ? models[0] : null;
					// A target with no usable model is also left out of both code lists.
					if (model == null) continue;
					OutputStats stats = new OutputStats(thisSetting, target, model);
					// ACF and PACF use the noise residuals of the first historical fit, the same
					// fit passed to doScore below.
					stats.computeACFAndPACF(uniBuilder.getHistoricalFit().get(0).GetNoiseResiduals(), model);					

					// reducer
					int reduceId = 0;
					// The flag true asks for the univariate index mapping; the catch block repeats
					// this so a failure lands in the same bucket.
					if (this.mapperState != null)
						reduceId = this.mapperState.getReducerId(true, i, this.numTargetPerReducer);					

					TSUtils.doScore(this.varList, target, uniBuilder.getNumberOfTimePoints(), allData.get(target).toArray(), model, uniBuilder.getHistoricalFit().get(0), scoreSettings, arrayResult[reduceId].getScoreResults());
					arrayResult[reduceId].addStats(target, stats);
					targetsSucList.get(reduceId).add(target);
				}
			} catch (ACException e) {
				// reducer
				int reduceId = 0;
				if (this.mapperState != null)
					reduceId = this.mapperState.getReducerId(true, i, this.numTargetPerReducer);

				// A failed target goes into its bucket's failed set. The bucket's message list is
				// created on first use, and each message is tagged with the target's dimension
				// metric value.
				targetsFailedList.get(reduceId).add(target);

				ACLocMessages messages = arrayResult[reduceId].getMessages();
				if (null == messages) {
					messages = new ACLocMessages(); 
					arrayResult[reduceId].setMessages(messages);
				}
				messages.add(e.getLocMsg(), TSUtils.getDimMetricFieldValue(this.varList, target, thisSetting.getDimMetricFieldIndex()));
			}
		}

		// build ARIMA model
		for (int i = 0; i < filedList.size(); i++) {
			ComplexField fields = filedList.get(i);
			FieldID target = fields.getTarget();

			try {
				TSFModel model = null;
				// Builds from the full data map, since an ARIMA-X model needs its predictor series
				// as well as the target.
				TSFModel[] models = builder.buildModel(allData, fields, false, false);
				model = models != null && models.length > 0 ? models[0] : null;
				if (model == null) continue; // can not build model for this target
				// Stats use builder.getTarget and the predictors of the last build, not the
				// ComplexField target.
				OutputStats stats = new OutputStats(this.arSettings, builder.getTarget(), model, builder.getPredictors());
				stats.computeACFAndPACF(builder.getHistoricalFit().get(0).GetNoiseResiduals(), model);					

				// reducer
				int reduceId = 0;
				// The flag false selects the ARIMA-X index mapping, based on the position in
				// filedList.
				if (this.mapperState != null)
					reduceId = this.mapperState.getReducerId(false, i, this.numTargetPerReducer);					

				TSUtils.doScore(this.varList, builder.getTarget(), builder.getNumberOfTimePoints(), builder.getYSeries(), model, builder.getHistoricalFit().get(0), scoreSettings, arrayResult[reduceId].getScoreResults(), builder.getPredictors(), builder.getSeriesTypes(), predictorModels);
				arrayResult[reduceId].addStats(builder.getTarget(), stats);
				targetsSucList.get(reduceId).add(target);
			} catch (ACException e) {
				// reducer
				int reduceId = 0;
				if (this.mapperState != null)
					reduceId = this.mapperState.getReducerId(false, i, this.numTargetPerReducer);					

				targetsFailedList.get(reduceId).add(target);

				ACLocMessages messages = arrayResult[reduceId].getMessages();
				if (null == messages) {
					messages = new ACLocMessages(); 
					arrayResult[reduceId].setMessages(messages);
				}
				messages.add(e.getLocMsg(), TSUtils.getDimMetricFieldValue(this.varList, target, this.arSettings.getDimMetricFieldIndex()));
			}
		}

		// add useful series on each reducer
		Iterator<Map.Entry<FieldID, TimeSeriesData>> it = allData.entrySet().iterator();
		// Each series is copied into every bucket whose ARIMA-X field uses it; a reducer id of -1
		// means no bucket. For example, a series used by fields 0 and 2 that map to reducers 0 and
		// 1 is added to both.
		while (it.hasNext()) {
			Map.Entry<FieldID, TimeSeriesData> entry = it.next();
			FieldID field = entry.getKey();
			TimeSeriesData timeSeriesData = entry.getValue();
			for (int j = 0; j < filedList.size(); j++) {
				ComplexField fields = filedList.get(j);
				if (fields.isUseful(field)) {
					int reduceId = this.mapperState.getReducerId(false, j, this.numTargetPerReducer);	
					if (-1 != reduceId) {
						arrayResult[reduceId].addSeries(timeSeriesData.getFieldID(), timeSeriesData);
					}
				}
			}			
		}

		// setKey gets the 0-based index while the map key is 1-based, so bucket 0 is stored under
		// "1".
		for(int i = 0; i < arrayResult.length; i++) {
			arrayResult[i].setKey(i);    
			this.mapResults.put(String.valueOf(i + 1), arrayResult[i]);			

			Set<FieldID> targetsSuc = targetsSucList.get(i);
			Set<FieldID> targetsFailed = targetsFailedList.get(i);
			// Codes are attached only to buckets that handled a target: code 0 lists the succeeded
			// targets and code 1 the failed ones.
			if (!targetsSuc.isEmpty() || !targetsFailed.isEmpty()) {
				ACCodes codes = arrayResult[i].getCodes();
				if (null == codes) {
					codes = new ACCodes();
					arrayResult[i].setCodes(codes);
				}
				// code 0: succeeded targets, code 1: failed targets
				if (!targetsSuc.isEmpty()) codes.add(0, targetsSuc.toArray());
				if (!targetsFailed.isEmpty()) codes.add(1, targetsFailed.toArray());
			}
		}

		if (predictorModels.size() > 0) { // put to one result
			// Predictor stats go to a single bucket chosen by taskId modulo the bucket count. For
			// example, task 7 with 3 buckets uses bucket 1.
			MapperResult oneResult = arrayResult[this.taskId % arrayResult.length];
			for (Map.Entry<FieldID, TSFModel> entry : predictorModels.entrySet()) { 
				oneResult.addPredictorStats(entry.getKey(), new OutputStats(this.arSettings, entry.getKey(), entry.getValue()));
			}
		}
		
		if (inputData != null) {
			// Raw input data is merged into the score results of that same bucket.
			arrayResult[this.taskId % arrayResult.length].getScoreResults().putAll(inputData);
		}

		log.debug(arrayResult);

		progress = 1.0f; // done
		// Leaving Initialized means a later getRecordChannels call returns null instead of
		// rebuilding.
		state = State.Finished;
	}


	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// Builds on the first call in the Initialized state; the returned Traversable walks
		// mapResults lazily.
		if (State.Initialized == state) {
			if (this.mapResults == null) {
				buildModel();
			}
			
			return new Traversable<RecordChannel>() {

				// The iterator is created once, so the Traversable can be walked only one time.
				Set<Map.Entry<String, ACSerializable>> entries = mapResults.entrySet();
				Iterator<Map.Entry<String, ACSerializable>> iter = entries.iterator();

				@Override
				public boolean hasNext() {
					return iter.hasNext();
				}

				@Override
				public RecordChannel next() {
					Map.Entry<String, ACSerializable> elem = iter.next();
					// Each entry becomes a multi-chunk channel named "mapResultsChannel" that
					// carries its reducer key and MapperResult.
					return RecordChannelHelper.generateCustomRecordChannelMultiChunks("mapResultsChannel", ACMapReduceUtils.createResults(elem.getKey(), elem.getValue()));
				}
			};
		}
		// Returned in any state other than Initialized, including after buildModel has finished.
		return null;
	}

}
