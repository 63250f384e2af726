/*
 * Computes the binomial log-likelihood of the saturated fit, in which each cell's fitted mean is
 * its own observed mean, by summing over the cell grid inherited from
 * ComputeLFullForPesudoAndNominal.
 */
package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.pseudo;

import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.ComputeLFullForPesudoAndNominal;
import com.qualara.math.matrix.DenseRectMatrix;

public class ComputeBinomialTargetPLFull extends ComputeLFullForPesudoAndNominal {

    public ComputeBinomialTargetPLFull(DenseRectMatrix mNRecs,
            int nFactor1Categs, int nFactor2Categs) {
        super(mNRecs, null, nFactor1Categs, nFactor2Categs);

    }

    @Override
    public double computedLFull() {
        //log(likelihood)=∑yijnijlog(mui)+(1−yij)nijlog(1-mui)
        for (int iCell = 0; iCell < nCells; iCell++) {
            double nRecs = nRecsArray[iCell];
            double nRecsInCell = cellNRecs[iCell];
            // Empty cells are skipped so the mean never divides by zero.
            if (nRecs != 0) {
                double yMean = nRecsInCell / nRecs;
                // A mean of exactly 0 or 1 adds nothing, since its y log y limit is zero, and
                // skipping it avoids log(0).
                if (yMean > 0 && (1 - yMean) > 0) {
                    double multiplicator = yMean * Math.log(yMean)
                            + (1 - yMean) * Math.log((1 - yMean));
                    // lFull is a field that is added to here and never reset, so the result builds
                    // on its value before the call; e.g. 4 records with mean 0.5 add 4*log(0.5),
                    // about -2.77.
                    lFull += nRecs * multiplicator;
                }
            }
        }
        return lFull;

    }

}
