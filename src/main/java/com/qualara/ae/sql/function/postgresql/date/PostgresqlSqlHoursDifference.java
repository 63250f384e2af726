/*
 * Builds a PostgreSQL expression for the time from the first argument to the second, measured in
 * hours and typed as Real. Both arguments must be Time or Timestamp, and they are checked in order
 * so the first bad one is reported with its position. Each argument is rendered once. A seconds
 * expression is then picked for each argument's type, and the hour, minute and second differences
 * are combined in one template.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

// This function accepts different input type
// return the second argument - the first argument
public class PostgresqlSqlHoursDifference extends SqlFunctionDef {

    /**
     * Placeholders run second, first, second, first, second-seconds, first-seconds. The minute gap
     * is scaled by 1/60 and the second gap by 1/3600. For example, from 10:15:30 to 12:45:00 gives
     * 2 + 30/60 - 30/3600, about 2.4917. Only the extracted clock fields are subtracted, so the
     * date part of a Timestamp plays no role.
     */
    private final String SQL_HOURSDIFFERENCE =
            "((EXTRACT(HOUR FROM %s) - EXTRACT(HOUR FROM %s)) + CAST((EXTRACT(MINUTE FROM %s) - EXTRACT(MINUTE FROM %s)) * "
                    + "0.016666666666666667 AS DOUBLE PRECISION) + CAST((%s - %s) * 0.000277777777777778"
                    + " AS DOUBLE PRECISION))";

    private final String SQL_SECONDS_TIME = "EXTRACT(SECOND FROM %s)";

    private final String SQL_SECONDS_TIMESTAMP = "TRUNC(EXTRACT(SECOND FROM %s))";

    private final String SQL_HOURSDIFFERENCE_ROLLOVER =
            "24.0  - ((EXTRACT(HOUR FROM %s) - EXTRACT(HOUR FROM %s)) + CAST((EXTRACT(MINUTE FROM %s) - EXTRACT(MINUTE FROM %s)) * "
                    + "0.016666666666666667 AS DOUBLE PRECISION) + CAST((%s - %s) * 0.000277777777777778"
                    + " AS DOUBLE PRECISION))";
    private final String SQL_HOURSDIFFERENCE_CASE = "CASE WHEN (%s)";

    @Override
    public String toSql() {
        // Three arguments are the rollover form, which is refused as not pushable to the database
        // rather than as a wrong count.
        if (args == null || args.size() != 2) {
            if (args.size() == 3) {
                // the rollover variant cannot be pushed back
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, 
                    "hoursDifference(Time1, Time2, Rollover)", "All Database"));
            }
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        } else {
            SqlType type0 = this.args.get(0).getSqlType();
            if (type0 != SqlType.Time && type0 != SqlType.Timestamp) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", type0, "1"));
            }
            SqlType type1 = this.args.get(1).getSqlType();
            if (type1 != SqlType.Time && type1 != SqlType.Timestamp) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", type1, "2"));
            }

            String oneArg = args.get(0).toSql();
            String sndArg = args.get(1).toSql();

            // Time seconds keep their fraction, while Timestamp seconds are truncated to whole
            // seconds before the difference is taken.
            String secondOne = null;
            String secondTwo = null;
            if (type0 == SqlType.Time) {
                secondOne = String.format(SQL_SECONDS_TIME, oneArg);
            } else {
                secondOne = String.format(SQL_SECONDS_TIMESTAMP, oneArg);
            }
            if (type1 == SqlType.Time) {
                secondTwo = String.format(SQL_SECONDS_TIME, sndArg);
            } else {
                secondTwo = String.format(SQL_SECONDS_TIMESTAMP, sndArg);
            }
            
            return String.format(SQL_HOURSDIFFERENCE, sndArg, oneArg, sndArg, oneArg, secondTwo, secondOne);
        }
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }

    @Override
    public String getName() {
        return "hoursDifference";
    }
}
