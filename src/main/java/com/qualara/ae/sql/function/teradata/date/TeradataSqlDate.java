/*
 * Translates the date function into Teradata SQL, but only one call shape produces output. That
 * shape is a single Timestamp argument, which is converted to DATE with a fixed 'YYYY-MM-DD'
 * format. Every other shape throws, and each case carries its own message explaining why the call
 * cannot be translated.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlDate extends SqlFunctionDef {

	private final String SQL_DATE_YEAR_MONTH_DAY = "DATE "+ "%s-%s-%s";
	private final String SQL_DATE_TIMESTEMP = "(%s (DATE, FORMAT 'YYYY-MM-DD'))";
	@Override
	public String toSql() {
		if (args.size() == 1) {
			// Numeric arguments get a dedicated message. Any other type that is not Timestamp,
			// including Str and Date, falls through to the generic invalid-types error.
			if (args.get(0).getSqlType() == SqlType.Int || args.get(0).getSqlType() == SqlType.Real || args.get(0).getSqlType() == SqlType.Num ) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
			}else if(args.get(0).getSqlType() == SqlType.Timestamp){
				return String.format(SQL_DATE_TIMESTEMP,args.get(0).toSql());
			}else {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
			}
		} else if (args.size() == 3) {
			// Three arguments always throw. The message only differs by whether all three are Str.
			if (args.get(0).getSqlType() != SqlType.Str ||args.get(1).getSqlType() != SqlType.Str||args.get(2).getSqlType() != SqlType.Str) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "Date(year, month, day)", "Teradata"));
			}else {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
			}
		}	 else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Date;
	}

	@Override
	public String getName() {
		return "date";
	}

}
