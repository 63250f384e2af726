/*
 * Renders the DB2 SQL that converts a single real or numeric argument to an integer by cutting off
 * its fraction, after checking the argument count and type.
 */
package com.qualara.ae.sql.function.db2.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlRealToInt;
import com.qualara.utilities.i18n.LocMsg;

public class DB2SqlRealToInt extends SqlRealToInt
{
	/**
	 * TRUNC to zero places drops the fraction toward zero before the BIGINT cast, so 3.7 gives 3
	 * and -3.7 gives -3.
	 */
	private final String SQL_REALTOINT = "BIGINT(TRUNC(%s,0))";

	@Override
	public String toSql()
	{
		// Sanity check
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
		}

		// Check type
		SqlType argType = args.get(0).getSqlType();
		if (argType != SqlType.Real && argType != SqlType.Num) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
					new Object[]{SqlType.Real, argType, "1"}));
		}

		return String.format(SQL_REALTOINT, args.get(0).toSql());
	}
}
