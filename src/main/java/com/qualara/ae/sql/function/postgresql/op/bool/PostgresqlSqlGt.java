/*
 * Renders a greater-than test of exactly two arguments as PostgreSQL SQL, failing with a localized
 * SqlFunctionException on a wrong argument count or on a type pair that validationType refuses.
 */
package com.qualara.ae.sql.function.postgresql.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlGt;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlGt extends SqlGt {
	private final String SQL_GT = "((%s) > (%s))";

	@Override
	public String toSql() {
		// The count check comes first so that the two get calls below cannot go out of range.
		if ( args.size() != 2 )
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER) );

		SqlArgumentDef.SqlType st0 = args.get(0).getSqlType();
		SqlArgumentDef.SqlType st1 = args.get(1).getSqlType();

		if ( !validationType(st0, st1))
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES) );

		return String.format(SQL_GT, args.get(0).toSql(), args.get(1).toSql());
	}
}
