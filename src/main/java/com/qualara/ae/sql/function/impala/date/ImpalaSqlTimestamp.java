/*
 * Overrides the Hive timestamp translation with the same argument-count rules but Impala
 * templates. Each part is cast to STRING before CONCAT, and the parsed value is returned by
 * FROM_UNIXTIME without a further CAST.
 */
package com.qualara.ae.sql.function.impala.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.hive.date.HiveSqlTimestamp;
import com.qualara.utilities.i18n.LocMsg;

public class ImpalaSqlTimestamp extends HiveSqlTimestamp {

    /**
     * These fields are separate from the private fields of the same names in HiveSqlTimestamp, so
     * only this class's toSql reads them.
     */
    private final String SQL_TIMESTAMP_2 = "FROM_UNIXTIME(UNIX_TIMESTAMP(CONCAT(CAST(%s AS STRING),"
            + "' ',CAST(%s AS STRING))))";

    /**
     * The six parts join as 'year-month-day hour:minute:second', which UNIX_TIMESTAMP parses with
     * its default pattern before FROM_UNIXTIME formats it again.
     */
    private final String SQL_TIMESTAMP_6 = "FROM_UNIXTIME(UNIX_TIMESTAMP(CONCAT(CAST(%s AS STRING),"
            + "'-',CAST(%s AS STRING),'-',CAST(%s AS STRING),' ',CAST(%s AS STRING),':',CAST(%s AS STRING),"
            + "':',CAST(%s AS STRING))))";

    @Override
    public String toSql() {
       
        // Verify the number of args
        if (args.size() == 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
        } else if (args.size() == 2) {

            // Date, Time
            String date = args.get(0).toSql();
            String time = args.get(1).toSql();
            return String.format(SQL_TIMESTAMP_2, date, time);
        } else if (args.size() == 3) {

            // Three arguments are not supported
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
        } else if (args.size() == 6) {
            
            String year = args.get(0).toSql();
            String month = args.get(1).toSql();
            String day = args.get(2).toSql();
            String hour = args.get(3).toSql();
            String minute = args.get(4).toSql();
            String second = args.get(5).toSql();

            return String.format(SQL_TIMESTAMP_6, year, month, day, hour, minute, second);
        }
        // Counts other than 1, 2, 3 and 6 fall through to null rather than throwing.
        return null;
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Timestamp;
    }

    @Override
    public String getName() {
        return "timestamp";
    }
}
