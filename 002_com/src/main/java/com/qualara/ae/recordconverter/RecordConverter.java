package com.qualara.ae.recordconverter;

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

import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Turns the records a parser reads into records of the data model the reader is asked for: each
 * field of the target model takes the parser's field of the same name (or, without a parser
 * model, the field at the same position) and its value is converted to the target storage. A
 * value that cannot be converted becomes a missing value and counts as a read error.
 */
public class RecordConverter {

	private static final Logger log = Logger.getLogger(RecordConverter.class);

	private final DataModel target;
	private final int[] sourcePos;
	private long totalReadErrors = 0;

	/**
	 * @param target the data model of the records to give; null, or a model with no fields (as the
	 *            zipped result channels of the components declare), gives the records as read
	 * @param parserModel the data model of the parser's records, null when the parser has none
	 * @param props the converter settings of the reader; the conversions here take none
	 */
	public RecordConverter(DataModel target, DataModel parserModel, Properties props) {
		this.target = target == null || target.getFields().getNumberOfFields() == 0 ? null : target;
		if (this.target == null) {
			sourcePos = null;
			return;
		}
		Fields fields = target.getFields();
		sourcePos = new int[fields.getNumberOfFields()];
		for (int i = 0; i < sourcePos.length; i++) {
			if (parserModel == null) {
				sourcePos[i] = i;
			} else {
				Integer pos = parserModel.getFields().getFieldPos(fields.getField(i).getName());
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
			DataVal value = (pos >= 0 && pos < in.getNumFields()) ? in.getField(pos) : null;
			vals[i] = convert(value, field);
		}
		return new RecordBinary.ArrayRecord(vals);
	}

	private DataVal convert(DataVal value, Field field) {
		Storage storage = field.getStorage();
		if (value == null || value.isNull()) {
			return makeNull(storage, field.getStructure());
		}
		if (field.getStructure() == Structure.LIST || value instanceof ListVal
				|| storage == null || storage == Storage.UNKNOWN) {
			return value;
		}
		try {
			switch (storage) {
			case STRING:
				return value instanceof StringVal ? value : new StringVal(text(value));
			case INT:
				if (value instanceof IntVal) {
					return value;
				}
				if (value instanceof RealVal) {
					return new IntVal(Math.round(((RealVal) value).getVal()));
				}
				return new IntVal(Long.parseLong(text(value).trim()));
			default:
				double d = value instanceof IntVal ? ((IntVal) value).getVal()
						: value instanceof RealVal ? ((RealVal) value).getVal()
						: Double.parseDouble(text(value).trim());
				switch (storage) {
				case DATE:
					return new DateVal(d);
				case TIME:
					return new TimeVal(d);
				case TIMESTAMP:
					return new TimestampVal(d);
				default:
					return new RealVal(d);
				}
			}
		} catch (NumberFormatException e) {
			totalReadErrors++;
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Value " + value + " of field " + field.getName() + " is not " + storage);
			}
			return makeNull(storage, field.getStructure());
		}
	}

	private static String text(DataVal value) {
		return String.valueOf(value.getUnderlyingValue());
	}

	private static DataVal makeNull(Storage storage, Structure structure) {
		if (structure == Structure.LIST) {
			return ListVal.makeNull();
		}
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
