/*
 * Renders an inequality test of exactly two arguments as PostgreSQL SQL, throwing a localized
 * SqlFunctionException on a wrong argument count or on a type pair that validationType rejects.
 */
package com.qualara.ae.sql.function.postgresql.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlNeq;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlNeq extends SqlNeq {
	/**
	 * <> is the standard SQL inequality operator, and each operand sits inside its own
	 * parentheses.
	 */
	private final String SQL_NEQ = "((%s) <> (%s))";

	@Override
	public String toSql() {
		if ( args.size() != 2 )
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER) );

		SqlArgumentDef.SqlType st0 = args.get(0).getSqlType();
		SqlArgumentDef.SqlType st1 = args.get(1).getSqlType();

		if ( !validationType(st0, st1))
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES) );

		return String.format(SQL_NEQ, args.get(0).toSql(), args.get(1).toSql());
	}
}
