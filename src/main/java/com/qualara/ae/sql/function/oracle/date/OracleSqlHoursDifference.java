/*
 * Renders hoursDifference as the fractional-hour gap from the first Time or Timestamp argument to
 * the second. toSql checks the count, then each argument's type, reporting the position of the
 * first bad one, and only then fills the format.
 */
package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class OracleSqlHoursDifference extends SqlFunctionDef {
  
	/**
	 * Six slots alternate second then first argument for hours, minutes and seconds. Minutes are
	 * scaled by about 1/60 and seconds by about 1/3600. From 10:15:00 to 12:45:30 gives 2 + 30/60
	 * + 30/3600, about 2.508. Only clock fields count, so 23:00 to 01:00 gives -22.
	 */
	private static String SQL_HOURSDIFFERENCE = "( TO_NUMBER(TO_CHAR(%s,'HH24')) -  TO_NUMBER(TO_CHAR(%s,'HH24')))+ (( TO_NUMBER(TO_CHAR(%s,'MI')) -  TO_NUMBER(TO_CHAR(%s,'MI'))) * 0.016666666666666667) + (( TO_NUMBER(TO_CHAR(%s,'SS')) -  TO_NUMBER(TO_CHAR(%s,'SS'))) * 0.000277777777777778)";
	private final String SQL_HOURSDIFFERENCE_ROLLOVER =  "24.0  - " + SQL_HOURSDIFFERENCE;
	private final String SQL_HOURSDIFFERENCE_CASE =  "CASE WHEN (%s)" ;
	
	
  @Override
  public String getName() {
    return "hoursDifference";
  }


  @Override
  public SqlType getSqlType() {
    return SqlType.Real;
  }

 
  @Override
  public String toSql() {
    if (args == null || args.size() != 2) {
      // The three-argument rollover form is refused with a message naming that form, not with the
      // generic count error.
      if (args.size() == 3) {
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, 
            "hoursDifference(Time1, Time2, Rollover)", "All Database"));
      } else {
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
      }
    }
    SqlType type0 = args.get(0).getSqlType();
    if (type0 != SqlType.Time && type0 != SqlType.Timestamp) {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", type0, "1"));
    } else {
      SqlType type1 = args.get(1).getSqlType();
      if (type1 != SqlType.Time && type1 != SqlType.Timestamp) {
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", type1, "2"));
      } else {
        String oneArg = args.get(0).toSql();
        String sndArg = args.get(1).toSql();
        return String.format(SQL_HOURSDIFFERENCE, sndArg, oneArg, sndArg, oneArg, sndArg, oneArg);
      }
    }
  }

}
