/*
 * Holds the counts from the left-censored map step for one group: uncensored, left-censored and
 * right-censored arrays, plus the same three totals for the group's whole stratum. Mappers fill
 * the group arrays, and setStratumCounts attaches the stratum's arrays. merge adds partial results
 * element-wise, and writeObject/readObject move everything between tasks after the base class
 * fields. The six arrays must be written and read in the same order.
 */
package com.qualara.ac.km.leftcensored;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.mr.KMLTBaseMapResult;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.log4j.Logger;

public class LCMapResult extends KMLTBaseMapResult implements ACSerializable, Mergeable<KMLTBaseMapResult> {
    private static final long serialVersionUID = 1L;
    private static final Logger log = Logger.getLogger(LCMapResult.class);
    
    /**
     * Per-time-point counts for the group; LCMapper adds Failure records here.
     */
    private double[] unCensored;
    /**
     * The totalStrat arrays carry the whole stratum's counts, so each group result travels with
     * its stratum totals.
     */
    private double[] totalStratUncensored;
    
    private double[] rightCensored;
    private double[] totalStratRightCensored;
    
    private double[] leftCensored;
    private double[] totalStratLeftCensored;
    
    
    public LCMapResult(){
        super();
    }
    
    /**
     * Allocates only the three group arrays, sized to groupLength; with groupLength of 0 or less
     * they stay null, and the stratum totals stay null until setStratumCounts or readObject.
     */
    public LCMapResult(int groupLength, int stratumLength) {
        if (groupLength > 0) {
            this.unCensored = new double[groupLength];
            this.leftCensored = new double[groupLength];
            this.rightCensored = new double[groupLength];
        }
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Base fields go first, then the three group arrays, then the three stratum arrays;
        // readObject reads in exactly this order, so a change to one side must be made to the
        // other.
        super.writeObject(dataOutput);

        ACSerializationUtils.writeDoubleArray(unCensored, dataOutput);
        ACSerializationUtils.writeDoubleArray(leftCensored, dataOutput);
        ACSerializationUtils.writeDoubleArray(rightCensored, dataOutput);
        ACSerializationUtils.writeDoubleArray(totalStratUncensored, dataOutput);
        ACSerializationUtils.writeDoubleArray(totalStratLeftCensored, dataOutput);
        ACSerializationUtils.writeDoubleArray(totalStratRightCensored, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        super.readObject(dataInput);
        
        this.unCensored = ACSerializationUtils.readDoubleArray(dataInput);
        this.leftCensored = ACSerializationUtils.readDoubleArray(dataInput);
        this.rightCensored = ACSerializationUtils.readDoubleArray(dataInput);
        this.totalStratUncensored = ACSerializationUtils.readDoubleArray(dataInput);
        this.totalStratLeftCensored = ACSerializationUtils.readDoubleArray(dataInput);
        this.totalStratRightCensored = ACSerializationUtils.readDoubleArray(dataInput);

        return this;
    }

    @Override
    public String toString() {
        // Only the left-censored counts are printed beside the base summary.
        String result = "LCMapResult: [" + super.toString() + "]";
        
        result += "\ncensored counts:\n" + Utils.toString(leftCensored);

        return result;
    }

    /**
     * Adds another partial result element-wise through Utils.sum. The group arrays are summed only
     * when stratumOnly is false, while the stratum totals are always summed. The argument must be
     * an LCMapResult, or the cast throws ClassCastException.
     */
    @Override
    public void merge(KMLTBaseMapResult other) {
        super.merge(other);
        
        LCMapResult theOther = (LCMapResult) other;

        if (!stratumOnly) {
            this.unCensored = Utils.sum(unCensored, theOther.unCensored);
            this.leftCensored = Utils.sum(leftCensored, theOther.leftCensored);
            this.rightCensored = Utils.sum(rightCensored, theOther.rightCensored);
        }
        
        this.totalStratUncensored = Utils.sum(totalStratUncensored, theOther.totalStratUncensored);
        this.totalStratLeftCensored = Utils.sum(totalStratLeftCensored, theOther.totalStratLeftCensored);
        this.totalStratRightCensored = Utils.sum(totalStratRightCensored, theOther.totalStratRightCensored);
    }
    
    
    public double[] getUnCensored() {
        return unCensored;
    }

    public void setUnCensored(double[] unCensored) {
        this.unCensored = unCensored;
    }

    @Override
    public void setStratumCounts(KMLTBaseMapResult strCounts) {
        if( strCounts instanceof LCMapResult) {
            LCMapResult strc = (LCMapResult) strCounts;
            // Takes the stratum result's array references rather than copies, so later changes to
            // that stratum result show through here.
            this.totalStratUncensored = strc.unCensored;
            this.totalStratLeftCensored = strc.leftCensored;
            this.totalStratRightCensored = strc.rightCensored;
        } else {
            // Any other result class is an internal error: it is logged and an ACException is
            // thrown.
            log.error("Wrong class of stratum results in LCMapResult");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }
    
    public double[] getLeftCensored() {
        return leftCensored;
    }

    public void setLeftCensored(double[] censored) {
        this.leftCensored = censored;
    }

    public double[] getRightCensored() {
        return rightCensored;
    }

    public void setRightCensored(double[] rightCensored) {
        this.rightCensored = rightCensored;
    }

    
    
    
    public double[] getTotalStratUncensored() {
        return totalStratUncensored;
    }

    public void setTotalStratUncensored(double[] totalStratUncensored) {
        this.totalStratUncensored = totalStratUncensored;
    }

    public double[] getTotalStratRightCensored() {
        return totalStratRightCensored;
    }

    public void setTotalStratRightCensored(double[] totalStratRightCensored) {
        this.totalStratRightCensored = totalStratRightCensored;
    }

    public double[] getTotalStratLeftCensored() {
        return totalStratLeftCensored;
    }

    public void setTotalStratLeftCensored(double[] totalStratLeftCensored) {
        this.totalStratLeftCensored = totalStratLeftCensored;
    }
}
