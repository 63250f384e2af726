package com.qualara.ac.acpmml.common.predicate;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.math.MissingValue;

import java.util.Arrays;
import java.util.HashMap;

/**
 * A set predicate that assesses set membership.
 * 
 */
public class SimpleSetPredicate extends AbstractPredicate implements ScorePredicate {

	private SetBooleanOperator operator = SetBooleanOperator.unknown;
	private double[] data;
	/**
	 * Maps each value to its last index in data; only the keys are consulted in evaluate.
	 */
	private HashMap<Double, Integer> dataMap;
	
	/**
	 * Creates a simple set predicate.
	 */
	public SimpleSetPredicate() {
	}
	
	/**
	 * Creates a simple set predicate to evaluate the specified field.
	 * 
	 * @param splitVar Variable field
	 */
	public SimpleSetPredicate(Variable splitVar) {
		super();
		setSplitVar(splitVar);
	}

	/**
	 * Returns the Predicate type for this predicate.
	 * 
	 * @return PredicateType.SimpleSetPredicate.
	 */
	public PredicateType getPredicateType() {
		return PredicateType.SimpleSetPredicate;
	}

	/**
	 * Evaluate the set predicate by testing set membership.
	 * 
	 * @param record Input record to evaluate the predicate
	 * @return PredicateResult.True, Unknown, or False
	 */
	public PredicateResult evaluate(EncodedRecord record) {
		PredicateResult result = PredicateResult.Unknown;
		
		// Get the field value
		double inputValue = record.getEncodedField(splitVar.getValueIndex());
		
		// Missing input always yields Unknown, whatever the operator.
		if (!MissingValue.isMissing(inputValue)) {
			
			// Throws if setArray was never called. Key lookup uses Double.equals, so NaN matches
			// NaN and 0.0 does not match -0.0.
			boolean isIn = dataMap.containsKey(inputValue);
			// Any operator other than isIn, including unknown, is treated as isNotIn.
			if (operator == SetBooleanOperator.isIn)
				result = isIn ? PredicateResult.True : PredicateResult.False;			
			else
				result = isIn ? PredicateResult.False : PredicateResult.True;			
		}
		
		return result;
	}

	public SetBooleanOperator getBooleanOperator() {
		return operator;
	}

	public void setBooleanOperator(SetBooleanOperator operator) {
		this.operator = operator;
	}

	/**
	 * Set the array of field values for the set predicate.
	 * 
	 * @param data Array of values
	 */
	public void setArray(double[] data) {
		// The array is kept by reference; later changes to it are not reflected in dataMap until
		// setArray is called again.
		this.data = data;
		dataMap = new HashMap<Double, Integer>();
		for (int i = 0; i < data.length; i++)
			dataMap.put(data[i], i);
	}

	/**
	 * Get the array of field values for the set predicate.
	 * 
	 * @return Array of values
	 */
	public double[] getArray() {
		return data;
	}

	@Override
	public String toString() {
		return "SimpleSetPredicate [data=" + Arrays.toString(data)
				+ ", dataMap=" + dataMap + ", operator=" + operator
				+ ", toString()=" + super.toString() + "]";
	}

}
