/*
 * Maps compare(a, b) directly onto Sybase IQ's COMPARE function and passes its integer result
 * through unchanged, hence the Int result type. toSql requires exactly two string arguments. A
 * wrong count or type throws SqlFunctionException that names the offending 1-based position.
 */
package com.qualara.ae.sql.function.sybaseiq.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlCompare extends SqlFunctionDef
{
	private final String SQL_COMPARE = "COMPARE(%s, %s)";

	@Override
	public String toSql()
	{
		if ((args == null) || (args.size() != 2))
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));

		SqlArgumentDef.SqlType sqlType = null;
		sqlType = args.get(0).getSqlType();
		if (sqlType != SqlArgumentDef.SqlType.Str)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
					SqlArgumentDef.SqlType.Str, sqlType, "1"));

		sqlType = args.get(1).getSqlType();
		if (sqlType != SqlArgumentDef.SqlType.Str)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
					SqlArgumentDef.SqlType.Str, sqlType, "2"));

		// Argument order is kept, so the first argument becomes COMPARE's first operand.
		return String.format(SQL_COMPARE, args.get(0).toSql(), args.get(1).toSql());
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType()
	{
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName()
	{
		return "compare";
	}
}
