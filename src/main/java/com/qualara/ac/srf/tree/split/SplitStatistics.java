package com.qualara.ac.srf.tree.split;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;

/**
 * Interface of statistics needed to decide the best split point of a given
 * variable
 * 
 */
public interface SplitStatistics extends ACSerializable, Mergeable<SplitStatistics> {
    /**
     * Update the statistics for a specified data point, for on-the-go statistics updating
     * @param code  target value of the specified data point. On classification, the
     *                     value would be the code value of the data point; while 
     *                     on regression, it is the residual value from last
     *                     tree fitting.
     * @param predictorValue  predictor value of the specified data point
     * @param freqencyValue  frequency of the the specified data point for fitting tree.
     * @param regressionFreqValues frequency of the the specified data point for statistics 
     *        training and updating.
     * @param isValid whether the data point belongs to the validation data
     */
    public void update(double code, double predictorValue, double freqencyValue, 
            double regressionFreqValues, boolean isValid);
    
    /**
     * @return the index of the variable
     */
    public int getVariableIndex();
    
    /**
     * @return the number of predictor categories/bins
     */
    public int getPredictorCatNum();
    
    /**
     * @return count of cases on each predictor category/bin
     */
    public long[] getCaseCounts();
    /**
     * compute the statistics for continuous data
     */
    public void computeContinuousStatistics();
    
    /**
     * @return if continuous statistics already computed
     */
    public boolean isComputeContinous();
    
    /**
     * @return whether it is computing on continuous predictor or not.
     */
    public boolean isContinuous();
}
