/*
 * Computes the inverse Gaussian log-likelihood of the saturated fit, with each cell's observed
 * mean put in place of the fitted mean.
 */
package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.pseudo;

import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.ComputeLFullForPesudoAndNominal;
import com.qualara.math.matrix.DenseRectMatrix;

public class ComputeInverseTargetPLFull extends ComputeLFullForPesudoAndNominal {

    public ComputeInverseTargetPLFull(DenseRectMatrix mNRecs,
            int nFactor1Categs, int nFactor2Categs) {
        super(mNRecs, null, nFactor1Categs, nFactor2Categs);

    }

    @Override
    public double computedLFull() {        
        //log(likelihood)=−1/2∑nij*yij/mui^2−2/mui
        double para = -0.5;
        for (int iCell = 0; iCell < nCells; iCell++) {
            double nRecs = nRecsArray[iCell];
            double nRecsIncell = cellNRecs[iCell];
            if (nRecs != 0) {
                double yMean = nRecsIncell / nRecs;                
                // With mu equal to the mean, the numerator is minus the mean, so each term reduces
                // to -nRecs/yMean; e.g. 4 records with mean 2 add -2, which becomes +1 after the
                // -0.5 factor.
                double molecule = (yMean - 2 * yMean);
                double denominator = Math.pow(yMean, 2.0);
                // There is no guard on the mean, so a cell with mean 0 gives a zero denominator
                // and a non-finite sum.
                lFull += nRecs * (molecule / denominator);
            }
        }
        lFull = lFull * para;
        return lFull;
    }

}
