/*
 * Emits TRUNC over one Real, Int or Num argument, dropping any fractional part. A wrong argument
 * count or type raises SqlFunctionException before the SQL is formatted.
 */
package com.qualara.ae.sql.function.postgresql.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlRealToInt;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlRealToInt extends SqlRealToInt {
    
    /**
     * Truncates toward zero: 2.9 becomes 2 and -2.9 becomes -2, whereas FLOOR would give -3.
     */
    private final String SQL_REALTOINT = "TRUNC(%s)";
    
    public String toSql() {
        if(args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
        }
        
        SqlType type = args.get(0).getSqlType();
        if(type != SqlType.Real && type != SqlType.Int && type != SqlType.Num) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]{"Real|Int", type, "1"}));
        }
        
        return String.format(SQL_REALTOINT, args.get(0).toSql());
    }
}
