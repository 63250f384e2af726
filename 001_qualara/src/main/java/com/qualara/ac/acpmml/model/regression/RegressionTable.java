/*
 * Holds one regression equation: an intercept, a target category code that is read only when
 * classifying, and the predictor terms summed with it. The model calls filterInvalid during setup
 * so that invalid terms are dropped before scoring.
 */
package com.qualara.ac.acpmml.model.regression;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RegressionTable implements
		Serializable {
	private double intercept;
	private double targetCategory;
	private List<Predictor> predictors = new ArrayList<Predictor>();

	public RegressionTable(double intercept, double targetCategory) {
		this.intercept = intercept;
		this.targetCategory = targetCategory;
	}

	public double getIntercept() {
		return intercept;
	}

	public void setIntercept(double intercept) {
		this.intercept = intercept;
	}

	public double getTargetCategory() {
		return targetCategory;
	}

	public void setTargetCategory(double targetCategory) {
		this.targetCategory = targetCategory;
	}

	public List<Predictor> getPredictors() {
		return predictors;
	}

	public void setPredictors(List<Predictor> predictors) {
		this.predictors = predictors;
	}

	/**
	 * Walks from the end so that removing an element does not shift the indices still to be
	 * visited.
	 */
	public void filterInvalid() {
		for (int i = this.predictors.size() - 1; i >= 0; i--) {
			if (this.predictors.get(i).isInvalid()) {
				this.predictors.remove(i);
			}
		}
	}
}
