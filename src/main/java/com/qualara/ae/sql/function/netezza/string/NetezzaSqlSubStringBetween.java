/*
 * Renders subStringBetween(start, end, string) as a Netezza CASE expression over SUBSTR. The start
 * is zero-based and inclusive, and the end is exclusive. toSql requires exactly three arguments
 * typed Int, Int, Str in that order, and throws SqlFunctionException otherwise. A negative start,
 * a start beyond the end, or an end past the string length yields NULL.
 */
package com.qualara.ae.sql.function.netezza.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Netezza SQL function Substring Between
 */
public class NetezzaSqlSubStringBetween extends SqlFunctionDef {
	/**
	 * The length passed to SUBSTR is end - start. For example, start 1 and end 4 on 'abcdef' give
	 * SUBSTR('abcdef', 2, 3) = 'bcd'. Equal start and end give length 0, and end 7 exceeds LENGTH
	 * 6, giving NULL.
	 */
	private static final String SQL_SUBSTRINGBETWEEN = "CASE WHEN %s < 0 OR %s>%s OR (%s)>LENGTH(%s) THEN NULL ELSE SUBSTR(%s, %s+1, %s - (%s)) END";
	
	@Override
	public String toSql() {
		if (args != null && args.size() == 3) {
			
			SqlType start = args.get(0).getSqlType();
			if (start != SqlType.Int)
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, start, "1"));
			SqlType end = args.get(1).getSqlType();
			if (end != SqlType.Int)
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, end,"2"));
			SqlType string = args.get(2).getSqlType();
			if (string != SqlType.Str)
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, string, "3"));
			String startVal = args.get(0).toSql();
			String endVal = args.get(1).toSql();
			String stringVal = args.get(2).toSql();
			// Slot order: start, start, end, end, string, string, start, end, start.
			return String.format(SQL_SUBSTRINGBETWEEN, startVal, startVal, endVal, endVal, stringVal, stringVal, startVal, endVal, startVal);
		}
		// Reached for a null list or any count other than three.
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}

	@Override
	public String getName() {
		return "subStringBetween";
	}
}
