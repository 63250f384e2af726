package com.qualara.ac.acmath.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Computes quality measures of a model and the ROC curve for a target category.
 */
public class TargetClassAnalysis {

    private DenseRectMatrix mProbabilities;
    private DenseRectMatrix mNRecs;

    private int theTargetClass;

    // aux struct containing two doubles and an int
    static class DDITuple {
        public double first;
        public double second;
        public int third;

        public DDITuple(double d1, double d2, int i3) {
            first = d1;
            second = d2;
            third = i3;
        }
    }

    // comparator sorting tuples in decreasing order of the first value, ties broken by the second
    static class DDITupleGTComparator implements Comparator<DDITuple>, Serializable {
        private static final long serialVersionUID = -4940218612236654070L;

        public int compare(DDITuple object1, DDITuple object2) {
            int cmp = Double.compare(object2.first, object1.first);
            if (cmp == 0) {
                cmp = Double.compare(object2.second, object1.second);
            }
            return cmp;
        }
    }

    private boolean isDone = false;                    // flags whether the setup has been done

    private int nTargetCategs = 0;    // number of target categories

    private int nCells = 0;            // number of cells
    private int nGroups = 0;        // number of groups in ROC curve

    // results
    private ArrayList<Double> probabilitiesSorted = new ArrayList<Double>();    	// sorted probabilities used in ROC curve
    private ArrayList<Integer> probabilitiesIndices = new ArrayList<Integer>();    // indices of sorted probabilities used in ROC curve

    private ArrayList<Double> modelAccuracies = new ArrayList<Double>();        // classification accuracies for all groups
    private ArrayList<Double> casePercentages = new ArrayList<Double>();        // percentages of target category for all groups
    private Double[][] truePositiveRates;    // sensitivities for each possible target category
    private ArrayList<Double> falsePositiveRates = new ArrayList<Double>();        // false-positive rates
    private ArrayList<Double> positivePredictiveValues = new ArrayList<Double>();    // positive predictive values
    private ArrayList<Double> gmeans = new ArrayList<Double>();                    // geometric means accuracies for all groups
    private ArrayList<Double> fmeasures = new ArrayList<Double>();    				// F measures

    // Classfication table buffer
    private double[][] classificationTable;        // classifications table for all groups

    // class constructor
    /**
     * Construct the analysis with data and a target category.
     *
     * @param mProbabilities the matrix of probabilities of each target category for every cell
     * @param mNRecs         the number of cases in each cell corresponding to each target category
     * @param theTargetClass the targer category
     */
    public TargetClassAnalysis(
            final DenseRectMatrix mProbabilities, final DenseRectMatrix mNRecs,
            final int theTargetClass) {
        // init data
        this.mProbabilities = mProbabilities;
        this.mNRecs = mNRecs;
        this.theTargetClass = theTargetClass;

        // compute the analysis
        isDone = setupModel();
    }


