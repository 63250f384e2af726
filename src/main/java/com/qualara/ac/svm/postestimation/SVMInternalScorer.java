/*
 * Scores one sparse design-matrix row against a coefficient vector. getRegressionResult returns
 * the linear sum of coefficients times values, and classify turns that sum into a category index.
 * With two target categories the sign of the single sum decides. With more categories the vector
 * is read as one equal-length block per category, and the highest-scoring block wins. Ties fall
 * back on the optional target category counts given through setTargetCatCounts.
 */
package com.qualara.ac.svm.postestimation;

public class SVMInternalScorer {
    
    private double paramEstimates[] = null;
    private int nTargetCats = 1;
    private int nBasicParams = 0;
    private double[] targetCatCounts = null;
    
    public SVMInternalScorer(double[] paramEstimates, int nTargetCats) {
        this.paramEstimates = paramEstimates;
        this.nTargetCats = nTargetCats;
        // With two or fewer categories the whole vector is one block. Above two it is split
        // evenly, so 12 estimates over 3 categories give 4 basic parameters per block.
        this.nBasicParams = paramEstimates.length;
        if(nTargetCats > 2) {
            this.nBasicParams = paramEstimates.length / nTargetCats;
        }
    }
    
    public void setTargetCatCounts(double[] targetCatCounts) {
        this.targetCatCounts = targetCatCounts;
    }
    
    public int classify(int []vIndices, double[] vValues, int nPars) {
        int result = 0;
        if(nTargetCats == 2) {
            double sum = 0;
            for(int i = 0; i < nPars; i++){
                sum += paramEstimates[vIndices[i]] * vValues[i];
            }
            if(sum > 0.0) {
                result = 1;
            } else if(sum == 0.0) {
                // A zero sum counts as a tie. Category 1 wins only when its count is strictly
                // greater than category 0's; otherwise, and when no counts are set, the result
                // stays 0.
                if(targetCatCounts != null && targetCatCounts[1] > targetCatCounts[0]) {
                    result = 1;
                }  
            } else {
                result = 0;
            }
        } else {
            double max = Double.NEGATIVE_INFINITY;
            int idx = -1;
            
            // be aware of ties
            int []tieCats = new int[nTargetCats];
            int nTies = 0;
            for(int nTC = 0; nTC < nTargetCats; nTC++) {
                double sum = 0;
                // With 4 basic parameters, category 2 reads entries 8 to 11, picked by the row's
                // indices plus this offset.
                int offset = nTC * nBasicParams;
                for(int nPE = 0; nPE < nPars; nPE++) {
                    sum += paramEstimates[vIndices[nPE] + offset] * vValues[nPE];
                }
                // If every sum is NaN, no comparison succeeds and idx stays -1.
                if(sum > max) {
                    max = sum;
                    idx = nTC;
                    
                    // reset ties
                    nTies = 1;
                    tieCats[0] = nTC;
                } else if(sum == max) {
                    // ties
                    tieCats[nTies++] = nTC;
                }
            }
            
            // Among tied categories the one with the largest count wins, and the earliest wins on
            // equal counts. The counts must therefore be set whenever multi-category ties can
            // occur.
            if(nTies > 1) {
                // choose winner in case of ties
                // according to target category distributions
                idx = tieCats[0];
                for(int i = 1; i < nTies; i++) {
                    if(targetCatCounts[idx] < targetCatCounts[tieCats[i]]) {
                        idx = tieCats[i];
                    }
                }
            }
            result = idx;
        }

        return result;
    }
    
    public double getRegressionResult(int []vIndices, double[] vValues, int nPars) {
        double sum = 0.0;

        for (int nPE = 0; nPE < nPars; nPE++) {
            sum += paramEstimates[vIndices[nPE]] * vValues[nPE];
        }
        return sum;
    }

    
}
