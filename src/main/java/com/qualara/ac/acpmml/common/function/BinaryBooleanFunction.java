/*
 * Two-argument comparison functions over DataVal values that return an integer truth value. apply
 * checks for exactly two arguments and promotes one INT argument to a real when the two types
 * differ. It then passes the pair to the subclass compute and maps true to 1 and false to 0. The
 * ordering comparisons use DataVal.compareTo, equality uses equals, and matches uses a
 * regular-expression search.
 */
package com.qualara.ac.acpmml.common.function;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base class for binary boolean functions
 */
public abstract class BinaryBooleanFunction implements Function {

	/**
	 * Equality
	 */
	public static class Equal extends BinaryBooleanFunction {
		@Override
		protected boolean compute(DataVal parm1, DataVal parm2) {
			// Equality goes through Object.equals, so the result depends on how the concrete
			// DataVal classes define it; apply's promotion turns IntVal 3 against RealVal 3.0 into
			// two reals before equals is called.
			return ((Object) parm1).equals(parm2);
		}

		@Override
		public String name() {
			return "equal";
		}
	}

	/**
	 * Not equal
	 */
	public static class NotEqual extends BinaryBooleanFunction {
		@Override
		protected boolean compute(DataVal parm1, DataVal parm2) {
			return !((Object) parm1).equals(parm2);
		}

		@Override
		public String name() {
			return "notEqual";
		}
	}

	/**
	 * Less than
	 */
	public static class LessThan extends BinaryBooleanFunction {
		@Override
		protected boolean compute(DataVal parm1, DataVal parm2) {
			return parm1.compareTo(parm2) < 0;
		}

		@Override
		public String name() {
			return "lessThan";
		}
	}

	/**
	 * Less than or equal
	 */
	public static class LessOrEqual extends BinaryBooleanFunction {
		@Override
		protected boolean compute(DataVal parm1, DataVal parm2) {
			return parm1.compareTo(parm2) <= 0;
		}

		@Override
		public String name() {
			return "lessOrEqual";
		}
	}

	/**
	 * Greater than
	 */
	public static class GreaterThan extends BinaryBooleanFunction {
		@Override
		protected boolean compute(DataVal parm1, DataVal parm2) {
			return parm1.compareTo(parm2) > 0;
		}

		@Override
		public String name() {
			return "greaterThan";
		}
	}

	/**
	 * Greater than or equal
	 */
	public static class GreaterOrEqual extends BinaryBooleanFunction {
		@Override
		protected boolean compute(DataVal parm1, DataVal parm2) {
			return parm1.compareTo(parm2) >= 0;
		}

		@Override
		public String name() {
			return "greaterOrEqual";
		}
	}

	/**
	 * Determine if string value matches regular expression
	 */
	public static class Matches extends BinaryBooleanFunction {
		@Override
		protected boolean compute(DataVal parm1, DataVal parm2) {
			boolean result = false;
			String input, regex;

			// Both values must be strings; any other combination of types yields false without
			// compiling a pattern.
			if (DataVal.DataType.STRING == parm1.getDataType()) {
				input = ((StringVal) parm1).getVal();

				// the regular expression must be a string value
				if (DataVal.DataType.STRING == parm2.getDataType()) {
					regex = ((StringVal) parm2).getVal();
					Pattern pattern = Pattern.compile(regex);
					Matcher matcher = pattern.matcher(input);
					// find looks for the pattern anywhere in the input, so input abc with pattern
					// b gives true; an invalid pattern makes Pattern.compile throw.
					result = matcher.find();
				}
			}
			return result;
		}

		@Override
		public String name() {
			return "matches";
		}

	}

	@Override
	public DataVal apply(DataVal[] parms) {
		// With any argument count other than two, the result stays a null IntVal.
		DataVal result = IntVal.makeNull();

		int size = parms.length;
		if (size == 2) {
			DataVal parm0 = parms[0];
			DataVal parm1 = parms[1];
			if (parms[0] != null && parms[1] != null
					&& (parms[0].getDataType() != parms[1].getDataType())) {
				DataVal.DataType type0 = parms[0].getDataType();
				// Only one side is promoted. If the first argument is INT it becomes a real;
				// otherwise the second is promoted when it is INT. Mismatches between other types
				// are passed on unchanged.
				if (type0 == DataVal.DataType.INT) {
					parm0 = new RealVal(ACUtils.doubleValue(parms[0]));
				} else {
					DataVal.DataType type1 = parms[1].getDataType();
					if (type1 == DataVal.DataType.INT) {
						parm1 = new RealVal(ACUtils.doubleValue(parms[1]));
					}
				}
			}
			boolean value = compute(parm0, parm1);
			result = value ? new IntVal(1) : new IntVal(0);
		}

		return result;
	}

	@Override
	public VariableStorage parameterType() {
		return VariableStorage.Real;
	}

	protected abstract boolean compute(DataVal parm1, DataVal parm2);
}
