/*
 * Renders a less-than-or-equal test between exactly two arguments as Oracle SQL, checking the
 * count, then letting the inherited validationType approve the two types, and throwing
 * SqlFunctionException with a localized message otherwise.
 */
package com.qualara.ae.sql.function.oracle.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlLte;
import com.qualara.utilities.i18n.LocMsg;

public class OracleSqlLte extends SqlLte {
    /**
     * Operands are wrapped in parentheses so each side is evaluated as a whole before the
     * comparison.
     */
    private final String SQL_LTE = "((%s) <= (%s))";

    @Override
    public String toSql() {
        // Checking the size first keeps get(1) from being called on a list that is too short.
        if (args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        SqlArgumentDef.SqlType type1 = args.get(0).getSqlType();
        SqlArgumentDef.SqlType type2 = args.get(1).getSqlType();
        if (validationType(type1, type2)) {
            return String.format(SQL_LTE, args.get(0).toSql(), args.get(1).toSql());
        }

        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
    }
}
