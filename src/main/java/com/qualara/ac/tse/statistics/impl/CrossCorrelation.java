/*
 * Computes the cross-correlation of two series at every lag from -lagK to +lagK. For each lag it
 * also gives a standard error, and it builds a confidence interval from those errors and finds the
 * strongest absolute correlation with its lag. The six-argument constructor supplies the lag
 * limit, the significance level, the series IDs and the precomputed mean and standard-deviation
 * statistics of each series. compute then fills the result arrays and fields, and maxValueForArr
 * sets strength and maxLagK as a side effect. writeObject and readObject exchange the same fields
 * in one fixed order, so the two must always change together.
 */
package com.qualara.ac.tse.statistics.impl;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.tse.base.TSEMessageService;
import com.qualara.ac.tse.i18n.Messages;
import com.qualara.ac.tse.statistics.BivariateStatistics;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Calculate CCF values for given two series for all lags up to a given max lag k.
 * 
 */
public class CrossCorrelation implements BivariateStatistics{
    private static final long serialVersionUID = -3511023738892136798L;
    
    //parameters
    protected transient StdDevStat stdDevStatX, stdDevStatY;
    /**
     * Requested max lag; compute may lower it to len-1 and overwrites the field, so result arrays
     * are indexed around the final value (index lagK+k holds lag k).
     */
    protected int lagK;
    /**
     * sigLevel and both StdDevStat fields are transient and not written by writeObject, so an
     * instance from the empty constructor or from readObject has sigLevel 0 and null stats;
     * compute uses the values given to the six-argument constructor.
     */
    protected transient double sigLevel;
    protected SeriesID serieID1, serieID2; 
    protected double [] crossCorrArr = null;
    /**
     * Absolute CCF values, used only to find strength; this array is not serialized.
     */
    protected double [] crossCorrArrAbs = null;
    protected double [] stdErrCCFArr = null;
    
    //results
    protected ConfidenceIntervalStat confInvCCF;
    /**
     * Largest absolute CCF value, or missing when every CCF is missing.
     */
    protected double strength;
    /**
     * Lag (not array index) of the strongest correlation, in the range -lagK..+lagK.
     */
    protected int maxLagK;
    
    /**
     * Empty constructor.
     */
    public CrossCorrelation() {
    }
    
    /**
     * Constructor for CrossCorrelation
     * @param lagK Max lag number k up to which the cross correlation will be calculated.
     * @param sigLevel Significance level for CCF values.
     */
    public CrossCorrelation(int lagK, double sigLevel, SeriesID serieID1, SeriesID serieID2, StdDevStat stdDevStat1, StdDevStat stdDevStat2){
        this.lagK = lagK;
        this.sigLevel = sigLevel;
        this.serieID1 = serieID1;
        this.serieID2 = serieID2;
        this.stdDevStatX = stdDevStat1;
        this.stdDevStatY = stdDevStat2;
    }
    
