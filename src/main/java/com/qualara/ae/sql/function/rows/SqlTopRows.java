/*
 * Produces a TOP clause that limits the number of rows returned, and it accepts exactly one
 * argument, an Int giving the row count.
 */
package com.qualara.ae.sql.function.rows;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlTopRows extends SqlFunctionDef {
	private static final String SQL = " TOP %s ";
	
	@Override
	public String toSql() {
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
		SqlType type = args.get(0).getSqlType();
		if (type != SqlType.Int) {
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "1"));
		}
		// For example, an argument that renders as 10 gives " TOP 10 ", and the padding spaces
		// keep it apart from the surrounding keywords.
		return String.format(SQL, args.get(0).toSql());
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}

	@Override
	public final String getName() {
		return "topRows";
	}
}
