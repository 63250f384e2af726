package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.nominal;

import com.qualara.ac.generalizedlinear.modelselection.interactiondetection.pseudoandnominal.ComputeLFullForPesudoAndNominal;
import com.qualara.math.matrix.DenseRectMatrix;

/**
 * This class provides the computation of Full model.
 * 
 */
public class ComputeNominalTargetLFull extends ComputeLFullForPesudoAndNominal {


    /**
     * 
     * @param mNRecs sum of instances per intersection
     * @param nTargetCateg number of categories in target
     * @param nFactor1Categs number of categories in factor 1
     * @param nFactor2Categs number of categories in factor 2
     */
    public ComputeNominalTargetLFull(DenseRectMatrix mNRecs, int nTargetCateg, int nFactor1Categs, int nFactor2Categs) {
        super(mNRecs, nTargetCateg, nFactor1Categs, nFactor2Categs);
    }


    /**
     * Computes the log-likelihood for the regression model that explains the target based on
     * the main effects of the two factors and their interaction effect. Result is stored in lFull.
     * 
     */
    @Override
    public double computedLFull() {
        // This is one row per cell and one column per non-empty target category, in the same
        // layout as arrNRecsAdjusted.
        DenseRectMatrix mObsProbs = new DenseRectMatrix(nCells, nTargetCategsAdjusted);
        double[] arrObsProbs = mObsProbs.getMatrix();

        lFull = 0.0;

        /*
         * Compute record counts per cell
         */
        int elemX = 0;
        for (int iFac = 0; iFac < nCells; iFac++) { // each cell

            // compute sum over target categories for cell = iFac
            double sum = 0.0;
            for (int iTar = 0; iTar < nTargetCategsAdjusted; iTar++) { // for each target category
                sum += arrNRecsAdjusted[elemX++];
            }
            // save sum for this cell in result vector
            nRecsFactorCateg[iFac] = sum;
        }

        // Defining the observed probability
        elemX = 0;
        for (int iFac = 0; iFac < nCells; iFac++) { // each cell
            double nRecsFac = nRecsFactorCateg[iFac]; // nRecords for the current cell
            for (int iTar = 0; iTar < nTargetCategsAdjusted; iTar++) { // each target category
                // An empty cell gets probability 0, which avoids dividing by zero.
                if (nRecsFac > 0) {
                    // The observed proportion is the maximum-likelihood estimate when every cell
                    // has its own parameters. For the counts {2, 3}, this gives 0.4 and 0.6.
                    arrObsProbs[elemX] = arrNRecsAdjusted[elemX] / nRecsFac;
                } else {
                    arrObsProbs[elemX] = 0.0;
                }
                elemX++;
            }
        }

        // Compute loglikelihood of full model (lFull)
        elemX = 0;
        for (int iFac = 0; iFac < nCells; iFac++) { // each cell
            for (int iTar = 0; iTar < nTargetCategsAdjusted; iTar++) { // each target category
                double obsProb = arrObsProbs[elemX];
                double nRecs = arrNRecsAdjusted[elemX];

                // compute loglikelihood
                if (obsProb > 0.0) {
                    lFull += nRecs * Math.log(obsProb);
                }
                elemX++;
            } // end target category
        }

        return this.lFull;
    }


    /**
     * Computes the total records per target category and, if some target categories have no
     * records, the reduced number of target categories.
     *
     */
    @Override
    protected void setup() {
        // Compute the total records in categories for getting the reduced categories
        nRecsTargetCateg = new double[nTargetCategs];
        int nMissingTargetCateg = 0;
        for (int iTar = 0; iTar < nTargetCategs; iTar++) {
            double sum = 0.0;
            int elemX = iTar;
            // The source counts are cell-major with nTargetCategs entries per cell, so this steps
            // by nTargetCategs to stay in one target category.
            for (int iFac = 0; iFac < nCells; iFac++) {
                sum += nRecsArray[elemX];
                elemX += nTargetCategs;
            } // end cell loop
            nRecsTargetCateg[iTar] = sum;
            // A category with no records in any cell is counted as missing.
            if (sum == 0) {
                nMissingTargetCateg++;
            }
        } // end target category loop

        // the number of target categories is reduced by those having no records
        if (nMissingTargetCateg > 0) {
            nTargetCategsAdjusted = nTargetCategs - nMissingTargetCateg;
        }

    }


    /**
     * This lets the adjusted count be supplied from outside, separately from the value that setup
     * derives.
     */
    public void setTargetCategsAdjusted(int adjusted) {
        this.nTargetCategsAdjusted = adjusted;
    }
}
