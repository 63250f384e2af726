/*
 * Translates between time-series ids and readable labels, using per-dimension value lists and a
 * metric list held in the fields. An id is a '-'-joined list of indexes: one per dimension in
 * dimFieldNames order, then the metric index last. toEncodedName and getIndexByType build such an
 * id from values, and getLabel and getFullLabel decode it back. The setters must fill
 * dimFieldNames, dimensionsMap, dimensionsTypeMap, metrics and metricFieldType before these
 * methods run. formatDate renders epoch milliseconds with a formatter built on first use from the
 * pattern, time zone and locale settings.
 */
package com.qualara.ac.outputdeprecated.common.data;

import com.qualara.ac.output.xmldata.statxml.datamodel.Field.Field_Storage;
import com.qualara.ac.outputdeprecated.common.DateFormat;
import com.qualara.ac.outputdeprecated.common.data.vm.NumericDataText;
import com.qualara.ac.outputdeprecated.common.data.vm.NumericText;
import com.qualara.ac.outputdeprecated.common.data.vm.StringDataText;
import com.qualara.ac.outputdeprecated.common.data.vm.StringText;
import com.qualara.ac.outputdeprecated.common.data.vm.VMTextList;
import com.qualara.utilities.strings.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.apache.log4j.Logger;

public class TSHelper {
	private static Logger log = Logger.getLogger(TSHelper.class);

	public static final String CONNECT_STRING = "-";
	public static final String INNER_FIELD_CONNECT_STRING = ":";

	private String valuesFieldName;
	private String timeField;
	private String metricFieldName;
	private Field_Storage metricFieldType;

	/**
	 * This order fixes each dimension's position inside an id; every name here must be a key of
	 * both dimensionsMap and dimensionsTypeMap.
	 */
	private List<String> dimFieldNames;
	/**
	 * Metric values, filled through setMetricFieldNames; the last index in an id points into this
	 * list.
	 */
	private List<String> metrics;
	private List<String> cycleFieldList;
	private String periodField;
	private boolean encodedSeriesID;

	/**
	 * For each dimension field, its values; a value's position in its list is the number written
	 * into ids.
	 */
	private Map<String, List<String>> dimensionsMap;
	private Map<String, Field_Storage> dimensionsTypeMap;
	private Integer maxLag;

	private String dateTimeFormat;
	private boolean isNonStdTime;
	private boolean isEncoded;

	private String dateTimePattern;
	private String timeZone;
	/**
	 * Built once in formatDate and then reused, so later changes to the pattern, time zone or
	 * locale do not reach it.
	 */
	private SimpleDateFormat dateFormat;
	private String locale;

	/**
	 * Builds a rich-text label through VMTextList: the metric value first, then for each dimension
	 * a '-', the field name, ':' and the value wrapped as data text. When metricFieldType is
	 * integer or real the metric value is parsed as a number, so a non-numeric entry then throws
	 * NumberFormatException.
	 */
	public String getFullLabel(String id) {
		if (id == null || id.isEmpty()) {
			return id;
		}

		String[] id_array = id.split(CONNECT_STRING);
		if (id_array.length == 0) {
			return id;
		}

		VMTextList vmTextList = new VMTextList();
		String metricValue = metrics.get(Integer.parseInt(id_array[id_array.length - 1]));
		Field_Storage storage = getMetricFieldType();
		if (storage == Field_Storage.integer) {
			vmTextList.add(new NumericText(Integer.valueOf(Integer.parseInt(metricValue))));
		} else if (storage == Field_Storage.real) {
			vmTextList.add(new NumericText(Double.valueOf(Double.parseDouble(metricValue))));
		} else {
			vmTextList.add(new StringText(metricValue));
		}

		// Every part before the last is a dimension code, and its position selects the dimension
		// name.
		for (int index = 0; index < id_array.length - 1; ++index) {
			vmTextList.add(new StringText(CONNECT_STRING));
			String dimFieldName = dimFieldNames.get(index);
			String dimValueName = dimensionsMap.get(dimFieldName).get(Integer.parseInt(id_array[index]));

			vmTextList.add(new StringText(dimFieldName, true));
			vmTextList.add(new StringText(INNER_FIELD_CONNECT_STRING, true));

			storage = dimensionsTypeMap.get(dimFieldName);
			if (storage == Field_Storage.integer) {
				vmTextList.add(new NumericDataText(dimValueName, dimFieldName, 10));
			} else if (storage == Field_Storage.real) {
				vmTextList.add(new NumericDataText(dimValueName, dimFieldName, 10));
			} else {
				vmTextList.add(new StringDataText(dimValueName, dimFieldName, 10));
			}
		}
		return vmTextList.toString();
	}

