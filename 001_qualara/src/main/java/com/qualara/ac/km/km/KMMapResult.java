/*
 * Accumulates weighted Kaplan-Meier counts for one map task: per-time-point censored, event and
 * truncated counts, the matching stratum-level counts, and two weighted totals. Partial results
 * from several tasks are combined with merge, which adds the arrays element-wise and sums the
 * totals, and are carried between tasks through writeObject and readObject. setStratumCounts lets
 * one result take another result's per-time-point arrays as its stratum counts. readObject must
 * read fields in the same order that writeObject writes them, after the base class fields.
 */
package com.qualara.ac.km.km;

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
 * KMMapResult for Kaplan-Meier analyze
 */
public class KMMapResult extends KMLTBaseMapResult implements ACSerializable, Mergeable<KMLTBaseMapResult> {
    private static final long serialVersionUID = 1L;

    private static final Logger log = LogManager.getLogger(KMMapResult.class);

    /**
     * Per-time-point weighted counts, all sized by the constructor's length argument; truncated
     * stays null when the analysis has no truncation.
     */
    private double[] censored;
    private double[] events;
    private double[] truncated;

    // Stratum Counts
    private double[] strataCensored;
    private double[] strataEvents;
    private double[] strataTruncated;

    /**
     * Running weighted totals, added together in merge and written after all arrays.
     */
    protected double totalWeightedTruncated;
    protected double totalWeighted;

    public KMMapResult() {

    }

    /**
     * Allocates strata arrays only when stratumLength is positive. strataTruncated needs both a
     * positive stratumLength and hasTruncate, so with stratumLength 0 all three strata arrays stay
     * null.
     */
    public KMMapResult(int length, int stratumLength, boolean hasTruncate) {
        events = new double[length];
        censored = new double[length];

        if (hasTruncate) {
            truncated = new double[length];
        }

        if (stratumLength > 0) {
            strataCensored = new double[stratumLength];
            strataEvents = new double[stratumLength];

            if (hasTruncate) {
                strataTruncated = new double[stratumLength];
            }
        }

    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Base fields come first and the six arrays follow in a fixed order, so readObject can
        // restore them positionally; changing this order breaks reading of data that has already
        // been written.
        super.writeObject(dataOutput);

        ACSerializationUtils.writeDoubleArray(this.censored, dataOutput);
        ACSerializationUtils.writeDoubleArray(this.events, dataOutput);
        ACSerializationUtils.writeDoubleArray(this.truncated, dataOutput);

        ACSerializationUtils.writeDoubleArray(this.strataCensored, dataOutput);
        ACSerializationUtils.writeDoubleArray(this.strataEvents, dataOutput);
        ACSerializationUtils.writeDoubleArray(this.strataTruncated, dataOutput);

        dataOutput.writeDouble(this.totalWeighted);
        dataOutput.writeDouble(this.totalWeightedTruncated);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        super.readObject(dataInput);

        // Reads in exactly the order writeObject wrote: censored, events, truncated, the three
        // strata arrays, then totalWeighted before totalWeightedTruncated.
        this.censored = ACSerializationUtils.readDoubleArray(dataInput);
        this.events = ACSerializationUtils.readDoubleArray(dataInput);
        this.truncated = ACSerializationUtils.readDoubleArray(dataInput);

        this.strataCensored = ACSerializationUtils.readDoubleArray(dataInput);
        this.strataEvents = ACSerializationUtils.readDoubleArray(dataInput);
        this.strataTruncated = ACSerializationUtils.readDoubleArray(dataInput);

        this.totalWeighted = dataInput.readDouble();
        this.totalWeightedTruncated = dataInput.readDouble();

        return this;
    }

    @Override
    public void merge(KMLTBaseMapResult other) {
        super.merge(other);
        KMMapResult result = (KMMapResult) other;
        // Per-time-point arrays are combined only when neither side holds stratum counts alone;
        // otherwise this object's arrays are kept as they are.
        if (!this.stratumOnly && !result.stratumOnly) {
            this.censored = Utils.sum(this.censored, result.censored);
            this.events = Utils.sum(this.events, result.events);
            this.truncated = Utils.sum(this.truncated, result.truncated);
        }
        // Strata arrays and totals are always combined, whichever side is stratum-only.
        this.strataCensored = Utils.sum(this.strataCensored, result.strataCensored);
        this.strataEvents = Utils.sum(this.strataEvents, result.strataEvents);
        this.strataTruncated = Utils.sum(this.strataTruncated, result.strataTruncated);
        this.totalWeighted += result.totalWeighted;
        this.totalWeightedTruncated += result.totalWeightedTruncated;

    }

    public double[] getEvents() {
        return events;
    }

    public void setEvents(double[] events) {
        this.events = events;
    }

    public double[] getTruncated() {
        return truncated;
    }

    public void setTruncated(double[] leftTruncated) {
        this.truncated = leftTruncated;
    }

    public double[] getStrataEvents() {
        return strataEvents;
    }

    public void setStrataEvents(double[] strataEvents) {
        this.strataEvents = strataEvents;
    }

    public double[] getCensored() {
        return censored;
    }

    public void setCensored(double[] censored) {
        this.censored = censored;
    }

    public double[] getStrataCensored() {
        return strataCensored;
    }

    public void setStrataCensored(double[] strataCensored) {
        this.strataCensored = strataCensored;
    }

    public double[] getStrataTruncated() {
        return strataTruncated;
    }

    public void setStrataTruncated(double[] strataTruncated) {
        this.strataTruncated = strataTruncated;
    }

    public double getTotalWeightedTruncated() {
        return totalWeightedTruncated;
    }

    public void setTotalWeightedTruncated(double totalWeightedTruncated) {
        this.totalWeightedTruncated = totalWeightedTruncated;
    }

    public double getTotalWeighted() {
        return totalWeighted;
    }

    public void setTotalWeighted(double totalWeighted) {
        this.totalWeighted = totalWeighted;
    }

    @Override
    public String toString() {
        String result = "KMMapResult: [" + super.toString() + "]";

        result += "\nEvented counts:\n" + Utils.toString(this.censored);

        result += "\nLeft truncated counts:\n" + Utils.toString(this.truncated);
        return result;
    }

    @Override
    public void setStratumCounts(KMLTBaseMapResult strCounts) {
        // Assigns the other result's array references rather than copies, so both objects then
        // share the same arrays and a change to an element through one is seen by the other.
        if (strCounts instanceof KMMapResult) {
            KMMapResult strc = (KMMapResult) strCounts;
            this.strataCensored = strc.censored;
            this.strataEvents = strc.events;
            this.strataTruncated = strc.truncated;
        }
        else {
            // Any other subclass of KMLTBaseMapResult is rejected, because the strata fields can
            // only be filled from KMMapResult's own arrays.
            log.error("Wrong class of stratum results in KMMapResult");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }
}