    /*
     * Compute analysis results
     *
     */
    private boolean setupModel() {
        boolean result;
        // check input data
        if (mProbabilities.getNRows() != mNRecs.getNRows()) {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }
        if (mProbabilities.getNCols() != mNRecs.getNCols()) {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }
        if (mProbabilities.getNRows() == 0) {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }
        if (mProbabilities.getNCols() == 0) {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }
        if (theTargetClass < 0 || theTargetClass >= mProbabilities.getNCols()) {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }

        // init variables that will store results
        nCells = mProbabilities.getNRows();
        nGroups = nCells + 1; // one group with no cell classified as target + one more cell per group
        nTargetCategs = mProbabilities.getNCols();

        // sort the target class probabilities and the count in each node
        // while preserving the index of the node
        probabilitiesSorted.clear();
        probabilitiesIndices.clear();
        ArrayList<Double> nodesSize = new ArrayList<Double>();
        Integer[] nonTargetClasses = new Integer[nCells];

        for (int i = 0; i < nCells; i++) {
            // determine the most likely class that is not the target class
            double maxProb = 0., secondProb = 0., prob;
            // The second-best category is tracked so that a cell whose top category is the target
            // can still be assigned a non-target label.
            int prediction = -1, secondPrediction = -1, j;
            double nodeSize = 0.;
            for (j = 0; j < nTargetCategs; j++) {
                prob = mProbabilities.getElem(i, j);
                if (prob > maxProb) {
                    secondPrediction = prediction;
                    secondProb = maxProb;
                    maxProb = prob;
                    prediction = j;
                } else {
                    // A tie with the current maximum or a value above the runner-up becomes the
                    // new runner-up; since only the first maximum is kept as prediction, a tied
                    // category becomes the fallback.
                    if ((prob == maxProb) ||
                            (prob > secondProb)) {
                        secondProb = prob;
                        secondPrediction = j; // note that all other categories are also less or equal than secondProb
                    } else {
                        // With all-zero probabilities nothing beats 0, so this gives the runner-up
                        // the first category that equals it; prediction then stays -1.
                        if (prob == secondProb && secondPrediction == -1) {
                            secondPrediction = j;    // tie
                        }
                    }
                }
                nodeSize += mNRecs.getElem(i, j);
            }
            probabilitiesSorted.add(mProbabilities.getElem(i, theTargetClass));
            probabilitiesIndices.add(i);
            nodesSize.add(nodeSize);
            // Note: the idea is to never classify a case as a target class
            // but if it's the only one left, then just leave it
            if (prediction == theTargetClass) {
                nonTargetClasses[i] = secondPrediction;
            } else {
                // When every probability in the row is zero the slot keeps null, and unboxing it
                // in the fill loop below throws.
                if (prediction >= 0) {
                    nonTargetClasses[i] = prediction;
                }
            }
        }

        // now sort the stuff
        sortTuplesDIGT(probabilitiesSorted, nodesSize, probabilitiesIndices);

        // position following the last zero probability
        int firstNonZero = probabilitiesSorted.lastIndexOf(0.) + 1;

        // and set up the new ROC structs

        modelAccuracies.clear();
        casePercentages.clear();
        falsePositiveRates.clear();
        positivePredictiveValues.clear();
        gmeans.clear();
        fmeasures.clear();
        truePositiveRates = new Double[nTargetCategs][];
        for (int i = 0; i < nTargetCategs; i++) {
            truePositiveRates[i] = new Double[nGroups];
        }

        classificationTable = new double[nGroups][];

        // iterate through all the groups
        ClassificationMatrix clsMatrix = new ClassificationMatrix(nTargetCategs);

        // first, compute the matrix without any cells classified as belonging to target
        for (int i = 0; i < nCells; i++) {
            int ind = probabilitiesIndices.get(i);
            int nTC = nonTargetClasses[ind];
            for (int k = 0; k < nTargetCategs; k++) {
                clsMatrix.updateData(mNRecs.getElem(ind, k), nTC, k);
            }
        }
        // nGroups is nCells + 1: with 3 cells, groups 0..3 mark 0, 1, 2 and all 3 cells as target.
        for (int iGroup = 0; iGroup < nGroups; iGroup++) {
            if (iGroup > 0) {
                // next, mark the next cell in sorted order as target
                int ind = probabilitiesIndices.get(iGroup - 1);
                for (int k = 0; k < nTargetCategs; k++) {
                    // Moving a cell is done by adding its counts to the target row and then
                    // subtracting them from its previous row, so the total weight is unchanged
                    // between groups.
                    clsMatrix.updateData(mNRecs.getElem(ind, k), theTargetClass, k);
                }
                // and rollback the data
                int nTC = nonTargetClasses[ind];
                for (int k = 0; k < nTargetCategs; k++) {
                    // Counts are negated because rollbackData accepts only non-positive weights; a
                    // zero count passes and subtracts nothing.
                    clsMatrix.rollbackData(-mNRecs.getElem(ind, k), nTC, k);
                }
            }

            // save the results
            classificationTable[iGroup] = new double[nTargetCategs * nTargetCategs];
            // The backing array is copied whole, so each group keeps a snapshot of the n*n counts
            // in whatever element order DenseRectMatrix stores them.
            System.arraycopy(clsMatrix.getMatrix().getMatrix(), 0, classificationTable[iGroup], 0, nTargetCategs * nTargetCategs);

            double numAccuracy = 0.;
            // nr of cases classified in the target class
            double numCases = 0;
            double numFalsePositive = 0.;
            double numTotalFalsePositive = 0.;
            for (int i = 0; i < nTargetCategs; i++) {
                // compute the number of cases correctly classified
                numAccuracy += clsMatrix.getMatrix().getElem(i, i);

                // compute the number of cases classified in the target class
                numCases += clsMatrix.getMatrix().getElem(theTargetClass, i);

                // compute the number of cases wrongly classified in the target class
                if (i != theTargetClass) {
                    numFalsePositive += clsMatrix.getMatrix().getElem(theTargetClass, i);
                }

                // compute true positive rates
                double numTruePositive = 0;
                for (int j = 0; j < nTargetCategs; j++) {
                    // column i: observed count of cases of category i
                    numTruePositive += clsMatrix.getMatrix().getElem(j, i);
                    // line j: observed count of non-target cases will become false positive
                    if (j != theTargetClass) {
                        // Adds the non-target observed columns of row i; over all i this is the
                        // total observed non-target weight, the denominator of the false positive
                        // rate.
                        numTotalFalsePositive += clsMatrix.getMatrix().getElem(i, j);
                    }
                }
                // Correctly classified / True Positive
                truePositiveRates[i][iGroup] = clsMatrix.getMatrix().getElem(i, i) / numTruePositive;


            }

            // accuracy for the current group
            modelAccuracies.add(numAccuracy / clsMatrix.getTotalWeight());
            // percentage of target category to be found in each group
            casePercentages.add(numCases / clsMatrix.getTotalWeight());
            // false positive rate
            falsePositiveRates.add(numFalsePositive / numTotalFalsePositive);
            // positive predicted values
            double ppv = clsMatrix.getMatrix().getElem(theTargetClass, theTargetClass) / numCases;
            positivePredictiveValues.add(ppv);
            double tpr = truePositiveRates[theTargetClass][iGroup];
            // F measure
            fmeasures.add(2.0 * tpr * ppv / (tpr + ppv));
        }
        // compute g-means for each iteration
        // the rule: if a category has no classification value anywhere,
        // drop it from the model
        List<Integer> excludedList = new ArrayList<Integer>(nTargetCategs);
        for (int i = 0; i < nTargetCategs; i++) {
            boolean isConstant = true;
            for (int iGroup = 0; iGroup < nGroups; iGroup++) {
                // A NaN rate compares unequal to 0, so a category is excluded only when its rate
                // is exactly 0 in every group.
                if (truePositiveRates[i][iGroup] != 0) {
                    isConstant = false;
                    break;
                }
            }
            if (isConstant) {
                excludedList.add(i);
            }
        }
        for (int iGroup = 0; iGroup < nGroups; iGroup++) {
            double gmean = 1;
            for (int i = 0; i < nTargetCategs; i++) {
                if (excludedList.indexOf(i) == -1) {
                    double tpr = truePositiveRates[i][iGroup];
                    if (!MissingValue.isMissing(tpr)) {
                        gmean *= tpr;
                    }
                }
            }
            // Geometric mean over the kept categories, e.g. rates 0.8 and 0.5 give sqrt(0.4) =
            // 0.632. Skipped missing rates still count in the exponent, and if all categories are
            // excluded the exponent is 1/0.
            gmeans.add(Math.pow(gmean, 1. / (nTargetCategs - excludedList.size())));
        }
        // Add a leading element for the first group, in which no cell is classified as target
        probabilitiesSorted.add(0, Double.NaN);
        probabilitiesIndices.add(0, -1);

        result = true;
        return result;
    }

