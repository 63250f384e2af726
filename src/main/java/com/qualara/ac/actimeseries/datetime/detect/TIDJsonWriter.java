/*
 * Serializes time-interval detection results as one UTF-8 JSON object with a "settings" object
 * followed by an "intervalResults" array. export opens the writer and drives write2Json, which
 * writes the settings first and then one entry per time field. Standard time fields are described
 * by a field name, sort type, interval and metadata. Non-standard fields are described by a field
 * list and cyclic period and offset lists. All writers share the lists passed to the constructor,
 * which are indexed by time-field position, with standard fields first.
 */
package com.qualara.ac.actimeseries.datetime.detect;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.CyclicValidRange;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.json.JsonWriter;
import com.qualara.json.exception.JsonWriteException;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Class to output JSON structure for detection results.
 */
public class TIDJsonWriter {
	
	private List<SortType> sortTypeList;
	private List<TIDetectorResult> detectedResults;
	private TIDDataQualityInfo dataQualityInfo;
	private TIDetectorSettings settings;
	private VarList varList;
	private Parameters params;
	
	/**
	 * detectedResults must have one slot per time field. sortTypeList and the standard index list
	 * are read at the same position for standard fields. varList resolves column indexes to
	 * variables.
	 */
	public TIDJsonWriter(List<SortType> sortTypeList,
			List<TIDetectorResult> detectedResults,
			TIDDataQualityInfo dataQualityInfo,
			TIDetectorSettings settings,
			Parameters params,
			VarList varList) {
		this.sortTypeList = sortTypeList;
		this.detectedResults = detectedResults;
		this.dataQualityInfo = dataQualityInfo;
		this.settings = settings;
		this.varList = varList;
		this.params = params;
	}
	
	/**
	 * Export Json structure of detection results.
	 * @param os
	 */
	public void export(OutputStream os) {
		try {
			// The stream is wrapped but never closed, so the caller keeps ownership of os. The
			// flush is what pushes buffered characters into it.
			Writer writer = new OutputStreamWriter(os, "UTF-8");
			JsonWriter jsonWriter = new JsonWriter(writer, false);
			
			write2Json(jsonWriter);
			writer.flush();
		} catch (Exception e) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
	}

	/**
	 * Write the settings and the interval results.
	 * @param jsonWriter
	 */
	private void write2Json(JsonWriter jsonWriter) {
		jsonWriter.openObject();
		writeSettings(jsonWriter);
		writeIntervalResults(jsonWriter);
		jsonWriter.closeObject();
	}

	/**
	 * Write settings parameters into JSON format
	 * @param jsonWriter
	 */
	private void writeSettings(JsonWriter jsonWriter) {
		jsonWriter.field(TIDOutConsts.SETTINGS);
		jsonWriter.openObject();
		// Keys are emitted in the order of the supported-parameter list, not the order the user
		// supplied them. Each one is looked up in params by name.
		for (Parameter expectParam: TIDSupportedParams.getSupportedParams()) {			
			Parameter userParam = params.getParameter(expectParam.getName());
			exportParameter(jsonWriter, userParam);
		}
		jsonWriter.closeObject();
	}
	
	/**
	 * Write detection results into JSON format
	 * @param jsonWriter
	 */
	private void writeIntervalResults(JsonWriter jsonWriter) {
		jsonWriter.field(TIDOutConsts.INTERVAL_RESULTS);
		jsonWriter.openArray();
		// Positions below the standard-field count are standard fields; the rest are non-standard.
		// For example, with 3 time fields and 2 standard ones, i=0 and i=1 go to the standard
		// writer and i=2 uses non-standard group 0.
		for (int i=0; i<settings.getNumOfTimeFields(); i++) {
			if (i >= settings.getNumOfStdTimeFields()) {
				writeNonStdTimeIntervalResult(jsonWriter, i);
			} else {
				writeStdTimeIntervalResult(jsonWriter, i);
			}
		}
		jsonWriter.closeArray();
	}
	
