/*
 * Produces a DB2 row-limiting clause rather than a value expression, filling in the single integer
 * argument's SQL as the row count.
 */
package com.qualara.ae.sql.function.db2.rows;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.rows.SqlTopRows;
import com.qualara.utilities.i18n.LocMsg;

public class DB2SqlTopRows extends SqlTopRows
{
	private static final String SQL = "FETCH FIRST %s ROWS ONLY";

	@Override
	public String toSql()
	{
		// Sanity check
		if (args == null || args.size() != 1)
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
		}

		// Check type
		SqlType argType = args.get(0).getSqlType();
		// Only Int is accepted because the clause needs a whole-number row count; an argument
		// rendering as 10 gives FETCH FIRST 10 ROWS ONLY.
		if (argType != SqlType.Int)
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
					new Object[]{SqlType.Int, argType, "1"}));
		}

		return String.format(SQL, args.get(0).toSql());	
	}

}
