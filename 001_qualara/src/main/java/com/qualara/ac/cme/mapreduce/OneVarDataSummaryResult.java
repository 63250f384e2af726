/*
 * Keeps a running summary of a single numeric variable: count, minimum, maximum and a MeanVariance
 * accumulator. It is built up one value at a time through update and combined with merge.
 * Serialization writes count, mean/variance, min and max in that order and leaves out nMerged, so
 * a freshly read object reports zero merges. min and max start at opposite extremes, so the first
 * value replaces both. An empty summary keeps those extremes.
 */
package com.qualara.ac.cme.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.cme.stats.MeanVariance;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class OneVarDataSummaryResult implements ACSerializable, Mergeable<OneVarDataSummaryResult> {

    private static final Logger log = LogManager.getLogger(OneVarDataSummaryResult.class);
    private static final long serialVersionUID = 1L;

    private int count = 0;
    private MeanVariance meanVariance = new MeanVariance();
    /**
     * Starting values ensure that any real value, including negatives, replaces them on the first
     * update.
     */
    private double min = Double.MAX_VALUE;
    private double max = - Double.MAX_VALUE;

    /**
     * Counts merge calls, not values added through update.
     */
    private int nMerged = 0;

    public void update(double value){
        this.count ++;
        this.meanVariance.update(value);
        if (this.min > value){
            this.min = value;
        }
        if (this.max < value){
            this.max = value;
        }
    }

    public int getCount() {
        return count;
    }

    public MeanVariance getMeanVariance() {
        return meanVariance;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public double getMean() {
        return this.meanVariance.getfMean();
    }

    public double getStdDev(){
        return this.meanVariance.getfVariance();
    }

    @Override
    public void merge(OneVarDataSummaryResult result) {
        // Merging an empty summary leaves min and max unchanged, because its extremes never beat
        // the current ones.
        this.count += result.getCount();
        this.meanVariance.merge(result.getMeanVariance());
        if (this.min > result.getMin()){
            this.min = result.getMin();
        }
        if (this.max < result.getMax()){
            this.max = result.getMax();
        }
        nMerged ++;
    }

    @Override
    public int getNMerged() {
        return this.nMerged;
    }

    /**
     * after merged, this function will only be called at reduce part
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The read side must use the same order: int count, mean/variance object, then min and max
        // as doubles.
        dataOutput.writeInt(this.count);
        ACSerializationUtils.writeObject(MeanVariance.class, this.meanVariance, dataOutput);
        dataOutput.writeDouble(this.min);
        dataOutput.writeDouble(this.max);
    }

    /**
     * once read only after merged, so do not need nMerged
     * meanVariance do not have serializable issue
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.count = dataInput.readInt();
        this.meanVariance = ACSerializationUtils.readObject(MeanVariance.class, dataInput);
        this.min = dataInput.readDouble();
        this.max = dataInput.readDouble();
        return this;
    }
}
