/*
 * Defines one variable whose value comes from an expression, together with a computed flag that
 * Transformations clears before each record and sets when it stores the value.
 */
package com.qualara.ac.acpmml.transformations;

import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.Record;

public class TransformVar extends Variable
{
	// / <summary>
	// / 定义变换
	// / </summary>
	protected Expression expression;
	// / <summary>
	// / 该变量的值是否已被计算。
	// / </summary>
	protected boolean isValueComputed;

	protected boolean isOnlyDepOrgFeild = false;

	public TransformVar(String vName, String vLabel, MeasureLevel vMLevel)
	{
		super(vName, vLabel, vMLevel);
	}

	@Override
	public boolean isDerived()
	{
		// A variable counts as derived exactly when an expression is set.
		if (expression != null)
			return true;
		else
			return false;
	}

	public Expression getExpression()
	{
		return expression;
	}

	public void setExpression(Expression expression)
	{
		this.expression = expression;
	}

	public boolean isValueComputed()
	{
		return isValueComputed;
	}

	public void setValueComputed(boolean isValueComputed)
	{
		this.isValueComputed = isValueComputed;
	}

	public DataVal getValue(Record record)
	{
		// Passes no handler, so only the Integer truncation step applies.
		return getValue(record, null, false);
	}

	public DataVal getValue(Record record, MissingOutlierHandler missingOutlierHandler, boolean isEncoded)
	{
		DataVal value = this.expression.getValue(record);
		// For Integer storage a REAL result is truncated toward zero: 4.8 becomes 4 and -4.8
		// becomes -4.
		if (value != null && (this.storage == VariableStorage.Integer) && (value.getDataType() == DataVal.DataType.REAL))
		{
			int intValue = (int) ScoreUtils.doubleValue(value);
			value = new IntVal(intValue);
		}

		// The handler runs after that conversion, so it sees the already truncated value, and it
		// may receive null.
		if (null != missingOutlierHandler)
			value = missingOutlierHandler.hanldeMissingAndOutlier(this, value, isEncoded);
		return value;
	}

	public boolean isOnlyDepOrgFeild()
	{
		return isOnlyDepOrgFeild;
	}

	public void setOnlyDepOrgFeild(boolean onlyDepOrgFeild)
	{
		this.isOnlyDepOrgFeild = onlyDepOrgFeild;
	}
}
