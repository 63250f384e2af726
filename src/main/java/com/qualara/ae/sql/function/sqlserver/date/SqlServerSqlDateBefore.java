package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The class defines the global dateBefore function in SPSS analytic server database edition. 
 * 
 * The function is used to check whether the first argument is before the second one (e.g. dateBefore('2012-12-10', '2012-09-03'))
 * Function: dateBefore(date or timestamp, date or timestamp)
 * 
 * @exclude 
 */
public class SqlServerSqlDateBefore extends SqlFunctionDef 
{
	/**
	 * The SQL to cast a date or a timestamp argument.
	 */
	private final String SQL_DATEBEFORE_DATE = "CAST(%s AS date)";
	private final String SQL_DATEBEFORE_TIMESTAMP = "CAST(%s AS datetime2)";
	
	/**
	 * Produces a parenthesised boolean expression "(a < b)". Each side is cast to date or
	 * datetime2 according to its own type.
	 */
	@Override
	public String toSql()
	{
		// Exactly two arguments are required. A null list is treated the same as a wrong count.
		if (args == null || args.size() != 2)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		SqlType type0 = args.get(0).getSqlType();
		// The third message argument, "1" or "2", tells the caller which position held the bad
		// type.
		if (type0 != SqlType.Date && type0 != SqlType.Timestamp)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", type0, "1"));
		
		SqlType type1 = args.get(1).getSqlType();
		if (type1 != SqlType.Date && type1 != SqlType.Timestamp)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", type1, "2"));
			
		StringBuffer sb = new StringBuffer();
		sb.append("(");
		// Each operand is cast independently. Comparing a date with a datetime2 relies on
		// SqlServer's implicit conversion.
		if (type0 == SqlType.Date)
		{
			sb.append(String.format(SQL_DATEBEFORE_DATE, args.get(0).toSql()));
		}
		else
		{
			sb.append(String.format(SQL_DATEBEFORE_TIMESTAMP, args.get(0).toSql()));
		}
		// The comparison is strict, so equal values yield false.
		sb.append(" < ");
		if (type1 == SqlType.Date)
		{
			sb.append(String.format(SQL_DATEBEFORE_DATE, args.get(1).toSql()));
		}
		else
		{
			sb.append(String.format(SQL_DATEBEFORE_TIMESTAMP, args.get(1).toSql()));
		}
		sb.append(")");
		
		return sb.toString();
	}
	
	@Override
	public SqlType getSqlType()
	{
		return SqlType.Bool;
	}
	
	@Override
	public String getName()
	{
		return "dateBefore";
	}
	
}