	/**
	 * Keys differ by layout: column-based data uses the field-oriented names, otherwise the
	 * measure-oriented names are used. In both cases the same three data-quality lists are read.
	 */
	private void writeDataQuality(JsonWriter jsonWriter, boolean isColumnBased) {
		jsonWriter.field(TIDOutConsts.UNUSED_FIELDS);
		jsonWriter.openObject();
		writeStringList(jsonWriter, TIDOutConsts.UNUSED_TIME_VAR, dataQualityInfo.getUnusedTimeVariables());
		writeStringList(jsonWriter, TIDOutConsts.UNUSED_STRING_FIELDS, dataQualityInfo.getUnusedStringFields());
		writeStringList(jsonWriter, TIDOutConsts.RECORD_ID_FIELDS, dataQualityInfo.getRecordIDFields());
		if (isColumnBased) {
			writeStringList(jsonWriter, TIDOutConsts.NUMERICAL_FIELDS_WITH_TOO_FEW_DIFF_VALUE, dataQualityInfo.getFieldsWithTooFewDiffValues());
			writeStringList(jsonWriter, TIDOutConsts.FIELDS_WITH_TOO_MANY_MISS_VALUE, dataQualityInfo.getFieldsWithTooManyMissValues());
			writeStringList(jsonWriter, TIDOutConsts.EXCLUDED_FIELDS, dataQualityInfo.getExcludedFields());
		} else {
			writeStringList(jsonWriter, TIDOutConsts.MEASURES_WITH_TOO_FEW_DIFF_VALUE, dataQualityInfo.getFieldsWithTooFewDiffValues());
			writeStringList(jsonWriter, TIDOutConsts.MEASURES_WITH_TOO_MANY_MISS_VALUE, dataQualityInfo.getFieldsWithTooManyMissValues());
			writeStringList(jsonWriter, TIDOutConsts.EXCLUDED_MEASURES, dataQualityInfo.getExcludedFields());
		}
		jsonWriter.closeObject();
	}

