/*
 * Wraps the single argument's SQL in RADIANS(...) with no FLOAT cast, unlike the trigonometric
 * templates here. An argument list that is null or not of size one raises SqlFunctionException.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlToRadians;
import com.qualara.utilities.i18n.LocMsg;

/**
 * @see SqlToRadians
 */
public class TeradataSqlToRadians extends SqlToRadians {
	
	private final String SQL_TORADIANS = "RADIANS(%s)";
	
	@Override
	public String toSql() {
			
		if (args != null && args.size() == 1) {
			return String.format(SQL_TORADIANS, args.get(0).toSql());
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}
}
