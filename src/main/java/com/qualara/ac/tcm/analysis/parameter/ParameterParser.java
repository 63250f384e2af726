/*
 * Fills RCA, OD and scenario-analysis settings objects from a user parameter set. It reads flat
 * values through a ParamParser and attaches a TimeSettings built around the TSDPOutput's date-time
 * convertor. Each public parse method checks the optional isTesting flag. When it is set, time
 * windows arrive as point indices and are mapped forward into times: standard timestamps, or
 * cyclic field lists when the convertor's interval is not a standard date-time. Otherwise times
 * arrive as values and are mapped back into indices, with cyclic field lists first packed into one
 * value by encodeCyclicTime. parseTimeSettings and parseLag are the shared helpers the public
 * methods call.
 */
package com.qualara.ac.tcm.analysis.parameter;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.CyclicValidRange;
import com.qualara.ac.actimeseries.datetime.CyclicsEncoder;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every member is static and holds no state, so callers pass in the settings object that each
 * parse method fills in place.
 */
public class ParameterParser {

    /**
     * Retrieve settings for RCA algorithm from passed user parameters.
     *
     * @param settings
     * @param parameters
     * @param tsdpOutput
     */
	public static void parseRCASettings(RCASettings settings, Parameters parameters,
			TSDPOutput tsdpOutput) {

		ParamParser parser = ParamParser.getParser(parameters);

		settings.setDataEncoded(parser.getBool("isDataEncoded"));

		settings.setStopWhenNoOutlierTimePoints(parser.getBool("isStopWhenNoOutlierTimePoints"));
		// RCA reads targetTimeSeries as a flat string list, while parseODSettings reads the same
		// key as a list of lists.
		settings.setSingleTargetTimeSeries(parser.getStringList("targetTimeSeries"));

		settings.setAutoOutlierDetection(parser.getBool("autoOutlierDetection"));

		// Defaults to false when no isTesting parameter is present.
		boolean isTesting = isTesting(parameters);

		// The TimeSettings is attached before branching so both the automatic and manual paths
		// fill the same instance.
		TimeSettings timeSettings = new TimeSettings();
        settings.setTimeSettings(timeSettings);

        if (settings.isAutoOutlierDetection()) {
    		// Outlier-detection time keys live inside the outlierDetection struct, so they are
    		// wrapped in their own Parameters and parser rather than read from the top level.
    		StructParamValue paramValue = parameters.getValueOf("outlierDetection", StructParamValue.class);
    		ParamParser parserInner = ParamParser.getParser(new Parameters(paramValue));

			// No furthest time is parsed, and the default range is allowed, so a missing start or
			// end time is not an error here.
			parseTimeSettings(timeSettings, parserInner, tsdpOutput, false, isTesting, true);

	        // The convertor was installed on timeSettings by parseTimeSettings just above.
	        DateTimeConvertor convertor = timeSettings.getDateTimeConvertor();

			// In testing mode the indices are given directly and the matching times are derived
			// from them.
			if (isTesting) {
	            // testing
				settings.setStartTimePointIndex(parser.getInt("startTimePointIndex"));
				settings.setEndTimePointIndex(parser.getInt("endTimePointIndex"));

				if (timeSettings.isStdTime()) {
					timeSettings.setStdStartTime((long) convertor.mapIndex2Time(settings.getStartTimePointIndex()));
					timeSettings.setStdEndTime((long) convertor.mapIndex2Time(settings.getEndTimePointIndex()));
				} else {
					// For cyclic time, each index is mapped to an encoded time, decoded into its
					// cyclic fields and cut to the first getRemainedCyclics entries. For example,
					// three decoded fields with two remained cyclics keep only the first two.
					CyclicsEncoder cyclicEncoder = new CyclicsEncoder(convertor.getConvertorSettings().getCyclicRangeList());
					timeSettings.setNonStdStartTime(Utility.toIntList(Arrays.copyOf(cyclicEncoder.decode(
                        convertor.mapIndex2Time(settings.getStartTimePointIndex())),
                        convertor.getConvertorSettings().getRemainedCyclics())));
					timeSettings.setNonStdEndTime(Utility.toIntList(Arrays.copyOf(cyclicEncoder.decode(
                        convertor.mapIndex2Time(settings.getEndTimePointIndex())),
                        convertor.getConvertorSettings().getRemainedCyclics())));
				}
			} else {
				// In cyclic mode parseTimeSettings also stores the encoded value in stdStartTime,
				// so this one check covers both time kinds. An index is only set when a time was
				// supplied.
				if (timeSettings.getStdStartTime() != null) {
					settings.setStartTimePointIndex((int) convertor.mapTime2Index(timeSettings.getStdStartTime().longValue()));
				}

				if (timeSettings.getStdEndTime() != null) {
					settings.setEndTimePointIndex((int) convertor.mapTime2Index(timeSettings.getStdEndTime().longValue()));
				}
			}

			// The threshold is read straight from the outlierDetection struct rather than through
			// the inner parser.
			settings.setThreshold(getStructuredRealValue(parameters, "outlierDetection", "threshold"));
        } else {
        	// Stays null when no outlier points are supplied, which validateTimePoints later
        	// rejects with MISSING_OUTLIER_TIME_POINTS.
        	List<Integer> outlierTimePoints = null;

        	// parseTimeSettings is not called on this path, so the convertor and the standard-time
        	// flag are set up here.
        	DateTimeConvertor convertor = tsdpOutput.getDateTimeConvertor();
        	timeSettings.setDateTimeConvertor(convertor);
        	ConvertorSettings convertorSettings = convertor.getConvertorSettings();
        	timeSettings.setStdTime(TimeInterval.isStdDateTime(convertorSettings.getTimeInterval()));

			if (isTesting) {
				// Testing mode supplies outlier indices, and the standard or cyclic forms are
				// derived from each one.
				outlierTimePoints = parser.getIntList("outlierTimePoints");

				if (timeSettings.isStdTime()) {
					List<Integer> stdOutlierTimePoints = new ArrayList<Integer>(outlierTimePoints.size());
					for (Integer element : outlierTimePoints) {
						stdOutlierTimePoints.add((int) convertor.mapIndex2Time(element));
					}
					settings.setStdOutlierTimePoints(stdOutlierTimePoints);
				} else {
					CyclicsEncoder cyclicEncoder = new CyclicsEncoder(convertorSettings.getCyclicRangeList());
					List<List<Integer>> nonStdOutlierTimePoints = new ArrayList<List<Integer>>(outlierTimePoints.size());
					for (Integer element : outlierTimePoints) {
						// Each index is decoded and truncated to the remained cyclic fields, the
						// same way as the start and end times.
						nonStdOutlierTimePoints.add(Utility.toIntList(Arrays.copyOf(cyclicEncoder.decode(
                            convertor.mapIndex2Time(element)),
                            convertorSettings.getRemainedCyclics())));
					}
					settings.setNonStdOutlierTimePoints(nonStdOutlierTimePoints);
				}
			} else {
				if (timeSettings.isStdTime()) {
					// Outside testing the outlier times are optional, and only the form matching
					// the convertor's time kind is read.
					if (parser.hasParam("stdOutlierTimePoints")) {
						List<Integer> stdOutlierTimePoints = parser.getIntList("stdOutlierTimePoints");
						settings.setStdOutlierTimePoints(stdOutlierTimePoints);

						// A null or empty list leaves outlierTimePoints null.
						if (stdOutlierTimePoints != null && !stdOutlierTimePoints.isEmpty()) {
							outlierTimePoints = new ArrayList<Integer>(stdOutlierTimePoints.size());
							for (Integer value : stdOutlierTimePoints) {
								outlierTimePoints.add(convertor.mapTime2Index(value));
							}
						}
					}
				} else {
					if (parser.hasParam("nonStdOutlierTimePoints")) {
						CyclicsEncoder cyclicEncoder = new CyclicsEncoder(convertorSettings.getCyclicRangeList());
						// Each inner list holds one point's cyclic fields.
						List<List<Integer>> nonStdOutlierTimePoints = parser.getIntListList("nonStdOutlierTimePoints");
						settings.setNonStdOutlierTimePoints(nonStdOutlierTimePoints);

						if (nonStdOutlierTimePoints != null && !nonStdOutlierTimePoints.isEmpty()) {
							outlierTimePoints = new ArrayList<Integer>(nonStdOutlierTimePoints.size());
							for (List<Integer> valueList : nonStdOutlierTimePoints) {
								// Each field list is encoded, then mapped to an index. A list
								// whose length differs from getRemainedCyclics throws ACException.
								outlierTimePoints.add(convertor.mapTime2Index((encodeCyclicTime(
									"nonStdOutlierTimePoints", valueList,
									cyclicEncoder, convertorSettings))));
							}
						}
					}
				}
			}

			// This index list is what RCASettings.validateTimePoints checks in manual mode.
			settings.setOutlierTimePoints(outlierTimePoints);
        }

        // RCA Settings
		settings.setOldestGeneration(parser.getInt("oldestGeneration"));
		// The method name is read under the key as spelled here and converted by
		// SubstitutedValuesMethod.fromString.
		settings.setMethod(SubstitutedValuesMethod.fromString(parser.getString("substituedValuesMethod")));

		// The lag is only overwritten when maxLag is present.
		parseLag(settings, parameters);
	}

