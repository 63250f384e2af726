/*
 * Converts one argument to a MySQL DECIMAL(65,30) expression, choosing the SQL by the argument's
 * type: numeric types are cast directly, string types go through a blank check first, and any
 * other type throws. getSqlType always reports Real without checking, so the type check happens
 * only when toSql runs.
 */
package com.qualara.ae.sql.function.mysql.conversion;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlToReal extends SqlFunctionDef {
	
	/**
	 * Only the empty string and a string of exactly two spaces become NULL, and the argument text
	 * is repeated three times.
	 */
	private final String SQL_TOREAL_STR = "CASE WHEN ( %s='' or %s= '  ') THEN NULL ELSE CAST(%s AS DECIMAL(65,30)) END";
	private final String SQL_TOREAL_NUM ="CAST(%s AS DECIMAL(65,30))";
	
	@Override
	public String toSql() {
		
		//check if arg[0] is type of numeric
		SqlType type = args.get(0).getSqlType();

		if ( type == SqlType.Int || type == SqlType.Num || type == SqlType.Real) {
			
			return String.format(SQL_TOREAL_NUM, args.get(0).toSql());
			
		} 
		//check if arg[0] is type of String; empty or blank values become NULL
		else if (type == SqlType.Str || type == SqlType.Chr) {
			String value0 = args.get(0).toSql();
			
			return String.format(SQL_TOREAL_STR, value0,value0,value0);

		}else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]{"Int|Real|String", type, "1"}));
		}	

						
	}


	
	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}
	
	@Override
	public String getName() {
		return "toReal";
	}

}
