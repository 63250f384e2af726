/*
 * Builds the PostgreSQL text that reads one character of a string at a zero-based index. The
 * string is argument 1 and the index is argument 2. toSql checks the argument count and types,
 * renders both arguments and fills a CASE template, and the result type is Chr.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlCharAt extends SqlFunctionDef {

	/**
	 * Yields NULL when the index is negative or not below the length; otherwise SUBSTRING takes
	 * one character starting at index plus one, so 'hello' at 1 gives 'e' and at 5 gives NULL.
	 */
	private final String SQL_CHARAT = "(CASE WHEN ((%s) < 0 OR CHAR_LENGTH(%s) <= (%s)) THEN NULL ELSE SUBSTRING(%s FROM (%s)::INTEGER + 1 FOR 1) END)";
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
            if(type != SqlArgumentDef.SqlType.Int){
            	throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, 
            			SqlArgumentDef.SqlType.Int, type, "2"));
            }
            String args1 = args.get(0).toSql();
            String args2 = args.get(1).toSql();
            // The index fills the first, third and fifth slots and the string fills the other two.
            return String.format(SQL_CHARAT, args2, args1, args2, args1, args2);
        }
    }

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Chr;
	}

	@Override
	public String getName() {
		return "charAt";
	}
}
