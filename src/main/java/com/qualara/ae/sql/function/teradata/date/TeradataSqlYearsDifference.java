/*
 * Builds Teradata SQL for the gap between two Date or Timestamp arguments in years. Both are cast
 * to DATE, the first is subtracted from the second, and the integer day count is scaled by
 * 0.0027378…, so the result is fractional and reported as Real.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlYearsDifference extends SqlFunctionDef {

    /**
     * Worked values: 365 days give about 0.9993 and 1461 days give 4.0. Time of day is lost in the
     * DATE cast, so only whole days count.
     */
    private final String SQL_YEARDIFFERENCE = "(CAST((CAST(%s AS DATE) - CAST(%s AS DATE)) AS INTEGER) * 0.002737850787132101)";


    @Override
    public String toSql() {
        if (args != null && args.size() == 2) {
            SqlType type0 = args.get(0).getSqlType();
            if( type0 != SqlType.Date && type0 != SqlType.Timestamp ) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { "Date|Timestamp", type0, "1" }));
            }

            SqlType type1 = args.get(1).getSqlType();
            if( type1 != SqlType.Date && type1 != SqlType.Timestamp ) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { "Date|Timestamp", type1, "2" }));
            }

            // Arguments are passed in reverse, so the result is second minus first and goes
            // negative when the first argument is later.
            return String.format(SQL_YEARDIFFERENCE, args.get(1).toSql(), args.get(0).toSql());
        } else {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
        }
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
