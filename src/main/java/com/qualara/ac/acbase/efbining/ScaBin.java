package com.qualara.ac.acbase.efbining;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A bin of scalar values: the range [lower, upper] of the values it holds, their weighted mean and
 * their total weight. A bin made from one value has lower == upper == mean.
 */
public class ScaBin implements ACSerializable, Cloneable {
    private static final long serialVersionUID = 1L;

    public double lower;
    public double upper;
    public double mean;
    public double weight;

    public ScaBin() {
    }

    /**
     * A bin of one value: its range is that value and its mean is that value.
     */
    public ScaBin(double value, double weight) {
        this.lower = value;
        this.upper = value;
        this.mean = value;
        this.weight = weight;
    }

    public double getLower() {
        return lower;
    }

    public double getWeight() {
        return weight;
    }

    public boolean contains(double value) {
        return value >= lower && value <= upper;
    }

    public boolean containOneValue() {
        return lower == upper;
    }

    /**
     * Adds a value with its weight: the range widens to hold it and the mean moves by the weight.
     */
    public void update(double value, double weight) {
        // A bin made by the no-argument constructor has range [0, 0], so its first update widens
        // from 0, not from the value.
        if (value < lower) {
            lower = value;
        }
        if (value > upper) {
            upper = value;
        }
        double total = this.weight + weight;
        // A total weight of zero keeps the old mean rather than dividing by zero. For example,
        // mean 2 with weight 1 updated with value 5 and weight 2 gives (2*1 + 5*2) / 3 = 4.
        if (total != 0) {
            mean = (mean * this.weight + value * weight) / total;
        }
        this.weight = total;
    }

    /**
     * Folds the other bin into this one: the union of both ranges, the weighted mean and the summed
     * weight.
     */
    public void merge(ScaBin other) {
        if (other.lower < lower) {
            lower = other.lower;
        }
        if (other.upper > upper) {
            upper = other.upper;
        }
        double total = weight + other.weight;
        if (total != 0) {
            // A total weight of zero keeps the old mean. Otherwise the mean is the two means
            // weighted by the two weights.
            mean = (mean * weight + other.mean * other.weight) / total;
        }
        weight = total;
    }

    @Override
    public ScaBin clone() {
        try {
            // Every field is a primitive, so the shallow copy is a full one.
            return (ScaBin) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The field order here must match readObject.
        dataOutput.writeDouble(lower);
        dataOutput.writeDouble(upper);
        dataOutput.writeDouble(mean);
        dataOutput.writeDouble(weight);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        lower = dataInput.readDouble();
        upper = dataInput.readDouble();
        mean = dataInput.readDouble();
        weight = dataInput.readDouble();
        return this;
    }

    @Override
    public String toString() {
        return "ScaBin [lower=" + lower + ", upper=" + upper + ", mean=" + mean + ", weight=" + weight + "]";
    }
}
