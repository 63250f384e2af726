/*
 * Translates isoYwdWeek into Netezza SQL as EXTRACT(WEEK FROM ...) over a single Date or Timestamp
 * argument, reported as an integer. Each call first logs an INFO message, then checks the argument
 * count and type, throwing SqlFunctionException for anything else.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.db2.date.DB2SqlIsoYwdWeek;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This class is to implement the isoYwdWeek clementine function in Netezza SQL.
 *
 */
public class NetezzaSqlIsoYwdWeek extends SqlFunctionDef {
	private static String FORMATTER = " EXTRACT(WEEK FROM  %s) ";
	private static final Logger log = Logger
			.getLogger(DB2SqlIsoYwdWeek.class);

	@Override
	public String toSql() {
		if (log.isEnabledFor(Level.INFO)) {
			log.info("get ISO week of year in YWD calendar from date or"
					+ " timestamp");
		}
		// A null list or any count other than one is rejected before the type is read, so get(0)
		// below is reached only with exactly one argument.
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		// Check argument type
		SqlType sqlType = args.get(0).getSqlType();
		// Time, string and numeric arguments fail here, and the error names argument position 1.
		if ((sqlType != SqlType.Date) && (sqlType != SqlType.Timestamp)) {
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp",
					sqlType, "1"));
		}
		return String.format(FORMATTER, args.get(0).toSql());
	}

	@Override
	public String getName() {
		return "isoYwdWeek";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}
}
