/*
 * Renders the date function as MySQL SQL. It picks a template from the argument count and the
 * arguments' SQL types, fills it with each argument's own SQL, and reports the result as Date.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlDate extends SqlFunctionDef {

	private final String SQL_DATE_TIMESTAMP = "DATE(%s)";
	/**
	 * Joins year, month and day with commas and parses them with the matching pattern;
	 * String.format turns each doubled percent sign into one.
	 */
	private final String SQL_DATE_YEAR_MONTH_DAY = "STR_TO_DATE(concat( cast(%s as char),',', cast(%s as char), ',', cast(%s as char) ), '%%Y,%%m,%%d')";
	private final String SQL_DATE_STRING_FORMAT_LOCALE = "STR_TO_DATE(%s,%s)";
	/**
	 * FROM_UNIXTIME treats the number as seconds since the Unix epoch.
	 */
	private final String SQL_DATE_NUMBER = "FROM_UNIXTIME(%s)";


	@Override
	public String toSql() {
		if(args.size() == 1) {
			if (args.get(0).getSqlType() == SqlArgumentDef.SqlType.Timestamp) {
				return String.format(SQL_DATE_TIMESTAMP, args.get(0).toSql());
			} else if(args.get(0).getSqlType() == SqlArgumentDef.SqlType.Num) {
				return String.format(SQL_DATE_NUMBER, args.get(0).toSql());
			}
		} else if(args.size() == 3) {
			if(args.get(0).getSqlType() == SqlArgumentDef.SqlType.Str && args.get(1).getSqlType() == SqlArgumentDef.SqlType.Str && args.get(2).getSqlType() == SqlArgumentDef.SqlType.Str) {
				// the third (locale) argument is not used
				return String.format(SQL_DATE_STRING_FORMAT_LOCALE,args.get(0).toSql(),args.get(1).toSql());
			} else if(args.get(0).getSqlType() == SqlArgumentDef.SqlType.Int && args.get(1).getSqlType() == SqlArgumentDef.SqlType.Int && args.get(2).getSqlType() == SqlArgumentDef.SqlType.Int) {
				return String.format(SQL_DATE_YEAR_MONTH_DAY,args.get(0).toSql(),args.get(1).toSql(),args.get(2).toSql());
			}
		} else {
			// Counts other than one or three get an argument-count error instead.
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE_NUMBER));
		}
		// One argument of a type other than Timestamp or Num, or three arguments of mixed types,
		// skips every return and reaches this pushback error.
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,"Date","Mysql"));
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Date;
	}

	@Override
	public String getName() {
		return "date";
	}
}