	/**
	 * With isEncoded false, the values are turned into index codes through toEncodedName; with it
	 * true, the entries are joined with '-' as given, and a null or empty list gives null.
	 */
	public String toTimeSeries(List<String> fieldList) {
		if (!isEncoded) {
			return toEncodedName(fieldList);
		} else {
			if (fieldList == null || fieldList.isEmpty()) {
				return null;
			}

			StringBuilder builder = new StringBuilder();
			Iterator<String> field_iter = fieldList.iterator();
			while (field_iter.hasNext()) {
				builder.append(field_iter.next());
				if (field_iter.hasNext()) {
					builder.append(CONNECT_STRING);
				}
			}
			return builder.toString();
		}
	}

	/**
	 * Decodes an id into its plain values and escapes the result. Example: dimFieldNames [region,
	 * product], region values [east, west], product values [a, b], metrics [sales, cost]; id
	 * "1-0-1" reads region 1 = west, product 0 = a, then metric 1 = cost, giving "west-a-cost"
	 * before escaping.
	 */
	public String getLabel(String id) {
		if (id == null || id.isEmpty()) {
			return id;
		}

		StringBuilder builder = new StringBuilder();

		String[] id_array = id.split(CONNECT_STRING);
		if (id_array.length == 0) {
			return id;
		}

		for (int index = 0; index < id_array.length; ++index) {
			// Only the last part indexes metrics, and it gets no trailing '-'.
			if (index == id_array.length - 1) {
				builder.append(metrics.get(Integer.parseInt(id_array[index])));
			} else {
				builder.append(dimensionsMap.get(dimFieldNames.get(index)).get(Integer.parseInt(id_array[index])));
				builder.append(CONNECT_STRING);
			}
		}
		return StringUtils.escapeChars(builder.toString());
	}

	/**
	 * Reverses getLabel: fieldNameList holds one value per dimension in dimFieldNames order, plus
	 * the metric value as its last entry. With the lists from getLabel, [west, a, cost] becomes
	 * "1-0-1". A value that is not found contributes -1. Returns null until both dimFieldNames and
	 * metrics are set.
	 */
	public String toEncodedName(List<String> fieldNameList) {
		if (dimFieldNames == null || metrics == null) {
			return null;
		}

		StringBuilder builder = new StringBuilder();

		for (int i = 0; i < dimFieldNames.size(); ++i) {
			String fieldName = dimFieldNames.get(i);
			List<String> dimNames = dimensionsMap.get(fieldName);
			Field_Storage field_type = dimensionsTypeMap.get(fieldName);
			builder.append(getIndexByType(dimNames, fieldNameList.get(i), field_type));
			builder.append(CONNECT_STRING);
		}
		builder.append(getIndexByType(metrics, fieldNameList.get(fieldNameList.size() - 1), metricFieldType));
		return builder.toString();
	}

	/**
	 * Finds the position of fieldVal, comparing in the field's storage type. Integer and real
	 * values are compared after parsing, so "07" matches "7" and "1.0" matches "1"; the other
	 * storages use exact string equality. An empty list gives -1 without parsing anything.
	 */
	private Integer getIndexByType(List<String> fieldValues, String fieldVal, Field_Storage field_type) {
		if (fieldValues.isEmpty()) {
			return -1;
		}
		switch (field_type) {
		case integer: {
			Integer val = Integer.parseInt(fieldVal);
			for (int i = 0; i < fieldValues.size(); ++i) {
				Integer temp = Integer.parseInt(fieldValues.get(i));
				if (temp.equals(val)) {
					return i;
				}
			}
			return -1;
		}
		case real: {
			Double valLong = Double.parseDouble(fieldVal);
			for (int i = 0; i < fieldValues.size(); ++i) {
				Double temp = Double.parseDouble(fieldValues.get(i));
				// Double.equals compares bit patterns, so 0.0 and -0.0 do not match while two NaN
				// values do.
				if (temp.equals(valLong)) {
					return i;
				}
			}
			return -1;
		}
		case currency:
		case date:
		case string:
		case time:
		case timestamp:
		case unknown:
			return fieldValues.indexOf(fieldVal);

		default:
			return -1;
		}
	}

	public String getValuesFieldName() {
		return valuesFieldName;
	}

	public void setValuesFieldName(String valueFieldName) {
		this.valuesFieldName = valueFieldName;
	}

	public String getDateTimeFormat() {
		return dateTimeFormat;
	}

