package com.qualara.ac.acpmml.common.function;

import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.StringVal;

/**
 * Base for one-argument string functions; a non-string or wrong argument count gives a null
 * StringVal.
 */
public abstract class UnaryStringFunction implements Function {

	/**
	 * <p> apply and return string val. </p>
	 */
	@Override
	public DataVal apply(DataVal[] parms) {
		DataVal result = StringVal.makeNull();
		int size = parms.length;
		if( size == 1 ){
			if(DataVal.DataType.STRING == parms[0].getDataType()){
				String parm = ((StringVal) parms[0]).getVal();
				if (parm != null) {
					result = new StringVal(compute(parm));
				}
			}
		}
		return result;
	}

	@Override
	public VariableStorage parameterType() {
		return VariableStorage.String;
	}


	protected abstract String compute(String parm);

	/* 
	 *   some functions require 1 arguaments.  
	 */

	/**
	 * <p> uppercase(atString) returns atString in uppercase </p>
	 */
	public static class Uppercase extends UnaryStringFunction{

		@Override
		protected String compute(String parm) {
			return parm.toUpperCase();
		}

		@Override
		public String name() {
			return "uppercase";
		}

	}

	/**
	 * <p> lowercase(atString) returns atString in lowercase </p>
	 */
	public static class Lowercase extends UnaryStringFunction{

		@Override
		protected String compute(String parm) {
			return parm.toLowerCase();
		}

		@Override
		public String name() {
			return "lowercase";
		}
	}

	/**
	 * <p> trimBlanks returns a String that removes leading and trailing blanks from the atString</p>
	 */
	public static class TrimBlanks extends UnaryStringFunction{

		@Override
		protected String compute(String parm) {
			return parm.trim();
		}

		@Override
		public String name() {
			return "trimBlanks";
		}
	}

	/**
	 * <p> trim the end of a string using ScoreUtils.trimEnd </p>
	 */
	public static class Trimend extends UnaryStringFunction{

		@Override
		protected String compute(String parm) {
			return ScoreUtils.trimEnd(parm);
		}

		@Override
		public String name() {
			return "trimend";
		}
	}

	/**
	 * <p> ltrim a string </p>
	 */
	public static class Ltrim extends UnaryStringFunction{

		@Override
		protected String compute(String parm) {
			int start = 0; 
			int last = parm.length() - 1;
			// Skips every char at or below space, so control characters are removed as well as
			// blanks; an all-blank string gives "".
			while((start <= last) && (parm.charAt(start) <=' ')) 
				start++;
			if(start == 0)
				return parm;
			else
				return parm.substring(start,last+1);
		}

		@Override
		public String name() {
			return "ltrim";
		}
	}
}
