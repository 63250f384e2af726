package com.qualara.ac.paramdistfit.mle.lognormal;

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
import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * Class which represent initial values for LogNormal parametric distribution fitting.
 */
public class PDFLogNormalInitValues implements PDFInitValues, ACSerializable {
    private static final Logger log = Logger.getLogger(PDFLogNormalInitValues.class);
    
    private double totalLogTime        = 0.0;
    private double totalWeight         = 0.0;
    private double totalSumSquaresLogT = 0.0;
    private double[] initValues        = null;

    private boolean hasCensored = false;
    private double  totalCount  = 0.0;
    
    /**
     * (Public) Updates the values given the input record.
     * @param record one record for the data
     */
    @Override
    public void updateForRecord(double[] record) {
        // Records with zero or negative weight are skipped and are not counted in totalCount. The
        // record layout used here is [0] time or lower bound, [1] upper bound, [2] weight, [3]
        // status code.
        if (record[2] > 0.0) {
            totalCount += 1.0;
            StatusType status =  PDFUtils.doubleToStatus(record[3]);
            switch (status) {
                case RightCensored:
                    updateStats(record[0], record[2]);
                    hasCensored = true;
                    break;
                case Failure:
                    updateStats(record[0], record[2]);
                    break;
                case LeftCensored:
                    // Left-censored records use half of the upper bound record[1] as their
                    // representative time. record[0] is not read.
                    updateStats(record[1] * 0.5, record[2]);
                    hasCensored = true;
                    break;
                case IntervalCensored:
                    // Interval-censored records use the midpoint of the two bounds.
                    updateStats((record[0] + record[1]) * 0.5, record[2]);
                    hasCensored = true;
                    break;
                default:  // default is ignore
                    break;
            }
        }
    }


    /**
     * (Public) Computes initial values for LogNormal distribution fitting and stores them into initValues[].
     * The initial values for the LogNormal distribution are the mean and the standard deviation of the log of the data.
     */
    @Override
    public boolean computeInitValues() {
        
        log.debug("Compute Initial values for LogNormal!");
        // At least a total weight above 1 is required. On false, initValues keeps its previous
        // value, which is null if it was never computed.
        if (totalWeight <= 1.0) {
            return false;
        }
        double mu = totalLogTime / totalWeight;
        // This is the expansion of sum f*(logT - mu)^2 as S2 - 2*S1*mu + mu^2*W. Example: times
        // e^1 and e^3 with weight 1 each give W=2, S1=4 and S2=10, so mu=2, numerator=10-16+8=2
        // and sigma=1.
        double numerator = totalSumSquaresLogT - 2.0 * totalLogTime * mu + mu * mu * totalWeight;
        // The divisor is the total weight, not the total weight minus one.
        double sigma = Math.sqrt(numerator / totalWeight);
        
        initValues = new double[2];
        initValues[0] = mu;
        initValues[1] = sigma;
        log.debug("Initial values for LogNormal are " + Arrays.toString (initValues));
        return true;
    }
    
    // Accumulates the weight, the weighted log time and the weighted squared log time.
    private void updateStats(double t, double f) {
        totalWeight += f;
        // A time of zero gives negative infinity, which then carries into the totals.
        final double logT = Math.log(t);
        final double ft = f * logT;
        totalLogTime += ft;
        totalSumSquaresLogT += ft * logT;
    }
    
    // Start SERIALIZATION
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The write order must match the read order in readObject.
        dataOutput.writeDouble(totalLogTime);
        dataOutput.writeDouble(totalWeight);
        dataOutput.writeDouble(totalSumSquaresLogT);
        ACSerializationUtils.writeDoubleArray(initValues, dataOutput);
        
        dataOutput.writeBoolean(hasCensored);
        dataOutput.writeDouble(totalCount);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        totalLogTime        = dataInput.readDouble();
        totalWeight         = dataInput.readDouble();
        totalSumSquaresLogT = dataInput.readDouble();
        initValues          = ACSerializationUtils.readDoubleArray(dataInput);
        
        hasCensored = dataInput.readBoolean();
        totalCount  = dataInput.readDouble();
        return this;
    }
    // End SERIALIZATION
    
    /**
     * Merges another instance of PDFLogNormalInitValues to current one.
     */
    @Override
    public void merge (PDFInitValues other) {
        // Only another log-normal accumulator can be merged, because the sums are added field by
        // field.
        if (!(other instanceof PDFLogNormalInitValues)) {
            log.error("Wrong object type in PDFWeibullInitValues.merge()");
            throw new ACException (ACMessages.UNKNOWN_ERROR);
        }
        PDFLogNormalInitValues theOther = (PDFLogNormalInitValues) other;
        // initValues is not merged, so computeInitValues must be called again after merging.
        // Because the sums are plain totals, merging partial accumulators gives the same result as
        // a single pass over all records.
        this.totalLogTime        += theOther.totalLogTime;
        this.totalWeight         += theOther.totalWeight;
        this.totalSumSquaresLogT += theOther.totalSumSquaresLogT;
        this.hasCensored        = this.hasCensored || theOther.hasCensored;
        this.totalCount         += theOther.totalCount;
    }

    // Getters/Setters
    @Override
    public int getNMerged() {
        // This always returns 0; merges are not counted.
        return 0;
    }

    /**
     * @return total log time
     */
    public double getTotalLogTime() {
        return totalLogTime;
    }
    
    /**
     * @return total weight
     */
    public double getTotalWeight() {
        return totalWeight;
    }
    
    /**
     *  @return total sum of squares of log times
     */
    public double getTotalSumSquaresLogT() {
        return totalSumSquaresLogT;
    }

    /**
     * (Public) Get start values.
     * @return start values.
     */
    @Override
    public double[] getInitValues() {
        return initValues;
    }
    
    /**
     * @return true if there is any right, left or interval censored records
     */
    public boolean isHasCensored() {
        return hasCensored;
    }

    /**
     * @return number of records with positive weight
     */
    public double getTotalCount() {
        return totalCount;
    }

    /**
     * Setter for total count
     * @param totalCount
     */
    public void setTotalCount(double totalCount) {
        this.totalCount = totalCount;
    }
}
