/*
 * Base for voting schemes that combine vector machine results into a prediction, probabilities and
 * a confidence.
 */
package com.qualara.ac.acpmml.model.svm;

import com.qualara.math.MissingValue;

import java.util.List;

public abstract class Voter {
	
	/**
	 * Stays null until something assigns it, while confidence starts as the missing value.
	 */
	double [] probablities = null;
	double confidence = MissingValue.getMissing();

	/**
	 * Both base versions return the missing value whatever they are given.
	 */
	public double predict(List<VectorMachine> vectorMachineList, List<Double> values){
		return MissingValue.getMissing();
	}
	
	public double predict(List<VectorMachine> vectorMachineList, Double value){
		return MissingValue.getMissing();
	}

	public double[] getProbabilities() {
		return probablities;
	}
	
	public double getConfidence(){
		return confidence;
	}
}
