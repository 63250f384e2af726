/*
 * Builds the PostgreSQL text for a function that drops the first characters of a string. The count
 * is argument 1 and the string is argument 2. toSql checks the argument count and types, renders
 * each argument to SQL and fills the fragments into a CASE template, and getSqlType reports a
 * string result.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlAllButFirst extends SqlFunctionDef {
	/**
	 * Yields NULL for a negative count or one larger than the string length; otherwise SUBSTRING
	 * starts one past the count, so 'hello' with 2 gives 'llo' and with 5 gives ''.
	 */
	private final String SQL_ALLBUTFIRST = "(CASE WHEN (CHAR_LENGTH(%s) < (%s) OR (%s) < 0) THEN NULL ELSE SUBSTRING(%s FROM (%s)::INTEGER + 1) END)";
    @Override
    public String toSql() {
    	if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        } else {
        	SqlArgumentDef.SqlType type = args.get(0).getSqlType();
            if (type != SqlArgumentDef.SqlType.Int) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, 
                		SqlArgumentDef.SqlType.Int, type, "1"));
            }
            type = args.get(1).getSqlType();
            if(type != SqlArgumentDef.SqlType.Str){
            	throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, 
            			SqlArgumentDef.SqlType.Str, type, "2"));
            }
            String args2 = args.get(1).toSql();
            String args1 = args.get(0).toSql();
            // The string fills the first and fourth slots and the count fills the other three, so
            // each fragment appears several times in the output.
            return String.format(SQL_ALLBUTFIRST, args2, args1, args1, args2, args1);
        }
    }

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Str;
	}

	@Override
	public String getName() {
		return "allButFirst";
	}

}
