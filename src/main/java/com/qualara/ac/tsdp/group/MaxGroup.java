package com.qualara.ac.tsdp.group;

import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Keeps the largest non-missing value added and, as its frequency, the summed weight of every
 * non-missing value added. Missing values change neither field.
 */
public class MaxGroup implements GroupFun {
    private static final long serialVersionUID = 1L;
    
    private static final double FRQ_WGT = 1.0;
    private double max = MissingValue.getMissing();
    protected double weight = 0.0;

    @Override
    public void reset() {
        max = MissingValue.getMissing();
        weight = 0.0;
    }

    @Override
    public void add(double data) {
        // A single value counts with weight 1.0.
        add(data, FRQ_WGT);        
    }

    @Override
    public double getGroupedValue() {
        // Missing until a non-missing value has been added, and again after reset.
        return max;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Written as max then weight; readObject must read them in the same order.
        dataOutput.writeDouble(max);
        dataOutput.writeDouble(weight);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        max = dataInput.readDouble();
        weight = dataInput.readDouble();
        
        return this;
    }

    @Override
    public void merge(GroupFun group) {        
        // The other group must be a MaxGroup. For example, max 5 weight 2 merged with max 7 weight
        // 3 gives max 7, weight 5. An empty other group, whose max is missing, changes nothing.
        MaxGroup maxGroup = (MaxGroup) group;
        // Merging passes the other group's total weight, so the frequency stays the sum of both
        // counts.
        add(maxGroup.max, maxGroup.weight);
    }
    
    /**
     * Both max and weight are compared by bit pattern, so two groups with the same maximum but
     * different counts are not equal.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(max);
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
        MaxGroup other = (MaxGroup) obj;
        if (Double.doubleToLongBits(max) != Double.doubleToLongBits(other.max))
            return false;
        if (Double.doubleToLongBits(weight) != Double
                .doubleToLongBits(other.weight))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "MaxGroup [max=" + max + ", weight = " + weight + "]";
    }

    @Override
    public long getSize() {
        // Only the maximum is counted here, not the weight field.
        return 8;
    }

    @Override
    public double getFrequency() {
        // Returns 0 until a non-missing value has been added.
        return weight;
    }

    private void add(double value, double frqWgt) {
        if (!MissingValue.isMissing(value)) { // it is not missing
            // Missing marks the empty state, so the first value is taken as the maximum without
            // comparing.
            if (MissingValue.isMissing(max)) {
                max = value;
                weight = frqWgt;
            } else {
                // The weight counts every value added, not only the ones that set a new maximum.
                if (value > max) {
                    max = value;
                }
                weight += frqWgt;
            }
        }
    }

}
