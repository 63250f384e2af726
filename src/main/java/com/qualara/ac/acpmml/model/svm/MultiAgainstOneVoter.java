/*
 * Runs one-against-one voting: each pairwise machine classifies its own score, each decision adds
 * one vote to a category, and the category with the most votes wins. During predict the vote
 * shares are written to the probablities array and the winning share to confidence.
 */
package com.qualara.ac.acpmml.model.svm;

import com.qualara.ac.acmetadata.Variable;

import java.util.List;

public class MultiAgainstOneVoter extends Voter {

	double[] votes = null;

	public MultiAgainstOneVoter(Variable var) {
		int numTargetCats = var.getEncoder().getNumOfCategories();

		this.probablities = new double[numTargetCats];
		this.votes = new double[numTargetCats];
	}

	@Override
	public double predict(List<VectorMachine> machines, List<Double> targetValues) {
		int maxIndex = -1;

		// The votes array is reused across calls, so it must be cleared before counting.
		for (int i = 0; i < this.votes.length; i++) {
			this.votes[i] = 0.0;
		}

		int i = 0;
		for (Double value : targetValues) {
			VectorMachine machine = machines.get(i);

			// The returned category is used as an index into votes, so it must lie between 0 and
			// the category count minus one; each score pairs with the machine at the same
			// position.
			int index = MultiAgainstOneVoter.classify(machine, value);
			this.votes[index] += 1.0;
			i++;
		}

		double maxProb = 0.0;
		for (i = 0; i < this.probablities.length; i++) {
			// Example: three machines voting 2, 1, 0 give shares 0.667, 0.333, 0, return index 0
			// and set confidence to 0.667; ties keep the lower index, and with no votes the result
			// stays -1.
			double prob = this.votes[i] / machines.size();
			if (maxProb < prob) {
				maxIndex = i;
				maxProb = prob;
			}

			this.probablities[i] = prob;
		}

		this.confidence = maxProb;

		return maxIndex;
	}

	public static int classify(VectorMachine machine, Double targetValue) {
		if (targetValue < machine.getThreshold()) {
			return machine.getTargetCategory();
		} else {
			return machine.getAlternateTargetCategory();
		}

	}

}
