/*
 * Holds the partial results of the preparation pass: the target's minimum and maximum, univariate
 * statistics, record counts, two case counts and a FindParams for model parameters. Mappers fill
 * it through the update methods and setters, merge combines results, and writeObject and
 * readObject carry it between tasks and must keep the same field order. The target range starts at
 * positive and negative infinity, so an empty result has its minimum above its maximum, which
 * merge uses to skip it.
 */
package com.qualara.ac.linear.prepare;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.linear.correlationmatrix.CorrMatUniStats;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Prepare result.
 */
public class PrepareResult implements ACSerializable, Cloneable, Mergeable<PrepareResult> {

    private static Logger log = LogManager.getLogger(PrepareResult.class);

    /**
     * These start values mark an empty range: the first non-missing target replaces both.
     */
    private double minTargetVal = Double.POSITIVE_INFINITY;
    private double maxTargetVal = Double.NEGATIVE_INFINITY;
    private CorrMatUniStats uniStats = null;
    private long nUnweightedTotalRecords = 0;
    private long nUnweightedValidRecords = 0;
    private long nWeightedTotalRecords = 0;
    private long nWeightedValidRecords = 0;
    /**
     * nResults counts merges only; it is neither written nor read, so it does not travel with the
     * object.
     */
    private int nResults = 0;
    /**
     * PrepareMapper adds frequency weights to nCases and frequency times regression weight to
     * nTotalCases; getTotalWeightedCaseCount returns nCases and getTotalCaseCount returns
     * nTotalCases.
     */
    private double nCases = 0;
    private double nTotalCases = 0;
    private FindParams findAllParams = null;

    /**
     * Leaves findAllParams and uniStats null; readObject fills them, and merge, writeObject and
     * updateFindAllParams need them set.
     */
    public PrepareResult() {
    }

    public PrepareResult(LinearSettings settings) {
        this.findAllParams = new FindParams(settings);
    }

    /**
     * @see com.qualara.ac.acmapreduce.Mergeable#merge(java.lang.Object)
     */
    @Override
    public void merge(PrepareResult result) {
        // An empty partial has min above max and is skipped; otherwise both ends pass through
        // updateTargetRange, so [2, 9] merged with [0, 5] gives [0, 9].
        if (result.getMinTargetValue() <= result.getMaxTargetValue()) {
            updateTargetRange(result.getMaxTargetValue());
            updateTargetRange(result.getMinTargetValue());
        }
        // Both this object and the merged one must already hold uniStats and findAllParams. Each
        // getter feeds the field it reads from, so nTotalCases and nCases stay apart.
        uniStats.merge(result.getUniStats());
        this.nTotalCases += result.getTotalCaseCount();
        this.nCases += result.getTotalWeightedCaseCount();

        // Record counts are summed across partials, whereas a mapper only sets them.
        this.nUnweightedTotalRecords += result.getUnweightedTotalRecords();
        this.nUnweightedValidRecords += result.getUnweightedValidRecords();
        this.nWeightedTotalRecords += result.getWeightedTotalRecords();
        this.nWeightedValidRecords += result.getWeightedValidRecords();
        this.findAllParams.merge(result.getFindAllParams());
        this.nResults++;
    }

    public double getTotalWeightedCaseCount() {
        return this.nCases;
    }

    /**
     * @return the findAllParams
     */
    public FindParams getFindAllParams() {
        return findAllParams;
    }

    public double getTotalCaseCount() {
        return this.nTotalCases;
    }

    public void updateCaseCount(double n) {
        this.nCases += n;
    }

    public void updateCaseTotalCount(double n) {
        this.nTotalCases += n;
    }

    public void updateFindAllParams(double[] record) {
        this.findAllParams.updateForRecord(record);
    }

    /**
     * @see com.qualara.ac.acmapreduce.Mergeable#getNMerged()
     */
    @Override
    public int getNMerged() {
        return nResults;
    }

