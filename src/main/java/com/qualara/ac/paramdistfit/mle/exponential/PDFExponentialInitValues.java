package com.qualara.ac.paramdistfit.mle.exponential;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.paramdistfit.mle.PDFInitValues;
import com.qualara.ac.paramdistfit.mr.PDFUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Objects of this class are used to get the weighted mean of a dataset used
 * as the initial value for parameter (i.e. inverse mean - gamma) estimating, multiple objects
 * can be merged into one, and the un-weighted mean can be obtained, the
 * weighted mean will be computed based on the un-weighted mean and the total
 * Frequency.
 */
public class PDFExponentialInitValues implements PDFInitValues, ACSerializable
{
    //-------------------------------------------------------------------------
    // private members
    //-------------------------------------------------------------------------

    /**
     * Serialization version id.
     */
    private static final long serialVersionUID = -1945035565721366655L;

    /**
     * The total frequency of data records.
     */
    private double totalFreq = 0;

    /**
     * The total frequencies each adding the product of time(i.e. time in the case of right-censored or failure,
     * time2/2 in the case of left-censored, or (time1+time2)/2 in the case of interval-censored data and frequency in the records.
     */
    private double totalFreqTime = 0;

    /**
     * The initial values for model 1-D Exponential distribution.
     */
    private double[] initValues = null;

    //-------------------------------------------------------------------------
    // public method
    //-------------------------------------------------------------------------

    /*
     * (non-Javadoc)
     * @see com.qualara.ac.paramdistfit.mle.PDFInitValues#merge(com.qualara.ac.paramdistfit.mle.PDFInitValues)
     */
    @Override
    public void merge(final PDFInitValues result)
    {
        if(!(result instanceof PDFExponentialInitValues)){
            // Cast exception is thrown.
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }
        // The cached result is dropped so that the next getInitValues recomputes it from the
        // merged totals.
        initValues = null;
        PDFExponentialInitValues initValues2 = (PDFExponentialInitValues)result;
        totalFreq += initValues2.totalFreq;
        totalFreqTime += initValues2.totalFreqTime;
    }

    /* (non-Javadoc)
     * @see com.qualara.ac.paramdistfit.mle.PDFInitValues#getNMerged()
     */
    @Override
    public int getNMerged()
    {
        // A fixed 0 is returned; merges are not counted.
        return 0;
    }

    /*
     * (non-Javadoc)
     * @see com.qualara.ac.acmapreduce.RecordUpdatable#updateForRecord(double[])
     */
    @Override
    public void updateForRecord(final double[] records)
    {
        // Zero or negative weights are ignored, and the status comes from the double in
        // records[3].
        if(records[2] > 0.0){
            StatusType stat = PDFUtils.doubleToStatus(records[3]);
            switch(stat){
            case RightCensored:
                this.updateStats(records[0], records[2]);
                break;
            case Failure:
                this.updateStats(records[0], records[2]);
                break;
            case LeftCensored:
                // (0+time)/2 considered in case of left-censored.
                this.updateStats(records[1]*0.5, records[2]);
                break;
            case IntervalCensored:
                // (time1+time2)/2 considered in case of interval-censored.
                this.updateStats((records[0]+records[1])*0.5, records[2]);
                break;
            default:
                // other status values are ignored.
                break;
            }
        }
    }

    /**
     * @see com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput)
     */
    @Override
    public void writeObject(final DataOutput output) throws IOException
    {
        output.writeDouble(totalFreq);
        output.writeDouble(totalFreqTime);
    }

    /**
     * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
     */
    @Override
    public Object readObject(final DataInput input) throws IOException
    {
        // initValues is neither serialized nor cleared here, so a cached value from before the
        // read is kept.
        totalFreq = input.readDouble();
        totalFreqTime = input.readDouble();
        return this;
    }

    /*
     * (non-Javadoc)
     * @see com.qualara.ac.paramdistfit.mle.PDFInitValues#computeInitValues()
     */
    @Override
    public boolean computeInitValues()
    {
        if(initValues == null){
            initValues = new double[1];
            // The initial rate is frequency divided by frequency*time, the inverse of the weighted
            // mean. For example, times 2 and 4 with weight 1 give 2/6 = 0.333. With no data this
            // is 0/0, giving NaN.
            initValues[0] = totalFreq/totalFreqTime;
        }
        // This always reports success, even when the value is NaN or infinite.
        return true;
    }

    /* (non-Javadoc)
     * @see com.qualara.ac.paramdistfit.mle.PDFInitValues#getInitValues()
     */
    @Override
    public double[] getInitValues()
    {
        this.computeInitValues();
        return initValues;
    }

    //-------------------------------------------------------------------------
    // private methods
    //-------------------------------------------------------------------------

    /**
     * Update a given values into this object.
     *
     * @param t - a double value of the new coming data point.
     * @param f - total frequency value.
     */
    private void updateStats(final double t, final double f)
    {
        totalFreq += f;
        // Each record adds its weighted representative time; a negative time would reduce the
        // total.
        double ft = f*t;
        totalFreqTime += ft;
    }

    //-------------------------------------------------------------------------
    // public methods
    //-------------------------------------------------------------------------

    /**
     * @return the totalFreq.
     */
    public double getTotalFreq()
    {
        return totalFreq;
    }

    /**
     * @return the frequency * time values
     */
    public double getTotalFreqTime()
    {
        return totalFreqTime;
    }
}
