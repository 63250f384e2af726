/*
 * Contract for turning per-category raw regression sums into a probability array and choosing the
 * category with the highest probability; it is Serializable, so it can be stored with the model.
 */
package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.datarecord.DataVal;

import java.io.Serializable;
import java.util.Map;

public interface RegressionNormalization extends
		Serializable {
	public double[] getProbabilities(Variable target,
			Map<Double, Double> categoryToEvaluation);

	public DataVal getCategoryWithMaxProbability(double[] probabilities);
}
