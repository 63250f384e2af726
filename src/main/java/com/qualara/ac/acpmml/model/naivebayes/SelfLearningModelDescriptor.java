/*
 * Mutable holder for one model's result in a self-learning scoring pass: its name, the probability
 * it reported, and its assessment mean and standard deviation.
 */
package com.qualara.ac.acpmml.model.naivebayes;

public class SelfLearningModelDescriptor {

    private String modelName;
    /**
     * Probability the model reported; it stays -1 when the model leaves SelfLearningModel's
     * sentinel untouched.
     */
    private double secondCatProb;
    private double meanPerformance;
    /**
     * Read by the reliability step as the model's trained-sample weight.
     */
    private double stdDevPerformance;

    public SelfLearningModelDescriptor(String modelName, double secondCatProb, double meanPerformance,
            double stdDevPerformance) {
        this.modelName = modelName;
        this.secondCatProb = secondCatProb;
        this.meanPerformance = meanPerformance;
        this.stdDevPerformance = stdDevPerformance;
    }

    /**
     * Leaves the name null and every number 0 until the setters fill them in.
     */
    public SelfLearningModelDescriptor() {

    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public double getSecondCatProb() {
        return secondCatProb;
    }

    public void setSecondCatProb(double secondCatProb) {
        this.secondCatProb = secondCatProb;
    }

    public double getMeanPerformance() {
        return meanPerformance;
    }

    public void setMeanPerformance(double meanPerformance) {
        this.meanPerformance = meanPerformance;
    }

    public double getStdDevPerformance() {
        return stdDevPerformance;
    }

    public void setStdDevPerformance(double stdDevPerformance) {
        this.stdDevPerformance = stdDevPerformance;
    }

}
