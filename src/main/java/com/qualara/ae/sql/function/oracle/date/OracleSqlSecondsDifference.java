/*
 * Builds the Oracle SQL for secondsDifference from two Time or Timestamp arguments. Both argument
 * types are checked before either argument is rendered. One expression then subtracts the first
 * argument's hour, minute and second fields from the second's, ignoring any date part. A
 * three-argument call, and any other count besides two, raise SqlFunctionException, and the result
 * is reported as Real.
 */
package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Oracle Seconds difference between two time values.
 */
public class OracleSqlSecondsDifference extends SqlFunctionDef {

    /**
     * The expression is the hours difference times 3600, plus the minutes difference times 60,
     * plus the seconds difference. For example, 10:15:00 to 11:45:30 gives 3600 + 1800 + 30 =
     * 5430. If the second time is earlier, the result is negative.
     */
    private static String SQL_SECONDSDIFFERENCE = "(TO_NUMBER(TO_CHAR(%s,'HH24')) -  TO_NUMBER(TO_CHAR(%s,'HH24'))) * 3600 + ( TO_NUMBER(TO_CHAR(%s,'MI')) -  TO_NUMBER(TO_CHAR(%s,'MI'))) * 60 +( TO_NUMBER(TO_CHAR(%s,'SS')) -  TO_NUMBER(TO_CHAR(%s,'SS')))";
    private final String SQL_SECONDSDIFFERENCE_ROLLOVER = "24 * 60 * 60 - " + SQL_SECONDSDIFFERENCE;

    private final String SQL_SECONDSDIFFERENCE_CASE = "CASE WHEN (%s)";

    @Override
    public String toSql() {

        if (args != null && args.size() == 2) {

            // The first argument is validated fully before the second is looked at, so the error
            // message names position 1 or 2 for the first bad argument.
            SqlArgumentDef.SqlType argType = args.get(0).getSqlType();

            if (argType != SqlArgumentDef.SqlType.Time && argType != SqlArgumentDef.SqlType.Timestamp) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp",
                        argType, "1"));
            }

            argType = args.get(1).getSqlType();

            if (argType != SqlArgumentDef.SqlType.Time && argType != SqlArgumentDef.SqlType.Timestamp) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp",
                        argType, "2"));
            }

            String arg1 = args.get(0).toSql();
            String arg2 = args.get(1).toSql();

            // The arguments alternate arg2 then arg1 across the six placeholders, so the result is
            // always second minus first.
            return String.format(SQL_SECONDSDIFFERENCE, arg2, arg1, arg2, arg1, arg2, arg1);

        } else if (args.size() == 3) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,
                    "secondsDifference(Time1, Time2, Rollover)", "All Database"));

        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Real;
    }

    @Override
    public String getName() {
        return "secondsDifference";
    }
}
