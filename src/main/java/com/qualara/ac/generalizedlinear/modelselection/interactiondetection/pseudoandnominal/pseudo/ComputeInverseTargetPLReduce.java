/*
 * Computes the inverse Gaussian log-likelihood of the current reduced fit from each cell's
 * observed mean and the fitted mean in cellFactors.
 */
package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.pseudo;

import com.qualara.math.matrix.DenseRectMatrix;

public class ComputeInverseTargetPLReduce extends ComputePLReduce {

    public ComputeInverseTargetPLReduce(DenseRectMatrix mNRecs,
            int nFactor1Categs, int nFactor2Categs) {
        super(mNRecs, nFactor1Categs, nFactor2Categs);
    }

    @Override
    public double computeCurLReduced() {
        double result = 0;
        //log(likelihood)=−1/2∑nij[yij/mui^2−2/mui]
        double para = -0.5;
        for (int iCell = 0; iCell < nCells; iCell++) {
            double nRecs = nRecsArray[iCell];
            double nRecsIncell = cellNRecs[iCell];
            if (nRecs != 0) {
                double yMean = nRecsIncell / nRecs;
                double mu = cellFactors[iCell];
                // E.g. 2 records with mean 3 and mu 1 give (3-2)/1 = 1, so 2 is added, and the
                // -0.5 factor below makes it -1.
                double molecule = yMean - 2 * mu;
                // mu is not checked here, so an mu of 0 gives a non-finite term.
                double denominator = Math.pow(mu, 2);
                result += nRecs * (molecule / denominator);
            }
        }
        result = result * para;
        return result;
    }
}
