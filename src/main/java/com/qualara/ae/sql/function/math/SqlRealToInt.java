/*
 * Converts a single real or numeric argument to an integer by truncating toward zero, so 3.9
 * becomes 3 and -3.9 becomes -3.
 */
package com.qualara.ae.sql.function.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlRealToInt extends SqlFunctionDef {
    private final static String SQL_REAL_TO_INT = "TRUNC(%s,0)";

    @Override
    public String toSql() {
        // A null list or any count other than one raises the argument-count error. An integer or
        // string argument raises a type error naming Real as the expected type and position 1.
        if (args != null && args.size() == 1) {
            SqlType type = args.get(0).getSqlType();
            if (type == SqlType.Real || type == SqlType.Num) {
                return String.format(SQL_REAL_TO_INT, args.get(0).toSql());
            } else {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Real, type, "1"));
            }
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    }

    @Override
    public String getName() {
        return "realToInt";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

}
