/*
 * Renders DB2 SQL that rounds one integer, real or numeric argument to a whole number and casts it
 * to BIGINT, rejecting any other count or type.
 */
package com.qualara.ae.sql.function.db2.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlRound;
import com.qualara.utilities.i18n.LocMsg;

public class DB2SqlRound extends SqlRound {
	/**
	 * ROUND to zero places picks the nearest whole value before the cast, so 2.6 gives 3 and 2.4
	 * gives 2.
	 */
	private final String SQL_ROUND = "BIGINT(ROUND(%s, 0))"; 

	@Override
	public String toSql() {
		// Sanity check
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
		}

		// Check type 
		SqlType argType = args.get(0).getSqlType();
		if (argType != SqlType.Int && argType != SqlType.Real 
				&& argType != SqlType.Num) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
					new Object[]{"Int|Real", argType, "1"}));
		}

		return String.format(SQL_ROUND, args.get(0).toSql());
	}
}
