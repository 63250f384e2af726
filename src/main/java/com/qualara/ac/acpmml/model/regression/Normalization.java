package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.datarecord.DataVal;

import java.util.Map;

/**
 * Base for the link functions; preGetProbabilities must run first in each getProbabilities so the
 * per-call fields are filled in.
 */
public abstract class Normalization implements RegressionNormalization {

	/** Result of probability caculation */
	protected DataVal categoryWithMaxProbability = null;
	/** The exp value that matches the upper and lower bounds of double precision */
	protected final static double maxExp = 709.0;
	/**
	 * exp(709) is close to the largest double and exp(-708) close to the smallest normal one;
	 * beyond these exp overflows or underflows.
	 */
	protected final static double minExp = -708.0;
	/** Y order sign */
	protected boolean bOrdinal = false;
	/** Category order confidence probability */
	protected double[] vCIsProbabilities;
	/** Number of categories */
	protected int size = -1;
	/** Eeuation of each category */
	protected double[] dPredValues;
	/** Category */
	protected DataVal[] categories;

	public DataVal getCategoryWithMaxProbability() {
		return categoryWithMaxProbability;
	}

	/**
	 * @param vCIsProbabilities  probabilities of the categories 
	 * @param dCategories categories
	 */
	protected void computeCategoryWithMaxProbability( double[] vCIsProbabilities, DataVal[] dCategories){

		// compute cateogry with max probability 
		int jmax = 0;
		double maxVal = vCIsProbabilities[0];
		for( int i = 1; i < vCIsProbabilities.length; i++){
			// A strict > keeps the first category on ties, and NaN entries are never picked.
			if( vCIsProbabilities[i] > maxVal){
				maxVal = vCIsProbabilities[i];
				jmax = i;
			}
		}

		this.categoryWithMaxProbability = dCategories[jmax];
	}

	/**
	 * Resets all per-call state, so the instance is not usable by two threads at once.
	 */
	protected void preGetProbabilities(Variable target, Map<Double, Double> categoryToEvaluation) {
		Encoder encoder = target.getEncoder();
		categories = ScoreUtils.getCategories(target);
		size = categories.length;
		dPredValues = new double[size];
		for (int i = 0; i < size; i++) {
			double encodeCategory = encoder.encodeConst(categories[i]);
			// Throws NullPointerException when a category has no evaluation, because unboxing a
			// null Double fails.
			double linPred = categoryToEvaluation.get(encodeCategory);
			dPredValues[i] = linPred;
		}
		vCIsProbabilities = new double[size];
		bOrdinal = target.isOrdinal();
		// Starts from the target's null value, which stays until computeCategoryWithMaxProbability
		// replaces it.
		categoryWithMaxProbability = ScoreUtils.makeNullVal(target);
	}
}
