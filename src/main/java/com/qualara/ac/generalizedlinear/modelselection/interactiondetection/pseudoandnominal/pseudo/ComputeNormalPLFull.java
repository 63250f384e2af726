/*
 * Gives the normal full log-likelihood, the counterpart of ComputePLReduce's squared-residual sum
 * with the fitted mean set to the cell's own mean.
 */
package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.pseudo;

import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.ComputeLFullForPesudoAndNominal;
import com.qualara.math.matrix.DenseRectMatrix;

public class ComputeNormalPLFull extends ComputeLFullForPesudoAndNominal {

    public ComputeNormalPLFull(DenseRectMatrix mNRecs, int nFactor1Categs,
            int nFactor2Categs) {
        super(mNRecs, null, nFactor1Categs, nFactor2Categs);
    }

    @Override
    public double computedLFull() {
        //log(likelihood)=−1/2∑nij(yij−mui)^2 or-1/2*sum(nij*𝑤𝑖𝑗(𝑧(𝑖𝑗− Ƞ(mui))^2
        double para = -0.5;
        for (int iCell = 0; iCell < nCells; iCell++) {
            double nRecs = nRecsArray[iCell];
            double nRecsInCell = cellNRecs[iCell];
            if (nRecs != 0) {
                double yMean = nRecsInCell / nRecs;
                // The mean is compared with itself, so every term is zero and the loop leaves
                // lFull unchanged.
                lFull += nRecs * (Math.pow((yMean - yMean), 2));
            }
        }
        //the normal distribution with identity function
        lFull = lFull * para;
        // The result is therefore the starting lFull times -0.5, which is 0 when lFull starts at
        // 0.
        return lFull;
    }

}
