package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.math.MissingValue;

/**
 * 
 * Base class for the 3 regression predictor types
 * 
 */
public abstract class Predictor {
	/**
	 *            Variable referenced by this predictor
	 **/
	protected Variable var = null;
	protected Encoder encoder = null;
	/**
	 * coefficient of this predictor
	 * */
	protected double coefficient = MissingValue.getMissing();

	/**
	 * @param var Variable referenced by this predictor
	 * @param coefficient Coefficient of this predictor
	 */
	public Predictor( Variable var, double coefficient) {
		this.var = var;
		// PredictorTerm passes a null variable, so there is no encoder for it.
		if ( null != this.var) {
			encoder = var.getEncoder();
		}
		this.coefficient = coefficient;
	}

	/**
	 * @return the coefficient
	 */
	public double getCoefficient() {
		return coefficient;
	}

	/**
	 * @return the var
	 */
	public Variable getVar() {
		return var;
	}

	/**
	 * @param encodedInputRecord Encoded Input Record
	 * @param isClassfication classification mode call 
	 * @return evaluation of this predictor
	 */
	abstract double getEvaluation( double[] encodedInputRecord, boolean isClassfication);
}
