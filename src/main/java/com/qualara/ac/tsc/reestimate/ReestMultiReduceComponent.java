/*
 * Reduces the results of the multiple-target reestimate mappers: it reads the shared reducer data
 * and the mapper results from the input record channels, and the TSDP metadata and model
 * containers from the input containers. It builds models for the predictor-bearing targets
 * assigned to this reducer and merges them with the mapper's models, scores, messages and status
 * codes into output record channels. init must run first, because setInputData and
 * getRecordChannels act only while state is Initialized. setInputContainers hands varList, which
 * only setInputData assigns, to the parser. getRecordChannels then runs the build once and returns
 * the exported channels.
 */
package com.qualara.ac.tsc.reestimate;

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
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.forecast.StatsManager;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.mapreduce.MapperResult;
import com.qualara.ac.tsc.model.builder.MultiBuilder;
import com.qualara.ac.tsc.model.data.TimeSeriesData;
import com.qualara.ac.tsc.output.OutputStats;
import com.qualara.ac.tsc.reestimate.mapreduce.ContainerParser4Reestimate;
import com.qualara.ac.tsc.reestimate.mapreduce.ReduceShareData;
import com.qualara.ac.tsc.reestimate.settings.SupportedParameters4Reest;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.output.OutRecordChannelFactory;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.settings.ArimaSettings;
import com.qualara.ac.tsc.settings.ComplexField;
import com.qualara.ac.tsc.settings.SettingUtils;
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
* Reducer of the multiple reestimate component: builds the models of the targets assigned to this reducer
* and merges them with the mapper results into the output channels.
*/
public class ReestMultiReduceComponent implements AnalyticComponent, Progressable, RecordProducer {
	private final static Logger log = LogManager.getLogger(ReestMultiReduceComponent.class);

	/**
	 * Lifecycle gate: init sets Initialized, the build moves it through Running to Finished,
	 * cancel sets Canceled, and an input error sets Failed; only Initialized lets setInputData
	 * read input and getRecordChannels build.
	 */
	private State state = State.Loaded;
	private float progress = 0.0f;
	private CancelInfo cancelInfo = new CancelInfo();

	private Parameters parameters;
	private ContainerParser4Reestimate containerParser;
	private TSDPOutput tsdpOutput;
	private ComponentContext context;
	private VarList varList;

	private ArimaSettings settings;

	/**
	 * Single mapper result formed by deserializing the first record of the mapper channels and
	 * merging every later record into it; its key identifies which reducer this is.
	 */
	private MapperResult mapResult = null;

	/**
	 * Shared data read from the redSharedDataChannel; it supplies varList and the rule that
	 * assigns each target to a reducer.
	 */
	private ReduceShareData mapperState;

	// model summary stats for targets
	private StatsManager statsManager;

	// stats of the models built for predictors
	private StatsManager statsManagerPredictors;

	/**
	 * Score arrays per target; TSUtils.doScore returns the updated map for each built target, and
	 * mergeMapResult adds the mapper's scores on top.
	 */
	private Map<FieldID, double[]> scoreResults;

	/**
	 * Output channels assembled by export; it stays null until buildModel has run.
	 */
	private List<RecordChannel> redResults;

	/**
	 * Localized error messages, created lazily on the first failed target or taken over from the
	 * mapper result.
	 */
	private ACLocMessages messages;

