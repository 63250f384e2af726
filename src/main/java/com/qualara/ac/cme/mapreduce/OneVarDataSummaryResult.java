/*
 * Keeps a running one-variable summary of count, mean/variance, minimum and maximum. It is updated
 * one value at a time and can be combined with other partial summaries through merge, and
 * writeObject and readObject carry the four statistics in a fixed order.
 */
package com.qualara.ac.cme.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.cme.stats.MeanVariance;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.log4j.Logger;

public class OneVarDataSummaryResult  implements ACSerializable, Mergeable<OneVarDataSummaryResult> {
    
    private static final Logger log = Logger.getLogger(OneVarDataSummaryResult.class);
    private static final long serialVersionUID = 1L;
    
    private int count = 0;  // Total transaction count
    private MeanVariance meanVariance = new MeanVariance(); 
    /**
     * Sentinels let the first update replace both bounds. An empty summary reports min
     * Double.MAX_VALUE and max -Double.MAX_VALUE, and merging in an empty summary leaves the
     * bounds unchanged.
     */
    private double min = Double.MAX_VALUE; 
    private double max = -Double.MAX_VALUE; 
    private int nMerged = 0;

    /**
     * Example: updating with 3 then 7 gives count 2, min 3 and max 7.
     */
    public void update(double value) {
        count++;
        meanVariance.update(value);
        if (min > value) {
            min = value;
        }
        if (max < value) {
            max = value;
        }
    }

    /**
     * @return the count
     */
    public int getCount() {
        return count;
    }

    /**
     * @return the meanVariance
     */
    public MeanVariance getMeanVariance() {
        return meanVariance;
    }

    /**
     * @return the min
     */
    public double getMin() {
        return min;
    }

    /**
     * @return the max
     */
    public double getMax() {
        return max;
    }

    public double getMean() {
        return meanVariance.getfMean();
    }

    public double getStdDev() {
        // Returns the square root of getfVariance from MeanVariance.
        return Math.sqrt(meanVariance.getfVariance());
    }

    @Override
    public void merge(OneVarDataSummaryResult result) {
        count += result.getCount();
        meanVariance.merge(result.getMeanVariance());
        if (min > result.getMin()) {
            min = result.getMin();
        }
        if (max < result.getMax()) {
            max = result.getMax();
        }
        // Counts merge calls on this object; it is not serialized, so a read instance keeps its
        // prior value, which is 0 for a fresh one.
        nMerged++;
    }

    @Override
    public int getNMerged() {
        return nMerged;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Order must match readObject: count, mean/variance, min, max.
        dataOutput.writeInt(count);
        ACSerializationUtils.writeObject(MeanVariance.class, meanVariance, dataOutput);
        dataOutput.writeDouble(min);
        dataOutput.writeDouble(max);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        count = dataInput.readInt();
        meanVariance = ACSerializationUtils.readObject(MeanVariance.class, dataInput);
        min = dataInput.readDouble();
        max = dataInput.readDouble();
        return this;
    }
}