	/**
	 * Write standard time interval data
	 * @param jsonWriter
	 * @param i
	 */
	private void writeStdTimeIntervalResult(JsonWriter jsonWriter, int i) {
		TIDetectorResult result = detectedResults.get(i);
		// A null result writes nothing, so the output array can be shorter than the number of time
		// fields.
		if (result == null) {
			return ;
		}
		
		// The standard index list maps position i to a column index in varList. The variable's
		// storage type later decides whether day/week layout fields are written.
		Variable var = varList.getVar(settings.getStdTimeIndexList().get(i));
		
		VariableStorage storage = var.getStorage();
		ConvertorSettings interParams = result.getIntervalResult();
		
		jsonWriter.openObject();
		jsonWriter.field(TIDOutConsts.FIELD, var.getName());
		jsonWriter.field(TIDOutConsts.SORT_TYPE, sortTypeList.get(i).toString());
		jsonWriter.field(TIDOutConsts.IS_REGULAR, Boolean.valueOf(result.isRegular())); 
		
		if (interParams != null) {
			jsonWriter.field(TIDOutConsts.TIME_INTERVAL, interParams.getTimeInterval().toString());
			// Period is omitted for an UNKNOWN interval, but the interval name and an empty
			// intervalParams object are still written.
			if (!interParams.getTimeInterval().equals(TimeInterval.UNKNOWN)) {
				jsonWriter.field(TIDOutConsts.PERIOD, result.getPeriod());
			}
			jsonWriter.field(TIDOutConsts.INTERVAL_PARAMS);
			jsonWriter.openObject();
			switch (interParams.getTimeInterval()) {
			case SECOND:
				jsonWriter.field(TIDOutConsts.INCREMENTS, interParams.getIncrements());
				int increments = interParams.getIncrements();
				// Week/day layout fields are written only for Timestamp storage when the step
				// divides a minute evenly. For example, an increment of 15 seconds qualifies,
				// while 45 fails 60%45 == 0 and 60 fails the less-than check.
				if (storage == VariableStorage.Timestamp && increments < 60 && 60%increments == 0) {
					jsonWriter.field(TIDOutConsts.DAYS_PER_WEEK, interParams.getNumOfDaysPerWeek());
					jsonWriter.field(TIDOutConsts.START_DAY_OF_WEEK, interParams.getStartDayOfWeek().toString());
					jsonWriter.field(TIDOutConsts.NUM_OF_HOURS_PER_DAY, interParams.getNumOfHoursPerDay());
					jsonWriter.field(TIDOutConsts.START_HOUR_OF_DAY, interParams.getStartHourOfDay());
				}
				break;
			case MINUTE:
				jsonWriter.field(TIDOutConsts.INCREMENTS, interParams.getIncrements());
				increments = interParams.getIncrements();
				// A minute step qualifies when it divides an hour. For example, 20 qualifies and
				// 90 does not.
				if (storage == VariableStorage.Timestamp && 60%increments == 0) {
					jsonWriter.field(TIDOutConsts.DAYS_PER_WEEK, interParams.getNumOfDaysPerWeek());
					jsonWriter.field(TIDOutConsts.START_DAY_OF_WEEK, interParams.getStartDayOfWeek().toString());
					jsonWriter.field(TIDOutConsts.NUM_OF_HOURS_PER_DAY, interParams.getNumOfHoursPerDay());
					jsonWriter.field(TIDOutConsts.START_HOUR_OF_DAY, interParams.getStartHourOfDay());
				}
				break;
			case HOUR:
				jsonWriter.field(TIDOutConsts.INCREMENTS, interParams.getIncrements());
				// An hour step qualifies when it divides a day, such as 6 but not 5. Here the
				// valid points per day are written instead of hours per day.
				if (storage == VariableStorage.Timestamp && 24%interParams.getIncrements() == 0) {
					jsonWriter.field(TIDOutConsts.DAYS_PER_WEEK, interParams.getNumOfDaysPerWeek());
					jsonWriter.field(TIDOutConsts.START_DAY_OF_WEEK, interParams.getStartDayOfWeek().toString());
					jsonWriter.field(TIDOutConsts.NUM_OF_VALID_POINTS_PER_DAY, interParams.getNumOfValidPointsPerDay());
					jsonWriter.field(TIDOutConsts.START_HOUR_OF_DAY, interParams.getStartHourOfDay());
				}
				break;
			case DAY:
				jsonWriter.field(TIDOutConsts.INCREMENTS, interParams.getIncrements());
				// Only a one-day step carries the weekday layout; steps of two or more days write
				// increments alone.
				if (interParams.getIncrements() == 1) {
					jsonWriter.field(TIDOutConsts.DAYS_PER_WEEK, interParams.getNumOfDaysPerWeek());
					jsonWriter.field(TIDOutConsts.START_DAY_OF_WEEK, interParams.getStartDayOfWeek().toString());
				}
				break;
			case MONTH:
				jsonWriter.field(TIDOutConsts.INCREMENTS, interParams.getIncrements());
				break;
			case YEAR:
				jsonWriter.field(TIDOutConsts.INCREMENTS, interParams.getIncrements());
				break;
			default:
				break;
			}
			jsonWriter.closeObject();
		}
		
		writeMetadataInfo(jsonWriter, result.getMetaInfo(), result.isRegular());
		jsonWriter.closeObject();
	}
	
