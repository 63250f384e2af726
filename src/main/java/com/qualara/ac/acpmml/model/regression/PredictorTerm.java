/*
 * Scores an interaction term: the encoded values of all referenced fields are multiplied together
 * and the product is scaled by the coefficient.
 */
package com.qualara.ac.acpmml.model.regression;

import com.qualara.ac.acpmml.transformations.FieldRef;

import java.util.ArrayList;
import java.util.List;

public class PredictorTerm extends Predictor {
	/**
	 * array of references to independent variables
	 */
	protected List<FieldRef> fields = new ArrayList<FieldRef>();

	public PredictorTerm( double coefficient) {
		super( null, coefficient);
	}

	/**
	 * @return the fields
	 */
	public List<FieldRef> getFields() {
		return fields;
	}

	/**
	 * @param fields the fields to set
	 */
	public void setFields(List<FieldRef> fields) {
		this.fields = fields;
	}

	@Override
	double getEvaluation( double[] encodedInputRecord, boolean isClassfication) {		
		// With an empty field list the loop does nothing and the result is the coefficient alone;
		// example: values 2 and 3 with coefficient 0.5 give 3.
		double retValue = 1.0;
		for (FieldRef fieldRef : fields) {
			int index = fieldRef.getVar().getValueIndex();
			double value = encodedInputRecord[index];
			retValue *= value;	// evaluate product
		}
		return retValue * coefficient;
	}
}
