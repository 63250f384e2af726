/*
 * Builds a PostgreSQL expression for the span in years between two Date or Timestamp arguments.
 * Both arguments are cast to DATE, and the first is subtracted from the second to get whole days.
 * That day count is multiplied by a fixed factor and reported as a Real. toSql checks the argument
 * count and both types before it produces any SQL.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlYearsDifference extends SqlFunctionDef {

    /**
     * The first %s receives the second argument. So a second date 730 days after the first yields
     * 730 times the factor, and an earlier second date yields a negative value. The ::DATE casts
     * drop any time of day from Timestamp arguments.
     */
    private final String SQL_YEARSDIFFERENCE = "(CAST((%s:: DATE - %s:: DATE) AS INTEGER) * 0.002737850787132101)";

    public String toSql() {
        if(args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
        }
        
        //check first date arg type
        SqlType type0 = args.get(0).getSqlType();
        if(type0 != SqlType.Date && type0 != SqlType.Timestamp) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]{"Date|Timestamp", type0, "1"}));
        }
        
        //check second date arg type
        SqlType type1 = args.get(1).getSqlType();
        if(type1 != SqlType.Date && type1 != SqlType.Timestamp) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]{"Date|Timestamp", type1, "2"}));
        }
        
        return String.format(SQL_YEARSDIFFERENCE, args.get(1).toSql(), args.get(0).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }

    @Override
    public String getName() {
        return "yearsDifference";
    }

}
