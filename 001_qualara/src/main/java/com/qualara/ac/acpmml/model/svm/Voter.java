/*
 * Base for voters. Both predict overloads return the missing value unless a subclass overrides
 * them, and probablities and confidence are package-visible fields that subclasses fill during
 * predict.
 */
package com.qualara.ac.acpmml.model.svm;

import com.qualara.math.MissingValue;

public abstract class Voter {
	double[] probablities = null;
	/**
	 * Until a predict sets it, getConfidence returns the missing marker.
	 */
	double confidence = MissingValue.getMissing();

	public double predict(VectorMachine[] machines, double[] values) {
		return MissingValue.getMissing();
	}

	public double predict(VectorMachine[] machines, double value) {
		return MissingValue.getMissing();
	}

	public double[] getProbabilities() {
		return probablities;
	}

	public double getConfidence() {
		return confidence;
	}
}
