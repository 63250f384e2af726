/*
 * Emits PostgreSQL's SIGN over one argument, giving -1, 0 or 1, and declares the result type Int.
 */
package com.qualara.ae.sql.function.postgresql.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlSign;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlSign extends SqlSign {
    
    private final String SQL_SIGN = "SIGN(%s)";
    
    public String toSql() {
        if(args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
        }
        
        // Only the argument count is checked; the argument's SQL is passed through whatever its
        // type.
        return String.format(SQL_SIGN, args.get(0).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }
}
