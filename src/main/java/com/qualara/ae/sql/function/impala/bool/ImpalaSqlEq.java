/*
 * Renders an equality test for Impala. Numeric operands are compared within a tolerance and other
 * operands with plain =. Type pairs that isCompatibleTypes refuses are rejected.
 */
package com.qualara.ae.sql.function.impala.bool;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.hive.op.bool.HiveSqlEq;
import com.qualara.utilities.i18n.LocMsg;

public class ImpalaSqlEq extends HiveSqlEq {

	private static final String SQL_PATTERN = "((%s) = (%s))";
	/**
	 * Both sides are cast to DOUBLE and count as equal when they differ by less than 1.0E-13, so
	 * rounding noise near 1E-17, as between 0.1+0.2 and 0.3, still matches.
	 */
	private static final String SQL_PATTERN_RIGHTWITHREAL = "abs(CAST(%s AS DOUBLE) - CAST(%s AS DOUBLE)) < 1.0E-13";

	@Override
	public String toSql() {
		SqlType leftType = args.get(0).getSqlType();
		SqlType rightType = args.get(1).getSqlType();
		if (numericType(leftType, rightType)) {
			// Compare both sides as doubles within a small tolerance
			return String.format(SQL_PATTERN_RIGHTWITHREAL, args.get(0).toSql(), args.get(1).toSql());
		} else if (isCompatibleTypes(leftType, rightType) && isCompatibleTypes(rightType, leftType)) {
			return String.format(SQL_PATTERN, args.get(0).toSql(), args.get(1).toSql());
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
		}
	}

	/**
	 * The check is one-sided: Str against Date is refused, but Date against Str passes. That is
	 * why toSql calls it in both orders and needs both calls to be true.
	 */
	protected boolean isCompatibleTypes(SqlType left, SqlType right) {

		if (left == SqlType.Str) {
			if (right == SqlType.Real || right == SqlType.Int || right == SqlType.Date || right == SqlType.Time
					|| right == SqlType.Timestamp) {
				return false;
			}
		} else if (left == SqlType.Date || left == SqlType.Timestamp) {
			if (right == SqlType.Real || right == SqlType.Int) {
				return false;
			}
		}
		return true;
	}
}
