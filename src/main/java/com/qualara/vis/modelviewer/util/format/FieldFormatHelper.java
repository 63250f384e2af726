package com.qualara.vis.modelviewer.util.format;

import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.datamodel.common.DATATYPE;
import com.qualara.vis.modelviewer.datamodel.common.DataField;
import com.qualara.vis.modelviewer.datamodel.common.Field;
import com.qualara.vis.modelviewer.datamodel.statxml.cf.CFXMLConstants.FieldStorageType;
import com.qualara.vis.modelviewer.datamodel.statxml.cf.datamodel.OutputValueFormat;
import com.qualara.vis.specification.format.DateTimeType;
import com.qualara.vis.specification.format.FormatSpecification;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes the values of the fields of a data model: into graph sources (dates as milliseconds)
 * and into tables (numbers in the output locale with the field's decimals).
 */
@Copyright
public class FieldFormatHelper {

	private final DataModel dataModel;

	public FieldFormatHelper(DataModel dataModel) {
		this.dataModel = dataModel;
	}

	/** The kind of date or time the field holds; null for other fields. */
	public DateTimeType getDateTimeType(String fieldName) {
		Field field = dataModel.getField(fieldName);
		// Unknown field names give null, so their values pass through unchanged.
		if (field == null) {
			return null;
		}
		// Mapped through the storage type, so DATE_TIME becomes DATETIME and every other type
		// gives null.
		switch (dataTypeToStorage(field.getDataTypeAsObject())) {
		case DATE:
			return DateTimeType.DATE;
		case TIME:
			return DateTimeType.TIME;
		case TIMESTAMP:
			return DateTimeType.DATETIME;
		default:
			return null;
		}
	}

	/**
	 * A date or time value as milliseconds (UTC) for a graph source; the value unchanged when it
	 * is not one.
	 */
	public String formatGraphSource(String fieldName, String value) {
		DateTimeType type = getDateTimeType(fieldName);
		if (type == null || value == null) {
			return value;
		}
		// Example: DATE "1970-01-02" gives 86400000; TIME "01:00:00" is read on 1970-01-01 and
		// gives 3600000. parse may stop before the end of the text, so trailing characters are
		// ignored.
		String pattern = type == DateTimeType.DATE ? "yyyy-MM-dd"
				: type == DateTimeType.TIME ? "HH:mm:ss" : "yyyy-MM-dd'T'HH:mm:ss";
		// A new format on each call, since a SimpleDateFormat must not be shared between threads.
		// The English locale keeps parsing independent of the default locale.
		SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
		// UTC makes the milliseconds independent of the machine's time zone.
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {
			return String.valueOf(f.parse(value).getTime());
		} catch (ParseException e) {
			// Text that does not fit the pattern is passed through as it came.
			return value;
		}
	}

	/**
	 * A number in the output locale with the decimals of the field's format; other values
	 * unchanged.
	 */
	public String formatTableSource(String fieldName, String value) {
		Field field = dataModel.getField(fieldName);
		if (field == null || value == null) {
			return value;
		}
		FieldStorageType storage = dataTypeToStorage(field.getDataTypeAsObject());
		// Booleans count as integers here, through dataTypeToStorage.
		if (storage != FieldStorageType.INTEGER && storage != FieldStorageType.REAL) {
			return value;
		}
		double d;
		try {
			// Double.parseDouble also accepts forms such as "1e3", "NaN" and surrounding spaces.
			d = Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return value;
		}
		// Precedence: the StatXML model's format of the field, then the field's own format, then
		// the default for its storage.
		OutputValueFormat format = null;
		if (dataModel.getStatXML() != null) {
			format = dataModel.getStatXML().getDataModel().getFormatOfField(fieldName);
		}
		if (format == null && field instanceof DataField) {
			format = ((DataField) field).getFormat();
		}
		if (format == null) {
			format = getDefaultOutputValueFormat(storage);
		}
		NumberFormat nf = NumberFormat.getNumberInstance(dataModel.getOutputLocale());
		// Null decimals keep the locale's default fraction digits.
		if (format.getDecimals() != null) {
			// Example: 0 decimals turns "7.6" into "8" and, by HALF_EVEN rounding, "2.5" into "2".
			nf.setMinimumFractionDigits(format.getDecimals().intValue());
			nf.setMaximumFractionDigits(format.getDecimals().intValue());
		}
		return nf.format(d);
	}

	/** Integers without decimals, reals with three, dates and times as their kind. */
	public static OutputValueFormat getDefaultOutputValueFormat(FieldStorageType storage) {
		switch (storage) {
		case INTEGER:
			return new OutputValueFormat(null, Integer.valueOf(0));
		case REAL:
			return new OutputValueFormat(null, Integer.valueOf(3));
		case DATE:
			return new OutputValueFormat(DateTimeType.DATE, null);
		case TIME:
			return new OutputValueFormat(DateTimeType.TIME, null);
		case TIMESTAMP:
			return new OutputValueFormat(DateTimeType.DATETIME, null);
		default:
			// Strings and other storage types get neither a date kind nor decimals.
			return new OutputValueFormat(null, null);
		}
	}

	/**
	 * A format specification for the storage: the given output format, else the default one.
	 */
	public static FormatSpecification getDefaultFormatSpecification(FieldStorageType storage,
			OutputValueFormat format, Locale locale) {
		FormatSpecification fs = new FormatSpecification();
		(format != null ? format : getDefaultOutputValueFormat(storage)).configFormatSpecification(fs, locale);
		return fs;
	}

	public static FieldStorageType dataTypeToStorage(DATATYPE type) {
		// type must not be null, since a switch on null throws NullPointerException. Unlisted
		// types are stored as STRING.
		switch (type) {
		case INTEGER:
		case BOOLEAN:
			return FieldStorageType.INTEGER;
		case FLOAT:
		case DOUBLE:
			return FieldStorageType.REAL;
		case DATE:
			return FieldStorageType.DATE;
		case TIME:
			return FieldStorageType.TIME;
		case DATE_TIME:
			return FieldStorageType.TIMESTAMP;
		default:
			return FieldStorageType.STRING;
		}
	}
}
