/*
 * Serializes a data record to JSON as one array holding each field value in position order. write
 * walks the record's fields, pairing each with the model field at the same index when a data model
 * is given, and passes each value to writeVal, which recurses into list values. With a model
 * field, the field's storage type and depth decide how a value is written; without one, the
 * value's own data type decides. Date, time and timestamp values are held as reals and converted
 * through DateTimeHelper before writing.
 */
package com.qualara.ae.helpers;

import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataRecordMessages;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordException;
import com.qualara.datarecord.StringVal;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocMsg;

import java.io.Writer;

public class RecordJson {
	/**
	 * Write JSON serialization of data record to writer.
	 * 
	 * @param record
	 * @param dm 
	 * @param writer
	 */
	public static void write(final Record record, final DataModel dm,
			final Writer writer) {
		JsonWriter jsonWriter = new JsonWriter(writer, true);
		DateTimeHelper dtHelper = DateTimeHelper.getInstance();

		// write out a record as a JSON array
		jsonWriter.openArray();

		int numFields = record.getNumFields();
		// Stays null when no model is given, so every value is then written by its own data type.
		Fields fields = null;
		if (dm!= null) {
			fields = dm.getFields();
		}
		for (int i = 0; i < numFields; i++) {
			Field field = null;
			// Model field i is taken to describe record value i; the record's field count, not the
			// model's, bounds the loop.
			if (fields != null) {
				field = fields.getField(i);
			}
			DataVal dVal = record.getField(i);
			writeVal(dVal, field, jsonWriter, dtHelper, 0);
		}

		jsonWriter.closeArray();
	}

	/**
	 * Write single data value.
	 * 
	 * @param val
	 * @param field 
	 * @param writer
	 * @param dtHelper
	 * @param currentDepth
	 */
	private static void writeVal(DataVal val, Field field, JsonWriter writer,
			DateTimeHelper dtHelper, int currentDepth) {

		// A null value is written as JSON null whatever the field says, before any of the casts
		// below is reached.
		if (val.isNull()) {
			writer.value((Object) null);
			return;
		}
		if (field != null) {
			// Nested lists become arrays only while the nesting level is within the field's
			// declared depth, and the same field is passed down to each item with the level raised
			// by one. With depth 1, for example, a list at level 0 and a list inside it at level 1
			// both become arrays.
			if (val instanceof ListVal && currentDepth <= (field.getDepth())){
				writer.openArray();
				for (DataVal lValItem : (ListVal) val) {
					writeVal(lValItem, field, writer, dtHelper,
							currentDepth + 1);
				}
				writer.closeArray();
				return;
			}
			// The model's storage type, not the value's own data type, picks the cast and the
			// date-time conversion.
			switch (field.getStorage()) {
			case INT:
				writer.value(((IntVal) val).getVal());
				break;
			case REAL:
				writer.value(((RealVal) val).getVal());
				break;
			case STRING:
				writer.value(((StringVal) val).getVal());
				break;
			case DATE:
				writer.value(dtHelper.cfToDate(((RealVal) val).getVal()));
				break;
			case TIME:
				writer.value(dtHelper.cfToTime(((RealVal) val).getVal()));
				break;
			case TIMESTAMP:
				writer.value(dtHelper.cfToTimestamp(((RealVal) val).getVal()));
				break;
			default:
				throw new RecordException(new LocMsg(
						DataRecordMessages.UNKNOWN_TYPE));
			}
		
		}else{
			// Without a model field, lists are expanded as arrays at any nesting level.
			switch (val.getDataType()) {
			case INT:
				writer.value(((IntVal) val).getVal());
				break;
			case REAL:
				writer.value(((RealVal) val).getVal());
				break;
			case STRING:
				writer.value(((StringVal) val).getVal());
				break;
			case DATE:
				writer.value(dtHelper.cfToDate(((RealVal) val).getVal()));
				break;
			case TIME:
				writer.value(dtHelper.cfToTime(((RealVal) val).getVal()));
				break;
			case TIMESTAMP:
				writer.value(dtHelper.cfToTimestamp(((RealVal) val).getVal()));
				break;
			case LIST:
				writer.openArray();
				for (DataVal lValItem : (ListVal) val) {
					writeVal(lValItem, field, writer, dtHelper,
							currentDepth + 1);
				}
				writer.closeArray();
				break;
			default:
				throw new RecordException(new LocMsg(
						DataRecordMessages.UNKNOWN_TYPE));
			}

		}
	}
}
