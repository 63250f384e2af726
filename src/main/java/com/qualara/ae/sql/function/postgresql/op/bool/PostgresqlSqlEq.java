/*
 * Renders an equality test of exactly two arguments as PostgreSQL SQL, throwing a localized
 * SqlFunctionException when the count is not two or validationType rejects their type pair.
 */
package com.qualara.ae.sql.function.postgresql.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlEq;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlEq extends SqlEq {
	private final String SQL_EQ = "((%s) = (%s))";

	@Override
	public String toSql() {
		if ( args.size() != 2 )
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER) );

		SqlArgumentDef.SqlType st0 = args.get(0).getSqlType();
		SqlArgumentDef.SqlType st1 = args.get(1).getSqlType();

		if ( !validationType(st0, st1))
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES) );

		// Operands are rendered only after both checks pass, and each gets its own parentheses, so
		// a and b+1 give ((a) = (b+1)).
		return String.format(SQL_EQ, args.get(0).toSql(), args.get(1).toSql());
	}
}
