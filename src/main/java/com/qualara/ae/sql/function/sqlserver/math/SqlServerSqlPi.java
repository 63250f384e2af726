/*
 * Emits the constant pi as the argument-free JDBC escape call {fn PI()}.
 */
package com.qualara.ae.sql.function.sqlserver.math;

import com.qualara.ae.sql.function.math.SqlPi;

public class SqlServerSqlPi  extends SqlPi{
	@Override
	public String toSql() {		
		return "{fn PI()}";
	}
}
