/*
 * Renders isoYwdYear as MySQL DATE_FORMAT with the %x specifier, the year that owns the
 * Monday-based week of the date. It first checks for exactly one Date or Timestamp argument, and
 * any other input throws a SqlFunctionException.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class MysqlSqlIsoYwdYear extends SqlFunctionDef {

	/**
	 * String.format turns the doubled percent sign into one, so the SQL carries '%x'; near a year
	 * boundary this year can differ from the calendar year.
	 */
	private static String FORMATTER = " DATE_FORMAT(%s,'%%x') ";
	protected static final Logger log = Logger.getLogger(MysqlSqlIsoYwdYear.class);

	@Override
	public String toSql() {
		if(log.isEnabledFor(Level.INFO)) {
			log.info("get ISO YWD Year from date or timestamp");
		}
		if(args != null && args.size()==1) {
			SqlArgumentDef.SqlType argType = args.get(0).getSqlType();
			if(argType != SqlType.Date && argType != SqlType.Timestamp) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", argType,"1"));
			}
			String value0 = args.get(0).toSql();
			return String.format(FORMATTER, value0);
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}

	@Override
	public String getName() {
		return "isoYwdYear";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

}
