package com.qualara.ac.acmath.descriptive;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Container that holds summary information for continuous variables
 */
public class DEContinuousSummary implements ACSerializable {

    /** Object version identifier (Must be changed whenever any non-transient fields are modified */
    private static final long serialVersionUID = 3321997239089779922L;

    /**
     * Every statistic is a boxed Double so it can be unset; writeObject turns any null into NaN
     * before writing.
     */
    protected Double minimum;                 // smallest value
    protected Double maximum;                 // largest value
    protected Double range;                   // range of values
    protected Double mean;                    // mean
    protected Double variance;                // variance
    protected Double stdDev;                  // std. deviation
    protected Double stdErrMean;              // std. error of mean
    protected Double coefficientVariation;    // coefficient of variation

    /**
     * Creates a new instance of {@code DEContinuousSummary}
     */
    public DEContinuousSummary(){ }

    /**
     * Creates a new instance of {@code DEContinuousSummary}
     *
     * @param minimum smallest value
     * @param maximum largest value
     * @param range range of values
     * @param mean mean
     * @param variance variance
     * @param stdDev std. deviation
     * @param stdErrMean std. error of mean
     * @param coefficientVariation coefficient of variation
     */
    public  DEContinuousSummary( final Double minimum,
                                 final Double maximum,
                                 final Double range,
                                 final Double mean,
                                 final Double variance,
                                 final Double stdDev,
                                 final Double stdErrMean,
                                 final Double coefficientVariation )
    {
        this.minimum = minimum;
        this.maximum = maximum;
        this.range = range;
        this.mean = mean;
        this.variance = variance;
        this.stdDev = stdDev;
        this.stdErrMean = stdErrMean;
        this.coefficientVariation = coefficientVariation;
    }

    /**
     * @return the minimum
     */
    public Double getMinimum() {
        return minimum;
    }

    /**
     * @return the maximum
     */
    public Double getMaximum() {
        return maximum;
    }

    /**
     * @return the range
     */
    public Double getRange() {
        return range;
    }

    /**
     * @return the mean
     */
    public Double getMean() {
        return mean;
    }

    /**
     * @return the variance
     */
    public Double getVariance() {
        return variance;
    }

    /**
     * @return the stdDev
     */
    public Double getStdDev() {
        return stdDev;
    }

    /**
     * @return the stdErrMean
     */
    public Double getStdErrMean() {
        return stdErrMean;
    }

    /**
     * @return the variation
     */
    public Double getCoefficientVariation() {
        return coefficientVariation;
    }

    @Override
    public void writeObject(DataOutput dataOut) throws IOException
    {
        // writeDouble cannot take null, so each unset statistic becomes NaN. This changes the
        // object itself: after a write, getters return NaN instead of null.
        if(this.minimum == null)
        {
            this.minimum = Double.NaN;
        }
        if(this.maximum == null)
        {
            this.maximum = Double.NaN;
        }
        if(this.range == null)
        {
            this.range = Double.NaN;
        }
        if(this.mean == null)
        {
            this.mean = Double.NaN;
        }
        if(this.variance == null)
        {
            this.variance = Double.NaN;
        }
        if(this.stdDev == null)
        {
            this.stdDev = Double.NaN;
        }
        if(this.stdErrMean == null)
        {
            this.stdErrMean = Double.NaN;
        }
        if(this.coefficientVariation == null)
        {
            this.coefficientVariation = Double.NaN;
        }
        // Eight doubles in fixed order; readObject reads them back in this same order, so
        // reordering either side corrupts every value after the change.
        dataOut.writeDouble(this.minimum);
        dataOut.writeDouble(this.maximum);
        dataOut.writeDouble(this.range);
        dataOut.writeDouble(this.mean);
        dataOut.writeDouble(this.variance);
        dataOut.writeDouble(this.stdDev);
        dataOut.writeDouble(this.stdErrMean);
        dataOut.writeDouble(this.coefficientVariation);
    }

    @Override
    public Object readObject(DataInput dataIn) throws IOException
    {
        // After reading, no field is null: a statistic that was unset before writing comes back as
        // NaN.
        this.minimum = dataIn.readDouble();
        this.maximum = dataIn.readDouble();
        this.range = dataIn.readDouble();
        this.mean = dataIn.readDouble();
        this.variance = dataIn.readDouble();
        this.stdDev = dataIn.readDouble();
        this.stdErrMean = dataIn.readDouble();
        this.coefficientVariation = dataIn.readDouble();
        return this;
    }

}
