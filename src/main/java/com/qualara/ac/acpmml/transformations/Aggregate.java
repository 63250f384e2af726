/*
 * Accumulates a statistic of one field over records, optionally split by the value of a group
 * field. Each update call reads the field value, turns it into the number passed to the aggregate
 * function (1.0 for count, the numeric value otherwise, NaN when missing) and feeds it to the
 * function kept for the record's group key, creating that function the first time the key appears.
 * getValue only performs this update and returns null; the accumulated results are read through
 * getResult, keyed by group value or by the no-group key.
 */
package com.qualara.ac.acpmml.transformations;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.function.AggregateFunction;
import com.qualara.ac.acpmml.common.function.AggregateFunctionFactory;
import com.qualara.ac.acpmml.common.function.AggregateFunctionType;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Aggregate defines can be used to compute simple statistics at the mining field level.
 * 
 *
 */
public class Aggregate extends BaseExpression implements Expression {

	private Variable fieldVar = null;
	/**
	 * Cached on the first update; -1 means not yet resolved.
	 */
	int fieldIndex = -1;
	private Variable groupFieldVar = null;
	int groupFieldIndex = -1;
	/**
	 * Key used for every record when there is no group field or its value is missing.
	 */
	final String noGroup = "#*_NO_GROUP_*#";
	private AggregateFunctionType functionType = AggregateFunctionType.Unknown;
	private Map<String,AggregateFunction> groupFunctions = null;
	
	public Aggregate(Variable fieldVar,
	           String functionTypeStr, Variable groupFieldVar,
	           Variable sampleWeighForTest) {
		
		this.fieldVar = fieldVar;
		this.functionType = AggregateFunctionType.valueOf(functionTypeStr);
		if(groupFieldVar!=null)
			this.groupFieldVar = groupFieldVar;
		this.groupFunctions = new HashMap<String,AggregateFunction>();
	}
	
	public Aggregate(Variable fieldVar,
            String functionTypeStr, Variable groupFieldVar)
	{
		this(fieldVar, functionTypeStr, groupFieldVar, null);
	}
	
	public Aggregate(Variable fieldVar,
			String functionTypeStr)
	{
		this(fieldVar,functionTypeStr,null);
	}
	
	/**
	 * do the computing.
	 * 
	 * @param record
	 */
	public void update(Record record)
	{
		try {
			String key = noGroup;
			// Indexes are resolved once, so the group index is only looked up together with the
			// first field index.
			if(fieldIndex == -1) {
				fieldIndex = fieldVar.getValueIndex();
				if(this.groupFieldVar != null)
					groupFieldIndex = this.groupFieldVar.getValueIndex();
			}
			if(fieldIndex == -1)
				throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, fieldVar.getName());
			
			// Stays NaN for a missing or non-numeric value and is still passed to the function.
			double aggregateVal = Double.NaN;
			DataVal dataVal = getVarValue(record,fieldVar);
			if(!ScoreUtils.isMissing(dataVal)) {
				if(this.functionType == AggregateFunctionType.count) {
					aggregateVal = 1.0;
				} else {
					double doubleValue = ScoreUtils.doubleValue(dataVal);
					if(!MissingValue.isMissing(doubleValue))
						aggregateVal = doubleValue;
				}
			}
			
			if(groupFieldIndex != -1) {
				dataVal = getVarValue(record,groupFieldVar);
				if(!ScoreUtils.isMissing(dataVal))
					key = dataVal.toString();
			}
			
			// With group values A, A, B the function under A is updated twice and the one under B
			// once.
			if(groupFunctions.containsKey(key)) {
				// update the function value
				groupFunctions.get(key).update(aggregateVal);
			} else {
				// create aggregate function.
				AggregateFunction fun = AggregateFunctionFactory.createFun(functionType);
				fun.update(aggregateVal);
				groupFunctions.put(key, fun);
			}
		}
		catch (Exception e) {
			// Every exception from the steps above, including the missing-variable one, reaches
			// callers wrapped as INTERNAL_ERROR.
			throw new ACException(e, ACMessages.INTERNAL_ERROR);
		}
	}

	/**
	 * the result of the expression aggregation.
	 * @return
	 */
	public Map<String,Double> getResult() {
		// A fresh map on each call, holding each group's current function value; before any update
		// it is empty.
		Map<String,Double> result = new HashMap<String,Double>();
		for(String key : groupFunctions.keySet())
			result.put(key, groupFunctions.get(key).getValue());
		return result;
	}

	@Override
	public DataVal getValue(Record record) {
		update(record);
		return null;
	}

	@Override
	public ExpressionType getType() {
		return ExpressionType.Aggregate;
	}

	public String getNoGroupKey() {
		return this.noGroup;
	}

	private DataVal getVarValue(Record record, Variable var)
	{
		DataVal dataVal = null;
		// A negative value index gives null; a null field value of a derived variable is computed
		// from the record.
		if (var.getValueIndex() >= 0) {
			dataVal = record.getField(var.getValueIndex());
			if (null == dataVal && var.isDerived()) {
				dataVal = ((TransformVar) var).getValue(record);
			}
		}
		return dataVal;
	}

	public Variable getGroupFieldVar() {
		return this.groupFieldVar;
	}

	public Variable getFieldVar() {
		return this.fieldVar;
	}
}
