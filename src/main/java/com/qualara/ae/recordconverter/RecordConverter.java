package com.qualara.ae.recordconverter;

import com.qualara.ae.dataconverter.ConverterConfiguration;
import com.qualara.ae.dataconverter.DataConverter;
import com.qualara.ae.dataconverter.InputFormat;
import com.qualara.ae.valueconverter.ValueConverter;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;

import java.util.Arrays;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Turns the records a parser reads into records of the data model the reader is asked for: each
 * field of the target model takes the parser's field of the same name (or, without a parser
 * model, the field at the same position) and its value is converted to the target storage by a
 * data converter set up from the reader's converter settings (the field's input formats, else
 * the default format of its storage). A value that cannot be converted becomes a missing value
 * and counts as a read error.
 */
public class RecordConverter {

	private static final Logger log = Logger.getLogger(RecordConverter.class);

	private final DataModel target;
	private final int[] sourcePos;
	private final DataConverter[] converters;
	private long totalReadErrors = 0;

	/**
	 * @param target the data model of the records to give; null, or a model with no fields (as the
	 *            zipped result channels of the components declare), gives the records as read
	 * @param parserModel the data model of the parser's records, null when the parser has none
	 * @param props the converter settings of the reader (the "converter" part of its input
	 *            specification)
	 */
	public RecordConverter(DataModel target, DataModel parserModel, Properties props) {
		// A model without fields passes records through, the same as null.
		this.target = target == null || target.getFields().getNumberOfFields() == 0 ? null : target;
		if (this.target == null) {
			sourcePos = null;
			converters = null;
			return;
		}
		Fields fields = target.getFields();
		sourcePos = new int[fields.getNumberOfFields()];
		converters = new DataConverter[sourcePos.length];
		ConverterConfiguration config = new ConverterConfiguration(props);
		for (int i = 0; i < sourcePos.length; i++) {
			// Each field gets its own converter, since input formats differ per field.
			converters[i] = new DataConverter(converterProps(props, config, fields.getField(i)));
			if (parserModel == null) {
				// Without a parser model, fields match by position: target field 2 takes source
				// value 2.
				sourcePos[i] = i;
			} else {
				Integer pos = parserModel.getFields().getFieldPos(fields.getField(i).getName());
				// -1 marks a target field the parser lacks; process gives it a missing value.
				sourcePos[i] = pos == null ? -1 : pos;
			}
		}
	}

	/**
	 * The number of values that could not be converted so far.
	 */
	public long getTotalReadErrors() {
		return totalReadErrors;
	}

	public Record process(Record in) {
		if (target == null) {
			return in;
		}
		DataVal[] vals = new DataVal[sourcePos.length];
		for (int i = 0; i < vals.length; i++) {
			Field field = target.getFields().getField(i);
			int pos = sourcePos[i];
			// A record shorter than the model yields missing values instead of an index error.
			DataVal value = (pos >= 0 && pos < in.getNumFields()) ? in.getField(pos) : null;
			vals[i] = convert(value, field, converters[i]);
		}
		return new RecordBinary.ArrayRecord(vals);
	}

	/**
	 * The settings of the field's value converter: the reader's, with the field's own input
	 * format (its formats and separators) or else the default format of the field's storage.
	 */
	private static Properties converterProps(Properties props, ConverterConfiguration config, Field field) {
		Properties p = new Properties();
		// Copied so that one field's settings never reach another field or the caller's
		// properties.
		p.putAll(props);
		ValueConverter.Property.TIME_ZONE.put(p, config.getTimeZone());
		InputFormat format = config.getInputFormats().get(field.getName());
		if (format != null) {
			// A field's own input format wins over the default for its storage.
			ValueConverter.Property.FORMATS.put(p, Arrays.asList(format.getFormats()));
			ValueConverter.Property.DECIMAL_SEPARATOR.put(p, format.getDecimalSeparator());
			ValueConverter.Property.GROUPING_SEPARATOR.put(p, format.getGroupingSeparator());
			ValueConverter.Property.GROUPING_USED.put(p, format.getGroupingUsed());
		} else if (field.getStorage() == Storage.DATE) {
			ValueConverter.Property.FORMATS.put(p, list(config.getDefaultDateFormat()));
		} else if (field.getStorage() == Storage.TIME) {
			ValueConverter.Property.FORMATS.put(p, list(config.getDefaultTimeFormat()));
		} else if (field.getStorage() == Storage.TIMESTAMP) {
			ValueConverter.Property.FORMATS.put(p, list(config.getDefaultTimestampFormat()));
		}
		return p;
	}

	private static java.util.List<String> list(String format) {
		// A missing default format stays null rather than becoming a list holding null.
		return format == null ? null : Arrays.asList(format);
	}

	private DataVal convert(DataVal value, Field field, DataConverter converter) {
		Storage storage = field.getStorage();
		if (value == null || value.isNull()) {
			return makeNull(storage, field.getStructure());
		}
		// With no storage to convert to, the value passes as read.
		if (storage == null || storage == Storage.UNKNOWN) {
			return value;
		}
		try {
			// a number read for a date, time or timestamp is its days or seconds
			if ((value instanceof IntVal || value instanceof RealVal)
					&& (storage == Storage.DATE || storage == Storage.TIME || storage == Storage.TIMESTAMP)) {
				double d = value instanceof IntVal ? ((IntVal) value).getVal() : ((RealVal) value).getVal();
				return storage == Storage.DATE ? new DateVal(d) : storage == Storage.TIME ? new TimeVal(d) : new TimestampVal(d);
			}
			// A field without a structure is converted as primitive.
			return converter.convertValue(value, storage, field.getStructure() == null ? Structure.PRIMITIVE : field.getStructure());
		} catch (RuntimeException e) {
			totalReadErrors++;
			// The level is checked first to skip building the message when debug is off.
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Value " + value + " of field " + field.getName() + " is not " + storage);
			}
			return makeNull(storage, field.getStructure());
		}
	}

	private static DataVal makeNull(Storage storage, Structure structure) {
		// A list field gets a list null whatever its storage.
		if (structure == Structure.LIST) {
			return ListVal.makeNull();
		}
		// A switch on a null enum throws NullPointerException, hence this check first.
		if (storage == null) {
			return StringVal.makeNull();
		}
		switch (storage) {
		case INT:
			return IntVal.makeNull();
		case REAL:
			return RealVal.makeNull();
		case DATE:
			return DateVal.makeNull();
		case TIME:
			return TimeVal.makeNull();
		case TIMESTAMP:
			return TimestampVal.makeNull();
		default:
			return StringVal.makeNull();
		}
	}
}
