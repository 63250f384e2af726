/*
 * Finds the single split point in a series where the mean shifts most. At each split it compares
 * the means of two adjacent windows of length floor(N^beta). compute keeps the largest absolute
 * window-mean difference, divides it by a robust sigma from computeSigma (built from block means
 * via computeMedian), and compares the ratio with a critical value from StatisticHelper. Only when
 * the ratio exceeds that value are the found flag, position and signed shift set; otherwise all
 * three are reset to 0. Only those three results are serialized, while sigLevel and beta must come
 * from the two-argument constructor.
 */
package com.qualara.ac.tse.statistics.impl;

import com.qualara.ac.tse.statistics.UnivariateStatistics;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * This class is used to detect mean change point of time series.
 * 
 */
public class MeanChangePointDetection implements UnivariateStatistics {
    private static final long serialVersionUID = 4132716554839840310L;
    
    private static final Logger log = Logger.getLogger(MeanChangePointDetection.class);
    private static final double QUART_U=0.674;
    
    //parameters   
    protected transient double sigLevel;
    /**
     * Transient like sigLevel; with the default constructor beta is 0, N^0 is 1, and the window
     * length becomes 1.
     */
    protected transient double beta;
    
    protected int mcpFx = 0; //To indicate whether the mean change point is found in the series. 0: not found. 1: found.
    protected int mcpLx = 0; //The index whereby the mean change point should occur.
    protected double mcpIx = 0;//The delta value of the mean change point
    
    /**
     * Default Constructor
     */
    public MeanChangePointDetection() {

    }
    
    /**
     * Constructor
     * 
     * @param sigLevel
     *            Significance level used for the critical value.
     * @param beta
     *            exponent used to derive the window length (N^beta).
     */
    public MeanChangePointDetection(double sigLevel, double beta) {
        this.sigLevel = sigLevel;
        this.beta = beta;
    }

