/*
 * Builds a PostgreSQL CASE expression that compares two strings and yields 1, -1 or 0. toSql
 * requires exactly two string arguments and inserts each rendered argument twice, and getSqlType
 * reports Int.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlCompare extends SqlFunctionDef {
	/**
	 * Greater gives 1, smaller gives -1 and equality falls to ELSE 0. When either side is NULL,
	 * both tests are unknown, so the result is also 0.
	 */
	private final String SQL_COMPARE = "CASE WHEN %s > %s THEN 1 WHEN %s < %s THEN -1 ELSE 0 END";
	@Override
	public String toSql() {
		if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        } else {
        	SqlArgumentDef.SqlType type = args.get(0).getSqlType();
            if(type != SqlArgumentDef.SqlType.Str){
            	throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, 
            			SqlArgumentDef.SqlType.Str, type, "1"));
            }
            type = args.get(1).getSqlType();
            if(type != SqlArgumentDef.SqlType.Str){
            	throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, 
            			SqlArgumentDef.SqlType.Str, type, "2"));
            }
            String args1 = args.get(0).toSql();
            String args2 = args.get(1).toSql();
            // The first argument is always the left operand, so 'b' against 'a' yields 1 and 'a'
            // against 'b' yields -1.
            return String.format(SQL_COMPARE, args1, args2, args1, args2);
        }
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "compare";
	}
}
