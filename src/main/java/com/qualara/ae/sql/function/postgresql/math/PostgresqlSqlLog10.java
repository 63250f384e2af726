/*
 * Emits a base-10 logarithm of one Real, Int or Num argument, using PostgreSQL's single-argument
 * LOG, which is base 10. A CASE returns NULL for zero or negative input.
 */
package com.qualara.ae.sql.function.postgresql.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlLog10;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlLog10 extends SqlLog10 {
    
    /**
     * x = 100 gives LOG(100) = 2, and x = 0 gives NULL. The same argument SQL is placed in both
     * the test and the call.
     */
    private final String SQL_LOG10 = "CASE WHEN %s <= 0 THEN NULL ELSE LOG(%s) END";
    
    public String toSql() {
        if(args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
        }
        
        SqlType type = args.get(0).getSqlType();
        
        if(type != SqlType.Real && type != SqlType.Int && type != SqlType.Num) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]{"Real|Int|Num", type, "1"}));
        }
        
        String arg = args.get(0).toSql();
        return String.format(SQL_LOG10, arg, arg);
    }
}
