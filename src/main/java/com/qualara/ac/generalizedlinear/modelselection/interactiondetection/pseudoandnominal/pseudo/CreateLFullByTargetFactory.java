package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.pseudo;

import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.ComputeLFullForPesudoAndNominal;
import com.qualara.math.matrix.DenseRectMatrix;

/**
 * The factory class of computing the full log likelihood
 *
 */
public class CreateLFullByTargetFactory {

  /**
   * Create the corresponding full log likelihood computing strategy according as
   * the distribution
   *
   * @param type          the distribution type
   * @param mNRecs        The matrix of # recods in each factor categories
   * @param nFactor1Categs  # categories of the first factor
   * @param nFactor2Categs  # categories of the second factor
   * @return the full log likelihood computing class
   */
  public static ComputeLFullForPesudoAndNominal createLFullByDistributionType(DistributionType type, DenseRectMatrix mNRecs, int nFactor1Categs, int nFactor2Categs) {
    // The result stays null for any type without a case, so callers that use it without a check
    // fail.
    ComputeLFullForPesudoAndNominal computeLFull = null;
    switch (type) {
      case NORMAL:
        computeLFull = new ComputeNormalPLFull(mNRecs, nFactor1Categs, nFactor2Categs);
        break;
      case INVERSE_GAUSS:
        computeLFull = new ComputeInverseTargetPLFull(mNRecs, nFactor1Categs, nFactor2Categs);
        break;
      case GAMMA:
        computeLFull = new ComputeGammaTargetPLFull(mNRecs, nFactor1Categs, nFactor2Categs);
        break;
      case NEG_BINOMIAL:
        computeLFull = new ComputeNegativeBinoTargetPLFull(mNRecs, nFactor1Categs, nFactor2Categs);
        break;
      case POISSON:
        computeLFull = new ComputePoissonTargetPLFull(mNRecs, nFactor1Categs, nFactor2Categs);
        break;
      case BINOMIAL:
        computeLFull = new ComputeBinomialTargetPLFull(mNRecs, nFactor1Categs, nFactor2Categs);
        break;
      case TWEEDIE:
        // The dispersion power is not set here; the caller must supply it after construction.
        computeLFull = new ComputeTweedieTargetPLFull(mNRecs, nFactor1Categs, nFactor2Categs);
        break;
      default:
        break;
    } // switch

    return computeLFull;
  } // createLFullByDistributionType(DistributionType, DenseRectMatrix, int, int)

}
