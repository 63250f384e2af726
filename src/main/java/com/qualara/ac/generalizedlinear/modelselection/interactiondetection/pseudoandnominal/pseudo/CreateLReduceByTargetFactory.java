package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.pseudo;

import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.ComputeLReduceForPesudoAndNominal;
import com.qualara.math.matrix.DenseRectMatrix;

/**
 * The factory class of computing the reduced log likelihood with pseudo response
 *
 */
public class CreateLReduceByTargetFactory {

  /**
   * Create the corresponding reduced log likelihood computing strategy according as
   * the distribution
   *
   * @param type          the distribution type
   * @param mNRecs        The matrix of # recods in each factor categories
   * @param nFactor1Categs  # categories of the first factor
   * @param nFactor2Categs  # categories of the second factor
   * @return the reduced log likelihood computing class
   */
  public static ComputeLReduceForPesudoAndNominal createLReduceByDistributionType(DistributionType type, DenseRectMatrix mNRecs, int nFactor1Categs, int nFactor2Categs) {
    // The result stays null for distribution types without a case, so callers must handle a null
    // return.
    ComputeLReduceForPesudoAndNominal computeLReduce = null;
    switch (type) {
      case NORMAL:
        computeLReduce = new ComputeNormalPLReduce(mNRecs, nFactor1Categs, nFactor2Categs);
        break;
      case INVERSE_GAUSS:
        computeLReduce = new ComputeInverseTargetPLReduce(mNRecs, nFactor1Categs, nFactor2Categs);
        break;
      case GAMMA:
        computeLReduce = new ComputeGammaTargetPLReduce(mNRecs, nFactor1Categs, nFactor2Categs);
        break;
      case NEG_BINOMIAL:
        computeLReduce = new ComputeNegativeBinoTargetPLReduce(mNRecs, nFactor1Categs, nFactor2Categs);
        break;
      case POISSON:
        computeLReduce = new ComputePoissonTargetPLReduce(mNRecs, nFactor1Categs, nFactor2Categs);
        break;
      case BINOMIAL:
        computeLReduce = new ComputeBinomialTargetPLReduce(mNRecs, nFactor1Categs, nFactor2Categs);
        break;
      case TWEEDIE:
        // Every case gets the same matrix and category counts, so all strategies share the same
        // cell layout.
        computeLReduce = new ComputeTweedieTargetPLReduce(mNRecs, nFactor1Categs, nFactor2Categs);
        break;
      default:
        break;
    } // switch

    return computeLReduce;
  } // createLReduceByDistributionType(DistributionType, DenseRectMatrix, int, int)

}
