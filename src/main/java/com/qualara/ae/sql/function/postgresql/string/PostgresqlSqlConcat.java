/*
 * Builds PostgreSQL text that joins two strings with the || operator. toSql requires exactly two
 * string arguments and renders each one once into the template, and getSqlType reports a string
 * result.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlConcat extends SqlFunctionDef {
	/**
	 * The outer parentheses keep the join grouped when the fragment sits inside a larger
	 * expression; in PostgreSQL, || yields NULL if either operand is NULL.
	 */
	private final String SQL_CONCAT = "(%s || %s)";
	@Override
	public String toSql() {
		if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        } else {
        	SqlArgumentDef.SqlType type = args.get(0).getSqlType();
            if (type != SqlArgumentDef.SqlType.Str) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, 
                		SqlArgumentDef.SqlType.Str, type, "1"));
            }
            type = args.get(1).getSqlType();
            if(type != SqlArgumentDef.SqlType.Str){
            	throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, 
            			SqlArgumentDef.SqlType.Str, type, "2"));
            }
            // Argument 1 comes first in the joined text, so 'ab' and 'cd' give 'abcd'.
            return String.format(SQL_CONCAT, args.get(0).toSql(), args.get(1).toSql());
        }
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Str;
	}

	@Override
	public String getName() {
		return "concat";
	}

}
