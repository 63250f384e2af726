/*
 * Carries the outcome of a chi-square test as three doubles, each the missing marker until a
 * constructor sets it. The object can be written and read back in a fixed order, copied with
 * clone, and compared or hashed by the bit patterns of its three values.
 */
package com.qualara.ac.descriptives.statistics.test;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The result of a chi-square test: the statistic, its degrees of freedom and significance.
 */
public class ChiSquareTest implements ACSerializable, Cloneable {

    private static final long serialVersionUID = 7391726050512203317L;

    protected double chiValue = MissingValue.getMissing();

    protected double freedom = MissingValue.getMissing();

    protected double pValue = MissingValue.getMissing();

    public ChiSquareTest() {
    }

    public ChiSquareTest(double chiValue, double freedom, double pValue) {
        this.chiValue = chiValue;
        this.freedom = freedom;
        this.pValue = pValue;
    }

    public double getChiValue() {
        return chiValue;
    }

    public double getFreedom() {
        return freedom;
    }

    public double getpValue() {
        return pValue;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeDouble(chiValue);
        dataOutput.writeDouble(freedom);
        dataOutput.writeDouble(pValue);
    }

    @Override
    public ChiSquareTest readObject(DataInput dataInput) throws IOException {
        // Must read in the order writeObject writes: the statistic, the degrees of freedom, then
        // the p-value.
        chiValue = dataInput.readDouble();
        freedom = dataInput.readDouble();
        pValue = dataInput.readDouble();
        return this;
    }

    @Override
    public ChiSquareTest clone() {
        try {
            // All fields are primitive doubles, so the shallow copy from Object.clone is a fully
            // separate object. Since the class implements Cloneable, the exception cannot arise
            // here; it is rethrown as an InternalError only to satisfy the checked signature.
            return (ChiSquareTest) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        for (double d : new double[] { chiValue, freedom, pValue }) {
            long temp = Double.doubleToLongBits(d);
            result = prime * result + (int) (temp ^ (temp >>> 32));
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        ChiSquareTest other = (ChiSquareTest) obj;
        // Bitwise comparison matches hashCode, so equal objects hash alike. It treats 0.0 and -0.0
        // as different and identical NaN bits as equal.
        return Double.doubleToLongBits(chiValue) == Double.doubleToLongBits(other.chiValue)
                && Double.doubleToLongBits(freedom) == Double.doubleToLongBits(other.freedom)
                && Double.doubleToLongBits(pValue) == Double.doubleToLongBits(other.pValue);
    }

    @Override
    public String toString() {
        return "ChiSquareTest [chiValue=" + chiValue + ", freedom=" + freedom + ", pValue=" + pValue + "]";
    }
}
