package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.math.MissingValue;

/**
 * 
 * Category predictor
 * 
 */
public class CategoricalPredictor extends Predictor {
	/**
	 *  internal numerical value of the category of this predictor
	 */
	protected int value = -1;

	/**
	 * @param var variable referenced by this predictor
	 * @param value value of the category of this predictor
	 * @param coefficient coefficient of this predictor
	 */
	public CategoricalPredictor( Variable var, int value, double coefficient) {
		super( var, coefficient);
		this.value = value;
	}

	/**
	 * @return the value
	 */
	public double getValue() {
		return value;
	}

	@Override
	double getEvaluation( double[] encodedInputRecord, boolean isClassfication) {
		double value = encodedInputRecord[var.getValueIndex()];
		// Missing input gives NaN in classification so the whole score turns NaN, but 0 in
		// regression so the term simply drops out.
		if( MissingValue.isMissing(value)){
			if( isClassfication){
				return Double.NaN; // for a classification case a missing input yields NaN
			}

			return 0.0; // for a regression case a missing input contributes 0
		}
		
		// The input is truncated to int before comparing, so an encoded 2.7 matches category 2.
		if (this.value == (int) value) {
			return coefficient;
		}

		return 0;
	}
}
