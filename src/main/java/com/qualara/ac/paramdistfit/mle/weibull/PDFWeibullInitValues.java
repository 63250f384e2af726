/*
 * Accumulates weighted sums of one representative time per record and turns them into two starting
 * values by solving a one-variable equation. Records go through updateForRecord, partial
 * accumulators can be combined with merge, and computeInitValues then reads the three running
 * totals and stores its result in initValues. The totals and initValues are serialized together,
 * so an accumulator can be merged or finished in another process.
 */
package com.qualara.ac.paramdistfit.mle.weibull;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.acmath.util.ContFunction;
import com.qualara.ac.acmath.util.Uniroot;
import com.qualara.ac.paramdistfit.mle.PDFInitValues;
import com.qualara.ac.paramdistfit.mr.PDFUtils;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.log4j.Logger;

public class PDFWeibullInitValues implements PDFInitValues, ACSerializable {
    private final static Logger log = Logger.getLogger(PDFWeibullInitValues.class);
    private double totalTime;
    private double totalWeight;
    private double totalSumSquares;

    /**
     * Null until computeInitValues finds a root; index 1 then holds the root and index 0 holds
     * xBar divided by e raised to spssdnlgam(1/root + 1).
     */
    private double[] initValues;

    public PDFWeibullInitValues() {
        totalTime = 0.0;
        totalWeight = 0.0;
        totalSumSquares = 0.0;

        initValues = null;
    }

    /**
     * Records with weight at index 2 of zero or less are skipped, and statuses outside the four
     * cases add nothing. Example: an interval from 4 to 6 with weight 2 uses the midpoint 5,
     * adding 2 to the weight, 10 to the time and 50 to the square sum.
     */
    @Override
    public void updateForRecord(double[] curRecord) {
        /**
         * The curRecord contains the needed values for the initial value computation process:
         *   index 0 and 1 hold the times, index 2 the frequency weight, index 3 the status type
         */
        if (curRecord[2] > 0) {
            StatusType statusType = PDFUtils.doubleToStatus(curRecord[3]);
            switch (statusType) {
                case RightCensored:
                    updateStats(curRecord[0], curRecord[2]);
                    break;
                case Failure:
                    updateStats(curRecord[0], curRecord[2]);
                    break;
                case LeftCensored:
                    updateStats(curRecord[1] * 0.5, curRecord[2]);
                    break;
                case IntervalCensored:
                    updateStats(0.5 * (curRecord[0] + curRecord[1]), curRecord[2]);
                    break;
            }
        }
    }

    @Override
    public boolean computeInitValues() {
        log.info("Compute Initial values!");
        boolean result = false;

        // The variance below divides by totalWeight - 1, so a total weight of 1 or less returns
        // false and leaves initValues as it was.
        if (totalWeight <= 1) {
            return result;
        }

        double xBar = totalTime / totalWeight;
        double xBarSquared = xBar * xBar;
        double xBarSquaredTimesWeight = xBar * xBar * totalWeight;

        // This is the weighted sum of squared deviations divided by totalWeight - 1. Example:
        // times 2 and 4 with weight 1 give totals 6, 2 and 20, so xBar is 3, sSquared is (20 - 36
        // + 18) / 1 = 2 and rhs is ln(2/9 + 1).
        double sSquared = (totalSumSquares - 2 * totalTime * xBar + xBarSquaredTimesWeight) / (totalWeight - 1);
        double rhs = Math.log((sSquared / xBarSquared) + 1);

        ContFunction cfun = new ContFunction() {
            @Override
            public double eval(double b) {
                double res = 0;

                res = DistributionFunctions.spssdnlgam(2.0 / b + 1) - 2 * DistributionFunctions.spssdnlgam(1.0 / b + 1) - rhs;
                return res;
            }
        };

        Uniroot solver = new Uniroot(cfun);

        // Starting bracket for the root. The loop halves min and doubles max until the two ends no
        // longer have the same sign, at most 30 times. If the sign still matches after that, the
        // solver is never called.
        double min = 0.001;
        double max = 10.0;

        double fMin = cfun.eval(min);
        double fMax = cfun.eval(max);
        int limit = 30;
        while (fMin * fMax > 0 && limit > 0) {
            max *= 2;
            min *= 0.5;

            fMin = cfun.eval(min);
            fMax = cfun.eval(max);
            limit--;
        }

        if (fMin * fMax > 0) {
            log.info("No good range found for MLE initial value!");
            return false;
        }

        double beta = solver.findRoot(min, max);

        if (!MissingValue.isMissing(beta)) {
            // The array is replaced before the gamma checks, so if a later check fails the method
            // returns false while index 0 is still 0.0.
            initValues = new double[2];

            initValues[1] = beta;

            double lnGamma = DistributionFunctions.spssdnlgam(1.0 / beta + 1);

            if (!MissingValue.isMissing(lnGamma)) {

                double denomForAlpha = Power.pow(Math.E, lnGamma);

                if (!MissingValue.isMissing(denomForAlpha) && denomForAlpha > 0) {
                    initValues[0] = xBar / denomForAlpha;
                    result = true;
                }
            }
        } else {
            log.info("Not find the root using 'Uniroot' method");
        }

        return result;

    }

    /**
     * These are the three sums that the mean and variance in computeInitValues are built from.
     */
    private void updateStats(double x, double weight) {
        totalWeight += weight;

        double curWeightTime = weight * x;
        totalTime += curWeightTime;

        totalSumSquares += curWeightTime * x;
    }

    /**
     * readObject reads the same four items in this order, so the two methods must change together.
     */
    @Override
    public void writeObject(DataOutput out) throws IOException {
        out.writeDouble(totalTime);
        out.writeDouble(totalWeight);
        out.writeDouble(totalSumSquares);
        ACSerializationUtils.writeDoubleArray(initValues, out);
    }

    @Override
    public Object readObject(DataInput in) throws IOException {
        totalTime = in.readDouble();
        totalWeight = in.readDouble();
        totalSumSquares = in.readDouble();
        initValues = ACSerializationUtils.readDoubleArray(in);

        return this;
    }

    @Override
    public void merge(PDFInitValues rightParam) {
        if (!(rightParam instanceof PDFWeibullInitValues)) {
            log.error("Wrong object type in PDFWeibullInitValues.merge()");
            throw new ACException(ACMessages.UNKNOWN_ERROR);
        }

        PDFWeibullInitValues rightOne = (PDFWeibullInitValues) rightParam;

        totalTime += rightOne.totalTime;
        totalWeight += rightOne.totalWeight;
        totalSumSquares += rightOne.totalSumSquares;
    }

    @Override
    public int getNMerged() {
        return 0;
    }

    public double getTotalTime() {
        return totalTime;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public double getTotalSumSquares() {
        return totalSumSquares;
    }

    @Override
    public double[] getInitValues() {
        return initValues;
    }
}
