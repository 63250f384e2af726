/*
 * Renders the isoYwdWeek function for Netezza as EXTRACT(WEEK FROM ...) on one Date or Timestamp
 * argument and reports an Int result. It checks the argument list the same way as the MySQL week
 * and year renderers.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.db2.date.DB2SqlIsoYwdWeek;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NetezzaSqlIsoYwdWeek extends SqlFunctionDef {

    private  static String FORMATTER = " EXTRACT(WEEK FROM  %s) ";
    private static final Logger log = LogManager.getLogger(DB2SqlIsoYwdWeek.class);

    @Override
    public String toSql() {
        if (log.isEnabled(Level.INFO)) {
            log.info("get ISO week of year in YWD calendar from date or timestamp");
        }

        if (args == null || args.size() != 1){
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        SqlArgumentDef.SqlType argType = args.get(0).getSqlType();
        // Only Date and Timestamp pass; any other type is reported with the expected types, the
        // actual type and position 1.
        if (argType != SqlArgumentDef.SqlType.Date && argType != SqlArgumentDef.SqlType.Timestamp) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp",
                    argType, "1"));
        }
        // The template's leading and trailing spaces stay in the output, so it can be joined into
        // a larger statement without added separators.
        return String.format(FORMATTER,args.get(0).toSql());
    }

    @Override
    public String getName() {
        // This is the same name the MySQL week class returns, so one logical function maps to each
        // dialect's SQL.
        return "isoYwdWeek";
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Int;
    }

}
