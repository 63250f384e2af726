/*
 * Emits x - TRUNC(x), the fractional part of one Real or Int argument. A wrong argument count or
 * type raises SqlFunctionException.
 */
package com.qualara.ae.sql.function.postgresql.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlFrac;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlFrac extends SqlFrac {
	
	/**
	 * Keeps the sign of the input: 3.75 gives 0.75, and -3.75 gives -3.75 - (-3) = -0.75.
	 */
	private final String SQL_FRAC = "(%s - TRUNC(%s))";
	
	public String toSql() {
		if(args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
		}
		String arg0 = args.get(0).toSql();
		SqlType type0 = args.get(0).getSqlType();
		// Only Real and Int pass this check; Num is rejected.
		if(type0 != SqlType.Real && type0 != SqlType.Int) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[0]));
		}
		return String.format(SQL_FRAC, arg0, arg0);
	}

}