	public void setDateTimeFormat(String dateTimeFormat) {
		this.dateTimeFormat = dateTimeFormat;
	}

	/**
	 * Only the exact setting "date" gives day precision; any other value, including an empty one,
	 * gives second precision.
	 */
	public DateFormat getDateFormat() {
		String format = getDateTimeFormat();
		if (format.equals("date")) {
			return DateFormat.Days;
		}
		return DateFormat.Senconds;
	}

	public List<String> getMetricFieldNames() {
		return metrics;
	}

	public void setMetricFieldNames(List<String> freqFieldNames) {
		this.metrics = freqFieldNames;
	}

	public Map<String, List<String>> getDimensions() {
		return dimensionsMap;
	}

	public void setDimsions(Map<String, List<String>> dimsions) {
		this.dimensionsMap = dimsions;
	}

	public List<String> getDimFieldNames() {
		return dimFieldNames;
	}

	public void setDimFieldNames(List<String> dimFieldNames) {
		this.dimFieldNames = dimFieldNames;
	}

	public String getTimeField() {
		return timeField;
	}

	public void setTimeField(String timeField) {
		this.timeField = timeField;
	}

	public boolean isNonStdTime() {
		return isNonStdTime;
	}

	public void setNonStdTime(boolean isNonStdTime) {
		this.isNonStdTime = isNonStdTime;
	}

	public List<String> getCycleFieldList() {
		return cycleFieldList;
	}

	public void setCycleFieldList(List<String> cycleFieldList) {
		this.cycleFieldList = cycleFieldList;
	}

	public String getPeriodField() {
		return periodField;
	}

	public void setPeriodField(String periodField) {
		this.periodField = periodField;
	}

	public boolean isEncoded() {
		return isEncoded;
	}

	public void setEncoded(boolean isEncoded) {
		this.isEncoded = isEncoded;
	}

	public String getDateTimePattern() {
		if (this.dateTimePattern == null) {
			return "yyyy-MM-dd HH:mm:ss";
		}
		return dateTimePattern;
	}

	public void setDateTimePattern(String dateTimePattern) {
		this.dateTimePattern = dateTimePattern;
	}

	public String getTimeZone() {
		// Without a set zone, the JVM's default zone id is used when the formatter is built.
		if (this.timeZone == null) {
			return TimeZone.getDefault().getID();
		}
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	/**
	 * Formats epoch milliseconds; SimpleDateFormat.format accepts the boxed long as a Number.
	 */
	@Deprecated
	public String formatDate(long val) {
		log.debug("The input data val is " + val);
		if (dateFormat == null) {
			if (locale == null || locale.isEmpty()) {
				dateFormat = new SimpleDateFormat(getDateTimePattern());
			} else {
				// A locale such as "en_US" splits into language and country; any other shape falls
				// back to the default locale.
				String[] loc_infos = locale.split("_");
				assert (loc_infos.length == 2);
				if (loc_infos == null || loc_infos.length != 2) {
					dateFormat = new SimpleDateFormat(getDateTimePattern());
				} else {
					dateFormat = new SimpleDateFormat(getDateTimePattern(), new Locale(loc_infos[0], loc_infos[1]));
				}
			}
			// The zone is applied only here, while the cached formatter is being built.
			dateFormat.setTimeZone(TimeZone.getTimeZone(getTimeZone()));
		}

		return dateFormat.format(val);
	}

	public void setLocale(String clientLocale) {
		locale = clientLocale;
	}

	public String getLocale() {
		return locale;
	}

	public String getMetricFieldName() {
		return metricFieldName;
	}

	public void setMetricFieldName(String metricFieldName) {
		this.metricFieldName = metricFieldName;
	}

	public Field_Storage getMetricFieldType() {
		return metricFieldType;
	}

	public void setMetricFieldType(Field_Storage metricFieldType) {
		this.metricFieldType = metricFieldType;
	}

	public Map<String, Field_Storage> getDimensionsTypeMap() {
		return dimensionsTypeMap;
	}

	public void setDimensionsTypeMap(Map<String, Field_Storage> dimensionsTypeMap) {
		this.dimensionsTypeMap = dimensionsTypeMap;
	}

	public boolean isEncodedSeriesID() {
		return encodedSeriesID;
	}

	public void setEncodedSeriesID(boolean encodedSeriesID) {
		this.encodedSeriesID = encodedSeriesID;
	}
	
	public Integer getMaxLag() {
		return maxLag;
	}
	
	public void setMaxLag(Integer maxLag) {
		this.maxLag = maxLag;
	}

}
