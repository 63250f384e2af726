/*
 * Wraps the single argument's SQL in DEGREES(...) with no FLOAT cast, unlike the trigonometric
 * templates here. An argument list that is null or not of size one raises SqlFunctionException.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlToDegrees;
import com.qualara.utilities.i18n.LocMsg;

/**
 * @see SqlToDegrees
 */
public class TeradataSqlToDegrees extends SqlToDegrees {
	
	private final String SQL_TODEGREES = "DEGREES(%s)";
	
	@Override
	public String toSql() {
			
		if (args != null && args.size() == 1) {
			return String.format(SQL_TODEGREES, args.get(0).toSql());
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}
}
