package com.qualara.ac.acmath.accumstats;

import com.qualara.ac.acmath.output.HistogramData;

/**
 * Interface for accumulating SPSSINC INTERACT tests for continuous targets.
 */
public interface AccumTestStats4ContTarget extends AccumStats4InteractTests {
  public int getNFactorCategs();
    
  public double[] getNRecs();

  public double[] getTargetMeans();

  public double[] getTargetSSqDiffs();
  
  /**
   * Integer count of records with no weighting, kept beside the weighted double counts.
   */
  public int getUnweightedNRecs();
  @Override
  public double getTotalNRecs();
  public double getTotalTargetMean();
  public double getTotalSumOfSquares();
  public double getTotalDegreesOfFreedom();
    
  /**
   * Error and model sums of squares add up to the total sum of squares, and the same holds for
   * their degrees of freedom.
   */
  public double getErrorSumOfSquares();
  public double getErrorDegreesOfFreedom();
  public double getErrorMeanSquares();
    
  public double getModelSumOfSquares();
  public double getModelDegreesOfFreedom();
  /**
   * A mean square is its sum of squares divided by its degrees of freedom; the F statistic is
   * model over error.
   */
  public double getModelMeanSquares();
    
  public double getFStat();
  public double getRelativeError();
  @Override
  public double getAccuracy();
  
  /**
   * Depends on the stored smallest and largest target values, which setAggregatedStatistics also
   * sets, so those bound the histogram.
   */
  public HistogramData getTargetHistogram();

  /**
   * Add values to the accumulator
   * @param nRecs counts by factor cell
   * @param totWeight total weight of the cases
   * @param totMissing total (unweighted) count of cases with missing values
   * @param maxTargetVal largest target value
   * @param minTargetVal smallest target value
   */
  void setAggregatedStatistics(double[] nRecs, double[] ssTarget, double[] ssqTarget, int totWeight, int totMissing, double maxTargetVal, double minTargetVal);

}
