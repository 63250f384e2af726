/*
 * Emits DB2 WEEK_ISO SQL for isoYwdWeek, giving the ISO week number of one Date or Timestamp
 * argument. toSql logs at INFO and checks the argument count. It then checks the type and formats
 * the argument's SQL into the template. Wrong counts or types throw SqlFunctionException, and the
 * result type is Int.
 */
package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Get week number from the ISO year for pushing down to DB2.
 *
 */
public class DB2SqlIsoYwdWeek extends SqlFunctionDef {
	/**
	 * log.
	 */
	private static final Logger log = Logger.getLogger(DB2SqlIsoYwdWeek.class);

	/**
	 * formatter for one date or timestamp arg.
	 */
	private static String FORMATTER = " WEEK_ISO(%s) ";

	/**
	 * {inheritDoc}
	 * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
	 */
	@Override
	public String toSql() {
		// The level check avoids the log call entirely when INFO is disabled, and the message is
		// written on every toSql call when it is enabled.
		if (log.isEnabledFor(Level.INFO)) {
			log.info("get ISO week of year from date or timestamp");
		}

		// A null or wrongly sized argument list is rejected before any element is read.
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			SqlType type = args.get(0).getSqlType();
			if (type != SqlType.Date && type != SqlType.Timestamp) {
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp",
						type, "1"));
			}

			// The template keeps its surrounding spaces, so a column d yields " WEEK_ISO(d) ".
			return String.format(FORMATTER, args.get(0).toSql());
		}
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