	/**
	 * Write metadata information
	 * @param jsonWriter
	 * @param metaInfo
	 * @param isRegular
	 */
	private void writeMetadataInfo(JsonWriter jsonWriter,
			TIDMetaInfo metaInfo, boolean isRegular) {
		jsonWriter.field(TIDOutConsts.META_INFO);
		jsonWriter.openObject();
		// The column-based flag is written first, and the consumer uses it to choose how the key
		// groups below are read.
		jsonWriter.field(TIDOutConsts.IS_COLUMN_BASED, metaInfo.isColumnBased());
		
		List<String> metricFields = metaInfo.getMetricFields();
		List<String> numCatFields = metaInfo.getNumCatFields();
		boolean isNumCatInMetric = false;
		
		List<String> conFields = new ArrayList<>();
		// Metric fields are split into continuous fields (those not in numCatFields), and the flag
		// records whether any metric field is also numeric-categorical. For example, metric [a, b]
		// with numCat [b] gives conFields [a] and sets the flag.
		for (String field: metricFields) {			
			if (!numCatFields.contains(field)) {
				conFields.add(field);
			} else {
				if (!isNumCatInMetric) {
					isNumCatInMetric = true;
				}
			}
		}
		
		// In the column-based layout both lists sit under metricFields, and no dimension keys are
		// written.
		if (metaInfo.isColumnBased()) {
			jsonWriter.field(TIDOutConsts.METRIC_FIELDS);
			jsonWriter.openObject();
			writeStringList(jsonWriter, TIDOutConsts.CON_FIELDS, conFields);
			writeStringList(jsonWriter, TIDOutConsts.NUM_CAT_FIELDS, numCatFields);
			jsonWriter.closeObject();
		} else {
			jsonWriter.field(TIDOutConsts.METRIC_FIELDS);
			jsonWriter.openObject();			
			// Numeric-categorical fields are placed either under metricFields, when some metric
			// field is one, or else under dimFields. This way they appear in exactly one group.
			if (isNumCatInMetric) {
				writeStringList(jsonWriter, TIDOutConsts.CON_FIELDS, conFields);
				writeStringList(jsonWriter, TIDOutConsts.NUM_CAT_FIELDS, numCatFields);
			} else {
				writeStringList(jsonWriter, TIDOutConsts.CON_FIELDS, conFields);
			}
			jsonWriter.closeObject();
			
			jsonWriter.field(TIDOutConsts.DIM_FIELDS);			
			jsonWriter.openObject();
			
			List<String> dimFields = metaInfo.getDimFields();
			List<String> strCatFields = new ArrayList<>();
			// String-categorical dimensions are the dimension fields that are not
			// numeric-categorical.
			for (String field: dimFields) {
				if (!numCatFields.contains(field)) {
					strCatFields.add(field);
				}
			}
			
			if (!isNumCatInMetric) {
				writeStringList(jsonWriter, TIDOutConsts.NUM_CAT_FIELDS, numCatFields);
			}
			writeStringList(jsonWriter, TIDOutConsts.STR_CAT_FIELDS, strCatFields);			
			jsonWriter.closeObject();
			writeStringList(jsonWriter, TIDOutConsts.SUGGESTED_DIM_ORDER, metaInfo.getSuggestedDimOrder());
			
			// Dimension sufficiency is reported only for regular results, and candidate dimensions
			// are listed only when the dimensions are not enough.
			if (isRegular) {
				jsonWriter.field(TIDOutConsts.IS_DIM_ENOUGH, metaInfo.isDimEnough());
				if (!metaInfo.isDimEnough()) {
					writeStringList(jsonWriter, TIDOutConsts.CAND_DIM_FIELDS, metaInfo.getCandDimFields());	
				}			
			}
		}
		
		jsonWriter.closeObject();
	}

	/**
	 * Write non-standard time interval data
	 * @param jsonWriter
	 * @param i
	 */
	private void writeNonStdTimeIntervalResult(JsonWriter jsonWriter, int i) {
		TIDetectorResult result = detectedResults.get(i);
		if (result == null) {
			return ;
		}
		ConvertorSettings interParams = result.getIntervalResult();

		jsonWriter.openObject();
		// The position is shifted by the standard-field count to select this field's group of
		// column indexes, whose variable names are listed in order.
		jsonWriter.field(TIDOutConsts.FIELD_LIST);
		jsonWriter.openArray();
		
		//non standard field
		for (Integer index: settings.getNonStdTimeIndexList().get(i - settings.getNumOfStdTimeFields())) {
			jsonWriter.value(varList.getVar(index).getName());
		}
		
		jsonWriter.closeArray();
		
		if (interParams != null) {
			jsonWriter.field(TIDOutConsts.TIME_INTERVAL, interParams.getTimeInterval().toString());
			List<CyclicValidRange> validRangeList = interParams.getCyclicRangeList();
			if (validRangeList != null && validRangeList.size() > 0) {
				// With a single range the period is 1. Otherwise it is the period stored on the
				// last range.
				int period = 1;
				if (validRangeList.size() > 1) {
					period = validRangeList.get(validRangeList.size() -1).getPeriod();
				}
				jsonWriter.field(TIDOutConsts.PERIOD, period);
			}

			jsonWriter.field(TIDOutConsts.INTERVAL_PARAMS);
			jsonWriter.openObject();
			if (validRangeList != null && validRangeList.size() > 0) {
				jsonWriter.field(TIDOutConsts.CYC_PERIOD_LIST);
				jsonWriter.openArray();
				CyclicValidRange range = null;
				// Index 0 is skipped in both lists. For each later range, the last one contributes
				// its period. Any other range contributes its max, plus one when its min is 0, so
				// a 0..11 range yields 12 and a 1..12 range also yields 12.
				for (int k=1; k<validRangeList.size(); k++) {
					range = validRangeList.get(k);										
					if (k == validRangeList.size() - 1) {
						jsonWriter.value(range.getPeriod());
					} else if (range.getMin() != 0) {
						jsonWriter.value(range.getMax());
					} else {
						jsonWriter.value(range.getMax() + 1);
					}
				}
				jsonWriter.closeArray();
				jsonWriter.field(TIDOutConsts.CYC_OFFSET_LIST);
				jsonWriter.openArray();
				// Offsets are the mins of the same ranges, in the same order as the period list,
				// so both arrays have equal length.
				for (int k=1; k<validRangeList.size(); k++) {
					range = validRangeList.get(k);										
					jsonWriter.value(range.getMin());
				}
				jsonWriter.closeArray();
				// The step size is taken from the last range only.
				range = validRangeList.get(validRangeList.size() -1);
				jsonWriter.field(TIDOutConsts.INCREMENTS, range.getIncrement());
			}
			
			jsonWriter.closeObject();
		}
		
		writeMetadataInfo(jsonWriter, result.getMetaInfo(), true);
		jsonWriter.closeObject();
	}
	
