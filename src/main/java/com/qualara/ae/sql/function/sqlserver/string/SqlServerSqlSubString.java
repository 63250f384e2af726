/*
 * Builds a SQL Server CASE expression that performs a 0-based substring with range checks. toSql
 * first requires three arguments typed Int, Int, Str (start, length, string) and throws
 * SqlFunctionException on a wrong count or type.
 */
package com.qualara.ae.sql.function.sqlserver.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * String Function "substring": Extracts the substring of string, beginning at character position start for
 * length characters, where the first character in string is at position 0
 * 
 */
public class SqlServerSqlSubString extends SqlFunctionDef
{
	/**
	 * The result is NULL if start or length is negative, or if start + length exceeds the
	 * character count. That count is DATALENGTH of the string divided by DATALENGTH of its first
	 * character. Otherwise SUBSTRING gets start+1 because SQL counts from 1: start 2, length 3 on
	 * a 5-character string passes 5 > 5 as false and returns SUBSTRING(s, 3, 3).
	 */
	private static final String SQL_SUBSTRING = "CASE WHEN %s < 0 OR %s < 0 OR (%s + %s)> (DATALENGTH(%s) / NULLIF(DATALENGTH(SUBSTRING(%s, 1, 1)),0)) THEN NULL ELSE {fn SUBSTRING(%s, %s+1, %s)} END";

	@Override
	public String toSql()
	{
		if(args == null || args.size() != 3)
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}

		SqlType type = args.get(0).getSqlType();
		if(type != SqlType.Int)
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
					SqlType.Int,type,"1"));
		}
		
		type = args.get(1).getSqlType();
		if(type != SqlType.Int)
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
					SqlType.Int,type,"2"));
		}
		type = args.get(2).getSqlType();

		if(type != SqlType.Str)
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
					SqlType.Str,type,"3"));
		}

		String index = args.get(0).toSql();
		String lengthstring = args.get(1).toSql();
		String str=args.get(2).toSql();
		// Each argument's SQL text is pasted in several times, so each expression appears
		// repeatedly in the output.
		return String.format(SQL_SUBSTRING,index,lengthstring,index,lengthstring,str,str,str,index,lengthstring);
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Str;
	}

	@Override
	public String getName()
	{
		return "subString";
	}
}
