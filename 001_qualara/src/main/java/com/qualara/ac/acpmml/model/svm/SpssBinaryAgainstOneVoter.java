/*
 * Turns the decision value of a two-class vector machine into a class vote with a probability,
 * using a logistic transform of the value with the machine's A and B parameters.
 * calcClassProbabilites is static and shared. It builds a pairwise probability matrix over all
 * category pairs; predict reads only cell [0][1], and the multi-class voter reuses the whole
 * matrix. predict overwrites the inherited probablities and confidence, so they describe only the
 * latest call.
 */
package com.qualara.ac.acpmml.model.svm;

import com.qualara.ac.acmetadata.Variable;

public class SpssBinaryAgainstOneVoter extends Voter {
	/**
	 * Clamp bound, so that pairwise probabilities stay within [1e-7, 1 - 1e-7] and never reach
	 * exactly 0 or 1.
	 */
	static double constProb = 1e-7;
	int categories = 0;

	public SpssBinaryAgainstOneVoter(Variable target) {
		categories = target.getEncoder().getNumOfCategories();
		// predict writes indices 0 and 1, so the target needs at least two categories.
		probablities = new double[categories];
	}

	@Override
	public double predict(VectorMachine[] machines, double[] values) {

		int targetCategory = -1;
		double[][] classProbabilites = calcClassProbabilites(categories,
				machines, values);

		double maxProb = 0.0;
		// The first machine's response category is the default answer. If nonResponseCategory is
		// negative, no probability is set and confidence stays 0.0.
		targetCategory = machines[0].responseCategory;
		int alternateCategory = machines[0].nonResponseCategory;
		if (alternateCategory >= 0) {
			probablities[0] = classProbabilites[0][1];
			probablities[1] = 1.0 - probablities[0];
			// A tie goes to the response category. With [0][1] = 0.7 the probabilities are 0.7 and
			// 0.3, so it returns the response category with confidence 0.7. With 0.4 it returns
			// the alternate category with confidence 0.6.
			if (probablities[0] >= probablities[1]) {
				maxProb = probablities[0];
			} else {
				maxProb = probablities[1];
				targetCategory = alternateCategory;
			}
		}

		confidence = maxProb;

		return (targetCategory);
	}

	/*
	 * Compute Z
	 */
	private static double computeZ(double value, double paramA, double paramB) {
		double Z = value * paramA + paramB;
		double exp = 0;
		if (Z > 0) {
			exp = Math.exp(-Z);
			Z = exp / (1 + exp);
		} else {
			Z = 1.0 / (1.0 + Math.exp(Z));
		}

		return (Z);
	}

	/*
	 * Compute class probabilities
	 */
	public static double[][] calcClassProbabilites(int categories,
			VectorMachine[] machines, double[] values) {
		double[][] classProbabilites = new double[categories][categories];
		int jMachine = 0;
		VectorMachine vm = null;
		double Z = 0;
		for (int i = 0; i < categories; i++) {
			for (int j = i + 1; j < categories; j++) {
				if (jMachine < machines.length) {
					vm = machines[jMachine];
					Z = computeZ(values[jMachine], vm.getParamA(),
							vm.getParamB());
					if (Z < constProb) {
						classProbabilites[i][j] = constProb;
					} else if (Z > 1.0 - constProb) {
						classProbabilites[i][j] = 1.0 - constProb;
					} else {
						classProbabilites[i][j] = Z;
					}
					// The mirrored cell holds the complement, so each pair sums to 1.
					classProbabilites[j][i] = 1 - classProbabilites[i][j];
					jMachine++;
				}
			}
		}

		return classProbabilites;
	}

}
