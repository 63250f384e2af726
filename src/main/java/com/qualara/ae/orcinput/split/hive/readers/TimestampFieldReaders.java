/*
 * Builds readers that convert Hive timestamp values into each of six target storage types.
 * createFieldReader follows the long factory's shape. A primitive field gets a fetch function
 * yielding java.sql.Timestamp, paired with a converter chosen by storage. List fields and all
 * other cases get null readers. The integer and real converters use epoch milliseconds. The date
 * and timestamp converters go through DBReadOperation.getProlepticTime. The string and time
 * converters rebuild field values in a default-zone Calendar.
 */
package com.qualara.ae.orcinput.split.hive.readers;

import com.qualara.ae.helpers.DateTimeHelper;
import com.qualara.ae.helpers.db.DBReadOperation;
import com.qualara.datamodel.Field;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.utilities.functional.Function1;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.TimestampObjectInspector;

public class TimestampFieldReaders {

    public FieldReader createFieldReader(Field field, ObjectInspector oi) {

        switch (field.getStructure()) {
            case PRIMITIVE: {

                // Built before the storage switch, as in the long factory, so the cast inside is
                // deferred until a value is read.
                final Function1<Object, Timestamp> func = getTimestampValueReader(oi);

                switch (field.getStorage()) {
                    case DATE:
                        return new TimestampToDateFieldReader(func);
                    case INT:
                        return new TimestampToIntFieldReader(func);
                    case REAL:
                        return new TimestampToRealFieldReader(func);
                    case STRING:
                        // convert to a string for now
                        return new TimestampToStringFieldReader(func);
                    case TIME:
                        return new TimestampToTimeFieldReader(func);
                    case TIMESTAMP:
                        return new TimestampToTimestampFieldReader(func);
                }
                break;
            }
            case LIST:
                return new NullFieldReaders.ListNullFieldReader();
        }
        return new NullFieldReaders.OpaqueNullFieldReader();
    }

    /**
     * Return the function to fetch a timestamp value
     */
    protected Function1<Object, Timestamp> getTimestampValueReader(final ObjectInspector oi) {

        return new Function1<Object, Timestamp>() {
            @Override
            public Timestamp apply(Object value) {
                final TimestampObjectInspector toi = (TimestampObjectInspector) oi;
                // The Hive timestamp is converted with toSqlTimestamp, so every converter works on
                // java.sql.Timestamp. A null input skips the inspector entirely.
                return value == null ? null : toi.getPrimitiveJavaObject(value).toSqlTimestamp();
            }
        };
    }

    static class TimestampToDateFieldReader implements FieldReader {
        final Function1<Object, Timestamp> f;

        TimestampToDateFieldReader(Function1<Object, Timestamp> f) {
            this.f = f;
        }

        @Override
        public DataVal getFieldFrom(Object value) {

            final Timestamp t = f.apply(value);
            if (t == null) {
                return DateVal.makeNull();
            } else {

                // construct a date obj
                Date date = new Date(t.getYear(), t.getMonth(), t.getDate());
                // The Date is built from the timestamp's year-since-1900, zero-based month and day
                // of month, so the time of day is dropped. The long from getProlepticTime is
                // wrapped in a new Date and passed to toCFDate.
                long prolepticValue = DBReadOperation.getProlepticTime(date);
                return new DateVal(DateTimeHelper.getInstance().toCFDate(new Date(prolepticValue)));
            }
        }
    }

    static class TimestampToIntFieldReader implements FieldReader {
        final Function1<Object, Timestamp> f;

        TimestampToIntFieldReader(Function1<Object, Timestamp> f) {
            this.f = f;
        }

        @Override
        public DataVal getFieldFrom(Object value) {
            Timestamp t = f.apply(value);
            // IntVal receives epoch milliseconds from getTime, so one second after the epoch
            // yields 1000.
            return t == null ? IntVal.makeNull() : new IntVal(t.getTime());
        }
    }

    static class TimestampToRealFieldReader implements FieldReader {
        final Function1<Object, Timestamp> f;

        TimestampToRealFieldReader(Function1<Object, Timestamp> f) {
            this.f = f;
        }

        @Override
        public DataVal getFieldFrom(Object value) {
            Timestamp t = f.apply(value);
            // The same millisecond count as the integer reader, stored as a RealVal.
            return t == null ? RealVal.makeNull() : new RealVal(t.getTime());
        }
    }

    static class TimestampToStringFieldReader implements FieldReader {
        final Function1<Object, Timestamp> f;

        TimestampToStringFieldReader(Function1<Object, Timestamp> f) {
            this.f = f;
        }

        @Override
        public DataVal getFieldFrom(Object value) {

            Timestamp t = f.apply(value);
            if (t == null) {
                return StringVal.makeNull();
            }

            // Calendar starts at the current moment in the default zone; the timestamp's date and
            // its hour, minute and second are copied, so the output carries the timestamp's date
            // and time of day.
            Calendar calendar = Calendar.getInstance();
            // getYear counts from 1900, so 1900 is added. Month stays zero-based because both APIs
            // use zero-based months.
            calendar.set(t.getYear() + 1900, t.getMonth(), t.getDate());
            calendar.set(Calendar.HOUR_OF_DAY, t.getHours());
            calendar.set(Calendar.MINUTE, t.getMinutes());
            calendar.set(Calendar.SECOND, t.getSeconds());
            // Milliseconds are never copied and the pattern has no fraction field, so sub-second
            // parts never appear in the text.
            String prolepticTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());

            return new StringVal(prolepticTime);
        }
    }

    static class TimestampToTimeFieldReader implements FieldReader {
        final Function1<Object, Timestamp> f;

        TimestampToTimeFieldReader(Function1<Object, Timestamp> f) {
            this.f = f;
        }

        @Override
        public DataVal getFieldFrom(Object value) {

            Timestamp t = f.apply(value);
            if (t == null) {
                return TimeVal.makeNull();
            }

            // Only hour, minute and second are copied. The date stays the current one, which the
            // HH:mm:ss pattern then discards.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, t.getHours());
            calendar.set(Calendar.MINUTE, t.getMinutes());
            calendar.set(Calendar.SECOND, t.getSeconds());
            String prolepticTime = new SimpleDateFormat("HH:mm:ss").format(calendar.getTime());

            TimeVal timeVal;

            try {
                // The time of day is round-tripped through text into parseTime. A ParseException
                // becomes a null TimeVal instead of propagating.
                timeVal = new TimeVal(DateTimeHelper.getInstance().parseTime(prolepticTime));
            } catch (ParseException e) {
                return TimeVal.makeNull();
            }


            return timeVal;
        }
    }

    static class TimestampToTimestampFieldReader implements FieldReader {
        final Function1<Object, Timestamp> f;

        TimestampToTimestampFieldReader(Function1<Object, Timestamp> f) {
            this.f = f;
        }

        @Override
        public DataVal getFieldFrom(Object value) {
            Timestamp t = f.apply(value);
            if (t == null) {
                return TimestampVal.makeNull();
            }

            // Unlike the date reader, this passes the whole timestamp, including time of day, to
            // getProlepticTime.
            long prolepticTime = DBReadOperation.getProlepticTime(t);

            // Dividing by 1000d gives seconds with a fractional part, so 1500 milliseconds becomes
            // 1.5.
            return new TimestampVal(prolepticTime / 1000d);
        }
    }
}
