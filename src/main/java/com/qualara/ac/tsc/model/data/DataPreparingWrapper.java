/*
 * Turns the raw records of one data pass into per-field time series and, in score mode, copies
 * each record into a result map. The getAllRequiredData overloads wrap the raw iterator in a
 * FieldRecordIterator built from the settings' dimension and value field indices, keep the fields
 * a filter accepts, and return them keyed by FieldID. The fillPredictorSeries overloads then pack
 * chosen series from such a map into a TSSeriesArray for model building.
 */
package com.qualara.ac.tsc.model.data;

import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.FieldRecord;
import com.qualara.ac.actimeseries.meta.FieldRecordIterator;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.forecast.TSForecastBand;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSESBuilder;
import com.qualara.ac.tsc.model.TSSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.reestimate.mapreduce.ContainerParser4Reestimate;
import com.qualara.ac.tsc.reestimate.mapreduce.MapReduceState;
import com.qualara.ac.tsc.score.output.OutRecordChannelFactory;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataPreparingWrapper {
	
	/**
	 * Builds a predictor array from the listed fields, leaving out the target itself; a null map
	 * or list yields an empty array, fields missing from the map are skipped, and each series is
	 * added with the event flag false.
	 */
	public static TSSeriesArray fillPredictorSeries(Map<FieldID, TimeSeriesData> allData,
			List<FieldID> predictors, FieldID target, Settings settings) {
		TSSeriesArray predictorArray = new TSSeriesArray();
		if (allData == null || predictors == null) {
			return predictorArray;
		}
		
		/* fill all predictors, without events */
		for (FieldID predictor : predictors) {
			if (predictor == null || predictor.equals(target)) {
				continue;
			}
			TimeSeriesData predictorData = allData.get(predictor);
			if (predictorData != null) {
				predictorArray.AddSeries(predictorData.toArray(), false, settings.isForcePrediMap(predictor));
			}
		}
		
		return predictorArray;
	}
	
	/**
	 * Adds candidate series first and event series second, so candidates always precede events in
	 * the result; a null in any of the three inputs yields an empty array even if the others are
	 * set, and no target is excluded here.
	 */
	public static TSSeriesArray fillPredictorSeries(Map<FieldID, TimeSeriesData> allData,
			List<FieldID> candidates, List<FieldID> events, Settings settings) {
		TSSeriesArray predictorArray = new TSSeriesArray();
		if (allData == null || candidates == null || events == null) {
			return predictorArray;
		}
		
		for (FieldID predictor : candidates) {
			if (predictor == null) {
				continue;
			}
			TimeSeriesData predictorData = allData.get(predictor);
			if (predictorData != null) {
				predictorArray.AddSeries(predictorData.toArray(), false, settings.isForcePrediMap(predictor));
			}
		}
		
		for (FieldID predictor : events) {
			if (predictor == null) {
				continue;
			}
			TimeSeriesData predictorData = allData.get(predictor);
			if (predictorData != null) {
				predictorArray.AddSeries(predictorData.toArray(), true, settings.isForcePrediMap(predictor));
			}
		}
		
		return predictorArray;
	}

	/**
	 * get all data in need
	 * <p>
	 * AD Mode
	 */
	public static Map<FieldID, TimeSeriesData> getAllRequiredData(Settings settings, VarList varList,
			RecordIterator rawRecordIterator) {
		// Passing null for scoreResults turns off every score-mode output branch, so only the
		// useful-field map is built.
		return getAllRequiredData(settings, varList, rawRecordIterator, null);
	}

	/**
	 * get all data in need
	 * <p>
	 * Score Mode
	 */
	public static Map<FieldID, TimeSeriesData> getAllRequiredData(Settings settings, VarList varList,
			RecordIterator rawRecordIterator, Map<FieldID, double[]> scoreResults) {
		// A record is stored when settings.isUseful accepts its field, and a repeated FieldID
		// replaces the earlier record. When scoreResults is given, every record also goes to the
		// output map, either extended with a forecast or as read.
		int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
		int valuesFieldIndex = settings.getValuesFieldIndex();
		FieldRecordIterator seriesRecordIterator = new FieldRecordIterator(varList, rawRecordIterator,
				dimMetricFieldIndex, valuesFieldIndex, settings.isDataEncoded());

		Map<FieldID, TimeSeriesData> allData = new HashMap<FieldID, TimeSeriesData>();
		while (seriesRecordIterator.hasNext()) {
			FieldRecord record = seriesRecordIterator.next();
			FieldID fid = record.getFieldID();
			// AD Mode
			if (settings.isUseful(fid)) {
				// record the useful data
				allData.put(fid, new TimeSeriesData(fid, record.getSeriesData()));
			}

			// Score Mode
			double[] recordValue = record.getSeriesData();
			TSScoreSettings scoreSettings = settings.getScoreSettings();

			// A predictor forecast is made only when output is wanted, the score settings ask for
			// other fields to be output, the record has values, and the field is useful but not a
			// target; otherwise control falls through to the plain copy below.
			if (scoreResults != null && null != scoreSettings
					&& scoreSettings.isOutputOthers() && recordValue != null
					&& settings.isUseful(fid) && !settings.containsTarget(fid)) {
				// Output the predictor's forecast record if user set output "Output Others"
				TSSpan estimationSpan = new TSSpan(0, recordValue.length);
				int seasonLength = settings.getPeriod();
				TSFModel[] predictorModel = TSESBuilder.BuildModel(estimationSpan, seasonLength, null,
						BFSharedConst.TSFunctionType.kNone, recordValue, null, settings);
				TSSeriesArray predictorFutures;
				TSForecastBand forecastBand;
				double[] forecastedVals;

				if (null != predictorModel && predictorModel.length > 0) {
					// The output holds the original values followed by the forecasts: with 10
					// points and a forecast span of 3 the array has length 13, with values at 0 to
					// 9 and forecasts from index 10.
					recordValue = new double[record.getSeriesData().length + scoreSettings.getForecastSpan()];
					predictorFutures = new TSSeriesArray();
					forecastBand = new TSForecastBand();
					predictorModel[0].GetForecastBand(scoreSettings.getForecastSpan(), predictorFutures, forecastBand);
					forecastedVals = forecastBand.GetForecasts();

					System.arraycopy(record.getSeriesData(), 0, recordValue, 0, record.getSeriesData().length);
					System.arraycopy(forecastedVals, 0, recordValue, record.getSeriesData().length, forecastedVals.length);

					OutRecordChannelFactory.putInputDataWithForecastValue(scoreSettings,
							varList, fid, recordValue, scoreResults);
					// Skips the plain putInputData call so the field is written once, with its
					// forecast.
					continue;
				}
			}

			// no predictor forecast was output, put the original record into result
			if(scoreResults != null) {
				// Reached whenever no forecast was written for the record; the values are passed
				// on unchanged.
				OutRecordChannelFactory.putInputData(settings.getScoreSettings(),
						varList, fid, record.getSeriesData(), scoreResults);
			}
		}

		return allData;
	}

	/**
	 * MapReduce variant: usefulness is decided by the shared state instead of the settings, and no
	 * predictor forecasts are made, so each record is copied unchanged to scoreResults when that
	 * map is given.
	 */
	public static Map<FieldID, TimeSeriesData> getAllRequiredData(Settings settings, MapReduceState sharedData,
			VarList varList, RecordIterator rawRecordIterator, Map<FieldID, double[]> scoreResults) {
		int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
		int valuesFieldIndex = settings.getValuesFieldIndex();
		FieldRecordIterator seriesRecordIterator = new FieldRecordIterator(varList, rawRecordIterator,
				dimMetricFieldIndex, valuesFieldIndex, settings.isDataEncoded());
		
		Map<FieldID, TimeSeriesData> allData = new HashMap<FieldID, TimeSeriesData>();
		while (seriesRecordIterator.hasNext()) {
			FieldRecord record = seriesRecordIterator.next();
			FieldID fid = record.getFieldID();
			
			if (sharedData.isUseful(fid)) {
				allData.put(fid, new TimeSeriesData(fid, record.getSeriesData()));
			}
			
			if(scoreResults != null) {
				OutRecordChannelFactory.putInputData(settings.getScoreSettings(),
						varList, fid, record.getSeriesData(), scoreResults);
			}
		}
		
		return allData;
	}
	

	/**
	 * Reestimate variant: first collects the fields the selected models need, then keeps only
	 * records for those fields. Target indices below the ES target count pick an ES target; higher
	 * ones pick an ARIMA target plus all its predictors.
	 */
	public static Map<FieldID, TimeSeriesData> getAllRequiredData(Settings settings, ContainerParser4Reestimate conPar,
			VarList varList, RecordIterator rawRecordIterator) {
		int[] dimMetricFieldIndex = settings.getDimMetricFieldIndex();
		int valuesFieldIndex = settings.getValuesFieldIndex();
		FieldRecordIterator seriesRecordIterator = new FieldRecordIterator(varList, rawRecordIterator,
				dimMetricFieldIndex, valuesFieldIndex, settings.isDataEncoded());
		IntArray targetIndexs = settings.getTargetIndexs();
		int numES = conPar.getEsModelTargetList().size();
		Set<FieldID> validData = new HashSet<FieldID>();
		for (int i = 0; i < targetIndexs.size(); i++) {
			int index = targetIndexs.get(i);
			if (index < numES) {
				validData.add(new FieldID((String) conPar.getEsModelTargetList().get(index)));
			} else {
				// Indices are shifted past the ES targets: with 2 ES targets, index 3 selects the
				// ARIMA target at position 1.
				String tar = (String) conPar.getArimaModelTargetList().get(index - numES);
				List<String> pres = (List<String>) conPar.getArimaModel().get(tar);
				validData.add(new FieldID(tar));
				// An ARIMA target with no predictor list still counts as valid on its own.
				if (pres == null) {
					continue;
				}
				for (String onePre : pres) {
					validData.add(new FieldID(onePre));
				}
			}

		}
		Map<FieldID, TimeSeriesData> allData = new HashMap<FieldID, TimeSeriesData>();
		while (seriesRecordIterator.hasNext()) {
			FieldRecord record = seriesRecordIterator.next();
			FieldID fid = record.getFieldID();
			if (validData.contains(fid)) {
				allData.put(fid, new TimeSeriesData(fid, record.getSeriesData()));
			}
		}
		return allData;
	}

}
