/*
 * A variable whose value is computed from a record by its expression instead of being read from
 * it; having an expression is what makes isDerived true. getValue evaluates the expression and
 * turns a real result into an integer for integer storage. It then passes the result through the
 * missing/outlier handler when one is given. The computed flag is set and cleared by the caller,
 * which uses it to skip variables already evaluated for the current record.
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
    protected Expression expression;
    protected boolean isValueComputed;
    
    public TransformVar(String vName, String vLabel, MeasureLevel vMLevel)
    {
        super(vName, vLabel, vMLevel);
    }
    
    @Override
    public boolean isDerived(){ 
    	if (expression != null) 
    		return true;
    	return false;
    }
    
    public Expression getExpression() {
		return expression;
	}
    
    public void setExpression(Expression expression) {
		this.expression = expression;
	}
    
    public boolean isValueComputed() {
		return isValueComputed;
	}
    
    public void setValueComputed(boolean isValueComputed) {
		this.isValueComputed = isValueComputed;
	}
    
	public DataVal getValue(Record record) {    	
    	return this.getValue(record, null, false);
    }  
    
    public DataVal getValue(Record record, MissingOutlierHandler missingOutlierHandler, boolean isEncoded) {    	
    	// The expression must be set before this is called; with a null expression this line
    	// throws NullPointerException.
    	DataVal value = this.expression.getValue(record);
    	if (value != null && this.storage == VariableStorage.Integer && value.getDataType() == DataVal.DataType.REAL) {
    		// The cast truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
    		int intValue = (int) ScoreUtils.doubleValue(value);
    		value = new IntVal(intValue);
    	}
    	if (null != missingOutlierHandler) { //missing and outlier handling of derived values	
    		// The handler also runs when value is null, so whatever it returns replaces the null.
    		value = missingOutlierHandler.hanldeMissingAndOutlier(this, value, isEncoded);	
    	}	
    	return value;
    }     
}