	/**
	 * A null list writes neither the key nor an array, while an empty list writes an empty array.
	 */
	private void writeStringList(JsonWriter jsonWriter, String name, List<String> strList) {
		if (strList != null) {
			jsonWriter.field(name);
			jsonWriter.openArray();			
			for (String str: strList) {
				jsonWriter.value(str);		
			}
			jsonWriter.closeArray();
		}		
	}
	/**
	 * Export parameters
	 * @param writer
	 * @param value
	 */
	private void exportParameter(JsonWriter writer, ParamValue value) throws JsonWriteException {
		// A named parameter writes its name as the key and then recurses into its value. A
		// parameter with a null name aborts with JsonWriteException, which export turns into an
		// ACException.
		if (value instanceof Parameter) {
			final Parameter p = (Parameter) value;
			if (null != p.getName()) {
				writer.field(p.getName());
				exportParameter(writer, p.getValue());
			} else {
				throw new JsonWriteException();
			}
		} else if (value instanceof StringParamValue) {
			// Scalar values are written by parsing the raw value's string form into the matching
			// JSON type. For example, an int raw value 5 becomes "5" and is then written as the
			// integer 5.
			writer.value(value.getRawValue().toString());
		} else if (value instanceof RealParamValue) {
			String strVal = value.getRawValue().toString();
			writer.value(Double.valueOf(strVal));
		} else if (value instanceof IntParamValue) {
			String strVal = value.getRawValue().toString();
			writer.value(Integer.valueOf(strVal));
		} else if (value instanceof BoolParamValue) {
			String strVal = value.getRawValue().toString();
			writer.value(Boolean.valueOf(strVal));
		} else if (value instanceof ListParamValue) {
			final ListParamValue list = (ListParamValue) value;
			writer.openArray();
			for (ParamValue paramValue : list) {				
				if (value instanceof StringParamValue) {
					writer.value(value.getRawValue().toString());
				} else if (value instanceof RealParamValue) {
					String strVal = value.getRawValue().toString();
					writer.value(Double.valueOf(strVal));
				} else if (value instanceof IntParamValue) {
					String strVal = value.getRawValue().toString();
					writer.value(Integer.valueOf(strVal));
				} else if (value instanceof BoolParamValue) {
					String strVal = value.getRawValue().toString();
					writer.value(Boolean.valueOf(strVal));
				} else {
					exportParameter(writer, paramValue);
				}
			}
			writer.closeArray();
		} else if (value instanceof StructParamValue) {
			// A struct becomes a nested object in which each member parameter is written
			// recursively as its own key. A value matching none of these types writes nothing.
			final StructParamValue struct = (StructParamValue) value;
			writer.openObject();
			for (Parameter parameter : struct) {
				exportParameter(writer, parameter);
			}
			writer.closeObject();
		}
	}
}
