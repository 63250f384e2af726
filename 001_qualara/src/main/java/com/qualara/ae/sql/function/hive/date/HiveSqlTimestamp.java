/*
 * Builds a Hive TIMESTAMP expression from either a date and a time, or from six parts: year,
 * month, day, hour, minute and second. It concatenates the arguments' SQL into one text value,
 * parses it with UNIX_TIMESTAMP and formats it back with FROM_UNIXTIME before the cast.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlTimestamp extends SqlFunctionDef {
	private final String SQL_TIMESTAMP_2 = "CAST(FROM_UNIXTIME(UNIX_TIMESTAMP(CONCAT(%s,' ',%s))) AS TIMESTAMP)";
	private final String SQL_TIMESTAMP_6 = "CAST(FROM_UNIXTIME(UNIX_TIMESTAMP(CONCAT(%s,'-',%s,'-',%s,' ',%s,':',%s,':',%s))) AS TIMESTAMP)";

	/**
	 * Only the argument count selects the branch; no argument types are checked. One or three
	 * arguments throw, and any count other than 1, 2, 3 or 6 returns null.
	 */
	@Override
	public String toSql() {

		// Verify the number of args
		if (args.size() == 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
		} else if (args.size() == 2) {

			// Date, Time
			String date = args.get(0).toSql();
			String time = args.get(1).toSql();
			return String.format(SQL_TIMESTAMP_2, date, time);
		} else if (args.size() == 3) {

			// Three arguments are not supported
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
		} else if (args.size() == 6) {
			String year = args.get(0).toSql();
			String month = args.get(1).toSql();
			String day = args.get(2).toSql();
			String hour = args.get(3).toSql();
			String minute = args.get(4).toSql();
			String second = args.get(5).toSql();
			return String.format(SQL_TIMESTAMP_6, year, month, day, hour, minute, second);
		}
		return null;
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Timestamp;
	}

	@Override
	public String getName() {
		return "timestamp";
	}
}
