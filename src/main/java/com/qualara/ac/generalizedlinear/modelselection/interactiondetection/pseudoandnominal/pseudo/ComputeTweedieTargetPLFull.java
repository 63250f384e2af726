package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.pseudo;

import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.ComputeLFullForPesudoAndNominal;
import com.qualara.math.matrix.DenseRectMatrix;

/**
 * Full log likelihood of Tweedie Target
 *
 */
public class ComputeTweedieTargetPLFull extends ComputeLFullForPesudoAndNominal {

  /**
   * Constructor
   *
   * @param mNRecs        The matrix of # recods in each factor categories
   * @param nFactor1Categs  # categories of the first factor
   * @param nFactor2Categs  # categories of the second factor
   */
  public ComputeTweedieTargetPLFull(DenseRectMatrix mNRecs, int nFactor1Categs, int nFactor2Categs) {
    // The second argument is passed as null; this class reads the fitted state only from
    // nRecsArray, cellNRecs and distParam after construction.
    super(mNRecs, null, nFactor1Categs, nFactor2Categs);
  }

  /**
   * Compute full log likelihood of Tweedie Target
   * <p>yi is set as the mean value y_bar of each cell. Thus,
   * l_full = sum(yi * yi ^ (1 - q) / (1 - q) - yi ^ (2 - q) / (2 - q))
   *
   * @return the full log likelihood
   */
  @Override
  public double computedLFull() {
    double qParam = 1.5;
    // distParam overrides the 1.5 initializer, so the power used is whatever the caller set, not
    // necessarily 1.5.
    qParam = distParam;
    for (int iCell = 0; iCell < nCells; iCell++) {
      double nRecs = nRecsArray[iCell];
      double nRecsInCell = cellNRecs[iCell];
      // Cells with zero total weight are skipped, which avoids a division by zero in the mean.
      if (nRecs != 0d) {
        double yMean = nRecsInCell / nRecs; // y
        // Only positive cell means contribute; a zero or negative mean adds nothing to lFull.
        if (yMean > 0.0) {
          double addend1 = yMean * Math.pow(yMean, 1.0 - qParam) / (1.0 - qParam);
          double addend2 = Math.pow(yMean, 2.0 - qParam) / (2.0 - qParam);
          // Each cell term is weighted by its record count; for example a mean of 4 with q of 1.5
          // gives 4*0.5/(-0.5) - 2/0.5 = -8 per record.
          lFull += nRecs * (addend1 - addend2);
        }
      }
    }
    return lFull;
  } // computedLFull()

}
