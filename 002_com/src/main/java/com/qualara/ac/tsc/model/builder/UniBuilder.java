/*
 * Builds models for a single series with no predictors, branching on whether the settings select
 * exponential smoothing, ARIMA or the expert modeler. Each branch casts the settings to the
 * matching subclass, passes an empty predictor array where the builder takes one, and collects fit
 * records in a list that each call replaces. getHistoricalFit returns that list. The method
 * returns null for null input, and it also returns null when no branch applies.
 */
package com.qualara.ac.tsc.model.builder;

import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.forecast.TSFAMModelProp;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.forecast.TSHistoricalFit;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSESBuilder;
import com.qualara.ac.tsc.model.TSModelBuilder;
import com.qualara.ac.tsc.model.TSSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.settings.ArimaSettings;
import com.qualara.ac.tsc.settings.ComplexField;
import com.qualara.ac.tsc.settings.ESSettings;
import com.qualara.ac.tsc.settings.ExpertSettings;
import com.qualara.ac.tsc.settings.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class UniBuilder {
	private static final Logger log = Logger.getLogger(UniBuilder.class);
	private Settings settings;
	private List<TSHistoricalFit> historicalFit = null;
	
	public UniBuilder(Settings settings) {
		this.settings = settings;
	}

	/**
	 * The flag that is set in settings must match its concrete class, because each branch casts to
	 * ESSettings, ArimaSettings or ExpertSettings.
	 */
	public TSFModel[] buildModel (double[] ySeries, FieldID target){
		if (null != ySeries && null != target) {
			TSFModel[] models = null;
			TSSpan estimationSpan = new TSSpan(0, ySeries.length);
			historicalFit = new ArrayList<TSHistoricalFit>();
			if (log.isDebugEnabled()) {
				log.debug("Build model for target " + target);
			}
			
			settings.clearMessages();
			if (settings.isES()){
				log.debug("ES model");
				ESSettings esSettings = (ESSettings)settings;
				BFSharedConst.ESModelType modelType = esSettings.getEsModelType();
				// With re-estimation on, the model type stored for this particular target replaces
				// the global one.
				if (esSettings.isReest()) {
					modelType = esSettings.getEsModelType(target);
				}
				models = TSESBuilder.BuildModel(estimationSpan, esSettings.getPeriod(), esSettings.getSecondSeasonLenth(), modelType,
						(esSettings.getFuncType() != null ? esSettings.getFuncType() : BFSharedConst.TSFunctionType.kNone),
						ySeries, historicalFit, settings);
			}else if(settings.isArima()){
				log.debug("Arima model");
				ArimaSettings arimaSettings = (ArimaSettings)settings;
				TSSeriesArray predictorArray = new TSSeriesArray();

				Map<FieldID, ComplexField> fieldMap = arimaSettings.getComplexFieldListMap();
				// The target must have an entry in this map, because ArimaBuildWrapper reads the
				// target's orders from it immediately.
				ComplexField fields = fieldMap.get(target);
				models = new TSFModel[1];
				historicalFit.add(new TSHistoricalFit());
				models[0] = ArimaBuildWrapper.buildModel(ySeries, predictorArray, arimaSettings, fields, historicalFit.get(0));
			}else if(settings.isExpert()){
				log.debug("Expert model");
				ExpertSettings expertSettings = (ExpertSettings)settings;
				if (expertSettings.isOnlyES()) {
					// Build exponential smoothing models
					int seasonLength = 1;
					if (expertSettings.isConsiderSeason()) {
						seasonLength = expertSettings.getPeriod();
					}
					models = TSESBuilder.BuildModel(estimationSpan, seasonLength, null, expertSettings.getFuncType(), ySeries, historicalFit, settings);
				}
				else if(expertSettings.isOnlyExhaustiveArima()) {
					// Build exhaustive arima models
					TSSeriesArray predictorsArray = new TSSeriesArray();
					TSFAMModelProp properties = new TSFAMModelProp(expertSettings.getPeriod(), predictorsArray.SeriesCount());
					models = TSModelBuilder.buildExhaustiveArimaModel(properties, estimationSpan, ySeries, predictorsArray, false, historicalFit, expertSettings);
				
				}else{
					TSSeriesArray predictorArray = new TSSeriesArray();
					// The four-argument overload is used, so the kept-predictor indices are
					// discarded.
					models = ExpertBuildWrapper.buildModel(ySeries, predictorArray, expertSettings, historicalFit);
				}
			}
			return models;
		}
		return null;
	}
	
	public List<TSHistoricalFit> getHistoricalFit() {
		return historicalFit;
	}
	public void setSettings(Settings settings) {
		this.settings = settings;
	}
}
