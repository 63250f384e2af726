/*
 * Scores one numeric input as the coefficient times the input raised to an integer exponent; a
 * missing input is passed through as the missing marker rather than a number.
 */
package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

public class NumericPredictor extends Predictor {
	private int exponent = 1;

	public NumericPredictor( Variable var, double coefficient, int exponent) {
		super( var, coefficient);
		this.exponent = exponent;
	}

	/**
	 * @return the exponent
	 */
	public int getExponent() {
		return exponent;
	}

	@Override
	double getEvaluation( double[] encodedInputRecord, boolean isClassfication) {
		double inputVal = encodedInputRecord[var.getValueIndex()];
		if( MissingValue.isMissing(inputVal)){
			return MissingValue.getMissing();
		}

		// Example: coefficient 2, exponent 3 and input 1.5 give 2 * 3.375 = 6.75.
		return coefficient * Power.pow( inputVal, exponent);
	}
}
