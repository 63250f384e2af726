package com.qualara.ac.acmath.output;

/**
 * 
 * Class allows to update classification matrix data 
 * and to get matrix itself
 */
public class ClassificationMatrix {
    
    private int numOfCats;
    
    private double weight;

    /**
     * Rows are observed categories, columns predicted ones; each cell sums frequency weights.
     */
    private com.qualara.math.matrix.DenseRectMatrix matrix;
    
    /**
     * @param nTargetCats - number of target categories (number of rows and number of columns)
     */
    public ClassificationMatrix(int nTargetCats) {
        numOfCats = nTargetCats;
        weight = 0.;
        
        matrix = new com.qualara.math.matrix.DenseRectMatrix(nTargetCats, nTargetCats);
    }

    /**
     * Update classification matrix data with new case
     * @param freqWeight - frequency weight of case
     *                     (it must be positive)
     * @param observedCat - observed category value
     * @param predictedCat - predicted category value
     *                          (it must be in range [0, numOfCats-1])
     * @return true if update was done.
     *         False if input data are incorrect.
     */
    public boolean updateData(double freqWeight, int observedCat, int predictedCat) {
        // Unlike BarChartData, non-positive weights are rejected here, and out-of-range categories
        // leave the matrix untouched.
        boolean result = (freqWeight > 0.0) && 
        	             (observedCat >= 0) && (observedCat < numOfCats) &&
        	             (predictedCat >= 0) && (predictedCat < numOfCats);
        if (result) {
        	double oldCount = matrix.getElem(observedCat, predictedCat);
            matrix.setElem(observedCat, predictedCat, oldCount + freqWeight);
            weight += freqWeight;
        }
        return result;
    }
    
    /**
     * Returns the live matrix, so callers see later updates and their changes affect this object.
     */
    public com.qualara.math.matrix.DenseRectMatrix getMatrix() {
        return matrix;
    }
    
    /**
     * @return total weight of all processed cases
     */
    public double getTotalWeight() {
        return weight;
    }
    
}
