/*
 * Collects one partition's summary for a linear-model preparation pass and combines such
 * summaries: the target's value range, univariate statistics, two weighted case sums, four record
 * counts and a FindParams accumulator. A mapper feeds it record by record through the update
 * methods and sets the record counts once after its pass. merge then folds other partitions'
 * results into one accumulator, adding sums and widening the range. writeObject and readObject
 * carry a result between steps, and both must keep the same field order.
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

import org.apache.log4j.Logger;

public class PrepareResult implements ACSerializable, Cloneable, Mergeable<PrepareResult> {

    private static Logger log = Logger.getLogger(PrepareResult.class);

    /**
     * Start at the infinities so the first non-missing target sets both bounds; with no valid
     * target min stays above max.
     */
    private double minTargetVal = Double.POSITIVE_INFINITY;
    private double maxTargetVal = Double.NEGATIVE_INFINITY;

    private CorrMatUniStats uniStats = null;

    /**
     * Record counts are never incremented per record: the setters overwrite them once per
     * partition, and merge adds them across partitions.
     */
    private long nUnweightedTotalRecords = 0;
    private long nUnweightedValidRecords = 0;
    private long nWeightedTotalRecords = 0;
    private long nWeightedValidRecords = 0;

    /**
     * Incremented per merge only, so a result that merged k others reports k.
     */
    private int nResults = 0;

    /**
     * Sum of frequency weights; for records with frequency 2 and regression weight 0.5, and
     * frequency 1 and regression weight 1, this reaches 3.
     */
    private double nCases = 0.0;
    /**
     * Sum of frequency times regression weight; the same two records give 2 × 0.5 + 1 × 1 = 2.
     */
    private double nTotalCases = 0.0;
    /**
     * Built only by the settings constructor or by readObject, so writeObject and merge need one
     * of those to have run first.
     */
    private FindParams findAllParams = null;

	/**
	 * Leaves uniStats and findAllParams null; readObject fills both after this constructor.
	 */
	public PrepareResult() {

    }

    public PrepareResult(LinearSettings settings) {
        findAllParams = new FindParams(settings);
    }

    @Override
    public void merge(PrepareResult result) {

        // Feeding the other side's max and min through the range update widens this range; an
        // empty side, whose min is above its max, is skipped.
        if (result.getMinTargetValue() <= result.getMaxTargetValue()) {
            // With this range [2, 5] and the other [1, 4], passing 4 leaves the max at 5 and
            // passing 1 lowers the min, giving [1, 5].
            updateTargetRange(result.getMaxTargetValue());
            updateTargetRange(result.getMinTargetValue());
        }

        // Needs uniStats on this side, so the accumulator must come from a mapper result that had
        // shared data.
        uniStats.merge(result.getUniStats());

        // nTotalCases holds the frequency-times-regression weight sum and nCases the frequency
        // weight sum, despite the getter names.
        this.nTotalCases += result.getTotalCaseCount();
        this.nCases += result.getTotalWeightedCaseCount();
        
        this.nUnweightedTotalRecords += result.getUnweightedTotalRecords();
        this.nUnweightedValidRecords += result.getUnweightedValidRecords();
        this.nWeightedTotalRecords += result.getWeightedTotalRecords();
        this.nWeightedValidRecords += result.getWeightedValidRecords();

        // Needs findAllParams on both sides, so neither result can come from the no-arg
        // constructor without a later readObject.
        findAllParams.merge(result.getFindAllParams());

        nResults++;
    }


    public double getTotalWeightedCaseCount() {
        return this.nCases;
    }

    public FindParams getFindAllParams() {
        return findAllParams;
    }
    
    public double getTotalCaseCount()
    {
    	return this.nTotalCases;
    }

    /**
     * Called once per record with that record's frequency weight, or 1.0 when there is no
     * frequency weight variable.
     */
    public void updateCaseCount(double n) {
        this.nCases += n;
    }
    
    public void updateCaseTotalCount(double n)
    {
    	this.nTotalCases += n;
    }

    public void updateFindAllParams(double[] record) {
    findAllParams.updateForRecord(record);
    }

    @Override
    public int getNMerged() {
        return nResults;
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {

        // Field order must match writeObject exactly; nResults is not serialized, so a read result
        // starts at 0 merges.
        minTargetVal = dataInput.readDouble();
        maxTargetVal = dataInput.readDouble();
        uniStats = ACSerializationUtils.readObject(CorrMatUniStats.class, dataInput);
        this.nTotalCases = dataInput.readDouble();
        this.nCases = dataInput.readDouble();
        nUnweightedTotalRecords = dataInput.readLong();
        nUnweightedValidRecords = dataInput.readLong();
        nWeightedTotalRecords = dataInput.readLong();
        nWeightedValidRecords = dataInput.readLong();  
        // No settings are available here, so an empty FindParams is created and then filled from
        // the stream.
        findAllParams = new FindParams();
        findAllParams.readObject(dataInput);
      
        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {

        // Every field written here is read back in this order by readObject; adding a field means
        // adding it at the same position in both methods.
        dataOutput.writeDouble(minTargetVal);
        dataOutput.writeDouble(maxTargetVal);
        ACSerializationUtils.writeObject(CorrMatUniStats.class, uniStats, dataOutput);
        dataOutput.writeDouble(this.nTotalCases);
        dataOutput.writeDouble(this.nCases);
        dataOutput.writeLong(nUnweightedTotalRecords);
        dataOutput.writeLong(nUnweightedValidRecords); 
        dataOutput.writeLong(nWeightedTotalRecords);
        dataOutput.writeLong(nWeightedValidRecords);
        findAllParams.writeObject(dataOutput);
        
    }

	/**
	 * Starting from the infinities, a first value of 3 is below +∞ and above −∞, so both bounds
	 * become 3.
	 */
	public void updateTargetRange(double tarVal) {
        // Missing target values leave the range unchanged.
        if (!MissingValue.isMissing(tarVal)) {
            if (tarVal < minTargetVal) minTargetVal = tarVal;
            if (tarVal > maxTargetVal) maxTargetVal = tarVal;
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
        return this.uniStats;
    }
    
    /**
     * These setters replace the stored count instead of adding to it, so calling one twice keeps
     * only the second value.
     */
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
        return nUnweightedTotalRecords;
    }

    public long getUnweightedValidRecords() {
        return nUnweightedValidRecords;
    }

    public long getWeightedTotalRecords() {
        return nWeightedTotalRecords;
    }

    public long getWeightedValidRecords() {
        return nWeightedValidRecords; 
    }

    @Override
    public PrepareResult clone() {
        try {
            // uniStats and findAllParams are copied so the clone does not share them.
            final PrepareResult result = (PrepareResult) super.clone();
            // uniStats is copied with its own clone, while a new FindParams is read back from a
            // DataInput built from the original.
            if (this.uniStats != null) result.uniStats = this.uniStats.clone();
            if (this.findAllParams != null) result.findAllParams = ACSerializationUtils.readObjectDirect(
                    FindParams.class, ACSerializationUtils.createDataInput(this.findAllParams));
            return result;
        } catch (CloneNotSupportedException e) {
            // super.clone cannot throw here because the class implements Cloneable, so this null
            // is not reached.
            return null;
        }
    }

 
    @Override
    public String toString() {
        // nCases, nTotalCases and findAllParams are left out of this text.
        return "PrepareResult [minTargetVal=" + minTargetVal
                + ", maxTargetVal=" + maxTargetVal
                + ", uniStats=" + uniStats
                + ", nUnweightedTotalRecords=" + nUnweightedTotalRecords
                + ", nUnweightedValidRecords=" + nUnweightedValidRecords
                + ", nWeightedTotalRecords=" + nWeightedTotalRecords
                + ", nWeightedValidRecords=" + nWeightedValidRecords
                + ", nResults=" + nResults + "]";

    }
}
