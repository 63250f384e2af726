/*
 * Keeps a running weighted mean of non-missing doubles, with the total weight as its frequency.
 * Public add and merge both go through the private add, which seeds the mean from the first value
 * and then updates it incrementally. The two fields are the whole serialized state.
 */
package com.qualara.ac.tsdp.group;

import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * <code>MeanGroup</code> is a grouping function which calculates the mean over
 * all the values added.
 * 
 * 
 */
public class MeanGroup implements GroupFun {
    private static final long serialVersionUID = 1L;

    private static final double FRQ_WGT = 1.0;
    /**
     * Holds the missing marker until the first non-missing value arrives, so an empty group
     * reports missing rather than zero.
     */
    protected double mean = MissingValue.getMissing();

    protected double weight = 0;

    public MeanGroup() {
    }

    public void reset() {
        mean = MissingValue.getMissing();
        weight = 0;
    }

    @Override
    public void add(double data) {
        add(data, FRQ_WGT);
    }

    @Override
    public double getGroupedValue() {
        return mean;
    }

    @Override
    public void writeObject(DataOutput os) throws IOException {
        os.writeDouble(mean);
        os.writeDouble(weight);
    }

    @SuppressWarnings("hiding")
    @Override
    public MeanGroup readObject(DataInput is) throws IOException {

        // Reads the two doubles in the order writeObject wrote them, overwrites this instance and
        // returns it.
        mean = is.readDouble();
        weight = is.readDouble();
        return this;
    }

    @Override
    public void merge(GroupFun group) {
        // Throws ClassCastException for any other GroupFun type. A group whose mean is missing
        // leaves this one unchanged; otherwise its mean counts with its whole weight.
        MeanGroup meanGroup = (MeanGroup) group;
        add(meanGroup.mean, meanGroup.weight);
    }

    private void add(double value, double frqWgt) {
        if (!MissingValue.isMissing(value)) { // it is not missing
            if (MissingValue.isMissing(mean)) {
                mean = value;
                weight = frqWgt;
            } else {
                weight += frqWgt;
                // Weight is raised first so the step divides by the new total: with mean 2 and
                // weight 1, adding 5 gives weight 2 and mean 2 + 1*(5-2)/2 = 3.5.
                mean += frqWgt * (value - mean) / weight;
            }
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(mean);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(weight);
        result = prime * result + (int) (temp ^ (temp >>> 32));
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
        MeanGroup other = (MeanGroup) obj;
        if (Double.doubleToLongBits(mean) != Double
                .doubleToLongBits(other.mean))
            return false;
        if (Double.doubleToLongBits(weight) != Double
                .doubleToLongBits(other.weight))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "MeanGroup [mean=" + mean + ", weight=" + weight + "]";
    }

    @Override
    public long getSize() {
        // Two doubles of state at eight bytes each.
        return 16;
    }

    @Override
    public double getFrequency() {
        return weight;
    }

}
