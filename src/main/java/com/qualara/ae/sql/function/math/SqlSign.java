package com.qualara.ae.sql.function.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * If the value of the argument is greater than 0, returns 1.
 * 
 * If the argument is 0, returns 0.
 * 
 * If the argument is less than 0, Returns -1.
 * 
 * If the argument is missing, returns missing.
 * 
 */
public class SqlSign extends SqlFunctionDef {
    private final static String SQL_SIGN = "SIGN(%s)";

    @Override
    public String toSql() {
        // A NULL argument gives NULL, matching the missing-value rule above.
        return String.format(SQL_SIGN, args.get(0).toSql());
    }

    @Override
    public String getName() {
        return "sign";
    }

    @Override
    public SqlType getSqlType() {
        // The result keeps the argument's numeric type, so an Int argument gives an Int sign.
        // Non-numeric types are rejected.
        SqlType type = args.get(0).getSqlType();
        if (type == SqlType.Int || type == SqlType.Real || type == SqlType.Num) {
            return type;
        }
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, type));
    }
}