	/**
	 * Status codes, where code 0 lists targets built successfully and code 1 lists targets whose
	 * build threw an ACException.
	 */
	private ACCodes codes;

	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("tsc", "reest_multi_reducer",
				"reducer component of reestimate multiple component of time series engine",
				SupportedParameters4Reest.getSupportedParameters());
	}

	/**
	 * Only raises the cancel flag and moves state away from Initialized, so a later
	 * getRecordChannels call skips the build.
	 */
	public void cancel() {
		cancelInfo.setCancel();
		state = State.Canceled;
	}

	/**
	 * The build runs only on the first call while Initialized; once state is Finished, later calls
	 * return the same channel list without rebuilding.
	 */
	public Traversable<? extends RecordChannel> getRecordChannels() {
		if (state == State.Initialized) {
			buildModel();
			progress = 1.0f;
			state = State.Finished;
		}
		return AFUtils.toTraversable(redResults.iterator());
	}

	public float getProgress() {
		return progress;
	}

	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
		this.parameters = parameters;
		// The false argument is passed unchanged to SettingUtils; the created settings are cast to
		// ArimaSettings because buildModel and export read ARIMA score and predictor settings.
		settings = (ArimaSettings) SettingUtils.createReestSettings(this.context, parameters, false);
		state = State.Initialized;
	}

	public void release() {
	}

	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		Traversable<ContainerChannel> iter = inputContainers.build();

		ReadableContainer readCont;
		// Only the first container channel is read; among its containers, a TSDP-only parser
		// supplies tsdpOutput, and a parser holding ARIMA or ES model targets becomes
		// containerParser.
		if (iter.hasNext()) {
			ContainerIterator it = iter.next().getContainerIterator();
			while (it.hasNext()) {
				readCont = it.next();
				// Containers that TSUtils reports as not useful are skipped before any parsing is
				// done.
				if (!TSUtils.isUseful(readCont)) {
					continue;
				}
				ContainerParser4Reestimate tmp = new ContainerParser4Reestimate(readCont, true);
				if (tmp.isOnlyTsdp()) {
					tsdpOutput = tmp.getTsdpOutput();
				} else if ((tmp.getArimaModelTargetList().size() > 0 || tmp.getEsModelTargetList().size() > 0)) {
					containerParser = tmp;
					// A later model container replaces an earlier one until the TSDP output has
					// also been seen, at which point the scan stops.
					if (tsdpOutput != null) {
						break;
					} else {
						continue;
					}
				}
			}
			// Field names are resolved against the TSDP output and varList, and varList is
			// whatever setInputData has already read from the shared data.
			containerParser.updateFieldName(tsdpOutput, varList);

			// Fills the settings in place from the parameters, varList, TSDP output and model
			// container, so the field list read by buildModel comes from this step.
			SettingUtils.parseReestSettings(settings, parameters, varList, tsdpOutput, containerParser);
		}
	}

	/**
	 * Builds the models of this reducer's share of targets, records success and failure codes,
	 * merges the mapper's partial results, and exports everything as channels.
	 */
	private void buildModel() {
		log.debug("build model");
		this.state = State.Running;
		TSScoreSettings scoreSettings = settings.getScoreSettings();
		statsManager = new StatsManager(true);

		List<ComplexField> filedList = new ArrayList<>();
		// With no ARIMA index in the shared data, the field list stays empty, and only the
		// mapper's results reach the output.
		if (mapperState.getMapRedSD().getFirstArimaIndex() >= 0) {
			filedList = settings.getFieldListHavePredictors();
		}
		Map<FieldID, TimeSeriesData> allData = mapResult.getMapSeriesDataList().getSeriesMap();
		int index = mapResult.getKey();
		StatsManager mapModels = mapResult.getMapModels();
		StatsManager mapPredictorModels = mapResult.getMapPredictorModels();
		// The sets and the predictor map are sized to the full field list even though only this
		// reducer's share of fields is built.
		Set<FieldID> targetsSuc = new HashSet<FieldID>(filedList.size());
		Set<FieldID> targetsFailed = new HashSet<FieldID>(filedList.size());
		Map<FieldID, TSFModel> predictorModels = new HashMap<>(filedList.size());
		// The builder writes the predictor models it creates into predictorModels, which is later
		// passed to doScore and turned into predictor stats.
		MultiBuilder builder = new MultiBuilder(settings, predictorModels);
		for (int i = 0; i < filedList.size(); i++) {
			// Fields are partitioned by their position in the list; for example, with a mapper key
			// of 2, only fields whose reducer id is 2 are built here.
			if (mapperState.getMapRedSD().getReducerId(false, i, 1000) != index) {
				continue;
			}
			ComplexField fields = filedList.get(i);
			FieldID target = fields.getTarget();
			// A target the mapper already modelled is not rebuilt, so the mapper's stats for it
			// survive the merge.
			if (mapModels.getStatsArrays(target) != null) {
				continue;// skip model with the same fieldID
			}
			try {
				TSFModel[] models = builder.buildModel(allData, fields, true, fields.isPredictorIsAll());
				// Only the first returned model is kept, and a null or empty result skips the
				// target without marking it as either a success or a failure.
				TSFModel model = (models != null && models.length > 0) ? models[0] : null;
				if (model == null) {
					continue;
				}
				OutputStats stats = new OutputStats(settings, target, model, builder.getPredictors());
				// The ACF and PACF are computed from the noise residuals of the first historical
				// fit, which matches the kept model.
				stats.computeACFAndPACF(builder.getHistoricalFit().get(0).GetNoiseResiduals(), model);

				scoreResults = TSUtils.doScore(varList, target, builder.getNumberOfTimePoints(), builder.getYSeries(),
						model, builder.getHistoricalFit().get(0), scoreSettings, scoreResults, builder.getPredictors(),
						builder.getSeriesTypes(), predictorModels);

				statsManager.addStats(target, stats);
				targetsSuc.add(target);
			} catch (ACException e) {
				targetsFailed.add(target);
				if (messages == null) {
					messages = new ACLocMessages();
				}
				messages.add(e.getLocMsg(), TSUtils.getDimMetricFieldValue(varList, target,
						settings.getDimMetricFieldIndex()));
			}
		}
		// The predictor stats manager is created only when the builder produced predictor models,
		// which leaves the null check in mergeMapResult meaningful.
		if (predictorModels.size() > 0) {
			statsManagerPredictors = new StatsManager(predictorModels.size(), false);
			for (Map.Entry<FieldID, TSFModel> entry : predictorModels.entrySet()) {
				if (mapPredictorModels.getStatsArrays(entry.getKey()) != null) {
					continue;// skip model with the same fieldID
				}
				statsManagerPredictors.addStats(entry.getKey(), new OutputStats(settings, entry.getKey(),
						entry.getValue()));
			}
		}
		// For example, when three targets build and one fails, code 0 receives two targets and
		// code 1 receives one.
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
		mergeMapResult();

		export();
	}

	private void mergeMapResult() {
		// Merging into statsManager adds the mapper's target stats, which the loop above skipped,
		// to the stats built here.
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
				// putAll lets a mapper score array replace a reducer score array stored under the
				// same target.
				scoreResults.putAll(mapResult.getScoreResults());
			}
		}
		if (mapResult.getMessages() != null) {
			if (this.messages == null) {
				this.messages = mapResult.getMessages();
			} else {
				this.messages.merge(mapResult.getMessages());
			}
		}
		if (mapResult.getCodes() != null) {
			if (this.codes == null) {
				this.codes = mapResult.getCodes();
			} else {
				this.codes.merge(mapResult.getCodes());
			}
		}
	}

	private void export() {
		log.debug("export");

		redResults = new ArrayList<RecordChannel>(5);
		// statsManager is created in buildModel, so the target stats channel is present whenever
		// export runs after a build.
		if (statsManager != null) {
			redResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks("mapResultsChannel",
					statsManager));
		}
		if (statsManagerPredictors != null) {
			redResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks(
					"predictorModelsRecordChannel", statsManagerPredictors));
		}
		if (messages != null) {
			redResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks("messagesRecordChannel",
					messages));
		}
		if (codes != null) {
			redResults.add(RecordChannelHelper.generateCustomRecordChannelMultiChunks("statusRecordChannel", codes));
		}
		TSScoreSettings scoreSettings = settings.getScoreSettings();
		// When forecast or fit output is required, a score channel is produced even with no
		// scores, using an empty map so that the factory receives a non-null map.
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

	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		log.debug("setInputData");
		// Input is read only while Initialized; in any other state, the call does nothing.
		if (state == State.Initialized) {
			try {
				RecordIterator it;
				RecordChannel recChannel;
				// Custom record channels are removed before reading, and each remaining channel is
				// dispatched by name.
				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
				while (iter.hasNext()) {
					recChannel = iter.next();
					it = recChannel.getRecordIterator();
					String name = recChannel.getName();
					if (name.equals("redSharedDataChannel")) {
						// Only the first record of the shared-data channel is deserialized, and
						// varList is taken from it.
						mapperState = ACSerializationUtils.readObject(ReduceShareData.class, it.next());
						this.varList = mapperState.getVarList();
					} else {
						while (it.hasNext()) {
							Record record = it.next();
							// Every record in the other channels is a serialized mapper result,
							// and all of them are folded into one through merge.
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
