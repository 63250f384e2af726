/*
 * Accumulates a weighted one-pass summary of a continuous field: extremes, total weight, mean, the
 * deviation power sums and the reciprocal sum. update adds one value as a part of its own weight
 * with zero deviation sums, and merge adds another summary's part. Both go through combine, so
 * single records and whole summaries use the same pairwise formulas, and the result does not
 * depend on grouping apart from rounding. upateByRemoveValue runs the single-value step backwards,
 * readObject and writeObject move all eight doubles, and getDerivedStatistics reads the state
 * without changing it.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.descriptives.i18n.Messages;
import com.qualara.ac.descriptives.statistics.MRUnivariateStatistics;
import com.qualara.ac.descriptives.statistics.test.TestStatUtils;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * The univariate statistics of a continuous field, gathered record by record and merged across
 * mappers: extremes, weight, mean, the sums of the second, third and fourth powers of the
 * deviations from the mean, and the weighted sum of reciprocals for the harmonic mean.
 * getDerivedStatistics turns them into the sample statistics of {@link ScaUniStat}.
 */
public class MRScaUniStat implements MRUnivariateStatistics, ACSerializable, Cloneable {

    private static final long serialVersionUID = -7093474460926151052L;

    protected double min;

    protected double max;

    protected double totalWeight;

    protected double mean;

    /** Sums of the 2nd, 3rd and 4th powers of the deviations from the mean, each value weighted. */
    protected double sumDev2;

    protected double sumDev3;

    protected double sumDev4;

    /**
     * Weighted sum of 1/value over the positive values; the harmonic mean is defined only while the
     * smallest value is positive.
     */
    protected double sumReciprocal;

    public MRScaUniStat() {
        init();
    }

    private void init() {
        min = Double.MAX_VALUE;
        // This is -Double.MAX_VALUE, not Double.MIN_VALUE, which is the smallest positive double;
        // with these two starting values the first value becomes both min and max.
        max = -Double.MAX_VALUE;
        totalWeight = 0.0;
        mean = 0.0;
        sumDev2 = 0.0;
        sumDev3 = 0.0;
        sumDev4 = 0.0;
        sumReciprocal = 0.0;
    }

    /**
     * Missing values and weights that are not positive are ignored.
     */
    @Override
    public void update(final double value, final double weight) {
        // Writing !(weight > 0) also rejects a NaN weight, which weight <= 0 would let through.
        if (MissingValue.isMissing(value) || !(weight > 0)) {
            return;
        }
        if (value < min)
            min = value;
        if (value > max)
            max = value;
        // Only positive values add to the reciprocal sum, and getDerivedStatistics reports a
        // harmonic mean only while min is positive, so a single zero or negative value leaves no
        // harmonic mean at all.
        if (value > 0) {
            sumReciprocal += weight / value;
        }
        // One value is a part of weight `weight` with mean `value` and no spread. For values 1 and
        // 3 of weight 1, the first call gives mean 1, sumDev2 0 and totalWeight 1. The second has
        // delta 2 and gives sumDev2 0 + 4·1·1/2 = 2 and mean 2.
        combine(weight, value, 0.0, 0.0, 0.0);
    }

