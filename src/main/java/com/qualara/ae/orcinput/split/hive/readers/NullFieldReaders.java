/*
 * Supplies readers that ignore their input and always return the null value of one target type.
 * They are used for fields whose values are not read. createNullFieldReader picks the type from
 * the field's structure and storage. The nested classes are also used directly by the typed
 * factories for list fields and unmatched cases. These readers hold no state, so one instance can
 * serve any number of values.
 */
package com.qualara.ae.orcinput.split.hive.readers;

import com.qualara.datamodel.Field;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;

public class NullFieldReaders {

    /**
     * A primitive field whose storage is outside the six listed cases breaks out of both switches.
     * Like any structure other than PRIMITIVE or LIST, it gets the opaque null reader.
     */
    public static FieldReader createNullFieldReader(Field field) {

        switch (field.getStructure()) {
            case PRIMITIVE: {
                switch (field.getStorage()) {
                    case DATE:
                        return new DateNullFieldReader();
                    case INT:
                        return new IntNullFieldReader();
                    case REAL:
                        return new RealNullFieldReader();
                    case STRING:
                        return new StringNullFieldReader();
                    case TIME:
                        return new TimeNullFieldReader();
                    case TIMESTAMP:
                        return new TimestampNullFieldReader();
                }
                break;
            }
            case LIST:
                return new ListNullFieldReader();
        }
        return new OpaqueNullFieldReader();
    }

    /**
     * The argument is ignored even when it is non-null, and the same applies to every reader
     * below.
     */
    static class DateNullFieldReader implements FieldReader {
        public DataVal getFieldFrom(Object value) {
            return DateVal.makeNull();
        }
    }

    static class IntNullFieldReader implements FieldReader {
        public DataVal getFieldFrom(Object value) {
            return IntVal.makeNull();
        }
    }

    static class RealNullFieldReader implements FieldReader {
        public DataVal getFieldFrom(Object value) {
            return RealVal.makeNull();
        }
    }

    static class StringNullFieldReader implements FieldReader {
        public DataVal getFieldFrom(Object value) {
            return StringVal.makeNull();
        }
    }

    static class TimeNullFieldReader implements FieldReader {
        public DataVal getFieldFrom(Object value) {
            return TimeVal.makeNull();
        }
    }

    static class TimestampNullFieldReader implements FieldReader {
        public DataVal getFieldFrom(Object value) {
            return TimestampVal.makeNull();
        }
    }

    /**
     * Fallback for any field that has no more specific typed null.
     */
    static class OpaqueNullFieldReader implements FieldReader {
        public DataVal getFieldFrom(Object value) {
            return OpaqueVal.makeNull();
        }
    }

    /**
     * The long, string and timestamp factories shown here, and createNullFieldReader, all return
     * this reader for LIST fields.
     */
    static class ListNullFieldReader implements FieldReader {
        public DataVal getFieldFrom(Object value) {
            return ListVal.makeNull();
        }
    }
}
