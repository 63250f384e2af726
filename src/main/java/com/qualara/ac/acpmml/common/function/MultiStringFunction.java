package com.qualara.ac.acpmml.common.function;

import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

/**
 * Base for functions whose result is a string; a null result from compute becomes a null StringVal
 * rather than an exception.
 */
public abstract class MultiStringFunction implements Function {

	/**
	 * <p> apply and return string val. </p>
	 */
	@Override
	public DataVal apply(DataVal[] parms) {
		DataVal result = StringVal.makeNull();
		int size = parms.length;

		// Fewer than two arguments never reach compute, so every subclass sees at least two
		// values.
		if( size > 1 ){
			String value = compute(parms);
			if( null != value ){
				result = new StringVal(value);
			}
		}
		return result;
	}

	@Override
	public VariableStorage parameterType() {
		return VariableStorage.String;
	}

	protected abstract String compute(DataVal[] parms);

	/* 
	 *   some string functions. 
	 */


	/**
	 * <p> concat the string values with no separator between them. Non-string values are skipped.</p>
	 */
	public static class Concat extends MultiStringFunction{

		@Override
		protected String compute(DataVal[] parms) {
			String result = null;
			int size = parms.length;

			// Repeats the base check, so a direct call with one argument also yields null.
			if( size > 1 ){
				for ( DataVal dv : parms ) {
					// Non-string arguments are skipped, and if none is a string the result stays
					// null, giving a null StringVal.
					if( DataVal.DataType.STRING == dv.getDataType()){
						String str = ((StringVal) dv).getVal();
						if( null != result ) {
							result = result.concat(str);
						}else{
							result = str;
						}
					}
				}
			}
			return result;
		}

		@Override
		public String name() {
			return "concat";
		}

	}

	/**
	 * <p> replace the first substring matching pattern with the replacement string </p>
	 * <p> (input, pattern, replacement) </p>
	 */
	public static class Replace extends MultiStringFunction{

		@Override
		protected String compute(DataVal[] parms) {
			String result = null;
			int size = parms.length;
			if( size == 3 ){
				DataVal dv = parms[0];
				if(DataVal.DataType.STRING == dv.getDataType()){
					String input = ((StringVal) dv).getVal();
					dv = parms[1];
					if(DataVal.DataType.STRING == dv.getDataType()){
						String pattern = ((StringVal) dv).getVal();
						dv = parms[2];
						if(DataVal.DataType.STRING == dv.getDataType()){
							String replacement = ((StringVal) dv).getVal();
							// The pattern is a Java regular expression, so characters such as "."
							// or "(" are special, and "$" in the replacement refers to a group.
							result = input.replaceFirst(pattern, replacement);
						}
					}
				}
			}
			return result;
		}

		@Override
		public String name() {
			return "replace";
		}

	}

	/**
	 * <p> format an int or real number to a string specified by a format string or pattern</p>
	 * <p> the format string (pattern) is parsed as a standard java format string </p>
	 */
	public static class FormatNumber extends MultiStringFunction{

		@Override
		protected String compute(DataVal[] parms) {
			String result = null;
			int size = parms.length;
			if( size == 2 ){
				DataVal dv = parms[0];
				// Starts as missing so that an input neither REAL nor INT is treated as missing
				// and yields null.
				double input = MissingValue.getMissing();
				DataVal.DataType inputDataType = dv.getDataType();
				if(DataVal.DataType.REAL == inputDataType){
					input = ((RealVal) dv).getVal();
				}else if( DataVal.DataType.INT == inputDataType ){
					input = ((IntVal) dv).getVal();
				}
				if( ! MissingValue.isMissing(input)){
					dv = parms[1];
					if(DataVal.DataType.STRING == dv.getDataType()){
						String pattern = ((StringVal) dv).getVal();
						if( DataVal.DataType.INT == inputDataType ){
							// The int cast lets integer conversions such as "%d" accept the value;
							// "%d" with a REAL input would throw instead.
							result = String.format(pattern, (int) input);
						}else if( DataVal.DataType.REAL == inputDataType ){
							result = String.format(pattern, input);
						} 
					}
				}
			}
			return result;
		}

		@Override
		public String name() {
			return "formatNumber";
		}
	}

	/**
	 * <p> return the substring of input string </p>
	 * <p> input paramers is (input, startPos) </p>
	 */
	public static class Substr extends MultiStringFunction{

		@Override
		protected String compute(DataVal[] parms) {
			String result = null;
			int size = parms.length;
			if( size == 2 ){
				DataVal dv = parms[0];
				if(DataVal.DataType.STRING == dv.getDataType()){
					String string = ((StringVal) dv).getVal();
					int length = string.length();
					dv = parms[1];
					if(DataVal.DataType.INT == dv.getDataType()){
						// startPos is 1-based, so "abcdef" with 3 gives "cdef"; a start of 0 or
						// less makes substring throw.
						int startPos = (int) ((IntVal) dv).getVal() - 1;
						if( startPos < length ){
							result = string.substring(startPos, length);
						}else{
							result = "";
						}
					}else if(DataVal.DataType.REAL == dv.getDataType()){
						// A REAL start is truncated toward zero, so 2.9 acts as 2.
						int startPos = (int) ((RealVal) dv).getVal() - 1;
						if( startPos < length ){
							result = string.substring(startPos, length);
						}else{
							result = "";
						}
					}
				}
			}
			return result;
		}

		@Override
		public String name() {
			return "substr";
		}

	}

	/**
	 * <p> return a substring of input string </p>
	 * <p> parmeters is (input, startPos, length) </p>
	 */
	public static class substring extends MultiStringFunction{

		@Override
		protected String compute(DataVal[] parms) {
			String result = null;
			int size = parms.length;
			if( size == 3 ){
				DataVal dv = parms[0];
				if(DataVal.DataType.STRING == dv.getDataType()){
					String string = ((StringVal) dv).getVal();
					dv = parms[1];
					if( DataVal.DataType.INT == dv.getDataType() ){
						int startPos = (int) ((IntVal) dv).getVal() -1;
						dv = parms[2];
						if(DataVal.DataType.INT == dv.getDataType()){
							int length = (int) ((IntVal) dv).getVal();
							// Start is 1-based and length counts characters: ("abcdef", 2, 3)
							// gives "bcd"; a range past the end throws.
							result = string.substring(startPos, startPos+length);
						}
					}
				}
			}
			return result;
		}

		@Override
		public String name() {
			return "substring";
		}

	}

}
