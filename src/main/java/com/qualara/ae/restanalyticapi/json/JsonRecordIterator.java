/*
 * Parses a JSON array of arrays from a reader into records and iterates over them. The constructor
 * reads the whole input and turns each inner array into a record. A record converts its fields
 * from JSON values to data values each time getField is called. hasNext, next and remove delegate
 * to an iterator over that list. A read failure raises a LocException with HTTP_INVALID_BODY in
 * place of the IOException.
 */
package com.qualara.ae.restanalyticapi.json;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.json.JArray;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JsonRecordIterator implements Iterator<Record> {

	private static final Logger log = LogManager.getLogger(JsonRecordIterator.class);

	List<Record> recordList = new LinkedList<>();
	Iterator<Record> it = null;
	private int count;

	public JsonRecordIterator(Reader reader) {
		deflate(reader);
		// The iterator is created only after parsing fills the list.
		it = recordList.iterator();
	}

	public int getCount() {
		return count;
	}

	private void deflate(Reader reader) {
		try {
			JsonDeflater recordsArrayDeflater = new JsonDeflater();
			JArray recordsArray = recordsArrayDeflater.deflateArray(reader);
			// count is the number of records parsed and does not change as the iterator advances.
			count = recordsArray.getSize();
			for (int i = 0; i < count; i++) {
				JArray fieldsArray = recordsArray.getArray(i);
				// Each record keeps its parsed fieldsArray and converts fields on demand;
				// fieldsArray is effectively final, so the anonymous class can capture it.
				recordList.add(new Record() {
					@Override
					public DataVal getField(int pos) {
						DataVal v = arrayValToDataVal(fieldsArray, pos);
						return v;
					}

					@Override
					public int getNumFields() {
						return fieldsArray.getSize();
					}
				});
			}
		} catch (IOException ioEx) {
			if (log.isEnabled(Level.ERROR))
				log.error("Fail to deserialize Json records");
			throw new LocException(ApplicationCode.HTTP_INVALID_BODY);
		}
	}

	/**
	 * Tries the types in a fixed order: double, long, boolean, array, then string. A value that
	 * getDouble accepts never reaches the long check. Booleans become IntVal 1 or 0, and arrays
	 * become lists.
	 */
	private DataVal arrayValToDataVal(JArray fieldsArray, int pos) {
		// A JSON null gives a Java null rather than a DataVal, so callers of getField must allow
		// for null.
		if (fieldsArray.isNull(pos))
			return null;
		Double d = fieldsArray.getDouble(pos);
		if (d != null)
			return new RealVal(d);
		Long l = fieldsArray.getLong(pos);
		if (l != null)
			return new IntVal(l);
		Boolean b = fieldsArray.getBool(pos);
		if (b != null)
			return new IntVal(b ? 1 : 0);
		JArray arr = fieldsArray.getArray(pos);
		if (arr != null)
			return arrayValToDataVal(arr);
		return new StringVal(fieldsArray.getString(pos));
	}

	/**
	 * Element type is taken from the first non-null element only; an empty array gives a ListVal with null
	 * types.
	 */
	private DataVal arrayValToDataVal(JArray array) {
		int len = array.getSize();
		DataVal.DataType subDataType = null;
		DataVal.DataType primitiveDataType = null;
		List<DataVal> list = new ArrayList<>();
		for (int i = 0; i < len; i++) {
			DataVal elem = arrayValToDataVal(array, i);
			if (subDataType == null && elem != null) {
				// Null elements (JSON null) are skipped when taking the element type.
				subDataType = elem.getDataType();
				if (elem instanceof ListVal)
					primitiveDataType = ((ListVal) elem).getPrimitiveType();
				else
					primitiveDataType = subDataType;
			}
			list.add(elem);
		}
		// For example, [null, 3.5] takes its element type from 3.5, and a list of lists takes its
		// primitive type from the first non-null inner list.
		return new ListVal(subDataType, primitiveDataType, list);
	}
	
	@Override
	public boolean hasNext() {
		return it.hasNext();
	}

	@Override
	public Record next() {
		return it.next();
	}

	@Override
	public void remove() {
		// Deletes the record from the backing list; count is not updated.
		it.remove();
	}
}
