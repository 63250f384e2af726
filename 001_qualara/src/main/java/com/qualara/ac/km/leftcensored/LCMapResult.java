/*
 * Holds per-group counts of uncensored, left-censored and right-censored observations, plus
 * stratum-level totals of the same three kinds, as one partial map result that can be serialized
 * and merged. Partial results are combined through merge, which sums the arrays with Utils.sum.
 * The per-group arrays are skipped when the inherited stratumOnly flag is set, while the stratum
 * totals are summed on every merge. setStratumCounts fills the three totals from the per-group
 * arrays of another LCMapResult. writeObject and readObject handle the six arrays in one fixed
 * order after the base class fields, so the two methods must change together.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The map result of Left Censored.
 */
public class LCMapResult extends KMLTBaseMapResult implements ACSerializable,Mergeable<KMLTBaseMapResult> {
    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    /** log */
    private static final Logger log = LogManager.getLogger(LCMapResult.class);

    /**
     * Per-group arrays, sized groupLength by the two-argument constructor; the three totalStrat
     * arrays stay null until setStratumCounts, a setter or readObject assigns them.
     */
    private double[] unCensored;
    private double[] totalStratUncensored;
    private double[] rightCensored;
    private double[] totalStratRightCensored;
    private double[] leftCensored;
    private double[] totalStratLeftCensored;

    /** constructor */
    public LCMapResult() {
    }

    /**
     * Constructor
     * @param groupLength
     * @param stratumLength
     */
    public LCMapResult(final int groupLength, final int stratumLength) {
        // When groupLength is zero or negative, all three per-group arrays stay null, and the
        // serializer then writes them in that state.
        if (groupLength > 0) {
            this.unCensored = new double[groupLength];
            this.leftCensored = new double[groupLength];
            this.rightCensored = new double[groupLength];
        }
    }

    @Override
    public void writeObject(final DataOutput dataOutput) throws IOException {
        // Base fields go first, and readObject reads them first as well, so the byte layout lines
        // up across both methods.
        super.writeObject(dataOutput);

        // The write order is uncensored, left, right and then the three totals in the same order,
        // which differs from the field declaration order; readObject mirrors it exactly.
        ACSerializationUtils.writeDoubleArray(unCensored, dataOutput);
        ACSerializationUtils.writeDoubleArray(leftCensored, dataOutput);
        ACSerializationUtils.writeDoubleArray(rightCensored, dataOutput);
        ACSerializationUtils.writeDoubleArray(totalStratUncensored, dataOutput);
        ACSerializationUtils.writeDoubleArray(totalStratLeftCensored, dataOutput);
        ACSerializationUtils.writeDoubleArray(totalStratRightCensored, dataOutput);
    }

    @Override
    public Object readObject(final DataInput dataInput) throws IOException {
        super.readObject(dataInput);

        this.unCensored = ACSerializationUtils.readDoubleArray(dataInput);
        this.leftCensored = ACSerializationUtils.readDoubleArray(dataInput);
        this.rightCensored = ACSerializationUtils.readDoubleArray(dataInput);
        this.totalStratUncensored = ACSerializationUtils.readDoubleArray(dataInput);
        this.totalStratLeftCensored = ACSerializationUtils.readDoubleArray(dataInput);
        this.totalStratRightCensored = ACSerializationUtils.readDoubleArray(dataInput);

        // Returns this same instance after filling it in place.
        return this;
    }

    @Override
    public String toString() {
        String result = "LCMapResult: [" + super.toString() + "]";
        // Only the left-censored array is printed, under the label censored counts; the other five
        // arrays are left out.
        result += "\ncensored counts:\n" + Utils.toString(this.leftCensored);

        return result;
    }

    @Override
    public void merge(final KMLTBaseMapResult other) {
        super.merge(other);

        // This cast throws ClassCastException for any other KMLTBaseMapResult subtype, whereas
        // setStratumCounts checks the type first.
        LCMapResult theOther = (LCMapResult) other;
        // When the inherited stratumOnly flag is set, the per-group arrays keep this side's values
        // and only the stratum totals below are combined.
        if (!this.stratumOnly) {
            this.unCensored = Utils.sum(this.unCensored, theOther.unCensored);
            this.leftCensored = Utils.sum(this.leftCensored, theOther.leftCensored);
            this.rightCensored = Utils.sum(this.rightCensored, theOther.rightCensored);
        }
        this.totalStratUncensored = Utils.sum(this.totalStratUncensored, theOther.totalStratUncensored);
        this.totalStratLeftCensored = Utils.sum(this.totalStratLeftCensored, theOther.totalStratLeftCensored);
        this.totalStratRightCensored = Utils.sum(this.totalStratRightCensored, theOther.totalStratRightCensored);
    }

    //----------------------------------------------------------------
    /**
     * @return the unCensored
     */
    public double[] getUnCensored() {
        return unCensored;
    }
    /**
     * @param unCensored the unCensored to set
     */
    public void setUnCensored(final double[] unCensored) {
        this.unCensored = unCensored;
    }

    @Override
    public void setStratumCounts(KMLTBaseMapResult strCounts) {
        // The stratum result's per-group arrays become this result's totals by reference, not by
        // copy, so a later change to either object's arrays shows up in both.
        if (strCounts instanceof LCMapResult) {
            LCMapResult stratumResult = (LCMapResult) strCounts;
            this.totalStratUncensored = stratumResult.unCensored;
            this.totalStratLeftCensored = stratumResult.leftCensored;
            this.totalStratRightCensored = stratumResult.rightCensored;
        }
        else {
            // Any other subtype is logged and then raised as an internal ACException.
            log.error("Wrong class of stratum results in LCMapResult");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * @return the censored
     */
    public double[] getLeftCensored() {
        return leftCensored;
    }
    /**
     * @param censored the censored to set
     */
    public void setLeftCensored(final double[] censored) {
        this.leftCensored = censored;
    }

    /**
     * @return the rightCensored
     */
    public double[] getRightCensored() {
        return rightCensored;
    }

    /**
     * @param rightCensored the rightCensored to set
     */
    public void setRightCensored(final double[] rightCensored) {
        this.rightCensored = rightCensored;
    }

    /**
     * @return the totalStratUncensored
     */
    public double[] getTotalStratUncensored() {
        return totalStratUncensored;
    }

    /**
     * @param totalStratUncensored the totalStratUncensored to set
     */
    public void setTotalStratUncensored(final double[] totalStratUncensored) {
        this.totalStratUncensored = totalStratUncensored;
    }

    /**
     * @return the totalStratRightCensored
     */
    public double[] getTotalStratRightCensored() {
        return totalStratRightCensored;
    }

    /**
     * @param totalStratRightCensored the totalStratRightCensored to set
     */
    public void setTotalStratRightCensored(final double[] totalStratRightCensored) {
        this.totalStratRightCensored = totalStratRightCensored;
    }

    /**
     * @return the totalStratLeftCensored
     */
    public double[] getTotalStratLeftCensored() {
        return totalStratLeftCensored;
    }

    /**
     * @param totalStratLeftCensored the totalStratLeftCensored to set
     */
    public void setTotalStratLeftCensored(final double[] totalStratLeftCensored) {
        this.totalStratLeftCensored = totalStratLeftCensored;
    }
}
