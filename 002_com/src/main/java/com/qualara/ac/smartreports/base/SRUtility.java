/*
 * Turns ACSerializable objects into bytes and back so they can be passed between job stages.
 * Reading creates an instance through the class's no-argument constructor and lets it fill itself
 * from a DataInput. The Record variant first unwraps the bytes held in the record's first field,
 * which must be opaque. generateSharedData does the reverse, writing an object into memory and
 * returning it as a named input stream. Two map helpers keep keyed results unique and pull out the
 * value when only one key is present.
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

import org.apache.log4j.Logger;

/**
 * Miscellaneous utilities.
 */
public class SRUtility {

    private static final Logger log = Logger.getLogger(SRUtility.class);

    // Deserialization utilities

    public static ACSerializable readObject(Class<? extends ACSerializable> clazz, DataInput dataInput) {
        ACSerializable result = null;
        try {
            // Needs an accessible no-argument constructor. Instantiation, access and read failures
            // are each rethrown as ACException with SERIALIZATION_ERROR, so callers handle one
            // unchecked type.
            result = clazz.newInstance();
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

    public static ACSerializable readObject(Class<? extends ACSerializable> clazz, Record record) {
        ACSerializable result = null;

        // Only the first field is read
        DataVal val = record.getField(0);
        DataVal.DataType type = val.getDataType();
        // Any type other than OPAQUE throws rather than returning null.
        if (type == DataVal.DataType.OPAQUE) {
            ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
            if (log.isDebugEnabled()) {
                log.debug("Buffer size of " + clazz.getSimpleName() + "in reducer: " + byteBuff.array().length);
            }
            // The stream reads the buffer's whole backing array, whose length is the one logged
            // above.
            ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
            DataInput dataInput = new DataInputStream(inStream);
            result = readObject(clazz, dataInput);
        } else {
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }
        return result;
    }

    public static void addToMap(Map<String, ACSerializable> map, String key, ACSerializable value) {
        // check duplicate key
        if (map.containsKey(key)) {
            throw new ACException(ACMessages.INTERNAL_ERROR, "Duplicated key is found");
        } else {
            map.put(key, value);
        }
    }

    /**
     * If the map has exactly one key, return the object with this
     * one key, otherwise, return null
     * 
     * @param map  map with a single key
     * @return     object with the single key
     */
    public static ACSerializable getKeyedResult(Map<String, ACSerializable> map) {
        ACSerializable result = null;
        // An empty map, or one with two or more entries, gives null, as does a single entry whose
        // value is null.
        if (map.size() == 1) {
            for (Map.Entry<String, ACSerializable> entry : map.entrySet()) {
                // the map has only one entry
                result = entry.getValue();
            }
        }
        return result;
    }

    // Serialization utilities

    public static Tuple2<String, InputStream> generateSharedData(String name, ACSerializable data) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        DataOutput dataOutput = new DataOutputStream(outStream);
        try {
            // DataOutputStream passes each write straight to the byte array stream, so toByteArray
            // below sees every byte without a flush. The copy it returns is wrapped in a new
            // stream that starts reading at offset zero.
            data.writeObject(dataOutput);
        } catch (IOException e) {
            throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
        }
        ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
        return new Tuple2<String, InputStream>(name, inStream);

    }
}
