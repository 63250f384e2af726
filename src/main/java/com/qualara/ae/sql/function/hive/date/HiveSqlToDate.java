/*
 * Translates a to_date call into a Hive DATE expression, choosing by the first argument's SqlType.
 * A Date is returned as is and a Timestamp or Time is cast. Four Str arguments parse the text with
 * a fallback format.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * to_date(x)
 */
public class HiveSqlToDate extends SqlFunctionDef {

    protected static final Logger log = LogManager.getLogger(HiveSqlToDate.class);

	private static String TIMESTAMP_TO_DATE = "CAST(%s AS DATE)";

	/**
	 * The first argument's SQL is placed three times. It is parsed with the input format, and when
	 * that parse yields NULL it is parsed with the date format passed as the third argument
	 * instead.
	 */
	private static String STRING_TO_DATE = "CAST(FROM_UNIXTIME(CASE WHEN ISNOTNULL(UNIX_TIMESTAMP(%s,%s)) THEN UNIX_TIMESTAMP(%s,%s)"
			+ " ELSE UNIX_TIMESTAMP(%s,%s) END, 'yyyy-MM-dd') AS DATE)";

	// to_date(Date/Timestamp/Time)
	// to_date(String, inputFormat, sqlDateFormat, sqlTimestampFormat)
	@Override
	public String toSql() {
		if (args != null && args.size() >= 1) {
			// to_date(Date)
			if (args.get(0).getSqlType() == SqlType.Date) {
				return args.get(0).toSql();
			}
			// to_date(Timestamp/Time)
			else if (args.get(0).getSqlType() == SqlType.Timestamp || args.get(0).getSqlType() == SqlType.Time) {
				return String.format(TIMESTAMP_TO_DATE, args.get(0).toSql());
			}
			// to_date(String/DateTime)
			else if (args.size() == 4 && args.get(0).getSqlType() == SqlType.Str 
					&& args.get(1).getSqlType() == SqlType.Str
					&& args.get(2).getSqlType() == SqlType.Str 
					&& args.get(3).getSqlType() == SqlType.Str) {
				return String.format(STRING_TO_DATE, args.get(0).toSql(), args.get(1).toSql(),
						args.get(0).toSql(), args.get(1).toSql(),
						args.get(0).toSql(), args.get(2).toSql());
			}
		}
		// Any other shape ends here, including a null or empty args list and a Str call without
		// exactly four Str arguments.
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
	}

	public SqlType getSqlType() {
		return SqlType.Date;
	}

	public String getName() {
		return "toDate";
	}
}
