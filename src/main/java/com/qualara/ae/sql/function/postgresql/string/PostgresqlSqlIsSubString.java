/*
 * Builds a PostgreSQL expression giving the zero-based index of the first string inside another,
 * or -1 when it is absent. With two arguments the search covers the whole second string. With
 * three, argument 2 is a start index and argument 3 is the searched string. toSql picks the
 * template by argument count, checks each argument type, renders the arguments and fills the
 * template, and getSqlType reports Int.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlIsSubString extends SqlFunctionDef {
	/**
	 * POSITION is one-based and returns 0 when nothing is found, so subtracting 1 gives zero-based
	 * indexes and -1 for no match: 'll' in 'hello' gives 3 - 1 = 2.
	 */
	private final String SQL_ISSUBSTRING = "POSITION(%s IN %s) - 1";
	/**
	 * Searches only the part after the start index and shifts a hit back by that index: 'l' from 3
	 * in 'hello' searches 'lo', finds position 1 and gives 1 - 1 + 3 = 3. A miss gives -1 through
	 * the explicit zero test.
	 */
	private final String SQL_ISSUBSTRING_NUM = "CASE WHEN POSITION(%s IN SUBSTRING(%s FROM (%s)::INTEGER + 1)) = 0 THEN -1 ELSE POSITION(%s IN SUBSTRING(%s FROM (%s)::INTEGER + 1)) - 1 + (%s) END";
	@Override
	public String toSql() {
		// A null list and any count other than two or three both throw the argument-number error.
		if (args == null) {
        	throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        } else if (args.size() == 2){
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
        	return String.format(SQL_ISSUBSTRING, args.get(0).toSql(), args.get(1).toSql());
        } else if (args.size() == 3) {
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
            type = args.get(2).getSqlType();
            if(type != SqlArgumentDef.SqlType.Str){
            	throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, 
            			SqlArgumentDef.SqlType.Str, type, "3"));
            }
            String args1 = args.get(0).toSql();
            String args2 = args.get(1).toSql();
            String args3 = args.get(2).toSql();
            // The searched-for string fills slots one and four, the searched string fills slots
            // two and five, and the start index fills the remaining three.
            return String.format(SQL_ISSUBSTRING_NUM, args1, args3, args2, args1, args3, args2, args2);
        } else {
        	throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
	}
	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "isSubString";
	}
}
