/*
 * Renders a less-than test of exactly two arguments as PostgreSQL SQL, throwing a localized
 * SqlFunctionException on a wrong argument count or on a type pair that validationType rejects.
 */
package com.qualara.ae.sql.function.postgresql.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlLt;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlLt extends SqlLt {
	private final String SQL_LT = "((%s) < (%s))";

	@Override
	public String toSql() {
		if ( args.size() != 2 )
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER) );

		SqlArgumentDef.SqlType st0 = args.get(0).getSqlType();
		SqlArgumentDef.SqlType st1 = args.get(1).getSqlType();

		// Only the two SQL types go to validationType; the operands are turned into SQL
		// afterwards.
		if ( !validationType(st0, st1))
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES) );

		return String.format(SQL_LT, args.get(0).toSql(), args.get(1).toSql());
	}
}
