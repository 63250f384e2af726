package com.qualara.ac.acmath.accumstats;

import com.qualara.math.matrix.DenseRectMatrix;

/**
 * Interface for accumulating SPSSINC INTERACT tests for cat targets.
 */
public interface AccumTestStats4CatTarget extends AccumStats4InteractTests {    
  /**
   * Rows are factor cells and columns are target categories, matching the layout of nRecs in
   * setAggregatedStatistics.
   */
  DenseRectMatrix getNRecs();
  DenseRectMatrix getObsProbs();
  DenseRectMatrix getExpectedNRecs();
  
  double[] getNRecsTargetCateg();
  double[] getNRecsFactorCateg(); 
  
  int getUnweightedNRecs();
  
  int getNTargetCategs();
  int[] getValidTargetCateg();
  int getNFactorCategs();
  
  /**
   * Log-likelihoods of the full model and the reduced model; the chi-square, and McFadden R2 as 1
   * - lFull/lReduced, come from these two values.
   */
  double getLFull();
  double getLReduced();
  double getChiSquare();
  double getDF();
  
  double getMcFaddenR2();

  /**
   * Add values to the accumulator
   * @param nRecs counts by factor cell (row) and target cell (column). 
   * @param totWeight total weight of the cases
   * @param totMissing total (unweighted) count of cases with missing values
   */
  void setAggregatedStatistics(double[] nRecs, double[] posEff, double[] negEff, int totWeight, int totMissing, double lFull, double lReduced);

}
