/*
 * Emits SINH over the single argument cast to FLOAT, so an argument rendering as x gives
 * SINH(CAST(x as FLOAT)). A null or non-single argument list raises SqlFunctionException.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlSinH;
import com.qualara.utilities.i18n.LocMsg;

/**
 * @see SqlSinH
 */
public class TeradataSqlSinH extends SqlSinH {
	private final String SQL_SINH = "SINH(CAST(%s as FLOAT))";
	
	@Override
	public String toSql() {
			
		if (args != null && args.size() == 1) {
			return String.format(SQL_SINH, args.get(0).toSql());
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}
}
