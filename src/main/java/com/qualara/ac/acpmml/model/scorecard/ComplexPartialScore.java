package com.qualara.ac.acpmml.model.scorecard;

import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.transformations.Expression;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.io.Serializable;

/**
 * The partial score of an attribute computed from the record by an expression (the
 * ComplexPartialScore element of a Scorecard) rather than given as a number.
 */
public class ComplexPartialScore implements Serializable {

	/**
	 * Null until setExpression is called; getScore then gives the missing marker.
	 */
	private Expression expression;

	/**
	 * The value of the expression over the record; a missing value (or no expression) gives the
	 * missing marker.
	 */
	public double getScore(EncodedRecord encodedRecord) {
		if (expression == null) {
			return MissingValue.getMissing();
		}
		DataVal value = expression.getValue(encodedRecord);
		// A null value and a value holding null both give the missing marker rather than a number.
		if (value == null || value.isNull()) {
			return MissingValue.getMissing();
		}
		return ScoreUtils.doubleValue(value);
	}

	public Expression getExpression() {
		return expression;
	}

	/**
	 * Returns this so the setter can be chained.
	 */
	public ComplexPartialScore setExpression(Expression expression) {
		this.expression = expression;
		return this;
	}
}
