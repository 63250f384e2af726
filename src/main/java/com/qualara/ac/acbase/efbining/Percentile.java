/*
 * Carries one percentile result between computation and serialization: the fraction asked for, the
 * range of the bin it fell in and its value, written and read as four doubles.
 */
package com.qualara.ac.acbase.efbining;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A requested percentage (0 to 1) with its value and the range [lower, upper] of the bin it was
 * found in. It is exact when that range is one value.
 */
public class Percentile implements ACSerializable {
    private static final long serialVersionUID = 1L;

    public double percentage;
    /**
     * lower, upper and value start as the missing value until a result fills them in; percentage
     * starts at 0 unless the constructor gives it.
     */
    public double lower = MissingValue.getMissing();
    public double upper = MissingValue.getMissing();
    public double value = MissingValue.getMissing();

    public Percentile() {
    }

    public Percentile(double percentage) {
        this.percentage = percentage;
    }

    public double getValue() {
        return value;
    }

    public boolean isExact() {
        return lower == upper;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The order percentage, lower, upper, value (four doubles, 32 bytes) must match
        // readObject, which reads them back into this object and returns it.
        dataOutput.writeDouble(percentage);
        dataOutput.writeDouble(lower);
        dataOutput.writeDouble(upper);
        dataOutput.writeDouble(value);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        percentage = dataInput.readDouble();
        lower = dataInput.readDouble();
        upper = dataInput.readDouble();
        value = dataInput.readDouble();
        return this;
    }

    @Override
    public String toString() {
        return "Percentile [percentage=" + percentage + ", lower=" + lower + ", upper=" + upper + ", value=" + value + "]";
    }
}
