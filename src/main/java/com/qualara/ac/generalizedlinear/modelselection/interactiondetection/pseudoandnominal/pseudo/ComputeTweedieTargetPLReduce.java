package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.pseudo;

import com.qualara.math.matrix.DenseRectMatrix;

/**
 * Reduced log likelihood of Tweedie Target
 *
 */
public class ComputeTweedieTargetPLReduce extends ComputePLReduce {

  /**
   * Constructor
   *
   * @param mNRecs        The matrix of # recods in each factor categories
   * @param nFactor1Categs  # categories of the first factor
   * @param nFactor2Categs  # categories of the second factor
   */
  public ComputeTweedieTargetPLReduce(DenseRectMatrix mNRecs, int nFactor1Categs, int nFactor2Categs) {
    super(mNRecs, nFactor1Categs, nFactor2Categs);
  }

  /**
   * Compute reduced log likelihood of Tweedie Target
   *
   * @return the reduced log likelihood
   */
  @Override
  public double computeCurLReduced() {
    double result = 0d;
    double qParam = 1.5;
    // linkParam replaces the 1.5 initializer, so the fitted power comes from the settings.
    qParam = linkParam;
    for (int iCell = 0; iCell < nCells; iCell++) {
      double nRecs = nRecsArray[iCell];
      double nRecsInCell = cellNRecs[iCell];
      if (nRecs != 0d) {
        double yMean = nRecsInCell / nRecs; // compute the y value
        // cellFactors holds the fitted mean of each cell; it is read, never written, here.
        double mu = cellFactors[iCell];
        // Cells whose fitted mean is not positive are skipped, matching the guard in the full
        // likelihood.
        if (mu > 0.0) {
          double addend1 = yMean * Math.pow(mu, 1.0 - qParam) / (1.0 - qParam);
          double addend2 = Math.pow(mu, 2.0 - qParam) / (2.0 - qParam);
          result += nRecs * (addend1 - addend2);
        }
      }
    }
    return result;
  } // computeCurLReduced()

}
