/*
 * Turns the scoring parameters of a time-series analysis into a populated SASettings, checking
 * each one against the data layout that TSDPOutput and the variable lists describe.
 * parseSASettings goes in order: it resolves the metric, value, split and dimension fields to
 * variable indexes, then builds the target series and the substituted-value entries, then the
 * flags and parallel mode, and last the time range. That range goes through parseTimeSettings and
 * encodeCyclicTime, which turn standard or cyclic time parameters into a single time value. Any
 * inconsistency throws ACException with a message key. setAllIndexs4Splits is a separate public
 * step that fills the per-split indexes and forecast spans on an existing SASettings.
 */
package com.qualara.ac.tsc.analysis.parameter;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.CyclicValidRange;
import com.qualara.ac.actimeseries.datetime.CyclicsEncoder;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ParameterParser {

	private static Logger log = LogManager.getLogger(ParameterParser.class);

	@SuppressWarnings("unchecked")
	public static void parseSASettings(SASettings settings, Parameters parameters, TSDPOutput tsdpOutput, VarList varList, 
			VarList inputDataVarList, ContainerParser conParser, ACMessageService msgService) {
		// A single ParamParser wraps the parameter set for all of the simple typed lookups below.
		// Lists of structs are read from the raw Parameters instead.
		ParamParser parser = ParamParser.getParser(parameters);
		
		List<List<String>> targetSeriesStrings = (List<List<String>>) parser.getStringListList("targetTimeSeries");
		if (targetSeriesStrings == null || targetSeriesStrings.isEmpty()) {
			throw new ACException(Messages.MISSING_TARGET_TIME_SERIES);
		}
		
		List<FieldID> fieldIDList = new ArrayList<FieldID>();
		String metricFieldName = tsdpOutput.getMetricField();
		List<String> dimFieldNameList = tsdpOutput.getDimFields();
		List<String> splitFieldNameList = tsdpOutput.getSplitFieldList();
		
		int numOfSeries = tsdpOutput.getNumberOfSeries();
		if (numOfSeries < 1) {
			throw new ACException(Messages.INVALID_NUMBER_OF_TIME_SERIES);
		}
		settings.setNumOfSeries(numOfSeries);
		
		// An index of -1 means the metric field name is not in varList. The variable list is
		// logged at debug level before the error so the mismatch can be traced.
		int metricIndex = TSUtils.getVarIndex(varList, metricFieldName);
		if (metricIndex == -1) {
			log.debug(varList.toString());
			log.debug("metricField:" + metricFieldName);
			throw new ACException(Messages.INVALID_METRIC_FIELD_SETTING);
		}
		settings.setMetricField(metricFieldName);
		
		String valueField = tsdpOutput.getValueField();
		int valueFieldIndex = TSUtils.getVarIndex(varList, valueField);
		if (valueFieldIndex == -1) {
			log.debug(varList.toString());
			log.debug("valueField:" + valueField);
			throw new ACException((Messages.INVALID_VALUE_FIELD_SETTING));
		}
		settings.setValueField(valueField);
		settings.setValuesFieldIndex(valueFieldIndex);
		
		//validation by splitFieldNameList
		int[] splitFieldIndexList = TSUtils.getVarIndex(varList, splitFieldNameList);
		if (TSUtils.hasDuplicate(splitFieldIndexList))
			throw new ACException(Messages.INVALID_SPLIT_FIELD_LIST_SETTING);
		for (int i : splitFieldIndexList) {
			if (i == -1)
				throw new ACException(Messages.INVALID_SPLIT_FIELD_LIST_SETTING);
		}
		
		//validation by dimFieldNameList
		int[] dimFieldIndexList = TSUtils.getVarIndex(varList, dimFieldNameList);
		if (TSUtils.hasDuplicate(dimFieldIndexList))
			throw new ACException(Messages.INVALID_DIM_FIELD_LIST_SETTING);
		for (int i : dimFieldIndexList) {
			if (i == -1)
				throw new ACException(Messages.INVALID_DIM_FIELD_LIST_SETTING);
		}
		
		//validation by metric field
		if (ArrayUtils.indexOf(dimFieldIndexList, metricIndex) >= 0 ||
				ArrayUtils.indexOf(splitFieldIndexList, metricIndex) >= 0) {
			throw new ACException(Messages.INVALID_METRIC_FIELD_SETTING);
		}
		
		settings.setSplitFieldIndex(splitFieldIndexList);
		settings.setDimFieldIndex(dimFieldIndexList);
		
		// The combined layout is the split indexes, then the dimension indexes, then the metric
		// index last. For example, one split field and two dimension fields give a length-4 array
		// with the metric at position 3. Every target and predictor string list must line up with
		// this layout.
		int[] dimMetricFieldIndex = new int[splitFieldIndexList.length + dimFieldIndexList.length + 1];
		System.arraycopy(splitFieldIndexList, 0, dimMetricFieldIndex, 0, splitFieldIndexList.length);
		System.arraycopy(dimFieldIndexList, 0, dimMetricFieldIndex, splitFieldIndexList.length, dimFieldIndexList.length);
		dimMetricFieldIndex[dimMetricFieldIndex.length - 1] = metricIndex;
		settings.setDimMetricFieldIndex(dimMetricFieldIndex);
		
		// Only series whose string form is in the model's ARIMA target list are accepted. Unknown
		// ones set hasInvalidTarget and are otherwise skipped.
		List<String> valid_targets = conParser.getPredictorArimaModelTargetList();
		Set<String> metricList = new HashSet<String>();
		Variable metricVar = varList.getVar(metricFieldName);
		Encoder encoder = metricVar.getEncoder();
		boolean hasInvalidTarget = false;
		for (List<String> targetStrings : targetSeriesStrings) {
			// An empty string list in targetTimeSeries is ignored rather than treated as an error.
			if (targetStrings.isEmpty()) {
				continue;
			}
			
			FieldID f = null;
			if (splitFieldIndexList != null && splitFieldIndexList.length > 0) {
				// Target strings carry only dimension and metric values. One empty entry is
				// prepended per split field so that the list has the same length and order as
				// dimMetricFieldIndex before parsing.
				List<String> expandStringField = new ArrayList<String>(splitFieldIndexList.length + targetStrings.size());
				for (@SuppressWarnings("unused") int splitFieldIndex : splitFieldIndexList) {
					expandStringField.add("");
				}
				expandStringField.addAll(targetStrings);
				f = TSUtils.parseFieldID(varList, expandStringField, dimMetricFieldIndex, msgService);
			}
			else {
				f = TSUtils.parseFieldID(varList, targetStrings, dimMetricFieldIndex, msgService);
			}
			
			if (f != null) {
				if (f.hasWildcard()) {
					// A wildcard FieldID is replaced by its concrete matches. Each match is
					// filtered and deduplicated exactly like a plain target, and the continue
					// skips the plain-target handling for this entry.
					List<FieldID> r = TSUtils.expandWildcardFieldID(varList, f, dimMetricFieldIndex);
					for (FieldID field : r) {
						// contains relies on FieldID equality, so a series named twice, directly
						// or through a wildcard, is added once.
						if (!fieldIDList.contains(field)) {
							if (valid_targets.contains(field.toString())) {
								fieldIDList.add(field);
								int[] dimMetricVal = field.getDimMetricValue();
								// The metric is the last element of the dim-metric value. It is
								// decoded through the metric variable's encoder into its string
								// label, and the set keeps each label once.
								metricList.add(encoder.decode(dimMetricVal[dimMetricVal.length - 1]).toString());
							}
							else
								hasInvalidTarget = true;
						}
					}
					continue;
				}
				
				if (!fieldIDList.contains(f)) {
					if (valid_targets.contains(f.toString())) {
						fieldIDList.add(f);
						int[] dimMetricVal = f.getDimMetricValue();
						metricList.add(encoder.decode(dimMetricVal[dimMetricVal.length - 1]).toString());
					}
					else
						hasInvalidTarget = true;
				}
			}
		}
		
		// If every entry was empty, unparseable or not an ARIMA target, nothing is left to score,
		// so this is an error. Partially invalid input only produces the warning below.
		if (fieldIDList.isEmpty()) {
			throw new ACException(Messages.MISSING_TARGET_TIME_SERIES);
		}
		
		if(hasInvalidTarget)
			TSUtils.sendWarningMessage(msgService, Messages.INVALID_TARGET_MODEL_TYPE);
		
		settings.setTargetSeries(fieldIDList);
		settings.setMetricValueList(new ArrayList<String>(metricList));
		
		// Each element of substitutedValues is a struct. It can name a source series for
		// substitution, give explicit values, or both, always for a predictor. Each applicable
		// branch below adds its own SubstitutedValues entries.
		Parameter subValuesParameter = parameters.getParameter("substitutedValues");
		if (subValuesParameter != null) {
			ListParamValue valList = (ListParamValue) subValuesParameter.getValue();
			Iterator<ParamValue> paramValIter = valList.iterator();
			List<SubstitutedValues> subValuesList = new ArrayList<SubstitutedValues>();
			while (paramValIter.hasNext()) {
				ParamValue paramVal = paramValIter.next();
				StructParamValue structParam = (StructParamValue) paramVal;
				
				Parameter param = structParam.get("sourceTimeSeriesSubstitutedValues");
				
				Parameter paramSubsituedVals = structParam.get("specifiedSubstitutedValues");
				Parameter paramPredictor = structParam.get("predictor");
				// The source-series branch needs both the source series and the predictor. Without
				// split fields the parsed entry keeps the raw predictor strings as well as its
				// FieldID.
				if (param != null && paramPredictor != null) {
					List<String> subTimeSeries = (List<String>) param.getValue().getRawValue();
					List<String> predictor = (List<String>) paramPredictor.getValue().getRawValue();
					if (splitFieldIndexList != null && splitFieldIndexList.length > 0) {
						List<String> expandStringField = new ArrayList<String>(splitFieldIndexList.length + subTimeSeries.size());
						List<String> expandStringFieldPredictor = new ArrayList<String>(splitFieldIndexList.length + predictor.size());
						for (@SuppressWarnings("unused")int splitFieldIndex : splitFieldIndexList) {
							expandStringField.add("");
							expandStringFieldPredictor.add("");
						}
						expandStringField.addAll(subTimeSeries);
						expandStringFieldPredictor.addAll(predictor);
						// Entries whose padded length does not match the layout, or that contain
						// null, are skipped silently rather than rejected.
						if (isValidTimeSeries(expandStringField, settings)) {
							FieldID f = TSUtils.parseFieldID(inputDataVarList, expandStringField, dimMetricFieldIndex, msgService);
							FieldID fp = TSUtils.parseFieldID(inputDataVarList, expandStringFieldPredictor, dimMetricFieldIndex, msgService);
							// The source FieldID is parsed against inputDataVarList but expanded
							// against varList. One entry is produced for each concrete series that
							// the expansion returns.
							List<FieldID> r = TSUtils.expandWildcardFieldID(varList, f, dimMetricFieldIndex);
							
							for (FieldID field : r) {
								SubstitutedValues sv = new SubstitutedValues();
								sv.setSeriesSubstitutedValues(field);
								sv.setGetSubstitutedValuefromSetting(false);
								// The predictor FieldID takes its split values from the expanded
								// source series and its dimension and metric values from the
								// parsed predictor. With one split field and a length of 4,
								// position 0 comes from field and positions 1 to 3 come from fp.
								int[] newFID = new int[field.getDimMetricValue().length];
								System.arraycopy(field.getDimMetricValue(), 0, newFID, 0, splitFieldIndexList.length);
								System.arraycopy(fp.getDimMetricValue(), splitFieldIndexList.length, newFID, splitFieldIndexList.length, newFID.length - splitFieldIndexList.length);
								sv.setPredictorFID(new FieldID(newFID));
								subValuesList.add(sv);
							}
						}
					}
					else {
						if (isValidTimeSeries(subTimeSeries, settings)) {
							SubstitutedValues sv = new SubstitutedValues();
							FieldID f = null;
							
							// Without split fields, a source series that fails to parse is an
							// error, while a predictor that fails to parse leaves the predictor
							// FieldID unset.
							FieldID subFID = TSUtils.parseFieldID(inputDataVarList, subTimeSeries, dimMetricFieldIndex, msgService);
							if (subFID != null) {
								sv.setSeriesSubstitutedValues(subFID);
								sv.setGetSubstitutedValuefromSetting(false);
							}
							else
								throw new ACException(Messages.INVALID_SUBSTITUTED_TIME_SERIES);
							sv.setPredictor(predictor);
							f = TSUtils.parseFieldID(varList, predictor, dimMetricFieldIndex, msgService);
							if (f != null) {
								// A wildcard predictor is rejected here because a substitution
								// must target exactly one series.
								if (f.hasWildcard()) {
									throw new ACException(Messages.INVALID_SUBSTITUTED_TIME_SERIES);
								}
								sv.setPredictorFID(f);
							}
							subValuesList.add(sv);
						}
					}
				}
				if (paramSubsituedVals != null && paramPredictor != null) {
					List<Double> vals = (List<Double>) paramSubsituedVals.getValue().getRawValue();
					List<String> predictor = (List<String>) paramPredictor.getValue().getRawValue();
					
					// Explicit values are used only when the list is non-empty and its first
					// element is not null. Otherwise this struct contributes nothing from this
					// branch.
					if (vals.size() > 0 && vals.get(0) != null) {
						if (splitFieldIndexList != null && splitFieldIndexList.length > 0) {
							List<String> expandStringField = new ArrayList<String>(splitFieldIndexList.length + predictor.size());
							for (@SuppressWarnings("unused")int splitFieldIndex : splitFieldIndexList) {
								expandStringField.add("");
							}
							expandStringField.addAll(predictor);
							if (isValidTimeSeries(expandStringField, settings)) {
								FieldID f = TSUtils.parseFieldID(inputDataVarList, expandStringField, dimMetricFieldIndex, msgService);
								List<FieldID> r = TSUtils.expandWildcardFieldID(varList, f, dimMetricFieldIndex);
								for (FieldID field : r) {
									SubstitutedValues sv = new SubstitutedValues();
									// Every expanded predictor gets the same array of specified
									// values.
									sv.setSpecifiedSubstitutedValues(vals.toArray(new Double[0]));
									sv.setPredictorFID(field);
									subValuesList.add(sv);
								}
							}
							// With split fields the expanded entries are already added, so
							// continue skips the unsplit handling below for this struct.
							continue;
						}
						SubstitutedValues sv = new SubstitutedValues();
						sv.setSpecifiedSubstitutedValues(vals.toArray(new Double[0]));
						sv.setPredictor(predictor);
						FieldID f = TSUtils.parseFieldID(varList, predictor, dimMetricFieldIndex, msgService);
						if (f != null) {
							if (f.hasWildcard()) {
								throw new ACException(Messages.INVALID_SUBSTITUTED_TIME_SERIES);
							}
							sv.setPredictorFID(f);
						}
						subValuesList.add(sv);
					}
				}
			}
			
			// When the parameter is present, at least one usable entry must come out of it.
			if (subValuesList.isEmpty()) {
				throw new ACException(Messages.MISSING_SUBSTITUTED_VALUES);
			}
			settings.setSubstitutedValues(subValuesList);
		}
		
		if (parser.hasParam("isConfidenceIntervals")) {
			settings.setConfidenceIntervals(parser.getBool("isConfidenceIntervals"));
		}
		
		if (parser.hasParam("scenarioID")) {
			settings.setScenarioID(parser.getString("scenarioID"));
		}
		
		if (parser.hasParam("confidenceLevel")) {
			settings.setConfidenceLevel(parser.getDouble("confidenceLevel"));
		}
		
		if (parser.hasParam("hasPredictorsFutureValues")) {
		}
		if (parser.hasParam("parallelMode")) {
			settings.setParallelMode(parser.getString("parallelMode"));
		}
		// AUTO_SELECT is resolved here into a concrete mode from an estimated data size of 8 bytes
		// per value, using integer division by one MiB. For example, 1000 points times 10000
		// series times 8 is 80,000,000 bytes, which gives 76 and so DATA_PARALLEL. Anything under
		// 64 gives TASK_PARALLEL.
		if (settings.getParallelMode().equals("AUTO_SELECT")){
			// estimated data size in MB
			int v = settings.getNumOfTimePoints() * settings.getNumOfSeries() * 8 / (1024 * 1024);
			if (v < 64) {
				settings.setParallelMode("TASK_PARALLEL");
			}
			else {
				settings.setParallelMode("DATA_PARALLEL");
			}
		}
		
		if (parser.hasParam("isOutputRawScoreValue")) {
			settings.setOutputRawScoreValues(parser.getBool("isOutputRawScoreValue"));
		}
		
		boolean isTesting = isTesting(parameters);
		TimeSettings timeSettings = new TimeSettings();
		// The arguments request the furthest time point, pass the testing flag through and require
		// an explicit start and end range, which parseTimeSettings enforces when not testing.
		parseTimeSettings(timeSettings, parser, tsdpOutput, true, isTesting, false);
		settings.setTimeSettings(timeSettings);
		DateTimeConvertor convertor = timeSettings.getDateTimeConvertor();
		
		// In testing mode the point indexes are given directly and the times are derived from
		// them. Otherwise the times are given and the indexes are derived, both globally and for
		// each split with that split's own convertor.
		if (isTesting) {
			settings.setStartTimePointIndex(parser.getInt("startTimePointIndex").intValue());
			settings.setEndTimePointIndex(parser.getInt("endTimePointIndex").intValue());
			settings.setFurthestTimePointIndex(parser.getInt("furthestTimePointIndex").intValue());
			
			if (timeSettings.isStdTime()) {
				timeSettings.setStdStartTime((long) convertor.mapIndex2Time(settings.getStartTimePointIndex()));
				timeSettings.setStdEndTime((long) convertor.mapIndex2Time(settings.getEndTimePointIndex()));
				timeSettings.setStdFurthestTime((long) convertor.mapIndex2Time(settings.getFurthestTimePointIndex()));
			}
			else {
				// For non-standard time the encoded index time is decoded back into its cyclic
				// components. Only the first getRemainedCyclics components are kept and cast to
				// int.
				CyclicsEncoder cyclicEncoder = new CyclicsEncoder(convertor.getConvertorSettings().getCyclicRangeList());
				timeSettings.setNonStdStartTime(toIntList(
						Arrays.copyOf(cyclicEncoder.decode(convertor.mapIndex2Time(settings.getStartTimePointIndex())), convertor.getConvertorSettings().getRemainedCyclics())));
				timeSettings.setNonStdEndTime(toIntList(
						Arrays.copyOf(cyclicEncoder.decode(convertor.mapIndex2Time(settings.getEndTimePointIndex())), convertor.getConvertorSettings().getRemainedCyclics())));
				timeSettings.setNonStdFurthestTime(toIntList(
						Arrays.copyOf(cyclicEncoder.decode(convertor.mapIndex2Time(settings.getFurthestTimePointIndex())), convertor.getConvertorSettings().getRemainedCyclics())));
			}
		}
		else {
			// getStdStartTime also holds the encoded cyclic value for non-standard time, because
			// parseTimeSettings stores it there, so this mapping serves both time kinds.
			settings.setStartTimePointIndex(convertor.mapTime2Index(timeSettings.getStdStartTime().longValue()));
			settings.setEndTimePointIndex(convertor.mapTime2Index(timeSettings.getStdEndTime().longValue()));
			settings.setFurthestTimePointIndex(convertor.mapTime2Index(timeSettings.getStdFurthestTime().longValue()));
			
			for (String split : settings.getSplits()) {
				DateTimeConvertor splitConvertor = tsdpOutput.getDateTimeConvertor(split);
				settings.setStartTimePointIndex(split, splitConvertor.mapTime2Index(timeSettings.getStdStartTime().longValue()));
				settings.setEndTimePointIndex(split, splitConvertor.mapTime2Index(timeSettings.getStdEndTime().longValue()));
				settings.setFurthestTimePointIndex(split, splitConvertor.mapTime2Index(timeSettings.getStdFurthestTime().longValue()));
			}
		}
		
		// The forecast span counts points past the end of the data. For example, a furthest index
		// of 105 with 100 points gives 6. A furthest point inside the data is clamped to 0.
		settings.setForecastSpan(settings.getFurthestTimePointIndex() - convertor.getNumOfPoints() + 1);
		if (settings.getForecastSpan() <= 0) {
			settings.setForecastSpan(0);
		}
		
		int numberOfPoints = TSUtils.getListVariableElementCount(inputDataVarList, valueFieldIndex);
		
		// The end index is subtracted from the start index without adding one. Explicit
		// substituted values must match this count exactly.
		int valueCount = settings.getEndTimePointIndex() - settings.getStartTimePointIndex();
		for (SubstitutedValues subValue : settings.getSubstitutedValues()) {
			if (subValue.isGetSubstitutedValuefromSetting()) {
				if (subValue.getSpecifiedSubstitutedValues().length != valueCount) {
					throw new ACException(Messages.INVALID_SUBSTITUTED_VALUES);
				}
			}
		}
		
		// Every path through this block throws. A range past the available input points is
		// rejected with INVALID_TIME_POINT_RANGE, or with INVALID_SETTING when a series-based
		// substitution names a source that is not among the ARIMA model predictors.
		if (settings.getEndTimePointIndex() > numberOfPoints) {
			if (settings.hasFutureValues()) {
				throw new ACException(Messages.INVALID_TIME_POINT_RANGE);
			}
			HashSet<String> preIDs = new HashSet<String>();
			Map<String, ArrayList<String>> arimaPredictorMap = conParser.getArimaModel();
			for (ArrayList<String> preList : arimaPredictorMap.values()) {
				preIDs.addAll(preList);
			}
			
			for (SubstitutedValues subValue : settings.getSubstitutedValues()) {
				if (!subValue.isGetSubstitutedValuefromSetting()) {
					FieldID predictorFID = subValue.getSeriesSubstitutedValues();
					if (!preIDs.contains(predictorFID.toString())) {
						throw new ACException(Messages.INVALID_SETTING);
					}
				}
			}
			throw new ACException(Messages.INVALID_TIME_POINT_RANGE);
		}
		
		if (settings.getStartTimePointIndex() < 0) {
			throw new ACException(Messages.INVALID_TIME_POINT_RANGE);
		}
		
		if (parser.hasParam("reduceMaxModels")) {
			settings.setReduceMaxModels(parser.getInt("reduceMaxModels"));
		}
		
		if (parser.hasParam("lastValidPointPositionOfTaget")) {
			settings.setLastTargetValidPos(parser.getInt("lastValidPointPositionOfTaget"));
		}
		
		// The per-split last valid positions come as a list of structs, each with a split name and
		// a position. A later entry for the same split overwrites an earlier one.
		if (parser.hasParam("lastValidPointPositionOfTagetSplit")) {
			Map<String, Integer> lastTargetValidPosMap = new HashMap<String, Integer>();
			Parameter param = parameters.getParameter("lastValidPointPositionOfTagetSplit");
			ListParamValue listParamVal = (ListParamValue) param.getValue();
			for (ParamValue paramVal : listParamVal) {
				StructParamValue structParamVal = (StructParamValue) paramVal;
				String split = getStringValue(structParamVal, "split");
				int lastTargetValidPos = getIntValue(structParamVal, "lastValidPointPositionOfTaget", "");
				lastTargetValidPosMap.put(split, lastTargetValidPos);
			}
			settings.setLastTargetValidPosMap(lastTargetValidPosMap);
		}
		
	}
	
	/**
	 * Reads a named struct field as an IntParamValue whose value is a Long and narrows it to int.
	 * A missing field is not checked before use.
	 */
	private static int getIntValue(StructParamValue structParamVal, String parameterName, String parentName) {
		Parameter param = structParamVal.get(parameterName);
		IntParamValue paramVal = (IntParamValue) param.getValueAs(IntParamValue.class);
		return ((Long) paramVal.getValue()).intValue();
	}
	
	/**
	 * Reads a named struct field as a StringParamValue and returns its string value.
	 */
	private static String getStringValue(StructParamValue structParamVal, String parameterName) {
		Parameter param = structParamVal.get(parameterName);
		StringParamValue paramVal = (StringParamValue) param.getValueAs(StringParamValue.class);
		return (String) paramVal.getValue();
	}
	
	/**
	 * A series string list is valid only when its length equals the combined split, dimension and
	 * metric layout and it contains no null. For example, one split, two dimensions and a metric
	 * require exactly 4 strings.
	 */
	private static boolean isValidTimeSeries(List<String> ts, SASettings settings) {
		if (ts == null || ts.size() != settings.getDimMetricFieldIndex().length) {
			return false;
		}
		for (String s : ts) {
			if (s == null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Chooses standard or cyclic time from the convertor's interval and reads the matching
	 * parameter names. Cyclic lists are kept as given and also encoded into the standard time
	 * fields.
	 */
	private static void parseTimeSettings(TimeSettings settings, ParamParser parser, TSDPOutput tsdpOutput,
			boolean parseFurthestTime, boolean isTesting, boolean useDefaultRange) {
		
		DateTimeConvertor convertor = tsdpOutput.getDateTimeConvertor();
		settings.setDateTimeConvertor(convertor);

		ConvertorSettings convertorSettings = convertor.getConvertorSettings();
		settings.setStdTime(TimeInterval.isStdDateTime(convertorSettings.getTimeInterval()));
		
		// These locals stay null when a parameter is absent, and the checks at the end of the
		// method rely on that to detect a missing range.
		Double startTime = null, endTime = null, furthestTime = null;
		Long startTime2 = null, endTime2 = null, furthestTime2 = null;
				
		if (settings.isStdTime()) {
			if (parser.hasParam("stdStartTime")) {
				startTime = parser.getDouble("stdStartTime");
				settings.setStdStartTime(startTime.longValue());
			}
			
			if (parser.hasParam("stdEndTime")) {
				endTime = parser.getDouble("stdEndTime");
				settings.setStdEndTime(endTime.longValue());
			}
			
			if (parseFurthestTime && parser.hasParam("stdFurthestTime")) {
				furthestTime = parser.getDouble("stdFurthestTime");
				settings.setStdFurthestTime(furthestTime.longValue());
			}
		}
		else {
			CyclicsEncoder cyclicEncoder = new CyclicsEncoder(convertorSettings.getCyclicRangeList());
			
			if (parser.hasParam("nonStdStartTime")) {
				List<Integer> startList = parser.getIntList("nonStdStartTime");
				settings.setNonStdStartTime(startList);
				// encodeCyclicTime returns null for a list of the wrong length or a value the
				// encoder marks missing. That null is stored and then reported as a missing range
				// outside testing.
				startTime2 = encodeCyclicTime("nonStdStartTime", startList, cyclicEncoder, convertorSettings);
				settings.setStdStartTime(startTime2);
			}
			
			if (parser.hasParam("nonStdEndTime")) {
				List<Integer> endList = parser.getIntList("nonStdEndTime");
				settings.setNonStdEndTime(endList);
				endTime2 = encodeCyclicTime("nonStdEndTime", endList, cyclicEncoder, convertorSettings);
				settings.setStdEndTime(endTime2);
			}
			
			if (parseFurthestTime && parser.hasParam("nonStdFurthestTime")) {
				List<Integer> endList = parser.getIntList("nonStdFurthestTime");
				settings.setNonStdFurthestTime(endList);
				furthestTime2 = encodeCyclicTime("nonStdFurthestTime", endList, cyclicEncoder, convertorSettings);
				settings.setStdFurthestTime(furthestTime2);
			}
		}
		
		// validate time point range
		if (settings.isStdTime()) {
			// Outside testing, start and end are required unless useDefaultRange is set, and start
			// must not exceed end. The furthest time is required whenever it was requested.
			if (!isTesting && !useDefaultRange && (startTime == null || endTime == null)) {
				throw new ACException(Messages.MISSING_TIME_POINT_RANGE);
			}
			if (!isTesting && !useDefaultRange && (startTime > endTime)) {
				throw new ACException(Messages.INVALID_TIME_POINT_RANGE);
			}
			
			if (!isTesting && parseFurthestTime && furthestTime == null) {
				throw new ACException(Messages.MISSING_FURTHEST_TIME_POINT);
			}
		}
		else {
			if (!isTesting && !useDefaultRange && (startTime2 == null || endTime2 == null)) {
				throw new ACException(Messages.MISSING_TIME_POINT_RANGE);
			}
			if (!isTesting && !useDefaultRange && (startTime2 > endTime2)) {
				throw new ACException(Messages.INVALID_TIME_POINT_RANGE);
			}
			
			if (!isTesting && parseFurthestTime && furthestTime2 == null) {
				throw new ACException(Messages.MISSING_FURTHEST_TIME_POINT);
			}
		}
	}
	
	/**
	 * Each element is cast to int, so fractional parts are truncated toward zero.
	 */
	private static List<Integer> toIntList(double[] array) {
		List<Integer> result = new ArrayList<Integer>(array.length);
		for (double element : array) {
			result.add((int) element);
		}
		return result;
	}
	
	/**
	 * Reads one real-valued field from a struct parameter and unwraps it as a double.
	 */
	private static double getStructuredRealValue(Parameters parameters, String paramName, String valueName) {
		StructParamValue paramValue = (StructParamValue) parameters.getValueOf(paramName, StructParamValue.class);
		Parameter param = paramValue.get(valueName);
		return ((Double) ((RealParamValue) param.getValue()).getValue()).doubleValue();
	}
	
	/**
	 * Encodes a cyclic time list into a single long, or returns null for an empty list, a length
	 * other than getRemainedCyclics, or a missing encoded value.
	 */
	public static Long encodeCyclicTime(String timeParamName, List<Integer> timeList,
			CyclicsEncoder cyclicEncoder, ConvertorSettings convertorSettings) {
		Long result = null;
		if (timeList == null || timeList.isEmpty()) {
			
		}
		else {
			List<CyclicValidRange> cyclicRangeList = convertorSettings.getCyclicRangeList();
			if (timeList.size() != convertorSettings.getRemainedCyclics()) {
				
			}
			else {
				double[] cyclicValues = null;
				// Cyclic positions that are not supplied are filled with the minimum of their
				// valid range. For example, with three ranges and two remaining cyclics, the list
				// [5, 2] becomes [5, 2, min of range 3] before encoding.
				if (timeList.size() < cyclicRangeList.size()) {
					cyclicValues = new double[cyclicRangeList.size()];
					for (int i = 0; i < timeList.size(); i++) {
						cyclicValues[i] = timeList.get(i).intValue();
					}
					for (int i = timeList.size(); i < cyclicValues.length; i++) {
						cyclicValues[i] = cyclicRangeList.get(i).getMin();
					}
				}
				else {
					cyclicValues = toDoubleArray(timeList);
				}
				
				double dVal = cyclicEncoder.encode(cyclicValues);
				if (!MissingValue.isMissing(dVal)) {
					result = (long) dVal;
				}
			}
		}

		return result;
	}
	
	private static double[] toDoubleArray(List<Integer> intList) {
		double[] result = new double[intList.size()];
		for (int i = 0; i < intList.size(); i++) {
			result[i] = intList.get(i).intValue();
		}
		return result;
	}
	
	/**
	 * Formats the list with square brackets and comma-space separators, so 1, 2, 3 becomes "[1, 2,
	 * 3]".
	 */
	private static String toArrayFormat(List<Integer> timeList) {
		StringBuilder result = new StringBuilder("[");
		for (int i = 0; i < timeList.size(); i++) {
			if (i != 0) {
				result.append(", ");
			}
			result.append(timeList.get(i));
		}
		result.append("]");
		return result.toString();
	}
	
	/**
	 * The isTesting flag defaults to false when the parameter is absent.
	 */
	private static boolean isTesting(Parameters parameters) {
		boolean result = false;
		Parameter param = parameters.getParameter("isTesting");
		if (param != null) {
			result = (Boolean) ((BoolParamValue) param.getValue()).getValue();
		}
		return result;
	}
	
	/**
	 * For each split, this stores the number of input time points and the split's relative index
	 * between the model and input outputs. It also sets the future-values and initial-status flags
	 * and the split's forecast span, which depends on getLastTargetValidPos for that split.
	 */
	public static void setAllIndexs4Splits(ContainerParser conParser, TSDPOutput inputTsdpOutput, 
			VarList inputDataVarList, SASettings settings) {
		Set<String> splits = settings.getSplits();
		for(String split: splits){
			// The model split is looked up under the same name as the input split.
			String modelSplit  = split;
			settings.setNumOfTimePoints(split, inputTsdpOutput.getNumOfTimePoints(split));
			int index = ScoreUtils.getRelativeIndex(split, modelSplit, conParser.getTsdpOutput(), inputTsdpOutput);			
			settings.setTsIndex(split, index);
			
			// An index before the last time point means data exists after it, so the split is
			// marked as having future values. The flag is only ever set to true here, never
			// cleared.
			if(index < settings.getNumOfTimePoints(split) -1){
				settings.setHasFutureValues(split, true);
			}
			settings.setUseInitStatus(split, ScoreUtils.isUseInitStatus4Fit(split, modelSplit, conParser.getTsdpOutput(), inputTsdpOutput));
			// The span counts from the point after the last valid target position up to the
			// furthest point, inclusive. For example, a furthest index of 120 with a last valid
			// position of 99 gives 22.
			int forecastSpan = settings.getFurthestTimePointIndex(split) - settings.getLastTargetValidPos(split) + 1;
			settings.setForecastSpan(split, forecastSpan );			
			
		}
	}

}
