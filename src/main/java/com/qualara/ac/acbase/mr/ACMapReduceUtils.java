/*
 * Static helpers for passing data to and from MapReduce jobs: serializing an object into an
 * in-memory stream paired with a name, wrapping one result in a map, and reading an integer
 * setting from Properties.
 */
package com.qualara.ac.acbase.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.utilities.functional.Tuple2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ACMapReduceUtils {

	public static Tuple2<String, InputStream> generateSharedData(String name, ACSerializable data) {
		// The object is written fully into memory and its bytes exposed as a fresh stream; null
		// data gives an empty stream.
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		DataOutput dataOutput = new DataOutputStream(outStream);
		try {
			if ( data != null ) {
				data.writeObject(dataOutput);
			}
		}
		catch (IOException e) {
			//|========The error is the [data] cannot be written to the [outStream]========|
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
		ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
		return new Tuple2<String, InputStream>(name, inStream);
	}

	/**
	 * create serialization results for Hadoop, will always has only one.
	 * @param name
	 * @param serResult
	 * @return
	 */
	public static Map<String, ACSerializable> createResults(String name, ACSerializable serResult) {
		Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();
		result.put(name, serResult);
		return result;
	}
	
	public static Integer getIntProperty(String name, Properties prop) {
		Integer result = null;
		
		if ( prop != null ) {
			Object value = prop.get(name);
			if ( value != null ) {
				// Uses Hashtable get, so entries only in the Properties defaults are not seen. A
				// Number is truncated by intValue (2.7 gives 2), a String like "12" is parsed and
				// a malformed one throws NumberFormatException, and any other type yields null.
				if ( value instanceof Number ) {
					result = ((Number)value).intValue();
				}
				else if ( value instanceof String ) {
					result = Integer.parseInt((String)value);
				}
			}
		}
		
		return result;
	}
}
