/*
 * Abstract base for expressions: subclasses must supply getValue, and getType reports Unknown
 * unless it is overridden.
 */
package com.qualara.ac.acpmml.transformations;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

public abstract class BaseExpression implements Expression {
	public abstract DataVal getValue(Record record);

	public ExpressionType getType() {
		return ExpressionType.Unknown;
	}
}
