/*
 * Normal reduced log-likelihood that adds nothing to ComputePLReduce, so its squared-residual sum
 * times -0.5 is used as it stands.
 */
package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.pseudo;

import com.qualara.math.matrix.DenseRectMatrix;

public class ComputeNormalPLReduce extends ComputePLReduce {

    public ComputeNormalPLReduce(DenseRectMatrix mNRecs, int nFactor1Categs,
            int nFactor2Categs) {
        super(mNRecs, nFactor1Categs, nFactor2Categs);
    }

}
