/*
 * Computes the binomial log-likelihood of the current reduced fit by pairing each cell's observed
 * mean with the fitted probability that ComputePLReduce keeps in cellFactors.
 */
package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.pseudo;

import com.qualara.math.matrix.DenseRectMatrix;

public class ComputeBinomialTargetPLReduce extends ComputePLReduce {

    public ComputeBinomialTargetPLReduce(DenseRectMatrix mNRecs,
            int nFactor1Categs, int nFactor2Categs) {
        super(mNRecs, nFactor1Categs, nFactor2Categs);
    }

    @Override
    public double computeCurLReduced() {
        double result = 0;
        //log(likelihood)=∑yijnijlog(mui)+(1−yij)nijlog(1-mui)
        for (int iCell = 0; iCell < nCells; iCell++) {
            double nRecs = nRecsArray[iCell];
            double nRecsInCell = cellNRecs[iCell];
            if (nRecs != 0) {
                double yMean = nRecsInCell / nRecs;
                double mu = cellFactors[iCell];
                // A fitted probability of 0 or 1 is skipped because one of its logs would be
                // infinite; the observed mean is not checked.
                if (mu > 0 && (1 - mu) > 0) {
                    double multiplicator = yMean * Math.log(mu)
                            + (1 - yMean) * Math.log((1 - mu));
                    // E.g. 10 records with mean 0.3 and mu 0.5 add 10*(0.3 log 0.5 + 0.7 log 0.5)
                    // = 10 log 0.5, about -6.93.
                    result += nRecs * multiplicator;
                }
            }
        }

        return result;
    }

}
