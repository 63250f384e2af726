/*
 * Accumulates the sum of non-missing doubles along with their total weight. Public add passes
 * weight 1, and merge passes the other group's sum and weight; both go into the private add. The
 * sum and weight are the serialized state, written and read in the same order.
 */
package com.qualara.ac.tsdp.group;

import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * <code>SumGroup</code> is a grouping function which calculates the sum over all
 * the values added.
 * 
 * 
 */
public class SumGroup implements GroupFun {
    private static final long serialVersionUID = 1L;
    private static final double FRQ_WGT = 1.0;
    /**
     * Starts as missing, so a group with no values reports missing rather than 0.
     */
    protected double sumOfValues = MissingValue.getMissing();
    protected double weight = 0;

    public SumGroup() {
    }

    public void reset() {
        sumOfValues = MissingValue.getMissing();
        weight = 0;
    }

    @Override
    public void add(double data) {
        add(data, FRQ_WGT);
    }

    @Override
    public double getGroupedValue() {
        return sumOfValues;
    }

    @Override
    public void writeObject(DataOutput os) throws IOException {
        os.writeDouble(sumOfValues);
        os.writeDouble(weight);
    }

    @Override
    public SumGroup readObject(DataInput is) throws IOException {
        // Overwrites this instance with the two doubles in the order writeObject wrote them and
        // returns it.
        sumOfValues = is.readDouble();
        weight = is.readDouble();
        return this;
    }

    @Override
    public void merge(GroupFun group) {        
        // Other GroupFun types fail the cast with ClassCastException, and an empty other group is
        // skipped. For example, sum 4 and weight 2 merged with sum 6 and weight 3 gives sum 10 and
        // weight 5.
        SumGroup sumGroup = (SumGroup) group;
        add(sumGroup.sumOfValues, sumGroup.weight);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(sumOfValues);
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
        SumGroup other = (SumGroup) obj;
        if (Double.doubleToLongBits(sumOfValues) != Double
                .doubleToLongBits(other.sumOfValues))
            return false;
        if (Double.doubleToLongBits(weight) != Double
                .doubleToLongBits(other.weight))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "SumGroup [sumOfValues=" + sumOfValues + ", weight = " + weight + "]";
    }

    @Override
    public long getSize() {
        return 8;
    }

    @Override
    public double getFrequency() {
        return weight;
    }
    
    /**
     * The value is added unscaled while frqWgt only grows the weight, so merge can pass another
     * group's full sum as one value.
     */
    private void add(double value, double frqWgt) {
        if (!MissingValue.isMissing(value)) { // it is not missing
            // The first non-missing value replaces the missing marker instead of being added to
            // it.
            if (MissingValue.isMissing(sumOfValues)) {
                sumOfValues = value;
                weight = frqWgt;
            } else {
                sumOfValues += value;
                weight += frqWgt;
            }
        }
    }

}
