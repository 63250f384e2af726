/*
 * Translates startString into the ODBC LEFT escape and yields a string.
 */
package com.qualara.ae.sql.function.sqlserver.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class SqlServerSqlStartString extends SqlFunctionDef
{
	private static final String SQL_SQLSTARTSTRING = "{fn LEFT(%s, %s)}";

	@Override
	public String toSql()
	{
		// The second argument goes first, so startString(3, s) becomes {fn LEFT(s, 3)}, the first
		// three characters of s.
		return String.format(SQL_SQLSTARTSTRING,args.get(1).toSql(),args.get(0).toSql());
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Str;
	}

	@Override
	public String getName()
	{
		return "startString";
	}
}
