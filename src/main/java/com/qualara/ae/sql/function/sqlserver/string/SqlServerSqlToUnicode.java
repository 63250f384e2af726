/*
 * Prefixes the parent SqlToUnicode SQL with N, SQL Server's Unicode-literal marker.
 */
package com.qualara.ae.sql.function.sqlserver.string;

import com.qualara.ae.sql.function.string.SqlToUnicode;

public class SqlServerSqlToUnicode extends SqlToUnicode
{
	@Override
	public String toSql()
	{
		return "N" + super.toSql();
	}
}