    /**
     * Retrieve settings for OD algorithm from passed user parameters.
     *
     * @param settings
     * @param parameters
     * @param tsdpOutput
     */
	public static void parseODSettings(ODSettings settings, Parameters parameters, TSDPOutput tsdpOutput) {

        ParamParser parser = ParamParser.getParser(parameters);

		settings.setDataEncoded(parser.getBool("isDataEncoded"));
		// OD takes targetTimeSeries as a list of string lists.
		settings.setTargetTimeSeries(parser.getStringListList("targetTimeSeries"));
		settings.setThreshold(parser.getDouble("threshold"));

		boolean isTesting = isTesting(parameters);

		TimeSettings timeSettings = new TimeSettings();

		// No furthest time is parsed and the default range is allowed, so start and end may both
		// be absent outside testing.
		parseTimeSettings(timeSettings, parser, tsdpOutput, false, isTesting, true);
        settings.setTimeSettings(timeSettings);
        DateTimeConvertor convertor = timeSettings.getDateTimeConvertor();

        // Re-reads the isTesting flag, giving the same value as the local isTesting.
        if (isTesting(parameters)) {
            // testing
            settings.setStartTimePointIndex(parser.getInt("startTimePointIndex"));
            settings.setEndTimePointIndex(parser.getInt("endTimePointIndex"));

            if (timeSettings.isStdTime()) {
                timeSettings.setStdStartTime((long) convertor.mapIndex2Time(settings.getStartTimePointIndex()));
                timeSettings.setStdEndTime((long) convertor.mapIndex2Time(settings.getEndTimePointIndex()));
            } else {
                CyclicsEncoder cyclicEncoder = new CyclicsEncoder(convertor.getConvertorSettings().getCyclicRangeList());
                timeSettings.setNonStdStartTime(Utility.toIntList(Arrays.copyOf(cyclicEncoder.decode(
                    convertor.mapIndex2Time(settings.getStartTimePointIndex())),
                    convertor.getConvertorSettings().getRemainedCyclics())));
                timeSettings.setNonStdEndTime(Utility.toIntList(Arrays.copyOf(cyclicEncoder.decode(
                    convertor.mapIndex2Time(settings.getEndTimePointIndex())),
                    convertor.getConvertorSettings().getRemainedCyclics())));
            }
        } else {
			// When a time was omitted the index is left at the settings object's existing value.
			if (timeSettings.getStdStartTime() != null) {
				settings.setStartTimePointIndex((int) convertor.mapTime2Index(timeSettings.getStdStartTime().longValue()));
			}

			if (timeSettings.getStdEndTime() != null) {
				settings.setEndTimePointIndex((int) convertor.mapTime2Index(timeSettings.getStdEndTime().longValue()));
			}
        }

		parseLag(settings, parameters);

		// maxTargetsNum is optional. Its IntParamValue carries a Long, which intValue narrows to
		// int by keeping the low 32 bits.
		Parameter param = parameters.getParameter("maxTargetsNum");
		if (param != null) {
			settings.setMaxTargetsNum(((Long) ((IntParamValue) param.getValue()).getValue()).intValue());
		}
	}

