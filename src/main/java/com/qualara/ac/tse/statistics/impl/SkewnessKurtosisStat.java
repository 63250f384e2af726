/*
 * Extends the standard-deviation statistic with sample skewness and excess kurtosis for a series
 * that may hold missing values. compute first lets the parent fill mean, stdDev and validCount,
 * then makes one pass over the non-missing values to sum cubed and fourth-power deviations from
 * the mean, and turns those sums into the two moments when there are enough valid points. A moment
 * that cannot be computed keeps its previous value, missing for a new instance, and a warning goes
 * through the message service.
 */
package com.qualara.ac.tse.statistics.impl;

import com.qualara.ac.tse.base.TSEMessageService;
import com.qualara.ac.tse.i18n.Messages;
import com.qualara.ac.tse.statistics.UnivariateStatistics;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SkewnessKurtosisStat extends StdDevStat implements UnivariateStatistics {

    private static final long serialVersionUID = -1897958846326955267L;

    /**
     * Skewness.
     */
    protected double skewness = MissingValue.getMissing();

    /**
     * Kurtosis
     */
    protected double kurtosis = MissingValue.getMissing();

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Parent state is written first and both doubles follow; readObject consumes them in the
        // same order, so any new field must sit at the same position in both methods.
        super.writeObject(dataOutput);
        dataOutput.writeDouble(skewness);
        dataOutput.writeDouble(kurtosis);
    }

    @Override
    public SkewnessKurtosisStat readObject(DataInput dataInput) throws IOException {
        super.readObject(dataInput);
        skewness = dataInput.readDouble();
        kurtosis = dataInput.readDouble();
        return this;
    }

    @Override
    public void compute(double[] allValues) {
        // Must run first, because mean, stdDev and validCount used below come from the parent's
        // compute.
        super.compute(allValues);
        // The negated comparison also rejects NaN; a zero or near-zero spread would blow up the
        // division by stdDev cubed, so both moments are left untouched.
        if (MissingValue.isMissing(stdDev)||!(stdDev >= 1e-20)) {
            TSEMessageService.getIntance().sendWarningMessage(Messages.INVALID_STANDARD_DEVIATION);
            return;
        }
        double sumCube = 0d;
        double sumBiquadrate = 0d;
        double zeroCenteredValue;
        for (double value : allValues) {
            if (MissingValue.isMissing(value)) {
                // Missing entries add nothing to either sum.
                continue;
            }
            zeroCenteredValue = value - mean;
            sumCube += Power.pow(zeroCenteredValue, 3);
            sumBiquadrate += Power.pow(zeroCenteredValue, 4);
        }

        if(validCount <= 2.0) {
            TSEMessageService.getIntance().sendWarningMessage(Messages.INVALID_SERIES_LENGTH);
        } else {
            // Bias-adjusted skewness n*S3/((n-1)(n-2)s^3) needs n > 2 to keep the denominator
            // non-zero. For values 0, 0, 3 the mean is 1, the cubed deviations are -1, -1 and 8,
            // so S3 = 6 and skewness = 3*6/(2*1*s^3) = 9/s^3.
            skewness = (validCount * sumCube) / (validCount - 1.0) / (validCount - 2.0) / Power.pow(stdDev, 3);
        }

        if(validCount <= 3.0) {
            TSEMessageService.getIntance().sendWarningMessage(Messages.INVALID_SERIES_LENGTH);
        } else {
            // Excess kurtosis: the first term scales the fourth-power sum, and subtracting
            // 3(n-1)^2/((n-2)(n-3)) centres it so a normal sample gives about zero; n > 3 keeps
            // every denominator non-zero.
            kurtosis = (validCount * (validCount + 1.0) * sumBiquadrate) / (validCount - 1.0) / (validCount - 2.0)
                / (validCount - 3.0) / Power.pow(stdDev, 4)
                    - 3.0 * Power.pow(validCount - 1.0, 2) / (validCount - 2.0) / (validCount - 3.0);
        }

    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        long temp;
        temp = Double.doubleToLongBits(kurtosis);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(skewness);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        SkewnessKurtosisStat other = (SkewnessKurtosisStat) obj;
        // Comparing bit patterns makes two NaN values equal, which == would not, and keeps equals
        // consistent with hashCode, which hashes the same bits.
        if (Double.doubleToLongBits(kurtosis) != Double.doubleToLongBits(other.kurtosis)) {
            return false;
        }
        if (Double.doubleToLongBits(skewness) != Double.doubleToLongBits(other.skewness)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "SkewnessKurtosisStat [skewness=" + skewness + ", kurtosis=" + kurtosis + ", toString()="
            + super.toString() + "]";
    }

    /**
     * @return the skewness
     */
    public double getSkewness() {
        return skewness;
    }

    /**
     * @return the kurtosis
     */
    public double getKurtosis() {
        return kurtosis;
    }

}
