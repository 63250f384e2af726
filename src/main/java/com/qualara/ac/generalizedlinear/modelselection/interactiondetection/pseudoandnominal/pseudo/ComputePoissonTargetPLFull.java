/*
 * Computes the Poisson log-likelihood of the saturated fit, with each cell's observed mean
 * standing in for the fitted mean and the log-factorial term left out.
 */
package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.pseudo;

import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.ComputeLFullForPesudoAndNominal;
import com.qualara.math.matrix.DenseRectMatrix;

public class ComputePoissonTargetPLFull extends ComputeLFullForPesudoAndNominal {

    public ComputePoissonTargetPLFull(DenseRectMatrix mNRecs,
            int nFactor1Categs, int nFactor2Categs) {
        super(mNRecs, null, nFactor1Categs, nFactor2Categs);

    }

    @Override
    public double computedLFull() {
        //log(likelihood)=∑nijyijlog(mui)−nijlog(yi!)+nijyi−nijmui
        //or sum(nij*(yij*log(mu)-mu))
        for (int iCell = 0; iCell < nCells; iCell++) {
            double nRecs = nRecsArray[iCell];
            double nRecsInCell = cellNRecs[iCell];
            if (nRecs != 0) {
                double yMean = nRecsInCell / nRecs;
                // A zero mean is skipped; its y log y term is 0 in the limit and its -y term is 0,
                // so nothing is lost.
                if (yMean > 0) {
                    double multiplicator = (yMean * Math.log(yMean)) - yMean;
                    // Added to the lFull field without a reset; e.g. 2 records with mean e add
                    // 2*(e-e)=0, and with mean 1 they add -2.
                    this.lFull += nRecs * multiplicator;
                }
            }
        }
        return this.lFull;
    }

}
