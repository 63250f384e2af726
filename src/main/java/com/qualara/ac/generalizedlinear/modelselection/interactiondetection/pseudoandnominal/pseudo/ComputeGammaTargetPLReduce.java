/*
 * Computes the gamma log-likelihood of the current reduced fit from each cell's observed mean and
 * the fitted mean held in cellFactors.
 */
package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.pseudo;

import com.qualara.math.matrix.DenseRectMatrix;

public class ComputeGammaTargetPLReduce extends ComputePLReduce {

    public ComputeGammaTargetPLReduce(DenseRectMatrix mNRecs,
            int nFactor1Categs, int nFactor2Categs) {
        super(mNRecs, nFactor1Categs, nFactor2Categs);
    }

    @Override
    public double computeCurLReduced() {
        double result = 0.0;
        //log(likelihood)=−∑nij[log(mui)+yij/mui]
        double para = -1.0;
        for (int iCell = 0; iCell < nCells; iCell++) {
            double nRecs = nRecsArray[iCell];
            double nRecsInCell = cellNRecs[iCell];
            double mu = cellFactors[iCell];
            if (nRecs != 0) {
                double yMean = nRecsInCell / nRecs;
                // Only a positive fitted mean is used, since both the log and the division need
                // it; the observed mean may be zero.
                if(mu > 0) {
                	double multiplicator = Math.log(mu) + yMean / mu;
                	result += nRecs * multiplicator;
                }
            }
        }
        // E.g. 3 records with mean 2 and mu 1 add 3*(0+2)=6 to the sum, which this flip turns into
        // -6.
        result = result * para;
        return result;
    }

}
