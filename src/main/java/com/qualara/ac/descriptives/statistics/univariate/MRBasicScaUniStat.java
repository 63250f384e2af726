/*
 * Accumulates the weighted minimum, maximum, mean and population variance of a numeric variable in
 * one pass, so that partial results can be combined and turned into a ScaUniStat summary. update
 * folds values in one at a time with an incremental mean and variance recurrence, and
 * upateByRemoveValue reverses that recurrence for a single value. merge pools several partial
 * objects by weight. getDerivedStatistics then applies the W/(W-1) correction to give a sample
 * variance and standard deviation. The five doubles are the whole state, and writeObject and
 * readObject handle them in one fixed order.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.descriptives.i18n.Messages;
import com.qualara.ac.descriptives.statistics.MRUnivariateStatistics;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class MRBasicScaUniStat implements MRUnivariateStatistics,
        ACSerializable, Cloneable {

    private static final long serialVersionUID = 2161132083343975787L;

    /**
     * Starts at positive infinity (see init) so the first non-missing value replaces it; it
     * becomes the missing marker when the current minimum is removed.
     */
    protected double min;

    /**
     * Starts at negative infinity so the first non-missing value replaces it; it becomes the
     * missing marker when the current maximum is removed.
     */
    protected double max;

    /**
     * Sum of the weights of the non-missing values; merge and getDerivedStatistics treat a weight
     * of 1e-14 or less as empty.
     */
    protected double totalWeight;

    protected double mean;

    /**
     * Weighted second central moment divided by totalWeight, that is, the population variance;
     * getDerivedStatistics rescales it to a sample variance.
     */
    protected double moment2;

    public MRBasicScaUniStat() {
        init();
    }

    /**
     * Folds one weighted value in with a running recurrence, so no values are stored; a missing
     * value changes nothing, not even the weight.
     */
    @Override
    public void update(final double value, final double weight) {
        if (!MissingValue.isMissing(value)) {
            if (value < min)
                min = value;
            if (value > max)
                max = value;

            double prevTotalWeight = totalWeight;
            totalWeight += weight;

            // v is the shift of the mean. Example: after value 2 with weight 1 (mean 2, moment2
            // 0), adding 5 with weight 1 gives totalWeight 2, v = 1*(5-2)/2 = 1.5 and mean 3.5.
            double v = weight * (value - mean) / totalWeight;
            double v2 = v * v;
            mean += v;

            double m2 = moment2;

            // Old variance rescaled to the new total plus the cross term; for the example above
            // moment2 = 1*0/2 + 1*1.5*3/2 = 2.25, the population variance of {2, 5}.
            moment2 = prevTotalWeight * m2 / totalWeight + prevTotalWeight * v
                    * (value - mean + v) / totalWeight;
        }
    }

    /**
     * Reverses update for one value: it rebuilds the weighted sum and sum of squares from mean and
     * moment2, takes the value out and recomputes both. A removed extreme can't be recovered from
     * the stored state, so it is set to the missing marker.
     */
    public void upateByRemoveValue(final double value, final double weight) {
        if (!MissingValue.isMissing(value)) {

            if (Double.compare(value, min) == 0)
                min = MissingValue.getMissing();
            if (Double.compare(value, max) == 0)
                max = MissingValue.getMissing();

            final double wc = totalWeight - weight;

            // Example: from {2, 5} (totalWeight 2, mean 3.5, moment2 2.25), removing 5 with weight
            // 1 gives wc 1, mc = 2*3.5 - 5 = 2 and m2c = 2*(2.25+12.25) - 25 - 4 = 0.
            final double mc = totalWeight * mean / wc - weight * value / wc;
            final double m2c = totalWeight * (moment2 + mean * mean) / wc
                    - weight * value * value / wc - mc * mc;

            totalWeight = wc;
            mean = mc;
            moment2 = m2c;
        }
    }

    /**
     * The list merge resets this object before it reads its inputs, so a clone holding the current
     * values is passed in place of this.
     */
    @Override
    public void merge(final MRUnivariateStatistics other) {
        merge(Arrays.asList(clone(), other));
    }

    /**
     * Pools the non-empty inputs by weight and overwrites this object's state. The list must not
     * contain this object itself, because init clears it before the inputs are read. Each element
     * must be an MRBasicScaUniStat, or the cast fails.
     */
    @Override
    public void merge(
            final List<? extends MRUnivariateStatistics> mapResults) {
        init();

        double sum = 0.0;
        int keyLen = 0;
        for (final MRUnivariateStatistics unistat : mapResults) {
            final MRBasicScaUniStat stat = (MRBasicScaUniStat) unistat;
            if (stat.totalWeight > 1e-14) {
                if (stat.min < min)
                    min = stat.min;

                if (stat.max > max)
                    max = stat.max;

                totalWeight += stat.totalWeight;

                sum += stat.totalWeight * stat.mean;
                // keyLen counts the non-empty inputs.
                keyLen++;
            }
        }

        // With no non-empty input, mean and moment2 both stay 0 from init.
        if (totalWeight > 1e-14) {
            mean = sum / totalWeight;
        }

        // Uses moment2 = sum(W_i/W * (moment2_i + mean_i^2)) - mean^2. Example: {2} and {5}, each
        // with weight 1, give W 2, mean 3.5 and moment2 = 0.5*4 + 0.5*25 - 12.25 = 2.25.
        if (keyLen > 1) {
            final double mean2 = mean * mean;
            moment2 = -mean2;
            for (final MRUnivariateStatistics unistat : mapResults) {
                final MRBasicScaUniStat stat = (MRBasicScaUniStat) unistat;
                if (stat.totalWeight > 1e-14) {
                    final double statmean2 = stat.mean * stat.mean;
                    moment2 += (stat.totalWeight * stat.moment2 / totalWeight + stat.totalWeight
                            * statmean2 / totalWeight);
                }
            }
        } else {
            // With a single non-empty input, its moment2 is copied directly instead of going
            // through the subtraction above.
            for (final MRUnivariateStatistics unistat : mapResults) {
                final MRBasicScaUniStat stat = (MRBasicScaUniStat) unistat;
                if (stat.totalWeight > 1e-14) {
                    moment2 = stat.moment2;
                }
            }
        }
    }

    /**
     * min, max and mean are filled only when the weight is above 1e-14; variance and stdDev are
     * filled only when it exceeds 1.
     */
    @Override
    public ScaUniStat getDerivedStatistics() {
        ScaUniStat drvStat = new ScaUniStat();

        // Rounding in merge or removal can leave a tiny negative moment; it is clamped to 0 here,
        // and the field itself is changed.
        if (moment2 < 0)
            moment2 = 0.0;

        drvStat.weight = totalWeight;

        if (totalWeight > 1e-14) {
            drvStat.min = min;
            drvStat.max = max;
            drvStat.mean = mean;
        }

        if (totalWeight > 1.0) {
            // Example: for {2, 5} with unit weights, 2*2.25/1 = 4.5, so stdDev is about 2.121.
            drvStat.variance = totalWeight * moment2 / (totalWeight - 1.0);
            drvStat.stdDev = Math.sqrt(drvStat.variance);
        }

        return drvStat;
    }

    /**
     * Reads the five fields in the order writeObject writes them and returns this object.
     */
    @Override
    public Object readObject(final DataInput dataInput) throws IOException {
        min = dataInput.readDouble();
        max = dataInput.readDouble();
        totalWeight = dataInput.readDouble();
        mean = dataInput.readDouble();
        moment2 = dataInput.readDouble();
        return this;
    }

    @Override
    public void writeObject(final DataOutput dataOutput) throws IOException {
        dataOutput.writeDouble(min);
        dataOutput.writeDouble(max);
        dataOutput.writeDouble(totalWeight);
        dataOutput.writeDouble(mean);
        dataOutput.writeDouble(moment2);

    }

    /**
     * All state is primitive doubles, so the shallow copy is independent of the original.
     */
    @Override
    public MRBasicScaUniStat clone() {
        MRBasicScaUniStat result = null;
        try {
            result = (MRBasicScaUniStat) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new ACException(e, Messages.CLONE_NOT_SUPPORTED);
        }
        return result;
    }

    @Override
    public String toString() {
        return "MRScaUniStat [min=" + min + ", max=" + max + ", totalWeight="
                + totalWeight + ", mean=" + mean + ", moment2=" + moment2 + "]";
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(max);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mean);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(min);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(moment2);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(totalWeight);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    /**
     * Compares fields by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ; hashCode hashes
     * the same bits.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final MRBasicScaUniStat other = (MRBasicScaUniStat) obj;
        if (Double.doubleToLongBits(max) != Double.doubleToLongBits(other.max))
            return false;
        if (Double.doubleToLongBits(mean) != Double.doubleToLongBits(other.mean))
            return false;
        if (Double.doubleToLongBits(min) != Double.doubleToLongBits(other.min))
            return false;
        if (Double.doubleToLongBits(moment2) != Double
                .doubleToLongBits(other.moment2))
            return false;
        if (Double.doubleToLongBits(totalWeight) != Double
                .doubleToLongBits(other.totalWeight))
            return false;
        return true;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public void setMax(double max) {
        this.max = max;
    }

    /**
     * The infinite sentinels let the first compared value win in update and merge.
     */
    private void init() {
        min = Double.POSITIVE_INFINITY;
        max = Double.NEGATIVE_INFINITY;
        totalWeight = 0.0;
        mean = 0.0;
        moment2 = 0.0;
    }
}
