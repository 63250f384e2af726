/*
 * Computes the negative binomial log-likelihood of the current reduced fit from observed means and
 * the fitted means in cellFactors, taking k from linkParam.
 */
package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.pseudo;

import com.qualara.math.matrix.DenseRectMatrix;

public class ComputeNegativeBinoTargetPLReduce extends ComputePLReduce {

	public ComputeNegativeBinoTargetPLReduce(DenseRectMatrix mNRecs,
			int nFactor1Categs, int nFactor2Categs) {
		super(mNRecs, nFactor1Categs, nFactor2Categs);
	}

	@Override
    public double computeCurLReduced() {
		double result = 0;
		// The 1.0 default is replaced at once by linkParam, the same value that builds the link
		// function in ComputePLReduce.
		double kParam = 1.0;
		kParam = this.linkParam;
		for (int iCell = 0; iCell < nCells; iCell++) {
            double nRecs = nRecsArray[iCell];
            double nRecsInCell = cellNRecs[iCell];
            if (nRecs != 0) {
                double yMean = nRecsInCell / nRecs;
                double mu = cellFactors[iCell];
                // Only positive fitted means are used, so log(k*mu) stays defined; e.g. k=1, mu=1
                // and mean 2 give 2*log1 - 3*log2, about -2.08 for one record.
                if (mu > 0) {
                    double minuend = yMean * Math.log(kParam*mu);
                    double subtrahend = (yMean + 1 / kParam) 
                    		* Math.log(1 + kParam*mu);
                    result += nRecs * (minuend - subtrahend);
                }
            }
        }
		return result;
	}
}
