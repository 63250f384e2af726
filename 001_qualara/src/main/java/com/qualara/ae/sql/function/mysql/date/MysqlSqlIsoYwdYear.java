/*
 * Renders the isoYwdYear function as a MySQL DATE_FORMAT expression that gives the ISO
 * week-numbering year of one Date or Timestamp argument. It applies the same count and type checks
 * as the week function.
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

public class
MysqlSqlIsoYwdYear extends SqlFunctionDef {

    /**
     * The doubled percent sign comes out of String.format as a single one, giving the MySQL
     * specifier %x; for 2021-01-01 it yields 2020, the year that owns that day's ISO week.
     */
    private static String FORMATTER = " DATE_FORMAT(%s,'%%x') ";
    protected static final Logger log = LogManager.getLogger(MysqlSqlIsoYwdYear.class);

    @Override
    public String toSql() {

        if (log.isEnabled(Level.INFO)) {
            log.info("get ISO YWD Year from date or timestamp");
        }

        if (args == null || args.size() != 1){
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        SqlArgumentDef.SqlType argType = args.get(0).getSqlType();
        if (argType != SqlArgumentDef.SqlType.Date && argType != SqlArgumentDef.SqlType.Timestamp) {
            // The message carries the accepted types, the actual type and the 1-based position of
            // the bad argument.
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp",
                    argType, "1"));
        }

        return String.format(FORMATTER ,args.get(0).toSql());

    }

    @Override
    public String getName() {
        return "isoYwdYear";
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Int;
    }

}
