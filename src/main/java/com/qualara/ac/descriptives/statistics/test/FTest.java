/*
 * Carries the outcome of an F test as four doubles that start as the missing marker. The class has
 * no setters; its protected fields are filled by subclasses or by code in the same package. The
 * object is written and read back in a fixed order and compared by bit patterns.
 */
package com.qualara.ac.descriptives.statistics.test;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The result of an F test: the F statistic, its two degrees of freedom and significance.
 */
public class FTest implements ACSerializable {

    private static final long serialVersionUID = 4410218806052496514L;

    protected double value = MissingValue.getMissing();

    protected double freedom1 = MissingValue.getMissing();

    protected double freedom2 = MissingValue.getMissing();

    protected double pValue = MissingValue.getMissing();

    public double getFValue() {
        return value;
    }

    public double getFreedom1() {
        return freedom1;
    }

    public double getFreedom2() {
        return freedom2;
    }

    public double getpValue() {
        return pValue;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // This order is also the prefix of OneWayANOVAFTest's stream, which writes its own fields
        // after calling this method, so reordering here changes both formats.
        dataOutput.writeDouble(value);
        dataOutput.writeDouble(freedom1);
        dataOutput.writeDouble(freedom2);
        dataOutput.writeDouble(pValue);
    }

    @Override
    public FTest readObject(DataInput dataInput) throws IOException {
        value = dataInput.readDouble();
        freedom1 = dataInput.readDouble();
        freedom2 = dataInput.readDouble();
        pValue = dataInput.readDouble();
        return this;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Fields are mixed in the same order equals compares them, each folded from 64 to 32 bits
        // by xoring its halves.
        for (double d : new double[] { value, freedom1, freedom2, pValue }) {
            long temp = Double.doubleToLongBits(d);
            result = prime * result + (int) (temp ^ (temp >>> 32));
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The getClass test means an FTest never equals a OneWayANOVAFTest, even with the same
        // four values. This keeps equals symmetric with the subclass override.
        if (obj == null || getClass() != obj.getClass())
            return false;
        FTest other = (FTest) obj;
        return Double.doubleToLongBits(value) == Double.doubleToLongBits(other.value)
                && Double.doubleToLongBits(freedom1) == Double.doubleToLongBits(other.freedom1)
                && Double.doubleToLongBits(freedom2) == Double.doubleToLongBits(other.freedom2)
                && Double.doubleToLongBits(pValue) == Double.doubleToLongBits(other.pValue);
    }

    @Override
    public String toString() {
        return "FTest [value=" + value + ", freedom1=" + freedom1 + ", freedom2=" + freedom2 + ", pValue=" + pValue
                + "]";
    }
}
