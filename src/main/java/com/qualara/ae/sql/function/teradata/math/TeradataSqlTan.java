/*
 * Emits TAN over the single argument cast to FLOAT, so an argument rendering as x gives TAN(CAST(x
 * as FLOAT)). A null or non-single argument list raises SqlFunctionException.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlTan;
import com.qualara.utilities.i18n.LocMsg;

/**
 * @see SqlTan
 */
public class TeradataSqlTan extends SqlTan {
	private final String SQL_TAN = "TAN(CAST(%s as FLOAT))";
	
	@Override
	public String toSql() {
			
		if (args != null && args.size() == 1) {
			return String.format(SQL_TAN, args.get(0).toSql());
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}
}
