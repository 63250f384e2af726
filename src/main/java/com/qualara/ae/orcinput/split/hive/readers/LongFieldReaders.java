/*
 * Builds per-field readers that turn a Hive long value, fetched through an ObjectInspector, into
 * the datarecord value that matches the field's storage. createFieldReader checks the field's
 * structure first. A primitive field gets a fetch function from getLongValueReader, and that
 * function is handed to one of six converter classes chosen by storage. List fields, and every
 * other case, fall back to NullFieldReaders readers that always return null. The fetch function is
 * the only step a subclass needs to override to read a different integer width while reusing every
 * converter.
 */
package com.qualara.ae.orcinput.split.hive.readers;

import com.qualara.datamodel.Field;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.utilities.functional.Function1;

import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.LongObjectInspector;

public class LongFieldReaders {

    /**
     * A primitive field whose storage matches none of the six cases breaks out of both switches.
     * It then gets the opaque null reader, not a typed null.
     */
    public FieldReader createFieldReader(Field field, ObjectInspector oi) {

        switch (field.getStructure()) {
            case PRIMITIVE: {

                // The fetch function is built before the storage switch, so it exists even when no
                // storage case matches. It captures oi but does not cast it until it is applied.
                Function1<Object, Long> func = getLongValueReader(oi);

                switch (field.getStorage()) {
                    case DATE:
                        return new LongToDateFieldReader(func);
                    case INT:
                        return new LongToIntFieldReader(func);
                    case REAL:
                        return new LongToRealFieldReader(func);
                    case STRING:
                        // convert to a string for now
                        return new LongToStringFieldReader(func);
                    case TIME:
                        return new LongToTimeFieldReader(func);
                    case TIMESTAMP:
                        return new LongToTimestampFieldReader(func);
                }
                break;
            }
            case LIST:
                return new NullFieldReaders.ListNullFieldReader();
        }
        return new NullFieldReaders.OpaqueNullFieldReader();
    }

    /**
     * Return the function to fetch a long value
     */
    protected Function1<Object, Long> getLongValueReader(final ObjectInspector oi) {

        return new Function1<Object, Long>() {
            @Override
            public Long apply(Object value) {
                // The cast runs on every call and comes before the null check. An inspector of the
                // wrong kind therefore throws ClassCastException at read time, even for null
                // values, not when the reader is created.
                final LongObjectInspector loi = (LongObjectInspector) oi;
                // A null input returns null without touching the inspector. Otherwise the
                // primitive long is boxed so that converters can test for null.
                return value == null ? null : loi.get(value);
            }
        };
    }

    static class LongToDateFieldReader implements FieldReader {
        final Function1<Object, Long> f;

        LongToDateFieldReader(Function1<Object, Long> f) {
            this.f = f;
        }

        @Override
        public DataVal getFieldFrom(Object value) {
            Long v = f.apply(value);
            // The long is widened to double unchanged, with no unit conversion, so 5 becomes
            // DateVal(5.0).
            return v == null ? DateVal.makeNull() : new DateVal((double) v);
        }
    }

    static class LongToIntFieldReader implements FieldReader {
        final Function1<Object, Long> f;

        LongToIntFieldReader(Function1<Object, Long> f) {
            this.f = f;
        }

        @Override
        public DataVal getFieldFrom(Object value) {
            Long v = f.apply(value);
            // The non-null Long is unboxed and passed to IntVal as is.
            return v == null ? IntVal.makeNull() : new IntVal(v);
        }
    }

    static class LongToRealFieldReader implements FieldReader {
        final Function1<Object, Long> f;

        LongToRealFieldReader(Function1<Object, Long> f) {
            this.f = f;
        }

        @Override
        public DataVal getFieldFrom(Object value) {
            Long v = f.apply(value);
            // Any long can be converted, but magnitudes above 2^53 may be rounded in the widening
            // to double.
            return v == null ? RealVal.makeNull() : new RealVal((double) v);
        }
    }

    static class LongToStringFieldReader implements FieldReader {
        final Function1<Object, Long> f;

        LongToStringFieldReader(Function1<Object, Long> f) {
            this.f = f;
        }

        @Override
        public DataVal getFieldFrom(Object value) {
            Long v = f.apply(value);
            // Produces plain decimal text, so -42 becomes "-42".
            return v == null ? StringVal.makeNull() : new StringVal(String.valueOf(v));
        }
    }

    static class LongToTimeFieldReader implements FieldReader {
        final Function1<Object, Long> f;

        LongToTimeFieldReader(Function1<Object, Long> f) {
            this.f = f;
        }

        @Override
        public DataVal getFieldFrom(Object value) {
            Long v = f.apply(value);
            return v == null ? TimeVal.makeNull() : new TimeVal((double) v);
        }
    }

    static class LongToTimestampFieldReader implements FieldReader {
        final Function1<Object, Long> f;

        LongToTimestampFieldReader(Function1<Object, Long> f) {
            this.f = f;
        }

        @Override
        public DataVal getFieldFrom(Object value) {
            Long v = f.apply(value);
            return v == null ? TimestampVal.makeNull() : new TimestampVal((double) v);
        }
    }

}
