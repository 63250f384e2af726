/*
 * Emits Netezza SQL for the sign of a single argument as a CASE that yields NULL, -1, 1 or 0, with
 * decimal -1.0 and 1.0 for Real input.
 */
package com.qualara.ae.sql.function.netezza.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlSign;
import com.qualara.utilities.i18n.LocMsg;

public class NetezzaSqlSign extends SqlSign {

	/**
	 * Each template takes the argument three times: once for the NULL test and once for each
	 * comparison. Each comparison casts the value to FLOAT first.
	 */
	private final String SQL_SIGN_INT = "(CASE  "
			+ "WHEN %s  IS NULL THEN NULL "
			+ " WHEN (CAST(%s as FLOAT))  < 0 THEN -1 "
			+ "WHEN  (CAST(%s as FLOAT))  > 0 THEN 1 "
			+ "ELSE 0 " + "END)";

	private final String SQL_SIGN_REAL = "(CASE  "
			+ "WHEN %s  IS NULL THEN NULL " 
			+ " WHEN (CAST(%s as FLOAT)) < 0 THEN -1.0 "
			+ "WHEN (CAST( %s  as FLOAT)) > 0 THEN 1.0 " 
			+ "ELSE 0 " + "END)";

	@Override
	public String toSql() {
		if (args != null && args.size() == 1) {

			SqlType type = args.get(0).getSqlType();

			if (type == SqlType.Int) {
				String valArg = args.get(0).toSql();
				return String.format(SQL_SIGN_INT, valArg, valArg, valArg);
			} else if (type == SqlType.Real) {
				String valArg = args.get(0).toSql();
				return String.format(SQL_SIGN_REAL, valArg, valArg, valArg);
			} else if (type == SqlType.Nothing) {

				String valArg = args.get(0).toSql();
				return valArg;

			} else {
				// Any type other than Int, Real or Nothing ends here. A list with zero or several
				// arguments is rejected by the outer else.
				throw new SqlFunctionException((new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_TYPE, "Int|Real", type,
						"1")));
			}
		} else {
			throw new SqlFunctionException(
					(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER)));
		}
	}
}
