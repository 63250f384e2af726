/*
 * Builds forecasting models for a single series with no predictors, choosing exponential
 * smoothing, ARIMA or the Expert Modeler from the settings. Each buildModel call replaces the
 * stored series and historical fits, which the getters then return.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class UniBuilder {
	private static final Logger log = LogManager.getLogger(UniBuilder.class);
	private Settings settings;
	private List<TSHistoricalFit> historicalFit = null;
	private double[] ySeries;

	public UniBuilder(Settings settings) {
		this.settings = settings;
	}

	/**
	 * Returns null when the series or target is null, or when the settings select none of the
	 * three model kinds.
	 */
	public TSFModel[] buildModel(double[] ySeries, FieldID target) {
		if (null == ySeries || null == target) {
			return null;
		}

		this.ySeries = ySeries;
		TSFModel[] models = null;
		TSSpan estimationSpan = new TSSpan(0, ySeries.length);
		historicalFit = new ArrayList<TSHistoricalFit>();

		if (log.isDebugEnabled()) {
			log.debug("Build model for target " + target);
		}

		settings.clearMessages();

		if (settings.isES()) {
			log.debug("ES model");
			ESSettings esSettings = (ESSettings) settings;
			BFSharedConst.ESModelType modelType = esSettings.getEsModelType();
			// With re-estimation on, the model type is taken per target instead of the global one.
			if (esSettings.isReest()) {
				modelType = esSettings.getEsModelType(target);
			}
			
			// A missing function type falls back to kNone.
			models = TSESBuilder.BuildModel(estimationSpan, esSettings.getPeriod(),
					esSettings.getSecondSeasonLenth(), modelType, 
					esSettings.getFuncType() != null ? esSettings.getFuncType() : BFSharedConst.TSFunctionType.kNone, 
					ySeries, historicalFit, settings);
		} else if (settings.isArima()) {
			log.debug("Arima model");
			ArimaSettings arimaSettings = (ArimaSettings) settings;
			TSSeriesArray predictorArray = new TSSeriesArray();
			
			Map<FieldID, ComplexField> fieldMap = arimaSettings.getComplexFieldListMap();
			// ARIMA options for this target come from its entry in the settings' complex field
			// map, and the model gets an empty predictor array.
			ComplexField fields = fieldMap.get(target);

			models = new TSFModel[1];
			historicalFit.add(new TSHistoricalFit());
			models[0] = ArimaBuildWrapper.buildModel(ySeries, predictorArray, arimaSettings,
					fields, historicalFit.get(0));
		} else if (settings.isExpert()) {
			log.debug("Expert model");
			ExpertSettings expertSettings = (ExpertSettings) settings;
			if (expertSettings.isOnlyES()) {
				// Season length 1 turns off the seasonal part when the settings say to ignore
				// seasons.
				int seasonLength = expertSettings.isConsiderSeason() ? expertSettings.getPeriod() : 1;
				models = TSESBuilder.BuildModel(estimationSpan, seasonLength, null, expertSettings.getFuncType(), ySeries,
						historicalFit, settings);
			} else if (expertSettings.isOnlyExhaustiveArima()) { //仅Arima，不考虑ES
				TSSeriesArray predictorsArray = new TSSeriesArray();
				// The empty array gives a predictor count of zero for the model properties.
				TSFAMModelProp properties = new TSFAMModelProp(expertSettings.getPeriod(), predictorsArray.SeriesCount());
				models = TSModelBuilder.buildExhaustiveArimaModel(properties, estimationSpan, ySeries,
						predictorsArray, false, historicalFit, expertSettings);
			} else {
				TSSeriesArray predictorArray = new TSSeriesArray();
				models = ExpertBuildWrapper.buildModel(ySeries, predictorArray, expertSettings, historicalFit);
			}
		}

		return models;
	}

	public List<TSHistoricalFit> getHistoricalFit() {
		return historicalFit;
	}

	/**
	 * Valid only after a buildModel call with a non-null series.
	 */
	public int getNumberOfTimePoints() {
		return ySeries.length;
	}


	public void setSettings(Settings settings) {
		this.settings = settings;
	}
}