    /** {@inheritDoc} */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Only the three results are written; the order must match readObject.
        dataOutput.writeInt(mcpFx);
        dataOutput.writeInt(mcpLx);
        dataOutput.writeDouble(mcpIx);
    }

    /** {@inheritDoc} */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        mcpFx = dataInput.readInt();
        mcpLx = dataInput.readInt();
        mcpIx = dataInput.readDouble();
        return this;    
    }

    /** {@inheritDoc} */
    @Override
    public void compute(double[] allValues) {
        double mcpDn = MissingValue.getMissing();
        double adjDt = MissingValue.getMissing();
        int locCP = 0;
        boolean isPositiveNum = false;
        
        // Example: N 100 and beta 0.5 give npow 10, window kn 10 and m 10 blocks.
        int N = allValues.length;
        double npow = Math.pow(N, beta);

        // The cast truncates; if N^beta is below 1, kn is 0 and the integer division by kn on the
        // next line throws ArithmeticException.
        int mcpKn = ((int)npow);//window length
        // m counts whole blocks only, so trailing values are left out of sigma; N 105 with kn 10
        // gives m 10 and the last 5 values are unused.
        int m = N/mcpKn;
        double sigma = computeSigma(allValues, mcpKn, m);
        double criticalVal = StatisticHelper.computeCriticalVal(allValues.length, this.beta, this.sigLevel);
        
        double diff = 0;
        // Split i compares the right window i+1..i+kn with the left window i-kn+1..i, both inside
        // the array; with N 100 and kn 10, i runs 9..89 and the first split compares 10..19 with
        // 0..9. If N < 2·kn no split is tried and mcpDn stays missing.
        for(int i= mcpKn -1; i< N-mcpKn ;++i){           
            double sum1 = 0;
            double validLen1 = 0;
            for(int j =i+1; j <= mcpKn+i; ++j){
                if(!MissingValue.isMissing(allValues[j])){
                    sum1 += allValues[j];
                    ++validLen1;
                }
            }
            
            double sum2 = 0;
            double validLen2 = 0;
            for(int j =i-mcpKn+1; j <= i; ++j){
                if(!MissingValue.isMissing(allValues[j])){
                    sum2 += allValues[j];
                    ++validLen2;
                }
            }
            
            diff = 0;
            boolean isPositive = true;
            // If either window has no valid values, diff stays 0 and the sign is treated as
            // positive.
            if(validLen1 != 0 && validLen2 != 0){
                double exp = sum1/validLen1 - sum2/validLen2;
                if(exp >= 0){
                    isPositive = true;
                }else{
                    isPositive = false;
                }
                    
                diff = Math.abs(exp);
            }
            
            // The first split always seeds the maximum; later ones replace it only on a strictly
            // larger diff, so the earliest of tied splits wins.
            if(MissingValue.isMissing(mcpDn)){
                locCP = i;
                mcpDn = diff;
                isPositiveNum = isPositive;
            }else{
                if(mcpDn < diff){
                    locCP = i;
                    mcpDn = diff;
                    isPositiveNum  = isPositive;
                }
            } 
        }        
        
        //In case sigma equals to 0.
        if(sigma == 0){
            adjDt = MissingValue.getMissing();
        }else{
            // Dividing by sigma only when it is non-zero avoids an infinite or NaN ratio.
            adjDt = mcpDn/sigma;
        }
        
        if(adjDt > criticalVal){
            mcpFx = 1;
            // locCP+1 is the first index of the right window; a best split at i 39 gives position
            // 40.
            mcpLx = locCP + 1;
            
            // The sign is positive when the right window's mean is at least the left one's.
            if(isPositiveNum){
                mcpIx = mcpDn;
            }else{
                mcpIx = -mcpDn;
            }
            
            log.debug("There are significant mean change points in the series.");
            log.debug("When fitting a time series model, consider segmenting the data "
                    + "or using a model which can handle the change point (for example, ARIMA model with level shift outliers).");
        }else{
            // The reset keeps a result from an earlier compute call from carrying over.
            mcpFx = 0;
            mcpLx = 0;
            mcpIx = 0;
            
            log.debug("There is no significant mean change point in the series.");
        }
    }
    
    

    /**
     * hashCode and equals use only the three results, not sigLevel or beta.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + mcpFx;
        long temp;
        temp = Double.doubleToLongBits(mcpIx);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        result = prime * result + mcpLx;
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
        MeanChangePointDetection other = (MeanChangePointDetection) obj;
        if (mcpFx != other.mcpFx)
            return false;
        if (Double.doubleToLongBits(mcpIx) != Double
                .doubleToLongBits(other.mcpIx))
            return false;
        if (mcpLx != other.mcpLx)
            return false;
        return true;
    }

    public int getMcpFx() {
        return mcpFx;
    }

    public int getMcpLx() {
        return mcpLx;
    }

    public double getMcpIx() {
        return mcpIx;
    }
    
    private double computeMedian(double[] data){
        double result = 0;
        // The caller's array is sorted in place.
        Arrays.sort(data);
        int len = data.length;
        if(len == 0){
            return result;
        }
        // Odd length 5 takes index 2; even length 4 averages indices 1 and 2; an empty array
        // returns 0.
        if(len % 2 != 0){
            result = data[(len+1)/2 - 1];
        }else{
            result = (data[len/2 - 1] + data[len/2])/2;
        }     
        
        return result;
    }
    
    // Robust sigma estimate from the median absolute difference of consecutive block means.
    private double computeSigma(double[] data, int kn, int m){
        double[] dataA = new double[m];
        
        // Block i covers data[i·kn .. i·kn+kn-1], averaging only non-missing values; a block with
        // no valid values keeps 0 in dataA.
        for(int i =0; i < m; ++i){
            double sum = 0;
            double validLen = 0;
            for(int j =0; j < kn; ++j){
                if(!MissingValue.isMissing(data[j + i*kn])){
                    sum += data[j + i*kn];
                    ++validLen;                    
                }
            }           
            
            if(validLen != 0){
                dataA[i] = sum/validLen;
            }
            
        }
        
        // With m 1 the difference array is empty, and its median is taken as 0.
        double[] diffA = new double[m-1];
        // Absolute differences of consecutive block means, m-1 of them, feed the median.
        for(int i =0; i < m-1; ++i){
            diffA[i] = Math.abs(dataA[i+1]-dataA[i]);
        }
        
        double median = computeMedian(diffA);
        // The scale is sqrt(kn) × median / (0.674 × sqrt(2)). For example, kn 4 and median 1 give
        // 2/0.953 ≈ 2.10.
        double val = Math.sqrt(kn)*median/(QUART_U*Math.sqrt(2));
                
        return val;
    }
}