    /**
     * Read settings for definition of scenario analysis from passed user parameters
     *
     * @param settings
     * @param parameters
     * @param tsdpOutput
     */
	public static void parseSASettings(SASettings settings, Parameters parameters,
			TSDPOutput tsdpOutput) {

		ParamParser parser = ParamParser.getParser(parameters);

		settings.setDataEncoded(parser.getBool("isDataEncoded"));
		settings.setRootTimeSeries(parser.getStringList("rootTimeSeries"));

		// This flag chooses whether substituted values come from a data series starting at an
		// index or from an explicit list converted to a double array.
		settings.setGetSubstitutedValuesFromData(parser.getBool("getSubstitutedValuesFromData"));

		if (settings.isGetSubstitutedValuesFromData()) {
			settings.setSubstitutedValuesSeries(parser.getStringList("substitutedValuesSeries"));
			settings.setSubstitutedValuesStartIndexInSeries(parser.getInt("substitutedValuesStartIndexInSeries"));
		} else {
			settings.setSubstitutedValues(ACUtils.toDArray(parser.getDoubleList("substitutedValues")));
		}

		settings.setTargetTimeSeries(parser.getStringListList("targetTimeSeries"));
		settings.setYongestGeneration(parser.getInt("youngestGeneration"));
		settings.setMaxTargetsNum(parser.getInt("maxTargetsNum"));

		settings.setRawValues(parser.getBool("isRawValues"));
		settings.setConfidenceIntervals(parser.getBool("isConfidenceIntervals"));
		settings.setScenarioID(parser.getString("scenarioID"));

		settings.setConfidenceLevel(parser.getDouble("confidenceLevel"));

		settings.setReadOnlyOriginalData(parser.getBool("isReadOnlyOriginalData"));

		// The lag is parsed before the time window, so it is already set even if time parsing
		// throws.
		parseLag(settings, parameters);

		boolean isTesting = isTesting(parameters);

		TimeSettings timeSettings = new TimeSettings();
		// With furthest time requested and no default range, outside testing the start, end and
		// furthest times are all required, or ACException is thrown.
		parseTimeSettings(timeSettings, parser, tsdpOutput, true, isTesting, false);
		settings.setTimeSettings(timeSettings);
        DateTimeConvertor convertor = timeSettings.getDateTimeConvertor();

        // Testing supplies three indices, and all three times are derived from them.
        if (isTesting) {
             // testing
            settings.setStartTimePointIndex(parser.getInt("startTimePointIndex"));
            settings.setEndTimePointIndex(parser.getInt("endTimePointIndex"));
            settings.setFurthestTimePointIndex(parser.getInt("furthestTimePointIndex"));

            if (timeSettings.isStdTime()) {
                timeSettings.setStdStartTime((long) convertor.mapIndex2Time(settings.getStartTimePointIndex()));
                timeSettings.setStdEndTime((long) convertor.mapIndex2Time(settings.getEndTimePointIndex()));
                timeSettings.setStdFurthestTime((long) convertor.mapIndex2Time(settings.getFurthestTimePointIndex()));
            } else {
                CyclicsEncoder cyclicEncoder = new CyclicsEncoder(convertor.getConvertorSettings().getCyclicRangeList());
                timeSettings.setNonStdStartTime(Utility.toIntList(Arrays.copyOf(cyclicEncoder.decode(
                    convertor.mapIndex2Time(settings.getStartTimePointIndex())),
                    convertor.getConvertorSettings().getRemainedCyclics())));
                timeSettings.setNonStdEndTime(Utility.toIntList(Arrays.copyOf(cyclicEncoder.decode(
                    convertor.mapIndex2Time(settings.getEndTimePointIndex())),
                    convertor.getConvertorSettings().getRemainedCyclics())));
                timeSettings.setNonStdFurthestTime(Utility.toIntList(Arrays.copyOf(cyclicEncoder.decode(
                    convertor.mapIndex2Time(settings.getFurthestTimePointIndex())),
                    convertor.getConvertorSettings().getRemainedCyclics())));
            }
		} else {
			// These getters are non-null here because parseTimeSettings has already thrown when
			// any of the three times was absent outside testing.
			settings.setStartTimePointIndex((int) convertor.mapTime2Index(timeSettings.getStdStartTime().longValue()));
			settings.setEndTimePointIndex((int) convertor.mapTime2Index(timeSettings.getStdEndTime().longValue()));
			settings.setFurthestTimePointIndex((int) convertor.mapTime2Index(timeSettings.getStdFurthestTime().longValue()));
		}
	}

