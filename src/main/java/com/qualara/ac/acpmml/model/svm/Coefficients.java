/*
 * Holds a coefficient count, an absolute value and a list of coefficient values, all set once in
 * the constructor and read through getters; the list is stored by reference, so changes the caller
 * makes to it later show through.
 */
package com.qualara.ac.acpmml.model.svm;

import java.util.List;

public class Coefficients {
	private int numberOfCoefficients;
	private double absoluteValue = 0;
	private List<Double> coeValues;

	public Coefficients(int numOfCoes, double absVal,
			List<Double> coeValues) {
		this.numberOfCoefficients = numOfCoes;
		this.absoluteValue = absVal;
		this.coeValues = coeValues;
	}

	public int getNumberOfCoefficients() {
		return numberOfCoefficients;
	}

	public double getAbsoluteValue() {
		return absoluteValue;
	}

	public List<Double> getCoeValues() {
		return coeValues;
	}

}
