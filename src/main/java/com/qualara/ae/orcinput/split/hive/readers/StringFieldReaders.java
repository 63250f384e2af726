/*
 * Builds readers for Hive string values. Only a primitive field stored as STRING gets a reader
 * that copies the text. A primitive field with any other storage gets the matching typed null
 * reader, so strings are never parsed into numbers or dates here. Lists get the list null reader,
 * and other structures get the opaque null reader.
 */
package com.qualara.ae.orcinput.split.hive.readers;

import com.qualara.datamodel.Field;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.StringVal;
import com.qualara.utilities.functional.Function1;

import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.StringObjectInspector;

public class StringFieldReaders {

    public FieldReader createFieldReader(Field field, ObjectInspector oi) {

        switch (field.getStructure()) {
            case PRIMITIVE:
                // Unlike the long and timestamp factories, this one builds the fetch function only
                // when the storage is STRING.
                if (field.getStorage() == Storage.STRING) {
                    Function1<Object, String> func = getStringValueReader(oi);

                    return new StringFieldReader(func);
                } else {
                    return NullFieldReaders.createNullFieldReader(field);
                }
            case LIST:
                return new NullFieldReaders.ListNullFieldReader();
        }
        return new NullFieldReaders.OpaqueNullFieldReader();
    }

    /**
     * Return the function to fetch a string value
     */
    protected Function1<Object, String> getStringValueReader(final ObjectInspector oi) {

        return new Function1<Object, String>() {
            @Override
            public String apply(Object value) {
                // The cast happens before the null check on every call.
                final StringObjectInspector soi = (StringObjectInspector) oi;
                // getPrimitiveJavaObject yields a Java String, and a null input returns null
                // without using the inspector.
                return value == null ? null : soi.getPrimitiveJavaObject(value);
            }
        };
    }

    static class StringFieldReader implements FieldReader {
        final Function1<Object, String> f;

        StringFieldReader(Function1<Object, String> f) {
            this.f = f;
        }

        @Override
        public DataVal getFieldFrom(Object value) {
            String v = f.apply(value);
            // An empty string is not null, so it becomes an empty StringVal rather than a null
            // one.
            return v == null ? StringVal.makeNull() : new StringVal(v);
        }
    }
}
