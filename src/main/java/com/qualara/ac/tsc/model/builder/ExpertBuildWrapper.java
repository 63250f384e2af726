/*
 * Sets up a TSModelBuilder for the expert model search and runs it over the whole series.
 * Exponential smoothing is tried only when ES appears in the settings' model type list, and the
 * outlier types come from the settings. The season length is the period, or 1 when seasons are not
 * considered. MultiBuilder reads keptPredictors after the call as indices into predictorArray.
 */
package com.qualara.ac.tsc.model.builder;

import com.qualara.ac.acbase.collections.VAInt;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.forecast.TSHistoricalFit;
import com.qualara.ac.tsc.model.TSModelBuilder;
import com.qualara.ac.tsc.model.TSSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.outlier.OutilerUtils;
import com.qualara.ac.tsc.settings.ExpertSettings;
import com.qualara.ac.tsc.settings.TSModelType;

import java.util.List;

public class ExpertBuildWrapper {
	public static TSFModel[] buildModel(double[] ySeries, TSSeriesArray predictorArray, ExpertSettings settings, List<TSHistoricalFit> historicalFit) {
		return buildModel(ySeries, predictorArray, settings, historicalFit, null);
	}
	public static TSFModel[] buildModel(double[] ySeries, TSSeriesArray predictorArray, ExpertSettings settings, List<TSHistoricalFit> historicalFit, VAInt keptPredictors) {
		TSModelBuilder builder = new TSModelBuilder();
		List<TSModelType> expertModelList = settings.getModelTypeList();
		builder.SetTryES(expertModelList.contains(TSModelType.ES));
		if (expertModelList.contains(TSModelType.Arima)) {
		}
		if (expertModelList.contains(TSModelType.ExhaustiveArima)) {
		}
		OutilerUtils.fillOutlierType(builder, settings);
		TSSpan estimationSpan = new TSSpan(0, ySeries.length);
		// A throwaway list stands in for a null argument, so the builder always receives a list.
		if (keptPredictors == null) {
			keptPredictors = new VAInt();
		}
		int seasonLength = 1;
		if (settings.isConsiderSeason()) {
			seasonLength = settings.getPeriod();
		}
		
		TSFModel[] models = builder.BuildModel(estimationSpan, seasonLength, settings.getFuncType(), ySeries, predictorArray, keptPredictors, historicalFit, settings);
		return models;
	}
}
