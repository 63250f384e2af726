/*
 * Contract for transformation expressions: compute a DataVal from a record and report the
 * expression kind.
 */
package com.qualara.ac.acpmml.transformations;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

public interface Expression {
	public DataVal getValue(Record record);
	public ExpressionType getType();
}