    /**
     * Check if the model setup process was completed successfully.
     *
     * @return true if completed, false otherwise
     */
    public boolean isModelSetupDone() {
        return isDone;
    }

    /**
     * Get the number of groups in the classification table.
     *
     * @return the number of groups (first no cell classified as target, then one more cell per group)
     */
    public int getNumOfGroups() {
        return nGroups;
    }

    /**
     * Get the probabilities of the target class for each node, sorted in decreasing order.
     * The first value in the array is NaN (the group in which no node is classified as target).
     *
     * @return the array of sorted probabilities
     */
    public List<Double> getProbabilities() {
        return probabilitiesSorted;
    }

    /**
     * Get the indices of the group labels, sorted according to the probabilities of the target class in each node.
     * The first value in the array is -1 (see the explanation in the javadoc of the function getProbabilities),
     *
     * @return the array of sorted indices
     */
    public List<Integer> getGroups() {
        return probabilitiesIndices;
    }

    /**
     * Get the model accuracies.
     *
     * @return array of model accuracies for all groups
     */
    public List<Double> getModelAccuracies() {
        return modelAccuracies;
    }

    /**
     * Get the percentages of the target category to be found in each group.
     *
     * @return array of percentages for all groups
     */
    public List<Double> getPercentages() {
        return casePercentages;
    }

