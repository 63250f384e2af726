/*
 * Accumulates, for one tree node, the weighted count of test cases that reach it, two accuracy
 * statistics (one for the node's own predictions, one for the model's), and weighted counts of
 * correct and wrong cases, from which an interesting index is later derived. Instances are filled
 * through the update methods and setters, combined across partial results by merge, and moved by
 * writeObject and readObject, which must handle fields in the same order: category count, case
 * count, node accuracy, model accuracy, correct count, wrong count.
 */
package com.qualara.ac.srf.modelevaluation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * This class saves the statistic value that is needed to determine the
 * interesting level of a certain rule.
 * <p>
 * The case weighted count of testing set is the base of the minSupport of a
 * node.
 * 
 */

public class InterestingRuleStatistic implements ACSerializable, Mergeable<InterestingRuleStatistic> {

    /**
     * The default <tt>serialVersionUID</tt> value
     */
    private static final long         serialVersionUID = 4727640825598759732L;

    // Weighted count of testing cases of node
    private double                    weightCountOfTestingCases;

    // Prediction Accuracy of node
    private EvaluationStatistic       nodePredictionAccuracy;

    // Prediction Accuracy of model
    private EvaluationStatistic        modelPredictionAccuracy;

    // The following are used for calculating A and B
    private double                    correctCaseWeightedCount;

    private double                    wrongCaseWeightedCount;

    /**
     * Number of target categories; it sizes both accuracy statistics and is the first value
     * written by writeObject.
     */
    private int                       nTargetCategory;

    /**
     * Counts merge calls made on this instance; writeObject does not write it, so a read instance
     * keeps its own count.
     */
    public int                        nMerged          = 0;

    /**
     * All counts start at zero, so merge and the update methods can add into them directly; both
     * accuracy statistics are built for the same number of categories.
     */
    public InterestingRuleStatistic( int nTargetCategory ) {
        weightCountOfTestingCases = 0.0;
        correctCaseWeightedCount = 0.0;
        wrongCaseWeightedCount = 0.0;
        this.nTargetCategory = nTargetCategory;
        
        this.nodePredictionAccuracy = new ClassificationEvaluationStatistic(nTargetCategory, false);
        this.modelPredictionAccuracy = new ClassificationEvaluationStatistic(nTargetCategory, false);
        nMerged = 0;
    }
    
    @Override
    public void merge(InterestingRuleStatistic result) {
        // Every additive field is summed, so merging A then B gives the same totals as merging B
        // then A; nTargetCategory keeps this instance's value.
        this.weightCountOfTestingCases += result.weightCountOfTestingCases;
        this.correctCaseWeightedCount += result.correctCaseWeightedCount;
        this.wrongCaseWeightedCount += result.wrongCaseWeightedCount;
        this.nodePredictionAccuracy.merge(result.nodePredictionAccuracy);
        this.modelPredictionAccuracy.merge(result.modelPredictionAccuracy);
        nMerged++;
    }

    @Override
    public int getNMerged() {
        return this.nMerged;
    }
    
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
        // The order of writes here is the serialized layout, and readObject must read the fields
        // back one for one in this order.
        dataOutput.writeInt(nTargetCategory);
        
        dataOutput.writeDouble(weightCountOfTestingCases);
        
        nodePredictionAccuracy.writeObject(dataOutput);
        modelPredictionAccuracy.writeObject(dataOutput);
        
        dataOutput.writeDouble(correctCaseWeightedCount);
        dataOutput.writeDouble(wrongCaseWeightedCount);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
        // The accuracy statistics are read into the objects made by the constructor; they are not
        // rebuilt from the category count just read.
        nTargetCategory = dataInput.readInt();
        
        weightCountOfTestingCases = dataInput.readDouble();
        
        nodePredictionAccuracy.readObject(dataInput);
        modelPredictionAccuracy.readObject(dataInput);
        
        correctCaseWeightedCount = dataInput.readDouble();
        wrongCaseWeightedCount = dataInput.readDouble();
        
        return this;
	}

	public double getNodePredictionAccuracy() {
		return nodePredictionAccuracy.getAcc();
	}

	public double getCaseCount() {
        return this.weightCountOfTestingCases;
	}

    /**
     * Called once per test case reaching the node; for example, weights 1.0, 0.5 and 2.0 make
     * getCaseCount return 3.5.
     */
    public void updateCasecount(double weight) {
        this.weightCountOfTestingCases += weight;
    }
    

    /**
     * The trailing false is passed unchanged on every update, the same as in
     * updateModelPredictionAccuracy.
     */
    public void updateNodePredictionAccuracy(double observed, double predicted, double fw) {
        nodePredictionAccuracy.update(observed, predicted, fw, false);
    }

    public double getModelPredictionAccuracy() {
        return modelPredictionAccuracy.getAcc();
    }


    public void updateModelPredictionAccuracy(double observed, double predicted, double fw) {
        modelPredictionAccuracy.update(observed, predicted, fw, false);
    }

    public double getCorrectCaseWeightedCount() {
        return correctCaseWeightedCount;
    }


    /**
     * Callers set the correct and wrong counts outright; merge is the only place in this class
     * where they are added.
     */
    public void setCorrectCaseWeightedCount(double correctCaseWeightedCount) {
        this.correctCaseWeightedCount = correctCaseWeightedCount;
    }


    public double getWrongCaseWeightedCount() {
        return wrongCaseWeightedCount;
    }


    public void setWrongCaseWeightedCount(double wrongCaseWeightedCount) {
        this.wrongCaseWeightedCount = wrongCaseWeightedCount;
    }
}
