/*
 * Produces the DB2 SQL for a less-or-equal test between two arguments, checking count and type
 * compatibility before rendering either side. The only difference from the inherited rendering is
 * that a Date meeting a Timestamp is compared at date precision.
 */
package com.qualara.ae.sql.function.db2.op.bool;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlLte;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The comparison <= for DB2: a date compared with a timestamp is compared as a date.
 */
public class Db2SqlLte extends SqlLte {

    private static final String SQL_PATTERN = "((%s) <= (%s))";

    @Override
    public String toSql() {
        if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        SqlType type1 = args.get(0).getSqlType();
        SqlType type2 = args.get(1).getSqlType();
        if (!validationType(type1, type2)) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
        }
        String left = args.get(0).toSql();
        String right = args.get(1).toSql();
        // Truncating the timestamp with DATE(...) means a timestamp later on the same day as the
        // date still satisfies <=, since both sides become the same date.
        if (type1 == SqlType.Date && type2 == SqlType.Timestamp) {
            right = "DATE(" + right + ")";
        } else if (type1 == SqlType.Timestamp && type2 == SqlType.Date) {
            left = "DATE(" + left + ")";
        }
        return String.format(SQL_PATTERN, left, right);
    }
}
