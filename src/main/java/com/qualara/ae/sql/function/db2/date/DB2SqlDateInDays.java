/*
 * Renders dateInDays as DB2 SQL that counts days from 1970-01-01 by subtracting the two JULIAN_DAY
 * values. toSql requires exactly one Date or Timestamp argument and throws SqlFunctionException
 * otherwise. getSqlType reports Int.
 */
package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * 
 * DateInDays(Date | Timestamp) - This function computes the difference of the
 * source date from 1 Jan 1970, in terms of days.
 */
public class DB2SqlDateInDays extends SqlFunctionDef {
	/**
	 * For 1970-01-31 the two JULIAN_DAY values differ by 30, so the expression yields 30; dates
	 * before 1970 give negative counts.
	 */
	private static String FORMATTER = "(JULIAN_DAY(%s) - JULIAN_DAY(DATE('1970-01-01')))";

	/**
	 * {inheritDoc}
	 */
	@Override
	public String toSql() {
		// A null list or any count other than one fails here, before get(0) is called on it.
		if (this.args == null || this.args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			SqlType type = args.get(0).getSqlType();
			if (type != SqlType.Date && type != SqlType.Timestamp) {
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp",
						type, "1"));
			}

			String arg0 = args.get(0).toSql();

			return String.format(FORMATTER, arg0);
		}

	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public String getName() {
		return "dateInDays";
	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}
	
	}
