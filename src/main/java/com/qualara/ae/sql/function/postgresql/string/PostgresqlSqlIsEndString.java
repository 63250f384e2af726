/*
 * Builds a PostgreSQL expression that tests whether the second string ends with the first. It
 * returns the zero-based index where that suffix starts, or -1 when it does not match. toSql
 * checks for two string arguments, renders them and fills a nested CASE template, and getSqlType
 * reports Int.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlIsEndString extends SqlFunctionDef {
	/**
	 * The outer CASE gives NULL if either argument is NULL. The inner CASE cuts as many characters
	 * as the first string has from the end of the second and compares them: suffix 'lo' in 'hello'
	 * cuts from 1 + 5 - 2 = 4, matches, and yields 5 - 2 = 3.
	 */
	private final String SQL_ISENDSTRING =  "(CASE WHEN (%s) IS NULL OR (%s) IS NULL THEN NULL ELSE (CASE WHEN (SUBSTRING(%s FROM 1 + CHAR_LENGTH(%s) - CHAR_LENGTH(%s) FOR CHAR_LENGTH(%s))=%s) "
			+ "THEN CHAR_LENGTH(%s)- CHAR_LENGTH(%s) "
			+ "ELSE -1 "
			+ "END) "
			+ "END)";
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
            String args1 = args.get(0).toSql(); 
            String args2 = args.get(1).toSql(); 
            // The first argument fills the slots for the suffix and its length, and the second
            // fills the slots for the string being searched.
            return String.format(SQL_ISENDSTRING, args1, args2, args2, args2, args1, args1 ,args1, args2, args1);
        }
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "isEndString";
	}
}
