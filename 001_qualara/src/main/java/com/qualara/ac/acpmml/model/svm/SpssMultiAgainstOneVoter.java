package com.qualara.ac.acpmml.model.svm;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.math.matrix.DenseSymMatrix;

/**
 * Multi-class voter: pairwise probabilities are combined through a Q matrix into one probability
 * per category.
 */
public class SpssMultiAgainstOneVoter extends Voter {
	int categories = 0;
	MultiClassProbablilityEstimator estimator = null;

	public SpssMultiAgainstOneVoter(Variable targetVariable) {
		categories = targetVariable.getEncoder().getNumOfCategories();
		probablities = new double[categories];
		estimator = new MultiClassProbablilityEstimator(categories);
	}

	@Override
	public double predict(VectorMachine[] machines, double[] values) {

		double[][] classProbabilites = SpssBinaryAgainstOneVoter
				.calcClassProbabilites(categories, machines, values);

		DenseSymMatrix qMatrix = createQMatrix(classProbabilites);

		// Replaces the array made in the constructor with the one the estimator returns.
		probablities = estimator.estimate(categories, qMatrix);

		int targetCategory = 0;
		int iProb = 0;
		double maxProb = 0;
		// Strict comparison keeps the lowest index on ties; if every probability is 0, category 0
		// is returned with confidence 0.
		for (iProb = 0; iProb < probablities.length; iProb++) {
			double prob = probablities[iProb];
			if (maxProb < prob) {
				targetCategory = iProb;
				maxProb = prob;
			}
		}

		confidence = maxProb;

		return targetCategory;
	}

	private DenseSymMatrix createQMatrix(double[][] classProbabilites) {
		DenseSymMatrix qMatrix = new DenseSymMatrix(categories);
		double q = 0.0;
		for (int i = 0; i < categories; i++) {
			// Only the lower triangle (j <= i) is filled, as the matrix is symmetric.
			for (int j = 0; j <= i; j++) {
				q = 0;
				if (i == j) {
					// tmpQ[i][i]=Sum(ui_Class)~2
					for (int sum = 0; sum < categories; sum++) {
						// The diagonal sums squares down column j (that is, i), skipping nothing;
						// the [i][i] entry is 0 from calcClassProbabilites.
						double prob = classProbabilites[sum][j];
						double val = prob * prob;
						q += val;
					}
					qMatrix.setElem(i, j, q);
				} else {
					// Off-diagonal entry: -r_ij * r_ji, e.g. r_ij = 0.7 gives -0.7 * 0.3 = -0.21.
					q = -classProbabilites[i][j] * classProbabilites[j][i];
					qMatrix.setElem(i, j, q);
				}
			}
		}
		return qMatrix;
	}

	@Override
	public double[] getProbabilities() {
		return probablities;
	}
}
