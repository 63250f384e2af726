/*
 * Translates strMember into the ODBC LOCATE escape and yields an integer position.
 */
package com.qualara.ae.sql.function.sqlserver.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class SqlServerSqlStrMember extends SqlFunctionDef
{
	/**
	 * LOCATE counts from 1 and gives 0 when not found, so subtracting 1 yields a 0-based index, or
	 * -1 for no match.
	 */
	private static final String SQL_STRMEMBER = "({fn LOCATE(%s, %s)}-1)";

	@Override
	public String toSql()
	{
		return String.format(SQL_STRMEMBER,args.get(0).toSql(), args.get(1).toSql());
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Int;
	}

	@Override
	public String getName()
	{
		return "strMember";
	}
}
