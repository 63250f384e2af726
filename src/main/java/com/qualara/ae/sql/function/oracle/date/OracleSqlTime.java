/*
 * Builds the Oracle SQL for time(h, m, s), which turns three numeric-valued arguments into a
 * TIMESTAMP carrying only a clock time. toSql accepts only the three-argument form. Every
 * single-argument form throws, with a message chosen by the argument's type. Three string
 * arguments are rejected, and any other argument count is an invalid-number error.
 */
package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Oracle function to create a time object from constant parameter values.
 */
public class OracleSqlTime extends SqlFunctionDef {

    /** Sql-Format String. */
    private final String SQL_TIME_HMS = "(CASE WHEN (%s IS NULL or  %s IS NULL or %s IS NULL  ) THEN NULL ELSE (TO_TIMESTAMP((TO_CHAR(%s,'00') ||':' || TO_CHAR(%s,'00') || ':' || TO_CHAR(%s,'00.000')),'HH24:MI:SSXFF')) END)";

    @Override
    public String toSql() {

        String str = null;

        // A single argument never produces SQL. Int, Real or Num raise COULD_NOT_SUPPORT_NUMBER,
        // Timestamp raises the pushback message naming Oracle, and any other type raises
        // INVALID_ARG_TYPES.
        if (args.size() == 1) {
            if (args.get(0).getSqlType() == SqlArgumentDef.SqlType.Int || args.get(0).getSqlType() == SqlArgumentDef.SqlType.Real
                    || args.get(0).getSqlType() == SqlArgumentDef.SqlType.Num) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
            }
            else if (args.get(0).getSqlType() == SqlArgumentDef.SqlType.Timestamp) {
                throw new SqlFunctionException(
                        new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "time(timestamp)", "Oracle"));
            }
            else {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
            }
        }
        else if (args.size() == 3) {

            // Only the case where all three arguments are Str is refused. A mix such as one Str
            // and two Int passes through to the format.
            if ((args.get(0).getSqlType() == SqlArgumentDef.SqlType.Str) && (args.get(1).getSqlType() == SqlArgumentDef.SqlType.Str)
                    && (args.get(2).getSqlType() == SqlArgumentDef.SqlType.Str)) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
            }

            // Each argument's toSql is called twice: once for the NULL guard and once for the
            // value. Hour and minute are formatted with '00', so 9 becomes 09, and seconds with
            // '00.000', keeping three decimals, before TO_TIMESTAMP parses the result with
            // HH24:MI:SSXFF. If any argument is NULL, the whole result is NULL.
            str = String.format(SQL_TIME_HMS, args.get(0).toSql(), args.get(1).toSql(), args.get(2).toSql(),
                    args.get(0).toSql(), args.get(1).toSql(), args.get(2).toSql());
        }
        else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        return str;
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Time;
    }

    @Override
    public String getName() {
        return "time";
    }

}
