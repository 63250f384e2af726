/*
 * Emits a square root of the single argument cast to FLOAT. Any argument list that is null or not
 * of size one raises SqlFunctionException.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlSqrt;
import com.qualara.utilities.i18n.LocMsg;

/**
 * @see SqlSqrt
 */
public class TeradataSqlSqrt extends SqlSqrt {
	
	/**
	 * Negative inputs map to NULL instead of reaching SQRT. The argument SQL is substituted twice,
	 * once for the test and once for the root.
	 */
	private final String SQL_SQRT = "(CASE WHEN CAST(%s as FLOAT) < 0 THEN NULL ELSE SQRT(CAST(%s as FLOAT)) END)";
	
	@Override
	public String toSql() {
			
		if (args != null && args.size() == 1) {
				String valArg = args.get(0).toSql();
				return String.format(SQL_SQRT, valArg, valArg);
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}
}
