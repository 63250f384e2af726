/*
 * Tracks the smallest non-missing double added, plus the total weight of every value counted, not
 * only of the minimum. Public add and merge both go through the private add. The min and weight
 * fields are the serialized state, read back in the order they were written.
 */
package com.qualara.ac.tsdp.group;

import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class MinGroup implements GroupFun {
    private static final long serialVersionUID = 1L;
    
    private static final double FRQ_WGT = 1.0;
    /**
     * Stays missing until the first non-missing value, so an empty group's grouped value is
     * missing.
     */
    private double min = MissingValue.getMissing();
    protected double weight = 0.0;

    @Override
    public void reset() {
        min = MissingValue.getMissing();
        weight = 0.0;
    }

    @Override
    public void add(double data) {
        add(data, FRQ_WGT);        
    }

    @Override
    public double getGroupedValue() {
        return min;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeDouble(min);
        dataOutput.writeDouble(weight);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Overwrites both fields in the order writeObject wrote them.
        min = dataInput.readDouble();
        weight = dataInput.readDouble();
        
        return this;
    }

    @Override
    public void merge(GroupFun group) {        
        // The cast fails with ClassCastException for other GroupFun types. Merging an empty group
        // changes nothing; otherwise the other group's weight is added in full.
        MinGroup minGroup = (MinGroup) group;
        add(minGroup.min, minGroup.weight);
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(min);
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
        MinGroup other = (MinGroup) obj;
        if (Double.doubleToLongBits(min) != Double.doubleToLongBits(other.min))
            return false;
        if (Double.doubleToLongBits(weight) != Double
                .doubleToLongBits(other.weight))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "MinGroup [min=" + min + ", weight = " + weight + "]";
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
     * Weight grows for every non-missing value even when the minimum does not move. For example,
     * with min 3 and weight 2, adding 1 gives min 1 and weight 3; adding 4 next gives min 1 and
     * weight 4.
     */
    private void add(double value, double frqWgt) {
        if (!MissingValue.isMissing(value)) { // it is not missing
            if (MissingValue.isMissing(min)) {
                min = value;
                weight = frqWgt;
            } else {
                if (value < min) {
                    min = value;
                }
                weight += frqWgt;
            }
        }
    }

}
