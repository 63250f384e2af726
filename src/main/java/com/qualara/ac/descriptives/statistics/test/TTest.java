/*
 * Holds the result of a t-test as three doubles, which start missing and are set either by the
 * three-argument constructor or by readObject. writeObject and readObject share the order value,
 * freedom, pValue, so a result read back from what writeObject wrote equals the original.
 * readObject fills the fields in place and returns the same object.
 */
package com.qualara.ac.descriptives.statistics.test;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The result of a t-test: the t statistic, its degrees of freedom and two-sided significance.
 */
public class TTest implements ACSerializable {

    private static final long serialVersionUID = -2214640213385271562L;

    /**
     * Missing by default, so a result built with the no-argument constructor reports no statistic
     * until readObject fills it.
     */
    protected double value = MissingValue.getMissing();

    protected double freedom = MissingValue.getMissing();

    protected double pValue = MissingValue.getMissing();

    public TTest() {
    }

    public TTest(double value, double freedom, double pValue) {
        this.value = value;
        this.freedom = freedom;
        this.pValue = pValue;
    }

    public double getValue() {
        return value;
    }

    public double getFreedom() {
        return freedom;
    }

    public double getpValue() {
        return pValue;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Three doubles, 24 bytes in all; changing this order breaks reading the result back with
        // readObject.
        dataOutput.writeDouble(value);
        dataOutput.writeDouble(freedom);
        dataOutput.writeDouble(pValue);
    }

    @Override
    public TTest readObject(DataInput dataInput) throws IOException {
        value = dataInput.readDouble();
        freedom = dataInput.readDouble();
        pValue = dataInput.readDouble();
        return this;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Bit patterns are hashed so that hashCode agrees with equals, which compares the same
        // bits.
        long temp = Double.doubleToLongBits(value);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(freedom);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(pValue);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        TTest other = (TTest) obj;
        // Unlike ==, doubleToLongBits makes every NaN equal to every other NaN and tells 0.0 from
        // -0.0, so results whose fields hold NaN still equal each other.
        return Double.doubleToLongBits(value) == Double.doubleToLongBits(other.value)
                && Double.doubleToLongBits(freedom) == Double.doubleToLongBits(other.freedom)
                && Double.doubleToLongBits(pValue) == Double.doubleToLongBits(other.pValue);
    }

    @Override
    public String toString() {
        return "TTest [value=" + value + ", freedom=" + freedom + ", pValue=" + pValue + "]";
    }
}