    /**
     * Takes a weighted value out again (the pairwise formulas run backwards). A removed value equal
     * to an extreme leaves that extreme missing, since the summary cannot tell the next one.
     */
    public void upateByRemoveValue(final double value, final double weight) {
        if (MissingValue.isMissing(value) || !(weight > 0)) {
            return;
        }
        if (Double.compare(value, min) == 0)
            min = MissingValue.getMissing();
        if (Double.compare(value, max) == 0)
            max = MissingValue.getMissing();
        if (value > 0) {
            sumReciprocal -= weight / value;
        }

        double w = totalWeight;
        double wA = w - weight;
        // Removing all of the weight resets to the empty state instead of dividing by zero; this
        // also puts min and max back to their starting values.
        if (wA == 0.0) {
            init();
            return;
        }
        // Continuing the update example, removing 3 from mean 2, weight 2 and sumDev2 2 gives
        // meanA (4 − 3)/1 = 1, delta 2 and m2A 2 − 4·1·1/2 = 0, which is the state after the first
        // update.
        double meanA = (w * mean - weight * value) / wA;
        double delta = value - meanA;
        double delta2 = delta * delta;
        double m2A = sumDev2 - delta2 * wA * weight / w;
        // m3A uses m2A, and m4A uses both, so they are computed in this order from the old sums
        // before any field changes.
        double m3A = sumDev3 - delta2 * delta * wA * weight * (wA - weight) / (w * w) + 3.0 * delta * weight * m2A / w;
        double m4A = sumDev4 - delta2 * delta2 * wA * weight * (wA * wA - wA * weight + weight * weight) / (w * w * w)
                - 6.0 * delta2 * weight * weight * m2A / (w * w) + 4.0 * delta * weight * m3A / w;
        totalWeight = wA;
        mean = meanA;
        sumDev2 = m2A;
        sumDev3 = m3A;
        sumDev4 = m4A;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public void setMax(double max) {
        this.max = max;
    }

    /**
     * Adds a part of weight wB, mean meanB and deviation sums m2B, m3B, m4B to this one (the pairwise
     * formulas for central moments).
     */
    private void combine(double wB, double meanB, double m2B, double m3B, double m4B) {
        double wA = totalWeight;
        double w = wA + wB;
        // delta is taken from the old mean, so the mean moves only at the end. The new sums read
        // the old ones through the locals m2A to m4A, which is why the order of their assignments
        // does not matter.
        double delta = meanB - mean;
        double delta2 = delta * delta;
        double m2A = sumDev2;
        double m3A = sumDev3;
        double m4A = sumDev4;

        sumDev4 = m4A + m4B + delta2 * delta2 * wA * wB * (wA * wA - wA * wB + wB * wB) / (w * w * w)
                + 6.0 * delta2 * (wA * wA * m2B + wB * wB * m2A) / (w * w)
                + 4.0 * delta * (wA * m3B - wB * m3A) / w;
        sumDev3 = m3A + m3B + delta2 * delta * wA * wB * (wA - wB) / (w * w)
                + 3.0 * delta * (wA * m2B - wB * m2A) / w;
        sumDev2 = m2A + m2B + delta2 * wA * wB / w;
        mean += delta * wB / w;
        totalWeight = w;
    }

    @Override
    public void merge(final MRUnivariateStatistics other) {
        final MRScaUniStat stat = (MRScaUniStat) other;
        // The cast throws ClassCastException for another statistics type. A null part, or one
        // whose weight is at most 1e-14, is skipped whole, including its extremes and its
        // reciprocal sum.
        if (stat == null || stat.totalWeight <= 1e-14) {
            return;
        }
        if (stat.min < min)
            min = stat.min;
        if (stat.max > max)
            max = stat.max;
        sumReciprocal += stat.sumReciprocal;
        combine(stat.totalWeight, stat.mean, stat.sumDev2, stat.sumDev3, stat.sumDev4);
    }

    @Override
    public void merge(final List<? extends MRUnivariateStatistics> mapResults) {
        // The state is reset first, so the result comes only from the listed parts and not from
        // what this instance held; an empty list leaves the empty state.
        init();
        for (final MRUnivariateStatistics stat : mapResults) {
            merge(stat);
        }
    }

    /**
     * The sample statistics: variance and standard deviation need a weight above 1, skewness above
     * 2 and kurtosis above 3 (the usual bias-corrected forms with their standard errors).
     */
    @Override
    public ScaUniStat getDerivedStatistics() {
        ScaUniStat drvStat = new ScaUniStat();
        double w = totalWeight;
        drvStat.weight = w;

        // Without weight, every derived field except weight stays as new ScaUniStat() left it.
        if (w > 1e-14) {
            drvStat.min = min;
            drvStat.max = max;
            drvStat.range = max - min;
            drvStat.mean = mean;
            if (min > 0 && sumReciprocal > 0) {
                // For values 1 and 2 of weight 1, sumReciprocal is 1.5 and the harmonic mean is
                // 2/1.5 ≈ 1.333.
                drvStat.harmonicMean = w / sumReciprocal;
            }
        }

        if (w > 1.0) {
            // Clamping at zero keeps rounding, such as rounding left by removals, from giving a
            // negative variance and a NaN standard deviation.
            double variance = Math.max(sumDev2, 0.0) / (w - 1.0);
            drvStat.variance = variance;
            drvStat.stdDev = Math.sqrt(variance);
            drvStat.stdErrMean = drvStat.stdDev / Math.sqrt(w);
            // Near a zero mean the coefficient of variation is left unset rather than made huge.
            if (Math.abs(mean) > 1e-14) {
                drvStat.coefVariance = drvStat.stdDev / mean;
            }

            if (w > 2.0 && variance > 1e-14) {
                double sd = drvStat.stdDev;
                drvStat.skewness = w * sumDev3 / ((w - 1.0) * (w - 2.0) * sd * sd * sd);
                // The standard error of skewness depends on the weight alone; for w = 10 it is
                // sqrt(540/1144) ≈ 0.687.
                drvStat.stdErrSkew = Math.sqrt(6.0 * w * (w - 1.0) / ((w - 2.0) * (w + 1.0) * (w + 3.0)));
                if (w > 3.0) {
                    drvStat.kurtosis = (w * (w + 1.0) * sumDev4 - 3.0 * sumDev2 * sumDev2 * (w - 1.0))
                            / ((w - 1.0) * (w - 2.0) * (w - 3.0) * variance * variance);
                    drvStat.stdErrKurt = Math.sqrt(4.0 * (w * w - 1.0) * drvStat.stdErrSkew * drvStat.stdErrSkew
                            / ((w - 3.0) * (w + 5.0)));
                    // The K2 normality statistic needs both skewness and kurtosis, so it is set
                    // only when w exceeds 3.
                    drvStat.dAgostinoK2 = TestStatUtils.getDAgostinoK2(w, drvStat.skewness, drvStat.kurtosis);
                }
            }
        }
        return drvStat;
    }

    @Override
    public Object readObject(final DataInput dataInput) throws IOException {
        // Eight doubles, 64 bytes, read in the same order as writeObject writes them.
        min = dataInput.readDouble();
        max = dataInput.readDouble();
        totalWeight = dataInput.readDouble();
        mean = dataInput.readDouble();
        sumDev2 = dataInput.readDouble();
        sumDev3 = dataInput.readDouble();
        sumDev4 = dataInput.readDouble();
        sumReciprocal = dataInput.readDouble();
        return this;
    }

    @Override
    public void writeObject(final DataOutput dataOutput) throws IOException {
        dataOutput.writeDouble(min);
        dataOutput.writeDouble(max);
        dataOutput.writeDouble(totalWeight);
        dataOutput.writeDouble(mean);
        dataOutput.writeDouble(sumDev2);
        dataOutput.writeDouble(sumDev3);
        dataOutput.writeDouble(sumDev4);
        dataOutput.writeDouble(sumReciprocal);
    }

    @Override
    public MRScaUniStat clone() {
        MRScaUniStat result = null;
        try {
            // All fields are primitive doubles, so the field-by-field copy made by super.clone
            // shares no state with the original.
            result = (MRScaUniStat) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new ACException(e, Messages.CLONE_NOT_SUPPORTED);
        }
        return result;
    }

    @Override
    public String toString() {
        return "MRScaUniStat [min=" + min + ", max=" + max + ", totalWeight=" + totalWeight + ", mean=" + mean
                + ", sumDev2=" + sumDev2 + ", sumDev3=" + sumDev3 + ", sumDev4=" + sumDev4 + ", sumReciprocal="
                + sumReciprocal + "]";
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes the same fields, in the same order, that equals compares, each by its bit
        // pattern.
        for (double d : new double[] { min, max, totalWeight, mean, sumDev2, sumDev3, sumDev4, sumReciprocal }) {
            long temp = Double.doubleToLongBits(d);
            result = prime * result + (int) (temp ^ (temp >>> 32));
        }
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        MRScaUniStat other = (MRScaUniStat) obj;
        return Double.doubleToLongBits(min) == Double.doubleToLongBits(other.min)
                && Double.doubleToLongBits(max) == Double.doubleToLongBits(other.max)
                && Double.doubleToLongBits(totalWeight) == Double.doubleToLongBits(other.totalWeight)
                && Double.doubleToLongBits(mean) == Double.doubleToLongBits(other.mean)
                && Double.doubleToLongBits(sumDev2) == Double.doubleToLongBits(other.sumDev2)
                && Double.doubleToLongBits(sumDev3) == Double.doubleToLongBits(other.sumDev3)
                && Double.doubleToLongBits(sumDev4) == Double.doubleToLongBits(other.sumDev4)
                && Double.doubleToLongBits(sumReciprocal) == Double.doubleToLongBits(other.sumReciprocal);
    }
}
