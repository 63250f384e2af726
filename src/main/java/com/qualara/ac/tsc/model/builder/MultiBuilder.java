/*
 * Builds forecasting models for one target field together with its predictor fields, using either
 * ARIMA or the Expert Modeler as chosen by the settings. buildModel filters and fills the
 * predictor series, builds the model, and leaves the chosen predictors, historical fits, target
 * values and predictor series types in fields that the getters read afterwards. When a predictor
 * model map is given, every final predictor that has no model yet gets an exponential smoothing
 * model added to that map. settings must be set, through a constructor or setSettings, before
 * buildModel runs.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MultiBuilder {
	private static final Logger log = LogManager.getLogger(MultiBuilder.class);
	private Settings settings;
	private Map<FieldID, TSFModel> predictorModels;
	private FieldID target = null;
	private List<FieldID> predictors = null;
	private List<TSHistoricalFit> historicalFit = null;
	private double[] ySeries;
	private List<BFSharedConst.SeriesType> seriesTypes;

	public MultiBuilder(Settings settings) {
		this(settings, null);
	}

	public MultiBuilder(Settings settings, Map<FieldID, TSFModel> predictorModels) {
		this.settings = settings;
		this.predictorModels = predictorModels;
	}

	/**
	 * Leaves settings null, so setSettings has to be called before buildModel.
	 */
	public MultiBuilder(Map<FieldID, TSFModel> predictorModels) {
		this.predictorModels = predictorModels;
	}

	public TSFModel[] buildModel(Map<FieldID, TimeSeriesData> allData, ComplexField complexField) {
		return buildModel(allData, complexField, true, false);
	}

	/**
	 * Returns null when the data, the field or the target's data is absent, and also when too few
	 * predictor series could be filled and isThrowExceptionWhenMissData is false, or when the
	 * model type is neither ARIMA nor Expert Modeler.
	 */
	public TSFModel[] buildModel(Map<FieldID, TimeSeriesData> allData, ComplexField complexField, boolean isThrowExceptionWhenMissData, boolean isPredictorIsAll) {
		if (null == allData || null == complexField) {
			return null;
		}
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
		settings.clearMessages();
		boolean isEnoughPredSeries = false;
		if (settings.isArima()) {
			log.debug("Arima model");
			predictors = complexField.getPredictorIncludeList();

			// A double seasonal ARIMA model is built without predictors, so an empty array is used
			// and any listed predictors only raise a warning.
			if (complexField.isDoubleSeasonal()) {
				predictorArray = new TSSeriesArray();
				if (predictors.size() > 0) {
					settings.sendWarningMessage(Messages.AM_PREDICTORS_IGNORED);
				}
				isEnoughPredSeries = true;
				
			} else {
				if (isPredictorIsAll) {
					List<FieldID> newPredictors = new ArrayList<FieldID>();
					for (FieldID predictor : predictors) {
						if (!predictor.equals(target) && null != allData.get(predictor))
							newPredictors.add(predictor);
					}
					predictors = newPredictors;
				}
				predictorArray = DataPreparingWrapper.fillPredictorSeries(allData, predictors, target, settings);
				// The target is not filled as its own predictor, so one fewer series is expected
				// when it appears in the list; e.g. predictors {A, target} need exactly 1 filled
				// series.
				if (predictors.contains(target)) {
					if (predictorArray.SeriesCount() == predictors.size() - 1) {
						isEnoughPredSeries = true;
					}
				} else {
					if (predictorArray.SeriesCount() == predictors.size()) {
						isEnoughPredSeries = true;
					}
				}
			}

			if (isEnoughPredSeries) {
				models = new TSFModel[1];
				historicalFit.add(new TSHistoricalFit());
				models[0] = ArimaBuildWrapper.buildModel(ySeries, predictorArray, (ArimaSettings) settings, complexField, historicalFit.get(0));
			} else if (isThrowExceptionWhenMissData){
				throw new ACException(Messages.NO_ENGOUGH_PREDICTORS_FOR_TARGET, target);
			}
		} else if (settings.getModelType() == TSModelType.ExpertModeler) {
			log.debug("Expert model");
			
			List<FieldID> oldEventFields = complexField.getPredictorIncludeList();
			List<FieldID> oldCandidates = complexField.getPredictorCandidateList();
			List<FieldID> eventFields = oldEventFields;
			List<FieldID> candidates = oldCandidates;
			
			// The lists are rebuilt only when needed, dropping null entries, the target itself and
			// fields without data.
			if (oldEventFields.contains(target) || isPredictorIsAll) {
				eventFields = new ArrayList<FieldID>();
				FieldID field;
				for (int i = 0; i < oldEventFields.size(); i++) {
					field = oldEventFields.get(i);
					if (null != field && !field.equals(target) && null != allData.get(field))
						eventFields.add(field);
				}
			}
			if (oldCandidates.contains(target) || isPredictorIsAll) {
				candidates = new ArrayList<FieldID>();
				FieldID field;
				for (int i = 0; i < oldCandidates.size(); i++) {
					field = oldCandidates.get(i);
					if (null != field && !field.equals(target) && null != allData.get(field))
						candidates.add(field);
				}
			}

			predictorArray = DataPreparingWrapper.fillPredictorSeries(allData, candidates, eventFields, settings);
			// Building goes ahead only when every candidate and event field produced a series.
			if (predictorArray.SeriesCount() == candidates.size() + eventFields.size()) {
				keptPredictors = new VAInt();
				models = ExpertBuildWrapper.buildModel(ySeries, predictorArray, (ExpertSettings) settings, historicalFit, keptPredictors);

				// Kept positions count candidates first and event fields after them; e.g. 2
				// candidates and 1 event field with kept positions {0, 2} give candidate 0 and
				// event field 0.
				if (keptPredictors != null && candidates.size() + eventFields.size() != keptPredictors.size()) {
					List<FieldID> newPredictors = new ArrayList<FieldID>(keptPredictors.size());
					seriesTypes = new ArrayList<BFSharedConst.SeriesType>(keptPredictors.size());
					for (int pos : keptPredictors.toArray()) {
						if (pos < candidates.size()) {
							newPredictors.add(candidates.get(pos));
						} else {
							newPredictors.add(eventFields.get(pos - candidates.size()));
						}
						seriesTypes.add(predictorArray.GetSeriesType(pos));
					}
					predictors = newPredictors;
				} else {
					// When every predictor was kept, the list is candidates followed by event
					// fields, the same order as the filled series.
					if (candidates.size() == 0) {
						predictors = eventFields;
					} else if (eventFields.size() == 0) {
						predictors = candidates;
					} else {
						List<FieldID> newPredictors = new ArrayList<FieldID>(keptPredictors.size());
						for (FieldID fieldID : candidates) {
							newPredictors.add(fieldID);
						}
						for (FieldID fieldID : eventFields) {
							newPredictors.add(fieldID);
						}
						predictors = newPredictors;
					}
					seriesTypes = predictorArray.GetSeriesTypes();
				}
				
				// Forced predictors that the build dropped are reported as warnings, not errors.
				for (FieldID fieldID : candidates) {
					if (settings.isForcePrediMap(fieldID) && !predictors.contains(fieldID)) {
						settings.sendWarningMessage(Messages.EXP_FORCEPREDICTOR_IS_EXCLUDED, fieldID);
					}
				}
				for (FieldID fieldID : eventFields) {
					if (settings.isForcePrediMap(fieldID) && !predictors.contains(fieldID)) {
						settings.sendWarningMessage(Messages.EXP_FORCEPREDICTOR_IS_EXCLUDED, fieldID);
					}
				}
				
			} else if (isThrowExceptionWhenMissData){
				throw new ACException(Messages.NO_ENGOUGH_PREDICTORS_FOR_TARGET, target);
			}
		}

		if (models != null && models.length > 0 && predictorModels != null) {
			// Models for predictors use the whole target length as estimation span, and are built
			// only when some predictor series exists, so the double seasonal ARIMA case builds
			// none.
			if (predictorArray != null && predictorArray.SeriesCount() > 0) {
				TSSpan estimationSpan = new TSSpan(0, ySeries.length);
				int seasonLength = settings.getPeriod();

				// An Expert Modeler that ignores seasonality gets non-seasonal predictor models.
				if (settings.getModelType() == TSModelType.ExpertModeler && ((ExpertSettings) settings).isConsiderSeason() == false) {
					seasonLength = 1;
				}

				for (int i = 0; i < predictors.size(); i++) {
					FieldID predictor = predictors.get(i);
					
					// Existing entries in the shared map are kept; only predictors without a model
					// get one.
					if (!predictorModels.containsKey(predictor)) {
						TSFModel[] predictorModel = TSESBuilder.BuildModel(estimationSpan, seasonLength, null, BFSharedConst.TSFunctionType.kNone, 
								allData.get(predictor).toArray(), historicalFit, settings);
						predictorModels.put(predictor, predictorModel[0]);
					}
				}
				
				// Builds without kept-predictor tracking take the types of every filled series;
				// Expert Modeler builds keep the series types set above.
				if (keptPredictors == null) {
					seriesTypes = predictorArray.GetSeriesTypes();
				}
			}
		}

		return models;
	}

	public List<FieldID> getPredictors() {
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

	/**
	 * Valid only after buildModel has set the target values.
	 */
	public int getNumberOfTimePoints() {
		return ySeries.length;
	}

	public List<BFSharedConst.SeriesType> getSeriesTypes() {
		return seriesTypes;
	}

	public void setSettings(Settings settings) {
		this.settings = settings;
	}
}
