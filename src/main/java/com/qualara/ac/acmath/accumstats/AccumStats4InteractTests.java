package com.qualara.ac.acmath.accumstats;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.util.List;

/**
 * Contains common methods for test statistics accumulated for an interaction effect for both continuous and categorical target variables.
 */
public interface AccumStats4InteractTests extends ACSerializable {
  /**
   * Returns a boolean so the caller can tell whether the case was taken into the accumulation.
   */
  boolean update(double[] caseData, boolean caseWeight);

  /**
   * Returns a boolean outcome rather than throwing; the argument should be an accumulator of the
   * same kind.
   */
  boolean merge( AccumStats4InteractTests other );
  
  /**
   * List form of merge, so several partial accumulators can be combined in one call.
   */
  boolean merge( List<? extends AccumStats4InteractTests> others );
  
  /**
   * Call after all updates and merges; the p-value, fit and accuracy getters read what this
   * computes.
   */
  double computeStatistics();  
  
  /** @return the p-value computed from the test statistic */
  public double getPValue();
  
  /** @return a measure of goodness-of-fit */
  public double getFitMeasure();

  /** @return another measure of the quality/accuracy of the model */
  public double getAccuracy();
  
  /**
   * Separate from the test statistic; it can be set from outside, and compareTo may rely on it.
   */
  double getInterestingness();
  void setInterestingness(double interestingness);
  
  int[] getFactorIndices();
  int[] getCovariateIndices();
  int getTargetIndex();
  int getWeightIndex();  
  
  /**
   * Total counts every case seen, including those addMissingCounts adds; valid counts only the
   * cases used in the test.
   */
  double getTotalNRecs();
  double getValidNRecs();
  
  int getValidUpdCnt();
  int getInvalidUpdCnt();
  
  double getEffectSize();
  void addMissingCounts( double invalidWeight, double invalidCount );
  
  int compareTo( AccumStats4InteractTests other );
}
