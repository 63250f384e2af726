/*
 * Evaluates a built-in function over the values of child expressions. getValue computes each
 * parameter expression against the same record in list order, passes the results as an array to
 * function.apply, and substitutes mapMissingTo when the result is a null value. parameters must be
 * set through setParameters before getValue is called.
 */
package com.qualara.ac.acpmml.transformations;

import com.qualara.ac.acmetadata.score.InvalidValueTreatmentMethod;
import com.qualara.ac.acpmml.common.function.Function;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.List;

/**
 * The Apply element evaluates the built-in function specified in the
 * function attribute. 
 * 
 *
 */

public class Apply extends BaseExpression implements Expression {

	protected Function function = null;
	protected DataVal mapMissingTo = null;
	protected DataVal defaultValue = null;
	protected InvalidValueTreatmentMethod method = InvalidValueTreatmentMethod.unknow;
	List<Expression> parameters = null;
	
	public Apply(Function function, DataVal mapMissingTo, DataVal defaultValue, InvalidValueTreatmentMethod method) {
		super();
		this.function = function;
		this.mapMissingTo = mapMissingTo;
		this.defaultValue = defaultValue;
		this.method = method;
	}

	@Override
	public DataVal getValue(Record record) {
		// paraVals[i] holds the value of the i-th parameter, so argument order follows the list.
		int paraNum = parameters.size();
		DataVal[] paraVals = new DataVal[paraNum];
		for (int i=0; i<paraNum; i++) {
			Expression expr = parameters.get(i);
			paraVals[i] = expr.getValue(record);
		}
		DataVal retVal = function.apply(paraVals);
		// handle missing retVal
		if (retVal.isNull() && mapMissingTo != null)
			retVal = mapMissingTo;
		return retVal;
	}

	@Override
	public ExpressionType getType() {
		return ExpressionType.Apply;
	}

	public Function getFunction() {
		return function;
	}

	public DataVal getMapMissingTo() {
		return mapMissingTo;
	}

	public DataVal getDefaultValue() {
		return defaultValue;
	}

	public InvalidValueTreatmentMethod getMethod() {
		return method;
	}

	public List<Expression> getParameters() {
		return parameters;
	}

	public void setParameters(List<Expression> parameters) {
		this.parameters = parameters;
	}
}
