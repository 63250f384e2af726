/*
 * Selects and groups the time-series data that predictor scoring needs, keyed by the reducer keys
 * found in shared data. getResult reads the key-to-targets assignment from the shared-data channel
 * and inverts the model container's target-to-predictors map. It then streams each input record
 * and files the series under the key of every specified target that the series feeds. A series
 * named as a substitution source also contributes a time-window slice, relabelled as the predictor
 * it stands in for. Raw input may also be spread round-robin over the keys, and each key's list is
 * returned wrapped as SelectedData under the same key.
 */
package com.qualara.ac.tsc.analysis.mapreduce;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.FieldRecord;
import com.qualara.ac.actimeseries.meta.FieldRecordIterator;
import com.qualara.ac.tsc.analysis.parameter.SASettings;
import com.qualara.ac.tsc.analysis.parameter.SubstitutedValues;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.TimeSeriesData;
import com.qualara.ac.tsc.score.mapreduce.ScoreSharedData;
import com.qualara.ac.tsc.score.mapreduce.SelectedData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class provides facilities to provide a selected and re-arranged data for
 * predictor scoring which will be sent to shared/fetch by Reducer
 */
public class PredictorDataSelectMapper{
	private SASettings settings = null;
	private VarList inputDataVarList = null;
	private VarList builtModelVarList = null;
	private RecordChannel inputRecordChannel = null;
	private RecordChannel sharedDataChannel = null;
	private ContainerParser conParser = null;
	/**
	 * Opened at the start of getResult and closed after the record loop.
	 */
	private ReadableContainer tsContainer = null;

