/*
 * Translates timestamp into a Hive expression that concatenates the argument SQL into timestamp
 * text, parses it with UNIX_TIMESTAMP and turns the seconds back into a timestamp with
 * FROM_UNIXTIME. The number of arguments selects the form. With two arguments they are joined as
 * date and time, and with six they are joined as year, month, day, hour, minute and second. One or
 * three arguments raise SqlFunctionException, and any other count returns null.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

public class HiveSqlTimestamp extends SqlFunctionDef{

    private final String SQL_TIMESTAMP_2 = "FROM_UNIXTIME(UNIX_TIMESTAMP(CONCAT(%s,' ',%s)))";

    /**
     * The six parts become text shaped like year-month-day hour:minute:second. For example, 2020,
     * 1, 5, 7, 8, 9 yields '2020-1-5 7:8:9'.
     */
    private final String SQL_TIMESTAMP_6 = "FROM_UNIXTIME(UNIX_TIMESTAMP(CONCAT(%s,'-',%s,'-',%s,' ',%s,':',%s,':',%s)))";
    @Override
    public String toSql() {
        List<SqlArgumentDef> args = this.args;
        String date;
        String time;
        String year, month, day;
        String hour, min, sec;
        if (args.size() == 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
        } else if (args.size() == 2) {
            date = args.get(0).toSql();
            time = args.get(1).toSql();
            return String.format(SQL_TIMESTAMP_2, date, time);
        } else if (args.size() == 3) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
        } else if (args.size() == 6) {
            year = args.get(0).toSql();
            month = args.get(1).toSql();
            day = args.get(2).toSql();
            hour = args.get(3).toSql();
            min = args.get(4).toSql();
            sec = args.get(5).toSql();
            return String.format(SQL_TIMESTAMP_6, year, month, day, hour, min, sec);
        }
        // Argument counts of 0, 4, 5 or more than 6 reach this line and produce null instead of an
        // exception.
        return null;
    }

    @Override
    public  SqlArgumentDef.SqlType getSqlType(){
        return SqlArgumentDef.SqlType.Timestamp;
    }

    @Override
    public String getName() {
        return "timestamp";
    }
}
