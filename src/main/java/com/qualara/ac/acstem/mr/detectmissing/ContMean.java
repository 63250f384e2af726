/*
 * Keeps a running arithmetic mean of a continuous field, skipping missing values, and can merge
 * partial results and serialize them.
 */
package com.qualara.ac.acstem.mr.detectmissing;

import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ContMean implements MeanOrMode {

    private static final long serialVersionUID = -4673242476606371124L;

    /**
     * Count starts at 0, so a fresh instance reports mean 0.0 until a value arrives.
     */
    private int count = 0;
    private double mean = 0.0;

    @Override
    public double getValue() {
        return mean;
    }

    @Override
    public void updateValue(double val) {

        if(MissingValue.isMissing(val)) {
            return;
        }

        // Only non-missing values advance the count, which later weighs this mean during merge.
        count ++;

        // Incremental update avoids keeping a sum; values 4 then 6 give mean 4, then 6/2 + 4*(1/2)
        // = 5.
        mean = val/count + mean*((count-1.0)/count);
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The order, count then mean, must match readObject.
        dataOutput.writeInt(count);
        dataOutput.writeDouble(mean);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.count = dataInput.readInt();
        this.mean = dataInput.readDouble();
        return this;
    }

    @Override
    public String toString() {
        return "ContMean [count=" + count + ", mean=" + mean + ", getValue()=" + getValue() + "]";
    }

    @Override
    public void merge(MeanOrMode result) {
        // Count-weighted combination; e.g. mean 2 over 1 and mean 5 over 2 give 2/3 + 10/3 = 4. If
        // both counts are 0 there is nothing to weigh, and the mean stays as it is.
        int totalCount = ((ContMean)result).count + this.count;
        if(totalCount == 0) {
            return;
        }
        this.mean = this.mean * ((double)this.count/totalCount)
                  + ((ContMean)result).mean* ((double)((ContMean)result).count/totalCount);
        this.count = totalCount;
    }

    @Override
    public int getNMerged() {
        return 0;
    }
}