	/**
	 * Installs the convertor and decides standard versus cyclic time from its interval. It then
	 * reads the start and end, plus the furthest time when requested, storing raw cyclic lists
	 * alongside their encoded values. Finally it enforces the presence rules that depend on the
	 * testing flag and on whether a default range is allowed.
	 */
	private static void parseTimeSettings(TimeSettings settings,
			ParamParser parser, TSDPOutput tsdpOutput, boolean parseFurthestTime, boolean isTesting, boolean useDefaultRange) {

		DateTimeConvertor convertor = tsdpOutput.getDateTimeConvertor();
    	settings.setDateTimeConvertor(convertor);
    	ConvertorSettings convertorSettings = convertor.getConvertorSettings();
    	settings.setStdTime(TimeInterval.isStdDateTime(convertorSettings.getTimeInterval()));

		// These stay null when a key is absent or its cyclic list is empty, and the checks at the
		// end use them to detect missing times.
		Double startTime = null;
		Double endTime = null;
		Double furthestTime = null;

		if (settings.isStdTime()) {
			if (parser.hasParam("stdStartTime")) {
				startTime = parser.getDouble("stdStartTime");
				settings.setStdStartTime(startTime);
			}
			if (parser.hasParam("stdEndTime")) {
				endTime = parser.getDouble("stdEndTime");
				settings.setStdEndTime(endTime);
			}
			if (parseFurthestTime&& parser.hasParam("stdFurthestTime")) {
				furthestTime = parser.getDouble("stdFurthestTime");
				settings.setStdFurthestTime(furthestTime);
			}
		} else {
			CyclicsEncoder cyclicEncoder = new CyclicsEncoder(convertorSettings.getCyclicRangeList());

			if (parser.hasParam("nonStdStartTime")) {
				List<Integer> startList = parser.getIntList("nonStdStartTime");
				settings.setNonStdStartTime(startList);
				// An empty list encodes to null, so stdStartTime is set to null and the start
				// counts as missing.
				Long startTimeL = encodeCyclicTime("nonStdStartTime", startList, cyclicEncoder, convertorSettings);
				if (startTimeL != null) {
					startTime = startTimeL.doubleValue();
				}
				settings.setStdStartTime(startTime);
			}

			if (parser.hasParam("nonStdEndTime")) {
				List<Integer> endList = parser.getIntList("nonStdEndTime");
				settings.setNonStdEndTime(endList);
				Long endTimeL = encodeCyclicTime("nonStdEndTime", endList, cyclicEncoder, convertorSettings);
				if (endTimeL != null) {
					endTime = endTimeL.doubleValue();
				}
				settings.setStdEndTime(endTime);
			}

			if (parseFurthestTime && parser.hasParam("nonStdFurthestTime")) {
                List<Integer> endList = parser.getIntList("nonStdFurthestTime");
                settings.setNonStdFurthestTime(endList);
                Long furthestTimeL = encodeCyclicTime("nonStdFurthestTime", endList, cyclicEncoder, convertorSettings);
                if (furthestTimeL != null) {
                    furthestTime = furthestTimeL.doubleValue();
                }
                settings.setStdFurthestTime(furthestTime);
            }
		}

		// A full start and end range is required only outside testing and when the caller
		// disallows a default range, as scenario analysis does.
		if (!isTesting && !useDefaultRange && (startTime == null || endTime == null)) {
			throw new ACException(Messages.MISSING_TIME_POINT_RANGE);
		}

		// A furthest time is required outside testing only when the caller asked for it to be
		// parsed.
		if (!isTesting && parseFurthestTime && furthestTime == null) {
			throw new ACException(Messages.MISSING_FURTHEST_TIME_POINT);
		}
	}

