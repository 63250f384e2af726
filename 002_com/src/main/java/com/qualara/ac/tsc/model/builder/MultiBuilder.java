/*
 * Builds forecasting models for one target series that may have predictor series, taking either an
 * ARIMA path or an expert-modeler path depending on the settings. buildModel reads the target and
 * predictor fields from a ComplexField, can filter the predictors against the supplied data,
 * assembles a predictor series array and hands it to ArimaBuildWrapper or ExpertBuildWrapper. If a
 * map of predictor models was given, it then adds a smoothing model for each used predictor that
 * lacks one. The target, final predictor list, series types, fit records and target values are
 * stored in fields and read back through the getters, so each call overwrites what the previous
 * call left there.
 */
package com.qualara.ac.tsc.model.builder;

import com.qualara.ac.acbase.collections.VAInt;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.forecast.TSHistoricalFit;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSESBuilder;
import com.qualara.ac.tsc.model.TSSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.data.DataPreparingWrapper;
import com.qualara.ac.tsc.model.data.TimeSeriesData;
import com.qualara.ac.tsc.settings.ArimaSettings;
import com.qualara.ac.tsc.settings.ComplexField;
import com.qualara.ac.tsc.settings.ExpertSettings;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.ac.tsc.settings.TSModelType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class MultiBuilder {
	private static final Logger log = Logger.getLogger(MultiBuilder.class);
	private Settings settings;
	/**
	 * Map from predictor field to that predictor's own model, supplied by the caller; buildModel
	 * adds entries to it in place, and skips that step entirely when the map is null.
	 */
	private Map<FieldID, TSFModel> predictorModels;
	
	/**
	 * Results of the most recent buildModel call. target is assigned even when the call then
	 * returns null because the target or its data is missing; the other fields keep their earlier
	 * values in that case.
	 */
	private FieldID target = null;
	private List<FieldID> predictors = null;
	private List<TSHistoricalFit> historicalFit = null;
	private double[] ySeries;
	/**
	 * When it is built from kept indices, there is one entry per element of predictors, in the
	 * same order.
	 */
	private List<BFSharedConst.SeriesType> seriesTypes;
	
	public MultiBuilder(Settings settings) {
		this(settings, null);
	}
	public MultiBuilder(Settings settings, Map<FieldID, TSFModel> predictorModels){
		this.settings = settings;
		this.predictorModels = predictorModels;
	}
	/**
	 * Leaves settings null, so setSettings must be called before buildModel, which calls
	 * settings.clearMessages() straight away.
	 */
	public MultiBuilder(Map<FieldID, TSFModel> predictorModels) {
		this.predictorModels = predictorModels;
	}

	/**
	 * Defaults: throw when predictor series are missing, and use the predictor lists as given
	 * rather than filtering them against the data.
	 */
	public TSFModel[] buildModel (Map<FieldID, TimeSeriesData> allData, ComplexField complexField){
		return buildModel(allData,complexField,true,false);
	}
	
	/**
	 * With isThrowExceptionWhenMissData false, too few predictor series makes the method return
	 * null instead of throwing ACException. isPredictorIsAll drops predictors that equal the
	 * target or have no entry in allData. The method also returns null for null arguments, a
	 * missing target, or settings that are neither ARIMA nor expert modeler.
	 */
	public TSFModel[] buildModel (Map<FieldID, TimeSeriesData> allData, ComplexField complexField, boolean isThrowExceptionWhenMissData,boolean isPredictorIsAll){
		if (null != allData && null != complexField) {
			target = complexField.getTarget();
			if (null == target) {
				return null;
			}
			TimeSeriesData targetData = allData.get(target);
			if (null == targetData) {
				return null;
			}
			if (log.isDebugEnabled()) {
				log.debug("Build model for target " + target);
			}
			TSFModel[] models = null;
			ySeries = targetData.toArray();
			historicalFit = new ArrayList<TSHistoricalFit>();
			
			VAInt keptPredictors = null;
			TSSeriesArray predictorArray = null;
			
			// Clearing first keeps this call's warnings, such as ignored or excluded predictors,
			// apart from those of earlier calls.
			settings.clearMessages();
			boolean isEnoughPredSeries = false;
			if (settings.isArima()) {
				log.debug("Arima model");
				
				predictors = complexField.getPredictorIncludeList();
				//Double Seasonal maybe don't support predictor
				if (complexField.isDoubleSeasonal()) {
					// A double-seasonal model gets an empty predictor array, so it is always
					// built; any listed predictors are dropped with a warning.
					predictorArray = new TSSeriesArray();
					if(predictors.size()>0){
						settings.sendWarningMessage(Messages.AM_PREDICTORS_IGNORED);
					}
					isEnoughPredSeries = true;
				}else {
					if (isPredictorIsAll)
					{
						List<FieldID> newPredictors = new ArrayList<FieldID>();
						for(FieldID predictor:predictors){
							if(!predictor.equals(target)&&null!=allData.get(predictor)){
								newPredictors.add(predictor);
							}
						}
						predictors = newPredictors;
					}
					predictorArray = DataPreparingWrapper.fillPredictorSeries(allData, predictors, target, settings);
					// If the target is itself in the list, the check requires one fewer filled
					// series than listed names. For example, [target, a, b] needs exactly 2
					// series; otherwise [a, b] needs 2.
					if (predictors.contains(target)) {
						if (predictorArray.SeriesCount() == predictors.size() - 1) {
							isEnoughPredSeries = true;
						}
					}else{
						if (predictorArray.SeriesCount() == predictors.size()){
							isEnoughPredSeries = true;
						}
					}
				}
				if (isEnoughPredSeries) {
					models = new TSFModel[1];
					historicalFit.add(new TSHistoricalFit());
					// One ARIMA model is built, and its fit is recorded in the single
					// historicalFit entry added just before.
					models[0] = ArimaBuildWrapper.buildModel(ySeries, predictorArray, (ArimaSettings)settings, complexField, historicalFit.get(0));
				}else{
					if (isThrowExceptionWhenMissData) {
						throw new ACException(Messages.NO_ENGOUGH_PREDICTORS_FOR_TARGET, target);
					}
				}
			}else if (settings.getModelType() == TSModelType.ExpertModeler) {
				log.debug("Expert model");
				List<FieldID> oldEventFields = complexField.getPredictorIncludeList();
				List<FieldID> oldCandidates = complexField.getPredictorCandidateList();
				List<FieldID> eventFields = oldEventFields;
				List<FieldID> candidates = oldCandidates;
				// Each list is copied and filtered only when it contains the target or
				// isPredictorIsAll is set; otherwise it is used exactly as the ComplexField
				// returned it.
				if (oldEventFields.contains(target)||isPredictorIsAll) {
					eventFields = new ArrayList<FieldID>();
					for (int i=0; i < oldEventFields.size(); i++) {
						FieldID field = oldEventFields.get(i);
						if(null != field && !field.equals(target)&&null!=allData.get(field)){
							eventFields.add(field);
						}
					}
				}
				if (oldCandidates.contains(target)||isPredictorIsAll) {
					candidates = new ArrayList<FieldID>();
					for (int i=0; i < oldCandidates.size(); i++) {
						FieldID field = oldCandidates.get(i);
						if(null != field && !field.equals(target)&&null!=allData.get(field)){
							candidates.add(field);
						}
					}
				}
				
				// The series are laid out as candidates first, then event fields, and the kept
				// indices below depend on that order. Every listed field must yield a series, or
				// the missing-data branch runs.
				predictorArray = DataPreparingWrapper.fillPredictorSeries(allData, candidates, eventFields, settings);
				if (predictorArray.SeriesCount() == candidates.size() + eventFields.size()) {
					keptPredictors = new VAInt();
					models = ExpertBuildWrapper.buildModel(ySeries, predictorArray, (ExpertSettings)settings, historicalFit, keptPredictors);
					// When every predictor was kept, the list is the candidates followed by the
					// event fields, and the types of the whole array are used. Otherwise each kept
					// index is mapped back to its field: for example, with 2 candidates and 3
					// event fields, kept [1, 3] gives candidates[1] and eventFields[1].
					if (null == keptPredictors || candidates.size() + eventFields.size() == keptPredictors.size()) {
						if (candidates.size() == 0) {
							predictors = eventFields;
						}else if(eventFields.size() == 0){
							predictors = candidates;
						}else{
							List<FieldID> newPredictors = new ArrayList<FieldID>(keptPredictors.size());
							for (FieldID fieldID:candidates) {
								newPredictors.add(fieldID);
							}
							for (FieldID fieldID:eventFields) {
								newPredictors.add(fieldID);
							}
							predictors = newPredictors;
						}
						seriesTypes = predictorArray.GetSeriesTypes();
					} else {
						List<FieldID> newPredictors = new ArrayList<FieldID>(keptPredictors.size());
						seriesTypes = new ArrayList<BFSharedConst.SeriesType>(keptPredictors.size());
						for (int pos: keptPredictors.toArray()) {
							if (pos < candidates.size()) {
								newPredictors.add(candidates.get(pos));
							}else{
								newPredictors.add(eventFields.get(pos - candidates.size()));
							}
							// returned keptPredictors are in the sequence of candidates and then event series
							seriesTypes.add(predictorArray.GetSeriesType(pos));
						}
						predictors = newPredictors;
					}
					// A predictor the settings mark as forced but that the search dropped only
					// raises a warning; model building still succeeds.
					for (FieldID fieldID:candidates) {
						if(settings.isForcePrediMap(fieldID)&&!predictors.contains(fieldID))
							settings.sendWarningMessage(Messages.EXP_FORCEPREDICTOR_IS_EXCLUDED, fieldID);
					}
					for (FieldID fieldID:eventFields) {
						if(settings.isForcePrediMap(fieldID)&&!predictors.contains(fieldID))
							settings.sendWarningMessage(Messages.EXP_FORCEPREDICTOR_IS_EXCLUDED, fieldID);
					}
				}else{
					if (isThrowExceptionWhenMissData) {
						throw new ACException(Messages.NO_ENGOUGH_PREDICTORS_FOR_TARGET, target);
					}
				}
			}
			
			// Predictor models are only needed when at least one model was built, the caller
			// supplied a map, and at least one predictor series was used.
			if (models != null && models.length>0 && predictorModels != null && predictorArray != null && predictorArray.SeriesCount() > 0) {
				TSSpan estimationSpan = new TSSpan(0, ySeries.length);
				// The season length matches the one ExpertBuildWrapper uses: the period, or 1 when
				// the expert settings do not consider seasons.
				int seasonLength = settings.getPeriod();
				if (settings.getModelType() == TSModelType.ExpertModeler) {
					if (!((ExpertSettings)settings).isConsiderSeason()) {
						seasonLength = 1;
					}
				}
				// Each predictor without a model gets a smoothing model with no transformation
				// (kNone), built over a span the length of the target series. The first model
				// returned is stored. The same historicalFit list as the target's is passed to the
				// builder.
				for (int i = 0; i < predictors.size(); i++) {
					FieldID predictor = predictors.get(i);
					if (!predictorModels.containsKey(predictor)) {
						TSFModel[] predictorModel = TSESBuilder.BuildModel(estimationSpan, seasonLength, null, BFSharedConst.TSFunctionType.kNone, allData.get(predictor).toArray(), historicalFit, settings);
						predictorModels.put(predictor, predictorModel[0]);
					}
				}
				// When no series-type list was set above, use the types of every series in the
				// predictor array.
				if (null == keptPredictors) {
					seriesTypes = predictorArray.GetSeriesTypes();
				}
			}
			
			return models;
		}
		return null;
	}
	/**
	 * Gives the predictors the last call used: the possibly filtered include list on the ARIMA
	 * path, or on the expert path the kept candidates followed by the kept event fields.
	 */
	public List<FieldID> getPredictors(){
		return predictors;
	}

	public FieldID getTarget() {
		return target;
	}
	public List<TSHistoricalFit> getHistoricalFit() {
		return historicalFit;
	}
	public double[] getYSeries() {
		return ySeries;
	}
	public List<BFSharedConst.SeriesType> getSeriesTypes() {
		return seriesTypes;
	}
	public void setSettings(Settings settings) {
		this.settings = settings;
	}
}
