/*
 * Renders the date function as Oracle SQL in a form chosen by the argument count. One Timestamp
 * argument is cut to midnight with TRUNC. Three year, month and day arguments are joined into a
 * 'YYYY-MM-DD' string and parsed by TO_TIMESTAMP. Any other count raises INVALID_ARG_NUMBER, and
 * getSqlType reports Date for both forms.
 */
package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class OracleSqlDate extends SqlFunctionDef
{
	// Usage: date(Y, M, D) - constructs a date from numerical values for year(yyyy), month, and day. Year, month, and day numbers must be valid input according to the source type. 
	
	private final String SQL_DATE_TIMESTEMP = " TRUNC(%s)";
	/**
	 * Year, month and day each fill two slots, once in the null test and once in the
	 * concatenation, so a NULL part yields NULL before reaching TO_TIMESTAMP. Columns y, m, d give
	 * CASE WHEN (y IS NULL or m IS NULL or d IS NULL) THEN NULL ELSE (TO_TIMESTAMP(y || '-' || m
	 * || '-' || d,'YYYY-MM-DD')) END.
	 */
	private final String SQL_DATE_YEAR_MONTH_DAY = "CASE WHEN (%s IS NULL or  %s IS NULL or %s IS NULL  ) THEN NULL ELSE (TO_TIMESTAMP(%s || '-' ||  %s || '-' || %s,'YYYY-MM-DD') ) END ";
	

	@Override
    public String getName()
    {
    	return "date";
    }
    @Override
    public SqlType getSqlType() {
          return SqlType.Date;
    }
	  
    @Override
    public String toSql() {
      if (args.size() == 1) {
        if (args.get(0).getSqlType() == SqlType.Int || args.get(0).getSqlType() == SqlType.Real || args.get(0).getSqlType() == SqlType.Num) {
          throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
        } else if (args.get(0).getSqlType() == SqlType.Timestamp) {
          return String.format(SQL_DATE_TIMESTEMP, args.get(0).toSql());
        } else {
          // A single Str, Date or Time argument also ends here.
          throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
        }
      } else if (args.size() == 3) {
        // Only the case where all three are Str is refused. A mix such as Str, Int, Int still goes
        // on to the string build.
        if (args.get(0).getSqlType() == SqlType.Str && args.get(1).getSqlType() == SqlType.Str && args.get(2).getSqlType() == SqlType.Str) {
          throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
        } else {
          String year = args.get(0).toSql();
          String month = args.get(1).toSql();
          String day = args.get(2).toSql();

          return String.format(SQL_DATE_YEAR_MONTH_DAY, year, month, day, year, month, day);
        } 
      } else {
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
      }
    }
	
}
