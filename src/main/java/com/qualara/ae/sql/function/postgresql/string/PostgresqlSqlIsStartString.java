/*
 * Builds a PostgreSQL expression that yields 1 when the second string starts with the first, 0
 * when it does not, and NULL when either is NULL. toSql checks for two string arguments, renders
 * them and fills the CASE template, and getSqlType reports Int.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlIsStartString extends SqlFunctionDef {
	/**
	 * Compares the first string with a prefix of the second of the same length, so 'he' against
	 * 'hello' takes 'he' and gives 1, while 'hx' gives 0.
	 */
	private final String SQL_ISSTARTSTRING = "(CASE WHEN %s IS NULL OR %s IS NULL THEN NULL WHEN SUBSTRING(%s FROM 1 FOR CHAR_LENGTH(%s)) = %s THEN 1 ELSE 0 END)";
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
            // The second argument fills the first and third slots as the searched string, and the
            // first argument fills the rest.
            return String.format(SQL_ISSTARTSTRING, args2, args1, args2, args1, args1);
        }
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "isStartString";
	}
}
