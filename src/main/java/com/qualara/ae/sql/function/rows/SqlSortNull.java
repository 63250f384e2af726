/*
 * Maps its one argument to 0 when it is NULL and to 1 otherwise, giving a sort key that separates
 * null rows from the rest.
 */
package com.qualara.ae.sql.function.rows;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlSortNull extends SqlFunctionDef {
	private static final String SQL = " CASE WHEN %s IS NULL THEN 0 ELSE 1 END ";
	
	@Override
	public String toSql() {
		// No type check follows, so an argument of any type is accepted; sorting ascending on the
		// key puts nulls first.
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
		return String.format(SQL, args.get(0).toSql());
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Nothing;
	}

	@Override
	public String getName() {
		return "SortNull";
	}

}
