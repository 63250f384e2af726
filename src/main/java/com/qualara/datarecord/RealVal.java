/*
 * Stores a double of kind REAL with one shared NULL_REAL instance for a missing value. The binary
 * form is the raw eight-byte double with no type code, and ordering is numeric across real and
 * integer values.
 */
package com.qualara.datarecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A double value. Date, time and timestamp values reuse this storage and differ only in dataType.
 */
public class RealVal extends DataVal {
    protected double val;

    private static RealVal REAL_NULL = new RealVal() {
        {
            dataType = DataType.NULL_REAL;
        }
    };

    public RealVal() {
        super(DataType.REAL);
    }

    public RealVal(double val) {
        super(DataType.REAL);
        this.val = val;
    }

    public static RealVal makeNull() {
        return REAL_NULL;
    }

    public double getVal() {
        return val;
    }

    /**
     * The value changes in place, and so does hashCode, so a value already held in a hash set or
     * as a map key is no longer found by lookups after a change.
     */
    public void setVal(double val) {
        this.val = val;
    }

    @Override
    public Object getUnderlyingValue() {
        return isNull() ? null : Double.valueOf(val);
    }

    @Override
    public RealVal read(DataInput in) {
        try {
            val = in.readDouble();
            return this;
        } catch (IOException e) {
            throw new RecordException(e);
        }
    }

    @Override
    public void write(DataOutput out) {
        try {
            if (!isNull()) {
                out.writeDouble(val);
            }
        } catch (IOException e) {
            throw new RecordException(e);
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (dataType == null ? 0 : dataType.toInt());
        if (!isNull()) {
            // Folds the 64 bits of the double into an int the way Double.hashCode does, after
            // mixing in the kind code.
            long bits = Double.doubleToLongBits(val);
            result = prime * result + (int) (bits ^ (bits >>> 32));
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // With both the class and the kind required to match, RealVal 1.0 never equals DateVal
        // 1.0.
        if (getClass() != obj.getClass())
            return false;
        RealVal other = (RealVal) obj;
        if (dataType != other.dataType)
            return false;
        // Bit patterns are compared rather than ==, so NaN equals NaN and 0.0 differs from -0.0,
        // matching Double.compare in compareTo.
        return isNull() || Double.doubleToLongBits(val) == Double.doubleToLongBits(other.val);
    }

    @Override
    public String toString() {
        return isNull() ? "NULL" : Double.toString(val);
    }

    /**
     * Compares by number with any real or integer value. A null value sorts before any non-null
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
        // The IntVal's long is widened to double before comparing, so integers beyond 2^53 in
        // magnitude can compare equal to a nearby double.
        if (dv instanceof IntVal) {
            return Double.compare(val, ((IntVal) dv).getVal());
        }
        return Double.compare(val, ((RealVal) dv).val);
    }
}
