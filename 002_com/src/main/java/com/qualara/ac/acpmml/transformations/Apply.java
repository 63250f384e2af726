/*
 * Expression that evaluates each child expression against the same record, passes their values in
 * order to a Function, and returns the function's result. The child list is set through
 * setParameters after construction, so it must be set before getValue is called. A null-flagged
 * result is replaced by mapMissingTo when one is configured. defaultValue and the invalid-value
 * method are stored and exposed through getters but play no part in getValue.
 */
package com.qualara.ac.acpmml.transformations;

import com.qualara.ac.acpmml.common.InvalidValueTreatmentMethod;
import com.qualara.ac.acpmml.common.function.Function;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.List;

public class  Apply extends BaseExpression implements Expression {

    protected Function function = null;
    protected DataVal mapMissingTo = null;
    protected DataVal defaultValue = null;
    protected InvalidValueTreatmentMethod method = InvalidValueTreatmentMethod.unknow;
    List<Expression> parameters = null;

    public Apply(Function function, DataVal mapMissingTo, DataVal defaultValue, InvalidValueTreatmentMethod method) {
        this.function = function;
        this.mapMissingTo = mapMissingTo;
        this.defaultValue = defaultValue;
        this.method = method;
    }

    /**
     * Parameter values keep the list order: params[0] comes from the first child, and with two
     * children the function receives a two-element array.
     */
    public DataVal getValue(Record record) {
        int size = parameters.size();
        DataVal[] params = new DataVal[size];
        for ( int i=0; i<size; i++) {
            Expression expression = this.parameters.get(i);
            params[i] = expression.getValue(record);
        }
        
        DataVal retVal = function.apply(params);
        // The function must return a non-null DataVal, because isNull is called on its result
        // directly.
        if(retVal.isNull() && null != mapMissingTo) {
        	retVal = mapMissingTo;
        }
        return retVal;            
    }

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