    /** {@inheritDoc} */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The write order here must match the read order in readObject field for field.
        ACSerializationUtils.writeObject(SeriesID.class, this.serieID1, 
                dataOutput);
        ACSerializationUtils.writeObject(SeriesID.class, this.serieID2, 
                dataOutput);
        ACSerializationUtils.writeDoubleArray(crossCorrArr, dataOutput);
        ACSerializationUtils.writeDoubleArray(stdErrCCFArr, dataOutput);
        ACSerializationUtils.writeObject(ConfidenceIntervalStat.class, this.confInvCCF, 
                dataOutput);
        dataOutput.writeDouble(strength);
        dataOutput.writeInt(maxLagK);
        dataOutput.writeInt(lagK);
    }

    /** {@inheritDoc} */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.serieID1 = ACSerializationUtils.readObject(
                SeriesID.class, dataInput);
        this.serieID2 = ACSerializationUtils.readObject(
                SeriesID.class, dataInput);
        crossCorrArr = ACSerializationUtils.readDoubleArray(dataInput);
        stdErrCCFArr = ACSerializationUtils.readDoubleArray(dataInput);
        confInvCCF = ACSerializationUtils.readObject(ConfidenceIntervalStat.class, dataInput);
        strength = dataInput.readDouble();
        maxLagK = dataInput.readInt();
        lagK = dataInput.readInt();
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public void compute(double[] serieAValues, double[] serieBValues) {
        int len = 0;
        double meanX = 0.00, sdX = 0.00, meanY = 0.00, sdY = 0.00;
        
        // With unequal lengths the shorter length is used, the longer series' mean and deviation
        // are recomputed from its first len values, and the shorter keeps its precomputed stats;
        // e.g. A with 12 values and B with 10 gives len 10, A's stats from A[0..9], B's from
        // stdDevStatY.
        if(serieAValues.length != serieBValues.length){
            if(serieAValues.length > serieBValues.length){
                
                len = serieBValues.length;
                double [] values = new double[len];
                
                for(int i=0; i<len; i++)
                    values[i] = serieAValues[i];
                
                StdDevStat stdDevStat = new StdDevStat();
                stdDevStat.compute(values);
                meanX = stdDevStat.getMean();
                sdX = stdDevStat.getStdDev();
                meanY = stdDevStatY.getMean();
                sdY = stdDevStatY.getStdDev();
            }else{
                len = serieAValues.length;
                
                meanX = stdDevStatX.getMean();
                sdX = stdDevStatX.getStdDev();
                double [] values = new double[len];
                
                for(int i=0; i<len; i++)
                    values[i] = serieBValues[i];
                
                StdDevStat stdDevStat = new StdDevStat();
                stdDevStat.compute(values);
                meanY = stdDevStat.getMean();
                sdY = stdDevStat.getStdDev();
            }
            
        }else{
            meanX = stdDevStatX.getMean();
            sdX = stdDevStatX.getStdDev();
            meanY = stdDevStatY.getMean();
            sdY = stdDevStatY.getStdDev();
            len = serieAValues.length;
        }
        
        // E.g. len 5 and lagK 7 gives lagK 4 plus a warning; because the field is overwritten,
        // later compute calls start from the lowered value.
        if(lagK > (len - 1)){
            lagK = len - 1;
            TSEMessageService.getIntance().sendWarningMessage(Messages.INVALID_MAX_LAG);
        }
        
        // A one-value series clamps lagK to 0 above, which ends here with an exception.
        if(lagK == 0){
            throw new ACException("Invalid max lag.", Messages.INVALID_MAX_LAG);
        }
        
        // Returning here skips allocation, so the result arrays, interval and strength keep
        // whatever they held before.
        if(MissingValue.isMissing(sdX) || MissingValue.isMissing(sdY)){
            //standard deviation is missing, a warning message will be sent.
            TSEMessageService.getIntance().sendWarningMessage(Messages.INVALID_STANDARD_DEVIATION);
            return;
        }
        
        // 2*lagK+1 slots with lag k at index lagK+k; lagK 2 gives 5 slots, lag -2 at index 0 and
        // lag 0 at index 2.
        crossCorrArr = new double[2*lagK + 1];
        stdErrCCFArr = new double[2*lagK + 1];
        crossCorrArrAbs = new double[2*lagK +1];
        
        if(sdX != 0 && sdY != 0){
            //compute cross correlation at all lag k
            double divTmp = 1 / (sdX * sdY * (len - 1));
            double sum = 0.00;
            for(int k = -lagK; k <= lagK; k++){
                sum = 0.00;
                // Negative k pairs A[t-k] with B[t]; with len 10 and k -2 it pairs A[2..9] with
                // B[0..7], and the bound len+k keeps t-k inside A.
                if(k < 0){
                    for(int t=0; t<(len+k); t++){
                        if(!MissingValue.isMissing(serieAValues[t-k]) && !MissingValue.isMissing(serieBValues[t])){
                            sum += (serieAValues[t-k] - meanX) * (serieBValues[t] - meanY);
                        }
                    }
                }else{
                    // Non-negative k pairs A[t] with B[t+k]; len 10 and k 3 pairs A[0..6] with
                    // B[3..9]. Pairs with a missing value add nothing to the sum.
                    for(int t=0; t < (len-k); t++){
                        if(!MissingValue.isMissing(serieAValues[t]) && !MissingValue.isMissing(serieBValues[t+k])){
                            sum += (serieAValues[t] - meanX) * (serieBValues[t+k] - meanY);
                        }
                    }
                }
                crossCorrArr[lagK+k] = sum * divTmp;
                
                // The absolute value is taken only for a non-missing CCF so the missing marker is
                // kept as is.
                if(!MissingValue.isMissing(crossCorrArr[lagK+k])){
                    crossCorrArrAbs[lagK+k] = Math.abs(sum * divTmp);
                }else{
                    crossCorrArrAbs[lagK+k] = MissingValue.getMissing();
                }
                
            }   
        }else{
          // A zero deviation leaves the correlation undefined, so every slot is missing and
          // strength below becomes missing.
          Arrays.fill(crossCorrArr, MissingValue.getMissing());
          Arrays.fill(crossCorrArrAbs, MissingValue.getMissing());
        }
        
        //compute the standard error
        for(int k = -lagK; k <= lagK; k++){
            // Standard error 1/sqrt(len-|k|); len 10 and k ±2 give 1/sqrt(8) ≈ 0.354. It is filled
            // even when every CCF is missing.
            stdErrCCFArr[k+lagK] = (1.00 / Math.sqrt(len - Math.abs(k)));
        }
        
        confInvCCF = new ConfidenceIntervalStat(sigLevel);
        confInvCCF.compute(stdErrCCFArr);
        // Besides returning the strength, this call sets maxLagK.
        strength = maxValueForArr(crossCorrArrAbs);
        
    }

    /**
     * Get the max value in the array and store its corresponding lag in maxLagK.
     * @param arr Array of double values.
     * @return the max non-missing value, or missing if all values are missing
     */
    private double maxValueForArr(double [] arr){
        double max = 0.00;
        boolean isFullMissingValue = true;
        int startIndex = 0;
        // The first loop seeds max with the first non-missing value; the second keeps only
        // strictly larger values, so ties keep the lowest index, i.e. the most negative lag.
        for(int i=0; i<arr.length; i++){
            if(!MissingValue.isMissing(arr[i])){
                max = arr[i];
                maxLagK = i;
                isFullMissingValue = false;
                startIndex = i + 1;
                break;
            }
        }
        
        // When all values are missing, maxLagK is not touched and keeps its earlier value.
        if(isFullMissingValue){
            //full of missing values, so return missing as well.
            return MissingValue.getMissing();
        }else{
            if(startIndex < arr.length){
                for(int i=startIndex; i<arr.length; i++){
                    if(!MissingValue.isMissing(arr[i])){
                        if(max < arr[i]){
                            max = arr[i];
                            maxLagK = i;
                        }
                    }
                }
            }else if(startIndex > arr.length){
                return MissingValue.getMissing();
            }
        }
        // Converts the index to a lag; with lagK 2, index 3 becomes lag +1.
        maxLagK = maxLagK - lagK;
        return max;
    }
    
    public SeriesID getSerieID1() {
        return serieID1;
    }

    public SeriesID getSerieID2() {
        return serieID2;
    }

    public double[] getCrossCorrArr() {
        return crossCorrArr;
    }

    public double[] getStdErrCCFArr() {
        return stdErrCCFArr;
    }

    public ConfidenceIntervalStat getConfInvCCF() {
        return confInvCCF;
    }

    public double getStrength() {
        return strength;
    }

    /**
     * Returns the int field boxed as an Integer.
     */
    public Integer getMaxLagK() {
        return maxLagK;
    }

    public int getLagK() {
        return lagK;
    }

    /**
     * hashCode and equals cover the interval, CCF array, both IDs and standard errors; strength,
     * maxLagK and lagK are not compared, so results differing only there are equal.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((confInvCCF == null) ? 0 : confInvCCF.hashCode());
        result = prime * result + Arrays.hashCode(crossCorrArr);
        result = prime * result
                + ((serieID1 == null) ? 0 : serieID1.hashCode());
        result = prime * result
                + ((serieID2 == null) ? 0 : serieID2.hashCode());
        result = prime * result + Arrays.hashCode(stdErrCCFArr);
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
        CrossCorrelation other = (CrossCorrelation) obj;
        if (confInvCCF == null) {
            if (other.confInvCCF != null)
                return false;
        } else if (!confInvCCF.equals(other.confInvCCF))
            return false;
        if (!Arrays.equals(crossCorrArr, other.crossCorrArr))
            return false;
        if (serieID1 == null) {
            if (other.serieID1 != null)
                return false;
        } else if (!serieID1.equals(other.serieID1))
            return false;
        if (serieID2 == null) {
            if (other.serieID2 != null)
                return false;
        } else if (!serieID2.equals(other.serieID2))
            return false;
        if (!Arrays.equals(stdErrCCFArr, other.stdErrCCFArr))
            return false;
        return true;
    }
    
}