    /**
     * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(DataInput)
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Fields are read in exactly the order writeObject writes them, so changing one side
        // without the other breaks the format.
        minTargetVal = dataInput.readDouble();
        maxTargetVal = dataInput.readDouble();
        uniStats = ACSerializationUtils.readObject(CorrMatUniStats.class, dataInput);
        this.nTotalCases = dataInput.readDouble();
        this.nCases = dataInput.readDouble();
        nUnweightedTotalRecords = dataInput.readLong();
        nUnweightedValidRecords = dataInput.readLong();
        nWeightedTotalRecords = dataInput.readLong();
        nWeightedValidRecords = dataInput.readLong();
        // A new FindParams is created and filled from the stream rather than reusing any existing
        // one.
        this.findAllParams = new FindParams();
        this.findAllParams.readObject(dataInput);
        return this;
    }

    /**
     * @see com.qualara.ac.acbase.serialization.ACSerializable#writeObject(DataOutput)
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeDouble(minTargetVal);
        dataOutput.writeDouble(maxTargetVal);
        ACSerializationUtils.writeObject(CorrMatUniStats.class, uniStats, dataOutput);
        dataOutput.writeDouble(this.nTotalCases);
        dataOutput.writeDouble(this.nCases);

        dataOutput.writeLong(nUnweightedTotalRecords);
        dataOutput.writeLong(nUnweightedValidRecords);
        dataOutput.writeLong(nWeightedTotalRecords);
        dataOutput.writeLong(nWeightedValidRecords);
        this.findAllParams.writeObject(dataOutput);
    }
    
    public void updateTargetRange(double tarVal) {
    	// Missing values are skipped, so a partial with only missing targets keeps the infinite
    	// start values.
    	if (!MissingValue.isMissing(tarVal)) {
    		if (tarVal < minTargetVal) {
    			minTargetVal = tarVal;
    		}
    		if (tarVal > maxTargetVal) {
    			maxTargetVal = tarVal;
    		}
    	}
    }

    public double getMaxTargetValue() {
        return maxTargetVal;
    }

    public double getMinTargetValue() {
        return minTargetVal;
    }

    public void setUniStats(CorrMatUniStats uniStats) {
        this.uniStats = uniStats;
    }

    public CorrMatUniStats getUniStats() {
        return uniStats;
    }

    public void setWeightedValidRecords(long nWeightedValidRecords) {
        this.nWeightedValidRecords = nWeightedValidRecords;
    }

    public void setWeightedTotalRecords(long nWeightedTotalRecords) {
        this.nWeightedTotalRecords = nWeightedTotalRecords;
    }

    public void setUnweightedValidRecords(long nUnweightedValidRecords) {
        this.nUnweightedValidRecords = nUnweightedValidRecords;
    }

    public void setUnweightedTotalRecords(long UnweightedTotalRecords) {
        this.nUnweightedTotalRecords = UnweightedTotalRecords;
    }

    public long getUnweightedTotalRecords() {
        return this.nUnweightedTotalRecords;
    }

    public long getUnweightedValidRecords() {
        return this.nUnweightedValidRecords;
    }

    public long getWeightedTotalRecords() {
        return this.nWeightedTotalRecords;
    }

    public long getWeightedValidRecords() {
        return this.nWeightedValidRecords;
    }

    @Override
    public PrepareResult clone() {
        try {

            // uniStats and findAllParams are copied so the clone does not share them.
            PrepareResult result = (PrepareResult) super.clone();
            if (uniStats != null) {
                result.uniStats = uniStats.clone();
            }
            if (findAllParams != null) {
                // FindParams is copied by reading it back through ACSerializationUtils from a
                // DataInput built on the existing instance.
                result.findAllParams = ACSerializationUtils.readObjectDirect(FindParams.class,
                        ACSerializationUtils.createDataInput(findAllParams));
            }
            return result;
        } catch (CloneNotSupportedException e) {
            // Not reachable, since the class implements Cloneable.
            return null;
        }
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Shows only the target range, uniStats, record counts and nResults; the case counts and
        // findAllParams are left out.
        return "PrepareResult [minTargetVal=" + minTargetVal + ", maxTargetVal="
                + maxTargetVal + ", uniStats=" + uniStats
                + ", nUnweightedTotalRecords=" + nUnweightedTotalRecords
                + ", nUnweightedValidRecords=" + nUnweightedValidRecords
                + ", nWeightedTotalRecords=" + nWeightedTotalRecords
                + ", nWeightedValidRecords=" + nWeightedValidRecords
                + ", nResults=" + nResults + "]";
    }

}
