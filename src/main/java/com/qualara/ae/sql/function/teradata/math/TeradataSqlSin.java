/*
 * Emits SIN over the single argument cast to FLOAT, so an argument rendering as x gives SIN(CAST(x
 * as FLOAT)). A null or non-single argument list raises SqlFunctionException.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlSin;
import com.qualara.utilities.i18n.LocMsg;

/**
 * @see SqlSin
 */
public class TeradataSqlSin extends SqlSin {
	private final String SQL_SIN = "SIN(CAST(%s as FLOAT))";
	
	@Override
	public String toSql() {
			
		if (args != null && args.size() == 1) {
			return String.format(SQL_SIN, args.get(0).toSql());
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}
}
