/*
 * Builds the PostgreSQL text for the last characters of a string. The count is argument 1 and the
 * string is argument 2. toSql checks the argument count and types, renders both arguments and
 * fills a CASE template, and the result type is string.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlEndString extends SqlFunctionDef {

	/**
	 * A negative count gives NULL; otherwise SUBSTRING starts at length minus count plus one, so
	 * 'hello' with 2 starts at 4 and gives 'lo'. A count above the length puts the start below 1,
	 * and SUBSTRING without FOR then returns the whole string.
	 */
	private final String SQL_ENDSTRING = "(CASE WHEN %s < 0 THEN NULL ELSE SUBSTRING(%s FROM CHAR_LENGTH(%s) - (%s)::INTEGER + 1) END)";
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
            String args1 = args.get(0).toSql();
            String args2 = args.get(1).toSql();
            // The count fills the first and last slots and the string fills the two in between.
            return String.format(SQL_ENDSTRING, args1, args2, args2, args1);
        }
    }

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Str;
	}

	@Override
	public String getName() {
		return "endString";
	}
}