	/**
	 * Create a new PredictorDataSelectMapper for a computing context with
	 * specified parameters
	 *
	 * @param settings
	 *            the parameter settings
	 * @param inputDataVarList
	 *            the varlist for the data to be mapped
	 * @param builtModelVarList
	 *            the varlist for the model container
	 * @param inputRecordChannel
	 *            the input record channel
	 * @param sharedDataChannel
	 *            the shared data channel
	 * @param tsContainer
	 *            the timeseries model container
	 * @param conParser
	 *            the parser describing the built models
	 */
	public PredictorDataSelectMapper(SASettings settings,
			VarList inputDataVarList, VarList builtModelVarList,
			RecordChannel inputRecordChannel, RecordChannel sharedDataChannel,
			ReadableContainer tsContainer, ContainerParser conParser) {
		this.settings = settings;
		this.inputDataVarList = inputDataVarList;
		this.builtModelVarList = builtModelVarList;
		this.inputRecordChannel = inputRecordChannel;
		this.sharedDataChannel = sharedDataChannel;
		this.tsContainer = tsContainer;
		this.conParser = conParser;
	}

	
	/**
	 * Builds the per-key output in one pass over the input records. The shared-data channel must
	 * hold a ScoreSharedData. A key appears in the result only if at least one series was filed
	 * under it.
	 */
	public Map<String, ACSerializable> getResult() {
		ScoreSharedData sharedData = ComponentUtils.readObject(
				ScoreSharedData.class, sharedDataChannel);
		Map<String, List<String>> sharedKey4Targets = sharedData
				.getKeyTargetsInfo();
		// Number of reducer keys, used only as the modulus for spreading raw input records; with
		// zero keys the modulo below throws ArithmeticException.
		int reducerMode = sharedKey4Targets.size();

		FieldRecordIterator iter = null;
		iter = new FieldRecordIterator(inputDataVarList, inputDataVarList,
				inputRecordChannel.getRecordIterator(),
				settings.getDimMetricFieldIndex(),
				settings.getValuesFieldIndex(), settings.isDataEncoded());
		Map<String, ArrayList<String>> arimaModel = conParser.getArimaModel();
		Map<String, List<TimeSeriesData>> predictorsData = new HashMap<String, List<TimeSeriesData>>();
		List<FieldID> specifedtargetList = settings.getTargetSeries();

		tsContainer.open();
		int recordNO = 0;
		List<SubstitutedValues> substitutedValList = settings
				.getSubstitutedValues();
		// get the:<predictor, Listtarget> map, as predictor could belong to
		// multiple targets.
		Map<String, List<String>> predictorTargetListMap = new HashMap<String, List<String>>();
		// Inverts target -> predictors into predictor -> targets without repeating a target, so a
		// predictor used by targets T1 and T2 maps to [T1, T2].
		for (Map.Entry<String, ArrayList<String>> entry : arimaModel.entrySet()) {
			String targetName = entry.getKey();
			List<String> predictorList = entry.getValue();
			for (String predictor : predictorList) {
				if (predictorTargetListMap.containsKey(predictor)) {
					List<String> targetList = predictorTargetListMap
							.get(predictor);
					if (!targetList.contains(targetName)) {
						targetList.add(targetName);
					}
				} else {
					List<String> targetList = new ArrayList<String>();
					targetList.add(targetName);
					predictorTargetListMap.put(predictor, targetList);

				}
			}
		}
		// Target -> key lookup; if a target is listed under two keys, the one iterated last wins.
		Map<String, String> targetSharedKey = new HashMap<String, String>();
		for (Map.Entry<String, List<String>> entry : sharedKey4Targets
				.entrySet()) {
			String keyNO = entry.getKey();
			List<String> targetList = entry.getValue();
			for (String targetName : targetList) {
				targetSharedKey.put(targetName, keyNO);
			}
		}
		while (iter.hasNext()) {
			recordNO++;
			FieldRecord record = iter.next();
			FieldID fieldID = record.getFieldID();
			// Predictor names in the model use the model varlist's encoding, so the record's ID is
			// re-encoded before the lookup.
			FieldID newFieldID = TSUtils.reencodeFieldID(fieldID,
					settings.getDimMetricFieldIndex(), inputDataVarList,
					builtModelVarList);
			String predictorName = newFieldID.toString();
			List<String> targetList = predictorTargetListMap.get(predictorName);
			// add the specified predictor to resume shared data
			if ((targetList == null || targetList.size() == 0)
					&& specifedtargetList.contains(fieldID)) {
				// A specified target that no model uses as a predictor is treated as its own
				// target, so its series still reaches that target's key.
				targetList = new ArrayList<String>();
				targetList.add(predictorName);
			}
			boolean isStustitudeSeries = isSubstituSeries(fieldID,
					substitutedValList);

			// When raw input output is on, every record is kept as RawInputData, whether or not it
			// is used later.
			if (settings.isOutputInputData()) {
				TimeSeriesData tsInputData = new TimeSeriesData(fieldID,
						record.getSeriesData(),
						TimeSeriesData.DataType.RawInputData);
				// recordNO starts at 1, so with 3 keys records 1, 2, 3, 4 land on keys "1", "2",
				// "0", "1".
				String key = Integer.toString(recordNO % reducerMode);
				if (predictorsData.containsKey(key)) {
					predictorsData.get(key).add(tsInputData);
				} else {
					List<TimeSeriesData> tsDataList = new ArrayList<TimeSeriesData>();
					tsDataList.add(tsInputData);
					predictorsData.put(key, tsDataList);
				}
			}

			// if current Predictor is used by some target or this data series
			// is
			// a substitute series,
			// then fill the predictorsData structure

			if ((targetList == null || targetList.size() == 0)
					&& !isStustitudeSeries)
				continue;

			// Reaching here means the series feeds some target or is a substitution source; the
			// full series is kept under its re-encoded ID.
			TimeSeriesData tsData = null;
			String key = null;
			double[] finalX = null;
			double[] substitudeVal = null;
			finalX = record.getSeriesData();
			// contain substituted series nodes
			if (isSubstituSeries(fieldID, substitutedValList)) {
				// For a source series, only the slice between its configured start and end time
				// point indexes is used as substitute values.
				substitudeVal = record.getSeriesData(
						settings.getStartTimePointIndex(fieldID),
						settings.getEndTimePointIndex(fieldID));
			}

			tsData = new TimeSeriesData(newFieldID, finalX);
			if (targetList != null) {
				for (String target : targetList) {
					FieldID filedID = new FieldID(target);
					// Only targets in the specified list are served. Targets without an assigned
					// key are dropped, and an entry equal to one already in a key's list is not
					// added again.
					if (!specifedtargetList.contains(filedID))
						continue;
					key = targetSharedKey.get(target);
					if (null != key) {
						if (predictorsData.containsKey(key)) {
							if (!predictorsData.get(key).contains(tsData))
								predictorsData.get(key).add(tsData);
						} else {
							List<TimeSeriesData> tsDataList = new ArrayList<TimeSeriesData>();
							tsDataList.add(tsData);
							predictorsData.put(key, tsDataList);
						}
					}
				}
			}

			if (null != substitudeVal) {
				TimeSeriesData substitueData = null;
				// Each predictor this series stands in for gets the slice labelled with that
				// predictor's ID. The slice is filed under the keys of the specified targets whose
				// model uses that predictor.
				List<String> substituedPredictorList = getSubstituedSeriesList(
						fieldID, substitutedValList);
				for (String substituedPredict : substituedPredictorList) {
					targetList = TSUtils.getTargetListbyPredictor(arimaModel,
							substituedPredict);
					FieldID predictorFieldID = new FieldID(substituedPredict);
					substitueData = new TimeSeriesData(predictorFieldID,
							substitudeVal,
							TimeSeriesData.DataType.substituedData);

					for (String target : targetList) {
						FieldID filedID = new FieldID(target);
						if (!specifedtargetList.contains(filedID))
							continue;
						key = targetSharedKey.get(target);
						if (null != key) {
							if (predictorsData.containsKey(key)) {
								if (!predictorsData.get(key).contains(
										substitueData))
									predictorsData.get(key).add(substitueData);
							} else {
								List<TimeSeriesData> tsDataList = new ArrayList<TimeSeriesData>();
								tsDataList.add(substitueData);
								predictorsData.put(key, tsDataList);
							}
						}
					}
				}
			}

		}
		
		IOUtils.close(new Closeable[]{tsContainer});
		Map<String, ACSerializable> mapResult = new HashMap<String, ACSerializable>();
		for (Map.Entry<String, List<TimeSeriesData>> entry : predictorsData
				.entrySet()) {
			// Each key's collected list becomes one SelectedData carrying the same key.
			mapResult.put(entry.getKey(), new SelectedData(entry.getKey(),
					entry.getValue()));
		}
		return mapResult;
	}

	/**
	 * True when any substitution entry that does not take its values from settings names this
	 * series as its source; the loop stops at the first match.
	 */
	private boolean isSubstituSeries(FieldID seriesID,
			List<SubstitutedValues> substitutedValues) {
		boolean ret = false;
		for (SubstitutedValues substitutedVal : substitutedValues) {
			if (!substitutedVal.isGetSubstitutedValuefromSetting())
				if (substitutedVal.getSeriesSubstitutedValues().equals(seriesID)) {
					ret = true;
					break;
				}
		}
		return ret;
	}

	// get the series that be substituted by this series
	private List<String> getSubstituedSeriesList(FieldID seriesID,
			List<SubstitutedValues> substitutedValues) {
		// Collects, as strings, the predictor IDs of every such entry. One source series can
		// replace several predictors, and a predictor listed twice appears twice.
		List<String> substituedSeriesList = new ArrayList<String>();

		for (SubstitutedValues substitutedVal : substitutedValues) {
			if (!substitutedVal.isGetSubstitutedValuefromSetting())
				if (substitutedVal.getSeriesSubstitutedValues().equals(seriesID)) {
					substituedSeriesList.add(substitutedVal.getPredictorFID()
							.toString());
				}
		}
		return substituedSeriesList;
	}

}
