package com.qualara.ac.paramdistfit.mle.loglogistic;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.paramdistfit.mle.PDFInitValues;
import com.qualara.ac.paramdistfit.mr.PDFUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Class to store and compute initial values of the parameters for
 * Parametric Distribution fitting for Log-logistic.
 * 
 */

public class PDFLogLogisticInitValues implements PDFInitValues, ACSerializable {

    private static final Logger log = LogManager.getLogger(PDFLogLogisticInitValues.class);

    private double totalLnTime = 0.0;
    private double totalWeight = 0.0;
    private double totalSumSquares = 0.0;
    private double[] initValues = null;

    /**
     * Update for one record of input data. It is assumed that all the data are
     * from one group and no weighting variable is used.
     * 
     * @param record
     *            - record of the data double[0] - startTime
     *            double[1] - endTime
     *            double[2] - frequency/weight double[3] - status
     */
    @Override
    public void updateForRecord(double[] record) {

        // Records with zero or negative frequency add nothing to the sums.
        if (record[2] > 0) { // skip if the frequency is nonpositive

            StatusType status = PDFUtils.doubleToStatus(record[3]);
            switch (status) {
            case RightCensored:
                updateStats(record[0], record[2]);
                break;
            case Failure:
                updateStats(record[0], record[2]);
                break;
            case LeftCensored:
                // Left-censored records use half the end time, e.g. end 10 gives 5.
                updateStats(record[1] * .5, record[2]);
                break;
            case IntervalCensored:
                // Interval-censored records use the midpoint, e.g. 4 and 10 give 7.
                updateStats((record[0] + record[1]) * 0.5, record[2]);
                break;
            // Any other status is left out of the sums.
            default:
            }
        }
    }

    /**
     * Compute initial values of the parameters for mu and sigma in Log-logistic
     * distribution.
     * 
     * @return true if set of initial values has been correctly set otherwise
     *         false.
     */
    @Override
    public boolean computeInitValues() {
        log.info("Compute Initial values!");
        boolean result = false;
        // A total weight of 1 or less gives no initial values, and initValues stays null.
        if (totalWeight <= 1) {
            return result;
        }

        initValues = new double[2];
        double mu0 = totalLnTime / totalWeight;
        // Matches the log-logistic variance: var(ln t) = pi^2 sigma^2 / 3, so sigma = sqrt(3 var)
        // / pi. E.g. a variance of 3.29 gives sigma about 1.0.
        double sigma0 = Math.sqrt(3 * (totalSumSquares / totalWeight - mu0 * mu0)) / Math.PI;
        initValues[0] = mu0;
        initValues[1] = sigma0;

        result = true;
        return result;
    }

    /**
     * A time of zero gives -Infinity from Math.log, and a negative time gives NaN, and either
     * passes into all three sums.
     */
    private void updateStats(double t, double f) {
        totalWeight += f;
        double lnt = Math.log(t);
        totalLnTime += f * lnt;
        totalSumSquares += f * lnt * lnt;
    }

    /*
     * (non-JavaDoc)
     * 
     * @see
     * com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput
     * )
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {

        dataOutput.writeDouble(totalLnTime);
        dataOutput.writeDouble(totalWeight);
        dataOutput.writeDouble(totalSumSquares);
        // Field order must match readObject exactly.
        ACSerializationUtils.writeDoubleArray(this.initValues, dataOutput);
    }

    /*
     * (non-JavaDoc)
     * 
     * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.
     * DataInput)
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        totalLnTime = dataInput.readDouble();
        totalWeight = dataInput.readDouble();
        totalSumSquares = dataInput.readDouble();
        initValues = ACSerializationUtils.readDoubleArray(dataInput);
        return this;
    }

    /*
     * (non-JavaDoc)
     * 
     * @see
     * com.qualara.ac.paramdistfit.mle.PDFInitValues#merge(com.qualara.ac.paramdistfit
     * .mle.PDFInitValues)
     */
    @Override
    public void merge(final PDFInitValues other) {

        // Only sums are merged; initValues keeps this object's own values and must be computed
        // again after merging.
        if (!(other instanceof PDFLogLogisticInitValues)) {
            log.error("Wrong object type in PDFLogLogisticInitValues.merge()");
            throw new ACException(ACMessages.UNKNOWN_ERROR);
        }

        PDFLogLogisticInitValues theOther = (PDFLogLogisticInitValues) other;
        totalLnTime += theOther.totalLnTime;
        totalWeight += theOther.totalWeight;
        totalSumSquares += theOther.totalSumSquares;
    }

    /*
     * (non-JavaDoc)
     * 
     * @see com.qualara.ac.paramdistfit.mle.PDFInitValues#getNMerged()
     */
    @Override
    public int getNMerged() {
        // Always 0; merges are not counted.
        return 0;
    }

    /**
     * Returns the weighted sum of log times, not of raw times.
     */
    public double getTotalTime() {
        return totalLnTime;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public double getTotalSumSquares() {
        return totalSumSquares;
    }

    /*
     * (non-JavaDoc)
     * 
     * @see com.qualara.ac.paramdistfit.mle.PDFInitValues#getInitValues()
     */
    @Override
    public double[] getInitValues() {
        return initValues;
    }

}
