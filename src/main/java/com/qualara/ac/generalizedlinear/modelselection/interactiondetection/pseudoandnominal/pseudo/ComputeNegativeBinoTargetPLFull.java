/*
 * Computes the negative binomial log-likelihood of the saturated fit, using each cell's observed
 * mean as the fitted mean and the inherited distParam as the dispersion k.
 */
package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.pseudo;

import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.ComputeLFullForPesudoAndNominal;
import com.qualara.math.matrix.DenseRectMatrix;

public class ComputeNegativeBinoTargetPLFull extends ComputeLFullForPesudoAndNominal{

	public ComputeNegativeBinoTargetPLFull(DenseRectMatrix mNRecs,
			int nFactor1Categs, int nFactor2Categs) {
		super(mNRecs, null, nFactor1Categs, nFactor2Categs);
	}
	
	@Override
	public double computedLFull() {
		// The 1.0 is overwritten at once, so distParam alone sets k; a k of 0 would make 1/k
		// infinite.
		double kParam=1.0;
		kParam = this.distParam;
		for (int iCell = 0; iCell < nCells; iCell++) {
            double nRecs = nRecsArray[iCell];
            double nRecsInCell = cellNRecs[iCell];
            if (nRecs != 0) {
                double yMean = nRecsInCell / nRecs;               
                // A zero mean is skipped because log(k*0) is undefined.
                if (yMean > 0) {                    
                    double minuend = yMean * Math.log(kParam*yMean);
                    double subtrahend = (yMean + (1 / kParam)) 
                    		* Math.log(1 + kParam*yMean);
                    // E.g. k=1 and mean 1 give 1*log1 - 2*log2, about -1.386, so 2 records add
                    // about -2.77.
                    lFull += nRecs * (minuend - subtrahend);
                }
            }
        }
		return lFull;
	}
}
