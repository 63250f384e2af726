/*
 * Builds the PostgreSQL text for a string with its last characters removed. The count is argument
 * 1 and the string is argument 2. toSql checks the argument count and types, renders both
 * arguments and fills a CASE template, and the result type is string.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlAllButLast extends SqlFunctionDef {
	/**
	 * Yields NULL for a negative count or one larger than the length; otherwise it keeps the first
	 * length-minus-count characters, so 'hello' with 2 keeps 3 characters, 'hel', and with 5 gives
	 * ''.
	 */
	private final String SQL_ALLBUTLAST = "(CASE WHEN (CHAR_LENGTH(%s) < (%s) OR (%s) < 0) THEN NULL ELSE SUBSTRING(%s FROM 1 FOR CHAR_LENGTH(%s) - (%s)::INTEGER) END)";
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
            // The string fills the first, fourth and fifth slots and the count fills the rest,
            // matching the order in which the template uses them.
            return String.format(SQL_ALLBUTLAST, args2, args1, args1, args2, args2, args1);
        }
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Str;
	}

	@Override
	public String getName() {
		return "allButLast";
	}
}
