/*
 * Compares one encoded value from a record with a stored encoded value and returns a three-valued
 * result. The record slot is chosen by the split variable's valueIndex, so a split variable must
 * be set before evaluate is called. Missing (NaN) inputs are checked first, then the categorical
 * -2 code, then the operator-specific comparisons.
 */
package com.qualara.ac.acpmml.common.predicate;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.math.MissingValue;

/**
 * Simple predicate class
 */
public class SimplePredicate extends AbstractPredicate implements ScorePredicate
{
	// *********************************************************
	// define members
	// *********************************************************
	private double encodedValue = MissingValue.getMissing();
	/**
	 * Null by default; with no operator set, a non-missing input matches none of the branches and
	 * evaluate returns Unknown.
	 */
	private SimplePredicateOperator operator;

	/**
	 * class constructor
	 */
	public SimplePredicate()
	{
	}

	/**
	 * class constructor
	 */
	public SimplePredicate(Variable splitVar)
	{
		this.setSplitVar(splitVar);
	}

	/**
	 * get predicate type
	 *
	 * @see com.qualara.ac.acpmml.common.predicate.AbstractPredicate#getPredicateType()
	 */
	@Override
	public PredicateType getPredicateType()
	{
		return PredicateType.SimplePredicate;
	}

	/**
	 * Get simple predicate evaluation result
	 *
	 * @param r
	 *            encoded input record
	 * @return predicate evaluation
	 */
	public PredicateResult evaluate(EncodedRecord r)
	{
		PredicateResult result = PredicateResult.Unknown;
		// The split variable comes from the constructor or setSplitVar, and its valueIndex must
		// fall within the record's encodedArray.
		double inputValue = r.encodedArray[this.splitVar.valueIndex];

		// NaN is the only double that is not equal to itself, so this test detects NaN inputs.
		boolean isMissing = inputValue != inputValue;

		// Apply logic for missing value
		if (isMissing)
		{
			// Missing input gives True or False only for these three cases and Unknown for every
			// other operator; for example, lessThan on NaN never reaches the comparisons below.
			if (this.operator == SimplePredicateOperator.isMissing)
			{
				result = PredicateResult.True;
			}
			else if (this.operator == SimplePredicateOperator.isNotMissing)
			{
				result = PredicateResult.False;
			}
			else if (this.operator == SimplePredicateOperator.equal && this.encodedValue == -1)
			{
				result = PredicateResult.True;
			}
		}
		// Apply logic for invalid value
		else if (inputValue == -2 && this.splitVar.isCategorical())
		{
			// A categorical -2 input is False for every operator, including notEqual and
			// isNotMissing.
			result = PredicateResult.False;
		}
		// Apply logic for numerical value
		else if (this.operator == SimplePredicateOperator.lessThan)
		{
			// Example: an input of 3.0 against an encodedValue of 5.0 gives True; an input of 5.0
			// gives False.
			result = inputValue < this.encodedValue ? PredicateResult.True : PredicateResult.False;
		}
		else if (this.operator == SimplePredicateOperator.equal)
		{
			result = inputValue == this.encodedValue ? PredicateResult.True : PredicateResult.False;
		}
		else if (this.operator == SimplePredicateOperator.notEqual)
		{
			result = inputValue != this.encodedValue ? PredicateResult.True : PredicateResult.False;
		}
		else if (this.operator == SimplePredicateOperator.lessOrEqual)
		{
			result = inputValue <= this.encodedValue ? PredicateResult.True : PredicateResult.False;
		}
		else if (this.operator == SimplePredicateOperator.greaterThan)
		{
			result = inputValue > this.encodedValue ? PredicateResult.True : PredicateResult.False;
		}
		else if (this.operator == SimplePredicateOperator.greaterOrEqual)
		{
			result = inputValue >= this.encodedValue ? PredicateResult.True : PredicateResult.False;
		}
		else if (this.operator == SimplePredicateOperator.isMissing)
		{
			// This branch is reached only with non-missing input, so isMissing is False here.
			result = PredicateResult.False;
		}
		else if (this.operator == SimplePredicateOperator.isNotMissing)
		{
			result = PredicateResult.True;
		}

		return result;

	}

	public SimplePredicateOperator getOperator()
	{
		return this.operator;
	}

	/**
	 * Set operator to simple predicate
	 *
	 * @param operator
	 *            operator
	 */
	public void setOperator(SimplePredicateOperator operator)
	{
		this.operator = operator;
	}

	public double getValue()
	{
		return this.encodedValue;
	}

	/**
	 * Set value to simple predicate
	 *
	 * @param value
	 *            encoded value
	 */
	public void setValue(double value)
	{
		// The value is compared directly with the record's encodedArray entries, so it must use
		// the same encoding.
		this.encodedValue = value;
	}

	@Override
	public String toString()
	{
		return "SimplePredicate [encodedValue=" + encodedValue + ", operator=" + operator + ", toString()=" + super.toString() + "]";
	}

}