    /**
     * Get the array of False Postive Rates for each group in the classification table.
     *
     * @return the array of False Postive Rates
     */
    public List<Double> getFalsePositiveRates() {
        return falsePositiveRates;
    }

    /**
     * Get the values of the Positive Predictive Values for each group in the classification table.
     *
     * @return array of Positive Predictive Values
     */
    public List<Double> getPositivePredictiveValues() {
        return positivePredictiveValues;
    }

    /**
     * Get the G-means for each group in the classification table.
     *
     * @return the array of G-means
     */
    public List<Double> getGMeans() {
        return gmeans;
    }

    /**
     * Get the F measure for each group in the classification table.
     *
     * @return the array of F measures
     */
    public List<Double> getFMeasure() {
        return fmeasures;
    }

    /**
     * Get the true positive rates for each group in the classification table.
     *
     * @return the array of true positive rates for each target category
     */
    public Double[][] getTruePositiveRates() {
        // Shallow copy: the per-category row arrays are shared with this object.
        return truePositiveRates.clone();
    }

    /**
     * Get the classification tables for groups.
     *
     * @return the classification table for each group, copied from the classification matrix
     */
    public double[][] getClassificationTable() {
        // Shallow copy: each group's array is shared with this object.
        return classificationTable.clone();
    }

    /*
     * Sort three arrays in decreasing order of the first array, ties broken by the second.
     * Corresponding values from the other two arrays are put in the same locations.
     */
    private void sortTuplesDIGT(ArrayList<Double> alDbl, ArrayList<Double> alDbl2, ArrayList<Integer> alInt) {
        int nVals = alDbl.size();
        List<DDITuple> list = new ArrayList<DDITuple>();
        for (int i = 0; i < nVals; i++) {
            list.add(new DDITuple(alDbl.get(i), alDbl2.get(i), alInt.get(i)));
        }

        Comparator<DDITuple> comparator;
        comparator = new DDITupleGTComparator();

        // Collections.sort is stable, so cells with equal probability and size keep their original
        // index order.
        Collections.sort(list, comparator);

        // populate the arrays
        DDITuple tuple;
        for (int i = 0; i < nVals; i++) {
            tuple = list.get(i);
            alDbl.set(i, tuple.first);
            alDbl2.set(i, tuple.second);
            alInt.set(i, tuple.third);
        }
    }
}
