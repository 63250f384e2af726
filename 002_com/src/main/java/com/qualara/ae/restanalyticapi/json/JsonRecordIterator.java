/*
 * Parses a JSON array of arrays from a Reader into records and iterates over them. The constructor
 * reads the whole input at once and wraps each inner array in a Record whose fields are converted
 * to DataVal each time getField is called. hasNext, next and remove then delegate to an iterator
 * over that in-memory list.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class JsonRecordIterator implements Iterator<Record> {

	private static final Logger log = Logger.getLogger(JsonRecordIterator.class);
	List<Record> recordList = new LinkedList<Record>();
	Iterator<Record> it = null;
	private int count;
	
	public JsonRecordIterator(Reader reader) {
		deflate(reader);
		it = recordList.iterator();
	}

	/**
	 * Get the number of records to be read
	 * @return the number of records
	 */
	public int getCount(){
		return count;
	}
	
	/**
	 * Deserializes the records array into a list of records. The field
	 * of the record may be simple or can be an array
	 */
	private void deflate(Reader reader) {
		
		try {
			JsonDeflater recordsArrayDeflater = new JsonDeflater();
			final JArray recordsArray = recordsArrayDeflater.deflateArray(reader);
			// Set once to the size of the outer array, so a body like [[1,"a"],[2,"b"]] gives 2;
			// remove does not lower it.
			count = recordsArray.getSize();			
			for (int i = 0; i < count; ++i) {
				final JArray fieldsArray = recordsArray.getArray(i);
				
				// Each record keeps its own inner JArray and builds a new DataVal on every
				// getField call.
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
			if(log.isEnabledFor(Level.ERROR)) {
				log.error("Fail to deserialize Json records");
			}
			// Only an IOException from reading or parsing becomes this invalid-body error, and the
			// cause is not attached.
			throw new LocException(ApplicationCode.HTTP_INVALID_BODY, new Object[0]);
		}
	}
	
	private DataVal arrayValToDataVal(JArray fieldsArray, int pos) {
		if (fieldsArray.isNull(pos))
			return null;
		// The order of these checks decides the type. A value that getDouble accepts becomes a
		// RealVal before getLong is tried, and a boolean becomes IntVal 1 or 0.
		Double d = fieldsArray.getDouble(pos);
		if (null != d)
			return new RealVal(d);		
		Long l = fieldsArray.getLong(pos);
		if (null != l)
			return new IntVal(l);
		Boolean b = fieldsArray.getBool(pos);
		if (null != b)
			return new IntVal(b ? 1 : 0);
		JArray arr = fieldsArray.getArray(pos);
		if (null != arr)
			return arrayValToDataVal(arr);
		return new StringVal(fieldsArray.getString(pos));
	}
	
	/**
	 * The list type is taken from the first non-null element only. An empty array leaves both
	 * types null.
	 */
	private DataVal arrayValToDataVal(JArray array) {
		int len = array.getSize();
		DataVal.DataType subDataType = null;
		DataVal.DataType primitiveDataType = null;
		List<DataVal> list = new ArrayList<DataVal>();
		for (int i = 0; i < len; ++i) {
			DataVal elem = arrayValToDataVal(array, i);
			if (null == subDataType && null != elem) {
				subDataType = elem.getDataType();
				// A nested list passes its own primitive type upward. For [["x"]] the outer list's
				// sub type is the inner list's type, and its primitive type is the string's type.
				if (elem instanceof ListVal)
					primitiveDataType = ((ListVal)elem).getPrimitiveType();
				else
					primitiveDataType = subDataType;
			}
			// Null elements are kept, so each list position matches the JSON array.
			list.add(elem);
		}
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
		it.remove();
		
	}

}
