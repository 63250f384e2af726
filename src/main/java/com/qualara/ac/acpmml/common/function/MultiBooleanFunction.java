package com.qualara.ac.acpmml.common.function;

import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;

/**
 * <code>MultiBooleanFunction</code> implements {@link Function}, all functions
 * in this class are boolean functions.
 * 
 */
@SuppressWarnings("nls")
public abstract class MultiBooleanFunction implements Function {
	@Override
	public DataVal apply(DataVal[] parms) {
		DataVal result = IntVal.makeNull();
		final int size = parms.length;
		// An empty argument list gives a null, not false.
		if (size > 0) {
			// these functions work the same as any typical boolean function
			// 1 = true, 0 = false
			boolean value = compute(parms);
			result = value ? new IntVal(1) : new IntVal(0);
		}

		return result;
	}

	@Override
	public VariableStorage parameterType() {
		return VariableStorage.Unknown;
	}

	protected abstract boolean compute(DataVal[] parms);

	/**
	 * <code>MultiBooleanFunction.And</code> implements {@link MultiBooleanFunction}, and implements "and" Boolean operation.
	 * 
	 */
	public static class And extends MultiBooleanFunction {

		@Override
		protected boolean compute(DataVal[] parms) {
			for (DataVal val : parms) {
				// Stops at the first false value; values that are neither true nor false do not
				// make the result false.
				if (ScoreUtils.isFalse(val)) {
					return false;
				}
			}
			return true;
		}

		@Override
		public String name() {
			return "and";
		}
	}

	/**
	 * <code>MultiBooleanFunction.Or</code> implements {@link MultiBooleanFunction}, and implements "or" Boolean operation.
	 * 
	 */
	public static class Or extends MultiBooleanFunction {

		@Override
		protected boolean compute(DataVal[] parms) {
			for (DataVal val : parms) {
				if (ScoreUtils.isTrue(val)) {
					return true;
				}
			}
			return false;
		}

		@Override
		public String name() {
			return "or";
		}
	}

	/**
	 * <code>MultiBooleanFunction.IsIn</code> implements {@link MultiBooleanFunction}, and implements "isIn" Boolean operation.
	 * 
	 */
	public static class IsIn extends MultiBooleanFunction {
		@Override
		protected boolean compute(DataVal[] parms) {
			if (parms.length > 1) {
				for (int i = 1; i < parms.length; ++i) {
					// Equality uses the values' own equals, so matching depends on DataVal
					// equality, including type.
					if (((Object) parms[0]).equals(parms[i])) {
						return true;
					}
				}
			}
			return false;
		}

		@Override
		public String name() {
			return "isIn";
		}
	}

	/**
	 * <code>MultiBooleanFunction.IsNotIn</code> implements
	 * {@link MultiBooleanFunction}, and implements "isNotIn" Boolean operation.
	 * 
	 */
	public static class IsNotIn extends MultiBooleanFunction {
		@Override
		protected boolean compute(DataVal[] parms) {
			if (parms.length > 1) {
				for (int i = 1; i < parms.length; ++i) {
					// With only one argument nothing is excluded, so the result is true.
					if (((Object) parms[0]).equals(parms[i])) {
						return false;
					}
				}
			}
			return true;
		}

		@Override
		public String name() {
			return "isNotIn";
		}
	}
}
