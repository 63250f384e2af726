/*
 * Keeps a running minimum and maximum that start from one seed value, widen through update or
 * merge with another instance, and round-trip through a binary stream as two doubles.
 */
package com.qualara.ac.acstem.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Tracks the minimum and maximum of a series of values.
 */
public class MinMaxValues implements ACSerializable, Mergeable<MinMaxValues>{

    private static final long serialVersionUID = -4114840208960839088L;
    
    private double min = 0.0;
    private double max = 0.0;
    
    public MinMaxValues(double value) {
        this.min = value;
        this.max = value;
    }
    
    /**
     * The else-if is enough because min never exceeds max, so a value below min cannot also be
     * above max; a value equal to either bound changes nothing.
     */
    public void update(double value) {
        if (value < min) {
            min = value;
        } else if (value > max) {
            max = value;
        }
    }
    
    public double getMin() {
        return min;
    }
    
    public double getMax() {
        return max;
    }
    
    /**
     * True when the range is narrower than tol; the equality check also covers a constant series
     * when tol is zero or negative, e.g. min=max=3 with tol=0.
     */
    public boolean isSame (double tol) {
        boolean ret = false;
        if (min == max) {
            ret = true;
        } else {
            if (max - min < tol) {
                ret = true;
            }
        }
        return ret;
    }


    @Override
    public void merge(MinMaxValues result) {
        if (result.min < this.min) {
            this.min = result.min;
        }
        if (result.max > this.max) {
            this.max = result.max;
        }
    }


    @Override
    public int getNMerged() {
        // Reports zero whatever merge has done, so merges of this type are not counted.
        return 0;
    }


    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // min is written before max, and readObject reads them back in that same order.
        dataOutput.writeDouble(min);
        dataOutput.writeDouble(max);
    }


    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        min = dataInput.readDouble();
        max = dataInput.readDouble();
        return this;
    }
}
