/*
 * Holds one double as the sample value of a standard date/time field, with ordering, equality and
 * hash all based on that double. Serialization writes only the double, and readObject fills the
 * instance it is called on. The array accessors for non-standard values always throw. getType
 * reports STD so that a caller can tell which accessors apply.
 */
package com.qualara.ac.actimeseries.datetime.detect.samples;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The Class StdSampleValue: a sample of a standard date/time field, one value (seconds or days).
 */
public class StdSampleValue implements SampleValue, Cloneable {
    private static final long serialVersionUID = 5129877345026610742L;

    private double value;

    public StdSampleValue(double value) {
        this.value = value;
    }

    /**
     * Leaves value at 0.0 until readObject or setStdValue sets it.
     */
    public StdSampleValue() {} //for ser/deser

    @Override
    public int compareTo(SampleValue o) {
        // Only another StdSampleValue can be compared; another class throws ClassCastException.
        return Double.compare(this.value, ((StdSampleValue) o).value);
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeDouble(this.value);
    }

    /**
     * Overwrites this instance and returns it, so a call like new StdSampleValue().readObject(in)
     * yields the read sample.
     */
    @Override
    public StdSampleValue readObject(DataInput dataInput) throws IOException {
        this.value = dataInput.readDouble();
        return this;
    }

    @Override
    public SampleValue.ValueType getType() {
        return SampleValue.ValueType.STD;
    }

    @Override
    public double getStdValue() {
        return this.value;
    }

    @Override
    public void setStdValue(double value) {
        this.value = value;
    }

    /**
     * A standard sample has only its single double, so both array accessors throw
     * UnsupportedOperationException.
     */
    @Override
    public double[] getNonStdValue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNonStdValue(double[] values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        // Uses a class comparison rather than instanceof, so an instance of a subclass is never
        // equal to a plain StdSampleValue.
        if(obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals in line with Double.hashCode.
        return Double.compare(this.value, ((StdSampleValue) obj).value) == 0;
    }

    @Override
    public String toString() {
        return "StdSampleValue [value=" + this.value + "]";
    }

    /**
     * Object.clone copies the one primitive field, so the copy changes independently. The class
     * implements Cloneable, so the catch is not reached.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch(CloneNotSupportedException e) {
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
    }
}
