package com.qualara.ac.tse.statistics.impl;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * 1st and 2nd moments descriptive statistics class capable to do 
 * map-reduce style calculations.
 */
public class MRMoment2Stat implements ACSerializable, Cloneable{
    private static final long serialVersionUID = 1L;
    
 // number of valid values
    protected long validCount;
 // number of missing values
    protected long missCount;
 // mean of data
    protected double mean;
 //2nd centered moment (sum of squared deviations / validCount)
    protected double moment2;
    
    /**
     * Updates the statistics with a new value.
     * @param value the value to add
     * @param weight the weight of the value
     */
    public void update(double value, double weight){
        if(!MissingValue.isMissing(value)){
            
            //update local statistics with a new value 
            double prevTotalWeight = validCount;
            // validCount is a long, so a fractional weight is truncated when it is added. The
            // incremental mean formulas below assume whole-number weights.
            validCount += weight;
            
            //update the means
            double v = weight * (value - mean)/validCount;
            double v2 = v*v;
            mean += v;
            
            //update the second moment
            moment2 = prevTotalWeight*moment2/validCount + prevTotalWeight*v2/weight;
            
        }else{
            // Missing values are only counted. They never change the mean or the moment.
            missCount += weight;
        }
    }
    
    /**
     * Merges the other statistics into this one.
     * @param other the statistics to merge
     */
    public void merge(MRMoment2Stat other){
        //list with the objects being merged
        merge(Arrays.asList(this.clone(), other));
    }
    
    /**
     * Replaces this statistics with the merge of the given partial results.
     * @param mapResults the partial statistics to merge
     */
    public void merge(List<? extends MRMoment2Stat> mapResults){
        //set up a new object with clean slate
        init();
        
        //sum of values of the universe
        double sum = 0.0;
        
        //do merge
        for (MRMoment2Stat stat : mapResults) {
            //get the means
            if (stat.validCount > 0) {
                //update validCount and sum
                validCount += stat.validCount;
                //calculate sum
                sum += stat.validCount*stat.mean;
            }
            // Missing counts are summed even from partial results that have no valid values.
            missCount += stat.missCount;
        }
        
        // calculate the total mean
        if (validCount > 0)
            mean = sum / validCount;
        
        //calculate the second moment
        double mean2 = mean*mean;
        // Uses E[x²] - mean², with E[x²] built from each part's moment2 + mean². A result with
        // validCount 0 is skipped, so it never divides by zero. If every part is empty, moment2
        // ends at 0.
        moment2 = - mean2;
        for (MRMoment2Stat stat : mapResults) {
            if (stat.validCount > 0) {
                //update second moment
                double statmean2 = stat.mean*stat.mean;
                moment2 += stat.validCount*stat.moment2/validCount + stat.validCount*statmean2/validCount;
            }
        }
    }
    
    /**
     * Calculate the elements of this statistics (that can be derived from those).
     * @return object with measured descriptive statistics
     */
    public CoefVariance getDerivedStats() {
        CoefVariance drvStat = new CoefVariance();
        
        /*
         * Rounding errors can make moment2 slightly negative. In this case we replace 
         * the value with "0.0".
         */
        if (moment2 < 0.0) {
            // Clamps the stored field itself, so calling this method changes the object's state.
            moment2 = 0.0;
        }

        drvStat.validCount = validCount;
        drvStat.missCount = missCount;

        if (validCount > 0) {
            drvStat.mean = mean;
        }
        
        // standard deviation
        double stdDev = MissingValue.getMissing();
        // The sample variance uses n/(n - 1). For example, n 2 and moment2 1 give variance 2.
        if(validCount > 1.0 ){
            // update the variance ...
            drvStat.variance = ((validCount * moment2) / (validCount - 1.0));
            
            stdDev = Math.sqrt(drvStat.variance);
        }
        
        //coefficient of variance
        if (Math.abs(mean) > 1e-14 && !MissingValue.isMissing(stdDev)) {
                drvStat.coefVariance = (stdDev / mean);
        }
            
        return drvStat;
    }
    
    /**
     * The clone is shallow, which is enough because every field is a primitive.
     */
    @Override
    protected MRMoment2Stat clone() {
        MRMoment2Stat result = null;
        try {
            result = (MRMoment2Stat)super.clone();
        }catch (CloneNotSupportedException e) {
            throw new ACException(e,ACMessages.INTERNAL_ERROR);
        }
        
        return result;
    }
    
    /**
     * Sets the object to it's initial state.
     */
    private void init() {
        missCount = validCount = 0;
        mean = moment2 = 0.0d;
    }
    
    
    /** {@inheritDoc} */
    @Override
    public MRMoment2Stat readObject(DataInput dataInput) throws IOException {
        this.validCount = dataInput.readLong();
        this.missCount = dataInput.readLong();
        this.mean = dataInput.readDouble();
        this.moment2 = dataInput.readDouble();

        return this;
    }

    /** {@inheritDoc} */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeLong(validCount);
        dataOutput.writeLong(missCount);
        dataOutput.writeDouble(mean);
        dataOutput.writeDouble(moment2);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(mean);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        result = prime * result + (int) (missCount ^ (missCount >>> 32));
        temp = Double.doubleToLongBits(moment2);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        result = prime * result + (int) (validCount ^ (validCount >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        MRMoment2Stat other = (MRMoment2Stat) obj;
        if (Double.doubleToLongBits(mean) != Double.doubleToLongBits(other.mean))
            return false;
        if (missCount != other.missCount)
            return false;
        if (Double.doubleToLongBits(moment2) != Double
                .doubleToLongBits(other.moment2))
            return false;
        if (validCount != other.validCount)
            return false;
        return true;
    }

}
