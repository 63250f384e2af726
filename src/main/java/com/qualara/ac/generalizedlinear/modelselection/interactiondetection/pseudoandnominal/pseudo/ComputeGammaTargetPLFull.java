/*
 * Computes the gamma log-likelihood of the saturated fit, where each cell's fitted mean is its
 * observed mean, so the y/mu term reduces to 1.
 */
package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.pseudo;

import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.ComputeLFullForPesudoAndNominal;
import com.qualara.math.matrix.DenseRectMatrix;

public class ComputeGammaTargetPLFull extends ComputeLFullForPesudoAndNominal {

    public ComputeGammaTargetPLFull(DenseRectMatrix mNRecs, int nFactor1Categs,
            int nFactor2Categs) {
        super(mNRecs, null, nFactor1Categs, nFactor2Categs);
    }

    @Override
    public double computedLFull() {
        //log(likelihood)=−∑nij[logyij+1]
        double para = -1.0;
        for (int iCell = 0; iCell < nCells; iCell++) {
            double nRecs = nRecsArray[iCell];
            double nRecsInCell = cellNRecs[iCell];
            if (nRecs != 0) {
                double yMean = nRecsInCell / nRecs;
                // A cell with a non-positive mean adds nothing, which keeps the log finite.
                if(yMean > 0) {
                	double multiplicator = Math.log(yMean) + 1;
                	this.lFull += nRecs * multiplicator;
                }
            }
        }
        // The sign flip comes after the sum and applies to the whole of lFull, including whatever
        // it held before the call; e.g. one cell of 2 records with mean e gives 2*(1+1)=4,
        // returned as -4.
        this.lFull = this.lFull * para;
        return this.lFull;
    }

}
