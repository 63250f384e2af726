/*
 * Accumulates weighted sums of observation times and their squares from lifetime records, then
 * solves the method-of-moments equations for starting values of a two-parameter Weibull fit.
 * Records enter through updateForRecord, which hands a representative time and weight to
 * updateStats to keep three running totals. merge adds the totals of separate instances, and
 * writeObject/readObject carry the totals and any computed values between them. computeInitValues
 * must run after every record has been added and merged; on success it fills initValues with the
 * scale at index 0 and the shape at index 1.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PDFWeibullInitValues implements PDFInitValues, ACSerializable {

    /**
     * The log object.
     */
    private static final Logger log = LogManager.getLogger(PDFWeibullInitValues.class);

    /**
     * Hold Σf·t, Σf and Σf·t² over accepted records, where f is the record weight; merge adds them
     * field by field.
     */
    private double totalTime = 0.0;
    private double totalWeight = 0.0;
    private double totalSumSquares = 0.0;
    private double[] initValues = null;

    @Override
    public void updateForRecord(double[] record) {
        // Column 2 is the weight, and records with weight 0 or less add nothing; column 0 supplies
        // the time for failures and right-censored records.
        if (record[2] > 0) {
            StatusType status = PDFUtils.doubleToStatus(record[3]);
            switch (status) {
                case RightCensored:
                    updateStats(record[0], record[2]);
                    break;
                case Failure:
                    updateStats(record[0], record[2]);
                    break;
                case LeftCensored:
                    // Left-censored records use the midpoint of [0, column 1], so an end of 8.0
                    // gives 4.0; interval-censored records use the midpoint of columns 0 and 1.
                    updateStats(record[1] * 0.5, record[2]);
                    break;
                case IntervalCensored:
                    updateStats((record[0] + record[1]) * 0.5, record[2]);
                case None:
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean computeInitValues() {
        log.info("Compute Initial values!");
        boolean result = false;
        // The variance below divides by totalWeight − 1, so a total weight of 1 or less returns
        // false without solving.
        if (totalWeight <= 1) {
            return result;
        }
        final double xBar = totalTime / totalWeight;
        final double xBarSquared = xBar * xBar;
        final double xBarSquaredTimesWeight = xBar * xBar * totalWeight;
        // This is Σf(t − x̄)² expanded as Σft² − 2x̄Σft + x̄²Σf. Example: unit weights at times 2
        // and 4 give x̄ = 3 and s² = (20 − 36 + 18)/1 = 2, so rhs = ln(2/9 + 1).
        double sSquared = (totalSumSquares - (2.0 * totalTime * xBar) + xBarSquaredTimesWeight) / (totalWeight - 1.0);
        final double rhs = Math.log((sSquared / xBarSquared) + 1.0);
        // The shape b solves lnΓ(1+2/b) − 2·lnΓ(1+1/b) = ln(s²/x̄² + 1), because for a Weibull the
        // ratio E[X²]/E[X]² = Γ(1+2/b)/Γ(1+1/b)² depends only on the shape.
        ContFunction cfun = new ContFunction() {
            @Override
            public double eval(double b) {
                double res = DistributionFunctions.spssdnlgam((2.0 / b) + 1.0) - (2.0 * DistributionFunctions.spssdnlgam((1.0 / b) + 1.0)) - rhs;
                return res;
            }
        };
        Uniroot solver = new Uniroot(cfun);
        double min = 0.001;
        double max = 10;
        double fMin = cfun.eval(min);
        double fMax = cfun.eval(max);
        int limit = 30;
        // Each pass halves min and doubles max until the function changes sign between them, for
        // at most 30 passes.
        while ((fMin * fMax) > 0.0 && limit > 0) {
            max *= 2.0;
            min *= 0.5;
            fMin = cfun.eval(min);
            fMax = cfun.eval(max);
            --limit;
        }
        if ((fMin * fMax) > 0.0) {
            log.info("No good range found for MLE initial value!");
            return false;
        }
        double beta = solver.findRoot(min, max);
        if (!MissingValue.isMissing(beta)) {
            // If the scale steps below fail, initValues stays allocated with the shape set and
            // index 0 left at 0.0, while the method returns false.
            initValues = new double[2];
            initValues[1] = beta;
            double lnGamma = DistributionFunctions.spssdnlgam(1.0 + (1.0 / beta));
            if (!MissingValue.isMissing(lnGamma)) {
                double denomForAlpha = Power.pow(Math.E, lnGamma);
                if (!MissingValue.isMissing(denomForAlpha) && denomForAlpha > 0.0) {
                    // Uses mean = scale·Γ(1+1/β); for example β = 1 gives Γ(2) = 1, so the scale
                    // equals x̄.
                    initValues[0] = xBar / denomForAlpha;
                    result = true;
                }
            }
        } else {
            log.info("Not find the root using 'Uniroot' method");
        }
        return result;
    }

    private void updateStats(double t, double f) {
        totalWeight += f;
        double ft = f * t;
        totalTime += ft;
        totalSumSquares += ft * t;

    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeDouble(totalTime);
        dataOutput.writeDouble(totalWeight);
        dataOutput.writeDouble(totalSumSquares);
        // readObject reads the same four items in this same order.
        ACSerializationUtils.writeDoubleArray(initValues, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        totalTime = dataInput.readDouble();
        totalWeight = dataInput.readDouble();
        totalSumSquares = dataInput.readDouble();
        initValues = ACSerializationUtils.readDoubleArray(dataInput);
        return this;
    }

    @Override
    public void merge(PDFInitValues other) {
        if (!(other instanceof PDFWeibullInitValues)) {
            log.error("Wrong object type in PDFWeibullInitValues.merge()");
            throw new ACException(ACMessages.UNKNOWN_ERROR);
        }
        PDFWeibullInitValues theOther = (PDFWeibullInitValues) other;
        // initValues is not merged, so computeInitValues must run on the merged instance.
        this.totalTime = this.totalTime + theOther.totalTime;
        this.totalWeight = this.totalWeight + theOther.totalWeight;
        this.totalSumSquares = this.totalSumSquares + theOther.totalSumSquares;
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
