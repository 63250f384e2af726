package com.qualara.datarecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import com.qualara.utilities.i18n.LocMsg;

/**
 * A typed value held in a record. Each value kind keeps its type in dataType; a value whose type is
 * one of the NULL_ kinds is missing.
 */
public abstract class DataVal implements Comparable<DataVal> {

    /**
     * The value kinds. Each kind has a null counterpart, and each a fixed int code used in the
     * binary form of records.
     */
    public enum DataType {
        /**
         * Each null kind's code is the negation of its kind's code, e.g. NULL_DATE -6 and DATE 6.
         * toNonNullType and isNullType rely on this mirror. Codes must fit in one signed byte for
         * writeTyped.
         */
        REAL(1), INT(2), STRING(3), OPAQUE(4), LIST(5), DATE(6), TIME(7), TIMESTAMP(8),
        NULL_REAL(-1), NULL_INT(-2), NULL_STRING(-3), NULL_OPAQUE(-4), NULL_LIST(-5), NULL_DATE(-6),
        NULL_TIME(-7), NULL_TIMESTAMP(-8);

        private final int code;

        private DataType(int code) {
            this.code = code;
        }

        public int toInt() {
            return code;
        }

        /**
         * Returns the kind with the given code, or null for an unknown code.
         */
        public static DataType fromInt(int code) {
            // Linear scan over sixteen kinds. Code 0 and any code outside -8..8 give null.
            for (DataType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return null;
        }

        /**
         * True for the null kinds.
         */
        public boolean isNullType() {
            return code < 0;
        }

        /**
         * True for the kinds held as a double: real, date, time and timestamp, null or not.
         */
        public boolean isRealType() {
            switch (this) {
            case REAL:
            case DATE:
            case TIME:
            case TIMESTAMP:
            case NULL_REAL:
            case NULL_DATE:
            case NULL_TIME:
            case NULL_TIMESTAMP:
                return true;
            default:
                return false;
            }
        }

        /**
         * The non-null kind of this kind (itself for a non-null kind).
         */
        public DataType toNonNullType() {
            // For example, NULL_TIME (-7) maps to TIME (7).
            return isNullType() ? fromInt(-code) : this;
        }
    }

    protected DataType dataType;

    protected DataVal(DataType dataType) {
        this.dataType = dataType;
    }

    public DataType getDataType() {
        return dataType;
    }

    public boolean isNull() {
        return dataType.isNullType();
    }

    public boolean isString() {
        return false;
    }

    /**
     * The plain Java value (Double, Long, String, ByteBuffer, List), or null for a missing value.
     */
    public abstract Object getUnderlyingValue();

    /**
     * Reads the value (without its type code) into this object and returns it.
     */
    public abstract DataVal read(DataInput in);

    /**
     * Writes the value without its type code; a missing value writes nothing.
     */
    public abstract void write(DataOutput out);

    /**
     * Makes an empty value object of the given kind, ready for read. Null kinds give the shared
     * null value of the kind.
     */
    public static DataVal makeVal(DataType type) {
        // Non-null kinds get a fresh object each call, so read never overwrites a value another
        // record holds. Null kinds get the shared instance, which read must not be called on.
        switch (type) {
        case REAL:
            return new RealVal();
        case INT:
            return new IntVal();
        case STRING:
            return new StringVal();
        case OPAQUE:
            return new OpaqueVal();
        case LIST:
            return new ListVal();
        case DATE:
            return new DateVal();
        case TIME:
            return new TimeVal();
        case TIMESTAMP:
            return new TimestampVal();
        case NULL_REAL:
            return RealVal.makeNull();
        case NULL_INT:
            return IntVal.makeNull();
        case NULL_STRING:
            return StringVal.makeNull();
        case NULL_OPAQUE:
            return OpaqueVal.makeNull();
        case NULL_LIST:
            return ListVal.makeNull();
        case NULL_DATE:
            return DateVal.makeNull();
        case NULL_TIME:
            return TimeVal.makeNull();
        case NULL_TIMESTAMP:
            return TimestampVal.makeNull();
        default:
            throw new RecordException(new LocMsg(DataRecordMessages.UNKNOWN_TYPE));
        }
    }

    /**
     * Writes the type code of the value and then the value.
     */
    public static void writeTyped(DataVal val, DataOutput out) {
        try {
            // Only the low 8 bits are written. readByte sign-extends, so NULL_LIST (-5) goes out
            // as 0xFB and reads back as -5.
            out.writeByte(val.getDataType().toInt());
        } catch (IOException e) {
            throw new RecordException(e);
        }
        val.write(out);
    }

    /**
     * Reads a value written by writeTyped.
     */
    public static DataVal readTyped(DataInput in) {
        DataType type;
        try {
            type = DataType.fromInt(in.readByte());
        } catch (IOException e) {
            throw new RecordException(e);
        }
        // Covers any byte with no matching kind, including 0.
        if (type == null) {
            throw new RecordException(new LocMsg(DataRecordMessages.UNKNOWN_TYPE));
        }
        DataVal val = makeVal(type);
        // Null kinds were written with no value bytes, so nothing is read after the code.
        return type.isNullType() ? val : val.read(in);
    }
}
