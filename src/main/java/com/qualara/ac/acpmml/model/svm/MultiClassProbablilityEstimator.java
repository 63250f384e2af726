/*
 * Estimates k class probabilities from the symmetric matrix Q by a fixed-point iteration. It
 * starts from 1/k each, updates one probability at a time and renormalizes so they sum to 1. It
 * stops after 100 sweeps, when computeSV returns false, or once converged. The returned array is
 * the instance's own field, so later calls overwrite it; k must not exceed its length.
 */
package com.qualara.ac.acpmml.model.svm;

import com.qualara.math.matrix.DenseSymMatrix;

public class MultiClassProbablilityEstimator {
	double[] probablities = null;

	public MultiClassProbablilityEstimator(int numTargetCats) {
		this.probablities = new double[numTargetCats];
	}

	public double[] estimate(int k, DenseSymMatrix Q) {
		double pi = 1.0 / k;
		for (int t = 0; t < k; t++) {
			probablities[t] = pi;
		}

		int iter = 0;
		int maxIter = 100;
		double stopCriteria = 0.005 / k;

		double[] Qp = new double[k];
		while (iter < maxIter) {
			for (int t = 0; t < k; t++) {
				double add = 0.0;
				for (int j = 0; j < k; j++) {
					if (j != t) {
						add += Q.getElem(t, j) * probablities[j];
					}
				}

				double pQp = Q.computeVSV(probablities);
				// Each update uses the current computeVSV value and the off-diagonal terms of row
				// t, so the diagonal element Q(t,t) must be nonzero.
				probablities[t] = (pQp - add) / Q.getElem(t,t);

				double totalProb = 0.0;
				for (int j = 0; j < k; j++) {
					totalProb += probablities[j];
				}

				for (int j = 0; j < k; j++) {
					probablities[j] /= totalProb;
				}
			}

			boolean ret = Q.computeSV(probablities, Qp);
			if (!ret)
				break;

			double max = 0.0;
			double pQp = Q.computeVSV(probablities);

			for (int t = 0; t < k; t++) {
				double cur = Math.abs(Qp[t] - pQp);
				if (cur > max) {
					max = cur;
				}
			}

			// Converged when every entry of Qp lies within 0.005/k of the computeVSV value; for k
			// = 4 that bound is 0.00125.
			if (max < stopCriteria) {
				break;
			}

			iter++;
		}

		return probablities;
	}

}
