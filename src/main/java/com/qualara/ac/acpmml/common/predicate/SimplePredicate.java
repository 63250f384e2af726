package com.qualara.ac.acpmml.common.predicate;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.math.MissingValue;

/**
 * A simple predicate that evaluates a field against a fixed value.<br>
 * 
 */
public class SimplePredicate extends AbstractPredicate implements ScorePredicate {
	private SimplePredicateOperator operator;
	private double encodedValue;

	/**
	 * Creates an empty simple predicate.
	 */
	public SimplePredicate() {
		// Starts as the missing value, so no numeric comparison matches until setValue is called.
		encodedValue = MissingValue.getMissing();
	}
	
	/**
	 * Creates a simple predicate to evaluate the assigned field.
	 * 
	 * @param splitVar Variable field
	 */
	public SimplePredicate(Variable splitVar) {
		setSplitVar(splitVar);
		encodedValue = MissingValue.getMissing();
	}

	/**
	 * Returns the Predicate type for this predicate.
	 * 
	 * @return PredicateType.SimplePredicate
	 */
	public PredicateType getPredicateType() {
		return PredicateType.SimplePredicate;
	}

	/**
	 * Evaluate the predicate
	 * 
	 * @param record Input record to evaluate the predicate
	 * @return PredicateResult.True, Unknown, or False
	 */
	public PredicateResult evaluate(EncodedRecord record) {
		PredicateResult result = PredicateResult.Unknown;
		
		// Get the field value
		double inputValue = record.getEncodedField(splitVar.getValueIndex());
		
		// Missing input is handled first; an operator of equal with literal -1 is the only
		// comparison that can be True for it.
		boolean isMissing = MissingValue.isMissing(inputValue);

		// If the value is missing, then only isMissing or isNotMissing 
		// operators can be used, or an equal operator where the 
		// encoded literal is -1
		
		if (isMissing) {
			
			if (operator == SimplePredicateOperator.isMissing) {
				result = PredicateResult.True;
				
			} else if (operator == SimplePredicateOperator.isNotMissing) {
				result = PredicateResult.False;
				
			} else if (operator == SimplePredicateOperator.equal && encodedValue == -1) {
				// An encoded literal of -1 stands for the missing category
				result = PredicateResult.True;
			}
			
		} else {
			
			// Checked before the operator, so for categorical fields an input of -2 is False even
			// for notEqual, isNotMissing or a -2 literal.
			if (splitVar.isCategorical() && inputValue == -2)
			{
				// A categorical value encoded as -2 never matches a literal
				result = PredicateResult.False;
			}
			else
			{
			
				// A null operator throws here; unknown falls through to default and leaves the
				// result Unknown.
				switch (operator) {
				
					case equal:
						result = inputValue == encodedValue ? PredicateResult.True : PredicateResult.False;
						break;
					case notEqual:
						result = inputValue != encodedValue ? PredicateResult.True : PredicateResult.False;
						break;
					case lessThan:
						result = inputValue < encodedValue ? PredicateResult.True : PredicateResult.False;
						break;
					case lessOrEqual:
						result = inputValue <= encodedValue ? PredicateResult.True : PredicateResult.False;
						break;
					case greaterThan:
						result = inputValue > encodedValue ? PredicateResult.True : PredicateResult.False;
						break;
					case greaterOrEqual:
						result = inputValue >= encodedValue ? PredicateResult.True : PredicateResult.False;
						break;
					case isMissing:
						result = PredicateResult.False;
						break;
					case isNotMissing:
						result = PredicateResult.True;
						break;
					default:
						break;
				}
				
			}
			
		}

		return result;
	}

	public SimplePredicateOperator getOperator() {
		return operator;
	}

	public void setOperator(SimplePredicateOperator operator) {
		this.operator = operator;
	}

	public double getValue() {
		return encodedValue;
	}

	public void setValue(double value) {
		this.encodedValue = value;
	}

	@Override
	public String toString() {
		return "SimplePredicate [encodedValue=" + encodedValue + ", operator="
				+ operator + ", toString()=" + super.toString() + "]";
	}

}
