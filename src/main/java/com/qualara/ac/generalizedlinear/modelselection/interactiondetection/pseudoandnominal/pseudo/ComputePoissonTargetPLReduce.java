/*
 * Computes the Poisson log-likelihood of the current reduced fit from each cell's observed mean
 * and the fitted mean in cellFactors, without the log-factorial term.
 */
package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.pseudo;

import com.qualara.math.matrix.DenseRectMatrix;

public class ComputePoissonTargetPLReduce extends ComputePLReduce {

    public ComputePoissonTargetPLReduce(DenseRectMatrix mNRecs,
            int nFactor1Categs, int nFactor2Categs) {
        super(mNRecs, nFactor1Categs, nFactor2Categs);
    }

    @Override
    public double computeCurLReduced() {
        double result = 0.0;
        //log(likelihood)=−∑nij*mui+yij*nij*log(mui)-∑nij*log(yij!)
        //In the last expression the last term is removed for not being relevant to the output
        //or sum(nij*(yij*log(mu)-mu))
        for (int iCell = 0; iCell < nCells; iCell++) {
            double nRecs = nRecsArray[iCell];
            double nRecsInCell = cellNRecs[iCell];
            if (nRecs != 0) {
                double yMean = nRecsInCell / nRecs;
                double mu = cellFactors[iCell];
                // A non-positive fitted mean is skipped, which drops its -mu term as well; e.g. 3
                // records with mean 2 and mu 1 add 3*(0-1) = -3.
                if (mu > 0) {
                    double multiplicator = (yMean * Math.log(mu)) - mu;
                    result += nRecs * multiplicator;
                }
            }
        }
        return result;
    }

}
