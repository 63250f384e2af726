/*
 * Renders a less-or-equal test of exactly two arguments as PostgreSQL SQL, throwing a localized
 * SqlFunctionException when the count is not two or validationType rejects the type pair.
 */
package com.qualara.ae.sql.function.postgresql.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlLte;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlLte extends SqlLte {
	private final String SQL_LTE = "((%s) <= (%s))";

	@Override
	public String toSql() {
		if ( args.size() != 2 )
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER) );

		SqlArgumentDef.SqlType st0 = args.get(0).getSqlType();
		SqlArgumentDef.SqlType st1 = args.get(1).getSqlType();

		if ( !validationType(st0, st1))
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES) );

		// The extra parentheses keep each operand grouped, so a-1 and b give ((a-1) <= (b)).
		return String.format(SQL_LTE, args.get(0).toSql(), args.get(1).toSql());
	}
}
