package com.qualara.ac.acpmml.common.function;

import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.MissingValue;

/**
 * Base for one-argument predicates; the result is IntVal 1 or 0, and a null IntVal only when the
 * argument count is not one.
 */
public abstract class UnaryBooleanFunction implements Function {

	/**
	 * <p> apply and return int val (0 or 1) or null. </p>
	 */
	@Override
	public DataVal apply(DataVal[] parms) {
		DataVal result = IntVal.makeNull();
		int size = parms.length;
		if( size == 1 ){
			boolean value = compute(parms[0]);
			result = value ? new IntVal(1) : new IntVal(0);
		}
		return result;
	}

	@Override
	public VariableStorage parameterType() {
		return VariableStorage.Unknown;
	}
	
	protected abstract boolean compute(DataVal parm);
	
	/*
	 * some unary Boolean functions. 
	 */

	/**
	 * <p> return true only when a field is null or missing </p>
	 */
	public static class IsMissing extends UnaryBooleanFunction{

		@Override
		protected boolean compute(DataVal parm) {
			// Null is checked first because a null value may not hold a usable payload for the
			// type check below.
			if( parm.isNull() ){
				return true;
			}
			// Only REAL values can hold the missing marker here; INT and STRING values are never
			// missing unless null.
			if(DataVal.DataType.REAL == parm.getDataType() ){
				double value = ((RealVal) parm).getVal();
				if( MissingValue.isMissing(value) ){
					return true;
				}
			}
			return false;
		}

		@Override
		public String name() {
			return "isMissing";
		}
	}

	/**
	 * <p> return false only when a field is null or missing </p>
	 */
	public static class IsNotMissing extends UnaryBooleanFunction{

		@Override
		protected boolean compute(DataVal parm) {
			if( parm.isNull() ){
				return false;
			}
			if(DataVal.DataType.REAL == parm.getDataType() ){
				double value = ((RealVal) parm).getVal();
				if( MissingValue.isMissing(value) ){
					return false;
				}
			}
			return true;
		}

		@Override
		public String name() {
			return "isNotMissing";
		}
	}

	/**
	 * <p> Not boolean function, if a field is null or an int 0 (false) then return true, else false </p>
	 */
	public static class Not extends UnaryBooleanFunction{

		@Override
		protected boolean compute(DataVal parm) {
			if( parm.isNull() ){
				return true;
			}
			// Any non-null value other than INT 0, including REAL 0.0 and strings, counts as true
			// and gives false.
			if(DataVal.DataType.INT == parm.getDataType() ){
				long value = ((IntVal) parm).getVal();
				if( 0 == value ){
					return true;
				}
			}
			return false;
		}

		@Override
		public String name() {
			return "not";
		}
	}

	/**
	 * <p> If a field is missing according to ScoreUtils then true else false </p>
	 */
	public static class SysMis extends UnaryBooleanFunction{

		@Override
		protected boolean compute(DataVal parm) {
			return ScoreUtils.isMissing(parm);
		}

		@Override
		public String name() {
			return "sysmis";
		}

	}
}
