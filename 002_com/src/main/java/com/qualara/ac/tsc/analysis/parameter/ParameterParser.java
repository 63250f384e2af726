/*
 * Turns the scenario-analysis parameters and the data-preparation output into a filled SASettings.
 * Each setting is checked as it is read, and the first bad one throws ACException with a message
 * key. parseSASettings drives the work. It resolves the metric, value, split and dimension fields
 * to variable indexes and builds one combined index array that every series identifier is parsed
 * against. It keeps only the target series the container's ARIMA models predict, then reads
 * substitute values, flags and time settings. Start, end and furthest times are encoded and mapped
 * to time-point indexes; in testing mode the indexes are read directly and the times are derived
 * from them.
 */
package com.qualara.ac.tsc.analysis.parameter;

import static com.qualara.ac.tsc.analysis.parameter.ParameterNames.*;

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
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class ParameterParser {
	private static Logger log = Logger.getLogger(ParameterParser.class);
	/**
	 * Settings are written in a fixed order because later steps read earlier ones back from
	 * settings: isValidTimeSeries needs the dim-metric index array, AUTO_SELECT needs the series
	 * count, and the range checks need the time-point indexes set further down.
	 */
	public static void parseSASettings(SASettings settings, Parameters parameters, TSDPOutput tsdpOutput, VarList varList, VarList inputDataVarList,ContainerParser conParser, ACMessageService msgService){
		ParamParser parser = ParamParser.getParser(parameters);
		// parse the target models
		List<List<String>> targetSeriesStrings = parser.getStringListList(TARGET_TIME_SERIES);
		// A null or empty target list is rejected before any field is looked up.
		if (targetSeriesStrings == null || targetSeriesStrings.isEmpty()){
			throw new ACException(Messages.MISSING_TARGET_TIME_SERIES);
		}

		List<FieldID> fieldIDList = new ArrayList<FieldID>();
		
		String metricFieldName = tsdpOutput.getMetricField();
		List<String>  dimFieldNameList = tsdpOutput.getDimFields();
		List<String> splitFieldNameList = tsdpOutput.getSplitFieldList();
		int numOfSeries = tsdpOutput.getNumberOfSeries();
		if (numOfSeries < 1)
			throw new ACException(Messages.INVALID_NUMBER_OF_TIME_SERIES);
		settings.setNumOfSeries(numOfSeries);
		
		// getVarIndex gives -1 for a name not in varList; the variable list and the name are
		// logged at debug level before failing.
		int metricIndex = TSUtils.getVarIndex(varList, metricFieldName);
		if(metricIndex == -1) {
			log.debug(varList.toString());
			log.debug("metricField:"+metricFieldName);
			throw new ACException(Messages.INVALID_METRIC_FIELD_SETTING);
		}
		else {
			settings.setMetricField(metricFieldName);
		}
		
		String valueField = tsdpOutput.getValueField();
		int valueFieldIndex = TSUtils.getVarIndex(varList, valueField);
		if(valueFieldIndex == -1){
			log.debug(varList.toString());
			log.debug("valueField:"+valueField);
			throw new ACException(Messages.INVALID_VALUE_FIELD_SETTING);
		}
		else {
			settings.setValueField(valueField);
			settings.setValuesFieldIndex(valueFieldIndex);
		}
		// Every split and dimension name must resolve to an existing, distinct variable: a
		// duplicate index or any -1 rejects the whole list.
		int[] splitFieldIndexList = TSUtils.getVarIndex(varList, splitFieldNameList);
		if(TSUtils.hasDuplicate(splitFieldIndexList))
			throw new ACException(Messages.INVALID_SPLIT_FIELD_LIST_SETTING);
		for(int i : splitFieldIndexList)
			if(i==-1)
				throw new ACException(Messages.INVALID_SPLIT_FIELD_LIST_SETTING);
		int[] dimFieldIndexList = TSUtils.getVarIndex(varList, dimFieldNameList);
		if(TSUtils.hasDuplicate(dimFieldIndexList))
			throw new ACException(Messages.INVALID_DIM_FIELD_LIST_SETTING);
		for(int i : dimFieldIndexList)
			if(i==-1)
				throw new ACException(Messages.INVALID_DIM_FIELD_LIST_SETTING);
		// The metric field may not also serve as a split or dimension field.
		if(ArrayUtils.indexOf(dimFieldIndexList, metricIndex) >=0 || ArrayUtils.indexOf(splitFieldIndexList, metricIndex) >= 0) {
			throw new ACException(Messages.INVALID_METRIC_FIELD_SETTING);
		}
		
		settings.setSplitFieldIndex(splitFieldIndexList);
		settings.setDimFieldIndex(dimFieldIndexList);
		
		//generate the dimMetricFieldIndex inds
		int[] dimMetricFieldIndex = new int[splitFieldIndexList.length + dimFieldIndexList.length+1];
		System.arraycopy(splitFieldIndexList, 0, dimMetricFieldIndex, 0, splitFieldIndexList.length);
		System.arraycopy(dimFieldIndexList, 0, dimMetricFieldIndex, splitFieldIndexList.length, dimFieldIndexList.length);
		dimMetricFieldIndex[dimMetricFieldIndex.length-1] = metricIndex;
		settings.setDimMetricFieldIndex(dimMetricFieldIndex);
		
		// SA only accepts the targets of the ARIMA models
		List<String> valid_targets = conParser.getPredictorArimaModelTargetList();

		Set<String> metricList = new HashSet<String>();
		Variable metricVar = varList.getVar(metricFieldName);
		// The metric variable's encoder turns the coded metric value of each accepted target back
		// into its label for the metric value list.
		Encoder encoder = metricVar.getEncoder();
		
		boolean hasInvalidTarget = false;
		// Empty entries are skipped, a repeated FieldID is kept once, and a target whose
		// toString() is not in valid_targets is dropped, raising a single warning after the loop.
		for(List<String> targetStrings : targetSeriesStrings){
			if(targetStrings.isEmpty())
				continue;
			FieldID f = null;
			// Targets carry no split values, so one empty string per split field is put in front
			// to line the values up with dimMetricFieldIndex; e.g. one split field and target
			// ["A", "Sales"] become ["", "A", "Sales"].
			if(splitFieldIndexList!= null && splitFieldIndexList.length>0){
				List<String> expandStringField = new ArrayList(splitFieldIndexList.length + targetStrings.size());
				for(@SuppressWarnings("unused") int splitFieldIndex : splitFieldIndexList)
					expandStringField.add("");
				expandStringField.addAll(targetStrings);
				f = TSUtils.parseFieldID(varList, expandStringField, dimMetricFieldIndex, msgService);
			}else{
				f = TSUtils.parseFieldID(varList, targetStrings, dimMetricFieldIndex, msgService);
			}
			if (f!=null){
				// A wildcard identifier is expanded into concrete FieldIDs, each filtered like a
				// plain target; the continue skips the plain-target handling for the wildcard
				// itself.
				if(f.hasWildcard()){
					List<FieldID> r = TSUtils.expandWildcardFieldID(varList, f, dimMetricFieldIndex);
					for(FieldID field : r)
						if(!fieldIDList.contains(field)) 
							if(valid_targets.contains(field.toString())){
								fieldIDList.add(field);
								int[] dimMetricVal =  field.getDimMetricValue();
								metricList.add(encoder.decode(dimMetricVal[dimMetricVal.length-1]).toString());
							}
							else{
								hasInvalidTarget = true;
							}
					continue;
				} 
				if(!fieldIDList.contains(f)){
					if(valid_targets.contains(f.toString())){
						fieldIDList.add(f);
						int[] dimMetricVal = f.getDimMetricValue();
						metricList.add(encoder.decode(dimMetricVal[dimMetricVal.length-1]).toString());
					}
					else{
						hasInvalidTarget = true;
					}
				}
			}
		}
		// Fails when no target survived filtering, even if some were given.
		if(fieldIDList.isEmpty())
			throw new ACException(Messages.MISSING_TARGET_TIME_SERIES);
		
		// Dropped targets only warn; parsing continues with the accepted ones.
		if (hasInvalidTarget)
			TSUtils.sendWarningMessage(msgService, Messages.INVALID_TARGET_MODEL_TYPE);

		settings.setTargetSeries(fieldIDList);
		settings.setMetricValueList(new ArrayList<String>(metricList));
		
		//get the substitute values
		Parameter subValuesParameter = parameters.getParameter(SUBSTITUTED_VALUES);
		
		// Each list entry is a struct that becomes one SubstitutedValues; its fields are matched
		// by parameter name, and other names are ignored.
		if(subValuesParameter!=null){
			ListParamValue valList = (ListParamValue)subValuesParameter.getValue();
			Iterator<ParamValue> paramValIter = valList.iterator();
			List<SubstitutedValues> subValuesList = new ArrayList<SubstitutedValues>();
			while(paramValIter.hasNext()){
				ParamValue paramVal = paramValIter.next();
				Iterator<Parameter> paramIter = ((StructParamValue)paramVal).iterator();
				SubstitutedValues substitutedValues = new SubstitutedValues();
				while(paramIter.hasNext()){
					Parameter param = paramIter.next();
					if(SUBSTITUTED_VALUES_SERIES.equals(param.getName())){
						@SuppressWarnings("unchecked")
						List<String> subTimeSeries = (List<String>)param.getValue().getRawValue();
						// A source series needs one non-null string per slot of the dim-metric
						// index array; otherwise the entry stays unmarked as series-sourced. Valid
						// series are parsed against inputDataVarList, not varList.
						if(isValidTimeSeries(subTimeSeries, settings)){
							substitutedValues.setSeriesSubstitutedValues(TSUtils.parseFieldID(inputDataVarList, subTimeSeries, dimMetricFieldIndex, msgService));
							substitutedValues.setGetSubstitutedValuefromSetting(false);
						}
						
					} else if(SUBSTITUTED_VALUES_SPECIFIED.equals(param.getName())){
						@SuppressWarnings("unchecked")
						List<Double> vals = (List<Double>)param.getValue().getRawValue();
						// The count of specified values is checked against the time range after
						// the time settings are parsed.
						substitutedValues.setSpecifiedSubstitutedValues(vals.toArray(new Double[0]));
					} else if(PREDICTOR.equals(param.getName())){
						@SuppressWarnings("unchecked")
						List<String> predictor = (List<String>)param.getValue().getRawValue();
						substitutedValues.setPredictor(predictor);
						// The predictor must name a single series, so a wildcard identifier is
						// rejected.
						FieldID f = TSUtils.parseFieldID(varList, predictor, dimMetricFieldIndex, msgService);
						if(f!=null){
							if(f.hasWildcard())
								throw new ACException(Messages.INVALID_SUBSTITUTED_TIME_SERIES);
							substitutedValues.setPredictorFID(f);
						}
					}
				}
				subValuesList.add(substitutedValues);
			}
			// A substituted-values parameter that is present but holds no entries is an error.
			if(subValuesList.isEmpty())
				throw new ACException(Messages.MISSING_SUBSTITUTED_VALUES);
			settings.setSubstitutedValues(subValuesList);
		}
		
		if(parser.hasParam(IS_CONFIDENCE_INTERVALS))
			settings.setConfidenceIntervals(parser.getBool(IS_CONFIDENCE_INTERVALS));
		
		if(parser.hasParam(SCENARIO_ID))
			settings.setScenarioID(parser.getString(SCENARIO_ID));
		
		if(parser.hasParam(CONFIDENCE_LEVEL))
			settings.setConfidenceLevel(parser.getDouble(CONFIDENCE_LEVEL));
		
		if(parser.hasParam(HAS_PREDICTOR_FUTURE_VALUES)){
		}
		
		if(parser.hasParam(PARALLEL_MODE)){
			settings.setParallelMode(parser.getString(PARALLEL_MODE));
		}
		
		if(settings.getParallelMode().equals("AUTO_SELECT")){
			// estimated data size in MB decides the parallel mode
			int v = settings.getNumOfTimePoints()*settings.getNumOfSeries()*8/1024/1024;
			// Integer division: e.g. 1000 points and 10000 series give 80,000,000 / 1024 / 1024 =
			// 76, so DATA_PARALLEL is chosen; below 64 gives TASK_PARALLEL.
			if(v < 64)
				settings.setParallelMode("TASK_PARALLEL");
			else
				settings.setParallelMode("DATA_PARALLEL");
		}
		
		if(parser.hasParam(IS_OUTPUT_RAW_SCORE_VALUE))
			settings.setOutputRawScoreValues(parser.getBool(IS_OUTPUT_RAW_SCORE_VALUE));
		
		//parse or retrieve TimeSettings
		boolean isTesting = isTesting(parameters);

		TimeSettings timeSettings = new TimeSettings();;
		// Furthest time is always parsed and no default range is used, so outside testing the
		// start, end and furthest times are all required.
		parseTimeSettings(timeSettings, parser, tsdpOutput, true, isTesting, false);

		settings.setTimeSettings(timeSettings);
		
		// set the start, end, furthest, and forecast span
		DateTimeConvertor convertor = timeSettings.getDateTimeConvertor();

		// In testing mode the indexes come straight from parameters and the times are derived from
		// them; otherwise the times parsed above are mapped to indexes.
		if (isTesting) {
			settings.setStartTimePointIndex(parser.getInt(START_TIMEPOINT_INDEX));
			settings.setEndTimePointIndex(parser.getInt(END_TIMEPOINT_INDEX));
			settings.setFurthestTimePointIndex(parser.getInt(FURTHEST_TIMEPOINT_INDEX));			
			
			if (timeSettings.isStdTime()) {
				timeSettings.setStdStartTime((long) convertor.mapIndex2Time(settings.getStartTimePointIndex())); 
				timeSettings.setStdEndTime((long) convertor.mapIndex2Time(settings.getEndTimePointIndex()));
				timeSettings.setStdFurthestTime((long) convertor.mapIndex2Time(settings.getFurthestTimePointIndex()));
			} else {
				// Decode the start, end, furthest times to cyclic times
				CyclicsEncoder cyclicEncoder = new CyclicsEncoder(convertor.getConvertorSettings().getCyclicRangeList());				
				// The decoded cyclic vector is cut to its first getRemainedCyclics() values, the
				// length encodeCyclicTime accepts, and each value is truncated to an int.
				timeSettings.setNonStdStartTime(toIntList(Arrays.copyOf(cyclicEncoder.decode(convertor.mapIndex2Time(settings.getStartTimePointIndex())), convertor.getConvertorSettings().getRemainedCyclics())));				
				timeSettings.setNonStdEndTime(toIntList(Arrays.copyOf(cyclicEncoder.decode(convertor.mapIndex2Time(settings.getEndTimePointIndex())), convertor.getConvertorSettings().getRemainedCyclics())));
				timeSettings.setNonStdFurthestTime(toIntList(Arrays.copyOf(cyclicEncoder.decode(convertor.mapIndex2Time(settings.getFurthestTimePointIndex())), convertor.getConvertorSettings().getRemainedCyclics())));									
			}
		}		
		else {
			// convert the std and non-std startTime and endTime to pointIndexes
			settings.setStartTimePointIndex(convertor.mapTime2Index(timeSettings.getStdStartTime()));
			settings.setEndTimePointIndex(convertor.mapTime2Index(timeSettings.getStdEndTime()));
			settings.setFurthestTimePointIndex(convertor.mapTime2Index(timeSettings.getStdFurthestTime()));
		}
		
		// Counts points past the end of the data up to the furthest index; e.g. furthest index 105
		// with 100 points gives 6. A furthest index inside the data gives 0.
		settings.setForecastSpan(settings.getFurthestTimePointIndex() - convertor.getNumOfPoints() + 1);		
		if(settings.getForecastSpan()<=0)
			settings.setForecastSpan(0);
			
		// numberOfPoints is the element count of the value-list variable in the input data.
		int numberOfPoints = TSUtils.getListVariableElementCount(inputDataVarList, valueFieldIndex);
		// Specified substitute values must number exactly end minus start; e.g. start 10 and end
		// 20 need 10 values.
		int valueCount = settings.getEndTimePointIndex()-settings.getStartTimePointIndex();
		for(SubstitutedValues subValue : settings.getSubstitutedValues()){
			if(subValue.isGetSubstitutedValuefromSetting() && subValue.getSpecifiedSubstitutedValues().length != valueCount)
				throw new ACException(Messages.INVALID_SUBSTITUTED_VALUES);
		}
		// An end index past the available points always throws: INVALID_TIME_POINT_RANGE when
		// future values exist; otherwise INVALID_SETTING if a series-sourced substitute is not an
		// ARIMA predictor, else INVALID_TIME_POINT_RANGE.
		if(settings.getEndTimePointIndex()> numberOfPoints){
			if(settings.hasFutureValues())
				throw new ACException(Messages.INVALID_TIME_POINT_RANGE);
			else {
				// only support the predictor series used in the ARIMA models
				HashSet<String> preIDs = new HashSet<String>();
				// Predictor IDs of all ARIMA models are pooled into one set and compared with
				// FieldID.toString().
				Map<String, ArrayList<String>> arimaPredictorMap = conParser.getArimaModel();
				for(ArrayList<String> preList : arimaPredictorMap.values()){
					preIDs.addAll(preList);
				}
				
				for(SubstitutedValues subValue : settings.getSubstitutedValues()){
					if(!subValue.isGetSubstitutedValuefromSetting()){
						FieldID predictorFID = subValue.getSeriesSubstitutedValues();
						if(!preIDs.contains(predictorFID.toString())){
							throw new ACException(Messages.INVALID_SETTING);
						}
					}
				}
				throw new ACException(Messages.INVALID_TIME_POINT_RANGE);
			}
		}
		// A negative start index is rejected after the end-index check.
		if(settings.getStartTimePointIndex()<0) {
			throw new ACException(Messages.INVALID_TIME_POINT_RANGE);
		}
		 
		// Both trailing integer settings are optional and keep their earlier values when absent.
		if(parser.hasParam(REDUCE_MAX_MODELS))
			settings.setReduceMaxModels(parser.getInt(REDUCE_MAX_MODELS));
		
		if(parser.hasParam(LAST_VALID_TARGET_POINT_POS))
			settings.setLastTargetValidPos(parser.getInt(LAST_VALID_TARGET_POINT_POS));
		
	}

	/**
	 * True only for a non-null list as long as the dim-metric index array with no null entries; it
	 * reads the array already stored in settings.
	 */
	private static boolean isValidTimeSeries(List<String> ts, SASettings settings){
		if( ts ==null || ts.size() != settings.getDimMetricFieldIndex().length)
			return false;
		for(String s : ts)
			if(s==null)
				return false;
		return true;
	}
	
	/**
	 * Standard intervals read the times as longs. Other intervals read int lists, keep each list,
	 * and store its cyclic encoding as the standard time. parseFurthestTime gates the furthest
	 * time, isTesting skips all three checks below, and useDefaultRange skips the start and end
	 * checks.
	 */
	private static void parseTimeSettings(TimeSettings settings, ParamParser parser, TSDPOutput tsdpOutput, boolean parseFurthestTime, boolean isTesting, boolean useDefaultRange) {

		// Convertor
		DateTimeConvertor convertor = tsdpOutput.getDateTimeConvertor();
		settings.setDateTimeConvertor(convertor);
		
		ConvertorSettings convertorSettings = convertor.getConvertorSettings();
		// The convertor's time interval decides which branch below runs.
		settings.setStdTime(TimeInterval.isStdDateTime(convertorSettings.getTimeInterval()));

		Long startTime = null;
		Long endTime = null;
		Long furthestTime = null;
		
		if (settings.isStdTime()) {
			// Standard Time
			if (parser.hasParam(STD_START_TIME)) {
				startTime = parser.getLong(STD_START_TIME);
				settings.setStdStartTime(startTime);
			}
			
			if (parser.hasParam(STD_END_TIME)) {
				endTime = parser.getLong(STD_END_TIME);
				settings.setStdEndTime(endTime);
			}
				
			if (parseFurthestTime && parser.hasParam(STD_FURTHEST_TIME)) {
				furthestTime = parser.getLong(STD_FURTHEST_TIME);
				settings.setStdFurthestTime(furthestTime);
			}
			
		} 
		else {
			// Non-Standard Time
			CyclicsEncoder cyclicEncoder = new CyclicsEncoder(convertorSettings.getCyclicRangeList());
			
			if (parser.hasParam(NON_STD_START_TIME)) {
				List<Integer> startList = parser.getIntList(NON_STD_START_TIME);
				settings.setNonStdStartTime(startList);
				// encodeCyclicTime gives null for a list of the wrong length or a missing
				// encoding, which the checks below report as missing input.
				startTime = encodeCyclicTime(NON_STD_START_TIME, startList, cyclicEncoder, convertorSettings);
				settings.setStdStartTime(startTime);
			}
			
			if (parser.hasParam(NON_STD_END_TIME)) {
				List<Integer> endList = parser.getIntList(NON_STD_END_TIME);
				settings.setNonStdEndTime(endList);
				endTime = encodeCyclicTime(NON_STD_END_TIME, endList, cyclicEncoder, convertorSettings);
				settings.setStdEndTime(endTime);
			}
			
			if (parseFurthestTime && parser.hasParam(NON_STD_FURTHEST_TIME)) {
				List<Integer> endList = parser.getIntList(NON_STD_FURTHEST_TIME);
				settings.setNonStdFurthestTime(endList);
				furthestTime = encodeCyclicTime(NON_STD_FURTHEST_TIME, endList, cyclicEncoder, convertorSettings);
				settings.setStdFurthestTime(furthestTime);
			}
			
		}

		// Raise error if no input
		if (!isTesting && !useDefaultRange && (startTime == null || endTime == null))
			throw new ACException(Messages.MISSING_TIME_POINT_RANGE);

		// Raise error if startTime > endTime
		if (!isTesting && !useDefaultRange && startTime > endTime)
			throw new ACException(Messages.INVALID_TIME_POINT_RANGE);

		// Raise error if not entering furthest time
		if (!isTesting && parseFurthestTime && furthestTime == null)
				throw new ACException(Messages.MISSING_FURTHEST_TIME_POINT);
		
		return;
	}
	
	/**
	 * Each value is truncated toward zero by the int cast.
	 */
	private static List<Integer> toIntList(double[] array) {
		List<Integer> result = new ArrayList<Integer>(array.length);
		for (double element : array) {
			result.add((int)element);
		}
		return result;
	}
	
	/**
	 * Looks up the struct parameter paramName and returns the real value held by its field
	 * valueName.
	 */
	private static double getStructuredRealValue(Parameters parameters, String paramName, String valueName) {
		StructParamValue paramValue = parameters.getValueOf(paramName, StructParamValue.class);
		Parameter param = paramValue.get(valueName);
		return ((RealParamValue)param.getValue()).getValue();
	}
	
	/**
	 * Returns null when timeList is null, empty, not exactly getRemainedCyclics() long, or encodes
	 * to a missing value. A list shorter than the cyclic range list is padded with each remaining
	 * range's minimum; e.g. with three ranges and two remained cyclics, [2, 5] becomes [2, 5, min
	 * of the third range].
	 */
	public static Long encodeCyclicTime(String timeParamName, List<Integer> timeList, CyclicsEncoder cyclicEncoder, ConvertorSettings convertorSettings) {
		Long result = null;
		if (timeList != null && !timeList.isEmpty()) {

			List<CyclicValidRange> cyclicRangeList = convertorSettings.getCyclicRangeList();
			if (timeList.size() == convertorSettings.getRemainedCyclics()) {
				double[] cyclicValues = null;

				if (timeList.size() < cyclicRangeList.size()) {
					// inputSize < cyclics
					cyclicValues = new double[cyclicRangeList.size()];
					for (int i = 0; i < timeList.size(); i++)
						cyclicValues[i] = timeList.get(i);
					for (int i = timeList.size(); i < cyclicValues.length; i++)
						cyclicValues[i] = cyclicRangeList.get(i).getMin();
				} else {
					// inputSize == cyclics
					cyclicValues = toDoubleArray(timeList);
				}

				// The encoded double is truncated to a long unless it is the missing-value marker.
				double dVal = cyclicEncoder.encode(cyclicValues);
				if (!MissingValue.isMissing(dVal))
					result = (long) dVal;
			}
		}
		return result;
	}

	private static double[] toDoubleArray(List<Integer> intList) {
		double[] result = new double[intList.size()];
		for (int i = 0; i < intList.size(); i++) {
			result[i] = intList.get(i);
		}
		return result;
	}
	
	/**
	 * Formats the list as bracketed, comma-separated text; e.g. [1, 2] gives "[1, 2]".
	 */
	private static String toArrayFormat(List<Integer> timeList) {
		StringBuilder result = new StringBuilder("[");
		for (int i = 0; i < timeList.size(); i++) {
			if (i != 0)
				result.append(", ");
			result.append(timeList.get(i));
		}
		result.append("]");
		return result.toString();
	}
	
	/**
	 * False when the parameter is absent; otherwise its boolean value.
	 */
	private static boolean isTesting(Parameters parameters) {
		boolean result = false;
		Parameter param = parameters.getParameter(IS_TESTING);
		if(param!=null){
			result = ((BoolParamValue) param.getValue()).getValue();
		}
		return result;
	}
	
}
