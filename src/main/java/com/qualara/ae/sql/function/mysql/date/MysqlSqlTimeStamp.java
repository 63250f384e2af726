/*
 * Renders a MySQL timestamp from a date argument and a time argument as timestamp(date,time). The
 * one-, three- and six-argument forms are each refused with SqlFunctionException and their own
 * localized message.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

public class MysqlSqlTimeStamp extends SqlFunctionDef {

	private final String SQL_TIMESTAMP_DT = " timestamp(%s,%s)";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;

		if (args.size() == 1) {
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
		} else if (args.size() == 2) {
			String date;
			String time;

			// The first argument is the date part and the second the time part; each is rendered
			// to SQL before formatting.
			date = args.get(0).toSql();
			time = args.get(1).toSql();

			return String.format(SQL_TIMESTAMP_DT, date, time);
		} else if (args.size() == 3) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
		} else if (args.size() == 6) {
			// The message receives the unsupported six-part signature and the database name as its
			// parameters.
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,
					new Object[] { "timestamp(Year, Month, Day, Hour, Minute,Second)", "MySql" }));
		} else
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
