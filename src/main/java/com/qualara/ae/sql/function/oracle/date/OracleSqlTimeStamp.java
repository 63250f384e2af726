package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

/**
 * Oracle function to create a timestamp from constant parameter values.
 */
public class OracleSqlTimeStamp extends SqlFunctionDef {

	/** Sql-Format String. */
	private final String SQL_TIMESTAMP_YMDHMS = "CASE WHEN (%s IS NULL or  %s IS NULL or %s IS NULL  or %s IS NULL or  %s IS NULL or %s IS NULL ) THEN NULL ELSE (TO_TIMESTAMP(%s || '-' ||  %s || '-' || %s || ' ' || %s || ':' || %s || ':' || TRUNC(%s,0) || '.' ||LPAD(LEAST(ROUND((%s -TRUNC(%s,0))*1000),999),3,'0'),'YYYY-MM-DD HH24:MI:SS.FF3') ) END";
	
	@Override
	public String toSql() {

		List<SqlArgumentDef> args = this.args;

		// Arities one to three always throw. Only six arguments produce SQL.
		if (args.size() == 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
		}
		else if (args.size() == 2) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
		}
		else if (args.size() == 3) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
		}
		else if (args.size() == 6) {

			String arg1 = args.get(0).toSql();
			String arg2 = args.get(1).toSql();
			String arg3 = args.get(2).toSql();
			String arg4 = args.get(3).toSql();
			String arg5 = args.get(4).toSql();
			String arg6 = args.get(5).toSql();

			// The argument order is year, month, day, hour, minute, second. arg6 is used four
			// times in all: in the NULL check and three times in the seconds expression.
			return String.format(SQL_TIMESTAMP_YMDHMS, arg1,
					arg2, arg3, arg4, arg5, arg6, arg1,
					arg2, arg3, arg4, arg5, arg6, arg6, arg6);		
		}

		// Four, five or more than six arguments return null rather than throwing.
		return null;
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Timestamp;
	}

	@Override
	public String getName() {
		return "timestamp";
	} 
	
}
