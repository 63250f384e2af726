/*
 * Builds a SQL Server CASE expression that takes the characters from a start position up to an end
 * position. toSql requires three arguments typed Int, Int, Str (start, end, string) and throws
 * SqlFunctionException if the count or any type differs.
 */
package com.qualara.ae.sql.function.sqlserver.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * subStringBetween (start, end, string): Extracts the substring of string, beginning at
 * character position start up to but not including character position end, where the first character in string
 * is at position 0.
 */

public class SqlServerSqlSubStringBetween extends SqlFunctionDef
{
	/**
	 * The result is NULL when start is negative, start is past end, or end exceeds the character
	 * count (byte length over the first character's byte length). Otherwise it returns
	 * SUBSTRING(s, start+1, end - start). For example, start 1 and end 4 give SUBSTRING(s, 2, 3),
	 * the characters at 0-based positions 1 to 3. Equal start and end give length 0.
	 */
	private static final String SQL_SUBSTRINGBETWEEN= "CASE WHEN %s < 0 OR %s>%s OR (%s)>(DATALENGTH(%s) / NULLIF(DATALENGTH(SUBSTRING(%s, 1, 1)),0)) THEN NULL ELSE {fn SUBSTRING(%s, %s+1, %s - (%s))} END";

	public SqlServerSqlSubStringBetween()
	{
		super();
	}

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

		String sqlIndex1 = args.get(0).toSql();
		String sqlIndex2 = args.get(1).toSql();
		String sqlBase = args.get(2).toSql();
		// Slot order follows the template: start, start, end, end, string three times, start, end,
		// start.
		return String.format(SQL_SUBSTRINGBETWEEN,sqlIndex1,sqlIndex1,sqlIndex2,sqlIndex2,sqlBase,sqlBase,sqlBase,sqlIndex1,sqlIndex2,sqlIndex1);
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Str;
	}

	@Override
	public String getName()
	{
		return "subStringBetween";
	}
}
