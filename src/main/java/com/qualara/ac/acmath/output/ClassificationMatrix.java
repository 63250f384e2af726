package com.qualara.ac.acmath.output;

import com.qualara.math.matrix.DenseRectMatrix;

/**
 * Classification matrix used to compute quality measures of models and ROC curves.
 */
public class ClassificationMatrix {

    /**
     * The total number of dependent categories (for observed and predicted categories)
     */
    private int numOfCats;
    /**
     * The total weight of the data used to fill the classification matrix
     */
    private double weight;
    /**
     * Classification matrix with rows corresponding to observed categories and columns corresponding to predicted ones.
     */
    private DenseRectMatrix matrix;


    /**
     * Constructor. Initializes the classification matrix.
     *
     * @param nTargetCats the total number of target categories
     */
    public ClassificationMatrix(int nTargetCats) {
        // Init data
        numOfCats = nTargetCats;
        weight = 0.;
        // Allocate matrix
        matrix = new DenseRectMatrix(nTargetCats, nTargetCats);
    }

    /**
     * Update the matrix with data for the case.
     *
     * @param freqWeight   the weight for the case
     * @param observedCat  the observed category
     * @param predictedCat the predicted category
     * @return true, if the update was successful, false otherwise
     */
    public boolean updateData(final double freqWeight, final int observedCat, final int predictedCat) {
        // Only a strictly positive weight with both categories inside 0..numOfCats-1 is counted;
        // zero, negative or out-of-range input leaves the matrix and total weight unchanged and
        // returns false.
        boolean result = freqWeight > 0. && observedCat >= 0 && observedCat < numOfCats && predictedCat >= 0 && predictedCat < numOfCats;
        if (result) {
            // Cells accumulate, so repeated cases with the same observed/predicted pair sum their
            // weights rather than overwrite.
            double oldCount = matrix.getElem(observedCat, predictedCat);
            matrix.setElem(observedCat, predictedCat, oldCount + freqWeight);

            weight += freqWeight;
        }
        return result;
    }

    /**
     * Remove (rollback) the data for the case from the matrix.
     *
     * @param freqWeight   the weight for the case, given as a non-positive value. If positive, nothing is changed.
     * @param observedCat  the observed category
     * @param predictedCat the predicted category
     * @return true, if the remove was successful, false otherwise
     */
    public boolean rollbackData(final double freqWeight, final int observedCat, final int predictedCat) {
        // Mirror of updateData: the weight must be zero or negative and is added, so passing the
        // negated original weight undoes an earlier update. A zero weight passes the check but
        // changes nothing.
        boolean result = freqWeight <= 0. && observedCat >= 0 && observedCat < numOfCats && predictedCat >= 0 && predictedCat < numOfCats;
        if (result) {
            double oldCount = matrix.getElem(observedCat, predictedCat);
            matrix.setElem(observedCat, predictedCat, oldCount + freqWeight);

            weight += freqWeight;
        }
        return result;
    }

    /**
     * Get the classification matrix.
     *
     * @return the matrix
     */
    public DenseRectMatrix getMatrix() {
        // Returns the live matrix, so callers see later updates and can alter the counts without
        // changing the total weight.
        return matrix;
    }

    /**
     * Get the total weight of the data used to fill the matrix.
     *
     * @return the total weight
     */
    public double getTotalWeight() {
        return weight;
    }

}