	/**
	 * Optional maxLag. The IntParamValue holds a Long, which is narrowed to int.
	 */
	private static void parseLag(AnalysisSettings settings, Parameters parameters) {
		Parameter param = parameters.getParameter("maxLag");
		if (param != null) {
			settings.setLag(((Long) ((IntParamValue) param.getValue()).getValue()).intValue());
		}
	}

	/**
	 * Expects paramName to be a struct parameter containing a real-valued member named valueName.
	 */
	private static double getStructuredRealValue(Parameters parameters, String paramName, String valueName) {
		StructParamValue paramValue = parameters.getValueOf(paramName, StructParamValue.class);
		Parameter param = paramValue.get(valueName);
		return ((RealParamValue) param.getValue()).getValue();
	}

	/**
	 * Packs a list of cyclic fields into one encoded time and returns null for a null or empty
	 * list. The list must have exactly getRemainedCyclics entries. Any trailing ranges beyond it
	 * are filled with each range's minimum before encoding.
	 */
	public static Long encodeCyclicTime(String timeParamName, List<Integer> timeList,
			CyclicsEncoder cyclicEncoder, ConvertorSettings convertorSettings) {
		Long result = null;

		if (timeList != null && !timeList.isEmpty()) {
			List<CyclicValidRange> cyclicRangeList = convertorSettings.getCyclicRangeList();

			// On a length mismatch, the error carries the formatted list, the parameter name and
			// the expected count.
			if (timeList.size() != convertorSettings.getRemainedCyclics()) {
				throw new ACException(Messages.NOT_EQUAL_PARAMETER_SIZE, toArrayFormat(timeList),
						timeParamName, convertorSettings.getRemainedCyclics());
			}

			double[] cyclicValues = null;
			// Padding example: three ranges with minimums 1, 1 and 0, and input [3, 15], becomes
			// [3, 15, 0] before encoding.
			if (timeList.size() < cyclicRangeList.size()) {
				cyclicValues = new double[cyclicRangeList.size()];
				for (int i = 0; i < timeList.size(); i++) {
					cyclicValues[i] = timeList.get(i);
				}
				for (int i = timeList.size(); i < cyclicValues.length; i++) {
					cyclicValues[i] = cyclicRangeList.get(i).getMin();
				}
			} else {
				cyclicValues = toDoubleArray(timeList);
			}

			double dVal = cyclicEncoder.encode(cyclicValues);
			// The encoder returns a missing value when the field combination cannot be encoded,
			// which is reported as INVALID_CYCLIC_TIME.
			if (MissingValue.isMissing(dVal)) {
				throw new ACException(Messages.INVALID_CYCLIC_TIME,
						toArrayFormat(timeList), timeParamName);
			}
			// The encoded double is truncated to a long.
			result = (long) dVal;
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
	 * Builds text such as "[3, 15]" for error messages, or "[]" for an empty list.
	 */
	private static String toArrayFormat(List<Integer> timeList) {
		StringBuilder result = new StringBuilder();

		result.append("[");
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
	 * Returns false when no isTesting parameter is present.
	 */
	private static boolean isTesting(Parameters parameters) {
		boolean result = false;
        Parameter param = parameters.getParameter("isTesting");

        if (param != null) {
            result = ((BoolParamValue) param.getValue()).getValue();
        }

        return result;
	}
}
