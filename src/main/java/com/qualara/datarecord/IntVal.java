/*
 * Stores a long of kind INT, with one shared instance of kind NULL_INT for a missing value. Its
 * binary form is the raw eight-byte long with no type code, which DataVal.writeTyped and readTyped
 * add around it; ordering accepts integer and real values alike.
 */
package com.qualara.datarecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A long value.
 */
public class IntVal extends DataVal {
    protected long val;

    /**
     * The shared null is a subclass instance whose initializer replaces the INT kind set by the
     * constructor; its val stays 0 and write skips it.
     */
    private static IntVal INT_NULL = new IntVal() {
        {
            dataType = DataType.NULL_INT;
        }
    };

    public IntVal() {
        super(DataType.INT);
    }

    public IntVal(long val) {
        super(DataType.INT);
        this.val = val;
    }

    public static IntVal makeNull() {
        return INT_NULL;
    }

    public long getVal() {
        return val;
    }

    @Override
    public Object getUnderlyingValue() {
        return isNull() ? null : Long.valueOf(getVal());
    }

    @Override
    public IntVal read(DataInput in) {
        try {
            val = in.readLong();
            return this;
        } catch (IOException e) {
            throw new RecordException(e);
        }
    }

    @Override
    public void write(DataOutput out) {
        try {
            if (!isNull()) {
                out.writeLong(getVal());
            }
        } catch (IOException e) {
            throw new RecordException(e);
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: 5 of kind INT (code 2) gives 31*1+2 = 33, then 31*33+5 = 1028; the missing
        // value stops at 31+(-2) = 29.
        result = prime * result + (dataType == null ? 0 : dataType.toInt());
        if (!isNull()) {
            long v = getVal();
            result = prime * result + (int) (v ^ (v >>> 32));
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        IntVal other = (IntVal) obj;
        if (dataType != other.dataType)
            return false;
        return isNull() || getVal() == other.getVal();
    }

    @Override
    public String toString() {
        return isNull() ? "NULL" : Long.toString(getVal());
    }

    /**
     * Compares by number with any integer or real value. A null value sorts before any non-null
     * value, and two nulls compare equal.
     */
    @Override
    public int compareTo(DataVal dv) {
        if (dv == null) {
            return -2; // -2 is the error code
        }
        if (dv.isNull()) {
            return this.isNull() ? 0 : 1;
        } else if (this.isNull()) {
            return -1;
        }
        // Date, time and timestamp values extend RealVal, so they compare by number here too; the
        // long is widened to double, so 9007199254740993 compares equal to 9007199254740992.0.
        if (dv instanceof RealVal) {
            return Double.compare(getVal(), ((RealVal) dv).getVal());
        }
        return Long.compare(getVal(), ((IntVal) dv).getVal());
    }
}
