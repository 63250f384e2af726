/*
 * Renders the isoYwdWeek function as a MySQL WEEKOFYEAR call on one Date or Timestamp argument.
 * Any other argument count or type raises a SqlFunctionException before any SQL is built.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MysqlSqlIsoYwdWeek extends SqlFunctionDef {

    private  static String FORMATTER = " WEEKOFYEAR(%s)"; //ISO, not SUNDAYMONTH, which is default
    private static final Logger log = LogManager.getLogger(MysqlSqlIsoYwdWeek.class);

    @Override
    public String toSql() {
        if (log.isEnabled(Level.INFO)) {
            log.info("get ISO week of year from date or timestamp");
        }

        // A null list and a list of zero or of two or more arguments are rejected alike, so
        // args.get(0) below is only reached with exactly one argument.
        if (args == null || args.size() != 1){
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        SqlArgumentDef.SqlType argType = args.get(0).getSqlType();
        if (argType != SqlArgumentDef.SqlType.Date && argType != SqlArgumentDef.SqlType.Timestamp) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp",
                    argType, "1"));
        }
        // The argument renders its own SQL, which goes into the template; for 2021-01-01 MySQL
        // returns 53, since that day falls in the last ISO week of 2020.
        return String.format(FORMATTER,args.get(0).toSql());
    }

    @Override
    public String getName() {
        return "isoYwdWeek";
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Int;
    }

}
