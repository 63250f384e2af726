/*
 * Static helpers that move ACSerializable objects to and from bytes. The first readObject creates
 * an instance through its no-argument constructor and fills it from a DataInput. The second
 * unwraps the opaque byte buffer in a record's first field and passes it to the first.
 * generateSharedData does the reverse: it writes an object into memory and pairs the bytes with a
 * name. addToMap and getKeyedResult guard keyed result maps against duplicate keys and pick out a
 * lone entry.
 */
package com.qualara.ac.smartreports.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.functional.Tuple2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SRUtility {
	private final static Logger log = LogManager.getLogger(SRUtility.class);

	/**
	 * The instance is made by reflection, so clazz needs an accessible no-argument constructor.
	 * Each checked failure, whether reflective or I/O, is rethrown as an ACException carrying the
	 * serialization message.
	 */
	public static ACSerializable readObject(Class<? extends ACSerializable> clazz, DataInput dataInput) {
		ACSerializable result = null;
		
		try {
			result =  clazz.newInstance();
			result.readObject(dataInput);
			return result;
		} catch (IOException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		} catch (InstantiationException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		} catch (IllegalAccessException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		}
	}

	/**
	 * Only field 0 is examined. Any data type other than OPAQUE ends in a serialization
	 * ACException, never a null return.
	 */
	public static ACSerializable readObject(Class<? extends ACSerializable> clazz, Record record) {
		ACSerializable result = null;
		DataVal val = record.getField(0);
		if (DataVal.DataType.OPAQUE == val.getDataType()) {
			ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
			if (log.isDebugEnabled()) {
				log.debug("Buffer size of " + clazz.getSimpleName() + "in reducer: " + byteBuff.array().length);
			}
			// The stream is built over the buffer's whole backing array, whatever its position and
			// limit.
			ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
			DataInput dataInput = new DataInputStream(inStream);
			result = readObject(clazz, dataInput);
			return result;
		}

		throw new ACException(ACMessages.SERIALIZATION_ERROR);
	}

	/**
	 * A second put for an existing key throws instead of overwriting. A key already mapped to null
	 * still counts as present for containsKey.
	 */
	public static void addToMap(Map<String, ACSerializable> map, String key, ACSerializable value) {
		if (map.containsKey(key)) {
			throw new ACException(ACMessages.INTERNAL_ERROR, "Duplicated key is found");
		}

		map.put(key, value);
	}

	public static ACSerializable getKeyedResult(Map<String, ACSerializable> map) {
		ACSerializable result = null;
		
		// A value is returned only when the map holds exactly one entry; empty or multi-entry maps
		// give null. The loop therefore runs exactly once when it runs.
		if (map.size() == 1) {
			for (Map.Entry<String, ACSerializable> entry : map.entrySet()) {
				result = entry.getValue();
			}
		}
		
		return result;
	}
	
	/**
	 * The object is serialized into memory and the bytes are wrapped in a new input stream, so the
	 * caller reads from the first byte. An I/O failure while writing becomes an ACException.
	 */
	public static Tuple2<String, InputStream> generateSharedData(String name, ACSerializable data) {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		DataOutput dataOutput = new DataOutputStream(outStream);
		try {
			data.writeObject(dataOutput);
		} catch (IOException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		}

		ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
		return new Tuple2<>(name, inStream);
	}
}
