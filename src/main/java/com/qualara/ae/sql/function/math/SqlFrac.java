/*
 * Emits SQL that subtracts the truncated value from the argument, and reports the argument's own
 * numeric type as the result type.
 */
package com.qualara.ae.sql.function.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Returns the fractional portion of its argument.
 * 
 */
public class SqlFrac extends SqlFunctionDef {
    /**
     * TRUNC cuts toward zero, so 3.75 gives 0.75 and -3.75 gives -0.75; an integer argument gives
     * 0.
     */
    private final static String SQL_FRAC = "(%s - TRUNC(%s,0))";

    @Override
    public String toSql() {
        String arg = args.get(0).toSql();
        return String.format(SQL_FRAC, arg, arg);
    }

    @Override
    public String getName() {
        return "frac";
    }

    @Override
    public SqlType getSqlType() {
        SqlType type = args.get(0).getSqlType();
        if (type == SqlType.Int || type == SqlType.Real || type == SqlType.Num) {
            return type;
        }
        // Non-numeric argument types are rejected here, not in toSql.
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, type));
    }
}
