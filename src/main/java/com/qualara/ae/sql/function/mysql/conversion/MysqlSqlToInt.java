/*
 * Emits a MySQL IF expression that truncates a value toward zero and reports its type as Int,
 * checking the argument type only in getSqlType.
 */
package com.qualara.ae.sql.function.mysql.conversion;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlToInt extends SqlFunctionDef {

	private String SQL_TOINT_STR = "if(%s<0,0-floor(abs(%s)),floor(%s))";
	@Override
	public String toSql() {
		String value0 = args.get(0).toSql();
		// The argument text appears three times; -2.7 gives 0-floor(2.7) = -2 and 2.7 gives
		// floor(2.7) = 2.
		String result = String.format(SQL_TOINT_STR,value0,value0,value0);
		
		return result;
	}

	@Override
	public SqlType getSqlType() {
		SqlType type = args.get(0).getSqlType();
		if ( !(type == SqlType.Num || type == SqlType.Str) ) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]{type}));
		}
		return SqlType.Int;
	}

	@Override
	public String getName() {
		return "toInt";
	}

}
